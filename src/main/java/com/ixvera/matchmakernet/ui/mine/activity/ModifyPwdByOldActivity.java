/*
 * Reuses the new-password screen, but also shows the old-password field and submits the old and
 * new passwords through resetPWDByOld.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;

import com.example.framwork.utils.StringUtils;

/**
 * 修改密码---输入原密码修改密码
 */
public class ModifyPwdByOldActivity extends ModifyPwdSecondActivity {

    @Override
    protected String getActionBarTitle() {
        return "修改密码";
    }

    @Override
    protected void initViewsAndEvents() {
        // super must run first, because it looks up edtOldPwd and hides it; only then can this
        // override show it.
        super.initViewsAndEvents();
        edtOldPwd.setVisibility(View.VISIBLE);
        edtOldPwd.setHint("请输入原密码");
    }

    @Override
    protected void submit(String pwd) {
        String old = edtOldPwd.getText().toString().trim();
        if (StringUtils.isEmpty(old)) {
            toast("请输入原密码");
            return;
        }
        mModifyPwdPresenter.resetPWDByOld(old, pwd);
    }
}
