/*
 * Collects a new login password twice and submits it, by default through resetPWDByPHONE or
 * through a subclass's submit. The sure button hides the keyboard, then validates in order: not
 * empty, at least six characters and passing isLetterDigit, and equal to the repeat field. Each
 * failed check shows a toast and stops. On modifyPWDSuccess the screen shows a toast, posts
 * EB_MODIFY_PWD_SUCCESS on the default EventBus and finishes; ModifyPwdStyleActivity listens for
 * that event to close itself.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.presenter.ModifyPwdPresenter;
import com.ixvera.matchmakernet.utils.InputCheckUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码---通过手机号---输入新密码（上一步已验证手机验证码）
 */
public class ModifyPwdSecondActivity extends BaseTitleActivity implements ModifyPwdPresenter.IModifyPwd {
    /**
     * A plain string event; ModifyPwdStyleActivity matches it with equals.
     */
    public static final String EB_MODIFY_PWD_SUCCESS = "EB_MODIFY_PWD_SUCCESS";

    /**
     * Protected and hidden by default, so ModifyPwdByOldActivity can show it and read it.
     */
    protected EditText edtOldPwd;
    private EditText edtPwd;
    private EditText edtPwdAgain;
    protected ModifyPwdPresenter mModifyPwdPresenter;

    @Override
    protected String getActionBarTitle() {
        return "设置新密码";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        edtOldPwd = findViewById(R.id.edt_old_pwd);
        edtOldPwd.setVisibility(View.GONE);
        edtPwd = findViewById(R.id.edt_pwd);
        edtPwd.setHint("请输入6~12位数字和字母新密码");
        edtPwdAgain = findViewById(R.id.edt_pwd_again);
        edtPwdAgain.setHint("请再次输入新密码");
        mModifyPwdPresenter = new ModifyPwdPresenter(mActivity, this);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(v);
                String pwd = edtPwd.getText().toString().trim();
                if (StringUtils.isEmpty(pwd)) {
                    toast("请输入密码");
                    return;
                }
                // For example, "abc12" is rejected on length alone; a string of six or more
                // characters still has to pass InputCheckUtil.isLetterDigit.
                if (pwd.length() < 6 || !InputCheckUtil.isLetterDigit(pwd)) {
                    toast("请输入6~12位数字和字母密码");
                    return;
                }
                if (!pwd.equals(edtPwdAgain.getText().toString().trim())) {
                    toast("两次密码不一致");
                    return;
                }
                // Reached only after all three checks pass; subclasses change what is sent by
                // overriding submit, not the click handler.
                submit(pwd);
            }
        });
    }

    protected void submit(String pwd) {
        mModifyPwdPresenter.resetPWDByPHONE(pwd);
    }

    @Override
    public void modifyPWDSuccess(BaseResponseBean baseResponseBean) {
        toast("修改密码成功");
        // Posted before finish, so the style screen underneath closes along with this one.
        EventBus.getDefault().post(EB_MODIFY_PWD_SUCCESS);
        finish();
    }
}
