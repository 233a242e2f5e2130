/*
 * Builds a titled list screen: the subclass supplies the adapter and the paging callback, and
 * initViewsAndEvents wires them to the refresh layout, the list and an empty-state view before
 * handing all of them to SuperRecyclerViewUtils.
 */
package com.ixvera.matchmakernet.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.SuperRecyclerViewUtils;
import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 带标题栏的列表页：布局需含 refresh_layout、rlv_list、empty_layout、tv_no_data
 */
public abstract class BaseRecyclerViewActivity extends BaseTitleActivity implements OnItemClickListener {
    protected BaseQuickAdapter mAdapter;

    protected abstract void initAdapter();

    protected abstract SuperRecyclerViewUtils.CallBack initCallBack();

    @Override
    protected void initViewsAndEvents() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.rlv_list);
        final View emptyLayout = findViewById(R.id.empty_layout);
        ((TextView) findViewById(R.id.tv_no_data)).setText("暂无数据");
        // initAdapter must assign mAdapter, otherwise the next line throws a NullPointerException.
        initAdapter();
        mAdapter.setOnItemClickListener(this);
        // Only full onChanged notifications toggle the empty view; range notifications such as
        // notifyItemInserted do not reach this override.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyLayout.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Created after the listener and observer are attached, so both are in place before call()
        // runs.
        new SuperRecyclerViewUtils(mActivity, refreshLayout, recyclerView, mAdapter, initCallBack()).call();
    }
}
