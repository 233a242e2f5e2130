/*
 * Fills rows for choosing an anchor to invite to PK: avatar, nickname, city, description and an
 * age badge styled by sex. The invite button is registered as a child click view, so the host's
 * child-click listener handles the invitation. Recycled rows may carry styles from earlier items,
 * so the badge's original colours are cached on the view for restoring later.
 */
package com.ixvera.matchmakernet.pop.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.LiveBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.glide.ImageLoaderUtils;

public class ChoosePKAnchorAdapter extends BaseQuickAdapter<LiveBean.DataDTO, BaseViewHolder> {

    public ChoosePKAnchorAdapter() {
        super(R.layout.item_choose_pk_recve);
        addChildClickViewIds(R.id.tv_invite_pk);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveBean.DataDTO dataDTO) {
        // A null item skips all binding, so a recycled row keeps whatever it showed before.
        if (dataDTO != null) {

            LinearLayout llGenner = baseViewHolder.getView(R.id.ll_genner);
            TextView tvGenner = baseViewHolder.getView(R.id.tv_genner);


            ImageView iv_header = baseViewHolder.getView(R.id.riv_header);
            ImageLoaderUtils.display(getContext(), iv_header, dataDTO.getHead_img());

            baseViewHolder.setText(R.id.tv_nickname, dataDTO.getUser_nickname());
            baseViewHolder.setText(R.id.tv_city, dataDTO.getCity());
            baseViewHolder.setText(R.id.tv_content, dataDTO.getDescription());


            // Appending "" makes the age a String, so TextView.setText(CharSequence) is used
            // rather than setText(int), which would read a number as a resource ID.
            tvGenner.setText(dataDTO.getAge() + "");

            // The first bind of each row view stores the layout's own text colours and background
            // under the view-ID tag. Later binds never overwrite them, so the cached values stay
            // the layout defaults even after sex 1 or 2 has restyled the badge.
            if (llGenner.getTag(R.id.ll_genner) == null) {
                llGenner.setTag(R.id.ll_genner, new Object[]{tvGenner.getTextColors(), llGenner.getBackground()});
            }
            // Only sex values 2 and 1 set the badge background, colour and icon. Any other value
            // clears the text's compound drawables and puts back the layout's background and colour.
            if (2 == dataDTO.getSex()) {
                llGenner.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
                tvGenner.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
                baseViewHolder.setImageResource(R.id.iv_genner, R.mipmap.ic_male_icon);
            } else if (1 == dataDTO.getSex()) {
                llGenner.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
                tvGenner.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
                baseViewHolder.setImageResource(R.id.iv_genner, R.mipmap.ic_female_icon);
            } else {
                tvGenner.setCompoundDrawables(null, null, null, null);
                Object[] genderDefaults = (Object[]) llGenner.getTag(R.id.ll_genner);
                llGenner.setBackground((Drawable) genderDefaults[1]);
                tvGenner.setTextColor((ColorStateList) genderDefaults[0]);
            }

        }

    }
}
