/*
 * Runs the broadcaster's side of a live room: the local camera stream, one co-host view, the chat
 * list and gift animations. On start it wires the view listeners and gets the shared live room
 * object. It asks for camera permission, which starts the preview and registers this activity as
 * the room delegate. If room details came with the intent, it also creates the room, starts
 * publishing and loads the audience. Room delegate callbacks and EventBus messages then add rows
 * to messageBeans and update liveCloudAudience and the application-wide mWheatpositions map.
 * Closing runs through a confirm dialog, a type 0 group message, onCloseLive and finally
 * onExistRoomSuc.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.PowerManager;
import android.text.TextPaint;
import android.view.KeyEvent;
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

import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.LiveMorePopu;
import com.ixvera.matchmakernet.pop.OnTheMicFramePopu;
import com.ixvera.matchmakernet.pop.OnlineAnchorListPopuwindow;
import com.ixvera.matchmakernet.pop.RankingGiftListPopu;
import com.ixvera.matchmakernet.pop.bean.OnTheMicFrameBean;
import com.ixvera.matchmakernet.ui.live.adapter.AudienceListAdapter;
import com.ixvera.matchmakernet.ui.live.adapter.MessageAdapter;
import com.ixvera.matchmakernet.ui.live.bean.MessageBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.live.livegift.AnimMessage;
import com.ixvera.matchmakernet.ui.live.livegift.LPAnimationManager;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomCallback;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDef;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDelegate;
import com.ixvera.matchmakernet.ui.live.presenter.LiveAnchorPresenter;
import com.ixvera.matchmakernet.ui.live.view.EmotionTCVideoView;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.widget.LiveCommentDialog;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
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
 * Serves as the presenter's room-exit listener, the live room delegate and the config listener all
 * at once, so those three sources call back into this one activity.
 */
