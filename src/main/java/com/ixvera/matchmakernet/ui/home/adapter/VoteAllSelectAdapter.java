/*
 * Renders one vote option chip per ticket entry, with the text "<award name>  投票  <count>". Each
 * chip is styled by its is_voting value and by the status string passed down from
 * VoteAllListAdapter. Chip taps on R.id.tv_item are registered as item-child clicks, which the
 * parent adapter forwards.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.Color;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VoteAllListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class VoteAllSelectAdapter extends CommonQuickAdapter<VoteAllListBean.DataDTO.GetTicketListDTO> {

    String status;

    public VoteAllSelectAdapter(String status) {
        super(R.layout.item_vote_selection);
        addChildClickViewIds(R.id.tv_item);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper,VoteAllListBean.DataDTO.GetTicketListDTO item) {
        helper.setText(R.id.tv_item,item.getAwards_name()+"  投票  "+item.getNum());

        // is_voting 0 always gets the grey f1f1f1 chip. Any other value counts as chosen and is
        // styled by status: "1" gives white text on the theme shape, and any other string gives
        // color_546dea text on the eef1ff shape. status is compared with equals, so it must be
        // non-null once a chosen chip binds.
        if (item.getIs_voting() == 0) {
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_333333))
                    .setBackgroundResource(R.id.tv_item, R.drawable.shape_f1f1f1_radius22);
        } else {
            if (status.equals("1")) {
                helper.setTextColor(R.id.tv_item, Color.WHITE)
                        .setBackgroundResource(R.id.tv_item, R.drawable.shape_theme_radius25);
            }else {
                helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_546dea))
                        .setBackgroundResource(R.id.tv_item, R.drawable.shape_eef1ff_radius22);
            }
        }
    }
}
