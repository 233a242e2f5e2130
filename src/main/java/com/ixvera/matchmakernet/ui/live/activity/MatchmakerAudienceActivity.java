/*
 * Runs the audience side of a live matchmaking room: one host stream plus two co-host seats, left
 * as position 2 and right as position 3, each shown in a LinkTCVideoView tile. Startup loads the
 * room detail, joins the room, plays the host stream and fills the chat and online-avatar lists.
 * After that, seat changes come in two ways: room delegate callbacks, and custom group messages
 * that onEventMainThread dispatches by type string. The user can chat, send gifts with SVGA and
 * banner animations, like, follow, apply for or accept a seat, and recharge through WeChat Pay or
 * Alipay. Handlers share mBean, mPos, isOnWeath, isMute and each tile's userId/isUsed, so these
 * must stay consistent across callbacks.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.OnlineAudienceListPopuwindow;
import com.ixvera.matchmakernet.pop.PageInfoPop;
import com.ixvera.matchmakernet.pop.RankingGiftListPopu;
import com.ixvera.matchmakernet.ui.home.bean.GiftChargeBean;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.ixvera.matchmakernet.ui.home.pop.GiftChargePopup;
import com.ixvera.matchmakernet.ui.home.pop.LiveGifttPopup;
import com.ixvera.matchmakernet.ui.live.adapter.MessageAdapter;
import com.ixvera.matchmakernet.ui.live.adapter.TCAudiencOnlineAdapter;
import com.ixvera.matchmakernet.ui.live.bean.LiveUserBean;
import com.ixvera.matchmakernet.ui.live.bean.MessageBean;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.live.livegift.AnimMessage;
import com.ixvera.matchmakernet.ui.live.livegift.LPAnimationManager;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomCallback;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDef;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDelegate;
import com.ixvera.matchmakernet.ui.live.pop.AudinceMorePop;
import com.ixvera.matchmakernet.ui.live.presenter.LiveChatPresenter;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.WxPayBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.utils.PayListenerUtils;
import com.ixvera.matchmakernet.utils.PayResultListener;
import com.ixvera.matchmakernet.widget.LinkTCVideoView;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.tuichat.MessageEventbus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红娘&观众
 */

public class MatchmakerAudienceActivity extends BaseActivity implements TRTCLiveRoomDelegate, LiveChatPresenter.ICallBackLisner, ConfigPresenter.IConfig, FocusAndGuardPresenter.IOperate, MinePresenter.IMemberInfo, ChargePresenter.IType {

