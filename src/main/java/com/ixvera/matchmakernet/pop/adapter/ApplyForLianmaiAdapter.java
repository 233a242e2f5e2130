/*
 * Renders each ApplyBean as a text chip. Selected items get the theme background with white text,
 * and unselected items a light background with grey text.
 */
package com.ixvera.matchmakernet.pop.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.pop.ApplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ApplyForLianmaiAdapter extends BaseQuickAdapter<ApplyBean, BaseViewHolder> {

    public ApplyForLianmaiAdapter() {
        super(R.layout.item_lable);
        // Registering the chip as a child click view sends taps to the host's child-click
        // listener, which can toggle isSelect.
        addChildClickViewIds(R.id.tv_lable);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ApplyBean applyBean) {
        if (applyBean.isSelect()) {
            baseViewHolder.setBackgroundResource(R.id.tv_lable, R.drawable.shape_thems_bg);
            baseViewHolder.setTextColor(R.id.tv_lable, Color.parseColor("#ffffff"));
        } else {
            baseViewHolder.setBackgroundResource(R.id.tv_lable, R.drawable.shape_f6f7f9_bg);
            baseViewHolder.setTextColor(R.id.tv_lable, Color.parseColor("#999999"));
        }
        baseViewHolder.setText(R.id.tv_lable, applyBean.getValue());
    }
}
