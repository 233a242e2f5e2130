/*
 * Runs the host's side of a matchmaking live room. It creates and publishes the live room, shows
 * up to two guest video slots beside the host camera, and keeps a chat list, an online-user strip,
 * like and gift counters and a mic-queue badge in step with server calls and IM group messages.
 * initViewsAndEvents wires the presenters and the room delegate before requesting the room detail,
 * and that reply starts room creation and publishing. Guest join and leave events arrive as
 * delegate callbacks or EventBus messages, and getUserInfo's position codes route them into
 * seating or freeing a slot. Moderation calls the server first, then tells the room with custom
 * JSON messages keyed by a numeric type.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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

import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.LiveManagerPop;
import com.ixvera.matchmakernet.pop.LiveRoomInvitePop;
import com.ixvera.matchmakernet.pop.MacthPop;
import com.ixvera.matchmakernet.pop.OnTheMicFramePopu;
import com.ixvera.matchmakernet.pop.PageInfoPop;
import com.ixvera.matchmakernet.pop.bean.OnTheMicFrameBean;
import com.ixvera.matchmakernet.ui.live.adapter.MessageAdapter;
import com.ixvera.matchmakernet.ui.live.adapter.TCAudiencOnlineAdapter;
import com.ixvera.matchmakernet.ui.live.bean.LiveUserBean;
import com.ixvera.matchmakernet.ui.live.bean.MessageBean;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.live.livegift.AnimMessage;
import com.ixvera.matchmakernet.ui.live.livegift.LPAnimationManager;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomCallback;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDef;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDelegate;
import com.ixvera.matchmakernet.ui.live.pop.LiveDoMorePop;
import com.ixvera.matchmakernet.ui.live.presenter.LiveAnchorPresenter;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.widget.LinkTCVideoView;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.baseapp.AppManager;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements the room delegate and four presenter view interfaces, so live-room events and the
 * results of the config, like/follow, room-detail and member-info requests all come back to
 * methods of this activity.
 */
public class MatchmakerLiveRoomActivity extends BaseActivity implements LiveAnchorPresenter.OnExistRoomView, TRTCLiveRoomDelegate, ConfigPresenter.IConfig, FocusAndGuardPresenter.IOperate, MinePresenter.IMemberInfo {

    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;

    @BindView(R.id.view_hight)
    View viewHight;

    @BindView(R.id.rl_list)
    RecyclerView rlList;

    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;

    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;

    @BindView(R.id.tv_apply_for_wheat)
    TextView tvApplyForWheat;

    @BindView(R.id.tv_living_gift)
    ImageView tvLivingGift;

    @BindView(R.id.tv_living_user_list)
    ImageView tvLivingUserList;

