// Part of the backend stand-in (stubs/server): the in-memory store, seeded from stubs/server/seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class Store {

    /** Each table of seed.json (users, config, ...) as a list of records; "config" is one record. */
    public final JSONObject data;
    public final Map<String, byte[]> files = new HashMap<>();

    /** The text columns of a user row that the app reads: each row carries each of them, empty when unset. */
    private static final String[] USER_TEXT = {"age", "address", "place", "city", "city_id", "place_province", "place_city",
            "place_city_id", "birthday", "chinese_zodiac", "nation", "education_background", "height", "weight", "marriage",
            "position", "occupation", "salary", "car_status", "room_status", "children", "hobby", "tag", "signature",
            "head_img", "woman_matchmaker_certified"};

    public Store(JSONObject data) {
        this.data = data;
        for (Object u : table("users")) {
            user((JSONObject) u);
        }
    }

    /** A user row with each text column, empty when unset (as the seed leaves them and as a registrant starts). */
    static JSONObject user(JSONObject u) {
        for (String k : USER_TEXT) {
            u.putIfAbsent(k, "");
        }
        return u;
    }

    public static Store seeded() throws IOException {
        InputStream in = Files.newInputStream(Paths.get("stubs/server/seed.json"));
        try {
            return new Store(JSON.parseObject(new String(BackendServer.readAll(in), StandardCharsets.UTF_8)));
        } finally {
            in.close();
        }
    }

    public JSONArray table(String name) {
        JSONArray t = data.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            data.put(name, t);
        }
        return t;
    }

    public JSONObject find(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "user_token", token);
    }
}
