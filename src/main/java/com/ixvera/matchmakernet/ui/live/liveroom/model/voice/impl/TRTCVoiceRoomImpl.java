/*
 * Implements the voice room on two channels: VoiceRoomTRTCService carries the audio, and an IM
 * AVChatRoom group whose id is the room id carries membership and {"cmd":...} signals sent through
 * TXRoomMessage. All room state (room id, seat map, invitations, owner flag) lives in this
 * singleton. Both the public calls and incoming signals change it, and a single message listener
 * receives those signals. Each local seat change is also broadcast so that other members apply it
 * too. createRoom or enterRoom must run before any other room action, and leaveRoom resets the
 * whole state.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model.voice.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvera.matchmakernet.ui.live.liveroom.model.impl.base.TXRoomMessage;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoomCallback;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoomDef;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoomDelegate;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.impl.trtc.VoiceRoomTRTCService;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TRTCVoiceRoomImpl extends TRTCVoiceRoom {
    /**
     * Code for failures found locally, as opposed to IM error codes, which are passed through
     * unchanged.
     */
    private static final int CODE_ERROR = -1;

    private static final String CMD_AUDIENCE_ENTER = "audience_enter";
    private static final String CMD_AUDIENCE_EXIT = "audience_exit";
    private static final String CMD_SEAT_ENTER = "seat_enter";
    private static final String CMD_SEAT_LEAVE = "seat_leave";
    private static final String CMD_INVITATION = "invitation";
    private static final String CMD_INVITATION_ACCEPT = "invitation_accept";
    private static final String CMD_ROOM_DESTROY = "room_destroy";

    private static TRTCVoiceRoomImpl sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TRTCVoiceRoomDelegate mDelegate;
    private V2TIMAdvancedMsgListener mMsgListener;
    /**
     * The login user the current listener was registered for. A different login replaces the
     * listener.
     */
    private String mListenerOwner;

    private String mRoomId;
    private String mUserId;
    private String mUserName;
    private String mUserAvatar;
    private String mRoomName;
    private int mSeatCount;
    /**
     * The seat this user holds, or -1 when unseated. enterSeat and onSeatLeave keep it in step
     * with starting and stopping audio publishing.
     */
    private int mSelfSeat = -1;
    private boolean mOwner;
    /**
     * Maps a seat index to its occupant and holds only occupied seats. Local seat actions and
     * incoming seat_enter and seat_leave signals fill it.
     */
    private final Map<Integer, TRTCVoiceRoomDef.UserInfo> mSeats = new TreeMap<>();
    /**
     * Maps an invite id to the inviter's raw sender id. Invitation signals fill it, and
     * acceptInvitation removes each entry once.
     */
    private final Map<String, String> mInvitations = new HashMap<>();

    /**
     * The context is not stored. Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized TRTCVoiceRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVoiceRoomImpl();
        }
        return sInstance;
    }

    private TRTCVoiceRoomImpl() {
    }

    @Override
    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL, final TRTCVoiceRoomCallback.ActionCallback callback) {
        // The name and avatar are kept locally before IM answers, so self() reports them even if
        // the profile update fails.
        mUserName = userName;
        mUserAvatar = avatarURL;
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarURL);
        V2TIMManager.getInstance().setSelfInfo(info, imCallback(callback, "set profile success"));
    }

    @Override
    public void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam roomParam, final TRTCVoiceRoomCallback.ActionCallback callback) {
        // On false, the callback has already received an error. On true, the previous room is left
        // and mRoomId holds the new id.
        if (!enterTRTCRoom(roomId, callback)) {
            return;
        }
        mOwner = true;
        mRoomName = roomParam == null ? null : roomParam.roomName;
        mSeatCount = roomParam == null ? 0 : roomParam.seatCount;
        // Captured so that late IM results can tell whether the user has since switched rooms.
        // onError tears down only if the failed room is still current.
        final String room = mRoomId;
        V2TIMManager.getInstance().createGroup("AVChatRoom", room, mRoomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                updateRoomInfo(room);
                callback(callback, 0, "create room success");
            }

            @Override
            public void onError(int code, String desc) {
                if (room.equals(mRoomId)) {
                    leaveRoom();
                }
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void enterRoom(int roomId, final TRTCVoiceRoomCallback.ActionCallback callback) {
        if (!enterTRTCRoom(roomId, callback)) {
            return;
        }
        final String room = mRoomId;
        V2TIMManager.getInstance().joinGroup(room, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (room.equals(mRoomId)) {
                    // Skipped when the user has already moved on, so a late join result never
                    // announces arrival in a room that was left.
                    send(room, null, CMD_AUDIENCE_ENTER, new JSONObject());
                }
                updateRoomInfo(room);
                callback(callback, 0, "enter room success");
            }

            @Override
            public void onError(int code, String desc) {
                if (room.equals(mRoomId)) {
                    leaveRoom();
                }
                callback(callback, code, desc);
            }
        });
    }

    @Override
    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "not in room");
            return;
        }
        // leaveRoom broadcasts the exit signals, clears state and returns the old room id, and
        // only then is the IM group quit.
        V2TIMManager.getInstance().quitGroup(leaveRoom(), imCallback(callback, "exit room success"));
    }

    @Override
    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "not in room");
            return;
        }
        TRTCVoiceRoomDef.UserInfo seated = mSeats.get(seatIndex);
        // A seat held by this user counts as free, so re-entering one's own seat succeeds. For
        // example, seat 2 held by B fails for user A, while seat 2 held by A passes.
        if (seated != null && !seated.userId.equals(mUserId)) {
            callback(callback, CODE_ERROR, "seat is occupied");
            return;
        }
        // Moving seats first releases the old one. That broadcasts seat_leave and stops publishing
        // through onSeatLeave, and startPublish below starts it again. For example, with mSelfSeat
        // 1, enterSeat(3) leaves seat 1, sets mSelfSeat to -1, then sets it to 3 and publishes.
        if (mSelfSeat >= 0 && mSelfSeat != seatIndex) {
            leaveSeat(mSelfSeat);
        }
        mSelfSeat = seatIndex;
        VoiceRoomTRTCService.getInstance().startPublish();
        JSONObject payload = new JSONObject();
        try {
            payload.put("index", seatIndex);
        } catch (JSONException e) {
            callback(callback, CODE_ERROR, e.getMessage());
            return;
        }
        // The broadcast lets other members record the seat in onRecvSignal, while the local map is
        // updated directly. An index at or past mSeatCount makes seatList grow.
        send(mRoomId, null, CMD_SEAT_ENTER, payload);
        onSeatEnter(seatIndex, self());
        callback(callback, 0, "enter seat success");
    }

    @Override
    public void kickSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            callback(callback, CODE_ERROR, "not in room");
            return;
        }
        // Releases whoever holds the seat the same way as leaving one's own seat. An empty seat is
        // a no-op but still reports success.
        leaveSeat(seatIndex);
        callback(callback, 0, "kick seat success");
    }

    @Override
    public void acceptInvitation(String id, TRTCVoiceRoomCallback.ActionCallback callback) {
        // Removing the entry makes each invitation acceptable only once. The reply goes to the
        // inviter as a one-to-one message, not to the group.
        String inviter = mInvitations.remove(id);
        if (inviter == null) {
            callback(callback, CODE_ERROR, "invitation not found");
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("inviteId", id);
        } catch (JSONException e) {
            callback(callback, CODE_ERROR, e.getMessage());
            return;
        }
        send(null, inviter, CMD_INVITATION_ACCEPT, payload);
        callback(callback, 0, "accept invitation success");
    }

    @Override
    public void setAudioQuality(int quality) {
        VoiceRoomTRTCService.getInstance().setAudioQuality(quality);
    }

    /**
     * Shared start of createRoom and enterRoom: requires a logged-in IM user, leaves any current
     * room, makes sure the listener exists, then joins the audio room. mRoomId is set before the
     * IM group call completes, so messages for the new room are accepted at once.
     */
    private boolean enterTRTCRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        String userId = V2TIMManager.getInstance().getLoginUser();
        if (userId == null) {
            callback(callback, CODE_ERROR, "not logged in");
            return false;
        }
        if (mRoomId != null) {
            // A failure to quit the old group is ignored.
            V2TIMManager.getInstance().quitGroup(leaveRoom(), null);
        }
        ensureMsgListener(userId);
        mUserId = userId;
        mRoomId = String.valueOf(roomId);
        VoiceRoomTRTCService.getInstance().enterRoom(roomId, userId);
        return true;
    }

    /**
     * The seat is released while mRoomId is still set, so seat_leave reaches the right group, and
     * the exit signal goes out before the state is cleared. Returns the old room id, or null when
     * not in a room.
     */
    private String leaveRoom() {
        String room = mRoomId;
        if (mSelfSeat >= 0) {
            leaveSeat(mSelfSeat);
        }
        // the owner leaving ends the room for everyone in it
        send(room, null, mOwner ? CMD_ROOM_DESTROY : CMD_AUDIENCE_EXIT, new JSONObject());
        VoiceRoomTRTCService.getInstance().exitRoom();
        mOwner = false;
        mRoomId = null;
        mRoomName = null;
        mSeatCount = 0;
        mSelfSeat = -1;
        mSeats.clear();
        mInvitations.clear();
        return room;
    }

    /**
     * The payload carries the recorded occupant, so receivers can ignore a leave that no longer
     * matches their own map. An empty seat is a no-op.
     */
    private void leaveSeat(int seatIndex) {
        TRTCVoiceRoomDef.UserInfo user = mSeats.get(seatIndex);
        if (user == null) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("index", seatIndex);
            payload.put("userId", user.userId);
        } catch (JSONException e) {
            return;
        }
        send(mRoomId, null, CMD_SEAT_LEAVE, payload);
        onSeatLeave(seatIndex, user.userId);
    }

    private void onSeatEnter(int index, TRTCVoiceRoomDef.UserInfo user) {
        mSeats.put(index, user);
        if (mDelegate != null) {
            mDelegate.onAnchorEnterSeat(index, user);
            mDelegate.onSeatListChange(seatList());
        }
    }

    private void onSeatLeave(int index, String userId) {
        TRTCVoiceRoomDef.UserInfo user = mSeats.get(index);
        // Drops stale leaves. For example, a seat_leave for index 2 naming A, arriving after B
        // took seat 2, is ignored.
        if (user == null || !user.userId.equals(userId)) {
            return;
        }
        mSeats.remove(index);
        // Covers losing one's own seat by moving, by leaving or by being kicked through someone
        // else's signal. In each case audio publishing stops.
        if (userId.equals(mUserId)) {
            mSelfSeat = -1;
            VoiceRoomTRTCService.getInstance().stopPublish();
        }
        if (mDelegate != null) {
            mDelegate.onAnchorLeaveSeat(index, user);
            mDelegate.onSeatListChange(seatList());
        }
    }

    /**
     * The list length is the larger of mSeatCount and the highest occupied index plus one. For
     * example, with mSeatCount 0 and seats 1 and 4 taken, there are 5 entries, and entries 0, 2
     * and 3 have a null userId.
     */
    private List<TRTCVoiceRoomDef.SeatInfo> seatList() {
        int count = mSeatCount;
        for (int index : mSeats.keySet()) {
            count = Math.max(count, index + 1);
        }
        List<TRTCVoiceRoomDef.SeatInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TRTCVoiceRoomDef.SeatInfo seat = new TRTCVoiceRoomDef.SeatInfo();
            TRTCVoiceRoomDef.UserInfo user = mSeats.get(i);
            seat.userId = user == null ? null : user.userId;
            list.add(seat);
        }
        return list;
    }

    private void ensureMsgListener(String loginUser) {
        // The same login user keeps the existing listener, so repeated enters do not register
        // duplicates.
        if (mMsgListener != null && loginUser.equals(mListenerOwner)) {
            return;
        }
        if (mMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        }
        mListenerOwner = loginUser;
        mMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // A replaced listener that still receives a message does nothing, because only the
                // current one passes this check.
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
        // Messages for other groups are dropped. One-to-one messages, which have a null group id,
        // pass so that invitation signals arrive, but non-signal ones stop at the check below.
        boolean inRoom = mRoomId.equals(msg.getGroupID());
        if (!inRoom && msg.getGroupID() != null) {
            return;
        }
        JSONObject json = TXRoomMessage.parseCustom(msg);
        // Signals are handled first and return, so they never reach the event bus or the
        // delegate's message callbacks.
        if (TXRoomMessage.isSignal(json)) {
            onRecvSignal(msg, json);
            return;
        }
        if (!inRoom) {
            return;
        }
        // Every non-signal room message goes to the bus. The delegate gets only text messages and
        // typed custom ones, so untyped custom messages reach only the bus.
        TXRoomMessage.postEvent(msg, json);
        if (mDelegate == null) {
            return;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            mDelegate.onRecvRoomTextMsg(msg.getTextElem().getText(), sender(msg));
        } else if (TXRoomMessage.isTyped(json)) {
            mDelegate.onRecvRoomCustomMsg(json.optString("type"), json.toString(), sender(msg));
        }
    }

    private void onRecvSignal(V2TIMMessage msg, JSONObject json) {
        // Unknown or missing cmds fall through every branch and are ignored.
        String cmd = json.optString(TXRoomMessage.KEY_CMD);
        if (CMD_AUDIENCE_ENTER.equals(cmd)) {
            if (mDelegate != null) {
                mDelegate.onAudienceEnter(sender(msg));
            }
            updateRoomInfo(mRoomId);
        } else if (CMD_AUDIENCE_EXIT.equals(cmd)) {
            if (mDelegate != null) {
                mDelegate.onAudienceExit(sender(msg));
            }
            // Passes the raw sender id, and postLeaveRoom strips the prefix.
            TXRoomMessage.postLeaveRoom(msg.getSender());
            updateRoomInfo(mRoomId);
        } else if (CMD_ROOM_DESTROY.equals(cmd)) {
            // Read before leaveRoom clears it. A member who is not the owner also broadcasts
            // audience_exit while leaving here.
            String room = mRoomId;
            V2TIMManager.getInstance().quitGroup(leaveRoom(), null);
            if (mDelegate != null) {
                mDelegate.onRoomDestroy(room);
            }
        } else if (CMD_SEAT_ENTER.equals(cmd)) {
            // optInt gives 0 when index is missing, so such a signal fills seat 0.
            onSeatEnter(json.optInt("index"), sender(msg));
        } else if (CMD_SEAT_LEAVE.equals(cmd)) {
            onSeatLeave(json.optInt("index"), json.optString("userId"));
        } else if (CMD_INVITATION.equals(cmd)) {
            String id = json.optString("inviteId");
            // A repeated invite id overwrites the earlier inviter.
            mInvitations.put(id, msg.getSender());
            if (mDelegate != null) {
                mDelegate.onReceiveNewInvitation(id, msg.getSender(), json.optString("command"), json.optString("content"));
            }
        } else if (CMD_INVITATION_ACCEPT.equals(cmd)) {
            if (mDelegate != null) {
                mDelegate.onInviteeAccepted(json.optString("inviteId"), msg.getSender());
            }
        }
    }

    private void updateRoomInfo(final String room) {
        if (room == null) {
            return;
        }
        // memberCount is the size of the list returned by this one request. Errors are ignored, so
        // the room info is simply not refreshed.
        V2TIMManager.getGroupManager().getGroupMemberList(room, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                // A result for a room that is no longer current is dropped.
                if (!room.equals(mRoomId) || mDelegate == null) {
                    return;
                }
                TRTCVoiceRoomDef.RoomInfo info = new TRTCVoiceRoomDef.RoomInfo();
                info.roomId = room;
                info.roomName = mRoomName;
                info.memberCount = result.getMemberInfoList().size();
                mDelegate.onRoomInfoChange(info);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void send(String groupId, String userId, String cmd, JSONObject payload) {
        // Sent without a callback, so send failures are never reported to anyone.
        TXRoomMessage.send(groupId, userId, cmd, payload, null);
    }

    private TRTCVoiceRoomDef.UserInfo self() {
        TRTCVoiceRoomDef.UserInfo info = new TRTCVoiceRoomDef.UserInfo();
        info.userId = mUserId;
        info.userName = mUserName;
        info.userAvatar = mUserAvatar;
        return info;
    }

    private static TRTCVoiceRoomDef.UserInfo sender(V2TIMMessage msg) {
        TRTCVoiceRoomDef.UserInfo info = new TRTCVoiceRoomDef.UserInfo();
        // A raw IM id: unlike the bus events, the prefix is not stripped.
        info.userId = msg.getSender();
        info.userName = msg.getNickName();
        info.userAvatar = msg.getFaceUrl();
        return info;
    }

    /**
     * Maps an IM result to an ActionCallback, using the fixed okMsg as the success message.
     */
    private V2TIMCallback imCallback(final TRTCVoiceRoomCallback.ActionCallback callback, final String okMsg) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, 0, okMsg);
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        };
    }

    /**
     * Every ActionCallback result passes through here. A null callback is allowed, and the call is
     * posted to the main looper, so it runs after the current method returns even when the result
     * is already known.
     */
    private void callback(final TRTCVoiceRoomCallback.ActionCallback callback, final int code, final String msg) {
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
}
