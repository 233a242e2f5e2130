/*
 * Runs a viewer's screen for a live room. It fetches room details from the backend, enters the
 * shared TRTC room and plays the anchor's stream. It keeps chat, gifts, PK scores and three guest
 * video slots in step with server replies and IM events. Many handlers fetch the room detail
 * again, overwrite mRroomDetaiBean, and lay out videoViewList by the size of its user list.
 * onInitLive must run first, because the later steps use mLiveRoom. Taking a slot goes from
 * onApplyForwheat to a type 1 IM message, then a reply event "11", then "accept_message" and
 * joinPusher, which previews and publishes the camera.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.GuardianIsOpenPopu;
import com.ixvera.matchmakernet.pop.OnlineAudienceListPopuwindow;
import com.ixvera.matchmakernet.pop.OpenGuardPopup;
import com.ixvera.matchmakernet.pop.PaymentTipsPopu;
import com.ixvera.matchmakernet.pop.RankingGiftListPopu;
import com.ixvera.matchmakernet.pop.SidebarPopu;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.ixvera.matchmakernet.ui.home.pop.AnchorInfoPopuwindow;
import com.ixvera.matchmakernet.ui.home.pop.LiveGifttPopup;
import com.ixvera.matchmakernet.ui.live.adapter.AudienceListAdapter;
import com.ixvera.matchmakernet.ui.live.adapter.MessageAdapter;
import com.ixvera.matchmakernet.ui.live.bean.GiftBean;
import com.ixvera.matchmakernet.ui.live.bean.MessageBean;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.live.livegift.AnimMessage;
import com.ixvera.matchmakernet.ui.live.livegift.LPAnimationManager;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomCallback;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDef;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDelegate;
import com.ixvera.matchmakernet.ui.live.presenter.LiveChatPresenter;
import com.ixvera.matchmakernet.ui.live.view.TCVideoView;
import com.ixvera.matchmakernet.ui.live.view.TCVideoViewMgr;
import com.ixvera.matchmakernet.ui.message.pop.VisitorBuyVipPopup;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.WxPayBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.utils.ObservableUtils;
import com.ixvera.matchmakernet.utils.PeterTimeCountRefresh;
import com.ixvera.matchmakernet.widget.DrawableTextView;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.ixvera.matchmakernet.widget.TCPKVideoView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.beauty.BeautyParams;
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
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

//普通用户观看直播间
public class NormalWathckLiveActivity extends BaseActivity implements TRTCLiveRoomDelegate, LiveChatPresenter.ICallBackLisner, ConfigPresenter.IConfig, FocusAndGuardPresenter.IOperate {
    private static final int CODE_ERROR = -1;
    private static final int CODE_TIMEOUT = -2;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Main player surface. onGetRoomDetail and onAnchorEnter play the owner's stream into this
     * view; its id is "meirenwang" followed by mUserId.
     */
    @BindView(R.id.video_view_anchor)
    TXCloudVideoView videoViewAnchor;
    /**
     * Second player, used while lm_status is 1 or 2. onGetCurrentState plays the other anchor into
     * its inner video view and marks it as used.
     */
    @BindView(R.id.live_cloud_view_pk)
    TCPKVideoView liveCloudViewPk;
    @BindView(R.id.ll_top_video)
    LinearLayout llTopVideo;
    /**
     * mVideoViewMgr hands out the three guest slots below from videoViewList in the order 2, 3, 4.
     * The layout methods move the slots between llBottomView and llTopVideo.
     */
    @BindView(R.id.video_view_link_mic_2)
    TCVideoView videoViewLinkMic2;
    @BindView(R.id.video_view_link_mic_3)
    TCVideoView videoViewLinkMic3;
    /**
     * This is the only slot placed into llTopVideo, and that happens only when three users are
     * listed; the other layouts remove it from that row.
     */
    @BindView(R.id.video_view_link_mic_4)
    TCVideoView videoViewLinkMic4;
    /**
     * Column that the layout methods clear and refill with the used slots, set to vertical with
     * each child at weight 1.
     */
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_hight)
    View viewHight;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_foolow)
    TextView tvFoolow;
    @BindView(R.id.tv_living_look)
    TextView tvLivingLook;
    @BindView(R.id.tv_living_room)
    TextView tvLivingRoom;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;
    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;
    /**
     * Placeholder shown when the room's user list is empty; it is hidden once a guest slot is laid
     * out.
     */
    @BindView(R.id.rl_wheat_now)
    RelativeLayout rlWheatNow;
    @BindView(R.id.tv_serve_the_wheat_now)
    TextView tvServeTheWheatNow;
    @BindView(R.id.tv_anchor_leave)
    TextView tvAnchorLeave;
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    @BindView(R.id.ll_small_video)
    LinearLayout llSmallVideo;
    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;
    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;
    @BindView(R.id.iv_living_gift)
    ImageView ivLivingGift;
    @BindView(R.id.iv_living_guard)
    ImageView ivLivingGuard;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.tv_living_user_list)
    ImageView tvLivingUserList;
    @BindView(R.id.tv_more_live)
    TextView tvMoreLive;
    @BindView(R.id.iv_arrow) ImageView ivArrow;
    /**
     * This room's share of the PK gifts, as a whole percent with a max of 100. The value 50 is
     * used for a zero total and when a PK result arrives.
     */
    @BindView(R.id.progress_bar_pk) ProgressBar progressBarPk;
    @BindView(R.id.iv_pk_icon) ImageView ivPkIcon;
    @BindView(R.id.tv_hup_pk) TextView tvHupPk;
    @BindView(R.id.tv_our_side) TextView tvOurSide;
    @BindView(R.id.tv_our_side_key) TextView tvOurSideKey;
    @BindView(R.id.tv_other_side) TextView tvOtherSide;
    @BindView(R.id.tv_other_side_key) TextView tvOtherSideKey;
    @BindView(R.id.rl_pk_videoview) RelativeLayout mPKLiveView;
    /**
     * Banner for guard arrivals. sendCustemMessage(7) and onShouhuMessage show it, and it is
     * hidden again after 3 seconds.
     */
    @BindView(R.id.tv_guard_message) TextView tvGuardMessage;
    @BindView(R.id.tv_pingju) TextView tvPingju;
    @BindView(R.id.rl_pk_progress) RelativeLayout rlPkogress;
    @BindView(R.id.tv_pk_themestate) TextView tvPkThemestate;
    @BindView(R.id.tv_pk_mestate) TextView tvPkMestate;
    @BindView(R.id.iv_on_wheat) ImageView ivOnWheat;
    @BindView(R.id.iv_camera) ImageView ivCamera;
    /**
     * SVGA player for gift effects. extracted fills it and hides it again after 4 seconds.
     */
    @BindView(R.id.iv_img) SVGAImageView ivImg;

    /**
     * Fetches the app config once in onInitLive; getConfigSuccess stores the result in
     * mConfigBean.
     */
    private ConfigPresenter mConfigPresenter;
    /**
     * Taken from AppApplication and not built here. This activity sets itself as the delegate in
     * onInitLive and clears that in onDestroy.
     */
    private TRTCLiveRoom mLiveRoom;
    /**
     * Slot claimed for this user by joinPusher and used as the camera preview target.
     */
    private TCVideoView tcVideoView;
    /**
     * Set from the enterRoom callback and true only for code 0. exitRoom checks it, so the room is
     * exited at most once per successful entry.
     */
    private boolean isEnterRoom = false;
    private MessageAdapter adapter;
    private LiveChatPresenter chatPresenter;
    private String mRoomId;
    private String mUserId;
    /**
     * Room mode from the intent extra "state", default 0. onApplyForwheat picks the position by it
     * (1, 2 or 3). The invite handler asks for payment when it is 3, and onUnderWheatRefresh lays
     * out slots only when it is 1.
     */
    private int mState;
    /**
     * Guest count. It comes first from the intent, then each detail refresh resets it to the list
     * size. joinPusher and audiencExistRoom set it one step up, and event "2" lowers it by one.
     */
    private int mSize;
    /**
     * Latest room detail. It starts as the intent extra and each room-detail request replaces it
     * whole, so readers see whichever response arrived last.
     */
    private RoomDetaiBean mRroomDetaiBean;
    private AnchorInfoPopuwindow infoPopuwindow;
    /**
     * Backing list of the chat adapter. Each append is followed by adapter.setList, so the adapter
     * shows this same list.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();
    private TUIMessageBean message;
    private int mPage = 1;
    private LiveGifttPopup gifttPopup;
    private List<SystemGiftBean> mGiftBeans = new ArrayList<>();
    private Dialog mDialog;
    private ConfigBean mConfigBean;
    private boolean mIsFollow = false;
    private FocusAndGuardPresenter mFocusAndGuardPresenter;
    /**
     * Position this user holds or asks for; it stays -1 until onApplyForwheat or event "8" sets
     * it. The leave, down-mic and kick requests send it, and so do the type 1 and type 2 IM
     * messages.
     */
    private int mPos = -1;
    private OnlineAudienceListPopuwindow listPopuwindow;
    private boolean isLeave = false;
    /**
     * Mute countdown from event "6". A new mute replaces it, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Event "6" sets it and the countdown's onFinish clears it. senMessage refuses to send while
     * it is true.
     */
    private boolean isMute = false;
    /**
     * Pay channel for the next order: 1 sends pay_type wxpay and 2 sends alipay. The pop-ups map
     * payMoenyType 0 to 2 and payMoenyType 1 to 1. It starts at -1.
     */
    private int mType = -1;
    private boolean mIsLike = false;
    private int mSex;
    private BeautyPanel mPanelBeautyControl;
    /**
     * True only after startPublish reports code 0 in joinPusher; audiencExistRoom and event "8"
     * set it back to false. The guard button uses it to choose between leaving and applying.
     */
    private boolean mIsonWheat = false;
    /**
     * Own profile from onGetInfo, null until that response arrives. The click and invite handlers
     * read it for VIP state, the free count and the balance.
     */
    private MineInfoBean mineInfoBean;
    /**
     * Hands out and recycles the slots in videoViewList, keyed by stream id. onKicUser sets it to
     * null.
     */
    private TCVideoViewMgr mVideoViewMgr;
    /**
     * Fixed slot order 2, 3, 4, filled in onInitLive. Each layout loop picks slots by their isUsed
     * flag.
     */
    private List<TCVideoView> videoViewList = new ArrayList<>();
    /**
     * SVGA parser. sendGift and onEntMessage replace it with a new one for each gift.
     */
    private SVGAParser parser;
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    /**
     * Host's reply from event "11". With "1" the "accept_message" handler calls joinPusher, with
     * "2" it shows the refusal toast, and other values do nothing.
     */
    private String mAgree = "";
    private List<OnlineUserBean.DataDTO> userBeans = new ArrayList<>();
    /**
     * The time argument of the last onApplyForwheat call, passed on to joinPusher when the host
     * accepts.
     */
    private int currentTimes;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_normal_wathck_live;
    }

    /**
     * Reads the launch extras. "data" gives a room detail that can be used before onGetRoomDetail
     * answers. The two ints default to 0 when absent.
     */
    @Override
    protected void getIntentData(Intent data) {
        mRoomId = data.getStringExtra("room_id");
        mUserId = data.getStringExtra("user_id");
        mState = data.getIntExtra("state", 0);
        mSize = data.getIntExtra("size", 0);
        mRroomDetaiBean = (RoomDetaiBean) data.getSerializableExtra("data");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initViewsAndEvents() {
        // The spacer takes the status bar height because the status bar color is transparent and
        // the content is drawn under it.
        viewHight.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // Must run first: it obtains mLiveRoom, which onGetRoomDetail's callback and
        // onGetOnlineList use, and it creates the presenters.
        onInitLive();
        onGetRoomDetail();
        // Creates adapter, which the setList call a few lines below needs.
        initRecycleview();
        // Seeds the chat with one notice row of itemType 5, so the list starts with one entry.
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname("官方提醒");
        messageBean.itemType = 5;
        messageBeans.add(messageBean);
        adapter.setList(messageBeans);
        // Scrolls to the last entry; with only the seed row, that is position 0.
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);
        onGetInfo();
        onGetOnlineList();
        // Builds a new audience pop-up on each tap and keeps it in listPopuwindow, so that IM
        // events can ask it to refresh.
        llOnlineNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPopuwindow = new OnlineAudienceListPopuwindow(mActivity, mRoomId, mApplication);
                listPopuwindow.showPopupWindow();
            }
        });
    }
    private AudienceListAdapter mAdapter;
    /**
     * Creates a new horizontal adapter on each call, from initViewsAndEvents and from
     * onRoomInfoChange, and fills it with the room's audience list. The callback's code is not
     * checked, so the list is shown as returned.
     */
    private void onGetOnlineList() {
        rlList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AudienceListAdapter();
        rlList.setAdapter(mAdapter);
        mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                mAdapter.setNewInstance(list);
            }
        });
    }

    /**
     * Loads this user's profile into mineInfoBean; a null body keeps the previous value. It runs
     * again after a successful Alipay payment, so the VIP state and free count are current.
     */
    private void onGetInfo() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5c78c4772da97"))
                .addParam("user_id", userInfo.id)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (data != null) {
                            mineInfoBean = JSONUtils.jsonString2Bean(data, MineInfoBean.class);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    private void initRecycleview() {
        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MessageAdapter();
        rlvChatList.setAdapter(adapter);
    }

    /**
     * 自定义信令类型和业务ID（注意要和TRTCLiveRoomDef中定义的区分开）
     */
    private void sendCustemMessage(int mtype) {
        // Builds a JSON custom message for group mRoomId. Type 1 carries user_id, position (mPos)
        // and sex, and is sent after onApplyForwheat succeeds. Type 7 carries the nickname and is
        // sent when the room has a guard. Any other type sends nothing.
        try {
            JSONObject object = new JSONObject();
            if (1 == mtype) {
                object.put("type", mtype);
                object.put("user_id", userInfo.id);
                object.put("position", mPos);
                object.put("sex", userInfo.getSex());
                V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(object.toString().getBytes());
                // Both flags keep this signalling message out of the conversation's last-message
                // preview and out of the unread count.
                message.setExcludedFromLastMessage(true);
                message.setExcludedFromUnreadCount(true);
                // Sent to group mRoomId with no one-to-one receiver, at priority 3, not
                // online-only, and without offline push info.
                V2TIMManager.getMessageManager().sendMessage(message,
                        null, mRoomId,
                        3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onError(int code, String desc) {
                                toast(desc);
                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                toast("上麦申请已发送");
                            }
                        });
            } else if (7 == mtype) {
                // Guard announcement. The sender also shows the banner locally once the send
                // succeeds.
                object.put("type", mtype);
                object.put("user_id", userInfo.id);
                object.put("user_nickname", userInfo.getUser_nickname());
                V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(object.toString().getBytes());
                message.setExcludedFromLastMessage(true);
                message.setExcludedFromUnreadCount(true);
                V2TIMManager.getMessageManager().sendMessage(message,
                        null, mRoomId,
                        3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onError(int code, String desc) {
                                Log.e("测试数据:",desc);
                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                // The IM callback is not assumed to run on the main thread, so the
                                // view change is posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvGuardMessage.setText("守护\t"+v2TIMMessage.getNickName()+"来了");
                                        tvGuardMessage.setVisibility(View.VISIBLE);
                                    }
                                });
                                // A TimerTask runs on the Timer's own thread, so the hide step is
                                // posted back to the UI thread. Each call starts a new Timer,
                                // which ends after its one run.
                                Timer timer = new Timer();
                                TimerTask timerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        runOnUiThread(new Runnable() {//运行在主线程
                                            @Override
                                            public void run() {
                                                tvGuardMessage.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                };

                                // 1 获得一个定时器,Timer给timerTask规定执行时间
                                timer.schedule(timerTask, 3000);// 规定3s以后执行TimerTask里的任务
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start-up request, made once with a loading indicator. On success it fills the header, enters
     * the TRTC room and plays the owner's stream; on failure it exits the room and closes the
     * screen.
     */
    private void onGetRoomDetail() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            // The online count starts from the user list size; onRoomInfoChange
                            // later replaces it with memberCount.
                            tvOnlineNum.setText("" + mRroomDetaiBean.getUser_list().size());
                            ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                            tvName.setText(mRroomDetaiBean.getTitle());
                            tvLivingLook.setText(mRroomDetaiBean.getUser_num()+ "人看过");
                            tvLivingRoom.setText("房间号：" + mRoomId);
                            // The room id must be numeric, since Integer.parseInt throws
                            // NumberFormatException on anything else.
                            mLiveRoom.enterRoom(Integer.parseInt(mRoomId), new TRTCLiveRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    // Records whether entry worked, but the stream is played
                                    // either way.
                                    isEnterRoom = code == 0;
                                    // The stream id is "meirenwang" plus the owner id from the
                                    // intent. Once play reports back, a type 7 message announces
                                    // this viewer if has_gurad is 1, whatever startCode says.
                                    mLiveRoom.startPlay("meirenwang"+mUserId, videoViewAnchor, (startCode, startMsg) -> {
                                        if(1==mRroomDetaiBean.getHas_gurad()){
                                            sendCustemMessage(7);
                                        }
                                    });
                                }
                            });
                            // These two buttons appear only once the room details are known.
                            ivLivingGuard.setVisibility(View.VISIBLE);
                            ivOnWheat.setVisibility(View.VISIBLE);
                            tvFoolow.setText(mRroomDetaiBean.getIs_follow() == 1 ? "已关注":"关注");
                            // The gift catalogue loads after the detail, so mGiftBeans can still
                            // be empty if the gift button is tapped early.
                            onGetGift();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast("加入房间失败");
                        // exitRoom does nothing unless entry succeeded, so here it has no effect
                        // when enterRoom was never reached.
                        exitRoom();
                        finish();
                    }
                });
    }

    /**
     * Exits the TRTC room and resets the flag. It is called when the detail request fails and from
     * onDestroy.
     */
    private void exitRoom() {
        if (isEnterRoom && mLiveRoom != null) {
            mLiveRoom.exitRoom(null);
            isEnterRoom = false;
        }
    }

    /**
     * Refreshes the gift catalogue in place. clear plus addAll keeps the same list object, which
     * is the one later LiveGifttPopup instances receive.
     */
    private void onGetGift() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621f3a2a4f3dd"))
                .addParam("user_id", userInfo.id)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<SystemGiftBean> beans = JSONUtils.jsonString2Beans(data, SystemGiftBean.class);
                mGiftBeans.clear();
                mGiftBeans.addAll(beans);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Wires up the live session before any request. It gets the shared room and builds the wake
     * lock, the gift animation container, the presenters, the config fetch, the SVGA parser and
     * the slot manager. Registering this activity as the room delegate comes last.
     */
    private void onInitLive() {
        mLiveRoom = AppApplication.getInstance().getLiveRoom();
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        LPAnimationManager.init(this);
        mFocusAndGuardPresenter = new FocusAndGuardPresenter(mActivity, this);
        // Global request headers are set here, before the requests in initViewsAndEvents go out.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        //礼物容器
        LPAnimationManager.addGiftContainer(llGiftContainer);
        chatPresenter = new LiveChatPresenter(mActivity, this);
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mConfigPresenter.getConfig();
        parser = new SVGAParser(mActivity);
        parser.init(mActivity);
        // Clearing first means the list holds exactly the three slot views, in the order 2, 3, 4,
        // even if this runs twice.
        videoViewList.clear();
        videoViewList.add(videoViewLinkMic2);
        videoViewList.add(videoViewLinkMic3);
        videoViewList.add(videoViewLinkMic4);
        // onGetCurrentState and joinPusher show the kick button only on this user's own slot. A
        // kick here therefore recycles that slot and then asks the server to take this user off.
        mVideoViewMgr = new TCVideoViewMgr(videoViewList, new TCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {//房间管理，自定义规则
                //注意,移除的时候,当前用户可能时下麦的时候 ,他已经不需要再去操作videoView了  需要停止推流
                mVideoViewMgr.recycleVideoView(userId);
                audiencExistRoom();
            }
        });
        //注册直播房间回调
        mLiveRoom.setDelegate(this);
    }

    /**
     * Takes this user off their slot; the server request carries mPos. On success, the camera and
     * publish stop, the slot is recycled and a type 2 message goes out. The apply button is reset
     * and onUnderWheatRefresh reads the room again.
     */
    private void audiencExistRoom() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", userInfo.id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mLiveRoom.stopCameraPreview();
                        mLiveRoom.stopPublish(null);
                        if (mVideoViewMgr != null) {
                            mVideoViewMgr.recycleVideoView("meirenwang"+userInfo.id);
                        }
                        //发送下麦消息
                        stopLinkMus();
                        tvServeTheWheatNow.setBackgroundResource(R.drawable.shape_theme_radius25);
                        tvServeTheWheatNow.setText("申请上麦");
                        tvServeTheWheatNow.setTextColor(Color.parseColor("#ffffff"));
                        // These checks use the user list from before this request. Traced: size 0
                        // or 1 first hides the column, then the lines below show it again and set
                        // mSize to 1 or 2. Size 2 shows it and sets mSize to 3. Larger sizes keep
                        // it shown and leave mSize as it was.
                        if (mRroomDetaiBean.getUser_list().size() < 2) {
                            llBottomView.setVisibility(View.GONE);
                        } else {
                            llBottomView.setVisibility(View.VISIBLE);
                        }
                        tvServeTheWheatNow.setVisibility(View.VISIBLE);
                        mIsonWheat = false;
                        ivOnWheat.setImageResource(R.mipmap.ic_live_on_wheat_no);
                        if (mRroomDetaiBean.getUser_list().size() == 0) {
                            llBottomView.setVisibility(View.VISIBLE);
                            mSize = 1;
                        }
                        if (mRroomDetaiBean.getUser_list().size() == 1) {
                            llBottomView.setVisibility(View.VISIBLE);
                            mSize = 2;
                        } else if ( mRroomDetaiBean.getUser_list().size() == 2) {
                            llBottomView.setVisibility(View.VISIBLE);
                            mSize = 3;
                        } 
                        // Replaces the guesses above with server values, mSize included.
                        onUnderWheatRefresh();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Reads the room again after leaving a slot. It syncs the header, the follow and like flags,
     * and which of the placeholder or guest column shows. Slots are laid out again only when
     * mState is 1. The null checks on views let a late response skip views that are null.
     */
    private void onUnderWheatRefresh() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            mSize=mRroomDetaiBean.getUser_list().size();
                            ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                            tvName.setText(mRroomDetaiBean.getTitle());
                            tvLivingRoom.setText("房间号：" + mRoomId);
                            if (1 == mRroomDetaiBean.getIs_follow()) {
                                mIsFollow = true;
                            } else {
                                mIsFollow = false;
                            }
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
                                tvFoolow.setText(mRroomDetaiBean.getIs_follow() == 1 ? "已关注":"关注");
                            }
                            // mSize now equals the new list size, so 0 means no guests and the
                            // placeholder shows.
                            if (0 == mSize) {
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
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Lays out the slots for 0, 1 or 2 listed users; with 3 or more the layout stays as it is.
     */
    private void onUnderWheatView() {
        if (mRroomDetaiBean.getUser_list().size() == 0) {
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }
            llBottomView.setVisibility(View.GONE);
            rlWheatNow.setVisibility(View.VISIBLE);
        }
        else if (mRroomDetaiBean.getUser_list().size() == 1) {
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }
            llBottomView.removeAllViews();
            llBottomView.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    // Height 0 with weight 1 splits the column evenly: two used slots each get
                    // half the height.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                    llBottomView.addView(videoViewList.get(i));
                    videoViewList.get(i).setLayoutParams(layoutParams);
                }

            }
        } else if (mRroomDetaiBean.getUser_list().size() == 2) {
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }
            // Removing the three slots by reference, rather than with removeAllViews, keeps any
            // other child of the column in place.
            llBottomView.removeView(videoViewLinkMic2);
            llBottomView.removeView(videoViewLinkMic3);
            llBottomView.removeView(videoViewLinkMic4);
            llBottomView.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                    llBottomView.addView(videoViewList.get(i));
                    videoViewList.get(i).setLayoutParams(layoutParams);
                }

            }
        }
    }

    /**
     * 发送下麦信令
     */
    private void stopLinkMus() {
        // Sends a type 2 custom message with user_id and mPos to the group. Send errors and
        // success are both ignored.
        try {
            JSONObject object = new JSONObject();
            object.put("type", 2);
            object.put("user_id", userInfo.id);
            object.put("position", mPos);
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(object.toString().getBytes());
            message.setExcludedFromLastMessage(true);
            message.setExcludedFromUnreadCount(true);
            V2TIMManager.getMessageManager().sendMessage(message,
                    null, mRoomId,
                    3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the audience strip, stores roomStatus in mCurrentStatus, and shows the member count
     * the room reports.
     */
    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        onGetOnlineList();
        mCurrentStatus = roomInfo.roomStatus;
        tvOnlineNum.setText(roomInfo.memberCount + "");
    }

    /**
     * The room was torn down remotely, so the screen closes without calling onLeaveRoom.
     */
    @Override
    public void onRoomDestroy(String roomId) {
        toast("房间已解散");
        finish();
    }

    /**
     * Each pushing user arrives here. The owner's id goes to the main view; any other id counts as
     * a new guest or linked anchor and goes to onGetCurrentState with sort 1.
     */
    @Override
    public void onAnchorEnter(String user_Id) {//主播进入房间
        if (user_Id.equals("meirenwang"+mUserId)) {
            mLiveRoom.startPlay(user_Id, videoViewAnchor, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // A failed play is handled as if the owner left: onAnchorExit compares the id
                    // with the room's owner and closes the screen on a match.
                    if (code != 0) {
                        //主播推流异常，可弹出提示: 主播网络不给力
                        onAnchorExit(user_Id);
                    }
                }
            });
        } else {
            onGetCurrentState(user_Id, 1);
            // Keeps the most recent id that is not the owner's.
            this.user_id=user_Id;
        }
    }
    private String user_id = "";
    /**
     * Reads the room again and applies a guest change: sort 1 means a user began pushing, 2 means
     * one stopped. The branch then follows lm_status: 0 is a plain room, 1 linked, 2 PK.
     */
    private void onGetCurrentState(String user_Id, int sort) {
        //进入房间混流
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            if (gifttPopup != null) {
                                // The open gift pop-up gets the new seat list, so its recipient
                                // choices match.
                                gifttPopup.onSetMaiwei(mRroomDetaiBean.getUser_list());
                            }
                            /**直播间回调,
                             * 主播进入
                             * 观众进入
                             * 主播退出
                             * 观众退出
                             * 上麦
                             * 下麦
                             * 直播间参数变化
                             * sort 1 上麦 2 下麦
                             * */
                            if (1 == sort) {
                                //当前直播间没有PK
                                if (mRroomDetaiBean.getLm_status() == 0) {
                                    // onShowPkView(false,false) shows the placeholder and hides
                                    // the column, so the next three lines undo that for the
                                    // arriving guest.
                                    onShowPkView(false,false);
                                    llBottomView.setVisibility(View.VISIBLE);
                                    llSmallVideo.setVisibility(View.VISIBLE);
                                    rlWheatNow.setVisibility(View.GONE);
                                    // Claims a free slot for the arriving id. onGetRoomDetai then
                                    // reads the room again, lays out the slots and plays the
                                    // stream into this slot.
                                    TCVideoView videoView = mVideoViewMgr.applyVideoView(user_Id);
                                    //设置位置
                                    if (user_Id.equals("meirenwang"+userInfo.id)) {
                                        videoView.showKickoutBtn(true);
                                    } else {
                                        videoView.showKickoutBtn(false);
                                    }
                                    onGetRoomDetai(user_Id, videoView);

                                } else if (1 == mRroomDetaiBean.getLm_status()) {//当前正在连麦未PK
                                    // Linked mode: the other anchor plays in the PK view instead
                                    // of a guest slot, and the play result is ignored.
                                    onShowPkView(true,false);
                                    //房主连麦成功后，普通用户螺旋绑定主播视频源
                                    mLiveRoom.startPlay(user_Id, liveCloudViewPk.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {

                                        }
                                    });
                                    liveCloudViewPk.setUsed(true);
                                    liveCloudViewPk.userId = user_Id;
                                } else if (2 == mRroomDetaiBean.getLm_status()) {//当前直播间正在PK
                                    onShowPkView(true,true);
                                    //当前正在PK中的房主
                                    long nowTime = System.currentTimeMillis();
                                    // Milliseconds left: the end time in seconds times 1000, minus
                                    // now. For pk_end_time 1000 and a clock of 940,000 ms, pkTime
                                    // is 60,000, and the countdown ticks 60 times at 1000 ms. Only
                                    // an exact 0 skips the block.
                                    long pkTime = mRroomDetaiBean.getPk_info().getPk_end_time() * 1000L - nowTime;
                                    if (0 != pkTime) {
                                        ivPkIcon.setVisibility(View.VISIBLE);
                                        progressBarPk.setVisibility(View.VISIBLE);
                                        tvHupPk.setVisibility(View.VISIBLE);
                                        rlPkogress.setVisibility(View.VISIBLE);
                                        mTimers = new PeterTimeCountRefresh(pkTime, 1000, tvHupPk);
                                        mTimers.start();
                                        // Total coins of both sides; the bar shows this room's
                                        // share. With 30 and 90 coins, the bar is (int)(30 / 120.0
                                        // * 100) = 25.
                                        double allGift = mRroomDetaiBean.getPk_info().getPk_room_id_coin() + mRroomDetaiBean.getPk_info().getRoom_id_coin();
                                        // Picks which pk_info side is this room. If room_id
                                        // matches mRoomId, this room's coins are room_id_coin;
                                        // otherwise they are pk_room_id_coin.
                                        if (mRroomDetaiBean.getPk_info().getRoom_id().equals(mRoomId)) {
                                            tvOurSide.setText("礼物" + mRroomDetaiBean.getPk_info().getRoom_id_coin());
                                            tvOtherSideKey.setText("礼物" + mRroomDetaiBean.getPk_info().getPk_room_id_coin());
                                            progressBarPk.setMax(100);
                                            // The division is in double, so a zero total gives
                                            // NaN, which casts to 0 instead of throwing. The check
                                            // below then shows 50.
                                            int max = (int) (mRroomDetaiBean.getPk_info().getRoom_id_coin() / allGift * 100);
                                            if (allGift==0) {
                                                progressBarPk.setProgress(50);
                                            }else{
                                                progressBarPk.setProgress(max);
                                            }
                                        } else {
                                            tvOurSide.setText("礼物" + mRroomDetaiBean.getPk_info().getPk_room_id_coin());
                                            tvOtherSideKey.setText("礼物" + mRroomDetaiBean.getPk_info().getRoom_id_coin());
                                            progressBarPk.setMax(100);
                                            int max = (int) (mRroomDetaiBean.getPk_info().getPk_room_id_coin() / allGift * 100);
                                            if (allGift==0) {
                                                progressBarPk.setProgress(50);
                                            }else{
                                                progressBarPk.setProgress(max);
                                            }
                                        }
                                    }

                                }
                            } else if (2 == sort) {//用户未PK,房主将用户下麦
                                if (mRroomDetaiBean.getLm_status() == 0) {
                                    // The PK countdown is finished and cancelled before the PK
                                    // views are hidden.
                                    if (null != mTimers) {
                                        mTimers.onFinish();
                                        mTimers.cancel();
                                    }
                                    onShowPkView(false,false);
                                    if (mVideoViewMgr != null) {
                                        // Frees the leaving user's slot, so the loops below see it
                                        // as unused.
                                        mVideoViewMgr.recycleVideoView(user_Id);
                                    }
                                    if (null != rlWheatNow || null != llBottomView) {
                                        if (mRroomDetaiBean.getUser_list().size() == 0) {
                                            rlWheatNow.setVisibility(View.VISIBLE);
                                            llBottomView.setVisibility(View.GONE);
                                        } else {
                                            rlWheatNow.setVisibility(View.GONE);
                                            llBottomView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (mRroomDetaiBean.getUser_list().size() == 1) {
                                        if (llTopVideo != null) {
                                            llTopVideo.removeView(videoViewLinkMic4);
                                        }
                                        for (int i = 0, len = videoViewList.size(); i < len; i++) {
                                            if (videoViewList.get(i).isUsed) {
                                                if (null != llBottomView) {
                                                    llBottomView.removeAllViews();
                                                    llBottomView.addView(videoViewList.get(i));
                                                }
                                            }
                                        }
                                    } else if ( mRroomDetaiBean.getUser_list().size() == 2) {
                                        if (llTopVideo != null) {
                                            llTopVideo.removeView(videoViewLinkMic4);
                                        }
                                        if (null != llBottomView) {
                                            llBottomView.removeAllViews();
                                            llBottomView.setOrientation(LinearLayout.VERTICAL);
                                        }
                                        for (int i = 0, len = videoViewList.size(); i < len; i++) {
                                            if (videoViewList.get(i).isUsed) {
                                                if (null != llBottomView) {
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                                                    llBottomView.addView(videoViewList.get(i));
                                                    videoViewList.get(i).setLayoutParams(layoutParams);
                                                }

                                            }
                                        }
                                    } else if (mRroomDetaiBean.getUser_list().size() == 0) {
                                        if (llTopVideo != null) {
                                            llTopVideo.removeView(videoViewLinkMic4);
                                        }
                                        if (null != llBottomView) {
                                            llBottomView.setVisibility(View.GONE);
                                        }
                                        if (null != rlWheatNow) {
                                            rlWheatNow.setVisibility(View.VISIBLE);
                                        }
                                    }

                                } else if (1 == mRroomDetaiBean.getLm_status()) {//当前正在连麦未PK
                                    // Back to linked mode: the countdown stops and the score
                                    // widgets are hidden.
                                    if (null != mTimers) {
                                        mTimers.onFinish();
                                        mTimers.cancel();
                                    }
                                    onShowPkView(true,false);

                                } else if (2 == mRroomDetaiBean.getLm_status()) {  //当前直播间正在PK
                                    onShowPkView(true,true);
                                    long nowTime = System.currentTimeMillis();
                                    // Same countdown and score setup as the PK branch for sort 1,
                                    // with the zero-total case written as a ternary.
                                    long pkTime = mRroomDetaiBean.getPk_info().getPk_end_time() * 1000L - nowTime;
                                    if (0 != pkTime) {
                                        ivPkIcon.setVisibility(View.VISIBLE);
                                        progressBarPk.setVisibility(View.VISIBLE);
                                        tvHupPk.setVisibility(View.VISIBLE);
                                        rlPkogress.setVisibility(View.VISIBLE);
                                        mTimers = new PeterTimeCountRefresh(pkTime, 1000, tvHupPk);
                                        mTimers.start();
                                        double allGift = mRroomDetaiBean.getPk_info().getPk_room_id_coin() + mRroomDetaiBean.getPk_info().getRoom_id_coin();
                                        if (mRroomDetaiBean.getPk_info().getRoom_id().equals(mRoomId)) {
                                            tvOurSide.setText("礼物" + mRroomDetaiBean.getPk_info().getRoom_id_coin());
                                            tvOtherSideKey.setText("礼物" + mRroomDetaiBean.getPk_info().getPk_room_id_coin());
                                            progressBarPk.setMax(100);
                                            int max = (int) (mRroomDetaiBean.getPk_info().getRoom_id_coin() / allGift * 100);
                                            progressBarPk.setProgress(allGift == 0 ? 50 : max);
                                        } else {
                                            tvOurSide.setText("礼物" + mRroomDetaiBean.getPk_info().getPk_room_id_coin());
                                            tvOtherSideKey.setText("礼物" + mRroomDetaiBean.getPk_info().getRoom_id_coin());
                                            progressBarPk.setMax(100);
                                            int max = (int) (mRroomDetaiBean.getPk_info().getPk_room_id_coin() / allGift * 100);
                                            progressBarPk.setProgress(allGift == 0 ? 50 : max);
                                        }
                                    }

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
     * Sets PK visibility from two flags. (false,false) gives the plain room with the placeholder,
     * (true,false) the linked view without scores, and (true,true) the PK view with the countdown
     * and bar. The pair (false,true) changes nothing, and a null rlWheatNow returns early.
     */
    private void onShowPkView(boolean isPKSatus,boolean isStartType) {
        if (null == rlWheatNow) {
            return;
        }
        if (!isPKSatus&&!isStartType){
            mPKLiveView.setVisibility(View.GONE);
            liveCloudViewPk.setUsed(false);
            ivPkIcon.setVisibility(View.GONE);
            progressBarPk.setVisibility(View.GONE);
            tvHupPk.setVisibility(View.GONE);
            rlPkogress.setVisibility(View.GONE);
            rlWheatNow.setVisibility(View.VISIBLE);
            llBottomView.setVisibility(View.GONE);
            tvPkThemestate.setVisibility(View.GONE);
            tvPkMestate.setVisibility(View.GONE);
            tvPingju.setVisibility(View.GONE);
        }
       else if (isPKSatus&&!isStartType){
            rlWheatNow.setVisibility(View.GONE);
            mPKLiveView.setVisibility(View.VISIBLE);
            llBottomView.setVisibility(View.VISIBLE);
            liveCloudViewPk.setUsed(true);
            tvPkThemestate.setVisibility(View.GONE);
            tvPkMestate.setVisibility(View.GONE);
            tvPingju.setVisibility(View.GONE);
            liveCloudViewPk.setUsed(true);
            ivPkIcon.setVisibility(View.GONE);
            progressBarPk.setVisibility(View.GONE);
            tvHupPk.setVisibility(View.GONE);
            rlPkogress.setVisibility(View.GONE);
        }else  if (isPKSatus&&isStartType){
            liveCloudViewPk.setUsed(true);
            ivPkIcon.setVisibility(View.VISIBLE);
            progressBarPk.setVisibility(View.VISIBLE);
            tvHupPk.setVisibility(View.VISIBLE);
            rlPkogress.setVisibility(View.VISIBLE);
            rlWheatNow.setVisibility(View.GONE);
            llBottomView.setVisibility(View.VISIBLE);
            mPKLiveView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads the room again, lays out the slots by the new list through changeStateView, then plays
     * user_Id into the given slot. The slot is therefore attached before playback starts.
     */
    private void onGetRoomDetai(String user_Id, TCVideoView tcVideoView) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            changeStateView();
                            mLiveRoom.startPlay(user_Id, tcVideoView.getPlayerVideo(), null);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    //需要判断，当前播放的视频要换到哪个位置上
    private void changeStateView() {
        // Layout by the number of listed users. With 1, the used slot goes into the column; with
        // 2, the used slots stack with equal weight. With 3, slots 2 and 3 stack below and slot 4
        // goes to the top row; with 0, the placeholder shows.
        if (mRroomDetaiBean.getUser_list().size() == 1) {
            llTopVideo.removeView(videoViewLinkMic4);
            for (int i = 0, len = videoViewList.size(); i < len; i++) {
                if (videoViewList.get(i).isUsed) {
                    llBottomView.removeAllViews();
                    llBottomView.addView(videoViewList.get(i));
                }
            }
            rlWheatNow.setVisibility(View.GONE);
        } else if (mRroomDetaiBean.getUser_list().size() == 2) {
            llTopVideo.removeView(videoViewLinkMic4);
            llBottomView.removeAllViews();
            llBottomView.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0, len = videoViewList.size(); i < len; i++) {
                if (videoViewList.get(i).isUsed) { //上面的麦位消失了底部的需要扩展
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                    llBottomView.addView(videoViewList.get(i));
                    videoViewList.get(i).setLayoutParams(layoutParams);
                }

            }
            rlWheatNow.setVisibility(View.GONE);
        } else if (mRroomDetaiBean.getUser_list().size() == 3) {
            llTopVideo.removeView(videoViewLinkMic4);

            llBottomView.removeView(videoViewLinkMic2);
            llBottomView.removeView(videoViewLinkMic3);
            llBottomView.removeView(videoViewLinkMic4);
            llBottomView.setOrientation(LinearLayout.VERTICAL);
            //撑开布局
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    // Slot 4 is the only one sent to the top row when three users are listed.
                    if (videoViewList.get(i) != videoViewLinkMic4) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                        llBottomView.addView(videoViewList.get(i));
                        videoViewList.get(i).setLayoutParams(layoutParams);
                    } else {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                        llTopVideo.addView(videoViewList.get(i));
                        videoViewList.get(i).setLayoutParams(layoutParams);
                    }
                }

            }
            rlWheatNow.setVisibility(View.GONE);
        } else if (mRroomDetaiBean.getUser_list().size() == 0) {
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }
            llBottomView.setVisibility(View.GONE);
            rlWheatNow.setVisibility(View.VISIBLE);
        }
    }

    private int mCurrentStatus = 0; //当前直播间混流的状态，0-正常状态，1-连麦状态，2-PK状态

    /**
     * onGetRoomInfo refreshes asynchronously, so the owner check below still reads the detail held
     * before its reply. If the owner leaves, LIVE_LOSE is posted and the screen closes. Any other
     * id is handled as a guest leaving, with sort 2.
     */
    @Override
    public void onAnchorExit(String userId) {
        //主播退出
        onGetRoomInfo();
        if (userId.equals("meirenwang"+mRroomDetaiBean.getUser_id())) {
            toast("主播已离开房间");
            EventBus.getDefault().post("LIVE_LOSE");
            finish();
        } else {
            onGetCurrentState(userId, 2);
        }
    }

    /**
     * Light refresh: it updates mSize and the gift pop-up's seats, but no views.
     */
    private void onGetRoomInfo() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            mSize=mRroomDetaiBean.getUser_list().size();
                        }
                        if (mRroomDetaiBean != null && gifttPopup != null) {
                            gifttPopup.onSetMaiwei(mRroomDetaiBean.getUser_list());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Adds a join notice of itemType 3. The parameter shadows the userInfo used elsewhere in this
     * class, so these reads are of the arriving viewer.
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        //观众进入
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.setFaceurl(userInfo.userAvatar);
        messageBean.itemType = 3;
        messageBeans.add(messageBean);
        adapter.setList(messageBeans);
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);
    }

    /**
     * Same as onAudienceEnter, but with itemType 4 for a leave notice.
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        //观众退出
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.setFaceurl(userInfo.userAvatar);
        messageBean.itemType = 4;
        messageBeans.add(messageBean);
        adapter.setList(messageBeans);
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);
    }


    /**
     * Bound through ButterKnife to the listed ids. Several cases read mRroomDetaiBean, which
     * before the first reply holds the intent extra.
     */
    @OnClick({R.id.iv_living_back, R.id.iv_living_gift, R.id.tv_send_message, R.id.iv_heart, R.id.tv_reverse
            , R.id.tv_more_live, R.id.iv_living_guard, R.id.tv_serve_the_wheat_now, R.id.tv_foolow
            , R.id.tv_leaderboard, R.id.tv_blacklist, R.id.iv_on_wheat})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_living_back:
                // Leaving goes through a confirm dialog and then onLeaveRoom, the same as the back
                // key.
                new XPopup.Builder(mActivity).asConfirm("提醒", "您确定离开直播间吗？"
                        , "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onLeaveRoom();
                            }
                        }, null, true)
                        .show();
                break;
            case R.id.tv_foolow:
                // mIsFollow picks the action: 2 when already following, 1 otherwise. It takes the
                // server value only in the refresh methods.
                if (null != mRroomDetaiBean) {
                    if (mIsFollow) {
                        setFollow(mRroomDetaiBean.getUser_id(), 2);
                    } else {
                        setFollow(mRroomDetaiBean.getUser_id(), 1);
                    }
                }
                break;
            case R.id.iv_living_gift:
                // Each tap makes a new pop-up with the catalogue, the current seat list and the
                // owner's head image. onGetCurrentState and onGetRoomInfo update its seats later.
                gifttPopup = new LiveGifttPopup(mActivity, mGiftBeans, mRroomDetaiBean.getUser_list(), mRroomDetaiBean.getHead_img());
                gifttPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                gifttPopup.setOnButtonClickListener(new LiveGifttPopup.OnButtonClickListener() {
                    @Override
                    public void OnClickSelectGiftInfo(SystemGiftBean giftInfoBean, int gifBNumber) {
                        // Sends the chosen gift with the count the pop-up reports, then closes the
                        // pop-up.
                        sendGiftMessage(giftInfoBean, gifBNumber);
                        gifttPopup.dismiss();
                    }

                    @Override
                    public void OnClickCharge() {
                        //点击充值的监听
                    }
                });
                break;
            case R.id.tv_send_message:
                // The comment input closes on back or on a touch outside; only users whose getVip
                // is 1 can send.
                Boolean isDiss = true;
                LiveCommentDialog dialog = new LiveCommentDialog(mActivity);
                new XPopup.Builder(mActivity).dismissOnBackPressed(isDiss).dismissOnTouchOutside(isDiss)
                        .asCustom(dialog)
                        .show();
                dialog.setOnCommitListener(new LiveCommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText etContent, View v) {
                        dialog.dismiss();
                        if (1 == userInfo.getVip()) {
                            senMessage(etContent.getText().toString());
                        } else {
                            toast("您还不是VIP无法发送消息");
                        }
                    }
                });
                break;
            case R.id.iv_heart:
                // Applying is blocked while lm_status is non-zero, that is, while the anchor is
                // linked or in PK.
                if (0 != mRroomDetaiBean.getLm_status()) {
                    toast("主播PK连麦中，不可申请上麦");
                    return;
                }
                showGurdPopu();
                break;
            case R.id.tv_reverse:
                mLiveRoom.switchCamera();
                break;
            case R.id.tv_more_live:
                onGetMoreLive();
                break;
            case R.id.tv_leaderboard:
                // The ranking is keyed by room_log_id, not by the room id.
                RankingGiftListPopu rankingGiftListPopu = new RankingGiftListPopu(mActivity, "" + mRroomDetaiBean.getRoom_log_id());
                new XPopup.Builder(mActivity).asCustom(rankingGiftListPopu).show();
                break;
            case R.id.iv_living_guard:
                // Already on a slot: the button takes the user off through audiencExistRoom.
                if (mIsonWheat) {
                    audiencExistRoom();
                } else {
                    if (0 != mRroomDetaiBean.getLm_status()) {
                        toast("主播PK连麦中，不可申请上麦");
                        return;
                    }
                    // For VIPs, a room with a guard opens the guard pop-up, which offers a free
                    // apply or a renewal. Without a guard, toPay(0) applies with is_free 1.
                    // Non-VIPs go to showPay when free_num is 0, and to toPay(0) otherwise.
                    if (1 == mineInfoBean.getVip()) {
                        if (1 == mRroomDetaiBean.getHas_gurad()) {//房间有守护才能免费上麦
                            if (null == mRroomDetaiBean) {
                                return;
                            }
                            GuardianIsOpenPopu guardianIsOpenPopu = new GuardianIsOpenPopu(mActivity, mRoomId);
                            new XPopup.Builder(mActivity).asCustom(guardianIsOpenPopu).show();
                            guardianIsOpenPopu.setOnWheatLisner(new GuardianIsOpenPopu.OnItemClistOnWheatLisner() {
                                @Override
                                public void onWheat() {
                                    guardianIsOpenPopu.dismiss();
                                    onApplyForwheat(0,0);
                                }

                                @Override
                                public void onRenewal() {
                                    guardianIsOpenPopu.dismiss();
                                    openGurad("4");
                                }
                            });

                        } else {
                            toPay(0);
                        }
                    } else {
                        if (mineInfoBean.getFree_num() == 0) {//还未使用免费次数，可以使用免费次数，付费次数置为1
                            showPay(); //还是走支付流程
                        } else {//免费次数已经用完了,只能付费次数加1走微信支付宝支付
                            toPay(0);
                        }
                    }
                }
                break;
            case R.id.tv_serve_the_wheat_now:
                if (0 != mRroomDetaiBean.getLm_status()) {
                    toast("主播PK连麦中，不可申请上麦");
                    return;
                }
                // Same gating as the guard button, except that a VIP in a room without a guard
                // applies directly with is_free 0, not through toPay.
                if (1 == mineInfoBean.getVip()) {
                    if (1 == mRroomDetaiBean.getHas_gurad()) {//房间有守护才能免费上麦
                        if (null == mRroomDetaiBean) {
                            return;
                        }
                        GuardianIsOpenPopu guardianIsOpenPopu = new GuardianIsOpenPopu(mActivity, mRoomId);
                        new XPopup.Builder(mActivity).asCustom(guardianIsOpenPopu).show();
                        guardianIsOpenPopu.setOnWheatLisner(new GuardianIsOpenPopu.OnItemClistOnWheatLisner() {
                            @Override
                            public void onWheat() {
                                guardianIsOpenPopu.dismiss();
                                onApplyForwheat(0,0);
                            }

                            @Override
                            public void onRenewal() {
                                guardianIsOpenPopu.dismiss();
                                openGurad("4");
                            }
                        });

                    } else {
                        onApplyForwheat(0,0);
                    }
                } else {

                    if (mineInfoBean.getFree_num() == 0) {//还未使用免费次数，可以使用免费次数，付费次数置为1
                        showPay(); //还是走支付流程
                    } else {//免费次数已经用完了,只能付费次数加1走微信支付宝支付
                        toPay(0);
                    }

                }
                break;
            case R.id.tv_blacklist:
                new BlacklistPopuwindow(mActivity).showPopupWindow();
                break;
            case R.id.iv_on_wheat:
                // Toggles the ll_bottom_style panel and swaps the icon to match its new state.
                LinearLayout linearLayout = findViewById(R.id.ll_bottom_style);
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                    ivOnWheat.setImageResource(R.mipmap.ic_live_on_wheat_no);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    ivOnWheat.setImageResource(R.mipmap.ic_live_down_wheat_no);
                }
                break;
        }
    }

    /**
     * Opens the sidebar list from the right, with mode 1 and this user's id.
     */
    private void onGetMoreLive() {
        new XPopup.Builder(mActivity).popupPosition(PopupPosition.Right)
                .asCustom(new SidebarPopu(mActivity,1,userInfo.id))
                .show();

    }

    /**
     * Gate for the heart button. A room without a guard shows a dialog whose open button calls
     * openGurad("4"). Otherwise the guard pop-up offers applying with is_free 0 or renewing.
     */
    private void showGurdPopu() {
        if (mRroomDetaiBean.getHas_gurad() == 0) {
            mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_live_gurad01_novip);
            mDialog.findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    openGurad("4");
                }
            });
            mDialog.show();
            mDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            DrawableTextView drawableTextView = mDialog.findViewById(R.id.dtv_tips);
            // Renders the tip with the keyword drawn in the given color.
            drawableTextView.setTitle(mActivity, Color.parseColor("#9064F1"), "需要开通守护才可申请上麦哦", "守护");
        } else {
            if (null == mRroomDetaiBean) {
                return;
            }
            GuardianIsOpenPopu guardianIsOpenPopu = new GuardianIsOpenPopu(mActivity, mRoomId);
            new XPopup.Builder(mActivity).asCustom(guardianIsOpenPopu).show();
            guardianIsOpenPopu.setOnWheatLisner(new GuardianIsOpenPopu.OnItemClistOnWheatLisner() {
                @Override
                public void onWheat() {
                    guardianIsOpenPopu.dismiss();
                    onApplyForwheat(0, 0);
                }

                @Override
                public void onRenewal() {
                    guardianIsOpenPopu.dismiss();
                    openGurad("4");
                }
            });

        }
    }

    /**
     * state 1 follows and 2 unfollows. On success, onRefreshRoomDetail reloads the flag and label
     * from the server instead of flipping them locally.
     */
    private void setFollow(int user_id, int state) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7e38b5e7e31"))
                .addParam("other_id", user_id)
                .addParam("state", state)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        onRefreshRoomDetail();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Updates mSize, mIsFollow and the follow label from a new detail; the like state and the
     * slots are left as they are.
     */
    private void onRefreshRoomDetail() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            mSize=mRroomDetaiBean.getUser_list().size();
                            if (1 == mRroomDetaiBean.getIs_follow()) {
                                mIsFollow = true;
                            } else {
                                mIsFollow = false;
                            }
                            if (tvFoolow != null) {
                                tvFoolow.setText(mRroomDetaiBean.getIs_follow() == 1 ? "已关注" : "关注");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Shown to non-VIPs whose free_num is 0. With more than one listed user a different layout is
     * used, but both offer paying through toPay(0) or buying VIP through openVip. The price comes
     * from mConfigBean, or a fixed 20 while no config has arrived. Nothing shows when
     * mRroomDetaiBean is null.
     */
    private void showPay() {
        if (mRroomDetaiBean != null) {
            if (1 < mRroomDetaiBean.getUser_list().size()) {
                mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_live_gurad_novip);
                mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        toPay(0);
                    }
                });
                mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        openVip();
                    }
                });
                mDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                DrawableTextView drawableTextView = mDialog.findViewById(R.id.dtv_tips);
                if (null == mConfigBean) {
                    drawableTextView.setTitle(mActivity, Color.parseColor("#FF8E00"), "支付20金币上麦获或开通会员\n(新用户赠送一次上麦)".replace("上麦获或", "上麦获或"), "20金币");
                } else {
                    drawableTextView.setTitle(mActivity, Color.parseColor("#FF8E00"), "支付" + mConfigBean.getApply_pirce() + "金币上麦获或开通会员\n(新用户赠送一次上麦)", mConfigBean.getApply_pirce() + "金币");
                }
                mDialog.show();
            } else {
                mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_live_novip);
                mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        toPay(0);
                    }
                });
                mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        openVip();
                    }
                });
                mDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                mDialog.show();
                DrawableTextView drawableTextView = mDialog.findViewById(R.id.dtv_tips);
                if (null == mConfigBean) {
                    drawableTextView.setTitle(mActivity, Color.parseColor("#FF8E00"), "支付20金币上麦获或开通会员\n(新用户赠送一次上麦)", "20金币");
                } else {
                    drawableTextView.setTitle(mActivity, Color.parseColor("#FF8E00"), "支付" + mConfigBean.getApply_pirce() + "金币上麦获或开通会员\n(新用户赠送一次上麦)", mConfigBean.getApply_pirce() + "金币");
                }

            }
        }

    }

    /**
     * A null config keeps the previous one, so showPay shows 20 only until a config arrives.
     */
    @Override
    public void getConfigSuccess(ConfigBean configBean) {
        if (configBean != null) {
            mConfigBean = configBean;
        }

    }

    /**
     * Loads product group 3 and opens the VIP pop-up. The pick creates an order with mtype 1,
     * which sends an empty order_info.
     */
    private void openVip() {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5cd2b4631e656"))
                .addParam("group", 3)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<ChargeItemBean> itemBeans = JSONUtils.jsonString2Beans(data, ChargeItemBean.class);
                        VisitorBuyVipPopup vipPopup = new VisitorBuyVipPopup(mActivity, itemBeans, new VisitorBuyVipPopup.OnSelectValueListener() {
                            @Override
                            public void onSelect(int position, int payMoenyType) {
                                if (payMoenyType == 0) {
                                    mType = 2;
                                } else if (payMoenyType == 1) {
                                    mType = 1;
                                }
                                onCreatOrder(mType, itemBeans, position, payMoenyType, 1);
                            }
                        });
                        vipPopup.setPopupGravity(Gravity.BOTTOM);
                        vipPopup.showPopupWindow();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Loads the products for the given group string. The pick creates an order with mtype 2, which
     * adds the guarded owner's id and the room to order_info.
     */
    private void openGurad(String mtype) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5cd2b4631e656"))
                .addParam("group", mtype)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<ChargeItemBean> itemBeans = JSONUtils.jsonString2Beans(data, ChargeItemBean.class);
                        OpenGuardPopup openGuardPopup = new OpenGuardPopup(mActivity, itemBeans, new OpenGuardPopup.OnSelectValueListener() {
                            @Override
                            public void onSelect(int position, int payMoenyType) {
                                if (payMoenyType == 0) {
                                    mType = 2;
                                } else if (payMoenyType == 1) {
                                    mType = 1;
                                }
                                onCreatOrder(mType, itemBeans, position, payMoenyType, 2);
                            }
                        });
                        openGuardPopup.showPopupWindow();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Creates an order with order_type "4" for the chosen product. Its order_sn goes to WeChat
     * when mType is 1, or to Alipay when it is 2. The mType parameter shadows the field. Traced:
     * payMoenyType 0 gives mType 2, pay_type "alipay" and onPayBuyAlipay.
     */
    private void onCreatOrder(int mType, List<ChargeItemBean> itemBeans, int index, int payMoenyType, int mtype) {
        JSONObject object = new JSONObject();
        if (2 == mtype) {
            try {
                object.put("gurad_user_id", "" + mRroomDetaiBean.getUser_id());
                object.put("room_id", mRoomId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // index must be a valid position in itemBeans, or get throws IndexOutOfBoundsException. If
        // mType were still -1, pay_type would read alipay, but neither payment call at the end
        // would run.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5d784b976769e"))
                .addParam("order_info", object)
                .addParam("order_type", "4")
                .addParam("product_id", itemBeans.get(index).getId())
                .addParam("payable_money", itemBeans.get(index).getMoney())
                .addParam("pay_type", mType == 1 ? "wxpay" : "alipay")
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        String order_sn = JSONUtils.getNoteJson(data, "order_sn");
                        if (1 == mType) {
                            onPayBuyWechat(order_sn);
                        } else if (2 == mType) {
                            onPayBuyAlipay(order_sn);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and only the result
     * handling goes back to the main thread.
     */
    private void aliPay(String info) {
        final String orderInfo = info;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // resultStatus "9000" reloads the profile and the room detail and reports
                        // success; any other status is reported as cancelled.
                        if (result.get("resultStatus").equals("9000")) {
                            onGetInfo();
                            onRoomData();
                            toast("支付成功！");
                        } else {
                            toast("支付取消！");
                        }
                    }
                });

            }
        };
        Thread alipayThread = new Thread(payRunnable);
        alipayThread.start();
    }

    /**
     * Silent refresh of mRroomDetaiBean, with no view updates; called after an Alipay success.
     */
    private void onRoomData() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * The server's reply body is the order string, passed as is to aliPay.
     */
    private void onPayBuyAlipay(String order_sn) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5d7a088403825"))
                .addParam("order_sn", order_sn)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        aliPay(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Parses the WeChat prepay fields and starts the payment; a null body starts nothing.
     */
    private void onPayBuyWechat(String order_sn) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5d7868c138418"))
                .addParam("order_sn", order_sn)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (null != data) {
                            WxPayBean payBean = JSONUtils.jsonString2Bean(data, WxPayBean.class);
                            wxPay(payBean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Builds the PayReq from server-signed fields and registers the app id from the same reply
     * before sending. No payment result is handled in this method.
     */
    private void wxPay(WxPayBean payBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp(payBean.getAppid());
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        // The fixed package value that the WeChat pay request uses.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }

    /**
     * Tells the server this user leaves, then exits the TRTC room. Once the exit reports back, it
     * posts LIVE_LOSE and closes. A failed server call keeps the user in the room.
     */
    private void onLeaveRoom() {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("621c9085ea970"));
        // mPos starts at -1 and changes when a slot is chosen. Only the value -1 leaves the
        // position out of the request.
        if (mPos != -1) {
            requestBuilder.addParam("position", mPos);
        }
        requestBuilder.addParam("room_id", mRoomId)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mLiveRoom.exitRoom(new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                //退出房间
                                EventBus.getDefault().post("LIVE_LOSE");
                                finish();
                            }
                        });

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * The count chosen in the gift pop-up arrives here as position and is passed on unchanged.
     */
    private void sendGiftMessage(SystemGiftBean systemGiftBean, int position) {
        sendGift(systemGiftBean, position);
    }

    /**
     * Charges the gift on the server first. On success it broadcasts the gift as a type 4 custom
     * group message, and once that send succeeds it plays the effect and adds a chat row locally.
     */
    private void sendGift(SystemGiftBean systemGiftBeanInfo, int position) {
        //选择记录的麦位礼物
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("622719022463c"));
        if (position == 0) {
            builder.addParam("to_user_id", mRroomDetaiBean.getUser_id());
        } else {
            builder.addParam("to_user_id", mRroomDetaiBean.getUser_id());
        }
        builder.addParam("gift_id", systemGiftBeanInfo.getId() + "")
                .addParam("state", 1)
                .addParam("room_id", mRoomId)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        try {
                            // Payload shape: type, user_id, name, headImg, and an info object with
                            // name, image, images, coin and id. On receivers, onEntMessage reads
                            // info.name, info.image and info.images.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("type", 4);
                            jsonObject.put("user_id", userInfo.id);
                            jsonObject.put("name", userInfo.getUser_nickname());
                            jsonObject.put("headImg", userInfo.getHead_img());

                            //里层info
                            JSONObject jsonObject3 = new JSONObject();
                            jsonObject3.put("name", systemGiftBeanInfo.getName());
                            jsonObject3.put("image", systemGiftBeanInfo.getImage());
                            jsonObject3.put("images", systemGiftBeanInfo.getImages());
                            jsonObject3.put("coin", systemGiftBeanInfo.getCoin());
                            jsonObject3.put("id", systemGiftBeanInfo.getId() + "");
                            //外层info
                            jsonObject.put("info", jsonObject3);
                            V2TIMManager.getInstance().sendGroupCustomMessage(jsonObject.toString().getBytes(), mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    parser = new SVGAParser(mActivity);
                                    // An empty images URL skips the SVGA effect; the side banner
                                    // and the chat row still follow. A malformed URL is caught and
                                    // also skips the effect.
                                    if (!StringUtils.isEmpty(systemGiftBeanInfo.getImages())) {
                                        ivImg.setVisibility(View.VISIBLE);
                                        try {
                                            parser.parse(new URL(systemGiftBeanInfo.getImages()), new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                                    extracted(svgaVideoEntity);
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        } catch (Exception e) {

                                        }
                                    }

                                    // Queues the side banner for the sender, with count 1 and the
                                    // gift's name and image.
                                    LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(), systemGiftBeanInfo.getImage(), 1,
                                            systemGiftBeanInfo.getName()));
                                    TUIMessageBean message = ChatMessageParser.parseMessage(v2TIMMessage);
                                    MessageBean messageBean = new MessageBean();
                                    messageBean.setMessageBean(message);
                                    messageBean.setV2TIMMessage(v2TIMMessage);
                                    // itemType 2 marks custom rows in MessageAdapter, the same as
                                    // for received custom messages in onReceveMessage.
                                    messageBean.itemType = 2;
                                    messageBeans.add(messageBean);
                                    adapter.setList(messageBeans);
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    toast(desc);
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
     * Refuses while muted. Otherwise it sends the text to group mRoomId at priority 3 and, on
     * success, appends the sent message as itemType 1 and scrolls to it.
     */
    private void senMessage(String content) {
        if (isMute) {
            toast("您已被禁言");
            return;
        }
        V2TIMManager.getInstance().sendGroupTextMessage(content, mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                //发送成功
                TUIMessageBean message3 = ChatMessageParser.parseMessage(v2TIMMessage);
                MessageBean messageBean = new MessageBean();
                messageBean.setMessageBean(message3);
                messageBean.itemType = 1;
                messageBeans.add(messageBean);
                adapter.setList(messageBeans);
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);
            }

            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }
        });

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Handles plain string events. The event "11" worker posts "accept_message" after it sets
     * mAgree, so mAgree holds the host's answer when it is read here. The work goes through
     * runOnUiThread, which runs at once when already on the main thread.
     */
    @Override
    public void onEventMainThread(String stateMsg) {
        super.onEventMainThread(stateMsg);

        if (stateMsg == null) {
            return;
        }
        if (stateMsg.equals("accept_message")) {
            if ("2".equals(mAgree)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("房主拒绝了您的上麦申请");
                    }
                });

            } else if ("1".equals(mAgree)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        joinPusher(currentTimes);
                    }
                });
            }
        }
    }
    /**
     * Puts this user on a slot after the host accepts. It sets mSize one above the listed count
     * and claims a slot for the own stream id. It then lays out by the count before this user
     * joins, applies default beauty settings, and previews and publishes the camera.
     */
    private void joinPusher(int time) {
        // Traced: 0 listed gives mSize 1, 1 gives 2, 2 gives 3; 3 or more leaves mSize as it was.
        if (mRroomDetaiBean.getUser_list().size() == 0) {
            findViewById(R.id.ll_bottom_view).setVisibility(View.VISIBLE);
            mSize = 1;
        }
        if (mRroomDetaiBean.getUser_list().size() == 1) {//直播间是直播一人状态，上麦后变为直播两人状态
            findViewById(R.id.ll_bottom_view).setVisibility(View.VISIBLE);
            mSize = 2;
        } else if (mRroomDetaiBean.getUser_list().size() == 2) {//直播间是直播两人状态，上麦后变为直播三人状态
            findViewById(R.id.ll_bottom_view).setVisibility(View.VISIBLE);
            mSize = 3;
        }
        // The slot can be null when none is free; the null checks then skip the kick button, the
        // preview and publishing.
        tcVideoView = mVideoViewMgr.applyVideoView("meirenwang"+userInfo.id);

        if (null != tcVideoView) {
            tcVideoView.showKickoutBtn(true);
        }
        // The layout uses the list from before this user is counted. With 0 listed, the own slot
        // alone fills the column; with 1, the used slots stack evenly; with 2, slot 4 goes to the
        // top row.
        if (mRroomDetaiBean.getUser_list().size() == 0) {
            LinearLayout linearLayout = findViewById(R.id.ll_top_video);
            linearLayout.removeView(videoViewLinkMic4);
            for (int i = 0, len = videoViewList.size(); i < len; i++) {
                if (videoViewList.get(i).isUsed) {
                    llBottomView.removeAllViews();
                    llBottomView.addView(videoViewList.get(i));
                }
            }

        } else if (mRroomDetaiBean.getUser_list().size() == 1) {
            if (llTopVideo != null) {
                llTopVideo.removeView(videoViewLinkMic4);
            }

            ((LinearLayout) findViewById(R.id.ll_bottom_view)).removeAllViews();
            ((LinearLayout) findViewById(R.id.ll_bottom_view)).setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                    ((LinearLayout) findViewById(R.id.ll_bottom_view)).addView(videoViewList.get(i));
                    videoViewList.get(i).setLayoutParams(layoutParams);
                }
            }
        } else if (mRroomDetaiBean.getUser_list().size() == 2) {
            ((LinearLayout) findViewById(R.id.ll_bottom_view)).removeView(videoViewLinkMic2);
            ((LinearLayout) findViewById(R.id.ll_bottom_view)).removeView(videoViewLinkMic3);
            ((LinearLayout) findViewById(R.id.ll_bottom_view)).removeView(videoViewLinkMic4);
            ((LinearLayout) findViewById(R.id.ll_bottom_view)).setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < videoViewList.size(); i++) {
                if (videoViewList.get(i).isUsed) {
                    if (videoViewList.get(i) != videoViewLinkMic4) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                        ((LinearLayout) findViewById(R.id.ll_bottom_view)).addView(videoViewList.get(i));
                        videoViewList.get(i).setLayoutParams(layoutParams);
                    } else {
                        LinearLayout linearLayout = findViewById(R.id.ll_top_video);
                        linearLayout.removeView(videoViewLinkMic4);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                        ((LinearLayout) findViewById(R.id.ll_top_video)).addView(videoViewList.get(i));
                        videoViewList.get(i).setLayoutParams(layoutParams);
                    }
                }

            }
        }

        // A default BeautyParams supplies the style and level applied before the camera starts.
        BeautyParams beautyParams = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
        if (null != tcVideoView) {
            mLiveRoom.startCameraPreview(true, tcVideoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // Publishing starts only after the preview reports code 0, under the own
                    // stream id. mIsonWheat turns true only when publishing also reports 0.
                    if (code == 0) {//上麦成功
                        mLiveRoom.startPublish("meirenwang"+userInfo.id, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    mIsonWheat = true;
                                    ((ImageView)findViewById(R.id.iv_on_wheat)).setImageResource(R.mipmap.ic_live_on_wheat_yes);
                                    findViewById(R.id.rl_wheat_now).setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * The presenter callbacks have empty bodies; chat rows come from the IM event bus handler
     * below.
     */
    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onGroupMesdsageError(int code, String message) {

    }

    @Override
    public void onGroupMesdsageSuc(List<TUIMessageBean> tuiMessageBeans) {

    }

    /**
     * Dispatches IM-driven events by type string. If the audience pop-up exists, it refreshes on
     * each event before the switch.
     */
    @Subscribe
    public void onEventMainThread(MessageEventbus eventbus) {
        if (eventbus == null) {
            return;
        }
        if (listPopuwindow != null) {
            listPopuwindow.onRefresh();
        }
        switch (eventbus.getType()) {
            case "leave_room":
                // The user id must parse as an int for onGetXiaMai, or Integer.parseInt throws.
                String leaveUserId = eventbus.getUser_id();
                if (mVideoViewMgr != null) {
                    mVideoViewMgr.recycleVideoView("meirenwang" + leaveUserId);
                }
                onGetXiaMai(Integer.parseInt(leaveUserId));
                break;
            case "0":
                //主播关闭直播间
                toast("主播已关闭直播间");
                finish();
                break;
            // Changes the count locally without a refresh; the next detail refresh resets it.
            case "2":
                //观众下麦
                mSize--;
                break;
            case "3":
                //踢除用户
                onKicUser();
                break;
            case "4":
                onEntMessage(eventbus);
                break;
            case "5":
                // The dialog shows only for an invite addressed to this user. In mode 3, the user
                // first picks a pay type in PaymentTipsPopu, which becomes toPay's time argument.
                // Other modes apply with is_free 0.
                String userId = eventbus.getUser_id();
                if (userInfo.id.equals(userId)) {
                    new XPopup.Builder(mActivity).asConfirm("邀请", "\"" + mRroomDetaiBean.getUser_nickname() + "\"邀请您上麦", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if(3==mState){
                                        PaymentTipsPopu paymentTipsPopu = new PaymentTipsPopu(mActivity,mineInfoBean.getUser_money(),mRroomDetaiBean.getPrice());
                                        new XPopup.Builder(mActivity).asCustom(paymentTipsPopu).show();
                                        paymentTipsPopu.setOnItemConfrimPayLisner(new PaymentTipsPopu.OnItemConfrimPayLisner() {
                                            @Override
                                            public void onConfirm(int selectPayType) {
                                                toPay(selectPayType);
                                            }
                                        });
                                    }else{
                                        onApplyForwheat(0,0);
                                    }

                                }
                            }, null, true)
                            .show();
                }
                break;
            case "6":
                toast("您已被禁言");
                JSONObject object = eventbus.getJsonObject();
                isMute = true;
                int minute = 0;
                try {
                    minute = object.getInt("time");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                }
                // The payload's time is in minutes: 5 gives 5 * 60 * 1000 = 300,000 ms with
                // 1-second ticks. A missing time leaves 0, so the countdown ends at once.
                timer = new CountDownTimer(minute * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        isMute = false;
                    }
                };
                timer.start();
                break;
            case "7"://守护
                onShouhuMessage(eventbus);
                break;
            case "11":
                String userId1 = eventbus.getUser_id();
                JSONObject object1 = eventbus.getJsonObject();
                // The reply is applied after a 1.5-second sleep on a new thread. If it targets
                // this user, mAgree is stored and "accept_message" is posted for the string
                // handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            if (userId1.equals(userInfo.id)) {
                                mAgree = object1.getString("agree");
                                EventBus.getDefault().post("accept_message");
                            }
                        } catch (JSONException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case "1000":
                onReceveMessage(eventbus);
                break;
            case "20":
                // Reads the room again and applies the leave branch with an empty id.
                onGetCurrentState("", 2);
                break;
            case "8":
                // Forced removal by the host. It takes the position from the payload into mPos,
                // stops the camera and publishing, and sends a type 2 message. It then resets the
                // apply button, and onWheated lays out the slots again.
                String user_id = eventbus.getUser_id();
                JSONObject jsonObject = eventbus.getJsonObject();
                if (userInfo.id.equals("" + user_id)) {
                    try {
                        mPos = jsonObject.getInt("position");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    toast("您被房主强制下麦");
                    // Preview and publishing stop before the type 2 message goes out.
                    if(mLiveRoom!=null){
                        mLiveRoom.stopCameraPreview();
                        mLiveRoom.stopPublish(null);
                    }

                    stopLinkMus();
                    if (null != tvServeTheWheatNow) {
                        tvServeTheWheatNow.setBackgroundResource(R.drawable.shape_theme_radius25);
                        tvServeTheWheatNow.setText("申请上麦");
                        tvServeTheWheatNow.setTextColor(Color.parseColor("#ffffff"));
                    }
                    if (mRroomDetaiBean.getUser_list().size() < 2) {
                        if (null != llBottomView) {
                            llBottomView.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != llBottomView) {
                            llBottomView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (null != tvServeTheWheatNow) {
                        tvServeTheWheatNow.setVisibility(View.VISIBLE);
                    }
                    mIsonWheat = false;
                    onWheated();
                }
                break;
            case "gift":
                // PK score push. It picks the sides the same way as onGetCurrentState and computes
                // the bar from the gift totals in the event: 40 and 60 give (int)(40 / 100.0 *
                // 100) = 40.
                GiftBean giftBean = JSONUtils.jsonString2Bean(eventbus.getJsonObject().toString(), GiftBean.class);
                double allGift = giftBean.getPk_room_id().getGift() + giftBean.getRoom_id().getGift();
                if (giftBean.getRoom_id().getId().equals(mRoomId)) {
                    tvOurSide.setText("礼物" + giftBean.getRoom_id().getGift());
                    tvOtherSideKey.setText("礼物" + giftBean.getPk_room_id().getGift());
                    progressBarPk.setMax(100);
                    int max = (int) (giftBean.getRoom_id().getGift() / allGift * 100);
                    progressBarPk.setProgress(max);
                } else {
                    tvOurSide.setText("礼物" + giftBean.getPk_room_id().getGift());
                    tvOtherSideKey.setText("礼物" + giftBean.getRoom_id().getGift());
                    progressBarPk.setMax(100);
                    int max = (int) (giftBean.getPk_room_id().getGift() / allGift * 100);
                    progressBarPk.setProgress(max);
                }
                break;
            case "pk_res":
                JSONObject jsonObject1 = eventbus.getJsonObject();
                try {
                    // hs_room_id names a side. If it equals this room, the labels show this room
                    // winning and the other side losing. "-88" shows tvPingju. Any other id shows
                    // this room losing.
                    String hs_room_id = jsonObject1.getString("hs_room_id");
                    if (mRoomId.equals(hs_room_id)) {
                        tvPkMestate.setVisibility(View.VISIBLE);
                        tvPkMestate.setTextColor(Color.parseColor("#ff539bfa"));
                        tvPkMestate.setText("胜利");
                        tvPkThemestate.setVisibility(View.VISIBLE);
                        tvPkThemestate.setTextColor(Color.parseColor("#F54C57"));
                        tvPkThemestate.setText("失败");
                    } else if ("-88".equals(hs_room_id)) {
                        tvPingju.setVisibility(View.VISIBLE);

                    } else {
                        tvPkMestate.setVisibility(View.VISIBLE);
                        tvPkMestate.setTextColor(Color.parseColor("#F54C57"));
                        tvPkMestate.setText("失败");
                        tvPkThemestate.setVisibility(View.VISIBLE);
                        tvPkThemestate.setTextColor(Color.parseColor("#ff539bfa"));
                        tvPkThemestate.setText("胜利");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // After 15 seconds, onShowPkView(true,false) hides the score widgets and returns
                // to the linked view. The bar resets to 50 at once.
                ObservableUtils observable = new ObservableUtils(15, TimeUnit.SECONDS);
                observable.setTodo(new ObservableUtils.Todo() {
                    @Override
                    public void something() {
                        onShowPkView(true,false);
                    }
                });
                progressBarPk.setMax(100);
                progressBarPk.setProgress(50);
                break;
        }
    }

    /**
     * Handles a kick. It reports it to the server with mPos, then recycles the slots, drops the
     * manager and closes the screen.
     */
    private void onKicUser() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", userInfo.id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("您已被主播踢出房间");
                        if (mVideoViewMgr != null) {
                            mVideoViewMgr.recycleVideoView();
                            mVideoViewMgr = null;
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });

    }

    /**
     * Shows the guard banner with the sender's nickname and hides it after 3 seconds on a one-shot
     * Timer, with the hide posted back to the main thread.
     */
    private void onShouhuMessage(MessageEventbus eventbus) {
        if (null != tvGuardMessage) {
            tvGuardMessage.setText("守护\t"+eventbus.getV2TIMMessage().getNickName()+"来了");
            tvGuardMessage.setVisibility(View.VISIBLE);
        }
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {//运行在主线程
                    @Override
                    public void run() {
                        if (null != tvGuardMessage) {
                            tvGuardMessage.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };

        // 1 获得一个定时器,Timer给timerTask规定执行时间
        timer.schedule(timerTask, 3000);// 规定3s以后执行TimerTask里的任务
    }

    /**
     * Appends an incoming message and keeps the parsed result in message. A message that fails to
     * parse is dropped.
     */
    private void onReceveMessage(MessageEventbus eventbus) {
        //收到消息
        V2TIMMessage v2TIMMessage = eventbus.getV2TIMMessage();
        message = ChatMessageParser.parseMessage(v2TIMMessage);
        if (null == message) {
            return;
        }
        MessageBean messageBean = new MessageBean();
        messageBean.setMessageBean(message);
        // Text becomes itemType 1 and custom data itemType 2; other element types are not added.
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            messageBean.itemType = 1;
            messageBeans.add(messageBean);
            adapter.setList(messageBeans);
            if (null != rlvChatList) {
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);
            }
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            messageBean.itemType = 2;
            messageBeans.add(messageBean);
            adapter.setList(messageBeans);
            if (null != rlvChatList) {
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);
            }
        }
    }

    /**
     * 去支付
     */
    private void toPay(int type) {
        // Paid apply: sends is_free 1, with the chosen pay type as time.
        onApplyForwheat(1, type);
    }

    /**
     * Picks a position, posts the apply request, and on success sends the type 1 message carrying
     * mPos. mPos must therefore be set before the request, as it is below.
     */
    private void onApplyForwheat(int isFree, int type) {
        // Stored so that joinPusher gets the same value after the host accepts.
        currentTimes=type;
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a85f3f70c"));
        // Mode 1 with a guard picks position 3 or 4 from the listed users. Size 0 gives 3 and size
        // 1 gives 4. For size 2, the second entry's position decides: 2 gives 3, 3 gives 4, 4
        // gives 3. For size 3, a second and third at 2 and 3 give 4, at 2 and 4 give 3. Without a
        // guard it asks for 2. Unmatched cases send no position and keep mPos.
        if(1 == mState){
            if (mRroomDetaiBean.getHas_gurad() == 1) {
                if (mRroomDetaiBean.getUser_list().size() == 0) {
                    mPos = 3;
                    builder.addParam("position", 3);
                } else if (mRroomDetaiBean.getUser_list().size() == 1) {
                    mPos = 4;
                    builder.addParam("position", 4);
                } else if (mRroomDetaiBean.getUser_list().size() == 2) {
                    if (mRroomDetaiBean.getUser_list().get(1).getPosition() == 2) {
                        mPos = 3;
                        builder.addParam("position", 3);
                    } else if (mRroomDetaiBean.getUser_list().get(1).getPosition() == 3) {
                        mPos = 4;
                        builder.addParam("position", 4);
                    } else if (mRroomDetaiBean.getUser_list().get(1).getPosition() == 4) {
                        mPos = 3;
                        builder.addParam("position", 3);
                    }
                } else if (mRroomDetaiBean.getUser_list().size() == 3) {
                    if (mRroomDetaiBean.getUser_list().get(1).getPosition() == 2 && mRroomDetaiBean.getUser_list().get(2).getPosition() == 3) {
                        mPos = 4;
                        builder.addParam("position", 4);
                    } else if (mRroomDetaiBean.getUser_list().get(1).getPosition() == 2 && mRroomDetaiBean.getUser_list().get(2).getPosition() == 4) {
                        mPos = 3;
                        builder.addParam("position", 3);
                    }
                }
            } else {
                mPos = 2;
                builder.addParam("position", 2);
            }
        }else if(2 == mState){
            // Mode 2 picks by sex: 1 gives position 2 and 2 gives position 3. Other values send no
            // position.
            if (1 == userInfo.getSex()) {
                mPos = 2;
                builder.addParam("position", 2);
            } else if (2 == userInfo.getSex()) {
                mPos = 3;
                builder.addParam("position", 3);
            }
        }else if(3 == mState){
            // Mode 3 always asks for position 3.
            mPos = 3;
            builder.addParam("position", 3);
        }

        // is_free, room, mode and time go with every apply, whatever position was chosen.
        builder.addParam("is_free", isFree);
        builder.addParam("room_id", mRoomId)
                .addParam("state", mState)
                .addParam("time", type)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        sendCustemMessage(1);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Reads a received gift, whose custom data holds an info string with name, image and images. A
     * missing key throws JSONException and skips the effects, but the chat row below is still
     * appended.
     */
    private void onEntMessage(MessageEventbus eventbus) {
        try {
            // The custom data bytes become a String through the platform default charset, the same
            // default sendGift uses with getBytes.
            JSONObject jsonObject = new JSONObject(new String(eventbus.getV2TIMMessage().getCustomElem().getData()));
            String info = jsonObject.getString("info");
            JSONObject object = new JSONObject(info);
            String name = object.getString("name");
            String image = object.getString("image");
            String images = object.getString("images");
            LPAnimationManager.addAnimalMessage(new AnimMessage(eventbus.getV2TIMMessage().getNickName(), image, 1,
                    name));
            if (null != ivImg) {
                ivImg.setVisibility(View.VISIBLE);
            }
            // A new parser for each received gift, the same as in sendGift.
            parser = new SVGAParser(mActivity);
            try {
                parser.parse(new URL(images), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        extracted(svgaVideoEntity);
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (Exception e) {
                System.out.print(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TUIMessageBean message3 = ChatMessageParser.parseMessage(eventbus.getV2TIMMessage());
        MessageBean messageBean = new MessageBean();
        messageBean.setMessageBean(message3);
        messageBean.setV2TIMMessage(eventbus.getV2TIMMessage());
        if (eventbus.getV2TIMMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            messageBean.itemType = 1;
        } else if (eventbus.getV2TIMMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            messageBean.itemType = 2;
        }
        messageBeans.add(messageBean);
        adapter.setList(messageBeans);
    }

    /**
     * Plays a parsed SVGA effect, with white 28-pixel text set on the "banner" key. After 4
     * seconds a one-shot Timer clears and hides the view on the main thread.
     */
    private void extracted(SVGAVideoEntity svgaVideoEntity) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        dynamicEntity.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");
        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        if (ivImg != null) {
            ivImg.setImageDrawable(drawable);
            ivImg.startAnimation();
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {//运行在主线程
                        @Override
                        public void run() {
                            if (ivImg != null) {
                                ivImg.setVisibility(View.GONE);
                                ivImg.setImageDrawable(null);
                                ivImg.stopAnimation();
                            }
                        }
                    });
                }
            };

            // 1 获得一个定时器,Timer给timerTask规定执行时间
            timer.schedule(timerTask, 4000);// 规定4s以后执行TimerTask里的任务
        }
    }

    /**
     * Reads the room again after a leave_room event and lays out the header and slots by the
     * remaining count. The layout follows the sort 2 branch of onGetCurrentState.
     */
    private void onGetXiaMai(int userId) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (rivHeader != null) {
                            ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                        }
                        if (tvName != null) {
                            tvName.setText(mRroomDetaiBean.getTitle());
                        }
                        if (tvLivingRoom != null) {
                            tvLivingRoom.setText("房间号：" + mRoomId);
                        }
                        if (mRroomDetaiBean != null) {
                            if (rlWheatNow != null || llBottomView != null) {
                                if (mRroomDetaiBean.getUser_list().size() == 0) {
                                    rlWheatNow.setVisibility(View.VISIBLE);
                                    llBottomView.setVisibility(View.GONE);
                                } else {
                                    rlWheatNow.setVisibility(View.GONE);
                                    llBottomView.setVisibility(View.VISIBLE);
                                }
                            }

                            if (mRroomDetaiBean.getUser_list().size() == 1) {
                                if (llTopVideo != null) {
                                    llTopVideo.removeView(videoViewLinkMic4);
                                }
                                for (int i = 0, len = videoViewList.size(); i < len; i++) {
                                    if (videoViewList.get(i).isUsed) {
                                        if (llBottomView != null) {
                                            llBottomView.removeAllViews();
                                            llBottomView.addView(videoViewList.get(i));
                                        }
                                    }
                                }
                            } else if (mRroomDetaiBean.getUser_list().size() == 2) {
                                if (llTopVideo != null) {
                                    llTopVideo.removeView(videoViewLinkMic4);
                                }
                                if (null != llBottomView) {
                                    llBottomView.removeAllViews();
                                    llBottomView.setOrientation(LinearLayout.VERTICAL);
                                }

                                for (int i = 0, len = videoViewList.size(); i < len; i++) {
                                    if (videoViewList.get(i).isUsed) {
                                        if (null != llBottomView) {
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                                            llBottomView.addView(videoViewList.get(i));
                                            videoViewList.get(i).setLayoutParams(layoutParams);
                                        }

                                    }
                                }
                            } else if (mRroomDetaiBean.getUser_list().size() == 0) {
                                if (llTopVideo != null) {
                                    llTopVideo.removeView(videoViewLinkMic4);
                                }

                                if (null != llBottomView) {
                                    llBottomView.setVisibility(View.GONE);
                                }
                                if (null != rlWheatNow) {
                                    rlWheatNow.setVisibility(View.VISIBLE);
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
     * Lays out the slots again after a forced removal, by the new listed count (0, 1 or 2). Larger
     * counts leave the layout as it is.
     */
    private void onWheated() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {

                            if (mRroomDetaiBean.getUser_list().size() == 1) {
                                for (int i = 0, len = videoViewList.size(); i < len; i++) {
                                    if (videoViewList.get(i).isUsed) {
                                        if (null != llBottomView) {
                                            llBottomView.removeAllViews();
                                            llBottomView.addView(videoViewList.get(i));
                                        }
                                    }
                                }
                            } else if (mRroomDetaiBean.getUser_list().size() == 2) {
                                if (llTopVideo != null) {
                                    llTopVideo.removeView(videoViewLinkMic4);
                                }
                                if (null != llBottomView) {
                                    llBottomView.removeAllViews();
                                    llBottomView.setOrientation(LinearLayout.VERTICAL);
                                }

                                for (int i = 0, len = videoViewList.size(); i < len; i++) {
                                    if (videoViewList.get(i).isUsed) {
                                        if (null != llBottomView) {
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
                                            llBottomView.addView(videoViewList.get(i));
                                            videoViewList.get(i).setLayoutParams(layoutParams);
                                        }

                                    }
                                }
                            } else if (mRroomDetaiBean.getUser_list().size() == 0) {
                                if (null != llBottomView) {
                                    llBottomView.setVisibility(View.GONE);
                                    rlWheatNow.setVisibility(View.VISIBLE);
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
     * The back key asks for confirmation and returns true to consume the event. Other keys return
     * false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            new XPopup.Builder(mActivity).asConfirm("提醒", "您确定离开直播间？"
                    , "取消", "确定",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            onLeaveRoom();
                        }
                    }, null, true)
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Stops the timers, releases the animations, exits the TRTC room and detaches the delegate. It
     * then stops the camera and publishing, recycles the own slot and clears
     * mApplication.mWheatpositions.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mTimer) {
            mTimer.pause();
            mTimer.stop();
        }
        if (null != mTimers) {
            mTimers.cancel();
        }
        if (null != timer) {
            timer.cancel();
        }
        LPAnimationManager.release();
        exitRoom();
        // The room instance is shared, so the delegate is cleared here before the camera and
        // publishing stop.
        mLiveRoom.setDelegate(null);
        mLiveRoom.stopCameraPreview();
        mLiveRoom.stopPublish(null);
        if (mVideoViewMgr != null) {
            mVideoViewMgr.recycleVideoView("meirenwang"+userInfo.id);
        }
        // The shared seat positions on the application object are emptied when this screen goes
        // away.
        mApplication.mWheatpositions.clear();
    }

    /**
     * PK countdown shown in tvHupPk. A new one replaces it each time a PK branch starts, and it is
     * cancelled when PK ends or the screen is destroyed.
     */
    private PeterTimeCountRefresh mTimers;
    private CountDownTimerSupport mTimer;
    /**
     * This callback and the room callbacks after onQuitRoomPK have empty bodies; onQuitRoomPK is
     * the only PK callback that acts.
     */
    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int duration) {
    }

    /**
     * The room ended PK, so the screen returns to the plain layout.
     */
    @Override
    public void onQuitRoomPK() {
        onShowPkView(false,false);
    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    @Override
    public void onAnchorRequestRoomPKTimeout(String s) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {

    }

    @Override
    public void onAudienceRequestJoinAnchorTimeout(String s) {

    }

    @Override
    public void onWarning(int i, String s) {

    }

    @Override
    public void onDebugLog(String s) {

    }

    /**
     * Success from the follow and guard presenter triggers a full detail refresh.
     */
    @Override
    public void operateSuccess(BaseResponseBean bean) {
        onRoomDetail();
    }

    /**
     * Full refresh. It updates mSize and the anchor info pop-up, then the header, the city and
     * viewer line, and the follow and like flags with their views.
     */
    private void onRoomDetail() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            mSize=mRroomDetaiBean.getUser_list().size();
                            if (infoPopuwindow != null) {
                                infoPopuwindow.onGetNewInfo(mRroomDetaiBean);
                            }
                            if (rivHeader != null) {
                                ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                            }
                            if (tvName != null) {
                                tvName.setText(mRroomDetaiBean.getTitle());
                            }
                            if (tvLivingLook != null) {
                                tvLivingLook.setText(mRroomDetaiBean.getPlace_city() + " I " + mRroomDetaiBean.getUser_num() + "人观看");
                            }
                            if (tvLivingRoom != null) {
                                tvLivingRoom.setText("房间号：" + mRoomId);
                            }
                            if (1 == mRroomDetaiBean.getIs_follow()) {//0:未关注 1:关注
                                mIsFollow = true;
                            } else {
                                mIsFollow = false;
                            }
                            if (1 == mRroomDetaiBean.getIs_give()) {//是否点赞1:是0:否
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
                                tvFoolow.setText(mRroomDetaiBean.getIs_follow() == 1 ? "已关注" : "关注");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
