// Part of the backend stand-in (stubs/server): the endpoints of wallet and pay (I1-I7).
// Coins are the user's "coin" (1 coin = 1 yuan, as the wallet shows it); every change is logged in "money_log".
// Orders ("pay_orders") are created unpaid; only the payment provider's notice (alipay_notify, whose address the
// ALIPAY order string carries) marks one paid and credits the coins or the VIP time.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

final class WalletApi {

    static final String MINE_INFO = "5c78c4772da97";
    static final String GET_MONEY = "5cc45274d6be9";
    static final String MONEY_LIST = "5cc45422e5c87";
    static final String SINGLE_PAGE = "5d63befcb25d9";
    static final String CHARGE_RULE_LIST = "5cd2b4631e656";
    static final String CREATE_ORDER = "5d784b976769e";
    static final String PAY_WECHAT = "5d7868c138418";
    static final String ALIPAY = "5d7a088403825";
    static final String ALIPAY_NOTIFY = "alipay_notify";
    static final String GET_BIND_ACCOUNT = "5d7b9bd1c7d7c";
    static final String BIND_WITHDRAW_ACCOUNT = "5d7b7d4007529";
    static final String WITHDRAW = "5ce25d5e1ffb8";
    static final String APPLY_REFUND_MONEY = "646889889b8c9";
    static final String BUYVIP_LIST = "620f3ca3bea64";
    /** CHECK_PAYPWD, SETTING_PAYPWD and MODIFY_PAYPWD are empty codes: the app calls SERVICE_PATH itself for all three. */
    static final String PAYPWD = "";

    static final int LOG_GAIN = 3;
    static final int LOG_OUT = 4;

    private static final Random RANDOM = new Random();
    private static int orderSeq;

