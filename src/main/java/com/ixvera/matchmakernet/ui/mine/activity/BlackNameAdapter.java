/*
 * Renders each blocked user as a list row showing avatar, shortened nickname and a gender icon
 * beside the name. The cancel button is registered as a child click view, so taps on it reach the
 * adapter's child click listener instead of the row click.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.BlackNameBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;

public class BlackNameAdapter extends CommonQuickAdapter<BlackNameBean> {


    public BlackNameAdapter() {
        super(R.layout.item_blackname);
        addChildClickViewIds(R.id.tv_cancel_black);

    }

    @Override
    protected void convert(BaseViewHolder holder, BlackNameBean item) {
        // The circular header drawable is passed as the placeholder for the avatar image.
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.iv_header), item.getHead_img(), R.drawable.ic_circle_header);
        String  name = item.getUser_nickname();
        // Names longer than 6 characters are cut to their first 6 plus "...", e.g. an 8-character
        // name shows 6 characters and the dots.
        if (!StringUtils.isEmpty(name) && name.length() > 6){
            holder.setText(R.id.tv_name, name.substring(0, 6) + "...");
        }else {
            holder.setText(R.id.tv_name, name);
        }
        TextView tvName = holder.getView(R.id.tv_name);
        if (2 == item.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_femal);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null,null,drawable,null);
        } else if (1 == item.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_male);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null,null,drawable,null);
        } else {
            // Clearing the icon matters because rows are recycled and would otherwise keep the
            // previous user's gender icon.
            tvName.setCompoundDrawables(null,null,null,null);
        }
    }
}
