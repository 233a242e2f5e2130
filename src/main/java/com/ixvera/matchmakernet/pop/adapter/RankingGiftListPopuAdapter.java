/*
 * Binds ranking rows for RankListBean.LogBean.DataBean: the avatar with a default placeholder,
 * then nickname, age, coin count and a 1-based rank. It then colours the age badge from the sex
 * string. Clicks on a row come through the ll_item child view.
 */
package com.ixvera.matchmakernet.pop.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.pop.bean.RankListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class RankingGiftListPopuAdapter extends CommonQuickAdapter<RankListBean.LogBean.DataBean> {
    public RankingGiftListPopuAdapter() {
        super(R.layout.item_online_user_recve01);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.LogBean.DataBean item) {
        if(item!=null){
            ImageLoaderUtils.display(getContext(),helper.getView(R.id.riv_header),item.getHead_img(),R.mipmap.ic_default_header);
            helper.setText(R.id.tv_nickname,item.getUser_nickname())
                    .setText(R.id.tv_age,""+item.getAge())
                    .setText(R.id.tvCoins,""+item.getCoin())
                    .setText(R.id.tv_ranking,""+(getItemPosition(item)+1));
            // Sex is a string and equals is called on it, so it must not be null; any value other
            // than "1" gets the second style.
            if(item.getSex().equals("1")){//男
                helper.setTextColor(R.id.tv_age, Color.parseColor("#00A6FD"));
                helper.setImageResource(R.id.iv_gener_icon,R.mipmap.ic_small_male)
                        .setBackgroundResource(R.id.ll_gener,R.drawable.shape_8radius_d8f1ff);
            }else{//女
                helper.setTextColor(R.id.tv_age, Color.parseColor("#FF57BE"));
                helper.setImageResource(R.id.iv_gener_icon,R.mipmap.ic_small_female)
                        .setBackgroundResource(R.id.ll_gener,R.drawable.shape_18radiu_ff5792_solid);
            }

        }
    }
}
