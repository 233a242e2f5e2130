package com.ixvera.matchmakernet.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

/**
 * Rows for followed users. Each bind looks up the IM conversation with that user to show the last
 * message and unread count.
 */
public class MessageFocusAdapter extends CommonQuickAdapter<FocusAndGuardBean> {
    public MessageFocusAdapter() {
        super(R.layout.item_message_focus);
        addChildClickViewIds(R.id.ll_item, R.id.tv_cancel);
    }

    @Override
    protected void convert(BaseViewHolder holder, FocusAndGuardBean bean) {
        // An is_follow of 2 shows the guard icon; any other value hides it.
        if (2 == bean.getIs_follow()) {
            holder.setGone(R.id.iv_guard, false);
        } else {
            holder.setGone(R.id.iv_guard, true);

        }

        ImageLoaderUtils.display(getContext(), holder.getView(R.id.riv_pic), bean.getHead_img(), R.drawable.ic_circle_header);
        holder.setText(R.id.tv_message_title, bean.getUser_nickname());
        // The conversation id is "c2c_meirenwang" followed by the user id. The lookup is
        // asynchronous and writes into the holder captured at bind time.
        V2TIMManager.getConversationManager().getConversation("c2c_meirenwang" + bean.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                if (conversation != null) {

                    TUIMessageBean tuiMessageBean = ChatMessageParser.parseMessage(conversation.getLastMessage());
                    if (tuiMessageBean != null) {
                        // The preview shows the parsed message's extra text.
                        String extra = tuiMessageBean.getExtra();
                        holder.setText(R.id.tv_message, extra);
                    } else {
                        holder.setText(R.id.tv_message, "");
                    }
                    int num = conversation.getUnreadCount();
                    if (num > 0) {
                        holder.setGone(R.id.tv_red_point, false);
                        // The badge is capped, e.g. 150 unread shows "99+" while 99 shows "99".
                        if (num > 99) {
                            holder.setText(R.id.tv_red_point, "99+");
                        } else {
                            holder.setText(R.id.tv_red_point, num + "");
                        }

                    } else {
                        holder.setGone(R.id.tv_red_point, true);
                    }
                } else {
                    holder.setGone(R.id.tv_red_point, true);
                    holder.setText(R.id.tv_message, "");

                }

            }

            // On error the row's preview and badge are left as they were.
            @Override
            public void onError(int code, String desc) {

            }
        });
    }
}
