/*
 * Shows a two-column grid of live rooms, loaded page by page through HomePresenter, with
 * pull-to-refresh and load-more; tapping a card opens the audience screen for that room. The
 * "type" argument picks which list the server is asked for. mPage is the shared cursor: refresh
 * and matching events reset it to 1, and only a successful load moves it forward. getListIml
 * relies on homePresenter, so it runs only after initViewsAndEvents has built the presenter.
 */
package com.ixvera.matchmakernet.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.home.adapter.HomeRecommendAdapter;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerAudienceActivity;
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

public class LiveChildFragment extends BaseFragment implements HomePresenter.IList {

    @BindView(R.id.sml)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rlvList;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private HomeRecommendAdapter mHomeRecommendAdapter;
    /**
     * The next page to request. A failed load leaves it unchanged, so the following load-more asks
     * for the same page again.
     */
    private int mPage = 1;
    private String mType;
    HomePresenter homePresenter;
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return  R.layout.fragment_livechild;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Assumes the fragment was created with an arguments Bundle. A missing "type" key gives
        // null, which getListIml treats like any unknown value and sends as the same-city list.
        mType = getArguments().getString("type");
        mHomeRecommendAdapter = new HomeRecommendAdapter();
        rlvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The count check keeps the spacing decoration from being added a second time if this
        // setup runs again on the same RecyclerView.
        if (rlvList.getItemDecorationCount() == 0) {
            rlvList.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        }
        rlvList.setAdapter(mHomeRecommendAdapter);
        homePresenter= new HomePresenter(mActivity,this);
        getListIml();
        // Passes the tapped row's room id and user id as strings, a fixed state of "2", and the
        // row's user count, indexing adapter data directly by the clicked position.
        mHomeRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent=new Intent(mActivity, MatchmakerAudienceActivity.class);;
                intent.putExtra("room_id",""+mHomeRecommendAdapter.getData().get(i).getId());
                intent.putExtra("user_id",""+mHomeRecommendAdapter.getData().get(i).getUser_id());
                intent.putExtra("state","2");
                intent.putExtra("size",mHomeRecommendAdapter.getData().get(i).getUser_num());
                startActivity(intent);

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getListIml();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListIml();
            }
        });
    }

    public void getListIml(){
        HashMap<String,Object> params=new HashMap<>();
        // Maps the tab to the server type: "0" becomes 1, "1" becomes 2, and anything else, null
        // included, becomes 3 with the account's city added.
        if ("0".equals(mType)){ //代表推荐
            params.put("type","1");
        }else if ("1".equals(mType)){
            params.put("type","2");
        }else {
            //代表同城
            params.put("type","3");
            params.put("city_name",""+ AccountManger.getInstance(getContext()).getCity());
        }
        params.put("page",mPage);
        // The page size is fixed at 10. getListSuccess compares against the same 10 to decide
        // whether more pages may exist.
        params.put("list_rows",10);
        homePresenter.getLiveList(params,true);
    }
    @Override
    public void getListSuccess(List<HomeBottomCardBean.DataDTO> data, Integer... count) {
        // Both spinners are stopped on every result, because this one callback serves refresh and
        // load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A first-page result clears the old rows before new ones arrive, so a refresh replaces
        // the list instead of appending to it.
        if (mPage == 1) {
            mHomeRecommendAdapter.getData().clear();
            mHomeRecommendAdapter.notifyDataSetChanged();
        }
        // The empty view shows only when the first page is empty. An empty later page keeps the
        // rows already shown and hides it.
        if (mPage==1&&data.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);
        }
        // A short page marks the end. For example, 7 rows turns load-more off, while exactly 10
        // leaves it on; if the next page then returns 0 rows, that result turns it off.
        if (data.size()<10){
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            mHomeRecommendAdapter.addNewData(data);
        } else {
            mHomeRecommendAdapter.addData(data);
        }
        // The page number advances only after the rows are applied, so after page 1 succeeds the
        // next load-more requests page 2.
        mPage++;
    }
    @Override
    public void getListFail(String msg) {
        // mPage is not advanced here, so a retry requests the failed page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }
    /**
     * Receives every String posted on EventBus and hands it to the base class first. Only the tab
     * whose type is "1" reloads from page 1, and only for the three listed messages.
     */
    @Subscribe
    public void refresh(String msg) {
        super.onEventMainThread(msg);
        if ("1".equals(mType)) {
            if (msg.equals("REFRESH_HOME") || msg.equals("EB_STREETCORNER_SELECT")||msg.equals("REFRESH_FOlOWW")) {
                mPage=1;
                getListIml();
            }
        }
    }
}
