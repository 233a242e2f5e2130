/*
 * Looks up the live-stream screen's views in a given root view, stores them in the fields of a
 * NormalOpenLiveActivity, and sends taps on fourteen of those views to the activity's single
 * onClick method. The work happens in two phases. The constructor finds each required view by id,
 * casts it to the field's type and attaches a debouncing click listener where one is needed.
 * unbind() then clears every one of those activity fields and detaches each listener. The instance
 * keeps the activity and the clickable views between the two calls, so unbind() must run only
 * once, after binding.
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

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object after binding can later call
 * unbind() to release the views. One instance covers one activity for one bind–unbind cycle.
 */
public class NormalOpenLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind(). A null value is the only sign that the
   * bindings have already been cleared.
   */
  private NormalOpenLiveActivity target;

  /**
   * Each of these View fields keeps a view that received a click listener. unbind() uses them to
   * remove the listeners, because the target fields alone do not cover every clickable view.
   */
  private View inviteKickOutClick;

  private View hupPkClick;

  private View onlineNumClick;

  private View livingBackClick;

  private View sendMessageClick;

  private View livingGiftClick;

  private View livingGuardClick;

  private View newErjiClick;

  private View onWheatClick;

  private View endLianmaiClick;

  /**
   * From this field through pkClick, the stored view is the only reference this class holds. Those
   * four views have no matching field on the activity.
   */
  private View reverseClick;

  private View blacklistClick;

  private View leaderboardClick;

  private View pkClick;

  /**
   * Binds against the window's decor view. The activity's layout must therefore already be set, or
   * the first required lookup fails with ButterKnife's missing-view exception.
   */
  public NormalOpenLiveActivity_ViewBinding(NormalOpenLiveActivity target) {
    // getWindow() is called directly on the target, so a null target fails here before any field
    // is touched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields from the given root view. Any id that is missing, or any view
   * whose class does not match, stops the constructor with an exception, and fields assigned
   * before that point stay set.
   */
  public NormalOpenLiveActivity_ViewBinding(final NormalOpenLiveActivity target, View source) {
    // target is assigned before any lookup, so unbind() has its reference even though nothing else
    // here depends on the order.
    this.target = target;

    // Bound with findRequiredView and no type argument, so viewHight receives the plain View
    // without a cast.
    target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
    target.tvLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_living_room, "field 'tvLivingRoom'", TextView.class);
    target.tvMoreLive = Utils.findRequiredViewAsType(source, R.id.tv_more_live, "field 'tvMoreLive'", TextView.class);
    target.rlLiveNumber = Utils.findRequiredViewAsType(source, R.id.rl_live_number, "field 'rlLiveNumber'", RelativeLayout.class);

    // The main video surface is bound as the video SDK's own TXCloudVideoView. The secondary slots
    // below use the project's TCVideoView and TCPKVideoView types instead.
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    // This single local is reused for every view that needs both a field and a listener. Each
    // block overwrites it before use.
    View view;
    // The description names both the field and the method. ButterKnife places it in the exception
    // message when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_invite_kick_out, "field 'tvInviteKickOut' and method 'onClick'");
    // castView checks the view found just above against TextView. This means a mismatched type in
    // the layout is reported with this field's name.
    target.tvInviteKickOut = Utils.castView(view, R.id.tv_invite_kick_out, "field 'tvInviteKickOut'", TextView.class);
    // The view is saved here so that unbind() can later clear its listener and drop the reference.
    inviteKickOutClick = view;
    // The anonymous listener captures the final target, so the view keeps a path to the activity
    // until unbind() replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same target.onClick with the tapped view.
        // Any difference between buttons must come from that argument, for example its id.
        target.onClick(clicked);
      }
    });
    target.rlWheat = Utils.findRequiredViewAsType(source, R.id.rl_wheat, "field 'rlWheat'", RelativeLayout.class);
    target.liveCloudView4 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_4, "field 'liveCloudView4'", TCVideoView.class);
    target.llCloudViewLeft = Utils.findRequiredViewAsType(source, R.id.ll_cloud_view_left, "field 'llCloudViewLeft'", LinearLayout.class);
    target.liveCloudView2 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_2, "field 'liveCloudView2'", TCVideoView.class);
    target.liveCloudView3 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_3, "field 'liveCloudView3'", TCVideoView.class);
    target.llBottomVideo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_video, "field 'llBottomVideo'", LinearLayout.class);
    target.llSmallVideo = Utils.findRequiredViewAsType(source, R.id.ll_small_video, "field 'llSmallVideo'", LinearLayout.class);
    target.ivPkIcon = Utils.findRequiredViewAsType(source, R.id.iv_pk_icon, "field 'ivPkIcon'", ImageView.class);
    // Same pattern as the kick-out binding: one lookup feeds the field, the saved reference and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_hup_pk, "field 'tvHupPk' and method 'onClick'");
    target.tvHupPk = Utils.castView(view, R.id.tv_hup_pk, "field 'tvHupPk'", TextView.class);
    hupPkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.progressBarPk = Utils.findRequiredViewAsType(source, R.id.progress_bar_pk, "field 'progressBarPk'", ProgressBar.class);
    target.tvOurSideKey = Utils.findRequiredViewAsType(source, R.id.tv_our_side_key, "field 'tvOurSideKey'", TextView.class);
    target.tvOurSide = Utils.findRequiredViewAsType(source, R.id.tv_our_side, "field 'tvOurSide'", TextView.class);
    target.tvOtherSideKey = Utils.findRequiredViewAsType(source, R.id.tv_other_side_key, "field 'tvOtherSideKey'", TextView.class);
    target.tvOtherSide = Utils.findRequiredViewAsType(source, R.id.tv_other_side, "field 'tvOtherSide'", TextView.class);
    target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLivingLook = Utils.findRequiredViewAsType(source, R.id.tv_living_look, "field 'tvLivingLook'", TextView.class);
    target.tvFoolow = Utils.findRequiredViewAsType(source, R.id.tv_foolow, "field 'tvFoolow'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Here the clickable view is a LinearLayout, so a tap anywhere inside the online-count row
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_online_num, "field 'llOnlineNum' and method 'onClick'");
    target.llOnlineNum = Utils.castView(view, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    onlineNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'ivLivingReport'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_living_back, "field 'ivLivingBack' and method 'onClick'");
    target.ivLivingBack = Utils.castView(view, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);
    livingBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
    target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SVGAImageView.class);
    target.tvGuardMessage = Utils.findRequiredViewAsType(source, R.id.tv_guard_message, "field 'tvGuardMessage'", TextView.class);
    target.tvApplyForWheat = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_wheat, "field 'tvApplyForWheat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onClick'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    sendMessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvLivingUserList is cast to ImageView despite its prefix. The activity's field type must
    // accept an ImageView for this to compile and run.
    target.tvLivingUserList = Utils.findRequiredViewAsType(source, R.id.tv_living_user_list, "field 'tvLivingUserList'", ImageView.class);
    target.ivLivingLike = Utils.findRequiredViewAsType(source, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);
    // tvLivingGift, like tvEndLianmai further down, is cast to ImageView rather than TextView.
    view = Utils.findRequiredView(source, R.id.tv_living_gift, "field 'tvLivingGift' and method 'onClick'");
    target.tvLivingGift = Utils.castView(view, R.id.tv_living_gift, "field 'tvLivingGift'", ImageView.class);
    livingGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_living_guard, "field 'ivLivingGuard' and method 'onClick'");
    target.ivLivingGuard = Utils.castView(view, R.id.iv_living_guard, "field 'ivLivingGuard'", ImageView.class);
    livingGuardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_erji, "field 'ivNewErji' and method 'onClick'");
    target.ivNewErji = Utils.castView(view, R.id.iv_new_erji, "field 'ivNewErji'", ImageView.class);
    newErjiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_on_wheat, "field 'ivOnWheat' and method 'onClick'");
    target.ivOnWheat = Utils.castView(view, R.id.iv_on_wheat, "field 'ivOnWheat'", ImageView.class);
    onWheatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", ImageView.class);
    // mPKLiveView is bound to the id rl_pk_videoview as a RelativeLayout. The PK video view itself
    // is bound separately as liveCloudViewPk.
    target.mPKLiveView = Utils.findRequiredViewAsType(source, R.id.rl_pk_videoview, "field 'mPKLiveView'", RelativeLayout.class);
    target.rlPkogress = Utils.findRequiredViewAsType(source, R.id.rl_pk_progress, "field 'rlPkogress'", RelativeLayout.class);
    target.tvPkThemestate = Utils.findRequiredViewAsType(source, R.id.tv_pk_themestate, "field 'tvPkThemestate'", TextView.class);
    target.tvPkMestate = Utils.findRequiredViewAsType(source, R.id.tv_pk_mestate, "field 'tvPkMestate'", TextView.class);
    target.liveCloudViewPk = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_pk, "field 'liveCloudViewPk'", TCPKVideoView.class);
    target.tvPingju = Utils.findRequiredViewAsType(source, R.id.tv_pingju, "field 'tvPingju'", TextView.class);
    target.ivNumber01 = Utils.findRequiredViewAsType(source, R.id.iv_number01, "field 'ivNumber01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_lianmai, "field 'tvEndLianmai' and method 'onClick'");
    target.tvEndLianmai = Utils.castView(view, R.id.tv_end_lianmai, "field 'tvEndLianmai'", ImageView.class);
    endLianmaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on each lookup binds a listener only, with no activity field. The description says
    // "method 'onClick'" alone, and only the saved View reference survives the constructor.
    view = Utils.findRequiredView(source, R.id.tv_reverse, "method 'onClick'");
    reverseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blacklist, "method 'onClick'");
    blacklistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leaderboard, "method 'onClick'");
    leaderboardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pk, "method 'onClick'");
    pkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Last listener. All fourteen share the same body, so moving a view between
        // field-plus-listener and listener-only changes only what is stored on the activity.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be checked and then cleared before the view fields
    // are nulled.
    NormalOpenLiveActivity target = this.target;
    // A second unbind() lands here, because the first call left target null. The exception
    // prevents a double clear and a double listener removal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining work, so even if a later line throws, a retry reports
    // that the bindings are already cleared.
    this.target = null;

    // Each field assigned in the constructor is reset to null here. After this the activity no
    // longer reaches these views through these fields.
    target.viewHight = null;
    target.tvLivingRoom = null;
    target.tvMoreLive = null;
    target.rlLiveNumber = null;
    target.liveCloudViewMain = null;
    target.tvInviteKickOut = null;
    target.rlWheat = null;
    target.liveCloudView4 = null;
    target.llCloudViewLeft = null;
    target.liveCloudView2 = null;
    target.liveCloudView3 = null;
    target.llBottomVideo = null;
    target.llSmallVideo = null;
    target.ivPkIcon = null;
    target.tvHupPk = null;
    target.progressBarPk = null;
    target.tvOurSideKey = null;
    target.tvOurSide = null;
    target.tvOtherSideKey = null;
    target.tvOtherSide = null;
    target.rlvChatList = null;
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
    target.llGiftContainer = null;
    target.ivImg = null;
    target.tvGuardMessage = null;
    target.tvApplyForWheat = null;
    target.tvSendMessage = null;
    target.tvLivingUserList = null;
    target.ivLivingLike = null;
    target.tvLivingGift = null;
    target.ivLivingGuard = null;
    target.ivNewErji = null;
    target.ivOnWheat = null;
    target.llBottom = null;
    target.rlRootView = null;
    target.ivNumber = null;
    target.mPKLiveView = null;
    target.rlPkogress = null;
    target.tvPkThemestate = null;
    target.tvPkMestate = null;
    target.liveCloudViewPk = null;
    target.tvPingju = null;
    target.ivNumber01 = null;
    target.tvEndLianmai = null;

    // Listeners are detached as well as references dropped, since each listener holds the
    // activity. A view that outlives the activity would otherwise keep it reachable and still call
    // onClick.
    inviteKickOutClick.setOnClickListener(null);
    inviteKickOutClick = null;
    hupPkClick.setOnClickListener(null);
    hupPkClick = null;
    onlineNumClick.setOnClickListener(null);
    onlineNumClick = null;
    livingBackClick.setOnClickListener(null);
    livingBackClick = null;
    sendMessageClick.setOnClickListener(null);
    sendMessageClick = null;
    livingGiftClick.setOnClickListener(null);
    livingGiftClick = null;
    livingGuardClick.setOnClickListener(null);
    livingGuardClick = null;
    newErjiClick.setOnClickListener(null);
    newErjiClick = null;
    onWheatClick.setOnClickListener(null);
    onWheatClick = null;
    endLianmaiClick.setOnClickListener(null);
    endLianmaiClick = null;
    // The four listener-only views are cleared the same way. Their saved references are the only
    // handle this class has on them.
    reverseClick.setOnClickListener(null);
    reverseClick = null;
    blacklistClick.setOnClickListener(null);
    blacklistClick = null;
    leaderboardClick.setOnClickListener(null);
    leaderboardClick = null;
    pkClick.setOnClickListener(null);
    // After this line every reference this object held has been released, and the object cannot be
    // bound again.
    pkClick = null;
  }
}
