/*
 * Shows a live room's audience in a paged, pull-to-refresh popup and lets the host act on each
 * listed user: view a profile, blacklist or unblacklist, mute, kick out, invite to a seat or take
 * off a seat. Each action other than the profile view calls a server endpoint with the room id.
 * Most actions then broadcast a JSON custom message to the room's IM group through
 * onSenCustemMessage, and the list is reloaded through onRefresh. Seat occupancy lives in the
 * application's mWheatpositions map, keyed by the user id string, with the seat number stored as a
 * string. Only onSenCustemMessage writes to that map, and only after its IM message is sent; the
 * click handler and onRemovWeheatPosition read it to choose or find a seat.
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
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.adapter.LiveRoomInviteAdapter;
import com.ixvera.matchmakernet.ui.home.pop.AudiencePopuwindow;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Views are injected by ButterKnife into the package-visible fields below, so they stay null until
 * onCreateContentView has bound them.
 */
public class LiveRoomInvitePop extends BasePopupWindow {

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
    @BindView(R.id.tvInvite)
    TextView tvInvite;

    /**
     * One-based page number sent to the list endpoint. Refresh sets it back to 1 and load-more
     * raises it before the request. A failed or empty load-more lowers it again.
     */
    private int mPage = 1;
    /**
     * Used both as the room_id request parameter and as the IM group id that custom messages are
     * sent to.
     */
    private String mRoomId = "";
    /**
     * Held as an Activity because the constructor casts the given Context; passing any other
     * Context throws ClassCastException.
     */
    private Activity context;
    private LiveRoomInviteAdapter userAdapter;

    /**
     * Gives access to mWheatpositions, the map from user id to seat that the seat actions below
     * read and write.
     */
    private AppApplication mApplication;

    private  int lm_status;//跨房连麦状态

    /**
     * onInit uses the views bound in onCreateContentView and starts the first page load, so it has
     * to run after super(context).
     */
    public LiveRoomInvitePop(Context context, String mRoomId, AppApplication mApplication,int lm_status) {
        super(context);
        this.context = (Activity) context;
        this.mRoomId = mRoomId;
        this.mApplication = mApplication;
        this.lm_status =lm_status;
        onInit();
    }

    @Override
    public View onCreateContentView() {
        // Binding here fills the @BindView fields that onInit dereferences, so it must finish
        // before onInit runs.
        View view = createPopupById(R.layout.popu_live_invite_list);
        ButterKnife.bind(this, view);
        return view;
    }


