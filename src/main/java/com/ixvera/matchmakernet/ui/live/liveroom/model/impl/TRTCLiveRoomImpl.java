/*
 * Runs a live room by pairing a TRTCCloud media room with an IM group that uses the room id as its
 * group id. enterTRTCRoom enters the media room, then createRoom or enterRoom creates or joins the
 * group; enter, exit, publish, destroy and PK signals travel as custom messages built by
 * TXRoomMessage and return through one advanced message listener to onRecvSignal. Per-room state
 * (room id, owner, publishing and PK flags, remote anchors, pending play and PK callbacks) is
 * reset together by leaveRoom. Asynchronous results compare the room id captured at call time with
 * mRoomId, so replies for a room already left are dropped.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomCallback;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDef;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDelegate;
import com.ixvera.matchmakernet.ui.live.liveroom.model.impl.base.TXRoomMessage;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCLiveRoomImpl extends TRTCLiveRoom {
    private static final int CODE_ERROR = -1;
    private static final int ROOM_STATUS_NONE = 0;
    private static final int ROOM_STATUS_SINGLE = 1;
    private static final int ROOM_STATUS_LINK_MIC = 2;
    /**
     * Values reported to the delegate by roomStatus; PK outranks link-mic, which needs more than
     * one publisher.
     */
    private static final int ROOM_STATUS_PK = 3;

    /**
     * Command strings sent inside signal messages and matched in onRecvSignal; every peer must use
     * the same text or its signals are ignored.
     */
    private static final String CMD_AUDIENCE_ENTER = "audience_enter";
    private static final String CMD_AUDIENCE_EXIT = "audience_exit";
    private static final String CMD_ANCHOR_ENTER = "anchor_enter";
    private static final String CMD_ANCHOR_EXIT = "anchor_exit";
    private static final String CMD_ROOM_DESTROY = "room_destroy";
    private static final String CMD_QUIT_ROOM_PK = "quit_room_pk";
    private static final String CMD_REQUEST_ROOM_PK = "request_room_pk";
    private static final String CMD_RESPONSE_ROOM_PK = "response_room_pk";

    private static TRTCLiveRoomImpl sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TRTCCloud mTRTCCloud;
    private TRTCLiveRoomDelegate mDelegate;
    private int mSdkAppId;
    private String mUserSig;
    /**
     * Single IM listener for all rooms; mListenerOwner records the login user it was registered
     * under, so ensureMsgListener can tell when to replace it.
     */
    private V2TIMAdvancedMsgListener mMsgListener;
    private String mListenerOwner;

    private String mRoomId;
    private String mUserId;
    private boolean mIsOwner;
    private boolean mPublishing;
    private boolean mInPK;
    private boolean mFrontCamera = true;
    private TXCloudVideoView mPreviewView;
    /**
     * Remote users currently known to publish in this room, never the local user; the results of
     * add and remove dedupe enter and exit events that arrive both from TRTC and from signals.
     */
    private final Set<String> mAnchors = new LinkedHashSet<>();
    /**
     * startPlay callbacks waiting for their user to become an anchor; one per user, a later call
     * replaces an earlier one, and leaveRoom drops them without calling them.
     */
    private final Map<String, TRTCLiveRoomCallback.ActionCallback> mPlayCallbacks = new HashMap<>();

    /**
     * State of the single outgoing PK request: target user, room to connect to on acceptance,
     * callback and timeout runnable; a non-null mPKCallback marks a request as pending.
     */
    private String mPKUserId;
    private int mPKRoomId;
    /**
     * Incoming PK requests, mapping requester user id to the requester's room id string, kept
     * until responseRoomPK consumes one.
     */
    private final Map<String, String> mPKRequests = new HashMap<>();
    private TRTCLiveRoomCallback.ActionCallback mPKCallback;
    private Runnable mPKTimeout;

    public static synchronized TRTCLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            // Later calls return the existing instance whatever context they pass.
            sInstance = new TRTCLiveRoomImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    private TRTCLiveRoomImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context);
    }

    @Override
    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, final TRTCLiveRoomCallback.ActionCallback callback) {
        // Stored before the IM login result is known, because enterTRTCRoom copies them into
        // TRTCParams; a failed login still leaves them set.
        mSdkAppId = sdkAppId;
        mUserSig = userSig;
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Registers the message listener only after login succeeds, since
                // ensureMsgListener keys it on the login user.
                ensureMsgListener();
                callback(callback, 0, "login success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void logout(final TRTCLiveRoomCallback.ActionCallback callback) {
        // Leaves the media room, with exit signals, and clears room state before logging out of
        // IM.
        if (mRoomId != null) {
            leaveRoom(true);
        }
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, 0, "logout success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL, final TRTCLiveRoomCallback.ActionCallback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarURL);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, 0, "set profile success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam roomParam, final TRTCLiveRoomCallback.ActionCallback callback) {
        // On failure enterTRTCRoom has already reported "not logged in" through the callback, so
        // this just returns.
        if (!enterTRTCRoom(roomId, TRTCCloudDef.TRTCRoleAnchor, callback)) {
            return;
        }
        // Set after enterTRTCRoom because leaving a previous room inside it resets mIsOwner to
        // false.
        mIsOwner = true;
        final String room = mRoomId;
        // Creates an "AVChatRoom" group whose id equals the room id string, e.g. roomId 1234 gives
        // group "1234"; with no roomParam the room id doubles as its name.
        V2TIMManager.getInstance().createGroup("AVChatRoom", room, roomParam == null ? room : roomParam.roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                callback(callback, 0, "create room success");
                if (room.equals(mRoomId)) {
                    updateRoomInfo();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (room.equals(mRoomId)) {
                    // Rolls back the media room without exit signals; skipped if another room was
                    // entered meanwhile, so that newer room is left intact.
                    leaveRoom(false);
                }
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "not in room");
            return;
        }
        // Broadcast first, while mRoomId still names the group; receivers leave the room on
        // room_destroy.
        TXRoomMessage.send(mRoomId, null, CMD_ROOM_DESTROY, new JSONObject(), null);
        if (!mIsOwner) {
            // A non-owner only quits the group; leaveRoom clears state and returns the old room
            // id, used here as the group id.
            quitGroup(leaveRoom(false), callback, "destroy room success");
            return;
        }
        // The owner dismisses the group; no exit signals are sent, room_destroy having been
        // broadcast above.
        V2TIMManager.getInstance().dismissGroup(leaveRoom(false), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, 0, "destroy room success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void enterRoom(int roomId, final TRTCLiveRoomCallback.ActionCallback callback) {
        if (!enterTRTCRoom(roomId, TRTCCloudDef.TRTCRoleAudience, callback)) {
            return;
        }
        mIsOwner = false;
        final String room = mRoomId;
        // Joins with an empty request message; success announces audience_enter and refreshes room
        // info only if this room is still current, yet the caller's callback is invoked either
        // way.
        V2TIMManager.getInstance().joinGroup(room, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (room.equals(mRoomId)) {
                    TXRoomMessage.send(room, null, CMD_AUDIENCE_ENTER, new JSONObject(), null);
                    updateRoomInfo();
                }
                callback(callback, 0, "enter room success");
            }

            @Override
            public void onError(int code, String desc) {
                if (room.equals(mRoomId)) {
                    leaveRoom(false);
                }
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "not in room");
            return;
        }
        // leaveRoom(true) broadcasts anchor_exit (when publishing) and audience_exit for a
        // non-owner before the group is quit; an owner leaves silently.
        quitGroup(leaveRoom(true), callback, "exit room success");
    }

    @Override
    public void getAudienceList(final TRTCLiveRoomCallback.UserListCallback callback) {
        final List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
        if (mRoomId == null) {
            postUserList(callback, CODE_ERROR, "not in room", list);
            return;
        }
        // The result callbacks here are invoked directly, unlike the posted "not in room" answer
        // above.
        V2TIMManager.getGroupManager().getGroupMemberList(mRoomId, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                    String userId = member.getUserID();
                    // && binds tighter than ||: a member is skipped if it is a remote anchor, or
                    // if it is the local user while publishing, so publishers are left out.
                    if (mAnchors.contains(userId) || mPublishing && userId.equals(mUserId)) {
                        continue;
                    }
                    list.add(userInfo(userId, member.getNickName(), member.getFaceUrl()));
                }
                if (callback != null) {
                    callback.onCallback(0, "success", list);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc, list);
                }
            }
        });
    }

    @Override
    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        // Remembered so switchCamera can restart the preview on the same view with the other
        // camera; stopCameraPreview clears the view, after which switchCamera only flips the
        // stored facing.
        mFrontCamera = isFront;
        mPreviewView = view;
        mTRTCCloud.startLocalPreview(isFront, view);
        callback(callback, 0, "start camera preview success");
    }

    @Override
    public void stopCameraPreview() {
        mPreviewView = null;
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "not in room");
            return;
        }
        // Only non-owners switch role here, since createRoom entered the owner with the anchor
        // role.
        if (!mIsOwner) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        }
        mTRTCCloud.startLocalAudio();
        // Announces and refreshes only on the first call; repeating startPublish calls
        // startLocalAudio again and reports success without a second anchor_enter.
        if (!mPublishing) {
            mPublishing = true;
            TXRoomMessage.send(mRoomId, null, CMD_ANCHOR_ENTER, new JSONObject(), null);
            updateRoomInfo();
        }
        callback(callback, 0, "start publish success");
    }

    @Override
    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mPublishing) {
            mTRTCCloud.stopLocalAudio();
            if (!mIsOwner) {
                mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            }
            mPublishing = false;
            TXRoomMessage.send(mRoomId, null, CMD_ANCHOR_EXIT, new JSONObject(), null);
            updateRoomInfo();
        }
        callback(callback, 0, "stop publish success");
    }

    @Override
    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        // The remote view starts at once; the callback resolves now for a known anchor or is
        // parked until onAnchorEnter sees that user, and a null callback is not stored.
        mTRTCCloud.startRemoteView(userId, view);
        if (mAnchors.contains(userId)) {
            callback(callback, 0, "start play success");
        } else if (callback != null) {
            mPlayCallbacks.put(userId, callback);
        }
    }

    @Override
    public void requestRoomPK(int roomId, final String userId, int timeout, final TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "not in room");
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            // Sends the local room id so the receiver can connect back to it when it accepts.
            payload.put("roomId", mRoomId);
            payload.put("timeout", timeout);
        } catch (Exception e) {
            callback(callback, CODE_ERROR, e.getMessage());
            return;
        }
        // Cancels any earlier outgoing request, whose callback is dropped without a result.
        clearPKRequest();
        mPKUserId = userId;
        mPKRoomId = roomId;
        mPKCallback = callback;
        mPKTimeout = new Runnable() {
            @Override
            public void run() {
                finishPKRequest(userId, CODE_ERROR, "request room pk timeout");
            }
        };
        // timeout is in seconds: 10 becomes 10000 ms, after which finishPKRequest reports a
        // timeout unless a response arrived first.
        mMainHandler.postDelayed(mPKTimeout, timeout * 1000L);
        TXRoomMessage.send(null, userId, CMD_REQUEST_ROOM_PK, payload, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            // A successful send resolves nothing; the result waits for response_room_pk or the
            // timeout.
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                finishPKRequest(userId, code, desc);
            }
        });
    }

    @Override
    public void responseRoomPK(String userId, boolean agree, String reason) {
        // Consumes the stored request and, on agreement, connects to the requester's room; the
        // reply is sent even when no request was recorded for userId.
        String roomId = mPKRequests.remove(userId);
        if (agree && roomId != null) {
            connectOtherRoom(roomId, userId);
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("agree", agree);
            payload.put("reason", reason);
        } catch (Exception e) {
            return;
        }
        TXRoomMessage.send(null, userId, CMD_RESPONSE_ROOM_PK, payload, null);
    }

    @Override
    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
        if (mPreviewView != null) {
            mTRTCCloud.startLocalPreview(mFrontCamera, mPreviewView);
        }
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        mTRTCCloud.muteLocalAudio(mute);
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        mTRTCCloud.muteRemoteAudio(userId, mute);
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return mTRTCCloud.getBeautyManager();
    }

    @Override
    public TRTCCloud onGetTRTCCloud() {
        return mTRTCCloud;
    }

    private boolean enterTRTCRoom(int roomId, int role, TRTCLiveRoomCallback.ActionCallback callback) {
        // Requires an IM login because the IM user id is reused as the TRTC user id.
        String userId = V2TIMManager.getInstance().getLoginUser();
        if (userId == null) {
            callback(callback, CODE_ERROR, "not logged in");
            return false;
        }
        if (mRoomId != null) {
            // Leaves any current room first, with exit signals and a group quit whose result is
            // discarded.
            quitGroup(leaveRoom(true), null, null);
        }
        ensureMsgListener();
        mUserId = userId;
        mRoomId = String.valueOf(roomId);
        mTRTCCloud.setListener(mTRTCListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = userId;
        params.userSig = mUserSig;
        params.roomId = roomId;
        params.role = role;
        // Returns right after requesting entry; the caller proceeds with the IM group without
        // waiting for the media entry to complete.
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        return true;
    }

    /**
     * Returns the room id captured before the reset so callers can quit or dismiss the group after
     * state is cleared; it is null if no room was joined.
     */
    private String leaveRoom(boolean notify) {
        String room = mRoomId;
        // Only non-owners send exit signals here; an owner sends none.
        if (notify && !mIsOwner) {
            if (mPublishing) {
                TXRoomMessage.send(room, null, CMD_ANCHOR_EXIT, new JSONObject(), null);
            }
            TXRoomMessage.send(room, null, CMD_AUDIENCE_EXIT, new JSONObject(), null);
        }
        if (mPublishing) {
            mTRTCCloud.stopLocalAudio();
        }
        mTRTCCloud.exitRoom();
        mRoomId = null;
        mIsOwner = false;
        mPublishing = false;
        mInPK = false;
        mAnchors.clear();
        mPlayCallbacks.clear();
        mPKRequests.clear();
        clearPKRequest();
        return room;
    }

    private void quitGroup(String room, final TRTCLiveRoomCallback.ActionCallback callback, final String okMsg) {
        V2TIMManager.getInstance().quitGroup(room, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, 0, okMsg);
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        });
    }

    private void ensureMsgListener() {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        // Keeps the existing listener only while the same non-null user is logged in; a null login
        // user forces a fresh listener on every call.
        if (mMsgListener != null && loginUser != null && loginUser.equals(mListenerOwner)) {
            return;
        }
        if (mMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        }
        mListenerOwner = loginUser;
        mMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // A replaced listener forwards nothing even if a message still reaches it, so each
                // message is handled once.
                if (this == mMsgListener) {
                    onRecvMessage(msg);
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    private void onRecvMessage(V2TIMMessage msg) {
        if (mRoomId == null) {
            return;
        }
        // Group messages from other groups are dropped; messages without a group id, such as the
        // one-to-one PK signals, pass through.
        boolean inRoom = mRoomId.equals(msg.getGroupID());
        if (!inRoom && msg.getGroupID() != null) {
            return;
        }
        JSONObject json = TXRoomMessage.parseCustom(msg);
        if (TXRoomMessage.isSignal(json)) {
            onRecvSignal(msg, json);
            return;
        }
        // Direct non-signal messages are only posted as events, and only when typed; they never
        // reach the delegate.
        if (!inRoom) {
            if (TXRoomMessage.isTyped(json)) {
                TXRoomMessage.postEvent(msg, json);
            }
            return;
        }
        TXRoomMessage.postEvent(msg, json);
        if (mDelegate == null) {
            return;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            // Text messages go to onRecvRoomTextMsg; typed custom messages go to
            // onRecvRoomCustomMsg with their "type" value as the command and the full JSON as the
            // body.
            mDelegate.onRecvRoomTextMsg(msg.getTextElem().getText(), sender(msg));
        } else if (TXRoomMessage.isTyped(json)) {
            mDelegate.onRecvRoomCustomMsg(json.optString("type"), json.toString(), sender(msg));
        }
    }

    private void onRecvSignal(V2TIMMessage msg, JSONObject json) {
        // The sender's user id drives every branch; a missing command yields an empty string and
        // matches nothing.
        String cmd = json.optString(TXRoomMessage.KEY_CMD);
        String userId = msg.getSender();
        if (CMD_AUDIENCE_ENTER.equals(cmd)) {
            if (mDelegate != null) {
                mDelegate.onAudienceEnter(sender(msg));
            }
            updateRoomInfo();
        } else if (CMD_AUDIENCE_EXIT.equals(cmd)) {
            if (mDelegate != null) {
                mDelegate.onAudienceExit(sender(msg));
            }
            TXRoomMessage.postLeaveRoom(userId);
            updateRoomInfo();
        } else if (CMD_ANCHOR_ENTER.equals(cmd)) {
            onAnchorEnter(userId);
        } else if (CMD_ANCHOR_EXIT.equals(cmd)) {
            onAnchorExit(userId);
        } else if (CMD_ROOM_DESTROY.equals(cmd)) {
            // Captured before leaveRoom nulls mRoomId so the delegate can be told which room
            // ended; leaveRoom(false) sends no exit signals.
            String room = mRoomId;
            quitGroup(leaveRoom(false), null, null);
            if (mDelegate != null) {
                mDelegate.onRoomDestroy(room);
            }
        } else if (CMD_QUIT_ROOM_PK.equals(cmd)) {
            mInPK = false;
            if (mDelegate != null) {
                mDelegate.onQuitRoomPK();
            }
            updateRoomInfo();
        } else if (CMD_REQUEST_ROOM_PK.equals(cmd)) {
            // Stores the requester's room id for responseRoomPK; a timeout absent from the payload
            // arrives as 0.
            mPKRequests.put(userId, json.optString("roomId"));
            if (mDelegate != null) {
                mDelegate.onRequestRoomPK(sender(msg), json.optInt("timeout"));
            }
        } else if (CMD_RESPONSE_ROOM_PK.equals(cmd)) {
            boolean agree = json.optBoolean("agree");
            // A false or absent "agree" counts as refusal and passes on the reason text, which is
            // empty when absent.
            finishPKRequest(userId, agree ? 0 : CODE_ERROR, agree ? "accept room pk" : json.optString("reason"));
        }
    }

    private void onAnchorEnter(String userId) {
        // Ignores the local user and repeats: add returns false for a known user, so the TRTC and
        // signal paths together fire one enter per user.
        if (mRoomId == null || userId.equals(mUserId) || !mAnchors.add(userId)) {
            return;
        }
        if (mDelegate != null) {
            mDelegate.onAnchorEnter(userId);
        }
        // Resolves a parked startPlay callback directly, not through the main-thread post.
        TRTCLiveRoomCallback.ActionCallback playCallback = mPlayCallbacks.remove(userId);
        if (playCallback != null) {
            playCallback.onCallback(0, "start play success");
        }
        updateRoomInfo();
    }

    private void onAnchorExit(String userId) {
        // remove returns false for an unknown user, so a second exit report is dropped.
        if (mRoomId == null || !mAnchors.remove(userId)) {
            return;
        }
        if (mDelegate != null) {
            mDelegate.onAnchorExit(userId);
        }
        updateRoomInfo();
    }

    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            onAnchorEnter(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            onAnchorExit(userId);
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            // A success only counts while still in a room; it sets mInPK, which roomStatus reports
            // as PK.
            if (errCode == 0 && mRoomId != null) {
                mInPK = true;
                updateRoomInfo();
            } else if (mDelegate != null) {
                mDelegate.onError(errCode, errMsg);
            }
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            // Acts only on a PK this side knows about, then tells the room with quit_room_pk so
            // other members also clear their PK state.
            if (!mInPK || mRoomId == null) {
                return;
            }
            mInPK = false;
            TXRoomMessage.send(mRoomId, null, CMD_QUIT_ROOM_PK, new JSONObject(), null);
            if (mDelegate != null) {
                mDelegate.onQuitRoomPK();
            }
            updateRoomInfo();
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (mDelegate != null) {
                mDelegate.onError(errCode, errMsg);
            }
        }
    };

    private void updateRoomInfo() {
        final String room = mRoomId;
        if (room == null) {
            return;
        }
        V2TIMManager.getGroupManager().getGroupMemberList(room, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                if (!room.equals(mRoomId) || mDelegate == null) {
                    return;
                }
                TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
                // memberCount is the size of the returned list, anchors included; failures are
                // ignored and leave the last reported info in place.
                info.memberCount = result.getMemberInfoList().size();
                info.roomStatus = roomStatus();
                mDelegate.onRoomInfoChange(info);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private int roomStatus() {
        if (mRoomId == null) {
            return ROOM_STATUS_NONE;
        }
        if (mInPK) {
            return ROOM_STATUS_PK;
        }
        // PK wins over everything; otherwise publishers are counted: one remote anchor plus the
        // local user publishing gives 1 + 1 = 2 > 1, so LINK_MIC, while a lone remote anchor gives
        // SINGLE.
        return mAnchors.size() + (mPublishing ? 1 : 0) > 1 ? ROOM_STATUS_LINK_MIC : ROOM_STATUS_SINGLE;
    }

    private void finishPKRequest(String userId, int code, String msg) {
        // Ignores replies and timeouts that do not match the pending request's user, or that
        // arrive after it was cleared.
        if (mPKCallback == null || !userId.equals(mPKUserId)) {
            return;
        }
        // Copied out before clearPKRequest resets the pending fields; mPKRoomId is not reset there
        // but is read only here.
        TRTCLiveRoomCallback.ActionCallback callback = mPKCallback;
        int roomId = mPKRoomId;
        clearPKRequest();
        if (code == 0) {
            // On acceptance connects to the room given to requestRoomPK; the callback is then
            // invoked directly, not posted.
            connectOtherRoom(String.valueOf(roomId), userId);
        }
        callback.onCallback(code, msg);
    }

    private void connectOtherRoom(String roomId, String userId) {
        JSONObject param = new JSONObject();
        try {
            // Room ids travel as strings but the connect parameter needs a number: "1234" becomes
            // {"roomId":1234,...}; a non-numeric or empty id throws, is caught, and no connection
            // is attempted.
            param.put("roomId", Integer.parseInt(roomId));
            param.put("userId", userId);
        } catch (Exception e) {
            return;
        }
        mTRTCCloud.ConnectOtherRoom(param.toString());
    }

    private void clearPKRequest() {
        if (mPKTimeout != null) {
            mMainHandler.removeCallbacks(mPKTimeout);
        }
        mPKUserId = null;
        mPKCallback = null;
        mPKTimeout = null;
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo sender(V2TIMMessage msg) {
        return userInfo(msg.getSender(), msg.getNickName(), msg.getFaceUrl());
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo userInfo(String userId, String userName, String userAvatar) {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = userId;
        info.userName = userName;
        info.userAvatar = userAvatar;
        return info;
    }

    /**
     * Posts to the main looper even when called synchronously, so a callback never runs before the
     * calling method returns and always runs on the UI thread; null callbacks are skipped.
     */
    private void callback(final TRTCLiveRoomCallback.ActionCallback callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(code, msg);
            }
        });
    }

    private void postUserList(final TRTCLiveRoomCallback.UserListCallback callback, final int code, final String msg,
                              final List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(code, msg, list);
            }
        });
    }
}
