/*
 * Confirmation screen shown after identity documents are submitted: it sets a fixed
 * waiting-for-review message and closes itself when the done button is tapped.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

/**
 * 媒婆认证提交成功，等待审核
 */
public class AuthSuccessActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "媒婆认证";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_auth_success;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_tips)).setText("认证资料已提交，请耐心等待平台审核");
        findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes this screen; no result is set for the caller.
                finish();
            }
        });
    }
}
