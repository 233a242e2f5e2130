/*
 * Shows a user's videos as rounded cover images, one per item; the adapter registers no
 * child-click ids.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.PersonPageVideoBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserVideoListAdapter extends CommonQuickAdapter<PersonPageVideoBean.DataDTO> {
    public UserVideoListAdapter() {
        super(R.layout.adapter_uservideolist);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonPageVideoBean.DataDTO item) {
        RoundedImageView imageView = helper.getView(R.id.img);
        // Only the cover image is bound, loaded by URL with no placeholder resource passed.
        ImageLoaderUtils.display(getContext(), imageView, item.getCover_image());

    }
}
