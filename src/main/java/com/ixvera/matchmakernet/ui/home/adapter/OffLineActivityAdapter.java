/*
 * Binds one offline event card with its city, title, time, a status badge and a cover image; taps
 * on the card's shadow layout are reported through the child-click listener.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.ActivityBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class OffLineActivityAdapter extends CommonQuickAdapter<ActivityBean.DataDTO> {
    public OffLineActivityAdapter() {
        super(R.layout.item_offline_activity);
        addChildClickViewIds(R.id.mShadowLayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean.DataDTO item) {
        TextView tv_location = helper.getView(R.id.tv_location);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        RoundedImageView iv_image = helper.getView(R.id.iv_image);
        tv_location.setText(item.getCity());
        tv_title.setText(item.getTitle());
        tv_time.setText(item.getTime());
        // Status 1 gets the in-progress badge and the text 进行中 ("in progress"); every other
        // status, including unknown codes, gets the ended badge and 已结束 ("ended").
        if (item.getStatus() == 1) {
            helper.setBackgroundResource(R.id.tv_schedule, R.mipmap.ic_vote_in_progress);
            helper.setText(R.id.tv_schedule, "进行中");
        } else {
            helper.setBackgroundResource(R.id.tv_schedule, R.mipmap.ic_vote_has_done);
            helper.setText(R.id.tv_schedule, "已结束");
        }
        // The cover is loaded by URL through the shared loader, with no placeholder resource
        // passed.
        ImageLoaderUtils.display(getContext(), iv_image, item.getCover_image());
    }

}
