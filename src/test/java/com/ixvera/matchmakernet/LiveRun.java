package com.ixvera.matchmakernet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** Test support for live rooms: the other users (host, guests, the other anchor) played through the IM stand-in and the backend. */
final class LiveRun {

    private LiveRun() {
    }

    /** Acts as another user of the IM service (their own device), then logs back in as before. */
    static void as(BackendServer backend, String userId, Runnable action) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login("meirenwang" + userId, "", null);
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        profile.setNickname(backend.store.find("users", "id", userId).getString("user_nickname"));
        V2TIMManager.getInstance().setSelfInfo(profile, null);
        action.run();
        V2TIMManager.getInstance().login(me, "", null);
    }

    /** A custom message into a room's group (receiver null) or to one user (receiver "meirenwang" + id), as the app sends them. */
    static void custom(String roomId, String receiver, String json) {
        if (roomId != null) {
            V2TIMManager.getInstance().joinGroup(roomId, "", null);
        }
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(m, receiver, roomId, 0, true, null, null);
    }

    /** A request of another user's app to the backend (form post): its data, or a failure with the server's message. */
    static JSONObject api(BackendServer backend, String userId, String code, String... params) {
        JSONObject env = call(backend, userId, code, params);
        if (env.getIntValue("code") != 1) {
            throw new AssertionError(code + " refused: " + env.getString("msg"));
        }
        return env.getJSONObject("data");
    }

    /** The same request, answered with the whole envelope {code, msg, data}. */
    static JSONObject call(BackendServer backend, String userId, String code, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + code).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("user-token", backend.store.find("users", "id", userId).getString("user_token"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return JSON.parseObject(body.toString("UTF-8"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a user is muted in a room, in the store. */
    static boolean muted(BackendServer backend, String roomId, String userId) {
        com.alibaba.fastjson.JSONArray mutes = backend.store.find("rooms", "id", roomId).getJSONArray("mutes");
        for (Object o : mutes == null ? new com.alibaba.fastjson.JSONArray() : mutes) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The seat a user has on a room's mic in the store, or null. */
    static JSONObject seat(BackendServer backend, String roomId, String userId) {
        for (Object o : backend.store.find("rooms", "id", roomId).getJSONArray("mike")) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
