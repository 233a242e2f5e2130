/*
 * Requests a refund of part of a balance. The available amount arrives as the money extra and is
 * shown after formatting by ArithUtils.saveSecond. submit() checks the typed amount against that
 * formatted limit, then posts the amount and a payout type to the server. On success it posts a
 * String event on EventBus, opens the success screen with the same type and closes itself. On
 * failure it only toasts a non-empty server message.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * 申请退款：金币余额退回人民币（1 微信，2 支付宝）
 */
public class ReturnMoneyActivity extends BaseTitleActivity {
    /**
     * Available amount as text from the money extra; both the label and the upper-bound check in
     * submit() format it with saveSecond.
     */
    private String mMoney;
    private EditText edtMoney;
    private RadioGroup rgType;

    @Override
    protected String getActionBarTitle() {
        return "退回人民币";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_return_money;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mMoney = intent.getStringExtra("money");
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_money)).setText("可退回人民币¥" + ArithUtils.saveSecond(mMoney) + "元");
        edtMoney = findViewById(R.id.edt_money);
        edtMoney.setHint("请输入退回金额");
        rgType = findViewById(R.id.rg_type);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // trim() makes input of only spaces count as empty.
        String money = edtMoney.getText().toString().trim();
        if (StringUtils.isEmpty(money)) {
            toast("请输入退回金额");
            return;
        }
        BigDecimal amount;
        try {
            // BigDecimal rejects text such as abc or 1.2.3 with NumberFormatException; exponent
            // forms such as 1e2 parse as 100.
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            toast("请输入正确的金额");
            return;
        }
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            toast("请输入正确的金额");
            return;
        }
        // compareTo ignores scale, so 12.50 against a limit of 12.5 compares equal and passes,
        // while 12.51 is rejected. The formatted limit must itself parse as a decimal here.
        if (amount.compareTo(new BigDecimal(ArithUtils.saveSecond(mMoney))) > 0) {
            toast("退回金额不能大于可退回金额");
            return;
        }
        // With no button checked, getCheckedRadioButtonId returns -1, which is not rb_alipay, so
        // the type falls back to 1.
        final String type = rgType.getCheckedRadioButtonId() == R.id.rb_alipay ? "2" : "1";
        // Headers go on the shared NetSetting instance, so they must be set before the request
        // below is built.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        // The endpoint key is passed unchanged to NetUrlUtils. The money parameter is the trimmed
        // text, not the parsed BigDecimal, so the server receives exactly what was typed, for
        // example 12.50.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("646889889b8c9"))
                .addParam("money", money)
                .addParam("type", type)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // 钱包页收到后重新拉取余额
                        EventBus.getDefault().post("EB_WITHDRAW_SUCCESS");
                        // The same type string is forwarded, so the success screen can show the
                        // matching payout label.
                        Goto.goReturnMoneySuccessActivity(mActivity, type);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (!StringUtils.isEmpty(msg)) {
                            toast(msg);
                        }
                    }
                });
    }
}
