/*
 * Drives the app's three authentication flows through Robolectric against a backend that setUp
 * starts and tearDown stops for each test. Each test signs in as user 1 or user 2 and clicks
 * through screens by their text. It then reads the backend store directly: auths rows are matched
 * by user_id and auth_type (1 real name, 2 matchmaker, 3 real person), and flags such as certified
 * or is_real come from users. pick feeds a generated photo to a screen as if the album had
 * answered its request and waits for the upload, answered waits out the loading dialog after a
 * submit, and AuthApi.review sets a row's verdict between app steps.
 */
package com.ixvera.matchmakernet;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.ui.mine.activity.AuthActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AuthMatchMakerActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AuthMatchMakerActivity2;
import com.ixvera.matchmakernet.ui.mine.activity.FaceLivenessExpActivity;
import com.ixvera.matchmakernet.ui.mine.activity.FaceRecognitionActivity;
import com.ixvera.matchmakernet.ui.mine.bean.MatchMakerAuthBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import backend.AuthApi;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Authentication (K1-K3): real name with the ID card, matchmaker certification, real-person face check. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * Started anew before each test and stopped after it; tests seed and read its store directly
     * to set up or check what the app's requests change.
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

    /** K1: from the mine tab, name, ID number, SMS code and the three photos go under review; the status view says so. */
    @Test
    public void realNameGoesUnderReview() throws Exception {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> AppRun.screen().contains("小雨"));
        AppRun.click("实名认证");
        Activity auth = AppRun.next(main);
        // The form shows the signed-in user's phone number from the server, so waiting for it
        // means the screen's first answer has landed before anything is typed.
        AppRun.idleUntil(() -> AppRun.screen().contains("13800000001"));
        AppRun.click("获取验证码");
        AppRun.idleUntil(() -> !auth.findViewById(R.id.tv_code).isEnabled()); // counting down once the code is sent
        // The code the backend issued to this number is typed in, so the submit carries the one
        // the server expects.
        type(auth, R.id.edt_code, AppRun.smsCode(backend, "13800000001", "6"));
        type(auth, R.id.et_name, "张杰");
        type(auth, R.id.et_card_number, "310101199506120030");
        // Each pick waits for its own upload, so the three photos are stored as photo101.jpg,
        // photo102.jpg and photo103.jpg, the names the row checks below match.
        pick(auth, R.id.iv_country, 101);
        pick(auth, R.id.iv_person, 102);
        pick(auth, R.id.iv_hand, 103);
        assertNotNull(((ImageView) auth.findViewById(R.id.iv_country)).getDrawable());   // no picture in the upload: its placeholder stays
        AppRun.click("提交");
        AppRun.idleUntil(() -> AppRun.screen().contains("资料已经上传"));
        assertTrue(AppRun.screen().contains("平台审核中，请耐心等待"));
        JSONObject row = backend.store.find("auths", "user_id", "1");
        // Real-name rows carry auth_type 1; status 0 goes with the under-review text, and
        // certified stays 0 until a reviewer passes the row.
        assertEquals("1", row.getString("auth_type"));
        assertEquals("张杰", row.getString("name"));
        assertEquals("310101199506120030", row.getString("idcard_no"));
        assertTrue(row.getString("idcard_front").endsWith("photo101.jpg"));
        assertTrue(row.getString("idcard_reverse").endsWith("photo102.jpg"));
        assertTrue(row.getString("idcard_hand").endsWith("photo103.jpg"));
        assertEquals(0, row.getIntValue("status"));
        assertEquals(0, user("1").getIntValue("certified"));
    }

    /** K1: the form's own checks stop at the first gap (name, ID number's form, photos); nothing is sent. */
    @Test
    public void realNameFormChecks() {
        AppRun.signIn(backend, "1");
        Activity auth = AppRun.start(new Intent(AppRun.context(), AuthActivity.class).putExtra("status", 0));
        AppRun.idleUntil(() -> AppRun.screen().contains("13800000001"));
        AppRun.click("提交");
        // Each submit toasts only the first failing check: the empty name first, then this ID
        // number, refused although it has 18 characters, then the photos.
        assertEquals("请填写您的真实姓名", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_name, "张杰");
        type(auth, R.id.et_card_number, "31010119951312003X");
        AppRun.click("提交");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_card_number, "310101199506120030");
        AppRun.click("提交");
        // With no photos picked, the first photo check reached concerns the hand-held ID photo.
        assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store.find("auths", "user_id", "1"));
    }

    /** K1 review: a rejection shows its reason and 重新认证 resubmits the kept record; a pass shows the verified view and badge. */
    @Test
    public void realNameRejectedResubmittedPassed() {
        // The record is seeded straight into the store with status 0 and then rejected through
        // AuthApi.review, so the app first meets it already failed with a reason.
        JSONObject row = JSONObject.parseObject("{\"user_id\": \"1\", \"auth_type\": \"1\", \"name\": \"张杰\", "
                + "\"idcard_no\": \"310101199506120030\", \"idcard_front\": \"f.jpg\", \"idcard_reverse\": \"r.jpg\", "
                + "\"idcard_hand\": \"h.jpg\", \"status\": 0}");
        backend.store.table("auths").add(row);
        AuthApi.review(backend.store, "1", "1", false, "手持身份证照片不清晰");
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> AppRun.screen().contains("小雨"));
        // Before a pass, the real-name badge on the mine tab is hidden.
        assertFalse(main.findViewById(R.id.imgReal).isShown());
        AppRun.click("实名认证");
        Activity auth = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("失败原因：手持身份证照片不清晰"));
        assertTrue(AppRun.screen().contains("审核失败"));
        // 重新认证 refills the form from the rejected record, so the submit below goes out with no new
        // typing or photos.
        AppRun.click("重新认证");
        assertEquals("张杰", ((TextView) auth.findViewById(R.id.et_name)).getText().toString());
        AppRun.click("提交");
        AppRun.idleUntil(() -> AppRun.screen().contains("资料已经上传"));
        // row is the object added to the store above; these checks expect the resubmission to have
        // rewritten it in place, back to status 0.
        assertEquals(0, row.getIntValue("status"));
        // The hand photo kept its seeded name h.jpg, now behind a path ending in files/, so the
        // stored file was sent again rather than a new one.
        assertTrue(row.getString("idcard_hand").endsWith("files/h.jpg"));
        assertEquals(0, user("1").getIntValue("certified"));

        // The pass comes from the backend alone; a fresh launch of the main screen makes the mine
        // tab load the badge again.
        AuthApi.review(backend.store, "1", "1", true, null);
        Activity again = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> again.findViewById(R.id.imgReal).isShown());
        // Once passed, the same entry opens a screen with the success view, its note and the
        // stored ID number.
        again.findViewById(R.id.ly_auth).performClick();
        Activity verified = AppRun.next(again);
        AppRun.idleUntil(() -> verified.findViewById(R.id.ll_auth_success).isShown());
        assertEquals("认证成功", ((TextView) verified.findViewById(R.id.tv_note)).getText().toString());
        assertEquals("310101199506120030", ((TextView) verified.findViewById(R.id.tv_card_number)).getText().toString());
    }

    /** K2: a real-name user's 媒婆认证 opens the certificate step over the ID data on file; the certificate goes under review. */
    @Test
    public void matchmakerGoesUnderReview() throws Exception {
        AppRun.signIn(backend, "2");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> AppRun.screen().contains("阿杰"));
        AppRun.click("媒婆认证");
        Activity certificate = AppRun.next(main);
        // The first submit has no certificate photo and is refused on the screen.
        AppRun.click("提交");
        assertEquals("请上传媒婆证照片", ShadowToast.getTextOfLatestToast());
        pick(certificate, R.id.ivHand, 103);
        AppRun.click("提交");
        AppRun.idleUntil(certificate::isFinishing);
        // After the certificate is accepted, the screen closes, and the screen it started is the
        // status view AuthMatchMakerActivity.
        assertEquals(AuthMatchMakerActivity.class, AppRun.next(certificate).getClass());
        AppRun.idleUntil(() -> AppRun.screen().contains("资料已经上传"));
        JSONObject row = find("2", "2");
        assertEquals("陈杰", row.getString("name"));
        assertEquals("330106199803150020", row.getString("idcard_no"));
        // The ID fields of the new auth_type 2 row come from user 2's file, such as the hand photo
        // idcard-2-hand.jpg; only the certificate is the newly picked photo103.jpg.
        assertTrue(row.getString("idcard_hand").endsWith("files/idcard-2-hand.jpg"));
        assertTrue(row.getString("woman_matchmaker").endsWith("photo103.jpg"));
        assertEquals(0, row.getIntValue("status"));
        // woman_matchmaker_certified is read as a string, unlike certified and is_real, and stays
        // "0" until a review.
        assertEquals("0", user("2").getString("woman_matchmaker_certified"));
    }

    /** K2 rejected: the status view gives the reason; 重新认证 hands the kept ID data through 下一步 to a new certificate. */
    @Test
    public void matchmakerRejectedResubmitted() throws Exception {
        JSONObject row = JSONObject.parseObject("{\"user_id\": \"2\", \"auth_type\": \"2\", \"name\": \"陈杰\", "
                + "\"idcard_no\": \"330106199803150020\", \"idcard_front\": \"f.jpg\", \"idcard_reverse\": \"r.jpg\", "
                + "\"idcard_hand\": \"h.jpg\", \"woman_matchmaker\": \"old.jpg\", \"status\": 0}");
        backend.store.table("auths").add(row);
        AuthApi.review(backend.store, "2", "2", false, "媒婆证已过期");
        AppRun.signIn(backend, "2");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> AppRun.screen().contains("阿杰"));
        AppRun.click("媒婆认证");
        // With the seeded auth_type 2 row rejected, 媒婆认证 opens the ID step with the failure reason
        // instead of the certificate screen.
        Activity idStep = AppRun.next(main);
        AppRun.idleUntil(() -> AppRun.screen().contains("失败原因：媒婆证已过期"));
        AppRun.click("重新认证");
        // 重新认证 puts the kept ID data back into the ID step's fields, so 下一步 passes it on
        // unchanged.
        assertEquals("330106199803150020", ((TextView) idStep.findViewById(R.id.et_card_number)).getText().toString());
        AppRun.click("下一步");
        Activity certificate = AppRun.next(idStep);
        pick(certificate, R.id.ivHand, 103);
        AppRun.click("提交");
        AppRun.idleUntil(certificate::isFinishing);
        assertTrue(idStep.isFinishing()); // AUTH_CLOSE
        assertEquals(0, row.getIntValue("status"));
        // The seeded f.jpg comes back behind a files/ path, so the kept ID data, not new uploads,
        // went with the new certificate.
        assertTrue(row.getString("idcard_front").endsWith("files/f.jpg"));
        assertTrue(row.getString("woman_matchmaker").endsWith("photo103.jpg"));
        assertEquals("0", user("2").getString("woman_matchmaker_certified"));
    }

    /** K2 and K3 need the real name first: the mine tab says so, and the server refuses the certificate and the face check. */
    @Test
    public void matchmakerAndRealPersonNeedRealName() throws Exception {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> AppRun.screen().contains("小雨"));
        AppRun.click("媒婆认证");
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // the live tab's gate opens the ID step whatever the real name; its 下一步 hands on this bean
        MatchMakerAuthBean bean = new MatchMakerAuthBean();
        bean.setName("张杰");
        bean.setIdcard_no("310101199506120030");
        bean.setIdcard_front("f.jpg");
        bean.setIdcard_reverse("r.jpg");
        bean.setIdcard_hand("h.jpg");
        bean.setAuth_type("2");
        // The certificate screen is started directly with mStatus "-1" and the bean as extras, the
        // form in which the ID step's 下一步 passes them, so the submit reaches the server for user
        // 1.
        Activity certificate = AppRun.start(new Intent(AppRun.context(), AuthMatchMakerActivity2.class)
                .putExtra("mStatus", "-1").putExtra("bean", bean));
        pick(certificate, R.id.ivHand, 103);
        AppRun.click("提交");
        answered();
        // The server refuses user 1: once the request is answered the screen stays open, and no
        // auth_type 2 row is stored.
        assertFalse(certificate.isFinishing());
        assertNull(find("1", "2"));

        AppRun.click("真人认证");
        Activity realPerson = AppRun.next(main);
        // The real-person screen takes its photo through tv_change_header and then 从相册选择; 102 is
        // the request code its album request carries.
        pick(realPerson, 102, () -> {
            AppRun.clickId(R.id.tv_change_header);
            AppRun.click("从相册选择");
        });
        AppRun.click("确定");
        answered();
        // The refusal starts no liveness screen and stores no auth_type 3 row.
        assertNull(shadowOf(realPerson).getNextStartedActivity());
        assertNull(find("1", "3"));
    }

    /** K3: 真人认证 from the mine tab: the photo passes the server's check and liveness starts; no licence ships, so it times out. */
    @Test
    public void realPersonEndsInLivenessTimeout() throws Exception {
        // Camera and storage permissions are granted before the flow that ends on the camera-based
        // liveness screen.
        shadowOf((Application) AppRun.context()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.signIn(backend, "2");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.idleUntil(() -> AppRun.screen().contains("阿杰"));
        AppRun.click("真人认证");
        Activity realPerson = AppRun.next(main);
        AppRun.click("确定");
        // 确定 with no photo picked is refused with a toast.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        pick(realPerson, 102, () -> {
            AppRun.clickId(R.id.tv_change_header);
            AppRun.click("从相册选择");
        });
        assertTrue(AppRun.screen().contains("该技术由百度云提供"));
        AppRun.click("确定");
        // The photo is checked by the server; an activity being started shows it passed and
        // liveness comes next.
        AppRun.idleUntil(() -> shadowOf(realPerson).peekNextStartedActivity() != null);
        assertFalse(FaceSDKManager.getInstance().isInitialized());
        Activity liveness = AppRun.next(realPerson);
        assertEquals(FaceLivenessExpActivity.class, liveness.getClass());
        assertTrue(AppRun.screen().contains("把脸移入框内"));
        // Fifteen seconds of main-looper time pass with no face, long enough for the liveness
        // screen to show its timeout message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(AppRun.screen().contains("人脸采集超时，请在规定时间内完成动作"));
        JSONObject row = find("2", "3");
        // The server kept the picked photo102.jpg as the row's image, while face_image is still ""
        // and is_real stays 0.
        assertTrue(row.getString("image").endsWith("photo102.jpg"));
        assertEquals("", row.getString("face_image"));
        assertEquals(0, user("2").getIntValue("is_real"));
        AppRun.click("返回");
        assertTrue(liveness.isFinishing());
    }

    /** K3 after a licensed liveness: refused without a photo on file (the user stays unverified), then the frame goes
     *  with the photo under review (as the screen the liveness hands on sends it). */
    @Test
    public void realPersonFaceUnderReviewThenPassed() {
        AppRun.signIn(backend, "2");
        // Started as the liveness screen would start it: startImage names the user's photo and
        // endImage the captured frame.
        AppRun.start(new Intent(AppRun.context(), FaceRecognitionActivity.class)
                .putExtra("startImage", "me.jpg").putExtra("endImage", "face.jpg"));
        AppRun.click("开始识别");
        // With no auth_type 3 row yet, the first attempt fails and the stored user info keeps
        // is_real 0.
        AppRun.idleUntil(() -> AppRun.screen().contains("真人认证失败"));
        assertEquals(0, AccountManger.getInstance(AppRun.context()).getUserInfo().getIs_real());
        // A row with the photo me.jpg and status -1 gives the server the photo on file it asks
        // for.
        JSONObject row = JSONObject.parseObject("{\"user_id\": \"2\", \"auth_type\": \"3\", \"image\": \"me.jpg\", \"status\": -1}");
        backend.store.table("auths").add(row);
        AppRun.click("开始识别");
        AppRun.idleUntil(() -> AppRun.screen().contains("认证成功"));
        // The second attempt stores endImage as face_image and puts the row under review with
        // status 0; is_real turns 1 only after AuthApi.review passes it.
        assertEquals("face.jpg", row.getString("face_image"));
        assertEquals(0, row.getIntValue("status"));
        assertEquals(0, user("2").getIntValue("is_real"));
        AuthApi.review(backend.store, "2", "3", true, null);
        assertEquals(1, user("2").getIntValue("is_real"));
    }

    /** Waits until the screen's request is answered: its loading dialog is gone. */
    private static void answered() {
        // Holds when the latest dialog is not a ProgressDialog or no longer shows; a null latest
        // dialog fails instanceof, so the first clause is true and isShowing is never called on
        // null.
        AppRun.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns the first auths row whose user_id and auth_type equal the given strings, or null
     * when none does.
     */
    private JSONObject find(String userId, String type) {
        for (Object o : backend.store.table("auths")) {
            JSONObject row = (JSONObject) o;
            if (userId.equals(row.getString("user_id")) && type.equals(row.getString("auth_type"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Looks up the users row by id, used to read certified, is_real or woman_matchmaker_certified.
     */
    private JSONObject user(String id) {
        return backend.store.find("users", "id", id);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks a photo for the view (as the album answers its request) and waits until it is uploaded. */
    private void pick(Activity screen, int viewId, int requestCode) throws Exception {
        pick(screen, requestCode, () -> AppRun.clickId(viewId));
    }

    /**
     * Counts the store's files first so the end can wait for exactly one new upload, then opens
     * the picker with the given action and answers the album request with a freshly written photo.
     */
    private void pick(Activity screen, int requestCode, Runnable open) throws Exception {
        int stored = backend.store.files.size();
        long settled = System.currentTimeMillis() + 300;
        AppRun.idleUntil(() -> System.currentTimeMillis() > settled); // the screen's first answers come back first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the album ignores taps closer than 600 ms
        open.run();
        // For requestCode 101 this is photo101.jpg in the cache, the name the tests later find at
        // the end of stored paths.
        File photo = new File(AppRun.context().getCacheDir(), "photo" + requestCode + ".jpg");
        // The third byte is the request code cast to a byte, so the photos of one form differ in
        // content; codes above 127 wrap to negative byte values.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) requestCode});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg"));
        ShadowActivity.IntentForResult album;
        // Skips started-for-result activities whose request code differs, such as ones the screen
        // started before the album.
        do {
            album = shadowOf(screen).getNextStartedActivityForResult();
        } while (album.requestCode != requestCode);
        // The picked list goes back with RESULT_OK in the result Intent that the picture library
        // reads.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the album's start is done with
        }
        // Waiting for the count to reach stored + 1 ties this pick to its own upload; answered
        // then waits out that request's loading dialog.
        AppRun.idleUntil(() -> backend.store.files.size() == stored + 1);
        answered();
    }
}
