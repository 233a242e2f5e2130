/*
 * Renders feedback categories as chips: a selected chip gets the theme background and white text,
 * and the others get a grey outline and grey text. The adapter only reads isSelect, so the click
 * handler has to flip it and refresh the list.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackTypeInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class FeedbackItemTypeAdapter extends CommonQuickAdapter<FeedbackTypeInfo> {

    @Override
    protected void convert(BaseViewHolder holder, FeedbackTypeInfo feedbackTypeInfo) {

        TextView textView = holder.getView(R.id.tv_title);
        // Concatenating with an empty string passes setText a String, whatever type getTitle
        // returns.
        textView.setText("" + feedbackTypeInfo.getTitle());
        // Text color and background are set in both branches so recycled chips don't keep the
        // other state.
        if (feedbackTypeInfo.isSelect()) {
            textView.setBackgroundResource(R.drawable.shape_theme_4);
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.shape_4radiu_bfbfbf);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }


    public FeedbackItemTypeAdapter() {
        super(R.layout.item_feedback_item_type);

    }
}
