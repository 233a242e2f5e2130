/*
 * Robolectric tests for the home tab's service entries, each against its own backend. They cover
 * the VIP assistant with follow and search, voting and commenting on photo-contest entries, trade
 * posts (browse by type, unfollow, publish) and this month's offline events. Most tests go through
 * open, which signs in, launches, waits for the home feed and taps an entry. Each later screen
 * change then goes through started, which checks the next launched intent's class, and
 * AppRun.start, which brings that screen up so it can be driven. Outcomes are checked both on
 * screen and in backend.store tables.
 */
package com.ixvera.matchmakernet.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.AppRun;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.activity.MakeFriendsActivity;
import com.ixvera.matchmakernet.ui.home.activity.OffLineActivity;
import com.ixvera.matchmakernet.ui.home.activity.OffLineDetActivity;
import com.ixvera.matchmakernet.ui.home.activity.PersonalVoteDetailActivity;
import com.ixvera.matchmakernet.ui.home.activity.TransactionActivity;
import com.ixvera.matchmakernet.ui.home.activity.UploadTransactionActivity;
import com.ixvera.matchmakernet.ui.home.activity.VoteActivity;
import com.ixvera.matchmakernet.ui.home.activity.VoteDetailActivity;
import com.ixvera.matchmakernet.ui.home.activity.VoteJoinListActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's services (B6-B10): the VIP assistants, photo contests, trade info and offline events. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class HomeServicesTest {
    /**
     * Replaced in setUp and stopped in tearDown; tests seed and inspect its store.
     */
    private BackendServer backend;
    /**
     * Set only by open; tests that start a screen directly leave it unset.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs the user in, launches, waits for the home tab and taps the entry with the given id. */
    private Activity open(String user, int entry, Class<? extends Activity> expected) {
        AppRun.signIn(backend, user);
        main = AppRun.launch();
        // A known feed item shows that the home tab has loaded before the entry view is clicked.
        AppRun.idleUntil(() -> AppRun.screen().contains("周末一起去爬山"));
        Screens.click(main.findViewById(entry));
        // started fails the test unless the tap launched the expected class; the intent is then
        // started for real so its screen can be used.
        return AppRun.start(started(main, expected));
    }

    /**
     * Static and package-private so HomeRulesTest and HomeTabTest reuse it. Peeking first and then
     * taking the intent consumes exactly one launch, so successive calls check successive launches
     * in order.
     */
    static Intent started(Activity from, Class<?> cls) {
        AppRun.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Screens with a pager are searched through vp_content, and the others through their rlv_list;
     * the pager is tried first.
     */
    private static View list(Activity a) {
        return a.findViewById(R.id.vp_content) != null ? a.findViewById(R.id.vp_content) : a.findViewById(R.id.rlv_list);
    }

    @Test
    public void b6_marriageAssistantForVipListsTheOtherSexAndFollows() {
        // User 2 is a VIP; user 1 taps the same entry in HomeRulesTest and is offered membership
        // instead.
        Activity assistant = open("2", R.id.rl_marriage_info, MakeFriendsActivity.class);
        assertTrue(AppRun.screen().contains("婚恋助手"));
        View pages = list(assistant);
        AppRun.idleUntil(() -> Screens.text(pages, "王芳") != null);
        // A user of user 2's own sex must be missing from the list.
        assertNull(Screens.text(pages, "陈默"));
        Screens.clickIn(pages, "林晓", R.id.tv_focus);
        // The row swaps its follow button for the cancel view once the backend answers; the
        // follows row then ties user 2 to user 101.
        AppRun.idleUntil(() -> Screens.row(pages, "林晓").findViewById(R.id.tv_cancel_focus).isShown());
        assertEquals("2", backend.store.find("follows", "other_id", "101").getString("user_id"));

        ((EditText) assistant.findViewById(R.id.et_search)).setText("王");
        AppRun.click("搜索");
        // The condition waits for a non-matching name to drop out, then checks that a name
        // containing the keyword is still listed.
        AppRun.idleUntil(() -> Screens.text(pages, "林晓") == null);
        assertNotNull(Screens.text(pages, "王芳"));
    }

    @Test
    public void b7_voteForAnEntryInAPhotoContest() {
        Activity votes = open("1", R.id.rl_vote, VoteActivity.class);
        View rows = list(votes);
        AppRun.idleUntil(() -> Screens.text(rows, "春日合影大赛") != null);
        // clickIn taps the item container of the row titled with that contest, not the first
        // contest in the list.
        Screens.clickIn(rows, "最美情侣照评选", R.id.ll_item);
        Activity detail = AppRun.start(started(votes, VoteDetailActivity.class));
        AppRun.idleUntil(() -> AppRun.screen().contains("林晓&陈默"));
        // The vote label carries the count; looking for it inside one entry's row picks that
        // entry's award, and 0 means it has no ticket yet.
        Screens.click(Screens.text(Screens.row(detail.findViewById(R.id.rv_join), "林晓&陈默"), "最佳人气奖  投票  0"));
        AppRun.idleUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The ticket links user 1 to join log 1 and award 2, and the same row's label now reads 1.
        JSONObject ticket = backend.store.find("vote_tickets", "user_id", "1");
        assertEquals("1", ticket.getString("join_log_id"));
        assertEquals("2", ticket.getString("award_id"));
        assertNotNull(Screens.text(detail.findViewById(R.id.rv_join), "最佳人气奖  投票  1"));
    }

    @Test
    public void b7_commentOnAnEntry() {
        AppRun.signIn(backend, "1");
        // Opens contest 1's detail directly instead of through the home tab, so main stays unset
        // in this test.
        Activity detail = AppRun.start(new Intent(AppRun.context(), VoteDetailActivity.class).putExtra("id", "1"));
        AppRun.idleUntil(() -> AppRun.screen().contains("林晓&陈默"));
        AppRun.click("查看更多");
        Activity all = AppRun.start(started(detail, VoteJoinListActivity.class));
        AppRun.idleUntil(() -> Screens.text(list(all), "王芳&赵磊") != null);
        Screens.clickIn(list(all), "林晓&陈默", R.id.ll_item);
        Activity entry = AppRun.start(started(all, PersonalVoteDetailActivity.class));
        // An existing comment marks the entry page as loaded before typing.
        AppRun.idleUntil(() -> AppRun.screen().contains("好般配，祝福！"));
        ((EditText) entry.findViewById(R.id.et_comment)).setText("照片拍得真好");
        AppRun.click("发送");
        AppRun.idleUntil(() -> Screens.text(entry.findViewById(R.id.rlv_list), "照片拍得真好") != null);
        // The counter reads 2: the comment already shown plus the one just sent.
        assertEquals("2", ((TextView) entry.findViewById(R.id.tv_comment_number)).getText().toString());
        assertEquals("1", backend.store.find("vote_comments", "comment_content", "照片拍得真好").getString("user_id"));
        // The commenter's avatar opens a personal page; the userid extra is user 1, who wrote the
        // comment.
        Screens.clickIn(entry.findViewById(R.id.rlv_list), "照片拍得真好", R.id.img_cover);
        assertEquals("1", started(entry, com.ixvera.matchmakernet.ui.home.activity.PersonalPageActivity.class).getStringExtra("userid"));
    }

    @Test
    public void b8_browseTradeInfoByTypeAndUnfollowThePoster() {
        Activity trade = open("1", R.id.rl_transaction, TransactionActivity.class);
        View pages = list(trade);
        // The followed label appears only after a post by a followed user has been drawn.
        AppRun.idleUntil(() -> Screens.text(pages, "已关注") != null);
        assertTrue(AppRun.screen().containsAll(java.util.Arrays.asList("房屋租售", "二手物品", "婚庆服务", "陈默")));
        // The poster is already followed, so the same button unfollows, and the follows row for
        // user 102 is removed.
        Screens.clickIn(pages, "陈默", R.id.tv_focus);
        AppRun.idleUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.store.find("follows", "other_id", "102"));
    }

    @Test
    public void b9_realNameUserPublishesTradeInfo() throws Exception {
        // User 2 has real-name status, so the publish tap opens the form instead of the dialog
        // user 1 gets.
        Activity trade = open("2", R.id.rl_transaction, TransactionActivity.class);
        AppRun.click("发布");
        Activity form = AppRun.start(started(trade, UploadTransactionActivity.class));
        // The type picker is confirmed without a change; the saved post ends up with type_id 1.
        Screens.click(form.findViewById(R.id.ll_type));
        AppRun.idleUntil(() -> AppRun.screen().contains("确定"));
        AppRun.click("确定");
        ((EditText) form.findViewById(R.id.edit_content)).setText("转让全新婚纱一件");
        ((EditText) form.findViewById(R.id.edit_price)).setText("1200");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000002");
        // Opens the location list; picking a row sets the post's address to that place's name.
        Screens.click(form.findViewById(R.id.tv_location_distance));
        AppRun.idleUntil(() -> AppRun.screen().contains("上海大剧院"));
        Screens.click(Screens.rowOf(AppRun.find("上海大剧院")));

        // The first grid cell is the add tile, and tapping it starts the picker for a result,
        // answered below with a three-byte temp file.
        Screens.click(((RecyclerView) form.findViewById(R.id.rlv_list)).getChildAt(0).findViewById(R.id.riv_picture));
        File photo = File.createTempFile("dress", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = LocalMedia.generateLocalMedia(AppRun.context(), photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's pending launch is taken from the for-result queue, so the selection is
        // delivered to the request that asked for it.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Two cells: the picked photo plus the add tile.
        AppRun.idleUntil(() -> ((RecyclerView) form.findViewById(R.id.rlv_list)).getAdapter().getItemCount() == 2);

        AppRun.click("发布");
        AppRun.idleUntil(form::isFinishing);
        JSONObject post = backend.store.find("trade_posts", "content", "转让全新婚纱一件");
        assertEquals("2", post.getString("user_id"));
        assertEquals("1", post.getString("type_id"));
        assertEquals("上海大剧院", post.getString("address"));
        assertEquals(1, post.getJSONArray("images").size());
        // The first stored file has the three bytes written above.
        assertEquals(3, backend.store.files.values().iterator().next().length);
        // Back on the trade screen, the first page's list is read again until it shows two rows
        // with the new post.
        RecyclerView first = ((androidx.fragment.app.FragmentActivity) trade).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rlv_list);
        AppRun.idleUntil(() -> first.getAdapter().getItemCount() == 2);
    }

    @Test
    public void b10_browseOfflineEventsOfTheMonthAndOpenOne() {
        // The event is set on the 28th of the current month, so it falls in this month's listing
        // whenever the test runs; the yyyy-MM prefix comes from today's date.
        JSONObject now = new JSONObject();
        now.put("id", "3");
        now.put("title", "周末咖啡交友局");
        now.put("city", "上海");
        now.put("time", new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()) + "-28 15:00");
        now.put("status", 1);
        now.put("content", "<p>地点：静安区一家咖啡馆。</p>");
        backend.store.table("offline_activities").add(now);
        Activity events = open("1", R.id.rl_offline, OffLineActivity.class);
        AppRun.idleUntil(() -> Screens.text(list(events), "周末咖啡交友局") != null);
        // The list holds exactly one row, the seeded event.
        assertEquals(1, ((RecyclerView) list(events)).getAdapter().getItemCount());

        Screens.clickIn(list(events), "周末咖啡交友局", R.id.mShadowLayout);
        Activity det = AppRun.start(started(events, OffLineDetActivity.class));
        AppRun.idleUntil(() -> "周末咖啡交友局".equals(((TextView) det.findViewById(R.id.tvTitle)).getText().toString()));
        // The event's HTML content goes to the web view through loadDataWithBaseURL; the check
        // looks for a word from the seeded paragraph.
        assertTrue(shadowOf((android.webkit.WebView) det.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("咖啡馆"));
    }
}
