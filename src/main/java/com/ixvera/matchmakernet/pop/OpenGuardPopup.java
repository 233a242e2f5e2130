/*
 * Shows a popup for buying a guard card for one of three terms (month, quarter or year), paid by
 * Alipay or WeChat. The constructor binds the views, fills the three prices from the first three
 * entries of the charge list and sets the show and dismiss animations. onClick records the chosen
 * card in mSelect1 and the payment in mSelect2 while swapping the selection marks. Pressing open
 * checks that WeChat is installed when it is the chosen payment, then dismisses the popup and
 * reports both choices to OnSelectValueListener.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.utils.AnimationUtils;
import com.ixvera.matchmakernet.utils.PlatformUtils;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @des 开通守护弹窗
 */
public class OpenGuardPopup extends BasePopupWindow {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_moth_card)
    ImageView ivMothCard;
    @BindView(R.id.tv_money_month)
    TextView tvMoneyMonth;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.iv_quarter_card)
    ImageView ivQuarterCard;
    @BindView(R.id.tv_money_quarter)
    TextView tvMoneyQuarter;
    @BindView(R.id.rl_quarter)
    RelativeLayout rlQuarter;
    @BindView(R.id.iv_year_card)
    ImageView ivYearCard;
    @BindView(R.id.tv_money_year)
    TextView tvMoneyYear;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_select_wxpay)
    ImageView ivSelectWxpay;
    @BindView(R.id.iv_card_month)
    ImageView ivCardMonth;
    @BindView(R.id.iv_card_quarter)
    ImageView ivCardQuarter;
    @BindView(R.id.iv_card_year)
    ImageView ivCardYear;
    @BindView(R.id.tv_wxpay)
    TextView tvWxpay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    /**
     * Index matches the order of mList, where entry 0 is priced as month, 1 as quarter and 2 as
     * year.
     */
    private int mSelect1 = 0;//卡类型 0月卡 1季卡 2年卡
    /**
     * Defaults to 1, so WeChat is reported if the user never taps a payment row.
     */
    private int mSelect2 = 1;//支付方式 0支付宝 1微信
    private List<ChargeItemBean> mList;


    public OpenGuardPopup(Context context, List<ChargeItemBean> mList, OnSelectValueListener listener) {
        super(context);
        this.mList = mList;
        this.listener = listener;

        // Binding after super(context) has built the content view fills the @BindView fields and
        // attaches onClick to the seven listed ids.
        ButterKnife.bind(this, getContentView());

        // Needs at least three entries. With fewer, all three price texts keep their layout
        // values.
        if (this.mList != null && this.mList.size() > 2) {
            tvMoneyMonth.setText(ArithUtils.saveSecond(mList.get(0).getMoney()));
            tvMoneyQuarter.setText(ArithUtils.saveSecond(mList.get(1).getMoney()));
            tvMoneyYear.setText(ArithUtils.saveSecond(mList.get(2).getMoney()));
        }

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.open_gurad_popu);
    }

    private OnSelectValueListener listener;

    /**
     * One handler serves all seven clickable views, and the view id selects the case.
     */
    @OnClick({R.id.iv_close, R.id.rl_month, R.id.rl_quarter, R.id.rl_year, R.id.rl_alipay, R.id.rl_wxpay, R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_month:
                // Exactly one card mark is left visible, and mSelect1 is set to match it.
                ivMothCard.setVisibility(View.VISIBLE);
                ivQuarterCard.setVisibility(View.INVISIBLE);
                ivYearCard.setVisibility(View.INVISIBLE);
                mSelect1 = 0;
                break;
            case R.id.rl_quarter:
                ivMothCard.setVisibility(View.INVISIBLE);
                ivQuarterCard.setVisibility(View.VISIBLE);
                ivYearCard.setVisibility(View.INVISIBLE);
                mSelect1 = 1;
                break;
            case R.id.rl_year:
                ivMothCard.setVisibility(View.INVISIBLE);
                ivQuarterCard.setVisibility(View.INVISIBLE);
                ivYearCard.setVisibility(View.VISIBLE);
                mSelect1 = 2;
                break;

            case R.id.rl_alipay://支付宝
                // selectPay clears both payment backgrounds and marks first, so only the tapped
                // row ends up highlighted.
                selectPay();
                rlAlipay.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                ivSelectAlipay.setVisibility(View.VISIBLE);
                mSelect2 = 0;
                break;
            case R.id.rl_wxpay://微信
                selectPay();
                rlWxpay.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                ivSelectWxpay.setVisibility(View.VISIBLE);
                mSelect2 = 1;
                break;
            case R.id.tv_open:
                //微信支付检测本地是否安装
                if (mSelect2 == 1 && !PlatformUtils.isWeixinAvilible(getContext())) {
                    ToastUtil.show(getContext(), "请安装微信");
                    return;
                } else {
                    // The popup is dismissed before the callback. With no listener, opening only
                    // closes the popup.
                    dismiss();
                    if (null != listener) {
                        listener.onSelect(mSelect1, mSelect2);
                    }
                }
                break;
            default:
                break;
        }
    }


    //重置选项
    private void selectCart() {
        rlMonth.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlQuarter.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlYear.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
    }

    //重置选项
    private void selectPay() {
        rlAlipay.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlWxpay.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        ivSelectAlipay.setVisibility(View.GONE);
        ivSelectWxpay.setVisibility(View.GONE);
    }

    /**
     * Replaces any listener given to the constructor.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    /**
     * 回调，确定开通
     */
    public interface OnSelectValueListener {
        /**
         * Receives the card code (0 month, 1 quarter, 2 year) and the payment code (0 Alipay, 1
         * WeChat) in that order.
         */
        void onSelect(int mSelect1, int mSelect2);
    }
}
