/*
 * Renders top-up options. The row background marks whether an option is selected, the gold amount
 * and a price with a yuan sign come from the bean, and a first-purchase bonus line appears only
 * when the bonus is not "0".
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.GiftChargeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class GiftChargeAdapter extends CommonQuickAdapter<GiftChargeBean> {
    public GiftChargeAdapter() {
        super(R.layout.item_gift_charge);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftChargeBean bean) {
        if (bean.isSelect()){
            holder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_8radius_fee6b8);
        }else {
            holder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_8radius_0fffffff);

        }
        TextView masterPrice = ((TextView) holder.getView(R.id.tv_money_old));
        TextView tvBobi = ((TextView) holder.getView(R.id.tv_gold_num));
        TextView tvOldMoney = ((TextView) holder.getView(R.id.tv_money_now));
        TextView tvContent = ((TextView) holder.getView(R.id.tv_give_gold));
        masterPrice.getPaint().setAntiAlias(true);
        // The old-price view is drawn with strike-through, but its text is cleared, so it shows
        // nothing.
        masterPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        masterPrice.setText("");
        tvBobi.setText(bean.getAdd() + "");
        tvOldMoney.setText("¥"+bean.getName());

        // A null bonus is not equal to "0", so it takes the visible branch; a bonus of "50" reads
        // as a first-time gift of 50 gold coins.
        if ("0".equals(bean.getFirstMoney())){
            tvContent.setVisibility(View.GONE);
        }else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText("首次赠送"+bean.getFirstMoney()+"金币");
        }
    }
}
