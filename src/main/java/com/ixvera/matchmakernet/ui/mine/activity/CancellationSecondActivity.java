/*
 * Second step of account cancellation: a warning screen with Back and Continue. getIntentData
 * reads the reason id and text passed as "cancel_id" and "reason". Continue opens a two-button
 * confirmation, and only its right button sends them through CancelPresenter.submitCancel. On
 * success it opens the success screen, posts EB_CANCEL_ACCOUNT_SUCCESS so the first step closes
 * too, and finishes. On failure the user stays here and this class shows nothing.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.presenter.CancelPresenter;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销二
 */

public class CancellationSecondActivity extends BaseTitleActivity implements CancelPresenter.ICancel {


    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private String mCancelId = "";
    private String mContent = "";

    private CancelPresenter mCancelPresenter;

    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra returns null when the extra is absent, which replaces the empty defaults.
        mCancelId = intent.getStringExtra("cancel_id");
        mContent = intent.getStringExtra("reason");
    }

    @Override
    protected void initViewsAndEvents() {
        mCancelPresenter = new CancelPresenter(mActivity, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_continue:
                // The dialog asks the user to confirm again that they understand the risks. The
                // left button "取消" (Cancel) does nothing here.
                showTwoDialog("", "请再次确认，你已了解注销风险,\n并要继续执行该操作", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // The only place the cancellation request is sent.
                        mCancelPresenter.submitCancel(mCancelId, mContent);
                    }

                    @Override
                    public void leftClick() {

                    }
                });

                break;
            default:
                break;
        }

    }

    @Override
    public void operateSuccess(BaseResponseBean baseResponseBean) {
        // Order: the success screen is started, then the event closes the first step, then this
        // screen finishes.
        Goto.goCancellationSuccess(mActivity);
        EventBus.getDefault().post("EB_CANCEL_ACCOUNT_SUCCESS");
        finish();
    }

    @Override
    public void operateFail(BaseResponseBean baseResponseBean) {

    }

    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation_second;
    }
}
