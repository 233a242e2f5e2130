/*
 * A titled activity with no layout id, no title text and no setup or intent handling; each
 * override returns zero or null, or does nothing.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;

import com.ixvera.matchmakernet.common.BaseTitleActivity;

public class LiveRoomPeopleActivity extends BaseTitleActivity {

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected String getActionBarTitle() {
        return null;
    }
}
