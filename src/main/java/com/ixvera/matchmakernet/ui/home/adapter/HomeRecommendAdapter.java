/*
 * Binds one recommended host card with the nickname, viewer count, a caption and a picture that
 * both have fallbacks, and the avatar. It also shows three badges for live status, VIP and
 * certification, each only when its flag equals 1.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeRecommendAdapter extends CommonQuickAdapter<HomeBottomCardBean.DataDTO> {

    public HomeRecommendAdapter() {
        super(R.layout.item_live);
        addChildClickViewIds(R.id.ll_item_root);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBottomCardBean.DataDTO bean) {
        ImageView imgLive = holder.getView(R.id.imgLive);
        RoundedImageView rivHeader = holder.getView(R.id.riv_header);
        ImageView imgHasAuth = holder.getView(R.id.img_has_auth);
        ImageView imgVip = holder.getView(R.id.img_vip);
        TextView tvContent = holder.getView(R.id.tv_Content);
        RoundedImageView rivPic = holder.getView(R.id.riv_pic);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvNum = holder.getView(R.id.tv_num);

        tvName.setText(bean.getUser_nickname());
        if (TextUtils.isEmpty(bean.getPlace_city())) {
            tvAddress.setText("籍贯:未知");
        } else {
            tvAddress.setText("籍贯:" + bean.getPlace_city());
        }
        // The hometown text is still filled in, but the view is then hidden on every bind.
        tvAddress.setVisibility(View.GONE);

        // The count becomes text by appending "", which also stops setText from reading an int as
        // a resource id.
        if (TextUtils.isEmpty(bean.getUser_num() + "")) {
            tvNum.setText("0");
        } else {
            tvNum.setText(bean.getUser_num() + "");
        }

        // An empty title falls back to room_title and an empty image falls back to the avatar URL,
        // so a card without its own content still shows the host's picture, with ic_default_wide
        // as the placeholder.
        tvContent.setText(StringUtils.isEmpty(bean.getTitle())?bean.getRoom_title():bean.getTitle());
        ImageLoaderUtils.display(getContext(),rivPic,StringUtils.isEmpty(bean.getImage())?bean.getHead_img():bean.getImage(),R.mipmap.ic_default_wide);

        // Each badge check sets both visible and gone, so a recycled card never keeps another
        // host's live, VIP or certified mark.
        if (bean.getLive_status()==1){
            imgLive.setVisibility(View.VISIBLE);
        }else {
            imgLive.setVisibility(View.GONE);
        }
        ImageLoaderUtils.display(getContext(),rivHeader,bean.getHead_img(),R.mipmap.ic_default_header);

        if (bean.getVip()==1){
            imgVip.setVisibility(View.VISIBLE);
        }else {
            imgVip.setVisibility(View.GONE);
        }

        if (bean.getIs_cret()==1){
            imgHasAuth.setVisibility(View.VISIBLE);
        }else {
            imgHasAuth.setVisibility(View.GONE);
        }

    }
}
