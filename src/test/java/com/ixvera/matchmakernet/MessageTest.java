package com.ixvera.matchmakernet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.ui.message.adapter.MessageChatListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab (G1-G5): conversations, chat, system messages, comments/likes/notices, visitors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Another user of the IM stand-in sends a text, as that user's app would; then the IM is back to the signed-in user. */
    static void sendAs(String from, String nickname, String to, String text) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login("meirenwang" + from, "", null);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickname);
        V2TIMManager.getInstance().setSelfInfo(info, null);
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, "meirenwang" + to, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        V2TIMManager.getInstance().login(me, "", null);
    }

    /** Clicks the view showing text inside the list row that shows rowText. */
    static void clickInRow(Activity activity, String rowText, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, rowText, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        found.clear();
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppRun.idle();
    }

    @Test
    public void conversationsShowNewMessagesAndArePinnedSearchedAndDeleted() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("消息");
        // a new message refreshes the list, with its unread count; in the background it raises a notification
        ShadowActivityManager am = shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE));
        am.setProcesses(new ArrayList<>());
        sendAs("3", "晓明", "1", "你好，周末有空吗");
        AppRun.idleUntil(() -> AppRun.screen().contains("你好，周末有空吗"));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.idleUntil(() -> shadowOf(nm).getAllNotifications().size() == 1);
        assertEquals("你好，周末有空吗", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());
        sendAs("2", "阿杰", "1", "在吗");
        AppRun.idleUntil(() -> AppRun.screen().contains("在吗"));
        RecyclerView list = main.findViewById(R.id.rlv_list);
        MessageChatListAdapter adapter = (MessageChatListAdapter) list.getAdapter();
        assertEquals("阿杰", adapter.getItem(0).getTitle());
        assertEquals(1, adapter.getItem(1).getConversation().getUnreadCount());
        // pin: the pinned conversation goes first and its button says 取消置顶
        clickInRow(main, "你好，周末有空吗", "置顶");
        AppRun.idleUntil(() -> "晓明".equals(adapter.getItem(0).getTitle()));
        assertEquals("取消置顶", ((TextView) list.getChildAt(0).findViewById(R.id.btnTop)).getText().toString());
        // search the conversations by name; a result opens that user's page
        AppRun.click("搜索");
        Activity search = AppRun.next(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("晓");
        AppRun.idle();
        RecyclerView results = ((ConversationLayout) search.findViewById(R.id.conversation_layout)).getConversationList();
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        assertEquals("3", shadowOf(search).getNextStartedActivity().getStringExtra("userid"));
        search.finish();
        // delete: the conversation leaves the list and stays gone after a reload
        clickInRow(main, "你好，周末有空吗", "删除");
        EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
        AppRun.idle();
        assertEquals(1, adapter.getData().stream().filter(c -> "阿杰".equals(c.getTitle())).count());
        assertEquals(0, adapter.getData().stream().filter(c -> "晓明".equals(c.getTitle())).count());
    }
}
