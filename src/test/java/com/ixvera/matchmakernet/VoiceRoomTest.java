/*
 * Robolectric tests of voice rooms, with the device's user acting as the host or as a listener and
 * other users simulated around it. Those other users' phones are played in two ways: form requests
 * sent straight to the backend with their user-token, through post, and IM messages sent while
 * logged in as them, through as. The room's row comes from the backend store, and its online, mike
 * and mutes arrays are polled to see what the server did. The IM login is shared state: as
 * switches it to another user and switches it back, so the device's own login holds between those
 * calls.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.ui.live.activity.GiftListsActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveVoiceRoomActivity;
import com.ixvera.matchmakernet.ui.live.activity.NewLiveAnchorActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Voice rooms (E1-E2): hosting one from the start-live screen, listening in one from the room list. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {
    /**
     * Assigned in setUp and stopped in tearDown; the room rows read below come from its store.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** E1: a voice room is created (without its location) and hosted: listeners come in, one shows his card from the online list, is seated on asking and taken off again, one is put out, the live ends. */
    @Test
    public void hostAVoiceRoom() {
        Activity room = openVoiceRoom("周五夜话");
        // The room the host just created is found by the host's user id.
        JSONObject row = backend.store.find("rooms", "user_id", "5");
        // Type 2 with live_status 1: the room is a voice room and on air.
        assertEquals(2, row.getIntValue("type"));
        assertEquals(1, row.getIntValue("live_status"));
        assertNull(row.get("lat"));   // the location is not shown unless chosen

        // Two listeners come in as themselves before the host's screen is checked.
        listenerEnters("2", row);
        listenerEnters("4", row);
        // The host's online count shows both listeners.
        AppRun.idleUntil(() -> "2".equals(text(room, R.id.tv_online_num)));
        asksForASeat("2", row);
        // The application marker shows once the application message reaches the host's room.
        AppRun.idleUntil(() -> room.findViewById(R.id.iv_number).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("阿杰"));
        AppRun.click("同意");
        RecyclerView seats = room.findViewById(R.id.rl_voice);
        // Two seat entries once the listener is seated.
        AppRun.idleUntil(() -> seats.getAdapter().getItemCount() == 2);
        // Seat number 2 is the first entry of the mike array, and it holds user 2.
        assertEquals(2, row.getJSONArray("mike").getJSONObject(0).getIntValue("user_id"));

        room.findViewById(R.id.ll_online_num).performClick();
        AppRun.idleUntil(() -> AppRun.<RecyclerView>view(R.id.rlv_onlin_list).getAdapter().getItemCount() == 2);
        // In the online list the seated listener's row offers taking him off, and the other
        // listener's row offers an invitation.
        assertTrue(AppRun.screen().containsAll(Arrays.asList("阿杰", "下麦", "晓月", "邀请")));
        onlineRow(0).findViewById(R.id.riv_header).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("主播ID：2"));
        // The same button on a seated listener's row takes him off the seat.
        onlineRow(0).findViewById(R.id.tv_invite).performClick();
        AppRun.idleUntil(() -> row.getJSONArray("mike").isEmpty());
        onlineRow(1).findViewById(R.id.tv_kick_out).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("确定"));
        AppRun.click("确定");
        // The online array holds user ids as numbers, so contains(4) matches where the string "4"
        // would not.
        AppRun.idleUntil(() -> !row.getJSONArray("online").contains(4));

        room.findViewById(R.id.tv_living_gift).performClick();
        AppRun.idle();
        Intent gifts = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(GiftListsActivity.class.getName(), gifts.getComponent().getClassName());
        // The gift list opens for this broadcast's room_log_id.
        assertEquals(row.getString("room_log_id"), gifts.getStringExtra("room_log_id"));

        // 阿杰's phone hears the room end when the host closes the live
        List<String> heard = new ArrayList<>();
        // Records the raw data of every custom message this listener receives.
        V2TIMAdvancedMsgListener phone = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                heard.add(new String(msg.getCustomElem().getData()));
            }
        };
        // The listener is registered while logged in as user 2, so the message heard is the one
        // addressed to that user.
        as("2", () -> V2TIMManager.getMessageManager().addAdvancedMsgListener(phone));
        room.findViewById(R.id.iv_living_back).performClick();
        AppRun.idle();
        AppRun.click("确定");
        // The room screen closing is not enough; the destroy command must also reach the other
        // user.
        AppRun.idleUntil(() -> room.isFinishing() && heard.contains("{\"cmd\":\"room_destroy\"}"));
        // Removed, so it does not stay on the message manager for later code.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(phone);
        assertEquals(0, row.getIntValue("live_status"));
        // Ending the live sets live_status 0 and empties the online array.
        assertTrue(row.getJSONArray("online").isEmpty());
    }

    /** E2: from the room list into a voice room as a listener: the seat asked for and given, a gift to the host, the ranking, leaving. */
    @Test
    public void listenInAVoiceRoom() {
        Activity room = enterVoiceRoom("2");
        JSONObject row = backend.store.find("rooms", "id", "1010");
        // Entering adds the listener to the room's online array on the server.
        assertTrue(row.getJSONArray("online").contains(2));
        room.findViewById(R.id.ll_online_num).performClick();
        // The online list shows one row.
        AppRun.idleUntil(() -> AppRun.<RecyclerView>view(R.id.rlv_onlin_list).getAdapter().getItemCount() == 1);
        assertEquals("晓月", ((TextView) onlineRow(0).findViewById(R.id.tv_nickname)).getText().toString());
        AppRun.clickId(R.id.iv_close);

        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.idleUntil(() -> "上麦申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject apply = backend.store.find("mike_requests", "user_id", "2");
        // The application asks for seat 2.
        assertEquals(2, apply.getIntValue("position"));
        // the host agrees on her phone
        assertEquals(1, post("7", "611b69b1095c2", "room_id=1010&user_id=2&status=1&position=2").getIntValue("code"));
        as("7", () -> V2TIMManager.getInstance().sendGroupCustomMessage(
                "{\"type\":11,\"position\":\"2\",\"user_id\":\"2\",\"sex\":\"\",\"agree\":\"1\"}".getBytes(), "1010", 3, null));
        RecyclerView seats = room.findViewById(R.id.rl_voice);
        // The seat list grows, and the seat button switches to the drawable for being seated, once
        // the agreement message is handled.
        AppRun.idleUntil(() -> seats.getAdapter().getItemCount() == 2
                && Shadows.shadowOf(((ImageView) room.findViewById(R.id.iv_living_guard)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_aready_shangmai);

        room.findViewById(R.id.tv_living_gift).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("50＞"));
        // The gift at index 1 on the first page of the gift grid.
        pickGift(1);
        AppRun.click("发送");
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("打赏了爱心", "送出 爱心")));
        // The sender's coins go down to 40 and the host's go up to 10.
        assertEquals(40, backend.store.find("users", "id", "2").getIntValue("coin"));
        assertEquals(10, backend.store.find("users", "id", "7").getIntValue("coin"));
        AppRun.click("排行榜");
        AppRun.idleUntil(() -> AppRun.<RecyclerView>view(R.id.rlv_onlin_list).getAdapter().getItemCount() == 1);
        // The ranking lists the sender with 10.
        assertTrue(AppRun.screen().containsAll(Arrays.asList("阿杰", "10")));

        room.findViewById(R.id.iv_living_back).performClick();
        AppRun.idle();
        AppRun.click("确定");
        AppRun.idleUntil(room::isFinishing);
        // Leaving removes the listener from the online array and empties the seats.
        assertFalse(row.getJSONArray("online").contains(2));
        assertTrue(row.getJSONArray("mike").isEmpty());
    }

    /** When the host ends the live, the listener's room tells so and closes. */
    @Test
    public void theHostEndingTheLiveClosesTheRoom() {
        Activity room = enterVoiceRoom("2");
        // The host ends the live by sending the destroy command to the room's group as user 7.
        as("7", () -> {
            V2TIMMessage end = V2TIMManager.getMessageManager().createCustomMessage("{\"cmd\":\"room_destroy\"}".getBytes());
            V2TIMManager.getMessageManager().sendMessage(end, null, "1010", 0, true, null, null);
        });
        AppRun.idleUntil(room::isFinishing);
        assertEquals("房间已被解散", ShadowToast.getTextOfLatestToast());
    }

    /** Starting takes a room name and the live convention ticked: the form's own messages, and no room. */
    @Test
    public void startingNeedsANameAndTheConvention() {
        AppRun.signIn(backend, "5");
        Activity main = AppRun.launch();
        AppRun.start(new Intent(main, NewLiveAnchorActivity.class).putExtra("state", "1"));
        AppRun.click("语音");
        // The first click ticks the convention, so only the missing name is refused.
        AppRun.click("我已阅读并同意");
        AppRun.click("开始直播");
        assertEquals("请输入房间名称", ShadowToast.getTextOfLatestToast());
        AppRun.<EditText>view(R.id.et_room_name).setText("周五夜话");
        // The second click unticks it, so with a name now typed the convention is what is refused.
        AppRun.click("我已阅读并同意");
        AppRun.click("开始直播");
        assertEquals("请勾选直播公约", ShadowToast.getTextOfLatestToast());
        // Neither attempt created a room for the host.
        assertEquals(null, backend.store.find("rooms", "user_id", "5"));
    }

    /** The host refuses a paid application (the coins go back), mutes one listener and blocks another (who is put out). */
    @Test
    public void hostRefusesMutesAndBlocks() {
        Activity room = openVoiceRoom("周五夜话");
        JSONObject row = backend.store.find("rooms", "user_id", "5");
        listenerEnters("4", row);
        listenerEnters("1", row);
        // User 4 applies, and the application price is taken from its coins at once.
        asksForASeat("4", row);
        // The balance is 10 after applying; 823 shows it returns to 20 on refusal.
        assertEquals(10, backend.store.find("users", "id", "4").getIntValue("coin"));
        AppRun.idleUntil(() -> room.findViewById(R.id.iv_number).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("拒绝"));
        AppRun.click("拒绝");
        // Refusal sets status 2 on the application.
        AppRun.idleUntil(() -> backend.store.find("mike_requests", "user_id", "4").getIntValue("status") == 2);
        assertEquals(20, backend.store.find("users", "id", "4").getIntValue("coin"));
        assertTrue(row.getJSONArray("mike").isEmpty());

        room.findViewById(R.id.ll_online_num).performClick();
        AppRun.idleUntil(() -> AppRun.<RecyclerView>view(R.id.rlv_onlin_list).getAdapter().getItemCount() == 2);
        // Row 0 is user 4, as the mutes assertion shows.
        onlineRow(0).findViewById(R.id.tv_mute).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("按分钟禁言"));
        AppRun.click("按分钟禁言");
        // Mute length in minutes.
        AppRun.<EditText>view(R.id.et_mute_mite).setText("10");
        AppRun.click("确定");
        AppRun.idleUntil(() -> !row.getJSONArray("mutes").isEmpty());
        assertEquals("4", row.getJSONArray("mutes").getJSONObject(0).getString("user_id"));

        // Row 1 is user 1, who is blocked and put out of the room.
        onlineRow(1).findViewById(R.id.tv_blacklist).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("确定将\"小雨\"加入黑名单吗？"));
        AppRun.click("确定");
        AppRun.idleUntil(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject blocked = backend.store.find("blacklist", "black_uid", "1");
        // The blacklist row is owned by the host, user 5.
        assertEquals("5", blocked.getString("user_id"));
        assertFalse(row.getJSONArray("online").contains(1));
        room.findViewById(R.id.tv_blacklist).performClick();
        AppRun.idleUntil(() -> AppRun.<RecyclerView>view(R.id.rlv_list).getAdapter().getItemCount() == 1);
        // The host's blacklist shows the blocked user's name.
        View blockedRow = AppRun.<RecyclerView>view(R.id.rlv_list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小雨", ((TextView) blockedRow.findViewById(R.id.tv_name)).getText().toString());
    }

    /** E2, without VIP and free turns: a seat costs the apply price in coins, or the VIP is bought (the order stays unpaid). */
    @Test
    public void listenerWithoutVipPaysForASeatOrBuysVip() {
        Activity room = enterVoiceRoom("4");
        // The seat price comes with the room's config on entry, so it must be in before the seat
        // is asked for.
        AppRun.settle();   // the room's config (the seat price) comes with the entry
        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("支付10金币上麦获或开通会员\n(新用户赠送一次上麦)"));
        AppRun.click("金币上麦");
        AppRun.idleUntil(() -> "上麦申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The application took 10 coins, and the application row records the same 10.
        assertEquals(10, backend.store.find("users", "id", "4").getIntValue("coin"));
        assertEquals(10, backend.store.find("mike_requests", "user_id", "4").getIntValue("coin"));

        // The second tap of the seat button offers the VIP.
        AppRun.idle();
        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("开通会员"));
        AppRun.click("开通会员");
        AppRun.idleUntil(() -> AppRun.screen().contains("立即开通"));
        // The quarter plan and the Alipay payment way are chosen before 立即开通.
        AppRun.clickId(R.id.rl_quarter);
        AppRun.clickId(R.id.rl_alipay);
        AppRun.click("立即开通");
        // The payment ends cancelled here, so the order stays unpaid.
        AppRun.idleUntil(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = backend.store.find("pay_orders", "user_id", "4");
        // A pay order is created anyway for product 12, with status 0, and the user stays without
        // VIP.
        assertEquals("12", order.getString("product_id"));
        assertEquals(0, order.getIntValue("status"));
        assertEquals(0, backend.store.find("users", "id", "4").getIntValue("vip"));
    }

    /** A seat beyond the balance is refused with the server's message and takes nothing. */
    @Test
    public void aSeatBeyondTheBalanceIsRefused() {
        // A balance below the 10-coin seat price.
        backend.store.find("users", "id", "4").put("coin", 5);
        Activity room = enterVoiceRoom("4");
        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("金币上麦"));
        AppRun.click("金币上麦");
        AppRun.idleUntil(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // Neither coins nor an application row are taken on refusal.
        assertEquals(5, backend.store.find("users", "id", "4").getIntValue("coin"));
        assertEquals(null, backend.store.find("mike_requests", "user_id", "4"));
    }

    /** E2, a VIP who guards the host: the guard popup before the seat, and renewing the guard orders it for this host (unpaid). */
    @Test
    public void guardHolderRenewsTheGuard() {
        // Set before entry, so the room's details tell the listener he guards the host.
        backend.store.find("rooms", "id", "1010").put("has_gurad", 1);
        Activity room = enterVoiceRoom("2");
        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("立即续费"));
        AppRun.click("立即续费");
        // The renewal screen shows its price once loaded.
        AppRun.idleUntil(() -> AppRun.screen().contains("188.00"));
        AppRun.clickId(R.id.rl_quarter);
        AppRun.clickId(R.id.rl_alipay);
        AppRun.click("立即开通");
        AppRun.idleUntil(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray orders = backend.store.table("pay_orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals("2", order.getString("user_id"));
        assertEquals("22", order.getString("product_id"));
        // The order's info names user 7, the host, as the one guarded.
        assertEquals("7", order.getJSONObject("order_info").getString("gurad_user_id"));
        assertEquals(0, order.getIntValue("status"));
    }

    /** Opens the start-live screen's voice page as the host (王磊), fills it in and starts; returns the voice room. */
    private Activity openVoiceRoom(String title) {
        AppRun.signIn(backend, "5");
        Activity main = AppRun.launch();
        // The start-live screen is opened with "state" "1"; 语音 then switches it to the voice page.
        Activity start = AppRun.start(new Intent(main, NewLiveAnchorActivity.class).putExtra("state", "1"));
        AppRun.click("语音");
        AppRun.<EditText>view(R.id.et_room_name).setText(title);
        AppRun.click("我已阅读并同意");
        AppRun.click("开始直播");
        // The room screen starts only after the creation answer, so the test waits for it before
        // AppRun.next.
        AppRun.idleUntil(() -> Shadows.shadowOf(start).peekNextStartedActivity() != null);
        Activity room = AppRun.next(start);
        assertTrue(room instanceof LiveVoiceRoomActivity);
        // The title shown is the one typed, filled once the room has loaded.
        AppRun.idleUntil(() -> title.equals(text(room, R.id.tv_name)));
        return room;
    }

    /** 林夏 is on air in her voice room (with 晓月 listening); the user opens it from the Live tab's room list. */
    private Activity enterVoiceRoom(String userId) {
        // Sign-in comes first, then the room row is changed before the app starts, so the list
        // loads room 1010 as on air.
        AppRun.signIn(backend, userId);
        JSONObject row = backend.store.find("rooms", "id", "1010");
        row.put("live_status", 1);
        // User 4 joins the online array directly, without IM messages.
        row.getJSONArray("online").add(4);
        Activity main = AppRun.launch();
        AppRun.click("直播");
        AppRun.click("同城推荐");
        Activity list = AppRun.next(main);
        // The room list loads from the server; the room's title marks it as loaded.
        AppRun.idleUntil(() -> AppRun.screen().contains("夜听·聊聊心事"));
        AppRun.click("夜听·聊聊心事");
        Activity room = AppRun.next(list);
        assertTrue(room instanceof LiveVoiceRoomActivity);
        AppRun.idleUntil(() -> "夜听·聊聊心事".equals(text(room, R.id.tv_name)));
        return room;
    }

    /** A listener comes into the room on their phone: the room's details asked as that user, and the voice room's enter signal. */
    private void listenerEnters(String userId, JSONObject room) {
        // The first call, as that user, must answer code 1.
        assertEquals(1, post(userId, "6218a46f42190", "room_id=" + room.getString("id")).getIntValue("code"));
        as(userId, () -> {
            // Joins the IM group named by the room id and sends the enter command to it, while
            // logged in as that user.
            V2TIMManager.getInstance().joinGroup(room.getString("id"), "", null);
            V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage("{\"cmd\":\"audience_enter\"}".getBytes());
            V2TIMManager.getMessageManager().sendMessage(m, null, room.getString("id"), 0, true, null, null);
        });
    }

    /** A listener asks for seat 2 on their phone: the application to the server as that user, and the room message. */
    private void asksForASeat(String userId, JSONObject room) {
        // The whole answer is the failure message, so a refusal shows the server's reason; the
        // request asks for seat 2 with is_free 1.
        JSONObject answer = post(userId, "6218a85f3f70c", "room_id=" + room.getString("id") + "&position=2&state=1&is_free=1&time=0");
        assertEquals(answer.toJSONString(), 1, answer.getIntValue("code"));
        // A type 1 group message, the application the host's room reacts to.
        as(userId, () -> V2TIMManager.getInstance().sendGroupCustomMessage(
                ("{\"type\":1,\"user_id\":\"" + userId + "\",\"position\":2,\"sex\":1}").getBytes(), room.getString("id"), 3, null));
    }

    /** A form request to the backend as the given user (from their own phone). */
    private JSONObject post(String userId, String code, String form) {
        try {
            // The URL is the backend's base URL with the given code appended; the form is sent as
            // POST with the user's token from the store.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + code).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("user-token", backend.store.find("users", "id", userId).getString("user_token"));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // The \A delimiter makes next() return the whole answer body, which is parsed as one
            // JSON object.
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return JSON.parseObject(in.useDelimiter("\\A").next());
            }
        } catch (IOException e) {
            // Any I/O failure fails the test with the cause kept.
            throw new AssertionError(e);
        }
    }

    private static View onlineRow(int index) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be bound for this to work.
        return AppRun.<RecyclerView>view(R.id.rlv_onlin_list).findViewHolderForAdapterPosition(index).itemView;
    }

    private static void pickGift(int index) {
        // The gift grid is taken as the ViewPager's first child, so only gifts on that page can be
        // picked.
        ViewPager pages = AppRun.view(R.id.vp_content);
        AdapterView<?> grid = (AdapterView<?>) pages.getChildAt(0);
        // Goes through the AdapterView's item click path with the row's view, position and id, as
        // a tap would.
        grid.performItemClick(grid.getChildAt(index), index, grid.getItemIdAtPosition(index));
        AppRun.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Acts as another user of the IM service (their own device), then logs back in as before. */
    private void as(String userId, Runnable action) {
        // The current IM user is saved so it can be restored after the action.
        String me = V2TIMManager.getInstance().getLoginUser();
        // Logs in as "meirenwang" plus the user id, and sets that user's nickname from the store
        // so messages carry it.
        V2TIMManager.getInstance().login("meirenwang" + userId, "", null);
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        profile.setNickname(backend.store.find("users", "id", userId).getString("user_nickname"));
        V2TIMManager.getInstance().setSelfInfo(profile, null);
        action.run();
        // Logs back in as the saved user.
        V2TIMManager.getInstance().login(me, "", null);
    }
}
