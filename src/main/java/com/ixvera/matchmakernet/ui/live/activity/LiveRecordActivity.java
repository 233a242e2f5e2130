/*
 * Shows a paged list of live-broadcast records with pull-to-refresh and load-more, and lets the
 * user download a record's video. initViewsAndEvents sets the request headers, wires the adapter
 * and the refresh listeners, then loads page one. onGetInfo posts the page request, and its
 * callback replaces the list, appends to it or ends it depending on mPage, the page counter it
 * shares with the refresh listeners. A download click starts a download only when the target file
 * is absent, and a "downLoad_done" string event on the main thread reports completion.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.live.adapter.LiveRecordAdapter;
import com.ixvera.matchmakernet.ui.live.bean.LiveRecordBean;
import com.ixvera.matchmakernet.utils.DownloadUtils;
import com.ixvera.matchmakernet.utils.OpenFileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRecordActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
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
     * Holds the loaded records; page one replaces its list and later pages append to it.
     */
    private LiveRecordAdapter recordAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live_record;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Puts the base request headers on the shared NetSetting instance before the first page
        // request in onGetInfo is sent, so that request carries them.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        recordAdapter = new LiveRecordAdapter();
        rlvList.setAdapter(recordAdapter);
        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the download control of a row is handled; other child clicks do nothing.
                if (view.getId()==R.id.tv_download){
                    String videoUrl=recordAdapter.getItem(position).getVideo_url();
                    // A record without a video URL cannot be downloaded, so the user gets a toast
                    // instead.
                    if (!StringUtils.isEmpty(videoUrl)){
                        // Joins room id, an underscore, title and record id (no separator between
                        // the last two), then ".mp4"; for room 12, title "Show" and id 5 this
                        // gives "12_Show5.mp4".
                        String name=recordAdapter.getItem(position).getRoom_id()+"_"+recordAdapter.getItem(position).getTitle()+recordAdapter.getItem(position).getId()+".mp4";
                        DownloadUtils downloadUtils=new DownloadUtils(mActivity);
                        // Looks for that name under DCIM/mfile on external storage; if it is
                        // present, a toast is shown and no download starts.
                        if (!OpenFileUtils.fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/mfile/"+name)){
                            // Progress is shown before the download call; the success toast
                            // arrives later through the refresh event handler.
                            showProgress();
                            downloadUtils.downloadFile(videoUrl,name,"附件下载中",true);
                        }else toast("已下载");
                    }else toast("未获取到资源，暂时无法下载");
                }
            }
        });

        centerTitle.setText("直播记录");

        onGetInfo();

        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page one so the callback replaces the list rather
                // than appending.
                mPage=1;
                onGetInfo();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request; onFail steps it back if the request fails.
                mPage++;
                onGetInfo();
            }
        });
    }

    /**
     * Receives string events from EventBus on the main thread; only "downLoad_done" is acted on
     * and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void refresh(String result){
        if (result.equals("downLoad_done")){
            toast("下载成功！");
        }
    }

    /**
     * Current page number, starting at 1; the callback reads it to choose between replacing and
     * appending.
     */
    private int mPage=1;
    private void onGetInfo() {
        // Requests one page of ten records; the response is parsed into LiveRecordBean in
        // onSuccess, and onFail handles errors.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("623192d9693ae"))
                .addParam("page",mPage)
                .addParam("limit",10)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (data!=null){
                    LiveRecordBean bean= JSONUtils.jsonString2Bean(data,LiveRecordBean.class);
                    if (bean!=null&&bean.getData()!=null){
                          // Page one: an empty result hides the list and shows the empty layout,
                          // otherwise the list is shown and replaced; the refresh indicator is
                          // closed in both cases.
                          if (1==mPage){
                              if (bean.getData().size()==0){
                                  srfLayout.setVisibility(View.GONE);
                                  emptyLayout.setVisibility(View.VISIBLE);
                              }else {
                                  srfLayout.setVisibility(View.VISIBLE);
                                  emptyLayout.setVisibility(View.GONE);
                                  recordAdapter.setList(bean.getData());
                              }
                              srfLayout.finishRefresh();
                          }else {
                              // Later pages: an empty result marks the end, e.g. asking for page 4
                              // after 30 records returns nothing and load-more stops; otherwise
                              // the rows are appended.
                              if (bean.getData().size()==0){
                                  srfLayout.finishLoadMoreWithNoMoreData();
                              }else {
                                  srfLayout.finishLoadMore();
                                  recordAdapter.addData(bean.getData());
                              }
                          }
                    }else {
                        // Unparseable or data-less responses still close both indicators so
                        // neither spinner stays open.
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();
                    }
                }else {
                    srfLayout.finishRefresh();
                    srfLayout.finishLoadMore();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
                // Rolls back a failed load-more: if moving from page 2 to 3 fails, mPage returns
                // to 2, so the next load-more asks for page 3 again; page one is never
                // decremented.
                if (mPage>1) mPage--;
                srfLayout.finishRefresh();
                srfLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    /**
     * The back area closes the screen.
     */
    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
