/*
 * Puts each string of the list into the tv_content view of item_logistics, one row per string,
 * with no parsing or formatting.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * 物流轨迹：每行一条（时间与内容）
 */
public class LogisticsAdapter extends CommonQuickAdapter<String> {

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }

    public LogisticsAdapter() {
        super(R.layout.item_logistics);
    }
}
