/*
 * Binds sidebar grid cells for LiveBean.DataDTO in two forms. An item with an empty nickname is
 * drawn as a category tile, picked by its state (1, 2 or 3), with a fixed image and caption. Any
 * other item is drawn as a live room with viewer count, name, address, avatar, cover and an
 * optional VIP mark. Cells are recycled, so each branch sets the visibility of the top bar, bottom
 * bar, play icon and centre block itself, and nothing from the other form stays on screen.
 */
package com.ixvera.matchmakernet.pop.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.LiveBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class SidebarPopuAdapter extends BaseQuickAdapter<LiveBean.DataDTO, BaseViewHolder> {


    public SidebarPopuAdapter() {
        super(R.layout.item_live_more);
        // Taps on the root view arrive through the adapter's child-click listener.
        addChildClickViewIds(R.id.ll_item_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean.DataDTO item) {
        if (item == null) {
            return;
        }
        // An empty nickname is what marks a category tile rather than a live room.
        if (StringUtils.isEmpty(item.getUser_nickname())) {
            RoundedImageView imageView = (RoundedImageView) helper.findView(R.id.riv_pic);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            helper.findView(R.id.rel_top).setVisibility(View.GONE);
            helper.findView(R.id.rel_bottom).setVisibility(View.GONE);
            helper.findView(R.id.iv_play).setVisibility(View.GONE);
            helper.findView(R.id.lin_center).setVisibility(View.VISIBLE);
            if (item.getState() == 1) {
                ImageLoaderUtils.display(getContext(), helper.getView(R.id.riv_pic), R.mipmap.ic_live_samecity);
                helper.setText(R.id.tv_title, "同城推荐").setText(R.id.tv_desc, "邂逅缘分");
                helper.findView(R.id.lin_user).setVisibility(View.VISIBLE);
                // Up to two preview avatars are shown: a list of three or more shows the first
                // two, a single entry shows only the first, and a null or empty list hides both.
                if (item.getUser_list() != null && item.getUser_list().size() > 1) {
                    helper.findView(R.id.iv_user1).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv_user2).setVisibility(View.VISIBLE);
                    // List elements are cast to String, so each element must be a String or the
                    // cast throws ClassCastException.
                    ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_user1), (String) item.getUser_list().get(0));
                    ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_user2), (String) item.getUser_list().get(1));
                } else if (item.getUser_list() != null && item.getUser_list().size() > 0) {
                    helper.findView(R.id.iv_user1).setVisibility(View.VISIBLE);
                    helper.findView(R.id.iv_user2).setVisibility(View.GONE);
                    ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_user1), (String) item.getUser_list().get(0));
                } else {
                    helper.findView(R.id.iv_user1).setVisibility(View.GONE);
                    helper.findView(R.id.iv_user2).setVisibility(View.GONE);
                }
            }
            if (item.getState() == 2) {
                ImageLoaderUtils.display(getContext(), helper.getView(R.id.riv_pic), R.mipmap.ic_live_matchmaker);
                helper.setText(R.id.tv_title, "红娘牵线").setText(R.id.tv_desc, "在线月老");
                // Only the state 1 tile shows the user strip; states 2 and 3 hide it so a recycled
                // cell does not keep avatars from a state 1 tile.
                helper.findView(R.id.lin_user).setVisibility(View.GONE);
            }
            if (item.getState() == 3) {
                ImageLoaderUtils.display(getContext(), helper.getView(R.id.riv_pic), R.mipmap.ic_live_guiarder);
                helper.setText(R.id.tv_title, "情感导师").setText(R.id.tv_desc, "排忧解难");
                helper.findView(R.id.lin_user).setVisibility(View.GONE);
            }
        } else {
            helper.findView(R.id.iv_play).setVisibility(View.VISIBLE);
            helper.findView(R.id.rel_top).setVisibility(View.VISIBLE);
            helper.findView(R.id.rel_bottom).setVisibility(View.VISIBLE);
            helper.findView(R.id.lin_center).setVisibility(View.GONE);
            helper.setText(R.id.tv_num, ArithUtils.showNumber(item.getUser_num()))
                    .setText(R.id.tv_name, item.getUser_nickname())
                    .setText(R.id.tv_address, item.getAdds());
            TextView textView = helper.getView(R.id.tv_name);
            ImageLoaderUtils.display(getContext(), helper.getView(R.id.riv_header), item.getHead_img());
            ImageLoaderUtils.display(getContext(), helper.getView(R.id.riv_pic), item.getImage());
            if (item.getVip() == 1) {
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_live_vip);
                // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum
                // size is set as the bounds first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Cleared for non-VIP items so a recycled cell does not keep a badge from an
                // earlier VIP item.
                textView.setCompoundDrawables(null, null, null, null);
            }
        }

    }
}
