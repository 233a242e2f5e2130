/*
 * Shows report types as chips in item_report rows. Each FeedbackTypeInfo's isSelect flag picks
 * either the themed background with colorTheme text or the gray background with color_333333 text.
 * The selection state lives in the items themselves, so after flipping a flag the affected rows
 * must be bound again before the change shows.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackTypeInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * @ClassName: ReportTypeAdapter
 */
public class ReportTypeAdapter extends CommonQuickAdapter<FeedbackTypeInfo> {
    public ReportTypeAdapter() {
        super(R.layout.item_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeInfo item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        // Concatenating "" makes the argument a String; a null title would be displayed as the
        // text "null".
        tv_title.setText(item.getTitle() + "");
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // look of its previous state.
        if(item.isSelect()){
            tv_title.setBackgroundResource(R.drawable.shape_32radius_9064f1);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.colorTheme));
        }else {
            tv_title.setBackgroundResource(R.drawable.shape_32radius_eeeeee);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
