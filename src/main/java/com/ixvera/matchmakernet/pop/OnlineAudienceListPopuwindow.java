/*
 * Shows a popup listing a room's online audience, loaded page by page from the server with
 * pull-to-refresh and load-more. The constructor stores the room id and application, then onInit
 * wires the list, close button and refresh listeners and requests page 1. Refresh resets mPage to
 * 1 and load-more raises it before each call to loadOnlinList. Each response removes entries
 * matching the current user's id and flags the remaining users as on a mic seat or not, using the
 * application's shared mWheatpositions map. Page 1 replaces the adapter's list, later pages append
 * to it, and failures or empty results switch between the list and the empty view.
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

import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.ui.live.adapter.OnlineUserAdapter01;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * @des 线上观众列表
 */
public class OnlineAudienceListPopuwindow extends BasePopupWindow {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rlv_onlin_list)
    RecyclerView rlvOnlinList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Page number sent with each request. A value of 1 means the response replaces the list, and
     * any higher value means it is appended.
     */
    private int mPage = 1;
    private OnlineUserAdapter01 userAdapter;
    /**
     * Held as an Activity because page-1 results are posted back to the UI thread with
     * runOnUiThread.
     */
    private Activity context;
    /**
     * Room id sent as the room_id parameter of every list request.
     */
    private String mRoomId = "";
    /**
     * Supplies the current user's id and the mWheatpositions map, both read on every successful
     * response.
     */
    AppApplication mApplication;


    public OnlineAudienceListPopuwindow(Context context, String roomId, AppApplication mApplication) {

        super(context);
        // The cast requires an Activity, so any other Context throws ClassCastException here.
        this.context = (Activity) context;
        this.mRoomId = roomId;
        this.mApplication = mApplication;
        // Runs after super(context) because it uses the view fields, which are filled when
        // onCreateContentView binds them.
        onInit();
    }

    private void onInit() {
        rlvOnlinList.setLayoutManager(new LinearLayoutManager(context));
        userAdapter = new OnlineUserAdapter01();
        rlvOnlinList.setAdapter(userAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadOnlinList();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                loadOnlinList();
            }
        });
        // First load uses page 1, since mPage still has its initial value.
        loadOnlinList();
    }


    @Override
    public View onCreateContentView() {

        View view = createPopupById(R.layout.popu_online_audience);
        // This binding fills the @BindView fields that onInit and the request callbacks read.
        ButterKnife.bind(this, view);

        return view;
    }

    //请求列表数据
    private void loadOnlinList() {

        // Sends room_id and page, and the onSuccess callback parses the response as an
        // OnlineUserBean.
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("6218a7c2872c7"))
                .addParam("room_id", mRoomId)
                .addParam("page", mPage)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {

                        // A null bean or null data list only stops the refresh and load-more
                        // indicators.
                        OnlineUserBean onlineUserBean = JSONUtils.jsonString2Bean(data, OnlineUserBean.class);
                        if (onlineUserBean != null && onlineUserBean.getData() != null) {

                            // Page 1 replaces whatever the adapter showed before.
                            if (mPage == 1) {

                                if (1 == onlineUserBean.getData().size()) {
                                    if (emptyLayout != null)
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    if (null != srfLayout)
                                        srfLayout.setVisibility(View.GONE);
                                } else {

                                    // Filtering and flagging for page 1 run on a new thread, and
                                    // only the visibility and adapter updates are posted back to
                                    // the UI thread. The finishRefresh call below runs right away
                                    // and does not wait for this thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // 遍历普通的连麦观众列表 如果有自己，则删除 不让自己连麦自己
                                            for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                                                // Ids are compared as ints, so a current-user id
                                                // string that is not numeric throws
                                                // NumberFormatException.
                                                if (onlineUserBean.getData().get(i).getUser_id() == Integer.parseInt(mApplication.getUserInfo().id)) {
                                                    onlineUserBean.getData().remove(i);
                                                }
                                            }

                                            // 根据麦位数据设置上麦标识
                                            for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                                                Map<String, String> mWheatpositions = mApplication.mWheatpositions;
                                                // A user gets flag 1 only when the map has a
                                                // non-empty value under their id as a string. With
                                                // {"12":"3"} user 12 gets 1, while {"12":""} or no
                                                // key 12 gives 0.
                                                if (mWheatpositions.containsKey(onlineUserBean.getData().get(i).getUser_id() + "")) {
                                                    if (StringUtils.isEmpty(mWheatpositions.get(onlineUserBean.getData().get(i).getUser_id() + ""))) {
                                                        onlineUserBean.getData().get(i).setiShangmai(0);
                                                    } else {
                                                        onlineUserBean.getData().get(i).setiShangmai(1);
                                                    }
                                                } else {
                                                    onlineUserBean.getData().get(i).setiShangmai(0);

                                                }
                                            }

                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {


                                                    if (emptyLayout != null)
                                                        emptyLayout.setVisibility(View.GONE);
                                                    if (null != srfLayout)
                                                        srfLayout.setVisibility(View.VISIBLE);
                                                    // setList swaps in the whole filtered page as the
                                                    // adapter's content.
                                                    userAdapter.setList(onlineUserBean.getData());

                                                }
                                            });

                                        }
                                    }).start();
                                }
                                if (srfLayout != null)
                                    srfLayout.finishRefresh();

                            } else {

                                // A later page with no entries ends paging, and nothing from it
                                // is appended.
                                if (onlineUserBean.getData().isEmpty()) {
                                    if (null != srfLayout)
                                        srfLayout.finishLoadMoreWithNoMoreData();

                                } else {

                                    // 遍历普通的连麦观众列表 如果有自己，则删除 不让自己连麦自己
                                    for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                                        // Same current-user check as for page 1, done inline on
                                        // the callback thread.
                                        if (onlineUserBean.getData().get(i).getUser_id() == Integer.parseInt(mApplication.getUserInfo().id)) {
                                            onlineUserBean.getData().remove(i);
                                            // Stepping i back makes the entry that shifted into
                                            // index i get checked too. For [self, B], self is
                                            // removed at 0, i goes to -1 and then 0, and B is
                                            // flagged.
                                            i--;
                                            continue;
                                        }
                                        // 根据麦位数据设置上麦标识
                                        Map<String, String> mWheatpositions = mApplication.mWheatpositions;
                                        if (mWheatpositions.containsKey(onlineUserBean.getData().get(i).getUser_id() + "")) {
                                            if (StringUtils.isEmpty(mWheatpositions.get(onlineUserBean.getData().get(i).getUser_id() + ""))) {
                                                onlineUserBean.getData().get(i).setiShangmai(0);
                                            } else {
                                                onlineUserBean.getData().get(i).setiShangmai(1);
                                            }
                                        } else {
                                            onlineUserBean.getData().get(i).setiShangmai(0);

                                        }
                                    }

                                    // Rows are added after the adapter's existing ones, and
                                    // finishLoadMore lets the layout ask for the next page.
                                    userAdapter.addData(onlineUserBean.getData());
                                    if (null != srfLayout)
                                        srfLayout.finishLoadMore();
                                }

                            }

                        } else if (null != srfLayout) {
                            // Both indicators are stopped because this branch does not know
                            // whether a refresh or a load-more started the request.
                            srfLayout.finishRefresh();
                            srfLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String message) {

                        // A failure on the first page hides the list and shows the empty view.
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();
                        // Failures on later pages leave the rows already shown in place.
                        if (mPage == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            srfLayout.setVisibility(View.GONE);
                        }
                    }
                });

    }


    /**
     * 重新请求列表数据
     */
    public void onRefresh() {

        // Restarts from page 1 so the list is replaced.
        mPage = 1;
        loadOnlinList();

    }
}
