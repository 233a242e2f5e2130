/*
 * Shows the "About us" page with its title and a label giving the app's current version.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.widget.TextView;

import com.example.framwork.utils.CommonUtil;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "关于我们";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    /**
     * The version comes from CommonUtil.getVersion at runtime and is shown after a "v" prefix.
     */
    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 v" + CommonUtil.getVersion(mActivity));
    }
}
