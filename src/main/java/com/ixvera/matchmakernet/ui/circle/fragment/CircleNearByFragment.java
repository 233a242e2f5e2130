/*
 * Shows a paged, pull-to-refresh feed of circle posts for one feed type, from which the user can
 * chat with, follow, unfollow or open the profile of a post's author, like a post or open its
 * detail. The type comes from getInstance's arguments; type 1 always loads, while any other type
 * loads only when a user is logged in. All loads go through getListIml with the shared mPage,
 * which refresh and several events reset to 1, load-more raises and a failed load lowers. Follow
 * and like requests report back through separate callbacks: a follow change reloads from page 1
 * and broadcasts REFRESH_FOCUS, while a like updates the stored item in place.
 */
package com.ixvera.matchmakernet.ui.circle.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.circle.adapter.NearByAdapter;
import com.ixvera.matchmakernet.ui.circle.bean.CircleListBean;
import com.ixvera.matchmakernet.ui.circle.presenter.CirclePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.utils.LoginCheckUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleNearByFragment extends BaseFragment implements CirclePresenter.IList, CirclePresenter.IThumbUp, FocusAndGuardPresenter.IOperate {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private NearByAdapter mNearByAdapter;
    private CirclePresenter mListPresenter;
    private int mPage = 1;
    /**
     * Feed type read from the type argument, defaulting to 0. It is sent as the list request's
     * type and decides whether the login check applies.
     */
    private int mType;
    private Dialog mDialog;
    private List<String> mBeans = new ArrayList<>();
    private FocusAndGuardPresenter mOperatePresenter;
    private int dopostion;
    private CirclePresenter mThumbUpPresenter;
    /**
     * Item whose like button was tapped last, which thumbUpSuccess updates. A second tap before
     * the first reply arrives replaces it.
     */
    private CircleListBean mThumbUpItem;

    /**
     * Creates the fragment with the feed type in its arguments; initViewsAndEvents reads it back
     * under the same "type" key.
     */
    public static CircleNearByFragment getInstance(int type) {
        CircleNearByFragment nearByFragment = new CircleNearByFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        nearByFragment.setArguments(bundle);
        return nearByFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_circle_nearby;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // Location and publish events and REFRESH_CIRCLE_LIST all start over from page 1.
        if (msg.equals("EB_LOCATION_SUCCESS") || msg.equals("EB_PULISH_DYNAMITIC_SUCCESS")) {
            mPage = 1;
            refreshLayout.setEnableLoadMore(true);
            getListIml();
        } else if (msg.equals("REFRESH_CIRCLE_LIST")) {
            mPage = 1;
            refreshLayout.setEnableLoadMore(true);
            getListIml();
        }

    }

    /**
     * True while a drag or fling is in progress, so the idle branch resumes Glide only after a
     * pause.
     */
    private boolean sIsScrolling = false;

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // mType must be read before getListIml below, which uses it to build the request and pick
        // the login rule.
        mType = getArguments().getInt("type", 0);
        initDialog();
        mNearByAdapter = new NearByAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setHasFixedSize(true);
        rlvList.setAdapter(mNearByAdapter);
        // Runs before mListPresenter is assigned on the next line, so getListIml creates the
        // presenter itself while it is still null.
        getListIml();
        mListPresenter = new CirclePresenter(mActivity, (CirclePresenter.IList) this);
        mThumbUpPresenter = new CirclePresenter(mActivity, (CirclePresenter.IThumbUp) this);
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, this);
        mNearByAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is remembered.
                dopostion = position;
                switch (view.getId()) {
                    case R.id.tv_chat:
                        // Comparing the post's user_id with the logged-in id blocks chatting with
                        // oneself; userInfo.id must parse as an integer here.
                        if (mNearByAdapter.getData().get(position).getUser_id() == Integer.parseInt(userInfo.id)) {
                            toast("不能和自己聊天");
                            return;
                        }
                        // The chat is opened with the author's Tencent id and the author's user id
                        // as a string.
                        Goto.startChatActivityC2C(mNearByAdapter.getItem(position).getTencent_id(), "" + mNearByAdapter.getItem(position).getUser_id());

                        break;
                    case R.id.tv_focus:
                        if (mNearByAdapter.getData().get(position).getUser_id() == Integer.parseInt(userInfo.id)) {
                            toast("不能关注自己");
                            return;
                        }
                        // An is_follow of 0 sends operation "1" and any other value sends "2". The
                        // row is not patched locally; operateSuccess reloads the list instead.
                        if (mNearByAdapter.getItem(position).getIs_follow() == 0) {
                            mOperatePresenter.operate(mNearByAdapter.getItem(position).getUser_id() + "", "1");
                        } else {
                            mOperatePresenter.operate(mNearByAdapter.getItem(position).getUser_id() + "", "2");
                        }
                        break;

                    case R.id.iv_header:
                        Goto.goPersonalPage(mActivity, mNearByAdapter.getItem(position).getUser_id() + "");
                        break;
                    case R.id.tv_thumbup_num:
                        // An is_give of 1 sends "2" and anything else sends "1". The tapped item
                        // is kept so thumbUpSuccess can flip its state when the reply arrives.
                        String iszan = "1";
                        if (mNearByAdapter.getItem(position).getIs_give() == 1) {
                            iszan = "2";
                        }
                        mThumbUpItem = mNearByAdapter.getItem(position);
                        mThumbUpPresenter.thumbUpDynamitic(mNearByAdapter.getData().get(position).getId(), iszan);
                        break;
                    // Both the comment count and the item body open the post detail with the post
                    // id and its coordinates.
                    case R.id.tv_message_num:
                        Goto.goDynamiticDetail(mActivity, mNearByAdapter.getItem(position).getId(), mNearByAdapter.getItem(position).getLatitude(), mNearByAdapter.getItem(position).getLongitude());
                        break;
                    case R.id.ll_item:
                        Goto.goDynamiticDetail(mActivity, mNearByAdapter.getItem(position).getId(), mNearByAdapter.getItem(position).getLatitude(), mNearByAdapter.getItem(position).getLongitude());
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                getListIml();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getListIml();
            }
        });
        rlvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Image requests stay paused from the first drag or settle until the list comes to
                // rest.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    sIsScrolling = true;
                    // 暂停加载图片
                    Glide.with(mActivity).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 静止状态
                    if (sIsScrolling == true) {
                        // 开始加载图片
                        Glide.with(mActivity).resumeRequests();
                    }
                    sIsScrolling = false;
                }

            }
        });
    }

    /**
     * Sends the list request for mPage with the current location held in NetUrlUtils. For types
     * other than 1, nothing is sent when LoginCheckUtils reports no login, and then no list
     * callback follows.
     */
    private void getListIml() {
        if (mListPresenter == null) {
            mListPresenter = new CirclePresenter(mActivity, (CirclePresenter.IList) this);
        }
        if (mType == 1) {
            mListPresenter.getList(mPage, mType + "", "", NetUrlUtils.lat, NetUrlUtils.lng);
        } else {
            if (!LoginCheckUtils.noLogin(mApplication)) {
                mListPresenter.getList(mPage, mType + "", "", NetUrlUtils.lat, NetUrlUtils.lng);
            }

        }
    }

    /**
     * Builds the centered dialog once from its layout. tv_giveup only dismisses it, while
     * tv_openvip dismisses it and opens the member center with 0 and an empty string.
     */
    private void initDialog() {
        mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_home_chat_novip);
        mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                Goto.goMemberCenter(mActivity, 0, "");
            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void getCircleListSuccess(List<CircleListBean> list, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page size is taken as 10 here. A reply with fewer items, say 6, marks no more data, and
        // a full page of 10 clears that mark.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of zero shows the empty layout and returns before touching the adapter, leaving
        // any earlier rows hidden in it.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
            return;
        }
        // Page 1 goes through addNewData and shows the list again, while later pages are appended
        // with addData.
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
            mNearByAdapter.addNewData(list);
        } else {
            mNearByAdapter.addData(list);
        }

        mNearByAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCircleListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Stepping the page back makes the next load-more retry the failed page: failing on 4
        // leaves mPage at 3, and load-more asks for 4 again.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void operateSuccess(BaseResponseBean bean) {
        // After a follow or unfollow, the feed reloads from page 1 so is_follow values come from
        // the server, and REFRESH_FOCUS is posted. This fragment also receives that event in
        // refresh, which reloads once more when mType is 2.
        mPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getListIml();
        EventBus.getDefault().post("REFRESH_FOCUS");
    }

    //点赞
    @Override
    public void thumbUpSuccess(BaseResponseBean bean) {
        // indexOf finds the stored item by equality in the adapter's current data. If no item was
        // stored, or it is no longer in the data (index -1), the reply changes nothing.
        int index = mNearByAdapter.getData().indexOf(mThumbUpItem);
        if (mThumbUpItem == null || index < 0) {
            return;
        }
        // The like flag and count are flipped locally: is_give 1 with give_number 5 becomes 0 and
        // 4, and is_give 0 with 5 becomes 1 and 6. Only that row is redrawn.
        if (mThumbUpItem.getIs_give() == 1) {
            mThumbUpItem.setIs_give(0);
            mThumbUpItem.setGive_number(mThumbUpItem.getGive_number() - 1);
        } else {
            mThumbUpItem.setIs_give(1);
            mThumbUpItem.setGive_number(mThumbUpItem.getGive_number() + 1);
        }
        mNearByAdapter.notifyItemChanged(index);
    }

    /**
     * Public entry point that restarts the feed at page 1 and reloads it.
     */
    public void onRefreshData() {
        mPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getListIml();
    }

    /**
     * EventBus subscriber alongside onEventMainThread; only type-2 feeds reload on REFRESH_FOCUS.
     */
    @Subscribe
    public void refresh(String message) {
        if (message.equals("REFRESH_FOCUS")&&mType==2) {
            onRefreshData();
        }
    }
}
