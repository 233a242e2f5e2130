/*
 * Shows a searchable, paged list of users outside a live room and lets the host invite one to a
 * seat or cancel their seat. Every list fetch goes through getOuterUserList, which reads the
 * search text and mPage. It is triggered by first display, pull-to-refresh, load-more, each text
 * change and the search key, and a request counter discards late responses. Invites and seat
 * cancellations are POST requests carrying the room id from the launching intent. A successful
 * cancellation is then announced to the room's group as a custom instant message.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.ui.live.adapter.OutRoomInviteAdapter;
import com.ixvera.matchmakernet.ui.live.bean.OutRoomUserInviteBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class OutRoomInviteActivity extends BaseActivity {

    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; reset to 1 for a fresh list and advanced only after a response that is
     * still current.
     */
    private int mPage = 1;
    /**
     * Incremented for each list request; a response whose captured number no longer matches is
     * discarded, so only the newest search or page is applied.
     */
    private int mListRequestSeq;
    private OutRoomInviteAdapter outRoomInviteAdapter;
    /**
     * Room id from the intent's roomId extra; sent as room_id on each request and used as the
     * group id for custom messages.
     */
    private String mRoomId;

    @Override
    protected void getIntentData(Intent intent) {
        mRoomId = intent.getStringExtra("roomId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_outroominvite;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvList.setLayoutManager(manager);
        outRoomInviteAdapter = new OutRoomInviteAdapter();
        outRoomInviteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The item is read from the adapter at the tapped position, and the child view's
                // id chooses the action.
                OutRoomUserInviteBean.DataBean item = (OutRoomUserInviteBean.DataBean) outRoomInviteAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_invite_lianmai:
                        // Sex 1 maps to seat position "2" and sex 2 to "3". The occupied-seat map
                        // is checked by value first, so the invite is refused locally when that
                        // position already appears. Any other sex value does nothing.
                        if (1 == item.getSex()) {
                            if (mApplication.mWheatpositions.containsValue("2")) {
                                toast("只能邀请1个男生");
                                return;
                            }
                            invite(item.getUser_id(), "2");
                        } else if (2 == item.getSex()) {
                            if (mApplication.mWheatpositions.containsValue("3")) {
                                toast("只能邀请1个女生");
                                return;
                            }
                            invite(item.getUser_id(), "3");
                        }
                        break;
                    case R.id.tv_invite_ing:
                    case R.id.tv_invite_wait:
                        // The in-progress and waiting states lead to the same confirmation dialog;
                        // only the right button goes on to cancel.
                        showTwoDialog("", "确认要取消连麦吗?", "取消", "确认", new QuickActivity.IDialogListener() {

                            @Override
                            public void rightClick() {
                                // The seat position is looked up by the user id turned into a
                                // string, so the map is read as keyed by user id text.
                                onUnderWheat(item.getUser_id(), mApplication.mWheatpositions.get(item.getUser_id() + ""));
                            }

                            @Override
                            public void leftClick() {
                            }
                        });

                        break;

                }
            }
        });
        rlvList.setAdapter(outRoomInviteAdapter);
        rlClose.setOnClickListener(view -> finish());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the success handler clears the adapter before
                // adding rows.
                mPage = 1;
                getOuterUserList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses mPage, which the previous accepted response has already moved
                // past the last loaded page.
                getOuterUserList();
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit restarts the search at page 1; the request counter discards responses
            // from earlier keystrokes.
            @Override
            public void afterTextChanged(Editable editable) {
                mPage = 1;
                getOuterUserList();
            }
        });
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning false leaves the
                // default editor behaviour in place. An empty box shows a toast and sends nothing,
                // although the text watcher has already fetched for the latest text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (StringUtils.isEmpty(editContent.getText().toString())) {
                        toast("请输入搜索关键字");
                        return false;
                    }
                    mPage = 1;
                    getOuterUserList();
                }
                return false;
            }
        });
        getOuterUserList();
    }

    /**
     * Builds a JSON payload of type, user_id and position and sends it as a low-priority custom
     * message to the group named by mRoomId, with no single receiver. It is kept out of the
     * conversation's last-message display, and a send error is only logged.
     */
    private void onSenCustemMessage(String userId, String position, int type) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            object.put("user_id", "" + userId);
            object.put("position", position);
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(object.toString().getBytes());
            v2TIMMessage.setExcludedFromLastMessage(true);
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mRoomId, V2TIMMessage.V2TIM_PRIORITY_LOW, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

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
     * Asks the server to invite userId into the given seat position. A loading indicator shows
     * during the call, the server's message is toasted on success, and failures are ignored.
     */
    private void invite(String userId, String position) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("647e8f99b5e98"))
                .addParam("invite_user_id", userId)
                .addParam("room_id", mRoomId)
                .addParam("position", position)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        toast(message);
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });

    }

    /**
     * Removes user_id from seat mPos on the server. Only after that succeeds is a type 8 custom
     * message sent to the room, so other clients hear of the change only once the server has
     * accepted it.
     */
    private void onUnderWheat(String user_id, String mPos) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("621c8fcc45c5d"))
                .addParam("user_id", user_id)
                .addParam("room_id", mRoomId)
                .addParam("position", mPos)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        onSenCustemMessage(user_id, mPos, 8);
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });
    }

    private void getOuterUserList() {
        // The counter value is captured before sending so the callback can check whether it is
        // still the latest request.
        final int requestSeq = ++mListRequestSeq;

        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("647efc9222b2b"))
                .addParam("keywords", editContent.getText().toString().trim())
                .addParam("page", mPage)
                .addParam("list_rows", 10)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String json, String message) {
                        if (requestSeq != mListRequestSeq) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        OutRoomUserInviteBean mOutRoomUserInviteBean = JSONUtils.jsonString2Bean(json, OutRoomUserInviteBean.class);

                        // On the first page the old rows are cleared before anything else, so a
                        // new search never mixes with earlier results.
                        if (mPage == 1) {
                            outRoomInviteAdapter.getData().clear();
                            outRoomInviteAdapter.notifyDataSetChanged();
                        }
                        // The empty view appears only for an empty first page; an empty later page
                        // keeps the existing list visible.
                        if (mPage == 1 && mOutRoomUserInviteBean.getData().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            rlvList.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        }
                        // A page shorter than list_rows means there is no more data. Example: page
                        // 1 returns 10 rows, so load-more stays on and mPage becomes 2; page 2
                        // returns 4 rows, which are appended, load-more turns off and mPage
                        // becomes 3.
                        if (mOutRoomUserInviteBean.getData().size() < 10) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        if (mPage == 1) {
                            outRoomInviteAdapter.addNewData(mOutRoomUserInviteBean.getData());
                        } else {
                            outRoomInviteAdapter.addData(mOutRoomUserInviteBean.getData());
                        }
                        // Incremented after every accepted response, including an empty one.
                        mPage++;
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // On failure mPage is left unchanged, so the next load-more requests the
                        // same page again.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }

}
