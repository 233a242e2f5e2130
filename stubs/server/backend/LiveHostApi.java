// Part of the backend stand-in (stubs/server): the endpoints of live rooms, taking part and hosting (D6-D15).
// Rooms are the rows of "rooms" (see LiveApi). A guest's application for the mic (VoiceApi's APPLY_FOR_WHEAT) and a
// host's invitation are rows of "mike_requests" (kind apply / invite, status 0 waiting, 1 agreed, 2 refused); a guest
// agreed to is on the room's "mike" with the seat asked for. Starting and ending a live, the mic applications,
// muting, kicking and blocking are VoiceApi's endpoints, shared by voice and video rooms.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.LiveApi.page;
import static backend.LiveApi.userCard;

final class LiveHostApi {

    static final String APPLICATION_OPERATION_USER = "64804791c4151";
    static final String INVITE_WHEAT = "647e8f99b5e98";
    static final String ROOM_GIFT_NUMBER = "64a7ebcdac1fb";
    static final String GET_ROOM_OUT_USER = "647efc9222b2b";
    static final String INVITE_SELECT = "647f1545098cf";
    static final String INVITE_SELECT_USER_LIST = "64dc3946818da";
    static final String ROOM_MANAGER_LIST = "6361ed954004f";
    static final String LIVE_RECORD = "623192d9693ae";
    static final String APPLY_PK = "637b232130971";
    static final String UPDATE_PK = "637b23b60f797";
    static final String PK_END = "637b241bcfef5";
    static final String PK_LIANMAI_END = "637b2537a08f6";
    static final String MY_OPEN_GUARDIAN = "623be28d2a883";

    static void register(BackendServer s) {
        Store store = s.store;
        guards(s);
        pks(s);
        lives(s);
        moderation(s);
        // the coins of the gifts to the host in this live
        s.handle(ROOM_GIFT_NUMBER, call -> {
            JSONObject d = new JSONObject();
            d.put("num", String.valueOf(coins(store, room(store, call.require("room_id")))));
            return d;
        });
        // the guest's answer once the host has answered: 1 takes the seat of an invitation (or of an agreed
        // application, already taken), 2 turns an invitation down
        s.handle(APPLICATION_OPERATION_USER, call -> {
            String me = call.login().getString("id");
            JSONObject room = room(store, call.require("room_id"));
            JSONObject invite = request(store, room, me, "invite", 0);
            int status = call.intParam("status", 0);
            if (invite != null) {
                if (status == 1) {
                    take(store, room, me, invite.getIntValue("position"));
                }
                invite.put("status", status == 1 ? 1 : 2);
            } else if (status == 1 && seat(room, me) == null) {
                throw new BackendServer.Refused("主播未同意您上麦");
            }
            return null;
        });
        // the host (or a manager) invites a user to a seat; the user answers with APPLICATION_OPERATION_USER
        s.handle(INVITE_WHEAT, call -> {
            JSONObject room = room(store, call.require("room_id"));
            manager(room, call.login());
            String user = call.require("invite_user_id");
            if (store.find("users", "id", user) == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            if (seat(room, user) != null) {
                throw new BackendServer.Refused("该用户已在麦上");
            }
            JSONObject old = request(store, room, user, "invite", 0);
            if (old != null) {
                store.table("mike_requests").remove(old);
            }
            newRequest(store, room, user, "invite", call.intParam("position", 2));
            return null;
        });
        // users outside my room (by nickname), with their place as to my room's mic
        s.handle(GET_ROOM_OUT_USER, call -> {
            JSONObject me = call.login();
            JSONObject room = store.find("rooms", "user_id", me.getString("id"));
            String keywords = call.param("keywords") == null ? "" : call.param("keywords");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.table("users")) {
                JSONObject u = (JSONObject) o;
                String id = u.getString("id");
                if (id.equals(me.getString("id")) || room != null && room.getJSONArray("online").contains(u.getIntValue("id"))
                        || !u.getString("user_nickname").contains(keywords)) {
                    continue;
                }
                JSONObject row = userCard(u);
                row.put("user_id", id);
                row.put("mike_status", room == null ? "-1" : mikeStatus(store, room, id));
                rows.add(row);
            }
            JSONObject page = new JSONObject();
            page.put("data", page(rows, call.intParam("page", 1), call.intParam("list_rows", 10)));
            page.put("total", rows.size());
            return page;
        });
        // users to invite into a room, by sex (0 any) and the criteria of the home filter (HomeApi.matches), at most num
        // of them, with their distance from the host's position
        s.handle(INVITE_SELECT, call -> {
            JSONObject me = call.login();
            JSONObject room = room(store, call.require("room_id"));
            int num = call.intParam("num", 0);
            if (num <= 0) {
                throw new BackendServer.Refused("请输入邀请人数");
            }
            int sex = call.intParam("sex", 0);
            JSONArray list = new JSONArray();
            for (Object o : store.table("users")) {
                JSONObject u = (JSONObject) o;
                if (list.size() == num || u.getString("id").equals(me.getString("id"))
                        || room.getJSONArray("online").contains(u.getIntValue("id"))
                        || sex != 0 && u.getIntValue("sex") != sex || !HomeApi.matches(u, call)) {
                    continue;
                }
                JSONObject row = userCard(u);
                row.put("user_id", u.getString("id"));
                row.put("address", u.getString("city"));
                row.put("place", u.getString("place_city"));
                row.put("is_autonym", u.getIntValue("is_real"));
                double km = HomeApi.km(u, call.param("lat"), call.param("lng"));
                row.put("distance", km < 0 ? "" : String.format(java.util.Locale.US, "%.1f", km));
                list.add(row);
            }
            return list;
        });
        // the host invites the chosen users into the room: each gets a system message (MessageApi) that opens the room
        s.handle(INVITE_SELECT_USER_LIST, call -> {
            JSONObject room = room(store, call.require("room_id"));
            JSONObject host = store.find("users", "id", room.getString("user_id"));
            manager(room, call.login());
            String text = call.param("invite_info") == null || call.param("invite_info").isEmpty()
                    ? host.getString("user_nickname") + "邀请你进入直播间相亲。" : call.param("invite_info");
            for (String id : call.require("user_ids").split(",")) {
                if (store.find("users", "id", id) == null) {
                    throw new BackendServer.Refused("用户不存在");
                }
                MessageApi.send(store, "1", id, host.getString("id"), "直播邀请", text).put("room_id", room.getString("id"));
            }
            return null;
        });
    }

