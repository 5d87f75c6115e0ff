package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's server (https://api.shop.example and the other hosts the app names), which
 * can't be had here. An in-memory HTTP server on loopback: its catalog and seeded user come from
 * shop-data.json beside it; users, sessions, codes, carts, orders, favourites, history, addresses and
 * feedback change with the requests. Every reply is the envelope the app's BaseJSonBean reads.
 * Product images are solid-colour PNGs it makes itself under /img/.
 * Run standalone: ShopServer [port] (default 8080); the app reaches it through -Dshop.server=URL.
 */
public class ShopServer {
    public static final int OK = 10000, NEED_LOGIN = 10004, BAD_REQUEST = 10001, NOT_FOUND = 10002;

    /** One endpoint: returns the reply's data (a JsonElement, or any object Gson can write). */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A failed call: its code and message go into the envelope. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request as the endpoints see it. */
    public class Req {
        public final String rest;
        public final Map<String, String> params = new HashMap<>();
        public JsonElement body = JsonNull.INSTANCE;
        public byte[] file;
        final HttpExchange exchange;

        Req(HttpExchange exchange, String rest) {
            this.exchange = exchange;
            this.rest = rest;
        }

        public String param(String key) {
            String value = params.get(key);
            if (value == null || value.isEmpty()) throw new Fail(BAD_REQUEST, "缺少参数" + key);
            return value;
        }

        public String opt(String key, String def) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? def : value;
        }

        public int optInt(String key, int def) {
            return Integer.parseInt(opt(key, String.valueOf(def)));
        }

        /** The logged-in user of this request, or null. */
        public JsonObject user() {
            String token = exchange.getRequestHeaders().getFirst("LS-Token");
            String session = exchange.getRequestHeaders().getFirst("LS-Session-ID");
            String[] known = token == null ? null : sessions.get(token);
            if (known == null || !known[0].equals(session)) return null;
            return store.find("users", "id", known[1]);
        }

        /** The logged-in user; a call without a valid session is answered with 10004. */
        public JsonObject needUser() {
            JsonObject user = user();
            if (user == null) throw new Fail(NEED_LOGIN, "请先登录");
            return user;
        }

        /** The logged-in user's id (10004 without a session). */
        public String uid() {
            return needUser().get("id").getAsString();
        }

        /** The object of the collection whose key equals value; not the user's, or missing, fails 10002. */
        public JsonObject own(String name, String key, String value) {
            JsonObject o = store.get(name, key, value);
            if (!o.get("uid").getAsString().equals(uid())) throw new Fail(NOT_FOUND, "数据不存在");
            return o;
        }

        /** The page (page, size) of the items asked for: {"list": [...]}. */
        public JsonObject page(JsonArray items) {
            return list(Store.page(items, optInt("page", 1), optInt("size", 10)));
        }
    }

    public final Store store;
    /** token -> {session id, user id} */
    public final Map<String, String[]> sessions = new HashMap<>();
    /** "login:13800000000" -> code */
    public final Map<String, String> codes = new HashMap<>();
    /** When set, every endpoint answers 200 with this text as it is, as a broken server would. */
    public volatile String raw;
    private final Map<String, Route> routes = new TreeMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();
    private int codeSeed = 123456;

    public ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            store = new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserApi.register(this);
        AddressApi.register(this);
        HomeApi.register(this);
        CategoryApi.register(this);
        CartApi.register(this);
        MineApi.register(this);
        OrderApi.register(this);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers an endpoint; a path ending in "/" also takes the rest of the path, e.g. product/get/12. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Makes a session for the user: its token and session id. */
    public String[] newSession(JsonObject user) {
        String[] session = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        sessions.put(session[0], new String[]{session[1], user.get("id").getAsString()});
        return session;
    }

    /** "Sends" a code: prints it, as a phone or mailbox would show it, and keeps it for the check. */
    public String sendCode(String type, String to) {
        String code = String.valueOf(codeSeed++);
        codes.put(type + ":" + to, code);
        System.out.println("[shop server] code for " + to + " (" + type + "): " + code);
        return code;
    }

    /** Checks and uses up a code sent earlier. */
    public void checkCode(String type, String to, String code) {
        if (code == null || !code.equals(codes.get(type + ":" + to))) throw new Fail(20001, "验证码错误");
        codes.remove(type + ":" + to);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("img/")) {
                reply(exchange, 200, "image/png", png(path));
                return;
            }
            if (raw != null) {
                reply(exchange, 200, "text/html; charset=utf-8", raw.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map.Entry<String, Route> match = null;
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                String key = entry.getKey();
                if (path.equals(key) || (key.endsWith("/") && path.startsWith(key) && path.length() > key.length())) {
                    if (match == null || key.length() > match.getKey().length()) match = entry;
                }
            }
            if (match == null) {
                reply(exchange, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(exchange, path.substring(Math.min(path.length(), match.getKey().length())));
            read(req);
            JsonObject envelope = new JsonObject();
            try {
                Object data = match.getValue().handle(req);
                envelope.addProperty("code", OK);
                envelope.addProperty("message", "success");
                envelope.add("data", absolute(data instanceof JsonElement ? ((JsonElement) data).deepCopy() : gson.toJsonTree(data)));
            } catch (Fail fail) {
                envelope.addProperty("code", fail.code);
                envelope.addProperty("message", fail.getMessage());
                envelope.addProperty("error_code", fail.code);
            }
            reply(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Image paths kept in the data ("img/p1.png") go out as this server's addresses. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new com.google.gson.JsonPrimitive(url() + "/" + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue()));
        }
        return e;
    }

    /** Query parameters, then the body: a JSON object's members, a form, or a multipart upload. */
    private void read(Req req) throws IOException {
        String query = req.exchange.getRequestURI().getRawQuery();
        if (query != null) putForm(req.params, query);
        byte[] bytes = readAll(req.exchange.getRequestBody());
        String type = String.valueOf(req.exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            readMultipart(req, bytes, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(req.params, text);
        } else if (!text.isEmpty()) {
            req.body = new JsonParser().parse(text);
            if (req.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : req.body.getAsJsonObject().entrySet()) {
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
    }

    private static void putForm(Map<String, String> params, String form) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Form fields go to params; the file part's bytes to file. */
    private static void readMultipart(Req req, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                req.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Uploaded images are served as sent; any other name gets a small solid PNG of a colour of its own. */
    private byte[] png(String path) throws IOException {
        byte[] uploaded = store.uploads.get(path);
        if (uploaded != null) return uploaded;
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[shop server] listening on " + server.url() + " (start the app with -Dshop.server=" + server.url() + ")");
    }

    /** Shorthand for {"list": [...]} replies. */
    public static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        return data;
    }
}
