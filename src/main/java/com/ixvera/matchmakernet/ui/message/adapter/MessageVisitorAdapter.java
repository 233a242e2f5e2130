/*
 * Binds visitor entries to rows showing the avatar, nickname, visit time and the visitor's
 * autograph text. The item container is registered for child clicks, so the adapter's child-click
 * listener gets taps on it.
 */
package com.ixvera.matchmakernet.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.VisitorBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class MessageVisitorAdapter extends CommonQuickAdapter<VisitorBean> {
    public MessageVisitorAdapter() {
        super(R.layout.item_message_visitor);
        // Routes taps on ll_item to the child-click listener rather than the item-click listener.
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitorBean bean) {

        ImageLoaderUtils.display(getContext(), holder.getView(R.id.riv_pic), bean.getHead_img(), R.drawable.ic_circle_header);
        holder.setText(R.id.tv_message_title, bean.getUser_nickname());
        holder.setText(R.id.tv_message_time, bean.getCreate_time());
        // The autograph fills the message line of the row.
        holder.setText(R.id.tv_message, bean.getAutograph());
    }
}
