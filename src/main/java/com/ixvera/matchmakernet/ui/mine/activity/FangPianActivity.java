/*
 * Shows a rules page inside an AgentWeb view: it starts with a blank HTML page and requests the
 * rule text from ChargePresenter. When getRuleSuccess delivers the rule, its content replaces the
 * page as HTML. The charge-type callback has no effect on this screen.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.RuleBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import java.util.List;

public class FangPianActivity extends BaseTitleActivity implements ChargePresenter.IType{

    ChargePresenter chargePresenter;

    /**
     * Created in initViewsAndEvents; getRuleSuccess reads it, so a rule callback arriving before
     * that point would find it null.
     */
    protected AgentWeb mAgentWeb;


    @Override
    protected void initViewsAndEvents() {
        chargePresenter = new ChargePresenter(this,this);
        // The rule is requested before the web view is built, but its result is handled in the
        // getRuleSuccess callback.
        chargePresenter.getChargeRule("61");

        FrameLayout fb_wb = findViewById(R.id.fb_wb);

        // The web view is placed in fb_wb filling it, uses strict security checks, asks before
        // opening other apps and intercepts URLs it cannot resolve.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(fb_wb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                //自定义的代码错误界面
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go("");//WebView载入该url地址的页面并显示。
        // Loads an empty HTML document so the view shows a blank page until the rule arrives.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    }


    @Override
    public void getTypeSuccess(List<ChargeItemBean> list) {

    }

    @Override
    public void getRuleSuccess(RuleBean ruleBean) {
        // The rule content is loaded as HTML with a null base URL, so relative links in it have no
        // base to resolve against.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, ruleBean.getContent(), "text/html", "utf-8", null);
    }

    @Override
    protected String getActionBarTitle() {
        return "防骗指南";
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fangpian;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
