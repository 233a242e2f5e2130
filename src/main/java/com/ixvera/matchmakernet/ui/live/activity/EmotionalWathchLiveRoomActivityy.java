/*
 * Shows a live room to a viewer and lets that viewer take a paid seat on the mic. onInitLive
 * builds the shared mLiveRoom, presenters and animation helpers, and must run first.
 * onGetRoomDetail then fills mBean and, only the first time, enters the room and plays the host's
 * stream. Chat, gifts and seat requests are sent through the IM SDK as group messages, and room
 * events arrive as TRTCLiveRoomDelegate callbacks and EventBus posts. A granted seat request
 * (event "11", then onProcessLink) starts camera publishing plus a CountDownTimerSupport, and when
 * that countdown finishes, audiencExistRoom releases the seat. Shared state includes mBean,
 * mineInfoBean, messageBeans, mPos, mTimer and isMute.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.OnlineAudienceListPopuwindow;
import com.ixvera.matchmakernet.pop.PaymentTipsPopu;
import com.ixvera.matchmakernet.pop.RankingGiftListPopu;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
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
import com.ixvera.matchmakernet.ui.live.presenter.LiveAnchorPresenter;
import com.ixvera.matchmakernet.ui.live.presenter.LiveChatPresenter;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.utils.TimerUtil;
import com.ixvera.matchmakernet.widget.LinkTCVideoView;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.lxj.xpopup.XPopup;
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
import com.tencent.qcloud.tuikit.tuichat.MessageEventbus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.rtmp.ui.TXCloudVideoView;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：观看直播间页面
 */
