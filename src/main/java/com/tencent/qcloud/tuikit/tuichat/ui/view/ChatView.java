/*
 * Builds the chat screen in code: a weighted RecyclerView stacked over an InputView, backed by
 * this view's own MessageAdapter. setPresenter must be called before setChatInfo or sendMessage,
 * since both forward to the presenter without a null check. It also hands the adapter to the
 * presenter, so loaded, sent and received messages all land in this list. Text typed in the input
 * goes out as a new, non-retry send, and each list reset or insert scrolls to the last row.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;

/**
 * The message list above the input; the presenter loads, sends and receives the messages.
 */
public class ChatView extends LinearLayout {
    private final RecyclerView messageLayout;
    private final InputView inputLayout;
    /**
     * One adapter per view, shared with the presenter through setPresenter.
     */
    private final MessageAdapter adapter = new MessageAdapter();
    private C2CChatPresenter presenter;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F7F7F7"));
        messageLayout = new RecyclerView(context);
        messageLayout.setLayoutManager(new LinearLayoutManager(context));
        messageLayout.setAdapter(adapter);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean msg) {
                ChatView.this.sendMessage(msg, false);
            }
        });
        // onChanged fires for onDataSourceChanged and onItemRangeInserted for addMessage; row
        // refreshes from updateMessage do not scroll, since the change callbacks are not
        // overridden.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                scrollToEnd();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                scrollToEnd();
            }
        });
    }

    private void scrollToEnd() {
        // With no rows the last index would be -1, so nothing is scrolled.
        if (adapter.getItemCount() > 0) {
            // The count includes the personal card row, so with a card and three messages this
            // scrolls to position 3.
            messageLayout.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setMessageListAdapter(adapter);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        // The argument is not read; the presenter loads for the chat info it was given through its
        // own setChatInfo.
        presenter.loadMessage();
    }

    public void sendMessage(TUIMessageBean msg, boolean retry) {
        presenter.sendMessage(msg, retry);
    }

    public RecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void exitChat() {
        // Null until setPresenter is called, so exiting before that does nothing.
        if (presenter != null) {
            presenter.exitChat();
        }
    }
}
