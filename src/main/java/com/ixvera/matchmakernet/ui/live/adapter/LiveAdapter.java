/*
 * Binds live-room list entries to the item_live card; taps on ll_item_root reach the host's
 * child-click listener. Type 1 entries with an empty nickname become fixed category tiles, whose
 * state picks the art and captions. All other entries become a streamer card with viewer count,
 * nickname, location, title, avatar, cover and VIP badge. The tile branch stretches the cover with
 * FIT_XY, so the view's original scale type is kept in a tag the first time. restorePicScaleType
 * puts it back when the same recycled view later shows a card.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.LiveBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveAdapter extends CommonQuickAdapter<LiveBean.DataDTO> {
    public LiveAdapter() {
        super(R.layout.item_live);
        addChildClickViewIds(R.id.ll_item_root);
    }

    /**
     * Reads the scale type saved under the riv_pic tag key. If no tile was ever bound to this view
     * the tag is null, and the layout's own scale type stays in effect.
     */
    private static void restorePicScaleType(BaseViewHolder helper) {
        ImageView pic = helper.getView(R.id.riv_pic);
        Object scaleType = pic.getTag(R.id.riv_pic);
        if (scaleType != null) {
            pic.setScaleType((ImageView.ScaleType) scaleType);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean.DataDTO item) {
        if (item == null) {
            return;
        }

        // Type 1 splits on the nickname: an empty one marks a category tile, any other value a
        // streamer card.
        if (item.getType() == 1) {
            if (StringUtils.isEmpty(item.getUser_nickname())) {
                RoundedImageView riv_pic = (RoundedImageView) helper.findView(R.id.riv_pic);
                // The tag is written only while empty, so it holds the layout's scale type.
                // Writing it on every bind would capture the FIT_XY set below once the view had
                // already served as a tile.
                if (riv_pic.getTag(R.id.riv_pic) == null) {
                    riv_pic.setTag(R.id.riv_pic, riv_pic.getScaleType());
                }
                riv_pic.setScaleType(ImageView.ScaleType.FIT_XY);
                // Tiles hide the top and bottom info bars and show the centered block. The card
                // branches reverse all three, so a recycled view never mixes the two layouts.
                helper.findView(R.id.rel_top).setVisibility(View.GONE);
                helper.findView(R.id.rel_bottom).setVisibility(View.GONE);
                helper.findView(R.id.lin_center).setVisibility(View.VISIBLE);

                // States 1, 2 and 3 are checked one by one. A tile with any other state keeps the
                // image, captions and user row the recycled view last had.
                if (item.getState() == 1) {
                    helper.setImageResource(R.id.riv_pic, R.mipmap.ic_live_samecity);
                    helper.setText(R.id.tv_title, "同城推荐")
                            .setText(R.id.tv_desc, "邂逅缘分");
                    helper.findView(R.id.lin_user).setVisibility(View.VISIBLE);
                    // Up to two avatars come from user_list. Two or more entries fill both slots,
                    // exactly one fills the first and hides the second, and a null or empty list
                    // hides both. E.g. three URLs show only the first two.
                    if (item.getUser_list() != null && item.getUser_list().size() > 1) {
                        helper.findView(R.id.iv_user1).setVisibility(View.VISIBLE);
                        helper.findView(R.id.iv_user2).setVisibility(View.VISIBLE);
                        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_user1), item.getUser_list().get(0));
                        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_user2), item.getUser_list().get(1));
                    } else if (item.getUser_list() != null && item.getUser_list().size() > 0) {
                        helper.findView(R.id.iv_user1).setVisibility(View.VISIBLE);
                        helper.findView(R.id.iv_user2).setVisibility(View.GONE);
                        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_user1), item.getUser_list().get(0));
                    } else {
                        helper.findView(R.id.iv_user1).setVisibility(View.GONE);
                        helper.findView(R.id.iv_user2).setVisibility(View.GONE);
                    }
                }
                if (item.getState() == 2) {
                    helper.setImageResource(R.id.riv_pic, R.mipmap.ic_live_matchmaker);
                    helper.setText(R.id.tv_title, "红娘牵线")
                            .setText(R.id.tv_desc, "在线月老");
                    // Only the state 1 tile shows the user preview row, so states 2 and 3 hide it.
                    helper.findView(R.id.lin_user).setVisibility(View.GONE);
                }
                if (item.getState() == 3) {
                    helper.setImageResource(R.id.riv_pic, R.mipmap.ic_live_guiarder);
                    helper.setText(R.id.tv_title, "情感导师")
                            .setText(R.id.tv_desc, "排忧解难");
                    helper.findView(R.id.lin_user).setVisibility(View.GONE);
                }
            } else {
                // A type 1 entry with a nickname is a streamer card: its title goes into tv_hint
                // and the address is shown without a prefix.
                helper.findView(R.id.rel_top).setVisibility(View.VISIBLE);
                helper.findView(R.id.rel_bottom).setVisibility(View.VISIBLE);
                helper.findView(R.id.lin_center).setVisibility(View.GONE);
                // Must run on every card bind, since riv_pic may still carry FIT_XY from an
                // earlier tile binding.
                restorePicScaleType(helper);
                helper.setText(R.id.tv_num, ArithUtils.showNumber(item.getUser_num()))
                        .setText(R.id.tv_name, item.getUser_nickname())
                        .setText(R.id.tv_address, item.getAdds())
                        .setText(R.id.tv_hint, item.getTitle());
                TextView tv_name = helper.getView(R.id.tv_name);
                ImageLoaderUtils.display(getContext(),
                        (ImageView) helper.getView(R.id.riv_header),
                        item.getHead_img());

                ImageLoaderUtils.display(getContext(),
                        (ImageView) helper.getView(R.id.riv_pic),
                        item.getImage());
                // The VIP icon after the name appears only when vip is 1. Any other value clears
                // it, which also removes a badge left by a previous binding.
                if (item.getVip() == 1) {
                    Drawable vipImage = getContext().getResources().getDrawable(R.mipmap.ic_live_vip);
                    vipImage.setBounds(0, 0, vipImage.getMinimumWidth(), vipImage.getMinimumHeight());
                    tv_name.setCompoundDrawables(null, null, vipImage, null);
                } else {
                    tv_name.setCompoundDrawables(null, null, null, null);
                }
            }

        } else {
            // Entries of any type other than 1 use the same card layout, but prefix the address
            // with "籍贯:" and put the title in tv_Content instead of tv_hint.
            helper.findView(R.id.rel_top).setVisibility(View.VISIBLE);
            helper.findView(R.id.rel_bottom).setVisibility(View.VISIBLE);
            helper.findView(R.id.lin_center).setVisibility(View.GONE);
            restorePicScaleType(helper);
            helper.setText(R.id.tv_num, ArithUtils.showNumber(item.getUser_num()))
                    .setText(R.id.tv_name, item.getUser_nickname())
                    .setText(R.id.tv_address, "籍贯:" + item.getAdds())
                    .setText(R.id.tv_Content, item.getTitle());
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageLoaderUtils.display(getContext(),
                    (ImageView) helper.getView(R.id.riv_header),
                    item.getHead_img());
            ImageLoaderUtils.display(getContext(),
                    (ImageView) helper.getView(R.id.riv_pic),
                    item.getImage());
            // Same VIP rule as the type 1 card: 1 shows the icon, anything else clears the
            // compound drawables.
            if (item.getVip() == 1) {
                Drawable vipImage = getContext().getResources().getDrawable(R.mipmap.ic_live_vip);
                vipImage.setBounds(0, 0, vipImage.getMinimumWidth(), vipImage.getMinimumHeight());
                tv_name.setCompoundDrawables(null, null, vipImage, null);
            } else {
                tv_name.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
