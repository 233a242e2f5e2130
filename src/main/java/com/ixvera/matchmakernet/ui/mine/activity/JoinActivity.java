/*
 * Shows a fixed join-us page: the base title activity sets the bar title and layout, and nothing
 * else is wired.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

/**
 * 加入我们
 */
public class JoinActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "加入我们";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_join;
    }

    @Override
    protected void initViewsAndEvents() {
    }
}
