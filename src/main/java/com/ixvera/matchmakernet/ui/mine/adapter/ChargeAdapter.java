/*
 * Binds one recharge option: coin amount, a first-recharge bonus line, the price, and a border
 * that marks the chosen option. ll_item is registered for child clicks so the host can change the
 * choice and flip isIfChose.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

import java.math.BigDecimal;

public class ChargeAdapter extends CommonQuickAdapter<ChargeItemBean> {
    public ChargeAdapter() {
        super(R.layout.item_charge);
        addChildClickViewIds(R.id.ll_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeItemBean chargeItemBean) {
        holder.setText(R.id.tv_goldcoin_num, chargeItemBean.getAdd_money());
        // Stripping ".00" turns "100.00" into "100", while "10.50" stays unchanged.
        holder.setText(R.id.tv_goldcoin_give, "首充送" + chargeItemBean.getSend_money().replace(".00", "") + "金币");
        holder.setText(R.id.tv_price, chargeItemBean.getMoney().replace(".00", ""));

        TextView tv_old_price = holder.getView(R.id.tv_old_price);
        // The old-price view is hidden for every item.
        tv_old_price.setVisibility(View.GONE);

        LinearLayout linearLayout = holder.getView(R.id.ll_item);
        if (chargeItemBean.isIfChose()) {
            linearLayout.setBackgroundResource(R.drawable.shape_fee6b8);
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_eeeee_line);
        }

        // BigDecimal.compareTo ignores scale, so "0", "0.0" and "0.00" all hide the bonus line. A
        // non-numeric string throws NumberFormatException here.
        if (new BigDecimal(chargeItemBean.getSend_money()).compareTo(BigDecimal.ZERO) == 0) {
            holder.setGone(R.id.tv_goldcoin_give, true);
        } else {
            holder.setGone(R.id.tv_goldcoin_give, false);
        }

    }
}
