/*
 * Renders hobby tags as pill-shaped chips: a chosen tag (isIfChose) gets a filled background with
 * white text, and an unchosen one a light background with dark grey text. No click ids are
 * registered here.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.InterestTagBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class InterestTagAdapter extends CommonQuickAdapter<InterestTagBean> {
    public InterestTagAdapter() {
        super(R.layout.adapter_interesttag);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterestTagBean interestTagBean) {
        TextView textView = holder.getView(R.id.tv_name);
        if (interestTagBean.isIfChose()) {
            textView.setBackgroundResource(R.drawable.shape_546dea_18);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.shape_18radius_f8f8f8);
            // 0xff333333 is an ARGB int with full alpha; without the ff prefix the color would be
            // fully transparent.
            textView.setTextColor(0xff333333);

        }

        textView.setText(interestTagBean.getHobby_name());
    }
}