    /** A viewer's place as the room's lists show it: "1" on the mic, "0" invited, "2" turned it down, else "-1". */
    static String mikeStatus(Store store, JSONObject room, String userId) {
        if (seat(room, userId) != null) {
            return "1";
        }
        JSONObject last = null;
        for (Object o : store.table("mike_requests")) {
            JSONObject r = (JSONObject) o;
            if (room.getString("id").equals(r.getString("room_id")) && userId.equals(r.getString("user_id")) && "invite".equals(r.getString("kind"))) {
                last = r;
            }
        }
        return last == null || last.getIntValue("status") == 1 ? "-1" : last.getIntValue("status") == 0 ? "0" : "2";
    }

    /** The end of a live (VoiceApi's CLOSE_LIVE, before the room empties): the live's row of "room_logs" keeps its
     *  viewers, gift coins and the cloud recording (a file served back); a link or PK of the room ends; the summary
     *  of the live is answered. */
    static JSONObject ended(BackendServer s, JSONObject room) {
        Store store = s.store;
        JSONObject log = store.find("room_logs", "id", room.getString("room_log_id"));
        long now = System.currentTimeMillis() / 1000;
        long seconds = log == null ? 0 : now - log.getLongValue("start_time");
        int coins = coins(store, room);
        if (log != null) {
            String key = "record-" + log.getString("id") + ".mp4";
            store.files.put(key, ("live " + log.getString("id")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            log.put("user_num", room.getJSONArray("online").size());
            log.put("coin", coins);
            log.put("video_url", s.baseUrl() + "files/" + key);
        }
        JSONObject pk = pk(store, room);
        if (pk != null) {
            pk.put("status", 6);
        }
        JSONObject host = store.find("users", "id", room.getString("user_id"));
        JSONObject d = new JSONObject();
        d.put("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        d.put("num", String.valueOf(coins));
        d.put("head_img", host.getString("head_img"));
        d.put("user_nickname", host.getString("user_nickname"));
        return d;
    }

    /** The host's record of lives: each live is a row of "room_logs" (start_time, end_time in seconds). */
    private static void lives(BackendServer s) {
        Store store = s.store;
        // my ended lives, newest first
        s.handle(LIVE_RECORD, call -> {
            String me = call.login().getString("id");
            java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.table("room_logs")) {
                JSONObject log = (JSONObject) o;
                if (me.equals(log.getString("user_id")) && log.get("end_time") != null) {
                    long seconds = log.getLongValue("end_time") - log.getLongValue("start_time");
                    JSONObject row = new JSONObject();
                    for (String k : new String[]{"id", "room_id", "title", "image", "user_num", "video_url"}) {
                        row.put(k, log.getString(k));
                    }
                    row.put("start_time", time.format(new java.util.Date(log.getLongValue("start_time") * 1000)));
                    row.put("end_time", time.format(new java.util.Date(log.getLongValue("end_time") * 1000)));
                    row.put("duration", seconds / 60 + "分钟");
                    rows.add(0, row);
                }
            }
            JSONObject page = new JSONObject();
            page.put("data", page(rows, call.intParam("page", 1), call.intParam("limit", 10)));
            page.put("total", rows.size());
            return page;
        });
    }

    /** Two anchors' link and PK: a row of "pks" from the inviting room (room_id) to the invited one (pk_room_id).
     *  status 0 link invited, 1 linked, 2 PK turned down, 3 PK invited, 4 PK on (until pk_end_time), 5 PK over, 6 link ended. */
    private static void pks(BackendServer s) {
        Store store = s.store;
        // my room invites another normal live room to link
        s.handle(APPLY_PK, call -> {
            JSONObject me = call.login();
            JSONObject room = room(store, call.require("room_id"));
            JSONObject other = room(store, call.require("pk_room_id"));
            if (!me.getString("id").equals(room.getString("user_id"))) {
                throw new BackendServer.Refused("只有主播可以连麦");
            }
            if (room == other) {
                throw new BackendServer.Refused("不能和自己连麦");
            }
            if (other.getIntValue("live_status") != 1) {
                throw new BackendServer.Refused("对方未开播");
            }
            if (pk(store, room) != null || pk(store, other) != null) {
                throw new BackendServer.Refused("对方正在连麦中");
            }
            JSONObject pk = new JSONObject();
            pk.put("id", String.valueOf(store.table("pks").size() + 1));
            pk.put("room_id", room.getString("id"));
            pk.put("pk_room_id", other.getString("id"));
            pk.put("status", 0);
            store.table("pks").add(pk);
            JSONObject d = new JSONObject();
            d.put("id", pk.getString("id"));
            return new BackendServer.Answer("成功", d);
        });
        // one side's answer: 1 the invited anchor links, 3 one asks for a PK, 2 / 4 the other turns it down / takes it
        s.handle(UPDATE_PK, call -> {
            String me = call.login().getString("id");
            JSONObject pk = store.find("pks", "id", call.require("id"));
            if (pk == null || pk.getIntValue("status") == 6) {
                throw new BackendServer.Refused("连麦已结束");
            }
            JSONObject room = store.find("rooms", "id", pk.getString("room_id"));
            JSONObject other = store.find("rooms", "id", pk.getString("pk_room_id"));
            if (!me.equals(room.getString("user_id")) && !me.equals(other.getString("user_id"))) {
                throw new BackendServer.Refused("您不在该连麦中");
            }
            int from = pk.getIntValue("status");
            int to = call.intParam("status", -1);
            boolean ok = to == 0 && from == 0
                    || to == 1 && from == 0 && me.equals(other.getString("user_id"))
                    || to == 3 && (from == 1 || from == 2 || from == 5)
                    || (to == 2 || to == 4) && from == 3;
            if (!ok) {
                throw new BackendServer.Refused("连麦状态不正确");
            }
            if (to == 4) {
                int seconds = store.data.getJSONObject("config").getIntValue("pk_time");
                pk.put("pk_time", seconds);
                pk.put("pk_end_time", System.currentTimeMillis() / 1000 + seconds);
            }
            pk.put("status", to);
            return null;
        });
        // the PK ends, the link stays; the room with more gift coins wins
        s.handle(PK_END, call -> {
            JSONObject pk = linked(store, call, 4);
            JSONObject room = store.find("rooms", "id", pk.getString("room_id"));
            JSONObject other = store.find("rooms", "id", pk.getString("pk_room_id"));
            int ours = coins(store, room);
            int theirs = coins(store, other);
            pk.put("status", 5);
            pk.put("pk_end_time", System.currentTimeMillis() / 1000);
            pk.put("hs_room_id", ours == theirs ? "-88" : ours > theirs ? room.getString("id") : other.getString("id"));
            return null;
        });
        // the link ends (and a PK with it)
        s.handle(PK_LIANMAI_END, call -> {
            linked(store, call, -1).put("status", 6);
            return null;
        });
    }

    /** The link of my room (as its host) that is on; with a status, only in that status. */
    private static JSONObject linked(Store store, BackendServer.Call call, int status) throws BackendServer.Refused {
        JSONObject room = room(store, call.require("room_id"));
        if (!call.login().getString("id").equals(room.getString("user_id"))) {
            throw new BackendServer.Refused("只有主播可以操作");
        }
        JSONObject pk = pk(store, room);
        if (pk == null || pk.getIntValue("status") == 0 || status >= 0 && pk.getIntValue("status") != status) {
            throw new BackendServer.Refused(status == 4 ? "PK还未开始" : "当前没有连麦");
        }
        return pk;
    }

    /** The room's link or invitation that is not over, or null. */
    static JSONObject pk(Store store, JSONObject room) {
        for (Object o : store.table("pks")) {
            JSONObject pk = (JSONObject) o;
            if (pk.getIntValue("status") != 6 && (room.getString("id").equals(pk.getString("room_id")) || room.getString("id").equals(pk.getString("pk_room_id")))) {
                return pk;
            }
        }
        return null;
    }

    /** The room's link and PK as its details show them: lm_status 0 none, 1 linked, 2 in a PK; pk_id and pk_info. */
    static void pkDetails(Store store, JSONObject room, JSONObject d) {
        JSONObject pk = pk(store, room);
        int status = pk == null ? -1 : pk.getIntValue("status");
        d.put("lm_status", status <= 0 ? 0 : status == 4 ? 2 : 1);
        if (status <= 0) {
            return;
        }
        JSONObject inviting = store.find("rooms", "id", pk.getString("room_id"));
        JSONObject invited = store.find("rooms", "id", pk.getString("pk_room_id"));
        JSONObject info = new JSONObject();
        info.put("room_id", inviting.getString("id"));
        info.put("pk_room_id", invited.getString("id"));
        info.put("pk_user", pkUser(store, inviting));
        info.put("user", pkUser(store, invited));
        info.put("room_id_coin", coins(store, inviting));
        info.put("pk_room_id_coin", coins(store, invited));
        info.put("pk_time", pk.getIntValue("pk_time"));
        info.put("pk_end_time", pk.getLongValue("pk_end_time"));
        d.put("pk_id", pk.getString("id"));
        d.put("pk_info", info);
    }

    private static JSONObject pkUser(Store store, JSONObject room) {
        JSONObject u = new JSONObject();
        u.put("id", room.getString("user_id"));
        u.put("head_img", store.find("users", "id", room.getString("user_id")).getString("head_img"));
        return u;
    }

    /** The gift coins to a room's host in its live. */
    private static int coins(Store store, JSONObject room) {
        int n = 0;
        for (Object o : store.table("gift_logs")) {
            JSONObject g = (JSONObject) o;
            if (room.getString("room_log_id").equals(g.getString("room_log_id")) && room.getString("user_id").equals(g.getString("to_user_id"))) {
                n += g.getIntValue("coin");
            }
        }
        return n;
    }

    /** A room's moderation (MUTE, HOMEOWNER_KICKS, ADD_REMOVE_BLACKLIST are VoiceApi's): the room's "mutes" ({user_id,
     *  end_time}) and "kicks" ({user_id, until}, in seconds); its blacklist is the host's rows of "blacklist". */
    private static void moderation(BackendServer s) {
        Store store = s.store;
        // the room's muted viewers (type 2) or its blacklist (type 1)
        s.handle(ROOM_MANAGER_LIST, call -> {
            JSONObject room = room(store, call.require("room_id"));
            manager(room, call.login());
            List<JSONObject> rows = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            if (call.intParam("type", 1) == 2) {
                for (Object o : list(room, "mutes")) {
                    if (muted(room, ((JSONObject) o).getString("user_id"))) {
                        ids.add(((JSONObject) o).getString("user_id"));
                    }
                }
            } else {
                for (Object o : store.table("blacklist")) {
                    if (room.getString("user_id").equals(((JSONObject) o).getString("user_id"))) {
                        ids.add(((JSONObject) o).getString("black_uid"));
                    }
                }
            }
            for (String id : ids) {
                JSONObject row = userCard(store.find("users", "id", id));
                row.put("user_id", Integer.valueOf(id));
                rows.add(row);
            }
            JSONObject page = new JSONObject();
            page.put("data", page(rows, call.intParam("page", 1), call.intParam("list_rows", 10)));
            page.put("total", rows.size());
            return page;
        });
    }

    /** Whether the user is muted in the room now. */
    static boolean muted(JSONObject room, String userId) {
        JSONObject m = until(list(room, "mutes"), userId);
        return m != null && m.getLongValue("end_time") > System.currentTimeMillis() / 1000;
    }

    /** A user kicked out of the room is kept out for 24 hours. */
    static void keepOut(JSONObject room, String userId) {
        JSONArray kicks = list(room, "kicks");
        kicks.remove(until(kicks, userId));
        JSONObject k = new JSONObject();
        k.put("user_id", userId);
        k.put("until", System.currentTimeMillis() / 1000 + 24 * 3600);
        kicks.add(k);
    }

    /** Refuses a user kicked out of the room (for 24 hours) or blocked by its host. */
    static void mayEnter(Store store, JSONObject room, String userId) throws BackendServer.Refused {
        JSONObject k = until(list(room, "kicks"), userId);
        if (k != null && k.getLongValue("until") > System.currentTimeMillis() / 1000) {
            throw new BackendServer.Refused("您已被踢出直播间，24小时内不能进入");
        }
        for (Object o : store.table("blacklist")) {
            JSONObject b = (JSONObject) o;
            if (room.getString("user_id").equals(b.getString("user_id")) && userId.equals(b.getString("black_uid"))) {
                throw new BackendServer.Refused("您已被房主拉黑，不能进入直播间");
            }
        }
    }

    private static JSONArray list(JSONObject room, String key) {
        JSONArray a = room.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            room.put(key, a);
        }
        return a;
    }

    private static JSONObject until(JSONArray rows, String userId) {
        for (Object o : rows) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Guards: a guard of a room's host is a row of "guards" until last_time (its orders are WalletApi's). */
    private static void guards(BackendServer s) {
        Store store = s.store;
        // my guard of the room's host: its end, and the page of the guard's privileges
        s.handle(MY_OPEN_GUARDIAN, call -> {
            String me = call.login().getString("id");
            JSONObject room = room(store, call.require("room_id"));
            String last = "未开通";
            for (Object o : store.table("guards")) {
                JSONObject g = (JSONObject) o;
                if (me.equals(g.getString("user_id")) && room.getString("user_id").equals(g.getString("gurad_user_id"))) {
                    last = g.getString("last_time");
                }
            }
            store.files.put("gurad_rule.html", store.data.getJSONObject("config").getString("gurad_rule").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            JSONObject d = new JSONObject();
            d.put("gurad_last_time", last);
            d.put("instruct", s.baseUrl() + "files/gurad_rule.html");
            return d;
        });
    }

    private static JSONObject room(Store store, String id) throws BackendServer.Refused {
        JSONObject room = store.find("rooms", "id", id);
        if (room == null) {
            throw new BackendServer.Refused("直播间不存在");
        }
        return room;
    }

    /** The host of the room or one of its managers, else refused. */
    private static void manager(JSONObject room, JSONObject me) throws BackendServer.Refused {
        String id = me.getString("id");
        JSONArray managers = room.getJSONArray("managers");
        if (!id.equals(room.getString("user_id")) && (managers == null || !managers.contains(Integer.valueOf(id)))) {
            throw new BackendServer.Refused("您不是房主或管理员");
        }
    }

    private static JSONObject seat(JSONObject room, String userId) {
        for (Object o : room.getJSONArray("mike")) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The user takes the seat, unless someone else sits there. */
    private static void take(Store store, JSONObject room, String userId, int position) throws BackendServer.Refused {
        if (seat(room, userId) != null) {
            return;
        }
        for (Object o : room.getJSONArray("mike")) {
            if (((JSONObject) o).getIntValue("position") == position) {
                throw new BackendServer.Refused("该麦位已有人");
            }
        }
        JSONObject seat = new JSONObject();
        seat.put("user_id", Integer.valueOf(userId));
        seat.put("position", position);
        room.getJSONArray("mike").add(seat);
    }

    private static JSONObject request(Store store, JSONObject room, String userId, String kind, int status) {
        for (Object o : store.table("mike_requests")) {
            JSONObject r = (JSONObject) o;
            if (room.getString("id").equals(r.getString("room_id")) && userId.equals(r.getString("user_id"))
                    && kind.equals(r.getString("kind")) && r.getIntValue("status") == status) {
                return r;
            }
        }
        return null;
    }

    private static JSONObject newRequest(Store store, JSONObject room, String userId, String kind, int position) {
        JSONObject r = new JSONObject();
        r.put("id", store.table("mike_requests").size() + 1);
        r.put("room_id", room.getString("id"));
        r.put("user_id", userId);
        r.put("kind", kind);
        r.put("position", position);
        r.put("status", 0);
        store.table("mike_requests").add(r);
        return r;
    }
}
