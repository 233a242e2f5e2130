/*
 * Binds one followed user or fan per row. It shows the avatar, a name cut to six characters,
 * badges, an age tag styled by sex, and a follow button whose state depends on the list type and
 * the row's follow flag. Rows are recycled, so every branch sets or resets each view it touches.
 * The age tag's layout colours and background are cached on the view the first time it is bound,
 * so the unknown-sex case can put them back later.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StringUtils;

public class MyFocusAdapter extends CommonQuickAdapter<FocusAndGuardBean> {

    /**
     * Fixed at construction. It picks which follow-button branch convert runs. Any value other
     * than 1 or 2 leaves the button as the layout or an earlier bind left it.
     */
    private int mType; //1关注 2粉丝
    public MyFocusAdapter(int type) {
        super(R.layout.item_myfocus);
        mType = type;
        // Registers tv_focus so a tap on it goes to the item child click listener instead of the
        // row click.
        addChildClickViewIds(R.id.tv_focus);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusAndGuardBean item) {
        // The circle placeholder shows while the avatar loads.
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_header), item.getHead_img(), R.drawable.ic_circle_header);
        helper.setText(R.id.tv_note, item.getAutograph());
        ImageView ivShenFen = helper.getView(R.id.img_has_auth);
        ImageView ivVipIcon = helper.getView(R.id.img_vip);
        String username = item.getUser_nickname();
        // Names longer than six characters are cut: "ABCDEFGH" (8) becomes "ABCDEF...". Null,
        // empty and short names are set unchanged.
        if(!StringUtils.isEmpty(username) && username.length() > 6){
            username = username.substring(0, 6)+"...";
            helper.setText(R.id.tv_name, username);
        }else{
            helper.setText(R.id.tv_name, username);
        }

        // Only the exact string "1" shows a badge. Any other value hides it, which clears a badge
        // left by a recycled row.
        if (item.getIs_vip().equals("1")) {
            ivVipIcon.setVisibility(View.VISIBLE);
        } else {
            ivVipIcon.setVisibility(View.GONE);
        }
        if (item.getIs_autonym().equals("1")) {
            ivShenFen.setVisibility(View.VISIBLE);
        } else {
            ivShenFen.setVisibility(View.GONE);
        }
        // In the following list the button is always in the followed style. In the fans list,
        // getIs_follow() == 2 gives the mutual-follow style and any other value gives the pink
        // follow button with a heart.
        TextView text = helper.getView(R.id.tv_focus);
        if(mType == 1){
            text.setText("已关注");
            text.setTextColor(0xff666666);
            text.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
            // Clears any heart icon a recycled row may still carry from the fans-list follow
            // style.
            text.setCompoundDrawables(null, null, null, null);
        }else if(mType == 2){
            if(2 == item.getIs_follow()){
                text.setText("互相关注");
                text.setTextColor(0xff666666);
                text.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
                text.setCompoundDrawables(null, null, null, null);
            }else{
                text.setText("关注");
                text.setTextColor(getContext().getResources().getColor(R.color.white));
                text.setBackgroundResource(R.drawable.shape_18radiu_pink_gradient);
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_like_empty);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first. Without them the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                text.setCompoundDrawables(drawable, null, null, null);
            }
        }

        TextView tvAge = helper.getView(R.id.tv_age);
        // Concatenating with an empty string gives the age as display text.
        tvAge.setText("" + item.getAge());
        // Stores the layout's original text colours and background under the tv_age key on the
        // first bind only. Later binds have already restyled the view and must not overwrite these
        // originals.
        if (tvAge.getTag(R.id.tv_age) == null) {
            tvAge.setTag(R.id.tv_age, new Object[]{tvAge.getTextColors(), tvAge.getBackground()});
        }
        // Sex 2 gets the female icon and pink style, and 1 gets the male icon and blue style. Any
        // other value removes the icon and puts back the layout's background and colour.
        if (2 == item.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_femal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAge.setCompoundDrawables(drawable, null, null, null);
            tvAge.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            tvAge.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
        } else if (1 == item.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_male);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAge.setCompoundDrawables(drawable, null, null, null);
            tvAge.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tvAge.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
        } else {
            tvAge.setCompoundDrawables(null, null, null, null);
            // Index 0 holds the original ColorStateList and index 1 the original background, as
            // stored on the first bind.
            Object[] genderDefaults = (Object[]) tvAge.getTag(R.id.tv_age);
            tvAge.setBackground((Drawable) genderDefaults[1]);
            tvAge.setTextColor((ColorStateList) genderDefaults[0]);
        }
    }
}
