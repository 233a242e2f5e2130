/*
 * Loads a rule entry through ChargePresenter with the key "62", then shows its email address in a
 * text view and its HTML content in a WebView. The copy button puts the email text, trimmed, on
 * the system clipboard as plain text.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.RuleBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;

import java.util.List;

public class XiangQiActivity extends BaseTitleActivity implements ChargePresenter.IType {


    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvCopy)

    TextView tvCopy;
    @BindView(R.id.web)
    WebView web;
    /**
     * Created in initViewsAndEvents; getRuleSuccess receives its result.
     */
    ChargePresenter chargePresenter;

    @Override
    public void getTypeSuccess(List<ChargeItemBean> list) {

    }

    @Override
    public void getRuleSuccess(RuleBean bean) {

        tvEmail.setText(bean.getBlind_date_contribute_email());
        // With a null base URL, the HTML is rendered as given, and relative links in it have
        // nothing to resolve against.
        web.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    @Override
    protected String getActionBarTitle() {
        return "相亲投稿";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xiangqi;
    }


    @Override
    protected void initViewsAndEvents() {
        chargePresenter = new ChargePresenter(this, this);
        // The result arrives in getRuleSuccess; getTypeSuccess stays empty because this screen
        // uses only the rule.
        chargePresenter.getChargeRule("62");
        tvCopy.setOnClickListener(view -> {
            ClipboardManager mClipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever the email view currently shows, so a tap before the rule arrives
            // copies the layout's initial text.
            ClipData mClipData = ClipData.newPlainText(null, tvEmail.getText().toString().trim());
            // 将ClipData内容放到系统剪贴板里。
            mClipboardManager.setPrimaryClip(mClipData);
            toast("复制成功");
        });
    }
}
