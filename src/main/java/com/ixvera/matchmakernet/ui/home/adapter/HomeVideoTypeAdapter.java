/*
 * Lists video categories by name; the name text view is both the only bound view and the
 * registered child-click target, so a tap on the label reaches the child-click listener.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VideoTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class HomeVideoTypeAdapter extends CommonQuickAdapter<VideoTypeBean> {
    public HomeVideoTypeAdapter() {
        super(R.layout.item_home_video_type);
        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoTypeBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
    }
}
