package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.ui.home.activity.ReportActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveListActivity;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerAudienceActivity;
import com.ixvera.matchmakernet.ui.live.activity.OnlineUserActivity01;
import com.ixvera.matchmakernet.ui.live.activity.TCAudiencActivity;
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

import java.util.Arrays;

import backend.BackendServer;
import backend.LiveApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Live rooms, watching (D1-D5): the Live tab and the room list, a matchmaker room, a normal room, chat and gifts. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
        AppRun.signIn(backend, "2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** D1: the Live tab lists the live matchmaker rooms, same city by the stored city; a tap opens the matchmaker room. */
    @Test
    public void liveTabListsRoomsAndOpensOne() {
        AccountManger.getInstance(AppRun.context()).setCity("杭州市");
        Activity main = AppRun.launch();
        AppRun.click("直播");
        AppRun.idleUntil(() -> AppRun.screen().contains("红娘牵线·今晚脱单"));
        assertFalse(AppRun.screen().contains("周末聊聊天"));
        AppRun.view(R.id.ll_city).performClick();
        AppRun.idle();
        ViewPager pages = AppRun.view(R.id.mViewpager);
        assertEquals(2, pages.getCurrentItem());
        RecyclerView sameCity = pages.getChildAt(2).findViewById(R.id.rvList);
        assertEquals(1, sameCity.getAdapter().getItemCount());
        sameCity.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity room = AppRun.next(main);
        assertTrue(room instanceof MatchmakerAudienceActivity);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("房间号：1001", "李红娘", "+关注")));
    }

    /** D2: in a matchmaker room the host and the guest on the mic show; follow, like, the viewers and a guest's card. */
    @Test
    public void watchMatchmakerRoom() {
        Activity room = enterMatchmakerRoom();
        room.findViewById(R.id.tv_foolow).performClick();
        AppRun.idleUntil(() -> room.findViewById(R.id.tv_foolow).getVisibility() == View.GONE);
        assertTrue(LiveApi.follows(backend.store, "2", "3"));
        room.findViewById(R.id.iv_zan).performClick();
        AppRun.idleUntil(() -> "1".equals(text(room, R.id.tv_prize_num)));
        tap(room.findViewById(R.id.ll_zan_left));
        AppRun.idleUntil(() -> "1".equals(text(room, R.id.tv_prize_left_num)));
        assertEquals(2, backend.store.table("room_likes").size());

        tap(room.findViewById(R.id.ll_user_info_left));
        AppRun.idleUntil(() -> AppRun.screen().contains("工程师，爱做饭"));
        AppRun.click("举报");
        Intent report = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("5", report.getStringExtra("userId"));

        room.findViewById(R.id.ll_online_num).performClick();
        Activity online = AppRun.next(room);
        assertTrue(online instanceof OnlineUserActivity01);
        RecyclerView viewers = online.findViewById(R.id.rlv_onlin_list);
        AppRun.idleUntil(() -> viewers.getAdapter().getItemCount() == 2 && AppRun.screen().contains("王磊"));
    }

    /** D3: the Live tab's room list opens a normal room as audience: like and follow its host, open the host's card;
     *  D4 there: another viewer's chat and gift show, and the host's answer to a mic application comes. */
    @Test
    public void watchNormalRoomFromTheRoomList() {
        Activity room = roomFromTheList("同城推荐", "周末聊聊天");
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("周末聊聊天", "房间号：1002")));
        room.findViewById(R.id.iv_living_like).performClick();
        AppRun.idleUntil(() -> backend.store.table("room_likes").size() == 1);
        room.findViewById(R.id.tv_foolow).performClick();
        AppRun.idleUntil(() -> room.findViewById(R.id.tv_foolow).getVisibility() == View.GONE);
        assertTrue(LiveApi.follows(backend.store, "2", "4"));
        room.findViewById(R.id.riv_header).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("主播ID：4"));

        as("1", () -> {
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("主播晚上好"), null, "1002", 0, false, null, null);
            V2TIMManager.getInstance().sendGroupCustomMessage(("{\"type\":4,\"user_id\":\"1\",\"name\":\"小雨\","
                    + "\"info\":{\"name\":\"玫瑰\",\"image\":\"\",\"images\":\"\",\"coin\":\"1\",\"count\":\"1\",\"id\":\"1\"}}").getBytes(), "1002", 3, null);
        });
        AppRun.idleUntil(() -> AppRun.screen().contains("主播晚上好") && AppRun.screen().stream().anyMatch(t -> t.contains("打赏了玫瑰")));
        room.findViewById(R.id.tv_serve_the_wheat_now).performClick();
        AppRun.idleUntil(() -> backend.store.find("mike_requests", "user_id", "2") != null);
        LiveRun.api(backend, "4", "611b69b1095c2", "room_id", "1002", "user_id", "2", "status", "2", "position", "2");
        as("4", () -> LiveRun.custom("1002", null, "{\"type\":11,\"position\":2,\"user_id\":\"2\",\"agree\":2}"));
        AppRun.idleUntil(() -> "房主拒绝了您的上麦申请".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** D3, D6: 直播 → 情感导师 lists the coin rooms; a tap opens one in coin mode, and its mic asks for coins at its price. */
    @Test
    public void coinRoomFromTheLiveTab() {
        Activity room = roomFromTheList("情感导师", "情感连线·说说心事");
        AppRun.idleUntil(() -> AppRun.screen().contains("房间号：1003"));
        AppRun.settle();   // the viewer's profile comes in its own answer
        room.findViewById(R.id.tv_serve_the_wheat_now).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("上麦费用：2金币/分钟"));
    }

    /** D6 in a normal room: on the mic, the viewer sees one 下麦, on his own seat, also once another guest sits; it takes him off. */
    @Test
    public void offTheMicInANormalRoom() {
        Activity room = roomFromTheList("同城推荐", "周末聊聊天");
        AppRun.idleUntil(() -> AppRun.screen().contains("房间号：1002"));
        AppRun.settle();
        assertFalse(AppRun.screen().contains("下麦"));
        room.findViewById(R.id.tv_serve_the_wheat_now).performClick();
        AppRun.idleUntil(() -> backend.store.find("mike_requests", "user_id", "2") != null);
        LiveRun.api(backend, "4", "611b69b1095c2", "room_id", "1002", "user_id", "2", "status", "1", "position", "2");
        as("4", () -> LiveRun.custom("1002", null, "{\"type\":11,\"position\":2,\"user_id\":\"2\",\"agree\":1}"));
        AppRun.idleUntil(() -> AppRun.screen().contains("下麦"));
        LiveRun.api(backend, "5", "6218a85f3f70c", "room_id", "1002", "position", "3", "state", "2", "time", "0");
        LiveRun.api(backend, "4", "611b69b1095c2", "room_id", "1002", "user_id", "5", "status", "1", "position", "3");
        as("5", () -> signal("1002", "anchor_enter"));
        AppRun.settle();
        assertEquals(1, AppRun.screen().stream().filter("下麦"::equals).count());
        AppRun.click("下麦");
        AppRun.idleUntil(() -> LiveRun.seat(backend, "1002", "2") == null && !AppRun.screen().contains("下麦"));
    }

    /** D4: chat in a room: my text, the host's text, a viewer coming in and their gift show in the room's messages. */
    @Test
    public void chatInARoom() {
        Activity room = enterMatchmakerRoom();
        room.findViewById(R.id.tv_send_message).performClick();
        AppRun.idle();
        AppRun.<EditText>view(R.id.et_content).setText("红娘好，我想报名");
        AppRun.click("发送");
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("阿杰\t", "红娘好，我想报名")));
        as("3", () -> {
            V2TIMMessage text = V2TIMManager.getMessageManager().createTextMessage("欢迎阿杰");
            V2TIMManager.getMessageManager().sendMessage(text, null, "1001", 0, false, null, null);
        });
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("李红娘\t", "欢迎阿杰")));
        as("1", () -> {
            signal("1001", "audience_enter");
            V2TIMManager.getInstance().sendGroupCustomMessage(("{\"type\":4,\"user_id\":\"1\",\"name\":\"小雨\","
                    + "\"info\":{\"name\":\"玫瑰\",\"image\":\"\",\"images\":\"\",\"coin\":\"1\",\"count\":\"1\",\"id\":\"1\"}}").getBytes(), "1001", 3, null);
        });
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("小雨\t", "来了", "打赏了玫瑰", "送出 玫瑰")));
    }

    /** D5: a gift from the gift panel to the guest on the mic: the coins move in the store, the room shows it, the ranking counts it. */
    @Test
    public void sendAGiftInARoom() {
        Activity room = enterMatchmakerRoom();
        room.findViewById(R.id.iv_living_gift).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("50＞"));
        pickGift(1);
        AppRun.view(R.id.ll_wheat_bit_1).performClick();
        AppRun.click("发送");
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("打赏了爱心", "x 1", "送出 爱心")));
        assertEquals(40, backend.store.find("users", "id", "2").getIntValue("coin"));
        assertEquals(40, backend.store.find("users", "id", "5").getIntValue("coin"));
        AppRun.click("排行榜");
        AppRun.idleUntil(() -> AppRun.<RecyclerView>view(R.id.rlv_onlin_list).getAdapter().getItemCount() == 1);
        assertTrue(AppRun.screen().containsAll(Arrays.asList("阿杰", "10")));
    }

    /** A gift worth more than the balance is refused with the server's message and moves nothing. */
    @Test
    public void giftBeyondTheBalanceIsRefused() {
        Activity room = enterMatchmakerRoom();
        room.findViewById(R.id.iv_living_gift).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("50＞"));
        pickGift(2);
        AppRun.click("发送");
        AppRun.idleUntil(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, backend.store.find("users", "id", "2").getIntValue("coin"));
        assertEquals(0, backend.store.table("gift_logs").size());
    }

    /** The host is liked once: back in the room the like is remembered and a second one is turned down. */
    @Test
    public void hostIsLikedOnlyOnce() {
        Activity room = enterMatchmakerRoom();
        room.findViewById(R.id.iv_zan).performClick();
        AppRun.idleUntil(() -> "1".equals(text(room, R.id.tv_prize_num)));
        room.finish();
        Activity again = enterMatchmakerRoom();
        again.findViewById(R.id.iv_zan).performClick();
        AppRun.idle();
        assertEquals("每个用户只能点赞一次~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store.table("room_likes").size());
    }

    /** Leaving a room (back, confirm) takes the viewer out of the room's viewers. */
    @Test
    public void leavingTakesTheViewerOut() {
        Activity room = enterMatchmakerRoom();
        assertTrue(backend.store.find("rooms", "id", "1001").getJSONArray("online").contains(2));
        room.findViewById(R.id.iv_living_back).performClick();
        AppRun.click("确定");
        AppRun.idleUntil(room::isFinishing);
        assertFalse(backend.store.find("rooms", "id", "1001").getJSONArray("online").contains(2));
    }

    /** 直播 → the room list of the entry: it lists the one room with the title, and a tap opens it as audience. */
    private static Activity roomFromTheList(String entry, String title) {
        Activity main = AppRun.launch();
        AppRun.click("直播");
        AppRun.click(entry);
        Activity list = AppRun.next(main);
        assertTrue(list instanceof LiveListActivity);
        RecyclerView rooms = list.findViewById(R.id.rlv_list);
        AppRun.idleUntil(() -> rooms.getAdapter().getItemCount() > 0);
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertTrue(AppRun.screen().containsAll(Arrays.asList(entry, title)));
        rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_root).performClick();
        AppRun.idleUntil(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Activity room = AppRun.next(list);
        assertTrue(room instanceof TCAudiencActivity);
        return room;
    }

    /** Opens the matchmaker room as the Live tab does, with its host and its guest on stream. */
    private Activity enterMatchmakerRoom() {
        AppRun.launch();
        Intent intent = new Intent(AppRun.context(), MatchmakerAudienceActivity.class);
        intent.putExtra("room_id", "1001");
        intent.putExtra("user_id", "3");
        intent.putExtra("state", "2");
        intent.putExtra("size", "1");
        Activity room = AppRun.start(intent);
        AppRun.idleUntil(() -> "2".equals(text(room, R.id.tv_online_num)));
        for (String id : new String[]{"3", "5"}) {
            as(id, () -> signal("1001", "anchor_enter"));
        }
        AppRun.idleUntil(() -> "王磊 杭州市".equals(text(room, R.id.tv_name_left)));
        return room;
    }

    /** Acts as another user of the IM service (their own device), then logs back in as before. */
    private void as(String userId, Runnable action) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login("meirenwang" + userId, "", null);
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        profile.setNickname(backend.store.find("users", "id", userId).getString("user_nickname"));
        V2TIMManager.getInstance().setSelfInfo(profile, null);
        action.run();
        V2TIMManager.getInstance().login(me, "", null);
    }

    /** A live-room signal of the live-room model ({"cmd":...}) into the room's group. */
    private static void signal(String roomId, String cmd) {
        V2TIMManager.getInstance().joinGroup(roomId, "", null);
        JSONObject payload = new JSONObject();
        payload.put("cmd", cmd);
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(payload.toJSONString().getBytes());
        V2TIMManager.getMessageManager().sendMessage(m, null, roomId, 0, true, null, null);
    }

    private static void pickGift(int index) {
        ViewPager pages = AppRun.view(R.id.vp_content);
        AdapterView<?> grid = (AdapterView<?>) pages.getChildAt(0);
        grid.performItemClick(grid.getChildAt(index), index, grid.getItemIdAtPosition(index));
        AppRun.idle();
    }

    /** A tap on a view that turns down taps less than a second apart (CommonUtil.isFastClick). */
    private static void tap(View view) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        AppRun.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
