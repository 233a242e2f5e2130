/*
 * Bottom-sliding popup that lets a visitor pick a VIP card length (month, quarter or year) and a
 * payment method, then reports both choices as two ints. The constructor binds the layout views,
 * fills the three price labels from the first three list entries and sets the slide-in and
 * slide-out animations. Clicks on card rows and payment rows only update the highlight views and
 * the two selection fields. Nothing is reported until the open button passes the WeChat check,
 * dismisses the popup and calls the listener with mSelect1 and mSelect2.
 */
package com.ixvera.matchmakernet.ui.message.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class VisitorBuyVipPopup extends BasePopupWindow {
    @BindView(R.id.iv_close)
    ImageView ivClose;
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
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_wxpay)
    TextView tvWxpay;
    @BindView(R.id.iv_select_wxpay)
    ImageView ivSelectWxpay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.iv_card_month)
    ImageView ivCardMonth;
    @BindView(R.id.ll_moth_card)
    LinearLayout llMothCard;
    @BindView(R.id.iv_moth_card)
    ImageView ivMothCard;
    @BindView(R.id.iv_card_quarter)
    ImageView ivCardQuarter;
    @BindView(R.id.iv_quarter_card)
    ImageView ivQuarterCard;
    @BindView(R.id.iv_card_year)
    ImageView ivCardYear;
    @BindView(R.id.iv_year_card)
    ImageView ivYearCard;

    // Selected card: 0 month, 1 quarter, 2 year
    private int mSelect1 = 0;
    // Selected payment: 0 Alipay, 1 WeChat
    private int mSelect2 = 1;
    /**
     * Price items indexed by card: entry 0 is month, 1 is quarter and 2 is year. The list is only
     * read in the constructor.
     */
    private List<ChargeItemBean> mList;
    /**
     * Receives the final selection. It may be null, in which case the open button just dismisses.
     */
    private OnSelectValueListener listener;

    public VisitorBuyVipPopup(Context context, List<ChargeItemBean> list, OnSelectValueListener listener) {
        super(context);
        this.mList = list;
        this.listener = listener;
        // Fields annotated with BindView stay null until this runs, so it must come before the
        // setText calls below.
        ButterKnife.bind(this, getContentView());
        // At least three items are needed because indices 0 to 2 are read. With fewer items or a
        // null list, the price labels keep whatever the layout gives them; for example, a two-item
        // list skips all three lines.
        if (mList != null && mList.size() > 2) {
            tvMoneyMonth.setText(ArithUtils.saveSecond(list.get(0).getMoney()));
            tvMoneyQuarter.setText(ArithUtils.saveSecond(list.get(1).getMoney()));
            tvMoneyYear.setText(ArithUtils.saveSecond(list.get(2).getMoney()));
        }

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_visitor_buy_vip);
    }

    @OnClick({R.id.iv_close, R.id.rl_month, R.id.rl_quarter, R.id.rl_year, R.id.rl_alipay, R.id.rl_wxpay, R.id.tv_open})
    public void onClick(View view) {
        // Card rows swap which of the three marker images is visible. Payment rows first reset
        // both rows through selectPay and then highlight the clicked one, so only that one ends up
        // marked.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_month:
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
            case R.id.rl_alipay:
                selectPay();
                rlAlipay.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                ivSelectAlipay.setVisibility(View.VISIBLE);
                mSelect2 = 0;
                break;
            case R.id.rl_wxpay:
                selectPay();
                rlWxpay.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                ivSelectWxpay.setVisibility(View.VISIBLE);
                mSelect2 = 1;
                break;
            // If WeChat is chosen (mSelect2 is 1, which is also the starting value) and WeChat is
            // not installed, a toast is shown and the method returns early. The popup stays open
            // and the listener is not called.
            case R.id.tv_open:
                if (mSelect2 == 1 && !PlatformUtils.isWeixinAvilible(getContext())) {
                    ToastUtil.show(getContext(), "请安装微信");
                    return;
                }
                // Dismissal starts before the callback, so the listener runs while the popup is
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onSelect(mSelect1, mSelect2);
                }
                break;
        }
    }

    private void selectCart() {
        rlMonth.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlQuarter.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlYear.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
    }

    /**
     * Returns both payment rows to the plain background and hides both check marks. Callers then
     * mark the chosen row.
     */
    private void selectPay() {
        rlAlipay.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlWxpay.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        ivSelectAlipay.setVisibility(View.GONE);
        ivSelectWxpay.setVisibility(View.GONE);
    }

    /**
     * select1 is the card index (0 month, 1 quarter, 2 year) and select2 is the payment index (0
     * Alipay, 1 WeChat), exactly as held in mSelect1 and mSelect2.
     */
    public interface OnSelectValueListener {
        void onSelect(int select1, int select2);
    }

    /**
     * Replaces the listener given to the constructor. Passing null makes the open button only
     * dismiss.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }
}
