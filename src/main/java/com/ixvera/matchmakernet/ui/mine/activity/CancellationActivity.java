/*
 * Shows the account-cancellation notice and, when apply is tapped, asks CancelPresenter for the
 * cancellation status. A success callback opens the first cancellation step, and a failure shows
 * the server's message. A string event on the event bus closes this screen once cancellation
 * completes elsewhere.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.presenter.CancelPresenter;

/**
 * 注销账号须知：查询注销状态，可注销时进入填写注销原因
 */
public class CancellationActivity extends BaseTitleActivity implements CancelPresenter.ICancel {
    private CancelPresenter mCancelPresenter;

    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected boolean isUseEventBus() {
        // Must stay true, or onEventMainThread never gets the completion event and this notice
        // stays on the back stack.
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_tips)).setText("注销账号后，账号的资料、动态、钱包余额等信息将被清空且无法恢复，请谨慎操作。");
        mCancelPresenter = new CancelPresenter(mActivity, this);
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new status query; navigation happens only in operateSuccess.
                mCancelPresenter.getCancelStatus();
            }
        });
    }

    @Override
    public void operateSuccess(BaseResponseBean baseResponseBean) {
        Goto.goCancellationFirst(mActivity);
    }

    //不可注销（如已提交申请），提示服务端原因
    @Override
    public void operateFail(BaseResponseBean baseResponseBean) {
        // Stays silent when the response or its message is null or empty.
        if (baseResponseBean != null && !StringUtils.isEmpty(baseResponseBean.getMessage())) {
            toast(baseResponseBean.getMessage());
        }
    }

    @Override
    public void onEventMainThread(String event) {
        // Kept so the base class still handles the event before the check below.
        super.onEventMainThread(event);
        if ("EB_CANCEL_ACCOUNT_SUCCESS".equals(event)) {
            finish();
        }
    }
}
