/*
 * Shows a rules page as HTML in a WebView. getActionBarTitle reads the "type" intent extra to
 * choose the title, and initViewsAndEvents asks a ConfigPresenter for the app config. The
 * presenter answers through the IConfig callback getConfigSuccess, which renders the
 * withdrawal-rule text from the returned ConfigBean.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;

public class RulesActivity extends BaseTitleActivity implements ConfigPresenter.IConfig {
    @BindView(R.id.webview)
    WebView webview;
    private String type="";
    @Override
    protected String getActionBarTitle() {
        // The title comes from the intent here rather than in getIntentData, and type is
        // overwritten by whatever extra the caller passed.
        type = getIntent().getStringExtra("type");
        // Only the exact value "withdrow" gives a title; any other type leaves the action bar
        // title empty.
        if (type.equals("withdrow")){
            return "提现规则";
        }else {
            return "";
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rules;
    }

    @Override
    protected void initViewsAndEvents() {
        new ConfigPresenter(mActivity, this).getConfig();
    }

    @Override
    public void getConfigSuccess(ConfigBean configBean) {
        // Whatever the type, only the withdraw-rule HTML is rendered. A null base URL loads the
        // string straight into the page as UTF-8 text/html.
        webview.loadDataWithBaseURL(null, configBean.getWithdraw_rule(), "text/html", "utf-8", null);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

}
