/*
 * Runs the anchor side of a live broadcast. It publishes the camera through the shared
 * TRTCLiveRoom, fills up to three guest video slots, keeps a chat list and handles link-mic and PK
 * with another anchor's room. initViewsAndEvents wires the room, slots and chat, then initAnchor
 * creates the room and publishes. Delegate callbacks and IM custom messages (delivered as
 * MessageEventbus, keyed by a type string) usually re-fetch the room detail into mRroomDetaiBean
 * before changing the layout. Shared state: mRroomDetaiBean, mCurrentStatus, the mTimer countdown
 * and the mApplication.mWheatpositions map from user id to seat. Closing runs onHugPk when
 * mCurrentStatus is 3, then onCloseLive, whose success reaches onExistRoomSuc.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.PowerManager;
import android.text.TextPaint;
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

import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.AcceptPkBulleBoxPopu;
import com.ixvera.matchmakernet.pop.ApplyForLianmaiPopu;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.ConfirmEndLianmaiPopu;
import com.ixvera.matchmakernet.pop.LiveMorePopu;
import com.ixvera.matchmakernet.pop.OnTheMicFramePopu;
import com.ixvera.matchmakernet.pop.OnlineAnchorListPopuwindow;
import com.ixvera.matchmakernet.pop.PKLianmaiPopu;
import com.ixvera.matchmakernet.pop.PkBulletBox;
import com.ixvera.matchmakernet.pop.RandomWheatPopu;
import com.ixvera.matchmakernet.pop.RankingGiftListPopu;
import com.ixvera.matchmakernet.pop.WaitForPkPopu;
import com.ixvera.matchmakernet.pop.bean.OnTheMicFrameBean;
import com.ixvera.matchmakernet.ui.live.adapter.AudienceListAdapter;
import com.ixvera.matchmakernet.ui.live.adapter.MessageAdapter;
import com.ixvera.matchmakernet.ui.live.bean.GiftBean;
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
import com.ixvera.matchmakernet.utils.MessageUtis;
import com.ixvera.matchmakernet.utils.ObservableUtils;
import com.ixvera.matchmakernet.utils.PeterTimeCountRefresh;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.ixvera.matchmakernet.widget.TCPKVideoView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.JSONUtils;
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
import com.tencent.imsdk.v2.V2TIMSendCallback;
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
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * 开始直播
 */
