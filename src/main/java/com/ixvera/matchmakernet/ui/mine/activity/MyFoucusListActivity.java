/*
 * Shows either the user's follow list or their fans list, chosen by the "type" intent extra, as a
 * paged, pull-to-refresh list. One presenter loads pages into MyFocusAdapter and reports back
 * through getListSuccess or getListFail. A second presenter sends follow or unfollow requests
 * after the user confirms a dialog. mPage is shared by refresh, load more, the failure rollback
 * and the reload after an operation. A refresh or a successful operation resets it to 1 and
 * reloads the first page.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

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
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  *  我的关注/粉丝列表
 */

public class MyFoucusListActivity extends BaseTitleActivity implements FocusAndGuardPresenter.IList, FocusAndGuardPresenter.IOperate {


    /**
     * Filled by MyFoucusListActivity_ViewBinding from the layout ids.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Empty view used only for the fans list. The follow list uses emptyLayout instead.
     */
    @BindView(R.id.lyNoFans)
    LinearLayout lyNoFans;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyFocusAdapter mMyFocusAdapter;

    /**
     * Read from the intent, and 0 when the extra is missing. Every "else" branch here treats 0
     * like the fans list.
     */
    private int mType; //1关注 2粉丝
    /**
     * Two instances of the same presenter class, one per callback interface. The casts where they
     * are built pick which interface each one is given.
     */
    private FocusAndGuardPresenter mListPresenter;
    private FocusAndGuardPresenter mOperatePresenter;
    /**
     * Page currently requested, starting at 1.
     */
    private int mPage = 1;
    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initViewsAndEvents() {

        // The adapter captures mType once, so it cannot change after this point.
        mMyFocusAdapter = new MyFocusAdapter(mType);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mMyFocusAdapter);

        // The first page is requested right away. The operate presenter is only needed on a button
        // tap, so it can be built afterwards.
        mListPresenter = new FocusAndGuardPresenter(mActivity, (FocusAndGuardPresenter.IList) this);
        getListIml();
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, (FocusAndGuardPresenter.IOperate) this);

        mMyFocusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_focus){

                    // The prompt defaults to follow. It becomes unfollow in the follow list, or in
                    // the fans list when the row's follow flag is 2.
                    String message = "确定要关注？";
                    if(mType == 2){

                        if(2 == mMyFocusAdapter.getItem(position).getIs_follow()){
                            message = "确定要取消关注？";
                        }
                    }else{
                        message = "确定要取消关注？";
                    }
                    twoBtnDialog = null;
                    showTwoDialog("提示", message, "取消", "确定", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {

                            if(mType == 1){
                                //列表是 关注 2 取消关注
                                mOperatePresenter.operate(mMyFocusAdapter.getItem(position).getId(), "2");
                            }else{
                                //列表是 粉丝 2 取消关注  1 关注
                                if(2 == mMyFocusAdapter.getItem(position).getIs_follow()){
                                    //已关注  传2  取消关注
                                    mOperatePresenter.operate(mMyFocusAdapter.getItem(position).getId(), "2");

                                }else{
                                    //未关注  传1  去关注
                                    mOperatePresenter.operate(mMyFocusAdapter.getItem(position).getId(), "1");
                                }

                            }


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
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the tapped user's personal page, passing the id as a string.
                Goto.goPersonalPage(MyFoucusListActivity.this,mMyFocusAdapter.getData().get(position).getId()+"");
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 and re-enables load more, which a short last page
                // may have ended.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                getListIml();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. getListFail undoes this if the request
                // fails.
                mPage ++;
                getListIml();

            }
        });
    }

    /**
     * Only the third argument differs: "1" for the follow list and "2" for any other type.
     */
    private void getListIml() {
        if(mType == 1){
            mListPresenter.getList(mPage, "1", "1", "");
        }else{
            mListPresenter.getList(mPage, "1", "2", "");
        }

    }

    @Override
    protected String getActionBarTitle() {
        if(mType == 1){
            return "我的关注";
        }else{
            return "我的粉丝";
        }

    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myfocus_list;
    }


    @Override
    public void getListSuccess(List<FocusAndGuardBean> data, int maxPage) {
        // Both animations are finished because the response may answer either a refresh or a load
        // more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The code treats 10 as the page size. A page of 7 rows ends loading ("no more data"),
        // while a page of 10 leaves load more open.
        if(data.size() < 10){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.setNoMoreData(false);
        }

        // A maxPage of 0 means no data at all. The list is hidden, and the fans list and the other
        // types show different empty views.
        if (maxPage == 0) {
            //无数据
            if(mType == 2){
                lyNoFans.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }else{
                lyNoFans.setVisibility(View.GONE);
                //显示暂无数据页面
                emptyLayout.setVisibility(View.VISIBLE);
            }

            rlvList.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the adapter's rows through addNewData, and later pages are appended.
            if(mPage == 1){
                //隐藏暂无数据页面
                lyNoFans.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                rlvList.setVisibility(View.VISIBLE);
                mMyFocusAdapter.addNewData(data);
            }else{
                mMyFocusAdapter.addData(data);
            }
            mMyFocusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getListFail(String msg) {
        // Steps back a failed later page so the next load more asks for the same page again. Page
        // 1 is never stepped below 1.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //关注或取消关注后  刷新列表
    @Override
    public void operateSuccess(BaseResponseBean info) {
        // Posts a string event for other EventBus subscribers, then reloads from page 1 so the row
        // shows its new follow state.
        EventBus.getDefault().post("REFRESH_FOlOWW");

        mPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getListIml();
    }
}
