/*
 * Runs the viewer side of a live room: it shows the host stream, places guests who join the mic
 * into video slots, and lets the viewer chat, like, follow, send gifts, apply for the mic and pay.
 * getIntentData reads the room id, host id and a mode number (mState), initView turns that mode
 * into a slot layout, and initViewsAndEvents starts requests whose room-detail reply enters the
 * TRTC room and starts the host playback. After that, TRTCLiveRoomDelegate callbacks and EventBus
 * events from the chat layer drive the screen; most of them refetch room detail into
 * mRroomDetaiBean before moving views, so that field holds the most recent reply. Joining the mic
 * is a chain: a server request, a custom group message, the host's answer arriving as event "11",
 * a reposted "accept_message" string and finally joinPusher, which previews and publishes the
 * viewer's camera. Purchases go from an order request to WeChat or Alipay and back to a profile
 * refresh. Each exit path in this class ends in exitRoom.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.GuardianIsOpenPopu;
import com.ixvera.matchmakernet.pop.LiveMorePopu;
import com.ixvera.matchmakernet.pop.OnlineAudienceListPopuwindow;
import com.ixvera.matchmakernet.pop.OpenGuardPopup;
import com.ixvera.matchmakernet.pop.PaymentTipsPopu;
import com.ixvera.matchmakernet.pop.PkBulletBox;
import com.ixvera.matchmakernet.ui.home.bean.GiftChargeBean;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.ixvera.matchmakernet.ui.home.pop.AnchorInfoPopuwindow;
import com.ixvera.matchmakernet.ui.home.pop.GiftChargePopup;
import com.ixvera.matchmakernet.ui.home.pop.LiveGifttPopup;
import com.ixvera.matchmakernet.ui.live.adapter.MessageAdapter;
import com.ixvera.matchmakernet.ui.live.adapter.TCAudiencOnlineAdapter;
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
import com.ixvera.matchmakernet.ui.live.view.TCVideoView;
import com.ixvera.matchmakernet.ui.live.view.TCVideoViewMgr;
import com.ixvera.matchmakernet.ui.message.pop.VisitorBuyVipPopup;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.WxPayBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.utils.PayListenerUtils;
import com.ixvera.matchmakernet.utils.PayResultListener;
import com.ixvera.matchmakernet.widget.DrawableTextView;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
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

import in.xiandan.countdowntimer.CountDownTimerSupport;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * 观众观看
 */