    @BindView(R.id.tv_living_qi)
    ImageView tv_living_qi;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.ll_bottom_setting)
    LinearLayout llBottomSetting;

    @BindView(R.id.ll_bottom_style)
    LinearLayout llBottomStyle;

    /**
     * Left guest slot. Its public userId is emptied when the guest is kicked, and
     * startPlayOtherLive fills this slot before the right one.
     */
    @BindView(R.id.live_cloud_view_left)
    LinkTCVideoView liveCloudViewLeft;

    @BindView(R.id.live_cloud_view_right)
    LinkTCVideoView liveCloudViewRight;

    @BindView(R.id.tv_prize_left_num)
    TextView tvPrizeLeftNum;

    @BindView(R.id.tv_prize_right_num)
    TextView tvPrizeRightNum;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;

    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;

    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;

    private MessageAdapter messageAdapter;

    private TCAudiencOnlineAdapter onlineAdapter;

    private MinePresenter mMinePresenter;

    private ConfigPresenter mConfigPresenter;

    private FocusAndGuardPresenter mFocusAndGuardPresenter;


    @BindView(R.id.ll_user_info_left)
    LinearLayout llUserInfoLeft;

    @BindView(R.id.ll_user_info_right)
    LinearLayout llUserInfoRight;

    @BindView(R.id.riv_header_left)
    RoundedImageView rivHeaderLeft;

    @BindView(R.id.riv_header_right)
    RoundedImageView rivHeaderRight;

    @BindView(R.id.tv_name_left)
    TextView tvNameLeft;

    @BindView(R.id.tv_name_right)
    TextView tvNameRight;

    @BindView(R.id.iv_on_wheat)
    ImageView ivOnWheat;

    @BindView(R.id.rl_view_left)
    RelativeLayout rlViewLeft;
    @BindView(R.id.rl_view_right)
    RelativeLayout rlViewRight;

    @BindView(R.id.ll_zan_left)
    LinearLayout llZanLeft;
    @BindView(R.id.ll_zan_right)
    LinearLayout llZanRight;


    @BindView(R.id.rl_matcher)
    RelativeLayout rlMatchmaker;

    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_zan)
    ImageView iv_zan;

    @BindView(R.id.iv_heart)
    ImageView ivHeart;

    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;

    @BindView(R.id.iv_number)
    ImageView ivNumber;

    @BindView(R.id.rl_living_guard)
    RelativeLayout rlLivingGuard;

    @BindView(R.id.tv_blacklist)
    TextView tvBlacklist;

    @BindView(R.id.tv_leaderboard)
    TextView tvLeaderboard;


    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_living_look)
    TextView tvLivingLook;

    @BindView(R.id.tv_living_room)
    TextView tvLivingRoom;

    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;

    @BindView(R.id.iv_vip)
    ImageView ivVip;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_hometown)
    TextView tvHometown;

    @BindView(R.id.rl_matchmaker_info)
    RelativeLayout rlMatchmakerInfo;

    @BindView(R.id.otherInfo)
    LinearLayout otherInfo;

    /**
     * Room id from the launching intent. It is also the IM group id for every message sent here,
     * and it is parsed as an int for createRoom.
     */
    String mRoomId;
    private RoomDetaiBean mBean;
    private TRTCLiveRoomDelegate liveRoomDelegateLisner;
    private LiveAnchorPresenter anchorPresenter;
    //用来设置释放屏幕之后保持唤醒的对象
    private PowerManager powerManager;
    //设置屏幕保持唤醒状态
    private PowerManager.WakeLock wakeLock;

    //礼物动画的容器布局
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;

    @BindView(R.id.iv_video)
    ImageView iv_video;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;

    @BindView(R.id.tvId)
    TextView tvId;

    @BindView(R.id.lyGift)
    LinearLayout lyGift;

    @BindView(R.id.tv_gift_num)
    TextView tv_gift_num;

    @BindView(R.id.iv_living_guard)
    ImageView iv_living_guard;

    @BindView(R.id.tv_prize_num)
    TextView tv_prize_num;

    /**
     * Backing list of chat rows, one MessageBean per row. The itemType values set in this class
     * are 1 for text, 2 for custom or gift, 3 for an audience enter, 4 for an exit and 5 for the
     * notice.
     */
    private final List<MessageBean> messageBeans = new ArrayList<>();


    /**
     * Last mic applicant. The apply event (type "1") sets these fields, and they are reused when
     * the mic-list popup is opened from iv_video; mSex is also sent in the type 11 reply.
     */
    String mUserId = "";
    int mSex, mPos;

    /**
     * A new parser is created for each gift animation in receiveGiftMessage.
     */
    private SVGAParser parser;

    //礼物动画定时隐藏
    private Timer timer;

    //本地麦克风是否静音
    boolean isMuteLocalAudio = false;
    //摄像头默认开启
    boolean isOpenCamera = true;

    @BindView(R.id.iv_img)
    SVGAImageView ivImg;

    List<OnlineUserBean.DataDTO> onlineList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 隐藏状态栏
     */
    @Override
    public void hideStatusBar() {
        // Sets the window full screen, which is why viewHight is later sized to the status bar
        // height to keep the title row below it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Stays null when the launcher passed no room_id. The room detail request and the parseInt
        // in initAnchor both read it.
        mRoomId = intent.getStringExtra("room_id");
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_matchmaker_live_room;
    }


    @Override
    protected void initViewsAndEvents() {

        viewHight.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        rlList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        onlineAdapter = new TCAudiencOnlineAdapter();
        rlList.setAdapter(onlineAdapter);

        // Shifts every avatar after the first 30 px to the left so the online avatars overlap;
        // position 0 keeps its normal offset.
        rlList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = -30;
                }
            }
        });

        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter = new MessageAdapter();
        rlvChatList.setAdapter(messageAdapter);

        // Must run first. It fetches mLiveRoom and builds anchorPresenter and
        // mFocusAndGuardPresenter, which the listeners, the delegate setup, the preview and the
        // room-detail request below all use.
        onLiveInit();


        onClickListener();
        onLayout();

        startPreview();

        // The reply arrives in getRoomDet, which stores mBean and then creates and publishes the
        // room. Until then mBean is null for the handlers that read it, such as gift rank and the
        // host like button.
        anchorPresenter.getRoomDet(mRoomId);

        // Seeds the chat with the notice row before any room event arrives.
        onSendSystem();

        // Built last, because getUserInfo is only reached from clicks and room events that come
        // after setup.
        mMinePresenter = new MinePresenter(mActivity, this);
    }

    /**
     * Fills the host header from the room detail. An is_give of 1 means this user has already
     * liked, which picks the filled icon and makes the like button refuse a second like.
     * initAnchor runs only after this, because it needs the nickname and the cover image.
     */
    @Override
    public void getRoomDet(RoomDetaiBean mBean) {
        this.mBean = mBean;
        ImageLoaderUtils.display(mActivity, rivHeader, this.mBean.getHead_img(), R.mipmap.ic_default_header);
        tvName.setText(this.mBean.getUser_nickname());
        tvLivingLook.setText("" + this.mBean.getFollow_num());
        tvLivingRoom.setText("房间号：" + mRoomId);
        tvAge.setText(this.mBean.getAge() + "岁");
        tvLocation.setText("所在地：" + this.mBean.getPlace_city());
        tvHometown.setText("籍贯：" + this.mBean.getPlace_city());
        tvId.setText("" + mBean.getId());
        tv_gift_num.setText("" + mBean.getGift_num());
        tv_prize_num.setText("" + mBean.getLike_num());

        if (mBean.getIs_give() == 1) {
            iv_zan.setBackgroundResource(R.mipmap.img_zan_yes);
        } else {
            iv_zan.setBackgroundResource(R.mipmap.img_zan);
        }
        initAnchor();
    }

    /**
     * Adds a single itemType 5 row under the official-notice name and scrolls to it; on a fresh
     * list size() - 1 is 0.
     */
    private void onSendSystem() {
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname("官方提醒");
        messageBean.itemType = 5;
        messageBeans.add(messageBean);

        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
    }


    /**
     * Wires every control. Several handlers call mLiveRoom and the presenters, so this must follow
     * onLiveInit.
     */
    private void onClickListener() {

        // Guest-slot actions. Kick takes that guest off the mic, apply opens the invite popup, and
        // the mute toggle mutes that guest's remote audio on this device.
        liveCloudViewLeft.setOnRoomViewListener(new LinkTCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {
                onKicksUser(userId, "left");
            }

            @Override
            public void onApplyUser(String userId) {
                showInvitePop();
            }

            @Override
            public void muteLocalAudio(String userId, boolean mute) {
                mLiveRoom.muteRemoteAudio(userId, mute);
            }

            @Override
            public void openCameraPreview(String userId, boolean preview) {

            }
        });


        // Same kick and apply handling as the left slot, tagged "right" so the kick empties this
        // slot.
        liveCloudViewRight.setOnRoomViewListener(new LinkTCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {
                onKicksUser(userId, "right");
            }

            @Override
            public void onApplyUser(String userId) {
                showInvitePop();
            }
        });

        ivLivingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, a type 0 message with the host's own id is sent. Only a successful
                // send of that message leads to onCloseLive in the two-argument
                // onSenCustemMessage.
                new XPopup.Builder(mActivity)
                        .asConfirm("提醒", "您确定关闭直播吗？", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onSenCustemMessage(Integer.parseInt(userInfo.id), 0);
                            }
                        }, null, true)
                        .show();
            }
        });

        lyGift.setOnClickListener(v -> {
            //礼物排行
            Goto.goLiveRoomRankGiftTopActivity(this, "" + mBean.getRoom_log_id(), mRoomId, "");
        });


        rlTitle.setOnClickListener(v -> {
            if (CommonUtil.isFastClick()) return;
            // Code 0 makes getInfoSuccess open the host's own profile popup.
            getUserInfo(userInfo.id, 0);
        });

        // The count label and every avatar open the same online-user screen with the same
        // arguments.
        llOnlineNum.setOnClickListener(v -> {
            //在线用户
            Goto.goOnlineUserActivity01(this, mRoomId, "1");
        });


        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Goto.goOnlineUserActivity01(MatchmakerLiveRoomActivity.this, mRoomId, "1");
            }
        });

        llUserInfoLeft.setOnClickListener(v -> {
            if (CommonUtil.isFastClick()) return;
            // Codes 3 and 4 tell the popup which slot's guest it shows. The popup's off-mic action
            // maps code 3 to the left slot and any other code to the right slot.
            getUserInfo(liveCloudViewLeft.userId, 3);
        });

        llUserInfoRight.setOnClickListener(v -> {
            if (CommonUtil.isFastClick()) return;
            getUserInfo(liveCloudViewRight.userId, 4);
        });

        llZanLeft.setOnClickListener(v -> {
            if (CommonUtil.isFastClick()) return;
            // Sends a like for the guest in this slot; a successful like comes back through
            // prizeSuccess.
            mFocusAndGuardPresenter.roomPrize(mRoomId, liveCloudViewLeft.userId);
        });
        llZanRight.setOnClickListener(v -> {
            if (CommonUtil.isFastClick()) return;
            mFocusAndGuardPresenter.roomPrize(mRoomId, liveCloudViewRight.userId);
        });


        tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creates a new dialog on each tap. The committed text goes out as a group message
                // and the dialog closes; the chat row is added only when the IM send succeeds.
                LiveCommentDialog commentDialog = new LiveCommentDialog(mActivity);

                new XPopup.Builder(mActivity)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(commentDialog)
                        .show();

                commentDialog.setOnCommitListener(new LiveCommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText content, View view) {
                        senMessage(content.getText().toString());
                        commentDialog.dismiss();
                    }
                });
            }
        });


        //点击上麦
        ivOnWheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the bottom style row. The icon follows the new state, showing the
                // down-mic image while the row is visible.
                LinearLayout llBottomStyle = findViewById(R.id.ll_bottom_style);
                if (llBottomStyle.getVisibility() == View.VISIBLE) {
                    llBottomStyle.setVisibility(View.GONE);
                    ivOnWheat.setImageResource(R.mipmap.ic_live_on_wheat_no);
                } else {
                    llBottomStyle.setVisibility(View.VISIBLE);
                    ivOnWheat.setImageResource(R.mipmap.ic_live_down_wheat_no);
                }
            }
        });

        //黑名单
        findViewById(R.id.tv_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BlacklistPopuwindow(mActivity).showPopupWindow();
            }
        });

        //旋转摄像头
        findViewById(R.id.tv_reverse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same camera flip as the trans() action in the more popup.
                mLiveRoom.switchCamera();
            }
        });

        iv_zan.setOnClickListener(v -> {
            // Host like, sent with an empty user id. is_give is set locally at once, so a second
            // tap shows the once-only toast without making another request.
            if (mBean.getIs_give() != 1) {
                mFocusAndGuardPresenter.roomPrize(mRoomId, "");
                mBean.setIs_give(1);
                iv_zan.setBackgroundResource(R.mipmap.img_zan_yes);
            } else {
                toast("每个用户只能点赞一次~");
            }
        });


        iv_video.setOnClickListener(v -> {
            // The match popup offers the mic list and invitations. The mic list opens with the
            // last applicant's id, position and sex, and closing it refreshes the queue badge.
            MacthPop matchPop = new MacthPop(mActivity, mRoomId, new MacthPop.OnMatchListenner() {
                @Override
                public void list() {
                    OnTheMicFramePopu liveType = new OnTheMicFramePopu(mActivity, mRoomId, mUserId, mPos + "", mSex + "");
                    liveType.showPopupWindow();
                    liveType.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            onGetLianmaiNumberTips();
                        }
                    });
                }

                @Override
                public void invite() {
                    showInvitePop();
                }
            });
            new XPopup.Builder(mActivity).asCustom(matchPop).show();
        });

        iv_more.setOnClickListener(v -> {
            // The popup starts with the current camera and mic flags. Each toggle flips its field,
            // applies the change to mLiveRoom and pushes both flags back so the popup shows the
            // new state.
            LiveDoMorePop liveDoMorePop = new LiveDoMorePop(this, isOpenCamera, isMuteLocalAudio);

            liveDoMorePop.setOnMatchDoListenner(new LiveDoMorePop.OnMatchDoListenner() {
                @Override
                public void mic() {
                    //麦克风
                    isMuteLocalAudio = !isMuteLocalAudio;
                    mLiveRoom.muteLocalAudio(isMuteLocalAudio);
                    liveDoMorePop.initData(isOpenCamera, isMuteLocalAudio);
                }

                @Override
                public void camer() {
                    //摄像头

                    isOpenCamera = !isOpenCamera;
                    // Turning the camera back on restarts preview in the main view, using the same
                    // call startPush makes after publishing.
                    if (isOpenCamera) {
                        //开启摄像头
                        mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                    } else {
                        mLiveRoom.stopCameraPreview();
                    }
                    liveDoMorePop.initData(isOpenCamera, isMuteLocalAudio);
                }

                @Override
                public void trans() {
                    //切换前后摄像头
                    mLiveRoom.switchCamera();
                }

                @Override
                public void manager() {
                    //管理
                    Goto.goLiveRoomManagerActivity(MatchmakerLiveRoomActivity.this, mRoomId);
                }
            });

            new XPopup.Builder(mActivity).asCustom(liveDoMorePop).show();
        });

        tv_living_qi.setOnClickListener(v -> {
            Goto.goReleaseActivity(mActivity, 2, mRoomId);
        });

    }


    /**
     * Shared by both guest slots' apply action and the match popup's invite option.
     */
    void showInvitePop() {
        LiveRoomInvitePop mLiveRoomInvitePop = new LiveRoomInvitePop(this, mRoomId, mApplication, -1);
        mLiveRoomInvitePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        mLiveRoomInvitePop.showPopupWindow();
    }


    /**
     * 踢人
     */
    private void onKicksUser(String subUserId, String location) {
        // The server call carries the seat recorded in mWheatpositions for this user. On success
        // the named slot's id is cleared, resetVideoView hides the slot, and a type 8 message goes
        // to the room. The map entry is not removed here, so the type 8 sender can still look up
        // the same seat. subUserId must be numeric for parseInt.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"));
        builder.addParam("user_id", subUserId).addParam("room_id", mRoomId).addParam("position", mApplication.mWheatpositions.get(subUserId)).setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if ("left".equals(location)) {
                    liveCloudViewLeft.userId = "";
                    llUserInfoLeft.setVisibility(View.GONE);
                    liveCloudViewLeft.setMatcherButtonState(false);
                } else {
                    liveCloudViewRight.userId = "";
                    llUserInfoRight.setVisibility(View.GONE);
                    liveCloudViewRight.setMatcherButtonState(false);
                }
                resetVideoView();
                onSenCustemMessage(Integer.parseInt(subUserId), 8);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                toast(errorMessage);
            }
        });
    }

    //获取房间信息
    private void onGetRoomInfo01() {
        // Refreshes mBean quietly from the server; on failure mBean keeps its previous value. This
        // runs on room-info changes and on every anchor or audience enter and exit.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"));
        builder.addParam("room_id", mRoomId).setLoading(false).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String id, String msg) {
                mBean = JSONUtils.jsonString2Bean(id, RoomDetaiBean.class);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    /*
主播端初始化直播
 */
    private void initAnchor() {
        // Room name and cover come from mBean, so this only works after getRoomDet.
        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        param.roomName = mBean.getUser_nickname();
        param.coverUrl = mBean.getImage();

        // createRoom is asynchronous, and startPush is called right after it without waiting for
        // the result. A non-zero code offers the user a full logout: stop the live room session,
        // clear the account, post LOGOUT_SUCCESS, close all activities and open login. Choosing
        // cancel just finishes this screen.
        mLiveRoom.createRoom(Integer.parseInt(mRoomId), param, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                LogUtils.e(msg);
                if (code != 0) {
                    showTwoDialog("", "您还没有登录IM，请先登录", "取消", "去登录", new IDialogListener() {
                        @Override
                        public void rightClick() {
                            mLiveRoom.logout(new TRTCLiveRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {

                                }
                            });
                            AccountManger.getInstance(mActivity).clearUserInfo();
                            EventBus.getDefault().post("LOGOUT_SUCCESS");
                            AppManager.getAppManager().finishAllActivity();
                            Goto.goLogin(mActivity);
                            finish();
                        }

                        @Override
                        public void leftClick() {
                            finish();
                        }
                    });
                }
            }
        });
        startPush();
    }

    /*
    开始推流
     */
    private void startPush() {
        if (userInfo != null) {
            // The stream id is a fixed prefix plus the host's id. onAnchorEnter and onAnchorExit
            // cut the same 10-character prefix from guests' ids. A successful publish starts the
            // camera preview in the main view.
            mLiveRoom.startPublish("meirenwang" + userInfo.id, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                    } else {
                        toast("开播失败");
                    }
                }
            });
        }
    }

    /**
     * Back is consumed (returns true) and shows the same close confirmation as the back icon.
     * Other keys return false without reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键关闭直播
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new XPopup.Builder(mActivity)
                    .asConfirm("提醒", "您确定关闭直播吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            onSenCustemMessage(Integer.parseInt(userInfo.id), 0);
                        }
                    }, null, true)
                    .show();
            return true;
        }
        return false;
    }

    private void onLiveInit() {
        // The live room comes from the application instance. This activity sets itself as its
        // delegate in onLayout and clears that in onDestroy.
        mLiveRoom = AppApplication.getInstance().getLiveRoom();
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Gift banner animations are drawn into llGiftContainer and released in onDestroy.
        LPAnimationManager.init(this);
        LPAnimationManager.addGiftContainer(llGiftContainer);
        anchorPresenter = new LiveAnchorPresenter(mActivity, this);

        liveRoomDelegateLisner = this;

        // Refreshes the network layer's request headers before any request in this screen is sent.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));


        viewHight.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mFocusAndGuardPresenter = new FocusAndGuardPresenter(mActivity, this);
        mConfigPresenter.getConfig();


    }

    /*
    开启本地预览
     */
    private void startPreview() {
        // Preview starts only when every requested permission is granted. A permanent denial sends
        // the user to the system permission page.
        XXPermissions.with(mActivity).permission(Permission.CAMERA).request(new OnPermissionCallback() {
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

    /*
    监听相关回调
     */
    private void onLayout() {
        // Room events such as anchor and audience enter, exit and room info reach this activity
        // only after this call.
        mLiveRoom.setDelegate(liveRoomDelegateLisner);
    }


    //主播点赞通知
    private void onNotifyZanNumber() {
        // Reads like_num for the host total and mike_user_list for the guests. Each guest whose id
        // matches a used slot updates that slot's count. Example: the list holds user 12 with
        // like_num 5 and the left slot holds "12", so tvPrizeLeftNum shows 5 and the right count
        // is unchanged.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("64817c26ca12f"));
        builder.addParam("room_id", mRoomId);
        builder.build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                tv_prize_num.setText("" + JSONUtils.getNoteJson(data, "like_num"));
                List<LiveUserBean> liveUserBeans = JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(data, "mike_user_list"), LiveUserBean.class);

                if (liveUserBeans != null && liveUserBeans.size() > 0) {
                    for (int i = 0; i < liveUserBeans.size(); i++) {
                        if (liveCloudViewLeft.isUsed && liveCloudViewLeft.userId.equals("" + liveUserBeans.get(i).getUser_id())) {
                            tvPrizeLeftNum.setText("" + liveUserBeans.get(i).getLike_num());
                        }
                        if (liveCloudViewRight.isUsed && liveCloudViewRight.userId.equals("" + liveUserBeans.get(i).getUser_id())) {
                            tvPrizeRightNum.setText("" + liveUserBeans.get(i).getLike_num());
                        }
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Presenter success after the live is closed on the server. It destroys the room, posts
     * LIVE_LOSE, opens the end screen with the server data and the room log id when mBean is
     * loaded, and finishes.
     */
    public void onExistRoomSuc(String data) {
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {

            }
        });

        EventBus.getDefault().post("LIVE_LOSE");
        if (mBean != null) {
            Goto.goLiveEndsActivity(mActivity, data, "" + mBean.getRoom_log_id());
        }


        finish();
    }

    /**
     * Seats a guest. The left slot is used when its userId is empty; otherwise the right slot gets
     * the guest, replacing whoever it held. The map records seat "2" for left and "3" for right,
     * which onKicksUser and the type 8 message later read. The button state is set before play and
     * again when startPlay reports code 0.
     */
    private void startPlayOtherLive(String userId, String sex, String avatar, String userName, String city) { //右边 左边的画面
        if (StringUtils.isEmpty(liveCloudViewLeft.userId)) {
            mApplication.mWheatpositions.put(userId, "2");
            liveCloudViewLeft.userId = userId;
            rlViewLeft.setVisibility(View.VISIBLE);
            llUserInfoLeft.setVisibility(View.VISIBLE);

            tvNameLeft.setText(userName + " " + city);
            ImageLoaderUtils.display(mActivity, rivHeaderLeft, avatar);

            liveCloudViewLeft.setMatcherButtonState(true);
            mLiveRoom.startPlay("meirenwang" + userId, liveCloudViewLeft.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        liveCloudViewLeft.setMatcherButtonState(true);
                    }
                }
            });
        } else {
            mApplication.mWheatpositions.put(userId, "3");
            liveCloudViewRight.userId = userId;
            rlViewRight.setVisibility(View.VISIBLE);
            llUserInfoRight.setVisibility(View.VISIBLE);

            tvNameRight.setText(userName + city);
            ImageLoaderUtils.display(mActivity, rivHeaderRight, avatar);

            liveCloudViewRight.setMatcherButtonState(true);
            mLiveRoom.startPlay("meirenwang" + userId, liveCloudViewRight.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    LogUtils.e(mActivity, "========" + msg);
                    if (code == 0) {
                        liveCloudViewRight.setMatcherButtonState(true);
                    }
                }
            });
        }
        resetVideoView();
    }

    /**
     * Hides each slot whose view reports isUsed false and shows rlMatchmaker unless both slots are
     * in use. Example: left used and right free hides the right slot and shows rlMatchmaker.
     */
    private void resetVideoView() {

        if (!liveCloudViewRight.isUsed) {
            rlViewRight.setVisibility(View.GONE);
            liveCloudViewRight.setMatcherButtonState(false);
        }
        if (!liveCloudViewLeft.isUsed) {
            rlViewLeft.setVisibility(View.GONE);
            liveCloudViewLeft.setMatcherButtonState(false);
        }

        if (liveCloudViewLeft.isUsed && liveCloudViewRight.isUsed) {
            rlMatchmaker.setVisibility(View.GONE);
        } else {
            rlMatchmaker.setVisibility(View.VISIBLE);

        }
    }

    public void onExistRoomError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending gift-hide task and detaches this activity as delegate before
        // destroying the room, so later room callbacks no longer reach it.
        super.onDestroy();
        LPAnimationManager.release();
        if (timer != null) {
            timer.cancel();
        }
        mLiveRoom.setDelegate(null);
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {

            }
        });
    }


    @Override
    public void onError(int errorCode, String errorInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    @Override
    public void onDebugLog(String msg) {

    }


    /**
     * Any room-info change triggers a fresh fetch of the room detail into mBean.
     */
    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        onGetRoomInfo01();
    }


    @Override
    public void onRoomDestroy(String roomId) {

    }

    /**
     * Guest ids arrive with the stream prefix. Cutting its 10 characters leaves the user id, which
     * code 1 turns into startPlayOtherLive.
     */
    @Override
    public void onAnchorEnter(String userId) {


        if (userId.contains("meirenwang")) {
            userId = userId.substring(10, userId.length());
        }
        getUserInfo(userId, 1);
        onGetRoomInfo01();
    }

    /**
     * Code 2 frees the guest's seat entry and info bar. The prefix is cut here without a check, so
     * the id must carry it.
     */
    @Override
    public void onAnchorExit(String userId) {
        getUserInfo(userId.substring(10, userId.length()), 2);
        onGetRoomInfo01();
    }

    /**
     * Posts ANCHOR_ENTER, refreshes the room detail, adds an itemType 3 row with the viewer's name
     * and avatar, and reloads the online strip.
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

        EventBus.getDefault().post("ANCHOR_ENTER");
        onGetRoomInfo01();

        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.setFaceurl(userInfo.userAvatar);
        messageBean.itemType = 3;
        messageBeans.add(messageBean);

        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);

        getOnlineList();
    }

    /**
     * Exit counterpart of onAudienceEnter: posts ANCHOR_LEVE and adds an itemType 4 row before
     * reloading the online strip.
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

        onGetRoomInfo01();

        EventBus.getDefault().post("ANCHOR_LEVE");

        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(userInfo.userName);
        messageBean.setFaceurl(userInfo.userAvatar);
        messageBean.itemType = 4;
        messageBeans.add(messageBean);

        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);

        getOnlineList();
    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo user, String reason, int timeout) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo anchor, int timeout) {

    }

    @Override
    public void onAnchorRequestRoomPKTimeout(String roomId) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onAudienceRequestJoinAnchorTimeout(String userId) {

    }

    @Override
    public void onRecvRoomTextMsg(String content, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    @Override
    public void getConfigSuccess(ConfigBean mWheatConfig) {

    }

    /**
     * Runs after any like succeeds, for the host or a guest. A type 24 message tells the room, and
     * this screen refreshes its own counts.
     */
    @Override
    public void prizeSuccess() {//点赞回调
        ToastUtil.show(this, "点赞成功");

        onSendZanRefuseMessage();
        onNotifyZanNumber();
    }

    @Override
    public void operateSuccess(BaseResponseBean baseBean) {//关注回调
        ToastUtil.show(this, "关注成功");
    }

    /*
    获取在线人列表

     */
    private void getOnlineList() {
        // Requests page 1 only. The strip shows at most the first three users while the count
        // shows the whole page size. With five users returned, three avatars appear and the count
        // reads 5. A null bean or an empty list clears the strip and shows 0.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a7c2872c7"));
        builder.addParam("room_id", mRoomId).addParam("page", 1).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                OnlineUserBean onlineUserBean = JSONUtils.jsonString2Bean(data, OnlineUserBean.class);
                if (onlineUserBean != null) {
                    if (onlineUserBean.getData() != null && onlineUserBean.getData().size() > 0) {
                        if (onlineUserBean.getData().size() > 3) {
                            onlineAdapter.setList(onlineUserBean.getData().subList(0, 3));
                        } else {
                            onlineAdapter.setList(onlineUserBean.getData());
                        }
                        tvOnlineNum.setText(onlineUserBean.getData().size() + "");
                    } else {
                        onlineAdapter.setList(null);
                        tvOnlineNum.setText("0");
                    }
                } else {
                    onlineAdapter.setList(null);
                    tvOnlineNum.setText("0");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                toast(errorMessage);
            }
        });
    }

    /**
     * Position codes in this class: 0 for the host's own popup, 1 for a guest who joined, 2 for a
     * guest who left, 3 for the left-slot guest and 4 for the right-slot guest. Codes other than 1
     * and 2 open the profile popup.
     */
    private void getUserInfo(String id, int postion) {
        mMinePresenter.getInfo(id, postion);
    }

    @Override
    public void getInfoSuccess(MineInfoBean mInfoBean, int postion) {
        // For code 2, the user's seat entry is dropped and the matching slot's info bar hidden.
        // The slot's userId stays as it is, and resetVideoView decides visibility from isUsed.
        if (postion == 1) {
            startPlayOtherLive(mInfoBean.getId() + "", mInfoBean.getSex() + "", mInfoBean.getHead_img(), mInfoBean.getUser_nickname(), mInfoBean.getCity());

        } else if (postion == 2) {
            if (mApplication.mWheatpositions.containsKey(mInfoBean.getId() + "")) {
                mApplication.mWheatpositions.remove(mInfoBean.getId() + "");
            }
            if ((mInfoBean.getId() + "").equals(liveCloudViewLeft.userId)) {
                llUserInfoLeft.setVisibility(View.GONE);
                liveCloudViewLeft.setMatcherButtonState(false);
            } else if ((mInfoBean.getId() + "").equals(liveCloudViewRight.userId)) {
                llUserInfoRight.setVisibility(View.GONE);
                liveCloudViewRight.setMatcherButtonState(false);
            }
            resetVideoView();

        } else {
            showUerInfoPop(mInfoBean, postion);
        }
    }

    /**
     * Builds the profile popup with mike status "1". The star toggles follow: an is_follow of 0
     * sends state 1, and anything else sends 0. Taking the guest off the mic targets the left slot
     * for code 3 and the right slot otherwise.
     */
    private void showUerInfoPop(MineInfoBean mInfoBean, int position) {
        PageInfoPop pageInfo;
        pageInfo = new PageInfoPop(mActivity, mRoomId, mInfoBean, null, position, "1", mApplication, new PageInfoPop.OnLiveMoreListenner() {
            @Override
            public void homePage() {//主页
                Goto.goPersonalPage(mActivity, mInfoBean.getId() + "");
            }

            @Override
            public void star() {
                setFollow(mInfoBean.getId(), mInfoBean.getIs_follow() == 0 ? 1 : 0);
            }

            @Override
            public void report() {
                Goto.goReport(mActivity, "", mInfoBean.getId() + "");
            }

            @Override
            public void manager(OnlineUserBean.DataDTO info) {//管理
                showManagerPop(mInfoBean);
            }

            @Override
            public void xiamai(OnlineUserBean.DataDTO info) {
                onKicksUser(mInfoBean.getId() + "", position == 3 ? "left" : "right");
            }

        });
        pageInfo.setMike_status("1");

        new XPopup.Builder(mActivity).asCustom(pageInfo).show();
    }

    /**
     * Manager actions for one user. Mute passes the fixed duration string "100000". Kick-out and
     * block each ask for confirmation first, and mute and block close the quick dialog after
     * sending.
     */
    private void showManagerPop(MineInfoBean mine) {
        LiveManagerPop liveManagerPop = new LiveManagerPop(mActivity, new LiveManagerPop.OnManagerListener() {
            @Override
            public void onManagerInvite() {
                // The side is the slot that holds this user: the left one if it matches, else
                // "right".
                onKicksUser(mine.getId() + "", (mine.getId() + "").equals(liveCloudViewLeft.userId) ? "left" : "right");
            }

            @Override
            public void onProhibition() {
                showTwoDialog("提示", "禁言该用户，不能再在公屏上发布评论了，确定将\"" + mine.getUser_nickname() + "\"禁言？", "取消", "确认", new IDialogListener() {
                    @Override
                    public void rightClick() {
                        onMute(mine.getId(), "100000");
                        dismissQuickDialog();
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            }

            @Override
            public void onRemove() {
                showTwoDialog("提示", "踢出房间之后，24小时不能再进入直播间，确定将\"" + mine.getUser_nickname() + "\"踢出本场直播？", "取消", "确认", new IDialogListener() {
                    @Override
                    public void rightClick() {
                        onKickOut(mine.getId());
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            }

            @Override
            public void onBlock() {
                showTwoDialog("提示", "拉黑该用户之后，直接就从直播间退出去了，确定将\"" + mine.getUser_nickname() + "\"加入黑名单？", "取消", "确认", new IDialogListener() {
                    @Override
                    public void rightClick() {
                        onBalckList(mine.getId(), 1);
                        dismissQuickDialog();
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
            }
        });

        new XPopup.Builder(mActivity).asCustom(liveManagerPop).show();
    }

    /**
     * 踢出房间直播
     *
     * @param user_id
     */
    private void onKickOut(int user_id) {
        // After the server removes the user, the online list is reloaded and a type 3 room message
        // with position -1 goes out through the four-argument onSenCustemMessage.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c9369c71ff"));
        builder.addParam("room_id", mRoomId).addParam("user_id", user_id).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(mActivity, msg);
                getOnlineList();
                onSenCustemMessage(user_id, -1, 3, "");
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                ToastUtil.show(mActivity, errorMessage);

            }
        });
    }

    /**
     * Blocking has the same follow-up as a kick-out: the online list is reloaded and a type 3
     * message is sent.
     */
    private void onBalckList(int user_id, int type) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("64a3bd8161b13"));
        builder.addParam("account", user_id).addParam("room_id", mRoomId).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(mActivity, msg);
                getOnlineList();
                onSenCustemMessage(user_id, -1, 3, "");
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                ToastUtil.show(mActivity, errorMessage);
            }
        });
    }

    /**
     * 禁言: the time goes to the room in a type 6 message; "100000" mutes for the whole live, as in MutePopup.
     */
    private void onMute(int user_id, String time) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("623442c7610bd"));
        builder.addParam("room_id", mRoomId).addParam("account", user_id).addParam("time", time).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(mActivity, msg);
                onSenCustemMessage(user_id, -1, 6, time);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                ToastUtil.show(mActivity, errorMessage);
            }
        });
    }


    /**
     * Sends plain text to the room's IM group. The host's own row is built from the sent message,
     * as itemType 1, only on success; errors are toasted.
     */
    private void senMessage(String message) {
        V2TIMManager.getInstance().sendGroupTextMessage(message, mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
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
     * Builds {type, user_id}, adding position for types 5 and 8 or time for type 6. It is sent as
     * a group custom message kept out of the conversation's last message. Nothing happens on
     * success, and send errors are only logged.
     */
    private void onSenCustemMessage(int use_id, int position, int type, String content) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", type);
            obj.put("user_id", use_id + "");

            if (5 == type) {
                obj.put("position", position);
            } else if (6 == type) {
                obj.put("time", content);//上麦时间
            } else if (8 == type) {
                obj.put("position", position);//位置
            }
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(obj.toString().getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("sendMessage desc: " + desc);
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
     * Sends {type, user_id} through the group custom send; for type 8 the seat comes from
     * mWheatpositions, so the entry must still exist. This is the path that ends the live after
     * the close confirmation: if the send fails, nothing happens and the room stays open.
     */
    private void onSenCustemMessage(int use_id, int type) {
        try {
            JSONObject obj = new JSONObject();

            if (type == 8) {
                obj.put("position", mApplication.mWheatpositions.get(use_id + ""));//位置
            }

            obj.put("type", type);
            obj.put("user_id", use_id + "");
            V2TIMManager.getInstance().sendGroupCustomMessage(obj.toString().getBytes(), mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    // 下麦消息不关闭直播，其余类型关闭直播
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

    /**
     * Reply to a mic application. The type is always 11; agree carries the value from onAgress (1
     * from the agree button, 2 from refuse), with position, user_id and sex.
     */
    private void onSenCustemMessage(String userId, String sex, int type, int position) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", 11);
            obj.put("position", position);
            obj.put("user_id", userId + "");
            obj.put("sex", sex);
            obj.put("agree", type);

            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(obj.toString().getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {
                    Log.e("测试数据:", desc);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
    关注
     */
    private void setFollow(int other_id, int type) {
        // The caller chooses state: the popup's star sends 1 to follow and 0 to unfollow. Failures
        // are silent.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7e38b5e7e31"));
        builder.addParam("other_id", other_id).addParam("state", type).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("操作成功");
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Carries only type 24 with no user id. That is the type this screen handles in case "24" by
     * refreshing the like counts.
     */
    private void onSendZanRefuseMessage() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", 24);

            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(obj.toString().getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {
                    Log.e("测试数据:", desc);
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
     * Dispatches room IM events by their type string. A null event does nothing, and unmatched
     * types are ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEventbus eventbus) {
        if (eventbus != null) {
            switch (eventbus.getType()) {
                case "3"://
                    getOnlineList();
                    break;
                // Both "2" and "leave_room" free the user's seat through code 2; "leave_room" also
                // reloads the online list.
                case "2"://
                    getUserInfo(eventbus.getUser_id(), 2);
                    break;
                case "leave_room"://
                    getUserInfo(eventbus.getUser_id(), 2);
                    getOnlineList();
                    break;
                case "23"://对方拒绝
                    String userId = eventbus.getUser_id();
                    mApplication.mWheatpositions.remove(userId);
                    toast("对方拒绝了您的连麦申请");
                    break;
                case "24"://点赞数
                    onNotifyZanNumber();
                    break;
                case "1000"://文字或自定义消息
                    onReceveMessage(eventbus);
                    break;
                case "1"://发起申请
                    // The applicant's id, sex and position are kept in fields. The dialog below
                    // answers with the id and position captured when it was shown.
                    mUserId = eventbus.getUser_id();
                    String nickname;
                    try {
                        // If a key is missing, parsing stops there. Fields read before it keep
                        // their new values, later fields keep the previous applicant's values, and
                        // the nickname falls back to empty.
                        mSex = eventbus.getJsonObject().getInt("sex");
                        mPos = eventbus.getJsonObject().getInt("position");
                        nickname = eventbus.getJsonObject().getString("user_nickname");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        nickname = "";
                    }
                    // The seat is recorded as soon as the application arrives, before the host
                    // answers.
                    mApplication.mWheatpositions.put(mUserId, "" + mPos);
                    onGetLianmaiNumberTips();
                    final String applyUserId = mUserId;
                    final int applyPos = mPos;
                    showTwoDialog("邀请", "\"" + nickname + "\"申请上麦", "拒绝", "同意", new IDialogListener() {
                        @Override
                        public void rightClick() {
                            onAgress(1, applyUserId, applyPos);
                        }

                        @Override
                        public void leftClick() {
                            onAgress(2, applyUserId, applyPos);
                        }
                    });
                    break;
                case "22": //允许进入
                    String user = eventbus.getUser_id();
                    break;
                case "4": //礼物
                    receiveGiftMessage(eventbus);
                    break;
                case "locale_agreee":
                    String userId1 = eventbus.getUser_id();

                    // The invite_id payload is parsed as a mic-list entry giving sex, avatar, name
                    // and city. Its sex must be numeric for parseInt before the guest is seated.
                    OnTheMicFrameBean.DataBean dataBean = JSONUtils.parseObject(eventbus.getInvite_id(), OnTheMicFrameBean.DataBean.class);
                    mSex = Integer.parseInt(dataBean.getSex());
                    startPlayOtherLive(userId1, mSex + "", dataBean.getHead_img(), dataBean.getUser_nickname(), dataBean.getCity());

                    break;
            }
        }
    }

    /**
     * Status 1 agrees and 2 refuses, matching the dialog buttons. Only a successful server reply
     * sends the type 11 message to the room.
     */
    private void onAgress(int type, String user_id, int position) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("611b69b1095c2"));
        builder.addParam("room_id", mRoomId).addParam("user_id", user_id).addParam("status", type).addParam("position", position).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String id, String msg) {
                onSenCustemMessage(user_id, mSex + "", type, position);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Messages the parser cannot turn into a bean are dropped. Elem types 1 and 2 become rows of
     * itemType 1 and 2, and any other type is parsed but not shown. Each row is added to both
     * messageBeans and the adapter, and the scroll is skipped if the list view is gone.
     */
    private void onReceveMessage(MessageEventbus eventbus) {
        V2TIMMessage v2TIMMessage = eventbus.getV2TIMMessage();
        TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
        if (messageBean == null) {
            return;
        }
        MessageBean messageBean1 = new MessageBean();
        messageBean1.setMessageBean(messageBean);

        if (v2TIMMessage.getElemType() == 1) {
            messageBean1.itemType = 1;
            messageBeans.add(messageBean1);

            messageAdapter.addData(messageBean1);
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        } else if (v2TIMMessage.getElemType() == 2) {
            messageBean1.itemType = 2;
            messageBeans.add(messageBean1);

            messageAdapter.addData(messageBean1);
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        }
    }

    /**
     * 接收礼物
     *
     * @param eventbus
     */
    private void receiveGiftMessage(MessageEventbus eventbus) {

        // The gift count is refreshed first, so it still runs when the payload below fails to
        // parse.
        onGetLiveGiftNumber();//直播间刷新礼物数量

        try {
            V2TIMMessage v2TIMMessage = eventbus.getV2TIMMessage();
            // The payload is a JSON object whose info field is itself a JSON string with the gift
            // name and image. A missing field throws JSONException, which skips the chat row and
            // the animations.
            byte[] data = v2TIMMessage.getCustomElem().getData();
            String systemMessage = new String(data);
            JSONObject msgObj = new JSONObject(systemMessage);
            String info = msgObj.getString("info");

            JSONObject object = new JSONObject(info);
            String gift_name = object.getString("name");
            String gift_image = object.getString("image");

            TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
            MessageBean messageBean1 = new MessageBean();
            messageBean1.setMessageBean(messageBean);
            messageBean1.setV2TIMMessage(v2TIMMessage);
            messageBean1.itemType = 2;
            messageBeans.add(messageBean1);

            messageAdapter.addData(messageBean1);
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }

            // Queues a banner animation with the sender's nickname, the gift image and a count of
            // 1.
            LPAnimationManager.addAnimalMessage(new AnimMessage(v2TIMMessage.getNickName(), gift_image, 1, gift_name));

            // The same image URL is loaded as an SVGA animation. A malformed URL is caught and
            // nothing plays, and a parse failure reaches the empty onError.
            String jsonResult = object.getString("image");
            if (jsonResult != null) {
                if (ivImg != null) {
                    ivImg.setVisibility(View.VISIBLE);
                }
                parser = new SVGAParser(mActivity);

                try {
                    parser.parse(new URL(jsonResult), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            extracted(svgaVideoEntity);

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

    //礼物数量
    private void onGetLiveGiftNumber() {
        // The reply's num field replaces the gift counter; errors are toasted.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("64a7ebcdac1fb"));
        builder.addParam("room_id", mRoomId).setLoading(false).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                tv_gift_num.setText(JSONUtils.getNoteJson(data, "num"));
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                toast(errorMessage);
            }
        });
    }

    /**
     * 获取最新的排麦
     */
    private void onGetLianmaiNumberTips() {
        // Shows the iv_number badge when page 1 of the mic queue has entries and hides it when it
        // is empty. A null reply leaves the badge as it is.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("62199f7008e6c"));
        builder.addParam("room_id", mRoomId).addParam("page", 1).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                if (data != null) {
                    OnTheMicFrameBean micFrameBean = JSONUtils.jsonString2Bean(data, OnTheMicFrameBean.class);
                    List<OnTheMicFrameBean.DataBean> applyUserListBeans = micFrameBean.getData();
                    if (applyUserListBeans.size() == 0) {
                        ((ImageView) findViewById(R.id.iv_number)).setVisibility(View.GONE);
                    } else {
                        ((ImageView) findViewById(R.id.iv_number)).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }
        });
    }


    /**
     * Fills the animation's "banner" layer with a fixed white 28 px caption and starts it. Any
     * earlier timer is cancelled before the new one is scheduled, so only the latest gift's hide
     * runs. The hide is posted with runOnUiThread because Timer runs its tasks on a background
     * thread.
     */
    private void extracted(@NonNull SVGAVideoEntity svgaVideoEntity) {
        if (ivImg != null) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(28f);
            dynamicEntity.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
            ivImg.setImageDrawable(drawable);
            ivImg.startAnimation();

            // 4 秒后隐藏礼物动画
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

            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(task, 4000);
        }
    }

}
