/*
 * Runs one voice live room for either the host or a listener, depending on the "anchor" intent
 * flag. Room detail from the server is kept in mBean and refreshed by several requests. That
 * refresh drives the seat list, the audience list and the choice of seat when applying to speak.
 * Seat changes follow one pattern: an HTTP call first, then a JSON custom message to the IM group
 * whose id is mRoomId. Every client receives those messages back as MessageEventbus events and
 * dispatches them by type in onEventMainThread. They share the current seat index mPos and the
 * application-wide user-to-seat map mWheatpositions. VIP and guard purchases create an order and
 * then hand it to the WeChat or Alipay SDK.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.GuardianIsOpenPopu;
import com.ixvera.matchmakernet.pop.OnlineAnchorListPopuwindow;
import com.ixvera.matchmakernet.pop.OnlineAudienceListPopuwindow;
import com.ixvera.matchmakernet.pop.OpenGuardPopup;
import com.ixvera.matchmakernet.pop.RankingGiftListPopu;
import com.ixvera.matchmakernet.pop.VoiceOnTheMicFramePopu;
import com.ixvera.matchmakernet.pop.bean.OnTheMicFrameBean;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.ixvera.matchmakernet.ui.home.pop.LiveGifttPopup;
import com.ixvera.matchmakernet.ui.live.adapter.AudienceVoiceListAdapter;
import com.ixvera.matchmakernet.ui.live.adapter.LiveVoiceLinkUserAdapter;
import com.ixvera.matchmakernet.ui.live.adapter.MessageAdapter;
import com.ixvera.matchmakernet.ui.live.bean.MessageBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.live.livegift.AnimMessage;
import com.ixvera.matchmakernet.ui.live.livegift.LPAnimationManager;
import com.ixvera.matchmakernet.ui.live.liveroom.model.impl.base.TXUserInfo;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoomCallback;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoomDef;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoomDelegate;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.impl.trtc.VoiceRoomTRTCService;
import com.ixvera.matchmakernet.ui.message.pop.VisitorBuyVipPopup;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.WxPayBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.widget.DrawableTextView;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.tuichat.MessageEventbus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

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

import razerdp.basepopup.BasePopupWindow;

/**
 * 语音直播间
 */
