// Part of the backend stand-in (stubs/server): the endpoints of settings and account (L1-L4, L6).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SettingsApi {

    static final String VERIFY_CODE = "5f6db4db8abcf";
    static final String RESET_PWD_BYOLD = "5da9ab4c4c7af";
    static final String RESET_PWD_BYPHONE = "62281ae412bd6";
    static final String MODIFY_PHONE = "5f6c915d69d1f";
    static final String GET_CANCEL_STATUS = "622097869fdb2";
    static final String GET_CANCEL_REASONS = "6220622e05588";
    static final String SUBMIT_CANCEL = "622062f89d5ab";
    static final String GET_PUSH_SETTING = "64a54ce057054";
    static final String GET_VERSION = "5f3de8d284639";

    /** SMS types of a signed-in user: 4 a code to the own phone, 5 a code to the new phone. */
    static final String SMS_OWN = "4";
    static final String SMS_NEW_PHONE = "5";

    static void register(BackendServer s) {
        Store store = s.store;
        // a code to the own phone checked: the next step (new password, new phone) may follow once
        s.handle(VERIFY_CODE, call -> {
            JSONObject user = call.login();
            String type = call.require("type");
            AccountApi.useCode(store, user.getString("mobile"), type, call.require("code"));
            JSONObject row = new JSONObject();
            row.put("user_id", user.getString("id"));
            row.put("type", type);
            store.table("sms_verified").add(row);
            return null;
        });
        s.handle(RESET_PWD_BYOLD, call -> {
            JSONObject user = call.login();
            if (!call.require("security_code").equals(user.getString("password"))) {
                throw new BackendServer.Refused("原密码错误");
            }
            user.put("password", newPassword(call));
            return null;
        });
        s.handle(RESET_PWD_BYPHONE, call -> {
            JSONObject user = call.login();
            String password = newPassword(call);
            useVerified(store, user, SMS_OWN);
            user.put("password", password);
            return null;
        });
        s.handle(MODIFY_PHONE, call -> {
            JSONObject user = call.login();
            String mobile = call.require("mobile");
            if (store.find("users", "mobile", mobile) != null) {
                throw new BackendServer.Refused("该手机号已注册");
            }
            AccountApi.useCode(store, mobile, SMS_NEW_PHONE, call.require("code"));
            useVerified(store, user, SMS_OWN);
            user.put("mobile", mobile);
            return null;
        });
        // code 1: the account may be cancelled; refused while one is already cancelled
        s.handle(GET_CANCEL_STATUS, call -> {
            JSONObject user = call.login();
            if (store.find("cancellations", "user_id", user.getString("id")) != null) {
                throw new BackendServer.Refused("该账号已注销");
            }
            return null;
        });
        s.handle(GET_CANCEL_REASONS, call -> {
            call.login();
            return store.table("account_cancel_reasons");
        });
        // the account is cancelled at once: LOGIN_PWD and LOGIN_CODE refuse it from then on
        s.handle(SUBMIT_CANCEL, call -> {
            JSONObject user = call.login();
            String id = call.param("cancel_id");
            String content = call.param("cancel_content");
            if ((id == null || id.isEmpty()) && (content == null || content.isEmpty())) {
                throw new BackendServer.Refused("请选择注销账号原因");
            }
            if (id != null && !id.isEmpty() && store.find("account_cancel_reasons", "id", id) == null) {
                throw new BackendServer.Refused("注销原因不存在");
            }
            JSONObject row = new JSONObject();
            row.put("user_id", user.getString("id"));
            row.put("cancel_id", id == null ? "" : id);
            row.put("cancel_content", content == null ? "" : content);
            store.table("cancellations").add(row);
            user.put("is_cancel", 1);
            return null;
        });
        s.handle(GET_PUSH_SETTING, call -> {
            JSONObject user = call.login();
            int on = call.intParam("is_personality_recommendation", -1);
            if (on != 0 && on != 1) {
                throw new BackendServer.Refused("参数错误");
            }
            user.put("is_personality_recommendation", on);
            return null;
        });
        s.handle(GET_VERSION, call -> store.data.getJSONObject("version"));
    }

    /** password and password_code: the same new password of 6 to 12 letters and digits. */
    private static String newPassword(BackendServer.Call call) throws BackendServer.Refused {
        String password = call.require("password");
        if (!password.equals(call.require("password_code"))) {
            throw new BackendServer.Refused("两次密码不一致");
        }
        if (!password.matches("[0-9A-Za-z]{6,12}")) {
            throw new BackendServer.Refused("请输入6~12位数字和字母密码");
        }
        return password;
    }

    /** Uses up the user's checked code of the type (VERIFY_CODE), refusing when there is none. */
    private static void useVerified(Store store, JSONObject user, String type) throws BackendServer.Refused {
        JSONArray verified = store.table("sms_verified");
        for (Object o : verified) {
            JSONObject row = (JSONObject) o;
            if (user.getString("id").equals(row.getString("user_id")) && type.equals(row.getString("type"))) {
                verified.remove(row);
                return;
            }
        }
        throw new BackendServer.Refused("请先验证原手机号");
    }
}
