/*
 * Drives the app's account screens under Robolectric, against a local test backend that is started
 * fresh before each test and stopped after it. Each test launches a screen, types into fields by
 * id and taps by id or by shown text. It then idles the main looper until the HTTP answer lands,
 * and checks started activities, toasts, the user held by AccountManger and the rows in the
 * backend's store. SMS codes are read back from the store, so a test types the code the backend
 * actually issued.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.example.framwork.base.WebViewActivity;
import com.example.framwork.utils.SPUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.ui.MainActivity;
import com.ixvera.matchmakernet.ui.mine.ForgetPwdActivity;
import com.ixvera.matchmakernet.ui.mine.LoginActivity;
import com.ixvera.matchmakernet.ui.mine.RegisterActivity;
import com.ixvera.matchmakernet.ui.mine.activity.InputInfoActivity;
import com.ixvera.matchmakernet.ui.mine.activity.SettingActivity;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log-in, register, password reset, profile completion and the agreements (A2-A5, L5), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new server per test, seeded afresh by AppRun.startBackend, so changes one test makes to
     * users or codes never reach the next.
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

    /** The log-in screen as a start after the first run leaves it: no saved user. */
    private Activity loginScreen() {
        // Setting both preferences to 1 skips the first-run consent and guide, so the launcher
        // activity goes on to the log-in screen that next() opens.
        SPUtils.getInstance().put(AppRun.context(), "agreeYes", 1);
        SPUtils.getInstance().put(AppRun.context(), "guidYes", 1);
        Activity login = AppRun.next(AppRun.launch());
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        // idle drains only what is queued now; an HTTP answer that arrives later needs idleUntil.
        a.findViewById(id).performClick();
        AppRun.idle();
    }

    /** Waits for the answer that starts the next screen, and starts it. */
    private static Activity nextAfterAnswer(Activity from) {
        // The next screen is started only after the backend answers, so this waits for the start
        // request before next builds that activity.
        AppRun.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    /** Asks for the SMS code on the screen and reads what the backend "sent" from its store. */
    private String requestCode(Activity a, String mobile, String type) {
        tap(a, R.id.tv_code);
        // First waits for the code row to appear in the store, then for the screen to disable its
        // code button, which shows the app has handled the answer.
        AppRun.idleUntil(() -> AppRun.smsCode(backend, mobile, type) != null);
        AppRun.idleUntil(() -> !a.findViewById(R.id.tv_code).isEnabled());
        return AppRun.smsCode(backend, mobile, type);
    }


    /** Waits until the request's progress dialog is gone: the answer has come back. */
    private static void waitAnswer() {
        // The text is the progress dialog's label; the wait ends once no shown window contains it.
        AppRun.idleUntil(() -> !AppRun.screen().contains("加载中..."));
    }

    private static void waitToast(String text) {
        // Only the latest toast counts, so an earlier toast with the same text is missed once
        // another has replaced it.
        AppRun.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInWithPassword() {
        Activity login = loginScreen();
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_pwd, "123456");
        tap(login, R.id.iv_argument);
        AppRun.click("登录");
        Activity main = nextAfterAnswer(login);
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals("1", AccountManger.getInstance(login).getUserInfo().getId());
        assertTrue(AppRun.screen().containsAll(Arrays.asList("首页", "我的")));
    }

    @Test
    public void logInWithSmsCode() {
        Activity login = loginScreen();
        AppRun.click("验证码登录");
        type(login, R.id.edt_phone, "13800000002");
        // The type strings follow this test's usage: "3" for log-in, "1" for register, "2" for
        // password reset.
        type(login, R.id.edt_code, requestCode(login, "13800000002", "3"));
        tap(login, R.id.iv_argument);
        AppRun.click("登录");
        assertTrue(nextAfterAnswer(login) instanceof MainActivity);
        assertEquals("token-2", AccountManger.getInstance(login).getUserInfo().user_token);
        assertNull("the code is used up", AppRun.smsCode(backend, "13800000002", "3"));
    }

    /** The agreement tick is required; a wrong password, a wrong code and an unknown phone are refused. */
    @Test
    public void logInRefusals() {
        Activity login = loginScreen();
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_pwd, "654321");
        AppRun.click("登录");
        // Checked right after the click with no wait, because the tick is tested before any
        // request goes out.
        assertEquals("请查看并同意用户服务协议", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.iv_argument);
        AppRun.click("登录");
        waitToast("密码错误");
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(AccountManger.getInstance(login).getUserInfo());

        AppRun.click("验证码登录");
        String sent = requestCode(login, "13800000001", "3");
        // Picks a code sure to differ from the one sent: if the backend sent "000000", "111111" is
        // typed, otherwise "000000".
        type(login, R.id.edt_code, sent.equals("000000") ? "111111" : "000000");
        AppRun.click("登录");
        waitAnswer();
        assertNull(AccountManger.getInstance(login).getUserInfo());

        type(login, R.id.edt_phone, "13900009999");
        // An unknown phone is refused at the code request, so only the toast is awaited;
        // requestCode would time out waiting for a code row.
        tap(login, R.id.tv_code);
        waitToast("该手机号未注册");
    }

    @Test
    public void register() {
        Activity login = loginScreen();
        AppRun.click("注册账号");
        Activity register = AppRun.next(login);
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.edt_phone, "13900000003");
        type(register, R.id.edt_code, requestCode(register, "13900000003", "1"));
        type(register, R.id.edt_pwd, "abc123");
        AppRun.click("注册");
        Activity input = nextAfterAnswer(register);
        assertTrue(input instanceof InputInfoActivity);
        // The new user is looked up by phone: the password is stored as typed, and is_finish stays
        // 0 until the profile is filled in.
        JSONObject user = backend.store.find("users", "mobile", "13900000003");
        assertEquals("abc123", user.getString("password"));
        assertEquals(0, user.getIntValue("is_finish"));
        assertEquals(user.getString("id"), AccountManger.getInstance(register).getUserInfo().getId());
    }

    /** A phone already registered gets no code; a wrong code or an unknown invite code creates no user. */
    @Test
    public void registerRefusals() {
        Activity login = loginScreen();
        AppRun.click("注册账号");
        Activity register = AppRun.next(login);
        type(register, R.id.edt_phone, "13800000001");
        tap(register, R.id.tv_code);
        waitToast("该手机号已注册");

        type(register, R.id.edt_phone, "13900000004");
        String sent = requestCode(register, "13900000004", "1");
        type(register, R.id.edt_code, sent);
        type(register, R.id.edt_pwd, "abc123");
        type(register, R.id.edt_invite_code, "MM9999");
        AppRun.click("注册");
        waitAnswer();
        // The second attempt changes the invite code but types a wrong SMS code, so neither
        // attempt should create the user.
        type(register, R.id.edt_invite_code, "MM0001");
        type(register, R.id.edt_code, sent.equals("000000") ? "111111" : "000000");
        AppRun.click("注册");
        waitAnswer();
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertNull(backend.store.find("users", "mobile", "13900000004"));
    }

    @Test
    public void resetForgottenPassword() {
        Activity login = loginScreen();
        AppRun.click("忘记密码");
        Activity forget = AppRun.next(login);
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.edt_phone, "13800000001");
        type(forget, R.id.edt_code, requestCode(forget, "13800000001", "2"));
        type(forget, R.id.edt_pwd, "newpw88");
        AppRun.click("确定");
        waitToast("重置密码成功");
        assertTrue(forget.isFinishing());
        // Checks the new password on user 1, the account this test expects for that phone.
        assertEquals("newpw88", backend.store.find("users", "id", "1").getString("password"));
    }

    @Test
    public void completeProfileAfterSignUp() throws IOException {
        // Inserts an unfinished user straight into the store, so the test starts at profile entry
        // without registering.
        JSONObject fresh = new JSONObject();
        fresh.put("id", "90");
        fresh.put("mobile", "13900000005");
        fresh.put("password", "abc123");
        fresh.put("user_token", "token-90");
        fresh.put("is_finish", 0);
        backend.store.table("users").add(fresh);
        AppRun.signIn(backend, "90");
        Activity input = AppRun.start(new Intent(AppRun.context(), InputInfoActivity.class));

        AppRun.click("去聊天");
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        tap(input, R.id.riv_pic);
        ShadowActivity.IntentForResult pick = shadowOf(input).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        // Clears the picker from the started list, so the later nextAfterAnswer sees only the
        // screen started after saving.
        shadowOf(input).clearNextStartedActivities();
        File photo = new File(input.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small cache file serves as the chosen photo; the test only checks that an upload
            // reaches the store.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(input).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Delivering the pick starts the upload at once; the wait ends when the store holds
        // exactly one file.
        AppRun.idleUntil(() -> backend.store.files.size() == 1);

        type(input, R.id.et_nick_name, "小青");
        tap(input, R.id.tv_birthday);
        // Three rows above the middle of the year wheel, so the birthday year is three before the
        // current one, as checked below.
        tapWheel(R.id.year, -3);
        AppRun.click("确定");
        tap(input, R.id.tv_address);
        // Each wheel dialog is confirmed before the next field opens; one row down on the
        // province, sex and marriage wheels gives the place, sex and marriage values asserted at
        // the end.
        tapWheel(R.id.wheel_province, 1);
        AppRun.click("确定");
        tap(input, R.id.tv_sex);
        tapWheel(R.id.wheel_view, 1);
        AppRun.click("确定");
        tap(input, R.id.tv_marrige);
        tapWheel(R.id.wheel_view, 1);
        AppRun.click("确定");
        AppRun.click("去聊天");
        assertTrue(nextAfterAnswer(input) instanceof MainActivity);

        JSONObject user = backend.store.find("users", "id", "90");
        assertEquals(1, user.getIntValue("is_finish"));
        assertEquals("小青", user.getString("user_nickname"));
        assertEquals("中国,上海市,上海市", user.getString("place"));
        assertEquals(2, user.getIntValue("sex"));
        assertEquals("0", user.getString("marriage"));
        // Only the year is checked, since the rest of the date depends on when the test runs.
        assertTrue(user.getString("birthday").startsWith((Calendar.getInstance().get(Calendar.YEAR) - 3) + "-"));
        // The avatar URL must point into the test server's files path, showing that the uploaded
        // file's address was saved to the user.
        assertTrue(user.getString("head_img").startsWith(backend.baseUrl() + "files/"));
        assertEquals(1, AccountManger.getInstance(input).getUserInfo().getIs_finish());
    }

    /** L5: the agreement links of the log-in screen and of the settings open the texts the config holds. */
    @Test
    public void readAgreements() {
        JSONObject config = backend.store.data.getJSONObject("config");
        Activity login = loginScreen();
        AppRun.click("《隐私政策》");
        assertAgreement(nextAfterAnswer(login), "隐私政策", config.getString("privacy_agreement"));

        // The settings screen is started directly by intent, with user 1 signed in first.
        AppRun.signIn(backend, "1");
        Intent toSetting = new Intent(AppRun.context(), SettingActivity.class);
        Activity setting = AppRun.start(toSetting);
        AppRun.click("用户协议");
        assertAgreement(nextAfterAnswer(setting), "用户协议", config.getString("user_agreement"));
    }

    private static void assertAgreement(Activity web, String title, String text) {
        assertTrue(web instanceof WebViewActivity);
        assertTrue(AppRun.screen().contains(title));
        // Reaches the page by layout position: the first content child, then its second child as
        // the WebView. A change to that layout breaks these casts.
        ViewGroup page = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        WebView view = (WebView) page.getChildAt(1);
        // The text must arrive as data loaded through loadDataWithBaseURL, not as a URL load.
        assertEquals(text, shadowOf(view).getLastLoadDataWithBaseURL().data);
    }

    /** Taps the shown wheel the given number of rows below (or above) its middle, as a finger would. */
    private static void tapWheel(int id, int rows) {
        WheelView wheel = null;
        // Searches every window, dialogs included, and keeps the last shown match in window order,
        // so the newest dialog's wheel wins when several share an id.
        for (View root : AppRun.windows()) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) {
                wheel = (WheelView) found;
            }
        }
        // At scaledDensity 2.0 a row is 17 × 2.0 × 2.2 = 74.8 px, so rows = -3 taps 224.4 px above
        // the middle.
        float rowHeight = 17 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.2f;
        float y = wheel.getHeight() / 2f + rows * rowHeight;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        // A down and an up at one point, 50 ms apart, make a tap rather than a drag; the second of
        // idling that follows lets the wheel settle on the tapped row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
