/*
 * Fills each row of a follow list from a FocusAndGuardBean: avatar, signature, a shortened
 * nickname, VIP and real-name badges, a follow button styled by follow state, and an age label
 * styled by sex. Taps on the follow button go to the adapter's child-click listener. Rows are
 * recycled, so every branch sets visibility, icon and colours explicitly. The age label's layout
 * colours and background are cached in a view tag the first time, so rows with an unknown sex can
 * be put back.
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

public class OtherFocusAdapter extends CommonQuickAdapter<FocusAndGuardBean> {

    private int mType;

    public OtherFocusAdapter() {
        super(R.layout.item_myfocus);
        // Registers tv_focus so its taps reach the child-click listener instead of counting as a
        // row click.
        addChildClickViewIds(R.id.tv_focus);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusAndGuardBean item) {
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_header), item.getHead_img(), R.drawable.ic_circle_header);
        helper.setText(R.id.tv_note, item.getAutograph());
        ImageView ivAuth = helper.getView(R.id.img_has_auth);
        ImageView imgVip = helper.getView(R.id.img_vip);
        String name = item.getUser_nickname();
        // Names of up to 6 characters are shown whole; an 8-character name shows its first 6 plus
        // "...". Empty or null names are passed through unchanged.
        if (StringUtils.isEmpty(name) || name.length() <= 6) {
            helper.setText(R.id.tv_name, name);
        } else {
            helper.setText(R.id.tv_name, name.substring(0, 6) + "...");
        }

        // 会员
        if (item.getIs_vip().equals("1")) {
            // Only the string "1" shows the badge; any other value hides it, which also clears a
            // badge left on a recycled row.
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.GONE);
        }
        // 实名认证
        if (item.getIs_autonym().equals("1")) {
            ivAuth.setVisibility(View.VISIBLE);
        } else {
            ivAuth.setVisibility(View.GONE);
        }
        TextView tvFocus = helper.getView(R.id.tv_focus);
        //关注
        if (item.getIs_follow() == 0) {
            // is_follow 0 means not followed: white text on a gradient with an empty-heart icon.
            // Any other value gets the grey followed style.
            tvFocus.setText("关注");
            tvFocus.setTextColor(getContext().getResources().getColor(R.color.white));
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_pink_gradient);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_like_empty);
            // A drawable given to setCompoundDrawables is not drawn until it has bounds, so they
            // are set to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFocus.setCompoundDrawables(drawable, null, null, null);
        } else {
            //已关注
            tvFocus.setText("已关注");
            tvFocus.setTextColor(0xff666666);
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
            // Removes the heart icon so a recycled row that was unfollowed does not keep it.
            tvFocus.setCompoundDrawables(null, null, null, null);
        }

        TextView textView = helper.getView(R.id.tv_age);
        // Appending "" turns the int age into text; passing a bare int to setText would be read as
        // a string resource id.
        textView.setText(item.getAge() + "");
        // Runs only on the view's first bind, before any sex styling, so the tag holds the
        // layout's own colours and later binds cannot overwrite them with pink or blue.
        if (textView.getTag(R.id.tv_age) == null) {
            textView.setTag(R.id.tv_age, new Object[]{textView.getTextColors(), textView.getBackground()});
        }
        // Sex 2 gets the female icon and pink style, 1 gets the male icon and blue style; any
        // other value removes the icon and puts back the layout's background and colour.
        if (2 == item.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_femal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
        } else if (1 == item.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_male);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
        } else {
            textView.setCompoundDrawables(null, null, null, null);
            // Reads the cached pair back: index 0 holds the text colours, index 1 the background.
            Object[] genderDefaults = (Object[]) textView.getTag(R.id.tv_age);
            textView.setBackground((Drawable) genderDefaults[1]);
            textView.setTextColor((ColorStateList) genderDefaults[0]);
        }

    }
}
