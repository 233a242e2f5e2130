/*
 * Lists VIP purchase records, one per row, with the package name, the creation time and the paid
 * amount shown as a spend.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.BuyVipBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.ArithUtils;

public class BuyVipRecordAdapter extends CommonQuickAdapter<BuyVipBean> {
    public BuyVipRecordAdapter() {
        super(R.layout.item_buyvip_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyVipBean item) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_time, item.getCreate_time());
        // The amount is formatted by ArithUtils.saveSecond and prefixed with "-" so it reads as
        // money going out.
        holder.setText(R.id.tv_num, "-" + ArithUtils.saveSecond(item.getPayable_money()));
    }
}
