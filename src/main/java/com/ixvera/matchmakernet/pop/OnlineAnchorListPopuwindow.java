/*
 * Shows a popup that lists the online users of a live room, page by page, with moderation actions
 * on each row. Pages are fetched from the server with room_id and page. The logged-in user is
 * dropped from each page, and every row is flagged as on or off a mic position using the
 * application's shared mWheatpositions map. Row taps open confirmations or sub-popups. Kick, mute,
 * blacklist and mic removal call the server and then reload page 1. Kick, mute, mic removal and
 * invite also send a custom IM message to the room's group. mPage is shared by refresh, load-more,
 * the failure rollback and those reloads.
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
import com.ixvera.matchmakernet.ui.home.pop.AudiencePopuwindow;
import com.ixvera.matchmakernet.ui.live.adapter.OnlineUserAdapter;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import razerdp.basepopup.BasePopupWindow;

/**
 * @function：在线用户
 */

public class OnlineAnchorListPopuwindow extends BasePopupWindow {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rlv_onlin_list)
    RecyclerView rlvOnlinList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    /**
     * Holds the rows on screen: setList replaces them for page 1, and addData appends later pages.
     */
    private OnlineUserAdapter userAdapter;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * 1-based page number sent with each list request. Refresh sets it to 1, load-more adds one,
     * and a failed later page takes the increment back.
     */
    private int mPage = 1;
    /**
     * Room id sent with every server call and also used as the group id for the IM messages.
     */
    private String mRoomId = "";
    /**
     * The constructor casts the given Context to Activity, so callers must pass an Activity;
     * runOnUiThread and the XPopup dialogs use it.
     */
    private Activity context;

    /**
     * Supplies the logged-in user's id and the shared mWheatpositions map, which maps a user id
     * string to a position string. The loader reads the map, and mic messages change it.
     */
    AppApplication mApplication;
    /**
     * Set once at construction; a value of 1 or 2 blocks inviting users from this list.
     */
    private int lm_status;

    /**
     * The arguments are stored before onInit because onInit starts the first request, which reads
     * mRoomId, context and mApplication.
     */
    public OnlineAnchorListPopuwindow(Context context, String roomId, AppApplication application, int lm_status) {
        super(context);
        this.context = (Activity) context;
        this.mRoomId = roomId;
        this.mApplication = application;
        this.lm_status = lm_status;
        // onInit uses the bound views right away, so it relies on onCreateContentView having
        // already run ButterKnife.bind.
        onInit();
    }

    /**
     * Wires the layout manager, adapter, close button, refresh and load-more listeners and the row
     * child-click actions, then loads page 1, since mPage starts at 1.
     */
    private void onInit() {
        rlvOnlinList.setLayoutManager(new LinearLayoutManager(context));
        userAdapter = new OnlineUserAdapter();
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
                // The page is advanced before the request, so onFail must undo it if this page
                // does not load.
                mPage++;
                loadOnlinList();
            }
        });
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's current data, so the item reflects the list as it
                // was last loaded.
                OnlineUserBean.DataDTO item = userAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // Kicking asks for confirmation first; only onConfirm reaches the server.
                    case R.id.tv_kick_out:
                        new XPopup.Builder(context).asConfirm("踢出直播", "确认将\"" + item.getUser_nickname() + "\"踢出本场直播吗", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onKickOut(item.getUser_id());
                            }
                        }, null, true).show();
                        break;
                    case R.id.tv_mute:
                        // The listener is attached after show(). The mute time the dialog returns
                        // is passed unchanged to both the server and the IM message.
                        MutePopup mutePopup = new MutePopup(context);
                        new XPopup.Builder(context).asCustom(mutePopup).show();
                        mutePopup.setOnConfirmLisner(new MutePopup.OnConfirmLisner() {
                            @Override
                            public void onConfirm(String muteTime) {

                                onMute(item.getUser_id(), muteTime);
                            }
                        });
                        break;
                    case R.id.tv_blacklist:
                        // is_black 0 offers adding the user to the blacklist (type 1); any other
                        // value offers removal (type 2).
                        if (item.getIs_black() == 0) {
                            new XPopup.Builder(context).asConfirm("加入黑名单", "确定将\"" + item.getUser_nickname() + "\"加入黑名单吗？", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    onBalckList(item.getUser_id(), 1);
                                }
                            }, null, true).show();
                        } else {
                            new XPopup.Builder(context).asConfirm("移除黑名单", "确定将\"" + item.getUser_nickname() + "\"移除黑名单吗？", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    onBalckList(item.getUser_id(), 2);
                                }
                            }, null, true).show();
                        }
                        break;
                    case R.id.tv_invite:
                        // This check comes before the mic state, so with lm_status 1 or 2 neither
                        // invite nor removal runs.
                        if (lm_status == 1 || lm_status == 2) {
                            ToastUtil.show(context, "您正在跨房连麦，不能邀请人上麦");
                            return;
                        }
                        // iShangmai was set by the loader from mWheatpositions: 0 invites the
                        // user, and 1 takes them off their position.
                        if (item.getiShangmai() == 0) {
                            onInvite(item.getUser_id());
                        } else {
                            onRemovWeheatPosition(item.getUser_id());
                        }
                        break;
                    // Tapping the avatar opens the audience popup, built from this row's data.
                    case R.id.riv_header:
                        AudiencePopuwindow audiencePopuwindow = new AudiencePopuwindow(context, item);
                        audiencePopuwindow.showPopupWindow();
                        audiencePopuwindow.setOnItemPkOrFollowClikeListnner(new AudiencePopuwindow.OnItemPkOrFollowClikeListnner() {
                            @Override
                            public void onFollow() {


                            }

                            @Override
                            public void onPrivateLetter() {


                            }
                        });
                        break;
                }
            }
        });

        // The first load runs as soon as the popup is set up, with mPage at 1.
        loadOnlinList();
    }

    /**
     * Receives the JSON text of mWheatpositions after each mic change handled in
     * onSenCustemMessage.
     */
    private String data;

    @Override
    public View onCreateContentView() {
        // Inflates the popup layout and binds the annotated fields to its views through the
        // generated binding class.
        View view = createPopupById(R.layout.popu_online_audience);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * mPage is read again when the reply arrives, so the page-1 or later-page branch follows its
     * value at that moment, not at request time.
     */
    private void loadOnlinList() {
        ProRequest.get(context).setUrl(NetUrlUtils.getUrl("6218a7c2872c7"))
                .addParam("room_id", mRoomId)
                .addParam("page", mPage)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String json, String tip) {
                OnlineUserBean onlineUserBean = JSONUtils.jsonString2Bean(json, OnlineUserBean.class);

                // A body that parses to no bean or no data list stops both indicators and returns
                // here.
                if (onlineUserBean == null || onlineUserBean.getData() == null) {
                    if (srfLayout != null) {
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();
                    }
                    return;
                }
                if (mPage == 1) {
                    if (1 == onlineUserBean.getData().size()) {
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        if (srfLayout != null) {
                            srfLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Filtering runs on the UI thread, together with the view changes and
                        // setList.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //移除当前登录用户
                                for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                                    // Integer.parseInt needs the logged-in user's id to be a
                                    // numeric string; otherwise NumberFormatException is thrown
                                    // here.
                                    if (onlineUserBean.getData().get(i).getUser_id() == Integer.parseInt(mApplication.getUserInfo().id)) {
                                        onlineUserBean.getData().remove(i);
                                    }
                                }

                                //设置哪些人处于上麦状态,哪些人处于下麦状态
                                for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                                    // Example: with mWheatpositions {"42":"3","57":""}, user 42
                                    // gets iShangmai 1, user 57 gets 0, and a user absent from the
                                    // map also gets 0.
                                    if (mApplication.mWheatpositions.containsKey("" + onlineUserBean.getData().get(i).getUser_id())) {
                                        String pos = mApplication.mWheatpositions.get("" + onlineUserBean.getData().get(i).getUser_id());
                                        if (StringUtils.isEmpty(pos)) {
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
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                        if (srfLayout != null) {
                                            srfLayout.setVisibility(View.VISIBLE);
                                        }
                                        // setList replaces every row, dropping anything appended
                                        // by earlier load-more pages.
                                        userAdapter.setList(onlineUserBean.getData());
                                    }
                                });
                            }
                        });
                    }
                    // finishRefresh runs after the first page is handled.
                    if (srfLayout != null) {
                        srfLayout.finishRefresh();
                    }
                } else {
                    // On later pages, no entries ends paging with no more data.
                    if (onlineUserBean.getData().isEmpty()) {
                        if (srfLayout != null) {
                            srfLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        //移除当前登录用户
                        for (int i = 0; i < onlineUserBean.getData().size(); i++) {
                            if (onlineUserBean.getData().get(i).getUser_id() == Integer.parseInt(mApplication.getUserInfo().id)) {
                                onlineUserBean.getData().remove(i);
                                // Stepping i back stops the item that slid into slot i from being
                                // skipped. For ids [7, 5, 9] with 5 as the user, 9 is checked
                                // next, at index 1.
                                i--;
                                continue;
                            }
                            //设置哪些人处于上麦状态,哪些人处于下麦状态
                            if (mApplication.mWheatpositions.containsKey("" + onlineUserBean.getData().get(i).getUser_id())) {
                                String pos = mApplication.mWheatpositions.get("" + onlineUserBean.getData().get(i).getUser_id());
                                if (StringUtils.isEmpty(pos)) {
                                    onlineUserBean.getData().get(i).setiShangmai(0);
                                } else {
                                    onlineUserBean.getData().get(i).setiShangmai(1);
                                }
                            } else {
                                onlineUserBean.getData().get(i).setiShangmai(0);
                            }
                        }
                        // addData appends after the current rows, and only then is load-more
                        // finished.
                        userAdapter.addData(onlineUserBean.getData());
                        if (srfLayout != null) {
                            srfLayout.finishLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                // Any failure stops both indicators. On page 1 it swaps the list for the empty
                // layout; a later page is requested again on the next load-more.
                srfLayout.finishRefresh();
                srfLayout.finishLoadMore();
                if (mPage > 1) {
                    mPage--;
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    srfLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests whatever page mPage holds, without resetting it. The result goes through the same
     * first-page or later-page branch as that page.
     */
    public void onRefresh() {
        loadOnlinList();
    }

    /**
     * Sends a type 5 message for this user with position 2. No server call is made, and its
     * success changes nothing locally.
     */
    private void onInvite(int userId) {
        onSenCustemMessage(userId, 2, 5, "");
    }


    /**
     * Builds a JSON payload and sends it as a custom IM message to the room's group. Example:
     * onUnderWheat(42, 3) arrives here with type 8 and sends
     * {"type":8,"user_id":"42","position":3}. Type 6 carries time instead, and type 3 carries only
     * type and user_id.
     */
    private void onSenCustemMessage(int userId, int pos, int type, String time) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            //2-下麦  5-连麦
            jsonObject.put("user_id", userId + "");
            if (5 == type) {
                jsonObject.put("position", pos);
            } else if (6 == type) {
                jsonObject.put("time", time);
            } else if (8 == type) {
                jsonObject.put("position", pos);
            }
            // The payload bytes come from String.getBytes() with the platform default charset.
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());
            // Keeps this control message from becoming the conversation's last message.
            v2TIMMessage.setExcludedFromLastMessage(true);
            // No single receiver, the room id as the group, priority 3, not limited to online
            // users, and no offline push info.
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    // Local state changes only for types 2 and 8 (drop the user's position) and
                    // type 1 (store it). Any of them reloads page 1.
                    if (2 == type || 8 == type) {
                        //下麦 想用户移除坑位
                        mApplication.mWheatpositions.remove("" + userId);
                        JSONObject pObject = new JSONObject(mApplication.mWheatpositions);
                        data = pObject.toString();
                        mPage = 1;
                        loadOnlinList();
                        // Posts a plain string event on the default EventBus after the user's
                        // position is removed.
                        EventBus.getDefault().post("USER_LIST_UNDER_THE_MICROPHONE");
                    } else if (1 == type) {
                        //向用户发起上麦 . 并绑定坑位
                        mApplication.mWheatpositions.put("" + userId, "" + pos);
                        JSONObject pObject = new JSONObject(mApplication.mWheatpositions);
                        data = pObject.toString();
                        mPage = 1;
                        loadOnlinList();
                    }

                }

                @Override
                public void onError(int i, String s) {
                    // A send error only shows the IM error text; the local map and the list stay
                    // as they were.
                    ToastUtil.show(context, s);
                }
            });
        } catch (JSONException e) {
            // A JSONException from put lands here before anything is sent.
            e.printStackTrace();
        }
    }

    /**
     * Reached only when the row's iShangmai is 1. The position must still be in mWheatpositions
     * and parse as an int, or parseInt throws.
     */
    private void onRemovWeheatPosition(int userId) {
        int pos = Integer.parseInt(mApplication.mWheatpositions.get("" + userId));
        onUnderWheat(userId, pos);
    }

    private void onUnderWheat(int userId, int pos) {
        // The server is told first, with a loading indicator. Only after it succeeds is the type 8
        // message sent, and that message's success removes the user from mWheatpositions and
        // reloads page 1.
        ProRequest.get(context).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", userId)
                .addParam("room_id", mRoomId)
                .addParam("position", pos)
                .setLoading(true).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String tip) {
                onSenCustemMessage(userId, pos, 8, "");
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtil.show(context, error);
            }
        });
    }

    /**
     * 踢出直播
     */
    private void onKickOut(int userId) {
        ProRequest.get(context).setUrl(NetUrlUtils.getUrl("621c9369c71ff"))
                .addParam("room_id", mRoomId)
                .addParam("user_id", userId).build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String tip) {
                ToastUtil.show(context, tip);
                // Position -1 is passed, but type 3 leaves position out of the payload. The reload
                // below does not wait for this send.
                onSenCustemMessage(userId, -1, 3, "");
                mPage = 1;
                loadOnlinList();
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtil.show(context, error);

            }
        });
    }


    /**
     * 用户禁言
     */
    private void onMute(int userId, String time) {

        // The user id is sent as account, together with the chosen time. On success the same time
        // goes into a type 6 message and page 1 reloads.
        ProRequest.get(context).setUrl(NetUrlUtils.getUrl("623442c7610bd"))
                .addParam("room_id", mRoomId)
                .addParam("account", userId)
                .addParam("time", time)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String tip) {
                ToastUtil.show(context, tip);
                onSenCustemMessage(userId, -1, 6, time);
                mPage = 1;
                loadOnlinList();
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtil.show(context, error);

            }
        });
    }

    /**
     * @param type 1-加入黑名单  2-移除黑名单
     */
    private void onBalckList(int userId, int type) {
        // The request carries only account and room_id; type only decides which IM blacklist call
        // runs after the server succeeds.
        ProRequest.get(context).setUrl(NetUrlUtils.getUrl("64a3bd8161b13"))
                .addParam("account", userId)
                .addParam("room_id", mRoomId)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String tip) {
                List<String> items = new ArrayList<>();
                // Each blacklist entry is a fixed prefix followed by the user id.
                items.add("meirenwang" + userId);

                if (1 == type) {
                    new ContactProvider().addToBlackList(items, new IUIKitCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            ToastUtil.show(context, "拉黑成功");
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }
                    });
                } else if (2 == type) {
                    new ContactProvider().deleteFromBlackList(items, new IUIKitCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            ToastUtil.show(context, "取消拉黑");
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }
                    });
                }
                // The reload runs at once, without waiting for the IM blacklist callbacks.
                mPage = 1;
                loadOnlinList();
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtil.show(context, error);

            }
        });
    }
}
