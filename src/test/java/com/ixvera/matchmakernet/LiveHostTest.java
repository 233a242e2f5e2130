/*
 * Robolectric tests that play a live host against a backend started for each test, with user 3
 * signed in unless a test signs in another. Each test taps through the host's screens, while other
 * users act through LiveRun.api calls made as them and custom messages sent inside LiveRun.as.
 * Results are checked both on screen and in backend.store tables such as rooms, mike_requests,
 * pks, messages and blacklist. Helpers open the host's matchmaker room 1001 or normal room 1002,
 * find a list row by its text, answer the picture album with a generated PNG, and read back the PK
 * or an invitation row.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.ui.live.activity.CreateRoomActivity;
import com.ixvera.matchmakernet.ui.live.activity.EmotionalOpenLiveRoomActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveEndsActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveRoomManagerActivity;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerLiveRoomActivity;
import com.ixvera.matchmakernet.ui.live.activity.NewLiveAnchorActivity;
import com.ixvera.matchmakernet.ui.live.activity.NormalOpenLiveActivity;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

import static com.ixvera.matchmakernet.LiveRun.api;
import static com.ixvera.matchmakernet.LiveRun.as;
import static com.ixvera.matchmakernet.LiveRun.custom;
import static com.ixvera.matchmakernet.LiveRun.seat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live rooms, hosting (D8-D15): starting a matchmaker, normal or coin live, the mic, invitations, moderation, the end of a live, PK, records. */
@RunWith(RobolectricTestRunner.class)
public class LiveHostTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
        // User 3 is the default host; tests that play other hosts call signIn again before
        // launching.
        AppRun.signIn(backend, "3");
    }

    @After
    public void tearDown() {
        backend.stop();
        // The city property set by the matchmaker test is cleared so it can't carry into later
        // tests run in the same JVM.
        System.clearProperty("amap.test.city");
    }

    /** D8: a certified matchmaker opens a live from the Live tab: title, cover, place, beauty, then the host's room. */
    @Test
    public void startAMatchmakerLive() throws Exception {
        // The saved room row is later expected to hold this city after the location tap.
        System.setProperty("amap.test.city", "杭州市");
        Activity main = AppRun.launch();
        AppRun.click("直播");
        AppRun.view(R.id.ly_open_live).performClick();
        AppRun.idle();
        AppRun.view(R.id.rl_matchmaker).performClick();
        AppRun.click("开始直播");
        // Wait until the main screen has started its next screen, which is then read as the create
        // screen.
        AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity create = AppRun.next(main);
        assertTrue(create instanceof CreateRoomActivity);
        ((EditText) create.findViewById(R.id.et_room_name)).setText("周末相亲专场");
        pickPicture(create, R.id.iv_live_cover, false);   // backing out of the album keeps the screen
        pickPicture(create, R.id.iv_live_cover);
        // Location, then beauty tapped twice; the beauty panel's labels must still be visible
        // afterwards.
        for (int id : new int[]{R.id.imgLocation, R.id.imgMeiyan, R.id.imgMeiyan}) {
            create.findViewById(id).performClick();
            AppRun.idle();
        }
        assertTrue(AppRun.screen().containsAll(Arrays.asList("美颜", "肤色", "光滑")));
        AppRun.click("开始直播");
        // Without the convention ticked, starting shows this toast; tapping iv_argument ticks it
        // before the second try.
        assertEquals("请先阅读并同意直播公约", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.iv_argument).performClick();
        AppRun.idle();
        AppRun.click("开始直播");
        AppRun.idleUntil(() -> shadowOf(create).peekNextStartedActivity() != null);

        JSONObject room = backend.store.find("rooms", "user_id", "3");
        assertEquals("周末相亲专场", room.getString("title"));
        assertEquals("杭州市", room.getString("city"));
        // State 2 marks the matchmaker live; the normal and coin tests expect 1 and 3.
        assertEquals(2, room.getIntValue("state"));
        assertEquals("1", room.getString("is_beauty"));
        // The cover counts as uploaded when the name after the image URL's last '/' is a key of
        // store.files: for ".../cover123.png" the key is "cover123.png".
        assertTrue(backend.store.files.containsKey(room.getString("image").substring(room.getString("image").lastIndexOf('/') + 1)));

        Activity live = AppRun.next(create);
        assertTrue(live instanceof MatchmakerLiveRoomActivity);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("房间号：1001", "李红娘")));
        live.findViewById(R.id.iv_more).performClick();
        AppRun.idle();
        AppRun.view(R.id.lyManager).performClick();
        // getNextStartedActivity takes the intent off the queue without starting it, so the test
        // checks its target class and its roomId extra of 1001.
        Intent manager = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveRoomManagerActivity.class.getName(), manager.getComponent().getClassName());
        assertEquals("1001", manager.getStringExtra("roomId"));
    }

    /** D13: a host without the matchmaker role picks a normal live in the start-live sheet, titles it there, fills the form and is live. */
    @Test
    public void startANormalLive() throws Exception {
        AppRun.signIn(backend, "4");
        Activity main = AppRun.launch();
        AppRun.click("直播");
        AppRun.view(R.id.ly_open_live).performClick();
        AppRun.idle();
        // User 4 lacks the matchmaker role, so the sheet offers no matchmaker choice.
        assertFalse(AppRun.screen().contains("红娘相亲"));
        AppRun.view(R.id.rl_normal).performClick();
        ((EditText) ((View) AppRun.find("开始直播").getParent()).findViewById(R.id.et_search)).setText("晚安电台");
        AppRun.click("开始直播");
        Activity anchor = AppRun.next(main);
        assertTrue(anchor instanceof NewLiveAnchorActivity);
        AppRun.idle();
        pickPicture(anchor, R.id.iv_live_cover, false);
        pickPicture(anchor, R.id.iv_live_cover);
        anchor.findViewById(R.id.tv_start_live).performClick();
        AppRun.idle();
        // Without llyt_agree ticked the start shows this toast; the tap on it below ticks it.
        assertEquals("请勾选直播公约", ShadowToast.getTextOfLatestToast());
        anchor.findViewById(R.id.llyt_agree).performClick();
        AppRun.idle();
        anchor.findViewById(R.id.tv_start_live).performClick();
        AppRun.idleUntil(() -> shadowOf(anchor).peekNextStartedActivity() != null);

        JSONObject room = backend.store.find("rooms", "user_id", "4");
        assertEquals("晚安电台", room.getString("title"));
        assertEquals(1, room.getIntValue("state"));
        // Besides the title, state 1 marks a normal live, and the row must carry this latitude.
        assertEquals("31.2304", room.getString("lat"));
        // The anchor screen starts the host's room, which must show room 1002 and the title typed
        // in the sheet.
        Activity live = AppRun.next(anchor);
        assertTrue(live instanceof NormalOpenLiveActivity);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("房间号：1002", "晚安电台")));
    }

    /** D13: an emotional guider picks a coin live; the mic price per minute is asked for, then the coin room is live. */
    @Test
    public void startACoinLive() throws Exception {
        AppRun.signIn(backend, "8");
        Activity main = AppRun.launch();
        AppRun.click("直播");
        AppRun.view(R.id.ly_open_live).performClick();
        AppRun.idle();
        AppRun.view(R.id.rl_guider).performClick();
        AppRun.click("开始直播");
        Activity anchor = AppRun.next(main);
        AppRun.idle();
        ((EditText) anchor.findViewById(R.id.et_room_name)).setText("情感连线·今晚聊聊");
        pickPicture(anchor, R.id.iv_live_cover);
        anchor.findViewById(R.id.llyt_agree).performClick();
        AppRun.idle();
        anchor.findViewById(R.id.tv_start_live).performClick();
        AppRun.idle();
        // A coin live needs a price per minute: without one the start shows this toast, and with 3
        // the row gets state 3 and price "3".
        assertEquals("请输入消费标准", ShadowToast.getTextOfLatestToast());
        ((EditText) anchor.findViewById(R.id.et_coins)).setText("3");
        anchor.findViewById(R.id.tv_start_live).performClick();
        AppRun.idleUntil(() -> shadowOf(anchor).peekNextStartedActivity() != null);

        JSONObject room = backend.store.find("rooms", "user_id", "8");
        assertEquals(3, room.getIntValue("state"));
        assertEquals("3", room.getString("price"));
        Activity live = AppRun.next(anchor);
        assertTrue(live instanceof EmotionalOpenLiveRoomActivity);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("房间号：1003", "情感连线·今晚聊聊")));
    }

    /** D14: a host links with another anchor's room (who agrees and comes on stream), asks for a PK (taken),
     *  ends the PK and then the link. */
    @Test
    public void pkWithAnotherAnchor() {
        AppRun.signIn(backend, "4");
        // User 5 opens a normal live of their own through the backend, so there is another anchor
        // to link with.
        api(backend, "5", "62188f9c4a015", "title", "一起唱歌", "image", "cover.png", "state", "1", "type", "1");
        Activity live = openNormalRoom();
        live.findViewById(R.id.iv_new_erji).performClick();
        // The default list shows no anchors; the ll_national tab lists 王磊, the anchor of user 5.
        AppRun.idleUntil(() -> AppRun.screen().contains("暂无可连麦的主播"));
        AppRun.view(R.id.ll_national).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("王磊"));
        row(AppRun.view(R.id.rlv_mic_list), "王磊").findViewById(R.id.tv_invite_lianmai).performClick();
        // Inviting 王磊 creates the pk row, whose pk_room_id must be user 5's room.
        AppRun.idleUntil(() -> pk() != null);
        assertEquals(backend.store.find("rooms", "user_id", "5").getString("id"), pk().getString("pk_room_id"));

        // The pk id is reused for user 5's answers: status 1 agrees to the link, and anchor_enter
        // in room 1002 puts them on stream, which shows the end-link button.
        String pkId = pk().getString("id");
        api(backend, "5", "637b23b60f797", "id", pkId, "status", "1");
        as(backend, "5", () -> custom("1002", null, "{\"cmd\":\"anchor_enter\"}"));
        AppRun.idleUntil(() -> live.findViewById(R.id.tv_end_lianmai).getVisibility() == View.VISIBLE);

        live.findViewById(R.id.iv_on_wheat).performClick();
        AppRun.idle();
        AppRun.click("PK");
        AppRun.click("发起PK");
        // Asking for a PK moves the row to status 3; user 5 then sets status 4 and sends a type 13
        // message with no room id.
        AppRun.idleUntil(() -> pk().getIntValue("status") == 3);
        api(backend, "5", "637b23b60f797", "id", pkId, "status", "4");
        as(backend, "5", () -> custom(null, "meirenwang4", "{\"type\":\"13\",\"user_id\":\"5\",\"invite_id\":\"4\"}"));
        // The PK timer text must read between 04:00 and 05:59, which is what the pattern
        // 0[45]:\d\d allows.
        AppRun.idleUntil(() -> text(live, R.id.tv_hup_pk).matches("0[45]:\\d\\d"));

        live.findViewById(R.id.tv_hup_pk).performClick();
        AppRun.idle();
        AppRun.click("结束PK");
        // Ending the PK sets status 5; ending the link after it sets 6 and hides the end-link
        // button.
        AppRun.idleUntil(() -> pk().getIntValue("status") == 5);
        live.findViewById(R.id.tv_end_lianmai).performClick();
        AppRun.idle();
        AppRun.click("确定");
        AppRun.idleUntil(() -> pk().getIntValue("status") == 6 && live.findViewById(R.id.tv_end_lianmai).getVisibility() == View.GONE);
    }

    /**
     * First row of the pks table, or null while the table is empty; each test that reads it starts
     * one PK.
     */
    private JSONObject pk() {
        return backend.store.table("pks").isEmpty() ? null : backend.store.table("pks").getJSONObject(0);
    }

    /** The host's screen of the normal room 1002, as the start-live screen opens it with the room's details. */
    private Activity openNormalRoom() {
        // The app is launched first, then the room is started directly with the extras the
        // start-live screen would pass.
        AppRun.launch();
        Intent intent = new Intent(AppRun.context(), NormalOpenLiveActivity.class);
        intent.putExtra("room_id", "1002");
        // state is an int extra here, unlike the string state that openHostRoom passes.
        intent.putExtra("state", 1);
        // The room's details are fetched from the backend as user 4 and converted to RoomDetaiBean
        // for the live_data_detail extra.
        intent.putExtra("live_data_detail", JSON.toJavaObject(
                api(backend, "4", "6218a46f42190", "room_id", "1002"), RoomDetaiBean.class));
        Activity live = AppRun.start(intent);
        AppRun.idleUntil(() -> AppRun.screen().contains("房间号：1002"));
        return live;
    }

    /** D9: the host agrees to an application from the list (the guest takes the seat), mutes him (he keeps the seat) and takes a guest off the mic. */
    @Test
    public void seatAndUnseatGuests() {
        Activity live = openHostRoom();
        // User 2 enters room 1001 and applies for seat 3 with state 2 and time 0, which gives the
        // list one application.
        api(backend, "2", "6218a46f42190", "room_id", "1001");
        api(backend, "2", "6218a85f3f70c", "room_id", "1001", "position", "3", "state", "2", "time", "0");
        live.findViewById(R.id.iv_video).performClick();
        AppRun.idle();
        AppRun.click("列表");
        RecyclerView list = AppRun.view(R.id.rlv_mic_list);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 1 && AppRun.screen().contains("阿杰"));
        // Agreeing to that single row seats user 2 on seat 3 and shows him on the right side of
        // the screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_agree).performClick();
        AppRun.idleUntil(() -> seat(backend, "1001", "2") != null && text(live, R.id.tv_name_right).startsWith("阿杰"));
        assertEquals(3, seat(backend, "1001", "2").getIntValue("position"));
        // The right guest's card leads to the manage panel; the mute must leave his seat in place.
        live.findViewById(R.id.ll_user_info_right).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("管理"));
        AppRun.click("管理");
        AppRun.click("禁言");
        AppRun.click("确认");
        AppRun.idleUntil(() -> LiveRun.muted(backend, "1001", "2"));
        assertNotNull(seat(backend, "1001", "2"));

        ArrayList<View> offMic = new ArrayList<>();
        // The search is limited to the left video view, so the 下麦 tapped is the one for user 5 on
        // the left and not any other.
        live.findViewById(R.id.live_cloud_view_left).findViewsWithText(offMic, "下麦", View.FIND_VIEWS_WITH_TEXT);
        offMic.get(0).performClick();
        // User 5's seat row is gone and the left guest's info is hidden.
        AppRun.idleUntil(() -> seat(backend, "1001", "5") == null && live.findViewById(R.id.ll_user_info_left).getVisibility() == View.GONE);
    }

    /** D10: the host invites a user outside the room found by name, then a viewer in the room, to the mic. */
    @Test
    public void inviteUsersToTheMic() {
        Activity live = openHostRoom();
        // User 2 enters so that the viewer list holds two people.
        api(backend, "2", "6218a46f42190", "room_id", "1001");
        live.findViewById(R.id.iv_video).performClick();
        AppRun.idle();
        AppRun.click("匹配");
        RecyclerView viewers = AppRun.view(R.id.rlv_onlin_list);
        AppRun.idleUntil(() -> viewers.getAdapter().getItemCount() == 2);

        AppRun.click("邀请");
        Activity outside = AppRun.next(live);
        RecyclerView found = outside.findViewById(R.id.rlv_list);
        // Before the search the list holds several users; typing 晓月 narrows it to one, user 4, who
        // is invited to seat 3.
        AppRun.idleUntil(() -> found.getAdapter().getItemCount() > 1);
        ((EditText) outside.findViewById(R.id.edit_content)).setText("晓月");
        AppRun.idleUntil(() -> found.getAdapter().getItemCount() == 1 && AppRun.screen().contains("晓月"));
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_invite_lianmai).performClick();
        AppRun.idleUntil(() -> invite("4") != null);
        assertEquals(3, invite("4").getIntValue("position"));
        // Closing the search screen returns to the room's viewer list for the second invitation.
        outside.finish();
        AppRun.idle();

        row(viewers, "阿杰").findViewById(R.id.tv_invite_lianmai).performClick();
        // Inviting user 2 from the viewers writes an invite row for seat 3 and relabels his row
        // 邀请中.
        AppRun.idleUntil(() -> invite("2") != null && AppRun.screen().contains("邀请中"));
        assertEquals(3, invite("2").getIntValue("position"));
    }

    /** D10: the host picks users by criteria (women, two of them) and invites them all into the room at once. */
    @Test
    public void inviteChosenUsersIntoTheRoom() {
        Activity live = openHostRoom();
        live.findViewById(R.id.tv_living_qi).performClick();
        Activity criteria = AppRun.next(live);
        criteria.findViewById(R.id.tv_sex_woman).performClick();
        // Women only, two people and a message; the next screen lists the users who match.
        AppRun.idle();
        ((EditText) criteria.findViewById(R.id.edit_invite_person_number)).setText("2");
        ((EditText) criteria.findViewById(R.id.edit_invite_desc)).setText("今晚八点相亲专场，欢迎来玩");
        AppRun.click("邀请");
        AppRun.idleUntil(() -> shadowOf(criteria).peekNextStartedActivity() != null);
        Activity chosen = AppRun.next(criteria);
        assertTrue(AppRun.screen().containsAll(Arrays.asList("小雨", "晓月")));
        // The chosen users are shown without any distance in km.
        assertFalse(AppRun.screen().contains("km"));
        AppRun.click("一键邀请");
        AppRun.idleUntil(chosen::isFinishing);
        // The message row for user 4 carries the typed text and room 1001.
        assertEquals("今晚八点相亲专场，欢迎来玩", backend.store.find("messages", "user_id", "4").getString("content"));
        assertEquals("1001", backend.store.find("messages", "user_id", "4").getString("room_id"));
    }

    /** D11: from the viewers' list the host mutes a viewer and kicks them out (they can't come back for a day);
     *  the room's management screen lists the muted viewer and lifts the mute. */
    @Test
    public void moderateTheRoom() {
        Activity live = openHostRoom();
        api(backend, "2", "6218a46f42190", "room_id", "1001");
        live.findViewById(R.id.ll_online_num).performClick();
        Activity online = AppRun.next(live);
        RecyclerView viewers = online.findViewById(R.id.rlv_onlin_list);
        AppRun.idleUntil(() -> viewers.getAdapter().getItemCount() == 2);
        // Mute, then remove, each through manage; the removal drops the list to one viewer, takes
        // 2 out of the room's online array, and makes user 2's next entry fail with the kick
        // message.
        manage(viewers, "禁言");
        AppRun.idleUntil(() -> LiveRun.muted(backend, "1001", "2"));
        manage(viewers, "移除");
        AppRun.idleUntil(() -> viewers.getAdapter().getItemCount() == 1);
        assertFalse(backend.store.find("rooms", "id", "1001").getJSONArray("online").contains(2));
        assertEquals("您已被踢出直播间，24小时内不能进入", LiveRun.call(backend, "2", "6218a46f42190", "room_id", "1001").getString("msg"));
        online.finish();

        live.findViewById(R.id.iv_more).performClick();
        AppRun.idle();
        AppRun.view(R.id.lyManager).performClick();
        AppRun.next(live);
        // (1) is the count of muted viewers on the management screen.
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("(1)", "阿杰", "取消禁言")));
        AppRun.click("取消禁言");
        AppRun.click("确定");
        AppRun.idleUntil(() -> !LiveRun.muted(backend, "1001", "2") && !AppRun.screen().contains("阿杰"));
    }

    /** D12: a viewer's gift shows in the host's count and in the gift ranking; the host ends the live and sees the summary. */
    @Test
    public void seeGiftsAndEndTheLive() {
        Activity live = openHostRoom();
        // User 2 sends gift 2 through the backend and announces it with a type 4 message worth 10
        // coins, which the host's gift count must then show.
        api(backend, "2", "622719022463c", "to_user_id", "3", "gift_id", "2", "room_id", "1001", "state", "1");
        as(backend, "2", () -> custom("1001", null, "{\"type\":4,\"user_id\":\"2\",\"name\":\"阿杰\",\"info\":{\"name\":\"爱心\","
                + "\"image\":\"\",\"images\":\"\",\"coin\":\"10\",\"count\":\"1\",\"id\":\"2\"}}"));
        AppRun.idleUntil(() -> "10".equals(text(live, R.id.tv_gift_num)));
        live.findViewById(R.id.lyGift).performClick();
        Activity ranking = AppRun.next(live);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("礼物榜单", "阿杰")));
        ranking.finish();

        // Back with a confirm ends the live: the room's live_status drops to 0, the summary opens
        // with the 10 coins, and the live screen finishes.
        live.findViewById(R.id.iv_living_back).performClick();
        AppRun.idle();
        AppRun.click("确定");
        AppRun.idleUntil(() -> shadowOf(live).peekNextStartedActivity() != null);
        assertEquals(0, backend.store.find("rooms", "id", "1001").getIntValue("live_status"));
        Activity ends = AppRun.next(live);
        assertTrue(ends instanceof LiveEndsActivity);
        assertTrue(AppRun.screen().containsAll(Arrays.asList("李红娘", "收到礼物 10金币")));
        assertTrue(live.isFinishing());
    }

    /** D15: once a live has ended, the Mine tab's live records list it with an earlier one; its recording downloads. */
    @Test
    public void viewAndDownloadLiveRecords() {
        // Ending room 1001's live as user 3 through the backend gives the records list a second
        // entry besides the earlier one.
        api(backend, "3", "621c916b3941a", "room_id", "1001");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.view(R.id.ly_rePlay).performClick();
        Activity records = AppRun.next(main);
        RecyclerView list = records.findViewById(R.id.rlv_list);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(AppRun.screen().containsAll(Arrays.asList("红娘牵线·今晚脱单", "观看人数：1人")));
        row(list, "红娘牵线·周末专场").findViewById(R.id.tv_download).performClick();
        AppRun.idle();
        // The earlier record has no recording, so its download stops with this toast; the newer
        // one downloads to the file checked below.
        assertEquals("未获取到资源，暂时无法下载", ShadowToast.getTextOfLatestToast());
        row(list, "红娘牵线·今晚脱单").findViewById(R.id.tv_download).performClick();
        AppRun.idleUntil(() -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/mfile/1001_红娘牵线·今晚脱单5001.mp4").exists());
    }

    /** D11 rules: a viewer put on the room's blacklist from the viewers' panel is kept out of the room;
     *  taken off it on the management screen, they may come back. */
    @Test
    public void blacklistKeepsAViewerOut() {
        Activity live = openHostRoom();
        api(backend, "2", "6218a46f42190", "room_id", "1001");
        live.findViewById(R.id.iv_video).performClick();
        AppRun.idle();
        AppRun.click("匹配");
        RecyclerView viewers = AppRun.view(R.id.rlv_onlin_list);
        AppRun.idleUntil(() -> viewers.getAdapter().getItemCount() == 2);
        // Blacklisting user 2 from his viewer row, with a confirm; his next entry is then refused
        // with the blacklist message.
        row(viewers, "阿杰").findViewById(R.id.tv_blacklist).performClick();
        AppRun.idle();
        AppRun.click("确定");
        AppRun.idleUntil(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已被房主拉黑，不能进入直播间", LiveRun.call(backend, "2", "6218a46f42190", "room_id", "1001").getString("msg"));

        live.findViewById(R.id.iv_more).performClick();
        AppRun.idle();
        AppRun.view(R.id.lyManager).performClick();
        Activity manager = AppRun.next(live);
        manager.findViewById(R.id.lyBlack).performClick();
        // On the blacklist page, (1) counts the one listed viewer and 移出黑名单 takes him off.
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("(1)", "移出黑名单")));
        AppRun.click("移出黑名单");
        AppRun.click("确定");
        AppRun.idleUntil(() -> backend.store.find("blacklist", "black_uid", "2") == null);
        // After the removal, user 2 enters room 1001 again.
        api(backend, "2", "6218a46f42190", "room_id", "1001");
    }

    /** Opens a viewer's card from the list, then the host's manage panel, and takes the action (confirmed). */
    private static void manage(RecyclerView viewers, String action) {
        // A tap on the row opens the viewer's card; its 管理 button leads to the action, which 确认
        // confirms.
        row(viewers, "阿杰").performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("管理"));
        AppRun.click("管理");
        AppRun.click(action);
        AppRun.click("确认");
    }

    private JSONObject invite(String userId) {
        // Scans mike_requests for the first row of kind "invite" for the user, skipping rows of
        // other kinds; returns null when there is none.
        for (Object o : backend.store.table("mike_requests")) {
            JSONObject r = (JSONObject) o;
            if ("invite".equals(r.getString("kind")) && userId.equals(r.getString("user_id"))) {
                return r;
            }
        }
        return null;
    }

    /** The row of a list whose views show the given name (scrolled into view). */
    private static View row(RecyclerView list, String name) {
        // Each position is scrolled to and laid out before its holder is read, because
        // findViewHolderForAdapterPosition returns null for rows not laid out. The first row that
        // holds a view whose text contains the name, ignoring case, is returned. With two rows and
        // the name in the second, positions 0 and then 1 are checked and row 1 is returned; with
        // no match the test fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle();
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            ArrayList<View> out = new ArrayList<>();
            item.findViewsWithText(out, name, View.FIND_VIEWS_WITH_TEXT);
            if (!out.isEmpty()) {
                return item;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** The host's screen of the matchmaker room, as the create screen opens it, with the guest on the mic on stream. */
    private Activity openHostRoom() {
        AppRun.launch();
        Intent intent = new Intent(AppRun.context(), MatchmakerLiveRoomActivity.class);
        intent.putExtra("room_id", "1001");
        intent.putExtra("state", "");
        Activity live = AppRun.start(intent);
        AppRun.idleUntil(() -> AppRun.screen().contains("房间号：1001"));
        // User 5 comes on stream with anchor_enter, so the left guest shows 王磊 before the room is
        // returned.
        as(backend, "5", () -> custom("1001", null, "{\"cmd\":\"anchor_enter\"}"));
        AppRun.idleUntil(() -> text(live, R.id.tv_name_left).startsWith("王磊"));
        return live;
    }

    /** Answers the album the screen opened (by a tap on the given view) with one picture. */
    private static void pickPicture(Activity activity, int viewId) throws Exception {
        pickPicture(activity, viewId, true);
    }

    /** Answers the album with one picture, or backs out of it without one. */
    private static void pickPicture(Activity activity, int viewId, boolean choose) throws Exception {
        // The album ignores a tap within 600 ms of the last one by SystemClock, which restarts near 0 in each test.
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The last tap is set to 1000 ms before now, beyond the 600 ms window, so the next tap
        // counts: at elapsedRealtime 200 it becomes -800.
        lastTap.setLong(null, android.os.SystemClock.elapsedRealtime() - 1000);
        activity.findViewById(viewId).performClick();
        AppRun.idle();
        ShadowActivity.IntentForResult album;
        do {   // the list is shared by all activities: skip the screens started without a request code
            album = shadowOf(activity).getNextStartedActivityForResult();
        } while (album.requestCode == -1);
        // The queue is cleared so that later checks for a started screen don't find the album or
        // the screens skipped above.
        shadowOf(activity).clearNextStartedActivities();
        File png = File.createTempFile("cover", ".png");
        // An 8 by 8 RGB PNG in a temp file serves as the picked picture.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(png.getPath(), "image/png"));
        if (choose) {
            // receiveResult delivers the result for the album intent's request code: OK with the
            // one picked picture, or cancelled with no data.
            shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        } else {
            shadowOf(activity).receiveResult(album.intent, Activity.RESULT_CANCELED, null);
        }
        AppRun.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** D14: 随机连麦 invites another anchor's normal live, never the host's own room. */
    @Test
    public void randomLinkInvitesAnotherAnchor() {
        AppRun.signIn(backend, "4");
        api(backend, "5", "62188f9c4a015", "title", "一起唱歌", "image", "cover.png", "state", "1", "type", "1");
        Activity live = openNormalRoom();
        live.findViewById(R.id.iv_new_erji).performClick();
        AppRun.idle();
        // Random link: the ll_random choice, then tv_random_wheat to send the invitation.
        AppRun.clickId(R.id.ll_random);
        AppRun.clickId(R.id.tv_random_wheat);
        AppRun.idleUntil(() -> pk() != null);
        // The pk row must point to user 5's room, not the host's own room 1002.
        assertEquals(backend.store.find("rooms", "user_id", "5").getString("id"), pk().getString("pk_room_id"));
    }
}
