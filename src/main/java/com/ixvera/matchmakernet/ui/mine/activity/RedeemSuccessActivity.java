/*
 * Shows the result of a points redemption: getIntentData stores the order_sn extra, and
 * initViewsAndEvents prints it and wires two buttons. One button opens the order detail for that
 * number and the other only closes the screen. initViewsAndEvents depends on getIntentData having
 * already filled mOrderSn.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;

/**
 * 积分兑换成功
 */
public class RedeemSuccessActivity extends BaseTitleActivity {
    /**
     * Null when the order_sn extra is missing; string concatenation then renders the literal text
     * null in the label.
     */
    private String mOrderSn;

    @Override
    protected String getActionBarTitle() {
        return "兑换成功";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_redeem_success;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mOrderSn = intent.getStringExtra("order_sn");
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_order_sn)).setText("兑换成功，订单号：" + mOrderSn);
        findViewById(R.id.tv_look_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goRedeeemOrderDetail(mActivity, mOrderSn);
                // finish() runs after the navigation call, so this screen is removed from the back
                // stack and Back from the detail does not land here again.
                finish();
            }
        });
        findViewById(R.id.tv_back_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