public class TCAudiencActivity extends BaseActivity implements TRTCLiveRoomDelegate, LiveChatPresenter.ICallBackLisner,
        ConfigPresenter.IConfig, FocusAndGuardPresenter.IOperate, ChargePresenter.IType {
    /**
     * The BindView fields are filled by ButterKnife.bind in onCreate. Several network callbacks
     * below check them for null before touching them, while others use them directly.
     */
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;
    @BindView(R.id.ll_top_video)
    LinearLayout llTopVideo;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.rl_wheat_now)
    RelativeLayout rlWheatNow;
    @BindView(R.id.ll_matchmaker_live_room)
    LinearLayout llMatchmakerLiveRoom;
    /**
     * Host video target used only when mState is 2; onAnchorEnter plays the host stream here
     * instead of videoViewAnchor.
     */
    @BindView(R.id.tcv_vieo_matchmaker)
    TXCloudVideoView tcvVieoMatchmaker;
    @BindView(R.id.ll_small_video)
    LinearLayout llSmallVideo;
    @BindView(R.id.rl_matchmaker_info)
    RelativeLayout rlMatchmakerInfo;
    /**
     * Shown while a mic timer runs; hidden whenever mTimer is stopped, which happens on leaving
     * the mic by choice or on being kicked.
     */
    @BindView(R.id.timer)
    TextView mTimerValue;
    /**
     * Host video target for the first playback started in the enterRoom callback, and for
     * onAnchorEnter when mState is 1 or 3.
     */
    @BindView(R.id.video_view_anchor)
    TXCloudVideoView videoViewAnchor;
    @BindView(R.id.tvStarNum)
    TextView tvStarNum;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_foolow)
    TextView tvFoolow;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_living_room)
    TextView tvLivingRoom;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.tv_living_user_list)
    ImageView tvLivingUserList;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    /**
     * Horizontal strip that onGetOnlineList fills with at most the first three users of the online
     * list; tapping any entry opens the full online user screen.
     */
    @BindView(R.id.rl_list)
    RecyclerView rlLiist;
    @BindView(R.id.tv_guard_message)
    TextView tvGuardMessage;
    @BindView(R.id.tv_serve_the_wheat_now2)
    TextView tvServeTheWheatNow2;
    /**
     * Right-hand slot for mState 2. initView adds it to videoViewList after the left slot, so it
     * is index 1 in the video view manager.
     */
    @BindView(R.id.tcv_cloud_view_right)
    TCVideoView tcvCloudViewRight;
    @BindView(R.id.iv_live_on_wheat2)
    ImageView ivLiveOnWheat2;
    @BindView(R.id.tv_serve_the_wheat_now1)
    TextView tvServeTheWheatNow1;
    /**
     * Left-hand slot for mState 2 and index 0 in the manager. joinPusher also shows its kick-out
     * button in every mode.
     */
    @BindView(R.id.tcv_cloud_view_left)
    TCVideoView tcvCloudViewLeft;
    @BindView(R.id.iv_live_on_wheat1)
    ImageView ivLiveOnWheat1;
    @BindView(R.id.tv_serve_the_wheat_now)
    TextView tvServeTheWheatNow;
    /**
     * Small mic slots for mState 1, in list order Mic2, Mic3, Mic4. mState 3 uses only Mic2. The
     * relayout methods move these views between llTopVideo and llBottomView.
     */
    @BindView(R.id.video_view_link_mic_3)
    TCVideoView videoViewLinkMic3;
    @BindView(R.id.video_view_link_mic_4)
    TCVideoView videoViewLinkMic4;
    @BindView(R.id.video_view_link_mic_2)
    TCVideoView videoViewLinkMic2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_liveMore)
    ImageView iv_liveMore;
    @BindView(R.id.iv_pk_icon)
    ImageView ivPkIcon;
    @BindView(R.id.iv_on_wheat)
    ImageView ivOnWheat;
    @BindView(R.id.tv_anchor_leave)
    TextView tvAnchorLeave;
    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;
    @BindView(R.id.iv_living_guard)
    ImageView ivLivingGuard;
    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;
    @BindView(R.id.iv_living_gift)
    ImageView ivLivingGift;
    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.view_hight)
    View viewHight;
    /**
     * Container handed to LPAnimationManager in initViewsAndEvents; the banner gift animations
     * queued through addAnimalMessage are drawn inside it.
     */
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    @BindView(R.id.rl_user_left)
    RelativeLayout rl_user_left;
    @BindView(R.id.rl_user_right)
    RelativeLayout rl_user_right;
    /**
     * Created with this activity as its callback, so group history arrives in onGroupMesdsageSuc.
     */
    private LiveChatPresenter chatPresenter;
    /**
     * Chat list adapter. Every new row is appended to messageBeans first, and then the whole list
     * is handed to setList, so the adapter and the list stay in the same order.
     */
    private MessageAdapter adapter;
    /**
     * True only after enterRoom. exitRoom uses it to decide whether to leave the
     * TRTC room.
     */
    private boolean isEnterRoom = false;
    /**
     * Single backing list for the chat view. Rows are only appended, never removed, so it grows
     * for as long as the screen stays open. Row 0 is the seed row added by initRecycleview.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();
    private final static int CODE_ERROR = -1;
    private final static int CODE_TIMEOUT = -2;
    /**
     * Viewer's own profile, filled asynchronously by onGetInfo. The VIP flag, free_num and
     * user_money read from it gate the mic buttons and the payment popups.
     */
    private MineInfoBean mineInfoBean;
    //用户需要的房间详情
    private RoomDetaiBean mRroomDetaiBean;
    /**
     * Not changed in this class, so onGetOnlineList always asks for page 1 and onGroupMesdsageSuc
     * always takes its branch.
     */
    private int mPage = 1;
    //PK
    @BindView(R.id.ll_pk_yout)
    LinearLayout llPkYout;
    @BindView(R.id.progress_bar_pk)
    ProgressBar progressBarPk;
    @BindView(R.id.tv_our_side_key)
    TextView tvOurSideKey;
    @BindView(R.id.tv_our_side)
    TextView tvOurSide;
    @BindView(R.id.tv_other_side_key)
    TextView tvOtherSideKey;
    @BindView(R.id.tv_other_side)
    TextView tvOtherSide;
    @BindView(R.id.tv_hup_pk)
    TextView tvHupPk;
    @BindView(R.id.pk_video_view01)
    TXCloudVideoView pkVideoView01;
    @BindView(R.id.pk_video_view02)
    TXCloudVideoView pkVideoView02;
    //礼物
    @BindView(R.id.iv_img)
    SVGAImageView mIvImg;
    /**
     * Gift catalogue from onGetGift. The list object is cleared and refilled in place, so the same
     * instance is passed to every LiveGifttPopup.
     */
    private List<SystemGiftBean> mGiftBeans = new ArrayList<>();
    //关注
    private FocusAndGuardPresenter mFocusAndGuardPresenter;
    /**
     * Loaded once in initViewsAndEvents. The result lands in mConfigBean, which stays null until
     * getConfigSuccess runs.
     */
    private ConfigPresenter mConfigPresenter;
    private ConfigBean mConfigBean;
    /**
     * Shared by showMatchmakerPay and showPay; each call replaces it, and the click listeners
     * dismiss whichever dialog is current.
     */
    private Dialog mDialog;
    /**
     * Mirrors is_follow == 1 from the latest refresh. tv_foolow sends state 2 when it is true and
     * 1 otherwise, so before the first refresh the first click sends 1.
     */
    private boolean mIsFollow = false;
    /**
     * Starts at -1 and is only set from the position field of kick event "8". It is sent as
     * position by audiencExistRoom, in the custom mic messages, and by onLeaveRoom when it is not
     * -1.
     */
    private int mPos = -1;
    /**
     * Room id as given in the intent. It is used as the IM group id for messages and parsed with
     * Integer.parseInt for enterRoom, so it must be numeric.
     */
    private String mRoomId;
    private boolean isLeave = false;
    private TRTCLiveRoom mLiveRoom;
    /**
     * Set true by event "6" and back to false by the mute CountDownTimer's onFinish. senMessage
     * refuses to send while it is true.
     */
    private boolean isMute = false;
    /**
     * Host's user id from the intent. The fixed stream-id prefix plus this value is the host
     * stream id that enterRoom's callback plays and that onAnchorEnter compares against.
     */
    private String mUserId;
    //进入直播间方式
    private int mState;
    private BeautyPanel mPanelBeautyControl;
    ChargePresenter mTypePresenter;
    /**
     * Payment channel for onCreatOrder: 1 sends "wxpay" and any other value sends "alipay". The
     * popups set 2 for position 0 and 1 for position 1, and other positions keep the previous
     * value.
     */
    private int mType = -1;
    //是否喜欢过本次直播
    private boolean mIsLike = false;
    /**
     * Starts from the intent's size, is recomputed from user_list size by the refresh methods, and
     * is stepped by events "2" and "3". onRefreshRoomDetail and onUnderWheatRefresh use it to swap
     * rlWheatNow and llBottomView.
     */
    private int mSize;
    //是否上麦了，true为上麦，false为下线
    private boolean mIsonWheat = false;
    /**
     * Viewer's own slot taken in joinPusher; the camera preview renders into its player view.
     */
    private TCVideoView tcVideoView;
    /**
     * Built in initView for mState 1, 2 or 3. It hands out slots keyed by stream id and recycles
     * them when the viewer or a guest leaves.
     */
    private TCVideoViewMgr mVideoViewMgr;
    /**
     * Slot list for mState 1 and 2. For mState 3 it is cleared and the manager gets a separate
     * one-slot list, so the loops over this list find nothing in that mode.
     */
    private List<TCVideoView> videoViewList = new ArrayList<>();
    /**
     * Replaced by a new SVGAParser for each gift, both sent and received.
     */
    private SVGAParser parser;
    //房间观众列表
    private TCAudiencOnlineAdapter onlineAdapter;
    /**
     * The full wake lock is acquired in onResume and released in onPause, which keeps the screen
     * on only while this screen is in the foreground.
     */
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    /**
     * Mute countdown from event "6". A new event cancels the old countdown before starting
     * another.
     */
    private CountDownTimer timer;
    /**
     * Host's answer ("1" or "2") to a mic request. It is written on the background thread started
     * for event "11" just before "accept_message" is posted, and read in the string event handler.
     */
    private String mAgree = "";
    /**
     * Last incoming chat message parsed by onReceveMessage.
     */
    private TUIMessageBean message;
    /**
     * Mic timer. Every use is null-checked: it is paused in onPause, resumed in onResume, and
     * paused and stopped when leaving the mic or the room.
     */
    private CountDownTimerSupport mTimer;
    /**
     * Holds the time passed to the latest onApplyForwheat so it can be handed to joinPusher when
     * the host accepts.
     */
    private int currentTimes;
    private int mSex;
    /**
     * Appended to on each onGetOnlineList reply and not cleared here. onlineAdapter shows this
     * list.
     */
    private List<OnlineUserBean.DataDTO> userBeans = new ArrayList<>();
    /**
     * Refreshed on every MessageEventbus event whenever it is set.
     */
    private OnlineAudienceListPopuwindow listPopuwindow;
    /**
     * Kept so onRoomDetail can push a fresh room bean into the open host card after a follow
     * change.
     */
    private AnchorInfoPopuwindow infoPopuwindow;

    /**
     * Registered in the enterRoom callback and removed in exitRoom's callback. A successful
     * payment refetches the profile so the VIP flag and balance are current; cancel and error do
     * nothing.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            onGetInfo();
            ToastUtil.show(TCAudiencActivity.this, "支付成功");
        }

        @Override
        public void onPayCancel() {

        }

        @Override
        public void onPayError() {

        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tcaudience;
    }

    /**
     * Returns true, which marks this screen for EventBus with the base class. Both
     * onEventMainThread handlers below depend on receiving posts.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields to this activity's views. Until this runs, every bound field
        // is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Intent intent) {
        // room_id and user_id are read as strings; a missing extra leaves null. mRoomId later goes
        // through Integer.parseInt, so a null or non-numeric room id throws there.
        mRoomId = intent.getStringExtra("room_id");
        mUserId = intent.getStringExtra("user_id");
        // Callers put these as numeric strings or as ints, so both forms are read. A missing extra
        // or a non-number throws NumberFormatException while the screen starts.
        mState = Integer.valueOf(String.valueOf(intent.getExtras().get("state")));
        mSize = Integer.valueOf(String.valueOf(intent.getExtras().get("size")));
    }

    /**
     * 全屏显示
     */
    @Override
    public void hideStatusBar() {
        // Full-screen flag, so the video fills the window behind the status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // The wake lock is created here but only taken in onResume. Order matters in this method:
        // request headers must be set before the first request, and initView must come before
        // onGetRoomDetail because its reply uses mLiveRoom and mVideoViewMgr.
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        // The animation manager is initialised before the gift container is attached to it; gift
        // banners from sendGift and onEntMessage rely on both steps.
        LPAnimationManager.init(this);
        mFocusAndGuardPresenter = new FocusAndGuardPresenter(mActivity, this);

        // Installs the account headers on the shared network settings, so every ProRequest below
        // carries them.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));

        //礼物动画
        LPAnimationManager.addGiftContainer(llGiftContainer);
        //弹幕消息
        chatPresenter = new LiveChatPresenter(mActivity, this);
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mTypePresenter = new ChargePresenter(mActivity, this);
        // The config reply is only used for the mic price text in the payment dialogs, which fall
        // back to a fixed price while it is missing.
        mConfigPresenter.getConfig();
        parser = new SVGAParser(mActivity);
        parser.init(mActivity);
        // initView sets up the TRTC room, its delegate and the slot manager. initRecycleview
        // creates the adapter that every message callback appends to, so it must exist before the
        // first chat event arrives.
        initView();
        initRecycleview();
        //请求直播间数据
        onGetRoomDetail();
        //我的详情数据
        onGetInfo();
        // Sets up the viewer strip and requests the first page of online users.
        onGetOnlineList();
    }

    /**
     * Click dispatcher for the room controls. The report, gift, host-card and mic branches read
     * mRroomDetaiBean or mineInfoBean, which are filled by the asynchronous requests started in
     * initViewsAndEvents.
     */
    @OnClick({R.id.iv_liveMore, R.id.iv_living_back, R.id.iv_living_gift, R.id.iv_living_guard, R.id.iv_living_like, R.id.iv_living_report, R.id.iv_on_wheat, R.id.iv_video, R.id.iv_zan, R.id.ll_online_num, R.id.riv_header, R.id.tv_foolow, R.id.tv_living_user_list, R.id.tv_name, R.id.tv_send_message, R.id.tv_serve_the_wheat_now, R.id.tv_serve_the_wheat_now1, R.id.tv_serve_the_wheat_now2})
    public void onClick(View view) {
        // Passed to both dismiss flags of the comment dialog, so back press and an outside tap
        // close it.
        Boolean is = true;
        switch (view.getId()) {
            case R.id.iv_liveMore:
                // The more-menu report uses mUserId from the intent, while iv_living_report uses
                // the user id from the room detail reply.
                AudinceMorePop pop = new AudinceMorePop(TCAudiencActivity.this, new AudinceMorePop.OnMatchDoListenner() {
                    @Override
                    public void report() {
                        Goto.goReport(TCAudiencActivity.this, "", "" + mUserId);
                    }
                });
                new XPopup.Builder(mActivity).asCustom(pop).show();
                break;
            //举报
            case R.id.iv_living_report:
                Goto.goReport(mActivity, "", "" + mRroomDetaiBean.getUser_id());
                break;
            //返回
            case R.id.iv_living_back:
                // Back arrow asks for confirmation first; only confirm starts onLeaveRoom, and
                // cancel leaves the room untouched.
                new XPopup.Builder(mActivity).asConfirm("提醒", "您确定离开直播间吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onLeaveRoom();
                    }
                }, null, true).show();
                break;
            case R.id.iv_on_wheat:
                // The menu is opened with flag 1. Its reverse action switches the camera through
                // the TRTC room, while leaderboard does nothing.
                LiveMorePopu popu = new LiveMorePopu(mActivity, 1);
                new XPopup.Builder(mActivity).asCustom(popu).show();
                popu.setOnLiveMoreListenner(new LiveMorePopu.OnLiveMoreListenner() {
                    @Override
                    public void onPK() {
                        PkBulletBox pkBulletBox = new PkBulletBox(mActivity);
                        pkBulletBox.showPopupWindow();
                    }

                    @Override
                    public void onBlacklist() {
                        new BlacklistPopuwindow(mActivity).showPopupWindow();
                    }

                    @Override
                    public void onReverse() {
                        mLiveRoom.switchCamera();
                    }

                    @Override
                    public void onLeaderboard() {

                    }
                });
                break;
            //礼物
            case R.id.iv_living_gift:
                // The gift popup gets the gift catalogue, the on-mic user list and the host's head
                // image. Its selection callback passes a count that sendGiftMessage receives as
                // toUserId: 0 targets the host's user_id, and any other value is sent as
                // to_user_id unchanged.
                LiveGifttPopup gifttPopup = new LiveGifttPopup(mActivity, mGiftBeans, mRroomDetaiBean.getUser_list(), mRroomDetaiBean.getHead_img());
                gifttPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                gifttPopup.setOnButtonClickListener(new LiveGifttPopup.OnButtonClickListener() {
                    @Override
                    public void OnClickSelectGiftInfo(SystemGiftBean mGiftInfoBean, int count) {
                        sendGiftMessage(mGiftInfoBean, count);
                        gifttPopup.dismiss();
                    }

                    @Override
                    public void OnClickCharge() {
                        gifttPopup.dismiss();
                        // The charge option list arrives in getTypeSuccess, which opens the top-up
                        // popup.
                        mTypePresenter.getType("0");
                    }
                });
                break;
            //喜欢
            case R.id.iv_living_like:
                // Does nothing until room detail has loaded. mIsLike true sends type 2 and false
                // sends 1; onRoomLike's success refresh then updates mIsLike and the icon.
                if (mRroomDetaiBean != null) {
                    if (mIsLike) {
                        onRoomLike(2);
                    } else {
                        onRoomLike(1);
                    }
                }
                break;
            case R.id.ll_online_num:
            case R.id.tv_living_user_list:
                Goto.goOnlineUserActivity01(TCAudiencActivity.this, mRoomId, "0");
                break;
            // The host card toggles follow from the card's own is_follow: 1 sends "2" and anything
            // else sends "1". operateSuccess then refetches and pushes the new bean back into the
            // card.
            case R.id.riv_header:
            case R.id.tv_name:
                infoPopuwindow = new AnchorInfoPopuwindow(mActivity, mRroomDetaiBean);
                infoPopuwindow.showPopupWindow();
                infoPopuwindow.setOnItemPkOrFollowClikeListnner(new AnchorInfoPopuwindow.OnItemPkOrFollowClikeListnner() {
                    @Override
                    public void onFollow() {
                        if (1 == mRroomDetaiBean.getIs_follow()) {
                            mFocusAndGuardPresenter.operate(mRroomDetaiBean.getUser_id() + "", "2");
                        } else {
                            mFocusAndGuardPresenter.operate(mRroomDetaiBean.getUser_id() + "", "1");
                        }
                    }

                    @Override
                    public void onIniLianmai() {

                    }
                });
                break;
            //播主关注
            case R.id.tv_foolow:
                // Uses mIsFollow, which only the refresh methods update, rather than the is_follow
                // value the host card reads.
                if (mRroomDetaiBean != null) {
                    if (mIsFollow) {
                        setFollow(mRroomDetaiBean.getUser_id(), 2);
                    } else {
                        setFollow(mRroomDetaiBean.getUser_id(), 1);
                    }
                }
                break;
            //点赞
            case R.id.iv_zan:
                // Like for the room through the presenter; prizeSuccess handles the reply.
                mFocusAndGuardPresenter.roomPrize(mRoomId, "");
                break;
            //上麦
            case R.id.tv_serve_the_wheat_now2:
                // Side apply buttons. VIP 1 applies at once with time 0; anyone else gets the
                // matchmaker pay dialog, which only sex 1 viewers see as a dialog.
                if (1 == mineInfoBean.getVip()) {
                    onApplyForwheat(0);
                } else {
                    showMatchmakerPay();
                }
                break;
            //上麦
            case R.id.tv_serve_the_wheat_now1:
                if (1 == mineInfoBean.getVip()) {
                    onApplyForwheat(0);
                } else {
                    showMatchmakerPay();
                }

                break;
            //上麦申请
            case R.id.tv_serve_the_wheat_now:
                // Main apply button, whose behaviour depends on mState. mState 1: a VIP applies
                // directly, or through the guard popup when has_gurad is 1; a non-VIP with
                // free_num 0 gets showPay, while free_num 3 goes to toPay(0), which applies
                // directly. mState 3 asks for paid minutes first. mState 2 does nothing here.
                if (1 == mState) {
                    if (1 == mineInfoBean.getVip()) {
                        //需要判断该直播间是否开启守护模式，1为开启
                        if (1 == mRroomDetaiBean.getHas_gurad()) {
                            if (mRroomDetaiBean == null) {
                                return;
                            } else {
                                // Guard popup: onWheat applies with time 0, and onRenewal starts a
                                // guard purchase with charge group "4".
                                GuardianIsOpenPopu openPopu = new GuardianIsOpenPopu(mActivity, mRoomId);
                                new XPopup.Builder(mActivity).asCustom(openPopu).show();
                                openPopu.setOnWheatLisner(new GuardianIsOpenPopu.OnItemClistOnWheatLisner() {
                                    @Override
                                    public void onWheat() {
                                        openPopu.dismiss();
                                        onApplyForwheat(0);
                                    }

                                    @Override
                                    public void onRenewal() {
                                        openPopu.dismiss();
                                        openGurad("4");
                                    }
                                });
                            }
                        } else {
                            onApplyForwheat(0);
                        }

                    } else {
                        if (mineInfoBean.getFree_num() == 0) {
                            showPay();
                        } else {
                            toPay(0);
                        }
                    }
                } else if (3 == mState) {
                    // Shows the viewer's balance against the room price. The count confirmed in
                    // the popup becomes the time sent with the mic request.
                    PaymentTipsPopu popu1 = new PaymentTipsPopu(mActivity, mineInfoBean.getUser_money(), mRroomDetaiBean.getPrice());
                    new XPopup.Builder(mActivity).asCustom(popu1).show();
                    popu1.setOnItemConfrimPayLisner(new PaymentTipsPopu.OnItemConfrimPayLisner() {
                        @Override
                        public void onConfirm(int count) {
                            toPay(count);
                        }
                    });
                }

                break;
            //发送文本消息
            case R.id.tv_send_message:
                // Only VIP 1 can send text. Others get a toast after the dialog closes, and the
                // typed text is dropped.
                LiveCommentDialog dialog = new LiveCommentDialog(mActivity);
                new XPopup.Builder(mActivity)
                        .dismissOnBackPressed(is)
                        .dismissOnTouchOutside(is)
                        .asCustom(dialog)
                        .show();

                dialog.setOnCommitListener(new LiveCommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText editText, View view) {
                        dialog.dismiss();
                        if (1 == mineInfoBean.getVip()) {
                            senMessage(editText.getText().toString());
                        } else {
                            ToastUtil.show(TCAudiencActivity.this, "您还不是VIP无法发送消息");
                        }

                    }
                });
                break;

            //申请上麦
            case R.id.iv_video:
                // Confirm dialog first; only the right button applies for the mic, with time 0.
                showTwoDialog("", "您确认向主播发起连麦申请吗?", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        onApplyForwheat(0);
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
        }
    }

    /**
     * 获取直播间观看列表
     */
    private void onGetOnlineList() {
        // Orientation 0 is the horizontal layout. The adapter and click listener are set before
        // the request, so the strip exists even if the request fails.
        rlLiist.setLayoutManager(new LinearLayoutManager(mActivity, 0, false));
        onlineAdapter = new TCAudiencOnlineAdapter();
        rlLiist.setAdapter(onlineAdapter);
        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Goto.goOnlineUserActivity01(TCAudiencActivity.this, mRoomId, "0");
            }
        });
        // Requests one page of online users for this room and shows the total plus at most three
        // entries. For example, 5 users on the page add 3 entries, and 2 users add 2.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a7c2872c7"))
                .addParam("room_id", mRoomId)
                .addParam("page", mPage)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                OnlineUserBean bean = JSONUtils.jsonString2Bean(s, OnlineUserBean.class);
                if (bean != null) {
                    // onGetRoomDetail also writes this label, with the user_list size, so
                    // whichever reply arrives last decides what is shown.
                    tvOnlineNum.setText(bean.getTotal() + "");
                    for (int i = 0; i < 3; i++) {
                        if (i < bean.getData().size()) {
                            OnlineUserBean.DataDTO userBean = bean.getData().get(i);
                            userBeans.add(userBean);
                        }
                    }
                    onlineAdapter.setList(userBeans);
                }
            }

            @Override
            public void onFail(int i, String s) {
                toast(s);
            }
        });
    }


    //主播的美颜效果
    private void initBeauty() {
        // The panel only gets the TRTC beauty manager. Its dismiss and beauty listeners do nothing
        // and return false.
        mPanelBeautyControl = new BeautyPanel(this);
        mPanelBeautyControl.setBeautyManager(mLiveRoom.getBeautyManager());
        mPanelBeautyControl.setDismissListener(new BeautyPanel.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        mPanelBeautyControl.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
            @Override
            public boolean onClick(TabInfo tabInfo, int index, ItemInfo item, int position) {
                return false;
            }

            @Override
            public void onTabChange(TabInfo tabInfo, int position) {

            }

            @Override
            public boolean onLevelChanged(TabInfo tabInfo, int position, ItemInfo item, int filterProgress, int makeUpProgress) {
                return false;
            }

            @Override
            public boolean onClose() {
                return false;
            }
        });
    }

    private void initView() {
        // Shared TRTC room instance. This screen becomes its delegate here, and exitRoom's
        // callback clears the delegate again.
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(this);
        initBeauty();
        // mState 1 uses three small slots. Kicking one's own slot frees it in the manager first
        // and then leaves the mic on the server.
        if (1 == mState) {
            videoViewList.clear();
            videoViewList.add(videoViewLinkMic2);
            videoViewList.add(videoViewLinkMic3);
            videoViewList.add(videoViewLinkMic4);
            mVideoViewMgr = new TCVideoViewMgr(videoViewList, new TCVideoView.OnRoomViewListener() {
                @Override
                public void onKickUser(String userId) {
                    mVideoViewMgr.recycleVideoView(userId);
                    audiencExistRoom();
                }
            });
            llMatchmakerLiveRoom.setVisibility(View.GONE);
            llSmallVideo.setVisibility(View.VISIBLE);
        } else if (2 == mState) {
            // mState 2 uses the left and right slots, indexes 0 and 1. A kick goes straight to
            // audiencExistRoom, whose success frees the viewer's slot.
            videoViewList.clear();
            videoViewList.add(tcvCloudViewLeft);
            videoViewList.add(tcvCloudViewRight);
            mVideoViewMgr = new TCVideoViewMgr(videoViewList, new TCVideoView.OnRoomViewListener() {
                @Override
                public void onKickUser(String userId) {
                    audiencExistRoom();
                }
            });
            llMatchmakerLiveRoom.setVisibility(View.VISIBLE);
            llSmallVideo.setVisibility(View.GONE);
        } else if (3 == mState) {
            // mState 3 gives the manager a one-slot list holding Mic2, while videoViewList stays
            // empty. The kick button asks for confirmation first, because re-joining is paid
            // again.
            videoViewList.clear();
            List<TCVideoView> videoViewList01 = new ArrayList<>();
            videoViewList01.add(videoViewLinkMic2);
            mVideoViewMgr = new TCVideoViewMgr(videoViewList01, new TCVideoView.OnRoomViewListener() {
                @Override
                public void onKickUser(String userId) {
                    new XPopup.Builder(mActivity).asConfirm("提示", "您正在付费上麦中，重新上麦将再次支付费用，确认下麦？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            audiencExistRoom();
                        }
                    }, null, true).show();
                }
            });
            // mState 3 only hides the matchmaker layout; llSmallVideo keeps its layout visibility.
            llMatchmakerLiveRoom.setVisibility(View.GONE);
        }
    }

    //上麦状态
    private void onWheated() {
        // Refetches room detail after being kicked in mState 1 and moves used slots into
        // llBottomView according to how many users are on the mic.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    // With one user, each pass clears the bottom container before adding, so only
                    // the last used slot in list order stays. For example, with slots 0 and 2
                    // used, slot 2 is shown.
                    if (mRroomDetaiBean.getUser_list().size() == 1) {
                        for (int i = 0; i < videoViewList.size(); i++) {
                            if (videoViewList.get(i).isUsed) {
                                if (llBottomView != null) {
                                    llBottomView.removeAllViews();
                                    llBottomView.addView(videoViewList.get(i));
                                }

                            }
                        }
                    } else if (mRroomDetaiBean.getUser_list().size() == 2) {
                        //有连麦用户，需要把四号位置的视频移除
                        if (llTopVideo != null) {
                            // Mic4 is taken out of the top row whenever two users are on the mic.
                            llTopVideo.removeView(videoViewLinkMic4);
                        }
                        if (llBottomView != null) {
                            llBottomView.removeAllViews();
                            llBottomView.setOrientation(LinearLayout.VERTICAL);
                            for (int i = 0; i < videoViewList.size(); i++) {
                                if (videoViewList.get(i).isUsed) {
                                    if (llBottomView != null) {
                                        // Height 0 with weight 1 splits the vertical container
                                        // evenly; two used slots get half the height each.
                                        LinearLayout.LayoutParams linearParams01 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                                        llBottomView.addView(videoViewList.get(i));
                                        videoViewList.get(i).setLayoutParams(linearParams01);
                                    }
                                }
                            }
                        }
                    } else if (mRroomDetaiBean.getUser_list().size() == 0) {
                        // An empty mic list hides the guest area and shows the apply panel
                        // instead.
                        if (llBottomView != null) {
                            llBottomView.setVisibility(View.GONE);
                            rlWheatNow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });


    }

    /***
     * 获取用户详情
     */
    private void onGetInfo() {
        // Fetches the viewer's own profile by userInfo.id with a loading indicator. It runs at
        // start, after a WeChat payment success and after Alipay reports "9000"; a null body
        // leaves the previous mineInfoBean.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5c78c4772da97"))
                .addParam("user_id", userInfo.id)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                if (s != null) {
                    mineInfoBean = JSONUtils.jsonString2Bean(s, MineInfoBean.class);
                }
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }

    private void onGetGift() {
        // Loads the gift catalogue for the viewer. It is called from each onGetRoomDetail success,
        // so the list is reloaded every time that method runs, for example after a like.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621f3a2a4f3dd"))
                .addParam("user_id", userInfo.id)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                List<SystemGiftBean> mData = JSONUtils.jsonString2Beans(s, SystemGiftBean.class);
                mGiftBeans.clear();
                mGiftBeans.addAll(mData);
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */

    private void initRecycleview() {
        // Seeds the chat with one row of item type 5 under a fixed nickname before any history
        // arrives; later rows are appended after it.
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname("官方提醒");
        messageBean.itemType = 5;
        messageBeans.add(messageBean);

        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MessageAdapter();
        rlvChatList.setAdapter(adapter);
        adapter.addData(messageBeans);

        //设置显示到最底部
        rlvChatList.scrollToPosition((adapter.getData().size() - 1));
    }

    /**
     * 获取房间的详情
     */
    private void onGetXiaMai(int pos) {
        // Refetches room detail after a guest leaves the mic, updates the header, and for each
        // mState shows the apply buttons and slots that fit the new guest count.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (rivHeader != null && mRroomDetaiBean != null) {
                    ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                }
                if (tvName != null && mRroomDetaiBean != null) {
                    tvName.setText(mRroomDetaiBean.getTitle());
                }
                if (tvLivingRoom != null) {
                    tvLivingRoom.setText("房间号：" + mRoomId);
                }

                if (mRroomDetaiBean != null) {
                    if (2 == mState) {
                        // No guests in mState 2: a sex 1 viewer sees the left slot and a sex 2
                        // viewer the right one, and both mic icons are shown.
                        if (mRroomDetaiBean.getUser_list().size() == 0) {
                            if (userInfo.getSex() == 1) {
                                if (tcvCloudViewLeft != null) {
                                    tcvCloudViewLeft.setVisibility(View.VISIBLE);
                                }
                                if (tcvCloudViewRight != null) {
                                    tcvCloudViewRight.setVisibility(View.GONE);
                                }
                            } else {
                                if (tcvCloudViewLeft != null) {
                                    tcvCloudViewLeft.setVisibility(View.GONE);
                                }
                                if (tcvCloudViewRight != null) {
                                    tcvCloudViewRight.setVisibility(View.VISIBLE);
                                }
                            }
                            if (ivLiveOnWheat1 != null) {
                                ivLiveOnWheat1.setVisibility(View.VISIBLE);
                            }

                            if (ivLiveOnWheat2 != null) {
                                ivLiveOnWheat2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // One guest of sex 1 makes the right slot and icon visible. Its apply
                            // button is hidden only when that guest is the viewer;
                            // Integer.parseInt(userInfo.id) requires a numeric id.
                            if (1 == mRroomDetaiBean.getUser_list().get(0).getSex()) {
                                if (tvServeTheWheatNow2 != null) {
                                    if (tcvCloudViewRight != null) {
                                        tcvCloudViewRight.setVisibility(View.VISIBLE);
                                    }
                                    if (ivLiveOnWheat2 != null) {
                                        ivLiveOnWheat2.setVisibility(View.VISIBLE);
                                    }
                                    if (mRroomDetaiBean.getUser_list().get(0).getUser_id() == Integer.parseInt(userInfo.id)) {
                                        tvServeTheWheatNow2.setVisibility(View.GONE);
                                    }
                                }
                            } else if (2 == mRroomDetaiBean.getUser_list().get(0).getSex()) {
                                if (tvServeTheWheatNow1 != null) {
                                    if (tcvCloudViewLeft != null) {
                                        tcvCloudViewLeft.setVisibility(View.VISIBLE);
                                    }

                                    if (ivLiveOnWheat1 != null) {
                                        ivLiveOnWheat1.setVisibility(View.VISIBLE);
                                    }
                                    if (mRroomDetaiBean.getUser_list().get(0).getUser_id() == Integer.parseInt(userInfo.id)) {
                                        tvServeTheWheatNow1.setVisibility(View.GONE);
                                    } else {
                                        tvServeTheWheatNow1.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    } else if (1 == mState) {
                        if (rlWheatNow != null || llBottomView != null) {
                            if (mRroomDetaiBean.getUser_list().size() == 0) {
                                rlWheatNow.setVisibility(View.VISIBLE);
                                llBottomView.setVisibility(View.GONE);
                            } else {
                                rlWheatNow.setVisibility(View.GONE);
                                llBottomView.setVisibility(View.VISIBLE);
                            }
                        }
                        // mState 1 relayout, as in changeStateView: one guest leaves the last used
                        // slot, two guests stack the used slots vertically, and none shows the
                        // apply panel.
                        if (mRroomDetaiBean.getUser_list().size() == 1) {
                            if (llTopVideo != null) {
                                llTopVideo.removeView(videoViewLinkMic4);
                            }
                            for (int i = 0; i < videoViewList.size(); i++) {
                                if (videoViewList.get(i).isUsed) {
                                    if (llBottomView != null) {
                                        llBottomView.removeAllViews();
                                        llBottomView.addView(videoViewList.get(i));
                                    }
                                }
                            }
                        } else if (mRroomDetaiBean.getUser_list().size() == 2) {
                            //有连麦用户，需要把四号位置的视频移除
                            if (llTopVideo != null) {
                                llTopVideo.removeView(videoViewLinkMic4);
                            }
                            if (llBottomView != null) {
                                llBottomView.removeAllViews();
                                llBottomView.setOrientation(LinearLayout.VERTICAL);
                            }
                            for (int i = 0; i < videoViewList.size(); i++) {
                                if (videoViewList.get(i).isUsed) {
                                    if (llBottomView != null) {
                                        LinearLayout.LayoutParams linearParams01 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                                        llBottomView.addView(videoViewList.get(i));
                                        videoViewList.get(i).setLayoutParams(linearParams01);
                                    }
                                }
                            }
                        } else if (mRroomDetaiBean.getUser_list().size() == 0) {
                            if (llTopVideo != null) {
                                llTopVideo.removeView(videoViewLinkMic4);
                            }
                            if (llBottomView != null) {
                                llBottomView.setVisibility(View.GONE);
                            }
                            if (rlWheatNow != null) {
                                rlWheatNow.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (3 == mState) {
                        // mState 3 only handles the empty case here, swapping the guest area for
                        // the apply panel.
                        if (mRroomDetaiBean.getUser_list().size() == 0) {
                            if (llTopVideo != null) {
                                llTopVideo.removeView(videoViewLinkMic4);
                            }
                            if (llBottomView != null) {
                                llBottomView.setVisibility(View.GONE);
                            }
                            if (rlWheatNow != null) {
                                rlWheatNow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * 获取房间的详情
     */
    private void onGetRoomDetail() {
        // First room-detail load, with a loading indicator. A failed request shows a toast and
        // closes the screen; a reply that parses to null leaves the screen open without entering
        // the room.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .setLoading(true)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {

                    if (mRroomDetaiBean.getUser_list() != null) {
                        // Seeds the online label with the mic list size; onGetOnlineList's total
                        // can overwrite it.
                        tvOnlineNum.setText(mRroomDetaiBean.getUser_list().size() + "");
                    }
                    ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                    tvName.setText(mRroomDetaiBean.getTitle());
                    tvLivingRoom.setText("房间号：" + mRoomId);
                    // Every room state enters the TRTC room, which brings the room's
                    // messages, then plays the host stream. isEnterRoom is set only in this
                    // callback, so exitRoom calls mLiveRoom.exitRoom only after it and
                    // otherwise just finishes. The flag is set whatever code the callback reports.
                    mLiveRoom.enterRoom(Integer.parseInt(mRoomId), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg01) {
                            isEnterRoom = true;
                            // exitRoom's callback removes it, and that callback runs only
                            // once isEnterRoom is set.
                            PayListenerUtils.getInstance(mActivity).addListener(payResultListener);
                            //开始播放主播的播放流
                            mLiveRoom.startPlay("meirenwang" + mUserId, videoViewAnchor, (code1, msg) -> {
                                Log.e("数据", code1 + "," + msg);
                            });
                        }
                    });
                    // Uses the room's own state field, not the intent's mState. State 1 shows the
                    // guard and mic menu buttons; state 3 hides them, and also hides the right
                    // apply button when anyone is already on the mic.
                    if (1 == mRroomDetaiBean.getState()) {
                        ivLivingGuard.setVisibility(View.VISIBLE);
                        ivOnWheat.setVisibility(View.VISIBLE);
                    } else if (3 == mRroomDetaiBean.getState()) {
                        if (mRroomDetaiBean.getUser_list().size() > 0) {
                            tvServeTheWheatNow2.setVisibility(View.GONE);
                        }
                        ivLivingGuard.setVisibility(View.GONE);
                        ivOnWheat.setVisibility(View.GONE);
                    }
                    //是否关注
                    if (mRroomDetaiBean.getIs_follow() == 1) {
                        tvFoolow.setVisibility(View.GONE);
                    } else {
                        tvFoolow.setVisibility(View.VISIBLE);
                    }
                    if (mRroomDetaiBean.getIs_give() == 1) {
                        iv_zan.setVisibility(View.GONE);
                    } else {
                        iv_zan.setVisibility(View.VISIBLE);
                    }
                    tvStarNum.setText(mRroomDetaiBean.getFollow_num());
                    //获取礼物信息
                    onGetGift();

                }
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, "加入房间失败");
                finish();
            }
        });
    }

    @Override
    public void getTypeSuccess(List<ChargeItemBean> user_price) {
        // Turns each charge option into a popup item, with the amounts converted to strings and
        // nothing preselected.
        List<GiftChargeBean> list = new ArrayList<>();
        for (int i = 0; i < user_price.size(); i++) {
            GiftChargeBean bean = new GiftChargeBean();
            bean.setSelect(false);
            bean.setId(user_price.get(i).getId() + "");
            bean.setName(user_price.get(i).getMoney() + "");
            bean.setFirstMoney(user_price.get(i).getSend_money() + "");
            bean.setAdd(user_price.get(i).getAdd_money() + "");
            list.add(bean);
        }

        GiftChargePopup giftChargePopup = new GiftChargePopup(this, list, new GiftChargePopup.OnSelectValueListener() {
            @Override
            public void onSelect(int mListvalueId, int position) {
                // Position 0 picks Alipay (2) and position 1 WeChat (1). The order is then created
                // with flag 1, so it carries no guard data.
                if (position == 0) {
                    mType = 2;
                } else if (position == 1) {
                    mType = 1;
                }
                onCreatOrder(mType, user_price, mListvalueId, position, 1);
            }
        });

        // The width cap is in pixels, and the popup is centred horizontally.
        giftChargePopup.setMaxWidth(1200);
        giftChargePopup.setPopupGravity(Gravity.CENTER_HORIZONTAL);
        giftChargePopup.showPopupWindow();
    }

    /***
     * 刷新直播间详情
     */
    private void onRefreshRoomDetail() {
        // Silent refresh after likes, follows, audience exits, host entry and mic acceptance. It
        // updates mSize, the follow and like flags with their icons, and which of the apply panel
        // and guest area shows.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    mSize = mRroomDetaiBean.getUser_list().size();
                    if (rivHeader != null) {
                        ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                    }
                    if (tvName != null) {
                        tvName.setText(mRroomDetaiBean.getTitle());
                    }
                    if (tvLivingRoom != null) {
                        tvLivingRoom.setText("房间号：" + mRoomId);
                    }

                    if (1 == mRroomDetaiBean.getIs_follow()) {
                        mIsFollow = true;
                    } else {
                        mIsFollow = false;
                    }
                    //是否点赞
                    if (1 == mRroomDetaiBean.getIs_give()) {
                        mIsLike = true;
                        if (ivLivingLike != null) {
                            ivLivingLike.setImageResource(R.mipmap.ic_live_like);
                        }

                    } else {
                        mIsLike = false;
                        if (ivLivingLike != null) {
                            ivLivingLike.setImageResource(R.mipmap.ic_live_like_false);
                        }

                    }

                    if (tvFoolow != null) {
                        if (mRroomDetaiBean.getIs_follow() == 1) {
                            tvFoolow.setVisibility(View.GONE);
                        } else {
                            tvFoolow.setVisibility(View.VISIBLE);
                        }
                    }
                    // mSize 0 shows the apply panel and hides the guest area; any other size does
                    // the opposite.
                    if (mSize == 0) {
                        if (rlWheatNow != null) {
                            rlWheatNow.setVisibility(View.VISIBLE);
                        }
                        if (llBottomView != null) {
                            llBottomView.setVisibility(View.GONE);
                        }
                    } else {
                        if (rlWheatNow != null) {
                            rlWheatNow.setVisibility(View.GONE);
                        }
                        if (llBottomView != null) {
                            llBottomView.setVisibility(View.VISIBLE);
                        }
                    }


                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    @Override
    public void prizeSuccess() {
        ToastUtil.show(this, "点赞成功");
        // This reuses onGetRoomDetail, so a successful like also enters the room and starts the
        // host playback again, and reloads the gift list.
        onGetRoomDetail();
    }


    private void onLeaveRoom() {
        // Reached only from a confirmed back arrow or back key.
        ProRequest.RequestBuilder bulider = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c9085ea970"));
        // The position is left out while mPos keeps its initial -1.
        if (-1 != mPos) {
            bulider.addParam("position", mPos);
        }
        bulider.addParam("room_id", mRoomId)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                // On success the room is left and "LIVE_LOSE" is posted to other subscribers. On
                // failure the room is left too.
                exitRoom();
                EventBus.getDefault().post("LIVE_LOSE");

            }

            @Override
            public void onFail(int i, String s) {
                exitRoom();
            }
        });
    }


    /**
     * 点赞
     */
    private void onRoomLike(int type) {
        // Sends the like toggle chosen by the caller (1 or 2) for this room. On success
        // onRefreshRoomDetail rereads is_give, so mIsLike and the icon follow the server.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("623bde755a9bd"))
                .addParam("room_id", mRoomId)
                .addParam("type", type)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                onRefreshRoomDetail();
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }

    private void showMatchmakerPay() {
        // Sex 2 viewers only get a toast; the purchase dialog is built for everyone else.
        if (2 == userInfo.getSex()) {
            ToastUtil.show(this, "会员才能免费上麦");
            return;
        }
        mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_live_matchmaker_novip);
        mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // The confirm button goes to toPay(0), which sends the mic request with time 0.
                toPay(0);
            }
        });
        mDialog.show();

        DrawableTextView dtv_tips = mDialog.findViewById(R.id.dtv_tips);
        // Until the config reply arrives the text falls back to a fixed price of 20 coins.
        // Afterwards both the sentence and the highlighted span use apply_pirce.
        if (null == mConfigBean) {
            dtv_tips.setTitle(mActivity, Color.parseColor("#FF8E00"), "支付20金币上麦获取更近一步的机会？", "20金币");
        } else {
            dtv_tips.setTitle(mActivity,
                    Color.parseColor("#FF8E00"),
                    "支付" + mConfigBean.getApply_pirce() + "金币上麦获取更近一步的机会？",
                    mConfigBean.getApply_pirce() + "金币");
        }
    }


    private void showPay() {
        // Needs room detail loaded, since every branch reads it.
        if (null == mRroomDetaiBean) {
            return;
        }
        if (1 == mState) {
            // In mState 1, more than one guest selects the guard-style layout and otherwise the
            // plain one; for example, 2 guests give the guard layout and 1 guest the plain one. In
            // both layouts tv_giveup applies with time 0, tv_openvip opens the VIP options and
            // iv_close just closes.
            if (1 < mRroomDetaiBean.getUser_list().size()) {
                mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_live_gurad_novip);
                mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        toPay(0);
                    }
                });
                mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        openVip();
                    }
                });
                mDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });

                DrawableTextView dtv_tips = mDialog.findViewById(R.id.dtv_tips);
                if (null == mConfigBean) {
                    dtv_tips.setTitle(mActivity, Color.parseColor("#FF8E00"), "支付20金币上麦获或开通会员\n(新用户赠送一次上麦)", "20金币");
                } else {
                    dtv_tips.setTitle(mActivity, Color.parseColor("#FF8E00"), "支付" + mConfigBean.getApply_pirce() + "金币上麦获或开通会员\n(新用户赠送一次上麦)", mConfigBean.getApply_pirce() + "金币");
                }
                mDialog.show();
            } else {
                mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_live_novip);
                mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        toPay(0);
                    }
                });
                mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        openVip();
                    }
                });
                mDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();

                DrawableTextView dtv_tips = mDialog.findViewById(R.id.dtv_tips);
                if (null == mConfigBean) {
                    dtv_tips.setTitle(mActivity, Color.parseColor("#FF8E00"), "支付20金币上麦获或开通会员\n(新用户赠送一次上麦)", "20金币");
                } else {
                    dtv_tips.setTitle(mActivity,
                            Color.parseColor("#FF8E00"),
                            "支付" + mConfigBean.getApply_pirce() + "金币上麦获或开通会员\n(新用户赠送一次上麦)",
                            mConfigBean.getApply_pirce() + "金币");
                }
            }

        } else if (3 == mState) {
            // mState 3 shows the paid-minutes popup, and its count becomes the mic request time.
            PaymentTipsPopu popu1 = new PaymentTipsPopu(mActivity, mineInfoBean.getUser_money(), mRroomDetaiBean.getPrice());
            new XPopup.Builder(mActivity).asCustom(popu1).show();
            popu1.setOnItemConfrimPayLisner(new PaymentTipsPopu.OnItemConfrimPayLisner() {
                @Override
                public void onConfirm(int count) {
                    toPay(count);
                }
            });
        }

    }


    private void openVip() {
        // Loads the VIP charge options (group 3) and opens the purchase popup at the bottom; 80 is
        // Gravity.BOTTOM.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5cd2b4631e656"))
                .addParam("group", 3)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        List<ChargeItemBean> beans = JSONUtils.jsonString2Beans(s, ChargeItemBean.class);

                        VisitorBuyVipPopup giftChargePopup = new VisitorBuyVipPopup(mActivity, beans, new VisitorBuyVipPopup.OnSelectValueListener() {
                            @Override
                            public void onSelect(int mListvalueId, int position) {
                                // Same channel mapping as the top-up popup: position 0 is Alipay
                                // and 1 is WeChat. The order flag 1 keeps guard fields out of
                                // order_info.
                                if (position == 0) {
                                    mType = 2;
                                } else if (position == 1) {
                                    mType = 1;
                                }
                                onCreatOrder(mType, beans, mListvalueId, position, 1);
                            }
                        });
                        giftChargePopup.setPopupGravity(80);
                        giftChargePopup.showPopupWindow();
                    }

                    @Override
                    public void onFail(int i, String s) {
                        ToastUtil.show(TCAudiencActivity.this, s);
                    }
                });

    }

    /**
     * 开通/续费守护：守护充值项，订单带守护的主播和房间
     */
    private void openGurad(String group) {
        // Loads the charge options for the given group and opens the guard popup.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5cd2b4631e656"))
                .addParam("group", group)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        List<ChargeItemBean> beans = JSONUtils.jsonString2Beans(s, ChargeItemBean.class);
                        OpenGuardPopup openGuardPopup = new OpenGuardPopup(mActivity, beans, new OpenGuardPopup.OnSelectValueListener() {
                            @Override
                            public void onSelect(int position, int payType) {
                                // This popup reports an item index and a pay type: pay type 0
                                // means Alipay (2), anything else WeChat (1). Flag 2 makes
                                // onCreatOrder add the host and room to order_info.
                                mType = payType == 0 ? 2 : 1;
                                onCreatOrder(mType, beans, position, payType, 2);
                            }
                        });
                        openGuardPopup.showPopupWindow();
                    }

                    @Override
                    public void onFail(int i, String s) {
                        ToastUtil.show(TCAudiencActivity.this, s);
                    }
                });
    }

    private void toPay(int count) {
        // Forwards the count as the mic request time. No payment request is made here.
        onApplyForwheat(count);
    }

    /**
     * 创建订单
     */
    private void onCreatOrder(int mType, List<ChargeItemBean> beans, int mListvalueId, int position, int i) {
        // Creates a server order for beans[mListvalueId], so an index outside the list throws
        // before any request is sent. The mType parameter shadows the field, and the success
        // callback reads the parameter: for example, 1 sends "wxpay" and continues with
        // onPayBuyWechat.
        JSONObject info = new JSONObject();
        // order_info carries guard data only when i is 2 (openGurad); VIP orders (1) send it as an
        // empty object.
        if (2 == i) {
            try {
                info.put("gurad_user_id", mRroomDetaiBean.getUser_id() + "");
                info.put("room_id", mRoomId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d784b976769e"))
                .addParam("order_info", info)
                .addParam("order_type", "1")
                .addParam("product_id", beans.get(mListvalueId).getId())
                .addParam("payable_money", beans.get(mListvalueId).getMoney())
                .addParam("pay_type", mType == 1 ? "wxpay" : "alipay")
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                // order_sn from the reply is the only link between the order and the payment
                // request that follows.
                String to_order_sn = JSONUtils.getNoteJson(s, "order_sn");
                Log.e("数据", mType + "===");
                if (1 == mType) {
                    onPayBuyWechat(to_order_sn);
                } else if (2 == mType) {
                    onPayBuyAlipay(to_order_sn);
                }
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }

    /**
     * 阿里支付
     */
    private void onPayBuyAlipay(String orderId) {
        // Exchanges the order number for an Alipay order string and hands it to aliPay.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7a088403825"))
                .addParam("order_sn", orderId)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                aliPay(s);
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }

    /**
     * 微信支付
     */
    private void onPayBuyWechat(String to_order_sn) {
        // Exchanges the order number for WeChat pay parameters; a null body starts nothing.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5d7868c138418"))
                .addParam("order_sn", to_order_sn)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                if (s != null) {
                    WxPayBean payBean = JSONUtils.jsonString2Bean(s, WxPayBean.class);
                    wxPay(payBean);
                }
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }


    /**
     * 关注
     */
    private void setFollow(int otherId, int state) {
        // Sends a follow (1) or unfollow (2) for the host's user id; on success
        // onRefreshRoomDetail rereads is_follow into mIsFollow.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7e38b5e7e31"))
                .addParam("other_id", otherId)
                .addParam("state", state)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                onRefreshRoomDetail();
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }


    /**
     * 上麦
     */
    private void onApplyForwheat(int time) {
        // currentTimes is saved before the request, because the host's answer arrives much later
        // through event "11". The request always sends position 2 with the given time; on success
        // a type 1 custom message tells the room about the application.
        currentTimes = time;
        ProRequest.RequestBuilder build = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a85f3f70c"));
        build.addParam("position", 2);
        build.addParam("room_id", mRoomId)
                .addParam("time", time)
                .setLoading(true)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                sendCustemMessage(1);
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }

    /**
     * 连麦主播
     */
    private void joinPusher(int time) {
        // The viewer's own slot holds the viewer's own stream id: index 1 for a sex 2 viewer in
        // mode 2, index 0 otherwise. Its kick-out button lets the viewer leave the mic.
        tcVideoView = mVideoViewMgr.getView("meirenwang" + userInfo.id, (2 == mState && 2 == userInfo.getSex()) ? 1 : 0);
        // Both the viewer's own slot and the left slot show a kick-out button, which lets the
        // viewer leave the mic.
        tcVideoView.showKickoutBtn(true);
        tcvCloudViewLeft.showKickoutBtn(true);
        // A fresh BeautyParams supplies default style and levels, which are applied before the
        // preview starts.
        BeautyParams beautyParams = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(beautyParams.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(beautyParams.mRuddyLevel);
        // The preview renders into the view taken from the manager. Publishing starts
        // only after the preview reports code 0, and the left user panel appears only after
        // publishing succeeds.
        mLiveRoom.startCameraPreview(true, tcVideoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mLiveRoom.startPublish("meirenwang" + userInfo.id, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                rl_user_left.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.show(TCAudiencActivity.this, msg);
                            }
                        }
                    });
                }

            }
        });

    }

    /***
     * 观众下麦
     */
    private void audiencExistRoom() {
        // Leaves the mic on the server with the stored mPos. Only on success does it stop the
        // camera and publishing, free the viewer's slot, stop the timer and send the type 2 custom
        // message; then it resets the apply button for the current mState.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", userInfo.id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mLiveRoom.stopCameraPreview();
                mLiveRoom.stopPublish(null);
                if (mVideoViewMgr != null) {
                    mVideoViewMgr.recycleVideoView("meirenwang" + userInfo.id);
                }
                if (mTimer != null) {
                    mTimer.pause();
                    mTimer.stop();
                    mTimerValue.setVisibility(View.GONE);
                }

                stopLinkMus();
                // In mState 2 only the button and slot on the viewer's own side (sex 1 left, sex 2
                // right) are reset to the apply state.
                if (mState == 2) {
                    if (1 == userInfo.getSex()) {
                        tvServeTheWheatNow1.setBackgroundResource(R.drawable.shape_theme_radius25);
                        tvServeTheWheatNow1.setText("申请上麦");
                        tvServeTheWheatNow1.setTextColor(Color.parseColor("#ffffff"));
                        tvServeTheWheatNow1.setVisibility(View.VISIBLE);
                        tcvCloudViewLeft.setVisibility(View.VISIBLE);
                        ivLiveOnWheat1.setVisibility(View.VISIBLE);

                    } else if (2 == userInfo.getSex()) {
                        tvServeTheWheatNow2.setBackgroundResource(R.drawable.shape_theme_radius25);
                        tvServeTheWheatNow2.setText("申请上麦");
                        tvServeTheWheatNow2.setTextColor(Color.parseColor("#ffffff"));
                        tcvCloudViewRight.setVisibility(View.VISIBLE);
                        ivLiveOnWheat2.setVisibility(View.VISIBLE);
                    }
                } else if (mState == 3) {

                    // mState 3 reads the bean from before the leave: fewer than 2 guests hide the
                    // guest area. A silent refresh follows.
                    if (mRroomDetaiBean.getUser_list().size() < 2) {
                        llBottomView.setVisibility(View.GONE);
                    } else {
                        llBottomView.setVisibility(View.VISIBLE);
                    }
                    tvServeTheWheatNow.setBackgroundResource(R.drawable.shape_theme_radius25);
                    tvServeTheWheatNow.setText("申请上麦");
                    tvServeTheWheatNow.setTextColor(Color.parseColor("#ffffff"));
                    tvServeTheWheatNow.setVisibility(View.VISIBLE);
                    onUnderWheatRefresh();
                } else if (mState == 1) {
                    tvServeTheWheatNow.setBackgroundResource(R.drawable.shape_theme_radius25);
                    tvServeTheWheatNow.setText("申请上麦");
                    tvServeTheWheatNow.setTextColor(Color.parseColor("#ffffff"));
                    if (mRroomDetaiBean.getUser_list().size() < 2) {
                        llBottomView.setVisibility(View.GONE);
                    } else {
                        llBottomView.setVisibility(View.VISIBLE);
                    }
                    tvServeTheWheatNow.setVisibility(View.VISIBLE);
                    //下麦
                    mIsonWheat = false;
                    ivOnWheat.setImageResource(R.mipmap.ic_live_on_wheat_no);
                    // These mSize values are based on the bean from before the leave, for example
                    // 1 guest giving 2. onUnderWheatRefresh overwrites mSize with the real count
                    // when its reply arrives.
                    if (mRroomDetaiBean.getUser_list().size() == 0) {
                        llBottomView.setVisibility(View.VISIBLE);
                        mSize = 1;
                    }
                    if (mRroomDetaiBean.getUser_list().size() == 1) {
                        llBottomView.setVisibility(View.VISIBLE);
                        mSize = 2;
                    } else if (mRroomDetaiBean.getUser_list().size() == 2) {
                        llBottomView.setVisibility(View.VISIBLE);
                        mSize = 3;
                    }
                    onUnderWheatRefresh();
                }

            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }

    /**
     * 下麦刷新直播间详情
     */
    private void onUnderWheatRefresh() {
        // Refetches room detail after leaving the mic. It updates mSize, the follow text and the
        // like flag with its icon, swaps the apply panel and guest area, and in mState 1 relayouts
        // the slots.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    mSize = mRroomDetaiBean.getUser_list().size();
                    ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                    tvName.setText(mRroomDetaiBean.getTitle());
                    tvLivingRoom.setText("房间号：" + mRoomId);
                    if (1 == mRroomDetaiBean.getIs_follow()) {
                        mIsFollow = true;
                    } else {
                        mIsFollow = false;
                    }
                    //是否点赞
                    if (1 == mRroomDetaiBean.getIs_give()) {
                        mIsLike = true;
                        if (ivLivingLike != null) {
                            ivLivingLike.setImageResource(R.mipmap.ic_live_like);
                        }

                    } else {
                        mIsLike = false;
                        if (ivLivingLike != null) {
                            ivLivingLike.setImageResource(R.mipmap.ic_live_like_false);
                        }

                    }
                    if (tvFoolow != null) {
                        // Unlike onRefreshRoomDetail, this changes the follow button's text rather
                        // than its visibility.
                        tvFoolow.setText(mRroomDetaiBean.getIs_follow() == 1 ? "已关注" : "关注");
                    }
                    if (mSize == 0) {
                        if (rlWheatNow != null) {
                            rlWheatNow.setVisibility(View.VISIBLE);
                        }
                        if (llBottomView != null) {
                            llBottomView.setVisibility(View.GONE);
                        }
                    } else {
                        if (rlWheatNow != null) {
                            rlWheatNow.setVisibility(View.GONE);
                        }
                        if (llBottomView != null) {
                            llBottomView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (1 == mState) {
                        onUnderWheatView();
                    }

                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * 下麦视图
     */
    private void onUnderWheatView() {
        // mState 1 relayout after leaving: no guests shows the apply panel; one guest clears the
        // bottom container and stacks every used slot at equal height; two guests remove only the
        // three small slots before adding the used ones back.
        if (mRroomDetaiBean.getUser_list().size() == 0) {
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }
            llBottomView.setVisibility(View.GONE);
            rlWheatNow.setVisibility(View.VISIBLE);
        } else if (mRroomDetaiBean.getUser_list().size() == 1) {
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }
            llBottomView.removeAllViews();
            llBottomView.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    llBottomView.addView(videoViewList.get(i));
                    videoViewList.get(i).setLayoutParams(linearParams);
                }
            }
        } else if (mRroomDetaiBean.getUser_list().size() == 2) {
            //有连麦用户，需要把四号位置的视频移除
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }
            llBottomView.removeView(videoViewLinkMic2);
            llBottomView.removeView(videoViewLinkMic3);
            llBottomView.removeView(videoViewLinkMic4);
            llBottomView.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    LinearLayout.LayoutParams linearParams01 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    llBottomView.addView(videoViewList.get(i));
                    videoViewList.get(i).setLayoutParams(linearParams01);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the release in onPause. The lock is acquired without a timeout, so it is
        // held until the next pause.
        wakeLock.acquire();
        if (null != mTimer) {
            mTimer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
        if (null != mTimer) {
            mTimer.pause();
        }
    }

    /**
     * isEnterRoom is cleared right after the exit is requested, so a second call before the
     * callback just finishes the screen. The callback stops the timer, unregisters the payment
     * listener, releases animations, detaches the delegate, stops camera and publishing, frees the
     * viewer's slot, clears the shared wheat positions and finishes.
     */
    private void exitRoom() {
        if (isEnterRoom && mLiveRoom != null) {
            mLiveRoom.exitRoom(new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (mTimer != null) {
                        mTimer.pause();
                        mTimer.stop();
                    }
                    PayListenerUtils.getInstance(TCAudiencActivity.this).removeListener(payResultListener);
                    LPAnimationManager.release();
                    if (mLiveRoom != null) {
                        mLiveRoom.setDelegate(null);
                        mLiveRoom.stopCameraPreview();
                        // stopPublish is wrapped so a NullPointerException from it cannot stop the
                        // screen from finishing.
                        try {
                            mLiveRoom.stopPublish(null);
                        } catch (NullPointerException e) {

                        }
                    }
                    if (mVideoViewMgr != null) {
                        mVideoViewMgr.recycleVideoView("meirenwang" + userInfo.id);
                    }
                    mApplication.mWheatpositions.clear();
                    finish();
                }
            });
            isEnterRoom = false;
        } else {
            finish();
        }
    }

    /**
     * 直播间销毁回调
     *
     * @param roomId
     */
    @Override
    public void onRoomDestroy(String roomId) {
        Log.e("销毁房间", roomId + "");
        ToastUtil.show(this, "房间已被解散");
        // The screen closes through exitRoom, which leaves the room first.
        EventBus.getDefault().post("LIVE_LOSE");
        exitRoom();
    }

    /**
     * 主播进入
     *
     * @param userId
     */
    @Override
    public void onAnchorEnter(String userId) {
        // Refreshes room detail, then plays the new stream. The host stream id goes to the host
        // view chosen by mState, and a failed start is handled as the host leaving, which exits
        // the room once room detail is loaded. Other users are placed into a slot using the
        // mState-specific method.
        onRefreshRoomDetail();
        if (userId.equals("meirenwang" + mUserId)) {
            if (1 == mState) {
                mLiveRoom.startPlay(userId, videoViewAnchor, new TRTCLiveRoomCallback.ActionCallback() {

                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            onAnchorExit(userId);
                        }
                    }
                });
            } else if (2 == mState) {
                mLiveRoom.startPlay(userId, tcvVieoMatchmaker, new TRTCLiveRoomCallback.ActionCallback() {

                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            onAnchorExit(userId);
                        }

                    }
                });
            } else if (3 == mState) {
                mLiveRoom.startPlay(userId, videoViewAnchor, new TRTCLiveRoomCallback.ActionCallback() {

                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            onAnchorExit(userId);
                        }
                    }
                });
            }
        } else {
            if (1 == mState) {
                // mState 1 takes a free slot for the user first; the kick button shows only on the
                // viewer's own slot. The relayout and playback wait for fresh room detail.
                llBottomView.setVisibility(View.VISIBLE);
                llMatchmakerLiveRoom.setVisibility(View.GONE);
                llSmallVideo.setVisibility(View.VISIBLE);
                TCVideoView view = mVideoViewMgr.applyVideoView(userId);
                if (userId.equals("meirenwang" + userInfo.id)) {
                    view.showKickoutBtn(true);
                } else {
                    view.showKickoutBtn(false);
                }
                onGetRoomDetai(userId, view);
            } else if (2 == mState) {
                onGetNewRoomData(userId);
            } else if (3 == mState) {
                onGetMatchmakerDetail(userId);
            }
        }
    }

    //付费连麦匹配
    private void onGetMatchmakerDetail(String userId) {
        // mState 3 always uses slot 0, the only slot in that mode, and shows its kick button only
        // for the viewer. Two or more guests hide both side apply buttons; otherwise the button on
        // the viewer's own side is reset to the apply state.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    TCVideoView videoView = mVideoViewMgr.getView(userId, 0);
                    if (userId.equals("meirenwang" + userInfo.id)) {
                        videoView.showKickoutBtn(true);
                    } else {
                        videoView.showKickoutBtn(false);
                    }
                    mLiveRoom.startPlay(userId, videoView.getPlayerVideo(), null);
                    if (2 <= mRroomDetaiBean.getUser_list().size()) {
                        tvServeTheWheatNow1.setVisibility(View.GONE);
                        tvServeTheWheatNow2.setVisibility(View.GONE);
                    } else {
                        if (1 == userInfo.getSex()) {
                            if (tvServeTheWheatNow1 != null) {
                                tvServeTheWheatNow1.setBackgroundResource(R.drawable.shape_theme_radius25);
                                tvServeTheWheatNow1.setText("申请上麦");
                                tvServeTheWheatNow1.setTextColor(Color.parseColor("#ffffff"));
                                tvServeTheWheatNow1.setVisibility(View.VISIBLE);
                                tvServeTheWheatNow2.setVisibility(View.GONE);
                            }
                        } else if (2 == userInfo.getSex()) {
                            if (tvServeTheWheatNow2 != null) {
                                tvServeTheWheatNow2.setBackgroundResource(R.drawable.shape_theme_radius25);
                                tvServeTheWheatNow2.setText("申请上麦");
                                tvServeTheWheatNow2.setTextColor(Color.parseColor("#ffffff"));
                                tvServeTheWheatNow1.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Relayouts the slots against the fresh guest count before starting playback into the slot
     * taken by onAnchorEnter.
     */
    private void onGetRoomDetai(String userId, TCVideoView view) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    changeStateView();
                    mLiveRoom.startPlay(userId, view.getPlayerVideo(), null);
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    //最新房间数据
    private void onGetNewRoomData(String userId) {
        // mState 2 placement: with one guest the slot follows that guest's sex (1 goes to index 0
        // on the left, 2 to index 1 on the right), and with two guests each non-host guest is
        // placed the same way. With no guests the apply panel shows.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    if (mRroomDetaiBean.getUser_list().size() == 1) {
                        if (1 == mRroomDetaiBean.getUser_list().get(0).getSex()) {
                            TCVideoView videoView = mVideoViewMgr.getView(userId, 0);
                            videoView.showKickoutBtn(true);
                            mLiveRoom.startPlay(userId, videoView.getPlayerVideo(), null);
                            ivLiveOnWheat1.setVisibility(View.GONE);
                            // Nothing changes when the listed guest is the one entering or
                            // user_num is at most 1. Otherwise a sex 1 viewer's left apply button
                            // is hidden.
                            if (("meirenwang" + mRroomDetaiBean.getUser_list().get(0).getUser_id()).equals(userId) || mRroomDetaiBean.getUser_num() <= 1) {

                            } else {
                                if (1 == userInfo.getSex()) {
                                    tvServeTheWheatNow1.setVisibility(View.GONE);
                                }
                            }
                        } else if (2 == mRroomDetaiBean.getUser_list().get(0).getSex()) {
                            TCVideoView videoView = mVideoViewMgr.getView(userId, 1);
                            //添加监听事件，开启流
                            videoView.showKickoutBtn(true);
                            mLiveRoom.startPlay(userId, videoView.getPlayerVideo(), null);
                            ivLiveOnWheat2.setVisibility(View.GONE);
                            if (("meirenwang" + mRroomDetaiBean.getUser_list().get(0).getUser_id()).equals(userId) || mRroomDetaiBean.getUser_num() <= 1) {

                            } else {
                                if (2 == userInfo.getSex()) {
                                    tvServeTheWheatNow2.setVisibility(View.GONE);
                                }
                            }
                        }


                    } else if (mRroomDetaiBean.getUser_list().size() == 2) {
                        for (int i = 0; i < mRroomDetaiBean.getUser_list().size(); i++) {
                            // The host's own entry in user_list is skipped, so only guests get
                            // side slots, and each kick button shows only on the viewer's own
                            // slot.
                            if (mRroomDetaiBean.getUser_list().get(i).getUser_id() != mRroomDetaiBean.getUser_id()) {
                                if (1 == mRroomDetaiBean.getUser_list().get(i).getSex()) {
                                    TCVideoView videoViewLeft = mVideoViewMgr.getView("meirenwang" + mRroomDetaiBean.getUser_list().get(i).getUser_id(), 0);
                                    if (videoViewLeft != null) {
                                        if (("meirenwang" + mRroomDetaiBean.getUser_list().get(i).getUser_id())
                                                .equals("meirenwang" + userInfo.id)) {
                                            videoViewLeft.showKickoutBtn(true);
                                        } else {
                                            videoViewLeft.showKickoutBtn(false);
                                        }
                                        mLiveRoom.startPlay("meirenwang" + mRroomDetaiBean.getUser_list().get(i).getUser_id(), videoViewLeft.getPlayerVideo(), null);
                                    }
                                } else if (2 == mRroomDetaiBean.getUser_list().get(i).getSex()) {
                                    TCVideoView videoViewRight = mVideoViewMgr.getView("meirenwang" + mRroomDetaiBean.getUser_list().get(i).getUser_id(), 1);
                                    if (videoViewRight != null) {
                                        if (("meirenwang" + mRroomDetaiBean.getUser_list().get(i).getUser_id())
                                                .equals("meirenwang" + userInfo.id)) {
                                            videoViewRight.showKickoutBtn(true);
                                        } else {
                                            videoViewRight.showKickoutBtn(false);
                                        }
                                        mLiveRoom.startPlay("meirenwang" + mRroomDetaiBean.getUser_list().get(i).getUser_id(), videoViewRight.getPlayerVideo(), null);
                                    }
                                }
                            }

                        }

                        // A user_num of 3 or more hides both apply buttons; both mic icons are
                        // hidden either way.
                        if (mRroomDetaiBean.getUser_num() >= 3) {
                            tvServeTheWheatNow1.setVisibility(View.GONE);
                            tvServeTheWheatNow2.setVisibility(View.GONE);
                        }
                        ivLiveOnWheat1.setVisibility(View.GONE);
                        ivLiveOnWheat2.setVisibility(View.GONE);
                    } else if (mRroomDetaiBean.getUser_list().size() == 0) {
                        llBottomView.setVisibility(View.GONE);
                        rlWheatNow.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }


    @Override
    public void onAnchorExit(String userId) {
        // Compares against the host id from room detail. Any other user loses their slot, and
        // substring(10) drops the 10-character stream-id prefix to get the numeric user id; for
        // example, prefix plus "57" gives 57.
        if (userId.equals("meirenwang" + mRroomDetaiBean.getUser_id())) {
            //房主退出了房间
            ToastUtil.show(this, "主播已离开房间");
            EventBus.getDefault().post("LIVE_LOSE");
            exitRoom();
        } else {
            if (mVideoViewMgr != null) {
                mVideoViewMgr.recycleVideoView(userId);
            }

            onGetXiaMai(Integer.parseInt(userId.substring(10, userId.length())));
        }

    }

    @Override
    public void onAnchorRequestRoomPKTimeout(String roomId) {

    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {

    }

    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

        // Each joining viewer adds a row of item type 3 with their name, and the list scrolls to
        // it.
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.itemType = 3;
        messageBeans.add(messageBean);

        adapter.setList(messageBeans);
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);


    }

    @Override
    public void onQuitRoomPK() {

    }

    /**
     * 观众退出
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // A leaving viewer refreshes room detail and adds a row of item type 4.
        onRefreshRoomDetail();
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.itemType = 4;
        messageBeans.add(messageBean);

        adapter.setList(messageBeans);
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo fromUserInfo, int timeout) {

    }

    /**
     * 被迫下麦
     */
    @Override
    public void onKickoutJoinAnchor() {

    }

    /**
     * 收到文本消息
     *
     * @param message 文本消息内容
     * @param userId
     */
    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userId) {


    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    @Override
    public void onAudienceRequestJoinAnchorTimeout(String roomId) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onWarning(int code, String msg) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {

    }

    /**
     * 群消息列表回调
     *
     * @param groupList 消息列表
     */
    @Override
    public void onGroupMesdsageSuc(List<TUIMessageBean> groupList) {

        // Group history is appended after rows already in the list: message type 1 becomes item
        // type 1, type 2 becomes item type 2, and any other type keeps the row's default.
        if (mPage == 1) {
            for (int i = 0; i < groupList.size(); i++) {
                MessageBean messageBean = new MessageBean();
                messageBean.setMessageBean(groupList.get(i));
                if (groupList.get(i).getMsgType() == 1) {
                    messageBean.itemType = 1;
                } else if (groupList.get(i).getMsgType() == 2) {
                    messageBean.itemType = 2;
                }
                messageBeans.add(messageBean);
            }
            adapter.setList(messageBeans);
        }
    }

    @Override
    public void onGroupMesdsageError(int code, String msg) {

    }

    public void senMessage(String message) {
        // While muted nothing is sent and the text is lost.
        if (isMute) {
            ToastUtil.show(this, "您已被禁言");
            return;
        }
        V2TIMMessage mV2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        // Excluded from the conversation's last-message preview and sent as a group message to
        // mRoomId, with no single receiver. The local row is added only from the success callback.
        mV2TIMMessage.setExcludedFromLastMessage(true);

        V2TIMManager.getMessageManager().sendMessage(mV2TIMMessage, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                TUIMessageBean msg = ChatMessageParser.parseMessage(message);

                MessageBean messageBean = new MessageBean();
                messageBean.setMessageBean(msg);
                messageBean.itemType = 1;
                messageBeans.add(messageBean);

                adapter.setList(messageBeans);
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * 发送礼物
     */

    private void sendGiftMessage(SystemGiftBean mGiftInfoBean, int toUserId) {

        // The second argument is the count from the gift popup, forwarded unchanged as toUserId.
        sendGift(mGiftInfoBean, toUserId);
    }

    private void sendGift(SystemGiftBean giftInfoBean, int toUserId) {
        // The gift is charged on the server first, with toUserId 0 meaning the host. Only after
        // that succeeds is a custom group message sent, with type 4, the sender and an "info"
        // object holding name, image and images, which is the layout onEntMessage reads from
        // incoming gifts.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("622719022463c"))
                .addParam("to_user_id", toUserId == 0 ? mRroomDetaiBean.getUser_id() : toUserId)
                .addParam("gift_id", giftInfoBean.getId() + "")
                .addParam("state", 1)
                .addParam("room_id", mRoomId)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                try {
                    JSONObject info = new JSONObject();
                    info.put("type", 4);
                    info.put("user_id", userInfo.id);
                    info.put("name", userInfo.getUser_nickname());
                    info.put("headImg", userInfo.getHead_img());

                    JSONObject gift = new JSONObject();
                    gift.put("name", giftInfoBean.getName());
                    gift.put("image", giftInfoBean.getImage());
                    gift.put("images", giftInfoBean.getImages());
                    gift.put("coin", giftInfoBean.getCoin());
                    gift.put("count", giftInfoBean.getCount());
                    gift.put("id", giftInfoBean.getId() + "");
                    info.put("info", gift);

                    V2TIMManager.getInstance().sendGroupCustomMessage(info.toString().getBytes(), mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            parser = new SVGAParser(mActivity);
                            // An empty images URL skips the full-screen animation. A malformed URL
                            // is caught and ignored, but the view was already made visible.
                            if (!StringUtils.isEmpty(giftInfoBean.getImages())) {
                                mIvImg.setVisibility(View.VISIBLE);
                                try {
                                    parser.parse(new URL(giftInfoBean.getImages()), new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                            playGiftSvga(svgaVideoEntity);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                } catch (Exception e) {

                                }
                            }
                            // The banner animation and a chat row of item type 2 are added for
                            // every successful send, whether or not the SVGA animation ran.
                            LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(), giftInfoBean.getImage(), 1, giftInfoBean.getName()));
                            TUIMessageBean msg = ChatMessageParser.parseMessage(v2TIMMessage);

                            MessageBean messageBean = new MessageBean();
                            messageBean.setMessageBean(msg);
                            messageBean.setV2TIMMessage(v2TIMMessage);
                            messageBean.itemType = 2;
                            messageBeans.add(messageBean);

                            adapter.setList(messageBeans);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.show(TCAudiencActivity.this, desc);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtil.show(TCAudiencActivity.this, s);
            }
        });
    }

    private void playGiftSvga(SVGAVideoEntity videoItem) {
        // The banner text is drawn in white at size 28 into the animation's "banner" key before
        // the drawable is built.
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        dynamicEntity.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
        if (null != mIvImg) {
            mIvImg.setImageDrawable(drawable);
            mIvImg.startAnimation();

            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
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

            // The animation is hidden 4000 ms after it starts, whatever its own length. Each gift
            // starts a separate Timer thread, which ends after its one run.
            timer.schedule(task, 4000);
        }
    }

    /**
     * 返回逻辑
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the leave confirmation and consumes the key. All other keys return false
        // without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new XPopup.Builder(mActivity).asConfirm("提醒", "您确定离开直播间？", "取消", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    onLeaveRoom();
                }
            }, null, true).show();
            return true;
        }
        return false;
    }


    /**
     * Builds the JSON payload for a room custom message by type: type 1 announces a mic
     * application with user_id, position and sex, and type 7 carries user_id and nickname. Any
     * other type sends nothing.
     */
    private void sendCustemMessage(int type) {
        try {
            JSONObject info = new JSONObject();
            if (1 == type) {
                // position is mPos, which stays -1 unless a kick event set it.
                info.put("type", type);
                info.put("user_id", userInfo.id);
                info.put("position", mPos);
                info.put("sex", userInfo.getSex());
                V2TIMMessage data = V2TIMManager.getMessageManager().createCustomMessage(info.toString().getBytes());
                data.setExcludedFromLastMessage(true);
                V2TIMManager.getMessageManager().sendMessage(data, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        ToastUtil.show(TCAudiencActivity.this, "上麦申请已发送");

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            } else if (7 == type) {
                info.put("type", type);
                info.put("user_id", userInfo.id);
                info.put("user_nickname", userInfo.getUser_nickname());
                V2TIMMessage data = V2TIMManager.getMessageManager().createCustomMessage(info.toString().getBytes());
                data.setExcludedFromLastMessage(true);
                V2TIMManager.getMessageManager().sendMessage(data, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                        // The UI change is posted to the main thread because the send callback is
                        // not bound to it. The banner is hidden again 3000 ms later by a one-shot
                        // Timer.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvGuardMessage.setText("守护\t" + v2TIMMessage.getNickName() + "来了");
                                tvGuardMessage.setVisibility(View.VISIBLE);
                            }
                        });

                        //3秒后隐藏守护提示
                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvGuardMessage.setVisibility(View.GONE);
                                    }
                                });
                            }
                        };

                        timer.schedule(task, 3000);


                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("测试数据:", desc);
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a type 2 custom message with user_id and mPos so others learn the viewer left the mic.
     * It runs after a successful leave and after a forced kick, and send failures are ignored.
     */
    private void stopLinkMus() {
        try {
            JSONObject info = new JSONObject();
            info.put("type", 2);
            info.put("user_id", userInfo.id);
            info.put("position", mPos);
            V2TIMMessage data = V2TIMManager.getMessageManager().createCustomMessage(info.toString().getBytes());
            data.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(data, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void wxPay(WxPayBean bean) {
        // Registers with the appid from the server reply and fills PayReq from it. The package
        // value is the fixed "Sign=WXPay" expected by the WeChat SDK, and the payment outcome is
        // not returned here.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        // 将该app注册到微信
        api.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the user finishes, so it runs on its own thread and the result is posted
     * back to the UI thread. Only resultStatus "9000" counts as success and refreshes the profile
     * and room; any other status shows the cancel toast.
     */
    private void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(mActivity);
                Map<String, String> result = aliPay.payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");

                        if (resultStatus.equals("9000")) {
                            //更新余额与房间信息
                            onGetInfo();
                            onRoomData();
                            ToastUtil.show(TCAudiencActivity.this, "支付成功！");
                        } else {
                            ToastUtil.show(TCAudiencActivity.this, "支付取消！");
                        }
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only stores the fresh room detail; no view changes.
     */
    private void onRoomData() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    @Override
    protected void initPUserInfo() {
        // Reloads the account before the base class sets up its user info.
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    public void getConfigSuccess(ConfigBean configBean) {
        // A null reply keeps the previous config.
        if (configBean != null) {
            mConfigBean = configBean;
        }
    }

    /**
     * 改变视频个数位置
     */
    private void changeStateView() {
        // mState 1 relayout by guest count. One guest keeps only the last used slot. Two guests
        // stack the used slots at equal height. Three guests send Mic2 and Mic3 to the bottom and
        // Mic4 back to the top row, and no guests show the apply panel.
        if (mRroomDetaiBean.getUser_list().size() == 1) {
            llTopVideo.removeView(videoViewLinkMic4);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    llBottomView.removeAllViews();
                    llBottomView.addView(videoViewList.get(i));
                }
            }
        } else if (mRroomDetaiBean.getUser_list().size() == 2) {
            llTopVideo.removeView(videoViewLinkMic4);
            llBottomView.removeAllViews();
            llBottomView.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    LinearLayout.LayoutParams linearParams01 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    llBottomView.addView(videoViewList.get(i));
                    videoViewList.get(i).setLayoutParams(linearParams01);
                }
            }
        } else if (mRroomDetaiBean.getUser_list().size() == 3) {
            llTopVideo.removeView(videoViewLinkMic4);
            llBottomView.removeView(videoViewLinkMic2);
            llBottomView.removeView(videoViewLinkMic3);
            llBottomView.removeView(videoViewLinkMic4);
            llBottomView.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    if (videoViewList.get(i) != videoViewLinkMic4) {
                        LinearLayout.LayoutParams linearParams01 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                        llBottomView.addView(videoViewList.get(i));
                        videoViewList.get(i).setLayoutParams(linearParams01);
                    } else {
                        LinearLayout.LayoutParams linearParams01 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                        llTopVideo.addView(videoViewList.get(i));
                        videoViewList.get(i).setLayoutParams(linearParams01);
                    }
                }
            }
        } else if (mRroomDetaiBean.getUser_list().size() == 0) {
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }
            llBottomView.setVisibility(View.GONE);
            rlWheatNow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the plain-string events. "accept_message" is posted by the event "11" thread: mAgree
     * "2" shows the refusal toast, while "1" refreshes room detail and starts the camera with the
     * saved currentTimes.
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        switch (event) {
            case "accept_message":
                if ("2".equals(mAgree)) {
                    //申请失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(TCAudiencActivity.this, "房主拒绝了您的上麦申请");

                        }
                    });

                } else if ("1".equals(mAgree)) {
                    //申请成功,进入连麦房间
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onRefreshRoomDetail();
                            joinPusher(currentTimes);

                        }
                    });

                }
                break;
        }
    }


    /**
     * 为信息提供的消息回调
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(MessageEventbus event) {
        // Receives chat-layer events. The online list popup is refreshed for every event before
        // the type switch; then the string type chooses the action.
        if (event == null) {
            return;
        }
        if (null != listPopuwindow) {
            listPopuwindow.onRefresh();
        }

        //系统通知消息
        switch (event.getType()) {
            case "leave_room":
                //连麦用户离开
                String leaveUserId = event.getUser_id();
                if (mVideoViewMgr != null) {
                    mVideoViewMgr.recycleVideoView("meirenwang" + leaveUserId);
                }
                onGetXiaMai(Integer.parseInt(leaveUserId));
                break;
            // The host closed the room, so the screen leaves through exitRoom.
            case "0":
                //主播关闭了
                ToastUtil.show(this, "主播已关闭直播间");
                exitRoom();
                break;
            case "2":
                // "2" and "3" step mSize by one; in mState 2, "3" also stores the sex field of the
                // payload.
                mSize = mSize - 1;

                break;
            case "3":
                mSize += 1;

                JSONObject jsonObject = event.getJsonObject();
                if (2 == mState) {
                    try {
                        mSex = jsonObject.getInt("sex");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "4":
                //礼物消息
                onEntMessage(event);
                break;
            case "5":
                //邀请用户连麦
                String to_user_id = event.getUser_id();
                String userId = userInfo.id;
                // Only the invited viewer sees the prompt. In mState 3 accepting opens the
                // paid-minutes popup; in other modes it applies with time 0.
                if (userId.equals(to_user_id)) {
                    new XPopup.Builder(mActivity).asConfirm("邀请", "\"" + mRroomDetaiBean.getUser_nickname() + "\"" + "邀请您上麦", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (3 == mState) {
                                PaymentTipsPopu popu = new PaymentTipsPopu(mActivity, mineInfoBean.getUser_money(), mRroomDetaiBean.getPrice());
                                new XPopup.Builder(mActivity).asCustom(popu).show();
                                popu.setOnItemConfrimPayLisner(new PaymentTipsPopu.OnItemConfrimPayLisner() {
                                    @Override
                                    public void onConfirm(int count) {
                                        toPay(count);
                                    }
                                });
                            } else {
                                onApplyForwheat(0);
                            }
                        }
                    }, null, true).show();
                }
                break;
            case "6":
                //禁言
                ToastUtil.show(this, "您已被禁言");

                JSONObject json = event.getJsonObject();
                isMute = true;
                int time = 0;
                try {
                    // time is in minutes and stays 0 if the key is missing. For example, 5 gives 5
                    // * 1000 * 60 = 300000 ms, ticking every 1000 ms, and at the end isMute
                    // returns to false.
                    time = json.getInt("time");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (null != timer) {
                    timer.cancel();
                    timer.onFinish();
                }
                timer = new CountDownTimer(time * 1000 * 60, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        isMute = false;

                    }
                };

                timer.start();
                break;
            case "7":
                //守护进入
                onShouhuMessage(event);
                break;
            case "8":
                //自己被踢
                String user_id = event.getUser_id();
                JSONObject jsonObject1 = event.getJsonObject();
                // Only acted on when the kicked user is this viewer. The position from the payload
                // replaces mPos before the type 2 message is sent; the camera, publishing and
                // timer are stopped, and the buttons reset as in audiencExistRoom without a server
                // call.
                if (userInfo.id.equals("" + user_id)) {
                    try {
                        mPos = jsonObject1.getInt("position");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ToastUtil.show(this, "您被房主强制下麦");
                    if (mLiveRoom != null) {
                        mLiveRoom.stopCameraPreview();
                        mLiveRoom.stopPublish(null);
                    }

                    if (mTimer != null) {
                        mTimer.pause();
                        mTimer.stop();
                        mTimerValue.setVisibility(View.GONE);
                    }


                    stopLinkMus();
                    if (mState == 2) {
                        if (1 == userInfo.getSex()) {
                            if (tvServeTheWheatNow1 != null) {
                                tvServeTheWheatNow1.setBackgroundResource(R.drawable.shape_theme_radius25);
                                tvServeTheWheatNow1.setText("申请上麦");
                                tvServeTheWheatNow1.setTextColor(Color.parseColor("#ffffff"));
                                tvServeTheWheatNow1.setVisibility(View.VISIBLE);
                            }
                            if (tcvCloudViewLeft != null) {
                                tcvCloudViewLeft.setVisibility(View.VISIBLE);
                            }
                            if (ivLiveOnWheat1 != null) {
                                ivLiveOnWheat1.setVisibility(View.VISIBLE);
                            }

                        } else if (2 == userInfo.getSex()) {
                            if (tvServeTheWheatNow2 != null) {
                                tvServeTheWheatNow2.setBackgroundResource(R.drawable.shape_theme_radius25);
                                tvServeTheWheatNow2.setText("申请上麦");
                                tvServeTheWheatNow2.setTextColor(Color.parseColor("#ffffff"));
                            }

                            if (tcvCloudViewRight != null) {
                                tcvCloudViewRight.setVisibility(View.VISIBLE);
                            }

                            if (ivLiveOnWheat2 != null) {
                                ivLiveOnWheat2.setVisibility(View.VISIBLE);
                            }

                        }
                    } else if (mState == 3) {

                        //下麦
                        if (mRroomDetaiBean.getUser_list().size() < 2) {
                            if (llBottomView != null) {
                                llBottomView.setVisibility(View.GONE);
                                rlWheatNow.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (llBottomView != null) {
                                llBottomView.setVisibility(View.VISIBLE);
                                rlWheatNow.setVisibility(View.GONE);
                            }

                        }
                        if (tvServeTheWheatNow != null) {
                            tvServeTheWheatNow.setBackgroundResource(R.drawable.shape_theme_radius25);
                            tvServeTheWheatNow.setText("申请上麦");
                            tvServeTheWheatNow.setTextColor(Color.parseColor("#ffffff"));
                            tvServeTheWheatNow.setVisibility(View.VISIBLE);
                        }
                    } else if (mState == 1) {
                        if (tvServeTheWheatNow != null) {
                            tvServeTheWheatNow.setBackgroundResource(R.drawable.shape_theme_radius25);
                            tvServeTheWheatNow.setText("申请上麦");
                            tvServeTheWheatNow.setTextColor(Color.parseColor("#ffffff"));
                        }

                        //下麦
                        if (mRroomDetaiBean.getUser_list().size() < 2) {
                            if (llBottomView != null) {
                                llBottomView.setVisibility(View.GONE);
                            }
                        } else {
                            if (llBottomView != null) {
                                llBottomView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (tvServeTheWheatNow != null) {
                            tvServeTheWheatNow.setVisibility(View.VISIBLE);
                        }
                        //下麦
                        mIsonWheat = false;
                        if (ivOnWheat != null) {
                            ivOnWheat.setImageResource(R.mipmap.ic_live_on_wheat_no);
                        }
                        // mState 1 then refetches room detail and relayouts the remaining guests.
                        onWheated();
                    }
                }
                break;
            case "11":
                //主播处理上麦申请
                JSONObject jsonObject2 = event.getJsonObject();
                // A background thread waits 1500 ms, reads "agree" into mAgree and reposts
                // "accept_message", whose handler does the UI work. A missing "agree" key throws
                // JSONException, and then nothing is posted.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            mAgree = jsonObject2.getString("agree");
                            EventBus.getDefault().post("accept_message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case "1000":
                //处理消息
                onReceveMessage(event);
                break;
        }
    }

    /**
     * Turns a received chat message into a row. A message that does not parse is dropped; element
     * type 1 becomes item type 1, type 2 item type 2, and others keep the default.
     */
    private void onReceveMessage(MessageEventbus event) {
        V2TIMMessage mV2TIMMessage = event.getV2TIMMessage();
        message = ChatMessageParser.parseMessage(mV2TIMMessage);
        if (message == null) {
            return;
        }
        MessageBean messageBean = new MessageBean();
        messageBean.setMessageBean(message);
        if (mV2TIMMessage.getElemType() == 1) {
            messageBean.itemType = 1;
        } else if (mV2TIMMessage.getElemType() == 2) {
            messageBean.itemType = 2;
        }
        messageBeans.add(messageBean);

        adapter.setList(messageBeans);

        //设置显示到最底部
        if (null != rlvChatList) {
            rlvChatList.scrollToPosition(adapter.getData().size() - 1);
        }
    }

    /**
     * 守护处理方法
     *
     * @param event
     */
    private void onShouhuMessage(MessageEventbus event) {
        // Shows the guard arrival banner with the sender's nickname and hides it 3000 ms later.
        // Each call starts its own one-shot Timer thread.
        if (tvGuardMessage != null) {
            tvGuardMessage.setText("守护\t" + event.getV2TIMMessage().getNickName() + "来了");
            tvGuardMessage.setVisibility(View.VISIBLE);
        }
        //3秒后隐藏守护提示
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvGuardMessage != null) {
                            tvGuardMessage.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };

        timer.schedule(task, 3000);
    }

    /**
     * 动态礼物
     *
     * @param event
     */
    private void onEntMessage(MessageEventbus event) {
        // Decodes the custom element bytes with the platform default charset, reads the nested
        // "info" JSON and queues the banner animation. Only http or https animation URLs are
        // parsed. A missing key throws JSONException and skips the animations, but the chat row
        // below is still added.
        try {
            V2TIMCustomElem customElem = event.getV2TIMMessage().getCustomElem();
            byte[] customElemData = customElem.getData();
            String customDataStr = new String(customElemData);
            JSONObject contractObject01 = new JSONObject(customDataStr);
            String contractObject = contractObject01.getString("info");
            JSONObject param = new JSONObject(contractObject);
            String name = param.getString("name");
            String image_url = param.getString("image");
            String images_url = param.getString("images");

            LPAnimationManager.addAnimalMessage(new AnimMessage(event.getV2TIMMessage().getNickName(), image_url, 1, name));
            if (null != mIvImg) {
                mIvImg.setVisibility(View.VISIBLE);
            }

            parser = new SVGAParser(mActivity);
            try {
                URL animationUrl = new URL(images_url);
                if (isHttpUrl(animationUrl)) {
                    parser.parse(animationUrl, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            playGiftSvga(videoItem);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } catch (Exception e) {
                System.out.print(true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        TUIMessageBean msg = ChatMessageParser.parseMessage(event.getV2TIMMessage());
        MessageBean messageBean = new MessageBean();
        messageBean.setMessageBean(msg);
        messageBean.setV2TIMMessage(event.getV2TIMMessage());
        if (event.getV2TIMMessage().getElemType() == 1) {
            messageBean.itemType = 1;
        } else if (event.getV2TIMMessage().getElemType() == 2) {
            messageBean.itemType = 2;
        }
        messageBeans.add(messageBean);
        adapter.setList(messageBeans);
    }

    /**
     * Protocol match ignores case, so "HTTPS" passes and "file" does not.
     */
    private static boolean isHttpUrl(URL url) {
        String protocol = url.getProtocol();
        return "http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol);
    }

    /**
     * A follow change from the host card refetches room detail so the card and the header agree.
     */
    @Override
    public void operateSuccess(BaseResponseBean type) {
        onRoomDetail();
    }

    /**
     * 获取房间的详情
     */
    private void onRoomDetail() {
        // Refreshes room detail after a follow change. It updates mSize, pushes the bean into the
        // open host card, and sets the follow text and like flag; the liked icon here is
        // img_red_heart, unlike the other refresh methods.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(s, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    mSize = mRroomDetaiBean.getUser_list().size();
                    if (infoPopuwindow != null) {
                        infoPopuwindow.onGetNewInfo(mRroomDetaiBean);
                    }
                    if (rivHeader != null) {
                        ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                    }
                    if (tvName != null) {
                        tvName.setText(mRroomDetaiBean.getTitle());
                    }
                    if (tvLivingRoom != null) {
                        tvLivingRoom.setText("房间号：" + mRoomId);
                    }
                    if (1 == mRroomDetaiBean.getIs_follow()) {
                        mIsFollow = true;
                    } else {
                        mIsFollow = false;
                    }
                    //是否点赞
                    if (1 == mRroomDetaiBean.getIs_give()) {
                        mIsLike = true;
                        if (ivLivingLike != null) {
                            ivLivingLike.setImageResource(R.mipmap.img_red_heart);
                        }
                    } else {
                        mIsLike = false;
                        if (ivLivingLike != null) {
                            ivLivingLike.setImageResource(R.mipmap.ic_live_like_false);
                        }
                    }
                    if (tvFoolow != null) {
                        tvFoolow.setText(mRroomDetaiBean.getIs_follow() == 1 ? "已关注" : "关注");
                    }
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }
}
