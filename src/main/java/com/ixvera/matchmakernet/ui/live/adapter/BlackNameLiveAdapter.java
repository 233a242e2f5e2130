/*
 * Shows string entries as blacklist rows in item_blackname_live. Taps on tv_cancel_black reach the
 * host's child-click listener. convert sets a placeholder avatar, then picks the age and name
 * badges from the item's index in the data list rather than from the string itself.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class BlackNameLiveAdapter extends CommonQuickAdapter<String> {
    public BlackNameLiveAdapter() {
        super(R.layout.item_blackname_live);
        addChildClickViewIds(R.id.tv_cancel_black);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // An empty URL is passed with ic_circle_header, so every row shows that placeholder as its
        // header.
        ImageLoaderUtils.display(getContext(),
                (ImageView) helper.getView(R.id.iv_header),
                "",
                R.drawable.ic_circle_header);

        TextView tv_age = helper.getView(R.id.tv_age);
        // getItemPosition looks the item up in the data list, so duplicate strings all resolve to
        // the first match's index. Only the row at index 0 gets the female icon; rows at other
        // indices reach the final branch, which clears the icon.
        if (getItemPosition(item) == 0) {
            Drawable femalImage = getContext().getResources().getDrawable(R.mipmap.ic_femal);
            // setCompoundDrawables draws with the bounds already set on the drawable, so the
            // bounds must be given first or the icon has no size.
            femalImage.setBounds(0, 0, femalImage.getMinimumWidth(), femalImage.getMinimumHeight());
            tv_age.setCompoundDrawables(femalImage, null, null, null);
        } else if (getItemPosition(item) == 0) {
            Drawable maleImage = getContext().getResources().getDrawable(R.mipmap.ic_male);
            maleImage.setBounds(0, 0, maleImage.getMinimumWidth(), maleImage.getMinimumHeight());
            tv_age.setCompoundDrawables(maleImage, null, null, null);
        } else {
            tv_age.setCompoundDrawables(null, null, null, null);
        }

        TextView tv_name = helper.getView(R.id.tv_name);
        // Only the row at index 0 gets the VIP mark after the name. Every other row clears it, so
        // a recycled view never keeps a badge from an earlier binding.
        if (getItemPosition(item) == 0) {
            Drawable vipImage = getContext().getResources().getDrawable(R.mipmap.ic_mine_vip);
            vipImage.setBounds(0, 0, vipImage.getMinimumWidth(), vipImage.getMinimumHeight());
            tv_name.setCompoundDrawables(null, null, vipImage, null);
        }else {
            tv_name.setCompoundDrawables(null, null, null, null);
        }

    }
}
