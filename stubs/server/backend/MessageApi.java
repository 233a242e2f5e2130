// Part of the backend stand-in (stubs/server): the endpoints of messages tab (G1-G5).
// Also customer service and the blacklist, which the chat calls; visit() records a profile read (WalletApi's MINE_INFO).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

final class MessageApi {

    static final String MESSAGE_ALL = "62314623f1ab6";
    static final String GET_NEW_MESSAGE = "5d67ac9454d53";
    static final String MESSAGE_LIST = "5cc56966e9287";
    static final String MESSAGE_DELETE = "5cc56bffbfe7a";
    static final String MESSAGE_DELETE_ALL = "65225d57094f3";
    static final String MESSAGE_DET = "646d6aa399c9d";
    static final String MESSAGE_VISITOR = "623d24e24fe64";
    static final String SERVICE_IM_INFO = "6470257a7481b";
    static final String SERVICE_IM_INFO_PHONE = "613c23cf9dc95";
    static final String BLACKNAME_OPERATE = "6216e632ad563";

    /** IM user ids are this prefix and the user id (the app's Constants.TENCENTID_PREFIX). */
    static final String IM_PREFIX = "meirenwang";

    static void register(BackendServer s) {
        Store store = s.store;
        // messages: msgtype 1 system (room_id for a live invitation), 6 platform notice (user_id "0": everyone),
        // 7 like and 8 comment on my moment (from_id, activity_id; the moment is joined in as activity_info)
        s.handle(MESSAGE_ALL, call -> {
            JSONObject me = call.login();
            int unread = 0;
            for (JSONObject m : rows(store, "messages")) {
                if (me.getString("id").equals(m.getString("user_id")) && m.getIntValue("is_read") == 0) {
                    unread++;
                }
            }
            JSONObject data = new JSONObject();
            data.put("no_read_num", unread);
            return data;
        });
        s.handle(GET_NEW_MESSAGE, call -> {
            JSONObject me = call.login();
            JSONArray list = new JSONArray();
            for (JSONObject m : rows(store, "messages")) {
                if (me.getString("id").equals(m.getString("user_id")) && m.getIntValue("is_read") == 0) {
                    list.add(message(store, m));
                }
            }
            return list;
        });
        s.handle(MESSAGE_LIST, call -> {
            JSONObject me = call.login();
            String type = call.require("msgtype");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject m : rows(store, "messages")) {
                if (type.equals(m.getString("msgtype")) && visible(me, m)) {
                    mine.add(0, m);
                }
            }
            JSONArray page = new JSONArray();
            int rows = call.intParam("list_rows", 10);
            int from = (call.intParam("page", 1) - 1) * rows;
            for (int i = Math.max(from, 0); i < mine.size() && i < from + rows; i++) {
                mine.get(i).put("is_read", 1);
                page.add(message(store, mine.get(i)));
            }
            JSONObject data = new JSONObject();
            data.put("total", mine.size());
            data.put("data", page);
            return data;
        });
        s.handle(MESSAGE_DET, call -> {
            JSONObject me = call.login();
            JSONObject m = store.find("messages", "id", call.require("id"));
            if (m == null || !visible(me, m)) {
                throw new BackendServer.Refused("消息不存在");
            }
            return message(store, m);
        });
        s.handle(MESSAGE_DELETE, call -> {
            JSONObject me = call.login();
            JSONObject m = store.find("messages", "id", call.require("id"));
            if (m == null || !me.getString("id").equals(m.getString("user_id"))) {
                throw new BackendServer.Refused("消息不存在");
            }
            store.table("messages").remove(m);
            return null;
        });
        s.handle(MESSAGE_DELETE_ALL, call -> {
            JSONObject me = call.login();
            for (JSONObject m : rows(store, "messages")) {
                if ("1".equals(m.getString("msgtype")) && me.getString("id").equals(m.getString("user_id"))) {
                    store.table("messages").remove(m);
                }
            }
            return null;
        });

