package com.ixvera.matchmakernet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.ui.live.activity.MatchmakerAudienceActivity;
import com.ixvera.matchmakernet.ui.message.adapter.MessageChatListAdapter;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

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

    /**
     * Signs nobody in, so each test picks the user whose inbox it checks, and a test may switch
     * users midway.
     */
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
        // The current IM login is kept so the app's own session can be restored once the other
        // user has sent.
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login("meirenwang" + from, "", null);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        // The nickname is set as the sender's profile before sending, so the conversation list can
        // show a name such as 阿杰 rather than an id.
        info.setNickname(nickname);
        V2TIMManager.getInstance().setSelfInfo(info, null);
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        // Addressed to "meirenwang" plus the id, the same form the login uses, with a null group,
        // so it arrives as a one-to-one message.
        V2TIMManager.getMessageManager().sendMessage(message, "meirenwang" + to, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        // Logging back in must come last; otherwise the app would go on running as the sender.
        V2TIMManager.getInstance().login(me, "", null);
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    static View rowOf(View root, String text) {
        // RecyclerView is the default stop, so the result is a whole list item, which can then be
        // clicked or searched for its own buttons.
        return rowOf(root, text, RecyclerView.class);
    }

    /** The child of the nearest parent of the given type that holds the view showing the text. */
    static View rowOf(View root, String text, Class<?> parentType) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is used; if nothing shows the text, get(0) throws and the test
        // fails there.
        View row = found.get(0);
        // Climbs one parent at a time until the next parent is of the wanted type; the view
        // reached is that parent's direct child.
        while (!parentType.isInstance(row.getParent())) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Clicks the shown view inside root whose text is the given one. */
    static void clickIn(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitively on any text containing the string, so
        // searching "置顶" also returns a "取消置顶" button; the exact-text and isShown checks pick the
        // one visible button with exactly this text.
        for (View v : found) {
            if (v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                // Idling after the click lets the app's posted work and server answers run before
                // the caller checks anything.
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
        // Climbs until the parent is the grid, because performItemClick needs the grid's own child
        // view and its position.
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) item.getParent();
        int position = grid.getPositionForView(item);
        // performItemClick calls the grid's item listener the way a tap does, with the position
        // and id the adapter reports.
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
        AppRun.idle();
    }

    /**
     * Depth-first search in child order: returns the root itself if it matches, else the first
     * match under it, or null if none.
     */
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
        // An empty list of running processes is what the app reads as being in the background, so
        // the next message should also raise a notification.
        am.setProcesses(new ArrayList<>());
        sendAs("6", "晓明", "1", "你好，周末有空吗");
        AppRun.idleUntil(() -> AppRun.screen().contains("你好，周末有空吗"));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.idleUntil(() -> shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "你好，周末有空吗".equals(shadowOf(n).getContentText().toString())));
        sendAs("2", "阿杰", "1", "在吗");
        AppRun.idleUntil(() -> AppRun.screen().contains("在吗"));
        RecyclerView list = main.findViewById(R.id.rlv_list);
        MessageChatListAdapter adapter = (MessageChatListAdapter) list.getAdapter();
        // The conversation with the newest message comes first: 阿杰's "在吗" arrived after 晓明's text,
        // so 阿杰 is item 0 and 晓明, still unread once, is item 1.
        assertEquals("阿杰", adapter.getItem(0).getTitle());
        assertEquals(1, adapter.getItem(1).getConversation().getUnreadCount());
        // pin: the pinned conversation goes first and its button says 取消置顶
        clickIn(rowOf(main.getWindow().getDecorView(), "你好，周末有空吗"), "置顶");
        AppRun.idleUntil(() -> "晓明".equals(adapter.getItem(0).getTitle()));
        // getChildAt(0) is the first row laid out, which after the pin is 晓明's.
        assertEquals("取消置顶", ((TextView) list.getChildAt(0).findViewById(R.id.btnTop)).getText().toString());
        // search the conversations by name; a result opens that user's page
        AppRun.click("搜索");
        Activity search = AppRun.next(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("晓");
        AppRun.idle();
        RecyclerView results = ((ConversationLayout) search.findViewById(R.id.conversation_layout)).getConversationList();
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        assertEquals("6", shadowOf(search).getNextStartedActivity().getStringExtra("userid"));
        search.finish();
        // delete: the conversation leaves the list and stays gone after a reload
        clickIn(rowOf(main.getWindow().getDecorView(), "你好，周末有空吗"), "删除");
        // Posting this event makes the list reload, so the check below proves the deletion
        // survives a reload and not just a removal from the adapter.
        EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
        AppRun.idle();
        assertEquals(1, adapter.getData().stream().filter(c -> "阿杰".equals(c.getTitle())).count());
        assertEquals(0, adapter.getData().stream().filter(c -> "晓明".equals(c.getTitle())).count());
    }

    /** The IM messages between two users, oldest first, as the IM stand-in keeps them: texts, custom data, image paths. */
    static List<String> history(String user, String peer) {
        String me = V2TIMManager.getInstance().getLoginUser();
        // Reads the chat from the given user's side, since the IM keeps history per logged-in
        // user; the caller's login is restored at the end.
        V2TIMManager.getInstance().login("meirenwang" + user, "", null);
        List<String> texts = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("meirenwang" + peer, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    // Inserting at index 0 turns the order the callback delivers into oldest
                    // first. Each message becomes its text, its custom data as a string, or its
                    // image path; a message with none of these would throw here.
                    texts.add(0, m.getTextElem() != null ? m.getTextElem().getText()
                            : m.getCustomElem() != null ? new String(m.getCustomElem().getData()) : m.getImageElem().getPath());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Idling lets the history callback run before the list is returned; if onError fires
        // instead, the list comes back empty.
        AppRun.idle();
        V2TIMManager.getInstance().login(me, "", null);
        return texts;
    }

    static List<String> last(List<String> list, int n) {
        // A view of the last n entries; with fewer than n entries subList throws.
        return list.subList(list.size() - n, list.size());
    }

    /** Opens the chat's gift list and sends the named gift. */
    static void sendGift(Activity chat, String name) {
        // The popup shown before the click is remembered so the wait below ends only when a new
        // popup, the gift list, has opened.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickIn(chat.getWindow().getDecorView(), "礼物");
        AppRun.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.idle();
        clickGridItem(gifts, name);
        gifts.findViewById(R.id.tv_send).performClick();
        AppRun.idle();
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
        // The chat is ready once the peer's profile line, starting "男 · 29岁", has loaded.
        AppRun.idleUntil(() -> AppRun.screen().stream().anyMatch(t -> t.startsWith("男 · 29岁")));
        // text both ways
        EditText input = findByClass(chat.getWindow().getDecorView(), EditText.class);
        input.setText("好呀，几点？");
        clickIn(chat.getWindow().getDecorView(), "发送");
        // Read from 2's side: the last two messages are 2's own text and the reply just sent by 1.
        assertEquals(Arrays.asList("晚上一起吃饭吗", "好呀，几点？"), last(history("2", "1"), 2));
        sendAs("2", "阿杰", "1", "七点，老地方");
        AppRun.idleUntil(() -> AppRun.screen().contains("七点，老地方"));
        // gifts: a ring (520) is more than the 100 coins and refused; a rose moves 1 coin and shows in the chat
        sendGift(chat, "钻戒");
        sendGift(chat, "玫瑰");
        AppRun.idleUntil(() -> AppRun.screen().contains("送出 玫瑰x1"));
        assertFalse(AppRun.screen().contains("送出 钻戒x1"));
        // One gift log row shows that the refused ring wrote nothing: 1's coins go from 100 to 99
        // and 2's from 50 to 51 for the one-coin rose.
        assertEquals(1, backend.store.table("gift_logs").size());
        assertEquals(99, backend.store.find("users", "id", "1").getIntValue("coin"));
        assertEquals(51, backend.store.find("users", "id", "2").getIntValue("coin"));
        // The gift also travels over the IM, as a message whose text or custom data names the
        // rose.
        assertTrue(last(history("2", "1"), 1).get(0).contains("玫瑰"));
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
        // The toast count is taken before confirming, so the wait below ends on the block's own
        // toast and not an earlier one.
        int toasts = ShadowToast.shownToastCount();
        AppRun.click("确定");
        AppRun.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(backend.store.table("blacklist").stream()
                .anyMatch(b -> "1".equals(((JSONObject) b).getString("user_id")) && "2".equals(((JSONObject) b).getString("black_uid"))));
        sendAs("2", "阿杰", "1", "怎么不理我");
        // Sent after the block and read from 1's side, the text must be missing, showing the IM
        // refuses the peer and not only the server.
        assertFalse(history("1", "2").contains("怎么不理我"));
        // the same entry now unblocks, on the server and in the IM
        clickIn(chat.getWindow().getDecorView(), "更多");
        int shown = ShadowToast.shownToastCount();
        AppRun.click("取消拉黑");
        AppRun.idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertTrue(backend.store.table("blacklist").isEmpty());
        sendAs("2", "阿杰", "1", "怎么不理我");
        assertTrue(history("1", "2").contains("怎么不理我"));
    }

    @Test
    public void vipChatsWithCustomerServiceSendsAPictureAndCallsItsPhone() throws Exception {
        // User 2 is the VIP of these tests, so the album here opens instead of the open-VIP dialog
        // the non-VIP gets.
        AppRun.signIn(backend, "2");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        main.findViewById(R.id.lyService).performClick();
        // The chat screen is started after an answer arrives, so the test waits until an activity
        // start is pending before taking it.
        AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity chat = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("媒人网客服"));
        findByClass(chat.getWindow().getDecorView(), EditText.class).setText("请问怎么开通会员？");
        clickIn(chat.getWindow().getDecorView(), "发送");
        // Customer service is IM user 10000; the text sent is the last message in its history with
        // user 2.
        assertEquals(Arrays.asList("请问怎么开通会员？"), last(history("10000", "2"), 1));
        sendAs("10000", "媒人网客服", "2", "在我的页面点开通会员即可");
        AppRun.idleUntil(() -> AppRun.screen().contains("在我的页面点开通会员即可"));
        // a VIP picks a picture from the album and sends it
        clickIn(chat.getWindow().getDecorView(), "图片");
        AppRun.click("从相册选择");
        // The album is started for a result; its intent is needed to deliver the picked photo back
        // to the same request.
        Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
        File photo = new File(chat.getCacheDir(), "photo.jpg");
        // An 8×8 JPEG written into the cache gives the picker a real file to return.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(chat, photo.getPath())))));
        AppRun.idle();
        assertEquals(Arrays.asList(photo.getPath()), last(history("10000", "2"), 1));
        // the phone icon fetches the service number and offers to call it
        ((View) findByClass(chat.getWindow().getDecorView(), TitleBarLayout.class).getChildAt(2)).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("拨打电话：400-800-1234"));
    }

    static long rows(BackendServer backend, String table, String key, String value) {
        // Counts rows whose field equals the value as a string; rows without that field give null
        // and are not counted.
        return backend.store.table(table).stream().filter(r -> value.equals(((JSONObject) r).getString(key))).count();
    }

    @Test
    public void systemMessagesOpenALiveInvitationAndAreDeleted() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("消息");
        // The badge first shows 4 unread; once the system messages are read it drops to 2, the
        // like and the comment.
        AppRun.idleUntil(() -> AppRun.screen().contains("4"));
        AppRun.click("系统消息");
        Activity list = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("李红娘邀请你进入直播间相亲。"));
        assertTrue(AppRun.screen().contains("欢迎加入媒人网"));
        // read now: the tab's unread count keeps the like and the comment only
        EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
        AppRun.idleUntil(() -> "2".equals(((TextView) main.findViewById(R.id.tv_unread_num)).getText().toString()));
        // the invitation enters the live room it names
        AppRun.click("进入直播间");
        // The invitation starts the matchmaker room directly, with the room id it names, 1001, in
        // "room_id".
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(MatchmakerAudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1001", room.getStringExtra("room_id"));
        // a long press deletes one message; 全部删除 the rest
        rowOf(list.getWindow().getDecorView(), "欢迎加入媒人网").performLongClick();
        // The long press offers 删除; after it one of the two system messages, stored as msgtype 1,
        // is left.
        AppRun.click("删除");
        AppRun.idleUntil(() -> !AppRun.screen().contains("欢迎加入媒人网"));
        assertEquals(1, rows(backend, "messages", "msgtype", "1"));
        AppRun.click("全部删除");
        // 全部删除 asks for confirmation, and this second 删除 confirms it, leaving no msgtype 1 rows.
        AppRun.click("删除");
        AppRun.idleUntil(() -> !AppRun.screen().contains("李红娘邀请你进入直播间相亲。"));
        assertEquals(0, rows(backend, "messages", "msgtype", "1"));
    }

    @Test
    public void commentsLikesAndPlatformNotices() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("消息");
        // comments: who commented what on which moment; a row opens the moment, a long press deletes it
        AppRun.click("评论");
        Activity comments = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("这条裙子真好看"));
        assertTrue(AppRun.screen().containsAll(Arrays.asList("阿杰", "徐家汇逛街，买到喜欢的裙子")));
        rowOf(comments.getWindow().getDecorView(), "这条裙子真好看").performClick();
        // The row's intent carries the moment's id, 4 here, as an int extra "id".
        assertEquals(4, shadowOf(comments).getNextStartedActivity().getIntExtra("id", 0));
        rowOf(comments.getWindow().getDecorView(), "这条裙子真好看").performLongClick();
        AppRun.click("删除");
        // Deleting the comment is checked in the store: no rows of msgtype 8, the type this
        // comment is kept as, remain.
        AppRun.idleUntil(() -> rows(backend, "messages", "msgtype", "8") == 0);
        // likes received
        AppRun.click("点赞");
        AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("收到的赞", "阿杰", "2024-05-17 19:10")));
        // platform notices and a notice's detail
        AppRun.click("平台公告");
        Activity notices = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("端午活动公告"));
        rowOf(notices.getWindow().getDecorView(), "端午活动公告").performClick();
        Activity detail = AppRun.next(notices);
        AppRun.idleUntil(() -> ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString().equals("端午活动公告"));
        assertEquals("2024-05-03 10:00", ((TextView) detail.findViewById(R.id.tvTime)).getText().toString());
        // The notice body is loaded into the WebView as data with loadDataWithBaseURL, so the
        // shadow's last such call holds it.
        assertEquals("端午期间开通会员享八折优惠。", shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void visitorsForVipsAndBuyingVipOnTheSpotLeavesAnUnpaidOrder() {
        // a VIP sees who visited
        AppRun.signIn(backend, "2");
        Activity vip = AppRun.launch();
        AppRun.click("消息");
        AppRun.click("访客");
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("晓明", "踏实稳重", "小雨")));
        rowOf(vip.getWindow().getDecorView(), "晓明").performClick();
        // A visitor row opens that user's page with "userid" set; 晓明 is user 6.
        assertEquals("6", shadowOf(vip).getNextStartedActivity().getStringExtra("userid"));
        // a non-VIP is offered VIP, picks the year card and Alipay; the billing stand-in leaves the order unpaid
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("消息");
        AppRun.click("访客");
        AppRun.idleUntil(() -> AppRun.screen().contains("开通会员即可查看谁看过我"));
        main.findViewById(R.id.ll_go_open).performClick();
        // The VIP popup is ready once its three prices have loaded.
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("30.00", "78.00", "268.00")));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // WeChat, the preset choice, needs the WeChat app, which is not installed here
        clickIn(popup, "立即开通");
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShown());
        ((View) rowOf(popup, "年卡", RelativeLayout.class).getParent()).performClick();
        AppRun.idle();
        ((View) rowOf(popup, "支付宝", RelativeLayout.class).getParent()).performClick();
        AppRun.idle();
        clickIn(popup, "立即开通");
        AppRun.idleUntil(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        // The year card is product 13; the order stays at status 0 and user 1's vip flag stays 0,
        // since the payment was cancelled.
        JSONObject order = backend.store.find("pay_orders", "user_id", "1");
        assertEquals("13", order.getString("product_id"));
        assertEquals("alipay", order.getString("pay_type"));
        assertEquals(0, order.getIntValue("status"));
        assertEquals(0, backend.store.find("users", "id", "1").getIntValue("vip"));
    }

    /** G3: a host's invitation reaches the invited user's system messages and enters the host's room. */
    @Test
    public void aLiveInvitationReachesTheInbox() {
        // Host 3 posts the invitation through the backend before user 4 signs in, so it is in the
        // store when 4's inbox first loads.
        LiveRun.api(backend, "3", "64dc3946818da", "room_id", "1001", "user_ids", "4", "invite_info", "今晚八点相亲专场");
        AppRun.signIn(backend, "4");
        Activity main = AppRun.launch();
        AppRun.click("消息");
        AppRun.click("系统消息");
        Activity list = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("直播邀请", "今晚八点相亲专场")));
        AppRun.click("进入直播间");
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals("1001", room.getStringExtra("room_id"));
        // Besides the room, the intent names the host, user 3, as "user_id".
        assertEquals("3", room.getStringExtra("user_id"));
    }

    /** G4: another user's comment on my moment reaches my comment messages with the moment. */
    @Test
    public void aCommentOnMyMomentReachesTheInbox() {
        // User 5 comments on moment 3 before user 1 signs in; the inbox row must show the
        // commenter 王磊, the comment and the moment's own text.
        LiveRun.api(backend, "5", "6227060793fcf", "activity_id", "3", "content", "我也是");
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("消息");
        AppRun.click("评论");
        AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("王磊", "我也是", "希望遇到一个真诚的人")));
    }
}
