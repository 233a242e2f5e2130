/*
 * Second step of setting or changing a six-digit payment password. The intent supplies the first
 * entry ("pwd"), a mode flag and the old password. A watcher on the PasswordInputView reacts once
 * six characters are typed. It checks the input against the first entry, then asks
 * ModifyPwdPresenter to either set or modify the password. On the presenter's success callback,
 * the screen posts the "EB_MODIDY_PAYPWD" tag on EventBus and closes.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.presenter.ModifyPwdPresenter;
import com.ixvera.matchmakernet.widget.PasswordInputView;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

public class SettingWithdrawPwdSecondActivity extends BaseTitleActivity implements ModifyPwdPresenter.IModifyPwd {

    @BindView(R.id.tv_point1)
    TextView tvPoint1;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_point2)
    TextView tvPoint2;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_point3)
    TextView tvPoint3;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.piv_view)
    PasswordInputView pivView;
    private ModifyPwdPresenter mModifyPwdPresenter;

    /**
     * First entry from the previous step; if the extra is absent this is null and no input can
     * ever match it.
     */
    private String mPWD;
    /**
     * Only the exact string "0" selects the set path; any other value, including null, selects the
     * modify path.
     */
    private String mFlag;
    /**
     * Current password, used only by the modify path.
     */
    private String mOldPWD;

    @Override
    protected void getIntentData(Intent intent) {
        mPWD = intent.getStringExtra("pwd");
        mFlag = intent.getStringExtra("flag");
        mOldPWD = intent.getStringExtra("old");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        mModifyPwdPresenter = new ModifyPwdPresenter(mActivity, this);

    }

    private void initView() {
        pivView.getText();

        pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher runs on every edit but acts only at exactly six characters, so
                // deleting one digit and retyping it submits again.
                if (s.length() == 6) {
                    hideSoftInput(pivView);
                    // A mismatch only shows a toast and leaves the entered digits in place. For
                    // example, first entry "123456" and input "123457" stops here without a
                    // network call.
                    if (!s.toString().equals(mPWD)) {
                        toast("两次密码不一致");
                        return;
                    }
                    // The constant is on the left so a null flag falls through to the modify
                    // branch instead of throwing.
                    if ("0".equals(mFlag)) {
                        mModifyPwdPresenter.setPayPWD(s.toString());
                    } else {
                        mModifyPwdPresenter.modifyPayPWD(mOldPWD, s.toString(), "1", "");
                    }
                }
            }
        });
    }

    //设置/修改结果回调
    @Override
    public void modifyPWDSuccess(BaseResponseBean baseResponseBean) {

        // The result is a plain string tag, so subscribers must compare against this exact
        // spelling to react.
        EventBus.getDefault().post("EB_MODIDY_PAYPWD");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder looks up ids in the window's decor view, so the layout must already be in the
        // window when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        // An empty title leaves the action bar without text on this step.
        return "";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting_withdrawpwd_second;
    }
}