    static void register(BackendServer s) {
        Store store = s.store;

        s.handle(MINE_INFO, call -> {
            JSONObject me = call.login();
            String id = call.param("user_id");
            JSONObject user = id == null || id.isEmpty() ? me : store.find("users", "id", id);
            if (user == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            JSONObject info = new JSONObject();
            for (String key : user.keySet()) {
                if (!"password".equals(key) && !"user_token".equals(key) && !"pay_password".equals(key)) {
                    info.put(key, user.get(key));
                }
            }
            info.put("autograph", user.getString("signature"));
            info.put("datas_integrity", String.valueOf(AccountApi.integrity(user)));
            info.put("is_vip", String.valueOf(user.getIntValue("vip")));
            info.put("vip_last_time", user.getString("vip_last_time") == null ? "" : user.getString("vip_last_time"));
            info.put("user_money", money(coin(user)));
            info.put("invite_code", user.getString("invite_code") == null ? "M" + user.getString("id") : user.getString("invite_code"));
            info.put("tencent_id", "meirenwang" + user.getString("id"));
            info.put("is_black", MessageApi.blocked(store, me, user.getString("id")) ? 1 : 0);
            if (user != me) {
                MessageApi.visit(store, user.getString("id"), me.getString("id"));
            }
            info.put("is_follow", LiveApi.follows(store, me.getString("id"), user.getString("id")) ? 1 : 0);
            info.put("follow_num", String.valueOf(LiveApi.count(store, "follows", "user_id", user.getString("id"))));
            info.put("fan_num", String.valueOf(LiveApi.count(store, "follows", "other_id", user.getString("id"))));
            JSONObject room = store.find("rooms", "user_id", user.getString("id"));
            info.put("room_id", room == null ? "" : room.getString("id"));
            info.put("live_status", room == null ? 0 : room.getIntValue("live_status"));
            return info;
        });

        // 钱包：金币余额，累计提现与累计退回
        s.handle(GET_MONEY, call -> {
            JSONObject user = call.login();
            JSONObject m = new JSONObject();
            m.put("total_user_money", money(coin(user)));
            m.put("withdraw_money", money(coin(user)));
            m.put("money", money(sum(store, user, "withdraw")));
            m.put("refund_money", money(sum(store, user, "refund")));
            m.put("bili", "1");
            m.put("min_withdraw_money", "1.00");
            m.put("withdraw_handling_fee", "0.00");
            m.put("withdraw_handling_type", "1");
            m.put("withdraw_count", count(store, user, "withdraw"));
            return m;
        });

        // 明细：change_type 3 获得，4 提现/退回（待审核）
        s.handle(MONEY_LIST, call -> {
            JSONObject user = call.login();
            String type = call.param("change_type");
            return page(store.table("money_log"), call.intParam("page", 1), call.intParam("list_rows", 10), row ->
                    user.getString("id").equals(row.getString("user_id"))
                            && (type == null || type.isEmpty() || type.equals(row.getString("change_type"))));
        });

        s.handle(SINGLE_PAGE, call -> {
            JSONObject page = store.find("pages", "category_id", call.require("category_id"));
            if (page == null) {
                throw new BackendServer.Refused("内容不存在");
            }
            return page;
        });

        // 价格表：group 0 充值金币，3 会员
        s.handle(CHARGE_RULE_LIST, call -> {
            String group = call.require("group");
            JSONArray list = new JSONArray();
            for (Object o : store.table("charge_rules")) {
                if (group.equals(((JSONObject) o).getString("group"))) {
                    list.add(o);
                }
            }
            return list;
        });

        // 下单：order_type 1 充值金币，4 开通会员或守护（order_info 带守护的主播）；金额以价格表为准，订单未支付；3 积分商品订单（ShopApi）
        s.handle(CREATE_ORDER, call -> {
            JSONObject user = call.login();
            String orderType = call.require("order_type");
            if ("3".equals(orderType)) {
                return ShopApi.createOrder(store, call, user);
            }
            if (!"1".equals(orderType) && !"4".equals(orderType)) {
                throw new BackendServer.Refused("订单类型错误");
            }
            // the product says what is bought: coins (group 0) only by a charge (type 1); VIP (3) and guards (4)
            // by either type, as the VIP centre sends 4 and the live rooms send 1 or 4
            JSONObject rule = store.find("charge_rules", "id", call.require("product_id"));
            if (rule == null || "4".equals(orderType) && "0".equals(rule.getString("group"))) {
                throw new BackendServer.Refused("商品不存在");
            }
            if (decimal(call.require("payable_money")).compareTo(rule.getBigDecimal("money")) != 0) {
                throw new BackendServer.Refused("订单金额有误");
            }
            String payType = call.require("pay_type");
            if (!"wxpay".equals(payType) && !"alipay".equals(payType)) {
                throw new BackendServer.Refused("请选择支付方式");
            }
            JSONObject order = new JSONObject();
            order.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + ++orderSeq));
            order.put("user_id", user.getString("id"));
            order.put("order_type", orderType);
            order.put("product_id", rule.getIntValue("id"));
            order.put("name", rule.getString("name"));
            order.put("payable_money", money(rule.getBigDecimal("money")));
            order.put("pay_type", payType);
            order.put("order_info", com.alibaba.fastjson.JSON.parse(call.param("order_info") == null ? "{}" : call.param("order_info")));
            order.put("status", 0);
            order.put("create_time", now());
            store.table("pay_orders").add(order);
            JSONObject data = new JSONObject();
            data.put("order_sn", order.getString("order_sn"));
            data.put("payable_money", order.getString("payable_money"));
            data.put("surplus_time", "900");
            return data;
        });

        // 微信预支付参数（支付由微信完成，这里不会收到结果）
        s.handle(PAY_WECHAT, call -> {
            JSONObject order = unpaidOrder(store, call);
            JSONObject pay = store.data.getJSONObject("pay");
            TreeMap<String, String> req = new TreeMap<>();
            req.put("appid", pay.getString("wx_appid"));
            req.put("partnerid", pay.getString("wx_partnerid"));
            // The prepay id is built here from the current time and the order number. Real WeChat
            // Pay issues a prepay id from its unified-order call, so this id is one WeChat has
            // never created.
            req.put("prepayid", "wx" + System.currentTimeMillis() + order.getString("order_sn"));
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("package", "Sign=WXPay");
            req.put("sign", sign(req, pay.getString("key")));
            req.remove("package");
            order.put("pay_type", "wxpay");
            order.put("prepay_id", req.get("prepayid"));
            return new JSONObject(new java.util.LinkedHashMap<String, Object>(req));
        });

