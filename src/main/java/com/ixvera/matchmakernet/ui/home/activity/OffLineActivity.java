/*
 * Shows a paged list of offline events for the account's city, filtered by a month and a progress
 * status that the user picks from pop-ups. Every reload goes through getListIml, which builds the
 * request from the shared fields mPage, mStatus and mTime. The presenter answers through
 * getActivityListSuccess or getListFail. Pull-to-refresh and each filter change reset mPage to 1,
 * so the next success replaces the rows, while load-more reuses the page number that the last
 * success advanced. Tapping a child view of a row opens the detail screen for that event's id.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BirthDatePop;
import com.ixvera.matchmakernet.ui.home.adapter.OffLineActivityAdapter;
import com.ixvera.matchmakernet.ui.home.bean.ActivityBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.mine.popup.SelectListPopup;
import com.ixvera.matchmakernet.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 线下活动列表
 */
public class OffLineActivity extends BaseTitleActivity implements HomePresenter.IList {
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Page to request next. It starts at 1 and is advanced only in getActivityListSuccess, so a
     * failed request leaves it pointing at the same page.
     */
    private int mPage = 1;
    /**
     * Status filter, sent as it is: the empty string for the first option 全部, and "1" or "2" for
     * the other two options.
     */
    private String mStatus = "";
    /**
     * Month filter in the form year-MM. The date pop-up pads single-digit months, so month 3 is
     * sent as the year followed by "-03".
     */
    private String mTime;

    private OffLineActivityAdapter mOffLineActivityAdapter;
    private HomePresenter mHomePresenter;

    @Override
    protected void initPUserInfo() {
        // Asks the account manager for the user info before the base class runs its own version of
        // this step.
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        mOffLineActivityAdapter = new OffLineActivityAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mOffLineActivityAdapter);
        // The presenter has to exist before getListIml runs just below. The adapter is attached
        // first so that results always have somewhere to go.
        mHomePresenter = new HomePresenter(this, this);

        // The label and the request's time value come from two separate Util calls. The date
        // pop-up later sets both of them together.
        tv_time.setText(Util.getCurrentYYmm());
        mTime = Util.getCurrentYYMM();
        getListIml();

        mOffLineActivityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child view of a row opens the detail screen. The numeric id is
                // turned into a string by joining it to an empty string.
                Goto.goOffLineDetActivity(mActivity, "" + mOffLineActivityAdapter.getData().get(position).getId());

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the next success clear the adapter. Load-more is
                // switched back on in case a short last page had turned it off.
                mPage = 1;
                refreshlayout.setEnableLoadMore(true);
                getListIml();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No increment here, because mPage already points past the last page that loaded.
                getListIml();
            }
        });
    }

    @OnClick({R.id.ll_address, R.id.ll_time, R.id.ll_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                break;
            case R.id.ll_time:
                BirthDatePop pop = new BirthDatePop(OffLineActivity.this, new BirthDatePop.OnClickListener() {
                    @Override
                    public void confirm(int year, int month, int day) {
                        // Builds the label and the request value together. Months below 10 get a
                        // leading zero in both, so month 3 gives 03 and "-03", while month 11 is
                        // used as it is.
                        String time = year + "年" + month + "月";
                        mTime = year + "-" + month;
                        if (month < 10) {
                            time = year + "年" + "0" + month + "月";
                            mTime = year + "-0" + month;
                        }
                        tv_time.setText(time);
                        // A new month starts over at page 1, so its results replace the rows on
                        // screen.
                        mPage = 1;
                        getListIml();

                    }
                });
                // Only year and month are used, so the day column is hidden and the day passed to
                // confirm is ignored.
                pop.hideDay();
                pop.setAdjustInputMethod(true);
                pop.setPopupGravity(Gravity.BOTTOM);
                pop.setTitle("选择日期");
                pop.showPopupWindow();
                break;
            case R.id.ll_status:
                showProgressPop();
                break;
        }
    }

    private void getListIml() {
        HashMap<String, Object> map = new HashMap<>();
        // City from the account with every 市 character removed, so a name ending in 市 is sent
        // without it.
        map.put("city", AccountManger.getInstance(OffLineActivity.this).getCity().replace("市", ""));
        map.put("status", mStatus);
        map.put("page", mPage);
        map.put("time", mTime);
        // Page size 10. getActivityListSuccess compares against the same number to decide whether
        // more pages exist.
        map.put("limit", 10);
        mHomePresenter.getActivityList(map);
    }

    @Override
    public void getActivityListSuccess(List<ActivityBean.DataDTO> list) {
        // Both spinners are stopped because this one callback serves both refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A first-page result clears the old rows before the new ones are added.
        if (mPage == 1) {
            mOffLineActivityAdapter.getData().clear();
            mOffLineActivityAdapter.notifyDataSetChanged();
        }

        // The empty view appears only when the first page comes back empty. An empty later page
        // keeps the existing rows visible.
        if (mPage == 1 && list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
        }

        // Fewer than 10 rows means this was the last page. For example, 10 rows keeps load-more
        // on, while 4 rows turns it off until the next refresh.
        if (list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        // addNewData replaces the adapter's rows for page 1, and addData appends later pages below
        // the current ones.
        if (mPage == 1) {
            mOffLineActivityAdapter.addNewData(list);
        } else {
            mOffLineActivityAdapter.addData(list);
        }
        // Advanced after every success, so the next load-more asks for the following page. After
        // page 1 loads, mPage becomes 2.
        mPage = mPage + 1;
    }

    @Override
    public void getListFail(String massage) {
        // Only the spinners stop. mPage and the rows stay as they were, so the next load-more or
        // refresh asks for the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_offline;
    }

    @Override
    protected String getActionBarTitle() {
        return "线下活动";
    }

    private void showProgressPop() {
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("进行中");
        strings.add("已完成");

        SelectListPopup popup = new SelectListPopup(mActivity, strings, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String result, int position) {
                // Maps the picked position to a status: 0 gives "", 1 gives "1", and any other
                // position gives "2".
                if (position == 0) {
                    mStatus = "";
                } else if (position == 1) {
                    mStatus = "1";
                } else {
                    mStatus = "2";
                }
                tv_status.setText(result);
                mPage = 1;
                getListIml();
            }
        }, "选择进度");
        // The popup is shown through an XPopup builder. Its listener runs only when the user picks
        // an entry.
        new XPopup.Builder(mActivity).asCustom(popup).show();
    }

}
