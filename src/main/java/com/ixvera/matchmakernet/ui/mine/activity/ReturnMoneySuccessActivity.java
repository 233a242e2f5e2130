/*
 * Confirms that a refund request was submitted. It shows the payout type read from the type extra,
 * which ReturnMoneyActivity passes as 1 or 2. Its only button closes the screen.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

/**
 * 申请退款成功
 */
public class ReturnMoneySuccessActivity extends BaseTitleActivity {
    private String mType;

    @Override
    protected String getActionBarTitle() {
        return "申请成功";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_return_money_success;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getStringExtra("type");
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_tips)).setText("退款申请已提交，请等待平台审核");
        // "1".equals(mType) returns false for null instead of throwing. Any value other than 1 or
        // 2, including a missing extra, leaves tv_style with the text the layout defines.
        if ("1".equals(mType)) {
            ((TextView) findViewById(R.id.tv_style)).setText("退回方式：微信");
        } else if ("2".equals(mType)) {
            ((TextView) findViewById(R.id.tv_style)).setText("退回方式：支付宝");
        }
        findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
