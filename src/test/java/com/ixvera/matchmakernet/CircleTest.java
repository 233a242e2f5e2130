/*
 * Exercises the circle tab's moments through Robolectric against a backend that setUp starts and
 * tearDown stops for each test. Tests sign in as user 1 or 2 and check results both on screen and
 * in the store's moments, moment_likes, moment_comments and follows tables. list finds the tab's
 * pages by index, 0 for nearby and 1 for following, and contents reads a page's moments from its
 * adapter data in order. clickRow taps the row that shows a text, and has checks the store for a
 * matching row. Moment pages are reached through the app or started directly with detailIntent's
 * extras.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.ui.circle.CircleFragment;
import com.ixvera.matchmakernet.ui.circle.adapter.NearByAdapter;
import com.ixvera.matchmakernet.ui.circle.bean.CircleListBean;
import com.ixvera.matchmakernet.ui.home.activity.DynamiticDetailActivity;
import com.ixvera.matchmakernet.ui.home.activity.PublicDynamiticActivity;
import com.ixvera.matchmakernet.ui.home.activity.ReportActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AuthActivity;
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
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Circle tab (F1-F3): moments nearby and of those I follow, a moment's page, publishing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Fresh for each test; tests read its tables and sometimes edit rows, such as a user's
     * certified flag, before signing in.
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

    /** F1: nearby lists moments nearest first; a like and a follow are stored, and the follow fills the 关注 list. */
    @Test
    public void browseNearbyLikeAndFollow() {
        AppRun.signIn(backend, "1");
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        AppRun.click("圈子");
        RecyclerView nearby = list(main, 0);
        // Waits on the adapter's data rather than the views, so all four moments count even before
        // they are laid out.
        AppRun.idleUntil(() -> contents(nearby).size() == 4);
        assertEquals(Arrays.asList("今天在人民广场喝咖啡，有人一起吗？", "徐家汇逛街，买到喜欢的裙子", "杭州西湖边骑行，风景不错", "希望遇到一个真诚的人"),
                contents(nearby));
        assertTrue(AppRun.screen().contains("0.2km"));

        // getChildAt(0) is the top row, the nearest moment, whose like count view takes the tap.
        nearby.getChildAt(0).findViewById(R.id.tv_thumbup_num).performClick();
        // Once the like is answered the adapter's item has is_give 1, and the store holds a
        // moment_likes row for moment 1 and user 1.
        AppRun.idleUntil(() -> ((NearByAdapter) nearby.getAdapter()).getItem(0).getIs_give() == 1);
        assertTrue(has("moment_likes", "activity_id", "1", "user_id", "1"));

        nearby.getChildAt(0).findViewById(R.id.tv_focus).performClick();
        AppRun.idleUntil(() -> AppRun.screen().contains("已关注"));
        // The follow from that row is stored from user 1 to user 2, the moment's author.
        assertTrue(has("follows", "user_id", "1", "other_id", "2"));
        RecyclerView following = list(main, 1);
        AppRun.idleUntil(() -> contents(following).size() == 2);
        // The following page holds two moments, in an order different from the nearby page's.
        assertEquals(Arrays.asList("杭州西湖边骑行，风景不错", "今天在人民广场喝咖啡，有人一起吗？"), contents(following));
    }

    /** F2: a moment's page from the list: read (counted), comment, reply in a thread, comment on the moment again, like. */
    @Test
    public void readCommentReplyAndLike() {
        AppRun.signIn(backend, "1");
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        AppRun.click("圈子");
        RecyclerView nearby = list(main, 0);
        AppRun.idleUntil(() -> contents(nearby).size() == 4);
        // Tapping the first row opens that moment's page, whose text, read count 13 and comment
        // count (1) come from the server.
        nearby.getChildAt(0).performClick();
        Activity detail = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("转角那家小店"));
        assertTrue(AppRun.screen().containsAll(Arrays.asList("今天在人民广场喝咖啡，有人一起吗？", "2024-05-18 15:20 · 13阅读", "咖啡店叫什么名字？", "(1)")));

        EditText input = detail.findViewById(R.id.et_search);
        input.setText("就在南京东路口");
        AppRun.click("发送");
        // The count rises from (1) to (2) once the comment is answered; this comment is stored
        // with eval_id "", the reply below with eval_id 1.
        AppRun.idleUntil(() -> AppRun.screen().contains("(2)"));
        assertTrue(AppRun.screen().contains("就在南京东路口"));
        assertTrue(has("moment_comments", "content", "就在南京东路口", "eval_id", ""));
        AppRun.settle();   // the page reloads after a comment: let that answer land before replying

        // Tapping the existing comment turns the input into a reply to its author, shown as the
        // hint @小雨:.
        clickRow("咖啡店叫什么名字？");
        assertEquals("@小雨:", input.getHint().toString());
        input.setText("好的，周末去");
        AppRun.click("发送");
        AppRun.idleUntil(() -> has("moment_comments", "content", "好的，周末去", "eval_id", "1"));   // the typed text shows at once
        // After the reply is sent, the hint returns to 说点什么吧, so the next send is a comment on the
        // moment again.
        AppRun.idleUntil(() -> "说点什么吧".equals(input.getHint().toString()));
        input.setText("几点开门？");
        AppRun.click("发送");
        AppRun.idleUntil(() -> has("moment_comments", "content", "几点开门？", "eval_id", ""));

        TextView likes = detail.findViewById(R.id.tv_thumbup_num);
        likes.performClick();
        // the second tap is an unlike only once the page has the answer of the first
        AppRun.idleUntil(() -> has("moment_likes", "activity_id", "1", "user_id", "1") && "1".equals(likes.getText().toString()));
        likes.performClick();
        // The second tap removes the stored like.
        AppRun.idleUntil(() -> !has("moment_likes", "activity_id", "1", "user_id", "1"));
    }

    /** F3: a real-name user publishes text, a photo (uploaded) and a place; the moment is stored and heads the list. */
    @Test
    public void publishMoment() throws Exception {
        // User 1 is made real-name first, since publishing is refused otherwise, as
        // publishRefusals shows.
        backend.store.find("users", "id", "1").put("certified", 1);
        AppRun.signIn(backend, "1");
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        AppRun.click("圈子");
        AppRun.click("发布");
        AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity publish = AppRun.next(main);
        ((EditText) publish.findViewById(R.id.edt_content)).setText("春天来了，一起去踏青吧");

        RecyclerView media = publish.findViewById(R.id.rlv_list);
        // The first tile of the media list opens the choice whose 图片 entry starts the album.
        media.getChildAt(0).findViewById(R.id.riv_picture).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the album ignores taps in the first 600 ms of uptime
        AppRun.click("图片");
        File photo = new File(AppRun.context().getCacheDir(), "spring.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg"));
        ShadowActivity.IntentForResult album;
        do {
            album = shadowOf(publish).getNextStartedActivityForResult();
        } while (album.requestCode != 188);
        shadowOf(publish).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The media list grows from one entry to two once the picked photo is in it.
        AppRun.idleUntil(() -> media.getAdapter().getItemCount() == 2);

        publish.findViewById(R.id.tv_location).performClick();
        AppRun.idle();
        // The location screen lists places as rows; 上海大剧院 is chosen through its row.
        clickRow("上海大剧院");
        AppRun.click("发布");
        AppRun.idleUntil(publish::isFinishing);
        JSONObject moment = backend.store.find("moments", "content", "春天来了，一起去踏青吧");
        assertEquals("上海大剧院", moment.getString("address"));
        assertEquals(1, moment.getIntValue("type"));
        String url = moment.getJSONArray("image").getString(0);
        // The URL's last segment is the uploaded file's key in the store; its 5 bytes are the five
        // written to spring.jpg, so the upload carried the picked file.
        assertEquals(5, backend.store.files.get(url.substring(url.lastIndexOf('/') + 1)).length);
        RecyclerView nearby = list(main, 0);
        AppRun.idleUntil(() -> contents(nearby).contains("春天来了，一起去踏青吧"));
    }

    /** The ··· menu reports another's moment and deletes my own (with its likes); chat goes to the author, not to me. */
    @Test
    public void momentMenuReportDeleteAndChat() {
        AppRun.signIn(backend, "1");
        // Moment 1 belongs to user 2 (阿杰), so both chat and report go to that user.
        Activity other = AppRun.start(detailIntent(1));
        AppRun.idleUntil(() -> AppRun.screen().contains("阿杰"));
        AppRun.click("聊天");
        // The chat screen's Intent is read from the application's started activities rather than
        // the activity's.
        Intent chat = shadowOf((Application) AppRun.context()).getNextStartedActivity();
        assertEquals("meirenwang2", chat.getStringExtra("chatId"));
        other.findViewById(R.id.img_right).performClick();
        AppRun.click("举报");
        Intent report = shadowOf(other).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("activityId"));
        assertEquals("2", report.getStringExtra("userId"));

        // Moment 4 is user 1's own, so chat is refused with a toast and the menu offers 删除.
        Activity mine = AppRun.start(detailIntent(4));
        AppRun.idleUntil(() -> AppRun.screen().contains("徐家汇逛街，买到喜欢的裙子"));
        AppRun.click("聊天");
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.img_right).performClick();
        AppRun.click("删除");
        // The second tap on 删除 confirms the first.
        AppRun.click("删除");
        AppRun.idleUntil(mine::isFinishing);
        assertNull(backend.store.find("moments", "id", "4"));
        // Deleting the moment also removed its moment_likes rows.
        assertNull(backend.store.find("moment_likes", "activity_id", "4"));
    }

    /** Publishing is for real-name users only (the prompt leads to authentication); the screen wants text, then a place. */
    @Test
    public void publishRefusals() {
        backend.store.find("users", "id", "2").put("certified", 0);
        AppRun.signIn(backend, "2");
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        AppRun.click("圈子");
        AppRun.click("发布");
        AppRun.idleUntil(() -> AppRun.screen().contains("您还没有实名认证，暂不能\n发布动态，是否去实名认证？"));
        AppRun.click("去认证");
        Intent auth = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // status 0 opens AuthActivity as a new real-name form, the same extra realNameFormChecks
        // starts it with.
        assertEquals(0, auth.getIntExtra("status", -1));

        AppRun.signIn(backend, "1");
        // User 1 is signed in and the publishing screen started directly, so its own checks are
        // reached.
        Activity publish = AppRun.start(new Intent(AppRun.context(), PublicDynamiticActivity.class));
        AppRun.click("发布");
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edt_content)).setText("周末有人去看展吗");
        AppRun.click("发布");
        assertEquals("请选择您的位置", ShadowToast.getTextOfLatestToast());
        // No moment was stored; the table still holds its four moments.
        assertEquals(4, backend.store.table("moments").size());
    }

    /** F3: a moment deleted from my own page (mine tab → my profile) leaves the page. */
    @Test
    public void deleteAMomentFromMyPage() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> AppRun.screen().contains("小雨"));
        AppRun.clickId(R.id.rl_mineinfo);
        AppRun.next(main);
        String moment = "徐家汇逛街，买到喜欢的裙子";
        AppRun.idleUntil(() -> AppRun.screen().contains(moment));
        View row = AppRun.find(moment);
        // Climbs from the text view to the row that is a direct child of the RecyclerView, where
        // img_delete is found.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.img_delete).performClick();
        AppRun.click("删除");
        // Moment 4 is the one with this text; its store row goes first, then the row leaves the
        // page.
        AppRun.idleUntil(() -> backend.store.find("moments", "id", "4") == null);
        AppRun.idleUntil(() -> !AppRun.screen().contains(moment));
    }

    /** The Intent that Goto.goDynamiticDetail sends for a stored moment. */
    private Intent detailIntent(int id) {
        JSONObject m = backend.store.find("moments", "id", id);
        // The stored moment's coordinates go in as string extras next to the int id.
        return new Intent(AppRun.context(), DynamiticDetailActivity.class).putExtra("id", id)
                .putExtra("latitude", m.getString("latitude")).putExtra("longitude", m.getString("longitude"));
    }

    private static RecyclerView list(FragmentActivity main, int page) {
        // Looks among the main activity's fragments for the CircleFragment, takes its child
        // fragment at index page and returns that fragment's rlv_list; the test fails if there is
        // no circle tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                return f.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.rlv_list);
            }
        }
        throw new AssertionError("no circle tab");
    }

    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data, not the views, so the order is list order and rows off screen
        // count too.
        for (CircleListBean bean : ((NearByAdapter) list.getAdapter()).getData()) {
            out.add(bean.getContent());
        }
        return out;
    }

    /** Clicks the list row that shows the given text. */
    private static void clickRow(String text) {
        // Searches every window, so rows in dialogs and pickers are found; among all shown views
        // with the text, the last one found wins.
        View row = null;
        for (View root : AppRun.windows()) {
            ArrayList<View> out = new ArrayList<>();
            root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : out) {
                if (v.isShown()) {
                    row = v;
                }
            }
        }
        // Walks up until the parent is a RecyclerView, which makes row the list row itself.
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        if (row == null) {
            throw new AssertionError("no row \"" + text + "\" on screen: " + AppRun.screen());
        }
        // The main looper is run after the click, so the row's effect is in place on return.
        row.performClick();
        AppRun.idle();
    }

    /**
     * True if any row of the table has both values, compared with equals against getString; a
     * missing key gives null and never matches.
     */
    private boolean has(String table, String k1, String v1, String k2, String v2) {
        for (Object o : backend.store.table(table)) {
            JSONObject row = (JSONObject) o;
            if (v1.equals(row.getString(k1)) && v2.equals(row.getString(k2))) {
                return true;
            }
        }
        return false;
    }
}
