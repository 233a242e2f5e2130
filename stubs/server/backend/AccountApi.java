// Part of the backend stand-in (stubs/server): the endpoints of start path, log-in, register, password reset, profile completion (A1-A5, L5).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

final class AccountApi {

    static final String GET_CODE = "5b5bdc44796e8";
    static final String LOGIN_PWD = "5c78dbfd977cf";
    static final String LOGIN_CODE = "5c78dca45ebc1";
    static final String REGISTER = "5cad9f63e4f94";
    static final String RESET_PWD = "5caeeba9866aa";
    static final String EDIT_INFO = "620c6662a477e";

    /** SMS types as the app sends them: 1 register, 2 reset password, 3 log in (others: for a signed-in user's own phone). */
    static final String SMS_REGISTER = "1";
    static final String SMS_RESET = "2";
    static final String SMS_LOGIN = "3";

    /** The profile fields EDIT_INFO may change, and those a finished profile must have. */
    private static final String[] PROFILE = {"user_nickname", "birthday", "place", "sex", "marriage", "head_img", "tag",
            "chinese_zodiac", "address", "nation", "education_background", "height", "weight", "occupation", "children",
            "salary", "room_status", "car_status", "autograph", "hobby"};
    private static final String[] REQUIRED = {"user_nickname", "birthday", "place", "sex", "marriage", "head_img"};

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        Store store = s.store;
        // a text message's code: made per phone and type, kept in sms_codes, "sent" to the console
        s.handle(GET_CODE, call -> {
            String type = call.require("type");
            String mobile = phone(store, call);
            JSONObject user = store.find("users", "mobile", mobile);
            if (SMS_REGISTER.equals(type) && user != null) {
                throw new BackendServer.Refused("该手机号已注册");
            }
            if ((SMS_RESET.equals(type) || SMS_LOGIN.equals(type)) && user == null) {
                throw new BackendServer.Refused("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.table("sms_codes").removeIf(o -> sameCode((JSONObject) o, mobile, type));
            JSONObject row = new JSONObject();
            row.put("mobile", mobile);
            row.put("type", type);
            row.put("code", code);
            store.table("sms_codes").add(row);
            System.out.println("[短信] " + mobile + " 验证码 " + code + "（类型 " + type + "）");
            return null;
        });
        s.handle(LOGIN_PWD, call -> {
            JSONObject user = registered(store, call.require("mobile"));
            if (!call.require("password").equals(user.getString("password"))) {
                throw new BackendServer.Refused("密码错误");
            }
            if (user.getIntValue("is_cancel") == 1) {
                throw new BackendServer.Refused("该账号已注销");
            }
            return userinfo(user);
        });
        s.handle(LOGIN_CODE, call -> {
            JSONObject user = registered(store, call.require("mobile"));
            useCode(store, user.getString("mobile"), SMS_LOGIN, call.require("code"));
            if (user.getIntValue("is_cancel") == 1) {
                throw new BackendServer.Refused("该账号已注销");
            }
            return userinfo(user);
        });
        s.handle(REGISTER, call -> {
            String mobile = call.require("mobile");
            if (store.find("users", "mobile", mobile) != null) {
                throw new BackendServer.Refused("该手机号已注册");
            }
            String password = call.require("password");
            JSONObject inviter = null;
            String invite = call.param("invite_code");
            if (invite != null && !invite.isEmpty()) {
                inviter = store.find("users", "invite_code", invite);
                if (inviter == null) {
                    throw new BackendServer.Refused("邀请码不存在");
                }
            }
            useCode(store, mobile, SMS_REGISTER, call.require("code"));
            int id = 0;
            for (Object o : store.table("users")) {
                id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            }
            id++;
            JSONObject user = new JSONObject();
            user.put("id", String.valueOf(id));
            user.put("user_nickname", "用户" + mobile.substring(mobile.length() - 4));
            user.put("mobile", mobile);
            user.put("password", password);
            user.put("user_token", UUID.randomUUID().toString());
            user.put("invite_code", String.format("MM%04d", id));
            user.put("invite_user_id", "");
            user.put("sex", 0);
            user.put("head_img", "");
            user.put("coin", 0);
            user.put("score", 0);
            user.put("vip", 0);
            user.put("is_finish", 0);
            user.put("is_real", 0);
            store.table("users").add(Store.user(user));
            if (inviter != null) {
                MineApi.invite(store, user, inviter);
            }
            return userinfo(user);
        });
        s.handle(RESET_PWD, call -> {
            JSONObject user = registered(store, call.require("mobile"));
            String password = call.require("password");
            useCode(store, user.getString("mobile"), SMS_RESET, call.require("code"));
            user.put("password", password);
            return null;
        });
        // the signed-in user's profile: the fields sent change, a profile with all of REQUIRED is finished
        s.handle(EDIT_INFO, call -> {
            JSONObject user = call.login();
            for (String key : PROFILE) {
                String v = call.param(key);
                if (v != null) {
                    user.put(key, "sex".equals(key) && v.matches("\\d+") ? (Object) Integer.valueOf(v) : v);
                    if ("autograph".equals(key)) {
                        user.put("signature", v);   // what MINE_INFO and the lists show
                    }
                }
            }
            boolean finished = true;
            for (String key : REQUIRED) {
                finished &= user.get(key) != null && !String.valueOf(user.get(key)).isEmpty();
            }
            if (finished) {
                user.put("is_finish", 1);
            }
            return userinfo(user);
        });
    }

    /** How much of the profile is filled in, in percent. */
    static int integrity(JSONObject user) {
        int filled = 0;
        for (String key : PROFILE) {
            Object v = user.get("autograph".equals(key) ? "signature" : key);
            filled += v == null || String.valueOf(v).isEmpty() || "sex".equals(key) && "0".equals(String.valueOf(v)) ? 0 : 1;
        }
        return filled * 100 / PROFILE.length;
    }

    /** The phone sent, or else the phone of the signed-in user or of user_id (codes to one's own phone). */
    private static String phone(Store store, BackendServer.Call call) throws BackendServer.Refused {
        String mobile = call.param("mobile");
        if (mobile == null || mobile.isEmpty()) {
            JSONObject me = call.user != null ? call.user : store.find("users", "id", call.param("user_id"));
            if (me == null) {
                throw new BackendServer.Refused("请输入手机号");
            }
            mobile = me.getString("mobile");
        }
        return mobile;
    }

    static JSONObject registered(Store store, String mobile) throws BackendServer.Refused {
        JSONObject user = store.find("users", "mobile", mobile);
        if (user == null) {
            throw new BackendServer.Refused("该手机号未注册");
        }
        return user;
    }

    /** Checks the SMS code last sent to the phone for the type, and uses it up. */
    static void useCode(Store store, String mobile, String type, String code) throws BackendServer.Refused {
        for (Object o : store.table("sms_codes")) {
            JSONObject row = (JSONObject) o;
            if (sameCode(row, mobile, type)) {
                if (!row.getString("code").equals(code)) {
                    throw new BackendServer.Refused("验证码错误");
                }
                store.table("sms_codes").remove(row);
                return;
            }
        }
        throw new BackendServer.Refused("请先获取验证码");
    }

    private static boolean sameCode(JSONObject row, String mobile, String type) {
        return mobile.equals(row.getString("mobile")) && type.equals(row.getString("type"));
    }

    /** {"userinfo": the user as the app's UserInfo reads it}, without the password. */
    static JSONObject userinfo(JSONObject user) {
        JSONObject info = (JSONObject) user.clone();
        info.remove("password");
        info.put("user_id", user.getString("id"));
        JSONObject data = new JSONObject();
        data.put("userinfo", info);
        return data;
    }
}
