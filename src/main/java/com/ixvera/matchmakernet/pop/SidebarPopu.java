/*
 * Shows a side drawer with a two-column grid of live rooms. When it is created it starts two
 * requests at the same time: one for the first page of rooms filtered by the constructor's type,
 * and one for the profile of the user whose id was passed in. Tapping a room fetches that room's
 * details and opens the audience screen. For rooms in state 2, if the stored profile has sex 0, it
 * shows a dialog asking the user to set a gender instead. The profile arrives asynchronously, so a
 * tap made before it returns finds mineInfoBean null and skips the gender check.
 */
package com.ixvera.matchmakernet.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.adapter.SidebarPopuAdapter;
import com.ixvera.matchmakernet.pop.bean.SidebarPopuBean;
import com.ixvera.matchmakernet.ui.live.activity.TCAudiencActivity;
import com.ixvera.matchmakernet.ui.live.bean.LiveBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.utils.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义弹窗
 */
public class SidebarPopu extends DrawerPopupView {

    Context context;

    RecyclerView rlvList;

    private SmartRefreshLayout srf_layout;

    private LinearLayout empty_layout;

    /**
     * Nothing in this class changes mPage, so it stays 1 and every list response takes the
     * first-page branch in onGetLiveList.
     */
    private int mPage=1;

    /**
     * Sent as the "state" parameter of the room list request.
     */
    private int type;

    /**
     * Sent as the "user_id" parameter of the profile request.
     */
    private String id;

    private MineInfoBean mineInfoBean;

    private SidebarPopuAdapter popuAdapter;

    private List<SidebarPopuBean> sidebarPopuBeans;

    /**
     * The context is used for requests, the grid layout, dialogs and startActivity. The confirm
     * action casts it to Activity, so it has to be one.
     */
    public SidebarPopu(Context mContext, int type,String id) {
        super(mContext);
        this.context = mContext;
        this.type=type;
        this.id=id;
    }