public class NormalOpenLiveActivity extends BaseActivity implements TRTCLiveRoomDelegate,
        LiveAnchorPresenter.OnExistRoomView, ConfigPresenter.IConfig {


    /**
     * Seat area shown when no guest is on mic. changeStateView and onShowPkView hide it whenever
     * guest or PK video takes the bottom column.
     */
    @BindView(R.id.rl_wheat)
    RelativeLayout rlWheat;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    /**
     * Closes the live session through onCloseLive; its result comes back through onExistRoomSuc or
     * onExistRoomError on this activity.
     */
    private LiveAnchorPresenter anchorPresenter;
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
    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;
    @BindView(R.id.iv_living_guard)
    ImageView ivLivingGuard;
    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;
    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Small-video strip beside the main picture; startPush gives it a 20 dp top margin and a 10 dp
     * bottom margin only after publishing succeeds.
     */
    @BindView(R.id.ll_small_video)
    LinearLayout llSmallVideo;
    /**
     * Target for the anchor's own camera. startPreview draws into it once the permission is
     * granted, and startPush draws into it again after publishing starts.
     */
    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.tv_living_user_list)
    ImageView tvLivingUserList;
    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;
    @BindView(R.id.tv_living_gift)
    ImageView tvLivingGift;
    @BindView(R.id.tv_more_live)
    TextView tvMoreLive;
    /**
     * The first of three guest slots. They go to TCVideoViewMgr in the order 2, 3, 4. The third,
     * liveCloudView4, moves to the left column when exactly three guests are on mic.
     */
    @BindView(R.id.live_cloud_view_2)
    TCVideoView liveCloudView2;
    @BindView(R.id.live_cloud_view_3)
    TCVideoView liveCloudView3;
    @BindView(R.id.live_cloud_view_4)
    TCVideoView liveCloudView4;
    /**
     * Vertical column that changeStateView empties and refills with every guest view flagged
     * isUsed, giving each one an equal share of the height.
     */
    @BindView(R.id.ll_bottom_video)
    LinearLayout llBottomVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_number)
    ImageView ivNumber;
    @BindView(R.id.iv_new_erji)
    ImageView ivNewErji;
    @BindView(R.id.iv_number01)
    ImageView  ivNumber01;
    @BindView(R.id.iv_on_wheat)
    ImageView  ivOnWheat;
    @BindView(R.id.rl_live_number)
    RelativeLayout rlLiveNumber;
    @BindView(R.id.tv_online_num)
    TextView  tvOnlineNum;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.view_hight)
    View viewHight;
    @BindView(R.id.tv_apply_for_wheat)
    TextView tvApplyForWheat;
    /**
     * The whole chat history. Each new row is appended here, the full list is handed to the
     * adapter with setList, and the view scrolls to the last index.
     */
    private List<MessageBean> messageBeans=new ArrayList<>();
    private Map<String, String> mutes = new HashMap<>();
    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.iv_arrow)
    ImageView  ivArrow;
    @BindView(R.id.tv_guard_message)
    TextView tvGuardMessage;
    @BindView(R.id.iv_heart)
    ImageView  ivHeart;
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    /**
     * Plays the other anchor during link or PK. onCurrentStatuPK marks it used, stores the peer id
     * on it and starts playback into its player view.
     */
    @BindView(R.id.live_cloud_view_pk)
    TCPKVideoView liveCloudViewPk;
    @BindView(R.id.rl_pk_videoview)
    RelativeLayout mPKLiveView;
    /**
     * Left column that holds liveCloudView4 only in the three-guest layout; every branch of
     * changeStateView first detaches liveCloudView4 from it.
     */
    @BindView(R.id.ll_cloud_view_left)
    LinearLayout  llCloudViewLeft;
    @BindView(R.id.tv_end_lianmai)
    ImageView  tvEndLianmai;
    /**
     * PK score area; shown with the progress bar, the PK icon and the countdown text when a PK
     * with a future end time is running.
     */
    @BindView(R.id.rl_pk_progress)
    RelativeLayout rlPkogress;
    @BindView(R.id.tv_our_side_key)
    TextView tvOurSideKey;
    @BindView(R.id.tv_other_side_key)
    TextView tvOtherSideKey;
    @BindView(R.id.tv_our_side)
    TextView tvOurSide;
    @BindView(R.id.tv_other_side)
    TextView tvOtherSide;
    @BindView(R.id.tv_hup_pk)
    TextView tvHupPk;
    @BindView(R.id.progress_bar_pk)
    ProgressBar progressBarPk;
    @BindView(R.id.iv_pk_icon)
    ImageView ivPkIcon;
    @BindView(R.id.tv_invite_kick_out)
    TextView tvInviteKickOut;
    @BindView(R.id.tv_pingju)
    TextView tvPingju;
    @BindView(R.id.tv_pk_mestate)
    TextView tvPkMestate;
    @BindView(R.id.tv_pk_themestate)
    TextView tvPkThemestate;
    /**
     * SVGA gift animation view. onEntMessage makes it visible, extracted plays a parsed animation
     * in it, and a 4-second timer hides and clears it again.
     */
    @BindView(R.id.iv_img)
    SVGAImageView ivImg;
    /**
     * Points to this activity. onInitLive registers it with the live room, and onDestroy replaces
     * the room's delegate with null.
     */
    private TRTCLiveRoomDelegate liveRoomDelegateLisner;
    /**
     * Room detail, first from the intent extra. The room-detail request replaces it on each
     * success (onAnchorEnterInfo, onCurrentStatuPK, onGetRoomPKInfo, onGetRoomInfo,
     * onGetPkTimeInfo), so later reads always see the latest server state.
     */
    private RoomDetaiBean mRroomDetaiBean;
    /**
     * mRoomId is the room id string from the intent; it is parsed to an int for createRoom and
     * also used as the IM group id. The field invite_id is written only by type 18 messages.
     */
    private String mRoomId,invite_id;

    protected TRTCLiveRoom mLiveRoom;

    private List<TCVideoView> videoViews;

    /**
     * Hands out guest slots by user id through applyVideoView and frees them through
     * recycleVideoView. onDestroy sets it to null, which is why the event handlers check it before
     * freeing a slot.
     */
    private TCVideoViewMgr mVideoViewMgr;
    /**
     * Waiting dialog that onSendMeeage creates only after a PK invitation is sent. Message types
     * 13 and 14 dismiss it.
     */
    private WaitForPkPopu mPkPopu;

    private MessageAdapter messageAdapter;

    private ConfigBean mConfigBean;
    private ConfigPresenter mConfigPresenter;

    /**
     * A FULL_WAKE_LOCK held from onInitLive until onDestroy releases it, so the screen stays on
     * for the whole broadcast.
     */
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;

    private OnTheMicFramePopu micFramePopu;
    private LiveMorePopu morePopu;
    /**
     * Seat position and applicant id from the latest type 1 (apply for mic) message; the guard
     * button passes them to OnTheMicFramePopu.
     */
    private int mPos;
    private String mUserId = "";
    /**
     * Read from the type 1 payload only when the screen was opened with state 2.
     */
    private int mSex;
    private SVGAParser parser;

    /**
     * Intent extra "state", 0 when absent. In this class it only decides whether a mic applicant's
     * "sex" field is read.
     */
    private int mState;
    /**
     * Guest count from user_list, written by onAnchorEnterInfo; -1 until the first such fetch.
     */
    private int mAnchhorNumber = -1;//主播人数

    /**
     * Incoming PK invitation dialog built for type 12; a type 19 cancel dismisses it when it
     * exists.
     */
    private AcceptPkBulleBoxPopu bulleBoxPopu;

    /**
     * Peer room id from a type 18 message, which carries it in the user_id field.
     */
    private String pk_room_id = "";
    private boolean isPk = false;
    private boolean isShoudongEnd = false;

    /**
     * Reads the room id, the state flag and the serialized room detail. If live_data_detail is
     * missing, initViewsAndEvents skips room creation and publishing.
     */
    @Override
    protected void getIntentData(Intent intent) {
        mRoomId = intent.getStringExtra("room_id");
        mState = intent.getIntExtra("state", 0);
        mRroomDetaiBean = (RoomDetaiBean) intent.getSerializableExtra("live_data_detail");
    }

    /**
     * 动态改变显示视频布流
     */
    private void changeStateView(RoomDetaiBean bean) {
        // Arranges guest videos by the size of user_list. With 0 it shows the seat area and hides
        // the column. With 1 or 2, each used slot goes into llBottomVideo with weight 1, so two
        // guests get half the height each. With 3, liveCloudView4 goes to the left column and the
        // rest to the bottom. Any other count changes nothing.
        if (bean.getUser_list().size() == 1) {
            if (rlWheat != null) {
                rlWheat.setVisibility(View.GONE);
            }

            if (llBottomVideo != null) {
                llBottomVideo.setVisibility(View.VISIBLE);
            }

            // Every slot is detached from both columns before being re-added, because Android's
            // addView throws if the child already has a parent.
            if (llCloudViewLeft != null) {
                llCloudViewLeft.removeView(liveCloudView4);
            }
            if (llBottomVideo != null) {
                llBottomVideo.removeAllViews();
                llBottomVideo.setOrientation(LinearLayout.VERTICAL);
            }
            // Only slots flagged isUsed are re-added; free slots stay detached until a later call
            // finds them in use.
            for (int i = 0; i < videoViews.size(); i++) {
                if (videoViews.get(i).isUsed) {

                    // Height 0 with weight 1 splits the column evenly among the added slots
                    // instead of sizing them by content.
                    LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            0, 1);

                    if (llBottomVideo != null) {
                        llBottomVideo.addView(videoViews.get(i));
                    }

                    videoViews.get(i).setLayoutParams(viewLp);
                }
            }
        } else if (bean.getUser_list().size() == 2) {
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
                if (videoViews.get(i).isUsed) {
                    if (llBottomVideo != null) {
                        LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                0, 1);
                        llBottomVideo.addView(videoViews.get(i));
                        videoViews.get(i).setLayoutParams(viewLp);
                    }

                }
            }
        } else if (bean.getUser_list().size() == 3) {
            if (llCloudViewLeft != null) {
                llCloudViewLeft.removeView(liveCloudView4);
            }
            if (llBottomVideo != null) {
                llBottomVideo.removeAllViews();
                llBottomVideo.setOrientation(LinearLayout.VERTICAL);
            }

            // Three-guest layout: liveCloudView4, when in use, fills the left column and the other
            // used slots share the bottom column.
            for (int i = 0; i < videoViews.size(); i++) {
                if (videoViews.get(i).isUsed) {
                    if (liveCloudView4 != null) {
                        if (videoViews.get(i) != liveCloudView4) {
                            if (llBottomVideo != null) {
                                LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        0, 1);
                                llBottomVideo.addView(videoViews.get(i));
                                videoViews.get(i).setLayoutParams(viewLp);
                            }
                        } else {
                            if (llCloudViewLeft != null) {
                                LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        0, 1);
                                llCloudViewLeft.addView(videoViews.get(i));
                                videoViews.get(i).setLayoutParams(viewLp);
                            }
                        }
                    }
                }
            }
        } else if (bean.getUser_list().size() == 0) {
            //没有用户开始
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

    /**
     * 获取上麦用户状态信息
     */
    private void onAnchorEnterInfo(String userId) {
        // Ordinary guest joins (lm_status 0). Re-fetches room detail, refreshes the header, takes
        // a free slot for userId, starts playback into it with the kick button shown, then
        // rebuilds the layout so the newly used slot is placed.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    mAnchhorNumber = mRroomDetaiBean.getUser_list().size();
                    ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
                    tvName.setText(mRroomDetaiBean.getTitle());
                    // Header reads city, the literal " I " separator, then the viewer count; for
                    // example "Hangzhou I 12人观看".
                    tvLivingLook.setText(mRroomDetaiBean.getPlace_city() + " I " + mRroomDetaiBean.getUser_num() + "人观看");
                    tvLivingRoom.setText("房间号：" + mRoomId);
                    //上麦
                    TCVideoView videoView = mVideoViewMgr.applyVideoView(userId);
                    videoView.showKickoutBtn(true);
                    // The playback result code is ignored; a failed start leaves an empty slot in
                    // the layout.
                    mLiveRoom.startPlay(userId, videoView.getPlayerVideo(),
                            new TRTCLiveRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                }
                            });
                    changeStateView(mRroomDetaiBean);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });

    }

    @Override
    protected void initViewsAndEvents() {
        // onInitLive must run first because it sets mLiveRoom, which startPreview, the slot kick
        // handler and onGetOnlineList all use.
        onInitLive();
        //开始开麦预览
        startPreview();

        videoViews = new ArrayList<TCVideoView>();
        videoViews.add(liveCloudView2);
        videoViews.add(liveCloudView3);
        videoViews.add(liveCloudView4);
        // Kick button handler: slot ids carry the 10-character "meirenwang" prefix, so
        // substring(10) turns "meirenwang123" into "123" before the seat is released.
        mVideoViewMgr = new TCVideoViewMgr(videoViews, new TCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String id) {
                if (id != null) {
                    String subUserId = id.substring(10, id.length());
                    onUnderWheat(subUserId);
                }

            }
        });


        initRecycleview();
        // Header, room creation and publishing need the intent's room detail; without it only
        // preview, chat and the audience list are set up.
        if (mRroomDetaiBean != null) {
            tvOnlineNum.setText("" + mRroomDetaiBean.getUser_list().size());
            ImageLoaderUtils.display(mActivity, rivHeader, mRroomDetaiBean.getImage());
            tvName.setText(mRroomDetaiBean.getTitle());
            tvLivingLook.setText(mRroomDetaiBean.getUser_num() + "人看过");
            tvLivingRoom.setText("房间号：" + mRoomId);
            initAnchor();

        }

        //获取房间信息
        onGetOnlineList();
    }

    /**
     * Audience adapter, replaced on every onGetOnlineList call.
     */
    private AudienceListAdapter mAdapter;

    /**
     * 获取房间未上麦的用户信息
     */
    private void onGetOnlineList() {
        // Each call installs a fresh layout manager and adapter, then asks the live room for its
        // audience and shows the list and its size. Entry, exit and room-info callbacks all call
        // it again.
        rlList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AudienceListAdapter();
        rlList.setAdapter(mAdapter);
        mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                // The result code is not checked; the returned list is used directly.
                mAdapter.setNewInstance(list);
                //设置在线人数的个数
                tvOnlineNum.setText(""+list.size());
            }
        });
    }


    /**
     * 发送系统消息
     */
    private void onSendSystem() {
        //发送系统消息
        MessageBean messageBean = new MessageBean();
        // itemType values in this class: 1 text, 2 custom or gift entry, 3 audience entry, 4
        // audience exit, 5 system notice.
        messageBean.setNickname("官方提醒");
        messageBean.itemType = 5;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        // Scrolls to the last index; with only this notice in the list that is index 0.
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
    }

    /**
     * 开播
     */
    private void startPush() {
        //开播
        if (userInfo != null) {
            // Publishes under the stream id "meirenwang" plus the user id, and only when userInfo
            // is set. On code 0 it restarts the camera preview into the main view and shows the
            // small-video strip and seat area. If the room is already in link (1) or PK (2), it
            // resumes the peer through onAnchorEnter.
            mLiveRoom.startPublish("meirenwang" + userInfo.id, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                        LinearLayout.LayoutParams bottemView = (LinearLayout.LayoutParams) llSmallVideo.getLayoutParams();
                        bottemView.bottomMargin = DensityUtil.dip2px(mActivity, 10);
                        bottemView.topMargin = DensityUtil.dip2px(mActivity, 20);
                        llSmallVideo.setVisibility(View.VISIBLE);
                        llSmallVideo.setLayoutParams(bottemView);
                        rlWheat.setVisibility(View.VISIBLE);
                        // The peer is pk_user when this room's user_id equals pk_info.user's id,
                        // otherwise pk_info.user. For example, with user_id 7, user 7 and pk_user
                        // 9, the call is onAnchorEnter("meirenwang9").
                        if (mRroomDetaiBean.getLm_status() == 1) {

                            //连麦状态
                            if (mRroomDetaiBean.getPk_info() == null) {
                                // In link status without pk_info there is no peer to play, so the
                                // anchor is told and no peer is started.
                                toast("直播异常");
                                return;
                            }

                            // user_id is joined with "" so it can be compared as a string with the
                            // id from pk_info.
                            if (("" + mRroomDetaiBean.getUser_id()).equals(mRroomDetaiBean.getPk_info().getUser().getId())) {
                                onAnchorEnter("meirenwang" + mRroomDetaiBean.getPk_info().getPk_user().getId());
                            } else {
                                onAnchorEnter("meirenwang" + mRroomDetaiBean.getPk_info().getUser().getId());
                            }
                        } else if (mRroomDetaiBean.getLm_status() == 2) {
                            //PK状态
                            if (("" + mRroomDetaiBean.getUser_id()).equals(mRroomDetaiBean.getPk_info().getUser().getId())) {
                                onAnchorEnter("meirenwang" + mRroomDetaiBean.getPk_info().getPk_user().getId());
                            } else {
                                onAnchorEnter("meirenwang" + mRroomDetaiBean.getPk_info().getUser().getId());
                            }
                        }
                    } else {
                        toast("开播失败");
                    }
                }
            });
        }

    }

    /**
     * 初始化TRTClive
     */
    private void initAnchor() {
        // Creates the TRTC room numbered by mRoomId, named and covered from the anchor's detail.
        // Integer.parseInt throws if mRoomId is not numeric. startPush is called right away rather
        // than in the createRoom callback, whose result is ignored.
        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        param.roomName = mRroomDetaiBean.getUser_nickname();
        param.coverUrl = mRroomDetaiBean.getHead_img();
        //使用房间号创建房间
        mLiveRoom.createRoom(Integer.parseInt(mRoomId), param, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });
        startPush();
    }

    /**
     * The chat list starts with one system notice row, added by onSendSystem.
     */
    private void initRecycleview() {
        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter = new MessageAdapter();
        rlvChatList.setAdapter(messageAdapter);
        onSendSystem();
    }

    /**
     * Asks the server to free a guest's seat, sending the seat stored in mWheatpositions under the
     * plain id. On success it broadcasts a type 8 message carrying that seat; a failure shows the
     * server message.
     */
    private void onUnderWheat(String id) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", id)
                .addParam("room_id", mRoomId)
                .addParam("position", mApplication.mWheatpositions.get(id))
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                // The id is parsed back to an int, and onSenCustemMessage converts it to a string
                // again to look up the same seat key.
                onSenCustemMessage(Integer.parseInt(id), 8);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                toast(errMsg);
            }
        });
    }

    /**
     * 发送自定义消息
     *
     * @param type
     */
    private void onSenCustemMessage(int userId, int type) {
        // Builds a JSON payload and sends it as a normal-priority custom message to the room's IM
        // group. Type 8 adds "position" and type 20 adds "user_id". For example, type 8 for user
        // 123 on seat "2" carries position "2" and type 8. Send results are ignored.
        try {
            JSONObject jsonObject = new JSONObject();
            if (type == 8) {
                jsonObject.put("position", mApplication.mWheatpositions.get(userId + ""));
            }
            jsonObject.put("type", type);
            if (type == 20) {
                jsonObject.put("user_id", userId + "");
            }
            V2TIMManager.getInstance().sendGroupCustomMessage(jsonObject.toString().getBytes(), mRoomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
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

    /**
     * Requests CAMERA through XXPermissions. Preview starts only when every requested permission
     * is granted; a permanent denial opens the permission settings page instead.
     */
    private void startPreview() {
        //动态申请权限
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_normal_open_live;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * Sets up the broadcast. It takes the shared TRTCLiveRoom, creates the wake lock, starts the
     * gift animation manager and the presenters, sets global request headers, sizes the status-bar
     * spacer and requests config. The delegate is registered last, after the views and presenters
     * its callbacks touch exist.
     */
    private void onInitLive() {
        mLiveRoom = AppApplication.getInstance().getLiveRoom();
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen fully on while broadcasting; the lock is acquired a few
        // steps later.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        LPAnimationManager.init(this);
        anchorPresenter = new LiveAnchorPresenter(mActivity, this);
        liveRoomDelegateLisner = this;
        // Headers are set globally in NetSetting before any request on this screen is built.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        //状态栏高度
        viewHight.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        // Gift entry animations queued by onEntMessage are drawn into llGiftContainer.
        LPAnimationManager.addGiftContainer(llGiftContainer);

        mConfigPresenter = new ConfigPresenter(mActivity, this);
        // The result arrives asynchronously in getConfigSuccess.
        mConfigPresenter.getConfig();

        // Acquired with no timeout, so it is held until onDestroy releases it.
        wakeLock.acquire();
        mLiveRoom.setDelegate(liveRoomDelegateLisner);

    }

    private TRTCLiveRoomDef.TRTCLiveRoomInfo mRoomInfo;


    /**
     * 房间信息改变
     *
     * @param roomInfo 房间信息，可以传房间名以及封面
     */
    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        // mCurrentStatus is replaced by the SDK's roomStatus here, overwriting the 0 or 3 written
        // by the link and PK handlers. The member count is shown at once and then replaced when
        // the audience list returns.
        this.mRoomInfo = roomInfo;
        mCurrentStatus = roomInfo.roomStatus;
        //设置在线人数的个数
        tvOnlineNum.setText(""+roomInfo.memberCount);
        onGetOnlineList();
    }

    /**
     * 主播进入房间
     *
     * @param userId 主播Id
     */
    @Override
    public void onAnchorEnter(String userId) {
        // sort 1 marks an entering anchor; onAnchorExit uses sort 2 for the same lookup.
        onCurrentStatuPK(userId, 1);
    }


    /**
     * 3 means link or PK is active. Closing the live checks it to decide whether onHugPk must hang
     * up the cross-room call first.
     */
    private int mCurrentStatus = 0;//3 代表连麦或PK中，0 代表普通直播


    /**
     * 根据加入返回的信息区分PK和上麦
     *
     * @param userId
     * @param sort
     */
    private void onCurrentStatuPK(String userId, int sort) {
        // Re-fetches room detail, then branches on lm_status. sort 1 is an anchor entering, sort 2
        // is one leaving. For entry: 0 treats userId as an ordinary guest, 1 plays the peer in the
        // PK view, 2 also shows the PK bar and countdown. For exit with status 0 the guest's slot
        // is freed and the layout rebuilt.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (1 == sort) {
                    if (mRroomDetaiBean != null) {
                        if (mRroomDetaiBean.getLm_status() == 0) {
                            // Ordinary guest: onAnchorEnterInfo fetches detail again and gives the
                            // guest a slot.
                            onAnchorEnterInfo(userId);
                        } else if (1 == mRroomDetaiBean.getLm_status()) {
                            //上麦只需要开启播放就可以
                            mCurrentStatus = 3;
                            onShowPkView(true, false);
                            liveCloudViewPk.setUsed(true);
                            liveCloudViewPk.userId = userId;

                            mLiveRoom.startPlay(userId, liveCloudViewPk.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                }
                            });

                        } else if (2 == mRroomDetaiBean.getLm_status()) {

                            //PK状态展示
                            mCurrentStatus = 3;
                            onShowPkView(true, true);
                            //剩余时间
                            long time = System.currentTimeMillis();
                            // pk_end_time is in seconds and becomes milliseconds before
                            // subtracting now. With an end of 1,000,600 s and a current time of
                            // 1,000,000,000 ms, the countdown is 600,000 ms, or 10 minutes.
                            long endPkTime = mRroomDetaiBean.getPk_info().getPk_end_time() * 1000L - time;
                            // When the end time has already passed, no countdown starts and the PK
                            // bar stays as onShowPkView left it.
                            if (endPkTime > 0) {
                                // Counts down in 1-second steps and writes the remaining time into
                                // tvHupPk.
                                mTimer = new PeterTimeCountRefresh(endPkTime, 1000, tvHupPk);
                                mTimer.start();
                                //设置进度条和显示内容
                                ivPkIcon.setVisibility(View.VISIBLE);
                                progressBarPk.setVisibility(View.VISIBLE);
                                tvHupPk.setVisibility(View.VISIBLE);
                                rlPkogress.setVisibility(View.VISIBLE);

                                // Total coins of both sides, used as the denominator for this
                                // room's share.
                                double zonbi = mRroomDetaiBean.getPk_info().getPk_room_id_coin() + mRroomDetaiBean.getPk_info().getRoom_id_coin();
                                // This room is the initiator when pk_info.room_id equals mRoomId;
                                // its share then comes from room_id_coin, otherwise from
                                // pk_room_id_coin. With 30 against 70 the bar shows 30. When both
                                // are 0 the ratio is NaN and the int cast gives 0.
                                if (mRroomDetaiBean.getPk_info().getRoom_id().equals(mRoomId)) {
                                    //我是发起方
                                    tvOurSide.setText("礼物" + mRroomDetaiBean.getPk_info().getRoom_id_coin());
                                    tvOtherSideKey.setText("礼物" + mRroomDetaiBean.getPk_info().getPk_room_id_coin());
                                    progressBarPk.setMax(100);
                                    double ours = (double) mRroomDetaiBean.getPk_info().getRoom_id_coin() / zonbi;
                                    int oursValue = (int) (ours * 100);
                                    progressBarPk.setProgress(oursValue);

                                } else {
                                    tvOurSide.setText("礼物" + mRroomDetaiBean.getPk_info().getPk_room_id_coin());
                                    tvOtherSideKey.setText("礼物" + mRroomDetaiBean.getPk_info().getRoom_id_coin());
                                    progressBarPk.setMax(100);
                                    //计算比例
                                    double ours = (double) mRroomDetaiBean.getPk_info().getPk_room_id_coin() / zonbi;
                                    int oursValue = (int) (ours * 100);
                                    progressBarPk.setProgress(oursValue);
                                }
                            }
                        }

                    }
                } else if (2 == sort) {

                    // An anchor left and the room is back to plain status: free that user's slot,
                    // then rebuild the layout from fresh room detail.
                    if (mRroomDetaiBean.getLm_status() == 0) {
                        //关闭视频
                        if (mVideoViewMgr != null) {
                            // userId comes from the delegate, so it already carries the prefix the
                            // slot was claimed with.
                            mVideoViewMgr.recycleVideoView(userId);
                        }
                        //下麦
                        //更新房间信息
                        onGetRoomInfo();
                    } else if (1 == mRroomDetaiBean.getLm_status()) {
                        // On exit with link status the PK view is shown, but no playback is
                        // started here.
                        mCurrentStatus = 3;
                        onShowPkView(true, false);
                    } else if (2 == mRroomDetaiBean.getLm_status()) {
                        //PK状态展示
                        mCurrentStatus = 3;
                        onShowPkView(true, true);
                        //剩余时间
                        long time = System.currentTimeMillis();
                        // Same remaining-time and score computation as the entry branch:
                        // seconds×1000 minus now, then this room's share of total coins as a
                        // percentage.
                        long endPkTime = mRroomDetaiBean.getPk_info().getPk_end_time() * 1000L - time;
                        if (endPkTime > 0) {
                            mTimer = new PeterTimeCountRefresh(endPkTime, 1000, tvHupPk);
                            mTimer.start();
                            //设置进度条和显示内容
                            ivPkIcon.setVisibility(View.VISIBLE);
                            progressBarPk.setVisibility(View.VISIBLE);
                            tvHupPk.setVisibility(View.VISIBLE);
                            rlPkogress.setVisibility(View.VISIBLE);

                            double zonbi = mRroomDetaiBean.getPk_info().getPk_room_id_coin() + mRroomDetaiBean.getPk_info().getRoom_id_coin();
                            if (mRroomDetaiBean.getPk_info().getRoom_id().equals(mRoomId)) {
                                //我是发起方
                                tvOurSide.setText("礼物" + mRroomDetaiBean.getPk_info().getRoom_id_coin());
                                tvOtherSideKey.setText("礼物" + mRroomDetaiBean.getPk_info().getPk_room_id_coin());
                                progressBarPk.setMax(100);
                                double ours = (double) mRroomDetaiBean.getPk_info().getRoom_id_coin() / zonbi;
                                int oursValue = (int) (ours * 100);
                                progressBarPk.setProgress(oursValue);

                            } else {
                                tvOurSide.setText("礼物" + mRroomDetaiBean.getPk_info().getPk_room_id_coin());
                                tvOtherSideKey.setText("礼物" + mRroomDetaiBean.getPk_info().getRoom_id_coin());
                                progressBarPk.setMax(100);
                                //计算比例
                                double ours = (double) mRroomDetaiBean.getPk_info().getPk_room_id_coin() / zonbi;
                                int oursValue = (int) (ours * 100);
                                progressBarPk.setProgress(oursValue);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });

    }

    /**
     * 主播离开房间（房间还存在，主播断线或调用 `switchRole` 切换到观众）
     *
     * @param userId 主播Id
     */
    @Override
    public void onAnchorExit(String userId) {
        // sort 2 marks an anchor leaving, so onCurrentStatuPK may free their slot.
        onCurrentStatuPK(userId, 2);

    }

    /**
     * 观众进入房间
     *
     * @param user 观众信息，`userId` 和 `userName` 存在数据传输
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        //发送提醒消息进入房间
        MessageBean messageBean = new MessageBean();
        // Adds an "entered" row (itemType 3) with the viewer's name and avatar, scrolls to it, and
        // then refreshes the audience list.
        messageBean.setNickname(user.userName);
        messageBean.setFaceurl(user.userAvatar);
        messageBean.itemType = 3;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);

        //重新获取列表信息返回成功以后进行赋值操作
        onGetOnlineList();
    }


    /**
     * 观众离开房间
     *
     * @param user 观众信息，`userId` 和 `userName` 存在数据传输
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo user) {
        // Adds a "left" row (itemType 4) and refreshes the audience list, in the same way as
        // onAudienceEnter.
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(user.userName);
        messageBean.setFaceurl(user.userAvatar);
        messageBean.itemType = 4;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);

        onGetOnlineList();
    }


    /**
     * 主播向观众请求加入连麦的回调
     *
     * @param anchor   主播信息
     * @param reason   主播请求连麦的理由
     * @param timeout  连麦超时等待时间
     */
    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo anchor, String reason, int timeout) {

    }

    /**
     * The delegate callbacks here with empty bodies do nothing. PK invitations, answers and
     * endings on this screen are carried by IM custom messages handled in
     * onEventMainThread(MessageEventbus).
     */
    @Override
    public void onRoomDestroy(String roomId) {

    }

    /**
     * 示例代码心跳超时会断开连麦，回调该接口
     */
    @Override
    public void onKickoutJoinAnchor() {

    }

    /**
     * 主播发起PK请求的回调（房主调用 `requestRoomPK` 发起PK请求）
     *
     * @param anchor   PK邀请主播信息
     * @param timeout  PK超时等待时间
     */
    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo anchor, int timeout) {

    }

    /**
     * 主播主动结束PK（房主调用 `quitRoomPK` 退出PK）
     */
    @Override
    public void onQuitRoomPK() {

    }

    /**
     * 主播收到上麦请求超时回调（主播调用 `requestJoinAnchor` 请求上麦，对方超过一定的时间没有响应）
     *
     * @param userId 观众Id
     */
    @Override
    public void onAudienceRequestJoinAnchorTimeout(String userId) {

    }

    /**
     * 主播收到PK请求超时回调（主播调用 `requestRoomPK` 发起PK请求，对方超过一定的时间没有响应）
     *
     * @param anchor 主播信息
     */
    @Override
    public void onAnchorRequestRoomPKTimeout(String anchor) {

    }

    /**
     * 收到自定义消息文本回调（调用 `sendRoomTextMsg` 发送文本消息，直播间里面的其他人会收到这个文本回调）
     *
     * @param message 文本消息
     * @param sender  发送者信息
     */
    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo sender) {

    }

    /**
     * 收到自定义消息回调
     *
     * @param cmd     消息命令字
     * @param message 消息文本
     * @param sender  发送者信息
     */
    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo sender) {

    }

    /**
     * 收到错误信息回调
     *
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    @Override
    public void onError(int errCode, String errMsg) {

    }

    /**
     * 收到警告信息回调
     *
     * @param warningCode 警告码
     * @param warningMsg  警告信息
     */
    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    /**
     * 调试信息回调
     *
     * @param msg 调试信息
     */
    @Override
    public void onDebugLog(String msg) {

    }

    @Override
    public void onExistRoomSuc(String msg) {
        // Runs after the server accepts closing the live. It destroys the TRTC room (result
        // ignored), posts "LIVE_LOSE" on the EventBus, opens the end screen with the message and
        // room_log_id when room detail exists, and finishes.
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {

            }
        });
        EventBus.getDefault().post("LIVE_LOSE");
        if (mRroomDetaiBean != null) {
            Goto.goLiveEndsActivity(mActivity, msg, mRroomDetaiBean.getRoom_log_id() + "");
        }
        finish();
    }

    @Override
    public void onExistRoomError(String msg) {
        // Closing failed: the message is shown and the broadcast keeps running.
        toast(msg);
    }

    @Override
    public void getConfigSuccess(ConfigBean configBean) {
        // A null config keeps whatever config was stored before.
        if (configBean != null) {
            this.mConfigBean = configBean;
        }
    }


    @Override
    protected void onDestroy() {
        // Tear-down order: free the slots, stop the camera preview, detach the delegate so room
        // callbacks stop reaching this activity, stop the countdown and release the wake lock only
        // if still held. Nulling mVideoViewMgr makes later EventBus handlers skip slot recycling.
        super.onDestroy();
        mVideoViewMgr.recycleVideoView();
        mLiveRoom.stopCameraPreview();
        mLiveRoom.setDelegate(null);
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        mVideoViewMgr = null;
    }


    @Override
    public void onEventMainThread(String msg) {
        // String events: a guest hung up from the user list (re-layout), the PK countdown finished
        // (end PK), and the peer accepted or rejected an invitation. A null message is ignored.
        super.onEventMainThread(msg);
        if (msg == null) return;
        if (msg.equals("USER_LIST_UNDER_THE_MICROPHONE")) {
            //点击挂断
            onGetRoomInfo();
        } else if (msg.equals("COUNTDOW_FINISH")) {

            //结束PK
            if (!isHuluePKEndLianmai) {
                onEndPk();
            }
            isHuluePKEndLianmai = false;

        } else if (msg.equals("USER_ACCEPCT")) {

            //接收邀请

        } else if (msg.equals("USER_REJECT")) {
            //拒绝邀请
            toast("用户拒绝与您PK连麦");
        }
    }

    /**
     * 结束PK连麦
     */
    private void onEndPk() {
        // Asks the server to end the PK. On success, if pk_time is 0 it only reports that PK never
        // started. Otherwise it stops the countdown, shows 00:00, sends type 21 to the group and
        // to the peer anchor, and returns to the plain link view after 15 seconds.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("637b241bcfef5") + "")
                .addParam("room_id", mRoomId)
                .setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                if (0 == mRroomDetaiBean.getPk_info().getPk_time()) {
                    toast("PK还未开始");
                    return;
                }
                if (mTimer != null) {
                    mTimer.cancel();
                }
                tvHupPk.setText("00:00");

                //发送结束消息
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 21);
                    // room_id holds both rooms separated by a comma, for example "101,202" for
                    // initiator 101 and opponent 202.
                    jsonObject.put("room_id", mRroomDetaiBean.getPk_info().getRoom_id() + "," + mRroomDetaiBean.getPk_info().getPk_room_id());
                    onSenMsg(jsonObject);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }


                new ObservableUtils(15, TimeUnit.SECONDS).setTodo(new ObservableUtils.Todo() {
                    @Override
                    public void something() {
                        onShowPkView(true, false);
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                toast(errMsg);
            }
        });
    }


    /**
     * 发送自定义消息
     *
     * @param jsonObject
     */
    private void onSenMsg(JSONObject jsonObject) {
        //发送群自定义消息
        V2TIMManager.getInstance().sendGroupCustomMessage(jsonObject.toString().getBytes(), mRoomId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });


        //再给PK对方的主播发送单聊消息
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());
        // Both flags keep this control message out of the unread count and the conversation's
        // last-message preview.
        v2TIMMessage.setExcludedFromUnreadCount(true);
        v2TIMMessage.setExcludedFromLastMessage(true);
        // When this room is the initiator (pk_info.room_id equals mRoomId) the one-to-one copy
        // goes to pk_info.user, otherwise to pk_user, each with the "meirenwang" prefix.
        if (mRoomId.equals(mRroomDetaiBean.getPk_info().getRoom_id())) {
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
                    "meirenwang" + mRroomDetaiBean.getPk_info().getUser().getId(),
                    null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false,
                    null, new V2TIMSendCallback<V2TIMMessage>() {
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
        } else {
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
                    "meirenwang" + mRroomDetaiBean.getPk_info().getPk_user().getId(),
                    null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false,
                    null, new V2TIMSendCallback<V2TIMMessage>() {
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
        }
    }

    /**
     * 处理IM自定义消息
     *
     * @param messageEventbus
     */
    @Subscribe
    public void onEventMainThread(MessageEventbus messageEventbus) {
        // Dispatches IM custom messages by their type string. Cases cover seat changes
        // (leave_room, 1, 2), chat and gifts (7, 1000, 3, 4), PK invitations and answers (12, 13,
        // 14, 18, 19), scores and results (gift, pk_res) and cross-room link (28, 31, 32). Unknown
        // types are ignored.
        if (messageEventbus != null) {
            switch (messageEventbus.getType()) {
                // A user left: drop their seat, free their slot under the prefixed id, and rebuild
                // the layout from fresh room detail.
                case "leave_room":
                    //用户离开房间
                    String leaveUser = messageEventbus.getUser_id();
                    if (mApplication.mWheatpositions.containsKey(leaveUser)) {
                        mApplication.mWheatpositions.remove(leaveUser);
                    }
                    if (mVideoViewMgr != null) {
                        mVideoViewMgr.recycleVideoView("meirenwang" + leaveUser);
                    }
                    onGetRoomInfo();
                    break;
                // A viewer applies for the mic. Their id and seat are recorded, for example "123"
                // → "2" in mWheatpositions, and onGetData refreshes the pending-request badge. A
                // missing "position" leaves mPos at its previous value.
                case "1":
                    //申请上麦
                    mUserId = messageEventbus.getUser_id();
                    if (2 == mState) {
                        try {
                            mSex = messageEventbus.getJsonObject().getInt("sex");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        mPos = messageEventbus.getJsonObject().getInt("position");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mApplication.mWheatpositions.put(mUserId, mPos + "");
                    onGetData();
                    break;
                // Guest hung up: same seat and slot clean-up as leave_room. remove on an absent
                // key leaves the map unchanged.
                case "2":
                    //挂断，下麦
                    String subUser = messageEventbus.getUser_id();
                    //移除麦位
                    mApplication.mWheatpositions.remove(subUser);
                    //后台移除串流
                    if (mVideoViewMgr != null) {
                        mVideoViewMgr.recycleVideoView("meirenwang" + subUser);
                    }
                    //更新房间信息
                    onGetRoomInfo();
                    break;
                case "7":
                    //守护
                    onShouhuMessage(messageEventbus);
                    break;
                case "1000":
                    //文字消息
                    onReceveMessage(messageEventbus);
                    break;
                // Types 3 and 4 share onEntMessage; 3 has no body of its own and falls through to
                // 4.
                case "3":
                    //礼物
                case "4":
                    onEntMessage(messageEventbus);
                    break;
                // Another anchor invites this room to PK. The dialog is built on the UI thread
                // from invite_name, invite_faceurl, invite_id and pk_id; any missing key throws
                // and no dialog appears. Refusing sends type 14 with status 2, agreeing sends type
                // 13 with status 4, both to the inviter.
                case "12":
                    //邀请连麦
                    JSONObject jsonObject1 = messageEventbus.getJsonObject();


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                String invite_name = jsonObject1.getString("invite_name");
                                String invite_faceurl = jsonObject1.getString("invite_faceurl");
                                // This local invite_id shadows the field of the same name; the
                                // field set by type 18 is not changed here.
                                String invite_id = jsonObject1.getString("invite_id");
                                String pk_id = jsonObject1.getString("pk_id");

                                //弹框
                                bulleBoxPopu = new AcceptPkBulleBoxPopu(mActivity, invite_name, invite_faceurl);
                                bulleBoxPopu.showPopupWindow();

                                //监听回调
                                bulleBoxPopu.setOnItemPKClikLisnner(new AcceptPkBulleBoxPopu.OnItemPKClikLisnner() {
                                    @Override
                                    public void onRefuse() {
                                        //拒绝连麦
                                        JSONObject jsonObject1 = new JSONObject();
                                        try {
                                            jsonObject1.put("type", "14");
                                            jsonObject1.put("user_id", userInfo.id);
                                            jsonObject1.put("invite_id", invite_id);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Status 2 makes onSendPkCusMsg report the refusal to the
                                        // server through onUpDtaPk once the message is delivered.
                                        onSendPkCusMsg(jsonObject1, 2, invite_id, pk_id);

                                    }

                                    @Override
                                    public void onAgreee() {
                                        //同意连麦
                                        JSONObject jsonObject1 = new JSONObject();
                                        try {
                                            jsonObject1.put("type", "13");
                                            jsonObject1.put("user_id", userInfo.id);
                                            jsonObject1.put("invite_id", invite_id);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Status 4 makes onSendPkCusMsg show the PK bar and report
                                        // acceptance, which in turn starts the countdown through
                                        // onGetPkTimeInfo.
                                        onSendPkCusMsg(jsonObject1, 4, invite_id, pk_id);
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    break;

                // The invited anchor agreed. mPkPopu is assigned only after this anchor has sent
                // an invitation, so this case expects that earlier send. When the reply names this
                // user as inviter, the PK bar shows and the countdown is fetched.
                case "13":
                    //同意连麦
                    mPkPopu.dismiss();
                    JSONObject jsonObject3 = messageEventbus.getJsonObject();
                    try {
                        String userId = jsonObject3.getString("invite_id");
                        if (userId.equals(userInfo.id)) {
                            ivPkIcon.setVisibility(View.VISIBLE);
                            progressBarPk.setVisibility(View.VISIBLE);
                            tvHupPk.setVisibility(View.VISIBLE);
                            rlPkogress.setVisibility(View.VISIBLE);
                            onGetPkTimeInfo();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // optString yields "" when invite_id is absent, so the comparison fails and
                // nothing happens.
                case "14":
                    //拒绝PK邀请
                    String userId4 = messageEventbus.getJsonObject().optString("invite_id");
                    if (userId4.equals(userInfo.id)) {
                        toast("对方拒绝了您的上麦申请");
                        mPkPopu.dismiss();
                    }
                    break;
                // Stores the peer room id, carried in user_id, and the invite id for later use.
                case "18":
                    //获取roomID
                    String roomId = messageEventbus.getUser_id();
                    pk_room_id = roomId;
                    invite_id = messageEventbus.getInvite_id();
                    break;

                // Inviter withdrew. The dialog is dismissed only if one was created, and the
                // notice shows only when the message names this user.
                case "19":
                    //对方取消连麦
                    String userId2 = messageEventbus.getUser_id();
                    if (userId2.equals(userInfo.id)) {
                        if (bulleBoxPopu != null) {
                            bulleBoxPopu.dismiss();
                        }

                        toast("对方取消了连麦申请");
                    }
                    break;

                // Live PK score from a gift. The share is computed as in onCurrentStatuPK: with 40
                // for the initiator room and 60 for the other, the initiator's bar shows 40 and
                // the other side's shows 60.
                case "gift":
                    //收到人发送的礼物
                    JSONObject jsonObject = messageEventbus.getJsonObject();
                    GiftBean giftBean = JSONUtils.jsonString2Bean(jsonObject.toString(), GiftBean.class);
                    double zonbi = giftBean.getPk_room_id().getGift() + giftBean.getRoom_id().getGift();

                    if (giftBean.getRoom_id().getId().equals(mRoomId)) {
                        //我是发起方
                        tvOurSide.setText("礼物" + giftBean.getRoom_id().getGift());
                        tvOtherSideKey.setText("礼物" + giftBean.getPk_room_id().getGift());
                        progressBarPk.setMax(100);
                        double ours = (double) giftBean.getRoom_id().getGift() / zonbi;
                        int oursValue = (int) (ours * 100);
                        progressBarPk.setProgress(oursValue);

                    } else {
                        tvOurSide.setText("礼物" + giftBean.getPk_room_id().getGift());
                        tvOtherSideKey.setText("礼物" + giftBean.getRoom_id().getGift());
                        progressBarPk.setMax(100);
                        double ours = (double) giftBean.getPk_room_id().getGift() / zonbi;
                        int oursValue = (int) (ours * 100);
                        progressBarPk.setProgress(oursValue);
                    }

                    break;
                // PK result. When hs_room_id is this room, the labels show this side won and the
                // other lost; "-88" shows a draw; any other room id sets no label. Every path then
                // resets the bar to 50 and returns to the link view after 15 seconds.
                case "pk_res":
                    //pk时候胜利或者平局或者失败
                    JSONObject jsonObject2 = messageEventbus.getJsonObject();
                    try {
                        String hs_room_id = jsonObject2.getString("hs_room_id");
                        //正常结果
                        if (mRoomId.equals(hs_room_id)) {
                            tvPkMestate.setVisibility(View.VISIBLE);
                            tvPkMestate.setTextColor(Color.parseColor("#ff539bfa"));
                            tvPkMestate.setText("胜利");

                            tvPkThemestate.setVisibility(View.VISIBLE);
                            tvPkThemestate.setTextColor(Color.parseColor("#F54C57"));
                            tvPkThemestate.setText("失败");
                            String roomId2 = jsonObject2.getString("room_id");
                            if (mTimer != null) {
                                mTimer.onFinish();
                                mTimer.cancel();
                            }
                            tvHupPk.setText("00:00");
                        } else if ("-88".equals(hs_room_id)) {
                            //平局
                            tvPingju.setVisibility(View.VISIBLE);
                            String roomId2 = jsonObject2.getString("room_id");
                            if (mTimer != null) {
                                mTimer.onFinish();
                                mTimer.cancel();
                            }
                            tvHupPk.setText("00:00");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Scheduled after the try block, so it runs even when reading the result JSON
                    // failed.
                    new ObservableUtils(15, TimeUnit.SECONDS).setTodo(new ObservableUtils.Todo() {
                        @Override
                        public void something() {
                            onShowPkView(true, false);
                        }
                    });
                    progressBarPk.setMax(100);
                    progressBarPk.setProgress(50);
                    break;
                // Another anchor asks for a cross-room link. Agreeing calls onUpDtaPk01 with
                // status 1, which sends type 30 and connects to that room. The payload's room_id
                // must be numeric for Integer.valueOf.
                case "28":
                    //PK需要联麦
                    JSONObject jsonObject5 = messageEventbus.getJsonObject();

                    try {
                        String invited_id = jsonObject5.getString("invite_id");
                        String room_id = jsonObject5.getString("room_id");
                        String lianmai_id = jsonObject5.getString("lianmai_id");

                        String invite_name = jsonObject5.getString("invite_name");

                        PKLianmaiPopu acceptLianmaiPopu = new PKLianmaiPopu(mActivity, invite_name,
                                new PKLianmaiPopu.OnAgresContinuousLisnner() {
                                    @Override
                                    public void onAgress() {
                                        //我同意
                                        JSONObject jsonObject1 = new JSONObject();
                                        try {
                                            jsonObject1.put("type", "30");
                                            jsonObject1.put("user_id", invited_id);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        //给将要连麦的用户发送通知
                                        onUpDtaPk01(lianmai_id, 1, Integer.valueOf(room_id), invited_id, jsonObject1);
                                    }
                                });
                        acceptLianmaiPopu.showPopupWindow();
                        // Whenever this listener runs, a type 31 refusal goes to the inviter
                        // through MessageUtis.
                        acceptLianmaiPopu.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                JSONObject jsonObject1 = new JSONObject();
                                try {
                                    jsonObject1.put("type", "31");
                                    jsonObject1.put("user_id", invited_id);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                //拒绝
                                MessageUtis.sendCustemPKMsg(mActivity, jsonObject1.toString().getBytes(), invited_id);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The notice shows only when the refusal names this user.
                case "31":
                    //对方拒绝跨房联麦
                    if (messageEventbus.getUser_id().equals(userInfo.id)) {
                        toast("对方拒绝了您的跨房连麦申请");
                    }

                    break;
                // The peer ended the cross-room link. The flag is set before the timer is
                // finished, so a resulting countdown-finished event does not call onEndPk. The
                // view then returns to a plain broadcast and the status to 0.
                case "32":
                    toast("跨房连麦已结束");

                    isHuluePKEndLianmai = true;
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer.onFinish();
                    }
                    onShowPkView(false, false);
                    mCurrentStatus = 0;
                    break;
            }
        }
    }

    /**
     * 判断是不是主动挂断PK连麦
     */
    private boolean isHuluePKEndLianmai = false;

    /**
     * 显示PK视图
     */
    private void onShowPkView(boolean isUse, boolean isPk) {


        // Three layouts. (true, false) is link: PK view and end button, no bar, timer or results.
        // (true, true) is PK: adds bar and timer, and leaves the result labels and end button as
        // they were. (false, false) is normal: hides PK view and column and shows the seat area.
        // (false, true) matches no branch and changes nothing.
        if (isUse && !isPk) {
            //上麦
            tvEndLianmai.setVisibility(View.VISIBLE);
            mPKLiveView.setVisibility(View.VISIBLE);
            liveCloudViewPk.setUsed(true);
            ivPkIcon.setVisibility(View.GONE);
            progressBarPk.setVisibility(View.GONE);
            tvHupPk.setVisibility(View.GONE);
            rlPkogress.setVisibility(View.GONE);
            rlWheat.setVisibility(View.GONE);
            llBottomVideo.setVisibility(View.VISIBLE);

            //隐藏PK结果
            tvPkThemestate.setVisibility(View.GONE);
            tvPkMestate.setVisibility(View.GONE);
            tvPingju.setVisibility(View.GONE);
        } else if (isUse && isPk) {
            //PK中
            mPKLiveView.setVisibility(View.VISIBLE);
            ivPkIcon.setVisibility(View.VISIBLE);
            progressBarPk.setVisibility(View.VISIBLE);
            rlPkogress.setVisibility(View.VISIBLE);
            tvHupPk.setVisibility(View.VISIBLE);
            rlWheat.setVisibility(View.GONE);
            mPKLiveView.setVisibility(View.VISIBLE);
            llBottomVideo.setVisibility(View.VISIBLE);
            liveCloudViewPk.setUsed(true);
        } else if (!isUse && !isPk) {
            //正常的开播
            tvEndLianmai.setVisibility(View.GONE);
            mPKLiveView.setVisibility(View.GONE);
            // Clearing the used flag frees the PK view, the reverse of onCurrentStatuPK marking it
            // used.
            liveCloudViewPk.setUsed(false);
            ivPkIcon.setVisibility(View.GONE);
            progressBarPk.setVisibility(View.GONE);
            tvHupPk.setVisibility(View.GONE);
            rlPkogress.setVisibility(View.GONE);
            rlWheat.setVisibility(View.VISIBLE);
            llBottomVideo.setVisibility(View.GONE);

            //隐藏PK结果
            tvPkThemestate.setVisibility(View.GONE);
            tvPkMestate.setVisibility(View.GONE);
            tvPingju.setVisibility(View.GONE);

        }

    }

    /**
     * 发送自定义PK消息
     */
    private void onSendPkCusMsg(JSONObject jsonObject1, int status, String invite_id, String pk_id) {
        // Sends an accept or refuse answer one-to-one to the inviter, kept out of unread counts.
        // Only after delivery does it update the server: 4 shows the bar and reports acceptance, 2
        // reports refusal, and any other status ends the PK. This class passes only 2 and 4.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject1.toString().getBytes());
        v2TIMMessage.setExcludedFromLastMessage(true);
        v2TIMMessage.setExcludedFromUnreadCount(true);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, "meirenwang" + invite_id, null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false,
                null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                        if (4 == status) {
                            //上麦
                            ivPkIcon.setVisibility(View.VISIBLE);
                            progressBarPk.setVisibility(View.VISIBLE);
                            tvHupPk.setVisibility(View.VISIBLE);
                            rlPkogress.setVisibility(View.VISIBLE);
                            onUpDtaPk(pk_id, status);
                        } else if (2 == status) {
                            onUpDtaPk(pk_id, status);
                        } else {
                            onEndPk();
                        }

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
    }

    private void onReceveMessage(MessageEventbus messageEventbus) {
        // Adds a received chat message. Element type 1 (text in the IM SDK) becomes itemType 1 and
        // type 2 (custom) becomes itemType 2. Other element types, or a message the parser cannot
        // turn into a bean, add nothing.
        V2TIMMessage v2TIMMessage = messageEventbus.getV2TIMMessage();
        TUIMessageBean textMess = ChatMessageParser.parseMessage(v2TIMMessage);
        if (textMess == null) {
            return;
        }
        MessageBean textMessageBean = new MessageBean();
        textMessageBean.setMessageBean(textMess);
        if (v2TIMMessage.getElemType() == 1) {
            //设置子类型
            textMessageBean.itemType = 1;
            messageBeans.add(textMessageBean);
            messageAdapter.setList(messageBeans);
            // The bound chat list may already be gone when a late message arrives, so scrolling is
            // skipped then.
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        } else if (v2TIMMessage.getElemType() == 2) {
            textMessageBean.itemType = 2;
            messageBeans.add(textMessageBean);
            messageAdapter.setList(messageBeans);
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        }
    }

    private void onShouhuMessage(MessageEventbus messageEventbus) {
        // Shows "守护 <nickname> 来了" and hides it 3000 ms later. A new Timer thread runs the hide
        // and posts it back to the UI thread. Each message has its own timer, so with messages at
        // 0 s and 2 s the banner is hidden at 3 s, one second after the second one.
        V2TIMMessage v2TIMMessage = messageEventbus.getV2TIMMessage();
        //守护提醒，3秒后隐藏
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvGuardMessage != null) {
                    tvGuardMessage.setText("守护\t" + v2TIMMessage.getNickName() + "来了");
                    tvGuardMessage.setVisibility(View.VISIBLE);
                }
            }
        });
        TimerTask task = new TimerTask() {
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
        timer.schedule(task, 3000);
    }

    private void onEntMessage(MessageEventbus messageEventbus) {

        // Gift or entry custom message. The payload bytes are parsed as JSON whose "info" field is
        // itself JSON holding name, image and images. The chat row and entry animation are added
        // first. Then the SVGA from images is loaded and played. Any missing key throws
        // JSONException and skips the remaining steps.
        try {
            //处理自定义消息
            V2TIMMessage v2TIMMessage = messageEventbus.getV2TIMMessage();
            V2TIMCustomElem elem = v2TIMMessage.getCustomElem();

            byte[] data = elem.getData();
            // Bytes are decoded with the platform default charset.
            String Error_data = new String(data);
            JSONObject jsonObject = new JSONObject(Error_data);

            String info = jsonObject.getString("info");
            JSONObject jsonObject1 = new JSONObject(info);
            String levename = jsonObject1.getString("name");
            String imag = jsonObject1.getString("image");

            TUIMessageBean textMess = ChatMessageParser.parseMessage(v2TIMMessage);
            MessageBean textMessageBean = new MessageBean();
            textMessageBean.setMessageBean(textMess);
            textMessageBean.setV2TIMMessage(v2TIMMessage);
            //设置子类型
            textMessageBean.itemType = 2;
            messageBeans.add(textMessageBean);
            messageAdapter.setList(messageBeans);
            //开始入场动画
            LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(), imag, 1, levename));


            //svg礼物
            String images = jsonObject1.getString("images");
            if (images != null) {
                if (ivImg != null) {
                    ivImg.setVisibility(View.VISIBLE);
                }
                parser = new SVGAParser(mActivity);
                try {
                    // new URL can throw MalformedURLException; the surrounding catch swallows it
                    // and no animation plays.
                    parser.parse(new URL(images), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            extracted(videoItem);

                        }

                        @Override
                        public void onError() {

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
     * The most recent gift-hide timer; each gift animation replaces it with a new Timer.
     */
    private Timer timer;

    private void onGetData() {
        // Loads page 1 of pending mic requests and shows the ivNumber badge only when that page is
        // non-empty. Type 1 messages and closing the guard popup call it.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("62199f7008e6c") + "")
                .addParam("room_id", mRoomId)
                .addParam("page", 1)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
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
            public void onFail(int errCode, String errMsg) {
            }
        });
    }


    private void extracted(SVGAVideoEntity videoItem) {
        // Wraps the parsed SVGA in a drawable whose "banner" slot shows fixed text in white at 28
        // px, plays it, and 4000 ms later hides the view, clears the drawable and stops it. It
        // does nothing once the view is unbound.
        if (ivImg != null) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(28);
            dynamicEntity.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");
            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
            ivImg.setImageDrawable(drawable);
            ivImg.startAnimation();

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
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
            timer = new Timer();
            timer.schedule(task, 4000);

        }
    }

    @OnClick({R.id.iv_living_back, R.id.tv_reverse, R.id.iv_new_erji, R.id.ll_online_num, R.id.tv_invite_kick_out,
            R.id.iv_on_wheat, R.id.tv_send_message, R.id.tv_hup_pk, R.id.iv_living_guard, R.id.tv_leaderboard, R.id.tv_blacklist, R.id.tv_pk,R.id.tv_end_lianmai,R.id.tv_living_gift})
    public void onClick(View view) {
        // ButterKnife routes each listed view id here.
        switch (view.getId()) {
            // The gift list needs room_log_id, so the tap is ignored until room detail exists.
            case R.id.tv_living_gift:
                //点击打赏
                if (mRroomDetaiBean == null) {
                    return;
                }
                Goto.goGiftListActivity(mActivity, mRroomDetaiBean.getRoom_log_id() + "");
                break;
            // After confirmation the flag is set before the timer is finished, so the countdown
            // end does not also call onEndPk. The view returns to normal and onHugPk hangs up the
            // cross-room call.
            case R.id.tv_end_lianmai:
                //结束连麦
                ConfirmEndLianmaiPopu endLianmaiPopu = new ConfirmEndLianmaiPopu(mActivity);
                endLianmaiPopu.showPopupWindow();
                //挂断连麦
                endLianmaiPopu.setOnItemClikeLisnner(new ConfirmEndLianmaiPopu.OnItemClikeLisnner() {
                    @Override
                    public void onConfirm() {
                        isHuluePKEndLianmai = true;

                        if(mTimer!=null){
                            mTimer.onFinish();
                            mTimer.cancel();
                        }
                        onShowPkView(false, false);
                        //主动挂断PK连麦
                        onHugPk();

                    }
                });

                break;
            // A room already in PK (lm_status 2) cannot start another one.
            case R.id.tv_pk:
                //申请PK
                if (mRroomDetaiBean.getLm_status() == 2) {
                    toast("您已经在进行PK了");
                    return;
                }
                onSenPkApply();
                break;
            // Asks for confirmation, then ends the PK through the server with onEndPk.
            case R.id.tv_hup_pk:
                //结束PK
                ApplyForLianmaiPopu applyForLianmaiPopu = new ApplyForLianmaiPopu(mActivity);
                applyForLianmaiPopu.showPopupWindow();
                applyForLianmaiPopu.setOnItemApplyLianMaiLisnner(new ApplyForLianmaiPopu.OnItemApplyLianMaiLisnner() {
                    @Override
                    public void onEndPkS() {
                        //结束PK
                        onEndPk();
                    }
                });

                break;
            case R.id.tv_blacklist:
                //黑名单
                new BlacklistPopuwindow(mActivity).showPopupWindow();
                break;
            case R.id.tv_leaderboard:
                //打赏榜单
                RankingGiftListPopu rankingGiftListPopu = new RankingGiftListPopu(mActivity, mRroomDetaiBean.getRoom_log_id() + "");
                new XPopup.Builder(mActivity)
                        .asCustom(rankingGiftListPopu)
                        .show();

                break;
            // Toggles the bottom style panel and swaps the seat icon to match. The PK button shows
            // only when the room is in link or PK (lm_status not 0).
            case R.id.iv_on_wheat:
                //连接麦位不同类型的直播
                LinearLayout ll = findViewById(R.id.ll_bottom_style);
                if (ll.getVisibility() == View.VISIBLE) {
                    ll.setVisibility(View.GONE);
                    ivOnWheat.setImageResource(R.mipmap.ic_live_on_wheat_no);
                } else {
                    ll.setVisibility(View.VISIBLE);
                    ivOnWheat.setImageResource(R.mipmap.ic_live_down_wheat_no);
                }
                if (mRroomDetaiBean.getLm_status() == 0) {
                    findViewById(R.id.tv_pk).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_pk).setVisibility(View.VISIBLE);
                }
                break;
            // Both ids open the online anchor list with the room's current link status.
            case R.id.ll_online_num:
            case R.id.tv_invite_kick_out:
                //在线列表
                new OnlineAnchorListPopuwindow(mActivity, mRoomId,
                        mApplication, mRroomDetaiBean.getLm_status())
                        .showPopupWindow();
                break;
            // The dialog closes on submit; only users whose getVip() is 1 may post, others get a
            // notice.
            case R.id.tv_send_message:
                //发送聊天消息
                LiveCommentDialog liveCommentDialog = new LiveCommentDialog(mActivity);
                new XPopup.Builder(mActivity)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(liveCommentDialog)
                        .show();

                liveCommentDialog.setOnCommitListener(new LiveCommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText editText, View view) {
                        liveCommentDialog.dismiss();
                        if (1 == userInfo.getVip()) {
                            senMessage(editText.getText().toString());
                        } else {
                            toast("您还不是VIP无法发送消息");
                        }
                    }
                });
                break;
            // The random-mic popup gets the live room instance and this anchor's name, avatar and
            // id.
            case R.id.iv_new_erji:
                //随机点麦
                new RandomWheatPopu(mActivity, mRoomId, userInfo.getUser_nickname(),
                        userInfo.getHead_img(), userInfo.id, mLiveRoom).showPopupWindow();
                break;
            // Opens the seat popup for the latest applicant and seat; closing it refreshes the
            // pending-request badge through onGetData.
            case R.id.iv_living_guard:
                //守护
                micFramePopu = new OnTheMicFramePopu(mActivity, mRoomId, mUserId, mPos + "", "");
                micFramePopu.showPopupWindow();
                micFramePopu.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        onGetData();
                    }
                });
                break;
            case R.id.tv_reverse:
                //翻转摄像头
                mLiveRoom.switchCamera();
                break;
            // After confirmation, a link or PK (status 3) is hung up first, then the server close
            // is requested. A type 0 group message tells the room the live is ending. onHugPk and
            // onCloseLive run at the same time; neither waits for the other.
            case R.id.iv_living_back:
                //退出直播
                new XPopup.Builder(mActivity)
                        .asConfirm("提醒", "您确定关闭直播吗？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        //取消pk状态，并且取消串流
                                        if (mCurrentStatus == 3) {
                                            onHugPk();
                                        }

                                        anchorPresenter.onCloseLive(mRoomId);
                                        //发送自定义消息
                                        onSenCustemMessage(Integer.parseInt(userInfo.id), 0);
                                    }
                                }, null, true)
                        .show();
                break;
        }
    }

    /**
     * 发起PK的申请按钮
     */
    private void onSenPkApply() {
        // Confirms the PK request, then fetches room detail to build the invitation.
        PkBulletBox pkBulletBox = new PkBulletBox(mActivity);
        pkBulletBox.showPopupWindow();
        pkBulletBox.setOnPkBulletBoxClikLisnner(new PkBulletBox.OnPkBulletBoxClikLisnner() {
            @Override
            public void onConfirm() {
                onGetRoomPKInfo();
                pkBulletBox.dismiss();

            }
        });
    }

    /**
     * 获取当前房间信息
     */
    private void onGetRoomPKInfo() {
        // Sends a type 12 invitation carrying this anchor's name, id, avatar and the pk_id. When
        // this user is pk_info.user, the target is pk_user; otherwise the target is pk_info.user.
        // The target's avatar goes to the waiting dialog.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    /**
                     * true 主播发起方
                     * false 房主邀请方
                     */
                    JSONObject jsonObject = new JSONObject();
                    if (userInfo.id.equals(mRroomDetaiBean.getPk_info().getUser().getId())) {
                        try {
                            jsonObject.put("type", "12");
                            jsonObject.put("invite_name", userInfo.getUser_name());
                            jsonObject.put("invite_id", userInfo.id);
                            jsonObject.put("invite_faceurl", userInfo.getHead_img());
                            jsonObject.put("pk_id", mRroomDetaiBean.getPk_id());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onSendMeeage(jsonObject, mRroomDetaiBean.getPk_info().getPk_user().getHead_img(), mRroomDetaiBean.getPk_info().getPk_user().getId());
                    } else {
                        try {
                            jsonObject.put("type", "12");
                            jsonObject.put("invite_name", userInfo.getUser_name());
                            jsonObject.put("invite_id", userInfo.id);
                            jsonObject.put("invite_faceurl", userInfo.getHead_img());
                            jsonObject.put("pk_id", mRroomDetaiBean.getPk_id());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onSendMeeage(jsonObject, mRroomDetaiBean.getPk_info().getUser().getHead_img(), mRroomDetaiBean.getPk_info().getUser().getId());
                    }

                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }

    /**
     * 针对pk的邀请发送消息
     */
    private void onSendMeeage(JSONObject jsonObject, String head_img, String id) {
        // Sends the invitation one-to-one, kept out of unread counts. Only on delivery does the
        // waiting dialog open and the server mark the PK as status 3.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());
        v2TIMMessage.setExcludedFromUnreadCount(true);
        v2TIMMessage.setExcludedFromLastMessage(true);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
                "meirenwang" + id, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false,
                null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        //显示等待PK弹框
                        mPkPopu = new WaitForPkPopu(mActivity, head_img, userInfo.getHead_img(), id, mRroomDetaiBean.getPk_id());
                        mPkPopu.showPopupWindow();
                        //改变PK状态
                        onUpDtaPk(mRroomDetaiBean.getPk_id(), 3);
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
    }


    /**
     * 挂断PK：挂断当前通话
     */
    private void onHugPk() {
        //挂断pk的时候，变成普通的直播状态
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("637b2537a08f6"))
                .addParam("room_id", mRoomId)
                .setLoading(true).build().postAsync(new ICallback<String>() {
            // The TRTC link is cut and the peer notified only after the server accepts the
            // hang-up; a server failure is silent and leaves the call connected.
            @Override
            public void onSuccess(String data, String serverTime) {
                //挂断
                mLiveRoom.onGetTRTCCloud().DisconnectOtherRoom();
                // Type 32 tells the peer the cross-room link ended; their handler resets to a
                // plain broadcast.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 32);
                    if (mRroomDetaiBean.getPk_info() == null) {
                        return;
                    }
                    // Picks the peer for the type 32 hang-up notice: pk_info.user when its id
                    // differs from this room's user_id, otherwise pk_user. The TRTC cross-room link has
                    // already been cut above even if the method returns early on a missing
                    // pk_info.
                    if (!mRroomDetaiBean.getPk_info().getUser().getId().equals("" + mRroomDetaiBean.getUser_id())) {
                        //我是主播
                        //发送自定义消息
                        jsonObject.put("user_id", mRroomDetaiBean.getPk_info().getUser().getId());
                        MessageUtis.sendCustemPKMsg(mActivity, jsonObject.toString().getBytes(), mRroomDetaiBean.getPk_info().getUser().getId());
                    } else {
                        //我是房主
                        jsonObject.put("user_id", mRroomDetaiBean.getPk_info().getPk_user().getId());
                        MessageUtis.sendCustemPKMsg(mActivity, jsonObject.toString().getBytes(), mRroomDetaiBean.getPk_info().getPk_user().getId());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }

    /**
     * 发送消息
     *
     * @param message
     */
    private void senMessage(String message) {
        // Sends at low priority to the room's group. On success the message is added to this
        // screen's chat as itemType 1; on error the SDK description is shown.
        V2TIMManager.getInstance().sendGroupTextMessage(message, mRoomId, V2TIMMessage.V2TIM_PRIORITY_LOW, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TUIMessageBean textMess = ChatMessageParser.parseMessage(v2TIMMessage);

                MessageBean textMessageBean = new MessageBean();
                textMessageBean.setMessageBean(textMess);
                //设置子类型
                textMessageBean.itemType = 1;
                messageBeans.add(textMessageBean);
                messageAdapter.setList(messageBeans);
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }

            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }
        });
    }


    public void onGetRoomInfo() {
        // Refreshes room detail and rebuilds the guest layout from its user_list; a failed request
        // leaves the current layout.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    //动态改变视频位置
                    changeStateView(mRroomDetaiBean);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }


    /**
     * 1.通知内部连麦:type: 30 主播同意跨房连麦 1.告诉Rtclive连接 type: 31 主播拒绝跨房连麦 还要判断自己是不是来的
     */

    /**
     * 更新连麦状态，同意时连接对方房间
     */
    public void onUpDtaPk01(String id, int status, int room_id, String invite_id, JSONObject jsonObject) {
        // Reports a status for link id to the server. Status 1 then sends the type 30 payload to
        // the inviter and connects to their room with JSON like
        // {"roomId":202,"userId":"meirenwang55"}. Status 4 fetches the PK timing. Nothing happens
        // on failure.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("637b23b60f797") + "")
                .addParam("id", id)
                .addParam("status", status)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                if (4 == status) {
                    //更新通话状态
                    onGetPkTimeInfo();

                } else if (1 == status) {

                    //连麦方同意PK，TRTCLIVE连接
                    MessageUtis.sendCustemPKMsg(mActivity, jsonObject.toString().getBytes(), invite_id);

                    try {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("roomId", room_id);
                        jsonObject1.put("userId", "meirenwang" + invite_id);
                        mLiveRoom.onGetTRTCCloud().ConnectOtherRoom(jsonObject1.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 更新PK状态
     */
    public void onUpDtaPk(String id, int status) {
        // Reports a PK status to the server. In this class 2 is refusal, 3 is invitation sent and
        // 4 is acceptance; only 4 goes on to fetch the PK end time and start the countdown.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("637b23b60f797") + "")
                .addParam("id", id)
                .addParam("status", status)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                if (4 == status) {

                    //更新通话状态
                    onGetPkTimeInfo();

                }

            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }

    /**
     * 获取PK的时间信息
     */
    private void onGetPkTimeInfo() {
        // Fetches room detail, starts the PK countdown as pk_end_time×1000 minus now (for example
        // 300,000 ms for five minutes left), then broadcasts type 20. Unlike onCurrentStatuPK it
        // starts the timer without checking that the remaining time is positive.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", mRoomId)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String serverTime) {
                mRroomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (mRroomDetaiBean != null) {
                    long time = System.currentTimeMillis();
                    long endPkTime = mRroomDetaiBean.getPk_info().getPk_end_time() * 1000L - time;
                    //开启定时器
                    mTimer = new PeterTimeCountRefresh(endPkTime, 1000, tvHupPk);
                    mTimer.start();
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("type", "20");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //发送自定义消息
                    onSenCustemMessage(-1, 20);

                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }


    /**
     * The one PK countdown. It is replaced whenever a new PK timing is fetched, and cancelled on
     * hang-up, PK end, result or destroy.
     */
    private PeterTimeCountRefresh mTimer;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key shows the same close confirmation as the back button and returns true, so the
        // key press does not finish the activity directly; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出直播
            new XPopup.Builder(mActivity)
                    .asConfirm("提醒", "您确定关闭直播吗？",
                            "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    //取消pk状态，并且取消串流
                                    if (mCurrentStatus == 3) {
                                        onHugPk();
                                    }
                                    anchorPresenter.onCloseLive(mRoomId);
                                    //发送自定义消息
                                    onSenCustemMessage(Integer.parseInt(userInfo.id), 0);
                                }
                            }, null, true)
                    .show();
            return true;

        } else {
            return false;
        }
    }
}
