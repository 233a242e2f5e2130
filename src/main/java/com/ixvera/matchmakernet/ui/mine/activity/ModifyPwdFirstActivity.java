/*
 * Verifies the logged-in user's bound phone number by SMS code before a password change. The
 * number comes from userInfo. Tapping tv_code requests a code with SMS type 4 and the user id, and
 * tapping next sends the entered code to verifyCode. Two AccountPresenter instances are created,
 * one per callback interface, so code delivery lands in onGetVerifyCodeSuccess and verification
 * lands in verifyCodeSuccess. After verification, onVerified chooses the next screen and this one
 * finishes; subclasses override onVerified to send the flow elsewhere.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.presenter.AccountPresenter;
import com.ixvera.matchmakernet.utils.TimerUtil;

/**
 * 修改密码---通过手机号---验证当前绑定手机号的验证码
 * type 1：登录密码，验证后输入新密码；type 2：提现密码（忘记原密码），验证后重新设置
 */
public class ModifyPwdFirstActivity extends BaseTitleActivity implements AccountPresenter.IGetVerifyCode, AccountPresenter.IVerifyCode {
    public static final int TYPE_LOGIN_PWD = 1;
    public static final int TYPE_PAY_PWD = 2;
    //已登录用户验证本人手机号的短信类型
    protected static final int SMS_TYPE = 4;

    /**
     * Any value other than TYPE_PAY_PWD takes the login-password branch of onVerified.
     */
    protected int mType;
    /**
     * Starts empty, so the label and the requests get "" rather than null when no mobile is
     * stored.
     */
    protected String mPhone = "";
    private EditText edtCode;
    private TextView tvCode;
    /**
     * Kept from the next tap so verifyCodeSuccess passes the same code to onVerified.
     */
    private String mCode;
    private TimerUtil mTimerUtil;
    private AccountPresenter mGetCodePresenter;
    private AccountPresenter mVerifyPresenter;

    @Override
    protected String getActionBarTitle() {
        return "验证手机号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra falls back to TYPE_LOGIN_PWD.
        mType = intent.getIntExtra("type", TYPE_LOGIN_PWD);
    }

    @Override
    protected void initViewsAndEvents() {
        if (userInfo != null && userInfo.getMobile() != null) {
            mPhone = userInfo.getMobile();
        }
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送至：" + mPhone);
        edtCode = findViewById(R.id.edt_code);
        edtCode.setHint("请输入验证码");
        tvCode = findViewById(R.id.tv_code);
        mTimerUtil = new TimerUtil(tvCode);
        // This class implements both callback interfaces, so each cast picks the constructor for
        // one of them and ties this presenter to a single callback.
        mGetCodePresenter = new AccountPresenter(mActivity, (AccountPresenter.IGetVerifyCode) this);
        mVerifyPresenter = new AccountPresenter(mActivity, (AccountPresenter.IVerifyCode) this);
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is sent when known; without userInfo an empty string is sent.
                mGetCodePresenter.getVerifyCode(mPhone, SMS_TYPE, userInfo == null ? "" : userInfo.getUser_id(), "");
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCode = edtCode.getText().toString().trim();
                if (StringUtils.isEmpty(mCode)) {
                    toast("请输入验证码");
                    return;
                }
                // mPhone is the stored account number, not user input, so the code is checked
                // against the phone already bound.
                mVerifyPresenter.verifyCode(mPhone, mCode, SMS_TYPE);
            }
        });
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean data) {
        // The countdown starts only on a successful request.
        mTimerUtil.timers();
        //接口返回验证码时自动填入
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(data.getData(), "code"))) {
            edtCode.setText(JSONUtils.getNoteJson(data.getData(), "code"));
        }
    }

    @Override
    public void verifyCodeSuccess(BaseResponseBean data) {
        // onVerified runs before finish, so the next screen is started while this one closes.
        onVerified(mCode);
        finish();
    }

    /**
     * 验证通过后的下一步
     */
    protected void onVerified(String code) {
        // For example, mType 2 opens withdrawal setup with "0" and no old password, while 1, or
        // any other value, hands the verified code to the new-password step.
        if (TYPE_PAY_PWD == mType) {
            Goto.goSettingWithdrawPwdFirst(mActivity, "0", "");
        } else {
            Goto.goModifyPwdSecond(mActivity, code);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before the timer was created.
        super.onDestroy();
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
        }
    }
}
