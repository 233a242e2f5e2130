/*
 * Drives one one-to-one chat between the IM message manager and a MessageAdapter. setChatInfo must
 * come first, because it names the peer and registers the new-message listener. loadMessage then
 * fills the adapter with up to one page of history, sendMessage appends and sends, and exitChat
 * removes the listener and drops the adapter. Both received and loaded messages mark the
 * conversation read. The adapter may be null at any time, and each adapter call checks it.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.Collections;
import java.util.List;

public class C2CChatPresenter {
    private static final String TAG = C2CChatPresenter.class.getSimpleName();
    /**
     * History page size: loadMessage asks for at most this many messages in a single call and
     * never fetches a further page.
     */
    private static final int MSG_PAGE_COUNT = 100;

    private ChatInfo chatInfo;
    private MessageAdapter messageListAdapter;

    /**
     * Registered in setChatInfo and removed in exitChat; being final, the same instance is removed
     * that was added.
     */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Drops everything outside this chat: no chat set yet, any group message, or a sender
            // other than the peer. While chatting with A, a message from B is ignored here.
            if (chatInfo == null || msg.getGroupID() != null || !chatInfo.getId().equals(msg.getSender())) {
                return;
            }
            // Unsupported element types parse to null and are not shown, but the chat is still
            // marked read below.
            TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
            if (bean != null && messageListAdapter != null) {
                messageListAdapter.addMessage(bean);
            }
            markRead();
        }
    };

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setMessageListAdapter(MessageAdapter messageListAdapter) {
        this.messageListAdapter = messageListAdapter;
    }

    public void loadMessage() {
        // Needs setChatInfo first, since the peer id comes from chatInfo.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // History comes newest first; the list shows oldest at the top.
                List<TUIMessageBean> list = ChatMessageParser.parseMessageList(v2TIMMessages);
                Collections.reverse(list);
                if (messageListAdapter != null) {
                    // Replaces the whole list rather than appending, so a second load does not
                    // duplicate rows.
                    messageListAdapter.onDataSourceChanged(list);
                }
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "loadMessage failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * A retried message is already in the list and is only sent again.
     */
    public void sendMessage(final TUIMessageBean message, boolean retry) {
        // A null bean, as the parser returns for unsupported types, is ignored, and nothing is
        // added or sent.
        if (message == null) {
            return;
        }
        // The row is added before the send completes so it shows at once; success later only
        // refreshes this same row.
        if (!retry && messageListAdapter != null) {
            messageListAdapter.addMessage(message);
        }
        // Sent to the peer as receiver with no group id, normal priority, not limited to online
        // users, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), chatInfo.getId(), null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (messageListAdapter != null) {
                            // updateMessage finds this same bean in the list and redraws its row
                            // to reflect the sent state.
                            messageListAdapter.updateMessage(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // On failure the row stays in the list; the code and description are
                        // logged and shown in a short toast.
                        TUIChatLog.e(TAG, "sendMessage failed, code = " + code + ", desc = " + desc);
                        ToastUtil.toastShortMessage("发送失败 code = " + code + ", desc = " + desc);
                    }
                });
    }

    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        // With the adapter gone, callbacks that arrive after leaving the chat skip all list
        // updates.
        messageListAdapter = null;
    }

    private void markRead() {
        // Marks the peer's conversation read with no result callback; chatInfo must be set or this
        // throws.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }
}
