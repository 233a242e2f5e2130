/*
 * Lists guard or follower entries with an avatar, a nickname and an "ID：" line, plus a follow
 * button whose look depends on follow state. tv_focus is registered for child clicks so the screen
 * can act on the button.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class GuardAdapter extends CommonQuickAdapter<FocusAndGuardBean> {
    public GuardAdapter() {
        super(R.layout.item_personalpage_guard);
        addChildClickViewIds(R.id.tv_focus);
    }

    @Override
    protected void convert(BaseViewHolder holder, FocusAndGuardBean bean) {
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.iv_header), bean.getHead_img(), R.drawable.ic_circle_header);
        holder.setText(R.id.tv_name, bean.getUser_nickname());
        holder.setText(R.id.tv_id, "ID：" + bean.getId());
        TextView tvFocus = holder.getView(R.id.tv_focus);
        // Follow states 1 and 2 both show the followed style (已关注, "followed") with the ic_like
        // icon; any other value shows the follow prompt (关注) with ic_like_empty.
        if (1 == bean.getIs_follow() || 2 == bean.getIs_follow()) {
            tvFocus.setText("已关注");
            tvFocus.setTextColor(getContext().getResources().getColor(R.color.color_FF5792));
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_like);
            // setCompoundDrawables expects bounds to be set, so each icon gets its minimum size
            // first; both branches set text, color, background and icon, so a reused row never
            // mixes the two states.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFocus.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvFocus.setText("关注");
            tvFocus.setTextColor(getContext().getResources().getColor(R.color.white));
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_pink_gradient);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_like_empty);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFocus.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
