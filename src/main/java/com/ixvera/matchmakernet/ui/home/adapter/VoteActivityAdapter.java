/*
 * Binds the rows of the vote activity list. Each DataDTO fills in the title, a time-range label, a
 * cover image and a status label. Taps on the row container reach the host through the item-child
 * click listener.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VoteActivityListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class VoteActivityAdapter extends CommonQuickAdapter<VoteActivityListBean.DataDTO> {

    public VoteActivityAdapter() {
        super(R.layout.item_vote_activity);
        // Registering R.id.ll_item sends row taps to OnItemChildClickListener rather than to the
        // plain item click listener.
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteActivityListBean.DataDTO item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, "活动时间：" + item.getStart_time()+" - "+item.getEnd_time());

        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_image), item.getCover_image(), R.mipmap.ic_default_wide);

        TextView tvSchedule = helper.getView(R.id.tv_schedule);
        // Only status 1 shows 进行中; every other value, including 0, shows 已结束.
        if (item.getStatus() == 1) {
            tvSchedule.setText("进行中");
        }else {
            tvSchedule.setText("已结束");
        }

    }

}
