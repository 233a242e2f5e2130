/*
 * Connects LiveVoiceRoomActivity's view fields to the views of its layout through ButterKnife, and
 * routes clicks on six of those views to the activity's onClick. The constructor finds each view
 * by resource id, checks its class and assigns it to the activity. For each clickable view it also
 * keeps its own reference and attaches a listener. unbind reverses both steps and may run only
 * once per binding.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One instance serves one activity and one view tree: create it once the layout is in place, and
 * call unbind once when the views are no longer needed.
 */
public class LiveVoiceRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so it also serves as the flag that
   * makes a second unbind throw.
   */
  private LiveVoiceRoomActivity target;

  /**
   * Private references to the six clickable views. unbind nulls the activity's matching fields
   * first, so it needs these to detach the listeners afterwards.
   */
  private View livingBackView;

  private View livingLikeView;

  private View livingGiftView;

  private View livingGuardView;

  private View newErjiView;

  private View onWheatView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  public LiveVoiceRoomActivity_ViewBinding(LiveVoiceRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, makes ButterKnife throw
   * an IllegalStateException that names the quoted field. Fields assigned before that point stay
   * set.
   */
  public LiveVoiceRoomActivity_ViewBinding(final LiveVoiceRoomActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the activity field,
    // then stored and given a listener.
    View view;
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLivingLook = Utils.findRequiredViewAsType(source, R.id.tv_living_look, "field 'tvLivingLook'", TextView.class);
    target.tvFoolow = Utils.findRequiredViewAsType(source, R.id.tv_foolow, "field 'tvFoolow'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.ivLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'ivLivingReport'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_living_back, "field 'ivLivingBack' and method 'onClick'");
    target.ivLivingBack = Utils.castView(view, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);
    livingBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches onClick
    // once. All six listeners call the same target.onClick, which has to tell the views apart, for
    // example by v.getId(). Each anonymous listener holds the final target until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    // tvLivingUserList is cast to ImageView, so the view with this id must be an ImageView or a
    // subclass whatever the field prefix says. tvLivingGift below is bound the same way.
    target.tvLivingUserList = Utils.findRequiredViewAsType(source, R.id.tv_living_user_list, "field 'tvLivingUserList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_living_like, "field 'ivLivingLike' and method 'onClick'");
    target.ivLivingLike = Utils.castView(view, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);
    livingLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_living_gift, "field 'tvLivingGift' and method 'onClick'");
    target.tvLivingGift = Utils.castView(view, R.id.tv_living_gift, "field 'tvLivingGift'", ImageView.class);
    livingGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_living_guard, "field 'ivLivingGuard' and method 'onClick'");
    target.ivLivingGuard = Utils.castView(view, R.id.iv_living_guard, "field 'ivLivingGuard'", ImageView.class);
    livingGuardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_erji, "field 'ivNewErji' and method 'onClick'");
    target.ivNewErji = Utils.castView(view, R.id.iv_new_erji, "field 'ivNewErji'", ImageView.class);
    newErjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_on_wheat, "field 'ivOnWheat' and method 'onClick'");
    target.ivOnWheat = Utils.castView(view, R.id.iv_on_wheat, "field 'ivOnWheat'", ImageView.class);
    onWheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RecyclerView.class);
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", ImageView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", SVGAImageView.class);
    target.tvGuardMessage = Utils.findRequiredViewAsType(source, R.id.tv_guard_message, "field 'tvGuardMessage'", TextView.class);
    target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
  }

  /**
   * After this call the activity's bound fields are null and the six click listeners are removed.
   */
  @Override
  public void unbind() {
    LiveVoiceRoomActivity target = this.target;
    // Reading and nulling target first makes a repeated call fail here. Without it, a second call
    // would throw a NullPointerException on the already nulled private view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHeader = null;
    target.tvName = null;
    target.tvLivingLook = null;
    target.tvFoolow = null;
    target.rlTitle = null;
    target.ivHeart = null;
    target.rlList = null;
    target.tvOnlineNum = null;
    target.ivArrow = null;
    target.llOnlineNum = null;
    target.ivLivingReport = null;
    target.ivLivingBack = null;
    target.rlLivingTitle = null;
    target.tvRoomNumber = null;
    target.rlvChatList = null;
    target.tvSendMessage = null;
    target.tvLivingUserList = null;
    target.ivLivingLike = null;
    target.tvLivingGift = null;
    target.ivLivingGuard = null;
    target.ivNewErji = null;
    target.ivOnWheat = null;
    target.llBottom = null;
    target.liveCloudViewMain = null;
    target.rlVoice = null;
    target.ivNumber = null;
    target.mIvImg = null;
    target.tvGuardMessage = null;
    target.llGiftContainer = null;

    // Removing each listener drops the anonymous object that holds the activity, so the views no
    // longer keep it reachable.
    livingBackView.setOnClickListener(null);
    livingBackView = null;
    livingLikeView.setOnClickListener(null);
    livingLikeView = null;
    livingGiftView.setOnClickListener(null);
    livingGiftView = null;
    livingGuardView.setOnClickListener(null);
    livingGuardView = null;
    newErjiView.setOnClickListener(null);
    newErjiView = null;
    onWheatView.setOnClickListener(null);
    onWheatView = null;
  }
}
