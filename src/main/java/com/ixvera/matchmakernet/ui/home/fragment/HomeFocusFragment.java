/*
 * Shows a paged, pull-to-refresh list of cards loaded by HomePresenter.getList with state "3", and
 * lets the user follow, unfollow or open each card's personal page. getListIml builds each request
 * from an optional filter map plus mPage, and getListSuccess clears the adapter on page 1, appends
 * on later pages and then advances mPage, so refresh, load-more and filter events all share one
 * page counter. Follow and unfollow go through FocusAndGuardPresenter, whose success posts
 * "REFRESH_HOME" on EventBus; refresh receives that string and reloads from page 1. A filter
 * arriving in an EB_FOCUS_SELECT MessageEvent is kept for later pages until a plain refresh drops
 * it.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.StreetCornerAdapter;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.utils.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFocusFragment extends BaseFragment implements HomePresenter.IList, FocusAndGuardPresenter.IOperate {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private HomePresenter mHomePresenter;
    /**
     * Next page to request, starting at 1. Only getListSuccess advances it, so after a failed load
     * the same page is asked for again. Any reset to 1 makes the next success replace the list
     * instead of appending to it.
     */
    private int mPage = 1;
    /**
     * Filter map from the last getListIml call, or null when there is none; load-more passes it
     * back so later pages keep the filter. It is the same map object that getListIml writes the
     * paging keys into.
     */
    private HashMap<String, Object> mFilter;
    private StreetCornerAdapter mStreetCornerAdapter;
    private FocusAndGuardPresenter mOperatePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_focus;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void lazyInit(View inflate, Bundle savedInstanceState) {

    }

    @OnClick({R.id.et_search, R.id.img_has_selector})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Goto.goSearch(mActivity, "3");
                break;
            case R.id.img_has_selector:
                Goto.goSelect(mActivity,1);
                break;
        }
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        mStreetCornerAdapter = new StreetCornerAdapter(2);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mStreetCornerAdapter);
        mHomePresenter = new HomePresenter(mActivity, this);
        getListIml(null);
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, this);
        // Row buttons are told apart by view id. tv_focus sends "1" and marks the item as followed
        // right away, without waiting for operateSuccess. tv_cancel_focus asks for confirmation
        // first, and only the right button sends "2".
        mStreetCornerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        Goto.goPersonalPage(mActivity, mStreetCornerAdapter.getItem(position).getId());

                        break;
                    case R.id.tv_cancel_focus:
                        twoBtnDialog = null;
                        showTwoDialog("提示", "确定要取消关注？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                mOperatePresenter.operate(mStreetCornerAdapter.getItem(position).getId(), "2");

                            }
                        });
                        break;
                    case R.id.tv_focus:
                        mOperatePresenter.operate(mStreetCornerAdapter.getItem(position).getId(), "1");
                        mStreetCornerAdapter.getItem(position).setIs_follow(1);
                        mStreetCornerAdapter.notifyDataSetChanged();

                        break;

                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with no filter, which also sets mFilter to
                // null.
                mPage = 1;
                getListIml(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListIml(mFilter);

            }
        });

    }

    /**
     * Stores map in mFilter before the null check, so a null argument forgets any earlier filter.
     * The paging keys go into the caller's own map, so with a stored filter each load-more
     * overwrites its page value, for example 1 and then 2.
     */
    private void getListIml(HashMap<String, Object> map) {
        mFilter = map;
        if (map == null) {
            map = new HashMap<>();
        }

        map.put("state", "3");
        map.put("page", mPage);
        map.put("list_rows", 10);
        mHomePresenter.getList(map, true);

    }

    @Override
    public void getListSuccess(List<HomeBottomCardBean.DataDTO> list, Integer... sum) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mPage == 1) {
            mStreetCornerAdapter.getData().clear();
            mStreetCornerAdapter.notifyDataSetChanged();

        }

        // The empty view replaces the list only when the first page comes back empty; an empty
        // later page leaves the rows already shown.
        if (mPage == 1 && list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
        }
        // A page shorter than list_rows (10) is taken as the last one: 10 rows keep load-more on,
        // while 7 rows turn it off.
        if (list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            mStreetCornerAdapter.addNewData(list);

        } else {

            mStreetCornerAdapter.addData(list);

        }

        // Advanced after every successful load, so loading page 1 makes the next load-more ask for
        // page 2.
        mPage++;
    }

    @Override
    public void getListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void operateSuccess(BaseResponseBean bean) {
        EventBus.getDefault().post("REFRESH_HOME");

    }

    /**
     * Every String event reaches this subscriber. Only "REFRESH_HOME" and "REFRESH_FOlOWW" reload,
     * starting from page 1 and without a filter.
     */
    @Subscribe
    public void refresh(String code) {
        super.onEventMainThread(code);
        if (code.equals("REFRESH_HOME") || code.equals("REFRESH_FOlOWW")) {
            mPage = 1;
            getListIml(null);
        }
    }

    /**
     * A filter from the select screen restarts at page 1 with that map. Later pages reuse the same
     * map, so they are requested with the filter. The data must be a HashMap, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageEvent event) {
        switch (event.getKey()) {
            case "EB_FOCUS_SELECT":
                mPage = 1;
                getListIml((HashMap<String, Object>) event.getData());
                break;

        }
    }
}
