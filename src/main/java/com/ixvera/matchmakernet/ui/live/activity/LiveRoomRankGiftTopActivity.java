/*
 * Shows a live room's gift ranking as a paged list loaded from the server for one room_log_id,
 * with pull-to-refresh reloading the first page. Tapping a row's child view fetches that user's
 * profile through MinePresenter, and getInfoSuccess then opens a PageInfoPop. That popup's
 * callbacks open the user's page, toggle follow, report the user, or layer a LiveManagerPop
 * offering seat invite or removal, mute, kick and block. Each moderation request, on success,
 * sends a JSON custom message to the room group through V2TIMManager. Kick and block also post a
 * MessageEventbus, which this activity's own subscriber answers by refreshing the list.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.pop.LiveManagerPop;
import com.ixvera.matchmakernet.pop.PageInfoPop;
import com.ixvera.matchmakernet.pop.adapter.RankingGiftListPopuAdapter;
import com.ixvera.matchmakernet.pop.bean.RankListBean;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.MessageEventbus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间礼物榜单
 */
public class LiveRoomRankGiftTopActivity extends BaseTitleActivity implements MinePresenter.IMemberInfo {

    /**
     * Views are assigned by the companion ViewBinding class; emptyLayout replaces the list when
     * the first page comes back empty.
     */
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * The total-gift header, shown only when a giftNum extra was supplied.
     */
    @BindView(R.id.ll_top_all)
    LinearLayout llTopAll;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.rlv_onlin_list)
    RecyclerView rlvOnlinList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    /**
     * Sent as the room_log_id request parameter to pick which room session's ranking is loaded.
     */
    private String room_log_id = "";
    /**
     * Gift total from the intent; it fills the header and also decides mIsManager in
     * getInfoSuccess.
     */
    private String mGiftNum = "";
    private RankingGiftListPopuAdapter mAdapter;
    /**
     * Set back to 1 by pull-to-refresh; the success handler branches on it: page 1 replaces the
     * list, any other page appends or marks no more data.
     */
    private int mPage = 1;
    private String mRoomId = "";
    /**
     * Passed to PageInfoPop as a "1"/"0" string; see getInfoSuccess for how it is chosen.
     */
    private String mIsManager = "";
    private int doPos;
    MinePresenter minePresenter;
    /**
     * Kept as a field so the moderation callbacks can dismiss it once their action is confirmed.
     */
    PageInfoPop guardPopup;

    @Override
    protected String getActionBarTitle() {
        return "礼物榜单";
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activityliveroomrankgifttop;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra returns null for an absent extra, so these fields can become null and
        // lose their "" initial values.
        room_log_id = intent.getStringExtra("room_log_id");
        mRoomId = intent.getStringExtra("room_id");
        mGiftNum = intent.getStringExtra("giftNum");
    }

    @Override
    protected void initViewsAndEvents() {
        // For example, giftNum "1200" shows "1200金币"; an empty value hides the whole header row.
        if (!StringUtils.isEmpty(mGiftNum)) {
            tvAllNumber.setText(mGiftNum + "金币");
            llTopAll.setVisibility(View.VISIBLE);
        } else {
            llTopAll.setVisibility(View.GONE);
        }
        // The activity is passed as the IMemberInfo callback, so getInfo results arrive in
        // getInfoSuccess.
        minePresenter = new MinePresenter(this, this);
        rlvOnlinList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RankingGiftListPopuAdapter();
        rlvOnlinList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping sends the row's user_id to getInfo; the popup only opens later, when the
                // profile request succeeds.
                doPos = position;
                RankListBean.LogBean.DataBean mData = mAdapter.getItem(position);
                minePresenter.getInfo(mData.getUser_id() + "");
            }
        });
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page first makes the success handler replace the list rather than
                // append to it.
                mPage = 1;
                onGetAdienceList();
            }
        });
        onGetAdienceList();
    }


    private void onGetAdienceList() {
        // Posts room_log_id and the current page; the list view and the refresh layout are updated
        // only in the callback.
        ProRequest.get(this).setUrl(NetUrlUtils.getUrl("623186f243846"))
                .addParam("room_log_id", room_log_id)
                .addParam("page", mPage)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Stops the refresh spinner before any parsing, so it also ends when data
                        // is null or does not parse into a RankListBean.
                        srfLayout.finishRefresh();
                        if (data != null) {
                            RankListBean bean = JSONUtils.jsonString2Bean(data, RankListBean.class);
                            if (bean != null && bean.getLog() != null) {
                                // Page 1 either shows the empty view or replaces the adapter data;
                                // any later page either appends its rows or, when empty, tells the
                                // refresh layout there is no more data.
                                if (1 == mPage) {

                                    if (bean.getLog().getData().size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        rlvOnlinList.setVisibility(View.GONE);
                                    } else {
                                        emptyLayout.setVisibility(View.GONE);
                                        rlvOnlinList.setVisibility(View.VISIBLE);
                                        mAdapter.setList(bean.getLog().getData());

                                    }
                                } else {
                                    if (bean.getLog().getData().size() == 0) {
                                        srfLayout.finishLoadMoreWithNoMoreData();

                                    } else {
                                        srfLayout.finishLoadMore();
                                        mAdapter.addData(bean.getLog().getData());
                                    }

                                }

                            }

                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the spinner stops and the server message is toasted; the
                        // current list stays as it was.
                        srfLayout.finishRefresh();
                        ToastUtil.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void getInfoSuccess(MineInfoBean bean) {
        // With no gift total the popup gets "1", otherwise "0"; for example giftNum "500" gives
        // "0".
        mIsManager = StringUtils.isEmpty(mGiftNum) ? "1" : "0";
        // Every callback below captures this profile bean, so all actions target the tapped user.
        guardPopup = new PageInfoPop(mActivity, mRoomId, bean, null, mIsManager, mApplication, new PageInfoPop.OnLiveMoreListenner() {
            @Override
            public void homePage() {
                Goto.goPersonalPage(LiveRoomRankGiftTopActivity.this, bean.getId() + "");


            }

            @Override
            public void star() {
                // Sends the opposite of the current follow state: is_follow 0 sends 1, any other
                // value sends 0.
                int isFollow = bean.getIs_follow() == 0 ? 1 : 0;
                setFollow(bean.getId(), isFollow);
            }

            @Override
            public void report() {
                Goto.goReport(LiveRoomRankGiftTopActivity.this, "", bean.getId() + "");

            }

            @Override
            public void manager(OnlineUserBean.DataDTO dto) {
                // Opens a second popup on top of guardPopup with the moderation actions for this
                // user.
                LiveManagerPop pop = new LiveManagerPop(mActivity, new LiveManagerPop.OnManagerListener() {
                    @Override
                    public void onManagerInvite() {
                        // mWheatpositions maps a user id string to a seat position string. A user
                        // with no seat is invited to position 2 if male (sex 1) or position 3 if
                        // female (sex 2), unless some user already holds that position; other sex
                        // values send nothing. A seated user is removed from the position stored
                        // for them.
                        if (!mApplication.mWheatpositions.containsKey(bean.getId() + "")) {
                            if (1 == bean.getSex()) {
                                if (mApplication.mWheatpositions.containsValue("2")) {
                                    toast("只能邀请1个男生");
                                    return;
                                }
                                onSenCustemMessage(bean.getId(), 2, 5, "");
                            } else if (2 == bean.getSex()) {
                                if (mApplication.mWheatpositions.containsValue("3")) {
                                    toast("只能邀请1个女生");
                                    return;
                                }
                                onSenCustemMessage(bean.getId(), 3, 5, "");

                            }
                        } else {
                            onUnderWheat(bean.getId(), Integer.parseInt(mApplication.mWheatpositions.get(bean.getId() + "")));
                        }


                        // Reached after either branch; the early returns on a taken seat skip
                        // this, so both popups stay open.
                        dismissQuickDialog();
                        guardPopup.dismiss();
                    }

                    @Override
                    public void onProhibition() {
                        // On confirm, mutes the user with a time value of 600 and closes the
                        // profile popup; cancel only closes the dialog.
                        showTwoDialog("提示", "禁言该用户，不能再在公屏上发布评论了，确定将\"" + bean.getUser_nickname() + "\"禁言？", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                onMute(bean.getId(), 600);
                                guardPopup.dismiss();
                            }

                            @Override
                            public void leftClick() {
                                dismissQuickDialog();

                            }
                        });
                    }

                    @Override
                    public void onRemove() {
                        // On confirm, kicks the user and closes the profile popup; cancel only
                        // closes the dialog.
                        showTwoDialog("提示", "踢出房间之后，24小时不能再进入直播间，确定将\"" + bean.getUser_nickname() + "\"踢出本场直播？", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                onKickOut(bean.getId());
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
                        showTwoDialog("提示", "拉黑该用户之后，直接就从直播间退出去了，确定将\"" + bean.getUser_nickname() + "\"加入黑名单？", "取消", "确认", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // Passes 1 when is_black is 0 and 2 otherwise.
                                onBalckList(bean.getId(), bean.getIs_black() == 0 ? 1 : 2);

                                guardPopup.dismiss();
                            }

                            @Override
                            public void leftClick() {
                                dismissQuickDialog();

                            }
                        });
                    }
                });

                new XPopup.Builder(mActivity).asCustom(pop).show();
            }
        });
        new XPopup.Builder(mActivity).asCustom(guardPopup).show();
    }

    /**
     * Builds a JSON object with type and user_id (as a string), then adds position for types 5 and
     * 8 or time for type 6; type 3 carries neither. In this class type 5 is sent for a seat
     * invite, 8 after leaving a seat, 6 after a mute and 3 after a kick or block.
     */
    private void onSenCustemMessage(int userId, int postion, int type, String mTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("user_id", userId + "");
            if (5 == type) {
                jsonObject.put("position", postion);
            } else if (6 == type) {
                jsonObject.put("time", mTime);
            } else if (8 == type) {
                jsonObject.put("position", postion);
            }
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());
            // Keeps this control message from becoming the conversation's last message.
            v2TIMMessage.setExcludedFromLastMessage(true);
            // The receiver is null and mRoomId is the group ID, so this is a group message to the
            // room, with priority 3 and onlineUserOnly false.
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, 3,
                    false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {


                        }

                        @Override
                        public void onError(int code, String desc) {
                            // Send failures are only logged, and a JSONException is only printed;
                            // the caller is never told the message did not go out.
                            LogUtils.e("sendMessage desc: " + desc);


                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下麦
     */
    private void onUnderWheat(int user_id, int mPos) {
        // Posts user, room and seat position; on success it toasts and sends a type 8 message with
        // the same position, while a failure does nothing.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", user_id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtil.show(mActivity, msg);
                        onSenCustemMessage(user_id, mPos, 8, "");

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 踢出房间
     */
    private void onKickOut(int user_id) {
        // On success posts a "kick_out" event, which this activity's subscriber answers with a
        // list refresh, and sends a type 3 room message.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("621c9369c71ff"))
                .addParam("room_id", mRoomId)
                .addParam("user_id", user_id)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtil.show(mActivity, msg);
                        EventBus.getDefault().post(new MessageEventbus(user_id + "", "kick_out"));
                        onSenCustemMessage(user_id, -1, 3, "");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.show(mActivity, msg);

                    }
                });
    }

    /**
     * 禁言
     */
    private void onMute(int user_id, int time) {
        // The user id is sent as the account parameter; on success a type 6 message carries the
        // time as a string, for example "600".
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("623442c7610bd"))
                .addParam("room_id", mRoomId)
                .addParam("account", user_id)
                .addParam("time", time)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtil.show(mActivity, msg);
                        onSenCustemMessage(user_id, -1, 6, time + "");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.show(mActivity, msg);

                    }
                });
    }

    /**
     * 拉黑
     */
    private void onBalckList(int user_id, int blackState) {
        // Sends only account and room, not blackState; on success it posts "on_block" and sends
        // the same type 3 message as a kick.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("64a3bd8161b13"))
                .addParam("account", user_id)
                .addParam("room_id", mRoomId)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtil.show(mActivity, msg);
                        EventBus.getDefault().post(new MessageEventbus(user_id + "", "on_block"));
                        onSenCustemMessage(user_id, -1, 3, "");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.show(mActivity, msg);

                    }
                });
    }


    private void setFollow(int otherId, int state) {
        // Success shows a generic toast; failures are silent.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("5d7e38b5e7e31"))
                .addParam("other_id", otherId)
                .addParam("state", state)
                .build().postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("操作成功");
                    }

                    @Override
                    public void onFail(int code, String msg) {


                    }
                });
    }

    @Subscribe
    public void onEventMainThread(MessageEventbus eventbus) {
        // "kick_out" and "on_block" both call autoRefresh, which fires the refresh listener and
        // reloads page 1, so a removed user drops out of the list.
        if (eventbus != null) {
            switch (eventbus.getType()) {
                case "kick_out":
                    srfLayout.autoRefresh();

                    break;
                case "on_block":
                    srfLayout.autoRefresh();

                    break;
                case "refresh_online_user":
                    OnlineUserBean.DataDTO onlineUserData = JSONUtils.parseObject(eventbus.getInvite_id(), OnlineUserBean.DataDTO.class);


                    break;


            }


        }


    }
}
