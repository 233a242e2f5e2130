// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), a cloud service (the served 5.1 lacks called members): in-process, only the members the app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation conversation;
        synchronized (V2TIMManager.LOCK) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            boolean group = conversationID.startsWith("group_");
            if (!group && !conversationID.startsWith("c2c_")) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID");
                return;
            }
            conversation = build(me, conversationID.substring(group ? 6 : 4), group);
        }
        V2TIMManager.ok(callback, conversation);
    }

    /**
     * The one-to-one conversations that have stored messages, latest first. Live-room groups
     * (AVChatRoom in the service) have no conversation.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> list = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> peers = new LinkedHashSet<>();
            for (int i = V2TIMManager.messages.size() - 1; i >= 0; i--) {
                V2TIMMessage m = V2TIMManager.messages.get(i);
                // Any message with a groupID gives no peer, so group conversations of every type
                // are left out of this list, unlike the service, which lists joined groups other
                // than live rooms.
                String peer = m.groupID != null ? null : me.equals(m.sender) ? m.receiver : me.equals(m.receiver) ? m.sender : null;
                if (peer != null && m.seq > deleted(me, "c2c_" + peer)) {
                    peers.add(peer);
                }
            }
            // pinned conversations come first, each part latest first
            List<String> ordered = new ArrayList<>();
            for (String peer : peers) {
                if (V2TIMManager.pinned.contains(me + "|c2c_" + peer)) {
                    ordered.add(peer);
                }
            }
            for (String peer : peers) {
                if (!ordered.contains(peer)) {
                    ordered.add(peer);
                }
            }
            int index = 0;
            for (String peer : ordered) {
                // nextSeq serves as a start index into the ordered list, unlike the service, where
                // it is the cursor from the previous result's getNextSeq. For example, nextSeq 20
                // with count 20 gives the 21st to 40th peers.
                if (index >= nextSeq && list.size() < count) {
                    list.add(build(me, peer, false));
                }
                index++;
            }
        }
        V2TIMManager.ok(callback, new V2TIMConversationResult(list));
    }

    /** Pins or unpins a conversation of the logged-in user. */
    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (isPinned) {
                V2TIMManager.pinned.add(me + "|" + conversationID);
            } else {
                V2TIMManager.pinned.remove(me + "|" + conversationID);
            }
        }
        V2TIMManager.ok(callback);
    }

    /** Deletes a conversation and its messages so far, for the logged-in user only; a later message opens it again. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMManager.deletedSeq.put(me + "|" + conversationID, V2TIMManager.seq);
            V2TIMManager.pinned.remove(me + "|" + conversationID);
        }
        V2TIMManager.ok(callback);
    }

    static long deleted(String me, String conversationID) {
        Long seq = V2TIMManager.deletedSeq.get(me + "|" + conversationID);
        return seq == null ? 0 : seq;
    }

    private V2TIMConversation build(String me, String peer, boolean group) {
        Long read = V2TIMManager.readSeq.get(me + (group ? "|group_" : "|c2c_") + peer);
        long deleted = deleted(me, (group ? "group_" : "c2c_") + peer);
        V2TIMMessage last = null;
        int unread = 0;
        for (V2TIMMessage m : V2TIMManager.messages) {
            boolean inConversation = group ? peer.equals(m.groupID)
                    : m.groupID == null && (me.equals(m.sender) && peer.equals(m.receiver) || peer.equals(m.sender) && me.equals(m.receiver));
            if (!inConversation || m.seq <= deleted) {
                continue;
            }
            if (!m.excludedFromLastMessage) {
                last = m;
            }
            if (!m.excludedFromUnreadCount && !me.equals(m.sender) && (read == null || m.seq > read)) {
                unread++;
            }
        }
        V2TIMConversation conversation;
        if (group) {
            conversation = new V2TIMConversation(null, peer, peer, null, last, unread);
        } else {
            V2TIMUserFullInfo info = V2TIMManager.profile(peer);
            conversation = new V2TIMConversation(peer, null, TextUtils.isEmpty(info.nickName) ? peer : info.nickName, info.faceUrl, last, unread);
        }
        conversation.pinned = V2TIMManager.pinned.contains(me + (group ? "|group_" : "|c2c_") + peer);
        return conversation;
    }
}
