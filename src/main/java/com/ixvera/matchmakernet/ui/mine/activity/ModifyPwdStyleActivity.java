/*
 * Offers two ways to change the login password: with the old password, or by phone code as
 * TYPE_LOGIN_PWD. The screen stays open underneath either flow. It closes itself when the
 * EB_MODIFY_PWD_SUCCESS event arrives, so a completed change returns past it.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;

/**
 * 修改密码：选择通过原密码或手机验证码修改
 */
public class ModifyPwdStyleActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "修改密码";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd_style;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.tv_by_old).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goModifyPwdByOld(mActivity);
            }
        });
        findViewById(R.id.tv_by_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goModifyPwdFirst(mActivity, ModifyPwdFirstActivity.TYPE_LOGIN_PWD);
            }
        });
    }

    @Override
    public void onEventMainThread(String event) {
        // super runs first to keep the base handling; only the password-changed string finishes
        // this screen, and any other string is ignored here.
        super.onEventMainThread(event);
        if (ModifyPwdSecondActivity.EB_MODIFY_PWD_SUCCESS.equals(event)) {
            finish();
        }
    }
}
