package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixvera.matchmakernet.ui.message.fragment.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/**
 * Opened through TUICore with the extras "chatType", "chatId", "chatName" and "userid"; hosts
 * the app's one-to-one chat fragment.
 */
public class TUIC2CChatActivity extends FragmentActivity {
    private TUIC2CChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(extras.getInt("chatType", ChatInfo.TYPE_C2C));
        chatInfo.setId(extras.getString("chatId"));
        chatInfo.setChatName(extras.getString("chatName", extras.getString("chatId")));

        Bundle arguments = new Bundle(extras);
        arguments.putSerializable("chatInfo", chatInfo);
        arguments.putString("chatid", chatInfo.getId());
        // Chat ids are "meirenwang" followed by the user id; a caller that names no user gets the
        // one in the chat id.
        if (!arguments.containsKey("userid") && chatInfo.getId() != null && chatInfo.getId().startsWith("meirenwang")) {
            arguments.putString("userid", chatInfo.getId().substring("meirenwang".length()));
        }
        chatFragment = new TUIC2CChatFragment();
        chatFragment.setArguments(arguments);
        chatFragment.setPresenter(new C2CChatPresenter());
        getSupportFragmentManager().beginTransaction().replace(container.getId(), chatFragment).commit();
    }

    /**
     * The picture picker is started from this activity, so its result is handed to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chatFragment.onActivityResult(requestCode, resultCode, data);
    }
}
