/*
 * Screen titled 访客 that shows one MessageVisitorFragment inside the fl_content container of a
 * shared host layout.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.message.fragment.MessageVisitorFragment;

/**
 * 访客列表
 */
public class VisitorActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "访客";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_host_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // replace keeps a single fragment in the container; commit is applied asynchronously,
        // after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new MessageVisitorFragment()).commit();
    }
}
