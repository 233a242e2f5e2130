/*
 * Binds one past feedback entry: the text (cut to 40 characters with an expand icon when longer),
 * the poster's avatar, contact, type and time, an image grid built from the thumb list, and a
 * reply block. The expand listener is attached on every bind and captures the current item, so a
 * recycled row always toggles the body of the item it now shows.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackRecordsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.previewlibrary.wight.NineGridTestLayout;

public class FeedbackRecordsAdapter extends CommonQuickAdapter<FeedbackRecordsBean.DataInfo> {
    @Override
    protected void convert(BaseViewHolder holder, FeedbackRecordsBean.DataInfo dataInfo) {
        final TextView tv_content = holder.getView(R.id.tv_content);
        final ImageView iv_expand = holder.getView(R.id.iv_expand);
        // Only a body over 40 characters shows the expand icon; a body of 40 characters or fewer,
        // or a null body, is shown whole with the icon hidden.
        if (dataInfo.getBody() != null && dataInfo.getBody().length() > 40) {
            holder.setGone(R.id.iv_expand, false);
            tv_content.setText(dataInfo.getBody().substring(0, 40));
        } else {
            holder.setGone(R.id.iv_expand, true);
            tv_content.setText(dataInfo.getBody());
        }
        // Toggles between the first 40 characters and the full text
        iv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice depends on what is currently displayed. For a 55-character body, the
                // first tap sees 40 characters and shows all 55, and the next tap sees 55 and cuts
                // back to 40.
                if (tv_content.getText().toString().trim() != null && tv_content.getText().toString().trim().length() > 40) {
                    tv_content.setText(dataInfo.getBody().substring(0, 40));
                } else {
                    tv_content.setText(dataInfo.getBody());
                }

            }
        });
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.img_head), dataInfo.getHead_img(), R.drawable.ic_circle_header);
        // The label prefixes are fixed strings, and each chained setText returns the same holder.
        holder.setText(R.id.tv_phone, "联系方式：" + dataInfo.getContact())
                .setText(R.id.tv_feedback_type, "反馈类型：" + dataInfo.getType())
                .setText(R.id.tv_feedback_time, "反馈时间：" + dataInfo.getCreate_time());

        NineGridTestLayout nineGridTestLayout = (NineGridTestLayout) holder.findView(R.id.ngv_view);
        // The image grid is only given URLs and shown when the list is non-empty; otherwise it is hidden.
        if (dataInfo.getThumb() != null && dataInfo.getThumb().size() > 0) {
            nineGridTestLayout.setVisibility(View.VISIBLE);
            nineGridTestLayout.setUrlList(dataInfo.getThumb());
        } else {
            nineGridTestLayout.setVisibility(View.GONE);
        }
        // is_replay must be exactly 1 for the platform reply to show. Any other value hides
        // ll_reply, which also removes a reply left over from a recycled row.
        if (1 == dataInfo.getIs_replay()) {
            holder.setGone(R.id.ll_reply, false);
            holder.setText(R.id.tv_reply, "平台回复：" + dataInfo.getReplay());
        } else {
            holder.setGone(R.id.ll_reply, true);
        }
    }

    public FeedbackRecordsAdapter() {
        super(R.layout.item_feedback_records);
    }
}
