/*
 * Shows a paged list of user cards with follow and unfollow buttons, reloaded from page one on
 * pull-to-refresh and on certain EventBus messages. initViewsAndEvents wires the adapter and both
 * presenters and asks for page one. Every request goes through getListIml, which fills in the
 * paging keys and remembers the query map in mLastQuery so that load-more keeps any filters.
 * HomePresenter reports back through getListSuccess or getListFail, which end the refresh spinners
 * and either replace or extend the adapter data depending on mPage. Follow changes go to
 * FocusAndGuardPresenter, and the item is also updated locally straight away.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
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
import com.example.framwork.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeStreetCornerFragment extends BaseFragment implements HomePresenter.IList, FocusAndGuardPresenter.IOperate {


    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The next page to request, starting at 1; it is advanced only after a successful load.
     */
    private int mPage = 1;
    private HomePresenter mHomePresenter;
    private StreetCornerAdapter mStreetCornerAdapter;
    private FocusAndGuardPresenter mOperatePresenter;
    private Dialog mDialog;
    /**
     * The map used for the most recent request, including any filter keys from the filter screen;
     * load-more sends it again so later pages keep the same filters.
     */
    private HashMap<String, Object> mLastQuery;

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_streetcorner;
    }

    @Override
    protected void initViewsAndEvents(View parentView, Bundle savedInstanceStateNew) {
        initDialog();
        mStreetCornerAdapter = new StreetCornerAdapter(1);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mStreetCornerAdapter);
        mHomePresenter = new HomePresenter(mActivity, this);
        mOperatePresenter = new FocusAndGuardPresenter(getContext(), this);
        // Loads the first page as soon as the view is set up, with no filters.
        getListIml(null);
        mStreetCornerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ll_item) {//跳转个人主页
                    Goto.goPersonalPage(mActivity, mStreetCornerAdapter.getItem(position).getId());
                } else if (id == R.id.tv_focus) {//关注
                    // The item's is_follow flag is changed right here, not when the response
                    // arrives, so the button changes at once.
                    mOperatePresenter.operate(mStreetCornerAdapter.getItem(position).getId(), "1");
                    mStreetCornerAdapter.getItem(position).setIs_follow(1);
                    mStreetCornerAdapter.notifyDataSetChanged();
                } else if (id == R.id.tv_cancel_focus) {//取消关注
                    twoBtnDialog = null;
                    showTwoDialog("提示", "确定要取消关注？", "取消", "确定", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            // Runs only when the right button of the confirm dialog is pressed;
                            // the left button leaves the follow state unchanged.
                            mOperatePresenter.operate(mStreetCornerAdapter.getItem(position).getId(), "2");
                            mStreetCornerAdapter.getItem(position).setIs_follow(0);
                            mStreetCornerAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page one with an empty map, which drops any filters
                // from an earlier selection, and turns load-more back on in case a short page
                // turned it off.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                getListIml(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the stored map again; getListIml overwrites its "page" entry with the
                // current mPage.
                getListIml(mLastQuery);
            }
        });

    }

    /**
     * Builds a centered dialog in which one button only closes it and the other closes it and then
     * opens the member center.
     */
    private void initDialog() {
        mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_home_chat_novip);
        mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Goto.goMemberCenter(mActivity, 0, "");
            }
        });

    }

    /**
     * A null map is replaced with a new one, and the same object is kept in mLastQuery before the
     * paging keys are written into it. Example: after page one loads, mPage is 2, so a load-more
     * puts page=2 into that stored map and keeps any filter keys it already held.
     */
    private void getListIml(HashMap<String, Object> dataMap) {
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        mLastQuery = dataMap;
        dataMap.put("state", "2");
        dataMap.put("page", mPage);
        dataMap.put("list_rows", 10);
        mHomePresenter.getList(dataMap, true);
    }


    /**
     * ButterKnife binds this to the search field and the selector image, and the view id picks the
     * screen to open.
     */
    @OnClick({R.id.et_search, R.id.img_selector})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Goto.goSearch(mActivity, "2");
                break;
            case R.id.img_selector:
                Goto.goSelect(mActivity,0);
                break;
        }
    }

    @Override
    public void lazyInit(View masterView, Bundle savedInstanceStateNew) {

    }


    @Override
    public void operateSuccess(BaseResponseBean responseBean) {

    }

    @Override
    public void getListSuccess(List<HomeBottomCardBean.DataDTO> result, Integer... total) {
        // Both spinners are stopped whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On page one the old rows are removed before the new ones go in, so a refresh never shows
        // a mix of old and new lists.
        if (mPage == 1) {
            mStreetCornerAdapter.getData().clear();
            mStreetCornerAdapter.notifyDataSetChanged();
        }
        // The empty view appears only when the first page comes back empty; an empty later page
        // leaves the rows already loaded on screen.
        if (mPage == 1 && result.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        // A page shorter than the requested list_rows of 10 means there is nothing more to fetch.
        // Example: 7 results turn load-more off, and 10 results leave it on.
        if (result.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            mStreetCornerAdapter.addNewData(result);
        } else {
            mStreetCornerAdapter.addData(result);
        }
        // mPage is advanced only after a success, so a failed load-more asks for the same page
        // again.
        mPage++;
    }


    @Override
    public void getListFail(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Subscribed with EventBus's default thread mode. For either matching message it reloads from
     * page one with a new, unfiltered query.
     */
    @Subscribe
    public void refresh(String message) {
        super.onEventMainThread(message);
        if (message.equals("REFRESH_HOME") || message.equals("REFRESH_FOlOWW")) {
            mPage = 1;
            getListIml(null);
        }
    }

    /**
     * Delivered on the main thread. The map from the filter screen becomes the new query and
     * mLastQuery, so filtered results restart at page one and later pages keep the filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageEvent messageEvent) {
        if (messageEvent.getKey().equals("EB_STREETCORNER_SELECT")) {
            mPage = 1;
            HashMap<String, Object> dataMap = (HashMap<String, Object>) messageEvent.getData();
            getListIml(dataMap);
        }
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
