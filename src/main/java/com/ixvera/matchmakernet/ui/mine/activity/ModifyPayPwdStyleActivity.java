/*
 * Lets the user change the withdrawal password in one of two ways: by proving the old password, or
 * by switching to the phone-code flow. The next button trims the input and requires exactly six
 * characters. It then asks ModifyPwdPresenter.checkPayPWD to verify the value, and the presenter
 * answers through modifyPWDSuccess. That callback hands the verified old password to the
 * withdrawal-password setup step. The forget link starts ModifyPwdFirstActivity with TYPE_PAY_PWD
 * instead. Both paths finish this screen, so it does not stay behind them.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.presenter.ModifyPwdPresenter;

/**
 * 修改支付（提现）密码：输入原密码验证，或忘记原密码时通过手机验证码重新设置
 */
public class ModifyPayPwdStyleActivity extends BaseTitleActivity implements ModifyPwdPresenter.IModifyPwd {
    private EditText edtOldPwd;
    /**
     * Set on each next tap before the check request, so the success callback forwards exactly the
     * value that was verified.
     */
    private String mOldPwd;
    private ModifyPwdPresenter mModifyPwdPresenter;

    @Override
    protected String getActionBarTitle() {
        return "修改提现密码";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pay_pwd_style;
    }

    @Override
    protected void initViewsAndEvents() {
        edtOldPwd = findViewById(R.id.edt_old_pwd);
        edtOldPwd.setHint("请输入原提现密码");
        mModifyPwdPresenter = new ModifyPwdPresenter(mActivity, this);
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOldPwd = edtOldPwd.getText().toString().trim();
                // Only length is checked locally: "12345" is stopped here with a toast and never
                // sent, while any six-character string goes to the server.
                if (StringUtils.isEmpty(mOldPwd) || mOldPwd.length() != 6) {
                    toast("请输入6位原提现密码");
                    return;
                }
                mModifyPwdPresenter.checkPayPWD(mOldPwd);
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goModifyPwdFirst(mActivity, ModifyPwdFirstActivity.TYPE_PAY_PWD);
                finish();
            }
        });
    }

    //原密码验证通过
    @Override
    public void modifyPWDSuccess(BaseResponseBean baseResponseBean) {
        // This path passes "1" together with the old password, whereas the phone-code and
        // direct-setup paths pass "0" and an empty string.
        Goto.goSettingWithdrawPwdFirst(mActivity, "1", mOldPwd);
        finish();
    }
}
