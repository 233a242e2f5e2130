/*
 * Binds wallet ledger entries to item_walletlist rows. Each row shows the remark, the creation
 * time and the change amount, with "+" in front when t is 1. A review status column depends on
 * mType, set through setType: type 1 keeps the column, and any other type hides it with GONE. Rows
 * with change_type 4 fill that column from check_status.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.WalletBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * 钱包明细 适配器
 */

public class WalletListAdapter extends CommonQuickAdapter<WalletBean> {

    /**
     * Defaults to 1, so the status column is kept until setType passes another value.
     */
    private int mType =1 ;

    public WalletListAdapter() {
        super(R.layout.item_walletlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {

        TextView tv_status = helper.getView(R.id.tv_status);
        if (mType == 1) {
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_status.setVisibility(View.GONE);
        }
        // Only change_type 4 rows show a review status. While the column is shown, all other rows
        // use INVISIBLE rather than GONE, so tv_status still takes its layout space.
        if (item.getChange_type() != 4) {
            tv_status.setVisibility(mType == 1 ? View.INVISIBLE : View.GONE);
        } else {
            tv_status.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_title, "会员提现");
            int check_status = item.getCheck_status();
            //审核状态 0待审核1审核成功2审核失败
            switch (check_status) {
                case 0:
                    tv_status.setText("审核中");
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.color_4177DD));
                    break;
                case 1:
                    tv_status.setText("审核通过");
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                    break;
                case 2:
                    tv_status.setText("审核驳回");
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.color_F45047));
                    break;
                default:
                    tv_status.setText("");
                    break;
            }
        }

        helper.setText(R.id.tv_title, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreate_time());

        // Only t equal to 1 gets an explicit "+", so t 1 with change_money 10 shows "+10". Any
        // other t prints change_money as given, so any minus sign comes from the value itself.
        if (1 == item.getT()) {
            helper.setText(R.id.tv_num, "+" + item.getChange_money());
        } else {
            helper.setText(R.id.tv_num, "" + item.getChange_money());
        }


    }

    /**
     * Only stores the mode read by convert; rows already on screen change only when they are bound
     * again.
     */
    public void setType(int type) {
        mType = type;
    }
}
