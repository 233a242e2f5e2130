/*
 * Resets a forgotten password by phone number: the user enters a phone number, requests a
 * verification code, then types the code and a new password and submits. Input is checked on the
 * device before anything is sent. AccountPresenter requests the code and calls back
 * onGetVerifyCodeSuccess, which starts a one-minute countdown on the code button and fills in the
 * code when the response carries one. ModifyPwdPresenter performs the reset and calls back
 * modifyPWDSuccess, which closes the screen. Both presenters are created in initViewsAndEvents, so
 * clicks are only handled after that has run.
 */
package com.ixvera.matchmakernet.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.ui.mine.presenter.AccountPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.ModifyPwdPresenter;
import com.ixvera.matchmakernet.utils.InputCheckUtil;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

import razerdp.util.KeyboardUtils;

/**
 * 重置密码
 **/
public class ForgetPwdActivity extends BaseActivity implements AccountPresenter.IGetVerifyCode, ModifyPwdPresenter.IModifyPwd {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.rlyt_pwd)
    RelativeLayout rlytPwd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * True while the password field shows plain text; it starts false, so the password starts
     * masked, and only mPasswordShowHint() flips it.
     */
    private boolean mPasswordShowHint = false;
    private AccountPresenter mGetVerifyCodePresenter;
    private ModifyPwdPresenter mModifyPwdPresenter;
    /**
     * Holds only the latest countdown, so it can be cancelled on a repeat request or when the
     * screen is destroyed.
     */
    private CountDownTimer mCountDownTimer;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the top spacer to the status bar height so the content starts below the transparent
        // status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        mGetVerifyCodePresenter = new AccountPresenter(mActivity, this);
        mModifyPwdPresenter = new ModifyPwdPresenter(mActivity, this);

    }

    @OnClick({R.id.iv_back, R.id.iv_watch, R.id.tv_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_watch://关闭open密码
                mPasswordShowHint();
                break;
            case R.id.tv_code:
                getVerify();
                break;
            case R.id.tv_sure:
                KeyboardUtils.close(this);
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Values are trimmed and the checks run in field order, stopping at the first failure with
        // a toast, so only one message appears per tap and a password made only of spaces counts
        // as empty.
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(mActivity, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtil.show(mActivity, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtil.show(mActivity, "请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtil.show(mActivity, "请输入密码");
            return;
        }
        // Rejects a password shorter than six characters or one that fails isLetterDigit; for
        // example "abc12" fails on length alone.
        if (pwd.length() < 6 || !InputCheckUtil.isLetterDigit(pwd)) {
            ToastUtil.show(mActivity, "请输入6~12位数字和字母密码");
            return;
        }
        // Arguments go in the order password, phone, code, then type 2, the same type this screen
        // sends when it requests the code.
        mModifyPwdPresenter.resetPWD(pwd,phone,code,2);
    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(mActivity, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtil.show(mActivity, "请输入正确的手机号");
            return;
        }
        // Type 2 matches the type used by the reset call in submit; the last two arguments are
        // left empty.
        mGetVerifyCodePresenter.getVerifyCode(phone, 2, "", "");

    }

    /**
     * 密码设置显示
     */
    private void mPasswordShowHint() {
        // Switches between masked and plain text and swaps the eye icon to match, then puts the
        // cursor at the length of the trimmed text, which is the end of the field when it has no
        // surrounding spaces.
        if (mPasswordShowHint) {
            mPasswordShowHint = false;
            ivWatch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
            //显示为密码样式
            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtPwd.setSelection(edtPwd.getText().toString().trim().length());
        } else {
            mPasswordShowHint = true;
            ivWatch.setImageResource(R.mipmap.ic_login_watch_pwd);
            //显示为正常文字样式
            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edtPwd.setSelection(edtPwd.getText().toString().trim().length());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so its ticks no longer update tvCode after the screen is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {

        //倒计时一分钟按钮显示
        if (mCountDownTimer != null) {
            // Cancelling the previous timer first means a repeated success never leaves two timers
            // writing to tvCode.
            mCountDownTimer.cancel();
        }
        // Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds left, so 45500
        // ms remaining gives "45s". The button stays disabled until onFinish enables it again and
        // shows the retry text.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setEnabled(false);
                tvCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText("重新获取");
            }
        };
        //开始倒计时
        mCountDownTimer.start();
        //接口返回验证码时自动填入
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(bean.getData(), "code"))) {
            // Runs only when the response data holds a non-empty code field; otherwise the user
            // types the code.
            edtCode.setText(JSONUtils.getNoteJson(bean.getData(), "code"));
        }

    }

    @Override
    public void modifyPWDSuccess(BaseResponseBean baseResponseBean) {
        // On success the screen only shows a toast and closes; it stores no login state.
        ToastUtil.show(this, "重置密码成功");
        finish();
    }
}
