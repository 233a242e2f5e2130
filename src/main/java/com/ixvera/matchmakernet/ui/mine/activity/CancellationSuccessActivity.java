/*
 * Final screen of account cancellation, reached through Goto.goCancellationSuccess. It only
 * provides its title and layout, reads no intent data and sets up no views.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

/**
 * 注销成功
 */

public class CancellationSuccessActivity extends BaseTitleActivity {

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {

    }


    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation_success;
    }
}
