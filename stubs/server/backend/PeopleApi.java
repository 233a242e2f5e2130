// Part of the backend stand-in (stubs/server): the endpoints of personal pages, follows, gifts to users, reports, blacklist (C1-C5).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class PeopleApi {

    static final String USER_PHOTOS = "646c5ef8334c0";
    static final String USER_VIDEO = "646c65801b2f2";
    static final String CURRENT_GUARD_MINE_FOCUSSTATE = "6243efa261107";
    static final String FANS_ANDS_GUARDS = "620b3fc88ab12";
    static final String REPORT_TYPE = "6221c17f5244f";
    static final String REPORT_SUBMIT = "6221c1b273551";

    static void register(BackendServer s) {
        Store store = s.store;

        s.handle(USER_PHOTOS, call -> {
            String userId = call.require("user_id");
            List<JSONObject> rows = rows(store, "user_photos", r -> userId.equals(r.getString("user_id")));
            return paged(rows.size(), new JSONArray(new ArrayList<>(page(rows, call, "list_rows"))));
        });

        s.handle(USER_VIDEO, call -> {
            String userId = call.require("user_id");
            List<JSONObject> rows = rows(store, "user_videos", r -> userId.equals(r.getString("user_id")));
            return paged(rows.size(), new JSONArray(new ArrayList<>(page(rows, call, "list_rows"))));
        });

        // follows (status 1) or guards (status 2) of a user: state 1 = those the user follows/guards,
        // state 2 = those who follow/guard the user; each row with the viewer's follow state
        s.handle(CURRENT_GUARD_MINE_FOCUSSTATE, call -> relations(store, call, call.require("user_id")));
        s.handle(FANS_ANDS_GUARDS, call -> {
            String userId = call.param("user_id");
            return relations(store, call, userId == null || userId.isEmpty() ? call.login().getString("id") : userId);
        });

        s.handle(REPORT_TYPE, call -> store.table("report_types"));

        s.handle(REPORT_SUBMIT, call -> {
            JSONObject me = call.login();
            String type = call.require("report_id");
            if (store.find("report_types", "id", type) == null) {
                throw new BackendServer.Refused("请选择举报类型");
            }
            if (store.find("users", "id", call.param("to_user_id")) == null) {
                throw new BackendServer.Refused("被举报用户不存在");
            }
            JSONObject row = new JSONObject();
            row.put("id", String.valueOf(store.table("reports").size() + 1));
            row.put("user_id", me.getString("id"));
            row.put("report_id", type);
            row.put("to_user_id", call.param("to_user_id"));
            row.put("image", call.param("image"));
            row.put("content", call.param("content"));
            row.put("activity_id", call.param("activity_id"));
            row.put("create_time", now());
            store.table("reports").add(row);
            return null;
        });
    }

    /** The public part of a user for list rows (FocusAndGuardBean, CircleListBean, TransactionListBeam). */
    static JSONObject person(Store store, JSONObject user, JSONObject viewer) {
        JSONObject p = new JSONObject();
        String id = user.getString("id");
        p.put("id", id);
        p.put("user_nickname", user.getString("user_nickname"));
        p.put("head_img", user.getString("head_img"));
        p.put("sex", user.getIntValue("sex"));
        p.put("age", user.getString("age"));
        p.put("autograph", user.getString("autograph"));
        p.put("vip", user.getIntValue("vip"));
        p.put("is_vip", String.valueOf(user.getIntValue("vip")));
        p.put("is_autonym", String.valueOf(user.getIntValue("certified")));
        p.put("tencent_id", "meirenwang" + id);
        // 0 not followed, 1 followed, 2 followed both ways
        String me = viewer == null ? null : viewer.getString("id");
        p.put("is_follow", me == null || !follows(store, me, id) ? 0 : follows(store, id, me) ? 2 : 1);
        return p;
    }

    /**
     * Follows (status 1: rows {user_id, other_id}) or guards (status 2: rows {user_id, gurad_user_id} as a guard
     * order leaves them, with the coins the guardian has given as total_money) of a user: state 1 those the user
     * follows or guards, state 2 those who follow or guard the user.
     */
    private static Object relations(Store store, BackendServer.Call call, String userId) throws BackendServer.Refused {
        boolean guards = "2".equals(call.param("status"));
        String other = guards ? "gurad_user_id" : "other_id";
        boolean theirs = "2".equals(call.require("state"));
        List<JSONObject> rows = rows(store, guards ? "guards" : "follows", r -> userId.equals(r.getString(theirs ? other : "user_id")));
        JSONArray out = new JSONArray();
        for (JSONObject r : page(rows, call, "limit")) {
            JSONObject p = person(store, store.find("users", "id", r.getString(theirs ? "user_id" : other)), call.user);
            int given = 0;
            for (JSONObject g : rows(store, "gift_logs", g -> r.getString("user_id").equals(g.getString("user_id"))
                    && r.getString(other).equals(g.getString("to_user_id")))) {
                given += g.getIntValue("coin");
            }
            p.put("total_money", String.valueOf(given));
            out.add(p);
        }
        return paged(rows.size(), out);
    }

    private static boolean follows(Store store, String userId, String otherId) {
        return LiveApi.follows(store, userId, otherId);
    }

    static List<JSONObject> rows(Store store, String table, Predicate<JSONObject> keep) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.table(table)) {
            if (keep.test((JSONObject) o)) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** The rows of the asked page (page from 1, size under sizeKey, 10 when absent). */
    static List<JSONObject> page(List<JSONObject> rows, BackendServer.Call call, String sizeKey) {
        int size = Math.max(1, call.intParam(sizeKey, 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static JSONObject paged(int total, JSONArray data) {
        JSONObject out = new JSONObject();
        out.put("total", total);
        out.put("data", data);
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
