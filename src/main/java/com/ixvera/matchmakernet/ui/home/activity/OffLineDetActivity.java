/*
 * Shows one offline event. It reads the event id from the launching intent, asks the presenter for
 * the details, and fills in the title, the time and an HTML body when getActivityDetSuccess is
 * called.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.home.bean.ActDetBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;

public class OffLineDetActivity extends BaseTitleActivity implements HomePresenter.IList {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.web)
    WebView web;

    /**
     * Overwritten from the intent extra "id" and becomes null if that extra is absent.
     */
    private String id = "";

    HomePresenter homePresenter;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The id is read here rather than in getIntentData, just before the presenter request that
        // needs it.
        id = getIntent().getStringExtra("id");
        homePresenter = new HomePresenter(OffLineDetActivity.this,this);
        homePresenter.getActivityDetList(id);
    }

    @Override
    public void getActivityDetSuccess(ActDetBean bean) {
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getTime());
        // The body is HTML text, so it is loaded as data declared as UTF-8, with no base URL and
        // no history URL.
        web.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_offlinedet;
    }

    @Override
    protected String getActionBarTitle() {
        return "活动详情";
    }


}
