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

    static final String MINE_INFO = "5c78c4772da97";
    static final String CIRCLE_LIST = "620a1347a463f";
    static final String USER_PHOTOS = "646c5ef8334c0";
    static final String USER_VIDEO = "646c65801b2f2";
    static final String GET_TRANS_TYPE = "646c8f74da0bb";
    static final String GET_TRANS_LIST = "646db9dbd0a5e";
    static final String CURRENT_GUARD_MINE_FOCUSSTATE = "6243efa261107";
    static final String FANS_ANDS_GUARDS = "620b3fc88ab12";
    static final String FOCUS_ANDS_CANCEL = "5d7e38b5e7e31";
    static final String SYSTEM_GIFT = "621f3a2a4f3dd";
    static final String SEND_GIFT = "622719022463c";
    static final String GET_MONEY = "5cc45274d6be9";
    static final String REPORT_TYPE = "6221c17f5244f";
    static final String REPORT_SUBMIT = "6221c1b273551";
    static final String BLACKNAME_OPERATE = "6216e632ad563";
    static final String BLACKNAME_LIST = "6216e6f69f81e";

    static void register(BackendServer s) {
        Store store = s.store;

        // a user's page (MineInfoBean): the user's own info when no user_id is given
        s.handle(MINE_INFO, call -> {
            String id = call.param("user_id");
            if (id == null || id.isEmpty()) {
                id = call.login().getString("id");
            }
            JSONObject user = store.find("users", "id", id);
            if (user == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            return info(store, user, call.user);
        });

        // posts of one user (user_id), of the users I follow (state 2) or all
        s.handle(CIRCLE_LIST, call -> {
            String userId = call.param("user_id");
            String state = call.param("state");
            JSONObject me = call.user;
            List<JSONObject> rows = rows(store, "circles", r ->
                    userId != null && !userId.isEmpty() ? userId.equals(r.getString("user_id"))
                            : !"2".equals(state) || me != null && follows(store, me.getString("id"), r.getString("user_id")));
            JSONArray out = new JSONArray();
            for (JSONObject r : page(rows, call, "limit")) {
                JSONObject post = (JSONObject) r.clone();
                JSONObject author = store.find("users", "id", r.getString("user_id"));
                post.putAll(person(store, author, me));
                post.put("id", r.get("id"));
                post.put("user_id", r.get("user_id"));
                out.add(post);
            }
            return paged(rows.size(), out);
        });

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

        s.handle(GET_TRANS_TYPE, call -> store.table("trans_types"));

        // trading posts of one type, of one user when other_id is given
        s.handle(GET_TRANS_LIST, call -> {
            String typeId = call.param("type_id");
            String otherId = call.param("other_id");
            List<JSONObject> rows = rows(store, "trans_posts", r ->
                    (typeId == null || typeId.isEmpty() || typeId.equals(r.getString("type_id")))
                            && (otherId == null || otherId.isEmpty() || otherId.equals(r.getString("user_id"))));
            JSONArray out = new JSONArray();
            for (JSONObject r : page(rows, call, "list_rows")) {
                JSONObject post = (JSONObject) r.clone();
                JSONObject author = store.find("users", "id", r.getString("user_id"));
                post.putAll(person(store, author, call.user));
                post.put("id", r.get("id"));
                post.put("user_id", r.get("user_id"));
                post.put("is_autonym", author.getIntValue("is_real"));
                post.put("vip", author.getIntValue("vip"));
                out.add(post);
            }
            return paged(rows.size(), out);
        });

        // follows (status 1) or guards (status 2) of a user: state 1 = those the user follows/guards,
        // state 2 = those who follow/guard the user; each row with the viewer's follow state
        s.handle(CURRENT_GUARD_MINE_FOCUSSTATE, call -> relations(store, call, call.require("user_id")));
        s.handle(FANS_ANDS_GUARDS, call -> {
            String userId = call.param("user_id");
            return relations(store, call, userId == null || userId.isEmpty() ? call.login().getString("id") : userId);
        });

        // state 1 follows, 2 cancels the follow
        s.handle(FOCUS_ANDS_CANCEL, call -> {
            String me = call.login().getString("id");
            String other = call.require("other_id");
            if (store.find("users", "id", other) == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            if (me.equals(other)) {
                throw new BackendServer.Refused("不能关注自己");
            }
            JSONArray follows = store.table("follows");
            follows.removeIf(o -> me.equals(((JSONObject) o).getString("user_id")) && other.equals(((JSONObject) o).getString("other_id")));
            if ("1".equals(call.require("state"))) {
                JSONObject row = new JSONObject();
                row.put("user_id", me);
                row.put("other_id", other);
                row.put("create_time", now());
                follows.add(row);
            }
            return null;
        });

        s.handle(SYSTEM_GIFT, call -> store.table("gifts"));

        // the gift's coins move from the giver's balance to the receiver's gift income
        s.handle(SEND_GIFT, call -> {
            JSONObject me = call.login();
            JSONObject to = store.find("users", "id", call.require("to_user_id"));
            if (to == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            JSONObject gift = store.find("gifts", "id", call.require("gift_id"));
            if (gift == null) {
                throw new BackendServer.Refused("礼物不存在");
            }
            int coin = gift.getIntValue("coin");
            if (me.getIntValue("coin") < coin) {
                throw new BackendServer.Refused("余额不足，请先充值");
            }
            me.put("coin", me.getIntValue("coin") - coin);
            to.put("gift_income", to.getIntValue("gift_income") + coin);
            JSONObject guard = findPair(store, "guards", me.getString("id"), to.getString("id"));
            if (guard != null) {
                guard.put("total_money", guard.getIntValue("total_money") + coin);
            }
            JSONObject log = new JSONObject();
            log.put("user_id", me.getString("id"));
            log.put("to_user_id", to.getString("id"));
            log.put("gift_id", gift.getString("id"));
            log.put("coin", coin);
            log.put("room_id", call.param("room_id"));
            log.put("create_time", now());
            store.table("gift_logs").add(log);
            return null;
        });

        // my balance (MoneyBean): the coins I hold
        s.handle(GET_MONEY, call -> {
            JSONObject me = call.login();
            String coins = String.format("%.2f", me.getDoubleValue("coin"));
            JSONObject money = new JSONObject();
            money.put("money", coins);
            money.put("total_user_money", coins);
            money.put("withdraw_money", coins);
            money.put("refund_money", "0.00");
            money.put("bili", "10");
            money.put("withdraw_handling_fee", "0");
            money.put("withdraw_handling_type", "1");
            money.put("min_withdraw_money", "10");
            money.put("withdraw_count", 0);
            return money;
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

        // type 1 blocks, 2 unblocks
        s.handle(BLACKNAME_OPERATE, call -> {
            String me = call.login().getString("id");
            String other = call.require("black_uid");
            if (store.find("users", "id", other) == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            if (me.equals(other)) {
                throw new BackendServer.Refused("不能拉黑自己");
            }
            store.table("blacks").removeIf(o -> me.equals(((JSONObject) o).getString("user_id")) && other.equals(((JSONObject) o).getString("black_uid")));
            if (call.intParam("type", 0) == 1) {
                JSONObject row = new JSONObject();
                row.put("user_id", me);
                row.put("black_uid", other);
                row.put("create_time", now());
                store.table("blacks").add(row);
            }
            return null;
        });

        s.handle(BLACKNAME_LIST, call -> {
            String me = call.login().getString("id");
            String keywords = call.param("keywords");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : rows(store, "blacks", r -> me.equals(r.getString("user_id")))) {
                JSONObject user = store.find("users", "id", r.getString("black_uid"));
                if (keywords == null || keywords.isEmpty() || user.getString("user_nickname").contains(keywords)) {
                    JSONObject row = new JSONObject();
                    row.put("black_uid", user.getString("id"));
                    row.put("user_nickname", user.getString("user_nickname"));
                    row.put("head_img", user.getString("head_img"));
                    row.put("sex", user.getIntValue("sex"));
                    rows.add(row);
                }
            }
            return paged(rows.size(), new JSONArray(new ArrayList<>(page(rows, call, "list_rows"))));
        });
    }

    /** MineInfoBean of a user as the viewer (may be null) sees it. */
    static JSONObject info(Store store, JSONObject user, JSONObject viewer) {
        JSONObject info = (JSONObject) user.clone();
        info.remove("password");
        info.remove("user_token");
        String id = user.getString("id");
        info.put("follow_num", String.valueOf(rows(store, "follows", r -> id.equals(r.getString("user_id"))).size()));
        info.put("fan_num", String.valueOf(rows(store, "follows", r -> id.equals(r.getString("other_id"))).size()));
        info.put("is_follow", viewer != null && follows(store, viewer.getString("id"), id) ? 1 : 0);
        info.put("is_black", viewer != null && findPair(store, "blacks", viewer.getString("id"), id, "black_uid") != null ? 1 : 0);
        info.put("user_money", String.format("%.2f", user.getDoubleValue("coin")));
        info.put("certified", user.getIntValue("is_real"));
        info.put("is_vip", String.valueOf(user.getIntValue("vip")));
        info.put("tencent_id", "meirenwang" + id);
        return info;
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
        p.put("is_autonym", String.valueOf(user.getIntValue("is_real")));
        p.put("tencent_id", "meirenwang" + id);
        // 0 not followed, 1 followed, 2 followed both ways
        String me = viewer == null ? null : viewer.getString("id");
        p.put("is_follow", me == null || !follows(store, me, id) ? 0 : follows(store, id, me) ? 2 : 1);
        return p;
    }

    private static Object relations(Store store, BackendServer.Call call, String userId) throws BackendServer.Refused {
        String table = "2".equals(call.param("status")) ? "guards" : "follows";
        boolean theirs = "2".equals(call.require("state"));
        List<JSONObject> rows = rows(store, table, r -> userId.equals(r.getString(theirs ? "other_id" : "user_id")));
        JSONArray out = new JSONArray();
        for (JSONObject r : page(rows, call, "limit")) {
            JSONObject p = person(store, store.find("users", "id", r.getString(theirs ? "user_id" : "other_id")), call.user);
            p.put("total_money", r.getString("total_money") == null ? "0" : r.getString("total_money"));
            out.add(p);
        }
        return paged(rows.size(), out);
    }

    static boolean follows(Store store, String userId, String otherId) {
        return findPair(store, "follows", userId, otherId) != null;
    }

    private static JSONObject findPair(Store store, String table, String userId, String otherId) {
        return findPair(store, table, userId, otherId, "other_id");
    }

    private static JSONObject findPair(Store store, String table, String userId, String otherId, String otherKey) {
        for (JSONObject r : rows(store, table, r -> userId.equals(r.getString("user_id")) && otherId.equals(r.getString(otherKey)))) {
            return r;
        }
        return null;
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
