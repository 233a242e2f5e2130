/*
 * Lists mic requests with avatar, nickname and a sex-styled age badge, plus action views chosen by
 * request status. Refuse and agree are child click views, so the host's child-click listener acts
 * on pending requests. Each bind first hides all four status views and then shows only the ones
 * for the current status. A recycled row therefore never keeps buttons from another item, and a
 * status outside 0 to 2 leaves all four hidden.
 */
package com.ixvera.matchmakernet.pop.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.pop.bean.OnTheMicFrameBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class OnTheMicFrameAdapter extends CommonQuickAdapter<OnTheMicFrameBean.DataBean> {


    public OnTheMicFrameAdapter() {
        super(R.layout.item_on_the_mic);
        addChildClickViewIds(R.id.tv_refuse, R.id.tv_agree);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OnTheMicFrameBean.DataBean dataBean) {
        if (dataBean != null) {
            ImageLoaderUtils.display(getContext(), baseViewHolder.getView(R.id.riv_header), dataBean.getHead_img());
            baseViewHolder.setText(R.id.tv_nickname, dataBean.getUser_nickname());
            baseViewHolder.setText(R.id.tv_age, dataBean.getAge());

            // Sex is compared as the string "1"; only that value gets the blue male styling, and
            // anything else gets the pink female styling.
            if (dataBean.getSex().equals("1")) {
                baseViewHolder.setTextColor(R.id.tv_age, Color.parseColor("#00A6FD"));
                baseViewHolder.setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_male)
                        .setBackgroundResource(R.id.ll_gener,
                                R.drawable.shape_8radius_d8f1ff);
            } else {
                baseViewHolder.setTextColor(R.id.tv_age, Color.parseColor("#FF57BE"));
                baseViewHolder.setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_female)
                        .setBackgroundResource(R.id.ll_gener,
                                R.drawable.shape_18radiu_ff5792_solid);
            }

            // Hiding all four views first is what resets recycled rows; the branches below only
            // make views visible again.
            baseViewHolder.setGone(R.id.tv_notAgree, true);
            baseViewHolder.setGone(R.id.tv_ing, true);
            baseViewHolder.setGone(R.id.tv_refuse, true);
            baseViewHolder.setGone(R.id.tv_agree, true);
            //不能被点击
            baseViewHolder.getView(R.id.tv_notAgree).setEnabled(false);
            baseViewHolder.getView(R.id.tv_ing).setEnabled(false);

            //0待处理 1已同意 2已拒绝
            if (dataBean.getStatus() == 0) {
                baseViewHolder.setGone(R.id.tv_refuse, false);
                baseViewHolder.setGone(R.id.tv_agree, false);
            } else if (dataBean.getStatus() == 1) {
                baseViewHolder.setGone(R.id.tv_ing, false);
            } else if (dataBean.getStatus() == 2) {
                baseViewHolder.setGone(R.id.tv_notAgree, false);
            }
        }
    }

}