public class EmotionalWathchLiveRoomActivityy extends BaseActivity implements TRTCLiveRoomDelegate,
        LiveChatPresenter.ICallBackLisner, ConfigPresenter.IConfig, FocusAndGuardPresenter.IOperate {

    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.view_hight)
    View viewHight;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_living_look)
    TextView tvLivingLook;
    @BindView(R.id.tv_living_room)
    TextView tvLivingRoom;
    @BindView(R.id.tv_foolow)
    TextView tvFoolow;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;
    @BindView(R.id.tv_guard_message)
    TextView tvGuardMessage;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.tv_anchor_leave)
    TextView tvAnchorLeave;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_more_live)
    TextView tvMoreLive;
    @BindView(R.id.rl_more_live)
    RelativeLayout rlMoreLive;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;
    @BindView(R.id.tv_living_user_list)
    ImageView tvLivingUserList;
    @BindView(R.id.iv_living_guard)
    ImageView ivLivingGuard;
    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;
    @BindView(R.id.iv_living_gift)
    ImageView ivLivingGift;
    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;
    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.iv_img)
    SVGAImageView ivImg;
    @BindView(R.id.timer)
    TextView mTimerValue;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_on_wheat)
    ImageView ivOnWheat;
    @BindView(R.id.live_cloud_audience)
    LinkTCVideoView liveCloudAudience;

    /**
     * Countdown for a paid seat session, created in joinPusher or onProcessLink from minutes times
     * 60000 ms and ticking every 1000 ms, so 5 minutes gives 300000 ms. It stays null until the
     * first granted session, which is why most stop paths check it first.
     */
    private CountDownTimerSupport mTimer;
    /**
     * Set to true only inside the enterRoom callback, whatever code that callback reports. It
     * stops onGetRoomDetail from entering again, decides how a failed detail load is handled, and
     * lets exitRoom run only once.
     */
    private boolean isEnterRoom = false;
    private LiveChatPresenter chatPresenter;
    private MessageAdapter adapter;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    /**
     * The single backing list for the chat adapter. Every append is followed by adapter.setList
     * with the whole list. As assigned in this activity, itemType 5 is the official notice, 1 is
     * text, 2 is a gift or custom message, 3 is a viewer entering and 4 is a viewer leaving.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();
    private List<OnlineUserBean.DataDTO> userBeans = new ArrayList<>();
    private TCAudiencOnlineAdapter onlineAdapter;
    /**
     * The host's answer read from the "agree" field of a type "11" event: "1" starts publishing
     * and "2" rolls back the pending request. While it is still empty, neither branch in
     * onEventMainThread(String) or onProcessLink does anything.
     */
    private String mAgree = "";
    /**
     * Seat position. It stays -1 until a type "8" event overwrites it, and it is sent as
     * "position" in seat requests and signalling messages.
     */
    private int mPos = -1;
    private LiveGifttPopup gifttPopup;
    private ConfigPresenter mConfigPresenter;
    private FocusAndGuardPresenter mFocusAndGuardPresenter;
    private LiveAnchorPresenter anchorPresenter;
    /**
     * Room detail, replaced by each successful fetch in onGetRoomDetail, onGetEmotionDetail and
     * onGetAncherInfo. It is null until the first one succeeds, yet the gift, seat, invite and
     * leaderboard handlers read it directly.
     */
    private RoomDetaiBean mBean;
    /**
     * Current user's profile from onGetInfo. Its balance feeds the payment popups and its vip flag
     * gates chat sending.
     */
    private MineInfoBean mineInfoBean;
    private String mUserId, mRoomId;
    private TUIMessageBean message;
    private OnlineAudienceListPopuwindow listPopuwindow;
    private List<SystemGiftBean> mGiftBeans = new ArrayList<>();
    /**
     * Set to true by a type "6" event and cleared by the onFinish of the mute countdown held in
     * timer. senMessage refuses to send while it is true.
     */
    private boolean isMute = false;
    private CountDownTimer timer;
    /**
     * SVGA parser, created and initialised in onInitLive and replaced by a fresh instance for each
     * gift that is successfully sent.
     */
    private SVGAParser parser;

    /**
     * Loads the gift catalogue for the current user. The results refill mGiftBeans in place rather
     * than replacing the list object, so gift popups are built from the same list instance.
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
     * Loads room details with a loading indicator and fills the header. It runs at start-up, after
     * a follow or guard operation, and when a seat is granted. Thanks to isEnterRoom, only the
     * first successful call enters the room and starts playback.
     */
    private void onGetRoomDetail() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .setLoading(true)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (mBean != null) {
                    // The initial count is the size of the seat list. onGetOnlineList and
                    // onRoomInfoChange overwrite it later.
                    tvOnlineNum.setText(mBean.getUser_list().size() + "");
                    ImageLoaderUtils.display(mActivity, rivHeader, mBean.getImage());
                    tvName.setText(mBean.getTitle());
                    tvLivingLook.setText(mBean.getUser_num() + "人看过");
                    tvLivingRoom.setText("房间号：" + mRoomId);
                    if (!isEnterRoom) {
                        // mRoomId must be a decimal integer string, because parseInt throws
                        // NumberFormatException otherwise. It also depends on mLiveRoom, which is
                        // why onInitLive runs before this request.
                        mLiveRoom.enterRoom(Integer.parseInt(mRoomId), new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                isEnterRoom = true;
                                // Plays the host into the main full view. The stream id is the
                                // fixed prefix followed by the host id taken from the intent, so a
                                // host id of 42 gives "meirenwang42".
                                mLiveRoom.startPlay("meirenwang" + mUserId, liveCloudViewMain, (playCode, playMsg) -> {
                                    liveCloudAudience.setState(false);
                                });
                            }
                        });
                    }
                    // An is_follow of 1 shows the followed label; any other value shows the follow
                    // label.
                    tvFoolow.setText(mBean.getIs_follow() == 1 ? "已关注" : "关注");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Once the room has been entered, a failed refresh only shows a message. If the
                // first load fails, the viewer cannot watch anything, so the screen exits the room
                // and closes.
                if (isEnterRoom) {
                    toast(msg);
                    return;
                }
                toast("加入房间失败");
                exitRoom();
                finish();
            }
        });

    }

    /**
     * Guarded by isEnterRoom so that the call from onFail and the one from onDestroy exit the room
     * at most once. The flag is reset after the exit call, which is given a null callback.
     */
    private void exitRoom() {
        if (isEnterRoom && mLiveRoom != null) {
            mLiveRoom.exitRoom(null);
            isEnterRoom = false;
        }
    }

    private void initRecycleview() {
        //  聊天信息
        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is created here, so this method must run before initViewsAndEvents seeds the
        // list.
        adapter = new MessageAdapter();
        rlvChatList.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_emotional_wathch_live_room_activityy;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Both extras are strings. room_id is later parsed as an int room number, and user_id is
        // the host id used to build the host's stream id.
        mRoomId = intent.getStringExtra("room_id");
        mUserId = intent.getStringExtra("user_id");
    }

    @Override
    protected void initViewsAndEvents() {
        // onInitLive comes first because it creates mLiveRoom, which the async detail callback and
        // the listeners use. initRecycleview must run before the notice row is added below.
        onInitLive();
        onGetRoomDetail();
        initRecycleview();
        MessageBean bean = new MessageBean();
        bean.setNickname("官方提醒");
        // The official notice is always the first chat row, with itemType 5.
        bean.itemType = 5;
        messageBeans.add(bean);
        adapter.setList(messageBeans);
        // With only the notice in the list, this scrolls to index 0. The same size minus one
        // pattern is used after every later append.
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);
        onGetInfo();
        onGetOnlineList();
        onMonitor();
        onGetGift();
    }

    private void onMonitor() {
        // Tags the small audience view with the current user's prefixed stream id so it can tell
        // its own user apart.
        liveCloudAudience.userId = "meirenwang" + userInfo.id;
        liveCloudAudience.setOnRoomViewListener(new LinkTCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String kickUser) {
                if (kickUser != null) {
                    // Drops the first ten characters, which is the length of the stream id prefix,
                    // so "meirenwang42" becomes "42". A string shorter than ten characters throws
                    // StringIndexOutOfBoundsException.
                    String substring = kickUser.substring(10, kickUser.length());
                    new XPopup.Builder(mActivity).asConfirm("提示", "您正在付费上麦中，重新上麦将再次支付费用，确认下麦？", "取消",
                            "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    onUnderWheat(substring);
                                }
                            }, null, true).show();

                }
            }

            @Override
            public void onApplyUser(String pos) {
                // Needs mineInfoBean and mBean to be loaded already. The minutes picked in the
                // popup are passed on as the session length for the seat request.
                PaymentTipsPopu tipsPopu = new PaymentTipsPopu(mActivity, mineInfoBean.getUser_money(),
                        mBean.getPrice());
                new XPopup.Builder(mActivity).asCustom(tipsPopu).show();
                tipsPopu.setOnItemConfrimPayLisner(new PaymentTipsPopu.OnItemConfrimPayLisner() {
                    @Override
                    public void onConfirm(int time) {
                        onApplyForwheat(1, time);
                    }
                });
            }
        });
        // Leaving goes through a confirmation dialog and then onLeaveRoom, which tells the server
        // before the activity finishes.
        ivLivingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mActivity).asConfirm("提醒", "您确定离开直播间吗？",
                        "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onLeaveRoom();
                            }
                        }, null, true).show();
            }
        });

        // A view holds only one click listener, so whichever is set last, this one or the @OnClick
        // binding for iv_living_gift, handles taps. Both build a fresh popup from the gift list,
        // the seat list and the host image.
        ivLivingGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifttPopup = new LiveGifttPopup(mActivity, mGiftBeans,
                        mBean.getUser_list(), mBean.getHead_img());
                gifttPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                gifttPopup.setOnButtonClickListener(new LiveGifttPopup.OnButtonClickListener() {
                    @Override
                    public void OnClickSelectGiftInfo(SystemGiftBean bean, int mPosition) {
                        sendGiftMessage(bean);
                        gifttPopup.dismiss();
                    }

                    // The charge button does nothing here.
                    @Override
                    public void OnClickCharge() {

                    }
                });
            }
        });

        ivLivingGuard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mApplication.mWheatpositions maps a user id string to that user's seat position.
                // A non-empty entry for the current user means they already hold a seat, so a tap
                // offers to leave it.
                if (!StringUtils.isEmpty((String) mApplication.mWheatpositions.get(userInfo.id + ""))) {
                    new XPopup.Builder(mActivity).asConfirm("提示", "您正在付费上麦中，重新上麦将再次支付费用，确认下麦？", "取消",
                            "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    onUnderWheat(userInfo.id);
                                }
                            }, null, true).show();
                } else {
                    // Any entry in user_list counts as a full seat, so with one or more seated
                    // users no new request is offered.
                    if (mBean.getUser_list().size() > 0) {
                        toast("麦位已满");
                        return;
                    }
                    // 连麦计费提示框
                    PaymentTipsPopu tipsPopu = new PaymentTipsPopu(mActivity, mineInfoBean.getUser_money(),
                            mBean.getPrice());
                    new XPopup.Builder(mActivity).asCustom(tipsPopu).show();
                    tipsPopu.setOnItemConfrimPayLisner(new PaymentTipsPopu.OnItemConfrimPayLisner() {
                        @Override
                        public void onConfirm(int time) {
                            onApplyForwheat(1, time);
                        }
                    });
                }
            }
        });

        tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveCommentDialog commentDialog = new LiveCommentDialog(mActivity);
                new XPopup.Builder(mActivity).dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true).asCustom(commentDialog).show();
                commentDialog.setOnCommitListener(new LiveCommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText ed, View view) {
                        commentDialog.dismiss();
                        // Only a vip value of 1 may send. The dialog is dismissed before the
                        // check, so a non-VIP user loses the typed text.
                        if (1 == mineInfoBean.getVip()) {
                            senMessage(ed.getText().toString());
                        } else {
                            toast("您还不是VIP无法发送消息");
                        }
                    }
                });
            }
        });
        findViewById(R.id.tv_leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ranking popup is keyed by the room log id from mBean, not by the room id.
                RankingGiftListPopu tipsPopu = new RankingGiftListPopu(mActivity, mBean.getRoom_log_id() + "");
                new XPopup.Builder(mActivity).asCustom(tipsPopu).show();
            }
        });

        findViewById(R.id.tv_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlacklistPopuwindow blacklistPopuwindow = new BlacklistPopuwindow(mActivity);
                blacklistPopuwindow.showPopupWindow();
            }
        });
        findViewById(R.id.tv_reverse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveRoom.switchCamera();
            }
        });
        llOnlineNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is kept in a field so that every MessageEventbus post can call
                // onRefresh on it.
                listPopuwindow = new OnlineAudienceListPopuwindow(mActivity, mRoomId, mApplication);
                listPopuwindow.showPopupWindow();
            }
        });
    }

    /**
     * Asks the server to release the seat, sending the current user's id, the room and mPos. Only
     * after the server succeeds are the camera and publishing stopped, the countdown halted and a
     * type 2 signal sent so others drop this stream.
     */
    private void onUnderWheat(String userid) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", userInfo.id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mLiveRoom.stopCameraPreview();
                mLiveRoom.stopPublish(null);
                // stopLoading(false) clears the audience view's pending state. The timer-expiry
                // and kick paths call setUsed(false) instead.
                liveCloudAudience.stopLoading(false);
                if (mTimer != null) {
                    mTimer.pause();
                    mTimer.stop();
                    mTimerValue.setVisibility(View.GONE);
                }
                stopLinkMus(0);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    public void senMessage(String message) {
        // While a mute countdown is running, nothing is sent and no chat row is added.
        if (isMute) {
            toast("您已被禁言");
            return;
        }
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager()
                .createTextMessage(message);
        // The message is kept out of conversation previews and unread counts, so room chatter does
        // not show up in the user's normal chat lists.
        v2TIMMessage.setExcludedFromLastMessage(true);
        v2TIMMessage.setExcludedFromUnreadCount(true);
        // The arguments are: no receiver, group id mRoomId, low priority, not online-only, and no
        // offline push info. That makes it a group message to the room.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
                null, mRoomId,
                V2TIMMessage.V2TIM_PRIORITY_LOW, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("测试数据:", desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
                        MessageBean bean = new MessageBean();
                        bean.setMessageBean(messageBean);
                        bean.itemType = 1;
                        messageBeans.add(bean);
                        adapter.setList(messageBeans);
                        rlvChatList.scrollToPosition(adapter.getData().size() - 1);
                    }
                });
    }

    private void sendGiftMessage(SystemGiftBean bean) {
        sendGift(bean);
    }

    /**
     * Records the gift on the server first, addressed to the host with state 1. Only after that
     * does it broadcast a type 4 custom group message carrying sender and gift fields. If the
     * broadcast fails, the server has already recorded the gift and the user only sees a toast.
     */
    private void sendGift(SystemGiftBean giftInfoBean) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("622719022463c"))
                .addParam("to_user_id", mBean.getUser_id())
                .addParam("gift_id", giftInfoBean.getId() + "")
                .addParam("state", 1)
                .addParam("room_id", mRoomId)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                try {
                    // Payload shape:
                    // {"type":4,"user_id":...,"name":...,"headImg":...,"info":{"name","image","images","coin","id"}}.
                    // Receivers read these exact keys.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 4);
                    jsonObject.put("user_id", userInfo.id);
                    jsonObject.put("name", userInfo.getUser_nickname());
                    jsonObject.put("headImg", userInfo.getHead_img());
                    JSONObject giftInfo = new JSONObject();
                    giftInfo.put("name", giftInfoBean.getName());
                    giftInfo.put("image", giftInfoBean.getImage());
                    giftInfo.put("images", giftInfoBean.getImages());
                    giftInfo.put("coin", giftInfoBean.getCoin());
                    giftInfo.put("id", giftInfoBean.getId() + "");
                    jsonObject.put("info", giftInfo);
                    V2TIMManager.getInstance().sendGroupCustomMessage(jsonObject.toString().getBytes()
                            , mRoomId, V2TIMMessage.V2TIM_PRIORITY_LOW, new V2TIMValueCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    parser = new SVGAParser(mActivity);
                                    // images holds the SVGA animation URL. When it is empty, only
                                    // the banner animation and the chat row are shown.
                                    if (!StringUtils.isEmpty(giftInfoBean.getImages())) {
                                        ivImg.setVisibility(View.VISIBLE);
                                        // A malformed URL makes new URL throw, and that exception
                                        // is swallowed here.
                                        try {
                                            parser.parse(new URL(giftInfoBean.getImages()), new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                                    playGiftAnimation(svgaVideoEntity);
                                                }

                                                @Override
                                                public void onError() {
                                                }
                                            });
                                        } catch (Exception e) {
                                        }
                                    }
                                    // Queues the sliding banner: the sender nickname from the sent
                                    // message, the gift thumbnail, a count of 1 and the gift name.
                                    LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(),
                                            giftInfoBean.getImage(), 1, giftInfoBean.getName()));
                                    TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
                                    MessageBean bean = new MessageBean();
                                    bean.setMessageBean(messageBean);
                                    bean.setV2TIMMessage(v2TIMMessage);
                                    // Gift rows use itemType 2 and also keep the raw V2TIMMessage.
                                    bean.itemType = 2;
                                    messageBeans.add(bean);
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

    private void playGiftAnimation(SVGAVideoEntity videoEntity) {
        // Binds text to the "banner" key inside the SVGA file, drawn in opaque white (colour int
        // -1) at size 28.
        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(-1);
        textPaint.setTextSize(28.0f);
        dynamicItem.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");
        final SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicItem);
        // The null check covers the case where the view has already been unbound when parsing
        // completes.
        if (ivImg != null) {
            ivImg.setImageDrawable(drawable);
            ivImg.startAnimation();
            // 4 秒后隐藏动画
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread. Cancelling inside the task ends
                    // that thread after its single run, and the view changes are posted back to
                    // the UI thread.
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivImg.setVisibility(View.GONE);
                            ivImg.setImageDrawable(null);
                            ivImg.stopAnimation();
                        }
                    });
                }
            };
            // Hides and clears the animation 4000 ms after it starts, whether or not the SVGA has
            // finished playing.
            timer.schedule(task, 4000);
        }
    }

    /**
     * Broadcasts a signalling message about userId. For type 8 it adds that user's seat position
     * from mWheatpositions. For any other type, a successful send is followed by
     * anchorPresenter.onCloseLive for the room.
     */
    private void onSenCustemMessage(int userId, int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (8 == type) {
                jsonObject.put("position", (String) mApplication.mWheatpositions.get(userId + ""));
            }
            jsonObject.put("type", type);
            jsonObject.put("user_id", userId + "");
            V2TIMManager.getInstance().sendGroupCustomMessage(jsonObject.toString().getBytes()
                    , mRoomId, V2TIMMessage.V2TIM_PRIORITY_LOW, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            if (8 != type) {
                                anchorPresenter.onCloseLive(mRoomId);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private int currentTimes;

    /**
     * 申请上麦
     */
    private void onApplyForwheat(int isHide, int time) {
        // Stores the chosen minutes here because the grant arrives later as an event, and
        // onProcessLink and joinPusher size the countdown from this field.
        currentTimes = time;
        // The request always asks for position 3 and state 3, sends isHide as is_free, and
        // includes the minutes. The loading state and the type 1 signal only follow a server
        // success.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a85f3f70c"))
                .addParam("position", 3)
                .addParam("is_free", isHide)
                .addParam("room_id", mRoomId)
                .addParam("state", 3)
                .addParam("time", time)
                .setLoading(true)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                liveCloudAudience.startLoading();
                sendCustemMessage(1);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Only tipes 1 and 7 send anything; any other value builds an empty object and returns.
     */
    private void sendCustemMessage(int tipes) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (1 == tipes) {
                jsonObject.put("type", tipes);
                jsonObject.put("user_id", userInfo.id);
                // mPos is still -1 here unless a type "8" event has set it earlier.
                jsonObject.put("position", mPos);
                jsonObject.put("sex", userInfo.getSex());
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager()
                        .createCustomMessage(jsonObject.toString().getBytes());
                v2TIMMessage.setExcludedFromLastMessage(true);

                V2TIMManager.getMessageManager()
                        .sendMessage(v2TIMMessage,
                                null, mRoomId,
                                V2TIMMessage.V2TIM_PRIORITY_LOW, false, null,
                                new V2TIMSendCallback<V2TIMMessage>() {

                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        // This confirms the request went out, not that the host
                                        // accepted it. Acceptance arrives later as event "11".
                                        toast("上麦申请已发送");
                                    }
                                });
            } else if (7 == tipes) {
                jsonObject.put("type", tipes);
                jsonObject.put("user_id", userInfo.id);
                jsonObject.put("user_nickname", userInfo.getUser_nickname());
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager()
                        .createCustomMessage(jsonObject.toString().getBytes());
                v2TIMMessage.setExcludedFromLastMessage(true);
                V2TIMManager.getMessageManager()
                        .sendMessage(v2TIMMessage,
                                null, mRoomId,
                                V2TIMMessage.V2TIM_PRIORITY_LOW, false, null,
                                new V2TIMSendCallback<V2TIMMessage>() {

                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.e("测试数据:", desc);
                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The nickname comes from the message just sent, so
                                                // the banner names the current user.
                                                tvGuardMessage.setText("守护\t" + v2TIMMessage.getNickName() + "来了");
                                                tvGuardMessage.setVisibility(View.VISIBLE);
                                            }
                                        });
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
                                        // The guard banner hides itself after 3000 ms, again using
                                        // a one-shot Timer that posts back to the UI thread.
                                        timer.schedule(task, 3000);
                                    }
                                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onGetOnlineList() {
        // Every call, including the ones from each viewer entering or leaving, replaces the layout
        // manager and adapter before the request returns.
        rlList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        onlineAdapter = new TCAudiencOnlineAdapter();
        rlList.setAdapter(onlineAdapter);
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a7c2872c7"))
                .addParam("room_id", mRoomId)
                .addParam("page", 1)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                OnlineUserBean userBean = JSONUtils.jsonString2Bean(data, OnlineUserBean.class);
                if (userBean != null) {
                    for (int i = 0; userBean.getData() != null && i < userBean.getData().size(); i++) {
                        // Drops the host from the viewer strip. If mBean has not loaded yet,
                        // nothing is removed.
                        if (mBean != null && userBean.getData().get(i).getUser_id() == mBean.getUser_id()) {
                            userBean.getData().remove(i);
                        }
                    }
                    // With an empty or missing list, neither the fresh adapter nor the count is
                    // updated, so the earlier count stays on screen.
                    if (userBean.getData() != null && userBean.getData().size() > 0) {
                        onlineAdapter.setList(userBean.getData());
                        tvOnlineNum.setText(userBean.getData().size() + "");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    private void onGetInfo() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5c78c4772da97"))
                .addParam("user_id", userInfo.id)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // A null payload leaves mineInfoBean unchanged, which is null on first load.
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

    @OnClick({R.id.iv_living_gift, R.id.iv_on_wheat})
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the bottom seat bar, and the icon flips between its on and down images to
            // match.
            case R.id.iv_on_wheat://点击坐上麦位置
                LinearLayout llButtonStyle = findViewById(R.id.ll_bottom_style);
                if (llButtonStyle.getVisibility() == View.VISIBLE) {
                    llButtonStyle.setVisibility(View.GONE);
                    ivOnWheat.setImageResource(R.mipmap.ic_live_on_wheat_no);
                } else {
                    llButtonStyle.setVisibility(View.VISIBLE);
                    ivOnWheat.setImageResource(R.mipmap.ic_live_down_wheat_no);
                }
                break;
            case R.id.iv_living_gift://礼物
                gifttPopup = new LiveGifttPopup(mActivity, mGiftBeans,
                        mBean.getUser_list(), mBean.getHead_img());
                gifttPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                gifttPopup.setOnButtonClickListener(new LiveGifttPopup.OnButtonClickListener() {
                    @Override
                    public void OnClickSelectGiftInfo(SystemGiftBean bean, int mPosition) {
                        sendGiftMessage(bean);
                        gifttPopup.dismiss();
                    }

                    @Override
                    public void OnClickCharge() {
                    }
                });
                break;
        }
    }

    /**
     * 房间信息变更的回调
     */
    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        // The SDK's member count replaces whatever count the detail and online-list requests set.
        tvOnlineNum.setText(roomInfo.memberCount + "");
    }

    /**
     * 房间被解散的回调
     */
    @Override
    public void onRoomDestroy(String roomId) {
        toast("房间已被解散");
        // The "LIVE_LOSE" string post lets other EventBus subscribers react to this room ending.
        // onLeaveRoom and onAnchorExit post it too.
        EventBus.getDefault().post("LIVE_LOSE");
        finish();
    }

    /**
     * 房主进入房间的回调
     */
    @Override
    public void onAnchorEnter(String userId) {
        // The host's stream is played into the small audience view. Any other joining user is
        // treated as a seated guest and handled by onGetEmotionDetail.
        if (userId.equals("meirenwang" + mUserId)) {
            mLiveRoom.startPlay(userId, liveCloudAudience.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code != 0) {
                        // A failed play is treated as the host leaving. With the intent's user_id
                        // equal to mBean's user id, onAnchorExit matches the host and closes the
                        // screen.
                        onAnchorExit(userId);
                    }
                }
            });
        } else {
            onGetEmotionDetail(userId);
        }
    }

    /**
     * Reloads the room detail before playing a seated guest, so the gift popup's seat list and
     * mBean are current. A failure is silently ignored and nothing is played.
     */
    private void onGetEmotionDetail(String userId) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (mBean != null) {
                    if (gifttPopup != null) {
                        gifttPopup.onSetMaiwei(mBean.getUser_list());
                    }
                    // setState(true) marks the view as showing the current user's own stream; any
                    // other user's stream gets false.
                    if (userId.equals("meirenwang" + userInfo.id)) {
                        liveCloudAudience.setState(true);
                    } else {
                        liveCloudAudience.setState(false);
                    }
                    liveCloudAudience.setUsed(true);
                    mLiveRoom.startPlay(userId, liveCloudAudience.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * 房主退出房间的回调
     */
    @Override
    public void onAnchorExit(String userId) {
        // Needs mBean to be loaded. A match means the host left and the screen closes. Any other
        // id is a seated guest leaving, so the small view is freed and the seat list refreshed.
        if (userId.equals("meirenwang" + mBean.getUser_id())) {
            toast("主播已离开房间");
            EventBus.getDefault().post("LIVE_LOSE");
            finish();
        } else {
            liveCloudAudience.setUsed(false);
            userId.substring(10, userId.length());
            onGetAncherInfo();
        }
    }

    /**
     * Refreshes mBean only so that an open gift popup gets the current seat list. Failures are
     * ignored.
     */
    private void onGetAncherInfo() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (mBean != null) {
                    if (gifttPopup != null) {
                        gifttPopup.onSetMaiwei(mBean.getUser_list());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 观众进入房间的回调
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // Inside this callback, userInfo is the parameter for the viewer who entered and shadows
        // the current-user field.
        MessageBean bean = new MessageBean();
        bean.setNickname(userInfo.userName);
        bean.setFaceurl(userInfo.userAvatar);
        bean.itemType = 3;
        messageBeans.add(bean);
        adapter.setList(messageBeans);
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);
        // Rebuilds the viewer strip and count after each arrival. Departures do the same below.
        onGetOnlineList();
    }

    /**
     * 观众退出房间的回调
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        MessageBean bean = new MessageBean();
        bean.setNickname(userInfo.userName);
        bean.setFaceurl(userInfo.userAvatar);
        bean.itemType = 4;
        messageBeans.add(bean);
        adapter.setList(messageBeans);
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);
        onGetOnlineList();
    }

    /**
     * 群消息返回 所有消息返回
     */
    @Override
    public void onGroupMesdsageSuc(List<TUIMessageBean> v2TIMMessage) {
        // Maps message type 1 to a text row and 2 to a custom row. Other types keep MessageBean's
        // default itemType but are still added. No scroll follows this bulk load.
        for (int i = 0; i < v2TIMMessage.size(); i++) {
            MessageBean bean = new MessageBean();
            bean.setMessageBean(v2TIMMessage.get(i));
            if (v2TIMMessage.get(i).getMsgType() == 1) {
                bean.itemType = 1;
            } else if (v2TIMMessage.get(i).getMsgType() == 2) {
                bean.itemType = 2;
            }
            messageBeans.add(bean);
        }
        adapter.setList(messageBeans);

    }

    @Override
    public void onGroupMesdsageError(int code, String msg) {

    }

    /**
     * 已进房用户收到新用户发送的文本消息的回调
     */
    @Override
    public void onRecvRoomTextMsg(String roomId, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    /**
     * 已进房用户收到新用户发送的自定义（信令）消息的回调
     */
    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    /**
     * 请求观众连麦的回调
     */
    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {

    }

    /**
     * 请求观众连麦超时的回调
     */
    @Override
    public void onAudienceRequestJoinAnchorTimeout(String userId) {
    }

    /**
     * 将观众踢下麦的回调。
     */
    @Override
    public void onKickoutJoinAnchor() {

    }

    /**
     * 请求跨房 PK 的回调。
     */
    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {
    }

    /**
     * 请求跨房 PK 超时的回调。
     */
    @Override
    public void onAnchorRequestRoomPKTimeout(String userId) {

    }

    /**
     * 主播退出 PK 的回调。
     */
    @Override
    public void onQuitRoomPK() {

    }

    /**
     * 错误的回调。
     */
    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    /**
     * 警告的回调。
     */
    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    /**
     * 日志的回调。
     */
    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void operateSuccess(BaseResponseBean responseBean) {
        // After a follow or guard operation succeeds, reloading the detail refreshes the follow
        // label. isEnterRoom keeps this from entering the room again.
        onGetRoomDetail();
    }

    @Override
    public void getConfigSuccess(ConfigBean configBean) {

    }

    @Override
    protected boolean isUseEventBus() {
        // Registers this activity for EventBus, which both onEventMainThread overloads need.
        return true;
    }

    @Override
    public void onEventMainThread(String result) {
        super.onEventMainThread(result);
        if (result == null) {
            return;
        }
        if (result.equals("accept_message")) {
            // Reacts to "accept_message" using the mAgree value already stored from event "11".
            // While mAgree is still empty, nothing happens.
            if ("2".equals(mAgree)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLiveRoom.stopCameraPreview();
                        mLiveRoom.stopPublish(null);
                        liveCloudAudience.stopLoading(false);
                        toast("房主拒绝了您的上麦申请");
                    }
                });
            } else if ("1".equals(mAgree)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onGetRoomDetail();
                        // The countdown is sized from currentTimes, the minutes chosen when the
                        // seat was requested.
                        joinPusher(currentTimes);
                    }
                });
            }
        }
    }

    private void joinPusher(int times) {
        findViewById(R.id.ll_bottom_view).setVisibility(View.VISIBLE);
        liveCloudAudience.setUsed(true);
        BeautyParams beautyParams = new BeautyParams();
        if (mLiveRoom != null) {
            // Default BeautyParams values are applied before the preview starts, so the first
            // published frames already carry them.
            mLiveRoom.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
            mLiveRoom.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
            mLiveRoom.getBeautyManager().setWhitenessLevel(beautyParams.mWhiteLevel);
            mLiveRoom.getBeautyManager().setRuddyLevel(beautyParams.mRuddyLevel);
            mLiveRoom.startCameraPreview(true, liveCloudAudience.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        // Publishing starts only after the preview reports code 0. It uses the
                        // current user's prefixed stream id, the same id onAnchorEnter and
                        // onGetEmotionDetail match on.
                        mLiveRoom.startPublish("meirenwang" + userInfo.id, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    mTimerValue.setVisibility(View.VISIBLE);
                                    if (mTimer != null) {
                                        // A previous countdown is reset before the field is
                                        // replaced, so two countdowns do not run side by side.
                                        mTimer.reset();
                                    }
                                    // This is int arithmetic in milliseconds, so 30 minutes gives
                                    // 1800000. Minute values above about 35791 overflow an int.
                                    mTimer = new CountDownTimerSupport(times * 60 * 1000, 1000L);
                                    mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            String s = TimerUtil.getDurationInString(millisUntilFinished);
                                            TextView tv1 = findViewById(R.id.timer);
                                            tv1.setText(s);
                                        }

                                        @Override
                                        public void onFinish() {
                                            mTimer.stop();
                                            TextView tv = findViewById(R.id.timer);
                                            tv.setVisibility(View.GONE);
                                            audiencExistRoom();
                                            findViewById(R.id.tv_serve_the_wheat_now).setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                    mTimer.start();
                                    liveCloudAudience.setState(true);
                                    findViewById(R.id.tv_serve_the_wheat_now).setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Same release request as onUnderWheat and onKicUser. On success it frees the audience view
     * with setUsed(false) and sends the type 2 signal.
     */
    private void audiencExistRoom() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", userInfo.id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mLiveRoom.stopCameraPreview();
                mLiveRoom.stopPublish(null);
                liveCloudAudience.setUsed(false);
                if (mTimer != null) {
                    mTimer.pause();
                    mTimer.stop();
                    mTimerValue.setVisibility(View.GONE);
                }
                stopLinkMus(0);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 停止混流
     */
    private void stopLinkMus(int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The JSON type is always 2 (leave seat). The method's own type argument only chooses
            // what happens after a successful send.
            jsonObject.put("type", 2);
            jsonObject.put("user_id", userInfo.id);
            // 取下麦位置
            jsonObject.put("position", mPos);
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager()
                    .createCustomMessage(jsonObject.toString().getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);

            V2TIMManager.getMessageManager()
                    .sendMessage(v2TIMMessage,
                            null, mRoomId,
                            V2TIMMessage.V2TIM_PRIORITY_LOW, false, null,
                            new V2TIMSendCallback<V2TIMMessage>() {

                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onError(int code, String desc) {

                                }

                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    // Only the kick path passes 3. It waits for the leave signal
                                    // to go out before showing the kicked message and closing.
                                    if (type == 3) {
                                        toast("您已被房主踢出房间");
                                        finish();
                                    }
                                }
                            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onEventMainThread(MessageEventbus messageEventbus) {
        if (messageEventbus != null) {
            if (listPopuwindow != null) {
                listPopuwindow.onRefresh();
            }
            switch (messageEventbus.getType()) {
                case "leave_room":
                    messageEventbus.getUser_id();
                    // Any leave_room event frees the small audience view, without checking which
                    // user left.
                    liveCloudAudience.setUsed(false);
                    break;
                case "8"://被房主强制下麦
                    String msUserId = messageEventbus.getUser_id();
                    JSONObject jsonObject2 = messageEventbus.getJsonObject();
                    // Only acts when the target is the current user. A null id becomes "null"
                    // through string concatenation, so it never matches.
                    if (userInfo.id.equals(msUserId + "")) {
                        try {
                            mPos = jsonObject2.getInt("position");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ivLivingGuard.setImageResource(R.mipmap.ic_live_gurad);
                        toast("您被房主强制下麦");
                        if (mLiveRoom != null) {
                            mLiveRoom.stopCameraPreview();
                            mLiveRoom.stopPublish(null);
                        }
                        stopLinkMus(0);
                        liveCloudAudience.setState(false);
                        liveCloudAudience.setUsed(false);
                        mTimerValue.setVisibility(View.GONE);
                        mTimer.stop();
                    }
                    break;
                case "11"://上麦申请结果
                    JSONObject jsonObject1 = messageEventbus.getJsonObject();
                    // The answer is read on a background thread after a 1500 ms sleep.
                    // onProcessLink then posts its view and SDK work with runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1500);
                                mAgree = jsonObject1.getString("agree");
                                onProcessLink();
                            } catch (JSONException | InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case "6"://禁言
                    toast("您已被禁言");
                    JSONObject jsonObject = messageEventbus.getJsonObject();
                    isMute = true;
                    // If "time" is missing, the parse fails and the mute countdown runs for 0 ms.
                    int time = 0;
                    try {
                        time = jsonObject.getInt("time");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer.onFinish();
                    }
                    // A mute of time minutes, so time 10 gives 600000 ms. Only onFinish matters,
                    // and it lifts the mute.
                    timer = new CountDownTimer(time * 60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            isMute = false;
                        }
                    }.start();
                    break;
                case "0"://直播间已关闭
                    toast("主播已关闭直播间");
                    finish();
                    break;
                case "5"://邀请上麦
                    String user_id = messageEventbus.getUser_id();
                    // The invite popup is shown only to the invited user. Every client still gets
                    // the event as a chat row via onReceveMessage.
                    if (userInfo.id.equals(user_id + "")) {
                        new XPopup.Builder(mActivity).asConfirm("邀请", "\"" + mBean.getUser_nickname() + "\"" +
                                "邀请您上麦", "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        PaymentTipsPopu tipsPopu = new PaymentTipsPopu(mActivity, mineInfoBean.getUser_money(),
                                                mBean.getPrice());
                                        new XPopup.Builder(mActivity).asCustom(tipsPopu).show();
                                        tipsPopu.setOnItemConfrimPayLisner(new PaymentTipsPopu.OnItemConfrimPayLisner() {
                                            @Override
                                            public void onConfirm(int time) {
                                                onApplyForwheat(1, time);
                                            }
                                        });
                                    }
                                }, null, true).show();
                    }
                    onReceveMessage(messageEventbus);
                    break;
                case "1000":
                    onReceveMessage(messageEventbus);
                    break;
                case "3"://踢出房间
                    onKicUser();
                    break;
            }
        }
    }

    private void onKicUser() {
        // Releases the seat on the server, then stopLinkMus(3) sends the leave signal and closes
        // the screen with the kicked message. If the server request fails, the user stays and only
        // sees a toast.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", userInfo.id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mLiveRoom.stopCameraPreview();
                mLiveRoom.stopPublish(null);
                liveCloudAudience.setUsed(false);
                if (mTimer != null) {
                    mTimer.pause();
                    mTimer.stop();
                    mTimerValue.setVisibility(View.GONE);
                }
                stopLinkMus(3);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    private void onReceveMessage(MessageEventbus messageEventbus) {
        V2TIMMessage v2TIMMessage = messageEventbus.getV2TIMMessage();
        // Keeps the parsed message in the message field. Anything the parser cannot turn into a
        // bean is dropped.
        message = ChatMessageParser.parseMessage(v2TIMMessage);
        if (message == null) return;
        MessageBean bean = new MessageBean();
        bean.setMessageBean(message);
        // Element type 1 is a text element and 2 a custom element in the IM SDK. Only these two
        // become chat rows, as text (1) or custom (2).
        if (v2TIMMessage.getElemType() == 1) {
            bean.itemType = 1;
            messageBeans.add(bean);
            adapter.setList(messageBeans);
            // The null check on the list view covers events that arrive after the views are gone.
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);
            }
        } else if (v2TIMMessage.getElemType() == 2) {
            bean.itemType = 2;
            messageBeans.add(bean);
            adapter.setList(messageBeans);
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);
            }
        }
    }

    private void onProcessLink() {
        // This runs on the background thread started for event "11". A "2" undoes the pending
        // state, and the view and SDK calls are posted to the UI thread.
        if ("2".equals(mAgree)) {
            liveCloudAudience.setUsed(false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLiveRoom.stopCameraPreview();
                    mLiveRoom.stopPublish(null);
                    liveCloudAudience.stopLoading(false);
                    toast("房主拒绝了您的上麦申请");
                }
            });
        } else if ("1".equals(mAgree)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTimerValue.setVisibility(View.VISIBLE);
                    if (mTimer != null) {
                        mTimer.reset();
                    }
                    // Same sizing as joinPusher: currentTimes minutes times 60000 ms, ticking
                    // every second.
                    mTimer = new CountDownTimerSupport(currentTimes * 60 * 1000, 1000L);
                    mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String s = TimerUtil.getDurationInString(millisUntilFinished);
                            TextView tv = findViewById(R.id.timer);
                            tv.setText(s);
                        }

                        @Override
                        public void onFinish() {
                            mTimer.stop();
                            TextView tv = findViewById(R.id.timer);
                            tv.setVisibility(View.GONE);
                            audiencExistRoom();
                            findViewById(R.id.tv_serve_the_wheat_now).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    mTimer.start();
                    liveCloudAudience.setState(true);
                    liveCloudAudience.setUsed(true);
                    liveCloudAudience.setState(true);
                    // Switches the guard icon to the seated image. The type "8" handler switches
                    // it back.
                    ivLivingGuard.setImageResource(R.mipmap.ic_aready_shangmai);
                    BeautyParams params = new BeautyParams();
                    mLiveRoom.getBeautyManager().setBeautyStyle(params.mBeautyStyle);
                    mLiveRoom.getBeautyManager().setBeautyLevel(params.mBeautyLevel);
                    mLiveRoom.getBeautyManager().setWhitenessLevel(params.mWhiteLevel);
                    mLiveRoom.getBeautyManager().setRuddyLevel(params.mRuddyLevel);
                    mLiveRoom.startCameraPreview(true, liveCloudAudience.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                mLiveRoom.startPublish("meirenwang" + userInfo.id, new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        if (code == 0) {
                                            // stopLoading(true) clears the loading state on
                                            // success. A failed publish only shows the SDK
                                            // message, and the countdown keeps running.
                                            liveCloudAudience.stopLoading(true);
                                        } else {
                                            toast(msg);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }

    private void onLeaveRoom() {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c9085ea970"));
        // The position parameter is left out while mPos keeps its initial -1.
        if (mPos != -1) {
            requestBuilder.addParam("position", mPos);
        }
        requestBuilder.addParam("room_id", mRoomId)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The activity finishes only after the server confirms the leave. onDestroy then
                // exits the SDK room and stops any publishing.
                EventBus.getDefault().post("LIVE_LOSE");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    private void onInitLive() {
        // Sets the network headers before any request in this activity is built. The same call is
        // repeated a few lines below.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        // The spacer takes the status bar's height because getStatusBarColor makes the bar
        // transparent over the content.
        viewHight.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // mLiveRoom is the shared TRTCLiveRoom instance, and every play, publish and camera call
        // in this activity goes through it.
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        LPAnimationManager.init(this);
        mFocusAndGuardPresenter = new FocusAndGuardPresenter(mActivity, this);
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        // Gift banners queued through LPAnimationManager are drawn into this container. onDestroy
        // releases the manager.
        LPAnimationManager.addGiftContainer(llGiftContainer);
        chatPresenter = new LiveChatPresenter(mActivity, this);
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        // Requests the config, whose result arrives in the empty getConfigSuccess.
        mConfigPresenter.getConfig();
        parser = new SVGAParser(mActivity);
        parser.init(mActivity);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped first so its onFinish cannot fire a seat release after the
        // screen is gone.
        if (mTimer != null) {
            mTimer.pause();
            mTimer.stop();
        }
        LPAnimationManager.release();
        exitRoom();
        mLiveRoom.stopCameraPreview();
        mLiveRoom.stopPublish(null);
        // mWheatpositions lives on the application object. Clearing it keeps seat state from
        // carrying into the next room this app opens.
        mApplication.mWheatpositions.clear();
    }


}