        // 支付宝订单串；支付结果由支付宝异步通知 notify_url
        s.handle(ALIPAY, call -> {
            JSONObject order = unpaidOrder(store, call);
            JSONObject pay = store.data.getJSONObject("pay");
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", order.getString("order_sn"));
            biz.put("total_amount", order.getString("payable_money"));
            biz.put("subject", order.getString("name"));
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            TreeMap<String, String> req = new TreeMap<>();
            req.put("app_id", pay.getString("alipay_app_id"));
            req.put("biz_content", biz.toJSONString());
            req.put("charset", "utf-8");
            req.put("method", "alipay.trade.app.pay");
            req.put("notify_url", s.baseUrl() + ALIPAY_NOTIFY);
            // For Alipay, sign_type RSA2 means an RSA signature over SHA-256, made with the
            // merchant's private key. The sign put into this string is the MD5 digest with the
            // shared key from sign(), so the order string names one algorithm but carries another.
            req.put("sign_type", "RSA2");
            req.put("timestamp", now());
            req.put("version", "1.0");
            req.put("sign", sign(req, pay.getString("key")));
            order.put("pay_type", "alipay");
            StringBuilder sb = new StringBuilder();
            for (java.util.Map.Entry<String, String> e : req.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode(e.getValue()));
            }
            return sb.toString();
        });

        // 支付宝异步通知（支付方调用）：核对金额后标记已支付并到账
        s.handle(ALIPAY_NOTIFY, call -> {
            // Alipay signs each asynchronous notice, and the receiver is expected to verify that
            // signature with Alipay's public key and check the app id. This stub checks neither: a
            // notice is accepted on the order number, a success status and a matching total_amount
            // alone.
            JSONObject order = store.find("pay_orders", "order_sn", call.require("out_trade_no"));
            if (order == null) {
                throw new BackendServer.Refused("订单不存在");
            }
            String status = call.require("trade_status");
            if (!"TRADE_SUCCESS".equals(status) && !"TRADE_FINISHED".equals(status)) {
                throw new BackendServer.Refused("未支付");
            }
            if (decimal(call.require("total_amount")).compareTo(order.getBigDecimal("payable_money")) != 0) {
                throw new BackendServer.Refused("金额不符");
            }
            // A repeated notice for an order that is already paid still answers "success", as
            // Alipay expects, but it does not credit the order a second time.
            if (order.getIntValue("status") == 0) {
                paid(store, order);
            }
            return "success";
        });

        s.handle(GET_BIND_ACCOUNT, call -> {
            JSONObject user = call.login();
            String type = call.require("account_type");
            JSONObject bind = bindAccount(store, user, type);
            if (bind == null) {
                throw new BackendServer.Refused("请先绑定" + ("1".equals(type) ? "微信" : "支付宝") + "账号");
            }
            return bind;
        });

        s.handle(BIND_WITHDRAW_ACCOUNT, call -> {
            JSONObject user = call.login();
            String type = call.require("account_type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new BackendServer.Refused("账号类型错误");
            }
            AccountApi.useCode(store, user.getString("mobile"), call.require("type"), call.require("code"));
            String name = call.require("true_name");
            String qrcode = call.require("qrcode");
            JSONObject bind = bindAccount(store, user, type);
            if (bind == null) {
                bind = new JSONObject();
                bind.put("user_id", user.getString("id"));
                bind.put("account_type", type);
                store.table("bind_accounts").add(bind);
            }
            bind.put("true_name", name);
            bind.put("qrcode", qrcode);
            bind.put("update_time", now());
            return null;
        });

        // 提现：withdraw_id 为提现金额，type 1 微信，2 支付宝（需已绑定）
        s.handle(WITHDRAW, call -> {
            JSONObject user = call.login();
            String type = call.require("type");
            BigDecimal amount = amount(call.require("withdraw_id"), "提现");
            if (bindAccount(store, user, type) == null) {
                throw new BackendServer.Refused("请先绑定" + ("1".equals(type) ? "微信" : "支付宝") + "账号");
            }
            if (amount.compareTo(coin(user)) > 0) {
                throw new BackendServer.Refused("提现金额不能大于可提现金额");
            }
            takeOut(store, user, amount, "withdraw", type, "提现到" + ("1".equals(type) ? "微信" : "支付宝"));
            return null;
        });

        // 金币退回人民币：type 1 微信，2 支付宝
        s.handle(APPLY_REFUND_MONEY, call -> {
            JSONObject user = call.login();
            String type = call.require("type");
            BigDecimal amount = amount(call.require("money"), "退回");
            if (amount.compareTo(coin(user)) > 0) {
                throw new BackendServer.Refused("退回金额不能大于可退回金额");
            }
            takeOut(store, user, amount, "refund", type, "退回人民币到" + ("1".equals(type) ? "微信" : "支付宝"));
            return null;
        });

        // 会员购买记录：已支付的会员订单
        s.handle(BUYVIP_LIST, call -> {
            JSONObject user = call.login();
            JSONObject page = page(store.table("pay_orders"), call.intParam("page", 1), call.intParam("limit", 10), row ->
                    user.getString("id").equals(row.getString("user_id")) && "4".equals(row.getString("order_type"))
                            && row.getIntValue("status") == 1);
            JSONArray rows = new JSONArray();
            for (Object o : page.getJSONArray("data")) {
                JSONObject order = (JSONObject) o;
                JSONObject r = new JSONObject();
                r.put("aid", order.getIntValue("product_id"));
                r.put("product_id", order.getIntValue("product_id"));
                r.put("name", order.getString("name"));
                r.put("payable_money", order.getString("payable_money"));
                r.put("create_time", order.getString("pay_time"));
                rows.add(r);
            }
            page.put("data", rows);
            return page;
        });

        // 提现密码：设置（set_pay_password）、修改（pay_password + new_pay_password）、校验（pay_password）
        s.handle(PAYPWD, call -> {
            JSONObject user = call.login();
            String set = call.param("set_pay_password");
            String fresh = call.param("new_pay_password");
            if (set != null) {
                user.put("pay_password", sixDigits(set));
                return null;
            }
            String old = call.require("pay_password");
            if (user.getString("pay_password") == null) {
                throw new BackendServer.Refused("请先设置提现密码");
            }
            if (!old.equals(user.getString("pay_password"))) {
                throw new BackendServer.Refused("原提现密码错误");
            }
            if (fresh != null) {
                user.put("pay_password", sixDigits(fresh));
            }
            return null;
        });
    }

    /** A confirmed payment: the order is paid, and the coins (with the first-charge gift), the guard or the VIP time are credited. */
    static void paid(Store store, JSONObject order) {
        JSONObject user = store.find("users", "id", order.getString("user_id"));
        JSONObject rule = store.find("charge_rules", "id", order.getString("product_id"));
        boolean first = true;
        for (Object o : store.table("pay_orders")) {
            JSONObject other = (JSONObject) o;
            if (other.getIntValue("status") == 1 && "1".equals(other.getString("order_type"))
                    && user.getString("id").equals(other.getString("user_id"))) {
                first = false;
            }
        }
        order.put("status", 1);
        order.put("pay_time", now());
        if ("1".equals(order.getString("order_type"))) {
            BigDecimal add = rule.getBigDecimal("add_money").add(first ? rule.getBigDecimal("send_money") : BigDecimal.ZERO);
            user.put("coin", coin(user).add(add));
            log(store, user, add, LOG_GAIN, 1, 1, first && rule.getBigDecimal("send_money").signum() > 0 ? "充值金币（首充赠送）" : "充值金币");
        } else if ("4".equals(rule.getString("group"))) {
            JSONObject guard = new JSONObject();
            guard.put("user_id", user.getString("id"));
            guard.put("gurad_user_id", order.getJSONObject("order_info").getString("gurad_user_id"));
            guard.put("last_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + rule.getLongValue("days") * 24L * 3600 * 1000)));
            store.table("guards").add(guard);
        } else {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long from = System.currentTimeMillis();
            try {
                String last = user.getString("vip_last_time");
                if (user.getIntValue("vip") == 1 && last != null && !last.isEmpty()) {
                    from = Math.max(from, f.parse(last).getTime());
                }
            } catch (ParseException e) {
                // an unreadable end counts from now
            }
            user.put("vip", 1);
            user.put("vip_last_time", f.format(new Date(from + rule.getLongValue("days") * 24L * 3600 * 1000)));
        }
    }

    private static JSONObject unpaidOrder(Store store, BackendServer.Call call) throws BackendServer.Refused {
        JSONObject user = call.login();
        JSONObject order = store.find("pay_orders", "order_sn", call.require("order_sn"));
        if (order == null || !user.getString("id").equals(order.getString("user_id"))) {
            throw new BackendServer.Refused("订单不存在");
        }
        if (order.getIntValue("status") != 0) {
            throw new BackendServer.Refused("订单已支付");
        }
        return order;
    }

    private static JSONObject bindAccount(Store store, JSONObject user, String type) {
        for (Object o : store.table("bind_accounts")) {
            JSONObject row = (JSONObject) o;
            if (user.getString("id").equals(row.getString("user_id")) && type.equals(row.getString("account_type"))) {
                return row;
            }
        }
        return null;
    }

    private static void takeOut(Store store, JSONObject user, BigDecimal amount, String kind, String type, String remark) {
        user.put("coin", coin(user).subtract(amount));
        JSONObject apply = new JSONObject();
        apply.put("user_id", user.getString("id"));
        apply.put("kind", kind);
        apply.put("type", type);
        apply.put("money", money(amount));
        apply.put("check_status", 0);
        apply.put("create_time", now());
        store.table("withdrawals").add(apply);
        log(store, user, amount.negate(), LOG_OUT, 0, 2, remark);
    }

    private static void log(Store store, JSONObject user, BigDecimal change, int changeType, int checkStatus, int t, String remark) {
        JSONObject row = new JSONObject();
        row.put("user_id", user.getString("id"));
        row.put("change_money", money(change));
        row.put("change_type", changeType);
        row.put("check_status", checkStatus);
        row.put("t", t);
        row.put("remark", remark);
        row.put("create_time", now());
        store.table("money_log").add(row);
    }

    private static BigDecimal sum(Store store, JSONObject user, String kind) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : store.table("withdrawals")) {
            JSONObject row = (JSONObject) o;
            if (kind.equals(row.getString("kind")) && user.getString("id").equals(row.getString("user_id"))) {
                total = total.add(row.getBigDecimal("money"));
            }
        }
        return total;
    }

    private static int count(Store store, JSONObject user, String kind) {
        int n = 0;
        for (Object o : store.table("withdrawals")) {
            JSONObject row = (JSONObject) o;
            if (kind.equals(row.getString("kind")) && user.getString("id").equals(row.getString("user_id"))) {
                n++;
            }
        }
        return n;
    }

    /** Newest first, as {total, per_page, current_page, last_page, data}. */
    private static JSONObject page(JSONArray table, int page, int rows, Predicate<JSONObject> keep) {
        List<Object> all = new ArrayList<>();
        for (int i = table.size() - 1; i >= 0; i--) {
            if (keep.test(table.getJSONObject(i))) {
                all.add(table.get(i));
            }
        }
        rows = Math.max(rows, 1);
        int from = Math.min(Math.max(page - 1, 0) * rows, all.size());
        JSONObject result = new JSONObject();
        result.put("total", all.size());
        result.put("per_page", rows);
        result.put("current_page", page);
        result.put("last_page", Math.max(1, (all.size() + rows - 1) / rows));
        result.put("data", new JSONArray(all.subList(from, Math.min(from + rows, all.size()))));
        return result;
    }

    static BigDecimal coin(JSONObject user) {
        BigDecimal c = user.getBigDecimal("coin");
        return c == null ? BigDecimal.ZERO : c;
    }

    private static BigDecimal amount(String text, String what) throws BackendServer.Refused {
        BigDecimal a;
        try {
            a = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.Refused("请输入正确的" + what + "金额");
        }
        if (a.signum() <= 0 || a.scale() > 2) {
            throw new BackendServer.Refused("请输入正确的" + what + "金额");
        }
        return a;
    }

    private static BigDecimal decimal(String text) throws BackendServer.Refused {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.Refused("订单金额有误");
        }
    }

    private static String sixDigits(String pwd) throws BackendServer.Refused {
        if (!pwd.matches("\\d{6}")) {
            throw new BackendServer.Refused("请输入6位数字密码");
        }
        return pwd;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String encode(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The merchant's signature over the sorted fields (MD5 with the merchant key, as the order's check value). */
    private static String sign(TreeMap<String, String> fields, String key) {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : fields.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
