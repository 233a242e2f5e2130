/*
 * Shows a user in a follow/guard list: avatar, signature, coins given, a shortened nickname, and
 * an age badge whose icon and colors depend on sex.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.StringUtils;

public class GuardAdapter extends CommonQuickAdapter<FocusAndGuardBean> {
    private int mType;

    public GuardAdapter(int type) {
        super(R.layout.item_guard);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, FocusAndGuardBean guardBean) {
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.iv_header), guardBean.getHead_img(), R.drawable.ic_circle_header);
        holder.setText(R.id.tv_note, guardBean.getAutograph());
        // The coin total goes through ArithUtils.saveSecond before the fixed label is prepended.
        holder.setText(R.id.tv_goldcoin_num, "赠送金币：" + ArithUtils.saveSecond(guardBean.getTotal_money()));
        if (2==guardBean.getIs_follow()){
            holder.setGone(R.id.iv_guard_each, false);
        }else{
            holder.setGone(R.id.iv_guard_each, true);
        }
        String userNickname = guardBean.getUser_nickname();

        // Nicknames longer than four characters become the first four plus "...", so "abcdef"
        // shows as "abcd...".
        if (!StringUtils.isEmpty(userNickname) && userNickname.length() > 4) {
            holder.setText(R.id.tv_name, userNickname.substring(0, 4) + "...");
        } else {
            holder.setText(R.id.tv_name, userNickname);
        }
        if (1==guardBean.getVip()){
            holder.setGone(R.id.iv_guard_each, false);
        } else{
            holder.setGone(R.id.iv_guard_each, true);
        }

        TextView tv_age = holder.getView(R.id.tv_age);
        // Concatenating with an empty string turns the age into text for setText.
        tv_age.setText(guardBean.getAge() + "");

        // Sex 2 gets the female icon on a pink badge and 1 the male icon on a blue badge. Any
        // other value only clears the icon, so the background and text color keep whatever the
        // view last had.
        if (2 == guardBean.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_femal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_age.setCompoundDrawables(drawable, null, null, null);
            tv_age.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            tv_age.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
        } else if (1 == guardBean.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_male);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_age.setCompoundDrawables(drawable, null, null, null);
            tv_age.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tv_age.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
        } else {
            tv_age.setCompoundDrawables(null, null, null, null);
        }


        // As the last write in convert, this check sets what iv_guard_each finally shows:
        // is_follow 2 shows it, and any other value hides it.
        if (2 == guardBean.getIs_follow()) {
            holder.setGone(R.id.iv_guard_each, false);
        } else {
            holder.setGone(R.id.iv_guard_each, true);
        }

    }

}
