/*
 * Shows a streamer's past broadcasts. Each row loads the cover image and prints the title, start
 * and end times, duration and viewer count after fixed labels. Taps on tv_download reach the
 * host's child-click listener.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.LiveRecordBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class LiveRecordAdapter extends CommonQuickAdapter<LiveRecordBean.DataDTO> {

    public LiveRecordAdapter() {
        super(R.layout.item_live_record_recv);
        addChildClickViewIds(R.id.tv_download);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRecordBean.DataDTO item) {
        // A null record returns early, leaving the recycled row with its previous content.
        if (item == null) {
            return;
        }

        ImageLoaderUtils.display(getContext(), holder.getView(R.id.riv_live_img), item.getImage());

        // Values are appended to their labels as returned, without formatting, e.g. a viewer count
        // of 12 shows "观看人数：12人".
        holder.setText(R.id.tv_nickname, item.getTitle())
                .setText(R.id.tv_start_time, "开播时间：" + item.getStart_time())
                .setText(R.id.tv_end_time, "结束时间：" + item.getEnd_time())
                .setText(R.id.tv_live_broadcast_duration, "直播时长：" + item.getDuration())
                .setText(R.id.tv_eye_number, "观看人数：" + item.getUser_num() + "人");

    }
}
