package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's remote HTTP gateway (not served): https://gw.supplyhub.example (UrlUtils'
 * webHost_Gateway), its store host (Java_Group_Store_WebHost) and its update host (appUpdateInfo).
 * A small working replacement for tests and the start command: an HttpServer on 127.0.0.1 (port
 * chosen at start), data in memory loaded from stubs/gateway/seed/*.json, one handler per path.
 * The app reaches it when the system property supplier.gateway holds {@link #base()}.
 *
 * Requests: POST (GET for the token refresh and the update document; no PUT) of JSON
 * {"data":{...},"sign":...}, lists add top-level page/size; "sign" is not checked. Answers:
 * {"code":int,"status":"OK"|"ERROR","message":...,"data":...}. Routes that need a session read the
 * header Authorization-accessToken: unknown or ended 99204, superseded by a login from another
 * device 99207, expired 99203. Each area adds its paths in one class, registered by one line in
 * the constructor. Every request is handled under one lock (this).
 */
public class GatewayServer {

    /** A path's work: returns what is sent as JSON (usually {@link #ok} or {@link #fail}). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer fail(message): a rule broken by the request. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** One login of an account on one device. */
    public static class Session {
        public String userId, deviceNo, deviceModel, loginTime, userToken, refreshToken, accessToken;
        /** Logged out, or replaced by a login of the same account on the same device: 99204. */
        public boolean ended;
        /** The login of the same account on another device that replaced this one: 99207. */
        public Session supersededBy;
    }

