package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerAudienceActivity;
import com.ixvera.matchmakernet.ui.live.activity.TCAudiencActivity;
import com.ixvera.matchmakernet.utils.PayListenerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.ixvera.matchmakernet.LiveRun.api;
import static com.ixvera.matchmakernet.LiveRun.as;
import static com.ixvera.matchmakernet.LiveRun.custom;
import static com.ixvera.matchmakernet.LiveRun.seat;
import static org.junit.Assert.assertEquals;

/** Live rooms, taking part as a guest (D6-D7): the mic and the guard. The host is played through the IM stand-in and the backend. */
@RunWith(RobolectricTestRunner.class)
public class LiveGuestTest {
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

    /** D6: a guest applies for the free seat, the host agrees, the guest is on it, then leaves it. */
    @Test
    public void applyForTheMicAndLeaveIt() {
        Activity room = enterMatchmakerRoom();
        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.click("确定");
        AppRun.idleUntil(() -> "上麦申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, backend.store.find("mike_requests", "user_id", "2").getIntValue("position"));

        api(backend, "3", "611b69b1095c2", "room_id", "1001", "user_id", "2", "status", "1", "position", "3");
        as(backend, "3", () -> custom("1001", null, "{\"type\":11,\"position\":3,\"user_id\":\"2\",\"sex\":\"1\",\"agree\":1}"));
        AppRun.idleUntil(() -> text(room, R.id.tv_name_right).startsWith("阿杰") && AppRun.screen().contains("下麦"));
        assertEquals(3, seat(backend, "1001", "2").getIntValue("position"));

        AppRun.click("下麦");
        AppRun.idleUntil(() -> seat(backend, "1001", "2") == null && !AppRun.screen().contains("下麦"));

        // and on it again: the seat left is free for a new application
        ShadowToast.reset();
        room.findViewById(R.id.iv_living_guard).performClick();
        AppRun.click("确定");
        AppRun.idleUntil(() -> "上麦申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        api(backend, "3", "611b69b1095c2", "room_id", "1001", "user_id", "2", "status", "1", "position", "3");
        as(backend, "3", () -> custom("1001", null, "{\"type\":11,\"position\":3,\"user_id\":\"2\",\"sex\":\"1\",\"agree\":1}"));
        AppRun.idleUntil(() -> AppRun.screen().contains("下麦") && seat(backend, "1001", "2") != null);
    }

    /** D6: the host invites a viewer to a seat; the viewer agrees and is on the mic. */
    @Test
    public void acceptAnInvitationToTheMic() {
        Activity room = enterMatchmakerRoom();
        api(backend, "3", "647e8f99b5e98", "room_id", "1001", "invite_user_id", "2", "position", "3");
        as(backend, "3", () -> custom("1001", null, "{\"type\":5,\"user_id\":\"2\",\"position\":3}"));
        AppRun.idleUntil(() -> AppRun.screen().contains("房主邀请您上麦"));
        AppRun.click("同意");
        AppRun.idleUntil(() -> text(room, R.id.tv_name_right).startsWith("阿杰") && seat(backend, "1001", "2") != null);
        assertEquals(3, seat(backend, "1001", "2").getIntValue("position"));
    }

    /** D6 rules: without VIP or a free turn the mic costs the apply price, given back when the host refuses;
     *  in a coin room the minutes are paid at the room's price and must be covered by the balance. */
    @Test
    public void paidTurnsOnTheMic() {
        AppRun.signIn(backend, "1");
        Activity room = enterRoom("1002", "4", "1");
        AppRun.click("申请上麦");
        AppRun.idleUntil(() -> AppRun.screen().contains("金币上麦"));
        AppRun.click("金币上麦");
        AppRun.idleUntil(() -> coins("1") == 90);
        api(backend, "4", "611b69b1095c2", "room_id", "1002", "user_id", "1", "status", "2", "position", "2");
        assertEquals(100, coins("1"));
        room.finish();

        Activity coinRoom = enterRoom("1003", "8", "3");
        coinRoom.findViewById(R.id.tv_serve_the_wheat_now).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("上麦费用：2金币/分钟"));
        AppRun.<EditText>view(R.id.et_time).setText("60");
        AppRun.click("确定");
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        AppRun.<EditText>view(R.id.et_time).setText("5");
        AppRun.click("确定");
        AppRun.idleUntil(() -> coins("1") == 90);
        assertEquals(5, backend.store.find("mike_requests", "room_id", "1003").getIntValue("time"));
    }

    /** D7: in a guarded room a VIP viewer sees when the guard ends; renewing it (a year, Alipay) leaves an unpaid guard order;
     *  a WeChat payment's result, as WXPayEntryActivity hands it on, reaches the room. */
    @Test
    public void renewAGuard() {
        backend.store.find("rooms", "id", "1002").put("has_gurad", 1);
        Activity room = enterRoom("1002", "4", "1");
        room.findViewById(R.id.tv_serve_the_wheat_now).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("到期时间：2027-01-31 22:00:00"));
        AppRun.click("立即续费");
        AppRun.idleUntil(() -> AppRun.screen().contains("年卡"));
        AppRun.view(R.id.rl_year).performClick();
        AppRun.idle();
        AppRun.view(R.id.rl_alipay).performClick();
        AppRun.idle();
        AppRun.click("立即开通");
        AppRun.idleUntil(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray orders = backend.store.table("pay_orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals("2", order.getString("user_id"));
        assertEquals("23", order.getString("product_id"));
        assertEquals(0, order.getIntValue("status"));
        assertEquals("4", order.getJSONObject("order_info").getString("gurad_user_id"));

        PayListenerUtils.getInstance(room).addSuccess();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a normal or coin room as the room lists do (TCAudiencActivity), once it has the viewer's profile too. */
    private Activity enterRoom(String roomId, String hostId, String state) {
        Intent intent = new Intent(AppRun.context(), TCAudiencActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", hostId);
        intent.putExtra("state", state);
        intent.putExtra("size", "0");
        Activity room = AppRun.start(intent);
        AppRun.idleUntil(() -> AppRun.screen().contains("房间号：" + roomId) && profileLoaded(room));
        return room;
    }

    private static boolean profileLoaded(Activity room) {
        try {
            java.lang.reflect.Field f = TCAudiencActivity.class.getDeclaredField("mineInfoBean");
            f.setAccessible(true);
            return f.get(room) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private int coins(String userId) {
        return backend.store.find("users", "id", userId).getIntValue("coin");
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
            as(backend, id, () -> custom("1001", null, "{\"cmd\":\"anchor_enter\"}"));
        }
        AppRun.idleUntil(() -> "王磊 杭州市".equals(text(room, R.id.tv_name_left)));
        return room;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
