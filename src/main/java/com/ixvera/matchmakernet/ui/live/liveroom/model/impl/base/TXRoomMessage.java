/*
 * Converts room messages between IM custom messages and JSON. parseCustom decodes a custom
 * element's bytes, isSignal and isTyped sort the result, and then either postEvent hands it to the
 * app event bus or send builds and sends a new custom message. plainId strips the Tencent id
 * prefix, so bus events carry app-side user ids.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model.impl.base;

import com.ixvera.matchmakernet.api.Constants;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.MessageEventbus;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间信令：{"cmd":...} 自定义消息，只发给在线用户；其它房间消息转成 MessageEventbus 交给直播页面。
 */
public class TXRoomMessage {
    public static final String KEY_CMD = "cmd";
    public static final String TYPE_TEXT = "1000";
    public static final String TYPE_LEAVE_ROOM = "leave_room";

    /**
     * Returns null for a non-custom message, a missing custom element, or bytes that do not parse
     * as a JSON object. isSignal and isTyped both treat null as false, so callers can pass the
     * result on unchecked.
     */
    public static JSONObject parseCustom(V2TIMMessage msg) {
        if (msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || msg.getCustomElem() == null) {
            return null;
        }
        try {
            return new JSONObject(new String(msg.getCustomElem().getData()));
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isSignal(JSONObject json) {
        return json != null && json.has(KEY_CMD);
    }

    public static boolean isTyped(JSONObject json) {
        return json != null && json.has("type");
    }

    public static void postEvent(V2TIMMessage msg, JSONObject json) {
        MessageEventbus event;
        if (isTyped(json)) {
            // A typed payload keeps its own user_id when it has one and otherwise falls back to
            // the sender with the prefix stripped. Anything else, including a null json, is posted
            // as a text event of type 1000 with no payload.
            event = new MessageEventbus(json.optString("user_id", plainId(msg.getSender())), json.optString("type"), json);
            event.setInvite_id(json.optString("invite_id", null));
        } else {
            event = new MessageEventbus(plainId(msg.getSender()), TYPE_TEXT, (JSONObject) null);
        }
        event.setV2TIMMessage(msg);
        EventBus.getDefault().post(event);
    }

    public static void postLeaveRoom(String userId) {
        EventBus.getDefault().post(new MessageEventbus(plainId(userId), TYPE_LEAVE_ROOM));
    }

    public static void send(String groupId, String userId, String cmd, JSONObject payload, V2TIMSendCallback<V2TIMMessage> callback) {
        try {
            // The cmd key is written into the caller's own payload object. If that put fails, the
            // message is dropped and the callback is never called.
            payload.put(KEY_CMD, cmd);
        } catch (JSONException e) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(payload.toString().getBytes());
        message.setExcludedFromLastMessage(true);
        message.setExcludedFromUnreadCount(true);
        // Callers set only one of userId or groupId and pass null for the other. This sends either
        // a one-to-one message or a message to the room group.
        V2TIMManager.getMessageManager().sendMessage(message, userId, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, true, null, callback);
    }

    /**
     * If the id is the prefix followed by 42, the result is 42. Ids without the prefix, and null,
     * come back unchanged.
     */
    public static String plainId(String userId) {
        if (userId != null && userId.startsWith(Constants.TENCENTID_PREFIX)) {
            return userId.substring(Constants.TENCENTID_PREFIX.length());
        }
        return userId;
    }
}
