/*
 * Binds prize message rows: the sender's avatar and name, the time, the activity text, and a media
 * preview. Each bind resets to text-only, then an image replaces the text, and a video cover
 * replaces both. Unlike the comment rows, the activity info is read directly without a null check.
 * Every preview load passes R.mipmap.ic_default_wide as an extra drawable argument.
 */
package com.ixvera.matchmakernet.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.message.bean.PrizeMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReceivPrizeAdapter extends CommonQuickAdapter<PrizeMessageBean.DataDTO> {
    public ReceivPrizeAdapter() {
        super(R.layout.adapter_receivprize);

    }

    @Override
    protected void convert(BaseViewHolder holder, PrizeMessageBean.DataDTO bean) {
        RoundedImageView img_head = holder.findView(R.id.img_head);
        TextView tvName = holder.findView(R.id.tvName);
        TextView tvTime = holder.findView(R.id.tvTime);
        TextView tvText = holder.findView(R.id.tvText);
        RoundedImageView imgImg = holder.findView(R.id.imgImg);
        RoundedImageView imgVideo = holder.findView(R.id.imgVideo);
        RelativeLayout rlVideo = holder.findView(R.id.rlVideo);
        ImageLoaderUtils.display(getContext(), img_head, bean.getFrom_user_info().getHead_img());
        tvName.setText(bean.getFrom_user_info().getUser_nickname());
        tvTime.setText(bean.getCreate_time());
        tvText.setText(bean.getActivity_info().getContent());
        // Rows are reused, so the text-only default is restored before the preview checks.
        // Otherwise a previous item's image or video could stay visible.
        tvText.setVisibility(View.VISIBLE);
        imgImg.setVisibility(View.GONE);
        rlVideo.setVisibility(View.GONE);
        // A non-empty image field switches the row to the image preview and hides the text.
        if (!TextUtils.isEmpty(bean.getActivity_info().getImage())) {
            imgImg.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);

            // A comma-separated list shows only its first entry: "x.png,y.png" displays "x.png". A
            // single address is used whole.
            if (bean.getActivity_info().getImage().contains(","))
                ImageLoaderUtils.display(getContext(), imgImg, bean.getActivity_info().getImage().split(",")[0], R.mipmap.ic_default_wide);
            else ImageLoaderUtils.display(getContext(), imgImg, bean.getActivity_info().getImage(), R.mipmap.ic_default_wide);
        } else
            imgImg.setVisibility(View.GONE);

        // Checked last, so a video cover takes precedence. When both image and video cover are
        // set, the image shown just above is hidden again.
        if (!TextUtils.isEmpty(bean.getActivity_info().getVideo_img())) {
            rlVideo.setVisibility(View.VISIBLE);
            imgImg.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
            ImageLoaderUtils.display(getContext(), imgVideo, bean.getActivity_info().getVideo_img(), R.mipmap.ic_default_wide);
        } else
            rlVideo.setVisibility(View.GONE);

    }
}
