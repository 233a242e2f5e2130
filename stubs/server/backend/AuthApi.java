// Part of the backend stand-in (stubs/server): the endpoints of authentication (K1-K3).
// Table auths {user_id, auth_type, name, idcard_no, idcard_front, idcard_reverse, idcard_hand, woman_matchmaker, image,
// face_image, status, reason, create_time}: one submission per user and type (1 real name with the ID card, 2 matchmaker,
// 3 real person: photo and face frame). status 0 under review, 1 passed, 2 rejected (3: -1 until a face frame comes).
// Only the platform's review (review(), the server's step) decides; it sets the user's certified,
// woman_matchmaker_certified or is_real to match. Photos are upload URLs; a seeded one is a key under files/.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AuthApi {

    static final String AUTH_STATUS = "5d6bb7f4c39ab";
    static final String LOGIN_AUTH = "5d6baaec27b0d";
    static final String URL_REAL_PERSON_CHECK = "6210a78081bcd";
    static final String URL_FACE_CONTRAST = "6210a14c1fb7e";

    public static final String REAL_NAME = "1";
    public static final String MATCHMAKER = "2";
    public static final String REAL_PERSON = "3";

    private static final String[] ID_FIELDS = {"name", "idcard_no", "idcard_front", "idcard_reverse", "idcard_hand"};
    private static final String[] PHOTOS = {"idcard_front", "idcard_reverse", "idcard_hand", "woman_matchmaker"};

    private AuthApi() {
    }

    static void register(BackendServer s) {
        Store store = s.store;
        // the user's submission of the type (real name when none is sent) as AuthDetailBean reads it; status -1 when there is none
        s.handle(AUTH_STATUS, call -> {
            JSONObject user = call.login();
            String type = call.param("auth_type");
            JSONObject row = find(store, user, type == null || type.isEmpty() ? REAL_NAME : type);
            JSONObject detail = new JSONObject();
            detail.put("status", -1);
            if (row != null) {
                for (String key : ID_FIELDS) {
                    detail.put(key, row.getString(key));
                }
                for (String key : PHOTOS) {
                    detail.put(key, url(s, row.getString(key)));
                }
                detail.put("status", row.getIntValue("status"));
                detail.put("reason", row.getString("reason") == null ? "" : row.getString("reason"));
            }
            detail.put("mobile", user.getString("mobile"));
            detail.put("service_phone", store.data.getJSONObject("config").getString("kefu"));
            return detail;
        });
        // submits (or, after a rejection, resubmits) an application for review
        s.handle(LOGIN_AUTH, call -> {
            JSONObject user = call.login();
            String type = call.require("auth_type");
            if (!REAL_NAME.equals(type) && !MATCHMAKER.equals(type)) {
                throw new BackendServer.Refused("认证类型错误");
            }
            if (MATCHMAKER.equals(type) && user.getIntValue("certified") != 1) {
                throw new BackendServer.Refused("请先完成实名认证");
            }
            JSONObject row = find(store, user, type);
            if (row != null && row.getIntValue("status") == 0) {
                throw new BackendServer.Refused("资料审核中，请耐心等待");
            }
            if (row != null && row.getIntValue("status") == 1) {
                throw new BackendServer.Refused("已通过认证，无需重复提交");
            }
            JSONObject next = new JSONObject();
            for (String key : ID_FIELDS) {
                next.put(key, call.require(key));
            }
            if (MATCHMAKER.equals(type)) {
                next.put("woman_matchmaker", call.require("woman_matchmaker"));
            }
            if (row == null) {
                row = new JSONObject();
                row.put("user_id", user.getString("id"));
                row.put("auth_type", type);
                store.table("auths").add(row);
            }
            row.putAll(next);
            row.put("status", 0);
            row.put("reason", "");
            row.put("create_time", now());
            mark(user, type, 0);
            return null;
        });
        // 验证是否实名认证: only a real-name verified user may start the real-person check; the photo is kept with it
        s.handle(URL_REAL_PERSON_CHECK, call -> {
            JSONObject user = call.login();
            String path = call.require("path");
            if (user.getIntValue("certified") != 1) {
                throw new BackendServer.Refused("请先完成实名认证");
            }
            JSONObject row = find(store, user, REAL_PERSON);
            if (row == null) {
                row = new JSONObject();
                row.put("user_id", user.getString("id"));
                row.put("auth_type", REAL_PERSON);
                store.table("auths").add(row);
            }
            row.put("image", path);
            row.put("face_image", "");
            row.put("status", -1);
            row.put("reason", "");
            row.put("create_time", now());
            return null;
        });
        // 人脸比对: the face frame goes with the photo on file, under review until the platform compares them
        s.handle(URL_FACE_CONTRAST, call -> {
            JSONObject user = call.login();
            String path = call.require("path");
            JSONObject row = find(store, user, REAL_PERSON);
            if (row == null) {
                throw new BackendServer.Refused("请先进行真人认证");
            }
            row.put("face_image", path);
            row.put("status", 0);
            row.put("create_time", now());
            return null;
        });
    }

    /** The platform's review of a user's submission of the type: passed, or rejected with the reason. */
    public static void review(Store store, String userId, String type, boolean pass, String reason) {
        synchronized (store) {
            JSONObject user = store.find("users", "id", userId);
            JSONObject row = find(store, user, type);
            if (row == null || row.getIntValue("status") != 0) {
                throw new IllegalStateException("nothing under review: user " + userId + ", type " + type);
            }
            row.put("status", pass ? 1 : 2);
            row.put("reason", pass ? "" : reason);
            mark(user, type, pass ? 1 : 2);
        }
    }

    private static void mark(JSONObject user, String type, int status) {
        if (REAL_NAME.equals(type)) {
            user.put("certified", status);
        } else if (MATCHMAKER.equals(type)) {
            user.put("woman_matchmaker_certified", String.valueOf(status));
        } else if (status == 1) {
            user.put("is_real", 1);
        }
    }

    private static JSONObject find(Store store, JSONObject user, String type) {
        for (Object o : store.table("auths")) {
            JSONObject row = (JSONObject) o;
            if (user.getString("id").equals(row.getString("user_id")) && type.equals(row.getString("auth_type"))) {
                return row;
            }
        }
        return null;
    }

    private static String url(BackendServer s, String photo) {
        return photo == null || photo.isEmpty() || photo.startsWith("http") ? photo : s.baseUrl() + "files/" + photo;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
