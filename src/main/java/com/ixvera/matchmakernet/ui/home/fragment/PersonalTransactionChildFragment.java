/*
 * Sets up a vertical list of exchange entries and fills it, as soon as the views are ready, with
 * ten strings "0" through "9" built locally. No request is made, and emptyLayout is neither shown
 * nor hidden here.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.home.adapter.HomePageTransactionListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 用户主页交流
 */

public class PersonalTransactionChildFragment extends BaseFragment {
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_list)
    RecyclerView rlvList;

    HomePageTransactionListAdapter homePageTransactionListAdapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personaltransactionchild;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

        // The adapter is attached before setData runs, so the entries added there land in the list
        // that is on screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlvList.setLayoutManager(layoutManager);
        homePageTransactionListAdapter = new HomePageTransactionListAdapter();
        rlvList.setAdapter(homePageTransactionListAdapter);
        setData();
    }

    private void setData() {
        List<String> list = new ArrayList<>();
        // i runs from 0 to 9, giving ten entries.
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        homePageTransactionListAdapter.addNewData(list);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }
}
