/*
 * Shows a paged, pull-to-refresh list of users and lets each row open a profile, follow or
 * unfollow. The list is filtered by a tag, a tab index, the account's location and an optional
 * nickname. getListIml builds the request from type, index, user_nickname and mPage, and
 * getFriendAndMarryListSuccess fills the adapter and advances mPage, so the two alternate for
 * paging to move forward. Refresh, follow changes and the handled EventBus strings all lead back
 * to a page 1 reload through getListIml.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.activity.MakeFriendsActivity;
import com.ixvera.matchmakernet.ui.home.adapter.MakeFriendsAdapter;
import com.ixvera.matchmakernet.ui.home.bean.FriendAndMarryListBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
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

public class RecommendUserFragment extends BaseFragment implements HomePresenter.IList, FocusAndGuardPresenter.IOperate {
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
    private MakeFriendsAdapter mStreetCornerAdapter;
    /**
     * Next page to request. Every full reload resets it to 1, and it is incremented only after a
     * successful response.
     */
    private int mPage = 1;
    private String type = "";
    private String user_nickname = "";
    private int index;

    public RecommendUserFragment() {
    }

    /**
     * type and index also go into the arguments, so an instance recreated with the empty
     * constructor reads them back in initViewsAndEvents.
     */
    public RecommendUserFragment(String type, int index) {
        this.type = type;
        this.index = index;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("index", index);
        setArguments(args);
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            index = getArguments().getInt("index");
        }
        mStreetCornerAdapter = new MakeFriendsAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mStreetCornerAdapter);
        mHomePresenter = new HomePresenter(mActivity, this);
        getListIml();
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, this);
        mStreetCornerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        Goto.goPersonalPage(mActivity, mStreetCornerAdapter.getItem(position).getUser_id() + "");
                        break;


                    // Follow is sent with operation code "1" at once. Unfollow (code "2") goes
                    // through a confirmation dialog and fires only on the right-hand button.
                    case R.id.tv_focus:
                        mOperatePresenter.operate(mStreetCornerAdapter.getItem(position).getUser_id() + "", "1");
                        break;

                    case R.id.tv_cancel_focus:
                        twoBtnDialog = null;
                        showTwoDialog("提示", "确定要取消关注？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // position is captured from the click, so the user id is read from
                                // whatever row sits at that position when the confirm button is
                                // pressed.
                                mOperatePresenter.operate(mStreetCornerAdapter.getItem(position).getUser_id() + "", "2");

                            }

                            @Override
                            public void leftClick() {
                            }

                        });
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and turns load more back on, since a short
                // last page may have switched it off.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                getListIml();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more reuses mPage as already advanced by the last success, so no increment
                // happens here.
                getListIml();
            }
        });
    }

    public void getListIml() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag", type);
        // The request's type is the zero-based tab index plus one. Because + binds left to right,
        // index + 1 is added before the string is appended, so index 0 sends "1".
        map.put("type", index + 1 + "");
        map.put("lng", AccountManger.getInstance(getContext()).getlgt());
        map.put("lat", AccountManger.getInstance(getContext()).getLat());
        map.put("user_nickname", user_nickname);
        map.put("page", mPage + "");
        // list_rows is 10, the same figure the success handler compares against to decide whether
        // more pages exist.
        map.put("list_rows", 10);
        mHomePresenter.getFriendAndMarryList(map);

    }
    @Override
    public void getFriendAndMarryListSuccess(List<FriendAndMarryListBean.DataDTO> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On page 1 the old rows are dropped first, so a reload replaces the list instead of
        // appending to it.
        if(mPage==1){
            mStreetCornerAdapter.getData().clear();
            mStreetCornerAdapter.notifyDataSetChanged();
        }
        if(mPage == 1 && list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
        }
        // A page with fewer than 10 rows is taken as the last one. For example, page 1 with 10
        // rows keeps load more on and mPage becomes 2; page 2 with 4 rows is then appended, load
        // more turns off and mPage becomes 3.
        if(list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }

        if(mPage == 1) {
            mStreetCornerAdapter.addNewData(list);
        }else {
            mStreetCornerAdapter.addData(list);
        }
        mPage++;

    }

    @Override
    public void getListFail(String error) {
        // On failure only the spinners stop. mPage is left as it is, so the next load more asks
        // for the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void operateSuccess(BaseResponseBean data) {
        // This fragment handles REFRESH_HOME in onEventMainThread, so a follow change also reloads
        // its own list from page 1 and shows the new follow state.
        EventBus.getDefault().post("REFRESH_HOME");
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if (event.equals("REFRESH_HOME")) {
            mPage = 1;
            getListIml();
        } else if (event.equals("REFRESH_MARRERY_LIST")) {
            // The nickname filter is read from the host activity, so this event needs the fragment
            // to sit in a MakeFriendsActivity; any other host throws ClassCastException.
            user_nickname = ((MakeFriendsActivity) getActivity()).getContent();
            mPage = 1;
            getListIml();
        } else if (event.equals("REFRESH_MARRERY_LIST_CANCEL")) {
            user_nickname = "";
            mPage = 1;
            getListIml();
        } else if (event.equals("REFRESH_FOlOWW")) {
            mPage = 1;
            getListIml();
        }
    }

    @Override
    public void lazyInit(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recommend_user;
    }
}
