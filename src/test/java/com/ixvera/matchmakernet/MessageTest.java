package com.ixvera.matchmakernet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.ui.message.adapter.MessageChatListAdapter;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

    /** The list row (a child of a RecyclerView) that shows the text. */
    static View rowOf(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Clicks the shown view inside root whose text is the given one. */
    static void clickIn(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + root);
    }

    /** Picks the item of an AdapterView (a grid) that shows the text. */
    static void clickGridItem(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) item.getParent();
        int position = grid.getPositionForView(item);
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
        AppRun.idle();
    }

    static <T extends View> T findByClass(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findByClass(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        clickIn(rowOf(main.getWindow().getDecorView(), "你好，周末有空吗"), "置顶");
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
        clickIn(rowOf(main.getWindow().getDecorView(), "你好，周末有空吗"), "删除");
        EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
        AppRun.idle();
        assertEquals(1, adapter.getData().stream().filter(c -> "阿杰".equals(c.getTitle())).count());
        assertEquals(0, adapter.getData().stream().filter(c -> "晓明".equals(c.getTitle())).count());
    }

    /** The texts of the IM messages between two users, oldest first, as the IM stand-in keeps them. */
    static List<String> history(String user, String peer) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login("meirenwang" + user, "", null);
        List<String> texts = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("meirenwang" + peer, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    texts.add(0, m.getTextElem() != null ? m.getTextElem().getText() : new String(m.getCustomElem().getData()));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        AppRun.idle();
        V2TIMManager.getInstance().login(me, "", null);
        return texts;
    }

    @Test
    public void chatWithAUserTextGiftImageGateReportAndBlock() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        sendAs("2", "阿杰", "1", "晚上一起吃饭吗");
        AppRun.click("消息");
        AppRun.idleUntil(() -> AppRun.screen().contains("晚上一起吃饭吗"));
        rowOf(main.getWindow().getDecorView(), "晚上一起吃饭吗").performClick();
        Activity chat = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("男 · 29岁"));
        // text both ways
        EditText input = findByClass(chat.getWindow().getDecorView(), EditText.class);
        input.setText("好呀，几点？");
        clickIn(chat.getWindow().getDecorView(), "发送");
        assertEquals(Arrays.asList("晚上一起吃饭吗", "好呀，几点？"), history("2", "1"));
        sendAs("2", "阿杰", "1", "七点，老地方");
        AppRun.idleUntil(() -> AppRun.screen().contains("七点，老地方"));
        // a gift: 10 coins move to the receiver and the chat shows the gift message
        clickIn(chat.getWindow().getDecorView(), "礼物");
        AppRun.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.idle();
        clickGridItem(gifts, "玫瑰");
        gifts.findViewById(R.id.tv_send).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("送出 玫瑰x1"));
        assertEquals(90, backend.store.find("users", "id", "1").getIntValue("coin"));
        assertEquals(10, backend.store.find("users", "id", "2").getIntValue("income"));
        assertTrue(history("2", "1").get(3).contains("玫瑰"));
        // pictures are for VIPs: a non-VIP gets the open-VIP dialog
        clickIn(chat.getWindow().getDecorView(), "图片");
        AppRun.click("从相册选择");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_openvip));
        ShadowDialog.getLatestDialog().dismiss();
        // report opens the report screen about this user; block is stored and the IM refuses the peer's messages
        clickIn(chat.getWindow().getDecorView(), "更多");
        AppRun.click("举报");
        assertEquals("2", shadowOf(chat).getNextStartedActivity().getStringExtra("userId"));
        clickIn(chat.getWindow().getDecorView(), "更多");
        AppRun.click("拉黑");
        AppRun.click("确定");
        AppRun.idleUntil(() -> backend.store.table("blacklist").stream()
                .anyMatch(b -> "1".equals(((JSONObject) b).getString("user_id")) && "2".equals(((JSONObject) b).getString("black_uid"))));
        AppRun.idle();
        sendAs("2", "阿杰", "1", "怎么不理我");
        assertFalse(history("1", "2").contains("怎么不理我"));
    }

    @Test
    public void chatWithCustomerServiceAndCallItsPhone() {
        AppRun.signIn(backend, "3");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        main.findViewById(R.id.lyService).performClick();
        AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity chat = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("媒人网客服"));
        findByClass(chat.getWindow().getDecorView(), EditText.class).setText("请问怎么开通会员？");
        clickIn(chat.getWindow().getDecorView(), "发送");
        assertEquals(Arrays.asList("请问怎么开通会员？"), history("10000", "3"));
        sendAs("10000", "媒人网客服", "3", "在我的页面点开通会员即可");
        AppRun.idleUntil(() -> AppRun.screen().contains("在我的页面点开通会员即可"));
        // the phone icon fetches the service number and offers to call it
        ((View) findByClass(chat.getWindow().getDecorView(), TitleBarLayout.class).getChildAt(2)).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("拨打电话：400-800-1234"));
    }
}
