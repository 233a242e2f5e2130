/*
 * Renders a ranked gift log. Each row shows a rank marker, the giver's avatar and nickname, the
 * gift image and name, and the count with its coin value. The rank comes from the holder's layout
 * position, so the order of the bound list decides who appears first.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.GiftListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class GiftListAdapter extends CommonQuickAdapter<GiftListBean.LogDTO.DataDTO> {
    public GiftListAdapter() {
        super(R.layout.item_gift_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.LogDTO.DataDTO item) {
        // A null item skips all binding, leaving the recycled row as it was.
        if (item != null) {

            // Positions 0, 1 and 2 show a medal image and hide the numeric label. Every branch
            // sets both views, because holders move between top and lower rows when recycled.
            int layoutPosition = helper.getLayoutPosition();

            if (0 == layoutPosition) {
                helper.setVisible(R.id.iv_number, true);
                helper.setImageResource(R.id.iv_number, R.mipmap.ic_live_num_one);
                helper.setGone(R.id.tv_number, true);
            } else if (1 == layoutPosition) {
                helper.setVisible(R.id.iv_number, true);
                helper.setImageResource(R.id.iv_number, R.mipmap.ic_live_num_two);
                helper.setGone(R.id.tv_number, true);
            } else if (2 == layoutPosition) {
                helper.setVisible(R.id.iv_number, true);
                helper.setImageResource(R.id.iv_number, R.mipmap.ic_live_num_three);
                helper.setGone(R.id.tv_number, true);
            } else {
                helper.setVisible(R.id.tv_number, true);
                helper.setGone(R.id.iv_number, true);
                // The label is one above the position, e.g. position 3 shows "4". Concatenating
                // with an empty string makes text; a bare int would be taken as a string resource
                // id.
                helper.setText(R.id.tv_number, "" + (layoutPosition + 1));
            }

            ImageLoaderUtils.display(getContext(),
                    (ImageView) helper.getView(R.id.riv_header),
                    item.getHead_img());

            ImageLoaderUtils.display(getContext(),
                    (ImageView) helper.getView(R.id.iv_gift_img),
                    item.getImage());

            helper.setText(R.id.tv_gift_name, item.getName())
                    .setText(R.id.tv_gift_num_coins, "x" + item.getNumber() + "\t\t\t" + item.getCoin() + "币")
                    .setText(R.id.tv_nickname, item.getUser_nickname());
        }
    }
}
