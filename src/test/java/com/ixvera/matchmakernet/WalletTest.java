/*
 * Drives the wallet, charge, withdrawal, refund, withdrawal-password and VIP purchase flows end to
 * end under Robolectric, against a backend that setUp starts fresh for each test and tearDown
 * stops. Each test signs in a seeded user, launches the app and taps through the screens by
 * visible text or view id. It then checks both the screen text and the rows the backend store
 * holds. Payment tests set the Alipay result code before paying and never treat the app's own
 * answer as payment: orders change only when the test posts the notify form to the backend itself.
 * The helpers share the backend and main fields, so mineTab must run before openWallet or any
 * lookup of the next activity from main.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AlipayResult;
import com.example.framwork.base.WebViewActivity;
import com.ixvera.matchmakernet.ui.mine.activity.BindActivity;
import com.ixvera.matchmakernet.ui.mine.activity.BuyVipRecordActivity;
import com.ixvera.matchmakernet.ui.mine.activity.MemberCenterActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PayActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PaySuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.ReturnMoneySuccessActivity;
import com.ixvera.matchmakernet.ui.mine.activity.WalletListActivity;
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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet and pay (I1-I7), each started where the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Replaced in every setUp, so rows one test writes into its store never reach another test.
     */
    private BackendServer backend;
    /**
     * Set by mineTab and null until then; openWallet and the settings and VIP flows take their
     * next activity from it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        // Resets the shared result code before stopping the backend, so a test that set "9000"
        // cannot leak success into the next one. chargeCreatesAnUnpaidOrderAndKeepsTheBalance
        // relies on this default to get the cancel toast.
        AlipayResult.set("6001");
        backend.stop();
    }

    /** Signs the user in and opens the mine tab. */
    private void mineTab(String userId) {
        AppRun.signIn(backend, userId);
        main = AppRun.launch();
        // The mine tab is found by its label text, not by id.
        AppRun.click("我的");
    }

    /** The mine tab's wallet entry; waits for the balance. */
    private Activity openWallet() {
        AppRun.clickId(R.id.rl_wallet);
        Activity wallet = AppRun.next(main);
        // Waits for a line starting with the balance label, so callers read the loaded balance
        // rather than an empty layout.
        AppRun.idleUntil(() -> AppRun.screen().stream().anyMatch(t -> t.startsWith("可兑换人民币")));
        return wallet;
    }

    private JSONObject user(String id) {
        // Rows are read back from the store after each action, so coin, vip and pay_password show
        // what the backend actually saved.
        return backend.store.find("users", "id", id);
    }

    private JSONObject lastOrder() {
        JSONArray orders = backend.store.table("pay_orders");
        // Takes the last row as the newest order; the table always holds the seeded order, so the
        // index is never -1.
        return orders.getJSONObject(orders.size() - 1);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling after setText lets text listeners and any screen they start run before the
        // caller's next step.
        AppRun.idle();
    }

    /** Alipay's server telling the backend that an order was paid (the notify_url the order string carries). */
    private String alipayNotify(JSONObject order, String amount) throws Exception {
        // Posts straight to the backend, bypassing the app, as the payment server's callback
        // would.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "alipay_notify").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The amount is sent as given, so a test can report a sum that differs from the
            // order's payable_money.
            out.write(("out_trade_no=" + order.getString("order_sn") + "&trade_status=TRADE_SUCCESS&total_amount=" + amount)
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\A" delimiter makes the whole body one token, so the reply (for example
            // "success" or the mismatch message) comes back intact.
            return in.useDelimiter("\\A").next();
        }
    }

    /** Lets an answer that changes nothing on screen come back. */
    @Test
    public void walletShowsBalanceAndHistory() {
        mineTab("1");
        Activity wallet = openWallet();
        // User 1's wallet offers refund ("退回") but no withdraw entry; user 2 in withdrawEarnings
        // gets the reverse.
        assertTrue(AppRun.screen().containsAll(Arrays.asList("100", "可兑换人民币¥100.00元", "退回")));
        assertTrue(!AppRun.screen().contains("提现"));
        AppRun.click("提现说明");
        AppRun.idleUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertTrue(AppRun.next(wallet).getIntent().getStringExtra(WebViewActivity.EXTRA_URL).contains("提现需先绑定微信或支付宝收款账号"));
        AppRun.click("明细");
        Activity list = AppRun.next(wallet);
        assertTrue(list instanceof WalletListActivity);
        // The detail list opens on spending records; the earnings tab clicked next shows the
        // +30.00 charge.
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("审核通过", "退回人民币到微信", "-20.00")));
        AppRun.click("获得记录");
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("充值金币", "+30.00")));
    }

    @Test
    public void chargeCreatesAnUnpaidOrderAndKeepsTheBalance() {
        mineTab("1");
        Activity wallet = openWallet();
        AppRun.click("充值");
        Activity charge = AppRun.next(wallet);
        AppRun.idleUntil(() -> AppRun.screen().contains("首充送2金币"));
        AppRun.click("充值");
        Activity pay = AppRun.next(charge);
        assertTrue(pay instanceof PayActivity);
        AppRun.click("支付");                       // WeChat is the default, and it is not installed here
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        // The missing-WeChat check stops before any request, so no second order is created.
        assertEquals(1, backend.store.table("pay_orders").size());   // only the seeded one
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("308201a2")};   // not WeChat's own signature
        shadowOf(pay.getPackageManager()).installPackage(weChat);
        AppRun.click("支付");                       // WeChat (the real SDK) gets the prepay order but finds no WeChat to pay it
        // A prepay_id on the newest order shows the backend created the WeChat order even though
        // no payment follows.
        AppRun.idleUntil(() -> lastOrder().getString("prepay_id") != null);
        assertEquals(Arrays.asList("wxpay", 0), Arrays.asList(lastOrder().getString("pay_type"), lastOrder().getIntValue("status")));
        AppRun.clickId(R.id.rl_alipay);
        AppRun.click("支付");
        // The default result code "6001", restored in tearDown, is what produces the cancel toast
        // here.
        AppRun.idleUntil(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = lastOrder();
        // The charge option costs 6.00 and the order stays at status 0, unpaid, because nothing
        // confirms it.
        assertEquals(Arrays.asList("1", "1", "6.00", "alipay", 0), Arrays.asList(order.getString("user_id"),
                order.getString("order_type"), order.getString("payable_money"), order.getString("pay_type"), order.getIntValue("status")));
        assertEquals("100", user("1").getString("coin"));
    }

    @Test
    public void paidChargeIsCreditedOnlyWhenAlipayConfirmsIt() throws Exception {
        AlipayResult.set("9000");
        mineTab("1");
        Activity wallet = openWallet();
        AppRun.click("充值");
        Activity charge = AppRun.next(wallet);
        AppRun.idleUntil(() -> AppRun.screen().contains("首充送2金币"));
        AppRun.click("充值");
        AppRun.next(charge);
        AppRun.clickId(R.id.rl_alipay);
        AppRun.click("支付");
        AppRun.idleUntil(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the app's word is not a payment: the order waits for Alipay's notice
        JSONObject order = lastOrder();
        assertEquals(0, order.getIntValue("status"));
        assertEquals("100", user("1").getString("coin"));
        // 5.00 against a 6.00 order is refused, and the order stays unpaid for the correct notice
        // that follows.
        assertTrue(alipayNotify(order, "5.00").contains("金额不符"));
        assertTrue(alipayNotify(order, "6.00").contains("success"));
        alipayNotify(order, "6.00");                // a repeated notice credits nothing more
        assertEquals(1, order.getIntValue("status"));
        // setScale(2) makes "108", "108.0" and "108.00" all compare equal; 100 + 6 + 2 = 108.
        assertEquals("108.00", user("1").getBigDecimal("coin").setScale(2).toPlainString()); // 6 + first-charge gift 2
        // Reopens the wallet from main to check that the screen, not just the store, shows the
        // credited balance.
        openWallet();
        AppRun.idleUntil(() -> AppRun.screen().contains("可兑换人民币¥108.00元"));
    }

    @Test
    public void bindAWithdrawalAccount() throws Exception {
        mineTab("2");
        Activity wallet = openWallet();
        AppRun.click("绑定账号");
        Activity select = AppRun.next(wallet);
        AppRun.clickId(R.id.rl_alipay);
        Activity bind = AppRun.next(select);
        assertTrue(bind instanceof BindActivity);
        // Opening the bind screen without an account first raises the "bind first" toast.
        AppRun.idleUntil(() -> "请先绑定支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        // User 2's phone appears masked on the form.
        assertTrue(AppRun.screen().contains("138****0002"));
        AppRun.click("获取验证码");
        // Polls until the backend has recorded a code for this phone, then types that same code.
        AppRun.idleUntil(() -> AppRun.smsCode(backend, "13800000002", "7") != null);
        ((EditText) bind.findViewById(R.id.edt_code)).setText(AppRun.smsCode(backend, "13800000002", "7"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the picker ignores taps that come too fast
        AppRun.click("+");
        // Captures the picker launch so the test can answer it directly instead of opening a real
        // gallery.
        ShadowActivity.IntentForResult picker = shadowOf(bind).getNextStartedActivityForResult();
        File qr = File.createTempFile("alipay_qr", ".png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            // Seven bytes are written, which is the length the store is later checked to hold for
            // the uploaded file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(qr.getPath(), "image/png")));
        // Hands the picked file back as the picker's result, as if the user had chosen it.
        shadowOf(bind).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        type(bind, R.id.edt_name, "王杰");
        AppRun.click("提交");
        AppRun.idleUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONObject account = backend.store.find("bind_accounts", "user_id", "2");
        assertEquals(Arrays.asList("2", "王杰"), Arrays.asList(account.getString("account_type"), account.getString("true_name")));
        // Drops everything up to and including "/files/" (seven characters) to get the store key;
        // ".../files/a.png" gives "a.png".
        String key = account.getString("qrcode").substring(account.getString("qrcode").indexOf("/files/") + 7);
        assertEquals(7, backend.store.files.get(key).length);
    }

    @Test
    public void withdrawEarnings() {
        // Seeds an account of type "1", which lets the WeChat withdrawal through while Alipay
        // still counts as unbound in the next test.
        backend.store.table("bind_accounts").add(JSONObject.parseObject(
                "{\"user_id\":\"2\",\"account_type\":\"1\",\"true_name\":\"王杰\",\"qrcode\":\"\"}"));
        mineTab("2");
        Activity wallet = openWallet();
        assertTrue(AppRun.screen().contains("提现") && !AppRun.screen().contains("退回"));
        AppRun.click("提现");
        Activity withdraw = AppRun.next(wallet);
        AppRun.clickId(R.id.ll_withdraw_rule);
        Activity rules = AppRun.next(withdraw);
        // The rules page fills its WebView through loadDataWithBaseURL, so the test waits for that
        // call before reading the HTML.
        AppRun.idleUntil(() -> shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(AppRun.screen().contains("提现规则"));
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("1-3个工作日到账"));
        AppRun.click("微信");
        type(withdraw, R.id.edt_money, "20");
        AppRun.click("立即提现");
        AppRun.idleUntil(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        Activity done = AppRun.next(withdraw);
        assertTrue(done instanceof PaySuccessActivity);
        assertTrue(AppRun.screen().contains("支付方式:  微信支付"));
        // User 2 starts with 50 (see the refused-withdrawal test), and 50 - 20 leaves 30.00.
        assertEquals("30.00", user("2").getBigDecimal("coin").setScale(2).toPlainString());
        AppRun.idleUntil(() -> AppRun.screen().contains("可兑换人民币¥30.00元")); // the wallet reloads
    }

    @Test
    public void withdrawalIsRefusedWithoutAnAccountOrBeyondTheBalance() throws Exception {
        backend.store.table("bind_accounts").add(JSONObject.parseObject(
                "{\"user_id\":\"2\",\"account_type\":\"1\",\"true_name\":\"王杰\",\"qrcode\":\"\"}"));
        mineTab("2");
        Activity wallet = openWallet();
        AppRun.click("提现");
        Activity withdraw = AppRun.next(wallet);
        type(withdraw, R.id.edt_money, "20");
        AppRun.click("立即提现");   // no method chosen yet
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        AppRun.click("支付宝");
        AppRun.click("立即提现");
        // Alipay is refused because only a type "1" account is bound.
        AppRun.idleUntil(() -> "请先绑定支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.click("微信");
        type(withdraw, R.id.edt_money, "");
        AppRun.click("立即提现");
        AppRun.idleUntil(() -> "提现金额不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // 50.01 is one cent above user 2's balance of 50, so after settling no screen opens and
        // the coin stays unchanged.
        type(withdraw, R.id.edt_money, "50.01");
        AppRun.click("立即提现");
        AppRun.settle();
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        assertEquals("50", user("2").getString("coin"));
    }

    @Test
    public void returnCoinsToMoney() {
        mineTab("1");
        Activity wallet = openWallet();
        AppRun.click("退回");
        Activity form = AppRun.next(wallet);
        assertTrue(AppRun.screen().contains("可退回人民币¥100.00元"));
        // 100.5 exceeds the refundable 100.00; the toast is read without idling because the form
        // checks this locally.
        type(form, R.id.edt_money, "100.5");
        AppRun.click("提交申请");
        assertEquals("退回金额不能大于可退回金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_money, "40");
        AppRun.click("支付宝");
        AppRun.click("提交申请");
        AppRun.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Activity done = AppRun.next(form);
        assertTrue(done instanceof ReturnMoneySuccessActivity);
        assertTrue(AppRun.screen().contains("退回方式：支付宝"));
        // 100 - 40 leaves 60.00, and the wallet behind reloads to the same figure.
        assertEquals("60.00", user("1").getBigDecimal("coin").setScale(2).toPlainString());
        AppRun.idleUntil(() -> AppRun.screen().contains("可兑换人民币¥60.00元"));
    }

    @Test
    public void setAndChangeTheWithdrawalPassword() throws Exception {
        mineTab("1");
        AppRun.clickId(R.id.ly_setting);
        Activity settings = AppRun.next(main);
        AppRun.clickId(R.id.rl_account);
        Activity account = AppRun.next(settings);
        AppRun.click("提现密码");
        Activity pwd = AppRun.next(account);
        AppRun.click("设置提现密码");
        Activity first = AppRun.next(pwd);
        // Filling all six digits moves on to the confirm screen without any button tap.
        type(first, R.id.piv_view, "135790");
        Activity second = AppRun.next(first);
        type(second, R.id.piv_view, "135791");
        // A mismatch only toasts and leaves the confirm screen open for another try.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(second, R.id.piv_view, "135790");
        AppRun.idleUntil(second::isFinishing);
        // A matching entry finishes both the confirm screen and the first entry screen.
        assertTrue(first.isFinishing());
        assertEquals("135790", user("1").getString("pay_password"));

        AppRun.click("修改提现密码");
        Activity old = AppRun.next(pwd);
        type(old, R.id.edt_old_pwd, "111111");
        AppRun.click("下一步");
        AppRun.settle();
        assertNull(shadowOf(old).getNextStartedActivity());  // a wrong old password goes no further
        type(old, R.id.edt_old_pwd, "135790");
        AppRun.click("下一步");
        AppRun.idleUntil(old::isFinishing);
        // Only after the correct old password does the flow open the new-password entry.
        Activity again = AppRun.next(old);
        type(again, R.id.piv_view, "246802");
        Activity confirm = AppRun.next(again);
        type(confirm, R.id.piv_view, "246802");
        AppRun.idleUntil(confirm::isFinishing);
        assertEquals("246802", user("1").getString("pay_password"));
    }

    @Test
    public void buyVipAndSeeThePurchaseRecords() throws Exception {
        AlipayResult.set("9000");
        mineTab("1");
        AppRun.idleUntil(() -> AppRun.screen().contains("立即开通"));
        AppRun.settle();   // the entry opens only once the tab has my info
        AppRun.clickId(R.id.rl_open_vip);
        Activity center = AppRun.next(main);
        assertTrue(center instanceof MemberCenterActivity);
        assertTrue(AppRun.screen().contains("您当前未开通VIP"));
        AppRun.click("立即开通");
        // Waits for the plan prices to load before picking the quarterly plan at 78.00.
        AppRun.idleUntil(() -> AppRun.screen().contains("78.00"));
        AppRun.clickId(R.id.rl_quarter);
        AppRun.clickId(R.id.rl_alipay);
        AppRun.click("立即开通");
        AppRun.idleUntil(() -> shadowOf(center).peekNextStartedActivity() != null);
        Activity done = AppRun.next(center);
        assertTrue(done instanceof PaySuccessActivity);
        assertTrue(AppRun.screen().containsAll(Arrays.asList("支付方式:  支付宝支付", "查看会员")));
        JSONObject order = lastOrder();
        assertEquals(Arrays.asList("4", "季度会员", "78.00", 0), Arrays.asList(order.getString("order_type"),
                order.getString("name"), order.getString("payable_money"), order.getIntValue("status")));
        // The app's success screen grants nothing; vip turns on only with the notice posted next.
        assertEquals(0, user("1").getIntValue("vip"));
        alipayNotify(order, "78.00");
        assertEquals(1, user("1").getIntValue("vip"));
        // Only the length of the expiry time is checked, not its value.
        assertTrue(user("1").getString("vip_last_time").length() == 19);

        AppRun.click("查看会员");
        AppRun.clickId(R.id.rl_open_vip);
        Activity center2 = AppRun.next(main);
        AppRun.click("购买记录");
        Activity records = AppRun.next(center2);
        assertTrue(records instanceof BuyVipRecordActivity);
        // The lambda reads pay_time on each check, picking up the value the notice stored on the
        // order.
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("季度会员", "-78.00", order.getString("pay_time"))));
    }
}
