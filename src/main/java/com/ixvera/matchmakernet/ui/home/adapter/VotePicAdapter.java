/*
 * Shows each image URL in the list inside a rounded image view from adapter_votepic. Images load
 * through ImageLoaderUtils, and unlike the other adapters no default resource is passed.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class VotePicAdapter extends CommonQuickAdapter<String> {
    public VotePicAdapter() {
        super(R.layout.adapter_votepic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView img = helper.getView(R.id.img);
        ImageLoaderUtils.display(getContext(), img, item);

    }
}
