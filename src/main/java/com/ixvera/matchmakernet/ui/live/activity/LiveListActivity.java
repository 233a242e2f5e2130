/*
 * Shows a two-column, paged grid of live rooms filtered by the type from the intent, with
 * pull-to-refresh reloading page 1 and load-more asking for the next page. Tapping a room either
 * opens a voice room as a listener directly, or fetches the room's details first and then opens
 * TCAudiencActivity. Rooms in state 2 are let in only once the viewer's profile has loaded and
 * shows a gender. State is shared across callbacks: mPage drives every list request and is rolled
 * back on failure, and mineInfoBean is filled by onGetInfo and read by the room-detail reply.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.live.adapter.LiveAdapter;
import com.ixvera.matchmakernet.ui.live.bean.LiveBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.utils.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LiveListActivity extends BaseActivity {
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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The page is 1-based: refresh sets it to 1, load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int mPage = 1;
    private LiveAdapter mLiveAdapter;
    /**
     * Read from the intent with a default of 0. Values 1 to 3 pick the title, and the value is
     * always sent as the list request's "state" parameter.
     */
    private int mType;
    /**
     * Stays null until onGetInfo's reply is parsed, and the room-detail handler checks for that.
     */
    private MineInfoBean mineInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        // Any other type, including the default 0, leaves the title as the layout has it.
        if(mType == 1){
            centerTitle.setText("同城推荐");
        }else if(mType == 2){
            centerTitle.setText("红娘牵线");
        }else if(mType == 3){
            centerTitle.setText("情感导师");
        }

        // The headers go into the shared NetSetting before the first list request below is sent.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));

        mLiveAdapter = new LiveAdapter();
        rlvList.setLayoutManager(new GridLayoutManager(mActivity,2));
        rlvList.setAdapter(mLiveAdapter);

        // Loads page 1 straight away, before the user has pulled to refresh.
        onGetHotRecomment();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                onGetHotRecomment();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 2, for example, this asks for page 3; if that request fails, onFail
                // sets the page back to 2, so the next pull asks for page 3 again.
                mPage++;
                onGetHotRecomment();
            }
        });

        mLiveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds page 1 plus any
                // pages appended after it.
                LiveBean.DataDTO bean = mLiveAdapter.getData().get(position);

                if (view.getId() == R.id.ll_item_root){
                    if(bean==null){
                        return;
                    }
                    // A tap that isFastClick reports as too quick is ignored, so one tap cannot
                    // open a room twice.
                    if (!ClickUtils.isFastClick()){
                        if (bean.getType() == 2) {
                            // 语音直播间：以听众进房
                            Intent intent = new Intent(mActivity, LiveVoiceRoomActivity.class);
                            intent.putExtra("room_id", bean.getId() + "");
                            intent.putExtra("anchor", false);
                            startActivity(intent);
                            return;
                        }
                        // Rooms of any other type go through a room-detail request, which decides
                        // what happens next.
                        onGetRoomDetai(bean.getId()+"",bean.getUser_id());
                    }
                }

            }
        });

        // The profile is fetched only for logged-in users, and without it state-2 rooms cannot be
        // entered.
        if (isLogin(true)){
            onGetInfo();
        }

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Fetches the current user's profile. A reply with data replaces mineInfoBean, while a null
     * reply leaves the earlier value in place.
     */
    private void onGetInfo(){
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5c78c4772da97"))
                .addParam("user_id", userInfo.id)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (data != null){
                    mineInfoBean = JSONUtils.jsonString2Bean(data, MineInfoBean.class);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Fetches the room and then chooses between the gender prompt and TCAudiencActivity according
     * to the room's state and the loaded profile.
     */
    private void onGetRoomDetai(String room_id,int user_id){
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", room_id)
                .setLoading(true)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                RoomDetaiBean bean = JSONUtils.jsonString2Bean(data,RoomDetaiBean.class);

                // state 2 requires the viewer to have set a gender first
                if (2 == bean.getState()){
                    if (mineInfoBean == null) {
                        // The profile has not loaded: it is asked for again.
                        if (isLogin(true)) {
                            onGetInfo();
                        }
                    } else if(mineInfoBean.getSex()==0){
                        // A sex of 0 brings up a confirm dialog whose confirm button opens the
                        // profile editor. The cancel button has no listener, so the room is not
                        // entered.
                        new XPopup.Builder(mActivity)
                                .asConfirm("提示", "您还未设置性别", "取消", "去设置",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                Goto.goMineInfo(mActivity);
                                            }
                                        }, null, true)
                                .show();
                    }else{
                        // Passes the ids as strings, the room state, the number of users in the
                        // room's user list and the whole detail bean.
                        Intent intent = new Intent(mActivity, TCAudiencActivity.class);
                        intent.putExtra("room_id",room_id+"");
                        intent.putExtra("user_id",user_id+"");
                        intent.putExtra("state",bean.getState());
                        intent.putExtra("size",bean.getUser_list().size());
                        intent.putExtra("data",bean);
                        startActivity(intent);
                    }
                }else{
                    // Every state other than 2 opens the room without any profile check.
                    Intent intent = new Intent(mActivity, TCAudiencActivity.class);
                    intent.putExtra("room_id",room_id+"");
                    intent.putExtra("user_id",user_id+"");
                    intent.putExtra("state",bean.getState());
                    intent.putExtra("size",bean.getUser_list().size());
                    intent.putExtra("data",bean);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Requests page mPage with type fixed at 1 and state set to mType. Each reply also ends
     * whichever refresh or load-more indicator started it.
     */
    private void onGetHotRecomment(){
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("62197e08aa6e8"))
                .addParam("page", mPage)
                .addParam("type", 1)
                .addParam("state", mType)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LiveBean bean=JSONUtils.jsonString2Bean(data,LiveBean.class);

                // A reply with no body or no list only stops the indicators.
                if (bean != null && bean.getData() != null){
                    // Page 1 replaces the grid's contents, and an empty page 1 hides the grid and
                    // shows the empty layout.
                    if(1==mPage){
                        if(bean.getData().size()==0){
                            emptyLayout.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        }else{
                            emptyLayout.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                            mLiveAdapter.setList(bean.getData());
                        }
                        refreshLayout.finishRefresh();
                    }else{
                        // An empty later page marks the end of the data and leaves the grid as it
                        // is.
                        if(bean.getData().size()==0){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            refreshLayout.finishLoadMore();
                            mLiveAdapter.addData(bean.getData());
                        }
                    }
                }else{
                    // Both indicators are stopped because the request may have come from either a
                    // refresh or a load-more.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
                // The page is only rolled back above 1, so a failed refresh stays on page 1.
                if (mPage > 1) {
                    mPage--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
