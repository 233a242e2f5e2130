/*
 * Binds one user record to the home card layout in a RecyclerView quick adapter. The constructor
 * registers the chat, follow and avatar views for child clicks, and convert fills the live badge,
 * verification badge, follow button, avatar and text fields from the record.
 */
package com.ixvera.matchmakernet.ui.home.swipecard;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class HomeCardAdapter extends CommonQuickAdapter<HomeBottomCardBean.DataDTO> {

    public HomeCardAdapter() {
        super(R.layout.item_home_card);
        // Taps on these three views go to the adapter's child-click listener instead of the item
        // click, so the host can tell chat, follow and avatar taps apart.
        addChildClickViewIds(R.id.tv_chat, R.id.tv_focus, R.id.iv_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBottomCardBean.DataDTO item) {
        // Each flag sets its view in both branches because holders are reused, so a record whose
        // value is not 1 must clear what the previous record showed.
        if (1 == item.getLive_status()) {
            helper.setVisible(R.id.iv_living, true);
        } else {
            helper.setVisible(R.id.iv_living, false);
        }
        if (1 == item.getIs_cret()) {
            //已实名认证
            helper.setVisible(R.id.iv_auth_yes, true);
        } else {
            helper.setGone(R.id.iv_auth_yes, true);
        }

        // Only an is_follow of 1 counts as followed; any other value shows the follow prompt text
        // and style.
        if (1 == item.getIs_follow()) {
            helper.setText(R.id.tv_focus, "已关注");
            helper.setTextColor(R.id.tv_focus, Color.parseColor("#FF5792"));
            helper.setBackgroundResource(R.id.tv_focus, R.drawable.shape_18radiu_ff5792);
        } else {
            helper.setText(R.id.tv_focus, "关注ta");
            helper.setTextColor(R.id.tv_focus, Color.parseColor("#ffffff"));
            helper.setBackgroundResource(R.id.tv_focus, R.drawable.shape_18radiu_pink_gradient);
        }
        //设置头像
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_avatar), item.getHead_img());
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_age, "年龄:" + item.getAge());
        helper.setText(R.id.tv_address, "籍贯:" + item.getPlace_province());
        helper.setText(R.id.tv_note, item.getAutograph());


    }
}
