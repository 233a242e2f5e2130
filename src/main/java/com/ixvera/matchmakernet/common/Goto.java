/*
 * Starts the app's screens from one place. Nearly every method builds an explicit Intent for a
 * single Activity class, stores its arguments as extras under fixed string keys, and starts it
 * from the Activity or Context it is given. The receiving screen must read each extra with the
 * same key and the matching getter type, for example getIntExtra for an int and getStringExtra for
 * a String. A few methods use startActivityForResult, with a fixed request code (44, 100, 103) or
 * one the caller supplies, so the answer comes back to the caller's onActivityResult. The two chat
 * methods instead fill a Bundle and ask TUICore to open a chat page by its registered name. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.ixvera.matchmakernet.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.matchmakernet.ui.MainActivity;
import com.ixvera.matchmakernet.ui.home.activity.DynamiticDetailActivity;
import com.ixvera.matchmakernet.ui.home.activity.GuidePageActivity;
import com.ixvera.matchmakernet.ui.home.activity.MakeFriendsActivity;
import com.ixvera.matchmakernet.ui.home.activity.MoreLiveVideoActivity;
import com.ixvera.matchmakernet.ui.home.activity.MoreTypeLiveVideoActivity;
import com.ixvera.matchmakernet.ui.home.activity.OffLineActivity;
import com.ixvera.matchmakernet.ui.home.activity.OffLineDetActivity;
import com.ixvera.matchmakernet.ui.home.activity.OtherFoucusListActivity;
import com.ixvera.matchmakernet.ui.home.activity.PersonalPageActivity;
import com.ixvera.matchmakernet.ui.home.activity.PersonalVoteDetailActivity;
import com.ixvera.matchmakernet.ui.home.activity.PublicDynamiticActivity;
import com.ixvera.matchmakernet.ui.home.activity.ReleaseActivityActivity;
import com.ixvera.matchmakernet.ui.home.activity.ReportActivity;
import com.ixvera.matchmakernet.ui.home.activity.SearchActivity;
import com.ixvera.matchmakernet.ui.home.activity.SelectActivity;
import com.ixvera.matchmakernet.ui.home.activity.TransactionActivity;
import com.ixvera.matchmakernet.ui.home.activity.VoteActivity;
import com.ixvera.matchmakernet.ui.home.activity.VoteDetailActivity;
import com.ixvera.matchmakernet.ui.home.activity.VoteJoinListActivity;
import com.ixvera.matchmakernet.ui.home.bean.FriendAndMarryListBean;
import com.ixvera.matchmakernet.ui.live.activity.CreateRoomActivity;
import com.ixvera.matchmakernet.ui.live.activity.GiftListsActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveEndsActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveInviteUserListActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveListActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveRecordActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveRoomManagerActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveRoomRankGiftTopActivity;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerAudienceActivity;
import com.ixvera.matchmakernet.ui.live.activity.NewLiveAnchorActivity;
import com.ixvera.matchmakernet.ui.live.activity.OnlineUserActivity;
import com.ixvera.matchmakernet.ui.live.activity.OnlineUserActivity01;
import com.ixvera.matchmakernet.ui.live.activity.OutRoomInviteActivity;
import com.ixvera.matchmakernet.ui.live.activity.VisitorActivity;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.message.activity.CommentMessageActivity;
import com.ixvera.matchmakernet.ui.message.activity.MessageSearchActivity;
import com.ixvera.matchmakernet.ui.message.activity.PlatfromActivity;
import com.ixvera.matchmakernet.ui.message.activity.PlatfromDetActivity;
import com.ixvera.matchmakernet.ui.message.activity.ReceivPrizeActivity;
import com.ixvera.matchmakernet.ui.message.activity.SystemMessageActivity;
import com.ixvera.matchmakernet.ui.mine.ForgetPwdActivity;
import com.ixvera.matchmakernet.ui.mine.LoginActivity;
import com.ixvera.matchmakernet.ui.mine.RegisterActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AboutUsActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AccountActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AddressManageActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AuthActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AuthMatchMakerActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AuthMatchMakerActivity2;
import com.ixvera.matchmakernet.ui.mine.activity.AuthSuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.BindActivity;
import com.ixvera.matchmakernet.ui.mine.activity.BindSelectActivity;
import com.ixvera.matchmakernet.ui.mine.activity.BlackNameListActivity;
import com.ixvera.matchmakernet.ui.mine.activity.BuyVipRecordActivity;
import com.ixvera.matchmakernet.ui.mine.activity.CancellationActivity;
import com.ixvera.matchmakernet.ui.mine.activity.CancellationFirstActivity;
import com.ixvera.matchmakernet.ui.mine.activity.CancellationSecondActivity;
import com.ixvera.matchmakernet.ui.mine.activity.CancellationSuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ChargeActivity;
import com.ixvera.matchmakernet.ui.mine.activity.DingXiangSettingActivity;
import com.ixvera.matchmakernet.ui.mine.activity.FaceAuthActivity;
import com.ixvera.matchmakernet.ui.mine.activity.FaceAuthSubmitActivity;
import com.ixvera.matchmakernet.ui.mine.activity.FaceLivenessExpActivity;
import com.ixvera.matchmakernet.ui.mine.activity.FaceRecognitionActivity;
import com.ixvera.matchmakernet.ui.mine.activity.FangPianActivity;
import com.ixvera.matchmakernet.ui.mine.activity.FeedbackActivity;
import com.ixvera.matchmakernet.ui.mine.activity.FeedbackRecordActivity;
import com.ixvera.matchmakernet.ui.mine.activity.GuardListActivity;
import com.ixvera.matchmakernet.ui.mine.activity.InputInfoActivity;
import com.ixvera.matchmakernet.ui.mine.activity.InterestActivity;
import com.ixvera.matchmakernet.ui.mine.activity.InterestAddActivity;
import com.ixvera.matchmakernet.ui.mine.activity.InviteFrientActivity;
import com.ixvera.matchmakernet.ui.mine.activity.JoinActivity;
import com.ixvera.matchmakernet.ui.mine.activity.LogisticsActivity;
import com.ixvera.matchmakernet.ui.mine.activity.MemberCenterActivity;
import com.ixvera.matchmakernet.ui.mine.activity.MessageNoticeSettingActivity;
import com.ixvera.matchmakernet.ui.mine.activity.MineInfoActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyNicknameActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPayPwdStyleActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPhoneFirstActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPhoneSecondActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPwdByOldActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPwdFirstActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPwdSecondActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPwdStyleActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyWithdrawPwdActivity;
import com.ixvera.matchmakernet.ui.mine.activity.MyFoucusListActivity;
import com.ixvera.matchmakernet.ui.mine.activity.MyInviteListActivity;
import com.ixvera.matchmakernet.ui.mine.activity.MyOrdersActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PayActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PaySuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PointProductConfirmOrderActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PointsRedeemActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PowerManagerActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ProductDetailActivity;
import com.ixvera.matchmakernet.ui.mine.activity.RealPersonAuthenticationActivity;
import com.ixvera.matchmakernet.ui.mine.activity.RedeeemOrderDetailActivity;
import com.ixvera.matchmakernet.ui.mine.activity.RedeemSuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ReturnMoneyActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ReturnMoneySuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.RulesActivity;
import com.ixvera.matchmakernet.ui.mine.activity.SettingActivity;
import com.ixvera.matchmakernet.ui.mine.activity.SettingWithdrawPwdFirstActivity;
import com.ixvera.matchmakernet.ui.mine.activity.SettingWithdrawPwdSecondActivity;
import com.ixvera.matchmakernet.ui.mine.activity.SignActivity;
import com.ixvera.matchmakernet.ui.mine.activity.WalletActivity;
import com.ixvera.matchmakernet.ui.mine.activity.WalletListActivity;
import com.ixvera.matchmakernet.ui.mine.activity.WithDrawActivity;
import com.ixvera.matchmakernet.ui.mine.activity.WithDrawSuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.XiangQiActivity;
import com.ixvera.matchmakernet.ui.mine.bean.MatchMakerAuthBean;
import com.example.framwork.base.BaseGoto;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only static helpers and declares no fields, so callers never need an instance. Each method
 * starts the screen as a side effect and returns nothing. A change to an extra key or its type
 * here must be matched in the target Activity, or that screen will read a missing value.
 */
