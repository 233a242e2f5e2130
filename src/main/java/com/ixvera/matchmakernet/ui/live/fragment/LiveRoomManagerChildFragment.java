/*
 * Shows a paged list of users for one live room and lets a moderator lift a restriction on an
 * entry. A type of "2" means the muted list, and any other type is handled as the blacklist. The
 * list type and the room id come from the fragment arguments and go with every request.
 * Pull-to-refresh and load-more share mPage and onGetData. Lifting an entry asks for confirmation,
 * removes the row at once and posts to the server; on success it posts REFRESH_MANAGE_LIST on the
 * default EventBus, and a lifted mute also sends a custom group message to the room.
 */
package com.ixvera.matchmakernet.ui.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.live.adapter.LiveRoomManagerChildAdapter;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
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

public class LiveRoomManagerChildFragment extends BaseFragment {


    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Page sent as page. It starts at 1, is reset to 1 on refresh, goes up by one on each
     * load-more, and goes back down when a later page fails, so the next load-more asks for the
     * same page again.
     */
    private int mPage = 1;
    private String type;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    LiveRoomManagerChildAdapter liveRoomManagerChildAdapter;
    private String mRoomId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_liveroommanagerchild;
    }

    /**
     * Left empty; all setup, including the first load, happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The creator must pass both "type" and "roomId". A missing argument bundle throws here,
        // and a missing type throws later in type.equals.
        type = getArguments().getString("type");
        mRoomId = getArguments().getString("roomId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        liveRoomManagerChildAdapter = new LiveRoomManagerChildAdapter(type);
        rvList.setAdapter(liveRoomManagerChildAdapter);
        // Any child-view click in a row starts removal for that position. Which action runs
        // depends only on type, not on which child was tapped.
        liveRoomManagerChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //解除禁言
                if (type.equals("2")) {
                    removeJinYan(position);
                } else {
                    //解除黑名单
                    removeBlack(position);
                }
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                onGetData();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ++mPage;
                onGetData();
            }
        });

        // The first page is loaded once here; later loads come only from the refresh and load-more
        // listeners.
        onGetData();
    }

    /**
     * Requests page mPage, with up to 10 rows per page, for this room and list type, showing a
     * loading indicator. The rows replace the list on page 1 and are appended on later pages.
     */
    private void onGetData() {
        ProRequest.get(getContext())
                .setUrl(NetUrlUtils.getUrl("6361ed954004f"))
                .addParam("room_id", mRoomId)
                .addParam("page", mPage)
                .addParam("list_rows", 10)
                .addParam("type", type)
                .setLoading(true)
                .build().postBodyAsync(new ICallback<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                // Both finish calls run so that whichever spinner started the request stops. A
                // null body or one that does not parse leaves the list unchanged.
                sml.finishRefresh();
                sml.finishLoadMore();
                if (data != null) {
                    OnlineUserBean userBean = JSONUtils.jsonString2Bean(data, OnlineUserBean.class);
                    if (null != userBean) {
                        if (null != userBean.getData()) {
                            // On page 1 the view switches between the empty layout and the list.
                            // An empty first page hides the list rather than clearing the adapter.
                            if (1 == mPage) {
                                if (userBean.getData().size() == 0) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    //初始化列表
                                    liveRoomManagerChildAdapter.addNewData(userBean.getData());
                                }
                            } else {
                                // On later pages only an empty result stops paging; a short page
                                // that is not empty still allows another load-more.
                                if (userBean.getData().size() == 0) {
                                    sml.finishLoadMoreWithNoMoreData();
                                } else {
                                    sml.finishLoadMore();
                                    liveRoomManagerChildAdapter.addData(userBean.getData());
                                }
                            }
                        }


                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Undoes the load-more increment. For example, a load-more moves mPage from 2 to
                // 3, the request fails, and mPage goes back to 2; a failed page 1 is left as it
                // is.
                if (mPage != 1) {
                    --mPage;
                }
                sml.finishRefresh();
                sml.finishLoadMore();
            }
        });
    }


    /**
     * Lifting a mute reuses onMute with time 0. The row leaves the adapter as soon as the user
     * confirms, before the server answers, so on failure it stays hidden until the next refresh.
     */
    private void removeJinYan(int position) {
        showTwoDialog("提示", "确认取消禁言吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                // The user id is read before remove, since removing first would move the next row
                // into this position.
                onMute(liveRoomManagerChildAdapter.getItem(position).getUser_id(), 0);
                liveRoomManagerChildAdapter.remove(position);
                liveRoomManagerChildAdapter.notifyDataSetChanged();
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    private void removeBlack(int position) {
        showTwoDialog("提示", "确认移出黑名单吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                addBalck(liveRoomManagerChildAdapter.getItem(position).getUser_id());
                liveRoomManagerChildAdapter.remove(position);
                liveRoomManagerChildAdapter.notifyDataSetChanged();
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    /**
     * Posts the room, the user as account and the mute time. On success it tells the room through
     * a type-6 custom message carrying the same time.
     */
    private void onMute(int userId, int time) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("623442c7610bd"))
                .addParam("room_id", mRoomId)
                .addParam("account", userId)
                .addParam("time", time)
                .build().postBodyAsync(new ICallback<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(mActivity, msg);
                // The position argument is not written for type 6, so -1 has no effect here.
                onSenCustemMessage(userId, -1, 6, "" + time);
                EventBus.getDefault().post("REFRESH_MANAGE_LIST");

            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(mActivity, msg);
            }
        });
    }

    /**
     * Sends the user as account together with the room id. Unlike onMute, success sends no room
     * message, only the toast and the REFRESH_MANAGE_LIST event.
     */
    private void addBalck(int userId) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("64a3bd8161b13"))
                .addParam("account", userId)
                .addParam("room_id", mRoomId)
                .build().postBodyAsync(new ICallback<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(mActivity, msg);
                EventBus.getDefault().post("REFRESH_MANAGE_LIST");

            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(mActivity, msg);
            }
        });
    }

    /**
     * Builds a JSON payload from the numeric type and the user id as a string. Types 5 and 8 add
     * position, and type 6 adds the time string. The payload is sent as a custom message to the
     * group whose id is mRoomId, with no single receiver and no offline push info. For example,
     * onMute(42, 0) sends {"type":6,"user_id":"42","time":"0"}.
     */
    private void onSenCustemMessage(int userId, int position, int type, String minute) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("user_id", userId + "");
            if (5 == type) {
                jsonObject.put("position", position);
            } else if (6 == type) {
                //禁言
                jsonObject.put("time", minute);
            } else if (8 == type) {
                jsonObject.put("position", position);
            }
            V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject.toString().getBytes());
            // Keeps this control message from showing up as the group conversation's latest
            // message.
            customMessage.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(customMessage
                    , null
                    , mRoomId
                    , 3
                    , false
                    , null
                    , new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                        }

                        // Success is ignored and errors are only logged, so callers are never told
                        // whether the room was notified.
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.e("sendMessage desc: " + desc);
                        }
                    }
            );
        } catch (JSONException e) {
            // A failure while building the JSON is only printed, and no message is sent.
            e.printStackTrace();
        }
    }

}
