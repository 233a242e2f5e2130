/*
 * Binds withdrawal amount options to item_withdraw rows. The selected option gets the highlighted
 * background and a visible iv_select check; the others get the plain background with iv_select
 * gone. Each row shows the price text and the coin cost as "需…金币".
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.WithDrawItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * @ClassName: WithdrawAdapter
 */
public class WithdrawAdapter extends CommonQuickAdapter<WithDrawItemBean> {

    public WithdrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawItemBean item) {
        if (item.isSelect()) {
            helper.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_8radius_9064f1);
            // setGone with false makes iv_select visible, and with true hides it with GONE.
            helper.setGone(R.id.iv_select, false);
        } else {
            helper.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_8radius_0fffffff);
            helper.setGone(R.id.iv_select, true);
        }
        helper.setText(R.id.tv_money, item.getPrice() );
        helper.setText(R.id.tv_goldnum, "需" + item.getMoney() + "金币" );
    }
}
