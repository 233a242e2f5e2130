// Part of the backend stand-in (stubs/server): the endpoints of voice rooms (E1-E2).
// A voice room is a row of "rooms" (see LiveApi) with type 2, its seats in "mike" and its listeners in "online". A
// listener's application for a seat is a row of "mike_requests" (kind apply, status 0 waiting, 1 agreed, 2 refused);
// the host's mutes are the room's "mutes" (user and end time), the users one blocks rows of "blacklist" (user_id
// blocks black_uid). Each live of a room has a row of "room_logs", ended by CLOSE_LIVE.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.LiveApi.page;
import static backend.LiveApi.userCard;

final class VoiceApi {

    static final String CREATE_ROOM = "62188f9c4a015";
    static final String APPLY_FOR_WHEAT = "6218a85f3f70c";
    static final String APPLICATION = "62199f7008e6c";
    static final String APPLICATION_OPERATION = "611b69b1095c2";
    static final String UNDER_WHEAT = "621c8fcc45c5d";
    static final String HOMEOWNER_KICKS = "621c9369c71ff";
    static final String MUTE = "623442c7610bd";
    static final String ADD_REMOVE_BLACKLIST = "64a3bd8161b13";
    static final String CLOSE_LIVE = "621c916b3941a";
    static final String BLACKNAME_LIST = "6216e6f69f81e";

