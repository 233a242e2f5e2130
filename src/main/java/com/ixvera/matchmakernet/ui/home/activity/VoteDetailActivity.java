/*
 * Shows one voting activity: the intent's "id" is sent through HomePresenter.getVoteDet, and
 * getVoteDetSuccess fills the cover, title, time, award text, optional result list, description
 * and entrant list from the returned VoteDetBean. Pull-to-refresh and a "REFRESH_VOTE_STATUS"
 * event bus message both repeat that same request. A vote tap comes through the entrant adapter's
 * operate callback, which stores the row and ticket positions in fatherpos and childPos before
 * calling getVoteOperate. OperateSuccess then reads those stored positions to mark that ticket as
 * voted and add one to its count.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.VoteJoinListAdapter;
import com.ixvera.matchmakernet.ui.home.adapter.VoteResultAdapter;
import com.ixvera.matchmakernet.ui.home.bean.VoteDetBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 投票的详情
 */
public class VoteDetailActivity extends BaseTitleActivity implements HomePresenter.IList {

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.tv_more_live)
    TextView tvMoreLive;
    @BindView(R.id.rv_join)
    RecyclerView rvJoin;
    @BindView(R.id.tv_illustrate)
    TextView tvIllustrate;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Created in initViewsAndEvents; getData and voteOperate both depend on it.
     */
    HomePresenter homePresenter;

    private VoteResultAdapter mVoteResultAdapter;
    private VoteJoinListAdapter mVoteJoinListAdapter;

    /**
     * Holds the intent's "id" extra so that every reload asks for the same activity.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills every @BindView field and wires tv_more_live to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_more_live})
    public void onClick() {
        // voteDetBean stays null until the first detail response arrives, so taps before then do
        // nothing.
        if (voteDetBean != null)
            Goto.goVoteJoinList(mActivity, voteDetBean.getInfo().getVoting_activity_id() +"",voteDetBean.getInfo().getStatus()+"" );
    }

    @Override
    protected void initViewsAndEvents() {
        sml.setEnableLoadMore(false);
        id = getIntent().getStringExtra("id");
        homePresenter = new HomePresenter(this, this);
        getData(id);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvResult.setLayoutManager(manager);
        mVoteResultAdapter = new VoteResultAdapter();
        rvResult.setAdapter(mVoteResultAdapter);

        // rvJoin gets only a layout manager here, because its adapter is rebuilt on every detail
        // response.
        LinearLayoutManager manager22 = new LinearLayoutManager(this);
        rvJoin.setLayoutManager(manager22);


        sml.setEnableLoadMore(false);
        // A pull re-requests the same id; getVoteDetSuccess ends the spinner with finishRefresh.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(id);
            }
        });
    }


    /**
     * Sends the id under the key voting_activity_id, which is the only request parameter.
     */
    private void getData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("voting_activity_id", id);
        homePresenter.getVoteDet(map);
    }

    /**
     * Last detail response; the click and vote handlers read its status from here.
     */
    VoteDetBean voteDetBean;

    @Override
    public void getVoteDetSuccess(VoteDetBean voteDetBean) {
        sml.finishLoadMore();
        sml.finishRefresh();
        this.voteDetBean = voteDetBean;
        // Caches on disk but skips the memory cache, so each response reloads the cover from disk
        // or network.
        RequestOptions myOption = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);
        Glide.with(this).load(voteDetBean.getInfo().getCover_image()).apply(myOption).into(imgCover);
        tvTitle.setText(voteDetBean.getInfo().getTitle());
        tvTime.setText("活动时间：" + voteDetBean.getInfo().getStart_time() + " - " + voteDetBean.getInfo().getEnd_time());

        // insert(0) prepends each line, so awards come out in reverse order: awards A then B
        // produce "B:…\nA:…\n".
        StringBuilder builder = new StringBuilder();
        //奖项info
        for (int i = 0; i < voteDetBean.getAwards_info().size(); i++) {
            builder.insert(0, voteDetBean.getAwards_info().get(i).getAwards_name() + ":" + voteDetBean.getAwards_info().get(i).getAwards_info() + "\n");
        }
        tvReward.setText(builder.toString());
        // Only status 2 fills and shows the result panel with awards_info; any other status hides
        // it.
        if (voteDetBean.getInfo().getStatus() == 2) {
            mVoteResultAdapter.addNewData(voteDetBean.getAwards_info());
            llResult.setVisibility(View.VISIBLE);
        } else {
            llResult.setVisibility(View.GONE);
        }
        tvIllustrate.setText(voteDetBean.getInfo().getExplain());

        //加入活动列表
        mVoteJoinListAdapter = new VoteJoinListAdapter(voteDetBean.getInfo().getStatus() + "");
        // A new adapter replaces the old one on each response, so both listeners below are
        // registered again each time.
        rvJoin.setAdapter(mVoteJoinListAdapter);
        mVoteJoinListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (voteDetBean != null)
                    Goto.goPersonalVoteDetail(mActivity, mVoteJoinListAdapter.getData().get(position).getJoin_log_id() +"", voteDetBean.getInfo().getStatus() +"");


            }
        });
        mVoteJoinListAdapter.setItemOperate(new VoteJoinListAdapter.ItemOperateListener() {
            @Override
            public void operate(Integer fatherPosition, Integer childPosition) {
                if (voteDetBean != null) {
                    // Status 2 shows the activity-ended toast and sends no vote request.
                    if (voteDetBean.getInfo().getStatus() == 2) {
                        ToastUtil.show(VoteDetailActivity.this, "活动已结束");
                        return;
                    }
                    // OperateSuccess has no arguments and relies on these two fields, so they must
                    // be set before the request is sent.
                    fatherpos = fatherPosition;
                    childPos = childPosition;
                   voteOperate(mVoteJoinListAdapter.getData().get(fatherPosition).getGet_ticket_list().get(childPosition).getJoin_log_id() +""
                        , mVoteJoinListAdapter.getData().get(fatherPosition).getGet_ticket_list().get(childPosition).getAward_id() +"" );
                }
            }
        });
        // addNewData supplies the rows that fatherPosition indexes.
        mVoteJoinListAdapter.addNewData(voteDetBean.getJoin_list());
    }


    /**
     * fatherpos indexes a join_list row; childPos indexes a ticket in that row's get_ticket_list.
     */
    private int fatherpos;
    private int childPos;

    /**
     * Sends the ticket's join_log_id and award_id; the reply arrives in OperateSuccess.
     */
    private void voteOperate(String join_log_id, String award_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("join_log_id", join_log_id);
        map.put("award_id", award_id);
        homePresenter.getVoteOperate(map);
    }

    @Override
    public void OperateSuccess() {

        // Updates the ticket locally instead of reloading: a ticket with num 5 becomes num 6 with
        // is_voting 1, and notifyDataSetChanged redraws the list.
        mVoteJoinListAdapter.getData().get(fatherpos).getGet_ticket_list().get(childPos).setIs_voting(1);
        mVoteJoinListAdapter.getData().get(fatherpos).getGet_ticket_list().get(childPos).setNum(mVoteJoinListAdapter.getData().get(fatherpos).getGet_ticket_list().get(childPos).getNum() +1);
        mVoteJoinListAdapter.notifyDataSetChanged();
        ToastUtil.show(this,"投票成功");

    }

    @Override
    protected boolean isUseEventBus() {
        // Opts this screen in to BaseTitleActivity's event bus hook, which refresh below uses as
        // its subscriber.
        return true;
    }

    @Subscribe
    public void refresh(String msg) {
        // Any other posted String is ignored.
        if (msg.equals("REFRESH_VOTE_STATUS")) {
            getData(id);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vote_detail;
    }

    /**
     * Left empty because the intent extras are read in initViewsAndEvents.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }
}
