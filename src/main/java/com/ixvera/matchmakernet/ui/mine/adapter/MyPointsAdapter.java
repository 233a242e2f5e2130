/*
 * Binds points-shop products to item_points_redeem rows. It shows the name in tv_title, the market
 * price after "¥" in tv_price, the shop price as the points figure in tv_points_num, and the
 * thumbnail in riv_pic. Both prices pass through ArithUtils.saveSecond before display.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.PointsProductBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithUtils;

/**
 * @ClassName: MyPointsAdapter
 */
public class MyPointsAdapter extends CommonQuickAdapter<PointsProductBean> {
    public MyPointsAdapter() {
        super(R.layout.item_points_redeem);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsProductBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getMarket_price()));
        // Concatenating with "" makes the argument a String whatever saveSecond returns, so the
        // CharSequence overload of setText is always the one called.
        helper.setText(R.id.tv_points_num, "" + ArithUtils.saveSecond(item.getShop_price()));

        // The resource passed here is a mipmap, ic_default_wide, where MyInviteAdapter passes a
        // drawable.
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.riv_pic),
                item.getThumb(), R.mipmap.ic_default_wide);
    }
}
