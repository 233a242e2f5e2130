/*
 * Runs the broadcaster side of a live room. It opens the camera preview once camera permission is
 * granted, loads the room detail, creates the room and starts publishing, then keeps guest video
 * slots, the chat list and the apply-count label in step with room delegate callbacks and EventBus
 * events. mState comes from the intent and picks one of three layouts: three guest views, a
 * left/right pair, or a single view. Every room-detail request replaces mRroomDetaiBean, and later
 * layout code reads its user list to decide which slots show. Closing sends a type 0 group
 * message; its success asks the presenter to close, and that success destroys the room and
 * finishes.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.LiveMorePopu;
import com.ixvera.matchmakernet.pop.OnTheMicFramePopu;
import com.ixvera.matchmakernet.pop.PkBulletBox;
import com.ixvera.matchmakernet.pop.bean.OnTheMicFrameBean;
import com.ixvera.matchmakernet.ui.live.adapter.MessageAdapter;
import com.ixvera.matchmakernet.ui.live.bean.MessageBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.live.livegift.AnimMessage;
import com.ixvera.matchmakernet.ui.live.livegift.LPAnimationManager;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomCallback;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDef;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDelegate;
import com.ixvera.matchmakernet.ui.live.presenter.LiveAnchorPresenter;
import com.ixvera.matchmakernet.ui.live.view.TCVideoView;
import com.ixvera.matchmakernet.ui.live.view.TCVideoViewMgr;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ScreenUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.hjq.permissions.OnPermissionCallback;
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
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.MessageEventbus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * 主播界面
 */
