/*
 * Binds each LiveBean.DataDTO to a list row: the avatar through ImageLoaderUtils, then nickname,
 * city, view count and age, then it styles the age badge by the sex code. Rows are recycled, so
 * the badge's layout background and text colours are saved on the row view as a tag the first time
 * that view is bound. A row can then be put back to those colours when a later item has a sex code
 * other than 1 or 2.
 */
package com.ixvera.matchmakernet.pop.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.LiveBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

/**
 * 随机连麦
 */
public class RandomWheatPopuAdapter extends CommonQuickAdapter<LiveBean.DataDTO> {
    public RandomWheatPopuAdapter() {
        super(R.layout.item_choose_apply_recve);
        // Taps on the invite view reach the adapter's child-click listener instead of the row
        // click.
        addChildClickViewIds(R.id.tv_invite_lianmai);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean.DataDTO item) {
       if(item!=null){
           LinearLayout llGenner = helper.getView(R.id.ll_genner);
           TextView tvGenner = helper.getView(R.id.tv_genner);
           ImageLoaderUtils.display(getContext(),helper.getView(R.id.riv_header),item.getHead_img());


           helper.setText(R.id.tv_nickname,item.getUser_nickname())
                   .setText(R.id.tv_city,item.getCity())
                   .setText(R.id.tv_eye_number,item.getUser_num()+"人看过");
           tvGenner.setText(""+item.getAge());
           // The tag is saved once per view and before any styling below, so it holds the layout's
           // own colours and background, not a previous item's.
           if (llGenner.getTag(R.id.ll_genner) == null) {
               llGenner.setTag(R.id.ll_genner, new Object[]{tvGenner.getTextColors(), llGenner.getBackground()});
           }
           if(2==(item.getSex())){//女
               llGenner.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
               tvGenner.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
               helper.setImageResource(R.id.iv_genner,R.mipmap.ic_male_icon);
           }else if(1 == item.getSex()){//男性
               llGenner.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
               tvGenner.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
               helper.setImageResource(R.id.iv_genner,R.mipmap.ic_female_icon);
           }else{
               // Sex values other than 1 and 2 put back the layout's background and colour.
               tvGenner.setCompoundDrawables(null,null,null,null);
               // Index 0 holds the saved text colours and index 1 the saved background, in the
               // order they were written above.
               Object[] genderDefaults = (Object[]) llGenner.getTag(R.id.ll_genner);
               llGenner.setBackground((Drawable) genderDefaults[1]);
               tvGenner.setTextColor((ColorStateList) genderDefaults[0]);
           }
       }
    }
}
