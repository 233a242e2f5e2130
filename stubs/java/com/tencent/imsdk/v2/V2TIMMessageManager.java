// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), a cloud service (the served 5.1 lacks called members): in-process, only the members the app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    private final Map<V2TIMAdvancedMsgListener, String> listeners = new LinkedHashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        synchronized (V2TIMManager.LOCK) {
            listeners.put(listener, owner);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (V2TIMManager.LOCK) {
            listeners.remove(listener);
        }
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    /**
     * priority, offlinePushInfo and the callback's onProgress are ignored in this stub, whereas
     * the real SDK applies priority to group messages and uses offlinePushInfo for offline push
     * notifications.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, onlineUserOnly, callback);
    }

    String send(final V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly, V2TIMValueCallback<V2TIMMessage> callback) {
        final List<V2TIMAdvancedMsgListener> targets = new ArrayList<>();
        String sender = V2TIMManager.getInstance().getLoginUser();
        synchronized (V2TIMManager.LOCK) {
            if (sender == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            boolean toGroup = !TextUtils.isEmpty(groupID);
            if (!toGroup && TextUtils.isEmpty(receiver)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "receiver and groupID are both empty");
                return null;
            }
            if (!toGroup && V2TIMManager.blackList(receiver).contains(sender)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_IN_BLACKLIST, "the receiver has blocked the sender");
                return null;
            }
            V2TIMUserFullInfo self = V2TIMManager.profile(sender);
            message.seq = ++V2TIMManager.seq;
            message.msgID = sender + "-" + message.seq;
            message.sender = sender;
            message.receiver = toGroup ? null : receiver;
            message.groupID = toGroup ? groupID : null;
            message.nickName = self.nickName;
            message.faceUrl = self.faceUrl;
            message.timestamp = System.currentTimeMillis() / 1000;
            if (toGroup) {
                V2TIMManager.members(groupID).add(sender);
            }
            if (!onlineUserOnly) {
                V2TIMManager.messages.add(message);
            }
            // Delivery reaches only listeners added in this process, each tied to the user logged
            // in when it was added; a listener added while logged out counts as the sender's own
            // and never receives anything, unlike the real SDK, where messages come from the
            // server to whoever is logged in.
            for (Map.Entry<V2TIMAdvancedMsgListener, String> entry : listeners.entrySet()) {
                String owner = entry.getValue() != null ? entry.getValue() : sender;
                if (!owner.equals(sender) && (toGroup || owner.equals(receiver))) {
                    targets.add(entry.getKey());
                }
            }
        }
        V2TIMManager.ok(callback, message);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : targets) {
                    listener.onRecvNewMessage(message);
                }
            }
        });
        return message.msgID;
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            if (V2TIMManager.getInstance().getLoginUser() == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (int i = V2TIMManager.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                V2TIMMessage m = V2TIMManager.messages.get(i);
                if (groupID.equals(m.groupID) && (lastMsg == null || m.seq < lastMsg.seq)) {
                    result.add(m);
                }
            }
        }
        V2TIMManager.ok(callback, result);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (int i = V2TIMManager.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                V2TIMMessage m = V2TIMManager.messages.get(i);
                boolean inConversation = m.groupID == null
                        && (me.equals(m.sender) && userID.equals(m.receiver) || userID.equals(m.sender) && me.equals(m.receiver));
                if (inConversation && m.seq > V2TIMConversationManager.deleted(me, "c2c_" + userID) && (lastMsg == null || m.seq < lastMsg.seq)) {
                    result.add(m);
                }
            }
        }
        V2TIMManager.ok(callback, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMManager.readSeq.put(me + "|c2c_" + userID, V2TIMManager.seq);
        }
        V2TIMManager.ok(callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMManager.readSeq.put(me + "|group_" + groupID, V2TIMManager.seq);
        }
        V2TIMManager.ok(callback);
    }
}
