// Part of the backend stand-in (stubs/server): the endpoints of mine tab (H1-H5).
// Also answers user info (MINE_INFO), the real-name status (AUTH_STATUS), the face comparison
// (URL_FACE_CONTRAST) and the single pages (SINGLE_PAGE), which other areas call too.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class MineApi {

    static final String MINE_INFO = "5c78c4772da97";
    static final String EDIT_INFO = "620c6662a477e";
    static final String AUTH_STATUS = "5d6bb7f4c39ab";
    static final String URL_FACE_CONTRAST = "6210a14c1fb7e";
    static final String INTEREST_LIST = "646739edcede3";
    static final String INTEREST_ADD = "64673a2ac76b2";
    static final String USER_PHOTOS = "646c5ef8334c0";
    static final String USER_PHOTOS_ADD = "646c5f3984861";
    static final String USER_PHOTOS_DELETE = "646c5f7eb4fe2";
    static final String USER_VIDEO = "646c65801b2f2";
    static final String INVITE_NUM = "6213616b4b268";
    static final String MY_INVITE_LIST = "621360d3018af";
    static final String SHARE = "621331d8b236a";
    static final String BIND_INVITECODE = "64a54d2d58164";
    static final String SUGGESTIONS_TYPE = "5d63ba953ee01";
    static final String SUGGESTIONS_SUBMIT = "5cc3f28296cf0";
    static final String SUGGESTIONS_LIST = "5cb97ad30ea88";
    static final String SINGLE_PAGE = "5d63befcb25d9";

    /** The profile fields that EDIT_INFO writes; they also make up the profile's completeness. */
    static final String[] PROFILE = {"user_nickname", "head_img", "sex", "birthday", "autograph", "marriage", "height",
            "weight", "salary", "occupation", "room_status", "car_status", "education_background", "nation", "children",
            "address", "place", "tag", "hobby", "chinese_zodiac"};

    static void register(BackendServer s) {
        Store store = s.store;

        // user info, own (no user_id) or another user's, as MineInfoBean
        s.handle(MINE_INFO, call -> {
            JSONObject me = call.login();
            String id = call.param("user_id");
            JSONObject u = id == null || id.isEmpty() ? me : store.find("users", "id", id);
            if (u == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            return info(store, u, me);
        });
        s.handle(EDIT_INFO, call -> {
            JSONObject me = call.login();
            String nickname = call.param("user_nickname");
            if (nickname != null && nickname.trim().isEmpty()) {
                throw new BackendServer.Refused("昵称不能为空");
            }
            for (String key : PROFILE) {
                String v = call.param(key);
                if (v != null) {
                    me.put(key, "sex".equals(key) ? (Object) call.intParam(key, me.getIntValue(key)) : v);
                }
            }
            if (!empty(me, "user_nickname") && !empty(me, "birthday") && me.getIntValue("sex") > 0) {
                me.put("is_finish", 1);
            }
            JSONObject data = new JSONObject();
            data.put("userinfo", account(me));
            return data;
        });
        // real-name (auth_type 1, the default) or matchmaker (2) application: status -1 none, 0 review, 1 passed, 2 refused
        s.handle(AUTH_STATUS, call -> {
            JSONObject me = call.login();
            String type = call.param("auth_type") == null || call.param("auth_type").isEmpty() ? "1" : call.param("auth_type");
            JSONObject auth = auth(store, me.getString("id"), type);
            JSONObject data = new JSONObject();
            data.put("status", auth == null ? -1 : auth.getIntValue("status"));
            data.put("mobile", me.getString("mobile"));
            data.put("service_phone", store.data.getJSONObject("config").getString("kefu"));
            if (auth != null) {
                for (String key : new String[]{"name", "idcard_no", "idcard_front", "idcard_reverse", "idcard_hand", "reason", "woman_matchmaker"}) {
                    data.put(key, auth.getString(key));
                }
            }
            return data;
        });
        // comparing a photo with the real-name face needs the vendor's face service, which has no licence here
        s.handle(URL_FACE_CONTRAST, call -> {
            JSONObject me = call.login();
            call.require("path");
            if (me.getIntValue("is_real") != 1) {
                throw new BackendServer.Refused("请先完成实名认证");
            }
            throw new BackendServer.Refused("人脸比对服务未授权，比对失败");
        });

        s.handle(INTEREST_LIST, call -> {
            JSONObject me = call.login();
            JSONArray list = new JSONArray();
            for (Object o : store.table("interests")) {
                JSONObject row = (JSONObject) o;
                if (row.getString("user_id") == null || row.getString("user_id").equals(me.getString("id"))) {
                    JSONObject one = new JSONObject();
                    one.put("hobby_name", row.getString("hobby_name"));
                    list.add(one);
                }
            }
            return list;
        });
        s.handle(INTEREST_ADD, call -> {
            JSONObject me = call.login();
            String name = call.require("hobby_name").trim();
            for (Object o : store.table("interests")) {
                JSONObject row = (JSONObject) o;
                if (name.equals(row.getString("hobby_name"))
                        && (row.getString("user_id") == null || row.getString("user_id").equals(me.getString("id")))) {
                    throw new BackendServer.Refused("该兴趣已存在");
                }
            }
            JSONObject row = new JSONObject();
            row.put("hobby_name", name);
            row.put("user_id", me.getString("id"));
            store.table("interests").add(row);
            return null;
        });

        // album photos and videos: rows of user_photos / user_videos, paged
        s.handle(USER_PHOTOS, call -> {
            JSONObject me = call.login();
            return page(mine(store, "user_photos", owner(call, me)), call);
        });
        s.handle(USER_VIDEO, call -> {
            JSONObject me = call.login();
            JSONArray rows = new JSONArray();
            for (JSONObject v : mine(store, "user_videos", owner(call, me))) {
                JSONObject one = new JSONObject(v);
                one.put("video", url(s, v.getString("video")));
                one.put("cover_image", url(s, v.getString("cover_image")));
                rows.add(one);
            }
            return page(rows, call);
        });
        s.handle(USER_PHOTOS_ADD, call -> {
            JSONObject me = call.login();
            JSONArray photos = store.table("user_photos");
            int added = 0;
            for (String image : call.require("images").split(",")) {
                if (!image.trim().isEmpty()) {
                    if (mine(store, "user_photos", me.getString("id")).size() >= 9) {
                        throw new BackendServer.Refused("最多上传9张照片");
                    }
                    JSONObject row = new JSONObject();
                    row.put("id", String.valueOf(nextId(photos)));
                    row.put("user_id", me.getString("id"));
                    row.put("image", image.trim());
                    row.put("create_time", now());
                    photos.add(row);
                    added++;
                }
            }
            if (added == 0) {
                throw new BackendServer.Refused("请选择照片");
            }
            return null;
        });
        s.handle(USER_PHOTOS_DELETE, call -> {
            JSONObject me = call.login();
            JSONArray photos = store.table("user_photos");
            for (String id : call.require("ids").split(",")) {
                JSONObject row = store.find("user_photos", "id", id.trim());
                if (row == null || !me.getString("id").equals(row.getString("user_id"))) {
                    throw new BackendServer.Refused("照片不存在");
                }
                photos.remove(row);
            }
            return null;
        });

        // invitations: an invited user carries introducter_id and invite_time; each binding rewards the inviter
        s.handle(INVITE_NUM, call -> {
            JSONObject me = call.login();
            String id = me.getString("id");
            int todayUser = 0, weekUser = 0, totalUser = 0;
            for (JSONObject u : invited(store, id)) {
                totalUser++;
                todayUser += since(u.getString("invite_time"), 0) ? 1 : 0;
                weekUser += since(u.getString("invite_time"), 6) ? 1 : 0;
            }
            double today = 0, week = 0, total = 0;
            for (Object o : store.table("invite_rewards")) {
                JSONObject r = (JSONObject) o;
                if (id.equals(r.getString("user_id"))) {
                    double money = r.getDoubleValue("money");
                    total += money;
                    today += since(r.getString("create_time"), 0) ? money : 0;
                    week += since(r.getString("create_time"), 6) ? money : 0;
                }
            }
            JSONObject data = new JSONObject();
            data.put("today_user", todayUser);
            data.put("week_user", weekUser);
            data.put("total_user", totalUser);
            data.put("today", money(today));
            data.put("week", money(week));
            data.put("total", money(total));
            return data;
        });
        s.handle(MY_INVITE_LIST, call -> {
            JSONObject me = call.login();
            JSONArray rows = new JSONArray();
            for (JSONObject u : invited(store, me.getString("id"))) {
                JSONObject one = new JSONObject();
                one.put("id", u.getString("id"));
                one.put("user_nickname", u.getString("user_nickname"));
                one.put("head_img", u.getString("head_img"));
                one.put("time", u.getString("invite_time"));
                rows.add(0, one);
            }
            return page(rows, call);
        });
        s.handle(SHARE, call -> {
            JSONObject me = call.login();
            JSONObject share = store.data.getJSONObject("config").getJSONObject("share");
            JSONObject data = new JSONObject();
            data.put("share_title", share.getString("title"));
            data.put("share_des", share.getString("des"));
            data.put("share_image", share.getString("image"));
            data.put("share_url", share.getString("url") + "?invite_code=" + me.getString("invite_code"));
            return data;
        });
        s.handle(BIND_INVITECODE, call -> {
            JSONObject me = call.login();
            String code = call.require("introducter_no").trim();
            if (!empty(me, "introducter_id")) {
                throw new BackendServer.Refused("您已绑定过邀请人");
            }
            JSONObject inviter = store.find("users", "invite_code", code);
            if (inviter == null) {
                throw new BackendServer.Refused("邀请码不存在");
            }
            if (inviter == me) {
                throw new BackendServer.Refused("不能绑定自己的邀请码");
            }
            me.put("introducter_id", inviter.getString("id"));
            me.put("invite_time", now());
            int reward = store.data.getJSONObject("config").getIntValue("invite_reward");
            inviter.put("coin", inviter.getIntValue("coin") + reward);
            JSONObject r = new JSONObject();
            r.put("user_id", inviter.getString("id"));
            r.put("from_id", me.getString("id"));
            r.put("money", reward);
            r.put("create_time", now());
            store.table("invite_rewards").add(r);
            return null;
        });

        // feedback
        s.handle(SUGGESTIONS_TYPE, call -> store.table("feedback_types"));
        s.handle(SUGGESTIONS_SUBMIT, call -> {
            JSONObject me = call.login();
            JSONObject type = store.find("feedback_types", "id", call.require("type"));
            if (type == null) {
                throw new BackendServer.Refused("请选择反馈类型");
            }
            String body = call.param("body") == null ? "" : call.param("body").trim();
            if (body.isEmpty()) {
                throw new BackendServer.Refused("请输入反馈内容");
            }
            JSONArray thumb = new JSONArray();
            if (call.param("thumb") != null) {
                for (String t : call.param("thumb").split(",")) {
                    if (!t.trim().isEmpty()) {
                        thumb.add(t.trim());
                    }
                }
            }
            JSONArray feedbacks = store.table("feedbacks");
            JSONObject row = new JSONObject();
            row.put("id", String.valueOf(nextId(feedbacks)));
            row.put("user_id", me.getString("id"));
            row.put("type", type.getString("id"));
            row.put("body", body);
            row.put("thumb", thumb);
            row.put("contact", call.param("contact") == null ? "" : call.param("contact"));
            row.put("create_time", now());
            row.put("is_replay", 0);
            row.put("replay", "");
            feedbacks.add(row);
            return null;
        });
        s.handle(SUGGESTIONS_LIST, call -> {
            JSONObject me = call.login();
            JSONArray list = new JSONArray();
            for (JSONObject f : mine(store, "feedbacks", me.getString("id"))) {
                JSONObject one = new JSONObject(f);
                JSONObject type = store.find("feedback_types", "id", f.getString("type"));
                one.put("type", type == null ? "" : type.getString("title"));
                one.put("head_img", me.getString("head_img"));
                list.add(0, one);
            }
            return list;
        });
        // single pages (anti-fraud guide 61, submissions 62, ...) as RuleBean
        s.handle(SINGLE_PAGE, call -> {
            JSONObject page = store.find("pages", "category_id", call.require("category_id"));
            if (page == null) {
                throw new BackendServer.Refused("内容不存在");
            }
            return page;
        });
    }

    /** MineInfoBean of user u as seen by me. */
    static JSONObject info(Store store, JSONObject u, JSONObject me) {
        String id = u.getString("id");
        JSONObject data = new JSONObject();
        for (String key : PROFILE) {
            data.put(key, "sex".equals(key) ? (Object) u.getIntValue(key) : str(u, key));
        }
        data.put("id", Integer.valueOf(id));
        data.put("mobile", id.equals(me.getString("id")) ? u.getString("mobile") : "");
        data.put("age", age(u));
        data.put("position", str(u, "occupation"));
        data.put("city", city(str(u, "address")));
        data.put("place_province", part(str(u, "place"), 0));
        data.put("place_city", part(str(u, "place"), 1));
        data.put("vip", u.getIntValue("vip"));
        data.put("is_vip", String.valueOf(u.getIntValue("vip")));
        data.put("vip_last_time", str(u, "vip_last_time"));
        data.put("is_real", u.getIntValue("is_real"));
        JSONObject real = auth(store, id, "1");
        JSONObject matchmaker = auth(store, id, "2");
        data.put("certified", real == null ? -1 : real.getIntValue("status"));
        data.put("woman_matchmaker_certified", matchmaker == null ? "-1" : matchmaker.getString("status"));
        data.put("user_money", money(u.getDoubleValue("coin")));
        data.put("invite_code", str(u, "invite_code"));
        data.put("tencent_id", id);
        data.put("room_id", str(u, "room_id"));
        data.put("live_status", u.getIntValue("live_status"));
        data.put("is_personality_recommendation", u.getIntValue("is_personality_recommendation"));
        data.put("lastid", str(u, "lastid"));
        data.put("free_num", u.getIntValue("free_num"));
        int follows = 0, fans = 0;
        boolean following = false;
        for (Object o : store.table("follows")) {
            JSONObject f = (JSONObject) o;
            follows += id.equals(f.getString("user_id")) ? 1 : 0;
            fans += id.equals(f.getString("follow_id")) ? 1 : 0;
            following |= id.equals(f.getString("follow_id")) && me.getString("id").equals(f.getString("user_id"));
        }
        boolean blacked = false;
        for (Object o : store.table("blacks")) {
            JSONObject b = (JSONObject) o;
            blacked |= me.getString("id").equals(b.getString("user_id")) && id.equals(b.getString("black_id"));
        }
        data.put("follow_num", String.valueOf(follows));
        data.put("fan_num", String.valueOf(fans));
        data.put("is_follow", following ? 1 : 0);
        data.put("is_black", blacked ? 1 : 0);
        int filled = 0;
        for (String key : PROFILE) {
            filled += empty(u, key) || "sex".equals(key) && u.getIntValue(key) == 0 ? 0 : 1;
        }
        data.put("datas_integrity", String.valueOf(filled * 100 / PROFILE.length));
        return data;
    }

    /** The user as the app's UserInfo bean reads it. */
    static JSONObject account(JSONObject u) {
        JSONObject data = new JSONObject();
        for (String key : new String[]{"id", "user_token", "user_nickname", "head_img", "mobile", "sex", "vip", "is_real",
                "is_finish", "user_type", "is_personality_recommendation", "lastid"}) {
            if (u.containsKey(key)) {
                data.put(key, u.get(key));
            }
        }
        data.put("user_id", u.getString("id"));
        return data;
    }

    static JSONObject auth(Store store, String userId, String type) {
        for (Object o : store.table("auths")) {
            JSONObject a = (JSONObject) o;
            if (userId.equals(a.getString("user_id")) && type.equals(a.getString("auth_type"))) {
                return a;
            }
        }
        return null;
    }

    static String owner(BackendServer.Call call, JSONObject me) {
        String id = call.param("user_id");
        return id == null || id.isEmpty() ? me.getString("id") : id;
    }

    static List<JSONObject> mine(Store store, String table, String userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.table(table)) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    static List<JSONObject> invited(Store store, String userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.table("users")) {
            if (userId.equals(((JSONObject) o).getString("introducter_id"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** One page of rows (page, list_rows) in the paged-list form: total, per_page, current_page, last_page, data. */
    static JSONObject page(List<?> rows, BackendServer.Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("list_rows", 10));
        JSONObject data = new JSONObject();
        data.put("total", rows.size());
        data.put("per_page", size);
        data.put("current_page", page);
        data.put("last_page", (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (page - 1) * size);
        data.put("data", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size)))));
        return data;
    }

    static int nextId(JSONArray rows) {
        int max = 0;
        for (Object o : rows) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }

    static String url(BackendServer s, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : s.baseUrl() + "files/" + path;
    }

    static boolean empty(JSONObject row, String key) {
        return row.get(key) == null || row.getString(key).isEmpty();
    }

    static String str(JSONObject row, String key) {
        return row.getString(key) == null ? "" : row.getString(key);
    }

    static String part(String csv, int i) {
        String[] parts = csv.split(",");
        return parts.length > i ? parts[i] : "";
    }

    static String city(String address) {
        String[] parts = address.split(",");
        return parts[parts.length - 1];
    }

    static String age(JSONObject u) {
        String birthday = str(u, "birthday");
        if (birthday.isEmpty()) {
            return str(u, "age");
        }
        Calendar born = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        try {
            born.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(birthday));
        } catch (ParseException e) {
            return str(u, "age");
        }
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        return String.valueOf(today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? age - 1 : age);
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Whether the time lies within the last (days + 1) calendar days, today included. */
    static boolean since(String time, int days) {
        if (time == null || time.length() < 10) {
            return false;
        }
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -days);
        String start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(from.getTime());
        return time.substring(0, 10).compareTo(start) >= 0;
    }
}
