/*
 * Connects MatchmakerAudienceActivity's view fields to the views of its layout through
 * ButterKnife. The constructor resolves 64 views by resource id, checks each one's class and
 * assigns it straight to an activity field. It attaches no listeners and keeps no view references
 * of its own. unbind clears the same 64 fields in the same order and may run only once, because
 * the nulled target marks the binding as spent.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.LinkTCVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One instance belongs to one activity: construct it after the content view exists, and call
 * unbind once when the views are no longer needed.
 */
public class MatchmakerAudienceActivity_ViewBinding implements Unbinder {
  /**
   * The binding's only state: non-null means bound, null means unbind has already run.
   */
  private MatchmakerAudienceActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the first required lookup throws.
   */
  public MatchmakerAudienceActivity_ViewBinding(MatchmakerAudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first id that is missing or of the wrong class. That
   * failure throws an IllegalStateException naming the quoted field, and fields assigned before it
   * stay set. No view here receives a click listener, so this class adds no click handling.
   */
  public MatchmakerAudienceActivity_ViewBinding(MatchmakerAudienceActivity target, View source) {
    this.target = target;

    // findRequiredView takes no class argument, so viewHight receives a plain View without a cast.
    target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
    target.tvAnchorLeave = Utils.findRequiredViewAsType(source, R.id.tv_anchor_leave, "field 'tvAnchorLeave'", TextView.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    // tvLivingUserList is declared as ImageView here, so the view with this id must be an
    // ImageView or a subclass regardless of the field prefix.
    target.tvLivingUserList = Utils.findRequiredViewAsType(source, R.id.tv_living_user_list, "field 'tvLivingUserList'", ImageView.class);
    target.ivLivingLike = Utils.findRequiredViewAsType(source, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);
    target.ivLivingGift = Utils.findRequiredViewAsType(source, R.id.iv_living_gift, "field 'ivLivingGift'", ImageView.class);
    target.ivLivingGuard = Utils.findRequiredViewAsType(source, R.id.iv_living_guard, "field 'ivLivingGuard'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.tvLivingLook = Utils.findRequiredViewAsType(source, R.id.tv_living_look, "field 'tvLivingLook'", TextView.class);
    target.tvFoolow = Utils.findRequiredViewAsType(source, R.id.tv_foolow, "field 'tvFoolow'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
    target.ivLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'ivLivingReport'", ImageView.class);
    target.ivLivingBack = Utils.findRequiredViewAsType(source, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);
    target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
    // The field name and the id differ: timers is bound to R.id.timer, so renaming one does not
    // rename the other.
    target.timers = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timers'", TextView.class);
    target.tvLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_living_room, "field 'tvLivingRoom'", TextView.class);
    // This id is camelCase (tvId), as are lyGift and otherInfo below. Renaming any of them in the
    // layout also requires changing the R.id reference here.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tv_prize_num = Utils.findRequiredViewAsType(source, R.id.tv_prize_num, "field 'tv_prize_num'", TextView.class);
    target.tvMoreLive = Utils.findRequiredViewAsType(source, R.id.tv_more_live, "field 'tvMoreLive'", TextView.class);
    target.rlMoreLive = Utils.findRequiredViewAsType(source, R.id.rl_more_live, "field 'rlMoreLive'", RelativeLayout.class);
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    // The left and right views must be LinkTCVideoView from the app's widget package, while the
    // main view above is the SDK's TXCloudVideoView. A layout element of another class fails the
    // cast check.
    target.liveCloudViewLeft = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_left, "field 'liveCloudViewLeft'", LinkTCVideoView.class);
    target.liveCloudViewRight = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_right, "field 'liveCloudViewRight'", LinkTCVideoView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);
    target.tvGuardMessage = Utils.findRequiredViewAsType(source, R.id.tv_guard_message, "field 'tvGuardMessage'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", SVGAImageView.class);
    target.rlViewLeft = Utils.findRequiredViewAsType(source, R.id.rl_view_left, "field 'rlViewLeft'", RelativeLayout.class);
    target.rlViewRight = Utils.findRequiredViewAsType(source, R.id.rl_view_right, "field 'rlViewRight'", RelativeLayout.class);
    target.rivHeaderRight = Utils.findRequiredViewAsType(source, R.id.riv_header_right, "field 'rivHeaderRight'", RoundedImageView.class);
    target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tvNameRight'", TextView.class);
    target.rivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.riv_header_left, "field 'rivHeaderLeft'", RoundedImageView.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    // rlMatchmaker is bound to R.id.rl_matcher, not rl_matchmaker. Further down, rlMatchmakerInfo
    // uses rl_matchmaker_info.
    target.rlMatchmaker = Utils.findRequiredViewAsType(source, R.id.rl_matcher, "field 'rlMatchmaker'", RelativeLayout.class);
    target.llUserInfoLeft = Utils.findRequiredViewAsType(source, R.id.ll_user_info_left, "field 'llUserInfoLeft'", LinearLayout.class);
    target.llUserInfoRight = Utils.findRequiredViewAsType(source, R.id.ll_user_info_right, "field 'llUserInfoRight'", LinearLayout.class);
    target.tvPrizeLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_left_num, "field 'tvPrizeLeftNum'", TextView.class);
    target.llZanLeft = Utils.findRequiredViewAsType(source, R.id.ll_zan_left, "field 'llZanLeft'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    target.rlMatchmakerInfo = Utils.findRequiredViewAsType(source, R.id.rl_matchmaker_info, "field 'rlMatchmakerInfo'", RelativeLayout.class);
    target.tvPrizeRightNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_right_num, "field 'tvPrizeRightNum'", TextView.class);
    target.llZanRight = Utils.findRequiredViewAsType(source, R.id.ll_zan_right, "field 'llZanRight'", LinearLayout.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.lyGift = Utils.findRequiredViewAsType(source, R.id.lyGift, "field 'lyGift'", LinearLayout.class);
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.otherInfo, "field 'otherInfo'", LinearLayout.class);
    target.tvLeaderboard = Utils.findRequiredViewAsType(source, R.id.tv_leaderboard, "field 'tvLeaderboard'", TextView.class);
    target.tvBlacklist = Utils.findRequiredViewAsType(source, R.id.tv_blacklist, "field 'tvBlacklist'", TextView.class);
    target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
    target.llBottomStyle = Utils.findRequiredViewAsType(source, R.id.ll_bottom_style, "field 'llBottomStyle'", LinearLayout.class);
    target.llBottomSetting = Utils.findRequiredViewAsType(source, R.id.ll_bottom_setting, "field 'llBottomSetting'", LinearLayout.class);
  }