    static {
        // Headers and body go out as two writes: without TCP_NODELAY each answer on a kept-alive connection
        // waits ~40 ms for the client's delayed ACK, and an earlier answer can arrive after a later one.
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> withoutSession = new HashSet<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Runnable> reloadHooks = new ArrayList<>();
    private JSONObject data;
    private long lastId;

    /** Lifetime of an access token, in seconds (system property gateway.tokenSeconds, else 2 hours). */
    public long tokenSeconds;

    public GatewayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gateway");
            t.setDaemon(true);
            return t;
        }));
        // one line per area
        SessionRoutes.register(this);
        StoreRoutes.register(this);
        AccountRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        AgentOrderRoutes.register(this);
        MoneyRoutes.register(this);
        CollectionRoutes.register(this);
        reload();
    }

    public static GatewayServer start() throws IOException {
        GatewayServer g = new GatewayServer();
        g.server.start();
        return g;
    }

    public void stop() {
        server.stop(0);
    }

    /** e.g. http://127.0.0.1:40123, the value for the system property supplier.gateway. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A path that needs a logged-in session (header Authorization-accessToken). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A path that needs no session (login, SMS codes, uploads to the store host, ...). */
    public void routeWithoutSession(String path, Handler handler) {
        routes.put(path, handler);
        withoutSession.add(path);
    }

    /** Work to redo after each (re)load of the seed, e.g. storing files the seed data names. */
    public void onReload(Runnable hook) {
        reloadHooks.add(hook);
    }

    // ---- data ---------------------------------------------------------------------------------

    /** Restores the seed: data, sessions, files, ids and settings as at start. */
    public synchronized void reload() throws IOException {
        File dir = new File(System.getProperty("gateway.seed", "stubs/gateway/seed"));
        File[] seeds = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (seeds == null) throw new IOException("no seed folder: " + dir.getAbsolutePath());
        Arrays.sort(seeds);
        data = new JSONObject(true);
        for (File f : seeds) {
            data.putAll(JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        }
        accessTokens.clear();
        accessExpiry.clear();
        refreshTokens.clear();
        files.clear();
        lastId = 100000;
        tokenSeconds = Long.getLong("gateway.tokenSeconds", 7200);
        for (Runnable hook : reloadHooks) hook.run();
    }

    /** The whole in-memory data: the seed files' top-level keys merged. Tests read and change it. */
    public JSONObject data() {
        return data;
    }

    /** The array under a top-level key (created empty when absent). */
    public JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) data.put(key, a = new JSONArray());
        return a;
    }

    /** The object of list(key) whose field idKey equals id (compared as text), or null. */
    public JSONObject find(String key, String idKey, Object id) {
        for (Object o : list(key)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(row.get(idKey)).equals(String.valueOf(id))) return row;
        }
        return null;
    }

    /** A new id, unique since the last reload (seed ids stay below 100000). */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps bytes under a name (letters, digits, . - _) and returns the URL that serves them. */
    public synchronized String storeFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return fileUrl(name);
    }

    public String fileUrl(String name) {
        return base() + "/files/" + name;
    }

    /** The bytes stored under a name, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---- shared by the area routes -----------------------------------------------------------

    /** The rows of list(key) of the session's supplier (field supplierId), in list order. */
    static List<JSONObject> own(Req r, String key) {
        String supplierId = r.account().getString("supplierId");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.gateway().list(key)) {
            if (supplierId.equals(((JSONObject) o).getString("supplierId"))) rows.add((JSONObject) o);
        }
        return rows;
    }

    /** The row of list(key) whose idKey is id, when it is the session's supplier's; else Fail(missing). */
    static JSONObject own(Req r, String key, String idKey, Object id, String missing) {
        JSONObject row = r.gateway().find(key, idKey, id);
        if (row == null || !r.account().getString("supplierId").equals(row.getString("supplierId"))) throw new Fail(missing);
        return row;
    }

    /** Whether a "yyyy-MM-dd[ HH:mm:ss]" date lies in the range; ends may be dates or date-times, empty = open. */
    static boolean inRange(String date, String begin, String end) {
        if (begin != null && !begin.isEmpty() && date.compareTo(begin) < 0) return false;
        return end == null || end.isEmpty() || date.substring(0, Math.min(date.length(), end.length())).compareTo(end) <= 0;
    }

    /**
     * Stores a generated picture under each picture name (xxx.png) found in node (seed rows); with
     * toUrl the name is replaced by the URL that serves it.
     */
    static void storePictures(GatewayServer g, Object node, boolean toUrl) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String key : o.keySet()) {
                if (isPicture(o.get(key))) {
                    String url = g.storeFile(o.getString(key), png(o.getString(key)));
                    if (toUrl) o.put(key, url);
                } else {
                    storePictures(g, o.get(key), toUrl);
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.size(); i++) {
                if (isPicture(a.get(i))) {
                    String url = g.storeFile(a.getString(i), png(a.getString(i)));
                    if (toUrl) a.set(i, url);
                } else {
                    storePictures(g, a.get(i), toUrl);
                }
            }
        }
    }

    private static boolean isPicture(Object v) {
        return v instanceof String && ((String) v).matches("[\\w.-]+\\.png");
    }

    /** A 96x96 PNG of one colour (from the name), standing for a photo. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) image.setRGB(x, y, name.hashCode() & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- sessions -----------------------------------------------------------------------------

    /**
     * Logs an account in on a device: an earlier session of the account on the same device ends
     * (99204), one on another device is superseded (99207).
     */
    public synchronized Session startSession(JSONObject account, String deviceNo, String deviceModel) {
        Session s = new Session();
        s.userId = account.getString("userId");
        s.deviceNo = deviceNo;
        s.deviceModel = deviceModel;
        s.loginTime = now();
        s.userToken = token("ut");
        s.refreshToken = token("rt");
        for (Session old : refreshTokens.values()) {
            if (old.userId.equals(s.userId) && !old.ended && old.supersededBy == null) {
                if (Objects.equals(deviceNo, old.deviceNo)) old.ended = true;
                else old.supersededBy = s;
            }
        }
        refreshTokens.put(s.refreshToken, s);
        newAccessToken(s);
        account.put("lastDeviceNo", deviceNo);
        account.put("lastLoginTime", s.loginTime);
        return s;
    }

    /** Gives the session a new access token that lives tokenSeconds. */
    public synchronized void newAccessToken(Session s) {
        s.accessToken = token("at");
        accessTokens.put(s.accessToken, s);
        accessExpiry.put(s.accessToken, System.currentTimeMillis() + tokenSeconds * 1000);
    }

    public synchronized boolean expired(String accessToken) {
        Long until = accessExpiry.get(accessToken);
        return until == null || System.currentTimeMillis() >= until;
    }

    /** Lets every access token issued so far expire now (their next use answers 99203). */
    public synchronized void expireTokens() {
        accessExpiry.replaceAll((token, until) -> 0L);
    }

    /** The session of an access token (also ended or superseded ones), or null. */
    public synchronized Session sessionOfAccessToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    public synchronized Session sessionOfRefreshToken(String token) {
        return token == null ? null : refreshTokens.get(token);
    }

    /** The answer for a session that cannot be used (99204 or 99207), or null when it is live. */
    public Object refused(Session s) {
        if (s == null || s.ended || account(s.userId) == null) return answer(99204, "ERROR", "登录已失效", null);
        if (s.supersededBy != null) {
            JSONObject m = new JSONObject(true);
            m.put("currentLoginTime", s.supersededBy.loginTime);
            m.put("currentLoginDeviceModel", s.supersededBy.deviceModel);
            return answer(99207, "ERROR", m.toJSONString(), null);
        }
        return null;
    }

    public JSONObject account(String userId) {
        return find("accounts", "userId", userId);
    }

    private static String token(String kind) {
        return kind + UUID.randomUUID().toString().replace("-", "");
    }

    // ---- answers ------------------------------------------------------------------------------

    public static JSONObject answer(int code, String status, String message, Object data) {
        JSONObject a = new JSONObject(true);
        a.put("code", code);
        a.put("status", status);
        a.put("message", message);
        a.put("data", data);
        return a;
    }

    /** code 2000, status OK. data: an object, an array, a text or null. */
    public static JSONObject ok(Object data) {
        return answer(2000, "OK", "操作成功", data);
    }

    /** code 2000, status ERROR: a rule broken by the request (wrong password, missing field...). */
    public static JSONObject fail(String message) {
        return answer(2000, "ERROR", message, null);
    }

    // ---- one request --------------------------------------------------------------------------

    /** What a handler gets: the parsed body and the session of the request. */
    public class Req {
        public final HttpExchange exchange;
        /** The raw request body (for uploads). */
        public final byte[] bytes;
        /** The whole JSON body ({} when the body is not JSON), and its "data" ({} when absent). */
        public final JSONObject body, data;
        Session session;

        Req(HttpExchange exchange, byte[] bytes) {
            this.exchange = exchange;
            this.bytes = bytes;
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            JSONObject b = text.startsWith("{") ? JSON.parseObject(text) : null;
            body = b == null ? new JSONObject() : b;
            JSONObject d = body.getJSONObject("data");
            data = d == null ? new JSONObject() : d;
        }

        public GatewayServer gateway() {
            return GatewayServer.this;
        }

        /** A request header, by name in any case. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Sets a response header. */
        public void setHeader(String name, String value) {
            exchange.getResponseHeaders().set(name, value);
        }

        /** data's field as text; throws Fail("缺少参数：key") when absent or empty. */
        public String require(String key) {
            String v = data.getString(key);
            if (v == null || v.isEmpty()) throw new Fail("缺少参数：" + key);
            return v;
        }

        /** The page asked for, from 1 (top-level "page", text or number). */
        public int page() {
            return Math.max(1, body.getIntValue("page"));
        }

        /** The page size asked for (top-level "size", text or number), 10 when absent. */
        public int size() {
            int s = body.getIntValue("size");
            return s > 0 ? s : 10;
        }

        /** The rows of the asked page out of all rows. */
        public JSONArray pageOf(List<?> rows) {
            int from = Math.min(rows.size(), (page() - 1) * size());
            return new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size()))));
        }

        /** The session, or null on a route without session. */
        public Session session() {
            return session;
        }

        /** The logged-in account (from "accounts"). */
        public JSONObject account() {
            return session == null ? null : GatewayServer.this.account(session.userId);
        }

        /** The logged-in account's supplier (from "suppliers"). */
        public JSONObject supplier() {
            JSONObject a = account();
            return a == null ? null : find("suppliers", "supplierId", a.getString("supplierId"));
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().trim();
            synchronized (this) {
                Handler handler = "PUT".equals(ex.getRequestMethod()) ? null : routes.get(path);
                byte[] file = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
                if (file != null) {
                    out = file;
                    type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                            : URLConnection.guessContentTypeFromName(path);
                    if (type == null) type = "application/octet-stream";
                } else if (handler == null) {
                    System.err.println("[gateway] no route: " + ex.getRequestMethod() + " " + path);
                    status = 404;
                    out = answer(404, "ERROR", "接口不存在：" + path, null).toJSONString().getBytes(StandardCharsets.UTF_8);
                } else {
                    out = JSON.toJSONString(handle(path, handler, new Req(ex, in))).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = answer(500, "ERROR", String.valueOf(e), null).toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private Object handle(String path, Handler handler, Req r) throws Exception {
        if (!withoutSession.contains(path)) {
            String token = r.header("Authorization-accessToken");
            Session s = sessionOfAccessToken(token);
            Object refused = refused(s);
            if (refused != null) return refused;
            if (expired(token)) return answer(99203, "ERROR", "访问令牌已过期", null);
            r.session = s;
        }
        try {
            return handler.handle(r);
        } catch (Fail f) {
            return fail(f.getMessage());
        }
    }
}
