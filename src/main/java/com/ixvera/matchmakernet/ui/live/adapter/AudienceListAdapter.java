/*
 * Binds live-room audience entries to avatar cells, one item_audience_avatar layout per user. For
 * each bound position, convert loads that user's avatar URL into the riv_header image through the
 * shared ImageLoader.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomDef;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.utile.ImageLoader;

/**
 * 观众列表
 */
public class AudienceListAdapter extends BaseQuickAdapter<TRTCLiveRoomDef.TRTCLiveUserInfo, BaseViewHolder> {
    public AudienceListAdapter() {
        super(R.layout.item_audience_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, TRTCLiveRoomDef.TRTCLiveUserInfo item) {
        // A null entry returns early, so the recycled cell keeps whatever avatar it last showed.
        if (item == null) {
            return;
        }
        ImageView headImg = helper.getView(R.id.riv_header);
        ImageLoader.getLoader().loadAvatar(getContext(), item.userAvatar, headImg);
    }
}
