/*
 * Robolectric tests for the mine tab: the summary, profile editing, the album, invitations,
 * feedback and the two help pages. Each test gets a fresh backend and signs in through openMine.
 * It then moves through screens with AppRun.next and checks both widgets and backend.store rows.
 * The helpers act as a user would: tap climbs to a clickable parent, pickOnWheel sends a touch to
 * the last shown WheelView, pick answers the picture picker with files written to the cache dir,
 * and returnTo hands a finished child's result to its parent. secondLater spaces the taps that
 * open a picker.
 */
package com.ixvera.matchmakernet.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.ixvera.matchmakernet.AppRun;
import com.ixvera.matchmakernet.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab (jobs H1-H5), from the launcher, signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MineTabTest {
    /**
     * Replaced in setUp and stopped in tearDown; the row helpers below read its store.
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

    /** Signs the user in, launches and opens the fifth tab until the summary has loaded. */
    private Activity openMine(String userId, String nickname) {
        // Signing in before launch makes the summary load as this user; the nickname showing marks
        // that answer as arrived.
        AppRun.signIn(backend, userId);
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> AppRun.screen().contains(nickname));
        return main;
    }

    /** Taps the view of this activity showing the text (or its clickable parent), as a touch would. */
    private static void tap(Activity a, String text) {
        // Fails with the text and the activity's name when no shown view matches exactly.
        View v = shown(a, text);
        assertNotNull("no \"" + text + "\" in " + a.getClass().getSimpleName(), v);
        // The text view is often inside a clickable row, so the walk climbs until it reaches a
        // clickable view; if none is clickable, the topmost view gets the click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.idle();
    }

    /** The shown text view of this activity's window whose text is the given one, or null. */
    private static View shown(Activity a, String text) {
        // findViewsWithText matches any view containing the text, ignoring case, so the exact-text
        // check below is needed; for example, looking for 复制 must not pick a view reading 复制成功.
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        View v = null;
        // Keeps the last match, so when several shown views carry the same text, the one last in
        // traversal order wins.
        for (View o : out) {
            if (o.isShown() && ((TextView) o).getText().toString().equals(text)) {
                v = o;
            }
        }
        return v;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.idle();
    }

    /** Taps the item at the given place on the wheel of this activity's picker, once shown, then confirms. */
    private static void pickOnWheel(Activity a, int index) {
        // Runs collect on each pass until a shown wheel exists; wheels left over from an earlier
        // pass stay in the list.
        ArrayList<View> wheels = new ArrayList<>();
        AppRun.idleUntil(() -> {
            collect(a.getWindow().getDecorView(), WheelView.class, wheels);
            return !wheels.isEmpty();
        });
        // The last collected wheel is used, which is the latest one in tree order.
        View wheel = wheels.get(wheels.size() - 1);
        // The inner height is split into seven rows, and y is the centre plus index rows. For
        // example, with an inner height of 700 px, one row is 100 px, and index 2 taps 200 px
        // below the centre.
        float item = (wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom()) / 7f;
        float y = wheel.getHeight() / 2f + index * item;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap on that row, not a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        secondLater();
        tap(a, "确定");
    }

    /**
     * Depth first, so a parent comes before its children and earlier siblings before later ones;
     * hidden groups are still walked, but only shown views are added.
     */
    private static void collect(View v, Class<?> type, List<View> into) {
        if (type.isInstance(v) && v.isShown()) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, into);
            }
        }
    }

    /** Lets a second pass, as between a user's taps (the picker ignores taps less than 0.6 s apart). */
    private static void secondLater() {
        // Advances the main looper's clock by a second and runs whatever falls due, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Answers the picture picker that the activity started, as if the user picked these new files. */
    private static void pick(Activity a, String... names) throws Exception {
        ShadowActivity.IntentForResult started;
        // Skips for-result launches that came earlier until one targets a class from the picture
        // library's package; running out of launches fails the test.
        do {
            started = shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("no picker started", started);
        } while (!started.intent.getComponent().getClassName().startsWith("com.luck.picture"));
        // The same launch also sits in the plain started queue; taking it there as well checks
        // that it matches and leaves that queue for later launches.
        assertEquals(started.intent.getComponent(), shadowOf(a).getNextStartedActivity().getComponent());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            // Each file holds "image " plus its name, so files with different names, such as
            // lake.jpg and park.jpg, have different contents.
            File file = new File(a.getCacheDir(), name);
            Files.write(file.toPath(), ("image " + name).getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            picked.add(media);
        }
        // putIntentResult packs the list into the result intent in the form the picker's caller
        // reads.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppRun.idle();
    }

    /** The last shown view of the type with the id, in any window (popups included). */
    private static View findShown(Class<?> type, int id) {
        // Windows are scanned in AppRun.windows order and the last match wins, so a popup listed
        // after the activity window takes priority.
        ArrayList<View> found = new ArrayList<>();
        for (View root : AppRun.windows()) {
            collect(root, type, found);
        }
        for (int i = found.size() - 1; i >= 0; i--) {
            if (found.get(i).getId() == id) {
                return found.get(i);
            }
        }
        return null;
    }

    /** Hands the finished child's result back to the activity that started it for a result. */
    private static void returnTo(Activity parent, Activity child) {
        // The child must already be finishing; its intent, result code and result data are passed
        // on unchanged.
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The users row for this id, or whatever store.find gives when none matches.
     */
    private JSONObject user(String id) {
        return backend.store.find("users", "id", id);
    }

    private List<JSONObject> photos(String userId) {
        return rows("user_photos", userId);
    }

    private List<JSONObject> videos(String userId) {
        return rows("user_videos", userId);
    }

    /**
     * Keeps rows in store order whose user_id equals userId; tests rely on this order when they
     * read get(0) as the first photo.
     */
    private List<JSONObject> rows(String table, String userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : backend.store.table(table)) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** The user's real-person (face) submission. */
    private JSONObject realPerson(String userId) {
        // auth_type 3 marks the face submission; the first such row is returned, or null if the
        // user has none.
        for (JSONObject row : rows("auths", userId)) {
            if ("3".equals(row.getString("auth_type"))) {
                return row;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void h1SummaryShowsMeAndCopiesMyId() {
        Activity main = openMine("1", "小雨");
        // Waiting on the invite count as well as the nickname keeps the later reads of the summary
        // from running early.
        AppRun.idleUntil(() -> text(main, R.id.tv_invite_number).equals("1"));
        assertTrue(AppRun.screen().containsAll(Arrays.asList("小雨", "遇见对的人", "100", "立即开通", "10.00")));
        assertEquals("1", text(main, R.id.tv_id));
        assertEquals("1", text(main, R.id.tv_focus));
        assertEquals("1", text(main, R.id.tv_isfocused));
        // User 1 is no VIP, so the VIP badge is gone and the open-membership button shows.
        assertEquals(View.GONE, main.findViewById(R.id.imgVip).getVisibility());

        tap(main, "复制");
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h2EditMyProfile() {
        Activity main = openMine("1", "小雨");
        AppRun.click("小雨");
        Activity page = AppRun.next(main);
        tap(page, R.id.tv_info);
        Activity info = AppRun.next(page);
        // Waits for the nickname and for the loading text to clear before fields are read.
        AppRun.idleUntil(() -> text(info, R.id.tv_nickname).equals("小雨") && !AppRun.screen().contains("加载中..."));
        AppRun.settle();   // the real-name status comes in its own answer
        assertEquals("江苏省苏州市", text(info, R.id.tv_huji));

        tap(info, R.id.ll_nickname);
        Activity nick = AppRun.next(info);
        // A single space counts as empty: the save is refused with the nickname prompt, and the
        // screen stays open for the second try.
        type(nick, R.id.et_nickname, " ");
        tap(nick, "保存");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.et_nickname, "小雨点");
        tap(nick, "保存");
        // The nickname screen finishes on save, and returnTo carries its result to the info
        // screen.
        returnTo(info, nick);

        tap(info, R.id.ll_sign);
        Activity sign = AppRun.next(info);
        type(sign, R.id.et_sign, "愿得一人心");
        tap(sign, "保存");
        returnTo(info, sign);

        tap(info, R.id.ll_marrige);
        // index counts rows below the wheel's centre, so the value picked depends on the current
        // selection; here it yields 离异, which the store later holds as marriage 1.
        pickOnWheel(info, 1);
        assertEquals("离异", text(info, R.id.tv_marrige));
        tap(info, R.id.ll_edu);
        pickOnWheel(info, 5);
        assertEquals("中专", text(info, R.id.tv_edu));

        tap(info, R.id.ll_interest);
        Activity interest = AppRun.next(info);
        AppRun.idleUntil(() -> AppRun.screen().contains("烹饪"));
        tap(interest, "添加");
        Activity add = AppRun.next(interest);
        type(add, R.id.et_interest, "钓鱼");
        tap(add, R.id.tv_sure);
        // The add screen finishes itself after saving; waiting for that first keeps returnTo's
        // check from failing.
        AppRun.idleUntil(add::isFinishing);
        returnTo(interest, add);
        AppRun.idleUntil(() -> shown(interest, "钓鱼") != null);
        // Taps 读书 and then 钓鱼; the saved hobby reads "读书,钓鱼" in that order.
        tap(interest, "读书");
        tap(interest, "钓鱼");
        tap(interest, "完成");
        returnTo(info, interest);

        tap(info, "保存");
        // The users row is checked only after the info screen finishes on its save.
        AppRun.idleUntil(info::isFinishing);
        JSONObject me = user("1");
        assertEquals("小雨点", me.getString("user_nickname"));
        assertEquals("愿得一人心", me.getString("signature"));
        assertEquals("1", me.getString("marriage"));
        assertEquals("中专", me.getString("education_background"));
        assertEquals("读书,钓鱼", me.getString("hobby"));
        // place keeps the value shown before editing, since no edit touched it.
        assertEquals("江苏省苏州市", me.getString("place"));
        AppRun.idleUntil(() -> AppRun.screen().contains("小雨点"));
    }

    /** A verified user: the real-name mark shows; name, sex and birthday are locked; a new avatar goes through the face comparison. */
    @Test
    public void h2VerifiedUserIsLockedAndFaceCompared() throws Exception {
        Activity main = openMine("101", "林晓");
        // User 101 has real-name status, so the mark is visible on the summary.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgReal).getVisibility());
        AppRun.click("林晓");
        Activity page = AppRun.next(main);
        tap(page, R.id.tv_info);
        Activity info = AppRun.next(page);
        AppRun.idleUntil(() -> text(info, R.id.tv_nickname).equals("林晓") && !AppRun.screen().contains("加载中..."));
        AppRun.settle();   // the real-name status comes in its own answer
        // Each locked row only shows a toast; the check after the loop makes sure none of the taps
        // launched a screen.
        for (int row : new int[]{R.id.ll_nickname, R.id.ll_sex, R.id.ll_brithday}) {
            tap(info, row);
            assertEquals("已实名认证，无法修改", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(info).getNextStartedActivity());

        // The menu choice that follows is spaced a second after this tap.
        tap(info, R.id.ll_header);
        secondLater();
        AppRun.click("从相册选择");
        pick(info, "face.jpg");
        // The upload counts as done once the store holds a file and the uploading text is gone.
        AppRun.idleUntil(() -> !backend.store.files.isEmpty() && !AppRun.screen().contains("上传中..."));
        tap(info, "保存");
        AppRun.idleUntil(info::isFinishing);
        String head = user("101").getString("head_img");
        assertTrue(head, head.endsWith("face.jpg"));
        // The face submission points at the same URL as the new avatar.
        assertEquals(head, realPerson("101").getString("face_image"));
        assertEquals("林晓", user("101").getString("user_nickname"));
    }

    @Test
    public void h3ManageMyAlbum() throws Exception {
        Activity main = openMine("1", "小雨");
        AppRun.click("小雨");
        Activity page = AppRun.next(main);
        AppRun.click("相册/视频");
        RecyclerView grid = page.findViewById(R.id.iv_select);
        RecyclerView videos = page.findViewById(R.id.rv_video);
        int had = photos("1").size();
        // The grid has one cell per photo plus the add tile at the end, so had photos make had + 1
        // children.
        AppRun.idleUntil(() -> grid.getChildCount() == had + 1 && videos.getChildCount() == videos("1").size());

        // Spaces the tap on the add tile at position had, which opens the picker.
        secondLater();
        ((ViewGroup) grid.getChildAt(had)).getChildAt(0).performClick();
        pick(page, "lake.jpg", "park.jpg");
        AppRun.idleUntil(() -> grid.getChildCount() == had + 3);
        // Two picked files make two new photo rows and two new grid cells.
        assertEquals(had + 2, photos("1").size());
        assertTrue(photos("1").get(had).getString("image").startsWith(backend.baseUrl() + "files/"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The first photo's URL is kept, so the check after the delete can show that this photo
        // was the one removed.
        String first = photos("1").get(0).getString("image");
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        AppRun.idleUntil(() -> grid.getChildCount() == had + 2);
        assertEquals(had + 1, photos("1").size());
        assertNotEquals(first, photos("1").get(0).getString("image"));
        while (!photos("1").isEmpty()) {   // down to the last one, which leaves only the add tile
            int left = photos("1").size();
            ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
            // Each round waits for one row to go and the grid to shrink by one; for example, 3
            // photos with 4 cells become 2 photos with 3 cells.
            AppRun.idleUntil(() -> photos("1").size() == left - 1 && grid.getChildCount() == left);
        }

        videos.getChildAt(0).performClick();
        Activity video = AppRun.next(page);
        // The first video cell opens a player whose path extra is the first video row's URL.
        assertEquals(videos("1").get(0).getString("video"), video.getIntent().getStringExtra("path"));
    }

    @Test
    public void h4InviteFriendsAndSeeMyInvitations() {
        Activity main = openMine("1", "小雨");
        AppRun.click("邀请好友");
        Activity invite = AppRun.next(main);
        // User 1's own invite code, which the copy button puts on the clipboard.
        assertEquals("MM0001", text(invite, R.id.tv_code));
        tap(invite, "复制");
        ClipboardManager cm = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MM0001", cm.getPrimaryClip().getItemAt(0).getText().toString());

        tap(invite, "立即邀请");
        // The poster image is searched across all windows, since it may sit in a popup, and counts
        // as ready once it has a drawable.
        AppRun.idleUntil(() -> findShown(ImageView.class, R.id.iv_select) != null
                && ((ImageView) findShown(ImageView.class, R.id.iv_select)).getDrawable() != null);

        tap(invite, "我的邀请");
        Activity list = AppRun.next(invite);
        // The invitee's name and the coin total together mark the invitation list as loaded.
        AppRun.idleUntil(() -> AppRun.screen().contains("阿杰") && text(list, R.id.tv_totalcoin).equals("10.00"));
        assertEquals("1", text(list, R.id.tv_totalnum));
        assertEquals("0", text(list, R.id.tv_todaynum));
        assertTrue(AppRun.screen().contains("注册时间：2024-05-10 12:30:00"));
    }

    /** Binding an invite code: unknown and own codes are refused, a good one ties me to the inviter and rewards them, once. */
    @Test
    public void h4BindingAnInviteCode() {
        Activity main = openMine("101", "林晓");
        AppRun.click("邀请好友");
        Activity invite = AppRun.next(main);
        assertEquals("M101", text(invite, R.id.tv_code));
        // One code matches no user and the other is user 101's own; after each, invite_user_id
        // stays unset.
        for (String code : new String[]{"ZZ0000", "M101"}) {
            type(invite, R.id.et_invite_code, code);
            tap(invite, "绑定");
            // The loading text clearing marks the refusal's answer as back before the row is read.
            AppRun.idleUntil(() -> !AppRun.screen().contains("加载中..."));
            assertNull(user("101").get("invite_user_id"));
        }
        type(invite, R.id.et_invite_code, "MM0001");
        tap(invite, "绑定");
        AppRun.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", user("101").getString("invite_user_id"));
        // The inviter's coin count reads 110 after the reward, and a reward row records user 101
        // as its source.
        assertEquals(110, user("1").getIntValue("coin"));
        assertNotNull(backend.store.find("invite_rewards", "from_id", "101"));

        // A second bind with another code is refused, and the first inviter stays.
        type(invite, R.id.et_invite_code, "MM0002");
        tap(invite, "绑定");
        AppRun.idleUntil(() -> !AppRun.screen().contains("加载中..."));
        assertEquals("1", user("101").getString("invite_user_id"));
    }

    @Test
    public void h5SendFeedbackWithPhotosAndSeeMyRecords() throws Exception {
        Activity main = openMine("1", "小雨");
        AppRun.click("意见反馈");
        Activity feedback = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("账号问题"));
        // A type alone is not enough: submitting with empty content is refused with a toast.
        tap(feedback, "账号问题");
        tap(feedback, "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.edt_content, "视频通话时画面卡顿");
        type(feedback, R.id.edt_phone, "13800000001");
        // Spaces the tap on + from the earlier taps, so the picker opens.
        secondLater();
        tap(feedback, "+");
        pick(feedback, "shot.jpg");
        AppRun.idleUntil(() -> !backend.store.files.isEmpty() && !AppRun.screen().contains("上传中..."));
        tap(feedback, "提交");
        AppRun.idleUntil(feedback::isFinishing);
        JSONObject row = backend.store.find("feedbacks", "user_id", "1");
        // The 账号问题 type is stored as type 2, and the picked photo's URL points into the backend's
        // files path.
        assertEquals("2", row.getString("type"));
        assertEquals("13800000001", row.getString("contact"));
        assertTrue(row.getJSONArray("thumb").getString(0).startsWith(backend.baseUrl() + "files/"));

        // main is tapped again to open a new feedback screen, this time for the records list.
        tap(main, "意见反馈");
        Activity again = AppRun.next(main);
        tap(again, "反馈记录");
        AppRun.next(again);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("反馈类型：账号问题", "视频通话时画面卡顿", "联系方式：13800000001")));
    }

    @Test
    public void h5ReadTheAntiFraudGuideAndTheSubmissionPage() {
        Activity main = openMine("1", "小雨");
        AppRun.click("防骗指南");
        AppRun.next(main);
        // The guide's web view has no id, so findShown looks for a shown WebView with NO_ID across
        // all windows.
        WebView web = (WebView) findShown(WebView.class, View.NO_ID);
        AppRun.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("不要向未见面的网友转账"));

        tap(main, "相亲投稿");
        Activity submit = AppRun.next(main);
        // The contact text marks the submission page as loaded; 复制 then puts that same text on the
        // clipboard.
        AppRun.idleUntil(() -> text(submit, R.id.tvEmail).equals("tougao@xiangqin.example.com"));
        assertTrue(shadowOf((WebView) submit.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("相亲故事"));
        tap(submit, "复制");
        ClipboardManager cm = (ClipboardManager) submit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tougao@xiangqin.example.com", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
