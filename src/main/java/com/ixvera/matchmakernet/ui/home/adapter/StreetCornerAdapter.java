/*
 * Binds one user card on a home list: follow buttons, live marker, verification and VIP badges,
 * avatar, age, distance, city, province, name and an age badge styled by sex. Taps on the item and
 * on both follow buttons go through the child-click listener, which tells them apart by view id.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class StreetCornerAdapter extends CommonQuickAdapter<HomeBottomCardBean.DataDTO> {
    private int mType ;

    public StreetCornerAdapter(int mType) {
        super(R.layout.item_streetcorner);
        this.mType = mType ;
        addChildClickViewIds(R.id.ll_item,R.id.tv_cancel_focus,R.id.tv_focus);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBottomCardBean.DataDTO item) {
        // is_follow 1 shows unfollow and hides follow, and any other value does the reverse.
        if(1 == item.getIs_follow()){
            helper.setGone(R.id.tv_cancel_focus,false);
            helper.setGone(R.id.tv_focus,true);
        }else {
            helper.setGone(R.id.tv_cancel_focus,true);
            helper.setGone(R.id.tv_focus,false);
        }

        // setVisible(false) makes the marker invisible but keeps its space, unlike setGone, so the
        // row layout does not shift when the live status changes.
        if (1==item.getLive_status()){
            helper.setVisible(R.id.iv_living,true);
        }
        else {
            helper.setVisible(R.id.iv_living, false);
        }

        // The auth badge shows only when is_cret is 1, and the VIP badge only when vip is 1.
        helper.setGone(R.id.img_has_auth,1!=item.getIs_cret());
        helper.setGone(R.id.img_vip,1!=item.getVip());
        ImageView imgHasAuth = helper.getView(R.id.img_has_auth);
        ImageView imgVip = helper.getView(R.id.img_vip);


        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_header),item.getHead_img(),R.drawable.ic_circle_header);


        helper.setText(R.id.tv_age, "" + item.getAge());
        // The distance is shown as given, with no unit appended.
        helper.setText(R.id.tv_distance, "" + item.getDistance());
        helper.setText(R.id.tv_city, "" + item.getCity());

        // The province text is written only when the value is non-empty.
        if (!TextUtils.isEmpty(item.getPlace_province())){
            if(item.getPlace_province().contains("省")){
                helper.setText(R.id.tv_province, "" + item.getPlace_province());
            }else{
                helper.setText(R.id.tv_province, item.getPlace_province());
            }
        }
        TextView tv_age = helper.getView(R.id.tv_age);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Sex 2 and sex 1 each set an icon, a background and a text colour; any other value only
        // clears the icon.
        if(2 == item.getSex()){
            Drawable drawable= this.getContext().getResources().getDrawable(R.mipmap.ic_femal);
            // The bounds are set to the drawable's minimum size because setCompoundDrawables draws
            // with the drawable's bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_age.setCompoundDrawables(drawable, null, null, null);
            tv_age.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            tv_age.setTextColor( getContext().getResources().getColor(R.color.color_FF57BE));
        }else if(1 == item.getSex()){
            Drawable drawable= this.getContext().getResources().getDrawable(R.mipmap.ic_female_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_age.setCompoundDrawables(drawable, null, null, null);
            tv_age.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tv_age.setTextColor( getContext().getResources().getColor(R.color.color_00A6FD));
        }else {
            tv_age.setCompoundDrawables(null, null, null, null);
        }
        tv_name.setText(item.getUser_nickname());
    }
}
