/*
 * Shows a bottom popup that, once created, loads one page of list entries for a room log id and
 * shows them or an empty layout. onCreate binds the views, sets up the adapter and calls
 * onGetAdienceList. The response callback fills the adapter for page 1, or appends entries and
 * finishes load-more for later pages. The room log id passed to the constructor is the only input,
 * and the layout is popu_online_audience.
 */
package com.ixvera.matchmakernet.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.pop.adapter.RankingGiftListPopuAdapter;
import com.ixvera.matchmakernet.pop.bean.RankListBean;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingGiftListPopu extends BottomPopupView {

    /**
     * Stored as an Activity, so the constructor's cast throws ClassCastException for any other
     * kind of Context.
     */
    private Activity context;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rlv_onlin_list)
    RecyclerView rlvOnlinList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    private String room_log_id = "";
    private RankingGiftListPopuAdapter mAdapter;
    /**
     * Sent with the request but only read in the shown code, so the callback takes its page 1
     * branch.
     */
    private int mPage = 1;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    public RankingGiftListPopu(Context context, String room_log_id) {
        super(context);
        this.context = (Activity) context;
        this.room_log_id = room_log_id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds against the popup view itself, so the layout from getImplLayoutId must already be
        // inflated when onCreate runs.
        ButterKnife.bind(this);
        rlvOnlinList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RankingGiftListPopuAdapter();
        rlvOnlinList.setAdapter(mAdapter);
        // The adapter is set before the request so the callback can fill it.
        onGetAdienceList();
    }

    private void onGetAdienceList() {
        // Requests page mPage with a page size of 20 and type 1, with loading shown. onFail does
        // nothing, so on error the popup keeps its initial views.
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("623186f243846"))
                .addParam("room_log_id", room_log_id)
                .addParam("page", mPage)
                .addParam("limit", 20)
                .addParam("type", 1)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A null body, a null parse result or a missing log object skips the
                        // update entirely.
                        if (data != null) {
                            RankListBean rankListBeans = JSONUtils.jsonString2Bean(data, RankListBean.class);
                            if (rankListBeans != null && rankListBeans.getLog() != null) {
                                if (1 == mPage) {
                                    // Zero entries on page 1 swaps the list for the empty layout;
                                    // otherwise the entries replace the adapter's contents.
                                    if (rankListBeans.getLog().getData().size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        srfLayout.setVisibility(View.GONE);
                                    } else {
                                        emptyLayout.setVisibility(View.GONE);
                                        srfLayout.setVisibility(View.VISIBLE);
                                        mAdapter.setList(rankListBeans.getLog().getData());
                                    }
                                } else {
                                    // On later pages, an empty result tells the refresh layout
                                    // that no more data exists; otherwise the entries are
                                    // appended.
                                    if (rankListBeans.getLog().getData().size() == 0) {
                                        srfLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        srfLayout.finishLoadMore();
                                        mAdapter.addData(rankListBeans.getLog().getData());
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_online_audience;
    }

}
