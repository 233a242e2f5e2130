/*
 * Signs a user in by phone number, using either a password or a verification code, once the
 * agreement checkbox is ticked. Two text links change mLoginType and swap which input row is
 * visible. login() checks the fields for the current mode and calls the matching presenter method.
 * Code requests go through a second AccountPresenter; on success they start the TimerUtil
 * countdown on tvCode and fill in the code when the response carries one. Either agreement link
 * stores its title in mTitle and fetches a page, and the callback opens the matching URL in a web
 * view. A successful login stores the user, posts a login event and opens the main screen.
 */
package com.ixvera.matchmakernet.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoom;
import com.ixvera.matchmakernet.ui.mine.bean.SinglePageBean;
import com.ixvera.matchmakernet.ui.mine.presenter.AccountPresenter;
import com.ixvera.matchmakernet.utils.InputCheckUtil;
import com.ixvera.matchmakernet.utils.TimerUtil;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.widget.StatusBarView;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * 登陆界面
 **/
public class LoginActivity extends BaseActivity implements  AccountPresenter.ILogin, AccountPresenter.IGetVerifyCode {
    @BindView(R.id.view_top)
    StatusBarView viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register_account)
    TextView tvRegisterAccount;
    @BindView(R.id.tv_verify_login)
    TextView tvVerifyLogin;
    @BindView(R.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.rlyt_pwd)
    RelativeLayout rlytPwd;
    @BindView(R.id.iv_argument)
    ImageView ivArgument;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_user_registration_agreement)
    TextView tvUserRegistrationAgreement;
    @BindView(R.id.tv_user_privacy_agreement)
    TextView tvUserPrivacyAgreement;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;
    /**
     * True while the password field shows plain text; it starts false, so the password starts
     * masked.
     */
    private boolean mPasswordShowHint = false;
    private AccountPresenter mLoginPresenter;
    /**
     * State of the agreement checkbox. It starts unticked, so login is refused until the user taps
     * iv_argument.
     */
    private boolean mAgreeArgument = false;
    private int mLoginType=1; //1、密码登录  2、验证码登录
    /**
     * Set by whichever agreement link was tapped last, and read by getSinglePageSuccess to choose
     * which page to open.
     */
    private String mTitle;
    private AccountPresenter mGetVerifyCodePresenter;
    /**
     * Countdown helper tied to tvCode; it is created in initViewsAndEvents and stopped in
     * onDestroy.
     */
    private TimerUtil mTimerUtil;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
    private TRTCLiveRoom mLiveRoom;
    private TRTCVoiceRoom mTrtcVoiceRoom;
    @Override
    protected void initPUserInfo() {
        // Reads the stored user info before the base class runs its own initialization.
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();

    }
    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        mTimerUtil = new TimerUtil(tvCode);
        // This activity implements both callback interfaces, so each cast sets which interface
        // that presenter is built with.
        mGetVerifyCodePresenter = new AccountPresenter((Context) mActivity, (AccountPresenter.IGetVerifyCode) this);
        mLoginPresenter = new AccountPresenter((Context) mActivity, (AccountPresenter.ILogin) this);

    }

    @OnClick({R.id.tv_verify_login, R.id.iv_back, R.id.tv_pwd_login, R.id.iv_watch, R.id.tv_code,
            R.id.tv_forget_password, R.id.tv_login, R.id.tv_register_account,R.id.iv_argument,
    R.id.tv_user_privacy_agreement,R.id.tv_user_registration_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_pwd_login://切换为验证码登录
                // Shows the code row and hides the password row; mode 2 makes login() check and
                // send the code instead of the password.
                rlytCode.setVisibility(View.VISIBLE);
                tvVerifyLogin.setVisibility(View.VISIBLE);
                rlytPwd.setVisibility(View.GONE);
                tvPwdLogin.setVisibility(View.GONE);
                mLoginType=2;


                break;
            case R.id.tv_verify_login://切换为密码登录
                // Reverses the branch above: the password row is shown again and mode 1 sends the
                // password.
                rlytPwd.setVisibility(View.VISIBLE);
                tvPwdLogin.setVisibility(View.VISIBLE);
                rlytCode.setVisibility(View.GONE);
                tvVerifyLogin.setVisibility(View.GONE);
                mLoginType=1;

                break;
            case R.id.iv_watch://关闭open密码
                mPasswordShowHint();
                break;
            case R.id.tv_code://发送验证码
                getVerify();
                break;
            case R.id.tv_forget_password://忘记密码
                Goto.goForgetPwd(mActivity);
                break;
            case R.id.tv_login://登录
                KeyboardUtils.close(this);
                login();
                break;
            case R.id.tv_register_account://注册
                Goto.goRegister(mActivity);
                break;
            case R.id.iv_argument:
                agreeArgument();
                break;
            case R.id.tv_user_privacy_agreement:
                mTitle = "隐私政策";
                // Both agreement links share this one request; the title set just before it is
                // what getSinglePageSuccess uses to choose the URL.
                mLoginPresenter.getSinglePage();
                break;
            case R.id.tv_user_registration_agreement:
                mTitle="用户协议";
                mLoginPresenter.getSinglePage();
                break;
        }
    }
    private void agreeArgument() {
        // Flips the checkbox state and swaps the icon to match it.
        mAgreeArgument = !mAgreeArgument;
        if (mAgreeArgument) {
            ivArgument.setImageResource(R.mipmap.ic_address_manage_select);
        } else {
            ivArgument.setImageResource(R.mipmap.ic_address_manage_unselect);
        }
    }


    /**
     * 获取验证码（type 3、登录验证）
     */
    private void getVerify() {

        // Uses the same phone checks as login(). The code is requested with type 3, unlike the
        // type 2 used by the reset screen.
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(mActivity, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtil.show(mActivity, "请输入正确的手机号");
            return;
        }

        mGetVerifyCodePresenter.getVerifyCode(phone, 3, "", "");
    }

    /**
     * 密码设置显示
     */
    private void mPasswordShowHint() {
        // Switches between masked and plain text and swaps the eye icon, then puts the cursor at
        // the length of the trimmed text.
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

    /**
     * 登录
     */
    private void login() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();

        // The phone checks apply in both modes. After that only the field for the current mode is
        // checked, so a filled password is ignored in code mode and a filled code is ignored in
        // password mode.
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(mActivity, "请输入手机号");
            return;
        }

        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtil.show(mActivity, "请输入正确的手机号");
            return;
        }
        if (1==mLoginType) {
            if (StringUtils.isEmpty(pwd)) {
                ToastUtil.show(mActivity, "请输入密码");
                return;
            }
            // Password mode needs at least six characters that pass isLetterDigit, the same rule
            // as the reset screen.
            if (pwd.length() < 6 || !InputCheckUtil.isLetterDigit(pwd)) {
                ToastUtil.show(mActivity, "请输入6~12位数字和字母密码");
                return;
            }
        }else if (2==mLoginType){
            if (StringUtils.isEmpty(code)) {
                ToastUtil.show(mActivity, "请输入验证码");
                return;
            }
        }
       
        // The agreement check comes after the field checks, so field errors are reported first.
        if (!mAgreeArgument) {
            toast("请查看并同意用户服务协议");
            return;
        }
        // mLoginType is only ever 1 or 2, since it starts at 1 and only the two switch links
        // change it.
        if (1==mLoginType) {
            mLoginPresenter.login(phone, pwd);
        }else if (2==mLoginType){
            mLoginPresenter.codeLogin(phone,code);
        }
    }

    @Override
    public void LoginSuccess(UserInfo data) {
        // When data is null nothing is stored or posted, but the screen still opens the main
        // screen and closes.
        if (data != null) {
            // The event is the plain string "EB_LOGIN_SUCCESS", so subscribers must match on that
            // exact string.
            AccountManger.getInstance(mActivity).setUserInfo(data);
            //登录成功刷新页面
            EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        }
        Goto.goMain(mActivity);
        finish();
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
        // Starts the TimerUtil countdown on tvCode; the code is then filled in only if the
        // response data has a non-empty code field.
        mTimerUtil.timers();
        //接口返回验证码时自动填入
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(bean.getData(), "code"))) {
            edtCode.setText(JSONUtils.getNoteJson(bean.getData(), "code"));
        }
    }

    @Override
    public void LoginError(int i, BaseResponseBean bean, Exception e, String url) {
        // Shows only the string passed as url, and only when it is non-empty; the code, bean and
        // exception are ignored.
        if (!StringUtils.isEmpty(url)) {
            toast(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimerUtil is still null if the activity is destroyed before initViewsAndEvents has run.
        if (mTimerUtil!=null) {
            mTimerUtil.onDestroy();
        }
    }

    @Override
    public void getSinglePageSuccess(SinglePageBean bean) {
        // mTitle must have been set by one of the two agreement links before this callback runs.
        // Any title other than the privacy title opens the user agreement URL.
        if (mTitle.equals("隐私政策")){
            BaseGoto.toWebView(mActivity, mTitle, bean.getPrivacy_agreement(), R.color.white, R.mipmap.ic_back_black, false);

        }else{
            BaseGoto.toWebView(mActivity, mTitle, bean.getUser_agreement(), R.color.white, R.mipmap.ic_back_black, false);

        }

    }
}
