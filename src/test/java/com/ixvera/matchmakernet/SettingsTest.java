/*
 * Robolectric tests that drive the settings screens and the account screens under them against a
 * local backend, and check both the backend's stored rows and the app's saved account afterwards.
 * Each test signs a user in through AppRun and opens a screen. It then types into fields, clicks
 * by visible text or view id, and polls with idleUntil, because every request is answered
 * asynchronously. Verification codes come from the backend's record of what it sent, not from a
 * phone. The small helpers wrap these waits, so each test reads as the user's path through the
 * screens.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.ui.mine.LoginActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AboutUsActivity;
import com.ixvera.matchmakernet.ui.mine.activity.CancellationSuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.DingXiangSettingActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPhoneSecondActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ModifyPwdSecondActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PowerManagerActivity;
import com.ixvera.matchmakernet.ui.mine.activity.SettingActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and account (L1-L4, L6), from the settings screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Assigned in setUp and stopped in tearDown, so no server outlives a test; tests read and
     * sometimes change backend.store directly.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test, so each test talks to its own running server.
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The settings screen as Goto.goSetting opens it for the signed-in user. */
    private Activity settings(String userId) {
        // The sign-in comes before the activity is started, so the settings screen opens as that
        // user rather than as whoever was saved last.
        AppRun.signIn(backend, userId);
        return AppRun.start(new Intent(AppRun.context(), SettingActivity.class));
    }

    private JSONObject user(String id) {
        // Reads the row as the backend holds it now, so a lookup made after an action shows what
        // the server actually stored.
        return backend.store.find("users", "id", id);
    }

    /**
     * Looks the id up through AppRun.view in whatever window is current; a view with that id that
     * is not an EditText fails the cast.
     */
    private static void type(int id, String text) {
        ((EditText) AppRun.view(id)).setText(text);
    }

    private static Activity nextAfterAnswer(Activity from) {
        // The next screen is started only when the request's answer is handled, so calling
        // AppRun.next before this wait would find no started activity.
        AppRun.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    /** Waits until the request's progress dialog is gone: the answer has come back. */
    private static void waitAnswer() {
        // Used after refused requests, where no toast or new screen reliably marks that the answer
        // has been handled.
        AppRun.idleUntil(() -> !AppRun.screen().contains("加载中..."));
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so waiting for the exact text keeps the following
        // assertions from running before the success handler.
        AppRun.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for the code on the screen and reads what the backend "sent". */
    private String requestCode(String mobile, String type) {
        // The click asks the backend to send a code; it is recorded per mobile and code type, and
        // those two values are the lookup key.
        AppRun.clickId(R.id.tv_code);
        // Polls until the backend has a code for this mobile and type; the read after the loop
        // returns that same value.
        AppRun.idleUntil(() -> AppRun.smsCode(backend, mobile, type) != null);
        return AppRun.smsCode(backend, mobile, type);
    }

    /** L1: from the mine tab's settings, log out: IM is logged out, the saved user cleared, the log-in screen shows. */
    @Test
    public void logOut() {
        // User 1 is signed in before launch, so the main screen starts already logged in.
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        // The IM login is asynchronous; its user id is the prefix "meirenwang" plus the app's user
        // id, so user 1 shows as "meirenwang1".
        AppRun.idleUntil(() -> "meirenwang1".equals(V2TIMManager.getInstance().getLoginUser()));
        AppRun.click("我的");
        AppRun.clickId(R.id.imgSetting);
        Activity setting = AppRun.next(main);
        assertTrue(setting instanceof SettingActivity);
        AppRun.click("退出登录");
        // Confirms the log-out dialog; without it nothing is cleared.
        AppRun.click("确定");
        Activity login = AppRun.next(setting);
        assertTrue(login instanceof LoginActivity);
        // The IM log-out also completes asynchronously, so the test waits for the IM to report no
        // logged-in user before checking the saved account.
        AppRun.idleUntil(() -> V2TIMManager.getInstance().getLoginUser() == null);
        assertNull(AccountManger.getInstance(login).getUserInfo());
        // The main screen must be finishing too, so the log-in screen does not sit on top of the
        // old main screen.
        assertTrue(main.isFinishing());
    }

    /** L2: a new password by the old one; a wrong old one is refused. */
    @Test
    public void changePasswordByOld() {
        Activity setting = settings("1");
        AppRun.clickId(R.id.rl_account);
        Activity account = AppRun.next(setting);
        AppRun.click("修改登录密码");
        Activity style = AppRun.next(account);
        AppRun.click("通过原密码修改");
        Activity byOld = AppRun.next(style);
        // A wrong old password first; the stored one is "123456", so the request must be refused.
        type(R.id.edt_old_pwd, "000000");
        type(R.id.edt_pwd, "abc789");
        type(R.id.edt_pwd_again, "abc789");
        AppRun.clickId(R.id.tv_sure);
        waitAnswer();
        // After the answer the password is still the old one, which shows the wrong old password
        // changed nothing.
        assertEquals("123456", user("1").getString("password"));
        // Only the old-password field is retyped; both new-password fields still hold "abc789".
        type(R.id.edt_old_pwd, "123456");
        AppRun.clickId(R.id.tv_sure);
        waitToast("修改密码成功");
        assertEquals("abc789", user("1").getString("password"));
        // On success both the form and the chooser before it are finished, which returns the user
        // to the account screen.
        assertTrue(byOld.isFinishing() && style.isFinishing());
    }

    /** L2: a new password after the code sent to the own phone (type 4); a wrong code is refused. */
    @Test
    public void changePasswordBySmsCode() {
        Activity setting = settings("1");
        AppRun.clickId(R.id.rl_account);
        Activity account = AppRun.next(setting);
        AppRun.click("修改登录密码");
        Activity style = AppRun.next(account);
        AppRun.click("通过手机验证码修改");
        Activity first = AppRun.next(style);
        String code = requestCode("13800000001", "4");
        // Types a code that surely differs from the real one: if the real code were "000000" it
        // types "111111", and for any other code, e.g. "482913", it types "000000".
        type(R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        AppRun.clickId(R.id.tv_next);
        waitAnswer();
        // A refused code starts no second screen, and the toast gives the reason.
        assertNull(shadowOf(first).peekNextStartedActivity());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_code, code);
        AppRun.clickId(R.id.tv_next);
        // With the right code the second screen opens only after the check's answer, hence the
        // wait inside nextAfterAnswer.
        Activity second = nextAfterAnswer(first);
        assertTrue(second instanceof ModifyPwdSecondActivity);
        type(R.id.edt_pwd, "new888");
        type(R.id.edt_pwd_again, "new888");
        AppRun.clickId(R.id.tv_sure);
        waitToast("修改密码成功");
        assertEquals("new888", user("1").getString("password"));
    }

    /** L2: the bound phone changed after the own phone's code (4) and the new phone's code (5). */
    @Test
    public void changeBoundPhone() {
        Activity setting = settings("1");
        AppRun.clickId(R.id.rl_account);
        Activity account = AppRun.next(setting);
        AppRun.click("更换手机号");
        Activity first = AppRun.next(account);
        // Type 4 is the code sent to the phone already bound to the account.
        type(R.id.edt_code, requestCode("13800000001", "4"));
        AppRun.clickId(R.id.tv_next);
        Activity second = nextAfterAnswer(first);
        assertTrue(second instanceof ModifyPhoneSecondActivity);
        // A first new number that the backend refuses: after the answer the stored mobile is still
        // the old one.
        type(R.id.edt_phone, "13800000002");
        type(R.id.edt_code, requestCode("13800000002", "5"));
        AppRun.clickId(R.id.tv_sure);
        waitAnswer();
        assertEquals("13800000001", user("1").getString("mobile"));
        type(R.id.edt_phone, "13912345678");
        // A fresh code is requested for the second number, because codes are looked up by mobile
        // as well as by type.
        type(R.id.edt_code, requestCode("13912345678", "5"));
        AppRun.clickId(R.id.tv_sure);
        waitToast("手机号修改成功");
        assertEquals("13912345678", user("1").getString("mobile"));
        // The locally saved user carries the new mobile too, not only the server row.
        assertEquals("13912345678", AccountManger.getInstance(account).getUserInfo().getMobile());
    }

    /** L3: the account cancelled with a reason; a password log-in is refused afterwards. */
    @Test
    public void cancelAccount() {
        // User 2 is cancelled here, so user 1, which other tests sign in as, is left as it was.
        Activity setting = settings("2");
        AppRun.clickId(R.id.rl_zhuxiao);
        Activity notice = AppRun.next(setting);
        AppRun.click("申请注销");
        // The apply button sends a request first, and the reason screen opens only when its answer
        // is in.
        Activity first = nextAfterAnswer(notice);
        // The list of reasons arrives from the server, so the test waits for one of them to show
        // before clicking.
        AppRun.idleUntil(() -> AppRun.screen().contains("其他"));
        AppRun.click("其他");
        AppRun.clickId(R.id.tv_next);
        // Choosing "其他" and typing no text is refused with this toast, and the screen stays.
        assertEquals("请输入注销原因", ShadowToast.getTextOfLatestToast());
        AppRun.click("不想再使用了");
        AppRun.clickId(R.id.tv_next);
        // Picking a listed reason is enough to move on, and no request is waited for here.
        Activity second = AppRun.next(first);
        AppRun.click("继续");
        AppRun.click("确定");
        Activity success = nextAfterAnswer(second);
        assertTrue(success instanceof CancellationSuccessActivity);
        JSONObject row = backend.store.find("cancellations", "user_id", "2");
        // The backend stores the id of the chosen reason along with its text.
        assertEquals("2", row.getString("cancel_id"));
        assertEquals("不想再使用了", row.getString("cancel_content"));

        // Mobile and password are read from the store before the log-in, so the attempt uses the
        // account's real credentials.
        String mobile = user("2").getString("mobile");
        String password = user("2").getString("password");
        // The saved user is cleared first; otherwise the log-in screen would not start from a
        // signed-out state.
        AccountManger.getInstance(setting).clearUserInfo();
        Activity login = AppRun.start(new Intent(AppRun.context(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        AppRun.clickId(R.id.iv_argument);
        AppRun.click("登录");
        waitAnswer();
        // A refused log-in starts no screen and saves no user; both are checked once the loading
        // dialog is gone.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(AccountManger.getInstance(login).getUserInfo());
    }

    /** L4: personalised push switched on is stored; notices and permissions open the system's settings. */
    @Test
    public void noticeAndPushSettings() {
        Activity setting = settings("1");
        AppRun.clickId(R.id.rl_dingxiang);
        Activity push = AppRun.next(setting);
        assertTrue(push instanceof DingXiangSettingActivity);
        // The switch asks for confirmation before the request goes out.
        AppRun.clickId(R.id.imgButton);
        AppRun.click("打开");
        // The key exists in the user row only after the request has been handled, so its presence
        // marks the answer.
        AppRun.idleUntil(() -> user("1").containsKey("is_personality_recommendation"));
        assertEquals(1, user("1").getIntValue("is_personality_recommendation"));
        // The app's saved user is updated to the same value, as well as the server row.
        assertEquals(1, AccountManger.getInstance(push).getUserInfo().getIs_personality_recommendation());

        AppRun.clickId(R.id.rlyt_tongzhi);
        Activity notice = AppRun.next(setting);
        AppRun.clickId(R.id.imgButton);
        AppRun.click("去关闭");
        // The notice screen hands off to the system's per-app notification settings instead of
        // changing anything itself.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(notice).getNextStartedActivity().getAction());

        AppRun.clickId(R.id.rlyt_power);
        Activity power = AppRun.next(setting);
        assertTrue(power instanceof PowerManagerActivity);
        // The permission screen lists the camera row with a link to the system settings.
        assertTrue(AppRun.screen().contains("相机权限（开播、拍照）：去设置"));
    }

    /** L6: the cache cleared, the server's newer version offered for download, about us shown. */
    @Test
    public void cacheUpdateAndAbout() throws IOException {
        // A 4096-byte file in the app's cache folder, which the settings screen shows as 4096 /
        // 1024 = "4.00KB".
        File cached = new File(AppRun.context().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Activity setting = settings("1");
        assertTrue(AppRun.screen().contains("4.00KB"));
        AppRun.clickId(R.id.rl_clear);
        AppRun.click("确定");
        // Clearing removes the file and the shown size drops to "0KB".
        assertTrue(!cached.exists() && AppRun.screen().contains("0KB"));

        // The version offered is the one in the backend's data, so the dialog text and the
        // download link are compared with it.
        JSONObject version = backend.store.data.getJSONObject("version");
        // The click is repeated on each check until the update dialog with the server's content
        // shows.
        AppRun.idleUntil(() -> {
            AppRun.clickId(R.id.rl_up);
            return AppRun.screen().contains(version.getString("content") + "，是否进行版本更新？");
        });
        AppRun.click("立即更新");
        // The update opens the server's download URL with a view intent instead of downloading
        // inside the app.
        Intent download = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(version.getString("url"), download.getDataString());

        AppRun.clickId(R.id.rl_aboutus);
        assertTrue(AppRun.next(setting) instanceof AboutUsActivity);
    }
}
