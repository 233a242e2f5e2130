/*
 * Base of the chat row holders. createItemView builds the row shell as three children in a fixed
 * order: left avatar, content frame, right avatar. The constructor reads them back by index, so
 * the two must change together. Subclasses fill the frame either through a layout id from
 * getVariableLayout or by adding views after super(), and set them up in layoutVariableViews.
 * layoutViews calls that last, after choosing the side, avatar and bubble colour.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import org.greenrobot.eventbus.EventBus;

/**
 * One chat row: the sender's avatar beside a bubble that holds the views of the message type.
 * Received messages sit on the left, the user's own on the right.
 */
public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected final ImageView leftAvatar;
    protected final ImageView rightAvatar;
    protected final FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        // The casts hold only for item views built by createItemView.
        ViewGroup row = (ViewGroup) itemView;
        leftAvatar = (ImageView) row.getChildAt(0);
        msgContentFrame = (FrameLayout) row.getChildAt(1);
        rightAvatar = (ImageView) row.getChildAt(2);
        // getVariableLayout runs inside the base constructor, before subclass fields are assigned,
        // so it must return a constant.
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
        }
        // Only the left avatar, the peer's, posts the personal-page event; the user's own avatar
        // has no click.
        leftAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("GO_PERSONAL_PAGE");
            }
        });
    }

    public static View createItemView(ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        // At density 3.0, avatars are 120px and gaps are 24px.
        int avatarSize = (int) (40 * density);
        int gap = (int) (8 * density);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(gap, gap, gap, gap);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Child 0: the left avatar.
        row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(avatarSize, avatarSize));
        FrameLayout content = new FrameLayout(parent.getContext());
        content.setPadding(gap, gap, gap, gap);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.leftMargin = gap;
        contentParams.rightMargin = gap;
        // Child 1: the content frame, sized to its content.
        row.addView(content, contentParams);
        // Child 2: the right avatar.
        row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(avatarSize, avatarSize));
        return row;
    }

    public void layoutViews(TUIMessageBean msg, int position) {
        boolean self = msg.isSelf();
        ((LinearLayout) itemView).setGravity(self ? Gravity.END : Gravity.START);
        // The unused avatar is GONE so it takes no width, and the gravity pushes the own messages
        // to the right.
        leftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
        rightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView avatar = self ? rightAvatar : leftAvatar;
        // Holders are reused across messages, so the avatar is reloaded on every bind.
        Glide.with(avatar).load(msg.getFaceUrl()).into(avatar);
        // A new drawable each bind, so reused rows never share one mutable background.
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(8 * itemView.getResources().getDisplayMetrics().density);
        bubble.setColor(self ? Color.parseColor("#FF6B8B") : Color.parseColor("#F2F2F2"));
        msgContentFrame.setBackground(bubble);
        // Runs last so a subclass sees the side and bubble already set.
        layoutVariableViews(msg, position);
    }

    /**
     * The layout inflated into the bubble, or 0 for a holder that builds its views itself.
     */
    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
