/*
 * Binds one vote option as a pill showing the award name and its vote count. The pill is styled by
 * whether the user voted for this option and by the status string passed at construction. Taps on
 * the pill arrive through the child-click listener.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.Color;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.PersonalVoteDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class PersonalVoteDetailAdapter extends CommonQuickAdapter<PersonalVoteDetailBean.GetTicketListDTO> {
    String status;
    public PersonalVoteDetailAdapter(String status) {
        super(R.layout.item_vote_selection);
        addChildClickViewIds(R.id.tv_item);
        this.status=status;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalVoteDetailBean.GetTicketListDTO item) {
        // An award "Gold" with 12 votes reads "Gold  投票  12", where 投票 means "vote".
        helper.setText(R.id.tv_item, item.getAwards_name()+"  投票  "+item.getNum());
        if(item.getIs_voting()==0){
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_333333)).
                    setBackgroundResource(R.id.tv_item,R.drawable.shape_f1f1f1_radius22);
        }else {
            // For a voted option, status "1" gives white text on the theme pill, and any other
            // status gives color_546dea text on a light pill. status must be non-null here because
            // equals is called on it.
            if(status.equals("1")){
                helper.setTextColor(R.id.tv_item, Color.WHITE).
                        setBackgroundResource(R.id.tv_item,R.drawable.shape_theme_radius25);
            }else {
                helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_546dea)).
                        setBackgroundResource(R.id.tv_item,R.drawable.shape_eef1ff_radius22);
            }
        }

    }
}
