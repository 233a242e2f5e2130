// Part of the backend stand-in (stubs/server): the endpoints of live rooms, watching (D1-D5).
// Rooms are rows of "rooms" (host user_id, state 1 normal / 2 matchmaker / 3 coin, "mike": the guests on the mic
// with their seat, "online": the viewers in the room); follows, likes and gifts are kept in "follows",
// "room_likes" and "gift_logs". A viewer is in a room from ROOM_DETAILS until MICAH_USER_LEAVES_THE_ROOM.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveApi {

    static final String ROOM_LIST = "62197e08aa6e8";
    static final String ROOM_DETAILS = "6218a46f42190";
    static final String ONLINE_LIST = "6218a7c2872c7";
    static final String MICAH_USER_LEAVES_THE_ROOM = "621c9085ea970";
    static final String FOCUS_ANDS_CANCEL = "5d7e38b5e7e31";
    static final String ROOM_PRIZE = "6478135a9dd2b";
    static final String ROOM_LIKES = "623bde755a9bd";
    static final String NOTIFY_ZAN_NUMBER = "64817c26ca12f";
    static final String GIFT_GIVING_RANKING = "623186f243846";
    static final String SYSTEM_GIFT = "621f3a2a4f3dd";
    static final String SEND_GIFT = "622719022463c";

    static void register(BackendServer s) {
        Store store = s.store;
        // the live rooms of others. The 直播 tab sends type 1 recommended, 2 hosts I follow, 3 same city (city_name) and
        // no state: it opens each as a matchmaker room. LiveListActivity sends type 1 and a state, and opens voice rooms
        // as such. The link lists and a room's sidebar send a state and no type: video rooms, is_gz of hosts I follow,
        // is_tc in my city, is_sj in random order, keywords in the title or the host's name.
        s.handle(ROOM_LIST, call -> {
            String me = call.user == null ? null : call.user.getString("id");
            int type = call.intParam("type", 0);
            int state = call.intParam("state", 2);
            boolean followed = type == 2 || "1".equals(call.param("is_gz"));
            String city = type == 3 ? String.valueOf(call.param("city_name"))
                    : "1".equals(call.param("is_tc")) ? call.login().getString("city") : null;
            String words = call.param("keywords") == null ? "" : call.param("keywords");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.table("rooms")) {
                JSONObject room = (JSONObject) o;
                JSONObject host = store.find("users", "id", room.getString("user_id"));
                if (room.getIntValue("live_status") != 1 || room.getIntValue("state") != state || host.getString("id").equals(me)
                        || type == 0 && room.getIntValue("type") == 2 || followed && !follows(store, me, host.getString("id"))
                        || city != null && !city.equals(room.getString("city"))
                        || !room.getString("title").contains(words) && !host.getString("user_nickname").contains(words)) {
                    continue;
                }
                rows.add(roomCard(store, room, me));
            }
            if ("1".equals(call.param("is_sj"))) {
                Collections.shuffle(rows);
            }
            JSONObject page = new JSONObject();
            page.put("data", page(rows, call.intParam("page", 1), call.intParam("list_rows", call.intParam("limit", 10))));
            page.put("total", rows.size());
            return page;
        });
        // one room as the watching user sees it; the viewer is in the room from here on
        s.handle(ROOM_DETAILS, call -> {
            JSONObject room = room(store, call.require("room_id"));
            String me = call.user == null ? null : call.user.getString("id");
            if (me != null && !me.equals(room.getString("user_id"))) {
                LiveHostApi.mayEnter(store, room, me);
            }
            if (me != null && !me.equals(room.getString("user_id")) && !room.getJSONArray("online").contains(Integer.valueOf(me))) {
                room.getJSONArray("online").add(Integer.valueOf(me));
            }
            JSONObject host = store.find("users", "id", room.getString("user_id"));
            JSONObject d = new JSONObject();
            for (String k : new String[]{"id", "title", "image", "state", "room_log_id", "has_gurad", "price", "city"}) {
                d.put(k, room.get(k));
            }
            d.put("user_id", room.getIntValue("user_id"));
            d.put("user_nickname", host.getString("user_nickname"));
            d.put("head_img", host.getString("head_img"));
            d.put("age", host.getString("age"));
            d.put("place_city", host.getString("place_city"));
            d.put("follow_num", String.valueOf(count(store, "follows", "other_id", host.getString("id"))));
            d.put("like_num", String.valueOf(likes(store, room.getString("id"), "")));
            d.put("is_follow", follows(store, me, host.getString("id")) ? 1 : 0);
            d.put("is_give", liked(store, room.getString("id"), me, "") ? 1 : 0);
            d.put("gift_num", String.valueOf(giftCoins(store, room.getString("room_log_id"), host.getString("id"))));
            d.put("user_num", room.getJSONArray("online").size());
            JSONArray seats = new JSONArray();
            for (Object o : room.getJSONArray("mike")) {
                JSONObject m = (JSONObject) o;
                JSONObject u = store.find("users", "id", m.getString("user_id"));
                JSONObject seat = new JSONObject();
                seat.put("user_id", m.getIntValue("user_id"));
                seat.put("position", m.getIntValue("position"));
                seat.put("user_nickname", u.getString("user_nickname"));
                seat.put("head_img", u.getString("head_img"));
                seat.put("sex", u.getIntValue("sex"));
                seats.add(seat);
            }
            d.put("user_list", seats);
            LiveHostApi.pkDetails(store, room, d);
            return d;
        });
        // the viewers of a room, 20 a page; guests on the mic have mike_status 1
        s.handle(ONLINE_LIST, call -> {
            JSONObject room = room(store, call.require("room_id"));
            List<JSONObject> rows = new ArrayList<>();
            for (Object id : room.getJSONArray("online")) {
                JSONObject u = store.find("users", "id", id);
                JSONObject row = userCard(u);
                row.put("user_id", u.getIntValue("id"));
                row.put("mike_status", LiveHostApi.mikeStatus(store, room, u.getString("id")));
                row.put("is_banned", LiveHostApi.muted(room, u.getString("id")) ? 1 : 0);
                row.put("total_money", String.valueOf(giftCoinsFrom(store, room.getString("room_log_id"), u.getString("id"))));
                rows.add(row);
            }
            JSONObject page = new JSONObject();
            page.put("data", page(rows, call.intParam("page", 1), 20));
            page.put("total", String.valueOf(rows.size()));
            return page;
        });
        // leaving a room: off the mic (if on it) and out of the viewers
        s.handle(MICAH_USER_LEAVES_THE_ROOM, call -> {
            JSONObject me = call.login();
            JSONObject room = room(store, call.require("room_id"));
            room.getJSONArray("online").remove(Integer.valueOf(me.getString("id")));
            room.getJSONArray("mike").remove(seat(room, me.getString("id")));
            return null;
        });
        // follow (state 1) or unfollow (any other state); without a state it toggles
        s.handle(FOCUS_ANDS_CANCEL, call -> {
            String me = call.login().getString("id");
            String other = call.require("other_id");
            if (store.find("users", "id", other) == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            if (me.equals(other)) {
                throw new BackendServer.Refused("不能关注自己");
            }
            JSONObject row = follow(store, me, other);
            boolean follow = call.param("state") == null ? row == null : "1".equals(call.param("state"));
            if (follow && row == null) {
                JSONObject f = new JSONObject();
                f.put("user_id", me);
                f.put("other_id", other);
                store.table("follows").add(f);
            } else if (!follow && row != null) {
                store.table("follows").remove(row);
            }
            return null;
        });
        // a like for the host (mike_user_id empty) or for a guest on the mic, once each
        s.handle(ROOM_PRIZE, call -> {
            String me = call.login().getString("id");
            JSONObject room = room(store, call.require("room_id"));
            String mike = call.param("mike_user_id") == null ? "" : call.param("mike_user_id");
            if (!mike.isEmpty() && seat(room, mike) == null) {
                throw new BackendServer.Refused("该用户不在麦上");
            }
            if (liked(store, room.getString("id"), me, mike)) {
                throw new BackendServer.Refused("每个用户只能点赞一次~");
            }
            like(store, room.getString("id"), me, mike);
            return null;
        });
        // like (type 1) or take back the like (type 2) of a room's host
        s.handle(ROOM_LIKES, call -> {
            String me = call.login().getString("id");
            String roomId = room(store, call.require("room_id")).getString("id");
            boolean liked = liked(store, roomId, me, "");
            if (call.intParam("type", 1) == 1 && !liked) {
                like(store, roomId, me, "");
            } else if (call.intParam("type", 1) == 2 && liked) {
                store.table("room_likes").remove(likeRow(store, roomId, me, ""));
            }
            return null;
        });
        // the likes of the host and of each guest on the mic
        s.handle(NOTIFY_ZAN_NUMBER, call -> {
            JSONObject room = room(store, call.require("room_id"));
            JSONObject d = new JSONObject();
            d.put("like_num", String.valueOf(likes(store, room.getString("id"), "")));
            JSONArray list = new JSONArray();
            for (Object o : room.getJSONArray("mike")) {
                JSONObject m = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("user_id", m.getString("user_id"));
                row.put("like_num", String.valueOf(likes(store, room.getString("id"), m.getString("user_id"))));
                list.add(row);
            }
            d.put("mike_user_list", list);
            return d;
        });
        // the givers of one live (room_log_id), each with the coins of their gifts, highest first, and the live's total
        s.handle(GIFT_GIVING_RANKING, call -> {
            String log = call.require("room_log_id");
            Map<String, JSONObject> givers = new LinkedHashMap<>();
            int total = 0;
            for (Object o : store.table("gift_logs")) {
                JSONObject g = (JSONObject) o;
                if (log.equals(g.getString("room_log_id"))) {
                    JSONObject gift = store.find("gifts", "id", g.getString("gift_id"));
                    JSONObject row = givers.computeIfAbsent(g.getString("user_id"), id -> userCard(store.find("users", "id", id)));
                    row.put("user_id", g.getString("user_id"));
                    row.put("name", gift.getString("name"));
                    row.put("image", gift.getString("image"));
                    row.put("number", String.valueOf(row.getIntValue("number") + 1));
                    row.put("coin", String.valueOf(row.getIntValue("coin") + g.getIntValue("coin")));
                    total += g.getIntValue("coin");
                }
            }
            List<JSONObject> rows = new ArrayList<>(givers.values());
            rows.sort((a, b) -> b.getIntValue("coin") - a.getIntValue("coin"));
            JSONObject logs = new JSONObject();
            logs.put("data", page(rows, call.intParam("page", 1), call.intParam("limit", 20)));
            JSONObject d = new JSONObject();
            d.put("log", logs);
            d.put("total", String.valueOf(total));
            return d;
        });
        // the gifts one can send
        s.handle(SYSTEM_GIFT, call -> store.table("gifts"));
        // a gift: its coins move from the giver to the receiver, and the live's gift log keeps it
        s.handle(SEND_GIFT, call -> {
            JSONObject me = call.login();
            JSONObject to = store.find("users", "id", call.require("to_user_id"));
            JSONObject gift = store.find("gifts", "id", call.require("gift_id"));
            if (to == null || gift == null) {
                throw new BackendServer.Refused(to == null ? "用户不存在" : "礼物不存在");
            }
            int coin = gift.getIntValue("coin");
            if (me.getIntValue("coin") < coin) {
                throw new BackendServer.Refused("余额不足，请先充值");
            }
            me.put("coin", me.getIntValue("coin") - coin);
            to.put("coin", to.getIntValue("coin") + coin);
            JSONObject room = call.param("room_id") == null ? null : store.find("rooms", "id", call.param("room_id"));
            JSONObject g = new JSONObject();
            g.put("user_id", me.getString("id"));
            g.put("to_user_id", to.getString("id"));
            g.put("gift_id", gift.getString("id"));
            g.put("coin", coin);
            g.put("state", call.param("state"));
            g.put("room_id", room == null ? null : room.getString("id"));
            g.put("room_log_id", room == null ? null : room.getString("room_log_id"));
            store.table("gift_logs").add(g);
            return null;
        });
    }

    private static JSONObject room(Store store, String id) throws BackendServer.Refused {
        JSONObject room = store.find("rooms", "id", id);
        if (room == null) {
            throw new BackendServer.Refused("直播间不存在");
        }
        return room;
    }

    private static JSONObject roomCard(Store store, JSONObject room, String me) {
        JSONObject host = store.find("users", "id", room.getString("user_id"));
        JSONObject row = userCard(host);
        for (String k : new String[]{"id", "title", "image", "state", "type", "city", "adds", "live_status"}) {
            row.put(k, room.get(k));
        }
        row.put("room_id", room.getString("id"));
        row.put("room_title", room.getString("title"));
        row.put("user_id", room.getIntValue("user_id"));
        row.put("place_city", host.getString("place_city"));
        row.put("vip", host.getIntValue("vip"));
        row.put("user_num", String.valueOf(room.getJSONArray("online").size()));
        row.put("is_follow", follows(store, me, host.getString("id")) ? 1 : 0);
        return row;
    }

    static JSONObject userCard(JSONObject u) {
        JSONObject row = new JSONObject();
        for (String k : new String[]{"user_nickname", "head_img", "sex", "age", "city", "vip"}) {
            row.put(k, u.get(k));
        }
        return row;
    }

    private static JSONObject seat(JSONObject room, String userId) {
        for (Object o : room.getJSONArray("mike")) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static JSONObject follow(Store store, String me, String other) {
        for (Object o : store.table("follows")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("user_id").equals(me) && f.getString("other_id").equals(other)) {
                return f;
            }
        }
        return null;
    }

    /** The user's room while it is live, else null: the live flag of the user lists. */
    static JSONObject liveRoom(Store store, String userId) {
        JSONObject room = store.find("rooms", "user_id", userId);
        return room != null && room.getIntValue("live_status") == 1 ? room : null;
    }

    public static boolean follows(Store store, String me, String other) {
        return me != null && follow(store, me, other) != null;
    }

    static int count(Store store, String table, String key, String value) {
        int n = 0;
        for (Object o : store.table(table)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject likeRow(Store store, String roomId, String me, String mike) {
        for (Object o : store.table("room_likes")) {
            JSONObject l = (JSONObject) o;
            if (roomId.equals(l.getString("room_id")) && l.getString("user_id").equals(me) && mike.equals(l.getString("mike_user_id"))) {
                return l;
            }
        }
        return null;
    }

    private static boolean liked(Store store, String roomId, String me, String mike) {
        return me != null && likeRow(store, roomId, me, mike) != null;
    }

    private static void like(Store store, String roomId, String me, String mike) {
        JSONObject l = new JSONObject();
        l.put("room_id", roomId);
        l.put("user_id", me);
        l.put("mike_user_id", mike);
        store.table("room_likes").add(l);
    }

    private static int likes(Store store, String roomId, String mike) {
        int n = 0;
        for (Object o : store.table("room_likes")) {
            JSONObject l = (JSONObject) o;
            if (roomId.equals(l.getString("room_id")) && mike.equals(l.getString("mike_user_id"))) {
                n++;
            }
        }
        return n;
    }

    private static int giftCoins(Store store, String roomLogId, String toUserId) {
        int n = 0;
        for (Object o : store.table("gift_logs")) {
            JSONObject g = (JSONObject) o;
            if (roomLogId.equals(g.getString("room_log_id")) && toUserId.equals(g.getString("to_user_id"))) {
                n += g.getIntValue("coin");
            }
        }
        return n;
    }

    private static int giftCoinsFrom(Store store, String roomLogId, String userId) {
        int n = 0;
        for (Object o : store.table("gift_logs")) {
            JSONObject g = (JSONObject) o;
            if (roomLogId.equals(g.getString("room_log_id")) && userId.equals(g.getString("user_id"))) {
                n += g.getIntValue("coin");
            }
        }
        return n;
    }
}
