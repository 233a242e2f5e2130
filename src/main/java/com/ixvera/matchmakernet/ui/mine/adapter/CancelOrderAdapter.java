/*
 * Lists cancellation reasons as selectable text, with the chosen one colored. Taps on ll_content
 * reach the host's child-click listener, which has to update isSelect.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.graphics.Color;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.CancelOrderBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class CancelOrderAdapter extends CommonQuickAdapter<CancelOrderBean> {
    @Override
    protected void convert(BaseViewHolder holder, CancelOrderBean item) {
        // A null item leaves the row showing whatever it was bound to before.
        if (item != null) {
            holder.setText(R.id.tv_content, item.getReason());
            // The color is reset to the default grey on every bind so recycled rows drop an
            // earlier highlight.
            String color = "#333333";
            if (item.isSelect()) {
                color = "#9064F1";
            }
            holder.setTextColor(R.id.tv_content, Color.parseColor(color));
        }
    }

    public CancelOrderAdapter() {
        super(R.layout.item_cancel_order);
        addChildClickViewIds(R.id.ll_content);
    }
}
