/*
 * Shows the first step of account cancellation: a single-select list of reasons loaded through
 * CancelPresenter, plus a free-text box. initViewsAndEvents builds the list and asks the presenter
 * for reasons, which arrive in getDetailSuccess. Tapping a row stores its id and reason text in
 * fields that onClick reads when Next is pressed. onClick checks the choice and passes the id and
 * the text on through Goto.goCancellationSecond. The screen listens on EventBus and closes itself
 * when the string EB_CANCEL_ACCOUNT_SUCCESS is posted, which CancellationSecondActivity does after
 * a successful submit.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.adapter.CancellationAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.CancellationBean;
import com.ixvera.matchmakernet.ui.mine.presenter.CancelPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.CustomerRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 注销账户
 */

public class CancellationFirstActivity extends BaseTitleActivity implements CancelPresenter.ICancelDetail {


    @BindView(R.id.rv_reasons)
    CustomerRecyclerView rvReasons;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Backing list for the adapter, reused on each load: it is cleared and refilled rather than
     * replaced.
     */
    private List<CancellationBean> mCancellationBeans = new ArrayList<>();
    private CancellationAdapter mCancellationAdapter;
    private CancelPresenter mCancelPresenter;
    /**
     * Id of the tapped reason row. It stays empty until a row is tapped, and it is passed on as it
     * stands when only typed text is given.
     */
    private String mType = "";  //注销账号原因

    @Override
    protected void initViewsAndEvents() {
        // initData creates the adapter before the reasons request is made, because
        // getDetailSuccess writes the results into that adapter.
        initData();
        mCancelPresenter = new CancelPresenter(mActivity, this);
        mCancelPresenter.getCancelReasons();
    }

    private void initData() {
        edtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asking the parent not to intercept keeps a scrolling container from taking drags
                // meant for the text box. Returning false leaves normal touch handling to the
                // EditText.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        rvReasons.setLayoutManager(new LinearLayoutManager(mActivity));
        mCancellationAdapter = new CancellationAdapter();
        rvReasons.setAdapter(mCancellationAdapter);

        mCancellationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps a single selection: every row's flag is cleared, the tapped row is set,
                // and then the whole list is redrawn.
                for (int i = 0; i < mCancellationAdapter.getData().size(); i++) {
                    mCancellationAdapter.getData().get(i).setSelect(false);
                }
                mCancellationAdapter.getData().get(position).setSelect(true);
                mCancellationAdapter.notifyDataSetChanged();
                // Both the id and the reason text are kept, because onClick later uses the reason
                // text to decide whether typed text is required.
                mType = mCancellationAdapter.getData().get(position).getId();
                reason = mCancellationAdapter.getData().get(position).getReason();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the Next click handler to this activity.
        ButterKnife.bind(this);

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Rejects the tap only when both are empty. For example, if no row is tapped and the box
        // is blank, a toast asks the user to choose a reason.
        if(StringUtils.isEmpty(reason) && StringUtils.isEmpty(edtContent.getText().toString().trim())){
            toast("请选择注销账号原因");
            return;
        }
        // The selected reason is sent if there is one, otherwise the trimmed typed text. For
        // example, the "其他" (Other) row with "moving away" typed starts as "其他" and is replaced by
        // "moving away" below.
        String sendReason = StringUtils.isEmpty(reason) ? edtContent.getText().toString().trim() : reason;
        if(!StringUtils.isEmpty(reason)){
            // The "其他" row needs typed text. If the box is blank, a toast asks for the reason and
            // navigation stops.
            if("其他".equals(reason)){
                if(StringUtils.isEmpty(edtContent.getText().toString().trim())){
                    toast("请输入注销原因");
                    return;
                }else {
                    sendReason = edtContent.getText().toString().trim();
                }

            }
        }

        // Moves on only after reasons have loaded. With an empty list, tapping Next after typing
        // text does nothing.
        if (mCancellationAdapter.getData() != null && mCancellationAdapter.getData().size() > 0) {
            Goto.goCancellationSecond(mActivity, mType, sendReason);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(String data) {
        super.onEventMainThread(data);
        // Closes this first step once the cancellation succeeds, so going back does not return
        // here.
        if ("EB_CANCEL_ACCOUNT_SUCCESS".equals(data)) {
            finish();
        }

    }

    //原因
    String reason = "";

    @Override
    public void getDetailSuccess(List<CancellationBean> list) {

        // A null or empty result leaves the current list as it is. Every row starts unselected,
        // whatever the server sent.
        if (list != null && list.size() > 0) {
            mCancellationBeans.clear();
            mCancellationBeans.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                mCancellationBeans.get(i).setSelect(false);
            }
            mCancellationAdapter.setNewInstance(mCancellationBeans);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation_first;
    }


}