public class EmotionalOpenLiveRoomActivity extends BaseActivity implements LiveAnchorPresenter.OnExistRoomView, TRTCLiveRoomDelegate, ConfigPresenter.IConfig {
    /**
     * Backs the chat list. Each new row is appended here and the whole list is handed to
     * messageAdapter.setList. Nothing in this class removes rows, so the list grows for as long as
     * the room is open.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();
    /**
     * mRoomId is parsed with Integer.parseInt in initAnchor, so it must be numeric. mUserId starts
     * empty and is overwritten by each on-mic event (case "1"). It is then passed to the guard
     * popup.
     */
    private String mRoomId, mUserId = "";
    /**
     * Points at this activity, but it is handed to mLiveRoom only after camera permission is
     * granted in startPreview. Until then no delegate callback (audience, anchor or room info)
     * reaches this screen.
     */
    private TRTCLiveRoomDelegate liveRoomDelegateLisner;
    /**
     * Created once camera permission is granted, and created again for every gift animation in
     * onEntMessage.
     */
    private SVGAParser parser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_living_room)
    TextView tvLivingRoom;
    @BindView(R.id.tv_living_look)
    TextView tvLivingLook;
    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_living_gift)
    ImageView tvLivingGift;
    @BindView(R.id.iv_on_wheat)
    ImageView ivOnWheat;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_living_user_list)
    ImageView tvLivingUserList;
    @BindView(R.id.rl_living_title)
    RelativeLayout rlLivingTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rlv_chat_list)
    RecyclerView rlvChatList;
    @BindView(R.id.iv_living_report)
    ImageView ivLivingReport;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.live_cloud_audience)
    EmotionTCVideoView liveCloudAudience;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.iv_living_like)
    ImageView ivLivingLike;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    @BindView(R.id.iv_living_back)
    ImageView ivLivingBack;

    private LiveAnchorPresenter anchorPresenter;
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    /**
     * Horizontal avatar strip; onGetAudience replaces its whole data set on every audience change.
     */
    private AudienceListAdapter mAdapter;
    /**
     * Starts as the details passed in the intent. onAnchorExitInfo, onGetRoomDetail and
     * onOperationWheat replace it with server data. A failed request leaves the old value, and a
     * parse that yields null makes the gift, leaderboard and end-screen paths skip their action.
     */
    private RoomDetaiBean mBean;
    @BindView(R.id.iv_img)
    SVGAImageView ivImg;
    @BindView(R.id.view_hight)
    View viewHight;
    @BindView(R.id.tv_apply_for_wheat)
    TextView tvApplyForWheat;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    private MessageAdapter messageAdapter;
    private OnTheMicFramePopu micFramePopu;
    private ConfigBean mConfigBean;
    private ConfigPresenter mConfigPresenter;
    /**
     * Seat position from the latest on-mic event; it stays 0 until one arrives, and it keeps its
     * previous value when an event lacks "position".
     */
    private int mPos;

    /**
     * Either extra may be absent. A null mBean means initViewsAndEvents skips room creation,
     * publishing and the header fields.
     */
    @Override
    protected void getIntentData(Intent intent) {
        mRoomId = intent.getStringExtra("room_id");
        mBean = (RoomDetaiBean) intent.getSerializableExtra("live_data_detail");
    }

    @Override
    protected boolean isUseEventBus() {
        // Opts this screen into the base class's EventBus handling, which onEventMainThread relies
        // on.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_emotional_room;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * Order matters here. onInitLive must set mLiveRoom before startPreview and initAnchor use it.
     * initRecycleview must create messageAdapter before onSendSystem adds the first row.
     */
    @Override
    protected void initViewsAndEvents() {
        rlList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mAdapter = new AudienceListAdapter();
        rlList.setAdapter(mAdapter);
        // The kick-out button stays hidden until a co-host's stream arrives in onAnchorEnterInfo.
        liveCloudAudience.showKickoutBtn(false);
        onMonitor();
        onInitLive();
        startPreview();
        initRecycleview();
        // Without intent details the room is never created or published; only the local preview
        // and the system notice appear.
        if (mBean != null) {
            ImageLoaderUtils.display(mActivity, rivHeader, mBean.getImage());
            tvName.setText(mBean.getTitle());
            tvLivingRoom.setText("房间号：" + mRoomId);
            tvLivingLook.setText(mBean.getUser_num() + "人看过");
            initAnchor();
        }
        // Seeds the chat with an item of type 5 labelled as an official notice, so the list is
        // never empty at start.
        onSendSystem();
    }

    /**
     * Sends a group custom message whose payload is JSON with "type" and "user_id". For type 8 it
     * also carries "position", taken from mWheatpositions. For example, userId 42 with the map
     * entry "42"→"2" and type 8 gives type 8, user_id "42" and position "2". The back-key and
     * back-button confirm dialogs send type 0; a successful kick sends type 8.
     */
    private void onSenCustemMessage(int userId, int type) {
        try {
            JSONObject object = new JSONObject();
            // The map is keyed by string, hence ""+userId. If the user has no seat entry, get
            // returns null, and org.json's put with a null value removes the key, so "position" is
            // left out.
            if (8 == type){
                object.put("position",mApplication.mWheatpositions.get(""+userId));
            }
            object.put("type", type);
            object.put("user_id", "" + userId);
            // The room id serves as the group id; the third argument is the message priority.
            V2TIMManager.getInstance().sendGroupCustomMessage(object.toString().getBytes(), mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                    // On success, type 8 only hides the kick-out button. Every other type ends the
                    // broadcast through onCloseLive, whose success arrives in onExistRoomSuc. Send
                    // errors are shown as a toast, and a failed type 0 message leaves the room open.
                    if (8 == type) {
                        liveCloudAudience.showKickoutBtn(false);
                    } else {
                        anchorPresenter.onCloseLive(mRoomId);
                    }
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

    /**
     * liveCloudAudience.userId is set to mUserId here, which is still the empty string at this
     * point. onAnchorEnterInfo later replaces it with the real stream id.
     */
    private void onMonitor() {
        liveCloudAudience.userId = mUserId;
        liveCloudAudience.setOnRoomViewListener(new EmotionTCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId, boolean isCloseLiving) {

                if (isCloseLiving) {
                    // Drops the first 10 characters, the same length as the fixed prefix startPush
                    // puts before a user id, which leaves the bare id. For example, a 10-character
                    // prefix followed by "42" becomes "42". An id shorter than 10 characters
                    // throws StringIndexOutOfBoundsException.
                    String userId2 = userId.substring(10, userId.length());
                    ProRequest.get(mActivity).
                            setUrl(NetUrlUtils.getUrl("621c8fcc45c5d")).
                            addParam("user_id", userId2).
                            addParam("room_id", mRoomId).
                            addParam("position", mApplication.mWheatpositions.get(userId2)).
                            setLoading(true).build().postBodyAsync(new ICallback<String>() {
                                @Override
                                public void onSuccess(String json, String msg) {
                                    liveCloudAudience.setUsed(false);
                                    // parseInt throws NumberFormatException for a non-numeric id,
                                    // and nothing here catches it.
                                    onSenCustemMessage(Integer.parseInt(userId2), 8);
                                    onGetData();

                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    toast(msg);
                                }
                            });

                } else {
                    new OnlineAnchorListPopuwindow(mActivity, mRoomId, mApplication,-1).showPopupWindow();
                }
            }
        });
        llOnlineNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlineAnchorListPopuwindow popuwindow = new OnlineAnchorListPopuwindow(mActivity, mRoomId, mApplication,-1);
                popuwindow.showPopupWindow();
            }
        });

        findViewById(R.id.iv_living_guard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the latest on-mic user and seat. Dismissing it re-runs
                // onGetData, so the badge reflects any changes made inside the popup.
                micFramePopu = new OnTheMicFramePopu(mActivity, mRoomId, mUserId, ""+mPos, "");
                micFramePopu.showPopupWindow();
                micFramePopu.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        onGetData();
                    }
                });
            }
        });

        findViewById(R.id.tv_leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The leaderboard is keyed by the room log id, so nothing opens until room details
                // exist.
                if (mBean == null) return;
                RankingGiftListPopu popu = new RankingGiftListPopu(mActivity, mBean.getRoom_log_id() + "");
                new XPopup.Builder(mActivity).asCustom(popu).show();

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

        // Toggles ll_bottom_style between visible and gone; the icon switches to match the new
        // state.
        ivOnWheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    }

    /**
     * 主播退出回调
     */
    private void onAnchorExitInfo(String userId) {
        //获取当前房间展示信息
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190")).
                addParam("room_id", mRoomId).
                build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // Reloads the room details after a co-host leaves. The co-host slot is marked free
                // only when parsing produced a bean. A failed request changes nothing.
                mBean = JSONUtils.jsonString2Bean(json, RoomDetaiBean.class);
                if (null != mBean) {
                    liveCloudAudience.setUsed(false);
                }


            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * 观众看到主播信息进入回调
     */
    private void onAnchorEnterInfo(String userId) {

        // A null stream id ends the session: a toast about a room-entry error is shown and the
        // activity finishes.
        if (userId == null) {
            toast("房间进入异常");
            finish();
            return;
        } else {
            // Binds the co-host view to this stream id, marks it occupied and shows the kick
            // button, then plays the stream into the view's player. The play result is ignored.
            liveCloudAudience.userId = userId;
            liveCloudAudience.setUsed(true);
            liveCloudAudience.showKickoutBtn(true);
            mLiveRoom.startPlay(userId, liveCloudAudience.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                }
            });
        }
    }

    private void onSendSystem() {
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname("官方提醒");
        messageBean.itemType = 5;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);

    }

    /**
     * Publishes under a stream id made of a fixed prefix plus the user id. Code 0 restarts the
     * camera preview into the main view, and any other code shows a failure toast. With no
     * userInfo, nothing is published.
     */
    private void startPush() {
        if (userInfo != null) {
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
     * Creates the room under the numeric room id, with the nickname as name and the image as
     * cover. startPush runs right after createRoom is issued, without waiting for its callback,
     * and createRoom's result is ignored.
     */
    private void initAnchor() {
        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        param.roomName = mBean.getUser_nickname();
        param.coverUrl = mBean.getImage();
        mLiveRoom.createRoom(Integer.parseInt(mRoomId), param, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });
        startPush();
        onGetAudience();


    }

    /**
     * Replaces the avatar strip with whatever list comes back; the result code is not checked.
     */
    private void onGetAudience() {
        mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                mAdapter.setNewInstance(list);

            }
        });
    }

    /**
     * Refreshes mBean so later gift, leaderboard and end-screen actions use current room data;
     * failures keep the previous details.
     */
    private void onGetRoomDetail(int position) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190")).
                addParam("room_id", mRoomId).
                build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                mBean = JSONUtils.jsonString2Bean(json, RoomDetaiBean.class);

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void initRecycleview() {
        rlvChatList.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter = new MessageAdapter();

        rlvChatList.setAdapter(messageAdapter);
    }

    /**
     * The preview, the delegate and the SVGA parser are all set up only when every requested
     * permission is granted. A permanent denial opens the system permission page. Any other denial
     * leaves the screen with no preview and no room callbacks.
     */
    private void startPreview() {
        XXPermissions.with(mActivity).permission(Permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);

                    mLiveRoom.setDelegate(liveRoomDelegateLisner);
                    parser = new SVGAParser(mActivity);
                    parser.init(mActivity);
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

    /**
     * Gets the shared live room object from the application, which all the other room calls depend
     * on. It also sets the request headers for later network calls, sizes the status-bar spacer
     * and registers llGiftContainer as the gift banner host. Finally it starts the config fetch,
     * whose result arrives in getConfigSuccess.
     */
    private void onInitLive() {
        mLiveRoom = AppApplication.getInstance().getLiveRoom();
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        LPAnimationManager.init(this);
        anchorPresenter = new LiveAnchorPresenter(mActivity, this);
        liveRoomDelegateLisner = this;
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        viewHight.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        LPAnimationManager.addGiftContainer(llGiftContainer);
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mConfigPresenter.getConfig();
    }

    /**
     * Requests page 1 of the room's OnTheMicFrameBean list. iv_number is shown when that page has
     * entries and hidden when it is empty.
     */
    private void onGetData() {
        ProRequest.get(mActivity).setUrl(
                NetUrlUtils.getUrl("62199f7008e6c")).
                addParam("room_id", mRoomId).
                addParam("page", 1).
                build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                if (null != json) {
                    // This local mBean shadows the field, so the room details are left untouched.
                    OnTheMicFrameBean mBean = JSONUtils.jsonString2Bean(json, OnTheMicFrameBean.class);
                    if (mBean.getData().size() == 0) {
                        ImageView imageView = findViewById(R.id.iv_number);
                        imageView.setVisibility(View.GONE);
                    } else {
                        ImageView imageView = findViewById(R.id.iv_number);
                        imageView.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * The back key is always consumed and opens a confirm dialog; only confirming starts the close
     * flow. Other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new XPopup.Builder(mActivity).asConfirm("提醒", "您确定关闭直播吗？", "取消", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // userInfo.id must be numeric for parseInt. Type 0 makes the send callback
                    // call onCloseLive once the message is delivered.
                    onSenCustemMessage(Integer.parseInt(userInfo.id), 0);
                }
            }, null, true).show();


            return true;
        } else {
            return false;
        }
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread, whatever this method's
     * name suggests. Events are routed by their type string; unknown types are ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEventbus eventbus) {
        if (eventbus == null) return;
        switch (eventbus.getType()) {
            // Drops the leaver's seat, reloads room details (which frees the co-host slot) and
            // refreshes the badge.
            case "leave_room"://退出房间
                String userId = eventbus.getUser_id();
                if (mApplication.mWheatpositions.containsKey(userId)) {
                    mApplication.mWheatpositions.remove(userId);
                }
                onAnchorExitInfo(userId);
                onGetData();
                break;
            // Records who went on mic and their seat. For example, user "42" at position 3 stores
            // "42"→"3", and the next guard popup opens with seat "3". If "position" is missing,
            // the exception is logged and the previous mPos is stored instead.
            case "1"://上麦
                String userId2 = eventbus.getUser_id();
                mUserId = userId2;
                try {
                    mPos = eventbus.getJsonObject().getInt("position");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mApplication.mWheatpositions.put(mUserId, "" + mPos);
                onGetData();
                break;
            // Clears the seat entry and resets the co-host view; the badge is not refreshed on
            // this path.
            case "2"://下麦
                String userId3 = eventbus.getUser_id();
                mApplication.mWheatpositions.remove(userId3);
                liveCloudAudience.showKickoutBtn(false);
                liveCloudAudience.setUsed(false);
                break;

            case "1000"://收到消息
                onReceveMessage(eventbus);
                break;

            // Types "3" and "4" are both handled as custom messages carrying an "info" payload.
            case "3":
                onEntMessage(eventbus);
                break;
            case "4":
                onEntMessage(eventbus);
                break;


        }
    }


    /**
     * Reloads the room details into mBean; failures are shown as a toast.
     */
    private void onOperationWheat(String userId) {
        //获取当前房间展示信息
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190")).
                addParam("room_id", mRoomId).
                build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                mBean = JSONUtils.jsonString2Bean(json, RoomDetaiBean.class);

            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);

            }
        });
    }

    /**
     * The custom data is JSON whose "info" value is itself a JSON string holding name, image and
     * images. The chat row and the gift banner (sender nickname, image, count 1, name) are added
     * before "images" is read. getString throws rather than returning null when a key is missing,
     * so a payload without "images" still gets its row and banner but no SVGA. A missing "info",
     * "name" or "image" skips everything.
     */
    private void onEntMessage(MessageEventbus eventbus) {
        //群消息
        try {
            V2TIMMessage message = eventbus.getV2TIMMessage();
            V2TIMCustomElem v = message.getCustomElem();
            byte[] data = v.getData();
            String ss = new String(data);
            JSONObject jsonObject = new JSONObject(ss);
            String data2 = jsonObject.getString("info");
            JSONObject jsonObject2 = new JSONObject(data2);
            String name = jsonObject2.getString("name");
            String image = jsonObject2.getString("image");
            TUIMessageBean messageBean = ChatMessageParser.parseMessage(message);
            MessageBean bean4 = new MessageBean();
            bean4.setMessageBean(messageBean);
            bean4.setV2TIMMessage(message);
            bean4.itemType = 2;
            messageBeans.add(bean4);
            messageAdapter.setList(messageBeans);
            LPAnimationManager.addAnimalMessage(new AnimMessage(message.getNickName(), image, 1, name));

            String images = jsonObject2.getString("images");
            if (images != null) {
                if (ivImg != null) {
                    ivImg.setVisibility(View.VISIBLE);
                }
                parser = new SVGAParser(mActivity);
                try {
                    // new URL throws for a malformed address; that is caught, so the gift view has
                    // already been made visible but no animation starts.
                    parser.parse(new URL(images), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            showSvgaEntity(videoItem);
                        }
                    });
                } catch (Exception e) {
                    System.out.print(true);
                }
            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders white 28px text into the "banner" layer of the animation and plays it. A Timer
     * clears it after 4000 ms. The TimerTask runs on the Timer's background thread, so the view
     * changes are posted back to the UI thread. Each call creates its own Timer.
     */
    private void showSvgaEntity(SVGAVideoEntity videoItem) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        dynamicEntity.setDynamicText("Pony send Kitty flowers.", textPaint, "banner");
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
        if (ivImg != null) {
            ivImg.setImageDrawable(drawable);
            ivImg.startAnimation();

            // 4 秒后隐藏并停止动画
            TimerTask task = new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ivImg.setVisibility(View.GONE);
                            ivImg.setImageDrawable(null);
                            ivImg.stopAnimation();
                        }
                    });
                }
            };
            Timer timer = new Timer();
            long delay = 4000;
            timer.schedule(task, delay);

        }

    }

    /**
     * 接收消息
     */
    private void onReceveMessage(MessageEventbus eventbus) {
        // Only element types 1 (text) and 2 (custom) in the IM SDK's numbering are shown, with
        // itemType equal to the element type. Other types, and messages the parser returns as
        // null, are dropped.
        V2TIMMessage v2TIMMessage = eventbus.getV2TIMMessage();
        TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
        if (messageBean == null) return;
        MessageBean bean = new MessageBean();
        bean.setMessageBean(messageBean);
        if (v2TIMMessage.getElemType() == 1) {
            bean.itemType = 1;
            messageBeans.add(bean);
            messageAdapter.setList(messageBeans);
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        } else if (v2TIMMessage.getElemType() == 2) {
            bean.itemType = 2;
            messageBeans.add(bean);
            messageAdapter.setList(messageBeans);
            if (rlvChatList != null) {
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        }
    }

    /**
     * iv_living_back uses the same confirm-then-close flow as the back key.
     */
    @OnClick({R.id.iv_living_back, R.id.iv_on_wheat, R.id.tv_living_gift, R.id.tv_send_message})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the "more" popup; its blacklist and camera-switch actions mirror the
            // standalone buttons.
            case R.id.iv_on_wheat:
                LiveMorePopu liveMorePopu = new LiveMorePopu(mActivity, 1);
                new XPopup.Builder(mActivity).asCustom(liveMorePopu).show();
                liveMorePopu.setOnLiveMoreListenner(new LiveMorePopu.OnLiveMoreListenner() {

                    @Override
                    public void onBlacklist() {
                        new BlacklistPopuwindow(mActivity).showPopupWindow();
                    }

                    @Override
                    public void onLeaderboard() {

                    }

                    @Override
                    public void onReverse() {
                        mLiveRoom.switchCamera();
                    }
                });
                break;
            case R.id.tv_living_gift:
                if (mBean == null) return;
                // The gift list is keyed by the room log id, so it needs room details first.
                Goto.goGiftListActivity(mActivity, mBean.getRoom_log_id() + "");
                break;
            case R.id.tv_send_message:
                onSendMessage();
                break;
            case R.id.iv_living_back:
                new XPopup.Builder(mActivity).asConfirm("提醒", "您确定关闭直播吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        onSenCustemMessage(Integer.parseInt(userInfo.id), 0);
                    }
                }, null, true).show();
                break;
        }
    }

    /**
     * The dialog is dismissed on every commit. Only users whose getVip() is 1 send the text;
     * others get a toast saying non-VIP users cannot send messages. Empty text is not filtered.
     */
    private void onSendMessage() {
        LiveCommentDialog commentDialog = new LiveCommentDialog(mActivity);
        new XPopup.Builder(mActivity).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(commentDialog).show();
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

    /**
     * Sends the text to the room's group with priority 3. On success the returned message is added
     * to the chat list as a text row (type 1).
     */
    private void senMessage(String toString) {
        V2TIMManager.getInstance().sendGroupTextMessage(toString, mRoomId, 3, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TUIMessageBean messageBean = ChatMessageParser.parseMessage(v2TIMMessage);
                MessageBean bean = new MessageBean();
                bean.setMessageBean(messageBean);
                bean.itemType = 1;
                messageBeans.add(bean);
                messageAdapter.setList(messageBeans);
                rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera preview is stopped and the delegate cleared here. Room teardown happens in onExistRoomSuc.
        mLiveRoom.stopCameraPreview();
        mLiveRoom.setDelegate(null);
    }

    @Override
    public void onAnchorEnter(String userId) {
        onAnchorEnterInfo(userId);
    }

    @Override
    public void onAnchorExit(String userId) {
        // Strips the same 10-character prefix as the kick path, so the exit handling receives the
        // bare user id.
        String userId2 = userId.substring(10, userId.length());
        onAnchorExitInfo(userId2);
    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {

    }

    @Override
    public void onAnchorRequestRoomPKTimeout(String roomId) {

    }

    @Override
    public void onQuitRoomPK() {

    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {

    }

    @Override
    public void onAudienceRequestJoinAnchorTimeout(String userId) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRecvRoomTextMsg(String roomId, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String cmd, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

    }

    /**
     * Posts "ANCHOR_ENTER", reloads the room details, adds a join row (type 3) with the viewer's
     * name and avatar, and refreshes the avatar strip.
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo audience) {
        EventBus.getDefault().post("ANCHOR_ENTER");
        onGetRoomDetail(0);
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(audience.userName);
        messageBean.setFaceurl(audience.userAvatar);
        messageBean.itemType = 3;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
        onGetAudience();
    }

    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo audience) {
        // Mirrors onAudienceEnter with "ANCHOR_LEVE" and a leave row of type 4.
        EventBus.getDefault().post("ANCHOR_LEVE");
        onGetRoomDetail(0);
        MessageBean messageBean = new MessageBean();
        messageBean.setNickname(audience.userName);
        messageBean.setFaceurl(audience.userAvatar);
        messageBean.itemType = 4;
        messageBeans.add(messageBean);
        messageAdapter.setList(messageBeans);
        rlvChatList.scrollToPosition(messageAdapter.getData().size() - 1);
        onGetAudience();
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

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        // Shows the room's member count in the online label each time the room info changes.
        String memberCount = "" + roomInfo.memberCount;
        tvOnlineNum.setText(memberCount);
    }

    /**
     * Final step of the close flow. It destroys the room and ignores the result, posts
     * "LIVE_LOSE", opens the end screen if room details exist, and finishes. onDestroy then stops
     * the preview.
     */
    @Override
    public void onExistRoomSuc(String roomId) {
        mLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });
        EventBus.getDefault().post("LIVE_LOSE");
        if (null != mBean)
            Goto.goLiveEndsActivity(mActivity, roomId, mBean.getRoom_log_id() + "");
        finish();
    }

    @Override
    public void onExistRoomError(String errorMsg) {

    }

    @Override
    public void getConfigSuccess(ConfigBean mConfig) {
        // A null config keeps the previous one.
        if (null != mConfig) {
            this.mConfigBean = mConfig;
        }
    }
}
