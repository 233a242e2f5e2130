/*
 * Presents a membership purchase popup with three plan rows, two payment rows and an open button,
 * and passes the chosen plan and payment codes to OnSelectValueListener. The constructor binds the
 * views and writes the first three prices from mList. onClick keeps mSelect1 and mSelect2 in step
 * with the visible check marks by clearing all marks in a group before showing the tapped one. The
 * open button checks a platform condition for payment code 1, then dismisses and reports.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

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

public class BuyVipPopup extends BasePopupWindow {
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.tv_money_month)
    TextView tvMoneyMonth;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.tv_money_quarter)
    TextView tvMoneyQuarter;
    @BindView(R.id.rl_quarter)
    RelativeLayout rlQuarter;
    @BindView(R.id.tv_money_year)
    TextView tvMoneyYear;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.tv_wxpay)
    TextView tvWxpay;
    @BindView(R.id.iv_select_wxpay)
    ImageView ivSelectWxpay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.iv_select_month)
    ImageView ivSelectMonth;
    @BindView(R.id.iv_select_quarter)
    ImageView ivSelectQuarter;
    @BindView(R.id.iv_select_year)
    ImageView ivSelectYear;

    private OnSelectValueListener listener;
    /**
     * Chosen plan: 0, 1 or 2 for the month, quarter and year rows, matching the first three
     * entries of mList; it starts at the month row.
     */
    private int mSelect1 = 0;
    /**
     * Chosen payment: 1 for the rl_wxpay row and 0 for the rl_alipay row; it starts at 1.
     */
    private int mSelect2 = 1;

    private List<ChargeItemBean> mList;

    public BuyVipPopup(Context context, List<ChargeItemBean> list, OnSelectValueListener listener) {
        super(context);
        mList = list;
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        // Prices are written only when mList has at least three items; otherwise the texts from
        // the layout remain.
        if (mList != null && mList.size() > 2) {
            tvMoneyMonth.setText(ArithUtils.saveSecond(mList.get(0).getMoney()));
            tvMoneyQuarter.setText(ArithUtils.saveSecond(mList.get(1).getMoney()));
            tvMoneyYear.setText(ArithUtils.saveSecond(mList.get(2).getMoney()));
        }

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_buy_vip);
    }

    @OnClick({R.id.imgClose, R.id.rl_month, R.id.rl_quarter, R.id.rl_year, R.id.rl_wxpay, R.id.rl_alipay, R.id.tv_open})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            // Each plan row first hides all three plan marks and then shows its own, so exactly
            // one plan mark is visible after any plan tap.
            case R.id.rl_month:
                selectCart();
                ivSelectMonth.setVisibility(View.VISIBLE);
                mSelect1 = 0;
                break;
            case R.id.rl_quarter:
                selectCart();
                ivSelectQuarter.setVisibility(View.VISIBLE);
                mSelect1 = 1;
                break;
            case R.id.rl_year:
                selectCart();
                ivSelectYear.setVisibility(View.VISIBLE);
                mSelect1 = 2;
                break;
            case R.id.rl_wxpay:
                // selectPay resets both payment backgrounds and marks first, so only the tapped
                // row ends up highlighted.
                selectPay();
                rlWxpay.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                ivSelectWxpay.setVisibility(View.VISIBLE);
                mSelect2 = 1;
                break;
            case R.id.rl_alipay:
                selectPay();
                rlAlipay.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                ivSelectAlipay.setVisibility(View.VISIBLE);
                mSelect2 = 0;
                break;
            case R.id.tv_open:
                // With payment code 1 and PlatformUtils.isWeixinAvilible returning false, a toast
                // appears and the popup stays open. Otherwise it dismisses and reports, for
                // example (2, 0) for the year row with rl_alipay.
                if (mSelect2 == 1 && !PlatformUtils.isWeixinAvilible(getContext())) {
                    ToastUtil.show(getContext(), "请安装微信");
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onSelect(mSelect1, mSelect2);
                }
                break;
        }
    }

    private void selectCart() {
        ivSelectMonth.setVisibility(View.GONE);
        ivSelectQuarter.setVisibility(View.GONE);
        ivSelectYear.setVisibility(View.GONE);
    }

    private void selectPay() {
        rlAlipay.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlWxpay.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        ivSelectAlipay.setVisibility(View.GONE);
        ivSelectWxpay.setVisibility(View.GONE);
    }

    /**
     * This replaces the callback given to the constructor; the field is read only when tv_open is
     * tapped.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(int flag01, int flag02);
    }
}