    static void register(BackendServer s) {
        Store store = s.store;
        // a host starts a live (type 2 voice, 1 video; state 1 normal, 2 matchmaker (the matchmaker's create screen
        // sends no state), 3 coin): the host's room (made on the first live) gets the title and cover, empty seats and
        // a new live log
        s.handle(CREATE_ROOM, call -> {
            JSONObject me = call.login();
            int state = call.intParam("state", 2);
            String title = call.require("title");
            String image = call.param("image") == null ? "" : call.param("image");
            if (state == 2 && !"1".equals(me.getString("woman_matchmaker_certified"))) {
                throw new BackendServer.Refused("请先完成媒婆认证");
            }
            if (state == 3 && call.intParam("price", 0) <= 0) {
                throw new BackendServer.Refused("请输入上麦金币");
            }
            JSONObject room = store.find("rooms", "user_id", me.getString("id"));
            if (room == null) {
                room = new JSONObject();
                room.put("id", 1001 + store.table("rooms").size());
                room.put("user_id", me.getIntValue("id"));
                room.put("has_gurad", 0);
                store.table("rooms").add(room);
            }
            String address = call.param("address");
            room.put("title", title);
            room.put("image", image);
            room.put("state", state);
            room.put("type", call.intParam("type", 1));
            room.put("price", state == 3 ? call.param("price") : "0");
            room.put("city", address == null || address.isEmpty() ? me.getString("city") : address);
            room.put("adds", address == null ? "" : address);
            room.put("lat", call.param("lat"));
            room.put("lng", call.param("lng"));
            room.put("is_beauty", call.param("is_beauty"));
            room.put("mike", new JSONArray());
            room.put("online", new JSONArray());
            room.put("mutes", new JSONArray());
            room.put("live_status", 1);
            JSONObject log = new JSONObject();
            log.put("id", 5001 + store.table("room_logs").size() + store.table("rooms").size());
            log.put("room_id", room.getString("id"));
            log.put("user_id", me.getString("id"));
            log.put("title", title);
            log.put("image", image);
            log.put("start_time", System.currentTimeMillis() / 1000);
            store.table("room_logs").add(log);
            room.put("room_log_id", log.getIntValue("id"));
            JSONObject d = new JSONObject();
            d.put("room_id", room.getString("id"));
            return d;
        });
        // a listener asks for a seat: free in a matchmaker room, for a VIP or with a free turn in a normal room,
        // otherwise the config's apply price; in a coin room the room's price per minute times the minutes (time)
        s.handle(APPLY_FOR_WHEAT, call -> {
            JSONObject me = call.login();
            JSONObject room = liveRoom(store, call.require("room_id"));
            String id = me.getString("id");
            if (id.equals(room.getString("user_id"))) {
                throw new BackendServer.Refused("主播不能申请上麦");
            }
            if (seat(room, id) != null) {
                throw new BackendServer.Refused("您已在麦上");
            }
            if (request(store, room, id, 0) != null) {
                throw new BackendServer.Refused("您已申请上麦，请等待主播同意");
            }
            int coin = 0;
            int time = call.intParam("time", 0);
            if (room.getIntValue("state") == 3) {
                if (time <= 0) {
                    throw new BackendServer.Refused("请输入上麦时长");
                }
                coin = time * room.getIntValue("price");
            } else if (room.getIntValue("state") == 1 && me.getIntValue("vip") != 1) {
                if (me.getIntValue("free_num") > 0) {
                    me.put("free_num", me.getIntValue("free_num") - 1);
                } else {
                    coin = store.data.getJSONObject("config").getIntValue("apply_pirce");
                }
            }
            if (me.getIntValue("coin") < coin) {
                throw new BackendServer.Refused("余额不足，请先充值");
            }
            me.put("coin", me.getIntValue("coin") - coin);
            JSONObject r = new JSONObject();
            r.put("id", store.table("mike_requests").size() + 1);
            r.put("room_id", room.getString("id"));
            r.put("user_id", id);
            r.put("kind", "apply");
            r.put("position", call.intParam("position", 2));
            r.put("status", 0);
            r.put("time", time);
            r.put("coin", coin);
            store.table("mike_requests").add(r);
            return null;
        });
        // the waiting applications of a room, 10 a page, for its host
        s.handle(APPLICATION, call -> {
            JSONObject room = hostRoom(store, call);
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.table("mike_requests")) {
                JSONObject r = (JSONObject) o;
                if (room.getString("id").equals(r.getString("room_id")) && "apply".equals(r.getString("kind")) && r.getIntValue("status") == 0) {
                    JSONObject u = store.find("users", "id", r.getString("user_id"));
                    JSONObject row = userCard(u);
                    row.put("user_id", u.getString("id"));
                    row.put("position", r.getString("position"));
                    row.put("status", 0);
                    rows.add(row);
                }
            }
            JSONObject page = new JSONObject();
            page.put("data", page(rows, call.intParam("page", 1), 10));
            return page;
        });
        // the host agrees (status 1: the listener takes the seat asked for) or refuses (2: paid coins go back)
        s.handle(APPLICATION_OPERATION, call -> {
            JSONObject room = hostRoom(store, call);
            JSONObject r = request(store, room, call.require("user_id"), 0);
            if (r == null) {
                throw new BackendServer.Refused("该申请已处理");
            }
            int status = call.intParam("status", 0);
            if (status == 1) {
                for (Object o : room.getJSONArray("mike")) {
                    if (((JSONObject) o).getIntValue("position") == r.getIntValue("position")) {
                        throw new BackendServer.Refused("该麦位已有人");
                    }
                }
                JSONObject seat = new JSONObject();
                seat.put("user_id", r.getIntValue("user_id"));
                seat.put("position", r.getIntValue("position"));
                room.getJSONArray("mike").add(seat);
            } else if (status == 2) {
                JSONObject u = store.find("users", "id", r.getString("user_id"));
                u.put("coin", u.getIntValue("coin") + r.getIntValue("coin"));
            } else {
                throw new BackendServer.Refused("参数错误");
            }
            r.put("status", status);
            return null;
        });
        // off the seat: a listener themselves, or the host taking one off
        s.handle(UNDER_WHEAT, call -> {
            JSONObject me = call.login();
            JSONObject room = liveRoom(store, call.require("room_id"));
            String user = call.param("user_id") == null || call.param("user_id").isEmpty() ? me.getString("id") : call.param("user_id");
            if (!user.equals(me.getString("id")) && !me.getString("id").equals(room.getString("user_id"))) {
                throw new BackendServer.Refused("您不是房主");
            }
            JSONObject seat = seat(room, user);
            if (seat == null) {
                throw new BackendServer.Refused("该用户不在麦上");
            }
            room.getJSONArray("mike").remove(seat);
            return null;
        });
        // the host puts a listener out of the room (and off the seat), kept out for 24 hours
        s.handle(HOMEOWNER_KICKS, call -> {
            JSONObject room = hostRoom(store, call);
            String user = call.require("user_id");
            if (!room.getJSONArray("online").contains(Integer.valueOf(user))) {
                throw new BackendServer.Refused("该用户不在直播间");
            }
            leave(room, user);
            LiveHostApi.keepOut(room, user);
            return null;
        });
        // the host mutes a listener of the room for the minutes given (0 lifts a mute)
        s.handle(MUTE, call -> {
            JSONObject room = hostRoom(store, call);
            String user = call.require("account");
            int minutes = call.intParam("time", 0);
            JSONArray mutes = room.getJSONArray("mutes") == null ? new JSONArray() : room.getJSONArray("mutes");
            room.put("mutes", mutes);
            if (minutes == 0 && mutes.removeIf(m -> user.equals(((JSONObject) m).getString("user_id")))) {
                return null;
            }
            if (minutes <= 0) {
                throw new BackendServer.Refused("请选择禁言时长");
            }
            if (!room.getJSONArray("online").contains(Integer.valueOf(user))) {
                throw new BackendServer.Refused("该用户不在直播间");
            }
            mutes.removeIf(m -> user.equals(((JSONObject) m).getString("user_id")));
            JSONObject m = new JSONObject();
            m.put("user_id", user);
            m.put("end_time", System.currentTimeMillis() / 1000 + minutes * 60L);
            mutes.add(m);
            return null;
        });
        // the host blocks a user (who leaves the room), or unblocks one blocked before
        s.handle(ADD_REMOVE_BLACKLIST, call -> {
            JSONObject room = hostRoom(store, call);
            String host = room.getString("user_id");
            String user = call.require("account");
            if (store.find("users", "id", user) == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            for (Object o : store.table("blacklist")) {
                JSONObject b = (JSONObject) o;
                if (host.equals(b.getString("user_id")) && user.equals(b.getString("black_uid"))) {
                    store.table("blacklist").remove(b);
                    return null;
                }
            }
            JSONObject b = new JSONObject();
            b.put("user_id", host);
            b.put("black_uid", user);
            store.table("blacklist").add(b);
            leave(room, user);
            return null;
        });
        // the users I block (by nickname when keywords are given), 10 a page
        s.handle(BLACKNAME_LIST, call -> {
            String me = call.login().getString("id");
            String words = call.param("keywords") == null ? "" : call.param("keywords");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.table("blacklist")) {
                JSONObject b = (JSONObject) o;
                JSONObject u = store.find("users", "id", b.getString("black_uid"));
                if (me.equals(b.getString("user_id")) && u != null && u.getString("user_nickname").contains(words)) {
                    JSONObject row = new JSONObject();
                    row.put("black_uid", u.getString("id"));
                    row.put("user_nickname", u.getString("user_nickname"));
                    row.put("head_img", u.getString("head_img"));
                    row.put("sex", u.getIntValue("sex"));
                    rows.add(row);
                }
            }
            JSONObject page = new JSONObject();
            page.put("data", page(rows, call.intParam("page", 1), call.intParam("list_rows", 10)));
            page.put("total", rows.size());
            return page;
        });
        // the host ends the live: the room goes off the lists, its seats and listeners are cleared, the log ends;
        // the live's summary comes back
        s.handle(CLOSE_LIVE, call -> {
            JSONObject room = hostRoom(store, call);
            JSONObject summary = LiveHostApi.ended(s, room);
            room.put("live_status", 0);
            room.put("mike", new JSONArray());
            room.put("online", new JSONArray());
            JSONObject log = store.find("room_logs", "id", room.getString("room_log_id"));
            if (log != null) {
                log.put("end_time", System.currentTimeMillis() / 1000);
            }
            return summary;
        });
    }

    private static JSONObject liveRoom(Store store, String id) throws BackendServer.Refused {
        JSONObject room = store.find("rooms", "id", id);
        if (room == null || room.getIntValue("live_status") != 1) {
            throw new BackendServer.Refused("直播间不存在");
        }
        return room;
    }

    /** The live room of the request's room_id, when the signed-in user is its host; else refused. */
    private static JSONObject hostRoom(Store store, BackendServer.Call call) throws BackendServer.Refused {
        JSONObject me = call.login();
        JSONObject room = liveRoom(store, call.require("room_id"));
        if (!me.getString("id").equals(room.getString("user_id"))) {
            throw new BackendServer.Refused("您不是房主");
        }
        return room;
    }

    private static void leave(JSONObject room, String user) {
        room.getJSONArray("online").remove(Integer.valueOf(user));
        room.getJSONArray("mike").remove(seat(room, user));
    }

    private static JSONObject seat(JSONObject room, String userId) {
        for (Object o : room.getJSONArray("mike")) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject request(Store store, JSONObject room, String userId, int status) {
        for (Object o : store.table("mike_requests")) {
            JSONObject r = (JSONObject) o;
            if (room.getString("id").equals(r.getString("room_id")) && userId.equals(r.getString("user_id"))
                    && "apply".equals(r.getString("kind")) && r.getIntValue("status") == status) {
                return r;
            }
        }
        return null;
    }
}