    @Override
    protected void onCreate() {
        // The base call comes first so the layout from getImplLayoutId is in place before the
        // findViewById lookups below.
        super.onCreate();

        sidebarPopuBeans=new ArrayList<>();

        rlvList = findViewById(R.id.rlv_list);
        srf_layout=findViewById(R.id.srf_layout);
        empty_layout=findViewById(R.id.empty_layout);

        // The grid has two columns, so rooms fill it left to right, two per row.
        rlvList.setLayoutManager(new GridLayoutManager(context, 2));

        popuAdapter = new SidebarPopuAdapter();

        rlvList.setAdapter(popuAdapter);

        // The two requests are independent and their responses can arrive in either order; only
        // the tap handler reads mineInfoBean.
        onGetLiveList();
        onGetInfo();

        popuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current list, which the room list callback
                // replaces.
                LiveBean.DataDTO dataBean = popuAdapter.getData().get(position);
                if (view.getId() == R.id.ll_item_root) {
                    // When isFastClick reports a repeated tap, that tap is dropped, so a burst of
                    // taps starts only one room detail request.
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    // The numeric room id is turned into text by concatenation; for example, 15
                    // becomes "15".
                    onGetRoomDetai(dataBean.getId()+"",dataBean.getUser_id());
                }
            }
        });
    }

    /**
     * Asks for one room's details with a loading indicator, then picks between the gender dialog
     * and the audience screen from the room state and the cached profile. room_id and user_id are
     * passed on to the activity as strings.
     */
    private void onGetRoomDetai(String room_id,int user_id){
        ProRequest.get(context).setUrl(NetUrlUtils.getUrl("6218a46f42190")).addParam("room_id",room_id).setLoading(true).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                RoomDetaiBean roomDetaiBean = JSONUtils.jsonString2Bean(result, RoomDetaiBean.class);
                // A response that cannot be parsed ends here and nothing is shown.
                if(roomDetaiBean==null){
                    return;
                }
                if(2==roomDetaiBean.getState()){
                    // The dialog appears only when a profile has loaded and its sex is 0; a
                    // missing profile falls through to the audience screen.
                    if(mineInfoBean!=null&&mineInfoBean.getSex()==0){
                        new XPopup.Builder(context).asConfirm("提示", "您还未设置性别", "取消",
                                "去设置", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Opens the user's own info screen using the Activity cast
                                        // of the stored context.
                                        Goto.goMineInfo((Activity) context);
                                    }
                                }, null, true)
                                .show();
                    }else{
                        Intent audienceIntent=new Intent(context, TCAudiencActivity.class);
                        audienceIntent.putExtra("room_id",room_id+"");
                        audienceIntent.putExtra("user_id",user_id+"");
                        audienceIntent.putExtra("state",roomDetaiBean.getState());
                        // "size" is the number of entries in the room's user_list at the moment of
                        // the request.
                        audienceIntent.putExtra("size",roomDetaiBean.getUser_list().size());
                        // The whole detail bean goes into the intent, so RoomDetaiBean has to be
                        // Serializable or Parcelable for this putExtra overload.
                        audienceIntent.putExtra("data",roomDetaiBean);
                        context.startActivity(audienceIntent);
                    }
                }else{
                    // Rooms in any state other than 2 open the same screen with the same extras
                    // and no gender check.
                    Intent audienceIntent=new Intent(context, TCAudiencActivity.class);
                    audienceIntent.putExtra("room_id",room_id+"");
                    audienceIntent.putExtra("user_id",user_id+"");
                    audienceIntent.putExtra("state",roomDetaiBean.getState());
                    audienceIntent.putExtra("size",roomDetaiBean.getUser_list().size());
                    audienceIntent.putExtra("data",roomDetaiBean);
                    context.startActivity(audienceIntent);
                }
            }

            // A failed detail request is ignored and nothing opens.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    private void onGetInfo(){
            // When the profile request returns a null result, mineInfoBean keeps its previous
            // value, which starts as null.
            ProRequest.get(context).setUrl(NetUrlUtils.getUrl("5c78c4772da97")).addParam("user_id",id).setLoading(true).build().postBodyAsync(new ICallback<String>() {
                @Override
                public void onSuccess(String result, String msg) {
                    if(result!=null)
                        mineInfoBean= JSONUtils.jsonString2Bean(result, MineInfoBean.class);
                }

                @Override
                public void onFail(int errorCode, String msg) {

                }
            });
    }


    private void onGetLiveList(){
        // Always asks for page 1, with the drawer's type as the room state filter.
        ProRequest.get(context).setUrl(NetUrlUtils.getUrl("62197e08aa6e8")).addParam("page",1).addParam("state",type).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LiveBean liveBean = JSONUtils.jsonString2Bean(result, LiveBean.class);
                if(liveBean!=null&&liveBean.getData()!=null){
                    if(1==mPage){
                        // On the first page, an empty list shows the empty view and hides the
                        // refresh layout; otherwise the adapter's list is replaced.
                        if(liveBean.getData().size()==0){
                            empty_layout.setVisibility(View.VISIBLE);
                            srf_layout.setVisibility(View.GONE);
                        }else{
                            empty_layout.setVisibility(View.GONE);
                            srf_layout.setVisibility(View.VISIBLE);
                            popuAdapter.setList(liveBean.getData());
                        }
                        srf_layout.finishRefresh();
                    }else{
                        // On later pages, an empty result marks the end of the data; otherwise the
                        // rows are appended.
                        if(liveBean.getData().size()==0){
                            srf_layout.finishLoadMoreWithNoMoreData();
                        }else{
                            srf_layout.finishLoadMore();
                            popuAdapter.addData(liveBean.getData());
                        }
                    }
                }


            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Both finish calls run so any refresh or load-more animation stops, whichever one
                // was active.
                srf_layout.finishLoadMore();
                srf_layout.finishRefresh();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The layout supplies rlv_list, srf_layout and empty_layout, which onCreate looks up.
        return R.layout.popu_sidebar_layout;
    }


}
