/*
 * Registers an account with a phone number, an SMS code, a password and an optional invite code. A
 * tap on tv_code validates the phone and asks one presenter for a code. Its success callback
 * starts the countdown on tv_code and fills in a code if the response contains one. A tap on
 * tv_register validates every field and calls register on a second presenter. The result arrives
 * through the ILogin callbacks, which save the user, post a login event and open either the main
 * screen or the profile form.
 */
package com.ixvera.matchmakernet.ui.mine;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.mine.presenter.AccountPresenter;
import com.ixvera.matchmakernet.utils.InputCheckUtil;
import com.ixvera.matchmakernet.utils.TimerUtil;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * 注册：手机号 + 验证码（type 1）+ 密码，可填邀请码；成功后按登录处理，未完善资料先去完善资料
 */
public class RegisterActivity extends BaseActivity implements AccountPresenter.ILogin, AccountPresenter.IGetVerifyCode {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Two presenters, each built with this activity cast to a single interface, so each one
     * reports only through that callback: registration through ILogin and code requests through
     * IGetVerifyCode.
     */
    private AccountPresenter mRegisterPresenter;
    private AccountPresenter mGetVerifyCodePresenter;
    /**
     * Runs the countdown shown on tvCode. It is created in initViewsAndEvents and released in
     * onDestroy.
     */
    private TimerUtil mTimerUtil;
    /**
     * False means the password is masked. The iv_watch branch flips it and updates the icon and
     * the transformation method together.
     */
    private boolean mPasswordShowHint = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initViewsAndEvents() {
        // The transparent status bar lets content draw under it, so the top spacer is given the
        // status bar's height to push the form below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        edtPhone.setHint("请输入手机号");
        edtCode.setHint("请输入验证码");
        edtPwd.setHint("请输入6~12位数字和字母密码");
        edtInviteCode.setHint("邀请码（选填）");
        mTimerUtil = new TimerUtil(tvCode);
        mGetVerifyCodePresenter = new AccountPresenter(mActivity, (AccountPresenter.IGetVerifyCode) this);
        mRegisterPresenter = new AccountPresenter(mActivity, (AccountPresenter.ILogin) this);
    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.iv_watch, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                getVerify();
                break;
            case R.id.iv_watch:
                mPasswordShowHint = !mPasswordShowHint;
                ivWatch.setImageResource(mPasswordShowHint ? R.mipmap.ic_login_watch_pwd : R.mipmap.ic_login_no_watch_pwd);
                edtPwd.setTransformationMethod(mPasswordShowHint ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method leaves the cursor elsewhere, so it is moved
                // back to the end of the typed text.
                edtPwd.setSelection(edtPwd.getText().length());
                break;
            case R.id.tv_register:
                // The keyboard is closed before validation, so any toast raised by register() is
                // not hidden behind it.
                KeyboardUtils.close(this);
                register();
                break;
        }
    }

    /**
     * Shows a toast for the first failing rule and returns false: an empty phone number, then a
     * format rejected by InputCheckUtil.checkPhoneNum.
     */
    private boolean checkPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return false;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void getVerify() {
        String phone = edtPhone.getText().toString().trim();
        if (checkPhone(phone)) {
            mGetVerifyCodePresenter.getVerifyCode(phone, 1, "", "");
        }
    }

    /**
     * Checks run in order and stop at the first failure: phone, code, non-empty password, then a
     * length of at least 6 and isLetterDigit. For example, "abc12" is rejected on length, while
     * "abcdef" passes the length check and is left to isLetterDigit.
     */
    private void register() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        if (pwd.length() < 6 || !InputCheckUtil.isLetterDigit(pwd)) {
            toast("请输入6~12位数字和字母密码");
            return;
        }
        // The invite code is optional, so an empty trimmed string is passed as is.
        mRegisterPresenter.register(phone, code, pwd, edtInviteCode.getText().toString().trim(), 1);
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
        // The countdown starts before the response is inspected, so it runs whether or not the
        // server sent a code back.
        mTimerUtil.timers();
        //接口返回验证码时自动填入
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(bean.getData(), "code"))) {
            edtCode.setText(JSONUtils.getNoteJson(bean.getData(), "code"));
        }
    }

    @Override
    public void LoginSuccess(UserInfo info) {
        // A null UserInfo is treated as success without a session. The user is told to log in and
        // only this screen closes.
        if (info == null) {
            toast("注册成功，请登录");
            finish();
            return;
        }
        toast("注册成功");
        // The user is stored before the event is posted, so any subscriber that reads
        // AccountManger on EB_LOGIN_SUCCESS sees the new account.
        AccountManger.getInstance(mActivity).setUserInfo(info);
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        // is_finish equal to 1 goes to the main screen. Any other value opens the profile form
        // first.
        if (info.getIs_finish() == 1) {
            Goto.goMain(mActivity);
        } else {
            Goto.goInputInfo(mActivity);
        }
        // LoginActivity is closed as well, so pressing back from the next screen does not return
        // to the login form.
        ActivityUtils.finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void LoginError(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
        // Errors with an empty message are dropped without a toast.
        if (!StringUtils.isEmpty(msg)) {
            toast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimerUtil is assigned only in initViewsAndEvents, hence the null check before it is
        // released.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
        }
    }
}
