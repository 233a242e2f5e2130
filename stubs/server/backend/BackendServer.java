// Stand-in for the app's backend, which can't be had: a small in-memory server on a loopback port.
// Every request is SERVICE_PATH + code; the answer is the envelope {"code":1,"msg":..,"data":..}, code 0 when refused.
// The user-token header names the user. Each area adds its endpoints through handle(code, Handler).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: answers the data of the envelope, or throws Refused. */
    public interface Handler {
        Object handle(Call call) throws Refused;
    }

    /** A refused request: answered with code 0 and the message. */
    public static class Refused extends Exception {
        public Refused(String msg) {
            super(msg);
        }
    }

    /** An answer whose message the app reads (e.g. "成功"): the envelope carries msg instead of the usual one. */
    public static class Answer {
        final String msg;
        final Object data;

        public Answer(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** The request as the handlers see it. */
    public static class Call {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JSONObject user;

        public String param(String key) {
            return params.get(key);
        }

        public String require(String key) throws Refused {
            String v = params.get(key);
            if (v == null || v.isEmpty()) {
                throw new Refused("缺少参数" + key);
            }
            return v;
        }

        public int intParam(String key, int def) {
            String v = params.get(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JSONObject login() throws Refused {
            if (user == null) {
                throw new Refused("请先登录");
            }
            return user;
        }
    }

    public final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public BackendServer(Store store) {
        this.store = store;
        Endpoints.register(this);
    }

    public void handle(String code, Handler handler) {
        if (handlers.put(code, handler) != null) {
            throw new IllegalStateException("endpoint registered twice: " + code);
        }
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                byte[] file = store.files.get(path.substring(6));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            Call call = read(ex);
            String token = ex.getRequestHeaders().getFirst("user-token");
            call.user = store.userByToken(token);
            Handler h = handlers.get(path);
            Map<String, Object> env = new LinkedHashMap<>();
            if (h == null) {
                env.put("code", 0);
                env.put("msg", "接口不存在");
                env.put("data", "");
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = h.handle(call);
                    }
                    env.put("code", 1);
                    env.put("msg", data instanceof Answer ? ((Answer) data).msg : "操作成功");
                    data = data instanceof Answer ? ((Answer) data).data : data;
                    env.put("data", data == null ? new JSONObject() : data);
                } catch (Refused r) {
                    env.put("code", 0);
                    env.put("msg", r.getMessage());
                    env.put("data", "");
                }
            }
            send(ex, 200, JSON.toJSONString(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Call read(HttpExchange ex) throws IOException {
        Call call = new Call();
        parseQuery(ex.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return call;
        }
        if (type.startsWith("application/json")) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            if (json != null) {
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    call.params.put(e.getKey(), e.getValue() == null ? null : e.getValue() instanceof String
                            ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), call.params, call.files);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs on its own: java backend.BackendServer [port] (seeded from stubs/server/seed.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer s = new BackendServer(Store.seeded()).start(port);
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