public class LiveVoiceRoomActivity extends BaseActivity implements ConfigPresenter.IConfig, TRTCVoiceRoomDelegate {
    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;
    @BindView(R.id.iv_new_erji)
    ImageView ivNewErji;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_foolow)
    TextView tvFoolow;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;
    @BindView(R.id.tv_living_user_list)
    ImageView tvLivingUserList;
    @BindView(R.id.iv_living_guard)
    ImageView ivLivingGuard;
    @BindView(R.id.tv_living_gift)
    ImageView tvLivingGift;
    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;
    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;
    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    @BindView(R.id.tv_living_look)
    TextView tvLivingLook;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.rl_voice)
    RecyclerView rlVoice;
    @BindView(R.id.iv_on_wheat)
    ImageView ivOnWheat;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_number)
    ImageView ivNumber;
    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_guard_message)
    TextView tvGuardMessage;
    @BindView(R.id.iv_img)
    SVGAImageView mIvImg;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    /**
     * Gift catalogue shown in the listener's gift popup; it stays empty until onGetGift succeeds,
     * and each success replaces its whole content.
     */
    private List<SystemGiftBean> mGiftBeans = new ArrayList<>();
    /**
     * Used both as the IM group id for every message send and, through Integer.parseInt, as the
     * numeric TRTC room id, so it must hold digits only.
     */
    private String mRoomId = "";
    private boolean isEnterRoom = false;
    private AudienceVoiceListAdapter mAdapter;
    /**
     * Shared voice-room instance taken from the application object; this activity sets itself as
     * its delegate and clears that in onDestroy.
     */
    protected TRTCVoiceRoom mLiveRoom;
    private TRTCVoiceRoomDelegate liveRoomDelegateLisner;
    private boolean isAnchor = false;
    /**
     * Room detail, null until the first room-info request succeeds and overwritten by every later
     * refresh; seat layout, gift target and seat choice all read it.
     */
    private RoomDetaiBean mBean;
    /**
     * Own profile with the VIP flag and free_num, null until onGetInfo succeeds; the
     * apply-to-speak branch reads it without a null check.
     */
    private MineInfoBean mineInfoBean;
    private LiveGifttPopup gifttPopup;
    /**
     * User ids left out of the audience list; it is rebuilt on every audience refresh and holds
     * only the prefixed host id.
     */
    List<String> anchorList = new ArrayList<>();
    /**
     * Seat index of this user's application or seat, or, on the host side, the seat named in the
     * latest incoming application; 0 means no seat has been assigned yet.
     */
    private int mPos = 0;
    private LiveVoiceLinkUserAdapter mUserAdapter;
    private MessageAdapter messageAdapter;
    private SVGAParser parser;
    private List<MessageBean> messageBeans = new ArrayList<>();
    /**
     * Chat adapter in use; onSendSystem replaces the one created in onInitView, and every chat
     * append calls setList on this field.
     */
    private MessageAdapter adapter;
    /**
     * Countdown that clears isMute when a mute period ends; replaced on each new mute message and
     * cancelled in onDestroy.
     */
    private CountDownTimer timer; // 倒计时
    private boolean isMute = false;
    /**
     * 20 for the host and 21 for a listener, set when room info loads; the seat item click handler
     * branches on 21.
     */
    private int mCurrentRole;
    private VoiceOnTheMicFramePopu micFramePopu;
    /**
     * User id from the most recent apply-to-speak message, passed to the host's application popup.
     */
    private String mUserId = "";
    private String inviteId = "";

    /**
     * Reads the room id and the host flag; a missing flag means a listener, and the room id must
     * later parse as an integer.
     */
    @Override
    protected void getIntentData(Intent intent) {
        mRoomId = intent.getStringExtra("room_id");
        isAnchor = intent.getBooleanExtra("anchor", false);
    }



    @Override
    protected void initViewsAndEvents() {
        // The room instance must be fetched before onMonitor, because onMonitor registers the
        // delegate on it.
        mLiveRoom = AppApplication.getInstance().getVoiceLiveRoom();
        // The host and listeners get different icons on the same button, matching the separate
        // host and listener branches of its click handler.
        if (isAnchor) {//如果是房主
            ivLivingGuard.setImageResource(R.mipmap.ic_under_wheat);
        } else {
            ivLivingGuard.setImageResource(R.mipmap.ic_live_gurad);
        }
        // Config loads asynchronously into mConfigBean via getConfigSuccess; until it arrives,
        // showPay falls back to a fixed price of 20.
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mConfigPresenter.getConfig();
        liveRoomDelegateLisner = this;
        // The gift banner manager must be initialised with its container before any banner is
        // queued; it is released in onDestroy.
        LPAnimationManager.init(this);
        LPAnimationManager.addGiftContainer(llGiftContainer);
        // onInitView runs first, but onSendSystem at the end replaces the chat layout manager and
        // adapter, so only onSendSystem's adapter remains attached.
        onInitView();
        onEnterRoom();
        onGetGift();
        onMonitor();
        onGetInfo();
        onSendSystem();
    }

    /**
     * Puts a single itemType 5 system notice at the top of the chat list; with that one item, the
     * scroll goes to position 0.
     */
    private void onSendSystem() {
        MessageBean mMessageBean = new MessageBean();
        mMessageBean.setNickname("官方提醒");
        mMessageBean.itemType = 5;
        messageBeans.add(mMessageBean);
        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MessageAdapter();
        rlvChatList.setAdapter(adapter);
        adapter.setList(messageBeans);
        rlvChatList.scrollToPosition(adapter.getData().size() - 1);

    }

    private void onMonitor() {
        llOnlineNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host sees the on-seat user list (called with -1), while a listener sees the
                // list of online users.
                if (isAnchor) {
                    //房主观看的在麦用户
                    new OnlineAnchorListPopuwindow(mActivity, mRoomId, mApplication, -1).showPopupWindow();
                } else {
                    //用户展示的在线用户
                    new OnlineAudienceListPopuwindow(mActivity, mRoomId, mApplication)
                            .showPopupWindow();
                }
            }
        });

        tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveCommentDialog commentDialog = new LiveCommentDialog(mActivity);
                new XPopup.Builder(mActivity).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(commentDialog).show();
                // The listener is set after show(); on commit the dialog closes first, and only a
                // user whose VIP flag equals 1 reaches senMessage.
                commentDialog.setOnCommitListener(new LiveCommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText editText, View view) {
                        commentDialog.dismiss();
                        if (1 == userInfo.getVip()) {
                            senMessage(editText.getText().toString());
                        } else {
                            toast("您还不是VIP无法发送消息");
                        }

                    }
                });

            }
        });

        // From here on, the delegate callbacks below (seat enter/leave, audience enter/exit,
        // invitations) are delivered to this activity.
        mLiveRoom.setDelegate(liveRoomDelegateLisner);
        // 观看侧回调
        VoiceRoomTRTCService.getInstance().onGetTRTCCloud().setListener(new TRTCCloudListener() {
            @Override
            public void onRemoteUserEnterRoom(String userId) {
                onGetAncherList();
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                onGetAncherList();
            }
        });
        findViewById(R.id.tv_leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs mBean to be loaded, because the ranking popup is keyed by the room's log
                // id.
                RankingGiftListPopu mPopu = new RankingGiftListPopu(mActivity, mBean.getRoom_log_id() + "");
                new XPopup.Builder(mActivity).asCustom(mPopu).show();

            }
        });
        //黑名单
        findViewById(R.id.tv_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new BlacklistPopuwindow(mActivity).showPopupWindow();
            }
        });
    }

    /**
     * Sends a chat line to the room group; only a listener can be blocked by the mute flag, and
     * the host is never checked.
     */
    public void senMessage(String message) {

        if (!isAnchor) {
            if (isMute) {
                toast("您已被禁言");
                return;
            }
        }

        V2TIMMessage mMessageInfo = V2TIMManager.getMessageManager().createTextMessage(message);
        // Keeps room chatter out of the conversation's last message and unread count.
        mMessageInfo.setExcludedFromLastMessage(true);
        mMessageInfo.setExcludedFromUnreadCount(true);
        // Sent as a group message to mRoomId with priority value 3 and no offline push info; only
        // a successful send appends the line locally.
        V2TIMManager.getMessageManager().sendMessage(mMessageInfo, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("测试数据:", desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage/**消息**/) {


                TUIMessageBean mTUIMessageBean = ChatMessageParser.parseMessage(v2TIMMessage);
                MessageBean mMessageInfo1 = new MessageBean();
                mMessageInfo1.setMessageBean(mTUIMessageBean);
                // itemType 1 selects the text-message layout in MessageAdapter, the same value
                // onReceveMessage uses for incoming text.
                mMessageInfo1.itemType = 1;
                messageBeans.add(mMessageInfo1);
                adapter.setList(messageBeans);
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);
            }

            @Override
            public void onProgress(int i) {

            }


        });
    }

    /**
     * Loads room detail and then joins TRTC by role: the host creates the room and takes seat 0, a
     * listener enters it. Every call repeats the create or enter step, including the calls
     * triggered by the "leave_room" event and the host's USER_LIST_UNDER_THE_MICROPHONE event.
     */
    private void onGetRoomInfo() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (null != mBean) {
                    ImageLoaderUtils.display(mActivity, rivHeader, mBean.getImage());
                    tvName.setText(mBean.getTitle());
                    if (isAnchor) {
                        // Role codes 20 and 21 are later compared in the seat item click handler.
                        mCurrentRole = 20;
                        mLiveRoom.setSelfProfile(userInfo.getUser_nickname(), userInfo.getHead_img(), null);
                        TRTCVoiceRoomDef.RoomParam roomParam = new TRTCVoiceRoomDef.RoomParam();
                        roomParam.roomName = mBean.getUser_nickname();
                        roomParam.needRequest = true;
                        // The room is created with 9 seats and needRequest set, so joining a seat
                        // goes through a request.
                        roomParam.seatCount = 9;
                        roomParam.coverUrl = mBean.getImage();
                        // Integer.parseInt throws NumberFormatException for a non-numeric room id,
                        // which would end this success callback before the seat list is built.
                        mLiveRoom.createRoom(Integer.parseInt(mRoomId), roomParam, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    // Audio quality 2 is applied only after a successful create.
                                    // The host then takes seat 0 (its callback result is ignored)
                                    // and loads the listener list.
                                    mLiveRoom.setAudioQuality(2);
                                    mLiveRoom.enterSeat(0, new TRTCVoiceRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                        }
                                    });
                                    onGetAudienceList();
                                }
                            }
                        });
                    } else {
                        mCurrentRole = 21;
                        mLiveRoom.setSelfProfile(userInfo.getUser_nickname(), userInfo.getHead_img(), null);
                        mLiveRoom.enterRoom(Integer.parseInt(mRoomId), new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    mLiveRoom.setAudioQuality(2);
                                    // A listener waits 2000 ms after a successful enter and then
                                    // refreshes the audience list on the UI thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    onGetAudienceList();
                                                }
                                            });
                                        }
                                    }, 2000);
                                }
                            }
                        });
                    }
                    // Runs as soon as room detail arrives, without waiting for the TRTC create or
                    // enter callback.
                    onGetAncherList();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /**
     * 获取主播位的用户信息
     */
    private void onGetAncherList() {
        // Dereferences mBean unconditionally, so callers must make sure room detail is loaded. A
        // new adapter is built on every call: one column when nobody is on a seat, a two-column
        // grid otherwise.
        if (mBean.getUser_list().size() == 0) {
            rlVoice.setLayoutManager(new LinearLayoutManager(mActivity));
            mUserAdapter = new LiveVoiceLinkUserAdapter();
            rlVoice.setAdapter(mUserAdapter);
        } else {
            rlVoice.setLayoutManager(new GridLayoutManager(mActivity, 2));
            mUserAdapter = new LiveVoiceLinkUserAdapter();
            rlVoice.setAdapter(mUserAdapter);
        }

        // The seat badge tap depends on role. A listener (role 21) always leaves its own seat
        // mPos, whichever item was tapped. The host forces the tapped user off.
        mUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RoomDetaiBean.UserListDTO userListDTO = mUserAdapter.getData().get(position);
                if (view.getId() == R.id.iv_link_sign) {
                    if (mCurrentRole == 21) {
                        onWheatCutting(mPos);
                    } else {
                        onUnderWheat(userListDTO.getUser_id() + "");
                    }
                }
            }
        });

        // The host is inserted as an extra first item with position -2. For example, a user_list
        // of 2 produces three items: the host first, then the two seated users.
        RoomDetaiBean.UserListDTO mUserListDTO = new RoomDetaiBean.UserListDTO();
        mUserListDTO.setUser_id(mBean.getUser_id());
        mUserListDTO.setHead_img(mBean.getImage());
        mUserListDTO.setPosition(-2);
        mUserListDTO.setUser_nickname(mBean.getUser_nickname());
        mUserAdapter.addData(mBean.getUser_list());
        mUserAdapter.addData(0, mUserListDTO);

    }

    /**
     * 下麦
     */
    private void onUnderWheat(String subUserId) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", subUserId)
                .addParam("room_id", mRoomId)
                .addParam("position", mApplication.mWheatpositions.get(subUserId))
                .setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // After the server accepts, a type 8 message tells the target to leave, and the
                // pending-application badge is refreshed.
                onSenCustemMessage(Integer.parseInt(subUserId), 8);
                onGetData();
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Builds a custom message {position, type, user_id}, with position included only for type 8
     * and read from the shared map before that entry is removed elsewhere.
     */
    private void onSenCustemMessage(int userId, int type) {
        try {
            JSONObject mJsonObject = new JSONObject();

            if (type == 8) {
                mJsonObject.put("position", mApplication.mWheatpositions.get(userId + ""));
            }
            mJsonObject.put("type", type);
            mJsonObject.put("user_id", userId + "");
            // On success only the cached mBean is re-rendered; the room detail is not refetched
            // here.
            V2TIMManager.getInstance().sendGroupCustomMessage(mJsonObject.toString().getBytes(), mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    onGetAncherList();
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化view
     */
    private void onInitView() {
        rlList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AudienceVoiceListAdapter();
        rlList.setAdapter(mAdapter);
        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MessageAdapter();
        rlvChatList.setAdapter(adapter);


    }

    /**
     * 进房观众
     */
    private void onGetAudienceList() {
        // Returns without doing anything until room detail has loaded, because the host id used
        // for filtering comes from mBean.
        if (mBean == null) {
            return;
        }
        anchorList.clear();
        // The host's IM user id is built as this prefix plus the server user id; it is excluded so
        // the count covers listeners only.
        anchorList.add("meirenwang" + mBean.getUser_id());
        // Only one page of members is requested, starting at sequence 0; the next sequence in the
        // result is never followed.
        V2TIMManager.getGroupManager().getGroupMemberList(mRoomId, 200, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                List<TXUserInfo> mAllUserList = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo item : v2TIMGroupMemberInfoResult.getMemberInfoList()) {
                    TXUserInfo txUserInfo = new TXUserInfo();
                    txUserInfo.userName = item.getNickName();
                    txUserInfo.userId = item.getUserID();
                    txUserInfo.avatarURL = item.getFaceUrl();
                    mAllUserList.add(txUserInfo);
                }

                List<TRTCVoiceRoomDef.UserInfo> mList = new ArrayList<>();
                for (TXUserInfo txUserInfo1 : mAllUserList) {
                    if (anchorList.contains(txUserInfo1.userId)) {
                        continue;
                    }
                    TRTCVoiceRoomDef.UserInfo userInfo = new TRTCVoiceRoomDef.UserInfo();
                    userInfo.userId = txUserInfo1.userId;
                    userInfo.userAvatar = txUserInfo1.avatarURL;
                    userInfo.userName = txUserInfo1.userName;
                    mList.add(userInfo);
                }

                mAdapter.setList(mList);
                // Both counters show the filtered size. For example, 5 group members including the
                // host give "4" and "city I 4人观看".
                tvOnlineNum.setText(mList.size() + "");
                tvLivingLook.setText(mBean.getPlace_city() + " I " + mList.size() + "人观看");
            }

            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }
        });

    }

    /**
     * 进房
     */
    private void onEnterRoom() {
        // Entering the room is entirely driven by the room-info request and its callbacks.
        onGetRoomInfo();
    }

    @OnClick({R.id.iv_living_back, R.id.tv_living_gift, R.id.iv_on_wheat, R.id.iv_living_guard, R.id.iv_living_like, R.id.iv_living_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_living_back:
                if (isAnchor) {
                    // Back asks for confirmation before doing anything: the host's confirm closes
                    // the whole live room, a listener's confirm only leaves it.
                    new XPopup.Builder(mActivity).asConfirm("提醒", "您确定关闭直播吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            onCloseLive();
                        }
                    }, null, true).show();
                } else {
                    new XPopup.Builder(mActivity).asConfirm("提醒", "您确定离开直播间吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            onLeaveRoom();
                        }
                    }, null, true).show();
                }

                break;
            case R.id.iv_on_wheat:
                // Shows or hides the extra bottom panel.
                onMore();
                break;
            case R.id.iv_living_guard:
                if (isAnchor) {
                    //房主
                    if (mBean == null) {
                        return;
                    }
                    // The host opens the application popup for the latest applicant (mUserId) and
                    // the seat recorded in mPos; closing it refreshes the pending-application
                    // badge.
                    micFramePopu = new VoiceOnTheMicFramePopu(mActivity, mRoomId, mUserId,  mPos + "","");
                    micFramePopu.showPopupWindow();
                    micFramePopu.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            onGetData();
                        }



                    });
                    micFramePopu.setOnItemMyClickLisenner(new VoiceOnTheMicFramePopu.OnItemMyClickLisenner() {
                        @Override
                        public void onAgress(String userId, String mUid) {
                            // Accepts the pending TRTC invitation only when the latest invitation
                            // stored by onReceiveNewInvitation carried the "takeSeat" command.
                            if (mCmd.equals("takeSeat")){
                                mLiveRoom.acceptInvitation(mAcceptId, new TRTCVoiceRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        Log.e("房主同意听众请求:",msg);
                                    }
                                });
                            }

                        }
                    });

                } else {

                    // A listener already on a seat leaves it; otherwise the tap starts an
                    // application.
                    if (isOnWheat) {
                        //如果是用户走下麦的接口
                        onWheatCutting(mPos);
                    } else {
                        //用户点击了申请上麦
                        if (mBean == null) {
                            return;
                        }
                        // A user_list of 4 or more counts as full.
                        if (mBean.getUser_list().size() >= 4) {
                            toast("麦位已满");
                            return;
                        }
                        // Requires mineInfoBean to be loaded. VIPs in a room with a guard choose
                        // between applying for a seat and renewing the guard (group "4"); VIPs in
                        // other rooms apply directly with is_free 0.
                        if (1 == mineInfoBean.getVip()) {
                            if (1 == mBean.getHas_gurad()) {
                                //有守护的时候上麦要弹窗
                                if (mBean == null) {
                                    return;
                                }
                                GuardianIsOpenPopu mPopu = new GuardianIsOpenPopu(mActivity, mRoomId);
                                new XPopup.Builder(mActivity).asCustom(mPopu).show();
                                mPopu.setOnWheatLisner(new GuardianIsOpenPopu.OnItemClistOnWheatLisner() {
                                    @Override
                                    public void onWheat() {
                                        mPopu.dismiss();
                                        onApplyForwheat(0, 0);
                                    }

                                    @Override
                                    public void onRenewal() {
                                        mPopu.dismiss();
                                        openGurad("4");
                                    }
                                });
                            } else {
                                onApplyForwheat(0, 0);
                            }
                        } else {
                            // A non-VIP with free_num 0 gets the pay-or-VIP dialog. Any other
                            // value applies straight away through toPay, which sends is_free 1.
                            if (mineInfoBean.getFree_num() == 0) {
                                showPay();
                            } else {
                                toPay(0);
                            }
                        }
                    }

                }
                break;
            case R.id.tv_living_gift:
                // The host opens the received-gift list for this session's room_log_id, while a
                // listener opens the send-gift popup.
                if (isAnchor) {
                    if (mBean == null) {
                        return;
                    }
                    Goto.goGiftListActivity(mActivity, mBean.getRoom_log_id() + "");//房主
                } else {
                    onGiftPopu();//观众
                }
                break;
            default:
                break;
        }
    }

    //下麦
    private void onWheatCutting(int position) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", userInfo.id)
                .addParam("room_id", mRoomId)
                .addParam("position", position).setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                try {
                    JSONObject mJsonObject = new JSONObject();
                    mJsonObject.put("type", 2);//下麦
                    mJsonObject.put("user_id", userInfo.id);
                    mJsonObject.put("position", mPos);
                    V2TIMMessage mMessageInfo = V2TIMManager.getMessageManager().createCustomMessage(mJsonObject.toString().getBytes());
                    mMessageInfo.setExcludedFromLastMessage(true);
                    mMessageInfo.setExcludedFromUnreadCount(true);
                    V2TIMManager.getMessageManager().sendMessage(mMessageInfo, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage/**消息**/) {
                            // After a 1000 ms delay the local state is reset on the UI thread:
                            // isOnWheat is cleared, the icon restored and room detail refetched.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isOnWheat = false;
                                            ivLivingGuard.setImageResource(R.mipmap.ic_live_gurad);
                                            onAcherNewList();
                                        }
                                    });
                                }
                            }, 1000);

                        }

                        @Override
                        public void onError(int i, String s/**消息发送失败**/) {


                        }

                        @Override
                        public void onProgress(int i/**消息发送进度**/) {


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
     * 立即支付上麦
     */
    private void toPay(int time) {
        onApplyForwheat(1, time);
    }

    /**
     * Kept in a field so the click listeners of whichever dialog is showing can dismiss it.
     */
    private Dialog mDialog;

    /**
     * Does nothing until room detail has loaded. The dialog layout depends on occupancy: more than
     * one user on seats picks the guard variant.
     */
    private void showPay() {
        if (mBean != null) {
            if (1 < mBean.getUser_list().size()) {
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
                        // 开通会员
                        openVip();
                    }
                });
                mDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });


                DrawableTextView mDrawableText = mDialog.findViewById(R.id.dtv_tips);
                // The price comes from config, or falls back to 20 before config arrives. For
                // example, an apply price of 30 gives "支付30金币…", with "30金币" passed as the last
                // argument and the colour #FF8E00.
                if (mConfigBean == null) {
                    mDrawableText.setTitle(mActivity, Color.parseColor("#FF8E00"),
                            "支付20金币上麦获或开通会员\n(新用户赠送一次上麦)", "20金币");
                } else {
                    mDrawableText.setTitle(mActivity, Color.parseColor("#FF8E00"),
                            "支付" + mConfigBean.getApply_pirce() + "金币上麦获或开通会员\n(新用户赠送一次上麦)", mConfigBean.getApply_pirce() + "金币");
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
                        // 开通会员
                        openVip();
                    }
                });
                mDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                // In this variant the dialog is shown before the tips text is set, while the other
                // variant sets the text first.
                mDialog.show();

                DrawableTextView mDrawableText = mDialog.findViewById(R.id.dtv_tips);
                if (mConfigBean == null) {
                    mDrawableText.setTitle(mActivity, Color.parseColor("#FF8E00"),
                            "支付20金币上麦获或开通会员\n(新用户赠送一次上麦)", "20金币");
                } else {
                    mDrawableText.setTitle(mActivity, Color.parseColor("#FF8E00"),
                            "支付" + mConfigBean.getApply_pirce() + "金币上麦获或开通会员\n(新用户赠送一次上麦)", mConfigBean.getApply_pirce() + "金币");
                }
            }
        }
    }

    /**
     * Pay code handed to onCreatOrder: popup choice 0 maps to 2 (Alipay) and choice 1 to 1
     * (WeChat). Any other choice leaves the previous value, starting at -1.
     */
    private int mType = -1;

    /**
     * 开通会员
     */
    private void openVip() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5cd2b4631e656")).addParam("group", 3)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ChargeItemBean> list = JSONUtils.jsonString2Beans(data, ChargeItemBean.class);

                VisitorBuyVipPopup mPopu = new VisitorBuyVipPopup(mActivity, list, new VisitorBuyVipPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(int mPos, int mPayType) {
                        if (mPayType == 0) {
                            mType = 2;
                        } else if (mPayType == 1) {
                            mType = 1;
                        }
                        onCreatOrder(mType, list, mPos, mPayType, 1);
                    }
                });

                mPopu.setPopupGravity(Gravity.BOTTOM);
                mPopu.showPopupWindow();
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 创建订单
     *
     * @param payType   1 微信 2 支付宝
     * @param orderType 订单类型 1开通vip 2 开通守护
     */
    private void onCreatOrder(int payType, List<ChargeItemBean> list, int mPos, int mPayType, int orderType) {
        JSONObject mJsonObject = new JSONObject();
        if (2 == orderType) {
            try {
                mJsonObject.put("gurad_user_id", mBean.getUser_id() + "");
                mJsonObject.put("room_id", mRoomId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d784b976769e"))
                .addParam("order_info", mJsonObject)
                .addParam("order_type", "4")
                .addParam("product_id", list.get(mPos).getId())
                .addParam("payable_money", list.get(mPos).getMoney())
                .addParam("pay_type", payType == 1 ? "wxpay" : "alipay").build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The order number routes to WeChat for 1 and to Alipay for 2; a value of -1
                // creates the order but starts no payment.
                String orderSn = JSONUtils.getNoteJson(data, "order_sn");
                if (1 == payType) {
                    onPayBuyWechat(orderSn);
                } else if (2 == payType) {
                    onPayBuyAlipay(orderSn);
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
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7a088403825"))
                .addParam("order_sn", orderSn).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                //调起支付宝支付
                aliPay(data);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });

    }

    /**
     * Refreshes mBean only, without touching any view; used after a payment so guard status and
     * seat data are current.
     */
    private void onRoomData() {
        // bean赋值
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId).build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on its own thread and posts the
     * result back to the UI thread.
     */
    private void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Alipay's resultStatus "9000" means paid; only then are the own profile
                        // and room detail reloaded. Any other status is reported as cancelled.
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
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Fetches the prepay parameters for the order; a null response starts nothing.
     */
    private void onPayBuyWechat(String orderSn) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7868c138418"))
                .addParam("order_sn", orderSn).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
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


    // 调用微信app 的pay方法
    private void wxPay(WxPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp(wxPayBean.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        api.sendReq(request);
    }

    /**
     * 获取会员、守护充值项
     */
    private void openGurad(String group) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5cd2b4631e656")).addParam("group", group)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ChargeItemBean> list = JSONUtils.jsonString2Beans(data, ChargeItemBean.class);

                OpenGuardPopup mPopu = new OpenGuardPopup(mActivity, list, new OpenGuardPopup.OnSelectValueListener() {

                    @Override
                    public void onSelect(int mPos, int mPayType) {
                        if (mPayType == 0) {
                            mType = 2;
                        } else if (mPayType == 1) {
                            mType = 1;
                        }
                        onCreatOrder(mType, list, mPos, mPayType, 2);
                    }
                });
                mPopu.showPopupWindow();
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }


    /**
     * 进房上麦
     */
    private void onApplyForwheat(int isFree, int time) {
        ProRequest.RequestBuilder mRequestBuilder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a85f3f70c"));
        // Dereferences mBean, which the invite path reaches without a null check.
        if (mBean.getHas_gurad() == 1) {
            if (mBean.getUser_list().size() == 0) {
                mPos = 3;
                mRequestBuilder.addParam("position", 3);
            } else if (mBean.getUser_list().size() == 1) {
                mPos = 4;
                mRequestBuilder.addParam("position", 4);
            } else if (mBean.getUser_list().size() == 2) {
                if (mBean.getUser_list().get(1).getPosition() == 2) {
                    mPos = 3;
                    mRequestBuilder.addParam("position", 3);
                } else if (mBean.getUser_list().get(1).getPosition() == 3) {
                    mPos = 4;
                    mRequestBuilder.addParam("position", 4);
                } else if (mBean.getUser_list().get(1).getPosition() == 4) {
                    mPos = 3;
                    mRequestBuilder.addParam("position", 3);
                }
            } else if (mBean.getUser_list().size() == 3) {
                if (mBean.getUser_list().get(1).getPosition() == 2 && mBean.getUser_list().get(2).getPosition() == 3) {
                    mPos = 4;
                    mRequestBuilder.addParam("position", 4);
                } else if (mBean.getUser_list().get(1).getPosition() == 2 && mBean.getUser_list().get(2).getPosition() == 4) {
                    mPos = 3;
                    mRequestBuilder.addParam("position", 3);
                }
            }
        } else {
            mPos = 2;
            mRequestBuilder.addParam("position", 2);
        }
        mRequestBuilder.addParam("is_free", isFree);
        mRequestBuilder.addParam("room_id", mRoomId).addParam("state", 1).addParam("time", time).setLoading(true).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                 // Only a server-accepted application is announced to the room, as a type 1
                 // message.
                 sendCustemMessage(1);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Broadcasts this user's custom room messages. Type 1 carries user id, seat mPos and sex; type
     * 7 carries user id and nickname. Any other type sends nothing.
     */
    private void sendCustemMessage(int type) {
        try {
            JSONObject mJsonObject = new JSONObject();
            if (1 == type) {
                mJsonObject.put("type", type);
                mJsonObject.put("user_id", userInfo.id);
                mJsonObject.put("position", mPos);
                mJsonObject.put("sex", userInfo.getSex());

                V2TIMMessage mMessageInfo = V2TIMManager.getMessageManager().createCustomMessage(mJsonObject.toString().getBytes());
                mMessageInfo.setExcludedFromLastMessage(true);
                mMessageInfo.setExcludedFromUnreadCount(true);
                V2TIMManager.getMessageManager().sendMessage(mMessageInfo, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        toast("上麦申请已发送");

                    }

                    @Override
                    public void onError(int code, String desc/**消息发送失败**/) {

                    }

                    @Override
                    public void onProgress(int progress/**消息发送进度**/) {

                    }
                });
            } else if (7 == type) {
                mJsonObject.put("type", type);
                mJsonObject.put("user_id", userInfo.id);
                mJsonObject.put("user_nickname", userInfo.getUser_nickname());

                V2TIMMessage mMessageInfo = V2TIMManager.getMessageManager().createCustomMessage(mJsonObject.toString().getBytes());
                mMessageInfo.setExcludedFromLastMessage(true);
                mMessageInfo.setExcludedFromUnreadCount(true);
                V2TIMManager.getMessageManager().sendMessage(mMessageInfo, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("测试数据:", desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage/**消息**/) {
                        // The send callback may not run on the UI thread, so the banner is updated
                        // through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvGuardMessage.setText("守护\t" + v2TIMMessage.getNickName() + "来了");
                                tvGuardMessage.setVisibility(View.VISIBLE);
                            }
                        });
                        TimerTask mTimertask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvGuardMessage.setVisibility(View.GONE);
                                    }
                                });
                            }
                        };
                        Timer timer = new Timer();
                        // The guard banner hides after 3000 ms; Timer runs the task on its own
                        // thread, so hiding is posted back to the UI thread.
                        timer.schedule(mTimertask, 3000);

                    }

                    @Override
                    public void onProgress(int progress/**消息发送进度**/) {

                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Refreshes mineInfoBean; a null response keeps the previous profile.
     */
    private void onGetInfo() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5c78c4772da97"))
                .addParam("user_id", userInfo.id).setLoading(true).build().postBodyAsync(new ICallback<String>() {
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

    /**
     * Broadcasts a type 2 seat-leave message for this user at mPos without any server call; the
     * send result is ignored.
     */
    private void stopLinkMus() {
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("type", 2);//下麦
            mJsonObject.put("user_id", userInfo.id);
            mJsonObject.put("position", mPos);
            V2TIMMessage mMessageInfo = V2TIMManager.getMessageManager().createCustomMessage(mJsonObject.toString().getBytes());
            mMessageInfo.setExcludedFromLastMessage(true);
            mMessageInfo.setExcludedFromUnreadCount(true);
            V2TIMManager.getMessageManager().sendMessage(mMessageInfo, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage/**消息**/) {

                }

                @Override
                public void onError(int i, String s/**消息发送失败**/) {


                }

                @Override
                public void onProgress(int i/**消息发送进度**/) {


                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first page of pending seat applications and shows the ivNumber badge only when
     * that page is non-empty.
     */
    private void onGetData() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("62199f7008e6c"))
                .addParam("room_id", mRoomId).addParam("page", 1).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (data != null) {
                    OnTheMicFrameBean onTheMicFrameBean = JSONUtils.jsonString2Bean(data, OnTheMicFrameBean.class);
                    if (onTheMicFrameBean.getData().size() == 0) {
                        ivNumber.setVisibility(View.GONE);
                    } else {
                        ivNumber.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 结束直播
     */
    private void onCloseLive() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c916b3941a")).addParam("room_id", mRoomId)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                EventBus.getDefault().post("LIVE_LOSE");
                exitRoom();
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Toggles the extra bottom panel and swaps the button icon to match its new visibility.
     */
    private void onMore() {
        LinearLayout mll_bottom_style = findViewById(R.id.ll_bottom_style);
        if (mll_bottom_style.getVisibility() == View.VISIBLE) {
            mll_bottom_style.setVisibility(View.GONE);
            ivOnWheat.setImageResource(R.mipmap.ic_live_on_wheat_no);
        } else {
            mll_bottom_style.setVisibility(View.VISIBLE);
            ivOnWheat.setImageResource(R.mipmap.ic_live_down_wheat_no);
        }
    }

    /**
     * 礼物弹框
     */
    private void onGiftPopu() {
        // Needs room detail; the popup shows the seated users and the room's head image, and the
        // gift list may still be empty if onGetGift has not returned.
        gifttPopup = new LiveGifttPopup(mActivity, mGiftBeans, mBean.getUser_list(), mBean.getHead_img());
        gifttPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        gifttPopup.setOnButtonClickListener(new LiveGifttPopup.OnButtonClickListener() {
            @Override
            public void OnClickSelectGiftInfo(SystemGiftBean systemGiftBean, int isGifts) {

                sendGiftMessage(systemGiftBean);
                gifttPopup.dismiss();
            }

            @Override
            public void OnClickCharge() {

            }
        });
    }

    private void sendGiftMessage(SystemGiftBean systemGiftBean) {
        sendGift(systemGiftBean);//房主
    }

    /**
     * 赠送礼物
     */
    private void sendGift(SystemGiftBean systemGiftBean) {
        // The gift always goes to the room owner's user id, whatever was picked in the popup, and
        // the server must accept it before anything is broadcast.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("622719022463c")).addParam("to_user_id", mBean.getUser_id())
                .addParam("gift_id", systemGiftBean.getId() + "")
                .addParam("state", 1)
                .addParam("room_id", mRoomId).setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                try {
                    JSONObject mJsonObject = new JSONObject();
                    // The payload {type 4, user_id, name, headImg, info{name, image, images, coin,
                    // count, id}} is the shape onEntMessage parses on receiving clients.
                    mJsonObject.put("type", 4);  //type  消息唯一标识
                    mJsonObject.put("user_id", userInfo.id);
                    mJsonObject.put("name", userInfo.getUser_nickname());
                    mJsonObject.put("headImg", userInfo.getHead_img());
                    JSONObject mJsonObject1 = new JSONObject();
                    mJsonObject1.put("name", systemGiftBean.getName());
                    mJsonObject1.put("image", systemGiftBean.getImage());
                    mJsonObject1.put("images", systemGiftBean.getImages());
                    mJsonObject1.put("coin", systemGiftBean.getCoin());
                    mJsonObject1.put("count", systemGiftBean.getCount());
                    mJsonObject1.put("id", systemGiftBean.getId() + "");
                    mJsonObject.put("info", mJsonObject1);

                    V2TIMManager.getInstance().sendGroupCustomMessage(mJsonObject.toString().getBytes(), mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            parser = new SVGAParser(mActivity);
                            // The full-screen animation plays only when the gift has a non-empty
                            // images URL; the banner and chat entry below are added in every case.
                            if (!StringUtils.isEmpty(systemGiftBean.getImages())) {
                                mIvImg.setVisibility(View.VISIBLE);
                                try {
                                    parser.parse(new URL(systemGiftBean.getImages()), new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(SVGAVideoEntity videoItem) {
                                            playGiftSvga(videoItem);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                            LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(), systemGiftBean.getImage(), 1, systemGiftBean.getName()));
                            TUIMessageBean mTUIMessageBean = ChatMessageParser.parseMessage(v2TIMMessage);
                            MessageBean mMessageInfo = new MessageBean();
                            mMessageInfo.setMessageBean(mTUIMessageBean);
                            mMessageInfo.setV2TIMMessage(v2TIMMessage);
                            // itemType 2 selects the custom/gift layout; unlike text messages,
                            // this append does not scroll the list.
                            mMessageInfo.itemType = 2;
                            messageBeans.add(mMessageInfo);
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

    //播放礼物
    private void playGiftSvga(SVGAVideoEntity videoItem) {
        //动态替换
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        dynamicEntity.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
        // The timer is scheduled only when the SVGA view exists, so a null view also skips the
        // hide step.
        if (mIvImg != null) {
            mIvImg.setImageDrawable(drawable);
            mIvImg.startAnimation();
            TimerTask mTimertask = new TimerTask() {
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
            Timer timer = new Timer();
            timer.schedule(mTimertask, 4000);
        }
    }

    /**
     * 拉取礼物列表
     */
    private void onGetGift() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621f3a2a4f3dd")).addParam("user_id", userInfo.id)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<SystemGiftBean> mList = JSONUtils.jsonString2Beans(data, SystemGiftBean.class);
                mGiftBeans.clear();
                mGiftBeans.addAll(mList);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    private void onLeaveRoom() {
        ProRequest.RequestBuilder mRequestBuilder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c9085ea970"));
        // A seat index is sent only once one has been assigned (mPos not 0), so the server can
        // free that seat as the user leaves.
        if (mPos != 0) {
            mRequestBuilder.addParam("position", mPos);
        }
        mRequestBuilder.addParam("room_id", mRoomId).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Both branches do the same thing: post "LIVE_LOSE", exit TRTC and finish, after
                // the server confirms.
                if (mPos != 0) {
                    EventBus.getDefault().post("LIVE_LOSE");
                    exitRoom();
                    finish();
                } else {
                    EventBus.getDefault().post("LIVE_LOSE");
                    exitRoom();
                    finish();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The shared user-to-seat map lives in the application object, so it is emptied here. The
        // voice-room delegate and the TRTC listener are detached so no callbacks reach the
        // destroyed activity.
        super.onDestroy();
        LPAnimationManager.release();
        mApplication.mWheatpositions.clear();
        if (null != timer) {
            timer.cancel();
        }
        if (mLiveRoom != null) {
            mLiveRoom.setDelegate(null);
        }
        VoiceRoomTRTCService.getInstance().onGetTRTCCloud().setListener(null);
    }

    private void exitRoom() {
        //退房窗口
        mLiveRoom.exitRoom(null);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live_voice_room;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected boolean isUseEventBus() {
        // Enables EventBus registration for this activity, which the @Subscribe handler and the
        // String event override depend on.
        return true;
    }

    private ConfigPresenter mConfigPresenter;
    private ConfigBean mConfigBean;

    @Override
    public void getConfigSuccess(ConfigBean mConfigBean) {
        // A null config keeps the previously stored one, so price text never switches back from a
        // loaded config.
        if (mConfigBean != null) {
            this.mConfigBean = mConfigBean;
        }
    }

    @Override
    public void onError(int errorCode, String errMsg) {

    }

    @Override
    public void onDebugLog(String message) {

    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

    }

    @Override
    public void onUserMicrophoneMute(String userId, boolean mute) {

    }

    @Override
    public void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> list, int i) {

    }

    /**
     * 监听房间被销毁回调
     *
     * @param message
     */
    @Override
    public void onRoomDestroy(String message) {
        // When the host dissolves the room, listeners are told, "LIVE_LOSE" is posted, and the
        // page leaves TRTC and closes.
        toast("房间已被解散");
        EventBus.getDefault().post("LIVE_LOSE");
        exitRoom();
        finish();
    }

    /**
     * 监听麦位列表变化的回调
     * <p>
     * 接收方：房主、在麦观众
     *
     * @param seatList
     */
    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatList) {

    }

    /**
     * 监听主播进入麦位的回调
     * <p>
     * 接收方：房主、在麦观众
     *
     * @param index
     * @param user
     */
    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // Seat changes rebuild the list from the cached mBean, which may not yet reflect the
        // change.
        onGetAncherList();
    }

    /**
     * 监听主播离开麦位的回调
     * <p>
     * 接收方：房主、在麦观众
     *
     * @param index
     * @param user
     */
    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {

        onGetAncherList();
    }

    /**
     * 监听麦位被封禁/解禁回调
     *
     * @param index
     * @param isClose
     */
    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    /**
     * 观众进房回调
     *
     * @param user
     */
    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo user) {
        // Reloads both the group member list and the room detail, so listener counts and seats
        // stay in step.
        onGetAudienceList();
        onAcherNewList();

    }

    /**
     * 观众退房回调
     *
     * @param user
     */
    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo user) {
        onGetAudienceList();
        onAcherNewList();
    }

    /**
     * 监听文本消息回调
     */
    @Override
    public void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {
    }


    /**
     * 监听自定义消息回调
     */
    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    /**
     * 监听收到邀请而新增邀请回调
     *
     * @param id
     * @param inviter
     * @param cmd
     * @param content
     */
    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
        // Only the host keeps the invitation; each new one overwrites the last, so the accept in
        // the application popup always uses the most recent id and command.
        if (isAnchor) {
            mAcceptId = id;
            mCmd = cmd;
        }
    }

    /**
     * 被邀请人接受邀请回调
     *
     * @param id
     * @param userId
     */
    @Override
    public void onInviteeAccepted(String id, String userId) {
    }

    /**
     * 邀请被取消回调
     *
     * @param inviteId
     * @param inviter
     */
    @Override
    public void onInvitationCancelled(String inviteId, String inviter) {

    }

    /**
     * 被邀请人拒绝邀请回调
     *
     * @param id
     * @param userId
     */
    @Override
    public void onInviteeRejected(String id, String userId) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    /**
     * 监听按返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed; leaving happens only through the confirmation dialog.
        // Other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAnchor) {
                new XPopup.Builder(mActivity).asConfirm("提醒", "您确定关闭直播吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onCloseLive();
                    }
                }, null, true).show();
            } else {
                new XPopup.Builder(mActivity).asConfirm("提醒", "您确定离开直播间吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onLeaveRoom();
                    }
                }, null, true).show();
            }
            return true;
        }
        return false;
    }

    /**
     * True only after joinPusher seats this user; cleared on leaving, on being forced off and on
     * type 2 messages about this user.
     */
    private boolean isOnWheat = false;

    /**
     * Payload holder reused by several event types, each overwriting it.
     */
    private JSONObject jsonObject;
    private String mAgree;
    private String mAcceptId ="";
    private String mCmd="";
    @Subscribe
    public void onEventMainThread(MessageEventbus eventbus) {
        if (eventbus != null) {
            String type = eventbus.getType();
            switch (type) {
                case "leave_room"://下麦
                    String user_id = eventbus.getUser_id();
                    // The seat mapping is dropped and room info reloaded, which also repeats the
                    // TRTC create or enter step.
                    if (mApplication.mWheatpositions.containsKey(user_id)) {
                        mApplication.mWheatpositions.remove(user_id);
                    }
                    onGetRoomInfo();
                    break;
                case "1"://用户申请上麦
                    // The host records the applicant and requested seat in the shared map, then
                    // refreshes the pending badge. If the position is missing, the previous mPos
                    // is stored.
                    mUserId = eventbus.getUser_id();
                    try {
                        JSONObject jsonObject1 = eventbus.getJsonObject();
                        mPos = jsonObject1.getInt("position");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mApplication.mWheatpositions.put(mUserId, mPos + "");
                    onGetData();
                    break;
                case "11"://房主处理上麦申请的结果
                    jsonObject = eventbus.getJsonObject();
                    final JSONObject mResultJson = jsonObject;
                    // The result is read after 1500 ms on a background thread. mPos is assigned
                    // through runOnUiThread before the join is posted, so joinPusher sees the new
                    // seat.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1500);
                                mAgree = mResultJson.getString("agree");
                                final int position = mResultJson.getInt("position");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPos = position;
                                    }
                                });

                                // "2" is a refusal, shown as a toast; "1" is an approval, handed
                                // to joinPusher with the message's user id. Other values are
                                // ignored.
                                if ("2".equals(mAgree)) {
                                    //如果拿到的结果是拒绝
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toast("房主拒绝了您的上麦申请");
                                        }
                                    });

                                } else if ("1".equals(mAgree)) {
                                    //如果拿到的结果是同意
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String user_id = eventbus.getUser_id();
                                            joinPusher(user_id);
                                        }
                                    });
                                }
                            } catch (JSONException | InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case "3"://踢人
                    user_id = eventbus.getUser_id();
                    // The mapping is removed before onKichUser, so later seat lookups miss the
                    // kicked user.
                    mApplication.mWheatpositions.remove(user_id);
                    onKichUser(user_id);
                    break;
                case "4"://送礼
                    onEntMessage(eventbus);
                    break;
                case "2"://下麦
                    user_id = eventbus.getUser_id();
                    // If the leaving user's seat is known, that TRTC seat is cleared; the callback
                    // result is ignored.
                    String seatPos = mApplication.mWheatpositions.get(user_id);
                    if (seatPos != null) {
                        mLiveRoom.kickSeat(Integer.parseInt(seatPos), new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int i, String s) {

                            }
                        });
                    }
                    mApplication.mWheatpositions.remove(user_id);
                    // Only a listener whose own id matches resets its seat state and icon.
                    if (!isAnchor && user_id.equals(userInfo.id)) {
                        isOnWheat = false;
                        ivLivingGuard.setImageResource(R.mipmap.ic_live_gurad);
                    }
                    onAcherNewList();
                    break;
                case "8":
                    // 强制下麦
                    user_id = eventbus.getUser_id();
                    jsonObject = eventbus.getJsonObject();
                    // Only the targeted user reacts. It takes the seat index from the payload,
                    // clears its own TRTC seat, reloads room detail, and broadcasts a type 2
                    // message so the others drop its mapping.
                    if (userInfo.id.equals(user_id + "")) {
                        try {
                            mPos = jsonObject.getInt("position");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        isOnWheat = false;
                        ivLivingGuard.setImageResource(R.mipmap.ic_live_gurad);
                        toast("您被房主强制下麦");

                        mLiveRoom.kickSeat(mPos, new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int i, String s) {

                            }
                        });
                        onAcherNewList();
                        stopLinkMus();
                    }
                    break;
                case "6"://禁言
                    // Only the targeted user is muted. time is in minutes: 5 gives a 300000 ms
                    // countdown. A missing value leaves 0, so the countdown ends at once.
                    if (eventbus.getUser_id().equals((userInfo.id))) {
                        toast("您已被禁言");
                        jsonObject = eventbus.getJsonObject();
                        int time = 0;
                        try {
                            time = jsonObject.getInt("time");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The previous countdown is cancelled and its onFinish run, which clears
                        // isMute, before isMute is set to true again for the new period.
                        if (null != timer) {
                            timer.cancel();
                            timer.onFinish();
                        }
                        isMute = true;
                        timer = new CountDownTimer(time * 60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                isMute = false;
                            }
                        };
                        timer.start();

                    }
                    break;
                case "5":
                    //房主立即邀请用户上麦
                    user_id = eventbus.getUser_id();
                    // Shows the invite only to the invited user.
                    onInVite(user_id);
                    break;
                case "1000"://收到消息
                    // Type 1000 is an ordinary chat message; type 7 announces a guard.
                    onReceveMessage(eventbus);
                    break;
                case "7"://收到守护的消息
                    onShouhuMessage(eventbus);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 房主立即邀请用户上麦
     */
    private void onInVite(String userId) {
        if (!userInfo.id.equals(userId)) {
            return;
        }
        new XPopup.Builder(mActivity).asConfirm("邀请", "\"" + mBean.getUser_nickname() + "\"" + "邀请您上麦", "取消", "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                onApplyForwheat(0, 0);
            }
        }, null, true).show();
    }


    /**
     * 踢人：自己被踢出时关闭页面，否则刷新列表
     *
     * @param user_id
     */
    private void onKichUser(String user_id) {
        if (!isAnchor) {
            if (user_id.equals(userInfo.id)) {
                toast("您已被房主踢出房间");
                exitRoom();
                finish();
            } else {
                onAcherNewList();
                onGetAudienceList();
            }
        } else {
            onAcherNewList();
            onGetAudienceList();
        }

    }

    @Override
    public void onEventMainThread(String eventCenter) {
        // The superclass handles the string first; then only the host reacts, to two strings that
        // reload room info or room detail.
        super.onEventMainThread(eventCenter);
        if (eventCenter == null) {
            return;
        }
        if (isAnchor) {
            if (eventCenter.equals("USER_LIST_UNDER_THE_MICROPHONE")) {
                onGetRoomInfo();
            } else if (eventCenter.equals("ANCHOR_SHANGMAI")) {
                onAcherNewList();
            }
        }
    }

    /**
     * 用户上麦开始推流了
     *
     * @param user_id
     */
    private void joinPusher(String user_id) {
        if (!isAnchor) {
            if (user_id.equals(userInfo.id)) {
                isOnWheat = true;

                mLiveRoom.enterSeat(mPos, null);
                ivLivingGuard.setImageResource(R.mipmap.ic_aready_shangmai);
            }
        }
        //获取到我的信息
        onGetInfo();
        onAcherNewList();
    }


    /**
     * 处理收到的消息
     *
     * @param eventbus
     */
    private void onReceveMessage(MessageEventbus eventbus) {
        V2TIMMessage v2TIMMessage = eventbus.getV2TIMMessage();
        TUIMessageBean mTUIMessageBean = ChatMessageParser.parseMessage(v2TIMMessage);
        if (mTUIMessageBean == null) {
            return;
        }
        MessageBean mMessageInfo = new MessageBean();
        mMessageInfo.setMessageBean(mTUIMessageBean);
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            mMessageInfo.itemType = 1;
            messageBeans.add(mMessageInfo);
            adapter.setList(messageBeans);
            if (null != rlvChatList) {
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);
            }
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            mMessageInfo.itemType = 2;
            messageBeans.add(mMessageInfo);
            adapter.setList(messageBeans);
            if (null != rlvChatList) {
                rlvChatList.scrollToPosition(adapter.getData().size() - 1);
            }
        }
    }

    /**
     * 处理守护
     */
    private void onShouhuMessage(MessageEventbus eventbus) {
        // The guard banner stays for 3000 ms; the hide is posted from the Timer thread back to the
        // UI thread, with null checks on the view.
        V2TIMMessage v2TIMMessage = eventbus.getV2TIMMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvGuardMessage != null) {
                    tvGuardMessage.setText("守护\t" + v2TIMMessage.getNickName() + "来了");
                    tvGuardMessage.setVisibility(View.VISIBLE);
                }
            }
        });
        TimerTask mTimertask = new TimerTask() {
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
        Timer timer = new Timer();
        timer.schedule(mTimertask, 3000);
    }

    /**
     * 收到自定义消息
     *
     * @param eventbus
     */
    private void onEntMessage(MessageEventbus eventbus) {

        try {
            V2TIMMessage v2TIMMessage = eventbus.getV2TIMMessage();
            byte[] data = v2TIMMessage.getCustomElem().getData();
            String s = new String(data);
            JSONObject json = new JSONObject(s);
            String info = json.getString("info");
            JSONObject json1 = new JSONObject(info);
            String name = json1.getString("name");
            String image = json1.getString("image");
            TUIMessageBean mTUIMessageBean = ChatMessageParser.parseMessage(v2TIMMessage);
            MessageBean mMessageInfo = new MessageBean();
            mMessageInfo.setMessageBean(mTUIMessageBean);
            mMessageInfo.setV2TIMMessage(v2TIMMessage);
            mMessageInfo.itemType = 2;
            messageBeans.add(mMessageInfo);
            adapter.setList(messageBeans);
            // The chat entry and the gift banner are added before "images" is read, so a payload
            // without that key still shows both before the exception ends the method.
            LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(), image, 1, name));

            String images = json1.getString("images");

            // getString never returns null, so this check always passes. An empty images string
            // makes new URL throw, and the catch then hides the animation view again.
            if (images != null) {
                if (mIvImg != null) {
                    mIvImg.setVisibility(View.VISIBLE);
                }
                parser = new SVGAParser(mActivity);
                try {
                    parser.parse(new URL(images), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            playGiftSvga(videoItem);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    System.out.print(true);
                    if (mIvImg != null) {
                        mIvImg.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads room detail and rebuilds the seat list. mBean is overwritten even when parsing gives
     * null, and the list is rebuilt only for a non-null result.
     */
    public void onAcherNewList() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190")).addParam("room_id",
                        mRoomId).build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        if (mBean != null) {
                            onGetAncherList();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
