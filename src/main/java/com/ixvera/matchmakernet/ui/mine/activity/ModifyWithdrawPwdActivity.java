/*
 * Entry point for the withdrawal password, with two choices. Setting starts the setup flow
 * directly with "0" and no old password. Changing goes through ModifyPayPwdStyleActivity, which
 * first checks the old password or the phone.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;

/**
 * 提现密码：设置或修改
 */
public class ModifyWithdrawPwdActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "提现密码";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_withdraw_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.tv_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same arguments as the phone-verified path in ModifyPwdFirstActivity, so the
                // setup step cannot tell the two apart.
                Goto.goSettingWithdrawPwdFirst(mActivity, "0", "");
            }
        });
        findViewById(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goModifyPayPwdStyle(mActivity);
            }
        });
    }
}
