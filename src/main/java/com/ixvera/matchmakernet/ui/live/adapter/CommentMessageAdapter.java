/*
 * Binds comment messages to the item_comment_message_recve layout. convert reads none of the
 * item's fields: it gives every row the same title through DrawableTextView.setTitle, with a blue
 * color and fixed reply text.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.CommentMessageBean;
import com.ixvera.matchmakernet.widget.DrawableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentMessageAdapter extends BaseQuickAdapter<CommentMessageBean, BaseViewHolder> {
    public CommentMessageAdapter() {
        super(R.layout.item_comment_message_recve);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentMessageBean item) {

        DrawableTextView tv_title = (DrawableTextView) holder.getView(R.id.tv_title);
        // The adapter context is cast to Activity, so the list must be built with an Activity
        // context or this cast throws.
        tv_title.setTitle((Activity) getContext(), Color.parseColor("#4177DD"), "张三 回复 您：", "回复");

    }
}
