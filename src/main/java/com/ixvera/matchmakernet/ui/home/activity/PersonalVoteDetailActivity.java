/*
 * Shows the detail of one vote entry: two header images, two names, the time and view count, a
 * photo grid, a three-column grid of vote options, and a paged comment list with a box for posting
 * comments. initViewsAndEvents reads "id" (the join_log_id) and "status" from the launching
 * intent. Every request goes through a HomePresenter, which answers through the
 * HomePresenter.IList callbacks further down. Voting, commenting, pull-to-refresh and load-more
 * each send new requests, and after a successful vote or comment the string "REFRESH_VOTE_STATUS"
 * is posted on the default EventBus. mPage holds the next comment page to fetch and is only moved
 * forward in commentList.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.PersonalVoteDetailAdapter;
import com.ixvera.matchmakernet.ui.home.adapter.VoteCommentAdapter;
import com.ixvera.matchmakernet.ui.home.bean.PersonalVoteDetailBean;
import com.ixvera.matchmakernet.ui.home.bean.VoteCommentBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.wight.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PersonalVoteDetailActivity extends BaseTitleActivity implements HomePresenter.IList {


    /**
     * These fields are filled by PersonalVoteDetailActivity_ViewBinding and are valid only between
     * binding and unbind.
     */
    @BindView(R.id.img_header_left)
    RoundedImageView imgHeaderLeft;
    @BindView(R.id.img_header_right)
    RoundedImageView imgHeaderRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time_watch)
    TextView tvTimeWatch;
    @BindView(R.id.rv_vote)
    RecyclerView rvVote;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ngv_pics)
    NineGridTestLayout ngv_pics;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_comment)
    TextView et_comment;
    /**
     * The latest detail response, stored in getPersonalVoteDetailSuccess.
     */
    private PersonalVoteDetailBean mPersonalVoteDetailBean;
    private String join_log_id;
    /**
     * The next comment page to request. It starts at 1, is reset to 1 before a refresh and after a
     * comment is posted, and goes up by one after each page arrives.
     */
    private int mPage = 1;
    PersonalVoteDetailAdapter personalVoteDetailAdapter;
    private HomePresenter mHomePresenter;
    private VoteCommentAdapter mVoteCommentAdapter;

    @Override
    protected String getActionBarTitle() {
        return "详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_vote_detail;
    }

    /**
     * Left empty; the intent extras are read in initViewsAndEvents instead.
     */
    @Override
    protected void getIntentData(Intent mIntent) {

    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    /**
     * The "status" intent extra. It is passed to the vote adapter, and the value "2" makes taps on
     * vote options show a toast instead of voting.
     */
    String status;

    @Override
    protected void initViewsAndEvents() {
        join_log_id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        mHomePresenter = new HomePresenter(this, this);
        // The GridLayoutManager set a few lines down replaces this one, so rvVote lays out its
        // items in three columns.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvVote.setLayoutManager(linearLayoutManager);
        mVoteCommentAdapter = new VoteCommentAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mVoteCommentAdapter);
        personalVoteDetailAdapter = new PersonalVoteDetailAdapter(status);
        rvVote.setLayoutManager(new GridLayoutManager(this,3));
        rvVote.setAdapter(personalVoteDetailAdapter);
        personalVoteDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only "2" blocks voting. Any other value sends the vote, including null when the
                // extra is missing, because "2".equals(null) is false.
                if ("2".equals(status)) {
                    ToastUtil.show(PersonalVoteDetailActivity.this, "活动已结束");
                } else {
                    // Both ids come from the tapped option and are turned into strings with + "",
                    // so a null value would be sent as the text "null".
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("join_log_id", personalVoteDetailAdapter.getData().get(position).getJoin_log_id() + "");
                    map.put("award_id", personalVoteDetailAdapter.getData().get(position).getAward_id() + "");
                    mHomePresenter.getVoteOperate(map);
                }


            }
        });


        // Only taps on the avatar view img_cover act; they open that commenter's personal page
        // using the comment's user_id.
        mVoteCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoteCommentBean.DataDTO dataDTO = mVoteCommentAdapter.getData().get(position);
                if (view.getId() == R.id.img_cover) {
                    Goto.goPersonalPage(mActivity, dataDTO.getUser_id());
                }
            }
        });
        // A refresh reloads both the detail and the first comment page. mPage is set to 1 first so
        // that commentList replaces the list instead of adding to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getdata();
                mHomePresenter.getCommentList(join_log_id, mPage + "");
            }
        });

        // Requests mPage unchanged, because commentList already moved it past the last page
        // loaded; for example, after the first page arrives mPage is 2.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mHomePresenter.getCommentList(join_log_id, mPage + "");

            }
        });

        tv_send.setOnClickListener((view) -> {
            // TextUtils.isEmpty only rejects null or zero-length text, so a comment made only of
            // spaces is still sent.
            if (TextUtils.isEmpty(et_comment.getText().toString())) {
                ToastUtil.show(this, "请输入评论内容");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("join_log_id", join_log_id);
                map.put("comment_content", et_comment.getText().toString());
                mHomePresenter.VoteAddComment(map);
            }
        });
        // The first load asks for the detail and the first comment page together, and their
        // responses can arrive in either order.
        getdata();
        mHomePresenter.getCommentList(join_log_id, mPage + "");
    }

    /**
     * Requests the detail for the current join_log_id; the result arrives in
     * getPersonalVoteDetailSuccess.
     */
    private void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("join_log_id", join_log_id);
        mHomePresenter.getJoinDet(map);
    }

    @Override
    public void getPersonalVoteDetailSuccess(PersonalVoteDetailBean mPersonalVoteDetailBean) {
        this.mPersonalVoteDetailBean = mPersonalVoteDetailBean;
        ImageLoaderUtils.display(this, imgHeaderLeft, mPersonalVoteDetailBean.getHead_img1(), R.mipmap.ic_default_header);
        ImageLoaderUtils.display(this, imgHeaderRight, mPersonalVoteDetailBean.getHead_img2(), R.mipmap.ic_default_header);

        // The two nicknames are joined by "&", for example "A&B"; the header images fall back to
        // ic_default_header.
        tvName.setText(mPersonalVoteDetailBean.getUser_nickname1() + "&" + mPersonalVoteDetailBean.getUser_nickname2());
        tvTimeWatch.setText(mPersonalVoteDetailBean.getCreate_time() + " · " + mPersonalVoteDetailBean.getView_num() + "阅读");

        personalVoteDetailAdapter.addNewData(mPersonalVoteDetailBean.getGet_ticket_list());
        ngv_pics.setUrlList(mPersonalVoteDetailBean.getImages());
    }

    /**
     * After a vote, the detail is reloaded to show the new state, and other listeners are told
     * through the event bus.
     */
    @Override
    public void OperateSuccess() {
        getdata();
        EventBus.getDefault().post("REFRESH_VOTE_STATUS");
    }

    /**
     * After a comment is posted, the first comment page is reloaded from scratch and the input box
     * is cleared.
     */
    @Override
    public void commentSuccess() {
        ToastUtil.show(this, "评论成功");
        mPage = 1;
        mHomePresenter.getCommentList(join_log_id, mPage + "");
        et_comment.setText("");
        EventBus.getDefault().post("REFRESH_VOTE_STATUS");
    }

    @Override
    public void commentList(VoteCommentBean bean) {
        // The keyboard is hidden on every comment response, not only after posting.
        KeyboardUtils.hideSoftInput(et_comment);
        tvCommentNumber.setText(bean.getTotal() + "");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A first-page response clears the current comments, so refreshing replaces the list.
        if (mPage == 1) {
            mVoteCommentAdapter.getData().clear();
            mVoteCommentAdapter.notifyDataSetChanged();
        }

        // The empty view is shown only when the first page is empty; an empty later page leaves
        // the existing list visible.
        if (mPage == 1 && bean.getData().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
        }

        // Fewer than 10 items is taken to mean the last page. For example, 10 items keep load-more
        // on, while 7 items turn it off.
        if (bean.getData().size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            mVoteCommentAdapter.addNewData(bean.getData());
        } else {
            mVoteCommentAdapter.addData(bean.getData());
        }
        // mPage moves forward after every successful response, even an empty one.
        mPage++;
    }

    /**
     * A failure only stops the refresh and load-more indicators. mPage stays the same, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void getListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
