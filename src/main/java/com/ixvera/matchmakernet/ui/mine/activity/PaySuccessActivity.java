/*
 * Payment result screen. It shows the method from the "type" extra (1 WeChat, 2 Alipay), the time
 * the screen opened formatted with DateUtil.FORMAT, and an action button whose text and
 * destination depend on the "from" extra. PayActivity passes "pay" to Goto.goPaySuccess. Unknown
 * "from" values leave the button as the layout defines it.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.example.framwork.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaySuccessActivity extends BaseTitleActivity {
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_look_vip)
    TextView tv_look_vip;

    private int mType;
    private String from = "";

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults to 0 when absent, which leaves the payment-method line unchanged.
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected String getActionBarTitle() {
        return "支付结果";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViewsAndEvents() {
        // equals is called on this value, so every caller must supply the "from" extra.
        from = getIntent().getStringExtra("from");
        if (from.equals("vip")) {
            // is_finish 1 means the profile is complete, so the button says view membership and
            // just closes. Otherwise it says complete profile and opens the info input screen
            // first. The same test is repeated when the button is clicked.
            if (userInfo.getIs_finish() == 1) {
                tv_look_vip.setText("查看会员");
            } else {
                tv_look_vip.setText("完善资料");
            }
            tv_look_vip.setVisibility(View.VISIBLE);
            tv_look_vip.setOnClickListener(view -> {
                if (userInfo.getIs_finish() == 1) {
                    finish();
                } else {
                    Goto.goInputInfo(mActivity);
                    finish();
                }
            });
        } else if (from.equals("pay")) {//充值金币界面
            tv_look_vip.setText("查看我的金币");
            tv_look_vip.setVisibility(View.VISIBLE);
            tv_look_vip.setOnClickListener(view -> {
                // Opens the wallet, where the coins just paid for are shown, then closes this
                // screen.
                Goto.goWallet(this);
                finish();
            });
        } else if (from.equals("live_audince")) {
            tv_look_vip.setText("充值成功");
            tv_look_vip.setVisibility(View.VISIBLE);
            // For this source the button only closes the screen.
            tv_look_vip.setOnClickListener(view -> {
                finish();
            });
        }
        if (1 == mType) {
            tvStyle.setText("支付方式:  微信支付");
        } else if (2 == mType) {
            tvStyle.setText("支付方式:  支付宝支付");
        }
        // The time shown is the device's clock when the screen opened, not a time from the payment
        // response.
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT);
        tvTime.setText("支付时间:  "+sdf.format(new Date()));
    }
}
