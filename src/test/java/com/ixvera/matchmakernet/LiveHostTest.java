package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.ui.live.activity.CreateRoomActivity;
import com.ixvera.matchmakernet.ui.live.activity.LiveRoomManagerActivity;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerLiveRoomActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live rooms, hosting (D8-D12, D15): starting a matchmaker live, the mic, invitations, moderation, the end of a live. */
@RunWith(RobolectricTestRunner.class)
public class LiveHostTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
        AppRun.signIn(backend, "3");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("amap.test.city");
    }

    /** D8: a certified matchmaker opens a live from the Live tab: title, cover, place, beauty, then the host's room. */
    @Test
    public void startAMatchmakerLive() throws Exception {
        System.setProperty("amap.test.city", "杭州市");
        Activity main = AppRun.launch();
        AppRun.click("直播");
        AppRun.view(R.id.ly_open_live).performClick();
        AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity create = AppRun.next(main);
        assertTrue(create instanceof CreateRoomActivity);
        ((EditText) create.findViewById(R.id.et_room_name)).setText("周末相亲专场");
        pickPicture(create, R.id.iv_live_cover);
        for (int id : new int[]{R.id.imgLocation, R.id.imgMeiyan, R.id.imgMeiyan}) {
            create.findViewById(id).performClick();
            AppRun.idle();
        }
        assertTrue(AppRun.screen().containsAll(Arrays.asList("美颜", "肤色", "光滑")));
        AppRun.click("开始直播");
        assertEquals("请先阅读并同意直播公约", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.iv_argument).performClick();
        AppRun.idle();
        AppRun.click("开始直播");
        AppRun.idleUntil(() -> shadowOf(create).peekNextStartedActivity() != null);

        JSONObject room = backend.store.find("rooms", "user_id", "3");
        assertEquals("周末相亲专场", room.getString("title"));
        assertEquals("杭州市", room.getString("city"));
        assertEquals(2, room.getIntValue("state"));
        assertEquals("1", room.getString("is_beauty"));
        assertTrue(backend.store.files.containsKey(room.getString("image").substring(room.getString("image").lastIndexOf('/') + 1)));

        Activity live = AppRun.next(create);
        assertTrue(live instanceof MatchmakerLiveRoomActivity);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("房间号：1001", "李红娘")));
        live.findViewById(R.id.iv_more).performClick();
        AppRun.idle();
        AppRun.view(R.id.lyManager).performClick();
        Intent manager = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveRoomManagerActivity.class.getName(), manager.getComponent().getClassName());
        assertEquals("1001", manager.getStringExtra("roomId"));
    }

    /** Answers the album the screen opened (by a tap on the given view) with one picture. */
    private static void pickPicture(Activity activity, int viewId) throws Exception {
        activity.findViewById(viewId).performClick();
        AppRun.idle();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        File png = File.createTempFile("cover", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(png.getPath(), "image/png"));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppRun.idle();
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

    /** A custom message into a room's group, as the room screens send them. */
    private static void custom(String roomId, String json) {
        V2TIMManager.getInstance().joinGroup(roomId, "", null);
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(m, null, roomId, 0, true, null, null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
