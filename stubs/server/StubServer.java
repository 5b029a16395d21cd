// Stand-in for the app's backend, which cannot be had: a small HTTP server on the JDK's com.sun.net.httpserver.
// It answers the paths the app calls, in the reply shapes the app parses, computed from the request and the
// in-memory state (Store). Encrypted mode: the request map arrives RSA-encrypted in "param" and the reply goes
// back as {"param": ...} encrypted with the private key; plain mode: form or query fields in, JSON out.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    /** One API path's logic: the request's fields in, the reply out. */
    interface Handler {
        Object handle(Map<String, String> p) throws Exception;
    }

    public final Store store;
    private final Crypto crypto;
    private final HttpServer http;
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> raw = new HashMap<>();
    private final Path files;
    /** The files uploaded through the UpYun stand-in, by their save-key without the leading "/". */
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer(int port, Path dir) throws Exception {
        crypto = new Crypto(dir.resolve("private_key.txt"));
        files = dir.resolve("files");
        store = new Store(dir.resolve("seed.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        StartHandlers.register(this);
        SignInHandlers.register(this);
        ShellHandlers.register(this);
        DistributorHandlers.register(this);
        PromotionHandlers.register(this);
        HomeHandlers.register(this);
        MerchantOrderHandlers.register(this);
        GoodsHandlers.register(this);
        BrowseHandlers.register(this);
        ExtraHandlers.register(this);
        AgentHandlers.register(this);
        MerchantHandlers.register(this);
        OrderHandlers.register(this);
    }

    /** Starts the server on the loopback port given (0: a free one), with its files in stubs/server. */
    public static StubServer start(int port) throws Exception {
        StubServer server = new StubServer(port, Paths.get(System.getProperty("stub.dir", "stubs/server")));
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A stored file path or upload key as the app loads it: an address on this server; full addresses and blanks stay, null becomes "". */
    public String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : baseUrl() + path.replaceFirst("^/+", "");
    }

    /** Each stored path or upload key of a list as the app loads it (url); none: an empty list. */
    public JSONArray urls(JSONArray paths) {
        JSONArray out = new JSONArray();
        for (Object path : paths == null ? out : paths) {
            out.add(url(String.valueOf(path)));
        }
        return out;
    }

    /** An address on this server back to the path it serves (what a reply gave and the app sends back); others stay. */
    public String path(String url) {
        return url != null && url.startsWith(baseUrl()) ? url.substring(baseUrl().length()) : url;
    }

    public void stop() {
        http.stop(0);
    }

    void api(String path, Handler handler) {
        api.put(path, handler);
    }

    /** A path whose reply is sent as it is (pages, downloads): never encrypted. Files under stubs/server/files are served as files/NAME. */
    void raw(String path, Handler handler) {
        raw.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> fields = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), fields);
        byte[] sent = ex.getRequestBody().readAllBytes();
        if (!"upyun/form".equals(path)) {
            parse(new String(sent, StandardCharsets.UTF_8), fields);
        }
        try {
            if ("upyun/form".equals(path)) {
                upload(ex, fields.get("policy"), sent);
                return;
            }
            if (uploads.containsKey(path)) {
                send(ex, HttpURLConnection.HTTP_OK, uploads.get(path));
                return;
            }
            if (path.startsWith("files/") && Files.isRegularFile(files.resolve(path.substring(6)).normalize())) {
                send(ex, HttpURLConnection.HTTP_OK, Files.readAllBytes(files.resolve(path.substring(6)).normalize()));
                return;
            }
            if (raw.containsKey(path)) {
                fields.put("_range", ex.getRequestHeaders().getFirst("Range"));
                Object body = raw.get(path).handle(fields);
                byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "text/html; charset=utf-8");
                if (fields.containsKey("_streamed")) {
                    // sent in chunks with no length, as a server that streams the file does
                    ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, 0);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(bytes);
                    }
                    return;
                }
                send(ex, fields.containsKey("_partial") ? HttpURLConnection.HTTP_PARTIAL : HttpURLConnection.HTTP_OK, bytes);
                return;
            }
            Handler handler = api.get(path);
            if (handler == null) {
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String decrypted = fields.containsKey("param") ? crypto.decrypt(fields.get("param")) : null;
            Map<String, String> params = fields;
            if (decrypted != null) {
                params = new HashMap<>();
                for (Map.Entry<String, Object> e : JSON.parseObject(decrypted).entrySet()) {
                    params.put(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
                }
            }
            String reply = JSON.toJSONString(handler.handle(params));
            if (decrypted != null) {
                JSONObject wrapped = new JSONObject();
                wrapped.put("param", crypto.encrypt(reply));
                reply = wrapped.toJSONString();
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, HttpURLConnection.HTTP_OK, reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** UpYun's form upload, as the UpYun stand-in sends it: the file kept under the save-key of a policy that has not expired. */
    private void upload(HttpExchange ex, String policy, byte[] file) throws IOException {
        JSONObject p = null;
        try {
            p = JSON.parseObject(new String(java.util.Base64.getDecoder().decode(policy), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // not a policy: refused below
        }
        JSONObject reply = new JSONObject();
        String key = p == null ? null : p.getString("save-key");
        if (key == null || !key.startsWith("/uploads/") || p.getLongValue("expiration") < System.currentTimeMillis() / 1000 || file.length == 0) {
            reply.put("code", 403);
            reply.put("message", "policy not accepted");
            send(ex, 403, reply.toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        uploads.put(key.substring(1), file);
        reply.put("code", 200);
        reply.put("message", "ok");
        reply.put("url", key);
        send(ex, 200, reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty() || query.startsWith("{")) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + server.baseUrl());
    }
}
