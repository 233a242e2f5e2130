/*
 * Shows a paged list of videos of one type and plays a video when one of its items is tapped. The
 * type id comes from the fragment arguments. initVideoList sets up the refresh and load-more
 * listeners and the adapter, and then asks for the first page. getVideoList sends the request with
 * the current mPage, and its callback replaces or extends the adapter data, shows the empty view
 * when page one is empty, and moves mPage forward.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.home.adapter.HomeVideoListAdapter;
import com.ixvera.matchmakernet.ui.home.bean.VideoListBean;
import com.ixvera.matchmakernet.ui.home.bean.VideoTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.previewlibrary.GPVideoPlayerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MoreTypeLiveVideoFragment extends BaseFragment {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set through setBean, but not read by any code in this class.
     */
    private VideoTypeBean mBean;
    private HomeVideoListAdapter mHomeVideoListAdapter;
    private int mPage = 1;
    private String type;

    public void setBean(VideoTypeBean typeBean) {
        mBean = typeBean;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_more_type_video;
    }

    @Override
    protected void initViewsAndEvents(View parentView, Bundle savedInstanceStateNew) {
        // Requires the fragment to have been given arguments that hold "typeId", and that value is
        // used for every request it makes.
        type = getArguments().getString("typeId");
        initVideoList();
    }


    private void initVideoList() {
        // Refresh goes back to page one and load-more asks for the current mPage. Both use the
        // same type id.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getVideoList(type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getVideoList(type);
            }
        });
        mHomeVideoListAdapter = new HomeVideoListAdapter();
        rlvList.setAdapter(mHomeVideoListAdapter);
        mHomeVideoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a row opens the player with that item's video.
                GPVideoPlayerActivity.startActivity(mActivity, mHomeVideoListAdapter.getItem(position).getVideo());
            }
        });
        getVideoList(type);
    }

    /**
     * Each call sends the current mPage together with the type id, and the endpoint comes from
     * NetUrlUtils using a fixed key.
     */
    private void getVideoList(String typeId) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("647844338223a"))
                .addParam("page", mPage)
                .addParam("type_id", typeId)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The response is parsed into VideoListBean, and the rest of the method
                        // reads its data list.
                        VideoListBean videoListBean = (VideoListBean) JSONUtils.parseBean(data, VideoListBean.class);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mPage == 1) {
                            mHomeVideoListAdapter.getData().clear();
                            mHomeVideoListAdapter.notifyDataSetChanged();
                        }
                        // When the first page is empty, the list is hidden and the empty view is
                        // shown. Any other result shows the list again.
                        if (mPage == 1 && videoListBean.getData().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        }
                        // Fewer than 10 items means the last page has been reached. Example: 4
                        // items turn load-more off.
                        if (videoListBean.getData().size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        if (mPage == 1) {
                            mHomeVideoListAdapter.addNewData(videoListBean.getData());
                        } else {
                            mHomeVideoListAdapter.addData(videoListBean.getData());
                        }
                        // mPage moves forward only on success, so after onFail the next load-more
                        // asks for the same page again.
                        mPage++;
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        toast(msg);
                    }
                });
    }

    @Override
    public void lazyInit(View masterView, Bundle savedInstanceStateNew) {

    }
}
