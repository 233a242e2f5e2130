/*
 * Shows the verification submit screen by giving the base title activity the
 * activity_faceauth_submit layout and the title 真人认证. It reads no intent data and sets up no
 * views.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

public class FaceAuthSubmitActivity extends BaseTitleActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_faceauth_submit;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected String getActionBarTitle() {
        return "真人认证";
    }
}
