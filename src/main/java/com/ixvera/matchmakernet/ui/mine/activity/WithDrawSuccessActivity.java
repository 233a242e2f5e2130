/*
 * Shows the outcome of a withdrawal request, using the method type and amount read from the
 * launching intent. Type 1 and type 2 each pick one of two method labels, while any other value,
 * including the default 0 when the extra is absent, leaves the method text as the layout sets it.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

public class WithDrawSuccessActivity extends BaseTitleActivity {
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private int mType;
    private String mMoney;

    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getIntExtra("type", 0);
        // The amount string is shown unformatted, inside the label text.
        mMoney = intent.getStringExtra("money");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected String getActionBarTitle() {
        return "提现申请成功";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initViewsAndEvents() {
        if (1 == mType) {
            tvStyle.setText("提现方式：微信");

        } else if (2 == mType) {
            tvStyle.setText("提现方式：支付宝");
        }
        tvMoney.setText("提现金额：" + mMoney + "元");
    }
}
