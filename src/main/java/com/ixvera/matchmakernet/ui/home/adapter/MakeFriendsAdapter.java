/*
 * Binds one user row of a friends list: follow buttons, name, age badge, verification, VIP and
 * live markers, avatar, distance and location. RecyclerView reuses rows, so convert sets every
 * piece of state on each call. The age badge keeps the layout's own colour and background in a
 * view tag so that recycled rows can restore them. Taps on the chat, item, unfollow and follow
 * views reach the host through the adapter's child-click listener, which tells them apart by view
 * id.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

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

public class MakeFriendsAdapter extends CommonQuickAdapter<FriendAndMarryListBean.DataDTO> {

    public MakeFriendsAdapter()
    {
        super(R.layout.item_makefriend);
        // Registering these ids is what makes taps on them reach the child-click listener; a view
        // left out here gets no callback from the adapter.
        addChildClickViewIds(R.id.tv_chat,R.id.ll_item,R.id.tv_cancel_focus,R.id.tv_focus);
    }
    @Override
    protected void convert(BaseViewHolder helper, FriendAndMarryListBean.DataDTO item) {
        // is_follow 1 shows the unfollow button and hides follow, and any other value does the
        // reverse, so exactly one of the two is visible.
        if(1 == item.getIs_follow()){
            helper.setGone(R.id.tv_cancel_focus,false);
            helper.setGone(R.id.tv_focus,true);
        }else {
            helper.setGone(R.id.tv_cancel_focus,true);
            helper.setGone(R.id.tv_focus,false);
        }
        TextView tv_age = helper.getView(R.id.tv_age);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView imgHasAuth = helper.getView(R.id.img_has_auth);
        ImageView imgVip = helper.getView(R.id.img_vip);
        ImageView iv_living = helper.getView(R.id.iv_living);
        tv_name.setText(item.getUser_nickname());
        // This is captured once per view, on its first bind, before any sex branch below
        // overwrites the colour or background. The key is the view's own id.
        if (tv_age.getTag(R.id.tv_age) == null) {
            tv_age.setTag(R.id.tv_age, new Object[]{tv_age.getTextColors(), tv_age.getBackground()});
        }
        // Sex 2 and sex 1 each get their own icon, background and text colour. Any other value
        // clears the icon and puts back the layout's background and colour.
        if(2 == item.getSex()){
            Drawable drawable= this.getContext().getResources().getDrawable(R.mipmap.ic_femal);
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
            Object[] genderDefaults = (Object[]) tv_age.getTag(R.id.tv_age);
            tv_age.setBackground((Drawable) genderDefaults[1]);
            tv_age.setTextColor((ColorStateList) genderDefaults[0]);
        }
        if (item.getIs_autonym()==1){
            imgHasAuth.setVisibility(View.VISIBLE);
        }else {
            imgHasAuth.setVisibility(View.GONE);
        }
        if (item.getVip()==1){
            imgVip.setVisibility(View.VISIBLE);
        }else {
            imgVip.setVisibility(View.GONE);
        }
        // Only the exact string "0" hides the live marker; a null or any other room id shows it.
        if("0".equals(item.getRoom_id())) {
            iv_living.setVisibility(View.GONE);
        }else{
            iv_living.setVisibility(View.VISIBLE);
        }

        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_header),item.getHead_img(),R.drawable.ic_circle_header);
        // Concatenating with "" passes a CharSequence, so setText shows the number rather than
        // treating the int as a string resource id; age 25 shows "25".
        helper.setText(R.id.tv_age, "" + item.getAge());
        helper.setText(R.id.tv_distance, "" + item.getDistance()+"km");
        helper.setText(R.id.tv_city, "" + item.getAddress());
        // An empty or null place shows the fallback text 未知 ("unknown").
        helper.setText(R.id.tv_province,TextUtils.isEmpty(item.getPlace())?"未知":item.getPlace());


    }
}