  /**
   * Clears the activity's references to its views so none are used after the binding ends. No
   * listeners need removing, because the constructor set none.
   */
  @Override
  public void unbind() {
    MatchmakerAudienceActivity target = this.target;
    // target is read and nulled before any field is cleared, so a repeated call throws here
    // instead of silently redoing the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order mirrors the constructor, which makes it easy to check that each field bound above
    // is also cleared. A field added to one list needs a matching line in the other.
    target.viewHight = null;
    target.tvAnchorLeave = null;
    target.tvSendMessage = null;
    target.tvLivingUserList = null;
    target.ivLivingLike = null;
    target.ivLivingGift = null;
    target.ivLivingGuard = null;
    target.iv_more = null;
    target.llBottom = null;
    target.rivHeader = null;
    target.tvName = null;
    target.iv_zan = null;
    target.tvLivingLook = null;
    target.tvFoolow = null;
    target.rlTitle = null;
    target.ivHeart = null;
    target.rlList = null;
    target.tvOnlineNum = null;
    target.llOnlineNum = null;
    target.ivLivingReport = null;
    target.ivLivingBack = null;
    target.rlLivingTitle = null;
    target.timers = null;
    target.tvLivingRoom = null;
    target.tvId = null;
    target.tv_prize_num = null;
    target.tvMoreLive = null;
    target.rlMoreLive = null;
    target.liveCloudViewMain = null;
    target.liveCloudViewLeft = null;
    target.liveCloudViewRight = null;
    target.llContent = null;
    target.rlvChatList = null;
    target.tvGuardMessage = null;
    target.ivCamera = null;
    target.root = null;
    target.llGiftContainer = null;
    target.mIvImg = null;
    target.rlViewLeft = null;
    target.rlViewRight = null;
    target.rivHeaderRight = null;
    target.tvNameRight = null;
    target.rivHeaderLeft = null;
    target.tvNameLeft = null;
    target.rlMatchmaker = null;
    target.llUserInfoLeft = null;
    target.llUserInfoRight = null;
    target.tvPrizeLeftNum = null;
    target.llZanLeft = null;
    target.tvAge = null;
    target.ivVip = null;
    target.tvLocation = null;
    target.tvHometown = null;
    target.rlMatchmakerInfo = null;
    target.tvPrizeRightNum = null;
    target.llZanRight = null;
    target.tvGiftNum = null;
    target.lyGift = null;
    target.otherInfo = null;
    target.tvLeaderboard = null;
    target.tvBlacklist = null;
    target.tvReverse = null;
    target.llBottomStyle = null;
    target.llBottomSetting = null;
  }
}
