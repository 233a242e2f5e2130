/*
 * Chat fragment base that builds its view in code rather than from a layout. Subclasses supply the
 * chat info and the presenter. onCreateView does not call initView; initView only puts the chat
 * name in the title. Tearing down the view also makes the presenter exitChat, which removes its
 * message listener and drops its adapter.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

import org.greenrobot.eventbus.EventBus;

/**
 * The title bar above the chat view. The fragment receives the chat's EventBus events while its
 * view exists.
 */
public abstract class TUIBaseChatFragment extends Fragment {
    protected View baseView;
    protected TitleBarLayout titleBar;
    protected ChatView chatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatView = new ChatView(getContext());
        // Height 0 with weight 1 lets the chat view take all the height left below the title bar.
        root.addView(chatView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        baseView = root;
        // Paired with unregister in onDestroyView, so a recreated view registers again cleanly;
        // EventBus.register throws unless the concrete class has at least one @Subscribe method.
        EventBus.getDefault().register(this);
        return baseView;
    }

    protected void initView() {
        ChatInfo chatInfo = getChatInfo();
        // With no chat info the title is left unchanged.
        if (chatInfo != null) {
            titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        }
    }

    public abstract ChatInfo getChatInfo();

    public abstract C2CChatPresenter getPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // getPresenter may return null, for example before a subclass has one, so exitChat is
        // skipped then.
        if (getPresenter() != null) {
            getPresenter().exitChat();
        }
    }
}
