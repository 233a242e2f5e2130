package com.ixvera.matchmakernet.ui.message.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.Date;
import java.util.HashMap;

/**
 * Conversation rows. ll_item clicks and long clicks go through the adapter's child listeners,
 * while the top and delete buttons report through OnItemLisner.
 */
public class MessageChatListAdapter extends CommonQuickAdapter<ConversationInfo> {
    OnItemLisner onItemLisner;

    public MessageChatListAdapter() {
        super(R.layout.item_message_chatlist);
        addChildClickViewIds(R.id.ll_item);
        addChildLongClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConversationInfo bean) {
        if (bean == null) {
            return;
        }

        // A conversation without a last message returns here before any view in the row is set.
        if (bean.getLastMessage() == null) {
            return;
        }

        holder.setText(R.id.tv_message_title, bean.getConversation().getShowName());

        // Only custom, text, sound and image types set tv_message. Other element types leave it
        // unchanged.
        switch (bean.getLastMessage().getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                holder.setText(R.id.tv_message, "[自定义消息]");

                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                HashMap<String, Object> param = new HashMap<>();
                param.put("v2TIMMessage", bean.getLastMessage());
                // The summary comes from the service registered as "TUIChatService" and is
                // rendered as HTML. A null result leaves tv_message unchanged.
                String lastMessageAbstract = (String) TUICore.callService("TUIChatService",
                        "getDisplayString", param);
                if (lastMessageAbstract != null) {


                    holder.setText(R.id.tv_message, Html.fromHtml(lastMessageAbstract));
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                holder.setText(R.id.tv_message, "[语音]");
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                holder.setText(R.id.tv_message, "[图片]");
                break;
        }
        if (bean.getLastMessage() != null) {
            // The last message time is in seconds and is multiplied as a long into milliseconds
            // for Date, e.g. 60 becomes 60000.
            holder.setText(R.id.tv_message_time, DateTimeUtil.getTimeFormatText(new Date(bean.getLastMessageTime() * 1000L)));

        }
        TextView tvkf = holder.getView(R.id.tv_red_point);
        if (bean.getConversation().getUnreadCount() > 0) {
            tvkf.setVisibility(View.VISIBLE);
            tvkf.setText(bean.getConversation().getUnreadCount() + "");
        } else {
            tvkf.setVisibility(View.GONE);
        }
        RoundedImageView imageView = holder.getView(R.id.riv_pic);
        ImageLoaderUtils.display(getContext(), imageView, bean.getConversation().getFaceUrl());

        // Any non-zero is_follow shows the mutual-follow badge.
        if (bean.getIs_follow() == 0) {
            holder.setVisible(R.id.iv_mutual_concern, false);
        } else {
            // 显示相互关注标识
            holder.setVisible(R.id.iv_mutual_concern, true);
        }

        // Listeners are set again on each bind so they capture this row's bean. The delete
        // position is read at click time from the current layout.
        holder.getView(R.id.btnTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemLisner!=null)
                    onItemLisner.onTop( bean);
            }
        });
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemLisner!=null)
                    onItemLisner.onDelete( bean,holder.getLayoutPosition());
            }
        });
        // The label follows the pinned state, so it flips on the next bind after a toggle.
        if (bean.isTop())
            holder.setText(R.id.btnTop, "取消置顶");
        else holder.setText(R.id.btnTop, "置顶");
    }

    public void setOnItemLisner(OnItemLisner onItemLisner) {
        this.onItemLisner = onItemLisner;
    }

    public interface OnItemLisner {

        public void onDelete(ConversationInfo bean,int pos);
        public void onTop(ConversationInfo bean);
    }
}
