/*
 * Robolectric tests that drive the app's people and profile screens against a backend started
 * fresh for each test. They check both what the screen shows and what the backend store holds
 * afterwards. Each test signs in as a seeded user, opens a screen through Goto, and takes the next
 * started activity from the one that launched it. It then waits for text to appear and acts
 * through clicks and taps. Helpers read the store directly: user rows by id, and pair rows matched
 * on user_id and a second column.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.activity.OtherFoucusListActivity;
import com.ixvera.matchmakernet.ui.home.activity.PersonalPageActivity;
import com.ixvera.matchmakernet.ui.home.activity.ReportActivity;
import com.ixvera.matchmakernet.ui.home.activity.VideoSkimActivity;
import com.ixvera.matchmakernet.ui.mine.activity.BlackNameListActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ChargeActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** People and profiles (C1-C5): personal pages, follows, gifts to a user, reports, the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * One backend per test, created in setUp and stopped in tearDown. Rows that one test adds to
     * follows, gift_logs, reports or blacklist are never seen by the next.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The balances the tests read come from the state this server starts with: 100.00 for user
        // 1 and 20.00 for user 4.
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        // Stopping after every test, even a failed one, keeps ports and threads from piling up
        // across the class.
        backend.stop();
    }

    /** C1: 小雨 opens 阿杰's page from the home tabs: profile, moments, album, videos, trades and his guards. */
    @Test
    public void personalPageShowsItsTabsAndGuards() {
        // User 1 views user 2. openPage has already waited for his nickname, so the remaining
        // texts only need to catch up.
        Activity page = openPage("1", "2");
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("阿杰", "29岁 · 上海市-上海市", "资料", "动态", "相册/视频",
                "交易信息", "工程师", "篮球", "今天在人民广场喝咖啡，有人一起吗？", "房屋租售", "守护TA的人", "ID：3")));
        ViewGroup album = page.findViewById(R.id.ngv_pics);
        // The album grid holds exactly two pictures for user 2 in the seeded data.
        assertEquals(2, album.getChildCount());

        // The video list is read only after switching to its tab, so its first row exists when
        // clicked.
        tap("相册/视频");
        RecyclerView videos = page.findViewById(R.id.rv_video);
        videos.getChildAt(0).performClick();
        Activity player = AppRun.next(page);
        assertTrue(player instanceof VideoSkimActivity);
        // The player gets the clicked video's address in the "path" extra.
        assertEquals("https://video.matchmakernet.example/2-1.mp4", player.getIntent().getStringExtra("path"));
    }

    /** C2: following from the page counts him in, and his fan list then shows me. */
    @Test
    public void followFromPageAndSeeHisFans() {
        Activity page = openPage("1", "2");
        // Scoping the lookup to ll_bottom picks the bottom bar's follow label.
        TextView focus = page.findViewById(R.id.ll_bottom).findViewById(R.id.tv_focus);
        assertEquals("关注", focus.getText().toString());
        page.findViewById(R.id.ll_take_focus).performClick();
        // The label changes some time after the click, so the test waits on it rather than
        // asserting at once.
        AppRun.idleUntil(() -> "已关注".equals(focus.getText().toString()));
        assertTrue(follows("1", "2"));
        // The fan count is 1 because user 1 is the only follower at this point.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_isfocused_num)).getText().toString());

        page.findViewById(R.id.ll_isfocused).performClick();
        Activity fans = AppRun.next(page);
        assertTrue(fans instanceof OtherFoucusListActivity);
        AppRun.idleUntil(() -> AppRun.screen().contains("小雨"));
        assertTrue(AppRun.screen().contains("TA的粉丝"));

        // Clicking the same control on the same page toggles back to unfollowed, and the follows
        // row disappears.
        page.findViewById(R.id.ll_take_focus).performClick();
        AppRun.idleUntil(() -> "关注".equals(focus.getText().toString()));
        assertFalse(follows("1", "2"));
    }

    /** C2: my fans (follow back shows 互相关注), my follows (unfollow), my guardians. */
    @Test
    public void myFollowsFansAndGuardians() {
        // These rows are added straight to gift_logs before sign-in. User 1 gave 99 to user 3,
        // which shows as 赠送金币：99.00 under my guards. User 4 gave 1314 to user 1, which shows under
        // 守护我的.
        giftLog("1", "3", 99);
        giftLog("4", "1", 1314);
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        // Argument 2 opens the fans list and 1 opens the follows list, as the screens reached by
        // each call show.
        Goto.goMyFoucusList(main, 2);
        Activity fans = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("阿杰"));
        AppRun.click("关注");
        // Following back goes through a confirmation dialog; only after 确定 does 互相关注 appear.
        AppRun.click("确定");
        AppRun.idleUntil(() -> AppRun.screen().contains("互相关注"));
        assertTrue(follows("1", "2"));

        Goto.goMyFoucusList(main, 1);
        Activity mine = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("陈默"));
        assertTrue(AppRun.screen().containsAll(Arrays.asList("我的关注", "阿杰")));
        RecyclerView rows = mine.findViewById(R.id.rlv_list);
        // The first row's follow button is clicked. The store check below shows that row is user
        // 102, and after unfollowing the list shrinks to one row.
        rows.getChildAt(0).findViewById(R.id.tv_focus).performClick();
        AppRun.click("确定");
        AppRun.idleUntil(() -> !follows("1", "102"));
        AppRun.idleUntil(() -> rows.getChildCount() == 1);

        // These clicks act on the main activity's 我的 tab, not on the follows list.
        AppRun.click("我的");
        AppRun.click("我的守护");
        Activity guards = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("赠送金币：99.00"));
        tap("守护我的");
        AppRun.idleUntil(() -> AppRun.screen().contains("赠送金币：1314.00"));
        assertTrue(AppRun.screen().contains("晓月"));
    }

    /** C3: a rose (1 coin) from 小雨's 100 coins to 阿杰. */
    @Test
    public void giftFromProfileMovesCoins() {
        Activity page = openPage("1", "2");
        page.findViewById(R.id.iv_give_gift).performClick();
        // The gift dialog shows the giver's balance, 100.00 for user 1.
        AppRun.idleUntil(() -> AppRun.screen().contains("充值：100.00＞"));
        assertTrue(AppRun.screen().containsAll(Arrays.asList("玫瑰", "爱心", "钻戒")));
        tap("玫瑰");
        AppRun.click("发送");
        // The gift_logs row marks that the server has handled the gift, so the balances below are
        // read only after it.
        AppRun.idleUntil(() -> backend.store.table("gift_logs").size() == 1);
        assertEquals(99, user("1").getIntValue("coin"));
        // The rose costs 1: user 1 goes from 100 to 99, and user 2 goes up by one to 51.
        assertEquals(51, user("2").getIntValue("coin"));
        AppRun.idleUntil(() -> ShadowToast.showedToast("操作成功"));
    }

    /** C4: 小雨 reports 阿杰 from his page, with a screenshot; the report names him, not user 0. */
    @Test
    public void reportUserWithPhoto() throws Exception {
        Activity page = openPage("1", "2");
        page.findViewById(R.id.iv_more).performClick();
        AppRun.click("举报");
        Activity report = AppRun.next(page);
        assertTrue(report instanceof ReportActivity);
        AppRun.idleUntil(() -> AppRun.screen().contains("垃圾广告"));
        tap("垃圾广告");

        AppRun.click("+");
        // The picker intent is kept so the result can be delivered back against it.
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        File shot = new File(AppRun.context().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Only a few bytes are needed so the file exists with content to upload.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the selection back as if the picker had returned it.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Waits for both conditions: an uploaded file in the store and the image grid reaching two
        // children.
        AppRun.idleUntil(() -> !backend.store.files.isEmpty() && ((ViewGroup) report.findViewById(R.id.iv_select)).getChildCount() == 2);

        AppRun.click("提交");
        AppRun.idleUntil(report::isFinishing);
        JSONObject row = (JSONObject) backend.store.table("reports").get(0);
        assertEquals("2", row.getString("to_user_id"));
        // Both columns must hold the viewed user's id 2, not 0.
        assertEquals("2", row.getString("report_id"));
        // The stored image is an address under the backend's files path, not the local cache path.
        assertTrue(row.getString("image").startsWith(backend.baseUrl() + "files/"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** C5: block 阿杰 from his page, then take him off my blacklist in the settings. */
    @Test
    public void blockFromPageAndUnblockInBlacklist() {
        Activity page = openPage("1", "2");
        page.findViewById(R.id.iv_more).performClick();
        AppRun.click("拉黑");
        assertTrue(AppRun.screen().contains("拉黑后将无法收到对方私信，确认要拉黑ta吗?"));
        AppRun.click("确定");
        // Blacklist rows name the blocked user in black_uid rather than other_id.
        AppRun.idleUntil(() -> pair("blacklist", "1", "2", "black_uid") != null);
        AppRun.settle();   // the page learns of the block from the answer, after the store has it
        page.findViewById(R.id.iv_more).performClick();
        // Once blocked, the same menu offers 取消拉黑. Cancelling leaves the block in place for the
        // settings list.
        assertTrue(AppRun.screen().contains("取消拉黑"));
        AppRun.click("取消");

        // Settings is opened from the profile page itself, and the blacklist screen from there.
        Goto.goSetting(page);
        Activity settings = AppRun.next(page);
        settings.findViewById(R.id.rl_blackname).performClick();
        Activity list = AppRun.next(settings);
        assertTrue(list instanceof BlackNameListActivity);
        AppRun.idleUntil(() -> AppRun.screen().contains("移除"));
        AppRun.click("移除");
        assertTrue(AppRun.screen().contains("确定要取消拉黑吗？"));
        AppRun.click("确定");
        AppRun.idleUntil(() -> AppRun.screen().contains("暂无黑名单"));
        // Removing him in the list deletes the store row, not only the list entry.
        assertNull(pair("blacklist", "1", "2", "black_uid"));
    }

    /** A gift dearer than the balance is refused and nothing moves; the charge link opens the charge screen. */
    @Test
    public void giftBeyondBalanceIsRefused() {
        // User 4 starts with 20 coins, below the ring's price.
        Activity page = openPage("4", "2");
        page.findViewById(R.id.iv_give_gift).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("充值：20.00＞"));
        tap("钻戒");
        AppRun.click("发送");
        // Nothing should change, so the test settles once instead of waiting on a condition.
        AppRun.idle();
        assertEquals(20, user("4").getIntValue("coin"));
        // A refused gift leaves no log row and no change to the balance.
        assertTrue(backend.store.table("gift_logs").isEmpty());

        // The dialog is opened again to reach the charge link with the same 20.00 balance.
        page.findViewById(R.id.iv_give_gift).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("充值：20.00＞"));
        AppRun.click("充值：20.00＞");
        assertTrue(AppRun.next(page) instanceof ChargeActivity);
    }

    /** The page of a user the server does not know closes with the server's message. */
    @Test
    public void unknownUserPageCloses() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        // No user with id 99 exists in the store.
        Goto.goPersonalPage(main, "99");
        Activity page = AppRun.next(main);
        // The page finishes itself, and the last toast is the server's message.
        AppRun.idleUntil(page::isFinishing);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Signs in, starts the tabs and opens the user's page as the home lists do. */
    private Activity openPage(String me, String userId) {
        // The user is signed in before the main screen starts, so the page opens as that user.
        AppRun.signIn(backend, me);
        Activity main = AppRun.launch();
        Goto.goPersonalPage(main, userId);
        Activity page = AppRun.next(main);
        assertTrue(page instanceof PersonalPageActivity);
        // The nickname comes from the store, so seeing it confirms that the page loaded the
        // profile.
        String name = user(userId).getString("user_nickname");
        AppRun.idleUntil(() -> AppRun.screen().contains(name));
        return page;
    }

    /** Taps what shows the text as a finger would: the grid cell, list row or tab around it. */
    private static void tap(String text) {
        View target = AppRun.find(text);
        // Climbs from the text view until it reaches an AdapterView child, a clickable view or the
        // root. Text inside a grid cell stops at the cell, and a plain label inside a clickable
        // row stops at the row.
        while (!(target.getParent() instanceof AdapterView) && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // AdapterView items are clicked through performItemClick with their position and id, so
        // the adapter view's item listener fires as it would for a finger.
        if (target.getParent() instanceof AdapterView) {
            AdapterView<?> grid = (AdapterView<?>) target.getParent();
            int position = grid.getPositionForView(target);
            grid.performItemClick(target, position, grid.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
        // Lets posted work run before the caller checks the result.
        AppRun.idle();
    }

    /**
     * Adds only a log row: no balance changes, which suits setting up guard lists.
     */
    private void giftLog(String from, String to, int coin) {
        JSONObject log = new JSONObject();
        log.put("user_id", from);
        log.put("to_user_id", to);
        log.put("coin", coin);
        backend.store.table("gift_logs").add(log);
    }

    private JSONObject user(String id) {
        // Looks up the users row whose id equals the given string.
        return backend.store.find("users", "id", id);
    }

    private boolean follows(String userId, String otherId) {
        // Follows are stored as user_id to other_id, so this checks one direction only.
        return pair("follows", userId, otherId) != null;
    }

    private JSONObject pair(String table, String userId, String otherId) {
        return pair(table, userId, otherId, "other_id");
    }

    private JSONObject pair(String table, String userId, String otherId, String otherKey) {
        // Holds the store's lock while scanning, so the loop does not overlap other code that
        // holds the same lock. It returns the first row matching both columns, or null.
        synchronized (backend.store) {
            JSONArray rows = backend.store.table(table);
            for (Object o : rows) {
                JSONObject r = (JSONObject) o;
                if (userId.equals(r.getString("user_id")) && otherId.equals(r.getString(otherKey))) {
                    return r;
                }
            }
        }
        return null;
    }
}
