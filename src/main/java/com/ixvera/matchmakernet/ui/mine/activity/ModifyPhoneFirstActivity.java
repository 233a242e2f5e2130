/*
 * Reuses the phone-code verification screen for changing the phone number, replacing only the
 * title and the step taken after verification.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import com.ixvera.matchmakernet.common.Goto;

/**
 * 修改手机号---验证原手机号
 */
public class ModifyPhoneFirstActivity extends ModifyPwdFirstActivity {

    @Override
    protected String getActionBarTitle() {
        return "更换手机号";
    }

    /**
     * The verified code is not passed on, and the base class finishes this screen right after this
     * call.
     */
    @Override
    protected void onVerified(String code) {
        Goto.goModifyPhoneSecond(mActivity);
    }
}
