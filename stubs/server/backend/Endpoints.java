// Part of the backend stand-in (stubs/server): the endpoints, by the codes the app appends to SERVICE_PATH.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

final class Endpoints {

    static final String CONFIG = "621ec716e36a8";
    static final String OSS_UPLOAD = "oss_upload";
    static final String IMG_UPLOAD = "5d5fa8984f0c2";
    static final String GET_OSS_GETSTSVOUCHER = "621ed8c9a8aaf";

    static void register(BackendServer s) {
        Store store = s.store;
        // app config: rules, agreements and pick lists (ConfigBean / SinglePageBean)
        s.handle(CONFIG, call -> store.data.getJSONObject("config"));
        // uploads (the storage server's part): each file is stored and served back under /files/
        s.handle(OSS_UPLOAD, call -> upload(s, call).get(0));
        s.handle(IMG_UPLOAD, call -> upload(s, call));
        s.handle(GET_OSS_GETSTSVOUCHER, call -> {
            call.login();
            JSONObject sign = new JSONObject();
            sign.put("StatusCode", 200);
            sign.put("AccessKeyId", "local");
            sign.put("AccessKeySecret", UUID.randomUUID().toString());
            sign.put("SecurityToken", UUID.randomUUID().toString());
            sign.put("Expiration", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            sign.put("bucket", "matchmakernet");
            sign.put("domain", s.baseUrl() + "files/");
            return sign;
        });
        AccountApi.register(s);
        HomeApi.register(s);
        PeopleApi.register(s);
        LiveApi.register(s);
        LiveHostApi.register(s);
        VoiceApi.register(s);
        CircleApi.register(s);
        MessageApi.register(s);
        MineApi.register(s);
        WalletApi.register(s);
        ShopApi.register(s);
        AuthApi.register(s);
        SettingsApi.register(s);
    }

    static JSONArray upload(BackendServer s, BackendServer.Call call) throws BackendServer.Refused {
        if (call.files.isEmpty()) {
            throw new BackendServer.Refused("请选择文件");
        }
        JSONArray urls = new JSONArray();
        for (Map.Entry<String, byte[]> f : call.files.entrySet()) {
            String name = f.getKey().substring(f.getKey().lastIndexOf('#') + 1);
            String key = s.store.files.size() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            s.store.files.put(key, f.getValue());
            JSONObject one = new JSONObject();
            one.put("url", s.baseUrl() + "files/" + key);
            urls.add(one);
        }
        return urls;
    }
}
