/*
 * Connects the views of EmotionalWathchLiveRoomActivityy's layout to that activity's fields, sends
 * clicks on the gift and on-wheat image views to its onClick, and reverses this in unbind. Views
 * are looked up by id under the given root view, or under the window's decor view for the
 * one-argument constructor. Only those two views get listeners here. The back, send-message and
 * every other view are bound as plain fields, so no click handling for them is set up in this
 * class. The two listened views are also stored here so that unbind can detach their listeners.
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
import com.ixvera.matchmakernet.widget.LinkTCVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class EmotionalWathchLiveRoomActivityy_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call finds it null and throws.
   */
  private EmotionalWathchLiveRoomActivityy target;

  /**
   * Held only to detach the gift view's listener during unbind. ivOnWheatView does the same for
   * the on-wheat view.
   */
  private View ivLivingGiftView;
  private View ivOnWheatView;

  public EmotionalWathchLiveRoomActivityy_ViewBinding(EmotionalWathchLiveRoomActivityy target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EmotionalWathchLiveRoomActivityy_ViewBinding(final EmotionalWathchLiveRoomActivityy target, View source) {
    this.target = target;

    // Any id absent from the layout makes this and the following lookups throw
    // IllegalStateException with the quoted field name. The typed lookups also throw when the view
    // has another class, for example if tv_living_user_list were not an ImageView.
    target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
    target.tvAnchorLeave = Utils.findRequiredViewAsType(source, R.id.tv_anchor_leave, "field 'tvAnchorLeave'", TextView.class);
    // Unlike the open-room binding, send message is bound here as a plain field with no click
    // listener.
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.tvLivingUserList = Utils.findRequiredViewAsType(source, R.id.tv_living_user_list, "field 'tvLivingUserList'", ImageView.class);
    target.ivLivingLike = Utils.findRequiredViewAsType(source, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);

    // Looked up as a plain View so that one reference serves both the typed field and the listener
    // registration below.
    ivLivingGiftView = Utils.findRequiredView(source, R.id.iv_living_gift, "field 'ivLivingGift' and method 'onClick'");
    target.ivLivingGift = Utils.castView(ivLivingGiftView, R.id.iv_living_gift, "field 'ivLivingGift'", ImageView.class);

    // Debounced: a second tap that arrives before the reset posted after the first has run is
    // ignored, so onClick fires once for a quick double tap.
    ivLivingGiftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.ivLivingGuard = Utils.findRequiredViewAsType(source, R.id.iv_living_guard, "field 'ivLivingGuard'", ImageView.class);

    ivOnWheatView = Utils.findRequiredView(source, R.id.iv_on_wheat, "field 'ivOnWheat' and method 'onClick'");
    target.ivOnWheat = Utils.castView(ivOnWheatView, R.id.iv_on_wheat, "field 'ivOnWheat'", ImageView.class);

    ivOnWheatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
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
    target.ivLivingBack = Utils.findRequiredViewAsType(source, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);
    target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
    target.tvLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_living_room, "field 'tvLivingRoom'", TextView.class);
    target.tvMoreLive = Utils.findRequiredViewAsType(source, R.id.tv_more_live, "field 'tvMoreLive'", TextView.class);
    target.rlMoreLive = Utils.findRequiredViewAsType(source, R.id.rl_more_live, "field 'rlMoreLive'", RelativeLayout.class);
    // The audience video view here must be a LinkTCVideoView; a different class in the layout
    // makes this lookup fail at bind time.
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    target.liveCloudAudience = Utils.findRequiredViewAsType(source, R.id.live_cloud_audience, "field 'liveCloudAudience'", LinkTCVideoView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);
    target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SVGAImageView.class);
    target.tvGuardMessage = Utils.findRequiredViewAsType(source, R.id.tv_guard_message, "field 'tvGuardMessage'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The field name differs from the id: the layout's timer view goes into mTimerValue.
    target.mTimerValue = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTimerValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is already null, which is
    // what makes a repeated unbind throw.
    EmotionalWathchLiveRoomActivityy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHight = null;
    target.tvAnchorLeave = null;
    target.tvSendMessage = null;
    target.tvLivingUserList = null;
    target.ivLivingLike = null;
    target.ivLivingGift = null;
    target.ivLivingGuard = null;
    target.ivOnWheat = null;
    target.llBottom = null;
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
    target.tvLivingRoom = null;
    target.tvMoreLive = null;
    target.rlMoreLive = null;
    target.liveCloudViewMain = null;
    target.liveCloudAudience = null;
    target.llContent = null;
    target.rlvChatList = null;
    target.llGiftContainer = null;
    target.ivImg = null;
    target.tvGuardMessage = null;
    target.ivCamera = null;
    target.root = null;
    target.mTimerValue = null;

    // Detaching matters because each anonymous listener captures the activity, and the views would
    // otherwise keep it reachable.
    ivLivingGiftView.setOnClickListener(null);
    ivLivingGiftView = null;
    ivOnWheatView.setOnClickListener(null);
    ivOnWheatView = null;
  }
}
