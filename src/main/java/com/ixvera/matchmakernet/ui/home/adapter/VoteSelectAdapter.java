/*
 * Same option chip as VoteAllSelectAdapter, but for VoteDetBean.JoinListDTO ticket entries.
 * VoteJoinListAdapter creates it with its status string. Chip taps on R.id.tv_item are registered
 * as item-child clicks.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.Color;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VoteDetBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class VoteSelectAdapter extends CommonQuickAdapter<VoteDetBean.JoinListDTO.GetTicketListDTO> {

    String status;

    public VoteSelectAdapter(String status) {
        super(R.layout.item_vote_selection);
        addChildClickViewIds(R.id.tv_item);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper,VoteDetBean.JoinListDTO.GetTicketListDTO item) {
        helper.setText(R.id.tv_item,item.getAwards_name()+"  投票  "+item.getNum());

        // is_voting 0 gives the grey chip. For chosen entries the check is the reverse of
        // VoteAllSelectAdapter's. "2" gives color_546dea text on the eef1ff shape, and every other
        // status, including "1", gives white text on the theme shape.
        if (item.getIs_voting() == 0) {
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_333333))
                    .setBackgroundResource(R.id.tv_item, R.drawable.shape_f1f1f1_radius22);
        } else {
            if (status.equals("2")) {
                helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_546dea))
                        .setBackgroundResource(R.id.tv_item, R.drawable.shape_eef1ff_radius22);
            }else {
                helper.setTextColor(R.id.tv_item, Color.WHITE)
                        .setBackgroundResource(R.id.tv_item, R.drawable.shape_theme_radius25);
            }
        }
    }
}
