/*
 * Binds platform messages into rows of the adapter_platfrom layout, each showing a title, content
 * text, creation time and a thumbnail image. No views are hidden or shown and no click ids are
 * registered, so every row has the same shape.
 */
package com.ixvera.matchmakernet.ui.message.adapter;

import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.message.bean.PlatFromMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlatfromAdapter extends CommonQuickAdapter<PlatFromMessageBean.DataDTO> {
    public PlatfromAdapter() {
        super(R.layout.adapter_platfrom);

    }

    @Override
    protected void convert(BaseViewHolder holder, PlatFromMessageBean.DataDTO beanDTO) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tvTime);
        RoundedImageView img = holder.getView(R.id.img);
        tvTitle.setText(beanDTO.getTitle());
        tv_content.setText(beanDTO.getContent());
        tvTime.setText(beanDTO.getCreate_time());
        // The thumbnail address goes straight to the image loader, with no splitting or empty
        // check.
        ImageLoaderUtils.display(getContext(), img, beanDTO.getThumb());
    }
}