public class LiveAnchorActivity extends BaseActivity implements LiveAnchorPresenter.OnExistRoomView, TRTCLiveRoomDelegate, ConfigPresenter.IConfig {
    @BindView(R.id.iv_on_wheat)
    ImageView ivOnWheat;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    /**
     * Registered with LPAnimationManager in onInit as the container for gift entry animations.
     */
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    @BindView(R.id.ll_small_video)
    LinearLayout llSmallVideo;
    @BindView(R.id.tv_foolow)
    TextView tvFoolow;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;
    @BindView(R.id.tv_living_look)
    TextView tvLivingLook;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    /**
     * Banner that onShouhuMessage shows and hides again after 3000 ms.
     */
    @BindView(R.id.tv_guard_message)
    TextView tvGuardMessage;
    /**
     * Column that changeStateView empties and refills with the used guest views whenever the user
     * list changes in state 1.
     */
    @BindView(R.id.ll_bottom_video)
    LinearLayout llBottomVideo;
    @BindView(R.id.tv_our_side)
    TextView tvOurSide;
    @BindView(R.id.tv_our_side_key)
    TextView tvOurSideKey;
    @BindView(R.id.tv_other_side)
    TextView tvOtherSide;
    @BindView(R.id.tv_other_side_key)
    TextView tvOtherSideKey;
    @BindView(R.id.progress_bar_pk)
    ProgressBar progressBarPk;
    @BindView(R.id.iv_pk_icon)
    ImageView ivPkIcon;
    @BindView(R.id.pk_video_view01)
    TXCloudVideoView pkVideoView01;
    @BindView(R.id.ll_pk_yout)
    LinearLayout llPkYout;
    @BindView(R.id.pk_video_view02)
    TXCloudVideoView pkVideoView02;
    @BindView(R.id.tv_hup_pk)
    TextView tvHupPk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_matchmaker_info)
    RelativeLayout rlMatchmakerInfo;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    /**
     * Spacer whose height onInit sets to the status bar height, so the content starts below the
     * transparent status bar.
     */
    @BindView(R.id.view_hight)
    View viewHight;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;
    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;
    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;
    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;
    @BindView(R.id.tv_living_room)
    TextView tvLivingRoom;
    /**
     * Side column that receives liveCloudView4 only when the room lists exactly three users.
     */
    @BindView(R.id.ll_cloud_view_left)
    LinearLayout llCloudViewLeft;
    /**
     * First guest slot, used in both state 1 and state 3; onAudienceExit hides it in state 3 when
     * it is not in use.
     */
    @BindView(R.id.live_cloud_view_2)
    TCVideoView liveCloudView2;
    @BindView(R.id.tcv_vieo_matchmaker)
    TXCloudVideoView tcvVieoMatchmaker;
    @BindView(R.id.ll_matchmaker_live_room)
    LinearLayout llMatchmakerLiveRoom;
    @BindView(R.id.tv_apply_for_wheat)
    TextView tvApplyForWheat;
    /**
     * Plays the SVGA file from a gift message; playSvgaAnimation hides and clears it after 4000
     * ms.
     */
    @BindView(R.id.iv_img)
    SVGAImageView mIvImg;
    @BindView(R.id.live_cloud_view_3)
    TCVideoView liveCloudView3;
    @BindView(R.id.live_cloud_view_4)
    TCVideoView liveCloudView4;
    @BindView(R.id.ll_matchmaker_user)
    LinearLayout llMatchmakerUser;
    @BindView(R.id.tv_serve_the_wheat_now1)
    TextView tvServeTheWheatNow1;
    /**
     * Right slot of the state 2 layout, chosen for sex values other than 1 and shown with the
     * ic_zhubo_bg background when freed.
     */
    @BindView(R.id.tcv_cloud_view_right)
    TCVideoView tcvCloudViewRight;
    /**
     * Left slot of the state 2 layout, chosen when sex is 1 and shown with the ic_live_bg_user2
     * background when freed.
     */
    @BindView(R.id.tcv_cloud_view_left)
    TCVideoView tcvCloudViewLeft;
    @BindView(R.id.iv_new_erji)
    ImageView ivNewErji;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Empty-slot marker over the left state 2 slot, hidden once a guest plays there and shown
     * again when the slot frees.
     */
    @BindView(R.id.iv_live_on_wheat1)
    ImageView ivLiveOnWheat1;
    @BindView(R.id.tv_serve_the_wheat_now2)
    TextView tvServeTheWheatNow2;
    /**
     * Empty-slot marker over the right state 2 slot, handled like ivLiveOnWheat1 for sex 2.
     */
    @BindView(R.id.iv_live_on_wheat2)
    ImageView ivLiveOnWheat2;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Panel shown while the room lists no users and hidden once guests are present.
     */
    @BindView(R.id.rl_wheat)
    RelativeLayout rlWheat;


    /**
     * Room id from the intent, sent as a string in every request and group message, and parsed to
     * int only for createRoom.
     */
    private String mRoomId;
    /**
     * Shared room instance from the application; its delegate is set to this activity in
     * onDefaltState and cleared in onDestroy.
     */
    protected TRTCLiveRoom mLiveRoom;
    /**
     * Maps guest user ids to the views in videoViews; it stays null when mState is not 1, 2 or 3.
     */
    private TCVideoViewMgr mVideoViewMgr;
    /**
     * Latest room detail from the server, replaced by each detail request; layout methods read its
     * user list, so they must run after at least one load.
     */
    private RoomDetaiBean mRroomDetaiBean;
    private LiveAnchorPresenter anchorPresenter;
    private SVGAParser parser;
    private TRTCLiveRoomDelegate liveRoomDelegateLisner;
    /**
     * Slot views for the current mState, in the order the manager hands them out; index 0 and 1
     * are the left and right slots in state 2.
     */
    private List<TCVideoView> videoViews;
    /**
     * Layout mode from the intent extra "state"; the value 0 (missing extra) matches none of the
     * 1, 2 or 3 branches.
     */
    private int mState;
    private MessageAdapter messageAdapter;
    /**
     * Backing list for the chat adapter; each new item is appended here and the whole list is set
     * on the adapter again.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();
    private Map<String, String> mutes = new HashMap<>();
    /**
     * Timer for the most recent SVGA hide task; each animation replaces it, so onDestroy cancels
     * only the last one.
     */
    private Timer timer;
    /**
     * Shared timer for delayed UI work (guest entry, guard banner); it is cancelled in onDestroy,
     * after which scheduling on it throws IllegalStateException.
     */
    private final Timer eventTimer = new Timer();
    private ConfigBean mConfigBean;
    private ConfigPresenter mConfigPresenter;
    /**
     * Position from the latest type "1" event, passed to OnTheMicFramePopu as a string.
     */
    private int mPos;
    /**
     * User id from the latest type "1" event; it stays empty until one arrives.
     */
    private String mUserId = "";
    /**
     * Kept so onAudienceExit can remove a departing user from the open apply list.
     */
    private OnTheMicFramePopu micFramePopu;
    /**
     * Sex from the latest type "1" event, read only in state 2; it decides which side slot
     * onAnchorEnterInfo fills.
     */
    private int mSex;

    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;

    /**
     * Sets up shared objects before any view or request work: the room instance, the wake lock,
     * animation and presenter helpers, request headers and the config request; the wake lock is
     * taken last.
     */
    private void onInit() {
        mLiveRoom = AppApplication.getInstance().getLiveRoom();
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A full wake lock keeps the screen on while broadcasting. It is acquired last in onInit,
        // released in onPause and acquired again in onResume.
        wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        LPAnimationManager.init(this);
        anchorPresenter = new LiveAnchorPresenter(mActivity, this);
        liveRoomDelegateLisner = this;
        // Headers are set on the shared NetSetting before any ProRequest in this screen is built;
        // the first is onGetRoomDetail, called later in initViewsAndEvents.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        viewHight.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        LPAnimationManager.addGiftContainer(llGiftContainer);
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        // The result arrives asynchronously in getConfigSuccess, which stores it in mConfigBean.
        mConfigPresenter.getConfig();
        wakeLock.acquire();
    }

    /**
     * Builds the slot list and manager for the current mState, hides rlWheat until publishing
     * succeeds, attaches this activity as room delegate and prepares the SVGA parser.
     */
    private void onDefaltState() {
        rlWheat.setVisibility(View.GONE);
        if (mState == 1) {
            videoViews = new ArrayList<>();
            videoViews.add(liveCloudView2);
            videoViews.add(liveCloudView3);
            videoViews.add(liveCloudView4);
            mVideoViewMgr = new TCVideoViewMgr(videoViews, new TCVideoView.OnRoomViewListener() {
                @Override
                public void onKickUser(String s) {
                    if (null != s) {
                        String subUserId = s.substring(10, s.length());
                        onUnderWheat(subUserId);
                    }
                }
            });
        } else if (mState == 2) {
            videoViews = new ArrayList<>();
            videoViews.add(tcvCloudViewLeft);
            videoViews.add(tcvCloudViewRight);
            mVideoViewMgr = new TCVideoViewMgr(videoViews, new TCVideoView.OnRoomViewListener() {
                @Override
                public void onKickUser(String s) {
                    if (null != s) {
                        String subUserId = s.substring(10, s.length());
                        onUnderWheat(subUserId);
                    }
                }
            });
        } else if (mState == 3) {
            videoViews = new ArrayList<>();
            videoViews.add(liveCloudView2);
            mVideoViewMgr = new TCVideoViewMgr(videoViews, new TCVideoView.OnRoomViewListener() {
                @Override
                public void onKickUser(String s) {
                    if (null != s) {
                        String subUserId = s.substring(10, s.length());
                        onUnderWheat(subUserId);
                    }
                }
            });
        }

        // From here on the room reports guest and audience changes to the delegate methods below.
        mLiveRoom.setDelegate(liveRoomDelegateLisner);
        // onEntMessage replaces this parser with a new one for every gift.
        parser = new SVGAParser(mActivity);
        parser.init(mActivity);


    }

    /**
     * Must run before onSendSystem, which appends to messageAdapter straight away.
     */
    private void initRecycleview() {
        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter = new MessageAdapter();
        rlvChatList.setAdapter(messageAdapter);

    }


    @Override
    protected void getIntentData(Intent intent) {
        mRoomId = intent.getStringExtra("room_id");
        // Defaults to 0 when the extra is absent, so no layout branch applies.
        mState = intent.getIntExtra("state", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: onInit fills mLiveRoom, which startPreview and onDefaltState use;
     * initRecycleview creates the adapter onSendSystem needs; onGetRoomDetail then loads the room
     * asynchronously and goes on to initAnchor.
     */
    @Override
    protected void initViewsAndEvents() {
        onInit();
        startPreview();
        onDefaltState();
        initRecycleview();
        onGetRoomDetail();
        onSendSystem();
    }

    /**
     * Puts a fixed system notice (itemType 5) at the top of the chat before any other message.
     */
    private void onSendSystem() {
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname("官方提醒");
        messageBean.itemType = 5;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        // Scrolls to the last index, size minus one, so the newest item stays in view.
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wake locks are reference-counted by default, so the isHeld check keeps a second acquire
        // from needing a second release.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases only when held, matching the guarded acquire in onResume.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live_anchor;
    }

    /**
     * 用户下麦
     *
     * @param subUserId
     */
    private void onUnderWheat(String subUserId) {
        // Asks the server to move this user off their position, passing the position stored for
        // them in mWheatpositions; on success it sends a type 8 group message and refreshes the
        // apply count.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", subUserId)
                .addParam("room_id", mRoomId)
                .addParam("position", mApplication.mWheatpositions.get(subUserId))
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // subUserId must be numeric, or parseInt throws; type 8 includes the
                        // position and does not trigger closing.
                        onSenCustemMessage(Integer.parseInt(subUserId), 8);
                        onGetData();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        toast(msg);
                    }
                });

    }

    /**
     * 刷新房间详情并显示空出的麦位
     *
     * @param user_id
     */
    private void onOperationWheat(String user_id) {
        // Reloads the room detail after a type "2" event and, in state 2 only, shows the
        // empty-slot marker and view for the side the given user belongs to.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (null != mRroomDetaiBean) {
                            if (2 == mState) {
                                // With no listed users both sides are shown as open.
                                if (0 == mRroomDetaiBean.getUser_list().size()) {
                                    if (null != ivLiveOnWheat1) {
                                        ivLiveOnWheat1.setVisibility(View.VISIBLE);
                                    }
                                    if (tcvCloudViewLeft != null) {
                                        tcvCloudViewLeft.setVisibility(View.VISIBLE);
                                    }
                                    if (null != ivLiveOnWheat2) {
                                        ivLiveOnWheat2.setVisibility(View.VISIBLE);
                                    }
                                    if (tcvCloudViewRight != null) {
                                        tcvCloudViewRight.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    for (int i = 0; i < mRroomDetaiBean.getUser_list().size(); i++) {
                                        // Matches the given id against each listed user; for
                                        // example, id "42" found with sex 1 shows the left marker
                                        // and view, any other sex shows the right ones.
                                        if (user_id.equals("" + mRroomDetaiBean.getUser_list().get(i).getUser_id())) {
                                            if (1 == mRroomDetaiBean.getUser_list().get(i).getSex()) {
                                                if (null != ivLiveOnWheat1) {
                                                    ivLiveOnWheat1.setVisibility(View.VISIBLE);
                                                }
                                                if (tcvCloudViewLeft != null) {
                                                    tcvCloudViewLeft.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                if (null != ivLiveOnWheat2) {
                                                    ivLiveOnWheat2.setVisibility(View.VISIBLE);
                                                }
                                                if (tcvCloudViewRight != null) {
                                                    tcvCloudViewRight.setVisibility(View.VISIBLE);
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }

    @OnClick({R.id.iv_living_back, R.id.iv_on_wheat, R.id.tv_send_message, R.id.tv_living_gift, R.id.tv_apply_for_wheat})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back arrow asks for confirmation first; confirming sends the type 0 close message,
            // and closing continues only from its success callback.
            case R.id.iv_living_back:
                new XPopup.Builder(mActivity)
                        .asConfirm("提醒", "您确定关闭直播吗？", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // userInfo.id must be numeric, since it is parsed to int for the
                                // message body.
                                onSenCustemMessage(Integer.parseInt(userInfo.id), 0);
                            }
                        }, null, true).show();
                break;
            case R.id.iv_on_wheat:
                // The more-actions popup offers blacklist, PK and camera switching.
                LiveMorePopu liveMorePopu = new LiveMorePopu(mActivity, 1);
                new XPopup.Builder(mActivity).asCustom(liveMorePopu).show();
                liveMorePopu.setOnLiveMoreListenner(new LiveMorePopu.OnLiveMoreListenner() {
                    @Override
                    public void onBlacklist() {
                        new BlacklistPopuwindow(mActivity).showPopupWindow();
                    }

                    @Override
                    public void onPK() {
                        new PkBulletBox(mActivity).showPopupWindow();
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
            case R.id.tv_send_message:
                LiveCommentDialog liveCommentDialog = new LiveCommentDialog(mActivity);
                new XPopup.Builder(mActivity)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(liveCommentDialog)
                        .show();
                liveCommentDialog.setOnCommitListener(new LiveCommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText text, View view) {
                        liveCommentDialog.dismiss();
                        // Only users whose getVip() is 1 may send chat text; everyone else gets a
                        // toast.
                        if (1 == userInfo.getVip()) {
                            senMessage(text.getText().toString());
                        } else {
                            toast("您还不是VIP无法发送消息");
                        }
                    }
                });
                break;
            case R.id.tv_living_gift:
                // The gift list needs room_log_id from the loaded detail, so the click does
                // nothing until the first detail request succeeds.
                if (mRroomDetaiBean == null) {
                    return;
                }
                Goto.goGiftListActivity(mActivity, mRroomDetaiBean.getRoom_log_id() + "");
                break;
            case R.id.tv_apply_for_wheat:
                // Built from the values saved by the latest type "1" event; before any event it
                // gets an empty user id and "0" for position and sex.
                micFramePopu = new OnTheMicFramePopu(mActivity, mRoomId, mUserId, "" + mPos, "" + mSex);
                micFramePopu.showPopupWindow();
                micFramePopu.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // When the popup closes, the detail and the apply count are reloaded to
                        // reflect any approvals made in it.
                        onRefresRoomDetail(mUserId);
                        onGetData();
                    }
                });
                break;
        }

    }

    /**
     * Sends chat text to the room's group and appends it locally, as itemType 1, only after the
     * send succeeds; on error the description is shown and nothing is added.
     */
    private void senMessage(String mess) {
        V2TIMManager.getInstance().sendGroupTextMessage(mess, mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                TUIMessageBean messageBean = ChatMessageParser.parseMessage(message);
                MessageBean messageBean1 = new MessageBean();
                messageBean1.setMessageBean(messageBean);
                messageBean1.itemType = 1;
                messageBeans.add(messageBean1);
                messageAdapter.setList(messageBeans);
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        });

    }

    /**
     * Requests the camera permission and starts the local preview in the view for the current
     * mState; in state 2 the host view first covers the whole screen and startPush later shrinks
     * it.
     */
    private void startPreview() {
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Preview starts only when every requested permission was granted.
                        if (all) {
                            if (1 == mState) {
                                mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                            } else if (mState == 2) {
                                llSmallVideo.setVisibility(View.GONE);
                                llMatchmakerLiveRoom.setVisibility(View.VISIBLE);
                                mLiveRoom.startCameraPreview(true, tcvVieoMatchmaker, null);
                                tcvVieoMatchmaker.getLayoutParams().height = ScreenUtils.getScreenHeight(mActivity);
                                tcvVieoMatchmaker.getLayoutParams().width = ScreenUtils.getScreenWidth(mActivity);
                            } else if (mState == 3) {
                                mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the permission is denied for good, the app settings page opens; a
                        // single denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });

    }


    /**
     * 发送自定义信息
     *
     * @param userId
     */
    private void onSenCustemMessage(int userId, int TypeMessage) {
        // Builds a JSON body with type and user_id as a string, plus position for type 8 only;
        // user 42 with type 8 and stored position "2" gives position "2", type 8 and user_id "42".
        // The body is sent as bytes to the room group.
        JSONObject object = null;
        try {
            object = new JSONObject();
            if (TypeMessage == 8) {
                object.put("position", mApplication.mWheatpositions.get(userId+""));
            }
            object.put("type", TypeMessage);
            object.put("user_id", userId + "");
            V2TIMManager.getInstance().sendGroupCustomMessage(object.toString().getBytes(), mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage message) {
                            //发送成功
                            if (TypeMessage !=8){
                                // Any type other than 8 counts as a close request; the presenter
                                // then reports back through onExistRoomSuc or onExistRoomError.
                                anchorPresenter.onCloseLive(mRoomId);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            //发送失败
                            toast(desc);
                        }
                    }
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Publishes the host stream under the prefix plus userInfo.id, the same form the kick and exit
     * handlers strip with substring(10). Nothing happens when userInfo is null.
     */
    private void startPush() {
        if (null != userInfo) {
            mLiveRoom.startPublish("meirenwang" + userInfo.id, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // Code 0 means publishing started; only then is the live layout for mState
                    // revealed, otherwise a toast reports failure.
                    if (code == 0) {
                        if (1 == mState) {
                            mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSmallVideo.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtil.dip2px(mActivity, 10);
                            layoutParams.topMargin = DensityUtil.dip2px(mActivity, 20);
                            llSmallVideo.setVisibility(View.VISIBLE);
                            llSmallVideo.setLayoutParams(layoutParams);
                            rlWheat.setVisibility(View.VISIBLE);
                        } else if (2 == mState) {
                            llSmallVideo.setVisibility(View.GONE);
                            llMatchmakerLiveRoom.setVisibility(View.VISIBLE);
                            mLiveRoom.startCameraPreview(true, tcvVieoMatchmaker, null);
                            // In state 2 the host view shrinks from full screen to a 155 dp
                            // square, and the guest row appears beside it.
                            tcvVieoMatchmaker.getLayoutParams().height = DensityUtil.dip2px(mActivity, 155);
                            tcvVieoMatchmaker.getLayoutParams().width = DensityUtil.dip2px(mActivity, 155);
                            llMatchmakerUser.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llMatchmakerLiveRoom.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtil.dip2px(mActivity, 10);
                            layoutParams.topMargin = DensityUtil.dip2px(mActivity, 20);
                            llMatchmakerLiveRoom.setLayoutParams(layoutParams);
                        } else if (3 == mState) {
                            mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSmallVideo.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtil.dip2px(mActivity, 10);
                            layoutParams.topMargin = DensityUtil.dip2px(mActivity, 20);
                            llSmallVideo.setLayoutParams(layoutParams);
                            llSmallVideo.setVisibility(View.VISIBLE);
                            rlWheat.setVisibility(View.VISIBLE);

                        }
                        // Common to every state: the background image, title bar, room number,
                        // bottom bar and chat list appear only after publishing succeeds.
                        rlRootView.setBackgroundResource(R.mipmap.ic_live_bg);
                        rlLivingTitle.setVisibility(View.VISIBLE);
                        tvLivingRoom.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        rlvChatList.setVisibility(View.VISIBLE);
                    } else {
                        toast("开播失败");
                    }
                }
            });
        }


    }

    /**
     * Room errors, warnings and debug lines are accepted and ignored.
     */
    @Override
    public void onError(int errCode, String errInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    @Override
    public void onDebugLog(String line) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and replaced by the close confirmation, so the activity never
        // finishes straight from it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new XPopup.Builder(mActivity)
                    .asConfirm("提醒", "您确定关闭直播吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            onSenCustemMessage(Integer.parseInt(userInfo.id), 0);
                        }
                    }, null, true).show();
            return true;
        } else {
            // Other keys return false, so they count as not handled here.
            return false;
        }
    }

    /**
     * Called after onCloseLive succeeds: destroys the room, ignoring its result, posts
     * "LIVE_LOSE", opens the end screen only if a room detail was loaded, then finishes.
     */
    @Override
    public void onExistRoomSuc(String livingID) {
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });
        EventBus.getDefault().post("LIVE_LOSE");
        if (null != mRroomDetaiBean) {
            Goto.goLiveEndsActivity(mActivity, livingID, mRroomDetaiBean.getRoom_log_id() + "");
        }
        finish();
    }

    @Override
    public void onExistRoomError(String msg) {
        toast(msg);
    }

    /**
     * Room destruction reported by the room closes this screen without the end screen.
     */
    @Override
    public void onRoomDestroy(String roomID) {
        finish();
    }


    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onQuitRoomPK() {

    }

    /**
     * A guest's stream became available; after the delay below, onAnchorEnterInfo reloads the room
     * and binds the guest to a slot.
     */
    @Override
    public void onAnchorEnter(String userId) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onAnchorEnterInfo(userId);
                    }
                });
            }
        };
        // The shared event timer runs the task after 2000 ms on its own thread, so the work is
        // posted back to the UI thread before views are touched.
        eventTimer.schedule(timerTask, 2000);

    }

    /**
     * Reloads the detail, refreshes the header, then picks a slot by mState and plays the guest
     * there with a kick button. The manager is keyed by the full id from the callback, the same
     * prefixed form onOnOperite rebuilds for recycleVideoView.
     */
    private void onAnchorEnterInfo(String userId) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                            tvName.setText(mRroomDetaiBean.getTitle());
                            tvLivingLook.setText(mRroomDetaiBean.getPlace_city() + " I " + mRroomDetaiBean.getUser_num() + "人观看");
                            tvLivingRoom.setText("房间号：" + mRoomId);
                            if (1 == mState) {
                                // State 1 takes the next free view from the manager and then
                                // rearranges the columns through changeStateView.
                                TCVideoView tcVideoView = mVideoViewMgr.applyVideoView(userId);
                                tcVideoView.showKickoutBtn(true);
                                mLiveRoom.startPlay(userId, tcVideoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                    }
                                });
                                changeStateView(mRroomDetaiBean);
                            } else if (2 == mState) {

                                // Sex 1 from the latest apply event uses index 0, the left slot;
                                // sex 2 uses index 1, the right slot; any other value binds
                                // nothing.
                                if (1 == mSex) {
                                    TCVideoView tcVideoView = mVideoViewMgr.getView(userId, 0);
                                    if (null != tcVideoView) {
                                        tcVideoView.showKickoutBtn(true);
                                        mLiveRoom.startPlay(userId, tcVideoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                            }
                                        });
                                        ivLiveOnWheat1.setVisibility(View.GONE);
                                    }

                                } else if (2 == mSex) {
                                    TCVideoView tcVideoView = mVideoViewMgr.getView(userId, 1);
                                    if (null != tcVideoView) {
                                        tcVideoView.showKickoutBtn(true);
                                        mLiveRoom.startPlay(userId, tcVideoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                            }
                                        });
                                        ivLiveOnWheat2.setVisibility(View.GONE);
                                    }

                                }
                            } else if (3 == mState) {
                                // State 3 always uses the single slot at index 0 and hides the
                                // empty-room panel.
                                rlWheat.setVisibility(View.GONE);
                                TCVideoView tcVideoView = mVideoViewMgr.getView(userId, 0);
                                tcVideoView.showKickoutBtn(true);
                                if (mRroomDetaiBean != null) {
                                    if (mRroomDetaiBean.getUser_list().size() < 0) {
                                        llBottomVideo.setVisibility(View.GONE);
                                    } else {
                                        llBottomVideo.setVisibility(View.VISIBLE);
                                    }
                                }
                                mLiveRoom.startPlay(userId, tcVideoView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {

                                    }
                                });
                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    @Override
    public void onAnchorExit(String userId) {
        // The manager is null when mState is outside 1 to 3, so it is checked before recycling by
        // the full id.
        if (mVideoViewMgr != null)
            mVideoViewMgr.recycleVideoView(userId);
        // Drops the ten-character stream prefix so the server-side helpers get the plain user id.
        String subUserId = userId.substring(10, userId.length());
        onAnchorExitInfo(subUserId);


    }

    /**
     * Reloads the detail after a guest leaves, refreshes the header and then rearranges slots
     * through onOnOperite with the plain user id; each view is checked for null before use.
     */
    private void onAnchorExitInfo(String userId) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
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
                            onOnOperite(userId);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    /**
     * Rearranges slots from the freshly loaded user list: state 1 rebuilds the columns, state 3
     * switches between rlWheat and the bottom column, and state 2 frees the side of the departed
     * user.
     */
    private void onOnOperite(String userId) {
        if (1 == mState) {
            changeStateView(mRroomDetaiBean);
        } else if (3 == mState) {
            // State 3: an empty list shows rlWheat and hides the guest column, any other count
            // does the reverse.
            if (mRroomDetaiBean.getUser_list().size() == 0) {
                if (rlWheat != null) {
                    rlWheat.setVisibility(View.VISIBLE);
                }
                if (llBottomVideo != null) {
                    llBottomVideo.setVisibility(View.GONE);
                }
            } else {
                if (rlWheat != null) {
                    rlWheat.setVisibility(View.GONE);
                }
                if (llBottomVideo != null) {
                    llBottomVideo.setVisibility(View.VISIBLE);
                }
            }


        } else if (2 == mState) {
            if (mVideoViewMgr != null) {
                // State 2: the view is recycled by the prefixed id, matching the key used when the
                // guest was bound.
                mVideoViewMgr.recycleVideoView("meirenwang" + userId);
            }
            if (0 == mRroomDetaiBean.getUser_list().size()) {
                if (null != ivLiveOnWheat1) {
                    ivLiveOnWheat1.setVisibility(View.VISIBLE);
                }
                if (tcvCloudViewLeft != null) {
                    tcvCloudViewLeft.setVisibility(View.VISIBLE);
                    tcvCloudViewLeft.setBackgroundResource(R.mipmap.ic_live_bg_user2);
                }
                if (null != ivLiveOnWheat2) {
                    ivLiveOnWheat2.setVisibility(View.VISIBLE);
                }
                if (tcvCloudViewRight != null) {
                    tcvCloudViewRight.setVisibility(View.VISIBLE);
                    tcvCloudViewRight.setBackgroundResource(R.mipmap.ic_zhubo_bg);
                }
            } else {
                if (mVideoViewMgr != null) {
                    mVideoViewMgr.recycleVideoView("meirenwang" + userId);
                }
                // With one user still listed, that user's sex decides which side is freed: a
                // remaining sex 1 user keeps the left, so the right marker and background are
                // shown, and otherwise the left.
                if (1 == mRroomDetaiBean.getUser_list().get(0).getSex()) {
                    if (null != ivLiveOnWheat2) {
                        ivLiveOnWheat2.setVisibility(View.VISIBLE);
                    }
                    if (tcvCloudViewRight != null) {
                        tcvCloudViewRight.setVisibility(View.VISIBLE);
                        tcvCloudViewRight.setBackgroundResource(R.mipmap.ic_zhubo_bg);
                    }
                } else {
                    if (null != ivLiveOnWheat1) {
                        ivLiveOnWheat1.setVisibility(View.VISIBLE);
                    }
                    if (tcvCloudViewLeft != null) {
                        tcvCloudViewLeft.setVisibility(View.VISIBLE);
                        tcvCloudViewLeft.setBackgroundResource(R.mipmap.ic_live_bg_user2);
                    }
                }
            }
        }
    }


    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, TRTCLiveRoomDef.TRTCLiveUserInfo
            userInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    @Override
    public void onAnchorRequestRoomPKTimeout(String roomID) {

    }

    /**
     * Posts "ANCHOR_ENTER", reloads the header and rlWheat state, and adds an entry notice
     * (itemType 3) with the user name.
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        EventBus.getDefault().post("ANCHOR_ENTER");
        onRefresDetail();
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.itemType = 3;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
    }

    /**
     * Mirrors onAudienceEnter with "ANCHOR_LEVE" and a leave notice (itemType 4), and also drops
     * the user from the apply popup when one exists.
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        EventBus.getDefault().post("ANCHOR_LEVE");
        onRefresDetail();

        // State 3 has a single guest slot, which is hidden when an audience member leaves while
        // no guest is in it.
        if (3 == mState && !liveCloudView2.isUsed) {
            liveCloudView2.setVisibility(View.GONE);
        }
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.itemType = 4;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
        if (null != micFramePopu) {
            micFramePopu.onRemoveUser(userInfo.userId);
        }

    }

    @Override
    public void onAudienceRequestJoinAnchorTimeout(String roomID) {

    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int secs) {

    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {

    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
    }


    /**
     * Lays out state 1 guest views by listed user count: with 1 or 2 users every used view is
     * stacked in the bottom column; with 3, liveCloudView4 goes to the side column and the rest to
     * the bottom; with 0, rlWheat shows and the bottom column hides. Other counts change nothing.
     */
    private void changeStateView(RoomDetaiBean roomDetaiBean) {
        if (roomDetaiBean.getUser_list().size() == 1) {
            if (rlWheat != null) {
                rlWheat.setVisibility(View.GONE);
            }
            if (llBottomVideo != null) {
                llBottomVideo.setVisibility(View.VISIBLE);
            }
            if (llCloudViewLeft != null) {
                // A view can have only one parent, so liveCloudView4 is detached and the bottom
                // column cleared before any view is added back.
                llCloudViewLeft.removeView(liveCloudView4);
            }
            if (llBottomVideo != null) {
                llBottomVideo.removeAllViews();
                llBottomVideo.setOrientation(LinearLayout.VERTICAL);
            }
            for (int i = 0; i < videoViews.size(); i++) {
                if (videoViews.get(i).isUsed) {
                    // Height 0 with weight 1 makes the used views share the column height equally;
                    // two used views get half each.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    if (llBottomVideo != null) {
                        llBottomVideo.addView(videoViews.get(i));
                    }
                    videoViews.get(i).setLayoutParams(params);
                }
            }
        } else if (roomDetaiBean.getUser_list().size() == 2) {
            if (rlWheat != null) {
                rlWheat.setVisibility(View.GONE);
            }
            if (llBottomVideo != null) {
                llBottomVideo.setVisibility(View.VISIBLE);
            }
            if (llCloudViewLeft != null) {
                llCloudViewLeft.removeView(liveCloudView4);
            }
            if (llBottomVideo != null) {
                llBottomVideo.removeAllViews();
            }
            if (llBottomVideo != null) {
                llBottomVideo.setOrientation(LinearLayout.VERTICAL);
            }
            for (int i = 0; i < videoViews.size(); i++) {
                if (videoViews.get(i).isUsed && llBottomVideo != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    llBottomVideo.addView(videoViews.get(i));
                    videoViews.get(i).setLayoutParams(params);
                }
            }
        } else if (roomDetaiBean.getUser_list().size() == 3) {
            if (llCloudViewLeft != null) {
                llCloudViewLeft.removeView(liveCloudView4);
            }
            if (llBottomVideo != null) {
                llBottomVideo.removeAllViews();
                llBottomVideo.setOrientation(LinearLayout.VERTICAL);
            }
            for (int i = 0; i < videoViews.size(); i++) {
                // With three users, views 2 and 3 are stacked in the bottom column and view 4
                // fills the side column.
                if (videoViews.get(i).isUsed && liveCloudView4 != null) {
                    if (videoViews.get(i) != liveCloudView4) {
                        if (llBottomVideo != null) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                            llBottomVideo.addView(videoViews.get(i));
                            videoViews.get(i).setLayoutParams(params);
                        }
                    } else {
                        if (llCloudViewLeft != null) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                            llCloudViewLeft.addView(videoViews.get(i));
                            videoViews.get(i).setLayoutParams(params);
                        }
                    }
                }
            }
        } else if (roomDetaiBean.getUser_list().size() == 0) {
            if (rlWheat != null) {
                rlWheat.setVisibility(View.VISIBLE);
            }
            if (llBottomVideo != null) {
                llBottomVideo.setVisibility(View.GONE);
            }
            if (llCloudViewLeft != null) {
                llCloudViewLeft.removeView(liveCloudView4);
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Handles the "USER_LIST_UNDER_THE_MICROPHONE" event using the cached room detail without
     * reloading it, so mRroomDetaiBean must already be set.
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event.equals("USER_LIST_UNDER_THE_MICROPHONE")) {
            if (1 == mState) {
                changeStateView(mRroomDetaiBean);
            } else if (3 == mState) {
                // In state 3, zero or one listed user shows rlWheat and hides the guest column;
                // two or more do the reverse.
                if (mRroomDetaiBean.getUser_list().size() <= 1) {
                    rlWheat.setVisibility(View.VISIBLE);
                    llBottomVideo.setVisibility(View.GONE);
                } else {
                    rlWheat.setVisibility(View.GONE);
                    llBottomVideo.setVisibility(View.VISIBLE);
                }
            } else if (2 == mState) {
                if (mRroomDetaiBean.getUser_list().size() == 0) {
                    ivLiveOnWheat1.setVisibility(View.VISIBLE);
                    tcvCloudViewLeft.setVisibility(View.VISIBLE);
                    ivLiveOnWheat2.setVisibility(View.VISIBLE);
                    tcvCloudViewRight.setVisibility(View.VISIBLE);
                } else {
                    // In state 2 each listed user shows their side: sex 1 the left marker and
                    // view, any other sex the right ones.
                    for (int i = 0; i < mRroomDetaiBean.getUser_list().size(); i++) {
                        if (1 == mRroomDetaiBean.getUser_list().get(i).getSex()) {
                            ivLiveOnWheat1.setVisibility(View.VISIBLE);
                            tcvCloudViewLeft.setVisibility(View.VISIBLE);
                        } else {
                            ivLiveOnWheat2.setVisibility(View.VISIBLE);
                            tcvCloudViewRight.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }
    }

    /**
     * 查询上麦申请数量
     */
    private void onGetData() {
        // Loads page 1 of the apply list and shows its size on the apply label, or hides the label
        // when it is empty; 3 entries show "3个上麦申请". Only the first page's entries are counted.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("62199f7008e6c"))
                .addParam("room_id", mRoomId)
                .addParam("page", 1)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (data != null) {
                            OnTheMicFrameBean onTheMicFrameBean = JSONUtils.jsonString2Bean(data, OnTheMicFrameBean.class);
                            // The label is found by id each time rather than through the bound
                            // field; both refer to the same view.
                            if (onTheMicFrameBean.getData().size() == 0) {
                                ((TextView) findViewById(R.id.tv_apply_for_wheat)).setVisibility(View.GONE);
                            } else {
                                ((TextView) findViewById(R.id.tv_apply_for_wheat)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_apply_for_wheat)).setText(onTheMicFrameBean.getData().size() + "个上麦申请");
                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * First detail load: fills the header and then calls initAnchor, so the room is created and
     * publishing starts only after this request succeeds; a failure leaves the live unstarted.
     */
    private void onGetRoomDetail() {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                            tvName.setText(mRroomDetaiBean.getTitle());
                            tvLivingLook.setText(mRroomDetaiBean.getPlace_city() + " I " + mRroomDetaiBean.getUser_num() + "人观看");
                            tvLivingRoom.setText("房间号：" + mRoomId);
                            initAnchor();
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * Replaces the cached detail only, so later layout code sees the current user list; no view is
     * touched.
     */
    private void onRefresRoomDetail(String userId) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * Used on audience entry and exit: refreshes the header and shows rlWheat only while the user
     * list is empty.
     */
    private void onRefresDetail() {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mRroomDetaiBean != null) {
                            ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                            tvName.setText(mRroomDetaiBean.getTitle());
                            tvLivingLook.setText(mRroomDetaiBean.getPlace_city() + " I " + mRroomDetaiBean.getUser_num() + "人观看");
                            tvLivingRoom.setText("房间号：" + mRoomId);
                            if (mRroomDetaiBean.getUser_list().size() == 0) {
                                rlWheat.setVisibility(View.VISIBLE);
                            } else {
                                rlWheat.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases in order: all slot views, the camera preview, both timers so no delayed task
        // touches the views, and finally the delegate so room callbacks stop reaching this
        // activity.
        mVideoViewMgr.recycleVideoView();
        mLiveRoom.stopCameraPreview();
        mVideoViewMgr = null;
        if (null != timer) {
            timer.cancel();
        }
        eventTimer.cancel();
        mLiveRoom.setDelegate(null);
    }

    /**
     * Creates the room using the numeric room id, the host nickname as name and the image as
     * cover; mRoomId must parse as an int.
     */
    private void initAnchor() {
        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        param.roomName = mRroomDetaiBean.getUser_nickname();
        param.coverUrl = mRroomDetaiBean.getImage();
        mLiveRoom.createRoom(Integer.parseInt(mRoomId), param, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });

        // startPush runs straight after createRoom is called, not from its callback, whose result
        // is ignored.
        startPush();
    }

    @Override
    public void getConfigSuccess(ConfigBean configBean) {
        // A null result keeps the previous config.
        if (null != configBean) {
            mConfigBean = configBean;
        }

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    /**
     * Dispatches IM events by type string: "1" records an apply request, "2" frees a position, "3"
     * and "4" are gifts, "7" is a guard arrival, "1000" is a chat message, and "leave_room" frees
     * a leaving user's position.
     */
    @Subscribe
    public void onEventMainThread(MessageEventbus bus) {
        if (null != bus) {
            switch (bus.getType()) {
                case "1":
                    String userId = bus.getUser_id();
                    mUserId = userId;
                    if (2 == mState) {
                        try {
                            // In state 2 the applicant's sex is stored; if the key is missing,
                            // getInt throws before assigning and mSex keeps its old value.
                            mSex = bus.getJsonObject().getInt("sex");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }

                    try {
                        mPos = bus.getJsonObject().getInt("position");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Stores the position by user id; an event for user "42" at position 2 stores
                    // "42" mapped to "2", which onUnderWheat and type 8 messages later read.
                    mApplication.mWheatpositions.put(userId, mPos + "");
                    onGetData();
                    break;
                case "2":
                    String user_Id = bus.getUser_id();
                    // The position entry is removed before the slot update so it no longer counts
                    // as held.
                    mApplication.mWheatpositions.remove(user_Id);
                    onOperationWheat(user_Id);
                    break;
                case "3":
                case "4":
                    onEntMessage(bus);
                    break;
                case "7":
                    onShouhuMessage(bus);
                    break;
                case "1000":
                    onReceveMessage(bus);
                    break;
                case "leave_room":
                    String user_Id8 = bus.getUser_id();
                    // Removes the leaving user's position if one was stored, then reloads slots
                    // and the apply count.
                    if (mApplication.mWheatpositions.containsKey(user_Id8)) {
                        mApplication.mWheatpositions.remove(user_Id8);
                    }
                    onAnchorExitInfo(user_Id8);
                    onGetData();
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Appends an incoming group message to the chat: text becomes itemType 1 and custom becomes
     * itemType 2; any other type keeps MessageBean's starting itemType. Messages the parser cannot
     * read are dropped.
     */
    private void onReceveMessage(MessageEventbus messageEventbus) {
        V2TIMMessage v2TIMMessage = messageEventbus.getV2TIMMessage();
        TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
        if (messageBean == null) return;
        MessageBean messageBean1 = new MessageBean();
        messageBean1.setMessageBean(messageBean);
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            messageBean1.itemType = 1;
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            messageBean1.itemType = 2;
        }
        messageBeans.add(messageBean1);
        messageAdapter.setList(messageBeans);
        if (null != rlvChatList) {

            rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
        }
    }

    /**
     * Shows the guard banner with the sender's nickname on the UI thread and hides it after 3000
     * ms through the shared event timer.
     */
    private void onShouhuMessage(MessageEventbus bus) {
        V2TIMMessage v2TIMMessage = bus.getV2TIMMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvGuardMessage != null) {
                    tvGuardMessage.setText("守护\t" + v2TIMMessage.getNickName() + "来了");
                    tvGuardMessage.setVisibility(View.VISIBLE);
                }
            }
        });
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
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
        eventTimer.schedule(timerTask, 3000);
    }

    /**
     * Reads a gift from the custom element: its bytes hold JSON whose "info" field is a JSON
     * string with name, image and images. The chat item and the entry animation, with count 1, are
     * added before images is read as the URL of an SVGA file.
     */
    private void onEntMessage(MessageEventbus eventbus) {
        try {
            V2TIMMessage v2TIMMessage = eventbus.getV2TIMMessage();
            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
            byte[] data = customElem.getData();
            // The bytes are decoded with the platform default charset.
            String s = new String(data);
            JSONObject jsonObject = new JSONObject(s);
            String info = jsonObject.getString("info");
            JSONObject object = null;
            object = new JSONObject(info);
            String name = object.getString("name");
            String image = object.getString("image");
            TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
            MessageBean messageBean1 = new MessageBean();
            messageBean1.setMessageBean(messageBean);
            messageBean1.setV2TIMMessage(v2TIMMessage);
            messageBean1.itemType = 2;
            messageBeans.add(messageBean1);
            messageAdapter.setList(messageBeans);
            LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(), image, 1, name));
            // getString throws when images is missing, so the animation step is skipped through
            // the outer catch after the chat item was already added.
            String svga = object.getString("images");
            if (svga != null) {
                if (mIvImg != null) {
                    mIvImg.setVisibility(View.VISIBLE);
                }
                parser = new SVGAParser(mActivity);
                try {
                    // Parse failures are ignored, and a bad URL is caught by the catch below, so
                    // only a successful parse plays.
                    parser.parse(new URL(svga), new SVGAParser.ParseCompletion() {

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            playSvgaAnimation(svgaVideoEntity);
                        }
                    });
                } catch (Exception e) {
                    System.out.print(true);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the parsed SVGA with white 28 px text bound to the "banner" key, then hides, clears
     * and stops the view after 4000 ms on the UI thread.
     */
    private void playSvgaAnimation(SVGAVideoEntity svgaVideoEntity) {
        if (null != mIvImg) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(28);
            dynamicEntity.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
            mIvImg.setImageDrawable(drawable);
            mIvImg.startAnimation();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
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
            // A new Timer is made for each animation and stored in the field, replacing the
            // previous reference.
            timer = new Timer();

            timer.schedule(timerTask, 4000);
        }

    }
}
