/*
 * Binds ConversationInfo items to rows that are built in code, not inflated. The adapter keeps its
 * own copy of the list, replaced whole by onDataSourceChanged. Each bind fills the avatar, title,
 * last-message preview, time and unread badge from one item. The preview text comes from the chat
 * component through a TUICore service call, and a tap passes the item to the listener type
 * declared in ConversationListLayout.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One row per conversation: avatar, name, the last message, its time and the unread count.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationHolder> {
    /**
     * The adapter's own list: onDataSourceChanged copies the entries in, so later changes to the
     * caller's list do not show until the next call.
     */
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private ConversationListLayout.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Clears, refills, then redraws every row. A null argument throws on addAll after the clear,
     * leaving the list empty.
     */
    public void onDataSourceChanged(List<ConversationInfo> dataSource) {
        this.dataSource.clear();
        this.dataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @NonNull
    @Override
    public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final ConversationHolder holder, int position) {
        final ConversationInfo info = dataSource.get(position);
        Glide.with(holder.avatar).load(info.getIconPath()).into(holder.avatar);
        holder.title.setText(info.getTitle());
        String lastMessage = "";
        if (info.getLastMessage() != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("v2TIMMessage", info.getLastMessage());
            // Looks up the preview by service and method name, passing the message under the key
            // "v2TIMMessage"; a null answer leaves the preview empty.
            Object display = TUICore.callService("TUIChatService", "getDisplayString", param);
            lastMessage = display == null ? "" : display.toString();
            // The stored time is in seconds and Date takes milliseconds: 1700000000 becomes
            // 1700000000000.
            holder.time.setText(DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000L)));
        } else {
            // Cleared explicitly because holders are reused; otherwise a recycled row would keep
            // the time of the conversation it showed before.
            holder.time.setText("");
        }
        holder.lastMessage.setText(lastMessage);
        // getConversation must be set, or this throws. The badge hides at 0 and caps its text: 5
        // shows "5" and 150 shows "99+".
        int unread = info.getConversation().getUnreadCount();
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, while info is the item captured when the
                    // row was bound.
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition(), info);
                }
            }
        });
    }

    /**
     * Builds the row in code: a horizontal LinearLayout with a 48 dp avatar, a weighted middle
     * column for title and preview, and a right column for the time over the badge.
     */
    static class ConversationHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView lastMessage;
        final TextView time;
        final TextView unread;

        ConversationHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            float density = parent.getResources().getDisplayMetrics().density;
            // Converts dp to pixels: at density 2.0, 12 dp gives 24 px of padding, and the
            // avatar's 48 dp gives 96 px.
            int pad = (int) (12 * density);
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new ImageView(parent.getContext());
            row.addView(avatar, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));

            LinearLayout middle = new LinearLayout(parent.getContext());
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(pad, 0, pad, 0);
            title = new TextView(parent.getContext());
            title.setTextSize(16);
            title.setTextColor(Color.parseColor("#333333"));
            lastMessage = new TextView(parent.getContext());
            lastMessage.setTextColor(Color.parseColor("#999999"));
            lastMessage.setSingleLine(true);
            middle.addView(title);
            middle.addView(lastMessage);
            // Width 0 with weight 1 lets the middle column take all the space the avatar and the
            // right column leave.
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout right = new LinearLayout(parent.getContext());
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            time = new TextView(parent.getContext());
            time.setTextColor(Color.parseColor("#999999"));
            unread = new TextView(parent.getContext());
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setPadding(pad / 2, 0, pad / 2, 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#F44336"));
            badge.setCornerRadius(9 * density);
            unread.setBackground(badge);
            right.addView(time);
            right.addView(unread);
            row.addView(right);
        }
    }
}