    /**
     * Host video surface. onAnchorEnter plays the host stream here only when the entering id is
     * the prefixed host id.
     */
    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_living_room)
    TextView tvLivingRoom;
    @BindView(R.id.tv_living_look)
    TextView tvLivingLook;
    @BindView(R.id.tv_guard_message)
    TextView tvGuardMessage;
    @BindView(R.id.tv_living_user_list)
    ImageView tvLivingUserList;
    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.tv_anchor_leave)
    TextView tvAnchorLeave;
    @BindView(R.id.rl_more_live)
    RelativeLayout rlMoreLive;
    @BindView(R.id.tv_more_live)
    TextView tvMoreLive;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.iv_living_gift)
    ImageView ivLivingGift;
    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;
    @BindView(R.id.iv_living_guard)
    ImageView ivLivingGuard;
    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.otherInfo)
    LinearLayout otherInfo;
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    @BindView(R.id.lyGift)
    LinearLayout lyGift;
    @BindView(R.id.rl_matchmaker_info)
    RelativeLayout rlMatchmakerInfo;
    @BindView(R.id.ll_bottom_style)
    LinearLayout llBottomStyle;
    @BindView(R.id.ll_bottom_setting)
    LinearLayout llBottomSetting;
    @BindView(R.id.iv_img)
    SVGAImageView mIvImg;
    @BindView(R.id.view_hight)
    View viewHight;
    @BindView(R.id.tv_blacklist)
    TextView tvBlacklist;
    @BindView(R.id.tv_leaderboard)
    TextView tvLeaderboard;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;


    // 房间 ID
    private String mRoomId;
    // 当前用户的 ID
    private String mUserId;
    /**
     * Seat position this user last applied for (onLinkUser) or was forced off (case "8"): 2 is
     * left, 3 is right, -1 means neither yet. onProcessLink reads it to find the refused tile
     * while that tile's userId is still empty.
     */
    private int mPos=-1;
    private int mSex;
    //系统消息集合
    private List<MessageBean> messageBeans=new ArrayList<>();
    /**
     * Last incoming message parsed by onReceveMessage; each received message overwrites it.
     */
    private TUIMessageBean message;
    /**
     * Chat list adapter. Every chat item is added both here and to messageBeans, so the two lists
     * grow in step.
     */
    private MessageAdapter adapter;
    private TCAudiencOnlineAdapter onlineAdapter;
    private LiveChatPresenter chatPresenter;
    /**
     * Room detail from the backend, replaced by onGetRoomDetail and onGetRoomInfo. Several click
     * handlers and onAnchorExit dereference it, so they expect the detail request to have
     * finished.
     */
    private RoomDetaiBean mBean;
    /**
     * Gift panel, built on the first gift tap from the gift list and seat users known at that
     * moment. onGetRoomInfo later pushes fresh seat lists into it.
     */
    private LiveGifttPopup gifttPopup;
    //礼物列表
    private List<SystemGiftBean> mGiftBeans=new ArrayList<>();
    /**
     * Recreated for every gift animation, both for gifts sent and gifts received.
     */
    private SVGAParser parser;
    /**
     * Holds the message most recently built by sendCustemMessage, which then sends this field.
     */
    private V2TIMMessage v2TIMMessage;
    /**
     * Set and cleared by the mute event (case "6"); senMessage refuses to send while it is true.
     */
    private boolean isMute=false;
    /**
     * Online list from the most recent fetch, with the host entry removed. getOnWheelUserInfo
     * searches it to fill a seat tile with profile data.
     */
    private OnlineUserBean onlineUserBean;
    private  MineInfoBean mineInfoBean;
    /**
     * True once this user's seat request is accepted in onProcessLink. Leaving a seat or being
     * forced off resets it. showUerInfoPop reads it when the card shows the user's own profile.
     */
    private boolean isOnWeath=false;
    @BindView(R.id.timer)
    TextView timers;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tv_prize_num)
    TextView tv_prize_num;
    @BindView(R.id.tv_foolow)
    TextView tvFoolow;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.riv_header_left)
    RoundedImageView rivHeaderLeft;
    @BindView(R.id.riv_header_right)
    RoundedImageView rivHeaderRight;
    @BindView(R.id.tv_name_left)
    TextView tvNameLeft;
    @BindView(R.id.tv_name_right)
    TextView tvNameRight;
    @BindView(R.id.tv_prize_left_num)
    TextView tvPrizeLeftNum;
    @BindView(R.id.tv_prize_right_num)
    TextView tvPrizeRightNum;
    @BindView(R.id.ll_user_info_left)
    LinearLayout llUserInfoLeft;
    @BindView(R.id.ll_user_info_right)
    LinearLayout llUserInfoRight;
    @BindView(R.id.rl_matcher)
    RelativeLayout rlMatchmaker;
    @BindView(R.id.rl_view_left)
    RelativeLayout rlViewLeft;
    @BindView(R.id.rl_view_right)
    RelativeLayout rlViewRight;
    @BindView(R.id.live_cloud_view_left)
    LinkTCVideoView liveCloudViewLeft;
    @BindView(R.id.live_cloud_view_right)
    LinkTCVideoView liveCloudViewRight;
    @BindView(R.id.ll_zan_left)
    LinearLayout llZanLeft;
    @BindView(R.id.ll_zan_right)
    LinearLayout llZanRight;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_reverse)
    TextView tvReverse;
    //在线观众集合
    private OnlineAudienceListPopuwindow listPopuwindow;

    //直播权限管理
    private TRTCLiveRoom mLiveRoom;
    // 视频美化面板
    private BeautyPanel mPanelBeautyControl;
    //计时器
    private CountDownTimer timer;

    private Dialog mDialog;
    private PowerManager powerManager;
    /**
     * Full wake lock created in onInitLive from the system PowerManager.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Loads user profiles; each answer comes back to getInfoSuccess with the tag given to
     * getUserInfo.
     */
    private MinePresenter mMinePresenter;
    /**
     * Sends likes (prizeSuccess) and follow-type operations (operateSuccess). It is created in
     * onInitLive, before any click can reach it.
     */
    private FocusAndGuardPresenter mFocusAndGuardPresenter;
    /**
     * Fetches recharge tiers for the gift panel; the result arrives in getTypeSuccess.
     */
    private ChargePresenter mTypePresenter;
    private GiftChargePopup mGiftChargePopup;
    /**
     * Reads the room id and a user id from the launching intent. onGetRoomDetail later overwrites
     * mUserId with the host id from the room detail, so it holds the host id from then on.
     */
    @Override
    protected void getIntentData(Intent intent) {
        mRoomId=intent.getStringExtra("room_id");
        mUserId=intent.getStringExtra("user_id");
    }
    /**
     * Setup order matters. onInitLive must create mLiveRoom and mFocusAndGuardPresenter before
     * onGetRoomDetail's async callback calls enterRoom. The charge and profile presenters are
     * created last; the listeners registered earlier only reach them on later clicks or callbacks.
     */
    @Override
    protected void initViewsAndEvents() {
        // The status bar is transparent (see getStatusBarColor), so this spacer is sized to the
        // status bar height to push the content below it.
        viewHight.getLayoutParams().height= StatusBarUtil.getStatusBarHeight(mActivity);
        LPAnimationManager.init(this);
        LPAnimationManager.addGiftContainer(llGiftContainer);
        initRecycleview();
        onInitLive();
        onGetRoomDetail();
        onClickListener();
        mTypePresenter = new ChargePresenter(mActivity, this);
        mMinePresenter = new MinePresenter(mActivity, this);
    }



    /**
     * Sets up a vertical chat list and a horizontal strip of online avatars, seeds the chat with
     * one notice item, then starts loading the gift catalogue.
     */
    private  void initRecycleview(){
        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MessageAdapter();
        rlvChatList.setAdapter(adapter);
        rlList.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false));
        onlineAdapter=new TCAudiencOnlineAdapter();
        rlList.setAdapter(onlineAdapter);
        rlList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar except the first is pulled 30 px left so the avatars overlap.
                // Position 0 keeps its normal offset.
                int pos = parent.getChildLayoutPosition(view);
                if (pos != 0) {
                    outRect.left=-30;
                }
            }
        });

        // itemType tells the adapter what kind of chat row to draw. This file uses 5 for this
        // seeded notice, 1 for text, 2 for custom and gift messages, 3 for joins and 4 for leaves.
        MessageBean bean=new MessageBean();
        bean.setNickname("官方提醒");
        bean.itemType=5;
        messageBeans.add(bean);
        adapter.addNewData(messageBeans);
        rlvChatList.scrollToPosition(adapter.getData().size()-1);
        onGetGift();
    }

    /**
     * 获取礼物列表
     */
    private void onGetGift() {
        // Fetches the gift catalogue for the logged-in user. The list is cleared and refilled in
        // place, so mGiftBeans stays the same object that gets handed to LiveGifttPopup. A failure
        // only shows the server message.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621f3a2a4f3dd"))
                .addParam("user_id",userInfo.id)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String json) {
                        List<SystemGiftBean> giftBeans = JSONUtils.jsonString2Beans(data, SystemGiftBean.class);
                        mGiftBeans.clear();
                        mGiftBeans.addAll(giftBeans);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Wires every control on the screen. The two tile listeners have the same shape except for
     * their position: the left tile uses 2 and the right tile uses 3, for both leaving a seat and
     * applying for one.
     */
    private void onClickListener() {
        //关闭连麦
        liveCloudViewLeft.setOnRoomViewListener(new LinkTCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {
                // Kick on the left tile leaves seat 2 through the backend; the tile is cleared
                // only after the server succeeds.
                audiencExistRoom(2);
            }

            @Override
            public void onApplyUser(String userId) {
                // Applying from an empty tile shows its loading state, then requests that tile's
                // position with a time of 0.
                showTwoDialog("", "您确认向主播发起连麦申请吗?", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        liveCloudViewLeft.startLoading();
                        onLinkUser(2,0);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            }

            @Override
            public void muteLocalAudio(String userId, boolean isMutu) {
                // Muting acts on the local microphone, whichever tile raised it.
                mLiveRoom.muteLocalAudio(isMutu);
            }

            @Override
            public void openCameraPreview(String userId, boolean isOpen) {
                // Only the tile that raised the event gets the camera preview.
                setIsOpenCamera(liveCloudViewLeft,isOpen);
            }

            @Override
            public void changeCamera(String userId, boolean isChange) {
                mLiveRoom.switchCamera();
            }
        });
        // Mirror of the left tile's listener, bound to position 3.
        liveCloudViewRight.setOnRoomViewListener(new LinkTCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {
                audiencExistRoom(3);
            }

            @Override
            public void onApplyUser(String userId) {
                showTwoDialog("", "您确认向主播发起连麦申请吗?", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        liveCloudViewRight.startLoading();
                        onLinkUser(3,0);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            }

            @Override
            public void muteLocalAudio(String userId, boolean isMutu) {
                mLiveRoom.muteLocalAudio(isMutu);
            }

            @Override
            public void openCameraPreview(String userId, boolean isOpen) {
                setIsOpenCamera(liveCloudViewRight,isOpen);
            }

            @Override
            public void changeCamera(String userId, boolean isChange) {
                mLiveRoom.switchCamera();
            }
        });
        //发送消息
        tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh comment dialog is built for each tap. Committing sends the text and
                // closes the dialog.
                LiveCommentDialog commentDialog=new LiveCommentDialog(mActivity);
                new XPopup.Builder(mActivity)
                        .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                        .asCustom(commentDialog).show();
                commentDialog.setOnCommitListener(new LiveCommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText editText, View dialog) {
                        senMessage(editText.getText().toString());
                        commentDialog.dismiss();
                    }
                });

            }
        });
        //点击礼物
        ivLivingGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built only once, so the gift list and seat list it gets here come
                // from the first open. It also needs mBean to be loaded at that point.
                if (gifttPopup == null) {
                    gifttPopup = new LiveGifttPopup(mActivity, mGiftBeans,mBean.getUser_list(),mBean.getHead_img());
                }

                gifttPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // The button listener is set again on every open; it replaces the earlier one
                // instead of adding another.
                gifttPopup.setOnButtonClickListener(new LiveGifttPopup.OnButtonClickListener() {
                    @Override
                    public void OnClickSelectGiftInfo(SystemGiftBean bean, int num) {
                        // The popup's second value goes to sendGift as the recipient id, and
                        // sendGift treats 0 as the host.
                        sendGift(bean, num);
                        gifttPopup.dismiss();
                    }

                    @Override
                    public void OnClickCharge() {
                        // Asks for the recharge tiers; getTypeSuccess then opens the recharge
                        // popup on top of the gift panel.
                        mTypePresenter.getType("0");

                    }
                });
            }
        });

        // Title tap shows the host's profile card. Tag 0 takes the final else branch of
        // getInfoSuccess, which calls showUerInfoPop.
        rlTitle.setOnClickListener(view -> {
            if (CommonUtil.isFastClick()) return;
            getUserInfo(mUserId,0);
        });
        //关注
        tvFoolow.setOnClickListener(view ->  setFollow(mBean.getUser_id(),mBean.getIs_follow() == 0 ? 1 : 0));
        //查看所在的在线列表
        llOnlineNum.setOnClickListener(view -> Goto.goOnlineUserActivity01(mActivity,mRoomId,"0"));
        // Tapping any avatar opens the full online-user screen rather than that user's profile.
        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Goto.goOnlineUserActivity01(mActivity,mRoomId,"0");
            }
        });
        //点击左侧用户
        llUserInfoLeft.setOnClickListener(view -> {
            if (CommonUtil.isFastClick()) return;
            getUserInfo(liveCloudViewLeft.userId,3);
        });
        //点击右侧
        llUserInfoRight.setOnClickListener(view -> {
            if (CommonUtil.isFastClick()) return;
            getUserInfo(liveCloudViewRight.userId,4);
        });

        // Likes the user seated in the left tile. The host like below sends an empty user id
        // instead.
        llZanLeft.setOnClickListener(view -> {
            if (CommonUtil.isFastClick()) return;
            mFocusAndGuardPresenter.roomPrize(mRoomId,liveCloudViewLeft.userId);
        });
        llZanRight.setOnClickListener(view -> {
            if (CommonUtil.isFastClick()) return;
            mFocusAndGuardPresenter.roomPrize(mRoomId,liveCloudViewRight.userId);
        });
        //申请讲话
        ivLivingGuard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses when this user already holds either tile, or when both tiles already
                // have a user id.
                if ((!StringUtils.isEmpty(liveCloudViewLeft.userId)&&liveCloudViewLeft.userId.equals(userInfo.id))||
                        (!StringUtils.isEmpty(liveCloudViewRight.userId)&&liveCloudViewRight.userId.equals(userInfo.id))){
                    toast("正在进行连麦...");
                    return;
                }

                if (!StringUtils.isEmpty(liveCloudViewLeft.userId)&&!StringUtils.isEmpty(liveCloudViewRight.userId)){
                    toast("当前麦位已满");
                    return;
                }
                showTwoDialog("", "您确认向主播发起连麦申请吗?", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // Takes the first unused tile, left before right. For example, with the
                        // left tile free, the left tile is marked used, starts loading and
                        // requests position 2. A refusal is undone later in onProcessLink.
                        if (!liveCloudViewLeft.isUsed){
                            liveCloudViewLeft.setState(true);
                            liveCloudViewLeft.startLoading();
                            onLinkUser(2,0);
                        }else if (!liveCloudViewRight.isUsed){
                            liveCloudViewRight.setState(true);
                            liveCloudViewRight.startLoading();
                            onLinkUser(3,0);
                        }
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
            }
        });
        //更多
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The More menu only offers reporting the host, since mUserId holds the host id
                // once the room detail has loaded.
                AudinceMorePop pop=new AudinceMorePop(mActivity, new AudinceMorePop.OnMatchDoListenner() {
                    @Override
                    public void report() {
                        Goto.goReport(mActivity,"",mUserId + "");
                    }
                });
                new XPopup.Builder(mActivity)
                        .asCustom(pop)
                        .show();
            }
        });

        ivLivingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving needs confirmation; onLeaveRoom tells the backend first and finishes
                // only if that succeeds.
                new XPopup.Builder(mActivity).asConfirm("提醒", "您确定离开直播间吗？","取消","确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onLeaveRoom();
                    }
                }, null,true)
                        .show();
            }
        });

        // Allows one like per user. The local flag and icon change as soon as the request is sent,
        // without waiting for its result; prizeSuccess later refreshes the counts.
        iv_zan.setOnClickListener(view -> {
            if (mBean.getIs_give()!=1){
                mFocusAndGuardPresenter.roomPrize(mRoomId,"");
                mBean.setIs_give(1);
                iv_zan.setBackgroundResource(R.mipmap.img_zan_yes);
            }else {
                toast("每个用户只能点赞一次~");
            }
        });

        findViewById(R.id.tv_leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift leaderboard is keyed by the room's log id, not by the room id.
                RankingGiftListPopu popu=new RankingGiftListPopu(mActivity,mBean.getRoom_log_id()+"");
                new XPopup.Builder(mActivity)
                        .asCustom(popu)
                        .show();
            }
        });

        findViewById(R.id.tv_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BlacklistPopuwindow(mActivity).showPopupWindow();
            }
        });

        //翻转摄影头
        findViewById(R.id.tv_reverse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between the front and back camera of the local preview.
                mLiveRoom.switchCamera();
            }
        });

    }





    /**
     * Builds the profile card for any user. Its leave action maps the opening tag to a seat: tag 3
     * (left card) leaves position 2, and any other tag leaves position 3.
     */
    private void showUerInfoPop(MineInfoBean bean, int status) {
        PageInfoPop pop=new PageInfoPop(mActivity, mRoomId, bean, null, "0", mApplication, new PageInfoPop.OnLiveMoreListenner() {
            @Override
            public void homePage() {
                Goto.goPersonalPage(mActivity,bean.getId()+"");
            }

            @Override
            public void star() {
                setFollow(bean.getId(),bean.getIs_follow()==0?1:0);
            }

            @Override
            public void report() {
                Goto.goReport(mActivity,"",bean.getId()+"");
            }

            @Override
            public void xiamai(OnlineUserBean.DataDTO bean) {
                audiencExistRoom(status == 3 ? 2 : 3);
            }
        });
        // The seat status is set on the card only when it shows the logged-in user's own profile:
        // "1" while seated, "0" otherwise.
        if (AccountManger.getInstance(mActivity).getUserInfo().id.equals(bean.getId()+"")){
            pop.setMike_status(isOnWeath? "1" :"0");
        }
        new XPopup.Builder(mActivity)
                .asCustom(pop)
                .show();
    }


    /**
     * Opening starts the preview in the tile's player view, then publishes under the prefixed own
     * id; the tile stops loading only when both steps return 0. A failed preview does nothing
     * further. Closing only calls stopCameraPreview.
     */
    private void setIsOpenCamera(LinkTCVideoView view,boolean isOpen) {
        if (isOpen) {
            mLiveRoom.startCameraPreview(true, view.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        mLiveRoom.startPublish("meirenwang"+userInfo.id, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    view.stopLoading(true);
                                } else {
                                    toast(msg);
                                }

                            }
                        });
                    }
                }
            });
        } else {
            mLiveRoom.stopCameraPreview();
        }
    }

    /**
     * Turns each tier into a popup row: id, amount as the name, first-time bonus and extra amount,
     * all as strings. The selected payType is mapped to an order type: 0 becomes 2 (Alipay),
     * anything else becomes 1 (WeChat).
     */
    @Override
    public void getTypeSuccess(List<ChargeItemBean> bean) {
        List<GiftChargeBean> list = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            GiftChargeBean list1 = new GiftChargeBean();
            list1.setSelect(false);
            list1.setId(bean.get(i).getId() + "");
            list1.setName(bean.get(i).getMoney() + "");
            list1.setFirstMoney(bean.get(i).getSend_money() + "");
            list1.setAdd(bean.get(i).getAdd_money() + "");
            list.add(list1);
        }
        mGiftChargePopup = new GiftChargePopup(this, list, new GiftChargePopup.OnSelectValueListener() {
            @Override
            public void onSelect(int position, int payType) {
                // 1：微信 2：支付宝
                onCreatOrder(payType==0? 2:1,bean,position,payType,1);
            }
        });
        // Caps the popup width at 1200 and shows the balance read from the gift panel, which is
        // always open when this popup is requested.
        mGiftChargePopup.setMaxWidth(1200);
        mGiftChargePopup.setBalance(gifttPopup.getCurrentMoney()+"");
        mGiftChargePopup.setPopupGravity(Gravity.CENTER_HORIZONTAL);
        mGiftChargePopup.showPopupWindow();
    }

    /**
     * 关注/取消关注
     */
    private void setFollow(int other_id,int state){
        // Sends a follow (state 1) or unfollow (state 0) for other_id. The host button changes
        // only when other_id is the host: unfollow restores the "+关注" label, follow hides the
        // button. Failures are silent.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7e38b5e7e31"))
                .addParam("other_id",other_id)
                .addParam("state",state)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                toast("操作成功");
                if (mBean.getUser_id() == other_id){
                    if (state == 0){
                        tvFoolow.setText("+关注");
                        mBean.setIs_follow(state);
                    }else {
                        tvFoolow.setVisibility(View.GONE);
                        mBean.setIs_follow(state);
                    }
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 发送礼物
     */
    private void sendGift(SystemGiftBean giftInfoBean, int toUserId) {
        // Charges the gift on the backend first. Only after that succeeds is a custom group
        // message of type 4 broadcast. Once the broadcast succeeds, the sender plays the
        // animations and adds the chat row locally, using the same steps receiveGiftMessage runs
        // for other viewers.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("622719022463c"))
                .addParam("to_user_id",toUserId == 0 ? mBean.getUser_id() : toUserId)
                .addParam("gift_id",giftInfoBean.getId() + "")
                .addParam("state",1)
                .addParam("room_id",mRoomId)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                //发消息
                try {
                    JSONObject object = new JSONObject();
                    // The info block carries name and image, the two keys receiveGiftMessage reads
                    // when another client posts this type 4 message.
                    object.put("type",4);//消息id特殊按照各自定义
                    object.put("user_id",userInfo.id);
                    object.put("name",userInfo.getUser_nickname());
                    object.put("headImg",userInfo.getHead_img());
                    JSONObject info = new JSONObject();
                    info.put("name",giftInfoBean.getName());
                    info.put("image",giftInfoBean.getImage());
                    info.put("images",giftInfoBean.getImages());
                    info.put("coin",giftInfoBean.getCoin());
                    info.put("count",giftInfoBean.getCount());
                    info.put("id",giftInfoBean.getId()+"");
                    object.put("info",info);

                    String content = object.toString();
                    //创建自定义消息
                    V2TIMManager.getInstance().sendGroupCustomMessage(content.getBytes(), mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            toast(desc);
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // A full-screen SVGA animation plays only when the gift has an image
                            // URL. The view is made visible before parsing, and extracted hides it
                            // again.
                            parser=new SVGAParser(mActivity);
                            if (!StringUtils.isEmpty(giftInfoBean.getImage())){
                                mIvImg.setVisibility(View.VISIBLE);
                                try {
                                    parser.parse(new URL(giftInfoBean.getImage()), new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                            extracted(svgaVideoEntity);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                }catch (Exception e){

                                }
                            }
                            // The side banner and chat row are added even without an image; the
                            // banner shows the sender nickname and a count of 1.
                            LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(),giftInfoBean.getImage(),1,giftInfoBean.getName()));
                            TUIMessageBean infoBean = ChatMessageParser.parseMessage(v2TIMMessage);
                            MessageBean messageBean =new MessageBean();
                            messageBean.setMessageBean(infoBean);
                            messageBean.setV2TIMMessage(v2TIMMessage);
                            messageBean.itemType=2;
                            messageBeans.add(messageBean);
                            adapter.addData(messageBean);
                            // Scrolls to the newest row; messageBeans and the adapter were
                            // appended together, so their sizes match.
                            rlvChatList.scrollToPosition(messageBeans.size()-1);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });

    }

    /**
     * 解析动画
     * @param svgaVideoEntity
     */
    private void extracted(@NonNull SVGAVideoEntity svgaVideoEntity) {
        // Wraps the parsed animation with fixed white 28 px text on the "banner" key and starts
        // it. A one-shot Timer hides and clears the view after 4000 ms, switching to the UI thread
        // for the view calls and cancelling itself so its thread ends.
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        dynamicEntity.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");

        SVGADrawable drawable=new SVGADrawable(svgaVideoEntity, dynamicEntity);
        if (mIvImg!=null){
            mIvImg.setImageDrawable(drawable);
            mIvImg.startAnimation();
            Timer timer=new Timer();
            TimerTask task=new TimerTask() {
                @Override
                public void run() {
                   timer.cancel();
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           mIvImg.setVisibility(View.GONE);
                           mIvImg.setImageDrawable(null);
                           mIvImg.stopAnimation();
                       }
                   });
                }
            };
            timer.schedule(task,4000);
        }

    }


    /**
     * Sends chat text to the group named by mRoomId, unless muted. The message is kept out of the
     * conversation's last message and unread count. A text row is added only after the send
     * succeeds; errors show the SDK description.
     */
    public void senMessage(String message) {

        //是否被禁言
        if (isMute){
            toast("您已被禁言");
            return;
        }
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        v2TIMMessage.setExcludedFromLastMessage(true);
        v2TIMMessage.setExcludedFromUnreadCount(true);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {

                    @Override
                    public void onError(int code, String desc) {
                        toast(desc);
                        Log.e("测试数据:", desc);

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        TUIMessageBean infoBean = ChatMessageParser.parseMessage(v2TIMMessage);
                        MessageBean messageBean =new MessageBean();
                        messageBean.setMessageBean(infoBean);
                        messageBean.itemType=1;
                        messageBeans.add(messageBean);
                        adapter.addData(messageBean);
                        rlvChatList.scrollToPosition(adapter.getData().size()-1);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
    }


    /**
     * 申请上麦
     */
    private void onLinkUser(int postion,int time) {
        // Stores the requested position in mPos before the request. It then posts the seat
        // application (is_free 0, state 2) and, on success, broadcasts a type 1 custom message
        // with the same position. The host's reply comes back later as event "11".
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a85f3f70c"));
        mPos=postion;
        builder.addParam("position",postion);
        builder.addParam("is_free", 0);
        builder.addParam("room_id",mRoomId).addParam("state",2).addParam("time",time)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String json) {
                        sendCustemMessage(1,postion);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                       toast(msg);
                    }
                });
    }
    /**
     * Builds a seat custom message carrying the sender id, position, nickname and sex, stores it
     * in the v2TIMMessage field and sends it to the room group. Only type 1 shows a confirmation
     * toast; send errors are only logged.
     */
    private void sendCustemMessage(int type,int i) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);// 消息id,特殊，需要按照自定义-按照各自定义
            object.put("user_id", userInfo.id);
            object.put("position", i);
            object.put("user_nickname", userInfo.getUser_nickname());
            object.put("sex", userInfo.getSex());


            String content = object.toString();

            //创建自定义消息
            v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(content.getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);
            v2TIMMessage.setExcludedFromUnreadCount(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends whatever the field holds, which is the message just built unless JSON building
        // threw.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("测试数据:", desc);

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                       if (type == 1){
                           toast("上麦申请已发送");
                           return;
                       }


                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
    }

    /**
     * Broadcasts a type 2 message saying this user left seat i. The result of the send is ignored.
     */
    private void stopLinkMus(int i) {
        try {
            JSONObject object = new JSONObject();
            object.put("type",2);
            object.put("user_id", userInfo.id);
            object.put("position", i);

            String content = object.toString();
            //创建自定义消息
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(content.getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);
            v2TIMMessage.setExcludedFromUnreadCount(true);
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null,
                    new V2TIMSendCallback<V2TIMMessage>() {

                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 响应拒绝消息(视频连麦)
     */
    private void onSendRefuseMessage(int i) {
        // Replies to a host seat invitation: 22 accepts and also carries the user's id, avatar,
        // nickname and sex, while any other code, 23 in this file, sends only the type. Unlike the
        // seat messages, it is excluded only from the last-message field.
        try {
            JSONObject object = new JSONObject();
            object.put("type",i);// 消息id,(拒绝直播连麦)

            if (i == 22){
                object.put("user_id", userInfo.id);
                object.put("header_image", userInfo.getHead_img());
                object.put("user_nickname", userInfo.getUser_nickname());
                object.put("sex", userInfo.getSex());
            }
            String content = object.toString();
            //创建自定义消息
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(content.getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null,
                    new V2TIMSendCallback<V2TIMMessage>() {

                        @Override
                        public void onError(int code, String desc) {
                            Log.e("测试数据:", desc);

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 响应点赞拒绝消息
     */
    private void onSendZanRefuseMessage() {
        // Broadcasts a bare type 24 message after a successful like. Clients handling case "24"
        // then reload the like counts.
        try {
            JSONObject object = new JSONObject();
            object.put("type",24);

            String content = object.toString();
            //创建自定义消息
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(content.getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null,
                    new V2TIMSendCallback<V2TIMMessage>() {

                        @Override
                        public void onError(int code, String desc) {
                            Log.e("测试数据:", desc);

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 初始化直播
     */
    private void onInitLive() {
        // Creates the wake lock, presenters and room engine, sets shared request headers and
        // starts a config fetch. mLiveRoom is the shared TRTCLiveRoom with this activity as its
        // delegate, and it must exist before onGetRoomDetail's callback enters the room.
        powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");

        LPAnimationManager.init(this);
        mFocusAndGuardPresenter = new FocusAndGuardPresenter(mActivity, this);
        //网络请求设置请求头
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        chatPresenter = new LiveChatPresenter(mActivity,this);
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mConfigPresenter.getConfig();
        // 创建 TRTCLiveRoom，并添加 TRTCLiveRoomDelegate 监听
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(this);
        initBeauty();

    }


    /**
     * 获取房间详情
     */
    private void onGetRoomDetail(){
        // Loads the room detail with a loading indicator. It stores the host id in mUserId, fills
        // the header, follow button and like icon, then joins the room and loads the online list.
        // Both a request failure and a room-entry failure close the screen. operateSuccess calls
        // it again.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .setLoading(true)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                mBean=JSONUtils.jsonString2Bean(data,RoomDetaiBean.class);
                if (mBean!=null){
                    mUserId=mBean.getUser_id()+"";

                    ImageLoaderUtils.display(mActivity,rivHeader,mBean.getHead_img(),R.mipmap.ic_default_header);
                    tvName.setText(mBean.getUser_nickname());
                    tvLivingLook.setText(mBean.getFollow_num()+"");
                    tvLivingRoom.setText("房间号："+mRoomId);
                    tvId.setText(mRoomId+"");
                    tv_prize_num.setText(mBean.getLike_num()+"");
                    if (mBean.getIs_follow()==0){
                        tvFoolow.setText("+关注");
                    }else {
                        tvFoolow.setText("已关注");
                    }
                    if (mBean.getIs_give()==1){
                        iv_zan.setBackgroundResource(R.mipmap.img_zan_yes);
                    }else {
                        iv_zan.setBackgroundResource(R.mipmap.img_zan);
                    }
                    // 调用 TRTCLiveRoom 的 enterRoom 方法进人直播间
                    mLiveRoom.enterRoom(Integer.parseInt(mRoomId), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0){
                                //初始化当前在线观众
                                onGetOnlineList();
                            }else {
                                toast(msg);
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast("加入房间失败");
                finish();
            }
        });
    }

    /**
     * 初始化美颜模块
     */
    private void initBeauty() {
        // Binds the beauty panel to the room engine's beauty manager. Its listeners do nothing,
        // and the callbacks that return a value return false.
        mPanelBeautyControl = new BeautyPanel(this);

        mPanelBeautyControl.setBeautyManager(mLiveRoom.getBeautyManager());

        mPanelBeautyControl.setDismissListener(new BeautyPanel.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        mPanelBeautyControl.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
            @Override
            public void onTabChange(TabInfo tabInfo, int pos) {

            }

            @Override
            public boolean onClick(TabInfo tabInfo, int tabPos, ItemInfo itemInfo, int itemPos) {
                return false;
            }

            @Override
            public boolean onLevelChanged(TabInfo tabInfo, int tabPos, ItemInfo itemInfo, int itemPos, int level) {
                return false;
            }

            @Override
            public boolean onClose() {
                return false;
            }
        });
    }


    /**
     * 直播间解散（仅主播）
     */
    @Override
    public void onRoomDestroy(String roomId) {
        // Room destroyed: posts the "LIVE_LOSE" string on EventBus for other screens, then closes.
        toast("房间已被解散");
        EventBus.getDefault().post("LIVE_LOSE");
        finish();
    }

    /**
     * 主播或连麦用户进房间
     * @param userId
     */
    @Override
    public void onAnchorEnter(String userId) {
        //判断是否是主播
        if (userId.equals("meirenwang"+mUserId)){
            // The host's stream id is the fixed ten-character prefix plus the host id. If playing
            // the host fails, it is treated as the host leaving, which closes the screen.
            mLiveRoom.startPlay(userId, liveCloudViewMain, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code != 0) {
                        onAnchorExit(userId);
                    }
                }
            });
        }else {
            // Any other publisher is a seat user. Dropping the ten-character prefix gives the user
            // id (prefix plus 57 gives 57), which is loaded with tag 1 so a tile can be filled;
            // the room detail is then refreshed for the gift panel.
            getUserInfo(userId.substring(10,userId.length()),1);
            onGetRoomInfo();
        }
    }


    /**
     * 主播或连麦用户退出房间
     * @param userId
     */
    @Override
    public void onAnchorExit(String userId) {
        // Needs mBean to be loaded. A host exit closes the screen. A seat-user exit loads that
        // user with tag 2 so their tile is cleared.
        if (userId.equals("meirenwang"+mBean.getUser_id())){
            toast("主播已离开房间");
            EventBus.getDefault().post("LIVE_LOSE");
            finish();
        }else{
            getUserInfo(userId.substring(10,userId.length()),2);
            onGetRoomInfo();
        }
    }

    /**
     * Tags decide what getInfoSuccess does: 0 is the host card, 1 a seat user entering, 2 a seat
     * user leaving, 3 and 4 cards opened from the left and right tiles.
     */
    private void getUserInfo(String uesrId,int i){
        //1:进入房间 2：退出房间
        mMinePresenter.getInfo(uesrId,i);
    }

    /**
     * Tag 1 puts the user into the first tile not in use and plays their prefixed stream there.
     * Tag 2 clears the tile whose userId matches. Every other tag opens a profile card.
     */
    @Override
    public void getInfoSuccess(MineInfoBean data, int i) {
        if (1==i){
            //左边第一条有人
            if (!liveCloudViewLeft.isUsed){
                if (liveCloudViewLeft!=null){
                    liveCloudViewLeft.userId = data.getId() + "";
                    llUserInfoLeft.setVisibility(View.VISIBLE);
                    tvNameLeft.setText(data.getUser_nickname()+" "+data.getCity());
                    ImageLoaderUtils.display(mActivity,rivHeaderLeft,data.getHead_img());
                    rlViewLeft.setVisibility(View.VISIBLE);
                    liveCloudViewLeft.setState(true);
                    mLiveRoom.startPlay("meirenwang"+data.getId(), liveCloudViewLeft.getPlayerVideo(), null);
                }
                //右边第一条有人
            }else {
                if (liveCloudViewRight!=null){
                    liveCloudViewRight.userId = data.getId() + "";

                    llUserInfoRight.setVisibility(View.VISIBLE);
                    tvNameRight.setText(data.getUser_nickname()+" "+data.getCity());
                    ImageLoaderUtils.display(mActivity,rivHeaderRight,data.getHead_img());
                    rlViewRight.setVisibility(View.VISIBLE);
                    liveCloudViewRight.setState(true);
                    mLiveRoom.startPlay("meirenwang"+data.getId(),liveCloudViewRight.getPlayerVideo(),null);
                }
            }

            resetVideoView();
        }else if (2==i){
            // Ids are compared as strings, so the numeric profile id is turned into text first.
            if ((data.getId() + "").equals(liveCloudViewLeft.userId)) {
                if (liveCloudViewLeft != null) {
                    liveCloudViewLeft.setState(false);
                    llUserInfoLeft.setVisibility(View.GONE);
                }
            } else if ((data.getId() + "").equals(liveCloudViewRight.userId)) {
                if (liveCloudViewRight != null) {
                    liveCloudViewRight.setState(false);
                    llUserInfoRight.setVisibility(View.GONE);
                }

            }
            resetVideoView();
        }else {
            showUerInfoPop(data,i);
        }
    }

    /**
     * Shows each tile only while it is used. The host info panel is hidden only when both seats
     * are taken; with one or none it stays visible.
     */
    private void resetVideoView(){
        rlViewLeft.setVisibility(liveCloudViewLeft.isUsed?View.VISIBLE:View.GONE);
        rlViewRight.setVisibility(liveCloudViewRight.isUsed?View.VISIBLE:View.GONE);
        if (liveCloudViewLeft.isUsed&&liveCloudViewRight.isUsed){
            rlMatchmaker.setVisibility(View.GONE);
        }else {
            rlMatchmaker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Quiet version of the detail load: it only replaces mBean and passes the new seat list to an
     * already built gift panel. It does not touch the header or rejoin the room, and it ignores
     * failures.
     */
    private void onGetRoomInfo(){
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                mBean=JSONUtils.jsonString2Bean(data,RoomDetaiBean.class);
                if (gifttPopup!=null){
                    gifttPopup.onSetMaiwei(mBean.getUser_list());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * A successful like is announced to the room (type 24) and this screen reloads its counts.
     */
    @Override
    public void prizeSuccess() {
        ToastUtil.show(this,"点赞成功");
        onSendZanRefuseMessage();
        onNotifyZanNumber();
    }

    /**
     * Asks the backend to free the given seat. On success it stops the preview and publishing,
     * clears the matching tile (2 left, 3 right), redoes the layout and announces the exit as a
     * type 2 message.
     */
    private void audiencExistRoom(int position) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id",userInfo.id)
                .addParam("room_id",mRoomId)
                .addParam("position",position)//麦位
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                isOnWeath=false;
                mLiveRoom.stopCameraPreview();
                mLiveRoom.stopPublish(null);
                if (position == 2){
                    liveCloudViewLeft.setState(false);
                }else if (position == 3){
                    liveCloudViewRight.setState(false);
                }

                resetVideoView();
                stopLinkMus(position);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });

    }

    /**
     * 加入群组
     * @param userInfo
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // A viewer joining adds a type 3 row with their name and reloads the online list.
        MessageBean messageBean =new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.itemType=3;
        messageBeans.add(messageBean);
        adapter.addData(messageBean);
        rlvChatList.scrollToPosition(adapter.getData().size()-1);
        onGetOnlineList();

    }

    /**
     * 退出群组
     * @param userInfo
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // A viewer leaving adds a type 4 row and reloads the online list.
        MessageBean bean=new MessageBean();
        bean.setNickname(userInfo.userName);
        bean.itemType=4;
        messageBeans.add(bean);
        adapter.addData(bean);
        rlvChatList.scrollToPosition(adapter.getData().size()-1);
        onGetOnlineList();
    }

    /**
     * These delegate callbacks are left empty; seat requests and replies come in as IM custom
     * messages handled in onEventMainThread.
     */
    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {

    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onRecvRoomTextMsg(String roomId, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String cmd, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    @Override
    public void onDebugLog(String line) {

    }



    /**
     * 获取在线观众列表
     */
    private void onGetOnlineList(){
        // Loads only the first page of online users and drops the host's entry. It shows at most
        // three avatars and sets the count to the remaining size. For example, five entries
        // including the host leave four: three avatars and a count of "4". An empty result leaves
        // the old avatars and count unchanged.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a7c2872c7"))
                .addParam("room_id", mRoomId)
                .addParam("page", 1)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                onlineUserBean=JSONUtils.jsonString2Bean(data,OnlineUserBean.class);
                if (onlineUserBean!=null){
                    for (int i=0;i<onlineUserBean.getData().size();i++){
                        if (onlineUserBean.getData().get(i).getUser_id()==mBean.getUser_id()){
                            onlineUserBean.getData().remove(i);
                        }
                    }
                    if (onlineUserBean.getData()!=null&&onlineUserBean.getData().size()>0){
                        if (onlineUserBean.getData().size()>3){
                            onlineAdapter.setList(onlineUserBean.getData().subList(0,3));
                        }else {
                            onlineAdapter.setList(onlineUserBean.getData());
                        }
                        tvOnlineNum.setText(onlineUserBean.getData().size()+"");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onAnchorRequestRoomPKTimeout(String anchorUserId) {

    }

    @Override
    public void onAudienceRequestJoinAnchorTimeout(String anchorUserId) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {

    }

    @Override
    public void onGroupMesdsageSuc(List<TUIMessageBean> messageBeans) {

    }

    @Override
    public void onGroupMesdsageError(int code, String desc) {

    }

    /**
     * Config from the last getConfig call; a null result keeps the earlier value.
     */
    private ConfigBean mConfigBean;
    private ConfigPresenter mConfigPresenter;
    @Override
    public void getConfigSuccess(ConfigBean data) {
        if (data!=null){
            mConfigBean=data;
        }
    }

    /**
     * After a follow or guard operation the full room detail is reloaded, which also repeats room
     * entry.
     */
    @Override
    public void operateSuccess(BaseResponseBean data) {
        onGetRoomDetail();
    }
    /**
     * 收到消息
     * 1.单纯的文字消息
     * 2.自定义消息
     * @param object
     */
    private void onReceveMessage(MessageEventbus object){
        // Parses a generic message and drops it if the parser returns null. Text becomes a type 1
        // row and also reloads the online list; custom elements become type 2 rows; other element
        // types are ignored.
        V2TIMMessage v2TIMMessage = object.getV2TIMMessage();
        message = ChatMessageParser.parseMessage(v2TIMMessage);
        if (message == null) {
            return;
        }

        MessageBean bean =new MessageBean();
        bean.setMessageBean(message);
        //接收消息体
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean.itemType=1;
            messageBeans.add(bean);
            adapter.addData(bean);
            // Both branches check for null before scrolling the chat list.
            if (rlvChatList!=null){
                rlvChatList.scrollToPosition(adapter.getData().size()-1);
            }
            onGetOnlineList();
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            bean.itemType=2;
            messageBeans.add(bean);
            adapter.addData(bean);
            if (rlvChatList!=null){
                rlvChatList.scrollToPosition(adapter.getData().size()-1);
            }
        }
    }



    /**
     * 送礼接收礼物
     */
    private void receiveGiftMessage(MessageEventbus object) {
        // Decodes the custom bytes with the platform default charset into the JSON written by
        // sendGift, reading info.name and info.image. It adds a chat row, a banner and, when the
        // image URL is present, the full-screen animation. A missing key throws JSONException and
        // skips every step after the read that failed.
        try {
            V2TIMMessage v2TIMMessage = object.getV2TIMMessage();
            V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
            byte[] rawdata = elem.getData();
            String content = new String(rawdata);
            JSONObject object1 = new JSONObject(content);
            String data = object1.getString("info");
            JSONObject object2 = new JSONObject(data);
            String name = object2.getString("name");
            String image = object2.getString("image");

            TUIMessageBean infoBean = ChatMessageParser.parseMessage(v2TIMMessage);
            MessageBean messageBean =new MessageBean();
            messageBean.setMessageBean(infoBean);
            messageBean.setV2TIMMessage(v2TIMMessage);
            messageBean.itemType=2;
            messageBeans.add(messageBean);
            adapter.addData(messageBean);
            rlvChatList.scrollToPosition(adapter.getData().size()-1);


            LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(),image,1,name));
        String url = object2.getString("image");
        if (url != null){
            if (mIvImg != null) {
                mIvImg.setVisibility(View.VISIBLE);
            }
            parser=new SVGAParser(mActivity);
            try {
                parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {

                        extracted(svgaVideoEntity);
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (Exception e) {
                // A malformed URL or parse start error is swallowed, so the view stays visible
                // without an animation.
                System.out.print(true);
            }
        }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 处理观众上麦逻辑
     * @param agree
     * @param id
     */
    private void onProcessLink(String agree,String id) {
        // Runs on a background thread (event "11" and startPreview), so only the view work is
        // posted to the UI thread. Agree "2" resets the refused tile; agree "1" seats the user.
        // Either way the backend is told the result first.
        OnlineUserBean.DataDTO dto=getOnWheelUserInfo(id);
        // The result is sent on the calling thread, before any UI change is posted.
        onNotifyLianmaiResult(agree);
        if ("2".equals(agree)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The refused tile is the one holding this id, or the one matching mPos that
                    // has no user yet. For example, with mPos 3 and an empty right tile, the right
                    // tile is reset.
                    if (id.equals(liveCloudViewLeft.userId)||(mPos==2&&StringUtils.isEmpty(liveCloudViewLeft.userId))){
                        liveCloudViewLeft.setState(false);
                    }else if (id.equals(liveCloudViewRight.userId)||(mPos==3&&StringUtils.isEmpty(liveCloudViewRight.userId))){
                        liveCloudViewRight.setState(false);
                    }
                    toast("房主拒绝了您的上麦申请");
                }
            });
        }else if ("1".equals(agree)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isOnWeath=true;
                    // Accepting applies the default BeautyParams values before the camera starts.
                    BeautyParams params=new BeautyParams();
                    mLiveRoom.getBeautyManager().setBeautyStyle(params.mBeautyStyle);
                    mLiveRoom.getBeautyManager().setBeautyLevel(params.mBeautyLevel);
                    mLiveRoom.getBeautyManager().setWhitenessLevel(params.mWhiteLevel);
                    mLiveRoom.getBeautyManager().setRuddyLevel(params.mRuddyLevel);
                    // The first tile with an empty userId is claimed, left first. Name and avatar
                    // come from the online list entry when found, otherwise from the logged-in
                    // user's own profile.
                    if (StringUtils.isEmpty(liveCloudViewLeft.userId)){
                        rlViewLeft.setVisibility(View.VISIBLE);
                        liveCloudViewLeft.userId = id;

                        llUserInfoLeft.setVisibility(View.VISIBLE);
                        tvNameLeft.setText(dto!=null?dto.getUser_nickname()+" "+dto.getCity():userInfo.getUser_nickname());
                        ImageLoaderUtils.display(mActivity,rivHeaderLeft,dto!=null?dto.getHead_img():userInfo.getHead_img());
                        liveCloudViewLeft.setState(true);

                        mLiveRoom.startCameraPreview(true, liveCloudViewLeft.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    // Publishes under the prefixed accepted id; the spinner stops
                                    // only when preview and publish both return 0.
                                    mLiveRoom.startPublish("meirenwang"+id, new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            if (code == 0) {
                                                liveCloudViewLeft.stopLoading(true);
                                            } else {
                                                toast(msg);
                                            }

                                        }
                                    });
                                }
                            }
                        });
                    }else if (StringUtils.isEmpty(liveCloudViewRight.userId)){
                        rlViewRight.setVisibility(View.VISIBLE);
                        liveCloudViewRight.userId = id;

                        llUserInfoRight.setVisibility(View.VISIBLE);
                        tvNameRight.setText(dto!=null?dto.getUser_nickname()+" "+dto.getCity():userInfo.getUser_nickname());
                        ImageLoaderUtils.display(mActivity,rivHeaderRight,dto!=null?dto.getHead_img():userInfo.getHead_img());
                        liveCloudViewRight.setState(true);

                        mLiveRoom.startCameraPreview(true, liveCloudViewRight.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    mLiveRoom.startPublish("meirenwang"+id, new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            if (code == 0) {
                                                liveCloudViewRight.stopLoading(true);
                                            } else {
                                                toast(msg);
                                            }

                                        }
                                    });
                                }
                            }
                        });
                    }
                    resetVideoView();
                }
            });
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_matchmaker_audience;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * Enables EventBus registration so onEventMainThread receives MessageEventbus posts.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the base onCreate.
        ButterKnife.bind(this);

    }

    /**
     * Tears down in order: leave the room, release the gift animations, stop camera and
     * publishing, clear the application's shared seat list and remove the pay listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitRoom();
        LPAnimationManager.release();
        mLiveRoom.stopCameraPreview();
        mLiveRoom.stopPublish(null);
        mApplication.mWheatpositions.clear();
        PayListenerUtils.getInstance(mActivity).removeListener(payResultListener);

    }

    private void exitRoom() {
        // 离开直播间
        mLiveRoom.exitRoom(null);

    }


    /**
     * 设置退出房间
     */
    private void onLeaveRoom(){
        // position is left out only while mPos is -1. It starts at -1 and becomes 2 or 3 after
        // applying or being removed.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c9085ea970"));
        if (mPos!=-1){
            builder.addParam("position",mPos);
        }
        // A failed leave request only shows a toast and keeps the user in the room; success
        // broadcasts "LIVE_LOSE" and closes.
        builder.addParam("room_id",mRoomId)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String  data, String json) {
                        EventBus.getDefault().post("LIVE_LOSE");
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    //通知对方连麦情况
    private void onNotifyLianmaiResult(String status){
        // Reports this user's answer to a seat exchange: "1" accepted, "2" refused. The response
        // is ignored.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("64804791c4151"));
        builder.addParam("status",status);
        builder.addParam("room_id",mRoomId).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Reloads like counts. The header shows like_num. Each seated user's count is matched by user
     * id against a tile in use, so an entry for an empty tile is skipped.
     */
    private void onNotifyZanNumber(){
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("64817c26ca12f"));
        builder.addParam("room_id",mRoomId);
        builder.build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                tv_prize_num.setText("" + JSONUtils.getNoteJson(data,"like_num"));
                List<LiveUserBean> liveUserBeans = JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(data, "mike_user_list"), LiveUserBean.class);
                if (liveUserBeans!=null&&liveUserBeans.size()>0){
                    for (int i=0;i<liveUserBeans.size();i++){
                        if (liveCloudViewLeft.isUsed&&liveCloudViewLeft.userId.equals(liveUserBeans.get(i).getUser_id()+"")){
                            tvPrizeLeftNum.setText(liveUserBeans.get(i).getLike_num()+"");
                        }
                        if (liveCloudViewRight.isUsed&&liveCloudViewRight.userId.equals(liveUserBeans.get(i).getUser_id()+"")){
                            tvPrizeRightNum.setText(liveUserBeans.get(i).getLike_num()+"");
                        }
                    }
                }



            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 根据用户ID查找在线用户
     * @param liveUserId
     * @return
     */
    public OnlineUserBean.DataDTO getOnWheelUserInfo(String liveUserId){

        // Linear search of the last online list by id compared as text. It returns the first
        // match, or null when the user is not on that page. onlineUserBean must already have been
        // loaded.
        OnlineUserBean.DataDTO mineInfoBean=null;
        for (int i=0;i<onlineUserBean.getData().size();i++){
            if (liveUserId.equals(onlineUserBean.getData().get(i).getUser_id()+"")){
                mineInfoBean=onlineUserBean.getData().get(i);
                break;
            }
        }
        return mineInfoBean;
    }

    @Subscribe
    public void onEventMainThread(MessageEventbus object) {
        if (object != null) {
            if (listPopuwindow != null) {
                listPopuwindow.onRefresh();
            }
            switch (object.getType()) {
                // A user leaving the room is handled like a seat exit (tag 2), and the online list
                // is reloaded.
                case "leave_room"://退出房间
                    getUserInfo(object.getUser_id(),2);
                    onGetOnlineList();
                    break;
                // Kick: if the kicked id is this user, the screen closes; otherwise that user's
                // tile is cleared and room data and online list are reloaded.
                case"3"://收到踢出房间信息
                    String user_id = object.getUser_id();
                    if (userInfo.id.equals(user_id+"")){
                        toast("您已被房主踢出直播间");
                        finish();
                    }else {
                        getUserInfo(user_id,2);
                        onGetRoomInfo();
                        onGetOnlineList();
                    }
                    break;
                case"11":
                    String user_idss = object.getUser_id();
                    // Host's answer to this user's own application. It waits 1500 ms on a new
                    // thread before onProcessLink acts on the "agree" field; other users' answers
                    // are ignored.
                    if (userInfo.id.equals(user_idss+"")){
                        JSONObject object1 = object.getJsonObject();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1500);
                                    onProcessLink(object1.getString("agree"), user_idss);
                                } catch (JSONException | InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                    break;
                // Host invitation to this user. Accepting checks that the user is not already in a
                // tile, then asks for permissions; declining broadcasts type 23 and reports "2" to
                // the backend.
                case "5":
                    String user_ids = object.getUser_id();
                    if (userInfo.id.equals(user_ids+"")){
                        showTwoDialog("邀请", "房主邀请您上麦", "取消", "同意", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                if (userInfo.id.equals(liveCloudViewLeft.userId)||userInfo.id.equals(liveCloudViewRight.userId)){
                                    toast("您已在麦上");
                                }else {
                                    startPreview(user_ids);
                                }
                            }

                            @Override
                            public void leftClick() {
                                onSendRefuseMessage(23);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onNotifyLianmaiResult("2");
                                        toast("已拒绝房主的上麦邀请");
                                    }
                                });

                            }
                        });
                    }
                    break;
                // Forced off a seat. For this user it stores the position, dismisses the base
                // dialog, stops camera and publishing, announces type 2 and clears its tile. For
                // anyone else it clears that user's tile.
                case "8":
                    String user_idssw = object.getUser_id();
                    JSONObject object2 = object.getJsonObject();
                    if (userInfo.id.equals(user_idssw+"")){
                        try {
                            mPos=object2.getInt("position");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        twoBtnDialog.dismiss();
                        toast("您被房主强制下麦");
                        if (mLiveRoom!=null){
                            mLiveRoom.stopCameraPreview();
                            mLiveRoom.stopPublish(null);
                        }

                        stopLinkMus(mPos);
                        if (userInfo.id.equals(liveCloudViewLeft.userId)){
                            liveCloudViewLeft.setState(false);
                        }else if (userInfo.id.equals(liveCloudViewRight.userId)){
                            liveCloudViewRight.setState(false);
                        }
                        resetVideoView();

                        isOnWeath=false;
                    }else {
                        getUserInfo(user_idssw,2);
                        onGetRoomInfo();
                    }
                    break;
                // Host closed the room: close this screen.
                case"0":
                    toast("主播已关闭直播间");
                    finish();
                    break;
                // Mute toggle for this user: time above 0 mutes and disables the send box, time 0
                // or less unmutes. For example time 60 mutes, time 0 unmutes.
                case"6"://禁言/解禁
                    if (object.getUser_id().equals(userInfo.id)){
                        JSONObject ob = object.getJsonObject();
                        try {
                            if (ob.getInt("time")>0){
                                toast("您已被禁言");
                                tvSendMessage.setText("您已被禁言");
                                tvSendMessage.setEnabled(false);
                                isMute=true;
                            }else {
                                toast("您已被解除禁言");
                                tvSendMessage.setText("说点什么…");
                                tvSendMessage.setEnabled(true);
                                isMute=false;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Type 4 is the gift message sendGift broadcasts.
                case"4":
                    receiveGiftMessage(object);
                    break;
                // Type 24 is the like broadcast from onSendZanRefuseMessage.
                case "24":
                    onNotifyZanNumber();
                    break;
                // Plain chat and other generic messages.
                case"1000":
                    onReceveMessage(object);
                    break;
            }
        }
    }

    /**
     * Asks for camera and microphone. If all are granted, after 1500 ms on a new thread it sends
     * acceptance 22 and seats the user through onProcessLink("1"). If denied, it opens settings
     * when permanently denied and after 1500 ms sends 23 and reports "2". A partial grant does
     * neither.
     */
    private void startPreview(String id) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1500);
                                        onSendRefuseMessage(22);
                                        onProcessLink("1",id);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(mActivity,permissions);
                        }

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1500);
                                    onSendRefuseMessage(23);
                                    onNotifyLianmaiResult("2");
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
    }


    /**
     * 创建商品订单接口
     */
    private void onCreatOrder(int mType, List<ChargeItemBean> list, int checkPos, int saveCheck, int bizType) {
        // Creates a recharge order for the tier at checkPos, using its id and money, with an empty
        // order_info object. The returned order_sn then goes to WeChat Pay for mType 1 or Alipay
        // for mType 2.
        JSONObject jsonObject = new JSONObject();
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d784b976769e"))
                .addParam("order_info", jsonObject)
                .addParam("order_type", "1")
                .addParam("product_id", list.get(checkPos).getId())
                .addParam("payable_money", list.get(checkPos).getMoney())
                .addParam("pay_type", mType == 1 ? "wxpay" : "alipay")
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                String sn = JSONUtils.getNoteJson(data, "order_sn");
                Log.e("数据", mType + "===");
                if (1 == mType) {
                    onPayBuyWechat(sn);
                } else if (2 == mType) {
                    onPayBuyAlipay(sn);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void onPayBuyAlipay(String orderSn) {
        // Fetches the signed Alipay order string for the order and passes it to aliPay.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7a088403825"))
                .addParam("order_sn", orderSn)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String json) {
                        aliPay(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }


    /**
     * 微信支付
     */
    private void onPayBuyWechat(String uuid) {
        // Fetches the WeChat prepay fields for the order and builds the pay request from them,
        // skipping a null body.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7868c138418"))
                .addParam("order_sn", uuid)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                if (data != null) {
                    WxPayBean wxPayBean = JSONUtils.jsonString2Bean(data, WxPayBean.class);
                    wxPay(wxPayBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param payBean
     */
    private void wxPay(WxPayBean payBean) {
        // Registers the app id from the server response, then sends a PayReq. Every field comes
        // from the server except packageValue, which the WeChat app-pay call sets to the fixed
        // "Sign=WXPay".
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp(payBean.getAppid());
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void aliPay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result is
        // handled on the UI thread: resultStatus "9000" closes the recharge popup and refreshes
        // the gift panel balance, and any other status is shown as cancelled.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                final Map<String, String> result = alipay.payV2(payInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.get("resultStatus").equals("9000")) {
                            mGiftChargePopup.dismiss();
                            gifttPopup.getMyBalance();
                            toast("支付成功！");
                        } else {
                            toast("支付取消！");
                        }

                    }
                });

            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handles WeChat Pay results: success closes the recharge popup and refreshes the balance,
     * while cancel and error are ignored. onDestroy removes it.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            mGiftChargePopup.dismiss();
            gifttPopup.getMyBalance();
            toast("支付成功");
        }

        @Override
        public void onPayCancel() {

        }

        @Override
        public void onPayError() {

        }
    };
}
