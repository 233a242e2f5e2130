/*
 * Shows the "Account and security" menu. It displays the bound phone number and opens the
 * change-password, change-phone and withdrawal-password screens through Goto. The number is read
 * from AccountManger in onResume rather than once at setup, so it is current whenever the screen
 * comes back into view.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.model.UserInfo;

/**
 * 账号与安全：绑定手机号、修改登录密码、更换手机号、提现密码
 */
public class AccountActivity extends BaseTitleActivity implements View.OnClickListener {
    private TextView tvPhone;

    @Override
    protected String getActionBarTitle() {
        return "账号与安全";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViewsAndEvents() {
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.tv_modify_pwd).setOnClickListener(this);
        findViewById(R.id.tv_modify_phone).setOnClickListener(this);
        findViewById(R.id.tv_withdraw_pwd).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更换手机号后回到这里时显示新号码
        UserInfo info = AccountManger.getInstance(mActivity).getUserInfo();
        // A missing UserInfo or a null mobile leaves only the label text, with an empty number
        // after it.
        tvPhone.setText("绑定手机号：" + (info == null || info.getMobile() == null ? "" : info.getMobile()));
    }

    @Override
    public void onClick(View v) {
        // Each row opens its own screen and passes only the context; nothing is returned to this
        // activity.
        switch (v.getId()) {
            case R.id.tv_modify_pwd:
                Goto.goModifyPwdStyle(mActivity);
                break;
            case R.id.tv_modify_phone:
                Goto.goModifyPhoneFirst(mActivity);
                break;
            case R.id.tv_withdraw_pwd:
                Goto.goModifyWithdrawPwd(mActivity);
                break;
        }
    }
}
