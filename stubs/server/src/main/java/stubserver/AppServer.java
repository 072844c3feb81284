package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small stand-in for the app's backend, written for this app: a plain HTTP server on a loopback
 * port that answers every path the app's Retrofit interfaces (app.network.api2) and the vendor
 * SDK stand-in (com.sdmc.xmedia) call. Content comes from catalog.json; members and everything
 * they do are kept in memory for the run. Replies are flat JSON objects with resultCode 0 on
 * success.
 *
 * Tests start it in-process ({@link #start(int)}, {@link #url()}, {@link #stop()}) and read what
 * it holds through the test hooks below; it also runs alone through {@link #main(String[])}.
 */
public class AppServer {

    /** A request as the handlers see it: path, JSON body, query, the member its token names. */
    static final class Req {
        final String path;
        final JsonObject body;
        final Map<String, String> query;
        final byte[] raw;
        final String contentType;
        final Member member;

        Req(String path, JsonObject body, Map<String, String> query, byte[] raw, String contentType, Member member) {
            this.path = path;
            this.body = body;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType;
            this.member = member;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int integer(String key, int fallback) {
            try {
                String s = str(key);
                return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A list sent as a JSON array or as a comma-separated string, under the first key present. */
        List<String> list(String... keys) {
            List<String> out = new ArrayList<>();
            for (String key : keys) {
                JsonElement e = body.get(key);
                if (e == null || e.isJsonNull()) continue;
                if (e.isJsonArray()) {
                    for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
                } else {
                    for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
                }
                break;
            }
            return out;
        }
    }

    interface Handler {
        JsonObject handle(Req r);
    }

    // Result codes the app reacts to.
    static final int NOT_LOGGED_IN = -1;
    static final int ACCOUNT_EXISTS = 1000;
    static final int ACCOUNT_NOT_REGISTERED = 1001;
    static final int WRONG_PASSWORD = 1002;
    static final int BAD_REQUEST = 1003;
    static final int NOT_FOUND = 1004;
    static final int PLAY_NEEDS_LOGIN = 1009;
    static final int CODE_WRONG = 1011;
    static final int CODE_EXPIRED = 1012;
    static final int NOT_PURCHASED = 2000;
    static final int PURCHASE_NOT_VERIFIED = 2002;
    static final int REDEMPTION_INVALID = 2003;
    static final int REDEMPTION_USED = 2004;
    static final int ALREADY_DONE = 2005;
    static final int NO_AD = 3001;

    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> received = new HashMap<>();
    private HttpServer http;
    private String baseUrl;

    Catalog catalog;
    State state;

    /** Starts on 127.0.0.1 at the given port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = http.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + bound;
        catalog = Catalog.load(baseUrl);
        state = new State(catalog);
        routes.clear();
        prefixRoutes.clear();
        received.clear();
        new AccountHandlers(this).register();
        new ContentHandlers(this).register();
        new SocialHandlers(this).register();
        new ShopHandlers(this).register();
        new SystemHandlers(this).register();
        http.createContext("/", this::exchange);
        http.start();
        return bound;
    }

    /** Stops the server; not under the lock, which a request in progress may be waiting for. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) running.stop(0);
    }

    /** The base address, e.g. http://127.0.0.1:41234, for the app's server-address setting. */
    public String url() {
        return baseUrl;
    }

    // ---------------------------------------------------------------- test hooks

    /** The last verification code sent to an account (phone with area code, or e-mail), or null. */
    public synchronized String verificationCode(String account) {
        return state.codes.get(account);
    }

    /** Puts a redemption code into the store; redeeming it entitles the member to the product. */
    public synchronized void addRedemptionCode(String code, String productId) {
        state.redemptionCodes.put(code, productId);
    }

    /** The JSON bodies (multipart uploads: their query; GETs: an empty one) received on a path, oldest first. */
    public synchronized List<JsonObject> received(String path) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : received.getOrDefault(path, List.of())) copy.add(o.deepCopy());
        return copy;
    }

    // ---------------------------------------------------------------- routing

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** A handler for every path under a prefix, such as /boapi/v2/package/{type}/list. */
    void routePrefix(String prefix, Handler h) {
        prefixRoutes.put(prefix, h);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                synchronized (this) {
                    received.computeIfAbsent(path, k -> new ArrayList<>()).add(new JsonObject());
                }
                serveFile(ex, path);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonObject reply;
            synchronized (this) {
                Handler h = routes.get(path);
                if (h == null) {
                    for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                        if (path.startsWith(e.getKey())) h = e.getValue();
                    }
                }
                if (h == null) {
                    send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject body = parseBody(raw, contentType, query);
                received.computeIfAbsent(path, k -> new ArrayList<>()).add(body.deepCopy());
                Member member = state.memberByToken(tokens(ex));
                reply = h.handle(new Req(path, body, query, raw, contentType, member));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Every header value, "Bearer " taken off: whichever header the app puts its token in. */
    private static List<String> tokens(HttpExchange ex) {
        List<String> values = new ArrayList<>();
        for (List<String> vs : ex.getRequestHeaders().values()) {
            for (String v : vs) values.add(v.startsWith("Bearer ") ? v.substring(7) : v);
        }
        return values;
    }

    private static JsonObject parseBody(byte[] raw, String contentType, Map<String, String> query) {
        if (contentType != null && contentType.startsWith("multipart/")) {
            JsonObject o = new JsonObject();
            query.forEach(o::addProperty);
            return o;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // falls through to an empty body
            }
        }
        return new JsonObject();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** GET: images (uploaded avatars, else a placeholder), media playlists and plain pages. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/img/")) {
            byte[] uploaded;
            synchronized (this) {
                uploaded = state.uploads.get(path);
            }
            send(ex, 200, "image/png", uploaded != null ? uploaded : PLACEHOLDER_PNG);
        } else if (path.startsWith("/media/") && path.endsWith(".aac")) {
            send(ex, 200, "audio/aac", AUDIO_SEGMENT);
        } else if (path.startsWith("/media/")) {
            // Each content's stream: one 10-second segment of AAC audio beside its playlist.
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nsegment.aac\n#EXT-X-ENDLIST\n";
            send(ex, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/pages/")) {
            String page = "<html><body><h1>" + path.substring(7) + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** 10 s of silent AAC-LC (44.1 kHz stereo) in ADTS frames: 1024 samples a frame, 16 bytes of payload each. */
    private static final byte[] AUDIO_SEGMENT = new byte[431 * 23];

    static {
        for (int f = 0; f < 431; f++) {
            byte[] header = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, (byte) (23 >> 3), (byte) (((23 & 7) << 5) | 0x1F), (byte) 0xFC};
            System.arraycopy(header, 0, AUDIO_SEGMENT, f * 23, header.length);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------- reply helpers

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", 0);
        o.addProperty("resultMsg", "success");
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        return o;
    }

    static JsonObject notLoggedIn() {
        return fail(NOT_LOGGED_IN, "not logged in");
    }

    /**
     * Puts one page of items under key and the total item count under pageCount. page is 0-based;
     * a pageSize of -1 (or 0 with page -1) means all.
     */
    static JsonObject paged(JsonObject reply, String key, List<JsonObject> items, int page, int pageSize) {
        JsonArray arr = new JsonArray();
        int from = 0, to = items.size();
        if (pageSize > 0 && page >= 0) {
            from = Math.min(items.size(), page * pageSize);
            to = Math.min(items.size(), from + pageSize);
        }
        for (int i = from; i < to; i++) arr.add(items.get(i));
        reply.add(key, arr);
        reply.addProperty("pageCount", items.size());
        return reply;
    }

    static JsonObject paged(Req r, String key, List<JsonObject> items) {
        return paged(ok(), key, items, r.integer("page", 0), r.integer("pageSize", -1));
    }

    /** Runs alone: java -cp ... stubserver.AppServer [port]  (port 0 or none = a free port). */
    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server listening on " + server.url() + " (port " + port + ")");
    }

    static InputStream resource(String name) {
        InputStream in = AppServer.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) throw new IllegalStateException("missing resource stubserver/" + name);
        return in;
    }
}
