/*
 * Loads a group's chat history from the Tencent IM SDK and hands it, converted to TUIMessageBean
 * objects by ChatMessageParser, to an ICallBackLisner that can be swapped or cleared with
 * setiCallBackLisner.
 */
package com.ixvera.matchmakernet.ui.live.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.List;

public class LiveChatPresenter extends BasePresenter {

    private ICallBackLisner iCallBackLisner;

    public LiveChatPresenter(Context context, ICallBackLisner iCallBackLisner) {
        super(context);
        this.iCallBackLisner = iCallBackLisner;
    }

    public void LoadGroupMesdsage(String conversationId, int count) {
        // conversationId is passed as the group id, count limits how many messages come back, and
        // null is given as the starting message.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(conversationId, count, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // Both callbacks recheck the listener because the SDK answers asynchronously and
                // it may have been set to null meanwhile; the result is then dropped.
                if (iCallBackLisner != null) {
                    iCallBackLisner.onGroupMesdsageError(code, desc);
                }

            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (iCallBackLisner != null) {
                    // Parsing happens only when a listener is present, so discarded results cost
                    // no conversion.
                    List<TUIMessageBean> arrayList = ChatMessageParser.parseMessageList(v2TIMMessages);
                    iCallBackLisner.onGroupMesdsageSuc(arrayList);
                }
            }
        });
    }


    public void setiCallBackLisner(ICallBackLisner iCallBackLisner) {
        this.iCallBackLisner = iCallBackLisner;
    }

    public interface ICallBackLisner {
        void onGroupMesdsageError(int code, String desc);

        void onGroupMesdsageSuc(List<TUIMessageBean> bean);
    }

}
