/*
 * Shows one video as a cover image with a wide placeholder, its title, and its create_time text as
 * given with no date formatting. ll_item_root is registered for child clicks, so taps reach the
 * screen's child-click listener.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VideoListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeVideoListAdapter extends CommonQuickAdapter<VideoListBean.DataBean> {
    public HomeVideoListAdapter() {
        super(R.layout.item_home_video);
        addChildClickViewIds(R.id.ll_item_root);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListBean.DataBean bean) {
        ImageLoaderUtils.display(getContext(),((ImageView) holder.getView(R.id.riv_pic)),bean.getCover_image(),R.mipmap.ic_default_wide);

        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_time,bean.getCreate_time());
    }
}
