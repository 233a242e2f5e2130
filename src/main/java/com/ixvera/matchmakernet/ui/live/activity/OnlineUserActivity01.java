/*
 * Shows the paged list of users in a live room and lets the viewer open a user's card and, from
 * it, run manager actions on that user. Pages come from loadOnlinList using mPage, which refresh,
 * load-more and every incoming IM message reset or advance. The tapped row index is kept in doPos,
 * so the profile answer, the manager callbacks and the row-refresh event all edit the same adapter
 * item. Each manager action first calls a server endpoint and, on success, sends a JSON custom
 * message to the room's group so other clients learn of the change. Kicks and blocks also post a
 * local event that makes this screen reload its list, and the IM listener added in
 * initViewsAndEvents is removed in onDestroy.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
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
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BlacklistPopuwindow;
import com.ixvera.matchmakernet.pop.LiveManagerPop;
import com.ixvera.matchmakernet.pop.PageInfoPop;
import com.ixvera.matchmakernet.ui.live.adapter.OnlineUserAdapter;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.MessageEventbus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineUserActivity01 extends BaseActivity implements MinePresenter.IMemberInfo {

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rlv_onlin_list)
    RecyclerView rlvOnlinList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    /**
     * 1-based page sent to the list endpoint; on page 1 the response replaces the list, and on any
     * higher page it is appended.
     */
    private int mPage = 1;
    private OnlineUserAdapter userAdapter;
    /**
     * Both come from intent extras in getIntentData. mRoomId goes with every room request and is
     * the group id for custom messages; mIsManager is only handed to the user card popup.
     */
    private String mRoomId = "";
    private String mIsManager = "";
    MinePresenter memberInfoPresenter;
    /**
     * Kept as a field so onDestroy removes the same instance that was registered.
     */
    private V2TIMAdvancedMsgListener msgListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_user;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra gives null for a missing extra, which replaces the empty-string defaults
        // above.
        mRoomId = intent.getStringExtra("room_id");
        mIsManager = intent.getStringExtra("isManager");
    }

    @Override
    protected void initViewsAndEvents() {
        // The headers are set on the shared request settings before the first list request below,
        // so that request already carries them.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
        centerTitle.setText("在线用户");
        memberInfoPresenter = new MinePresenter(this,this);
        rlvOnlinList.setLayoutManager(new LinearLayoutManager(mActivity));
        userAdapter = new OnlineUserAdapter();
        rlvOnlinList.setAdapter(userAdapter);
        loadOnlinList();
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The index is stored before the asynchronous profile request, so getInfoSuccess
                // can find the tapped row when the answer arrives; a second tap before then moves
                // it.
                doPos = position;
                memberInfoPresenter.getInfo(""+userAdapter.getData().get(position).getUser_id());
            }
        });

        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page, whatever page was last
                // loaded.
                mPage = 1;
                loadOnlinList();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                loadOnlinList();
            }
        });
        // Every new message received, whatever its conversation or content, reloads from page 1,
        // so seat, mute and kick broadcasts keep the list current.
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                mPage = 1;
                loadOnlinList();
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDestroy() {
        if (msgListener != null) {
            // Without this removal the listener would keep reloading a list whose views are gone.
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        }
        super.onDestroy();
    }

    @OnClick({R.id.right_title, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_title:
                BlacklistPopuwindow blacklistPopuwindow = new BlacklistPopuwindow(mActivity);
                blacklistPopuwindow.showPopupWindow();
                break;
        }

    }


    private void loadOnlinList() {
        // Posts room_id and the current mPage; the callbacks below decide between replace and
        // append by reading mPage again when the answer arrives.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6218a7c2872c7"))
                .addParam("room_id", mRoomId)
                .addParam("page", mPage)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String body, String msg) {
                OnlineUserBean onlineUserBean = JSONUtils.jsonString2Bean(body, OnlineUserBean.class);
                if (onlineUserBean != null && onlineUserBean.getData() != null) {
                    // On the first page an empty result swaps the list for the empty layout, and a
                    // non-empty one swaps back and replaces all rows.
                    if (mPage == 1) {
                        if (onlineUserBean.getData().size()==0){
                            if (emptyLayout!=null){
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                            if (srfLayout!=null){
                                srfLayout.setVisibility(View.GONE);
                            }
                        }else{
                            if (emptyLayout!=null){
                                emptyLayout.setVisibility(View.GONE);
                            }
                            if (srfLayout!=null){
                                srfLayout.setVisibility(View.VISIBLE);
                            }
                            userAdapter.setList(onlineUserBean.getData());
                        }
                        // The refresh indicator is stopped in both branches, empty or not.
                        if (srfLayout!=null){
                            srfLayout.finishRefresh();
                        }
                    }else{
                        // On a later page an empty result marks the end of data instead of
                        // appending; mPage stays at the empty page's number.
                        if (onlineUserBean.getData().size()==0){
                            if (srfLayout!=null){
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }
                        }else{
                            if (srfLayout!=null){
                               userAdapter.addData(onlineUserBean.getData());
                               srfLayout.finishLoadMore();
                            }
                        }
                    }
                } else {
                    // A body that fails to parse or has no data stops both indicators and changes
                    // neither the list nor mPage.
                    if (srfLayout!=null){
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed refresh hides the list behind the empty layout; a failed load more
                // steps the page counter back and keeps the list.
                srfLayout.finishRefresh();
                srfLayout.finishLoadMore();
                // For example, a failed request for page 3 leaves mPage at 2, so the next
                // load-more asks for page 3 again.
                if (mPage > 1) {
                    mPage--;
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    srfLayout.setVisibility(View.GONE);
                }
                toast(msg);
            }
        });
    }

    PageInfoPop guardPopup;

    @Override
    public void getInfoSuccess(MineInfoBean bean) {
        // The card receives both the fetched profile and the list row at doPos, so the row is what
        // manager actions read and change.
        guardPopup = new PageInfoPop(mActivity, mRoomId, bean, userAdapter.getData().get(doPos), mIsManager, mApplication, new PageInfoPop.OnLiveMoreListenner() {
            @Override
            public void homePage() {
                Goto.goPersonalPage(OnlineUserActivity01.this, bean.getId()+"");
            }

            @Override
            public void star() {
                // Toggles the follow state: is_follow 0 sends state 1, and any other value sends
                // 0.
                setFollow(bean.getId(), bean.getIs_follow() == 0 ? 1 : 0);
            }

            @Override
            public void report() {
                Goto.goReport(OnlineUserActivity01.this, "", bean.getId() + "");
            }

            @Override
            public void manager(OnlineUserBean.DataDTO userBean) {
                // 呼出管理弹框
                LiveManagerPop liveManagerPop = new LiveManagerPop(mActivity, new LiveManagerPop.OnManagerListener() {
                    @Override
                    public void onManagerInvite() {
                        // "-1" 表示未上麦
                        if ("-1".equals(userBean.getMike_status())) {
                            // mWheatpositions has one entry per occupied seat, so two entries
                            // means both seats are taken and nothing is sent.
                            if (mApplication.mWheatpositions.size()==2){
                                toast("当前麦位已满");
                                return;
                            }
                            // 管理邀请上麦
                            if (mApplication.mWheatpositions.size()==0){
                                // With no seat taken the invite names position 2, and with one
                                // taken it names position 3. The row shows mike_status "0" at
                                // once, before the invited user replies.
                                onSenCustemMessage(userBean.getUser_id(),2,5,"");
                                userBean.setMike_status("0");
                                userAdapter.setData(doPos,userBean);
                                userAdapter.notifyItemChanged(doPos);
                            }else if (mApplication.mWheatpositions.size()==1){
                                userBean.setMike_status("0");
                                userAdapter.setData(doPos,userBean);
                                userAdapter.notifyItemChanged(doPos);
                                onSenCustemMessage(userBean.getUser_id(),3,5,"");
                            }
                        } else {
                            // 管理下麦
                            userBean.setMike_status("-1");
                            // The row is redrawn as off-mic before any server reply, even when no
                            // seat entry is found below.
                            userAdapter.setData(doPos,userBean);
                            userAdapter.notifyItemChanged(doPos);
                            // The seat position is looked up in mWheatpositions by the user id as
                            // a string. An invited user who has not yet taken a seat has no
                            // entry, so no removal request is sent.
                            String wheatPos = mApplication.mWheatpositions.get(""+userBean.getUser_id());
                            if (wheatPos != null) {
                                // The stored position must be a numeric string; parseInt throws
                                // NumberFormatException otherwise.
                                onUnderWheat(userBean.getUser_id(),Integer.parseInt(wheatPos));
                            }
                        }
                        // Both dialogs close after either branch, except when the seats are full:
                        // that branch returns early and leaves them open.
                        dismissQuickDialog();
                        guardPopup.dismiss();
                    }

                    @Override
                    public void onProhibition() {
                        // 禁言
                        if (userBean.getIs_banned()==0){
                            // Muting asks for confirmation and passes 600 as the time; unmuting
                            // below passes 0 with no prompt. In both cases the local is_banned
                            // flag flips at once rather than after the server replies.
                            showTwoDialog("提示", "禁言该用户，不能再在公屏上发布评论了，确定将\"" + userBean.getUser_nickname() + "\"禁言？", "取消", "确认", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    onMute(userBean.getUser_id(),600);
                                    userBean.setIs_banned(1);
                                    userAdapter.setData(doPos,userBean);
                                    userAdapter.notifyItemChanged(doPos);
                                    guardPopup.dismiss();
                                }

                                @Override
                                public void leftClick() {
                                    dismissQuickDialog();
                                }
                            });
                        }else{
                            onMute(userBean.getUser_id(),0);
                            userBean.setIs_banned(0);
                            userAdapter.setData(doPos,userBean);
                            userAdapter.notifyItemChanged(doPos);
                            guardPopup.dismiss();
                        }

                    }



                    @Override
                    public void onRemove() {
                        // 踢出房间
                        showTwoDialog("提示", "踢出房间之后，24小时不能再进入直播间，确定将\"" + userBean.getUser_nickname() + "\"踢出本场直播？", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // The card is dismissed right after the request is sent, not after
                                // it succeeds.
                                onKickOut(userBean.getUser_id());
                                guardPopup.dismiss();
                            }

                            @Override
                            public void leftClick() {
                                dismissQuickDialog();
                            }
                        });
                    }

                    @Override
                    public void onBlock() {
                        // 拉黑
                        showTwoDialog("提示", "拉黑该用户之后，直接就从直播间退出去了，确定将\"" + userBean.getUser_nickname() + "\"加入黑名单？", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                onBalckList(userBean.getUser_id(),userBean.getIs_black()==0?1:2);
                                guardPopup.dismiss();
                            }

                            @Override
                            public void leftClick() {
                                dismissQuickDialog();
                            }
                        });
                    }
                });
                // The manager popup opens over the user card, which stays open until an action
                // dismisses it.
                new XPopup.Builder(mActivity)
                        .asCustom(liveManagerPop)
                        .show();
            }
        });
        new XPopup.Builder(mActivity)
                .asCustom(guardPopup).show();
    }

    /**
     * 发送自定义消息
     *  type:消息类型: 3 踢出房间/拉黑，5 上麦，6 禁言，8 下麦
     */
    private void onSenCustemMessage(int user_id,int mPos,int msgType,String time){
        // position is written only for types 5 and 8 and time only for type 6, so a type 3 message
        // carries just type and user_id, e.g. {"type":3,"user_id":"42"}.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", msgType);
            // user_id is sent as a string, while position stays a number.
            jsonObject.put("user_id", user_id+"");
            if (5==msgType) {
                // 上麦
                jsonObject.put("position", mPos);
            } else if (6==msgType) {
               jsonObject.put("time", time);
            }else if (8==msgType) {
                // 下麦
                jsonObject.put("position", mPos);
            }
            // The payload is the JSON text encoded with the platform default charset.
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());
            // Keeps this control message from showing as the group conversation's last message.
            v2TIMMessage.setExcludedFromLastMessage(true);
            // Sent to the room's group (no single receiver, group id mRoomId), not only to online
            // users. Success is ignored and a failure is only logged, so no caller learns whether
            // the broadcast arrived.
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("sendMessage desc: " + desc);
                }
            });
        } catch (JSONException e) {
            // On a JSON error nothing is sent and the local row changes already made stay.
            e.printStackTrace();
        }

    }

   /**
    * 管理下麦
    */
    private void onUnderWheat(int user_id,int mPos) {
        // The server is called first; the type 8 broadcast with the same position goes out only
        // after the server accepts the removal.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", user_id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String body, String msg) {
                ToastUtil.show(mActivity,msg);
                onSenCustemMessage(user_id,mPos,8,"");
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(mActivity,msg);
            }
        });
    }

    /**
     * 踢出房间
     */
    private void onKickOut(int user_id) {
        // A successful kick posts kick_out locally, which onEventMainThread in this same activity
        // turns into a list refresh, and then broadcasts type 3. The -1 position is not written
        // for type 3.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c9369c71ff"))
                .addParam("room_id", mRoomId)
                .addParam("user_id", user_id)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String body, String msg) {
                ToastUtil.show(mActivity, msg);
                EventBus.getDefault().post(new MessageEventbus(user_id+"","kick_out"));
                onSenCustemMessage(user_id, -1, 3, "");
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(mActivity,msg);
            }
        });
    }

    /**
     * 禁言用户
     */
    private void onMute(int user_id,int minute) {
        // The user goes as "account" here, unlike the user_id key of the kick and seat calls. The
        // same time value is echoed as a string in the type 6 message, e.g. 600 becomes "600".
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("623442c7610bd"))
                .addParam("room_id", mRoomId)
                .addParam("account", user_id)
                .addParam("time", minute)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String body, String msg) {
                ToastUtil.show(mActivity, msg);
                onSenCustemMessage(user_id, -1, 6, minute + "");
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(mActivity,msg);
            }
        });
    }

    /**
     * 操作拉黑
     */
    private void onBalckList(int user_id,int blackState) {
        // Follows the same path as a kick, but the local event is on_block; both lead to the same
        // type 3 broadcast and list refresh.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("64a3bd8161b13"))
                .addParam("account", user_id)
                .addParam("room_id", mRoomId)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String body, String msg) {
                ToastUtil.show(mActivity,msg);
                EventBus.getDefault().post(new MessageEventbus(""+user_id,"on_block"));
                onSenCustemMessage(user_id, -1, 3, "");
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(mActivity,msg);
            }
        });
    }

    /***
     * 关注
     */
    private void setFollow(int otherId, int state) {
        // The state values 1 and 0 come from star() in the user card. The success toast ignores
        // the server's message text.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7e38b5e7e31"))
                .addParam("other_id", otherId)
                .addParam("state", state)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String body, String msg) {
                toast("操作成功");
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }


    /**
     * Index of the last tapped row, 0 until a tap. Being an index and not an id, it names whatever
     * row sits there when it is read.
     */
    private int doPos;
    @Subscribe
    public void onEventMainThread(MessageEventbus eventbus) {
        if (eventbus == null) return;
        switch (eventbus.getType()) {
            case "kick_out":
            case "on_block":
                // 被踢出房间,被拉黑.退出房间刷新用户列表
                srfLayout.autoRefresh();
                break;
            case "refresh_online_user":
                // 刷新列表指定用户数据
                OnlineUserBean.DataDTO dataDTO = JSONUtils.parseObject(eventbus.getInvite_id(), OnlineUserBean.DataDTO.class);
                userAdapter.setData(doPos,dataDTO);
                userAdapter.notifyItemChanged(doPos);
                break;
        }
    }


}
