/*
 * Fills item_makefriend rows with user profiles for an invite list: nickname, an age badge styled
 * by sex, verified and VIP marks, avatar, age, distance, city and place. Taps on tv_chat, ll_item,
 * tv_cancel_focus and tv_focus reach the host's child-click listener, though convert hides
 * tv_focus and the live indicator on every row. The age badge's default colors and background are
 * kept once per view in a tag. Rows with no set sex then get the layout's look back, even after a
 * recycled view was styled for a male or female user.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.FriendAndMarryListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class LiveInviteUserListAdapter extends CommonQuickAdapter<FriendAndMarryListBean.DataDTO> {
    public LiveInviteUserListAdapter() {
        super(R.layout.item_makefriend);
        addChildClickViewIds(R.id.tv_chat, R.id.ll_item, R.id.tv_cancel_focus, R.id.tv_focus);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendAndMarryListBean.DataDTO item) {
        helper.setGone(R.id.tv_focus, true);

        TextView tv_age = helper.getView(R.id.tv_age);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_renzheng = helper.getView(R.id.img_has_auth);
        ImageView img_vip = helper.getView(R.id.img_vip);
        ImageView iv_living = helper.getView(R.id.iv_living);

        tv_name.setText(item.getUser_nickname());
        // The tag holds the text colors at index 0 and the background at index 1. It is written
        // before any branch restyles the view, so it records the layout's defaults and never a
        // sex-specific style.
        if (tv_age.getTag(R.id.tv_age) == null) {
            tv_age.setTag(R.id.tv_age, new Object[]{tv_age.getTextColors(), tv_age.getBackground()});
        }

        //0:未设置 1:男 2:女
        if (2 == item.getSex()) {
            // Sex 2 gets the pink style: icon, rounded background and text color are all set, so
            // nothing carries over from a recycled row.
            Drawable femalImage = getContext().getResources().getDrawable(R.mipmap.ic_femal);
            femalImage.setBounds(0, 0, femalImage.getMinimumWidth(), femalImage.getMinimumHeight());
            tv_age.setCompoundDrawables(femalImage, null, null, null);
            tv_age.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            tv_age.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
        } else if (1 == item.getSex()) {
            // Sex 1 gets the blue style, again setting icon, background and text color together.
            Drawable maleImage = getContext().getResources().getDrawable(R.mipmap.ic_female_icon);
            maleImage.setBounds(0, 0, maleImage.getMinimumWidth(), maleImage.getMinimumHeight());
            tv_age.setCompoundDrawables(maleImage, null, null, null);
            tv_age.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tv_age.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
        } else {
            // Sex 0 or any value other than 1 and 2 clears the icon and restores the saved
            // defaults. E.g. a view last bound to a sex 1 user loses its blue background.
            tv_age.setCompoundDrawables(null, null, null, null);
            Object[] ageDefaults = (Object[]) tv_age.getTag(R.id.tv_age);
            tv_age.setBackground((Drawable) ageDefaults[1]);
            tv_age.setTextColor((ColorStateList) ageDefaults[0]);
        }

        //是否已认证1是 2否
        if (item.getIs_autonym() == 1) {
            // Only 1 shows the verified mark; 2 or any other value hides it.
            img_renzheng.setVisibility(View.VISIBLE);
        } else {
            img_renzheng.setVisibility(View.GONE);
        }
        //vip 0普通会员 1vip会员
        if (item.getVip() == 1) {
            // Only vip 1 shows the VIP mark; every other value hides it, so recycled rows are
            // reset.
            img_vip.setVisibility(View.VISIBLE);
        } else {
            img_vip.setVisibility(View.GONE);
        }

        // The live indicator is hidden for every row in this list, whatever the item holds.
        iv_living.setVisibility(View.GONE);

        ImageLoaderUtils.display(getContext(),
                (ImageView) helper.getView(R.id.iv_header),
                item.getHead_img(),
                R.drawable.ic_circle_header);

        // The age is turned into text first, because an int passed to setText would be read as a
        // string resource id.
        helper.setText(R.id.tv_age, "" + item.getAge());
        // The distance value is followed directly by "km", e.g. 3 gives "3km".
        helper.setText(R.id.tv_distance, item.getDistance() + "km");
        helper.setText(R.id.tv_city, "" + item.getAddress());
        // TextUtils.isEmpty treats null and "" alike, so both show "未知" instead of a blank place.
        helper.setText(R.id.tv_province, TextUtils.isEmpty(item.getPlace()) ? "未知" : item.getPlace());

    }


}
