/*
 * Shows a person's posts in a list that this fragment never loads itself. A caller provides each
 * page through updateList, together with flags for empty and paging. Tapping a row opens the
 * post's detail screen. The delete icon opens a pop-up, and confirming it asks CirclePresenter to
 * delete that post. On success, deleteSuccess posts an EventBus string instead of removing the row
 * locally.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.circle.bean.CircleListBean;
import com.ixvera.matchmakernet.ui.circle.presenter.CirclePresenter;
import com.ixvera.matchmakernet.ui.home.adapter.PersonalDynamiticAdapter;
import com.ixvera.matchmakernet.ui.home.pop.ComAllBelowPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalPageDynamiticFragment extends BaseFragment implements CirclePresenter.IOperate {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private PersonalDynamiticAdapter mPersonalDynamiticAdapter;
    private CirclePresenter mDeletePresenter;

    private List<CircleListBean> mBeans = new ArrayList<>();
    /**
     * Whether the list belongs to the current user; it is passed to the adapter.
     */
    private boolean mIsSelf;

    public PersonalPageDynamiticFragment() {
    }

    /**
     * The flag is also saved in the arguments, because Android rebuilds fragments through the
     * empty constructor and restores only their arguments.
     */
    public PersonalPageDynamiticFragment(boolean isSelf) {
        mIsSelf = isSelf;
        Bundle args = new Bundle();
        args.putBoolean("is_self", isSelf);
        setArguments(args);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personalpage_dynamitic;
    }

    @Override
    protected void initViewsAndEvents(View parentView, Bundle savedInstanceStateNew) {
        // Reads the flag back from the arguments so that it holds true after the fragment is
        // recreated. Without arguments, the value set in the constructor is kept.
        if (getArguments() != null) {
            mIsSelf = getArguments().getBoolean("is_self");
        }
        mPersonalDynamiticAdapter = new PersonalDynamiticAdapter(mIsSelf);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mPersonalDynamiticAdapter);
        mPersonalDynamiticAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item straight from the adapter data and skips the click if that slot
                // is null.
                CircleListBean mCircleListBean = mPersonalDynamiticAdapter.getData().get(position);
                if(mCircleListBean==null){
                    return;
                }
                int id = view.getId();
                if (id == R.id.img_delete) {
                    showSelectorPop(view, position);
                } else if (id == R.id.ll_rootviwew) {
                    Goto.goDynamiticDetail(mActivity, mCircleListBean.getId(), mCircleListBean.getLatitude(), mCircleListBean.getLongitude());
                }
            }
        });
        mDeletePresenter = new CirclePresenter(mActivity, this);

    }

    @Override
    public void lazyInit(View masterView, Bundle savedInstanceStateNew) {

    }

    private void showSelectorPop(View view, final int position) {
        ComAllBelowPop comAllBelowPop = new ComAllBelowPop(getContext(), new ComAllBelowPop.OnSelectListener() {
            @Override
            public void setClick() {
                // The post id is read again from the adapter at the time of confirmation, using
                // the position captured when the pop-up was opened.
                mDeletePresenter.deleteMIneDynamitic(mPersonalDynamiticAdapter.getItem(position).getId());
            }
        });
        comAllBelowPop.setBackground(0)
                .setMaxHeight(ScreenUtils.dip2px(getContext(), 450))
                .showPopupWindow(view);
    }


    /**
     * When mStyle is 0, the list is hidden and the empty view is shown, whatever data is passed.
     * Otherwise, page 1 replaces the rows and shows the list, and a later page is appended.
     */
    public void updateList(List<CircleListBean> myDongtaiListBeans, int mStyle, int mPage) {
        if (mStyle == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
            return;
        }
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
            mPersonalDynamiticAdapter.addNewData(myDongtaiListBeans);
        } else {
            mPersonalDynamiticAdapter.addData(myDongtaiListBeans);
        }
        mPersonalDynamiticAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess(BaseResponseBean responseBean) {
        // The EventBus string is the only signal after a delete, and the adapter is not changed
        // here.
        EventBus.getDefault().post("EB_DELETE_DYNAMITIC_SUCCESS");
    }
}
