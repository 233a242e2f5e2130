/*
 * Feeds the chat RecyclerView from a list of message beans, with an optional personal-card row at
 * position 0. Adapter positions are shifted by headerCount(), which is 1 once a card is set and 0
 * otherwise, so a message's index is position minus headerCount(). Rows are typed by IM element
 * type: image and custom types get their own holders, any other type the text holder, and the card
 * row uses TYPE_PERSONAL_CARD. The presenter replaces, appends and refreshes messages through
 * onDataSourceChanged, addMessage and updateMessage.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CircleListBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.GiftMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.ImageMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages, oldest first, below the peer's personal card once it is set.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative so it cannot clash with the element type values used as the other view types.
     */
    private static final int TYPE_PERSONAL_CARD = -1;

    private final List<TUIMessageBean> messages = new ArrayList<>();
    /**
     * Null means no card row; any non-null card adds one header row.
     */
    private CircleListBean personalCard;

    /**
     * Only stores the card; positions and counts include it from here on.
     */
    public void setPersonalCard(Context context, CircleListBean personalCard) {
        this.personalCard = personalCard;
    }

    /**
     * Replaces every message in the list and redraws the whole list.
     */
    public void onDataSourceChanged(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean message) {
        messages.add(message);
        // getItemCount() - 1 is the new last adapter position including the card; with a card and
        // two messages, adding a third notifies position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public void updateMessage(TUIMessageBean message) {
        // indexOf goes by equals, which TUIMessageBean does not override, so the exact bean that
        // was added must be passed; a bean not in the list is ignored.
        int index = messages.indexOf(message);
        if (index >= 0) {
            // Shifts the list index past the card row; index 0 becomes position 1 when a card is
            // set.
            notifyItemChanged(index + headerCount());
        }
    }

    private int headerCount() {
        return personalCard == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return messages.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only when a card is set.
        if (position < headerCount()) {
            return TYPE_PERSONAL_CARD;
        }
        // The view type is the message's element type, which onCreateViewHolder maps to a holder.
        return messages.get(position - headerCount()).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PERSONAL_CARD) {
            return new PersonalCardHolder(parent);
        }
        // The row shell must exist before the holder is built, since MessageContentHolder reads
        // its children by index.
        View itemView = MessageContentHolder.createItemView(parent);
        if (viewType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            return new ImageMessageHolder(itemView);
        }
        if (viewType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return new GiftMessageHolder(itemView);
        }
        // Text messages and any unmatched type fall back to the text holder.
        return new TextMessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The card holder binds the stored card; every other holder is a MessageContentHolder and
        // gets the message at position minus headerCount().
        if (holder instanceof PersonalCardHolder) {
            ((PersonalCardHolder) holder).bind(personalCard);
        } else {
            ((MessageContentHolder) holder).layoutViews(messages.get(position - headerCount()), position);
        }
    }

    /**
     * The peer's avatar, nickname and profile line; a tap opens the peer's personal page.
     */
    static class PersonalCardHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView nickname;
        private final TextView info;

        PersonalCardHolder(ViewGroup parent) {
            // The item view is a fresh LinearLayout that is configured below as the card.
            super(new LinearLayout(parent.getContext()));
            float density = parent.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * density);
            LinearLayout card = (LinearLayout) itemView;
            card.setOrientation(LinearLayout.HORIZONTAL);
            card.setGravity(Gravity.CENTER_VERTICAL);
            card.setPadding(pad, pad, pad, pad);
            card.setBackgroundColor(Color.WHITE);
            // RecyclerView layout params make the card fill the list's width.
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new ImageView(parent.getContext());
            // The avatar is a 56dp square.
            card.addView(avatar, new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            nickname = new TextView(parent.getContext());
            nickname.setTextSize(16);
            nickname.setTextColor(Color.parseColor("#333333"));
            info = new TextView(parent.getContext());
            info.setTextColor(Color.parseColor("#999999"));
            texts.addView(nickname);
            texts.addView(info);
            card.addView(texts);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only posts the string; whoever subscribes on EventBus opens the page.
                    EventBus.getDefault().post("GO_PERSONAL_PAGE");
                }
            });
        }

        void bind(CircleListBean bean) {
            // Glide loads the head image into the avatar.
            Glide.with(avatar).load(bean.getHead_img()).into(avatar);
            nickname.setText(bean.getUser_nickname());
            List<String> parts = new ArrayList<>();
            // Sex 1 shows the male label; any other value, including 0, shows the female label.
            parts.add(bean.getSex() == 1 ? "男" : "女");
            // Each optional part is added only when it is non-empty, so missing fields leave no
            // gaps.
            if (!TextUtils.isEmpty(bean.getAge())) {
                parts.add(bean.getAge() + "岁");
            }
            if (!TextUtils.isEmpty(bean.getHeight())) {
                parts.add(bean.getHeight());
            }
            if (!TextUtils.isEmpty(bean.getPlace_province())) {
                parts.add(bean.getPlace_province());
            }
            if (!TextUtils.isEmpty(bean.getCity())) {
                parts.add(bean.getCity());
            }
            if (!TextUtils.isEmpty(bean.getPosition())) {
                parts.add(bean.getPosition());
            }
            // Joins with dots; sex 1, age "30", empty height, province "A", city "B", empty
            // position gives "男 · 30岁 · A · B".
            info.setText(TextUtils.join(" · ", parts));
        }
    }
}
