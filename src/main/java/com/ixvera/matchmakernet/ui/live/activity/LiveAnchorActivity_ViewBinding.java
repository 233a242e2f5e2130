/*
 * Binds the anchor live-room layout into LiveAnchorActivity. Each listed id is found under a root
 * view, cast to its field's type and stored, covering the video surfaces, the pk panel, the chat
 * and online lists, and the profile and wheat controls. Five views forward debounced taps to the
 * activity's one onClick(View), and only the view passed in tells them apart. unbind() nulls every
 * field and detaches those five listeners, and it may run once.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.view.TCVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveAnchorActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(). A null value marks the bindings as cleared.
   */
  private LiveAnchorActivity target;

  /**
   * This field and the four below each keep a view that was given a click listener, so unbind()
   * can remove it again.
   */
  private View view7f0a0350;

  private View view7f0a0898;

  private View view7f0a0746;

  private View view7f0a0361;

  private View view7f0a07e9;

  public LiveAnchorActivity_ViewBinding(LiveAnchorActivity target) {
    // Looks up views from the window's decor view. The activity's content view must already be
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LiveAnchorActivity_ViewBinding(final LiveAnchorActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the fields after it stay
    // unassigned.
    this.target = target;

    View view;
    // The main surface is bound as TXCloudVideoView, while views 2 to 4 are bound as TCVideoView.
    // If the layout gives any of these ids another type, the cast throws IllegalStateException
    // naming the field.
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    target.liveCloudView2 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_2, "field 'liveCloudView2'", TCVideoView.class);
    target.liveCloudView3 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_3, "field 'liveCloudView3'", TCVideoView.class);
    target.liveCloudView4 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_4, "field 'liveCloudView4'", TCVideoView.class);
    // Plain View lookup, so only presence is checked.
    target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLivingLook = Utils.findRequiredViewAsType(source, R.id.tv_living_look, "field 'tvLivingLook'", TextView.class);
    // Lookup and cast are split because the raw view is also kept for the listener. The
    // description names both the field and the method, so a failure reports which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.iv_living_back, "field 'ivLivingBack' and method 'onClick'");
    target.ivLivingBack = Utils.castView(view, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);
    view7f0a0350 = view;
    // The debouncing listener ignores repeat taps while an earlier click is still pending, so a
    // fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
    target.tvLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_living_room, "field 'tvLivingRoom'", TextView.class);
    target.llSmallVideo = Utils.findRequiredViewAsType(source, R.id.ll_small_video, "field 'llSmallVideo'", LinearLayout.class);
    target.llBottomVideo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_video, "field 'llBottomVideo'", LinearLayout.class);
    target.llMatchmakerLiveRoom = Utils.findRequiredViewAsType(source, R.id.ll_matchmaker_live_room, "field 'llMatchmakerLiveRoom'", LinearLayout.class);
    // The matchmaker room has its own TXCloudVideoView plus left and right TCVideoView slots,
    // separate from the four views bound above.
    target.tcvVieoMatchmaker = Utils.findRequiredViewAsType(source, R.id.tcv_vieo_matchmaker, "field 'tcvVieoMatchmaker'", TXCloudVideoView.class);
    target.tcvCloudViewLeft = Utils.findRequiredViewAsType(source, R.id.tcv_cloud_view_left, "field 'tcvCloudViewLeft'", TCVideoView.class);
    target.tcvCloudViewRight = Utils.findRequiredViewAsType(source, R.id.tcv_cloud_view_right, "field 'tcvCloudViewRight'", TCVideoView.class);
    target.rlMatchmakerInfo = Utils.findRequiredViewAsType(source, R.id.rl_matchmaker_info, "field 'rlMatchmakerInfo'", RelativeLayout.class);
    target.llMatchmakerUser = Utils.findRequiredViewAsType(source, R.id.ll_matchmaker_user, "field 'llMatchmakerUser'", LinearLayout.class);
    target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);
    target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
    // The description uses the field name mIvImg, so a lookup failure for iv_img shows that name.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", SVGAImageView.class);
    target.tvGuardMessage = Utils.findRequiredViewAsType(source, R.id.tv_guard_message, "field 'tvGuardMessage'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlWheat = Utils.findRequiredViewAsType(source, R.id.rl_wheat, "field 'rlWheat'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    // Same lookup, cast and debounced-listener sequence as the back icon. All five clickable views
    // share the single onClick(View), which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onClick'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    view7f0a0898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two wheat icons and the two serve-the-wheat texts below are looked up unconditionally,
    // so each id must exist even when no one is on wheat.
    target.ivLiveOnWheat1 = Utils.findRequiredViewAsType(source, R.id.iv_live_on_wheat1, "field 'ivLiveOnWheat1'", ImageView.class);
    target.ivLiveOnWheat2 = Utils.findRequiredViewAsType(source, R.id.iv_live_on_wheat2, "field 'ivLiveOnWheat2'", ImageView.class);
    target.llCloudViewLeft = Utils.findRequiredViewAsType(source, R.id.ll_cloud_view_left, "field 'llCloudViewLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_for_wheat, "field 'tvApplyForWheat' and method 'onClick'");
    target.tvApplyForWheat = Utils.castView(view, R.id.tv_apply_for_wheat, "field 'tvApplyForWheat'", TextView.class);
    view7f0a0746 = view;
    // Third of the five listeners; like the others it holds the final target, which keeps the
    // activity reachable until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServeTheWheatNow1 = Utils.findRequiredViewAsType(source, R.id.tv_serve_the_wheat_now1, "field 'tvServeTheWheatNow1'", TextView.class);
    target.tvServeTheWheatNow2 = Utils.findRequiredViewAsType(source, R.id.tv_serve_the_wheat_now2, "field 'tvServeTheWheatNow2'", TextView.class);
    // The two pk surfaces, pk icon, progress bar and side labels are all bound whether or not a pk
    // is running, so the layout must always contain them.
    target.pkVideoView01 = Utils.findRequiredViewAsType(source, R.id.pk_video_view01, "field 'pkVideoView01'", TXCloudVideoView.class);
    target.pkVideoView02 = Utils.findRequiredViewAsType(source, R.id.pk_video_view02, "field 'pkVideoView02'", TXCloudVideoView.class);
    target.ivPkIcon = Utils.findRequiredViewAsType(source, R.id.iv_pk_icon, "field 'ivPkIcon'", ImageView.class);
    target.tvHupPk = Utils.findRequiredViewAsType(source, R.id.tv_hup_pk, "field 'tvHupPk'", TextView.class);
    target.progressBarPk = Utils.findRequiredViewAsType(source, R.id.progress_bar_pk, "field 'progressBarPk'", ProgressBar.class);
    target.tvOurSideKey = Utils.findRequiredViewAsType(source, R.id.tv_our_side_key, "field 'tvOurSideKey'", TextView.class);
    target.tvOurSide = Utils.findRequiredViewAsType(source, R.id.tv_our_side, "field 'tvOurSide'", TextView.class);
    target.tvOtherSideKey = Utils.findRequiredViewAsType(source, R.id.tv_other_side_key, "field 'tvOtherSideKey'", TextView.class);
    target.tvOtherSide = Utils.findRequiredViewAsType(source, R.id.tv_other_side, "field 'tvOtherSide'", TextView.class);
    target.llPkYout = Utils.findRequiredViewAsType(source, R.id.ll_pk_yout, "field 'llPkYout'", LinearLayout.class);
    target.tvFoolow = Utils.findRequiredViewAsType(source, R.id.tv_foolow, "field 'tvFoolow'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    // rlList is cast to RecyclerView despite its rl prefix; any other type in the layout makes the
    // cast throw.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.ivLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'ivLivingReport'", ImageView.class);
    target.ivLivingLike = Utils.findRequiredViewAsType(source, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);
    // ivNewErji gets a field but no listener here.
    target.ivNewErji = Utils.findRequiredViewAsType(source, R.id.iv_new_erji, "field 'ivNewErji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_on_wheat, "field 'ivOnWheat' and method 'onClick'");
    target.ivOnWheat = Utils.castView(view, R.id.iv_on_wheat, "field 'ivOnWheat'", ImageView.class);
    view7f0a0361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_living_gift is bound only for its click. It has no field on the activity, so view7f0a07e9
    // is its only reference and unbind() nulls nothing on the activity for it.
    view = Utils.findRequiredView(source, R.id.tv_living_gift, "method 'onClick'");
    view7f0a07e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAnchorActivity target = this.target;
    // Reads and clears the field first, so a repeat call throws here before touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in lookup order. tv_living_gift appears only in the listener block below.
    target.liveCloudViewMain = null;
    target.liveCloudView2 = null;
    target.liveCloudView3 = null;
    target.liveCloudView4 = null;
    target.viewHight = null;
    target.rlRootView = null;
    target.rivHeader = null;
    target.tvName = null;
    target.tvLivingLook = null;
    target.ivLivingBack = null;
    target.rlLivingTitle = null;
    target.tvLivingRoom = null;
    target.llSmallVideo = null;
    target.llBottomVideo = null;
    target.llMatchmakerLiveRoom = null;
    target.tcvVieoMatchmaker = null;
    target.tcvCloudViewLeft = null;
    target.tcvCloudViewRight = null;
    target.rlMatchmakerInfo = null;
    target.llMatchmakerUser = null;
    target.rlvChatList = null;
    target.llGiftContainer = null;
    target.mIvImg = null;
    target.tvGuardMessage = null;
    target.llBottom = null;
    target.rlWheat = null;
    target.tvAge = null;
    target.ivVip = null;
    target.tvLocation = null;
    target.tvHometown = null;
    target.tvSendMessage = null;
    target.ivLiveOnWheat1 = null;
    target.ivLiveOnWheat2 = null;
    target.llCloudViewLeft = null;
    target.tvApplyForWheat = null;
    target.tvServeTheWheatNow1 = null;
    target.tvServeTheWheatNow2 = null;
    target.pkVideoView01 = null;
    target.pkVideoView02 = null;
    target.ivPkIcon = null;
    target.tvHupPk = null;
    target.progressBarPk = null;
    target.tvOurSideKey = null;
    target.tvOurSide = null;
    target.tvOtherSideKey = null;
    target.tvOtherSide = null;
    target.llPkYout = null;
    target.tvFoolow = null;
    target.rlTitle = null;
    target.ivHeart = null;
    target.rlList = null;
    target.tvOnlineNum = null;
    target.ivArrow = null;
    target.llOnlineNum = null;
    target.ivLivingReport = null;
    target.ivLivingLike = null;
    target.ivNewErji = null;
    target.ivOnWheat = null;

    // Each listener is removed before its view reference is dropped, which releases the anonymous
    // listeners' hold on the activity. The stored views are non-null whenever the constructor
    // finished.
    view7f0a0350.setOnClickListener(null);
    view7f0a0350 = null;
    view7f0a0898.setOnClickListener(null);
    view7f0a0898 = null;
    view7f0a0746.setOnClickListener(null);
    view7f0a0746 = null;
    view7f0a0361.setOnClickListener(null);
    view7f0a0361 = null;
    view7f0a07e9.setOnClickListener(null);
    view7f0a07e9 = null;
  }
}
