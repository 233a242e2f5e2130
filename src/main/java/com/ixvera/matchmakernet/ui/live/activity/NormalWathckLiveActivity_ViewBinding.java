/*
 * Finds each view the live-watching screen uses under a root view and stores it in a field of
 * NormalWathckLiveActivity. It also routes clicks on twelve views to that activity's onClick
 * through debouncing listeners. The constructor does every lookup in one pass. unbind then clears
 * the activity's view fields, detaches the twelve listeners, and can run only once per binding. A
 * missing id or a view of the wrong class throws during construction, so the inflated layout must
 * contain every id listed here with the expected class.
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
import com.ixvera.matchmakernet.widget.TCPKVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class NormalWathckLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set from construction until unbind, and null afterwards
   * marks the binding as already cleared.
   */
  private NormalWathckLiveActivity target;

  /**
   * This field and the eleven below keep each clickable view so unbind can remove its listener.
   * Three of them (reverse, blacklist, leaderboard) have no matching activity field, so these are
   * the only references to those views.
   */
  private View tvServeTheWheatNowView;

  private View tvSendMessageView;

  private View ivLivingGiftView;

  private View ivLivingGuardView;

  private View ivOnWheatView;

  private View tvFoolowView;

  private View ivHeartView;

  private View ivLivingBackView;

  private View tvMoreLiveView;

  private View tvReverseView;

  private View tvBlacklistView;

  private View tvLeaderboardView;

  /**
   * Searches the window's decor view, so it should run only after the activity has set its content
   * view; otherwise the first required lookup throws.
   */
  public NormalWathckLiveActivity_ViewBinding(NormalWathckLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom against source, and the first missing or mistyped view aborts the
   * whole constructor with an exception. Fields assigned before that point stay set on the
   * activity.
   */
  public NormalWathckLiveActivity_ViewBinding(final NormalWathckLiveActivity target,
      View source) {
    this.target = target;

    // viewHight is stored as a plain View with no type check, so any view class with this id is
    // accepted.
    target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
    target.tvAnchorLeave = Utils.findRequiredViewAsType(source, R.id.tv_anchor_leave, "field 'tvAnchorLeave'", TextView.class);
    target.videoViewAnchor = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'videoViewAnchor'", TXCloudVideoView.class);
    // A single local is reused for every clickable view: it is looked up untyped first, then cast
    // for the field, then kept for unbind.
    View view;
    // The description string, naming both the field and the click method, is used only in the
    // exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_serve_the_wheat_now, "field 'tvServeTheWheatNow' and method 'onClick'");
    // castView checks the found view against TextView and throws with the field description if the
    // class does not match.
    target.tvServeTheWheatNow = Utils.castView(view, R.id.tv_serve_the_wheat_now, "field 'tvServeTheWheatNow'", TextView.class);
    tvServeTheWheatNowView = view;
    // Every listener forwards the clicked view to the same target.onClick, so that method must
    // tell buttons apart by p0's id. The debouncing base class drops repeat clicks that arrive
    // before the previous one has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlWheatNow = Utils.findRequiredViewAsType(source, R.id.rl_wheat_now, "field 'rlWheatNow'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.videoViewLinkMic4 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_4, "field 'videoViewLinkMic4'", TCVideoView.class);
    target.llTopVideo = Utils.findRequiredViewAsType(source, R.id.ll_top_video, "field 'llTopVideo'", LinearLayout.class);
    target.ivPkIcon = Utils.findRequiredViewAsType(source, R.id.iv_pk_icon, "field 'ivPkIcon'", ImageView.class);
    target.tvHupPk = Utils.findRequiredViewAsType(source, R.id.tv_hup_pk, "field 'tvHupPk'", TextView.class);
    target.progressBarPk = Utils.findRequiredViewAsType(source, R.id.progress_bar_pk, "field 'progressBarPk'", ProgressBar.class);
    target.tvOurSideKey = Utils.findRequiredViewAsType(source, R.id.tv_our_side_key, "field 'tvOurSideKey'", TextView.class);
    target.tvOurSide = Utils.findRequiredViewAsType(source, R.id.tv_our_side, "field 'tvOurSide'", TextView.class);
    target.tvOtherSideKey = Utils.findRequiredViewAsType(source, R.id.tv_other_side_key, "field 'tvOtherSideKey'", TextView.class);
    target.tvOtherSide = Utils.findRequiredViewAsType(source, R.id.tv_other_side, "field 'tvOtherSide'", TextView.class);
    target.videoViewLinkMic2 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_2, "field 'videoViewLinkMic2'", TCVideoView.class);
    target.videoViewLinkMic3 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_3, "field 'videoViewLinkMic3'", TCVideoView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.llSmallVideo = Utils.findRequiredViewAsType(source, R.id.ll_small_video, "field 'llSmallVideo'", LinearLayout.class);
    // Same look-up, cast, keep and listen sequence as the button above, with TextView as the
    // checked type.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onClick'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    tvSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as ImageView despite its prefix, so the layout element with this id must be an
    // ImageView or one of its subclasses.
    target.tvLivingUserList = Utils.findRequiredViewAsType(source, R.id.tv_living_user_list, "field 'tvLivingUserList'", ImageView.class);
    target.ivLivingLike = Utils.findRequiredViewAsType(source, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);
    // The gift, guard and on-wheat buttons below are all checked as ImageView and share the same
    // click routing.
    view = Utils.findRequiredView(source, R.id.iv_living_gift, "field 'ivLivingGift' and method 'onClick'");
    target.ivLivingGift = Utils.castView(view, R.id.iv_living_gift, "field 'ivLivingGift'", ImageView.class);
    ivLivingGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_living_guard, "field 'ivLivingGuard' and method 'onClick'");
    target.ivLivingGuard = Utils.castView(view, R.id.iv_living_guard, "field 'ivLivingGuard'", ImageView.class);
    ivLivingGuardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_on_wheat, "field 'ivOnWheat' and method 'onClick'");
    target.ivOnWheat = Utils.castView(view, R.id.iv_on_wheat, "field 'ivOnWheat'", ImageView.class);
    ivOnWheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLivingLook = Utils.findRequiredViewAsType(source, R.id.tv_living_look, "field 'tvLivingLook'", TextView.class);
    // The field and id keep this spelling; renaming either one alone breaks the lookup or the
    // field assignment.
    view = Utils.findRequiredView(source, R.id.tv_foolow, "field 'tvFoolow' and method 'onClick'");
    target.tvFoolow = Utils.castView(view, R.id.tv_foolow, "field 'tvFoolow'", TextView.class);
    tvFoolowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The heart button is an ImageView that also routes to onClick, placed after the title layout
    // in lookup order.
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'ivHeart' and method 'onClick'");
    target.ivHeart = Utils.castView(view, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    ivHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as RecyclerView, so the element with this id must be a RecyclerView.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.ivLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'ivLivingReport'", ImageView.class);
    // The back button is wired like the others, and any back handling lives in onClick under this
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_living_back, "field 'ivLivingBack' and method 'onClick'");
    target.ivLivingBack = Utils.castView(view, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);
    ivLivingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
    target.tvLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_living_room, "field 'tvLivingRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_live, "field 'tvMoreLive' and method 'onClick'");
    target.tvMoreLive = Utils.castView(view, R.id.tv_more_live, "field 'tvMoreLive'", TextView.class);
    tvMoreLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chat list is a RecyclerView; the adapter and layout manager are not set here.
    target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);
    target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
    // Checked against SVGAImageView, so the layout must use that widget class under this id.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SVGAImageView.class);
    target.tvGuardMessage = Utils.findRequiredViewAsType(source, R.id.tv_guard_message, "field 'tvGuardMessage'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.liveCloudViewPk = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_pk, "field 'liveCloudViewPk'", TCPKVideoView.class);
    // The field name and the id spelling differ; the lookup depends only on R.id.rl_pk_progress.
    target.rlPkogress = Utils.findRequiredViewAsType(source, R.id.rl_pk_progress, "field 'rlPkogress'", RelativeLayout.class);
    // mPKLiveView is bound from rl_pk_videoview as a RelativeLayout, separate from the
    // TCPKVideoView just above.
    target.mPKLiveView = Utils.findRequiredViewAsType(source, R.id.rl_pk_videoview, "field 'mPKLiveView'", RelativeLayout.class);
    target.tvPkThemestate = Utils.findRequiredViewAsType(source, R.id.tv_pk_themestate, "field 'tvPkThemestate'", TextView.class);
    target.tvPkMestate = Utils.findRequiredViewAsType(source, R.id.tv_pk_mestate, "field 'tvPkMestate'", TextView.class);
    target.tvPingju = Utils.findRequiredViewAsType(source, R.id.tv_pingju, "field 'tvPingju'", TextView.class);
    // The description names only the method, because this view is wired for clicks without being
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_reverse, "method 'onClick'");
    tvReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the reverse button, this is kept only in tvBlacklistView and reached solely through
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_blacklist, "method 'onClick'");
    tvBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup. If this id is missing, every earlier listener is already attached when the
    // exception is thrown.
    view = Utils.findRequiredView(source, R.id.tv_leaderboard, "method 'onClick'");
    tvLeaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has an
    // activity to work on.
    NormalWathckLiveActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields twice or dereferencing null
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so this binding no longer refers to the activity once unbind
    // finishes.
    this.target = null;

    // After this point every bound field on the activity is null, so activity code that runs after
    // unbind must not touch these views without a null check.
    target.viewHight = null;
    target.tvAnchorLeave = null;
    target.videoViewAnchor = null;
    target.tvServeTheWheatNow = null;
    target.rlWheatNow = null;
    target.rlMain = null;
    target.videoViewLinkMic4 = null;
    target.llTopVideo = null;
    target.ivPkIcon = null;
    target.tvHupPk = null;
    target.progressBarPk = null;
    target.tvOurSideKey = null;
    target.tvOurSide = null;
    target.tvOtherSideKey = null;
    target.tvOtherSide = null;
    target.videoViewLinkMic2 = null;
    target.videoViewLinkMic3 = null;
    target.llBottomView = null;
    target.llSmallVideo = null;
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
    target.rlvChatList = null;
    target.llGiftContainer = null;
    target.ivImg = null;
    target.tvGuardMessage = null;
    target.ivCamera = null;
    target.root = null;
    target.liveCloudViewPk = null;
    target.rlPkogress = null;
    target.mPKLiveView = null;
    target.tvPkThemestate = null;
    target.tvPkMestate = null;
    target.tvPingju = null;

    // Each listener captures the final target, so detaching it stops a view that outlives the
    // binding from holding the activity or calling onClick on it. Removing the listener first,
    // then dropping the reference, follows the same order for all twelve views.
    tvServeTheWheatNowView.setOnClickListener(null);
    tvServeTheWheatNowView = null;
    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    ivLivingGiftView.setOnClickListener(null);
    ivLivingGiftView = null;
    ivLivingGuardView.setOnClickListener(null);
    ivLivingGuardView = null;
    ivOnWheatView.setOnClickListener(null);
    ivOnWheatView = null;
    tvFoolowView.setOnClickListener(null);
    tvFoolowView = null;
    ivHeartView.setOnClickListener(null);
    ivHeartView = null;
    ivLivingBackView.setOnClickListener(null);
    ivLivingBackView = null;
    tvMoreLiveView.setOnClickListener(null);
    tvMoreLiveView = null;
    // These last three views are reachable only through this binding, so this is the only place
    // their listeners can be removed.
    tvReverseView.setOnClickListener(null);
    tvReverseView = null;
    tvBlacklistView.setOnClickListener(null);
    tvBlacklistView = null;
    tvLeaderboardView.setOnClickListener(null);
    tvLeaderboardView = null;
  }
}
