/*
 * Shows the online users of one live room as a paged, pull-to-refresh list, and lets the host act
 * on each user: invite to or remove from a seat, kick out, mute, or toggle the blacklist. Every
 * action first posts a request to the server and, on success, usually broadcasts a JSON custom
 * message to the room's IM group and reloads the list from page 1. Seat state lives in the shared
 * application map mApplication.mWheatpositions (user id string to seat number string), which
 * incoming IM messages and send callbacks both update. The list shows each user as seated when
 * that map holds a non-empty value for them, so loadOnlinList reads the map each time it runs.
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
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.BlacklistAncherPopuwindow;
import com.ixvera.matchmakernet.pop.MutePopup;
import com.ixvera.matchmakernet.ui.live.adapter.OnlineUserAdapter;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists a room's online users; mRoomId must be set from the intent before any request
 * below is built.
 */
public class OnlineUserActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rlv_onlin_list)
    RecyclerView rlvOnlinList;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private OnlineUserAdapter userAdapter;
    /**
     * One-based page index sent with each list request; refresh and every action reset it to 1,
     * and load-more increments it.
     */
    private int mPage = 1;
    /**
     * Room id from the intent; it is used both as the room_id request parameter and as the IM
     * group id that custom messages are sent to.
     */
    private String mRoomId = "";
    private RoomDetaiBean mRroomDetaiBean;
    /**
     * Seat map as a JSON string; it starts as the "data" intent extra and is rebuilt from
     * mApplication.mWheatpositions whenever that map changes here.
     */
    private String data;
    /**
     * Kept so onDestroy can unregister the same IM listener instance that initViewsAndEvents
     * added.
     */
    private V2TIMAdvancedMsgListener msgListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_user;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Both extras are read as strings; a missing extra leaves the field null and replaces the
        // "" default.
        mRoomId = intent.getStringExtra("room_id");
        data = intent.getStringExtra("data");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initViewsAndEvents() {
        // Headers are installed before loadOnlinList runs below, so the first list request already
        // carries them.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));

        rightTitle.setText("黑名单");

        centerTitle.setText("在线用户");
        rlvOnlinList.setLayoutManager(new LinearLayoutManager(mActivity));
        userAdapter = new OnlineUserAdapter();
        rlvOnlinList.setAdapter(userAdapter);
        // The request is asynchronous, so the item, refresh and IM listeners below are attached
        // before its result arrives.
        loadOnlinList();
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The clicked row's bean comes from the adapter's current data, so its flags
                // reflect the last loaded page set.
                OnlineUserBean.DataDTO itemByPosition = (OnlineUserBean.DataDTO) userAdapter.getData().get(position);
                if (itemByPosition == null) return;
                switch (view.getId()) {
                    case R.id.riv_header:
                        Goto.goPersonalPage(mActivity, itemByPosition.getUser_id() + "");
                        break;
                    case R.id.tv_invite: {
                        // iShangmai is set during loading: 0 means not seated, so the button
                        // invites; otherwise it takes the user off their seat.
                        if (itemByPosition.getiShangmai() == 0) {
                            onInvite(itemByPosition.getUser_id());
                        } else {
                            onRemovWeheatPosition(itemByPosition.getUser_id());
                        }
                        break;
                    }
                    case R.id.tv_kick_out: {
                        new XPopup.Builder(mActivity)
                                .asConfirm("踢出直播", "确认将\"" + itemByPosition.getUser_nickname() + "\"踢出本场直播吗", "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        onKickOut(itemByPosition.getUser_id());
                                    }
                                }, null, true)
                                .show();
                        break;
                    }
                    case R.id.tv_blacklist: {
                        // is_black decides the direction: 0 asks to add (type 1), any other value
                        // asks to remove (type 2).
                        if (itemByPosition.getIs_black() == 0) {
                            new XPopup.Builder(mActivity)
                                    .asConfirm("加入黑名单", "确定将\"" + itemByPosition.getUser_nickname() + "\"加入黑名单吗？", "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            onBalckList(itemByPosition.getUser_id(), 1);
                                        }
                                    }, null, true)
                                    .show();
                        } else {
                            new XPopup.Builder(mActivity)
                                    .asConfirm("移除黑名单", "确定将\"" + itemByPosition.getUser_nickname() + "\"移除黑名单吗？", "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            onBalckList(itemByPosition.getUser_id(), 2);
                                        }
                                    }, null, true)
                                    .show();
                        }
                        break;
                    }
                    case R.id.tv_mute: {
                        // The confirm listener is attached right after show(); it only fires when
                        // the user confirms, so that order is enough.
                        MutePopup mutePopup = new MutePopup(mActivity);
                        new XPopup.Builder(mActivity)
                                .asCustom(mutePopup)
                                .show();
                        mutePopup.setOnConfirmLisner(new MutePopup.OnConfirmLisner() {
                            @Override
                            public void onConfirm(String time) {
                                onMute(itemByPosition.getUser_id(), time);
                            }
                        });
                        break;
                    }
                }
            }
        });
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and the first-page branch of loadOnlinList then
                // replaces the whole list.
                mPage = 1;
                loadOnlinList();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so a failed load-more leaves mPage
                // one ahead.
                mPage++;
                loadOnlinList();
            }
        });
        // Receives every new IM message while this screen exists and keeps the shared seat map in
        // step with the room.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener = new V2TIMAdvancedMsgListener() {


            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Group tips messages return early and are the only kind that does not trigger a
                // reload.
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                    return;
                }
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    //接收自定义信息
                    V2TIMCustomElem elem = msg.getCustomElem();
                    if (elem != null) {
                        byte[] data = elem.getData();
                        // The payload bytes are decoded with the platform default charset and
                        // parsed as JSON with required "type" and "user_id" keys; a missing key
                        // raises JSONException, which is only printed.
                        String extension = new String(data);
                        try {
                            JSONObject jsonObject = new JSONObject(extension);
                            String type = jsonObject.getString("type");
                            String user_id = jsonObject.getString("user_id");
                            // Type "1" records the user's seat, e.g.
                            // {"type":"1","user_id":"42","position":3} stores "42" mapped to "3";
                            // type "2" clears the user's seat.
                            if ("1".equals(type)) {
                                int position = jsonObject.getInt("position");
                                mApplication.mWheatpositions.put(user_id, position + "");
                            } else if ("2".equals(type)) {
                                mApplication.mWheatpositions.remove(user_id);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Every non-tips message reaches here, custom or not, so the JSON snapshot is
                // rebuilt and page 1 reloaded even when the map did not change.
                JSONObject jsonObject = new JSONObject(mApplication.mWheatpositions);
                data = jsonObject.toString();
                mPage = 1;
                loadOnlinList();
            }
        });
    }

    /**
     * 移除麦位
     */
    private void onRemovWeheatPosition(int userId) {
        // The seat number comes from the shared map as a string; it must hold a numeric value for
        // this user, as parseInt is applied to it.
        int position = Integer.parseInt(mApplication.mWheatpositions.get("" + userId));
        onUnderWheat(userId, position);
    }

    /**
     * 下麦
     */
    private void onUnderWheat(int useriD, int position) {
        //下麦
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", useriD)
                .addParam("room_id", mRoomId)
                .addParam("position", position)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // Only after the server accepts the removal is a type 8 message with the
                        // seat position broadcast to the room.
                        onSenCustemMessage(useriD, position, 8, "");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 黑名单操作
     */
    private void onBalckList(int user_id, int type) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("64a3bd8161b13"))
                .addParam("account", user_id)
                .addParam("room_id", mRoomId)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // The IM account id is the numeric user id with a fixed prefix, e.g. 42
                        // becomes "meirenwang42"; the same form is sent as "account" when muting.
                        List<String> list = new ArrayList<>();
                        list.add("meirenwang" + user_id);
                        // The IM blacklist is updated only after the server call succeeds; type 1
                        // adds and type 2 removes, and other values skip the IM step.
                        if (1 == type) {
                            //添加黑名单
                            new ContactProvider().addToBlackList(list, new IUIKitCallback<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    toast("拉黑成功");
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    toast(errMsg);
                                }
                            });
                        } else if (2 == type) {
                            new ContactProvider().deleteFromBlackList(list, new IUIKitCallback<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    toast("取消拉黑");
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    toast(errMsg);
                                }
                            });
                        }
                        // Reloads from page 1, which replaces the list.
                        mPage = 1;
                        // The reload starts at once and does not wait for the IM blacklist
                        // callbacks.
                        loadOnlinList();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 禁言
     */
    private void onMute(int useriD, String minute) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("623442c7610bd"))
                .addParam("room_id", mRoomId)
                .addParam("account", "meirenwang" + useriD)
                .addParam("time", minute)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                // The server message is shown, then a type 6 message carrying the chosen time is
                // broadcast; position -1 is not written for this type.
                toast(msg);
                onSenCustemMessage(useriD, -1, 6, minute);
                // Reloads from page 1, as after a blacklist change.
                mPage = 1;
                loadOnlinList();
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 踢出直播
     */
    private void onKickOut(int useriD) {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c9369c71ff"))
                .addParam("room_id", mRoomId)
                .addParam("user_id", useriD)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                toast(msg);
                // Type 3 falls through every branch in onSenCustemMessage, so the message carries
                // only type and user_id.
                onSenCustemMessage(useriD, -1, 3, "");
                mPage = 1;
                loadOnlinList();
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 发送自定义消息
     */
    private void onSenCustemMessage(int useriD, int position, int type, String minute) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Payload example: onInvite(42) sends {"type":5,"user_id":"42","position":2};
            // onMute(42,"10") sends {"type":6,"user_id":"42","time":"10"}.
            jsonObject.put("type", type);
            jsonObject.put("user_id", useriD + "");
            if (5 == type) {
                jsonObject.put("position", position);
            } else if (6 == type) {
                jsonObject.put("time", minute);
            } else if (8 == type) {
                jsonObject.put("position", position);
            }
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());
            // Keeps this control message from becoming the group conversation's last-message
            // preview.
            message.setExcludedFromLastMessage(true);
            String id = mRoomId;
            // Sent as a low-priority group message to the room id. Send errors are shown as a toast.
            V2TIMManager.getMessageManager().sendMessage(message, null, id, V2TIMMessage.V2TIM_PRIORITY_LOW, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    // Only types 1 and 2 change local state on success: 2 clears the user's seat,
                    // rebuilds the JSON snapshot, reloads page 1 and posts an EventBus string; 1
                    // stores the seat and reloads.
                    if (2 == type) {
                        mApplication.mWheatpositions.remove(useriD + "");
                        JSONObject jsonObject = new JSONObject(mApplication.mWheatpositions);
                        data = jsonObject.toString();
                        mPage = 1;
                        loadOnlinList();
                        // The EventBus string lets other subscribers react to a user leaving a
                        // seat.
                        EventBus.getDefault().post("USER_LIST_UNDER_THE_MICROPHONE");
                    } else if (1 == type) {
                        mApplication.mWheatpositions.put(useriD + "", position + "");
                        JSONObject jsonObject = new JSONObject(mApplication.mWheatpositions);
                        data = jsonObject.toString();
                        mPage = 1;
                        loadOnlinList();
                    }

                }

                @Override
                public void onError(int i, String s) {
                    toast(s);
                }

                @Override
                public void onProgress(int i) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请上麦
     */
    private void onInvite(int useriD) {
        // The invitation is only an IM message of type 5 with seat 2; no server request is made
        // here.
        onSenCustemMessage(useriD, 2, 5, "");
    }


    /**
     * 加载在线用户列表
     */
    private void loadOnlinList() {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a7c2872c7"))
                .addParam("room_id", mRoomId)
                .addParam("page", mPage)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                // A response that cannot be parsed, or has no data list, returns without changing
                // the list or the layouts.
                OnlineUserBean onlineUserBean = JSONUtils.jsonString2Bean(response, OnlineUserBean.class);
                if (onlineUserBean == null || onlineUserBean.getData() == null) return;
                if (mPage == 1) {

                    // On page 1 a list of exactly one entry switches to the empty layout; any
                    // other size goes through the filtering below.
                    if (1 == onlineUserBean.getData().size()) {
                        if (emptyLayout != null)
                            emptyLayout.setVisibility(View.VISIBLE);
                        if (srfLayout != null)
                            srfLayout.setVisibility(View.GONE);
                    } else {
                        // The first page is filtered on a new thread: entries whose user_id equals
                        // the logged-in user's id are removed, each remaining entry gets its seat
                        // flag, and the adapter is then replaced on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                                    // userInfo.id is parsed as an int on each pass, so it must be
                                    // a numeric string.
                                    if (onlineUserBean.getData().get(i).getUser_id() == Integer.parseInt(userInfo.id)) {
                                        onlineUserBean.getData().remove(i);
                                    }
                                }
                                for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                                    // Seat flag rule: 1 when the map holds a non-empty value for
                                    // the user id, else 0; e.g. map {"42":"3"} flags user 42 as
                                    // seated and user 7 as not.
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
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (emptyLayout != null)
                                            emptyLayout.setVisibility(View.GONE);
                                        if (srfLayout != null)
                                            srfLayout.setVisibility(View.VISIBLE);
                                        userAdapter.setList(onlineUserBean.getData());
                                    }
                                });
                            }
                        }).start();
                    }
                    // The refresh indicator is stopped right away, without waiting for the
                    // background thread to update the adapter.
                    if (srfLayout != null)
                        srfLayout.finishRefresh();
                } else {
                    // A later page with no entries ends paging.
                    if (onlineUserBean.getData().isEmpty()) {
                        if (srfLayout != null)
                            srfLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // Later pages are filtered inline on the callback, with the same
                        // self-removal and seat-flag rules as page 1, before being appended.
                        for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                            if (onlineUserBean.getData().get(i).getUser_id() == Integer.parseInt(userInfo.id)) {
                                onlineUserBean.getData().remove(i);
                                // the next item has moved into slot i; handle it in the next pass
                                i--;
                                continue;
                            }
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
                        // Appends to the rows already shown rather than replacing them.
                        userAdapter.addData(onlineUserBean.getData());
                        if (srfLayout != null)
                            srfLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Any failure stops both the refresh and load-more indicators and switches to the
                // empty layout, whichever page was requested.
                srfLayout.finishRefresh();
                srfLayout.finishLoadMore();
                emptyLayout.setVisibility(View.VISIBLE);
                srfLayout.setVisibility(View.GONE);
                toast(msg);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.right_title})
    public void onClick(View view) {
        // The back button closes the screen; the right title opens the blacklist popup.
        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;
            case R.id.right_title:
                //黑名单
                new BlacklistAncherPopuwindow(mActivity).showPopupWindow();
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(String data) {
        super.onEventMainThread(data);
        // All three event strings have the same effect, a reload from page 1; other strings are
        // only passed to the base class.
        if (data.equals("REFRESH_ONLINE")) {
            mPage = 1;
            loadOnlinList();
        } else if (data.equals("ANCHOR_ENTER")) {
            mPage = 1;
            loadOnlinList();
        } else if (data.equals("ANCHOR_LEVE")) {
            mPage = 1;
            loadOnlinList();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the IM listener before the base teardown, so later messages no longer reach
        // this destroyed screen.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroy();
    }
}
