/*
 * Shows one paged, pull-to-refresh list of posts of a single type, optionally limited to one user.
 * Row actions open a profile, follow or unfollow, and report or delete a post. All setup happens
 * in lazyInit from the arguments typeId, other_id and isShowUseheader.
 * HomePresenter.getTransactionList is then fed mPage, and getTransactionListSuccess advances it.
 * doPostion carries the last clicked row into operateSuccess and the report popup, which update or
 * delete that row once the presenter answers.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.TransactionListAdapter;
import com.ixvera.matchmakernet.ui.home.bean.TransactionListBeam;
import com.ixvera.matchmakernet.ui.home.pop.ReportPopup;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransactionListFragment extends BaseFragment implements HomePresenter.IList, FocusAndGuardPresenter.IOperate {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private HomePresenter mHomePresenter;
    private FocusAndGuardPresenter mOperatePresenter;
    private TransactionListAdapter mTransactionListAdapter;
    private int mPage = 1;
    private boolean isShowUseheader=true;
    private String typeId = "";
    private String other_id ="";
    /**
     * Adapter position of the most recent row click. operateSuccess and the delete path index the
     * adapter data with it, so it must still point at the same row when their callbacks arrive.
     */
    private int doPostion;

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Views, adapter and presenters are set up here rather than in initViewsAndEvents, so they
     * exist only after lazyInit has run. The arguments must hold typeId and isShowUseheader, or
     * getArguments() or the equals call throws NullPointerException.
     */
    @Override
    public void lazyInit(View view, @Nullable Bundle savedInstanceState) {
        typeId = getArguments().getString("typeId");
        other_id = getArguments().getString("other_id");
        Log.e("数据",""+other_id+"===");
        // Only the exact string "1" turns the header flag on; PersonalTransactionFragment passes
        // "0", which gives false.
        isShowUseheader = getArguments().getString("isShowUseheader").equals("1") ? true : false;
        mTransactionListAdapter = new TransactionListAdapter(isShowUseheader);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mTransactionListAdapter);
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, this);
        mHomePresenter = new HomePresenter(getContext(), this);
        mHomePresenter.getTransactionList(mPage + "", typeId,other_id);
        mTransactionListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                doPostion = position;
                switch (view.getId()) {
                    case R.id.iv_header:
                        Goto.goPersonalPage(mActivity, mTransactionListAdapter.getItem(position).getUser_id() + "");
                        break;
                    case R.id.img_more:
                        report(mTransactionListAdapter.getItem(position).getUser_id() + "");
                        break;
                    case R.id.tv_focus:
                        twoBtnDialog = null;
                        // The request follows the row's current is_follow: 1 sends operation "2"
                        // to unfollow, and anything else sends "1" to follow. The row itself is
                        // flipped only in operateSuccess.
                        if (mTransactionListAdapter.getData().get(position).getIs_follow() == 1) {
                            mOperatePresenter.operate(mTransactionListAdapter.getItem(position).getUser_id() + "", "2");
                        } else {
                            mOperatePresenter.operate(mTransactionListAdapter.getItem(position).getUser_id() + "", "1");
                        }
                        break;

                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                mHomePresenter.getTransactionList(mPage + "", typeId,other_id);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage already points past the last loaded page, because each success increments
                // it.
                mHomePresenter.getTransactionList(mPage+"",typeId,other_id);
            }
        });
    }
    private void report(String user_id) {
        ReportPopup shareActivityPop = new ReportPopup(getActivity(), new ReportPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int value) {
                // own post: delete it; someone else's: open the report page
                if(user_id .equals(""+ AccountManger.getInstance(getActivity()).getUserInfo().getUser_id())){
                    // The post id comes from the row at doPostion, which the img_more click set
                    // before opening this popup.
                    mOperatePresenter.delete(mTransactionListAdapter.getData().get(doPostion).getId()+"");
                    return;
                }
                Goto.goReport(getActivity(), "", user_id);
            }
        }, true);
        // For the account's own posts the popup title is switched before showing, matching the
        // delete branch in onSelect.
        if(user_id .equals(""+ AccountManger.getInstance(getActivity()).getUserInfo().getUser_id())){
            shareActivityPop.setTextTitle();
        }
        shareActivityPop.setPopupGravity(Gravity.BOTTOM);
        shareActivityPop.showPopupWindow();
    }
    @Override
    public void deleteSuccess() {
        ToastUtil.show(getActivity(),"删除成功");
        // After a delete the list restarts at page 1 with load more on, so the removed post
        // disappears and paging starts over.
        mPage=1;
        refreshLayout.setEnableLoadMore(true);
        mHomePresenter.getTransactionList(mPage + "", typeId,other_id);
    }
    @Override
    public void getTransactionListSuccess(List<TransactionListBeam.DataDTO> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mPage == 1) {
            mTransactionListAdapter.getData().clear();
            mTransactionListAdapter.notifyDataSetChanged();
        }
        // The empty layout appears only when the first page comes back empty; an empty later page
        // keeps the existing rows visible.
        if (mPage == 1 && list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
        }
        // Page size is the presenter's 10 rows. A page of 9 or fewer ends paging, and exactly 10
        // keeps load more on.
        if (list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        if (mPage == 1) {
            mTransactionListAdapter.addNewData(list);
        } else {
            mTransactionListAdapter.addData(list);
        }
        // mPage moves on only here. A first load of 10 rows leaves mPage at 2, so the next load
        // more fetches page 2.
        mPage++;
    }

    @Override
    public void getListFail(String error) {
        // A failure stops both spinners and leaves mPage unchanged, so retrying asks for the same
        // page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void operateSuccess(BaseResponseBean data) {
        // REFRESH_HOME is posted for other subscribers; this fragment itself reacts only to
        // REFRESH_FOCUS.
        EventBus.getDefault().post("REFRESH_HOME");
        // is_follow is flipped locally and only this row is redrawn, instead of reloading the
        // list. For example, a row at 1 becomes 0 and shows the unfollow toast.
        if(mTransactionListAdapter.getData().get(doPostion).getIs_follow() == 1) {
            mTransactionListAdapter.getData().get(doPostion).setIs_follow(0);
            ToastUtil.show(getContext(),"已取消关注");
        }else {
            mTransactionListAdapter.getData().get(doPostion).setIs_follow(1);
            ToastUtil.show(getContext(),"关注成功");
        }

        mTransactionListAdapter.notifyItemChanged(doPostion);

    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // REFRESH_FOCUS reloads from page 1 without re-enabling load more here; the success
        // handler sets it from the new page's size.
        if (event.equals("REFRESH_FOCUS")) {
            mPage = 1;
            mHomePresenter.getTransactionList(mPage+"",typeId,other_id);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_transaction_list;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
