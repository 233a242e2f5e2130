/*
 * Shows a paged list of entrants for one voting activity, using the intent's "id" and "status"
 * extras. getListIml requests page mPage with ten rows; getVoteAllListSuccess either replaces the
 * list (page 1) or appends to it, then advances mPage. Refresh and the "REFRESH_VOTE_STATUS" event
 * reset to page 1, while load-more keeps the current page. Voting follows the same pattern as the
 * detail screen: operate stores fatherpos and childPos, sends getVoteOperate, and OperateSuccess
 * marks that stored ticket as voted and adds one to its count.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.VoteAllListAdapter;
import com.ixvera.matchmakernet.ui.home.adapter.VoteJoinListAdapter;
import com.ixvera.matchmakernet.ui.home.bean.VoteAllListBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 加入活动者列表
 */
public class VoteJoinListActivity extends BaseTitleActivity implements HomePresenter.IList {

    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private HomePresenter mHomePresenter;
    private VoteAllListAdapter voteAllListAdapter;
    /**
     * The next page to request; it starts at 1 and rises by one after each successful load.
     */
    private int mPage = 1;

    private String voting_activity_id = "";
    /**
     * Status string from the intent; "2" blocks voting and is also passed to the adapter and to
     * the detail screen.
     */
    private String status;

    @Override
    protected void initViewsAndEvents() {
        voting_activity_id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        voteAllListAdapter = new VoteAllListAdapter(status);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));

        rlvList.setAdapter(voteAllListAdapter);
        mHomePresenter = new HomePresenter(mActivity,this);
        getListIml();
        voteAllListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap opens the entrant's personal vote detail for the tapped row's
                // join_log_id.
                Goto.goPersonalVoteDetail(mActivity,voteAllListAdapter.getData().get(position).getJoin_log_id()+"" , status);
            }
        });
        voteAllListAdapter.setItemOperate(new VoteJoinListAdapter.ItemOperateListener() {
            @Override
            public void operate(Integer fatherPosition, Integer childPosition) {
                // Any status other than "2", or a missing one, lets the vote go ahead.
                if (status.equals("2")){
                    ToastUtil.show(VoteJoinListActivity.this,"活动已结束");
                    return;
                }
                fatherpos = fatherPosition;
                childPos = childPosition;
                voteOperate(voteAllListAdapter.getData().get(fatherpos).getGet_ticket_list().get(childPosition).getJoin_log_id() + ""
                        , voteAllListAdapter.getData().get(fatherPosition).getGet_ticket_list().get(childPosition).getAward_id() + "");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging so that the success handler clears the list before it fills page
                // 1.
                mPage = 1;
                getListIml();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests mPage unchanged, because the last success has already moved it to the
                // next page.
                getListIml();
            }
        });
    }


    private void getListIml() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("voting_activity_id", voting_activity_id);
        map.put("page", mPage);
        // Page size of ten; getVoteAllListSuccess compares against the same ten to decide whether
        // more pages exist.
        map.put("list_rows", 10);
        mHomePresenter.getVoteListAll(map);
    }


    @Override
    public void getVoteAllListSuccess(List<VoteAllListBean.DataDTO> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces old rows, so a refresh does not keep the previous results.
        if (mPage == 1) {
            voteAllListAdapter.getData().clear();
            voteAllListAdapter.notifyDataSetChanged();
        }
        // The empty view appears only when page 1 comes back empty; an empty later page keeps the
        // list visible.
        if (mPage == 1 && list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
        }
        // A short page ends paging: with 23 entrants, pages 1 and 2 return 10 each and page 3
        // returns 3, which turns load-more off.
        if (list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            voteAllListAdapter.addNewData(list);
        } else {
            voteAllListAdapter.addData(list);
        }
        // Advances the page even after a short page; refresh later resets it to 1.
        mPage++;
    }

    @Override
    public void getListFail(String message) {
        // Only stops the indicators, so mPage stays put and the next pull retries the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Positions of the ticket being voted on, set in operate and read in OperateSuccess.
     */
    private int fatherpos;
    private int childPos;


    private void voteOperate(String join_log_id, String award_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("join_log_id", join_log_id);
        map.put("award_id", award_id);
        mHomePresenter.getVoteOperate(map);
    }

    @Override
    public void OperateSuccess() {

        // Changes the ticket in place instead of reloading, for example num 3 becomes 4, and then
        // redraws every row.
        voteAllListAdapter.getData().get(fatherpos).getGet_ticket_list().get(childPos).setIs_voting(1);
        voteAllListAdapter.getData().get(fatherpos).getGet_ticket_list().get(childPos).setNum(voteAllListAdapter.getData().get(fatherpos).getGet_ticket_list().get(childPos).getNum() +1);
        voteAllListAdapter.notifyDataSetChanged();
        ToastUtil.show(this,"投票成功");
    }

    @Override
    protected String getActionBarTitle() {
        return "参赛照片";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_voto_join_list;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void refresh(String msg) {
        // Reloads from page 1 when this message arrives; any other string is ignored.
        if (msg.equals("REFRESH_VOTE_STATUS")) {
            mPage = 1;
            getListIml();
        }
    }
}
