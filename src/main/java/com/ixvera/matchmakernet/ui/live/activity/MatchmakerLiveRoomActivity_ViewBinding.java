/*
 * Wires the views of MatchmakerLiveRoomActivity's layout into that activity's fields and later
 * releases them, following ButterKnife's Unbinder contract. The one-argument constructor passes
 * the window's decor view to the two-argument one. That constructor looks up each id in turn and
 * assigns the result to the matching field. unbind then nulls the same fields and succeeds only
 * once. Binding must happen after the activity's content view is set, because every lookup is
 * required and a missing id or a wrong view type stops binding with an exception.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.LinkTCVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MatchmakerLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. It doubles as the "still bound" flag
   * that unbind checks.
   */
  private MatchmakerLiveRoomActivity target;

  /**
   * Searches from the decor view, so any view in the window can satisfy an id. Call it on the main
   * thread after setContentView, or the required lookups fail.
   */
  @UiThread
  public MatchmakerLiveRoomActivity_ViewBinding(MatchmakerLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the bindings can be resolved against another view tree. Each lookup
   * searches only below source.
   */
  @UiThread
  public MatchmakerLiveRoomActivity_ViewBinding(MatchmakerLiveRoomActivity target, View source) {
    // The target is recorded before any lookup. If a later lookup throws, the constructor fails
    // and no Unbinder is returned, and fields already assigned stay set on the activity.
    this.target = target;

    // viewHight comes from findRequiredView and keeps the plain View type, so only View methods
    // apply to it. The quoted string names the field in the exception message if the id is absent.
    target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
    // findRequiredViewAsType checks that the view is present and also casts it. If the view's
    // class does not match RoundedImageView, it throws an exception naming rivHeader instead of a
    // bare ClassCastException.
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLivingLook = Utils.findRequiredViewAsType(source, R.id.tv_living_look, "field 'tvLivingLook'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.ivLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'ivLivingReport'", ImageView.class);
    target.ivLivingBack = Utils.findRequiredViewAsType(source, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);
    target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
    target.tvLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_living_room, "field 'tvLivingRoom'", TextView.class);
    // The main video area is a TXCloudVideoView, while the left and right video slots below use
    // LinkTCVideoView. The layout must declare those classes or subclasses.
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    // rlMatchmaker is resolved from R.id.rl_matcher, an id that does not match the field's name.
    // Renaming either side must keep this pairing.
    target.rlMatchmaker = Utils.findRequiredViewAsType(source, R.id.rl_matcher, "field 'rlMatchmaker'", RelativeLayout.class);
    target.rlMatchmakerInfo = Utils.findRequiredViewAsType(source, R.id.rl_matchmaker_info, "field 'rlMatchmakerInfo'", RelativeLayout.class);
    // The left and right video views come in pairs, along with the user-info, container, header,
    // name and prize views further down. Each side has its own id, so both ids must exist in the
    // layout.
    target.liveCloudViewLeft = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_left, "field 'liveCloudViewLeft'", LinkTCVideoView.class);
    target.liveCloudViewRight = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_right, "field 'liveCloudViewRight'", LinkTCVideoView.class);
    target.llUserInfoLeft = Utils.findRequiredViewAsType(source, R.id.ll_user_info_left, "field 'llUserInfoLeft'", LinearLayout.class);
    target.llUserInfoRight = Utils.findRequiredViewAsType(source, R.id.ll_user_info_right, "field 'llUserInfoRight'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);
    target.rlViewLeft = Utils.findRequiredViewAsType(source, R.id.rl_view_left, "field 'rlViewLeft'", RelativeLayout.class);
    target.rlViewRight = Utils.findRequiredViewAsType(source, R.id.rl_view_right, "field 'rlViewRight'", RelativeLayout.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    // tvLivingUserList, like tvLivingGift and tv_living_qi below, is cast to ImageView despite its
    // prefix. The layout elements must therefore be ImageView instances or subclasses.
    target.tvLivingUserList = Utils.findRequiredViewAsType(source, R.id.tv_living_user_list, "field 'tvLivingUserList'", ImageView.class);
    target.ivLivingLike = Utils.findRequiredViewAsType(source, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);
    target.tvLivingGift = Utils.findRequiredViewAsType(source, R.id.tv_living_gift, "field 'tvLivingGift'", ImageView.class);
    target.ivOnWheat = Utils.findRequiredViewAsType(source, R.id.iv_on_wheat, "field 'ivOnWheat'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
    target.iv_living_guard = Utils.findRequiredViewAsType(source, R.id.iv_living_guard, "field 'iv_living_guard'", ImageView.class);
    // ivImg is cast to SVGAImageView, the animation view from the SVGA player library.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SVGAImageView.class);
    target.lyGift = Utils.findRequiredViewAsType(source, R.id.lyGift, "field 'lyGift'", LinearLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.rivHeaderRight = Utils.findRequiredViewAsType(source, R.id.riv_header_right, "field 'rivHeaderRight'", RoundedImageView.class);
    target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tvNameRight'", TextView.class);
    target.rivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.riv_header_left, "field 'rivHeaderLeft'", RoundedImageView.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    // Ids here mix naming styles, for example tvId, lyGift and otherInfo. Each must match the
    // layout id exactly, not the field name's pattern.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tv_gift_num = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tv_gift_num'", TextView.class);
    target.tv_prize_num = Utils.findRequiredViewAsType(source, R.id.tv_prize_num, "field 'tv_prize_num'", TextView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.tv_living_qi = Utils.findRequiredViewAsType(source, R.id.tv_living_qi, "field 'tv_living_qi'", ImageView.class);
    target.tvPrizeLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_left_num, "field 'tvPrizeLeftNum'", TextView.class);
    target.llZanLeft = Utils.findRequiredViewAsType(source, R.id.ll_zan_left, "field 'llZanLeft'", LinearLayout.class);
    target.tvPrizeRightNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_right_num, "field 'tvPrizeRightNum'", TextView.class);
    target.llZanRight = Utils.findRequiredViewAsType(source, R.id.ll_zan_right, "field 'llZanRight'", LinearLayout.class);
    target.tvApplyForWheat = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_wheat, "field 'tvApplyForWheat'", TextView.class);
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", ImageView.class);
    target.rlLivingGuard = Utils.findRequiredViewAsType(source, R.id.rl_living_guard, "field 'rlLivingGuard'", RelativeLayout.class);
    target.tvLeaderboard = Utils.findRequiredViewAsType(source, R.id.tv_leaderboard, "field 'tvLeaderboard'", TextView.class);
    target.tvBlacklist = Utils.findRequiredViewAsType(source, R.id.tv_blacklist, "field 'tvBlacklist'", TextView.class);
    target.llBottomStyle = Utils.findRequiredViewAsType(source, R.id.ll_bottom_style, "field 'llBottomStyle'", LinearLayout.class);
    target.llBottomSetting = Utils.findRequiredViewAsType(source, R.id.ll_bottom_setting, "field 'llBottomSetting'", LinearLayout.class);
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.otherInfo, "field 'otherInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchmakerLiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, so the activity stops referencing the view
    // tree. Any binding added to the constructor needs a matching line here.
    target.viewHight = null;
    target.rivHeader = null;
    target.tvName = null;
    target.tvLivingLook = null;
    target.rlTitle = null;
    target.ivHeart = null;
    target.rlList = null;
    target.tvOnlineNum = null;
    target.llOnlineNum = null;
    target.ivLivingReport = null;
    target.ivLivingBack = null;
    target.rlLivingTitle = null;
    target.tvLivingRoom = null;
    target.liveCloudViewMain = null;
    target.tvAge = null;
    target.ivVip = null;
    target.tvLocation = null;
    target.tvHometown = null;
    target.rlMatchmaker = null;
    target.rlMatchmakerInfo = null;
    target.liveCloudViewLeft = null;
    target.liveCloudViewRight = null;
    target.llUserInfoLeft = null;
    target.llUserInfoRight = null;
    target.llContent = null;
    target.rlvChatList = null;
    target.rlViewLeft = null;
    target.rlViewRight = null;
    target.tvSendMessage = null;
    target.tvLivingUserList = null;
    target.ivLivingLike = null;
    target.tvLivingGift = null;
    target.ivOnWheat = null;
    target.llBottom = null;
    target.rlRootView = null;
    target.llGiftContainer = null;
    target.iv_living_guard = null;
    target.ivImg = null;
    target.lyGift = null;
    target.iv_video = null;
    target.iv_more = null;
    target.rivHeaderRight = null;
    target.tvNameRight = null;
    target.rivHeaderLeft = null;
    target.tvNameLeft = null;
    target.tvId = null;
    target.tv_gift_num = null;
    target.tv_prize_num = null;
    target.iv_zan = null;
    target.tv_living_qi = null;
    target.tvPrizeLeftNum = null;
    target.llZanLeft = null;
    target.tvPrizeRightNum = null;
    target.llZanRight = null;
    target.tvApplyForWheat = null;
    target.ivNumber = null;
    target.rlLivingGuard = null;
    target.tvLeaderboard = null;
    target.tvBlacklist = null;
    target.llBottomStyle = null;
    target.llBottomSetting = null;
    // After this line, every view field listed above is null on the activity, so code that runs
    // after unbind must not dereference them.
    target.otherInfo = null;
  }
}
