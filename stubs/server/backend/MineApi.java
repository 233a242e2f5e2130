// Part of the backend stand-in (stubs/server): the endpoints of mine tab (H1-H5).
// User info (MINE_INFO) and single pages (SINGLE_PAGE) are WalletApi's, the profile edit (EDIT_INFO) AccountApi's,
// the real-name status and the face comparison (AUTH_STATUS, URL_FACE_CONTRAST) AuthApi's.
// An invited user carries invite_user_id (as a registration with an invite code leaves it) and invite_time.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class MineApi {

    static final String INTEREST_LIST = "646739edcede3";
    static final String INTEREST_ADD = "64673a2ac76b2";
    static final String USER_PHOTOS_ADD = "646c5f3984861";
    static final String USER_PHOTOS_DELETE = "646c5f7eb4fe2";
    static final String INVITE_NUM = "6213616b4b268";
    static final String MY_INVITE_LIST = "621360d3018af";
    static final String SHARE = "621331d8b236a";
    static final String BIND_INVITECODE = "64a54d2d58164";
    static final String SUGGESTIONS_TYPE = "5d63ba953ee01";
    static final String SUGGESTIONS_SUBMIT = "5cc3f28296cf0";
    static final String SUGGESTIONS_LIST = "5cb97ad30ea88";

    static void register(BackendServer s) {
        Store store = s.store;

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

        // album photos: rows of user_photos {id, user_id, image} (PeopleApi lists them)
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

        // invitations: each binding rewards the inviter (invite_rewards)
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
            data.put("share_url", share.getString("url") + "?invite_code=" + inviteCode(me));
            return data;
        });
        s.handle(BIND_INVITECODE, call -> {
            JSONObject me = call.login();
            String code = call.require("introducter_no").trim();
            if (!empty(me, "invite_user_id")) {
                throw new BackendServer.Refused("您已绑定过邀请人");
            }
            JSONObject inviter = inviter(store, code);
            if (inviter == null) {
                throw new BackendServer.Refused("邀请码不存在");
            }
            if (inviter == me) {
                throw new BackendServer.Refused("不能绑定自己的邀请码");
            }
            invite(store, me, inviter);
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
    }

    /** The user was invited by the inviter (a binding or a registration with the code): the inviter is rewarded. */
    static void invite(Store store, JSONObject user, JSONObject inviter) {
        user.put("invite_user_id", inviter.getString("id"));
        user.put("invite_time", now());
        int reward = store.data.getJSONObject("config").getIntValue("invite_reward");
        inviter.put("coin", inviter.getIntValue("coin") + reward);
        JSONObject r = new JSONObject();
        r.put("user_id", inviter.getString("id"));
        r.put("from_id", user.getString("id"));
        r.put("money", reward);
        r.put("create_time", now());
        store.table("invite_rewards").add(r);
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
            if (userId.equals(((JSONObject) o).getString("invite_user_id"))) {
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

    /** The user's invite code as MINE_INFO shows it. */
    static String inviteCode(JSONObject u) {
        return u.getString("invite_code") == null ? "M" + u.getString("id") : u.getString("invite_code");
    }

    static JSONObject inviter(Store store, String code) {
        for (Object o : store.table("users")) {
            if (code.equals(inviteCode((JSONObject) o))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static int nextId(JSONArray rows) {
        int max = 0;
        for (Object o : rows) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }

    static boolean empty(JSONObject row, String key) {
        return row.get(key) == null || row.getString(key).isEmpty();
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
