/*
 * Centred popup for paying to go on the mic: it shows the price and balance passed in as strings,
 * recomputes the total as the user types a minute count, and on confirm checks the count and the
 * balance before dismissing and passing the minutes on. All arithmetic uses BigDecimal parsed from
 * the strings, with unparsable text counted as zero.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.ixvera.matchmakernet.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;

/**
 * Paid mic: shows the balance and the room's price per minute, takes the number of minutes and
 * hands it to the listener when the balance covers minutes x price.
 */
public class PaymentTipsPopu extends CenterPopupView {
    private final String mBalance;
    private final String mPrice;
    private EditText etTime;
    private TextView tvTotal;
    /**
     * Package-private and optional; when it stays null, a valid confirm only closes the popup.
     */
    OnItemConfrimPayLisner onItemConfrimPayLisner;

    public PaymentTipsPopu(Context context, String balance, String price) {
        super(context);
        mBalance = balance;
        mPrice = price;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_payment_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etTime = findViewById(R.id.et_time);
        tvTotal = findViewById(R.id.tv_total);
        ((TextView) findViewById(R.id.tv_price)).setText("上麦费用：" + mPrice + "金币/分钟");
        ((TextView) findViewById(R.id.tv_balance)).setText("我的余额：" + mBalance + "金币");
        etTime.setHint("请输入上麦时长（分钟）");
        // Called once before the watcher is attached so the total line is filled before any
        // typing.
        showTotal();
        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        });
        findViewById(R.id.tv_cansel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int minutes = StringUtils.toInt(etTime.getText().toString());
                // Counts of zero or less are rejected before the balance is checked.
                if (minutes <= 0) {
                    ToastUtil.show(getContext(), "请输入上麦时长");
                    return;
                }
                // Example: price "2.5" and balance "10" with 4 minutes gives 10.0, which is not
                // greater than 10, so payment proceeds; 5 minutes gives 12.5 and shows the top-up
                // message.
                if (total(minutes).compareTo(toDecimal(mBalance)) > 0) {
                    ToastUtil.show(getContext(), "余额不足，请先充值");
                    return;
                }
                // Dismissed before the callback, so the listener runs with the popup already
                // closing.
                dismiss();
                if (onItemConfrimPayLisner != null) {
                    onItemConfrimPayLisner.onConfirm(minutes);
                }
            }
        });
    }

    private void showTotal() {
        // stripTrailingZeros with toPlainString prints 2.5 x 4 as "10" rather than "10.0", and
        // avoids the "1E+1" that toString would give for the stripped value.
        tvTotal.setText("合计：" + total(StringUtils.toInt(etTime.getText().toString())).stripTrailingZeros().toPlainString() + "金币");
    }

    private BigDecimal total(int minutes) {
        return toDecimal(mPrice).multiply(BigDecimal.valueOf(minutes));
    }

    private static BigDecimal toDecimal(String value) {
        try {
            // Spaces around the number are accepted; null, empty or non-numeric input lands in the
            // catch as zero. Example: a balance of "abc" becomes 0, so any positive total reports
            // insufficient balance.
            return new BigDecimal(value.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    public void setOnItemConfrimPayLisner(OnItemConfrimPayLisner onItemConfrimPayLisner) {
        this.onItemConfrimPayLisner = onItemConfrimPayLisner;
    }

    public interface OnItemConfrimPayLisner {
        void onConfirm(int time);
    }
}
