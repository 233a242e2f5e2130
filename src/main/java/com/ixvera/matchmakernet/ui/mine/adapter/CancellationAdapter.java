/*
 * Shows account-cancellation reasons with a radio-style indicator that mirrors each bean's
 * isSelect flag, reusing the address screen's selected and unselected icons. No child-click ids
 * are registered here.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.CancellationBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class CancellationAdapter extends CommonQuickAdapter<CancellationBean> {
    public CancellationAdapter() {
        super(R.layout.item_cancellation);
    }

    @Override
    protected void convert(BaseViewHolder holder, CancellationBean item) {
        holder.setText(R.id.tv_type_name, item.getReason());
        if (item.isSelect()) {
            holder.setImageResource(R.id.img_selector, R.mipmap.ic_address_manage_select);
        } else {
            holder.setImageResource(R.id.img_selector, R.mipmap.ic_address_manage_unselect);
        }
    }
}
