/*
 * Shows one tab per transaction type for a given user. It asks HomePresenter for the types, and
 * the success callback builds a TransactionListFragment for each type. Those fragments and their
 * tab titles go to a ViewPager that is linked to an XTabLayout. The user id travels from the
 * constructor through the arguments Bundle to initViewsAndEvents, and on into each child's own
 * arguments.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.matchmakernet.ui.home.bean.TransactionTypeBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonalTransactionFragment extends BaseFragment implements HomePresenter.IList{
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    HomePresenter homePresenter;
    private String mId;

    public PersonalTransactionFragment(){
    }
    /**
     * Storing the id under other_id in the arguments, not only in mId, lets an instance recreated
     * through the no-argument constructor recover it in initViewsAndEvents.
     */
    public  PersonalTransactionFragment(String id){
        this.mId=id;
        Bundle args = new Bundle();
        args.putString("other_id", id);
        setArguments(args);
    }
    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState){
     if (getArguments() != null) {
         mId = getArguments().getString("other_id");
     }
     homePresenter = new HomePresenter(getActivity(), this);
     homePresenter.getTransactionType();

    }
    @Override
    public void getTransactionTypeSuccess(List<TransactionTypeBean> list) {
        for(int i=0;i<list.size();i++){
            mTabNames.add(list.get(i).getType_name());
            TransactionListFragment transactionListFragment = new TransactionListFragment();
            Bundle bundle = new Bundle();
            // Each child gets its type id as a string, isShowUseheader "0" (so
            // TransactionListFragment passes false to its adapter) and this page's user id.
            // TransactionListFragment reads all three from its arguments in lazyInit.
            bundle.putString("typeId", list.get(i).getId() + "");
            bundle.putString("isShowUseheader", "0");
            bundle.putString("other_id",mId);
            transactionListFragment.setArguments(bundle);
            mFragmentList.add(transactionListFragment);
        }
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), mTabNames, mFragmentList));
        // Setting the offscreen limit to the number of types lets the ViewPager create and keep
        // every type's page, rather than destroying pages far from the current tab.
        vpContent.setOffscreenPageLimit(list.size());
        xTablayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return  R.layout.fragment_personalpage_transaction;
    }

    /**
     * here:lazyload to load data
     */
    @Override
    public void lazyInit(View view, @Nullable Bundle savedInstanceState) {

    }
}
