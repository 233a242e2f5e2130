/*
 * Wraps the IM SDK's conversation manager for the conversation list. It fetches a page of
 * conversations and turns each into a ConversationInfo, and it pins or deletes a conversation by
 * id. Every call is asynchronous: results and error codes go to the caller's IUIKitCallback, with
 * errors tagged by this class's simple name.
 */
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private static final String TAG = ConversationProvider.class.getSimpleName();

    /**
     * Loads up to count conversations of the logged-in user from nextSeq on, latest message first.
     */
    public void loadConversation(long nextSeq, int count, final IUIKitCallback<List<ConversationInfo>> callBack) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                // Keeps the SDK's order and makes one ConversationInfo per returned conversation,
                // so an empty page gives the callback an empty list rather than an error.
                for (V2TIMConversation conversation : result.getConversationList()) {
                    list.add(convert(conversation));
                }
                callBack.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        });
    }

    public void setConversationTop(String conversationId, boolean isTop, final IUIKitCallback<Void> callBack) {
        V2TIMManager.getConversationManager().pinConversation(conversationId, isTop, voidCallback(callBack));
    }

    public void deleteConversation(String conversationId, final IUIKitCallback<Void> callBack) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, voidCallback(callBack));
    }

    /**
     * Adapts the SDK's no-value callback to IUIKitCallback<Void>. Success passes null. A null
     * callBack is allowed, and the outcome is then dropped.
     */
    private V2TIMCallback voidCallback(final IUIKitCallback<Void> callBack) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        };
    }

    private ConversationInfo convert(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setConversation(conversation);
        // A non-null group id marks a group chat; otherwise the user id is taken. Example: group
        // id "g1" gives id "g1" and conversation id "group_g1", while user "u7" gives "c2c_u7".
        info.setGroup(conversation.getGroupID() != null);
        info.setId(info.isGroup() ? conversation.getGroupID() : conversation.getUserID());
        info.setConversationId((info.isGroup() ? "group_" : "c2c_") + info.getId());
        info.setTop(conversation.isPinned());
        info.setTitle(conversation.getShowName());
        info.setIconPath(conversation.getFaceUrl());
        info.setLastMessage(conversation.getLastMessage());
        // Without a last message the time stays 0, and the adapter then shows no time.
        if (conversation.getLastMessage() != null) {
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        }
        return info;
    }
}
