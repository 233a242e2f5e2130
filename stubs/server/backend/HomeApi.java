// Part of the backend stand-in (stubs/server): the endpoints of home tab (B1-B10).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class HomeApi {

    static final String GET_HOME_BANNER = "5c94aa1a043e7";
    static final String GET_HOME_BANNER_CONTENT = "6530a3f3ec388";
    static final String GET_VIDEO_TYPE = "6502f1fcda254";
    static final String GET_VIDEO_LIST = "647844338223a";
    static final String HOME_LIST = "620db0883a4ed";
    static final String GET_FRIEND_MARRY = "6471a85c5df3c";
    static final String VOTE_LIST = "6471aafdddcfa";
    static final String VOTE_DET = "6471b58972d63";
    static final String VOTE_LIST_ALL = "6471ba456d98a";
    static final String JOIN_VOTE_DET = "6471bd134adfb";
    static final String VOTE_OPERATE = "6471bea73d773";
    static final String VOTE_COMMENT_LIST = "64747b0e4fbd1";
    static final String VOTE_ADD_COMMENT = "6471bef6bd6f8";
    static final String GET_TRANS_TYPE = "646c8f74da0bb";
    static final String GET_TRANS_LIST = "646db9dbd0a5e";
    static final String PUBLIC_TRANS_INFO = "646dbaaba7724";
    static final String TRANS_INFO_DELETE = "646dbb8895dec";
    static final String GET_ACTIVITY_LIST = "646dfa435dcc3";
    static final String GET_ACTIVITY_LIST_DET = "646dfcc69c62e";

    static void register(BackendServer s) {
        Store store = s.store;

        // B1 banners (HomeBannerBean list) and a banner's article (MessageDetBean)
        s.handle(GET_HOME_BANNER, call -> {
            String typeid = call.require("typeid");
            List<JSONObject> rows = rows(store, "home_banners");
            rows.removeIf(b -> !typeid.equals(b.getString("typeid")) || !"1".equals(b.getString("status")));
            rows.sort(Comparator.comparingInt(b -> b.getIntValue("sort")));
            return new JSONArray(new ArrayList<>(rows));
        });
        s.handle(GET_HOME_BANNER_CONTENT, call -> {
            JSONObject b = found(store.find("home_banners", "id", call.require("id")), "内容不存在");
            JSONObject det = new JSONObject();
            det.put("title", b.getString("name"));
            det.put("content", b.getString("content"));
            det.put("create_time", b.getString("create_time"));
            return det;
        });

        // B2 short videos: the home strip (no page: a plain list) and the paged list of one type
        s.handle(GET_VIDEO_TYPE, call -> store.table("video_types"));
        s.handle(GET_VIDEO_LIST, call -> {
            String type = call.param("type_id");
            List<JSONObject> rows = rows(store, "videos");
            rows.removeIf(v -> type != null && !type.isEmpty() && !type.equals(v.getString("type_id")));
            rows.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
            if (call.param("page") == null) {
                return new JSONArray(new ArrayList<>(rows.subList(0, Math.min(4, rows.size()))));
            }
            return paged(rows, call.intParam("page", 1), call.intParam("list_rows", 10));
        });

        // B3-B5 the home lists: 1 推荐, 2 爱转角 (filters, nickname search), 3 关注
        s.handle(HOME_LIST, call -> {
            JSONObject me = call.login();
            String state = call.require("state");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : rows(store, "users")) {
                if (u.getString("id").equals(me.getString("id"))) {
                    continue;
                }
                boolean follows = follows(store, me, u.getString("id"));
                if ("3".equals(state) && !follows || !matches(u, call)) {
                    continue;
                }
                out.add(card(store, u, me, follows, state));
            }
            if ("1".equals(state)) {
                out.sort((a, b) -> b.getIntValue("live_status") - a.getIntValue("live_status"));
            }
            return paged(out, call.intParam("page", 1), call.intParam("list_rows", 10));
        });
        // B6 the friend-making (tag 1) / marriage (tag 2, the other sex) assistant; type 1 推荐, 2 附近 (by distance)
        s.handle(GET_FRIEND_MARRY, call -> {
            JSONObject me = call.login();
            if (me.getIntValue("vip") != 1) {
                throw new BackendServer.Refused("开通会员后可使用");
            }
            String name = call.param("user_nickname");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : rows(store, "users")) {
                if (u.getString("id").equals(me.getString("id"))
                        || "2".equals(call.param("tag")) && u.getIntValue("sex") == me.getIntValue("sex")
                        || name != null && !name.isEmpty() && !u.getString("user_nickname").contains(name)) {
                    continue;
                }
                JSONObject o = new JSONObject();
                o.put("user_id", u.getString("id"));
                o.put("user_nickname", u.getString("user_nickname"));
                o.put("head_img", u.getString("head_img"));
                o.put("age", u.getString("age"));
                o.put("sex", u.getIntValue("sex"));
                o.put("vip", u.getIntValue("vip"));
                o.put("is_autonym", u.getIntValue("certified"));
                o.put("address", u.getString("city"));
                o.put("place", u.getString("place_city"));
                JSONObject room = LiveApi.liveRoom(store, u.getString("id"));
                o.put("room_id", room == null ? "0" : room.getString("id"));
                o.put("is_follow", follows(store, me, u.getString("id")) ? 1 : 0);
                double km = km(u, call.param("lat"), call.param("lng"));
                o.put("km", km);
                o.put("distance", km < 0 ? "" : String.format(Locale.US, "%.1f", km));
                out.add(o);
            }
            if ("2".equals(call.param("type"))) {
                out.removeIf(o -> o.getDoubleValue("km") < 0);
                out.sort(Comparator.comparingDouble(o -> o.getDoubleValue("km")));
            }
            return paged(out, call.intParam("page", 1), call.intParam("list_rows", 10));
        });

        // B7 photo contests: entries are couples, each gets votes per award; comments per entry
        s.handle(VOTE_LIST, call -> paged(rows(store, "vote_activities"), call.intParam("page", 1), call.intParam("list_rows", 10)));
        s.handle(VOTE_DET, call -> {
            JSONObject me = call.login();
            JSONObject act = found(store.find("vote_activities", "id", call.require("voting_activity_id")), "活动不存在");
            JSONObject info = (JSONObject) act.clone();
            info.remove("id");
            info.put("voting_activity_id", act.getIntValue("id"));
            List<JSONObject> entries = entries(store, act.getString("id"));
            JSONArray awards = new JSONArray();
            for (JSONObject a : rows(store, "vote_awards")) {
                if (!act.getString("id").equals(a.getString("voting_activity_id"))) {
                    continue;
                }
                JSONObject award = (JSONObject) a.clone();
                List<JSONObject> ranked = new ArrayList<>(entries);
                ranked.sort((x, y) -> votes(store, y, a) - votes(store, x, a));
                JSONArray top = new JSONArray();
                for (JSONObject e : ranked.subList(0, Math.min(3, ranked.size()))) {
                    JSONObject t = couple(store, e);
                    t.put("num", votes(store, e, a));
                    top.add(t);
                }
                award.put("get_awards_list", top);
                awards.add(award);
            }
            List<JSONObject> join = new ArrayList<>();
            for (JSONObject e : entries.subList(0, Math.min(3, entries.size()))) {
                join.add(entry(store, me, act, e));
            }
            JSONObject det = new JSONObject();
            det.put("info", info);
            det.put("awards_info", awards);
            det.put("join_list", join);
            return det;
        });
        s.handle(VOTE_LIST_ALL, call -> {
            JSONObject me = call.login();
            JSONObject act = found(store.find("vote_activities", "id", call.require("voting_activity_id")), "活动不存在");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : entries(store, act.getString("id"))) {
                out.add(entry(store, me, act, e));
            }
            return paged(out, call.intParam("page", 1), call.intParam("list_rows", 10));
        });
        s.handle(JOIN_VOTE_DET, call -> {
            JSONObject me = call.login();
            JSONObject e = found(store.find("vote_entries", "join_log_id", call.require("join_log_id")), "作品不存在");
            e.put("view_num", e.getIntValue("view_num") + 1);
            return entry(store, me, store.find("vote_activities", "id", e.getString("voting_activity_id")), e);
        });
        s.handle(VOTE_OPERATE, call -> {
            JSONObject me = call.login();
            JSONObject e = found(store.find("vote_entries", "join_log_id", call.require("join_log_id")), "作品不存在");
            JSONObject act = store.find("vote_activities", "id", e.getString("voting_activity_id"));
            String award = call.require("award_id");
            JSONObject a = store.find("vote_awards", "awards_id", award);
            if (a == null || !act.getString("id").equals(a.getString("voting_activity_id"))) {
                throw new BackendServer.Refused("奖项不存在");
            }
            if (act.getIntValue("status") != 1) {
                throw new BackendServer.Refused("活动已结束");
            }
            if (voted(store, me, e, award)) {
                throw new BackendServer.Refused("您已投过票");
            }
            JSONObject t = new JSONObject();
            t.put("user_id", me.getString("id"));
            t.put("join_log_id", e.getString("join_log_id"));
            t.put("award_id", award);
            t.put("create_time", now());
            store.table("vote_tickets").add(t);
            return null;
        });
        s.handle(VOTE_COMMENT_LIST, call -> {
            String join = call.require("join_log_id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : rows(store, "vote_comments")) {
                if (join.equals(c.getString("join_log_id"))) {
                    JSONObject u = store.find("users", "id", c.getString("user_id"));
                    JSONObject o = new JSONObject();
                    o.put("user_id", u.getString("id"));
                    o.put("user_nickname", u.getString("user_nickname"));
                    o.put("head_img", u.getString("head_img"));
                    o.put("age", u.getString("age"));
                    o.put("sex", u.getIntValue("sex"));
                    o.put("comment_content", c.getString("comment_content"));
                    o.put("create_time", c.getString("create_time"));
                    out.add(0, o);
                }
            }
            JSONObject page = paged(out, call.intParam("page", 1), call.intParam("list_rows", 10));
            page.put("total", String.valueOf(out.size()));
            return page;
        });
        s.handle(VOTE_ADD_COMMENT, call -> {
            JSONObject me = call.login();
            JSONObject e = found(store.find("vote_entries", "join_log_id", call.require("join_log_id")), "作品不存在");
            String text = call.param("comment_content");
            if (text == null || text.trim().isEmpty()) {
                throw new BackendServer.Refused("请输入评论内容");
            }
            JSONObject c = new JSONObject();
            c.put("join_log_id", e.getString("join_log_id"));
            c.put("user_id", me.getString("id"));
            c.put("comment_content", text.trim());
            c.put("create_time", now());
            store.table("vote_comments").add(c);
            return null;
        });

        // B8, B9 trade info
        s.handle(GET_TRANS_TYPE, call -> store.table("trade_types"));
        s.handle(GET_TRANS_LIST, call -> {
            JSONObject me = call.login();
            String type = call.param("type_id");
            String other = call.param("other_id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : rows(store, "trade_posts")) {
                if (type != null && !type.isEmpty() && !type.equals(p.getString("type_id"))
                        || other != null && !other.isEmpty() && !other.equals(p.getString("user_id"))) {
                    continue;
                }
                JSONObject u = store.find("users", "id", p.getString("user_id"));
                JSONObject o = (JSONObject) p.clone();
                o.remove("lat");
                o.remove("lng");
                o.put("user_nickname", u.getString("user_nickname"));
                o.put("head_img", u.getString("head_img"));
                o.put("age", u.getString("age"));
                o.put("sex", u.getIntValue("sex"));
                o.put("vip", u.getIntValue("vip"));
                o.put("is_autonym", u.getIntValue("certified"));
                o.put("is_follow", follows(store, me, u.getString("id")) ? 1 : 0);
                double km = km(p, call.param("lat"), call.param("lng"));
                o.put("distance", km < 0 ? "" : String.format(Locale.US, "%.1f", km));
                out.add(0, o);
            }
            return paged(out, call.intParam("page", 1), call.intParam("list_rows", 10));
        });
        s.handle(PUBLIC_TRANS_INFO, call -> {
            JSONObject me = call.login();
            if (me.getIntValue("certified") != 1) {
                throw new BackendServer.Refused("请先完成实名认证");
            }
            found(store.find("trade_types", "id", call.require("type_id")), "请选择分类");
            JSONObject p = new JSONObject();
            p.put("id", String.valueOf(nextId(store, "trade_posts")));
            p.put("user_id", me.getString("id"));
            p.put("type_id", call.param("type_id"));
            p.put("content", call.require("content"));
            p.put("price", call.require("price"));
            p.put("mobile", call.require("mobile"));
            JSONArray images = new JSONArray();
            String list = call.param("images");
            if (list != null && !list.isEmpty()) {
                images.addAll(java.util.Arrays.asList(list.split(",")));
            }
            p.put("images", images);
            p.put("lat", call.param("lat"));
            p.put("lng", call.param("lng"));
            p.put("address", call.param("address"));
            p.put("create_time", now());
            store.table("trade_posts").add(p);
            return null;
        });
        s.handle(TRANS_INFO_DELETE, call -> {
            JSONObject me = call.login();
            JSONObject p = found(store.find("trade_posts", "id", call.require("id")), "信息不存在");
            if (!me.getString("id").equals(p.getString("user_id"))) {
                throw new BackendServer.Refused("只能删除自己发布的信息");
            }
            store.table("trade_posts").remove(p);
            return null;
        });

        // B10 offline events: by city, status (1 进行中, 2 已完成) and month (yyyy-MM)
        s.handle(GET_ACTIVITY_LIST, call -> {
            String city = call.param("city");
            String status = call.param("status");
            String month = call.param("time");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : rows(store, "offline_activities")) {
                if (city != null && !city.isEmpty() && !a.getString("city").contains(city)
                        || status != null && !status.isEmpty() && !status.equals(a.getString("status"))
                        || month != null && !month.isEmpty() && !a.getString("time").startsWith(month)) {
                    continue;
                }
                JSONObject o = (JSONObject) a.clone();
                o.remove("content");
                out.add(o);
            }
            return paged(out, call.intParam("page", 1), call.intParam("limit", 10));
        });
        s.handle(GET_ACTIVITY_LIST_DET, call -> {
            JSONObject a = found(store.find("offline_activities", "id", call.require("id")), "活动不存在");
            JSONObject det = new JSONObject();
            det.put("title", a.getString("title"));
            det.put("time", a.getString("time"));
            det.put("content", a.getString("content"));
            return det;
        });
    }

    // ---- helpers

    private static List<JSONObject> rows(Store store, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.table(table)) {
            rows.add((JSONObject) o);
        }
        return rows;
    }

    private static JSONObject found(JSONObject row, String msg) throws BackendServer.Refused {
        if (row == null) {
            throw new BackendServer.Refused(msg);
        }
        return row;
    }

    /** One page: {"data": [...], "total": n}. */
    private static JSONObject paged(List<JSONObject> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        JSONObject out = new JSONObject();
        out.put("data", new JSONArray(new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())))));
        out.put("total", rows.size());
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static int nextId(Store store, String table) {
        int max = 0;
        for (JSONObject r : rows(store, table)) {
            max = Math.max(max, r.getIntValue("id"));
        }
        return max + 1;
    }

    private static int count(Store store, String table, String key, String value) {
        int n = 0;
        for (JSONObject r : rows(store, table)) {
            n += value.equals(r.getString(key)) ? 1 : 0;
        }
        return n;
    }

    private static boolean follows(Store store, JSONObject me, String other) {
        for (JSONObject f : rows(store, "follows")) {
            if (me.getString("id").equals(f.getString("user_id")) && other.equals(f.getString("other_id"))) {
                return true;
            }
        }
        return false;
    }

    /** Distance in km from the given point to the row's lat/lng, -1 when either is unknown. */
    static double km(JSONObject row, String lat, String lng) {
        if (row.get("lat") == null || row.get("lng") == null) {
            return -1;
        }
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat));
            double la2 = Math.toRadians(row.getDoubleValue("lat"));
            double dl = Math.toRadians(row.getDoubleValue("lng") - Double.parseDouble(lng));
            double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl);
            return 6371 * Math.acos(Math.min(1, c));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The filters of SelectActivity and of a live invitation, and the nickname of SearchActivity, each only when given. */
    static boolean matches(JSONObject u, BackendServer.Call call) {
        String name = call.param("user_nickname");
        if (name != null && !name.isEmpty() && !u.getString("user_nickname").contains(name)) {
            return false;
        }
        int age = u.getIntValue("age");
        if (call.intParam("start_age", 0) > age || call.intParam("end_age", 200) < age) {
            return false;
        }
        String[][] keys = {{"place", "place_city_id"}, {"city_id", "city_id"}, {"marriage", "marriage"}, {"height", "height"},
                {"position", "position"}, {"salary", "salary"}, {"car_status", "car_status"}, {"room_status", "room_status"}};
        for (String[] k : keys) {
            String want = call.param(k[0]);
            if (want != null && !want.isEmpty() && !want.equals(u.getString(k[1]))) {
                return false;
            }
        }
        return true;
    }

    /** A user as the home lists show them (HomeBottomCardBean.DataDTO), live while their room is; on 推荐 (list 1) only
     *  a matchmaker room (state 2) counts, as the app opens it as one. */
    private static JSONObject card(Store store, JSONObject u, JSONObject me, boolean follows, String list) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"age", "city", "head_img", "height", "place_city", "place_province", "position", "sex",
                "user_nickname", "vip"}) {
            o.put(k, u.get(k));
        }
        JSONObject room = LiveApi.liveRoom(store, u.getString("id"));
        if (room != null && "1".equals(list) && room.getIntValue("state") != 2) {
            room = null;
        }
        o.put("live_status", room == null ? 0 : 1);
        o.put("room_id", room == null ? "" : room.getString("id"));
        o.put("room_title", room == null ? "" : room.getString("title"));
        o.put("user_num", room == null ? "0" : String.valueOf(room.getJSONArray("online").size()));
        o.put("id", u.getString("id"));
        o.put("user_id", u.getString("id"));
        o.put("autograph", u.getString("signature"));
        o.put("is_cret", u.getIntValue("certified"));
        o.put("is_follow", follows ? 1 : 0);
        double km = km(u, me.getString("lat"), me.getString("lng"));
        o.put("distance", km < 0 ? "" : String.format(Locale.US, "%.1f", km));
        return o;
    }

    private static List<JSONObject> entries(Store store, String activity) {
        List<JSONObject> out = rows(store, "vote_entries");
        out.removeIf(e -> !activity.equals(e.getString("voting_activity_id")));
        return out;
    }

    private static int votes(Store store, JSONObject entry, JSONObject award) {
        int n = 0;
        for (JSONObject t : rows(store, "vote_tickets")) {
            n += entry.getString("join_log_id").equals(t.getString("join_log_id"))
                    && award.getString("awards_id").equals(t.getString("award_id")) ? 1 : 0;
        }
        return n;
    }

    private static boolean voted(Store store, JSONObject me, JSONObject entry, String award) {
        for (JSONObject t : rows(store, "vote_tickets")) {
            if (me.getString("id").equals(t.getString("user_id")) && entry.getString("join_log_id").equals(t.getString("join_log_id"))
                    && award.equals(t.getString("award_id"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject couple(Store store, JSONObject e) {
        JSONObject o = new JSONObject();
        for (String n : new String[]{"1", "2"}) {
            JSONObject u = store.find("users", "id", e.getString("user_id" + n));
            o.put("user_nickname" + n, u.getString("user_nickname"));
            o.put("head_img" + n, u.getString("head_img"));
        }
        return o;
    }

    /** An entry (VoteDetBean.JoinListDTO, VoteAllListBean.DataDTO, PersonalVoteDetailBean) with a ticket per award. */
    private static JSONObject entry(Store store, JSONObject me, JSONObject act, JSONObject e) {
        JSONObject o = couple(store, e);
        for (String k : new String[]{"join_log_id", "user_id1", "user_id2", "images", "view_num", "create_time"}) {
            o.put(k, e.get(k));
        }
        o.put("comment_count", count(store, "vote_comments", "join_log_id", e.getString("join_log_id")));
        JSONArray tickets = new JSONArray();
        for (JSONObject a : rows(store, "vote_awards")) {
            if (act.getString("id").equals(a.getString("voting_activity_id"))) {
                JSONObject t = new JSONObject();
                t.put("voting_activity_id", act.getIntValue("id"));
                t.put("join_log_id", e.getIntValue("join_log_id"));
                t.put("award_id", a.getIntValue("awards_id"));
                t.put("awards_name", a.getString("awards_name"));
                t.put("num", votes(store, e, a));
                t.put("is_can_voting", act.getIntValue("status") == 1 ? 1 : 0);
                t.put("is_voting", voted(store, me, e, a.getString("awards_id")) ? 1 : 0);
                tickets.add(t);
            }
        }
        o.put("get_ticket_list", tickets);
        return o;
    }
}
