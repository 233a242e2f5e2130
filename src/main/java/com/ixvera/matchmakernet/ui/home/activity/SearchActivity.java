/*
 * Searches users by nickname and pages the results into a list where each row can open a profile
 * or follow and unfollow that user. The "state" extra is read once, sent with every request and
 * also picks the adapter's mode. A search from the button or from the keyboard stores the trimmed
 * keyword and restarts at page 1. Pull-to-refresh and load-more reuse that stored keyword and
 * mPage, which getListSuccess advances after each load. Follow changes update the row at once and,
 * when the request succeeds, post "REFRESH_HOME" on the default EventBus.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.StreetCornerAdapter;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import razerdp.util.KeyboardUtils;

/**
 * 按昵称搜索用户："state" 2 为爱转角，3 为关注
 */
public class SearchActivity extends BaseActivity implements HomePresenter.IList, FocusAndGuardPresenter.IOperate {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent unchanged as the "state" parameter of every request; the value "3" also switches the
     * adapter mode in initViewsAndEvents.
     */
    private String mState;
    /**
     * Last keyword stored by search(), which refresh and load-more send again; it starts empty.
     */
    private String mKeyWord = "";
    /**
     * Number of the next page to request: search and refresh reset it to 1, and each successful
     * load advances it by one.
     */
    private int mPage = 1;
    private HomePresenter mHomePresenter;
    private FocusAndGuardPresenter mOperatePresenter;
    private StreetCornerAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mState = intent.getStringExtra("state");
    }

    @Override
    protected void initViewsAndEvents() {
        // Makes the top spacer as tall as the status bar so the search bar sits below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvNoData.setText("暂无搜索结果");
        etSearch.setHint("请输入昵称");
        mHomePresenter = new HomePresenter(mActivity, this);
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, this);
        // mState is read here, so getIntentData must already have run. The literal-first equals
        // gives 1 rather than a crash when the extra is missing, and only "3" gives 2.
        mAdapter = new StreetCornerAdapter("3".equals(mState) ? 2 : 1);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Final so that the dialog callback below can still reach this row after the click
                // handler returns.
                final HomeBottomCardBean.DataDTO item = mAdapter.getItem(position);
                int id = view.getId();
                if (id == R.id.ll_item) {
                    Goto.goPersonalPage(mActivity, item.getId());
                } else if (id == R.id.tv_focus) {
                    // The row's flag is set and the list redrawn right away, without waiting for
                    // the request; "1" goes with following and is_follow 1.
                    mOperatePresenter.operate(item.getId(), "1");
                    item.setIs_follow(1);
                    mAdapter.notifyDataSetChanged();
                } else if (id == R.id.tv_cancel_focus) {
                    showTwoDialog("提示", "确定要取消关注？", "取消", "确定", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            // Runs only from the dialog's rightClick; "2" goes with unfollowing
                            // and resets is_follow to 0.
                            mOperatePresenter.operate(item.getId(), "2");
                            item.setIs_follow(0);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void leftClick() {
                        }
                    });
                }
            }
        });
        // Load-more stays off until a first page comes back full, at which point getListSuccess
        // turns it on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        // The keyword is stored before the empty check, so an empty attempt also replaces the
        // keyword that later refreshes will send.
        mKeyWord = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(mKeyWord)) {
            toast("请输入搜索内容");
            return;
        }
        // Closes the keyboard only once a non-empty search goes ahead.
        KeyboardUtils.close(this);
        mPage = 1;
        getList();
    }

    private void getList() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("state", mState);
        dataMap.put("user_nickname", mKeyWord);
        dataMap.put("page", mPage);
        // The page size of 10 must match the >= 10 test in getListSuccess, or paging stops early
        // or asks for empty pages.
        dataMap.put("list_rows", 10);
        mHomePresenter.getList(dataMap, true);
    }

    @Override
    public void getListSuccess(List<HomeBottomCardBean.DataDTO> result, Integer... total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The empty view appears only when the first page has no rows; an empty later page keeps
        // the rows already shown.
        emptyLayout.setVisibility(mPage == 1 && result.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means more may follow. For example, page 1 returning 10 rows enables
        // load-more and mPage becomes 2; page 2 returning 4 rows disables it and mPage becomes 3.
        refreshLayout.setEnableLoadMore(result.size() >= 10);
        if (mPage == 1) {
            // Page 1, reached by a new search or a refresh, goes to addNewData; later pages go to
            // addData.
            mAdapter.addNewData(result);
        } else {
            mAdapter.addData(result);
        }
        mPage++;
    }

    @Override
    public void getListFail(String error) {
        // Only stops the spinners and leaves mPage unchanged, so load-more asks for the same page
        // again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void operateSuccess(BaseResponseBean bean) {
        // Posted after a follow or unfollow succeeds, so that subscribers to this string can
        // reload.
        EventBus.getDefault().post("REFRESH_HOME");
    }
}
