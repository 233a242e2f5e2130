/*
 * Binds a new phone number to the account. The user requests an SMS code for the entered number,
 * then submits the number and the code together, and both requests use SMS type 5. Both buttons
 * validate through checkedPhone first. AccountPresenter reports a sent code to
 * onGetVerifyCodeSuccess, which starts the resend countdown. ModifyPwdPresenter.modifyPhone
 * reports success through modifyPWDSuccess, which copies the new number into the locally stored
 * UserInfo and closes the screen. The countdown is released in onDestroy.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.mine.presenter.AccountPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.ModifyPwdPresenter;
import com.ixvera.matchmakernet.utils.InputCheckUtil;
import com.ixvera.matchmakernet.utils.TimerUtil;

/**
 * 修改手机号---绑定新手机号
 */
public class ModifyPhoneSecondActivity extends BaseTitleActivity implements AccountPresenter.IGetVerifyCode, ModifyPwdPresenter.IModifyPwd {
    //新手机号的短信类型
    private static final int SMS_TYPE = 5;

    private EditText edtPhone;
    private EditText edtCode;
    /**
     * Holds the number actually submitted, so the success callback stores that number and not
     * whatever the field shows later.
     */
    private String mPhone;
    private TimerUtil mTimerUtil;
    private AccountPresenter mGetCodePresenter;
    private ModifyPwdPresenter mModifyPresenter;

    @Override
    protected String getActionBarTitle() {
        return "更换手机号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone_second;
    }

    @Override
    protected void initViewsAndEvents() {
        edtPhone = findViewById(R.id.edt_phone);
        edtPhone.setHint("请输入新手机号");
        edtCode = findViewById(R.id.edt_code);
        edtCode.setHint("请输入验证码");
        TextView tvCode = findViewById(R.id.tv_code);
        // Countdown bound to the resend button, started from onGetVerifyCodeSuccess and stopped in
        // onDestroy.
        mTimerUtil = new TimerUtil(tvCode);
        mGetCodePresenter = new AccountPresenter(mActivity, this);
        mModifyPresenter = new ModifyPwdPresenter(mActivity, this);
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = checkedPhone();
                if (phone != null) {
                    // The last two arguments are empty here, whereas the bound-phone check in
                    // ModifyPwdFirstActivity sends the user id in the third position.
                    mGetCodePresenter.getVerifyCode(phone, SMS_TYPE, "", "");
                }
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = checkedPhone();
                if (phone == null) {
                    return;
                }
                String code = edtCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // Assigned only once all checks pass and just before the request, so an edit while
                // the request is pending does not change what gets saved.
                mPhone = phone;
                mModifyPresenter.modifyPhone(phone, code, SMS_TYPE);
            }
        });
    }

    /**
     * Returns the trimmed number, or shows a toast and returns null when it is empty or fails
     * InputCheckUtil.checkPhoneNum; both callers stop on null.
     */
    private String checkedPhone() {
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return null;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean data) {
        // The countdown starts only on a successful request.
        mTimerUtil.timers();
        // When the response data carries a "code" field, it is filled into the code box; otherwise
        // the user types the code.
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(data.getData(), "code"))) {
            edtCode.setText(JSONUtils.getNoteJson(data.getData(), "code"));
        }
    }

    @Override
    public void modifyPWDSuccess(BaseResponseBean baseResponseBean) {
        // 本地保存的账号信息同步为新手机号
        UserInfo info = AccountManger.getInstance(mActivity).getUserInfo();
        // With no stored user info, the server change stands but nothing is updated locally.
        if (info != null) {
            info.setMobile(mPhone);
            AccountManger.getInstance(mActivity).setUserInfo(info);
        }
        toast("手机号修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViewsAndEvents has run.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
        }
    }
}
