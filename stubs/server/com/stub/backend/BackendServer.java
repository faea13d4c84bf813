// Stand-in for the app's backend server (which can't be had): a JDK HTTP server on a loopback port that
// keeps its state in memory as one fastjson object (seeded from backend-seed.json) and answers the
// app's "apps/<module>/<action>" calls (see api.md) with {"code":"40000","hint":...,"list":...}.
// Tests: String base = BackendServer.start(); BackendServer.reset(); BackendServer.state()...
// An endpoint is one line in the static block: on("apps/module/action", p -> <list payload>).
package com.stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    public static final String OK = "40000", NOT_FOUND = "40004", ERROR = "50000";

    /** One endpoint: takes the merged params, returns the `list` payload (or a Reply; or throws one). */
    public interface Handler {
        Object handle(Params p) throws Exception;
    }

    /** Query + form params, decoded UTF-8. Values "" and "null" are left out, so get() gives null for them. */
    public static final class Params extends LinkedHashMap<String, String> {
        public boolean post;   // a POST (for paths the app both reads with GET and posts to)
        public String str(String k) { String v = get(k); return v == null ? "" : v; }
        public int num(String k, int def) {
            try { return Integer.parseInt(get(k).trim()); } catch (RuntimeException e) { return def; }
        }
        public String need(String k) {
            String v = get(k);
            if (v == null) throw fail("40001", "缺少参数 " + k);
            return v;
        }
    }

    /** A whole answer. Return it for a 40000 with its own hint or another code (70000, 80000); throw it to stop. */
    public static final class Reply extends RuntimeException {
        public final String code, hint;
        public final Object list;
        public Reply(String code, String hint, Object list) {
            super(code + " " + hint, null, false, false);
            this.code = code; this.hint = hint; this.list = list;
        }
    }
    public static Reply ok(String hint, Object list) { return new Reply(OK, hint, list); }
    public static Reply fail(String code, String hint) { return new Reply(code, hint, ""); }

    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    /** Files served as they are at their path (e.g. "uploads/1.jpg"), such as uploaded images. */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    /** The job areas: each may hold its endpoints in <Area>Api.register() and its data in seed-<area>.json. */
    private static final String[] AREAS = {"Home", "Product", "Order", "Circle", "Company", "Merchant", "MerchantOrder", "My"};
    private static final Object LOCK = new Object();   // guards the state; handlers run one at a time under it
    private static JSONObject state;
    private static HttpServer server;
    private static ExecutorService pool;
    private static int port;                            // 0 until the first start, then kept

    static {
        on("apps/start/index", p -> shape(state().getJSONObject("start"), "companphone", "index_template",
                "alipay_private_key", "sms_flag", "distribution_flag", "android_code", "download_android", "update_msg",
                "has_qq", "has_weixin", "company_flag", "acitve_version", "search_list[]", "start_flag", "start_img",
                "start_time", "start_url", "register_list[]"));
        AccountApi.register();
        for (String area : AREAS) {
            try {
                Class.forName("com.stub.backend." + area + "Api").getDeclaredMethod("register").invoke(null);
            } catch (ClassNotFoundException e) {
                // that area has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }


    /** Registers (or replaces) the handler of a path such as "apps/index/index". */
    public static void on(String path, Handler h) { HANDLERS.put(path, h); }

    // ---- helpers for handlers ----

    /** An ordered copy of src with exactly these keys: "" for a missing value, [] for a missing "name[]"; scalars as strings. */
    public static JSONObject shape(JSONObject src, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            boolean list = k.endsWith("[]");
            String name = list ? k.substring(0, k.length() - 2) : k;
            Object v = src == null ? null : src.get(name);
            if (v instanceof Number || v instanceof Boolean) v = String.valueOf(v);
            out.put(name, v != null ? v : list ? new JSONArray() : "");
        }
        return out;
    }

    /** An ordered object from key, value pairs. */
    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The first object of the array whose key equals value (compared as strings), or null. */
    public static JSONObject find(JSONArray arr, String key, Object value) {
        for (Object o : arr) {
            JSONObject j = (JSONObject) o;
            if (String.valueOf(value).equals(j.getString(key))) return j;
        }
        return null;
    }

    /** Page (1-based) of a list; empty past the end. */
    public static JSONArray slice(List<?> all, int page, int size) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    // ---- state and lifecycle ----

    /** The live state (loaded from the seed on first use). Tests may read and change it between requests. */
    public static JSONObject state() {
        synchronized (LOCK) {
            if (state == null) state = load();
            return state;
        }
    }

    /** Reloads the seed, dropping every change. */
    public static void reset() {
        synchronized (LOCK) { state = load(); }
    }

    private static JSONObject load() {
        JSONObject seed = read("/backend-seed.json");
        if (seed == null) throw new IllegalStateException("backend-seed.json is not on the class path");
        for (String area : AREAS) {
            JSONObject more = read("/seed-" + area.toLowerCase() + ".json");
            if (more != null) seed.putAll(more);
        }
        return seed;
    }

    private static JSONObject read(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return in == null ? null : JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server once (free loopback port first, the same port after a stop), sets obvimex.base_url, returns it. */
    public static synchronized String start() {
        if (server == null) {
            state();
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
            }
            AtomicInteger n = new AtomicInteger();
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            server.createContext("/", BackendServer::serve);
            server.setExecutor(pool);
            server.start();
            port = server.getAddress().getPort();
        }
        String base = "http://127.0.0.1:" + port + "/app/";
        System.setProperty("obvimex.base_url", base);
        return base;
    }

    /** Stops the server; the port and the state are kept for a later start(). */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        pool = null;
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    // ---- HTTP ----

    private static void serve(HttpExchange ex) throws IOException {
        String body;
        byte[] file = null;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            path = path.startsWith("/app/") ? path.substring(5) : path.replaceFirst("^/", "");
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Params p = new Params();
            String query = ex.getRequestURI().getRawQuery();
            parse(query == null ? "" : query.replace("+", "%2B"), p);   // OkHttp sends spaces as %20 in a query
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            p.post = "POST".equals(ex.getRequestMethod());
            if (p.post && (type == null || type.contains("urlencoded"))) {
                parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            }
            file = FILES.get(path);
            body = file != null ? "" : answer(path, p);
        } catch (Throwable t) {
            t.printStackTrace();
            body = JSON.toJSONString(obj("code", ERROR, "hint", "stand-in error: " + t, "list", ""));
        }
        byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file == null ? "application/json; charset=utf-8"
                : ex.getRequestURI().getPath().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Runs the handler and writes the envelope, both under the state lock. */
    static String answer(String path, Params p) throws Exception {
        Handler h = HANDLERS.get(path);
        synchronized (LOCK) {
            Object r;
            try {
                r = h == null ? fail(NOT_FOUND, "接口不存在: " + path) : h.handle(p);
            } catch (Reply e) {
                r = e;
            }
            Reply reply = r instanceof Reply ? (Reply) r : ok("操作成功", r);
            return JSON.toJSONString(obj("code", reply.code, "hint", reply.hint, "list", reply.list == null ? "" : reply.list),
                    SerializerFeature.DisableCircularReferenceDetect);
        }
    }

    private static void parse(String s, Params p) {
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty() && !v.isEmpty() && !v.equals("null")) p.put(k, v);
        }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
