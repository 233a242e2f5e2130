/*
 * Shows one points-redemption order, identified by the "order_sn" intent extra, and offers the
 * actions its status allows. getIntentData stores the order number and initViewsAndEvents builds
 * one presenter per callback interface. onResume fetches the detail each time the screen comes to
 * the front. getOrderDetailSuccess parses the reply, setButton picks the status text and visible
 * buttons, and setData fills in the address, the first goods item and the payment fields. Each
 * action first asks for confirmation in a two-button dialog. Cancelling takes two requests: one to
 * load the reasons, then one that sends the reason chosen in a popup.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.CancelOrderBean;
import com.ixvera.matchmakernet.ui.mine.bean.RedeemOrderDetailBean;
import com.ixvera.matchmakernet.ui.mine.popup.CancelOrderPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.PointsRedeemListPresenter;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Implements five presenter callback interfaces, so the same activity instance receives the
 * results of every request it starts.
 */
public class RedeeemOrderDetailActivity extends BaseActivity implements PointsRedeemListPresenter.IGetOrderDetail, PointsRedeemListPresenter.IRemind, PointsRedeemListPresenter.IOperate, ChargePresenter.IBanlancePay, PointsRedeemListPresenter.IGetReasons {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.riv_pic)
    RoundedImageView rivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_note)
    TextView tvOrderStatusNote;
    @BindView(R.id.rl_order_status)
    RelativeLayout rlOrderStatus;
    @BindView(R.id.ll_middle)
    RelativeLayout llMiddle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_orderdiscount)
    TextView tvOrderOrderdiscount;
    @BindView(R.id.tv_order_fees)
    TextView tvOrderFees;
    @BindView(R.id.ll_pay_style)
    LinearLayout llPayStyle;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_spay_num)
    TextView tvSpayNum;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_money_pay)
    TextView tvTotalMoneyPay;
    @BindView(R.id.tv_total_money_pay_label)
    TextView tvTotalMoneyPayLabel;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_order_num_title)
    TextView tvOrderNumTitle;
    @BindView(R.id.tv_pay_style_title)
    TextView tvPayStyleTitle;
    @BindView(R.id.tv_pay_num_title)
    TextView tvPayNumTitle;
    @BindView(R.id.tv_pay_time_title)
    TextView tvPayTimeTitle;
    @BindView(R.id.tv_submit_time_title)
    TextView tvSubmitTimeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Each presenter is built around a different callback interface, so the result of a request
     * lands in the matching success method below.
     */
    private PointsRedeemListPresenter mReasonsPresenter;
    private PointsRedeemListPresenter mOrderDetailPresenter;
    private PointsRedeemListPresenter mRemindPresenter;
    private PointsRedeemListPresenter mOperatePresenter;
    private ChargePresenter mBanlancePayPresenter;
    /**
     * Order number passed to every request and to the logistics screen; it is null if the intent
     * has no "order_sn" extra.
     */
    private String mOrderSn;
    /**
     * Replaced with the latest parsed detail on each successful load.
     */
    private RedeemOrderDetailBean mRedeemOrderDetailBean;

    @Override
    protected void getIntentData(Intent intent) {
        // Reads the activity's own intent through getIntent() rather than the intent parameter.
        mOrderSn = getIntent().getStringExtra("order_sn");
    }

    @OnClick({R.id.iv_back, R.id.tv_logistics, R.id.tv_remind, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_pay,R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logistics:
                // Opens the logistics screen for the same order number.
                Goto.goLogistics(mActivity, mOrderSn);
                break;
            case R.id.tv_remind:
                // On success remindSuccess shows a toast and reloads the detail.
                mRemindPresenter.remind(mOrderSn);
                break;
            case R.id.tv_cancel:

                // Each confirmation branch below clears the inherited twoBtnDialog field before
                // calling showTwoDialog.
                twoBtnDialog = null;
                showTwoDialog("提示", "确定取消订单？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // Does not cancel yet: it only requests the list of reasons, which
                        // getReasonsSuccess shows in a popup that sends the actual cancel request.
                        mReasonsPresenter.cancelReason("2");

                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
            case R.id.tv_confirm:
                twoBtnDialog = null;
                showTwoDialog("提示", "确定要确认收货吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // Goes through mOperatePresenter, so success reaches operateSuccess and
                        // closes the screen.
                        mOperatePresenter.confirm(mOrderSn);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;

            case R.id.tv_pay:
                twoBtnDialog = null;
                showTwoDialog("提示", "确定要支付吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // Pays from the balance; banlancePaySuccess then closes the screen.
                        mBanlancePayPresenter.banlancePay(mOrderSn);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
            case R.id.tv_delete:
                twoBtnDialog = null;
                showTwoDialog("提示", "确定删除订单？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mOperatePresenter.delete(mOrderSn);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers the first display and any return from another screen, such as
        // logistics, so the status and buttons stay current; it relies on mOrderDetailPresenter
        // having been created in initViewsAndEvents.
        mOrderDetailPresenter.getOrderDetail(mOrderSn);
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height, because getStatusBarColor makes the bar
        // transparent and the content would otherwise sit under it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The cast chooses which callback interface the presenter gets, since this activity
        // implements all of them.
        mReasonsPresenter = new PointsRedeemListPresenter(mActivity, (PointsRedeemListPresenter.IGetReasons) this);
        mOrderDetailPresenter = new PointsRedeemListPresenter(mActivity, (PointsRedeemListPresenter.IGetOrderDetail) this);
        mOperatePresenter = new PointsRedeemListPresenter(mActivity, (PointsRedeemListPresenter.IOperate) this);
        mRemindPresenter = new PointsRedeemListPresenter(mActivity, (PointsRedeemListPresenter.IRemind) this);
        mBanlancePayPresenter = new ChargePresenter(mActivity,this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_redeemorder_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * Hides all six action buttons first, so only the ones for the current status remain visible.
     * Mapping: "0" shows cancel and pay, "1" shows remind, "2" shows logistics and confirm, "3"
     * shows logistics and delete, "-1" shows delete. Any other value leaves every button hidden
     * and keeps the previous status image and text.
     */
    private void setButton(String status) {
        tvCancel.setVisibility(View.GONE);
        tvRemind.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        tvLogistics.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        if ("1".equals(status)) {
            tvRemind.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_unship);
            tvOrderStatus.setText("订单待发货");
            tvOrderStatusNote.setText("已付款，等待卖家发货");
            tvOrderStatusNote.setVisibility(View.VISIBLE);
        } else if
                //商家已发货
                ("2".equals(status)) {
            tvLogistics.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_unreceive);
            tvOrderStatus.setText("订单待收货");
            tvOrderStatusNote.setText("卖家已发货等待买家收货");
            tvOrderStatusNote.setVisibility(View.VISIBLE);
        } else if
                //已完成
                ("3".equals(status)) {
            tvLogistics.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_complete);
            tvOrderStatus.setText("订单已完成");
            // Completed, cancelled and unpaid orders have no status note, so it is hidden here;
            // otherwise text from an earlier status could stay visible.
            tvOrderStatusNote.setVisibility(View.GONE);
        } else if
                //已取消
                ("-1".equals(status)) {
            tvDelete.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_complete);
            tvOrderStatus.setText("订单已取消");
            tvOrderStatusNote.setVisibility(View.GONE);
        } else if
                //待付款
                ("0".equals(status)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_unpay);
            tvOrderStatus.setText("订单待付款");
            tvOrderStatusNote.setVisibility(View.GONE);

        }

    }

    @Override
    public void getOrderDetailSuccess(BaseResponseBean data) {
        if (null == data) {
            return;
        }
        // If the reply or the parsed bean is null, the method returns and the screen keeps
        // whatever it showed before.
        mRedeemOrderDetailBean = JSONUtils.jsonString2Bean(data.getData(), RedeemOrderDetailBean.class);
        if (null == mRedeemOrderDetailBean) {
            return;
        }
        // Appending "" turns the status into a string for setButton's comparisons, for example 2
        // becomes "2". A null reference would become "null", which matches no branch.
        setButton(mRedeemOrderDetailBean.getStatus() + "");
        setData(mRedeemOrderDetailBean);

    }

    private void setData(RedeemOrderDetailBean redeemOrderDetailBean) {
        // The address block is filled only when order_info is present. The four address parts are
        // joined with no separator.
        RedeemOrderDetailBean.OrderInfoBean orderInfoBean = redeemOrderDetailBean.getOrder_info();
        if (orderInfoBean != null) {
            tvTag.setText(orderInfoBean.getLabel_name());
            tvName.setText(orderInfoBean.getReceiver_name());
            tvPhone.setText(orderInfoBean.getReceiver_mobile());
            tvAddress.setText(
                    orderInfoBean.getProvince() +
                            orderInfoBean.getCity() +
                            orderInfoBean.getDistrict() +
                            orderInfoBean.getReceiver_address());
        }
        if (redeemOrderDetailBean.getOrder_goods_list() != null) {
            if (redeemOrderDetailBean.getOrder_goods_list().size() > 0) {
                // Only the first goods item is displayed, even when the list holds more.
                RedeemOrderDetailBean.OrderGoodsListBean orderGoodsListBean = redeemOrderDetailBean.getOrder_goods_list().get(0);
                ImageLoaderUtils.display(mActivity, rivPic, orderGoodsListBean.getGoods_thumb(), R.mipmap.ic_default_wide);
                tvTitle.setText(orderGoodsListBean.getGoods_name());
                tvDes.setText(orderGoodsListBean.getSku_name());
                // Price and quantity come from that same first item; quantity is shown as "x" plus
                // the number, for example "x2".
                tvPrice.setText(ArithUtils.saveSecond(orderGoodsListBean.getShop_price()) + "");
                tvSaleNum.setText("x" + orderGoodsListBean.getNum());
            }
        }
        tvOrderNum.setText(redeemOrderDetailBean.getOrder_sn());
        tvSubmitTime.setText(redeemOrderDetailBean.getCreate_time());
        // The payable amount gets the "金币" suffix only when it is non-empty; otherwise the field
        // is cleared so no old value remains.
        if (!StringUtils.isEmpty(redeemOrderDetailBean.getPayable_money())) {
            tvSpayNum.setText(ArithUtils.saveSecond(redeemOrderDetailBean.getPayable_money()) + "金币");
        } else {
            tvSpayNum.setText("");
        }
        // Only the pay type "balance" gets a label ("余额支付"); any other value leaves the field
        // blank.
        if ("balance".equals(redeemOrderDetailBean.getPay_type())) {
            tvPayStyle.setText("余额支付");
        } else {
            tvPayStyle.setText("");
        }

        // A pay time of "0" is treated the same as an empty one and shows nothing.
        if (!StringUtils.isEmpty(redeemOrderDetailBean.getPay_time())
                && !"0".equals(redeemOrderDetailBean.getPay_time())) {
            tvPayTime.setText(redeemOrderDetailBean.getPay_time());
        } else {
            tvPayTime.setText("");
        }

    }

    @Override
    public void operateSuccess(BaseResponseBean data) {
        // Closes the screen instead of reloading. In this class the calls sent through
        // mOperatePresenter are confirm, delete and cancel.
        finish();
    }

    @Override
    public void remindSuccess(BaseResponseBean data) {
        toast("提醒成功");
        // Reloads the detail so the screen reflects the server's state after the reminder.
        mOrderDetailPresenter.getOrderDetail(mOrderSn);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void banlancePaySuccess(BaseResponseBean data) {
        // A successful balance payment closes the screen; the list it returns to shows the new
        // status.
        finish();
    }

    @Override
    public void getReasonsSuccess(List<CancelOrderBean> data) {
        // With a null list no popup appears, so the cancel request is never sent.
        if (null == data) {
            return;
        }
        CancelOrderPopup cancelOrderPopup = new CancelOrderPopup(mActivity, data);
        // Shows the popup at the bottom of the window, anchored on the decor view.
        cancelOrderPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        cancelOrderPopup.setReasonOnClick(new CancelOrderPopup.OnCancelReasonOnClick() {
            @Override
            public void onCancelCallback(String cancelId, String cancelReason) {
                // Only the chosen reason's id is sent with the order number; the reason text is
                // not used.
                mOperatePresenter.cancel(mOrderSn, cancelId);
            }
        });
    }
}
