/*
 * Renders a blocked-user row: avatar through ImageLoaderUtils with a circle placeholder, a
 * shortened nickname with a sex icon at its right end, and a cancel button. The cancel button is
 * registered as a clickable child so the host can handle removing the entry.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.BlackNameBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;

public class BlackNameAncherAdapter extends CommonQuickAdapter<BlackNameBean> {

    @Override
    protected void convert(BaseViewHolder holder, BlackNameBean blackNameBean) {

        ImageLoaderUtils.display(getContext(), holder.getView(R.id.iv_header), blackNameBean.getHead_img(), R.drawable.ic_circle_header);
        String userNickname = blackNameBean.getUser_nickname();

        // Names longer than six characters are cut to six plus an ellipsis, so "abcdefgh" becomes
        // "abcdef..."; a name of six characters or fewer, or an empty one, is shown as is.
        if (!StringUtils.isEmpty(userNickname) && userNickname.length() > 6) {
            holder.setText(R.id.tv_name, userNickname.substring(0, 6) + "...");
        } else {
            holder.setText(R.id.tv_name, userNickname);
        }

        TextView tv_name = holder.getView(R.id.tv_name);

        // Sex code 2 gets the female icon and 1 the male icon. Any other value clears the
        // drawables so a recycled row doesn't keep an earlier icon.
        if (2 == blackNameBean.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_femal);
            // Bounds must be set before setCompoundDrawables, or the icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_name.setCompoundDrawables(null, null, drawable, null);
        } else if (1 == blackNameBean.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_male);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_name.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_name.setCompoundDrawables(null, null, null, null);
        }

    }

    public BlackNameAncherAdapter() {
        super(R.layout.item_ancher_blackname);
        addChildClickViewIds(R.id.tv_cancel_black);
    }
}
