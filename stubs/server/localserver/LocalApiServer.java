/*
 * Stand-in for the movie API server, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * answers the paths the app posts to (ApiUrls.buildUrl = base + "/movieapp" + path). Its state lives
 * in memory (Store), seeded from the files in stubs/server/data. Used by the tests and the start command.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalApiServer {

    /** One path's answer: the reply's data, or an ApiFailure for an error envelope. */
    public interface Handler {
        Object handle(Call call) throws ApiFailure;
    }

    /** An error the app's GsonRequest turns into an ApiError with this code. */
    public static class ApiFailure extends Exception {
        public final int code;

        public ApiFailure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A received request: path, params (query, form or multipart fields), uploaded files. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;

        Call(String path, Map<String, String> params, Map<String, byte[]> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int dflt) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return dflt;
            }
        }

        /** The signed-in user for the token sent, or a 1001 failure when it is missing, unknown or expired. */
        public JsonObject user(Store store) throws ApiFailure {
            JsonObject user = store.userForToken(param("token"));
            if (user == null) {
                throw new ApiFailure(1001, "token invalid");
            }
            // a token past its expiry (epoch seconds in the user's token_expires_at) is refused alike
            if (user.has("token_expires_at") && user.get("token_expires_at").getAsLong() * 1000 < System.currentTimeMillis()) {
                throw new ApiFailure(1001, "token expired");
            }
            return user;
        }
    }

    public static final String PREFIX = "/movieapp";
    private static LocalApiServer shared;

    public final Store store = new Store();
    public final List<Call> received = new ArrayList<Call>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
    private final Map<String, byte[]> pages = new ConcurrentHashMap<String, byte[]>();
    private final Gson gson = new Gson();
    private HttpServer server;

    /** The server of this JVM, started on first use; its state is seeded afresh by reset(). */
    public static synchronized LocalApiServer shared() {
        if (shared == null) {
            shared = new LocalApiServer();
            shared.start();
        }
        return shared;
    }

    /**
     * Starts (or reuses) the shared server and points the app at it through its own test-server
     * switch: util.AppConfig.useTestServer and util.AppConfig.testServerUrl, read by
     * ApiUrls.buildUrl and ApiConsts.getURL on every call.
     */
    public static LocalApiServer pointApp() {
        LocalApiServer s = shared();
        dropEarlierQueue();
        com.weibo.app.movie.util.AppConfig.useTestServer = true;
        com.weibo.app.movie.util.AppConfig.testServerUrl = s.baseUrl();
        return s;
    }

    /** Signs the app in as a user of users.json, with that user's token, valid for the next hour. */
    public static void signIn(String uid) {
        com.weibo.app.movie.AppConfig.uid = uid;
        com.weibo.app.movie.AppConfig.accessToken = shared().store.find("users", "id", uid).get("token").getAsString();
        com.weibo.app.movie.AppConfig.tokenExpiresTime = System.currentTimeMillis() + 3600000;
    }

    /** pointApp and reset, with the given user signed in: where most tests begin. */
    public static LocalApiServer pointAppSignedIn(String uid) {
        LocalApiServer s = pointApp();
        s.reset();
        signIn(uid);
        return s;
    }

    /** The app's API request queue seen by the last pointApp: an earlier test's, once the app is created anew. */
    private static com.android.volley.RequestQueue seenQueue;

    /**
     * Cancels and stops the API request queue of an earlier test's app, so that no reply to its requests
     * lands in this test's screens (Volley drops the reply of a cancelled request), and drops the app's
     * static user info cache, which such a request may have left waiting.
     */
    private static void dropEarlierQueue() {
        com.android.volley.RequestQueue now;
        try {
            java.lang.reflect.Field f = com.weibo.app.movie.image.RequestManager.class.getDeclaredField("primaryQueue");
            f.setAccessible(true);
            now = (com.android.volley.RequestQueue) f.get(null);
            java.lang.reflect.Field cache = com.weibo.app.movie.AppConfig.class.getDeclaredField("userInfoCache");
            cache.setAccessible(true);
            cache.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (seenQueue != null && seenQueue != now) {
            seenQueue.cancelAll(r -> true);
            seenQueue.stop();
        }
        seenQueue = now;
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
        reset();
    }

    /** Drops all state and reloads the seed data. */
    public synchronized void reset() {
        store.load();
        received.clear();
        handlers.clear();
        pages.clear();
        Apis.registerAll(this);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A path on this server (/img/..., /news/...) as the whole address the app loads; empty or whole addresses stay. */
    public String absolute(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    /** A copy of a reply's data with each picture or video path it hands out (/img/..., /video/...) made absolute. */
    private JsonElement withAddresses(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                o.add(field.getKey(), withAddresses(field.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                a.add(withAddresses(item));
            }
            return a;
        }
        String text = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
        return text.startsWith("/img/") || text.startsWith("/video/") ? new JsonPrimitive(absolute(text)) : e;
    }

    public void on(String path, Handler handler) {
        handlers.put(path.toLowerCase(), handler);
    }

    /** A plain file (a page, an image) served at this path, outside /movieapp. */
    public void page(String path, byte[] body) {
        pages.put(path, body);
    }

    public synchronized List<Call> receivedAt(String path) {
        List<Call> calls = new ArrayList<Call>();
        for (Call c : received) {
            if (c.path.equalsIgnoreCase(path)) {
                calls.add(c);
            }
        }
        return calls;
    }

    private void serve(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getPath();
        byte[] page = pages.get(rawPath);
        if (page == null && rawPath.startsWith("/img/")) {
            page = still();
        }
        if (page != null) {
            reply(ex, 200, contentType(rawPath), page);
            return;
        }
        if (!rawPath.startsWith(PREFIX)) {
            reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String path = rawPath.substring(PREFIX.length());
        Map<String, String> params = new HashMap<String, String>();
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Call call = new Call(path, params, files);
        synchronized (this) {
            received.add(call);
        }
        Handler handler = handlers.get(path.toLowerCase());
        JsonObject envelope = new JsonObject();
        if (handler == null) {
            reply(ex, 404, "text/plain", ("no handler for " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Object data;
            synchronized (this) {
                data = handler.handle(call);
            }
            envelope.addProperty("status", 1);
            envelope.add("data", withAddresses(data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data)));
        } catch (ApiFailure f) {
            envelope.addProperty("status", 0);
            envelope.addProperty("error_code", f.code);
            envelope.addProperty("msg", f.getMessage());
        }
        reply(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] still;

    /** The picture served for every film still (/img/...): 64x48, one colour, encoded once. */
    private static synchronized byte[] still() throws IOException {
        if (still == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 48; y++) {
                    image.setRGB(x, y, 0x3366cc);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            still = out.toByteArray();
        }
        return still;
    }

    /**
     * Whether the view shows the served still: a bitmap of its 4:3 shape, which no placeholder has, give or
     * take the pixel that scaling it to a view's size rounds off (64x48 cropped into 320x320 is 426x320).
     */
    public static boolean showsStill(android.widget.ImageView view) {
        if (!(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        return Math.abs(bitmap.getWidth() * 3 - bitmap.getHeight() * 4) <= 4;
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".jpg")) {
            return "image/jpeg";
        }
        return "text/html; charset=utf-8";
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
