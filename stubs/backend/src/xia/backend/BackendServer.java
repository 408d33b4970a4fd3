// Stand-in for the app's backend: a small HTTP server on this machine's loopback that answers the ApiService
// endpoints from its in-memory state, loaded from stubs/backend/seed.json. Speaks the app's protocol: the BaseDto
// envelope (code "200", other codes with msg), the session headers of SignatureInterceptor ("1000" when they don't
// match a logged-in account) and the DES-hex encoding of passwords (key shared with DesHexCipher).
package xia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * On construction it loads seed.json and merges in any seed-*.json beside it, in name order:
 * arrays under an existing key are appended, and other keys are replaced. It then loads the files
 * folder into files and installs the routes. Each request is handled under one lock. Query and
 * form or JSON fields go into a Call. Download paths are served as raw bytes, and unknown paths
 * get a 404. Routes that need a session answer code "1000" when sessionUser finds no matching
 * account.
 */
public class BackendServer implements AutoCloseable {
    /** A request as the handlers see it: form fields, query parameters, JSON body, and the caller's account. */
    public static final class Call {
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body;
        public JsonObject user;
        public byte[] raw;
        public String contentType;

        /** The bytes of the first part of a multipart body (an uploaded file). */
        public byte[] filePart() {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
        }

        public String p(String name) { return params.get(name); }

        public int i(String name, int fallback) {
            String v = params.get(name);
            try { return v == null || v.isEmpty() ? fallback : Integer.parseInt(v); } catch (NumberFormatException e) { return fallback; }
        }
    }

    static final String DES_KEY = System.getProperty("teacher_xia.des.key", "Xl8d2Ke7");
    final Gson gson = new Gson();
    final JsonObject state;
    /** Uploaded files by name, served at FileWS/ws/img/download/NAME. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;
    private final Map<String, BiFunction<Call, BackendServer, JsonObject>> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();

    public BackendServer(Path seed, int port) throws IOException {
        state = new JsonParser().parse(Files.readString(seed)).getAsJsonObject();
        try (java.util.stream.Stream<Path> more = Files.list(seed.toAbsolutePath().getParent())) {
            for (Path extra : (Iterable<Path>) more.filter(f -> f.getFileName().toString().matches("seed-.*\\.json")).sorted()::iterator) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(Files.readString(extra)).getAsJsonObject().entrySet()) {
                    if (state.has(e.getKey()) && e.getValue().isJsonArray()) state.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    else state.add(e.getKey(), e.getValue());
                }
            }
        }
        Path images = seed.toAbsolutePath().getParent().resolve("files");
        if (Files.isDirectory(images)) {
            try (java.util.stream.Stream<Path> list = Files.list(images)) {
                for (Path f : (Iterable<Path>) list::iterator) files.put(f.getFileName().toString(), Files.readAllBytes(f));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        Routes.install(this);
        server.start();
    }

    /** Starts the stand-in on a free loopback port with the seed file beside it. */
    public static BackendServer start() throws IOException {
        return new BackendServer(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")), 0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    void route(String path, boolean needsSession, BiFunction<Call, BackendServer, JsonObject> handler) {
        routes.put(path, handler);
        open.put(path, !needsSession);
    }

    public JsonArray list(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "操作成功");
        if (data instanceof JsonElement) o.add("data", (JsonElement) data);
        else if (data != null) o.add("data", new Gson().toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    public static String decrypt(String hex) {
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            StringBuilder sb = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account whose id, login name and DES-hex password the session headers carry, or null. */
    JsonObject sessionUser(HttpExchange ex) {
        String id = ex.getRequestHeaders().getFirst("u");
        String name = ex.getRequestHeaders().getFirst("a");
        String pwd = ex.getRequestHeaders().getFirst("p");
        if (id == null || name == null || pwd == null) return null;
        String plain = decrypt(pwd);
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (String.valueOf(u.get("userId").getAsInt()).equals(id) && plain != null
                    && plain.equals(u.get("password").getAsString())
                    && (name.equals(u.get("account").getAsString()) || name.equals(u.get("phone").getAsString()))) {
                return u;
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        Call call = new Call();
        parse(ex.getRequestURI().getRawQuery(), call.params);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) { raw = in.readAllBytes(); }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.isEmpty()) call.body = new JsonParser().parse(text).getAsJsonObject();
        else if (type.contains("form-urlencoded")) parse(text, call.params);
        call.raw = raw;
        call.contentType = type;
        if (path.startsWith("FileWS/ws/img/download/") && files.containsKey(path.substring(23))) {
            byte[] file = files.get(path.substring(23));
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(file); }
            return;
        }
        BiFunction<Call, BackendServer, JsonObject> handler = routes.get(path);
        JsonObject answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = fail("404", "接口不存在：" + path);
        } else {
            call.user = sessionUser(ex);
            answer = call.user == null && !open.get(path) ? fail("1000", "登录已失效") : handler.apply(call, this);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(Path.of(args.length > 0 ? args[0] : "stubs/backend/seed.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
