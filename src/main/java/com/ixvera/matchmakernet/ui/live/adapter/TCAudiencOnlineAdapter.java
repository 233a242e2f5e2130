/*
 * Shows an avatar-only list of online users, binding each item's head image into its row and
 * nothing else.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.glide.ImageLoaderUtils;

public class TCAudiencOnlineAdapter extends BaseQuickAdapter<OnlineUserBean.DataDTO, BaseViewHolder> {

    public TCAudiencOnlineAdapter() {
        super(R.layout.item_online_recve);
    }

    @Override
    protected void convert(BaseViewHolder holder, OnlineUserBean.DataDTO item) {
        // Null items are skipped and the recycled avatar stays in place. The image is loaded
        // without a default image, unlike in the other online lists.
        if(item==null){
            return;
        }
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.riv_header), item.getHead_img());
    }
}
