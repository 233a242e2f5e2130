/*
 * Shows a single announcement. It reads the "id" extra, asks MessagePresenter for that
 * announcement's detail, and fills the title, time and HTML body when getDetSuccess is called.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.message.bean.MessageDetBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MessagePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

public class PlatfromDetActivity extends BaseTitleActivity implements MessagePresenter.IOperate {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.web)
    WebView web;
    MessagePresenter messagePresenter;
    private String id = "";

    @Override
    protected String getActionBarTitle() {
        return "消息详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_platfromdet;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Read from the activity's intent here rather than in getIntentData; if the extra is
        // absent this becomes null and that is what the presenter receives.
        id = getIntent().getStringExtra("id");
        messagePresenter = new MessagePresenter(this, this);
        messagePresenter.getPlatFromDet(id);

    }

    /**
     * Does nothing on this screen; only the detail callback is used.
     */
    @Override
    public void operateSuccess(BaseResponseBean dataBean) {

    }

    @Override
    public void getDetSuccess(MessageDetBean bean) {
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getCreate_time());
        // The content is rendered as HTML in the WebView with utf-8 encoding and no base URL, so
        // relative links in it are not resolved against any site.
        String html = bean.getContent();
        // WebView 加载 html
        web.loadDataWithBaseURL(null, html, "text/html",  "utf-8", null);
    }
}
