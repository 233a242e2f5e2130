// Part of the backend stand-in (stubs/server): the endpoints of circle tab: moments (F1-F3).
// Tables: moments, moment_likes {activity_id, user_id}, moment_comments {id, activity_id, user_id, eval_id, content,
// time}, follows {user_id, other_id}.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

final class CircleApi {

    static final String CIRCLE_LIST = "620a1347a463f";
    static final String DYNAMITIC_DETAIL = "620b19a71d449";
    static final String DYNAMITIC_COMMENT = "620b1ab34a44e";
    static final String MESSAGE_COMMENT = "6227060793fcf";
    static final String THUMBUP_DYNAMITIC = "620b1f694a7b7";
    static final String PUBLISH_DYNAMITIC = "620b1b8445849";
    static final String DELETE_MINE_DYNAMITIC = "620b212de9b40";

    static void register(BackendServer s) {
        Store store = s.store;
        // state 1: everyone's moments nearest the position sent first (those without a place last); 2: the moments of
        // the users I follow, newest first; user_id: only that user's moments
        s.handle(CIRCLE_LIST, call -> {
            String state = call.param("state");
            String userId = call.param("user_id");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.table("moments")) {
                JSONObject m = (JSONObject) o;
                if (userId != null && !userId.isEmpty() && !userId.equals(m.getString("user_id"))) {
                    continue;
                }
                if ("2".equals(state) && !follows(store, call.login().getString("id"), m.getString("user_id"))) {
                    continue;
                }
                rows.add(moment(store, m, call));
            }
            Comparator<JSONObject> newest = Comparator.comparingInt((JSONObject m) -> -m.getIntValue("id"));
            if (!"2".equals(state)) {
                rows.sort(Comparator.comparingDouble((JSONObject m) -> m.getString("distance").isEmpty()
                        ? Double.MAX_VALUE : m.getDoubleValue("distance")).thenComparing(newest));
            } else {
                rows.sort(newest);
            }
            return page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });
        // one moment; each reading counts
        s.handle(DYNAMITIC_DETAIL, call -> {
            JSONObject m = findMoment(store, call.require("activity_id"));
            m.put("show_number", m.getIntValue("show_number") + 1);
            return moment(store, m, call);
        });
        // the top-level comments of a moment, newest first, each with its replies oldest first
        s.handle(DYNAMITIC_COMMENT, call -> {
            String id = findMoment(store, call.require("activity_id")).getString("id");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.table("moment_comments")) {
                JSONObject c = (JSONObject) o;
                if (id.equals(c.getString("activity_id")) && c.getString("eval_id").isEmpty()) {
                    JSONObject row = person(store, c.getString("user_id"));
                    row.put("id", c.getString("id"));
                    row.put("activity_id", c.getIntValue("activity_id"));
                    row.put("content", c.getString("content"));
                    row.put("time", c.getString("time"));
                    JSONArray child = new JSONArray();
                    for (Object r : store.table("moment_comments")) {
                        JSONObject reply = (JSONObject) r;
                        if (c.getString("id").equals(reply.getString("eval_id"))) {
                            JSONObject one = new JSONObject();
                            one.put("content", reply.getString("content"));
                            one.put("user_nickname", person(store, reply.getString("user_id")).getString("user_nickname"));
                            child.add(one);
                        }
                    }
                    row.put("child", child);
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("id")));
            return page(rows, call.intParam("page", 1), 10);
        });
        // a comment on a moment, or with eval_id a reply in that comment's thread
        s.handle(MESSAGE_COMMENT, call -> {
            JSONObject user = call.login();
            JSONObject m = findMoment(store, call.require("activity_id"));
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Refused("请输入评论内容");
            }
            String evalId = "";
            if (call.param("eval_id") != null && !call.param("eval_id").isEmpty()) {
                JSONObject parent = store.find("moment_comments", "id", call.param("eval_id"));
                if (parent == null || !m.getString("id").equals(parent.getString("activity_id"))) {
                    throw new BackendServer.Refused("评论不存在");
                }
                evalId = parent.getString("eval_id").isEmpty() ? parent.getString("id") : parent.getString("eval_id");
            }
            JSONObject c = new JSONObject();
            c.put("id", String.valueOf(nextId(store.table("moment_comments"))));
            c.put("activity_id", m.getString("id"));
            c.put("user_id", user.getString("id"));
            c.put("eval_id", evalId);
            c.put("content", content.trim());
            c.put("time", now());
            store.table("moment_comments").add(c);
            if (!user.getString("id").equals(m.getString("user_id"))) {
                MessageApi.send(store, "8", m.getString("user_id"), user.getString("id"), "", c.getString("content"))
                        .put("activity_id", m.getIntValue("id"));
            }
            return c;
        });
        // type 1 likes, 2 takes the like back
        s.handle(THUMBUP_DYNAMITIC, call -> {
            String me = call.login().getString("id");
            JSONObject m = findMoment(store, call.require("activity_id"));
            String id = m.getString("id");
            JSONObject like = like(store, id, me);
            if ("2".equals(call.param("type"))) {
                if (like == null) {
                    throw new BackendServer.Refused("您还没有点赞");
                }
                store.table("moment_likes").remove(like);
            } else {
                if (like != null) {
                    throw new BackendServer.Refused("您已经点过赞了");
                }
                like = new JSONObject();
                like.put("activity_id", id);
                like.put("user_id", me);
                store.table("moment_likes").add(like);
                if (!me.equals(m.getString("user_id"))) {
                    MessageApi.send(store, "7", m.getString("user_id"), me, "", "赞了你的动态").put("activity_id", m.getIntValue("id"));
                }
            }
            return null;
        });
        // real-name users only; image is the comma-separated list of uploaded URLs
        s.handle(PUBLISH_DYNAMITIC, call -> {
            JSONObject user = call.login();
            if (user.getIntValue("certified") != 1) {
                throw new BackendServer.Refused("请先完成实名认证");
            }
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Refused("请输入发布内容");
            }
            String image = call.param("image");
            JSONObject m = new JSONObject();
            m.put("id", String.valueOf(nextId(store.table("moments"))));
            m.put("user_id", user.getString("id"));
            m.put("type", call.intParam("type", 0));
            m.put("content", content.trim());
            m.put("image", image == null || image.isEmpty() ? new JSONArray() : new JSONArray(new ArrayList<>(Arrays.asList(image.split(",")))));
            m.put("video_img", call.param("video_img") == null ? "" : call.param("video_img"));
            m.put("state", call.intParam("state", 0));
            m.put("address", call.param("address") == null ? "" : call.param("address"));
            m.put("latitude", call.param("latitude") == null ? "" : call.param("latitude"));
            m.put("longitude", call.param("longitude") == null ? "" : call.param("longitude"));
            m.put("show_number", 0);
            m.put("create_time", now());
            store.table("moments").add(m);
            return m;
        });
        // only the author deletes; the likes and comments (and their messages) go with the moment
        s.handle(DELETE_MINE_DYNAMITIC, call -> {
            JSONObject m = findMoment(store, call.require("activity_id"));
            if (!call.login().getString("id").equals(m.getString("user_id"))) {
                throw new BackendServer.Refused("只能删除自己的动态");
            }
            store.table("moments").remove(m);
            store.table("moment_likes").removeIf(l -> m.getString("id").equals(((JSONObject) l).getString("activity_id")));
            store.table("moment_comments").removeIf(c -> m.getString("id").equals(((JSONObject) c).getString("activity_id")));
            store.table("messages").removeIf(r -> m.getString("id").equals(((JSONObject) r).getString("activity_id")));
            return null;
        });
        // state 1 follows other_id, 2 unfollows
    }

    /** A moment as CircleListBean: its author, counts, and what the caller did, with the distance from the position sent. */
    private static JSONObject moment(Store store, JSONObject m, BackendServer.Call call) {
        JSONObject row = new JSONObject(new LinkedHashMap<>(m));
        JSONObject author = store.find("users", "id", m.getString("user_id"));
        row.putAll(person(store, m.getString("user_id")));
        row.put("id", m.getIntValue("id"));
        row.put("user_id", m.getIntValue("user_id"));
        row.put("vip", author == null ? 0 : author.getIntValue("vip"));
        row.put("is_autonym", author != null && author.getIntValue("certified") == 1 ? "1" : "0");
        row.put("tencent_id", "meirenwang" + m.getString("user_id"));
        String me = call.user == null ? "" : call.user.getString("id");
        int likes = 0, comments = 0;
        for (Object o : store.table("moment_likes")) {
            likes += m.getString("id").equals(((JSONObject) o).getString("activity_id")) ? 1 : 0;
        }
        for (Object o : store.table("moment_comments")) {
            comments += m.getString("id").equals(((JSONObject) o).getString("activity_id")) ? 1 : 0;
        }
        row.put("give_number", likes);
        row.put("comment_number", comments);
        row.put("is_give", like(store, m.getString("id"), me) != null ? 1 : 0);
        row.put("is_follow", follows(store, me, m.getString("user_id")) ? 1 : 0);
        row.put("show_number", String.valueOf(m.getIntValue("show_number")));
        row.put("distance", distance(call.param("latitude"), call.param("longitude"), m.getString("latitude"), m.getString("longitude")));
        return row;
    }

    /** The author fields that lists show beside a moment or comment. */
    private static JSONObject person(Store store, String userId) {
        JSONObject user = store.find("users", "id", userId);
        JSONObject p = new JSONObject();
        p.put("user_nickname", user == null ? "" : user.getString("user_nickname"));
        p.put("head_img", user == null ? "" : user.getString("head_img"));
        p.put("sex", user == null ? 0 : user.getIntValue("sex"));
        p.put("age", user == null ? "" : user.getString("age"));
        return p;
    }

    /** Kilometres between two positions to one decimal, "" when either is unknown. */
    static String distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLat = a2 - a1, dLng = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return String.format(Locale.ROOT, "%.1f", 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    static boolean follows(Store store, String userId, String otherId) {
        for (Object o : store.table("follows")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("user_id").equals(userId) && f.getString("other_id").equals(otherId)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject like(Store store, String activityId, String userId) {
        for (Object o : store.table("moment_likes")) {
            JSONObject l = (JSONObject) o;
            if (l.getString("activity_id").equals(activityId) && l.getString("user_id").equals(userId)) {
                return l;
            }
        }
        return null;
    }

    private static JSONObject findMoment(Store store, String id) throws BackendServer.Refused {
        JSONObject m = store.find("moments", "id", id);
        if (m == null) {
            throw new BackendServer.Refused("动态不存在");
        }
        return m;
    }

    private static JSONObject page(List<JSONObject> rows, int page, int limit) {
        JSONObject p = new JSONObject();
        p.put("total", rows.size());
        p.put("per_page", limit);
        p.put("current_page", page);
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * limit));
        p.put("data", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)))));
        return p;
    }

    private static int nextId(JSONArray table) {
        int max = 0;
        for (Object o : table) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
