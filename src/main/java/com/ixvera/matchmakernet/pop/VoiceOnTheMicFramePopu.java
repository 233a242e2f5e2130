/*
 * Shows a voice room's pending requests to go on the mic as a paged list with pull-to-refresh and
 * load-more. Agree or refuse dismisses the popup and posts to a single endpoint with status 1 or 2
 * and this popup's mic position. On success it sends a type-11 custom group message to the room
 * and refreshes the list. Only when an agreement's message is sent does it call the listener and
 * post "ANCHOR_SHANGMAI" on EventBus. mPage is shared by the refresh and load-more listeners and
 * the data callback, and onRemoveUser lets the host drop a listed user.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.pop.adapter.OnTheMicFrameAdapter;
import com.ixvera.matchmakernet.pop.bean.OnTheMicFrameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class VoiceOnTheMicFramePopu extends BasePopupWindow {

    @BindView(R.id.rlv_mic_list)
    RecyclerView rlvMicList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private OnTheMicFrameAdapter micFrameAdapter;

    private OnTheMicFrameBean onTheMicFrameBean;

    /**
     * Refresh resets mPage to 1 and load-more adds one before requesting. A failed request steps
     * it back so the same page is asked for again.
     */
    private int mPage=1;

    private String room_id="";

    private String user_id="";

    /**
     * The mic slot this popup handles. It is sent with the agree or refuse request and inside the
     * custom message.
     */
    private String position="";

    private String mSex="";

    private Context mContext;

    /**
     * It is called with no null check when an agreement's message succeeds, so it has to be set
     * before any agreement.
     */
    OnItemMyClickLisenner onItemMyClickLisenner;

    /**
     * The views are used right after super(context), so they must already be bound by
     * onCreateContentView. The first page is requested at the end of construction.
     */
    public VoiceOnTheMicFramePopu(Context context,String room_id,String user_id,String position,String sex) {
        super(context);
        this.mContext=context;
        this.user_id=user_id;
        this.position=position;
        this.room_id=room_id;
        this.mSex=sex;
        rlvMicList.setLayoutManager(new LinearLayoutManager(context));

        micFrameAdapter=new OnTheMicFrameAdapter();

        rlvMicList.setAdapter(micFrameAdapter);

        micFrameAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current list, which refreshes and removals
                // change.
                OnTheMicFrameBean.DataBean dataBean = micFrameAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_agree:
                        // The popup closes before the request. The request callbacks still run
                        // afterwards and refresh the list behind it.
                        VoiceOnTheMicFramePopu.this.dismiss();
                        onAgress(1,dataBean);
                        break;
                    case  R.id.tv_refuse:
                        VoiceOnTheMicFramePopu.this.dismiss();
                        onRefuse(2,dataBean);
                        break;
                }
            }
        });

        onGetData();
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage=1;
                onGetData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                onGetData();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceOnTheMicFramePopu.this.dismiss();
            }
        });
    }

    /**
     * Posts the decision for one requester. A non-null result counts as success, which sends the
     * custom message with agree "1" and triggers a refresh. A failure only shows the server
     * message.
     */
    private void onAgress(int status,OnTheMicFrameBean.DataBean dataBean){
        ProRequest.get(mContext).setUrl(NetUrlUtils.getUrl("611b69b1095c2"))
                .addParam("room_id", room_id)
                .addParam("user_id", dataBean.getUser_id())
                .addParam("status", status)
                .addParam("position",position).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if (result != null) {
                    onSenCustemMessage(dataBean.getUser_id()+"",mSex,"1");
                    srfLayout.autoRefresh();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(mContext, msg);
            }
        });
    }

    /**
     * Same request as onAgress with status 2; on success the custom message carries agree "2", so
     * no listener call or event follows.
     */
    private void onRefuse(int status,OnTheMicFrameBean.DataBean dataBean){
        ProRequest.get(mContext).setUrl(NetUrlUtils.getUrl("611b69b1095c2"))
                .addParam("room_id", room_id)
                .addParam("user_id", dataBean.getUser_id())
                .addParam("status", status)
                .addParam("position",position).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if (result != null) {
                    onSenCustemMessage(dataBean.getUser_id()+"",mSex,"2");
                    srfLayout.autoRefresh();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(mContext, msg);
            }
        });
    }

    /**
     * Loads page mPage of mic requests for the room. The result replaces the list on page 1 and is
     * appended on later pages, and the refresh layout's state is updated to match.
     */
    private void onGetData(){
        ProRequest.get(mContext).setUrl(NetUrlUtils.getUrl("62199f7008e6c")).addParam("room_id",room_id).addParam("page",mPage).build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if(result!=null){
                    // The parsed bean is kept so onRemoveUser can tell that a list has been
                    // loaded.
                    onTheMicFrameBean= JSONUtils.jsonString2Bean(result, OnTheMicFrameBean.class);
                    if(1==mPage){
                        // On the first page, an empty list shows the empty view and hides the
                        // list; otherwise the adapter's list is replaced.
                        if(onTheMicFrameBean.getData().size()==0){
                            emptyLayout.setVisibility(View.VISIBLE);
                            srfLayout.setVisibility(View.GONE);
                        }else{
                            emptyLayout.setVisibility(View.GONE);
                            srfLayout.setVisibility(View.VISIBLE);
                            micFrameAdapter.setList(onTheMicFrameBean.getData());
                        }
                        srfLayout.finishRefresh();
                    }else{
                        // On a later page, an empty result marks no more data; otherwise the rows
                        // are appended.
                        if(onTheMicFrameBean.getData().size()==0){
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            micFrameAdapter.addData(onTheMicFrameBean.getData());
                            srfLayout.finishLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // For example, if loading page 3 fails, mPage goes back to 2 and the next
                // load-more asks for 3 again. Page 1 is never reduced.
                if(mPage>1){
                    mPage--;
                }
                srfLayout.finishRefresh();
                srfLayout.finishLoadMore();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_on_the_mic_frame);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds a JSON signal with type 11, the mic position, user id, sex and the agree flag, and
     * sends its bytes as a custom message to the group whose id is room_id. The receiver argument
     * is null, and 3 is passed as the priority argument.
     */
    private void onSenCustemMessage(String user_id, String sex,String agree) {
        try {
            // 1.构建自定义信令内容
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 11);
            jsonObject.put("position",position);
            jsonObject.put("user_id","" + user_id);
            jsonObject.put("sex",sex);
            jsonObject.put("agree",agree);
            V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());
            // Keeping the signal out of the conversation's last message stops it from showing as
            // the latest message.
            customMessage.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(customMessage, null,room_id,3,
                    false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int i) {
                        }
                        //发送消息的回调
                        @Override
                        public void onSuccess(V2TIMMessage message) {
                            // Together these checks pass only when agree is "1", so only
                            // agreements reach the listener and the EventBus post.
                            if (!"2".equals(agree)){
                                if ("1".equals(agree)){
                                    if (agree != null){
                                        onItemMyClickLisenner.onAgress(user_id,position);
                                        EventBus.getDefault().post("ANCHOR_SHANGMAI");
                                    }
                                }
                            }
                        }

                        //发送消息的回调
                        @Override
                        public void onError(int code, String desc) {
                            // A send failure is only logged; the listener is not called and no
                            // event is posted.
                            Log.e("测试数据:", desc);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every listed entry whose user id, with the "meirenwang" prefix added, equals the
     * argument. For example, user id 42 matches "meirenwang42". Nothing happens until a list
     * response has set onTheMicFrameBean, and afterwards the empty view is toggled to match the
     * remaining count.
     */
    public void onRemoveUser(String user_id){
        if(onTheMicFrameBean!=null){
            // Every entry shown in the adapter is checked, from the end so removals keep indexes valid.
            for(int i=micFrameAdapter.getData().size()-1;i>=0;i--){
                if(("meirenwang"+micFrameAdapter.getData().get(i).getUser_id()).equals(user_id)){
                    // Removal is by index in the adapter's own list.
                    micFrameAdapter.getData().remove(i);
                    // The whole list redraws after each removal.
                    micFrameAdapter.notifyDataSetChanged();
                }
            }
            if(micFrameAdapter.getData().size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                srfLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                srfLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Registers the callback used after an agreement's message is sent.
     */
    public void setOnItemMyClickLisenner(OnItemMyClickLisenner onItemMyClickLisenner) {
        this.onItemMyClickLisenner = onItemMyClickLisenner;
    }

    public interface OnItemMyClickLisenner{
        void onAgress(String user_id,String position);
    }
}
