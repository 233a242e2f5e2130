/*
 * Lists another user's fans or the users they follow, chosen by the intent extras type and id,
 * with pull-to-refresh, load-more and a follow button on each row. getListIml turns mPage, mID and
 * mType into a presenter request, and the result comes back in getGuardListSuccess or
 * getGuardListError. Load-more advances mPage before it requests, and the error callback steps it
 * back. Refresh and a successful follow operation both restart from page 1. Tapping a row opens
 * that user's personal page, while tapping its follow button asks for confirmation before calling
 * the operate presenter.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.activity.OtherFocusAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.BlackNameBean;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.PersonalPageGuardPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他人粉丝关注列表
 */
public class OtherFoucusListActivity extends BaseTitleActivity implements PersonalPageGuardPresenter.IList, FocusAndGuardPresenter.IOperate {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page of the current request. It is incremented before a load-more request, so it names the
     * page being fetched.
     */
    private int mPage = 1;
    private List<BlackNameBean> mBeans = new ArrayList<>();
    /**
     * Any value other than 1, including the default 0 when the extra is missing, is treated as the
     * fans list.
     */
    private int mType; //0 粉丝  1关注

    private OtherFocusAdapter mMyFocusAdapter;
    private PersonalPageGuardPresenter mListPresenter;
    private FocusAndGuardPresenter mOperatePresenter;
    /**
     * Id of the user whose lists are shown. It is null if the launching intent has no "id" extra.
     */
    private String mID;

    @Override
    protected void getIntentData(Intent intent) {
        // getListIml and getActionBarTitle both read these fields, so they must be filled before
        // either runs.
        mType = intent.getIntExtra("type", 0);
        mID = intent.getStringExtra("id");
    }

    @Override
    protected void initViewsAndEvents() {
        mMyFocusAdapter = new OtherFocusAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mMyFocusAdapter);
        mListPresenter = new PersonalPageGuardPresenter(mActivity, this);

        getListIml();
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, this);

        mMyFocusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_focus) {
                    String msg;
                    // An is_follow of 0 means the user is not followed yet, so the dialog offers
                    // to follow. Any other value offers to unfollow.
                    if (mMyFocusAdapter.getItem(position).getIs_follow() == 0) {
                        msg = "确定要关注？";
                    } else {
                        msg = "确定要取消关注？";
                    }

                    twoBtnDialog = null;
                    showTwoDialog("提示", msg, "取消", "确定", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            // Sends "1" to follow and "2" to unfollow. The item is read again at
                            // the captured position only when 确定 is pressed.
                            mOperatePresenter.operate(mMyFocusAdapter.getItem(position).getId(), mMyFocusAdapter.getItem(position).getIs_follow() == 0 ? "1" : "2");
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                }
            }
        });

        mMyFocusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the row itself opens the personal page for that row's id.
                Goto.goPersonalPage(OtherFoucusListActivity.this, "" + mMyFocusAdapter.getData().get(position).getId());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the next success replace the rows through addNewData.
                mPage = 1;
                refreshlayout.setEnableLoadMore(true);
                getListIml();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request. getGuardListError steps it back if this page
                // fails.
                mPage = mPage + 1;
                getListIml();
            }
        });
    }

    private void getListIml() {
        // Type 1 sends "1" as the last argument and every other type sends "2". The first three
        // arguments are the page, the user id and a fixed "1".
        if (mType == 1) {
            //关注
            mListPresenter.getList(mPage, mID, "1", "1");
        } else {
            mListPresenter.getList(mPage, mID, "1", "2");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myfocus_list;
    }

    @Override
    protected String getActionBarTitle() {
        // Reads mType, so the title matches the intent only once getIntentData has run.
        if (mType == 1) {
            return "TA的关注";
        } else {
            return "TA的粉丝";
        }
    }

    @Override
    public void operateSuccess(BaseResponseBean data) {
        // After a follow or unfollow, the list reloads from page 1 so each row's follow state
        // comes from a fresh response.
        mPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getListIml();
    }

    @Override
    public void getGuardListSuccess(List<FocusAndGuardBean> list, int count) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        //判断是否分页
        if (list.size() < 10) {
            // A short page of fewer than 10 rows ends load-more. For example, with 23 results,
            // pages 1 and 2 each bring 10 rows and page 3 brings 3, which marks no more data.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // A full page clears an earlier no-more-data state, so load-more works again after a
            // refresh.
            refreshLayout.setNoMoreData(false);
        }
        // The empty view is chosen from count, not from the size of this page. When count is 0 the
        // list is hidden and the adapter keeps its old rows.
        if (count == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            // Page 1 shows the list and replaces the rows. Later pages are appended.
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rlvList.setVisibility(View.VISIBLE);
                mMyFocusAdapter.addNewData(list);
            } else {
                mMyFocusAdapter.addData(list);
            }
            mMyFocusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGuardListError(String massage) {
        // On failure the spinners stop, a failed load-more page is stepped back, and the rows are kept.
        if (mPage > 1) {
            mPage = mPage - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
