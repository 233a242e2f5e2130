/*
 * Shows transaction listings in tabs, one tab for each type the server returns, and lets the user
 * start a new post from the action bar. On start it asks HomePresenter for the types, and
 * getTransactionTypeSuccess builds one TransactionListFragment per type and wires the pager to the
 * tab layout. Tapping the right action-bar text loads the user's member info through
 * MinePresenter. getInfoSuccess then opens UploadTransactionActivity or offers real-name
 * verification.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.matchmakernet.ui.home.bean.TransactionTypeBean;
import com.ixvera.matchmakernet.ui.home.fragment.TransactionListFragment;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.example.framwork.base.QuickActivity;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends BaseTitleActivity implements HomePresenter.IList, MinePresenter.IMemberInfo {


    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    HomePresenter homePresenter;
    MinePresenter minePresenter;
    /**
     * Index-aligned with mFragmentList: the tab name at position i labels the fragment at position
     * i.
     */
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        homePresenter = new HomePresenter(this, this);
        minePresenter = new MinePresenter(this, this);
        // The result arrives in getTransactionTypeSuccess, which creates every tab.
        homePresenter.getTransactionType();

        actionBar.getRightTxt().setText("发布");
        actionBar.getRightTxt().setTextSize(14);
        actionBar.getRightTxt().setVisibility(View.VISIBLE);
        actionBar.getRightTxt().setTextColor(getResources().getColor(R.color.color_333333));
        actionBar.getRightTxt().setOnClickListener(view -> {
            // With no logged-in user, the tap does nothing; otherwise the reply goes to
            // getInfoSuccess.
            if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
                minePresenter.getInfo(AccountManger.getInstance(mActivity).getUserInfo().getId());
            }
        });

    }

    @Override
    protected String getActionBarTitle() {
        return "交易信息";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    @Override
    public void getTransactionTypeSuccess(List<TransactionTypeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            mTabNames.add(list.get(i).getType_name());
            TransactionListFragment transactionListFragment = new TransactionListFragment();
            //传递参数给Fragment，Fragment通过Bundle获得参数
            Bundle bundle = new Bundle();
            // The type id is turned into a string by concatenation, so the fragment reads it as a
            // String.
            bundle.putString("typeId", list.get(i).getId() + "");
            // Set to "1" for every tab this screen creates.
            bundle.putString("isShowUseheader", "1");
            transactionListFragment.setArguments(bundle);
            mFragmentList.add(transactionListFragment);
        }
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
        // A limit equal to the tab count keeps every fragment alive once created; with 4 types it
        // is 4. An empty list gives 0, which ViewPager raises to 1.
        vpContent.setOffscreenPageLimit(list.size());
        xTablayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);

    }

    @Override
    public void getInfoSuccess(final MineInfoBean mineInfoBean) {
        // Only a value of exactly 1 opens the upload screen; any other value shows the dialog, and
        // that value is handed to Goto.goAuth.
        if (mineInfoBean.getCertified() == 1) {
            openActivity(UploadTransactionActivity.class);
        } else {
            showTwoDialog("", "您尚未完成实名认证，是否前去认证?", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    Goto.goAuth(mActivity, mineInfoBean.getCertified());
                }

                @Override
                public void leftClick() {
                    dismissQuickDialog();
                }
            });

        }
    }
}
