/*
 * Shows a paged list of gifts for one room log, with a total value above it, loading ten entries
 * per request from a server endpoint. The room log id comes from the launching intent.
 * initViewsAndEvents sets the request headers, the adapter and the refresh listeners before making
 * the first request. Pull-to-refresh restarts at page 1 and load-more asks for the next page, both
 * through loadGiftInfo. Its callback replaces or appends the list data and ends the refresh or
 * load-more animation. mPage is shared by all these paths and is stepped back when a request
 * fails.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.live.adapter.GiftListAdapter;
import com.ixvera.matchmakernet.ui.live.bean.GiftListBean;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GiftListsActivity extends BaseActivity {

  @BindView(R.id.img_back)
  ImageView imgBack;
  @BindView(R.id.center_title)
  TextView centerTitle;
  @BindView(R.id.right_title)
  TextView rightTitle;
  @BindView(R.id.view_line)
  View viewLine;
  @BindView(R.id.llyt_title)
  LinearLayout llytTitle;
  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.rlv_gift_list)
  RecyclerView rlvGiftList;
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
  @BindView(R.id.ll_gift_value)
  LinearLayout llGiftValue;
  @BindView(R.id.tv_gift_value)
  TextView tvGiftValue;
  private GiftListAdapter listAdapter;

  @Override
  protected void getIntentData(Intent intent) {
    // If the extra is absent, getStringExtra returns null, which replaces the empty default and is
    // then sent as the room_log_id parameter.
    mRoomLogId = intent.getStringExtra("room_log_id");
  }

  /**
   * Page number sent with each request, starting at 1. Refresh sets it to 1, and load-more raises
   * it before the request.
   */
  private int mPage = 1;
  private String mRoomLogId = "";

  @Override
  protected void initViewsAndEvents() {
    // Headers are set on the shared NetSetting instance before the first request is built, so this
    // screen's requests carry them.
    NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
    rlvGiftList.setLayoutManager(new LinearLayoutManager(mActivity));
    listAdapter = new GiftListAdapter();
    rlvGiftList.setAdapter(listAdapter);
    centerTitle.setText("礼物列表");
    initLisner();
    loadGiftInfo();
  }

  private void initLisner() {
    srfLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        loadGiftInfo();
      }
    });
    srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, and onFail undoes this so a failed page is asked for
        // again. For example, if page 3 fails, mPage returns to 2 and the next load-more requests
        // page 3 again.
        mPage++;
        loadGiftInfo();

      }
    });
  }

  private void loadGiftInfo() {
    ProRequest.get(mActivity)
            .setUrl(NetUrlUtils.getUrl("623186f243846"))
            .addParam("room_log_id", mRoomLogId)
            .addParam("page", mPage)
            .addParam("limit", 10)
            .build()
            .postBodyAsync(new ICallback<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                GiftListBean giftListBean = JSONUtils.jsonString2Bean(result, GiftListBean.class);
                if (giftListBean != null && giftListBean.getLog() != null) {
                  // The total is shown whenever the log object is present, even if its data list
                  // is null. The concatenation passes a String to setText, so a numeric total is
                  // shown as text and not taken as a resource id.
                  tvGiftValue.setText(giftListBean.getTotal() + "");
                  if (giftListBean.getLog().getData() != null) {
                    // Page 1 replaces the whole list, or shows the empty layout instead when no
                    // rows come back. Later pages only append.
                    if (1 == mPage) {
                      if (giftListBean.getLog().getData().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        rlvGiftList.setVisibility(View.GONE);
                      } else {
                        emptyLayout.setVisibility(View.GONE);
                        rlvGiftList.setVisibility(View.VISIBLE);
                        listAdapter.setList(giftListBean.getLog().getData());
                      }
                      srfLayout.finishRefresh();
                    } else {
                      int size = giftListBean.getLog().getData().size();
                      // An empty later page marks the end of the data instead of appending
                      // nothing. mPage stays at that empty page's number.
                      if (size == 0) {
                        srfLayout.finishLoadMoreWithNoMoreData();
                      } else {
                        srfLayout.finishLoadMore();
                        listAdapter.addData(giftListBean.getLog().getData());
                      }
                    }
                  } else {
                    srfLayout.finishLoadMore();
                    srfLayout.finishRefresh();
                  }
                } else {
                  srfLayout.finishLoadMore();
                  srfLayout.finishRefresh();
                }
              }

              @Override
              public void onFail(int errCode, String msg) {
                toast(msg);
                // mPage is never stepped below 1, so a failed first load retries page 1.
                if (mPage > 1) {
                  mPage--;
                }
                // Both finish calls run because the failed request may have come from either a
                // refresh or a load-more.
                srfLayout.finishLoadMore();
                srfLayout.finishRefresh();
              }
            });
  }

  @OnClick({R.id.rl_back})
  public void onClick(View view) {
    if (view.getId() == R.id.rl_back) {
      finish();
    }
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_gift_list;
  }

  @Override
  protected int getStatusBarColor() {
    return R.color.white;
  }
}