    private void onInit() {

        rlvOnlinList.setLayoutManager(new LinearLayoutManager(context));
        userAdapter = new LiveRoomInviteAdapter();
        rlvOnlinList.setAdapter(userAdapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Pull-to-refresh restarts from page 1, and loadOnlinList then replaces the adapter's list
        // instead of appending.
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadOnlinList();
            }
        });

        // Load-more asks for the next page. loadOnlinList appends it, and undoes this increment if
        // the page comes back empty or fails.
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++mPage;
                loadOnlinList();
            }
        });

        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The item is read from the adapter's live list, so the local mike status changes
                // below show up after notifyItemChanged.
                OnlineUserBean.DataDTO dataDTO = (OnlineUserBean.DataDTO) userAdapter.getData().get(position);

                if (dataDTO == null) {
                    return;
                }

                // Each child view of a row maps to one host action. Every server-backed action
                // goes through a confirm dialog or the mute duration popup, except the tv_invite
                // buttons, which act at once.
                switch (view.getId()) {
                    case R.id.riv_header:
                        // Opens a profile popup for the tapped user on top of this one.
                        AudiencePopuwindow popuwindow = new AudiencePopuwindow(context, dataDTO);
                        popuwindow.showPopupWindow();

                        popuwindow.setOnItemPkOrFollowClikeListnner(new AudiencePopuwindow.OnItemPkOrFollowClikeListnner() {
                            @Override
                            public void onFollow() {
                            }

                            @Override
                            public void onPrivateLetter() {

                            }
                        });

                        break;

                    case R.id.tv_blacklist:
                        //加入黑名单
                        if (dataDTO.getIs_black() == 0) {
                            // is_black 0 means not blacklisted, so the dialog offers adding with
                            // type 1; any other value offers removal with type 2.
                            new XPopup.Builder(context)
                                    .asConfirm("加入黑名单", "确定将\"" + dataDTO.getUser_nickname() + "\"加入黑名单吗？", "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            onBalckList(dataDTO.getUser_id(), 1);
                                        }
                                    }, null, true)
                                    .show();

                        } else {
                            new XPopup.Builder(context)
                                    .asConfirm("移除黑名单", "确定将\"" + dataDTO.getUser_nickname() + "\"移除黑名单吗？", "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            onBalckList(dataDTO.getUser_id(), 2);
                                        }
                                    }, null, true)
                                    .show();
                        }
                        break;

                    case R.id.tv_mute:
                        // The duration chosen in MutePopup is passed unchanged to onMute as the
                        // time. The listener is attached right after show, before the user can
                        // confirm.
                        MutePopup popup = new MutePopup(context);
                        new XPopup.Builder(context)
                                .asCustom(popup)
                                .show();

                        popup.setOnConfirmLisner(new MutePopup.OnConfirmLisner() {

                            @Override
                            public void onConfirm(String duration) {
                                onMute(dataDTO.getUser_id(), duration);
                            }
                        });


                        break;

                    // Kicking out needs confirmation; onKickOut then reloads the list so the
                    // removed user disappears.
                    case R.id.tv_kick_out:
                        //踢出直播
                        new XPopup.Builder(context)
                                .autoDismiss(true)
                                .asConfirm("踢出直播", "确认将\"" + dataDTO.getUser_nickname() + "\"踢出本场直播吗", "取消", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                onKickOut(dataDTO.getUser_id());
                                            }
                                        }
                                        , null, true)
                                .show();

                        break;

                    case R.id.tv_invite:
                    case R.id.tv_invite_lianmai:

                        // lm_status 1 or 2 blocks both invite buttons, and that includes taking a
                        // seated user off through them.
                        if (lm_status ==1 || lm_status ==2){
                            ToastUtil.show(context,"您正在跨房连麦，不能邀请人上麦");
                            return;
                        }

                        // Mike status "-1" means not on a seat. If the map already holds an entry
                        // for this user, the tap only drops that entry and sends nothing, so the
                        // next tap invites.
                        if ("-1".equals(dataDTO.getMike_status())) {
                            //邀请上麦位  -- 邀请麦位

                            if (mApplication.mWheatpositions.containsKey("" + dataDTO.getUser_id())) {
                                mApplication.mWheatpositions.remove("" + dataDTO.getUser_id());

                                return;
                            }

                            // The seat comes from how many seats are taken: an empty map gives
                            // seat 2, one entry (e.g. {"12":"2"}) gives seat 3, and two or more
                            // entries do nothing. Mike status becomes "0" locally at once, but the
                            // map changes only after the IM message succeeds.
                            if (mApplication.mWheatpositions.size() == 0) {

                                onInvite(dataDTO.getUser_id(), 2);
                                dataDTO.setMike_status("0");
                                userAdapter.notifyItemChanged(position);

                            } else if (mApplication.mWheatpositions.size() == 1) {

                                onInvite(dataDTO.getUser_id(), 3);
                                dataDTO.setMike_status("0");
                                userAdapter.notifyItemChanged(position);
                            }


                        } else if ("1".equals(dataDTO.getMike_status())) {
                            //下麦
                            onRemovWeheatPosition(dataDTO.getUser_id());
                            // Status "1" means seated. The row is reset to "-1" right away without
                            // waiting for the server; if the request fails, the list is reloaded
                            // from the server.
                            dataDTO.setMike_status("-1");
                            userAdapter.notifyItemChanged(position);
                        }


                        break;


                    case R.id.tv_invite_wait://取消连麦
                    case R.id.tv_invite_ing://取消连麦

                        // Waiting and in-progress states are cancelled the same way: after
                        // confirmation the seat is released and the row is reset to not seated.
                        new XPopup.Builder(context)
                                .autoDismiss(true)
                                .asConfirm("提示", "确认要取消连麦吗？", "取消", "确认", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        onRemovWeheatPosition(dataDTO.getUser_id());
                                        dataDTO.setMike_status("-1");
                                        userAdapter.notifyItemChanged(position);
                                    }
                                }, null, true)
                                .show();




                        break;
                }
            }
        });


        // Opens the screen for inviting users from outside the room, passing the same room id.
        tvInvite.setOnClickListener(view -> {
            Goto.goOutRoomInviteActivity(context,mRoomId);
        });


        // Starts loading page 1 as soon as the popup is set up.
        loadOnlinList();
    }


    /**
     * @param inviteUserId 被邀请用户id
     * @param position     麦位位置
     */
    private void invite(String inviteUserId, String position) {
        // Asks the server to put the user on the given seat. The IM invite follows only on
        // success; a failure is shown and the list is reloaded.
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("647e8f99b5e98"))
                .addParam("invite_user_id", inviteUserId)
                .addParam("room_id", mRoomId)
                .addParam("position", position)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
                    // Both strings were built from ints in onInvite, so parseInt restores the same
                    // numbers for the type 5 message; when that message is sent, the seat is
                    // recorded in the map.
                    @Override
                    public void onSuccess(String result, String msg) {
                        //在直播间发消息
                        onSenCustemMessage(Integer.parseInt(inviteUserId), Integer.parseInt(position), 5, "");
                    }

                    // The row was already marked "0" locally, so reloading the list brings back
                    // the server's state after a failed invite.
                    @Override
                    public void onFail(int mCode, String msg) {
                        ToastUtil.show(context,msg);
                        onRefresh();
                    }
                });


    }


    /**
     * Fetches page mPage of the room's audience and either replaces the list (page 1) or appends
     * to it. Both the refresh and load-more indicators are stopped on every reply, because either
     * one may have started the request.
     */
    private void loadOnlinList() {
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("6218a7c2872c7"))
                .addParam("room_id", mRoomId)
                .addParam("page", mPage)
                .build().postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();

                        OnlineUserBean onlineUserBean = JSONUtils.jsonString2Bean(result, OnlineUserBean.class);

                        // An unparseable body or missing data counts as a failed page. A load-more
                        // page is rolled back so it is requested again, and the list is left as it
                        // was.
                        if (onlineUserBean == null || onlineUserBean.getData() == null) {
                            if (mPage > 1) {
                                mPage--;
                            }
                            return;
                        }

                        // Page 1 with users swaps in the new list and hides the empty view; page 1
                        // with no users shows the empty view and hides the list.
                        if (mPage == 1) {
                            if (onlineUserBean.getData() != null && onlineUserBean.getData().size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                srfLayout.setVisibility(View.VISIBLE);
                                userAdapter.setList(onlineUserBean.getData());

                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                srfLayout.setVisibility(View.GONE);
                            }

                        } else {
                            // An empty later page lowers mPage so the next load-more asks for it
                            // again. For example, if page 3 is empty, mPage goes back to 2 and the
                            // next pull requests 3 again. Appending the empty list changes
                            // nothing.
                            if (onlineUserBean.getData().size() == 0) {
                                mPage--;
                            }
                            userAdapter.addData(onlineUserBean.getData());

                        }
                    }

                    @Override
                    public void onFail(int mCode, String msg) {
                        // A failed load-more gives back its page number; page 1 stays at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Public entry for reloading from page 1. It is also called after each action that changes the
     * list and after failed seat requests.
     */
    public void onRefresh() {
        mPage = 1;
        loadOnlinList();
    }


    /**
     * 邀请上麦位
     */
    private void onInvite(int user_id, int position) {
        //邀请操作
        invite("" + user_id, "" + position);
    }


    /**
     * 下麦
     */
    private void onRemovWeheatPosition(int user_id) {
        // A missing seat number skips the request and reloads the list; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        String pos = mApplication.mWheatpositions.get("" + user_id);
        if (pos == null) {
            onRefresh();
            return;
        }
        onUnderWheat(user_id, Integer.parseInt(pos));
    }


    /**
     * 下麦接口
     */
    private void onUnderWheat(int user_id, int mPos) {
        // Asks the server to free the seat. On success the leave-seat message (type 8) is sent,
        // and its success removes the user from mWheatpositions. On failure the error is shown and
        // the list reloaded, which undoes the local "-1" status set by the caller.
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", user_id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        //下麦成功

                        onSenCustemMessage(user_id,mPos,8,"");
                    }

                    @Override
                    public void onFail(int mCode, String msg) {
                        ToastUtil.show(context,msg);
                        onRefresh();
                    }
                });
    }


    /**
     * Broadcasts a host action to the room's IM group as a custom JSON message, then mirrors seat
     * changes into mWheatpositions. user_id is sent as a string. Position is sent as a number for
     * invite (5) and leave seat (8), and time only for mute (6). Other types, such as kick (3),
     * carry only type and user_id, which is why callers pass -1 or an empty string for the unused
     * arguments.
     */
    private void onSenCustemMessage(int user_id ,int pos ,int type, String time) {

        try {
            //邀请 5    禁言 6    下麦 8
            JSONObject obj = new JSONObject();
            obj.put("type", type);
            obj.put("user_id", user_id + "");
            if (5 == type) {
                obj.put("position",pos);
            } else if (6 == type) {
                obj.put("time", time); //禁言时间
            }else if (8 == type){
                obj.put("position", pos);
            }


            // The JSON text becomes the custom message payload, encoded with the platform default
            // charset because getBytes is called without one.
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(obj.toString().getBytes());
            // Keeps this control message from becoming the conversation's last message in the IM
            // conversation list.
            message.setExcludedFromLastMessage(true);
            // Sent to group mRoomId with no single receiver and no offline push info.
            // onlineUserOnly is false, so the message is not limited to members who are online.
            V2TIMManager.getMessageManager().sendMessage(message, null, mRoomId, 3, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                    // The seat map changes only once the send succeeds. A failed send leaves the
                    // map as it was and only logs the error.
                    if (8 == type){
                        //下麦将麦位置空
                        mApplication.mWheatpositions.remove(""+user_id);
                    }else if (5 == type){
                        mApplication.mWheatpositions.put(""+user_id,""+pos);
                    }

                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("sendMessage desc: " + desc);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 踢出直播间
     *
     * @param user_id
     */
    private void onKickOut(int user_id) {
        // Removes the user from the room on the server. The server's message is shown on success
        // and on failure, and only on success is the kick announced to the room and the list
        // reloaded.
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("621c9369c71ff"))
                .addParam("room_id", mRoomId)
                .addParam("user_id", user_id)
                .build().postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {

                        ToastUtil.show(context,msg);

                        onSenCustemMessage(user_id,-1, 3,"");
                        onRefresh();
                    }

                    @Override
                    public void onFail(int mCode, String msg) {
                        ToastUtil.show(context,msg);
                    }
                });
    }


    /**
     * 禁言
     *
     * @param user_id
     * @param minute
     */
    private void onMute(int user_id, String minute) {
        // The user id goes out as the account parameter and the chosen duration as time. On
        // success the same duration is sent in the type 6 IM message.
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("623442c7610bd"))
                .addParam("room_id", mRoomId)
                .addParam("account", user_id)
                .addParam("time", minute)
                .build().postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        ToastUtil.show(context,msg);


                        onSenCustemMessage(user_id,-1, 6,minute);
                        onRefresh();
                    }

                    @Override
                    public void onFail(int mCode, String msg) {
                        ToastUtil.show(context,msg);
                    }
                });
    }


    /**
     * 黑名单
     *
     * @param user_id
     * @param type
     */
    private void onBalckList(int user_id, int type) {
        // The server call carries no add or remove flag. type only decides, after success, whether
        // the user is added to the IM blacklist (1) or removed from it (2); other values leave the
        // IM list untouched.
        ProRequest.get(context)
                .setUrl(NetUrlUtils.getUrl("64a3bd8161b13"))
                .addParam("account", user_id)
                .addParam("room_id", mRoomId)
                .build().postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {

                        //处理im的黑名单
                        List<String> list = new ArrayList<>();
                        // The IM account id is the numeric user id after a fixed text prefix; for
                        // example, user 42 becomes that prefix followed by 42.
                        list.add("meirenwang"+user_id);

                        if (1 == type){
                            new ContactProvider().addToBlackList(list, new IUIKitCallback<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    //拉黑成功
                                    ToastUtil.show(context,"拉黑成功");
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {

                                }
                            });

                        }else if (2 == type){
                            new ContactProvider().deleteFromBlackList(list, new IUIKitCallback<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    //取消拉黑
                                    ToastUtil.show(context,"取消拉黑");

                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {

                                }
                            });
                        }

                        // The list reloads as soon as the IM call starts, without waiting for its
                        // result, so the row's blacklist state comes from the server.
                        onRefresh();
                    }

                    @Override
                    public void onFail(int mCode, String msg) {
                        ToastUtil.show(context,msg);
                    }
                });
    }

}
