/*
 * Shows a two-column grid of recommended cards, loaded page by page from HomePresenter.getList
 * with state "1" and ten rows per page. Pull-to-refresh resets mPage to 1 and load-more keeps it.
 * getListSuccess replaces the grid on page 1, appends on later pages and then advances mPage.
 * Tapping a card opens the live audience screen when its live_status is 1, and its personal page
 * otherwise. A "REFRESH_HOME" string on EventBus reloads the grid from page 1.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.HomeRecommendAdapter;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.live.activity.TCAudiencActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeRecommendListFragment extends BaseFragment implements HomePresenter.IList {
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
     * Page to request next. It rises only after a successful load, so a failed load-more retries
     * the same page.
     */
    private int mPage = 1;
    private HomeRecommendAdapter mHomeRecommendAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_recommend_list;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void lazyInit(View inflate, Bundle savedInstanceState) {
    }


    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        mHomeRecommendAdapter = new HomeRecommendAdapter();
        rlvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Adds the spacing only when no decoration is attached, so setting up the same
        // RecyclerView again does not add spacing twice.
        if (rlvList.getItemDecorationCount() == 0) {
            rlvList.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        }
        rlvList.setAdapter(mHomeRecommendAdapter);

        mHomePresenter = new HomePresenter(mActivity, this);
        getListIml();
        mHomeRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each extra is read from the adapter's current data at the tapped position.
                // room_id and user_id are sent as strings, while size is passed in the item's own
                // type.
                if (mHomeRecommendAdapter.getData().get(position).getLive_status() == 1) {
                    Intent intent = new Intent(mActivity, TCAudiencActivity.class);
                    intent.putExtra("room_id", "" + mHomeRecommendAdapter.getData().get(position).getRoom_id());
                    intent.putExtra("user_id", "" + mHomeRecommendAdapter.getData().get(position).getId());
                    intent.putExtra("state", "2");
                    intent.putExtra("size", mHomeRecommendAdapter.getData().get(position).getUser_num());
                    startActivity(intent);

                } else {
                    Goto.goPersonalPage(mActivity, mHomeRecommendAdapter.getData().get(position).getId());

                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getListIml();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListIml();

            }
        });

    }

    /**
     * Builds a new map on every call, so this list never carries a filter; only mPage changes
     * between requests.
     */
    public void getListIml() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", "1");
        map.put("page", mPage);
        map.put("list_rows", 10);
        mHomePresenter.getList(map, true);
    }


    @Override
    public void getListSuccess(List<HomeBottomCardBean.DataDTO> list, Integer... sum) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mPage == 1) {
            mHomeRecommendAdapter.getData().clear();
            mHomeRecommendAdapter.notifyDataSetChanged();
        }

        // Only the empty view is toggled here; the grid stays visible even when the first page is
        // empty.
        if (mPage == 1 && list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        // Fewer than 10 rows ends paging: 10 rows keep load-more enabled, while 9 rows disable it.
        if (list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            mHomeRecommendAdapter.addNewData(list);

        } else {
            mHomeRecommendAdapter.addData(list);

        }

        mPage++;
    }

    /**
     * Stops both indicators without touching the data or mPage.
     */
    @Override
    public void getListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();


    }

    /**
     * Calls super.onEventMainThread for every String event, then reloads from page 1 only for
     * "REFRESH_HOME".
     */
    @Subscribe
    public void refresh(String code) {
        super.onEventMainThread(code);
        if (code.equals("REFRESH_HOME")) {
            mPage = 1;
            getListIml();
        }

    }

}
