/*
 * Lists nearby map points of interest for choosing a post's location, with the first row used as
 * the "hide location" choice.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import com.amap.api.services.core.PoiItem;
import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class PublishAddressAdapter extends CommonQuickAdapter<PoiItem> {
    public PublishAddressAdapter() {
        super(R.layout.item_publish_address);
    }
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Row 0 ignores its PoiItem content and always shows the hidden-location icon with 不显示位置
        // ("don't show location"), so the host must put a spare item at index 0.
        if(getItemPosition(item)==0){
            helper.setImageResource( R.id.img_loc,R.mipmap.ic_address_hidden);
            helper.setText(R.id.tv_location, "不显示位置");
            helper.setText(R.id.tv_detail,  "");
        }else {
            helper.setImageResource( R.id.img_loc,R.mipmap.ic_personal_location);
            helper.setText(R.id.tv_location, item.getTitle());
            helper.setText(R.id.tv_detail,  ""+item.getSnippet());
        }

    }
}
