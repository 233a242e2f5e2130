/*
 * Turns a SmartRefreshLayout, a RecyclerView and a BaseQuickAdapter into a paged list, creating a
 * fresh BasePresenter for every request. The CallBack supplies the request parameters for a page,
 * the item class to parse into and, optionally, ready-made items. load replaces the adapter's list
 * for page 1 and appends for later pages. The page field keeps the last page that loaded
 * successfully, so a load-more that fails asks for the same page number again next time.
 */
package com.example.framwork.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表页: 下拉刷新取第 1 页, isPaging 时上拉加载下一页.
 * initRequestInfo 返回的参数里 "isPost" 为 true 时用 post, 否则用 get.
 */
public class SuperRecyclerViewUtils {
    private final Context context;
    private final SmartRefreshLayout refreshLayout;
    private final BaseQuickAdapter adapter;
    private final CallBack callBack;
    /**
     * Advances only in requestSuccess. For example, after pages 1 and 2 load it is 2; if page 3
     * then fails, it stays 2.
     */
    private int page = 1;

    public interface CallBack {
        HashMap initRequestInfo(int page);

        Class onConvertClass();

        List onConvertData(BaseResponseBean responseInfo);

        boolean isPaging();
    }

    public SuperRecyclerViewUtils(Context context, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
                                  BaseQuickAdapter adapter, CallBack callBack) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        this.callBack = callBack;
        // Keeps a layout manager the caller already set and falls back to a vertical linear list
        // only when none is present.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        recyclerView.setAdapter(adapter);
        // isPaging is read once here to enable load-more. It is read again on every success to
        // decide the no-more-data state.
        refreshLayout.setEnableLoadMore(callBack.isPaging());
        refreshLayout.setOnRefreshListener(layout -> call());
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    /**
     * 重新加载第 1 页
     */
    public void call() {
        load(1);
    }

    @SuppressWarnings("unchecked")
    private void load(final int requestPage) {
        // Works on a copy, so removing the isPost marker leaves the callback's own map untouched.
        // The maps are raw-typed, hence the unchecked suppression.
        final HashMap<String, Object> params = new HashMap<>(callBack.initRequestInfo(requestPage));
        // Only a Boolean true selects POST; a missing key, false or the string "true" all select
        // GET. The marker is removed here, so it never reaches requestInfo.
        boolean isPost = Boolean.TRUE.equals(params.remove("isPost"));
        // Anonymous subclass whose instance initializer copies the parameters into the presenter's
        // requestInfo map before get or post is called.
        BasePresenter presenter = new BasePresenter(context) {
            {
                requestInfo.putAll(params);
            }
        };
        OnInterfaceRespListener<BaseResponseBean> listener = new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Callback data takes priority. Only when it returns null is the response data
                // parsed as a list of onConvertClass. A result that is still null becomes an empty
                // list, so the adapter calls below never receive null.
                List data = callBack.onConvertData(bean);
                if (data == null) {
                    data = JSONUtils.jsonString2Beans(bean.getData(), callBack.onConvertClass());
                }
                if (data == null) {
                    data = new ArrayList();
                }
                page = requestPage;
                if (requestPage == 1) {
                    adapter.setList(data);
                } else {
                    adapter.addData(data);
                }
                // With paging on, an empty page marks the end of the list. Otherwise a fresh page
                // 1 clears any earlier end mark, so load-more works again after a pull-to-refresh.
                if (callBack.isPaging() && data.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (requestPage == 1) {
                    refreshLayout.setNoMoreData(false);
                }
            }

            // Stops both the refresh and load-more spinners, since the listener does not track
            // which gesture started the load.
            @Override
            public void requestFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
        if (isPost) {
            presenter.post(false, listener);
        } else {
            presenter.get(false, listener);
        }
    }
}
