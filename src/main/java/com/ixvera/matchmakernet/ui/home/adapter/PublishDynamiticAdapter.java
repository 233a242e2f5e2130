/*
 * Shows the media picked for a new post as thumbnails, starting with one add-photo tile; taps on a
 * thumbnail or its delete icon go through the child-click listener.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.UploadBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class PublishDynamiticAdapter extends CommonQuickAdapter<UploadBean> {
    public PublishDynamiticAdapter() {
        super(R.layout.item_add_post_img);
        // This placeholder has type 0 and an empty path. Because convert draws type 0 as the add
        // tile with no delete icon, this entry acts as the add button rather than as media.
        addData(new UploadBean("", 0));
        addChildClickViewIds(R.id.iv_delete_icon, R.id.riv_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadBean item) {
        if(item!=null){
            // Type 2 items get the play overlay and all others hide it. The overlay is reset
            // either way, so recycled tiles do not keep it.
            if(2==item.getType()){
                helper.setVisible(R.id.iv_play,true);
            }else {
                helper.setGone(R.id.iv_play,true);
            }
            if (item.getType() == 0) {
                helper.setGone(R.id.iv_delete_icon, true);
                helper.setImageResource(R.id.riv_picture, R.drawable.ic_add_photo);
            } else {
                helper.setVisible(R.id.iv_delete_icon, true);
                ImageLoaderUtils.display(getContext(), helper.getView(R.id.riv_picture), item.getPath(), R.mipmap.ic_defalt_pic);
            }
        }
    }

}
