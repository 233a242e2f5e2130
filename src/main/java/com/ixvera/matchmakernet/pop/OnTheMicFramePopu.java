/*
 * Shows a popup that lists a room's pending requests page by page and lets the host agree to or
 * refuse each one. Rows come from onGetData, which replaces the list on page 1 and appends on
 * later pages. Pull-to-refresh resets mPage and load-more advances it. Tapping agree or refuse
 * stores the row's position, user and sex in fields, sends the decision to the server, and on
 * success sends a custom group message to the room through onSenCustemMessage, then reloads from
 * page 1. onRemoveUser lets outside code drop a user's rows without a reload.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.tencent.qcloud.tuikit.tuichat.MessageEventbus;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * 说明:上麦边框
 */
public class OnTheMicFramePopu extends BasePopupWindow {
    @BindView(R.id.rlv_mic_list)
    RecyclerView rlvMicList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Page to request next. Page 1 replaces the adapter's list and higher pages append to it. A
     * failed load rolls it back so that a retry asks for the same page.
     */
    private int mPage = 1;
    private Context mContext;
    private OnTheMicFrameAdapter micFrameAdapter;
    /**
     * Room whose requests are listed. It is sent with every request and used as the group ID for
     * the custom message.
     */
    private String room_id = "";
    private String user_id = "";
    /**
     * Position of the row last acted on. onSenCustemMessage reads this field, not a parameter, for
     * the message's position.
     */
    private String positionStr = "";
    private String mSex = "";
    /**
     * Last parsed response. It stays null until a load succeeds, and onRemoveUser checks for that.
     */
    private OnTheMicFrameBean onTheMicFrameBean;

