/*
 * Offers a choice between Alipay and WeChat before opening the binding form. Each row's click
 * opens BindActivity through Goto with type 2 for Alipay or 1 for WeChat and withdraw mode off; no
 * other setup or state is used.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;

public class BindSelectActivity extends BaseTitleActivity {
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_alipay_selector)
    ImageView ivAlipaySelector;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.iv_wxpay_selector)
    ImageView ivWxpaySelector;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;

    @Override
    protected String getActionBarTitle() {
        return "账号绑定";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the row views and routes their clicks to onClick through
        // BindSelectActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.rl_alipay, R.id.rl_wxpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                // The second argument becomes BindActivity's type and false turns withdraw mode
                // off, so the existing binding is loaded there.
                Goto.goBind(mActivity, 2, false);
                break;
            case R.id.rl_wxpay:
                Goto.goBind(mActivity, 1, false);
                break;
        }
    }
}
