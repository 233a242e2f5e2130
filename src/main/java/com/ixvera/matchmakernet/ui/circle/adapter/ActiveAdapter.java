/*
 * Binds CircleActivityBean items into item_activie rows, filling the city, name and time text and
 * loading the thumbnail with a wide default image.
 */
package com.ixvera.matchmakernet.ui.circle.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.circle.bean.CircleActivityBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class ActiveAdapter extends CommonQuickAdapter<CircleActivityBean> {
    public ActiveAdapter() {
        super(R.layout.item_activie);
        // Registering ll_item lets the adapter's child-click listener receive taps on the whole
        // row.
        addChildClickViewIds(R.id.ll_item);
    }
    @Override
    protected void convert(BaseViewHolder holder, CircleActivityBean circleActivityBean) {
        holder.setText(R.id.tv_location,circleActivityBean.getCity());
        ImageView image = holder.getView(R.id.iv_image);
        ImageLoaderUtils.display(getContext(),image,circleActivityBean.getThumb(),R.mipmap.ic_default_wide);
        holder.setText(R.id.tv_title,circleActivityBean.getName());
        holder.setText(R.id.tv_time,circleActivityBean.getTime());
    }
}