    public OnTheMicFramePopu(Context context, String roomID, String userId, String positionstr, String sex) {
        super(context);
        this.mContext = context;
        this.user_id = userId;
        this.positionStr = positionstr;
        this.room_id = roomID;
        this.mSex = sex;
        // The bound views must already be set when the constructor runs, because they are used
        // from here on.
        rlvMicList.setLayoutManager(new LinearLayoutManager(context));
        micFrameAdapter = new OnTheMicFrameAdapter();
        rlvMicList.setAdapter(micFrameAdapter);
        micFrameAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // The position, applicant and item are saved before the request is sent. The
                // agree/refuse requests read positionStr and user_id, and the agree callback later
                // serialises micFrameAdapterItem.
                positionStr = micFrameAdapter.getItem(position).getPosition();
                micFrameAdapterItem = micFrameAdapter.getItem(position);
                user_id = micFrameAdapterItem.getUser_id();
                mSex = micFrameAdapterItem.getSex();
                // Status 1 is sent for agree and 2 for refuse. Other child views get only the
                // field updates above.
                switch (view.getId()) {
                    case R.id.tv_agree:
                        onAgress(1);
                        break;
                    case R.id.tv_refuse:
                        onRefuse(2);
                        break;
                }
            }
        });


        // Loads page 1 as soon as the popup is built.
        onGetData();


        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which makes onGetData replace the
                // adapter's list.
                mPage = 1;
                onGetData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the call, and onFail moves it back if the load
                // fails.
                mPage += 1;
                onGetData();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_on_the_mic_frame);
        // Fills the @BindView fields from the inflated view through the generated binding class.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获取边框申请列表
     */
    private void onGetData() {
        // Posts room_id and the current mPage. The whole response is parsed into
        // onTheMicFrameBean, replacing any earlier page.
        ProRequest.get(mContext)
                .setUrl(NetUrlUtils.getUrl("62199f7008e6c"))
                .addParam("room_id", room_id)
                .addParam("page", mPage)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (data != null) {
                            onTheMicFrameBean = JSONUtils.jsonString2Bean(data, OnTheMicFrameBean.class);
                            // On page 1 the code chooses between the empty layout and the list,
                            // and replaces the rows rather than appending them.
                            if (mPage == 1) {
                                if (onTheMicFrameBean.getData().size() == 0) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    srfLayout.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    srfLayout.setVisibility(View.VISIBLE);
                                    micFrameAdapter.setList(onTheMicFrameBean.getData());
                                }
                                // The refresh indicator is finished on page 1 whether or not rows
                                // came back.
                                srfLayout.finishRefresh();
                            } else {
                                if (onTheMicFrameBean.getData().size() == 0) {
                                    // An empty later page marks the end of the list, so the footer
                                    // reports no more data.
                                    srfLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    micFrameAdapter.addData(onTheMicFrameBean.getData());
                                    srfLayout.finishLoadMore();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore so the next attempt retries the
                        // same page. For example, a failed page 3 leaves mPage at 2, and the next
                        // load-more asks for 3 again. Page 1 is never lowered.
                        if (mPage > 1) {
                            mPage -= 1;
                        }
                    }
                });
    }

    /**
     * 同意
     */
    private void onAgress(int status) {
        // Snapshots the applicant now, because another tap can overwrite user_id, mSex,
        // positionStr and micFrameAdapterItem before this request's callback runs.
        final String agreeUserId = user_id;
        final String agreeSex = mSex;
        final String agreePosition = positionStr;
        final OnTheMicFrameBean.DataBean agreeItem = micFrameAdapterItem;
        ProRequest.get(mContext)
                .setUrl(NetUrlUtils.getUrl("611b69b1095c2"))
                .addParam("room_id", room_id)
                .addParam("user_id", user_id)
                .addParam("status", status)
                .addParam("position", positionStr)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (data != null) {
                            // Restores positionStr to the snapshot, because onSenCustemMessage
                            // reads that field for the message's position.
                            positionStr = agreePosition;
                            onSenCustemMessage(agreeUserId, agreeSex, "1");
                            // Posts the agreed user and the tapped row, serialised to JSON, on
                            // EventBus for subscribers elsewhere in the app.
                            EventBus.getDefault().post(new MessageEventbus(agreeUserId, "locale_agreee", JSONUtils.toJsonStr(agreeItem)));
                            // Triggers the refresh listener, which reloads page 1 so the list
                            // matches the server.
                            srfLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtil.show(mContext, errMsg);
                    }
                });
    }

    /**
     * 拒绝
     */
    private void onRefuse(int status) {
        ProRequest.get(mContext)
                .setUrl(NetUrlUtils.getUrl("611b69b1095c2"))
                .addParam("room_id", room_id)
                .addParam("user_id", user_id)
                .addParam("status", status)
                .addParam("position", positionStr)
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (data != null) {
                            // Uses the current user_id and mSex fields. The agree value "2" marks
                            // a refusal.
                            onSenCustemMessage(user_id, mSex, "2");
                            srfLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtil.show(mContext, errMsg);
                    }
                });
    }


    /**
     * Row last tapped. The click handler sets it, and onAgress captures it for the EventBus
     * payload.
     */
    private OnTheMicFrameBean.DataBean micFrameAdapterItem;


    /**
     * 发送自定义通知
     */
    private void onSenCustemMessage(String user_id, String sex, String agree) {
        try {
            JSONObject mCustemJsonObject = new JSONObject();
            // In the payload, type is fixed at 11 and agree is "1" from onAgress or "2" from
            // onRefuse.
            mCustemJsonObject.put("type", 11);
            mCustemJsonObject.put("position", positionStr);
            mCustemJsonObject.put("user_id", "" + user_id);
            mCustemJsonObject.put("sex", sex);
            mCustemJsonObject.put("agree", agree);
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(mCustemJsonObject.toString().getBytes());
            // Keeps this message out of the conversation's last-message summary.
            v2TIMMessage.setExcludedFromLastMessage(true);
            // A null receiver with room_id as the group ID sends the message to the room's group.
            // Success needs no action, and a failure is only logged.
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
                    null,
                    room_id,
                    3,
                    false,
                    null,
                    new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Log.e("测试数据:", desc);
                        }
                    });
        } catch (JSONException e) {
            // A JSONException while building the payload only prints the trace, and no message is
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * Removes every row whose prefixed user id equals useId, then switches between the list and
     * the empty layout. It does nothing before the first successful load.
     */
    public void onRemoveUser(String useId) {
        if (onTheMicFrameBean != null) {
            for (int i = 0; i < micFrameAdapter.getData().size(); i++) {
                if (("meirenwang" + micFrameAdapter.getData().get(i).getUser_id()).equals(useId)) {
                    micFrameAdapter.getData().remove(i);
                    // Steps back so that the row shifted into slot i is also checked. For example,
                    // rows [A,B,B] with B matching remove index 1 twice, leaving [A].
                    i--;
                    micFrameAdapter.notifyDataSetChanged();
                }
            }
            if (micFrameAdapter.getData().size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                srfLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                srfLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