public class Goto extends BaseGoto {

    /**
     * 主页
     *
     * @param context
     */
    public static void goMain(Context context) {
        // Only a Context is required, and no launch flags are set. When the context is not an
        // Activity, Android expects FLAG_ACTIVITY_NEW_TASK on the intent, so callers should pass
        // an Activity. goLoginNewTask shows the flagged form.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 选择收获地址
     *
     * @param activity
     * @param data     为true代表是选择商品地址 如果未空则代表是地址管理
     */
    public static void goAddressManage(Activity activity, boolean... data) {
        Intent intent = new Intent(activity, AddressManageActivity.class);
        // With varargs the array is normally non-null, even when no value is given, but a caller
        // can still pass an explicit null array. The check covers both null and empty, and only
        // data[0] is read. For example, goAddressManage(a) adds no extra, goAddressManage(a, true)
        // puts isSelect=true, and goAddressManage(a, false, true) puts isSelect=false.
        if (data != null && data.length > 0) {
            intent.putExtra("isSelect", data[0]);
        }
        // The result returns to the caller's onActivityResult with requestCode 44, so the caller
        // must test for that same number to pick up the chosen address.
        activity.startActivityForResult(intent, 44);
    }

    /**
     * 账户设置
     *
     * @param activity
     */
    public static void goSetting(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 定向设置
     *
     * @param activity
     */
    public static void goDingXiangSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, DingXiangSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 消息通知设置
     *
     * @param activity
     */
    public static void goMessageNoticeSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, MessageNoticeSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 权限管理
     *
     * @param activity
     */
    public static void goPowerManagerActivity(Activity activity) {
        Intent intent = new Intent(activity, PowerManagerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 账号
     */
    public static void goAccount(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        activity.startActivity(intent);
    }

    /**
     * //修改密码选择修改样式
     */
    public static void goModifyPwdStyle(Activity activity) {
        Intent intent = new Intent(activity, ModifyPwdStyleActivity.class);
        activity.startActivity(intent);
    }

    /**
     * //修改密码---输入原密码修改密码
     */
    public static void goModifyPwdByOld(Activity activity) {
        Intent intent = new Intent(activity, ModifyPwdByOldActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 修改密码---通过手机号---发送验证码
     *
     * @param activity
     * @param type
     */
    public static void goModifyPwdFirst(Activity activity, int type) {
        Intent intent = new Intent(activity, ModifyPwdFirstActivity.class);
        // "type" goes in as an int here, so ModifyPwdFirstActivity has to read it with
        // getIntExtra. A getStringExtra call on the same key would return null.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 修改密码---通过手机号---输入密码
     *
     * @param activity
     * @param code
     */
    public static void goModifyPwdSecond(Activity activity, String code) {
        Intent intent = new Intent(activity, ModifyPwdSecondActivity.class);
        // The verification code from the first password step is passed on under "code" as a
        // String.
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    //修改手机号---发送验证码
    public static void goModifyPhoneFirst(Activity activity) {
        Intent intent = new Intent(activity, ModifyPhoneFirstActivity.class);
        activity.startActivity(intent);
    }

    //修改新手机号
    public static void goModifyPhoneSecond(Activity activity) {
        Intent intent = new Intent(activity, ModifyPhoneSecondActivity.class);
        activity.startActivity(intent);
    }

    //修改支付密码---样式选择
    public static void goModifyPayPwdStyle(Activity activity) {
        Intent intent = new Intent(activity, ModifyPayPwdStyleActivity.class);
        activity.startActivity(intent);
    }

    //修改提现密码---样式选择
    public static void goModifyWithdrawPwd(Activity activity) {
        Intent intent = new Intent(activity, ModifyWithdrawPwdActivity.class);
        activity.startActivity(intent);
    }

    //设置提现密码--验证码
    public static void goSettingWithdrawPwdFirst(Activity activity, String flag, String old) {
        Intent intent = new Intent(activity, SettingWithdrawPwdFirstActivity.class);
        // "flag" and "old" are both Strings, and the second withdraw-password step uses the same
        // two keys. The values received here can therefore be handed on to
        // goSettingWithdrawPwdSecond unchanged.
        intent.putExtra("flag", flag);
        intent.putExtra("old", old);
        activity.startActivity(intent);
    }

    //设置提现密码--输入密码
    public static void goSettingWithdrawPwdSecond(Activity activity, String pwd, String flag, String old) {
        Intent intent = new Intent(activity, SettingWithdrawPwdSecondActivity.class);
        // The same "flag" and "old" keys as in the first step are repeated, with the entered
        // password added under "pwd". All three are Strings.
        intent.putExtra("pwd", pwd);
        intent.putExtra("flag", flag);
        intent.putExtra("old", old);
        activity.startActivity(intent);
    }

    //账号注销
    public static void goCancellation(Activity activity) {
        Intent intent = new Intent(activity, CancellationActivity.class);
        activity.startActivity(intent);
    }

    //账号注销
    public static void goCancellationFirst(Activity activity) {
        Intent intent = new Intent(activity, CancellationFirstActivity.class);
        activity.startActivity(intent);
    }

    //账号注销
    public static void goCancellationSecond(Activity activity, String cancelId, String reason) {
        Intent intent = new Intent(activity, CancellationSecondActivity.class);
        // The camel-case parameter cancelId is stored under the snake-case key "cancel_id", so the
        // receiver must use that exact spelling. The reason text goes under "reason".
        intent.putExtra("cancel_id", cancelId);
        intent.putExtra("reason", reason);
        activity.startActivity(intent);
    }

    //账号注销----成功
    public static void goCancellationSuccess(Activity activity) {
        Intent intent = new Intent(activity, CancellationSuccessActivity.class);
        activity.startActivity(intent);
    }

    //黑名单
    public static void goBlackNameList(Activity activity) {
        Intent intent = new Intent(activity, BlackNameListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 会员中心
     *
     * @param activity
     * @param openStatus
     * @param time
     */
    public static void goMemberCenter(Activity activity, int openStatus, String time) {
        Intent intent = new Intent(activity, MemberCenterActivity.class);
        // The key is all lower case, "openstatus", and holds an int. "time" holds a String. The
        // receiver has to match both the spelling and the types.
        intent.putExtra("openstatus", openStatus);
        intent.putExtra("time", time);
        activity.startActivity(intent);
    }

    /**
     * 我的订单--开通记录
     *
     * @param activity
     */
    public static void goBuyVipRecord(Activity activity) {
        Intent intent = new Intent(activity, BuyVipRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * @param type
     * @param from
     */
    public static void goPaySuccess(Activity activity, int type, String from) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        // "type" is an int here, while goReturnMoneySuccessActivity and goRulesActivity put a
        // String under the same key name. Each target screen must use the getter that fits its own
        // sender.
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * //申请退款
     */
    public static void goReturnMoneyActivity(Activity activity, String money) {
        Intent intent = new Intent(activity, ReturnMoneyActivity.class);
        // The refund amount travels as a String under "money", not as a number, so any arithmetic
        // needs parsing on the receiving side.
        intent.putExtra("money", money);
        activity.startActivity(intent);
    }


    /**
     * //申请退款成功
     */
    public static void goReturnMoneySuccessActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, ReturnMoneySuccessActivity.class);
        // "type" is a String for this screen. goPaySuccess puts an int under the same key for its
        // own screen.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Opens RulesActivity with a String "type" and no other arguments.
     */
    public static void goRulesActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, RulesActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    //钱包
    public static void goWallet(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    //提现
    public static void goWithDraw(Activity activity) {
        Intent intent = new Intent(activity, WithDrawActivity.class);
        activity.startActivity(intent);
    }

    //提现成功
    public static void goWithDrawSuccess(Activity activity, int type, String money) {
        Intent intent = new Intent(activity, WithDrawSuccessActivity.class);
        // A mixed pair: "type" is an int and "money" is a String.
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        activity.startActivity(intent);
    }

    //绑定提现方式选择
    public static void goBindSelect(Activity activity) {
        Intent intent = new Intent(activity, BindSelectActivity.class);
        activity.startActivity(intent);
    }

    //绑定
    public static void goBind(Activity activity, int type, boolean isWithdraw) {
        Intent intent = new Intent(activity, BindActivity.class);
        // "type" is an int and "isWithdraw" is a boolean. A receiver that uses getBooleanExtra
        // with a default gets that default when the key is absent.
        intent.putExtra("type", type);
        intent.putExtra("isWithdraw", isWithdraw);
        activity.startActivity(intent);
    }

    public static void goCharge(Activity activity) {
        Intent intent = new Intent(activity, ChargeActivity.class);
        activity.startActivity(intent);
    }

    public static void goPay(Activity activity, String payable_money, int id) {
        Intent intent = new Intent(activity, PayActivity.class);
        // The amount is a String under "payable_money", while the package "id" is an int.
        intent.putExtra("payable_money", payable_money);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void goPointsRedeem(Activity activity, String money) {
        Intent intent = new Intent(activity, PointsRedeemActivity.class);
        intent.putExtra("money", money);
        activity.startActivity(intent);
    }

    /**
     * Three ints are stored. Note that the parameter good_id becomes "goods_id" and num becomes
     * "number", so the receiver reads those names, not the parameter names.
     */
    public static void goPointProductConfirmOrder(Activity activity, int good_id, int sku_id, int num) {
        Intent intent = new Intent(activity, PointProductConfirmOrderActivity.class);
        intent.putExtra("goods_id", good_id);
        intent.putExtra("sku_id", sku_id);
        intent.putExtra("number", num);
        activity.startActivity(intent);
    }

    public static void goRedeemSuccess(Activity activity, String sn) {
        Intent intent = new Intent(activity, RedeemSuccessActivity.class);
        // "order_sn" is the shared key for the order serial in RedeemSuccessActivity,
        // RedeeemOrderDetailActivity and LogisticsActivity. Each passes the same String.
        intent.putExtra("order_sn", sn);
        activity.startActivity(intent);
    }

    public static void goMyOrders(Activity activity) {
        Intent intent = new Intent(activity, MyOrdersActivity.class);
        activity.startActivity(intent);
    }

    public static void goRedeeemOrderDetail(Activity activity, String sn) {
        Intent intent = new Intent(activity, RedeeemOrderDetailActivity.class);
        intent.putExtra("order_sn", sn);
        activity.startActivity(intent);
    }

    public static void goLogistics(Activity activity, String sn) {
        Intent intent = new Intent(activity, LogisticsActivity.class);
        intent.putExtra("order_sn", sn);
        activity.startActivity(intent);
    }

    public static void goProductDetail(Activity activity, int id, String score) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        // "goods_id" is an int here, the same type as in goPointProductConfirmOrder. The "score"
        // value travels as a String.
        intent.putExtra("goods_id", id);
        intent.putExtra("score", score);
        activity.startActivity(intent);
    }

    public static void goFeedback(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    public static void goFeedbackRecord(Activity activity) {
        Intent intent = new Intent(activity, FeedbackRecordActivity.class);
        activity.startActivity(intent);
    }

    public static void goWalletList(Activity activity, String money, String refund_moeny) {
        Intent intent = new Intent(activity, WalletListActivity.class);
        intent.putExtra("money", money);
        // The parameter refund_moeny is stored under the key "refund_money". Both values are
        // Strings.
        intent.putExtra("refund_money", refund_moeny);
        activity.startActivity(intent);
    }

    public static void goMyFoucusList(Activity activity, int type) {
        Intent intent = new Intent(activity, MyFoucusListActivity.class);
        // "type" is an int chosen by the caller. Nothing here limits its range.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void goGuardList(Activity activity, String count, String id) {
        Intent intent = new Intent(activity, GuardListActivity.class);
        // The count goes under "guard_num" and the id parameter under "user_guard_num". Both are
        // Strings.
        intent.putExtra("guard_num", count);
        intent.putExtra("user_guard_num", id);
        activity.startActivity(intent);
    }

    public static void goMyInviteList(Activity activity) {
        Intent intent = new Intent(activity, MyInviteListActivity.class);
        activity.startActivity(intent);
    }

    public static void goInviteFrient(Activity activity, String code) {
        Intent intent = new Intent(activity, InviteFrientActivity.class);
        // Passes the invite code String under "code", the same key name that goModifyPwdSecond
        // uses for its verification code, but for a different screen.
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    public static void goJoin(Activity activity) {
        Intent intent = new Intent(activity, JoinActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Works with any Context, but like goMain it sets no flags. A non-Activity context therefore
     * needs goLoginNewTask instead.
     */
    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void goLoginNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // setFlags replaces every flag on the intent with FLAG_ACTIVITY_NEW_TASK. That flag is
        // what Android requires when startActivity is called from a non-Activity Context such as
        // an Application or Service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goRegister(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    public static void goForgetPwd(Activity activity) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivity(intent);
    }

    public static void goInputInfo(Activity activity) {
        Intent intent = new Intent(activity, InputInfoActivity.class);
        activity.startActivity(intent);
    }

    public static void goAuth(Activity activity, int status) {
        Intent intent = new Intent(activity, AuthActivity.class);
        // "status" is an int for AuthActivity, while goAuthMatchMakerActivity passes "status" as a
        // String. The two receivers read different types.
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    public static void goAuthSuccess(Activity activity) {
        Intent intent = new Intent(activity, AuthSuccessActivity.class);
        activity.startActivity(intent);
    }

    public static void goAuthMatchMakerActivity(Activity activity, String status) {
        Intent intent = new Intent(activity, AuthMatchMakerActivity.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    public static void goAuthMatchMakerActivity2(Activity activity, String mStatus, MatchMakerAuthBean bean) {
        Intent intent = new Intent(activity, AuthMatchMakerActivity2.class);
        intent.putExtra("mStatus", mStatus);
        // Java picks the putExtra overload from the bean's declared type, so MatchMakerAuthBean
        // must implement Parcelable or Serializable for this line to compile. The string state
        // goes under "mStatus".
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static void goPersonalPage(Activity activity, String user_id) {
        Intent intent = new Intent(activity, PersonalPageActivity.class);
        // Both goPersonalPage overloads use "userid", with no underscore, for the user id String.
        // Only the second overload also adds "bean".
        intent.putExtra("userid", user_id);
        activity.startActivity(intent);
    }

    public static void goPersonalPage(Activity activity, String user_id, OnlineUserBean.DataDTO dataDTO) {
        Intent intent = new Intent(activity, PersonalPageActivity.class);
        intent.putExtra("userid", user_id);
        // The online-user entry is attached under "bean". As with other bean extras,
        // OnlineUserBean.DataDTO must be Parcelable or Serializable for this overload to compile.
        intent.putExtra("bean", dataDTO);
        activity.startActivity(intent);
    }

    public static void goOtherFoucusList(Activity context, int type, String id) {
        // The parameter is named context but is typed Activity. The int "type" and the String "id"
        // are both passed on.
        Intent intent = new Intent(context, OtherFoucusListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goReport(Activity activity, String dynamicId, String userId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        // The dynamicId argument is stored under the key "activityId", and the reported user under
        // "userId". ReportActivity reads those names.
        intent.putExtra("activityId", dynamicId);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    public static void goSearch(Activity activity, String state) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }

    //选择标签
    public static void goSelect(Activity activity, int labelNum) {
        Intent intent = new Intent(activity, SelectActivity.class);
        // The labelNum argument is stored as an int under "type".
        intent.putExtra("type", labelNum);
        activity.startActivity(intent);
    }

    public static void goReleaseActivity(Activity activity, int data, String roomId) {
        Intent intent = new Intent(activity, ReleaseActivityActivity.class);
        // The int parameter named data becomes "type", and the room id becomes "room_id".
        intent.putExtra("type", data);
        intent.putExtra("room_id", roomId);
        activity.startActivity(intent);
    }

    public static void goMoreLiveVideo(Activity activity) {
        // Opens MoreTypeLiveVideoActivity with no extras. The next method, despite the similar
        // name, opens MoreLiveVideoActivity.
        Intent intent = new Intent(activity, MoreTypeLiveVideoActivity.class);
        activity.startActivity(intent);
    }

    public static void goSearchLiveVideo(Activity activity, String search) {
        Intent intent = new Intent(activity, MoreLiveVideoActivity.class);
        // The search argument is passed as a String under "type_id" to MoreLiveVideoActivity.
        intent.putExtra("type_id", search);
        activity.startActivity(intent);
    }

    public static void goMakeFriends(Activity activity, String content) {
        Intent intent = new Intent(activity, MakeFriendsActivity.class);
        // Here "type" carries a String, the content argument, rather than an int.
        intent.putExtra("type", content);
        activity.startActivity(intent);
    }

    public static void goVote(Activity activity) {
        Intent intent = new Intent(activity, VoteActivity.class);
        activity.startActivity(intent);
    }

    public static void goOffLine(Activity activity) {
        Intent intent = new Intent(activity, OffLineActivity.class);
        activity.startActivity(intent);
    }

    public static void goTransaction(Activity activity) {
        Intent intent = new Intent(activity, TransactionActivity.class);
        activity.startActivity(intent);
    }

    public static void goVoteDetail(Activity activity, String id) {
        Intent intent = new Intent(activity, VoteDetailActivity.class);
        // The vote id is a String here. goDynamiticDetail, by contrast, sends its "id" as an int.
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void goVoteJoinList(Activity activity, String id, String status) {
        Intent intent = new Intent(activity, VoteJoinListActivity.class);
        intent.putExtra("id", id);
        // goVoteJoinList and goPersonalVoteDetail send the same pair, a String "id" and a String
        // "status", to different screens.
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    public static void goPersonalVoteDetail(Activity activity, String id, String status) {
        Intent intent = new Intent(activity, PersonalVoteDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    public static void goDynamiticDetail(Activity activity, int id, String latitude, String longitude) {
        Intent intent = new Intent(activity, DynamiticDetailActivity.class);
        // The id is an int, while latitude and longitude travel as Strings. The receiver must
        // parse them before using them as numbers.
        intent.putExtra("id", id);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        activity.startActivity(intent);
    }

    public static void goPublicDynamitic(Activity activity) {
        Intent intent = new Intent(activity, PublicDynamiticActivity.class);
        activity.startActivity(intent);
    }

    public static void goMineInfo(Activity activity) {
        Intent intent = new Intent(activity, MineInfoActivity.class);
        activity.startActivity(intent);
    }

    public static void goSign(Activity activity, String sign) {
        Intent intent = new Intent(activity, SignActivity.class);
        intent.putExtra("sign", sign);
        // The current sign text goes under "sign". The result returns with request code 100, which
        // the caller's onActivityResult must test for.
        activity.startActivityForResult(intent, 100);
    }

    public static void goModifyNickname(Activity activity, String nick) {
        Intent intent = new Intent(activity, ModifyNicknameActivity.class);
        intent.putExtra("nick", nick);
        // The current nickname goes under "nick", and the result is tied to request code 103. The
        // caller must keep 103 distinct from its other request codes, such as 100 for goSign.
        activity.startActivityForResult(intent, 103);
    }

    //跳转聊天界面
    public static void startChatActivity(ConversationInfo mSelectConversation) {
        // A Bundle is built instead of an Intent because TUICore opens the chat page by registered
        // name. That is also why no Context is passed in.
        Bundle bundle = new Bundle();
        // 2 群聊, 1 单聊
        bundle.putInt("chatType", mSelectConversation.isGroup() ? 2 : 1);
        // The conversation id and title become "chatId" and "chatName". The chatType just set is 2
        // for a group conversation and 1 otherwise.
        bundle.putString("chatId", mSelectConversation.getId());
        bundle.putString("chatName", mSelectConversation.getTitle());
        // The draft keys are added only when a draft exists. Without one,
        // Bundle.getString("draftText") on the receiving side yields null and getLong("draftTime")
        // yields 0.
        if (mSelectConversation.getDraft() != null) {
            bundle.putString("draftText", mSelectConversation.getDraft().getDraftText());
            bundle.putLong("draftTime", mSelectConversation.getDraft().getDraftTime());
        }
        // "isTopChat" is always set, for both group and single chats.
        bundle.putBoolean("isTopChat", mSelectConversation.isTop());
        // Group conversations also carry the icon path, group type and @-mention list. The list is
        // cast to Serializable for putSerializable, so its runtime object must implement
        // Serializable, or the cast throws ClassCastException.
        if (mSelectConversation.isGroup()) {
            bundle.putString("faceUrl", mSelectConversation.getIconPath());
            bundle.putString("groupType", mSelectConversation.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) mSelectConversation.getGroupAtInfoList());
        }
        // The second isGroup test chooses the registered page name: "TUIGroupChatActivity" for
        // groups and "TUIC2CChatActivity" otherwise. TUICore performs the actual launch.
        if (mSelectConversation.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }


    //跳转聊天界面
    public static void startChatActivityC2C(String user_id, String input) {
        // chatType is fixed at 1 for single chat, and user_id becomes "chatId". The input String
        // is stored under "userid" through putSerializable. No chatName, draft or isTopChat is
        // added, so those keys are absent for the chat page.
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", user_id);
        bundle.putSerializable("userid", input);
        TUICore.startActivity("TUIC2CChatActivity", bundle);

    }

    public static void goMessageSearch(Activity activity) {
        Intent intent = new Intent(activity, MessageSearchActivity.class);
        activity.startActivity(intent);
    }

    public static void goSystemMessage(Activity activity) {
        Intent intent = new Intent(activity, SystemMessageActivity.class);
        activity.startActivity(intent);
    }

    public static void goCommentMessage(Activity activity) {
        Intent intent = new Intent(activity, CommentMessageActivity.class);
        activity.startActivity(intent);
    }

    public static void goFaceAuth(Activity activity) {
        Intent intent = new Intent(activity, FaceAuthActivity.class);
        activity.startActivity(intent);
    }

    public static void goFaceAuthSubmit(Activity activity) {
        Intent intent = new Intent(activity, FaceAuthSubmitActivity.class);
        activity.startActivity(intent);
    }

    public static void goLiveList(Activity activity, int type) {
        // Opens LiveListActivity with an int "type" chosen by the caller.
        Intent intent = new Intent(activity, LiveListActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void goRealPersonAuthentication(Activity activity) {
        Intent intent = new Intent(activity, RealPersonAuthenticationActivity.class);
        activity.startActivity(intent);
    }

    public static void goFaceLivenessExp(Activity activity, String delta) {
        Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
        // The delta argument is stored under the key "startImage".
        intent.putExtra("startImage", delta);
        activity.startActivity(intent);
    }

    public static void goFaceRecognition(Activity activity, String delta, String image) {
        Intent intent = new Intent(activity, FaceRecognitionActivity.class);
        // delta goes under "startImage" and image under "endImage". These are the same key as
        // goFaceLivenessExp plus one more.
        intent.putExtra("startImage", delta);
        intent.putExtra("endImage", image);
        activity.startActivity(intent);
    }

    public static void goGiftListActivity(Activity activity, String room_log_id) {
        Intent intent = new Intent(activity, GiftListsActivity.class);
        // Passes the room log id to GiftListsActivity under "room_log_id".
        intent.putExtra("room_log_id", room_log_id);
        activity.startActivity(intent);
    }

    public static void goOnlineUserActivity(Activity activity, String room_log_id, String data) {
        Intent intent = new Intent(activity, OnlineUserActivity.class);
        // The room_log_id parameter is stored under the key "room_id", not "room_log_id", and data
        // goes under "data".
        intent.putExtra("room_id", room_log_id);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    public static void goGuidePage(Activity activity) {
        Intent intent = new Intent(activity, GuidePageActivity.class);
        activity.startActivity(intent);
    }

    public static void goAboutUs(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    public static void goLiveEndsActivity(Activity activity, String anchor, String room_logo) {
        Intent intent = new Intent(activity, LiveEndsActivity.class);
        // The anchor argument goes under "message" and room_logo under "room_logo_id". Both are
        // Strings.
        intent.putExtra("message", anchor);
        intent.putExtra("room_logo_id", room_logo);
        activity.startActivity(intent);
    }

    public static void goLiveRecordActivity(Activity activity) {
        Intent intent = new Intent(activity, LiveRecordActivity.class);
        activity.startActivity(intent);
    }

    public static void goOnlineUserActivity01(Activity activity, String room_id, String content) {
        Intent intent = new Intent(activity, OnlineUserActivity01.class);
        // The content argument is stored under "isManager" as a String, not a boolean, so the
        // receiver compares text.
        intent.putExtra("room_id", room_id);
        intent.putExtra("isManager", content);
        activity.startActivity(intent);
    }

    public static void goFangKe(Activity activity) {
        // The method named goFangKe opens VisitorActivity with no extras.
        Intent intent = new Intent(activity, VisitorActivity.class);
        activity.startActivity(intent);
    }

    public static void goInterestActivity(Activity activity, String hobby, int requestCode) {
        Intent intent = new Intent(activity, InterestActivity.class);
        intent.putExtra("hobby", hobby);
        // Unlike goSign and goModifyNickname, the request code here comes from the caller. The
        // same number must be tested in that caller's onActivityResult. The current hobby String
        // goes under "hobby".
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goInterestAddActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, InterestAddActivity.class);
        // Also uses the caller's request code. No extras are sent.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goFangPianActivity(Activity activity) {
        Intent intent = new Intent(activity, FangPianActivity.class);
        activity.startActivity(intent);
    }

    public static void goXiangQiActivity(Activity activity) {
        Intent intent = new Intent(activity, XiangQiActivity.class);
        activity.startActivity(intent);
    }

    public static void goPlatfromActivity(Activity activity) {
        Intent intent = new Intent(activity, PlatfromActivity.class);
        activity.startActivity(intent);
    }

    public static void goPlatfromDetActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, PlatfromDetActivity.class);
        // Passes the id as a String under "id" to PlatfromDetActivity.
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void goReceivPrizeActivity(Activity activity) {
        Intent intent = new Intent(activity, ReceivPrizeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 主播开播（普通/金币直播），state 1 定位、2 地区、3 金币
     */
    public static void goNewLiveAnchorActivity(Activity activity, String state, String title, String value) {
        Intent intent = new Intent(activity, NewLiveAnchorActivity.class);
        // state, title and value are all Strings. The state codes listed above are therefore sent
        // as text, such as "3", and read with getStringExtra.
        intent.putExtra("state", state);
        intent.putExtra("title", title);
        intent.putExtra("value", value);
        activity.startActivity(intent);
    }

    public static void goCreateRoomActivity(Activity activity, String title, String city) {
        Intent intent = new Intent(activity, CreateRoomActivity.class);
        // The room title and city go to CreateRoomActivity under "title" and "city".
        intent.putExtra("title", title);
        intent.putExtra("city", city);
        activity.startActivity(intent);
    }

    public static void goLiveRoomRankGiftTopActivity(Activity activity, String room_log_id, String room_id, String giftNum) {
        Intent intent = new Intent(activity, LiveRoomRankGiftTopActivity.class);
        // Passes three Strings under "room_log_id", "room_id" and "giftNum". Both room identifiers
        // are kept as separate keys.
        intent.putExtra("room_log_id", room_log_id);
        intent.putExtra("room_id", room_id);
        intent.putExtra("giftNum", giftNum);
        activity.startActivity(intent);
    }

    public static void goOutRoomInviteActivity(Activity activity, String room_id) {
        Intent intent = new Intent(activity, OutRoomInviteActivity.class);
        // This screen uses the camel-case key "roomId", as LiveRoomManagerActivity and
        // LiveInviteUserListActivity do. goMatchmakerAudienceLive uses "room_id" instead.
        intent.putExtra("roomId", room_id);
        activity.startActivity(intent);
    }

    public static void goOffLineDetActivity(Context context, String id) {
        // Takes a Context rather than an Activity, and like goMain it sets no NEW_TASK flag.
        Intent intent = new Intent(context, OffLineDetActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goMatchmakerAudienceLive(Context context, String room_id, String user_id) {
        Intent intent = new Intent(context, MatchmakerAudienceActivity.class);
        // Both ids are sent as snake-case keys, "room_id" and "user_id", to
        // MatchmakerAudienceActivity. This method also accepts any Context without setting flags.
        intent.putExtra("room_id", room_id);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    public static void goLiveRoomManagerActivity(Activity activity, String roomId) {
        Intent intent = new Intent(activity, LiveRoomManagerActivity.class);
        intent.putExtra("roomId", roomId);
        activity.startActivity(intent);
    }

    public static void goLiveInviteUserList(Activity activity, String roomId,String invite_info,List<FriendAndMarryListBean.DataDTO> list) {
        Intent intent = new Intent(activity, LiveInviteUserListActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("invite_info", invite_info);
        // The list is cast to Serializable to select that putExtra overload. Its runtime object
        // must implement Serializable, or the cast throws ClassCastException, and each DataDTO
        // element must be serializable too, or writing the extra fails.
        intent.putExtra("list", (Serializable) list);
        activity.startActivity(intent);
    }

}
