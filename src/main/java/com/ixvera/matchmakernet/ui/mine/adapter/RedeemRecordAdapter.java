/*
 * Binds redeem orders to item_redeemrecord rows. Each bind shows the order number and the details
 * of the first goods entry only. It then hides all six action buttons and shows again only those
 * that fit the order's status. The status label comes from the myorders_tabs string array, or a
 * literal for unpaid orders. Taps on the buttons and on ll_item are registered as child clicks, so
 * the hosting screen tells them apart by view id.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.RedeemOrderBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithUtils;

/**
 * @ClassName: RedeemRecordAdapter
 */
public class RedeemRecordAdapter extends CommonQuickAdapter<RedeemOrderBean> {
    /**
     * Reloaded from myorders_tabs on every convert call before it is read, so it always reflects
     * the current context's resources. Indices 1 to 4 are read, so the array needs at least five
     * entries.
     */
    private String[] status;

    public RedeemRecordAdapter() {
        super(R.layout.item_redeemrecord);
        // Each id listed here is reported through the adapter's child click listener rather than
        // handled in this class.
        addChildClickViewIds(R.id.tv_cancel, R.id.tv_remind, R.id.tv_delete, R.id.tv_logistics, R.id.tv_confirm, R.id.ll_item,R.id.tv_pay);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedeemOrderBean item) {
        helper.setText(R.id.tv_order_num, "订单编号：" + item.getOrder_sn());
        // Only goods.get(0) is shown, even when an order holds several goods. With a null or empty
        // goods list, none of title, description, price, quantity or image is set in this call.
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            helper.setText(R.id.tv_title, item.getGoods().get(0).getGoods_name());
            helper.setText(R.id.tv_des, item.getGoods().get(0).getSku_name());
            helper.setText(R.id.tv_price, ArithUtils.saveSecond(item.getGoods().get(0).getShop_price()));
            helper.setText(R.id.tv_sale_num, "x" + item.getGoods().get(0).getNum());
            ImageView imageView = helper.getView(R.id.riv_pic);
            ImageLoaderUtils.display(getContext(),imageView, item.getGoods().get(0).getGoods_thumb());
        }
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        TextView tv_remind = helper.getView(R.id.tv_remind);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_logistics = helper.getView(R.id.tv_logistics);
        TextView tv_confirm = helper.getView(R.id.tv_confirm);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        // Every button is hidden first so a recycled row never keeps buttons from the order it
        // showed before. The switch below then turns on only the buttons for this status.
        tv_cancel.setVisibility(View.GONE);
        tv_remind.setVisibility(View.GONE);
        tv_delete.setVisibility(View.GONE);
        tv_logistics.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.GONE);
        tv_pay.setVisibility(View.GONE);
        status = getContext().getResources().getStringArray(R.array.myorders_tabs);
        // Status -1 shows status[4] with delete, 0 shows the literal 待付款 with cancel and pay, and
        // 1 shows status[1] with remind. Status 2 shows status[2] with logistics and confirm, and
        // 3 shows status[3] with logistics and delete. Any other value leaves every button hidden
        // and tv_status untouched in this call. Example: status 2 sets tv_status to
        // myorders_tabs[2] and shows only tv_logistics and tv_confirm.
        switch (item.getStatus()) {
            case -1:
                helper.setText(R.id.tv_status, status[4]);
                tv_delete.setVisibility(View.VISIBLE);
                break;
            case 0:     // 待付款
                helper.setText(R.id.tv_status, "待付款");
                tv_cancel.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setText(R.id.tv_status, status[1]);
                tv_remind.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setText(R.id.tv_status, status[2]);
                tv_logistics.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setText(R.id.tv_status, status[3]);
                tv_logistics.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
                break;
        }

    }
}
