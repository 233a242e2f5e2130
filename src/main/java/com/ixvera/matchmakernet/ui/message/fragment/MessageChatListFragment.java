/*
 * Builds the messages tab: header buttons open search and the four message category screens, and a
 * list shows the IM conversations from ConversationProvider. loadData is the single refresh path.
 * It asks MessagePresenter for the unread total, which comes back through getAllMessageNumSuccess,
 * and it loads up to 100 conversations into the adapter. onDestroyView nulls refreshLayout and
 * tvUnreadNum, so the async callbacks check those fields before they touch the view.
 */
package com.ixvera.matchmakernet.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.message.adapter.MessageChatListAdapter;
import com.ixvera.matchmakernet.ui.mine.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The 消息 tab: entries to search and to the system, comment, like and platform messages (with
 * the server's unread count), then the IM conversations, reloaded on each resume, on pull and on
 * "REFRESH_MESSAGE_LIST"; a row opens the chat, pins or deletes the conversation.
 */
public class MessageChatListFragment extends BaseFragment implements MessagePresenter.IOperate, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private TextView tvUnreadNum;
    private MessageChatListAdapter mAdapter;
    private ConversationProvider mConversationProvider;
    private MessagePresenter mMessagePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_chatlist;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        tvUnreadNum = view.findViewById(R.id.tv_unread_num);
        view.findViewById(R.id.tv_search).setOnClickListener(this);
        view.findViewById(R.id.tv_system_message).setOnClickListener(this);
        view.findViewById(R.id.tv_comment_message).setOnClickListener(this);
        view.findViewById(R.id.tv_prize_message).setOnClickListener(this);
        view.findViewById(R.id.tv_platfrom_message).setOnClickListener(this);

        RecyclerView rlvList = view.findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MessageChatListAdapter();
        rlvList.setAdapter(mAdapter);
        // Only taps on a row's ll_item open the chat, using the ConversationInfo at that adapter
        // position.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    Goto.startChatActivity(mAdapter.getItem(position));
                }
            }
        });
        // Row actions from the adapter. Delete removes the conversation on the IM side first and
        // then drops the row; pin flips the current top flag.
        mAdapter.setOnItemLisner(new MessageChatListAdapter.OnItemLisner() {
            @Override
            public void onDelete(ConversationInfo bean, int pos) {
                mConversationProvider.deleteConversation(bean.getConversationId(), new IUIKitCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Removes only this row instead of reloading the whole list.
                        mAdapter.remove(pos);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        toast(errMsg);
                    }
                });
            }

            @Override
            public void onTop(ConversationInfo bean) {
                // Passes the inverse of isTop, so the same action pins an unpinned conversation
                // and unpins a pinned one. On success the whole list reloads so the new order
                // shows.
                mConversationProvider.setConversationTop(bean.getConversationId(), !bean.isTop(), new IUIKitCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        loadData();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        toast(errMsg);
                    }
                });
            }
        });
        // Only pull-down refresh is on; the list is fetched in one request of at most 100, so
        // there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Created last; the listeners above read these fields only when they fire, not when they
        // are registered.
        mConversationProvider = new ConversationProvider();
        // Results from the presenter come back through getAllMessageNumSuccess on this fragment.
        mMessagePresenter = new MessagePresenter(mActivity, (MessagePresenter.IOperate) this);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Starts two separate async requests, so the unread count and the conversation list arrive
     * independently, in either order.
     */
    private void loadData() {
        mMessagePresenter.allMessage();
        // Requests up to 100 conversations starting from 0; conversations past the first 100 are
        // not shown.
        mConversationProvider.loadConversation(0, 100, new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                // The view may be destroyed before the callback arrives; the nulled field marks
                // that case, and the list is left untouched.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                mAdapter.addNewData(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Ends the refresh spinner on failure too, and keeps the list already shown.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * "REFRESH_MESSAGE_LIST" comes after the IM log-in, on a new message and when a chat opens or closes.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // The refreshLayout check skips the reload once the view has been destroyed.
        if ("REFRESH_MESSAGE_LIST".equals(event) && refreshLayout != null) {
            loadData();
        }
    }

    @Override
    public void getAllMessageNumSuccess(int messageNum) {
        // Null once the view is destroyed, because the presenter's reply can arrive late.
        if (tvUnreadNum == null) {
            return;
        }
        tvUnreadNum.setVisibility(messageNum > 0 ? View.VISIBLE : View.GONE);
        // A count over 99 shows as 99+, so 150 reads "99+" and 42 reads "42"; zero or less hides
        // the badge.
        tvUnreadNum.setText(messageNum > 99 ? "99+" : messageNum + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                Goto.goMessageSearch(mActivity);
                break;
            case R.id.tv_system_message:
                Goto.goSystemMessage(mActivity);
                break;
            case R.id.tv_comment_message:
                Goto.goCommentMessage(mActivity);
                break;
            case R.id.tv_prize_message:
                Goto.goReceivPrizeActivity(mActivity);
                break;
            case R.id.tv_platfrom_message:
                Goto.goPlatfromActivity(mActivity);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields lets late callbacks detect a destroyed view instead of updating
        // stale widgets.
        refreshLayout = null;
        tvUnreadNum = null;
    }
}