        // who visited me: VIP only; a visit is recorded when a user reads another's profile (MINE_INFO)
        s.handle(MESSAGE_VISITOR, call -> {
            JSONObject me = call.login();
            if (me.getIntValue("vip") != 1) {
                throw new BackendServer.Refused("开通会员即可查看谁看过我");
            }
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject v : rows(store, "visitors")) {
                if (me.getString("id").equals(v.getString("user_id"))) {
                    mine.add(0, v);
                }
            }
            JSONArray page = new JSONArray();
            int rows = call.intParam("limit", 10);
            int from = (call.intParam("page", 1) - 1) * rows;
            for (int i = Math.max(from, 0); i < mine.size() && i < from + rows; i++) {
                JSONObject u = store.find("users", "id", mine.get(i).getString("visitor_id"));
                JSONObject row = new JSONObject();
                row.put("id", u.getString("id"));
                row.put("user_nickname", u.getString("user_nickname"));
                row.put("head_img", u.getString("head_img"));
                row.put("autograph", u.getString("signature"));
                row.put("create_time", mine.get(i).getString("create_time"));
                page.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("total", mine.size());
            data.put("data", page);
            return data;
        });
        // customer service: an IM account of the store's users, and the phone of the config
        s.handle(SERVICE_IM_INFO, call -> {
            call.login();
            JSONObject data = new JSONObject();
            data.put("tencent_id", IM_PREFIX + store.data.getJSONObject("config").getString("service_user_id"));
            data.put("sig", "");
            return data;
        });
        s.handle(SERVICE_IM_INFO_PHONE, call -> {
            call.login();
            JSONObject data = new JSONObject();
            data.put("phone", store.data.getJSONObject("config").getString("kefu"));
            return data;
        });

        // type 1 blocks, 2 unblocks
        s.handle(BLACKNAME_OPERATE, call -> {
            JSONObject me = call.login();
            String other = call.require("black_uid");
            if (store.find("users", "id", other) == null) {
                throw new BackendServer.Refused("用户不存在");
            }
            for (JSONObject b : rows(store, "blacklist")) {
                if (me.getString("id").equals(b.getString("user_id")) && other.equals(b.getString("black_uid"))) {
                    store.table("blacklist").remove(b);
                }
            }
            if (call.intParam("type", 0) == 1) {
                JSONObject b = new JSONObject();
                b.put("user_id", me.getString("id"));
                b.put("black_uid", other);
                b.put("create_time", now());
                store.table("blacklist").add(b);
            }
            return null;
        });

    }


    /** A visit to a user's page: the visitor goes to the top of that user's visitors. */
    static void visit(Store store, String userId, String visitorId) {
        for (JSONObject v : rows(store, "visitors")) {
            if (userId.equals(v.getString("user_id")) && visitorId.equals(v.getString("visitor_id"))) {
                store.table("visitors").remove(v);
            }
        }
        JSONObject visit = new JSONObject();
        visit.put("user_id", userId);
        visit.put("visitor_id", visitorId);
        visit.put("create_time", now());
        store.table("visitors").add(visit);
    }

    static boolean blocked(Store store, JSONObject me, String other) {
        for (JSONObject b : rows(store, "blacklist")) {
            if (me.getString("id").equals(b.getString("user_id")) && other.equals(b.getString("black_uid"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean visible(JSONObject me, JSONObject m) {
        return me.getString("id").equals(m.getString("user_id")) || "0".equals(m.getString("user_id"));
    }

    /** A message row as the list beans read it: the sender's name and avatar, and the moment of a like or comment, joined in. */
    private static JSONObject message(Store store, JSONObject m) {
        JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(m));
        JSONObject from = store.find("users", "id", m.getString("from_id"));
        if (from != null) {
            JSONObject info = new JSONObject();
            info.put("user_nickname", from.getString("user_nickname"));
            info.put("head_img", from.getString("head_img"));
            row.put("from_user_info", info);
        }
        JSONObject moment = store.find("moments", "id", m.getString("activity_id"));
        if (moment != null) {
            JSONObject info = new JSONObject();
            info.put("content", moment.getString("content"));
            info.put("image", String.join(",", moment.getJSONArray("image").toJavaList(String.class)));
            info.put("video_img", moment.getString("video_img"));
            row.put("activity_info", info);
        }
        return row;
    }

    /** A new unread message to a user from another (msgtype 1 system, 7 like, 8 comment); the caller adds the rest. */
    static JSONObject send(Store store, String msgtype, String userId, String fromId, String title, String content) {
        int id = 0;
        for (JSONObject r : rows(store, "messages")) {
            id = Math.max(id, r.getIntValue("id"));
        }
        JSONObject m = new JSONObject();
        m.put("id", String.valueOf(id + 1));
        m.put("msgtype", msgtype);
        m.put("user_id", userId);
        m.put("from_id", fromId);
        m.put("title", title);
        m.put("content", content);
        m.put("create_time", now());
        m.put("is_read", 0);
        store.table("messages").add(m);
        return m;
    }

    /** A copy of the table's rows, so that a handler may remove rows while it walks them. */
    private static List<JSONObject> rows(Store store, String table) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.table(table)) {
            list.add((JSONObject) o);
        }
        return list;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
