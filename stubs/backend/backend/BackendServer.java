/*
 * Serves an HTTP API on the loopback address from a folder of JSON data, with a single handler for
 * every path. handle parses each request into a Call, then logs, authenticates and routes it while
 * holding the Store's lock, and finally cuts the Reply to any byte range and writes it. route
 * picks images, media, files, web pages and pay pages by prefix, strips an optional "api/", and
 * hands "{lang}/v1/..." paths to api, which tries its regular expressions in order and builds JSON
 * through Shapes. Tokens are signed with HMAC-SHA256, either as a JWT or as an ltoken, and signing
 * out adds the token's id to the store's revoked set. Tests read back requests, counters and watch
 * positions, and change the latest version or the config, through public methods that take the
 * same lock.
 */
package backend;

import static backend.Shapes.a;
import static backend.Shapes.arr;
import static backend.Shapes.enc;
import static backend.Shapes.o;

import backend.Store.Title;
import backend.Store.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Backend stand-in: serves the app's API from the small data set in stubs/backend/data, on
 * 127.0.0.1 only. The app's base URL must be {@link #apiBaseUrl()} ("http://127.0.0.1:PORT/api/"):
 * the app appends "{lang}/v1/...". Paths without the "api/" prefix are accepted too.
 *
 * <p>Sign-in (web form at /signin, or POST {lang}/v1/user/Authenticate/signin) issues a JWT plus a
 * luser/ltoken pair; later calls carry "Authorization: Bearer JWT" and/or headers luser and ltoken.
 * A token the server does not accept (bad signature, signed out) gets a WWW-Authenticate header,
 * which makes the app sign out.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] SECRET = "backend-stand-in-secret".getBytes(StandardCharsets.UTF_8);
    private static final Pattern API = Pattern.compile("([a-z]{2})/v1/(.*)");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    /** When the server started: the live streams' windows move on from here. */
    private final long started = System.currentTimeMillis();
    private final String root;
    private final List<String> requests = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    static {
        // Images are drawn with java.awt; no display is needed.
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private BackendServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data in stubs/backend/data under the working directory. */
    public static BackendServer start(int port) {
        return start(port, defaultDataDir());
    }

    public static BackendServer start(int port, Path dataDir) {
        try {
            BackendServer s = new BackendServer(port, dataDir);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data folder: system property backend.data, else stubs/backend/data, else data, under the working directory. */
    public static Path defaultDataDir() {
        String prop = System.getProperty("backend.data");
        if (prop != null) return Path.of(prop);
        Path p = Path.of("stubs", "backend", "data");
        return Files.isDirectory(p) ? p : Path.of("data");
    }

    /** The server root, e.g. http://127.0.0.1:PORT/ . */
    public String baseUrl() { return root; }

    /** What the app's base URL must be set to (AppSettings.debugEndpoint / BaseUrlProvider): root + "api/". */
    public String apiBaseUrl() { return root + "api/"; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** How many times something was received: watch_stats, log, survey_answer, notification_visit, download_finish, payment. */
    public int count(String what) {
        synchronized (store) { return store.counters.getOrDefault(what, 0); }
    }

    /** The position (seconds) the last watch stats received for uid carried, -1 if none came. */
    public long lastWatchPosition(String uid) {
        synchronized (store) { return store.statPositions.getOrDefault(uid, -1L); }
    }

    /** "METHOD path?query" of the requests served so far, oldest first. */
    public List<String> requests() {
        synchronized (store) { return new ArrayList<>(requests); }
    }

    /** Changes the newest app version; clients asking with an older version then get an "update" block. */
    public void setLatestVersion(String version) {
        synchronized (store) { store.latestVersion = version; }
    }

    /** Sets a config flag or block (for example "webengage", "appConfig.castEnable"), as the service's operators would. */
    public void setConfig(String path, Object value) {
        synchronized (store) {
            String[] keys = path.split("\\.");
            JsonObject at = store.config;
            for (int i = 0; i < keys.length - 1; i++) at = at.getAsJsonObject(keys[i]);
            at.add(keys[keys.length - 1], GSON.toJsonTree(value));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + s.baseUrl());
        System.out.println("App base URL: " + s.apiBaseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing --------------------------------------------------------------------

    /** One request: what the routes need of it. */
    private static final class Call {
        String method, path, rawQuery;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        JsonObject json;
        HttpExchange ex;
        User user;
        String jti; // id of the token presented, if valid
        boolean badToken;

        String param(String key) {
            if (form.containsKey(key)) return form.get(key);
            if (json != null && json.has(key) && !json.get(key).isJsonNull()) return json.get(key).getAsString();
            return query.get(key);
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
        }
    }

    /** The answer to send. */
    private static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(int status, JsonElement e) {
            Reply r = new Reply();
            r.status = status;
            r.body = GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(String type, byte[] body) {
            Reply r = new Reply();
            r.type = type;
            r.body = body;
            return r;
        }

        static Reply text(int status, String type, String text) {
            Reply r = bytes(type, text.getBytes(StandardCharsets.UTF_8));
            r.status = status;
            return r;
        }
    }

    private static Reply ok(JsonElement e) { return Reply.json(200, e); }

    private static Reply error(int status, String message) {
        return Reply.json(status, o("data", null, "error", o("status", status, "message", message)));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Call c = parse(ex);
            synchronized (store) {
                if (requests.size() >= 2000) requests.remove(0);
                requests.add(c.method + " /" + c.path + (c.rawQuery == null ? "" : "?" + c.rawQuery));
                authenticate(c);
                r = route(c);
            }
            if (c.badToken) r.headers.put("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = error(500, String.valueOf(e));
        }
        r = range(ex, r);
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) ex.getResponseBody().write(r.body);
        ex.close();
    }

    private static Call parse(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.ex = ex;
        c.method = ex.getRequestMethod();
        c.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        c.rawQuery = ex.getRequestURI().getRawQuery();
        decodeForm(c.rawQuery, c.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("x-www-form-urlencoded")) decodeForm(text, c.form);
        else if (text.startsWith("{")) c.json = JsonParser.parseString(text).getAsJsonObject();
        return c;
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Answers "Range: bytes=a-b" for media and files (downloads resume). */
    private static Reply range(HttpExchange ex, Reply r) {
        String h = ex.getRequestHeaders().getFirst("Range");
        r.headers.put("Accept-Ranges", "bytes");
        if (h == null || r.status != 200 || !h.startsWith("bytes=") || r.type.startsWith("application/json")) return r;
        String[] p = h.substring(6).split("-", -1);
        int len = r.body.length;
        int from = p[0].isEmpty() ? Math.max(0, len - Integer.parseInt(p[1])) : Integer.parseInt(p[0]);
        int to = p[0].isEmpty() || p[1].isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(p[1]));
        if (from >= len) {
            r.status = 416;
            r.headers.put("Content-Range", "bytes */" + len);
            r.body = new byte[0];
            return r;
        }
        byte[] part = new byte[to - from + 1];
        System.arraycopy(r.body, from, part, 0, part.length);
        r.status = 206;
        r.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + len);
        r.body = part;
        return r;
    }

    // ---- tokens -----------------------------------------------------------------------------

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    private static byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An HS256 JWT {sub, username, name, jti, iat}; stateless, so it stays valid across restarts until signed out. */
    private static String jwt(User u, String jti) {
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64(GSON.toJson(o("sub", u.id, "username", u.username, "name", u.name, "jti", jti,
            "iat", System.currentTimeMillis() / 1000)).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64(hmac(head + "." + body));
    }

    /** 8 hex characters of token id, then 24 of signature: only word characters, so the app's luser/ltoken path rewrite matches it. */
    private static String ltoken(User u, String jti) {
        StringBuilder hex = new StringBuilder();
        for (byte b : hmac("ltoken:" + u.username + ":" + jti)) hex.append(String.format("%02x", b));
        return jti + hex.substring(0, 24);
    }

    private static String newTokenId() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** Finds the caller from "Authorization: Bearer JWT" (or ?jwt=) or from headers luser + ltoken. */
    private void authenticate(Call c) {
        String auth = c.header("Authorization");
        String jwt = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        if (jwt == null || jwt.isEmpty()) jwt = c.query.get("jwt");
        if (jwt != null && !jwt.isEmpty()) {
            String[] p = jwt.split("\\.");
            if (p.length == 3 && b64(hmac(p[0] + "." + p[1])).equals(p[2])) {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                String jti = claims.get("jti").getAsString();
                User u = store.users.get(claims.get("sub").getAsString());
                if (u != null && !store.revokedTokens.contains(jti)) {
                    c.user = u;
                    c.jti = jti;
                    return;
                }
            }
            c.badToken = true;
        }
        String luser = c.header("luser"), lt = c.header("ltoken");
        if (luser != null && lt != null) {
            User u = store.userByLogin(luser);
            String jti = lt.length() > 8 ? lt.substring(0, 8) : "";
            if (u != null && ltoken(u, jti).equals(lt) && !store.revokedTokens.contains(jti)) {
                c.user = u;
                c.jti = jti;
                c.badToken = false;
                return;
            }
            c.badToken = true;
        }
    }

    // ---- routing ----------------------------------------------------------------------------

    /** Matches a path against a pattern and keeps the groups. */
    private static final class Route {
        final String path;
        Matcher m;

        Route(String path) { this.path = path; }

        boolean is(String regex) {
            m = Pattern.compile(regex).matcher(path);
            return m.matches();
        }

        String g(int i) { return m.group(i); }
    }

    private Reply route(Call c) {
        String p = c.path;
        if (p.isEmpty()) return Reply.text(200, "text/plain; charset=utf-8", "Backend stand-in. App base URL: " + apiBaseUrl() + "\n");
        if (p.startsWith("img/")) return image(p.substring(4).replaceAll("\\.png$", ""));
        if (p.startsWith("media/")) return media(p.substring(6));
        if (p.startsWith("files/")) return Reply.bytes("application/vnd.android.package-archive", ("PK stand-in apk " + store.latestVersion).getBytes(StandardCharsets.UTF_8));
        if (p.startsWith("pages/")) return page(c, p.substring(6));
        if (p.matches("pay/[^/]+/[^/]+")) return payPage(c, p.split("/")[1], p.split("/")[2]);
        if (p.equals("_stub/state")) return ok(o("counters", GSON.toJsonTree(store.counters), "latestVersion", store.latestVersion));
        if (p.startsWith("api/")) p = p.substring(4);
        if (p.equals("signin") || p.startsWith("signin/")) return webSignIn(c);
        Route r = new Route(p);
        if (r.is("paymentlist/(?:luser/[^/]*/ltoken/[^/]*/)?devicetype/[^/]+(?:/page/(\\d+))?/?")) return paymentHistory(c, num(r.g(1), 1));
        if (r.is("etc/api/paymentinfo/pay_type/[^/]+/(?:luser/[^/]*/ltoken/[^/]*/)?pay_key/([^/]+)/.*")) {
            return ok(o("type", "success", "product_id", r.g(1), "payment_result_url", root + "api/fa/v1/accounting/payment/result/pay_key/" + r.g(1)));
        }
        if (r.is("etc/api/movie/uid/([^/]+)/devicetype/[^/]+/detdevinfo/.*")) return castWatchAction(c, r.g(1));
        Matcher m = API.matcher(p);
        if (m.matches()) return api(c, new Shapes(store, root, m.group(1), c.user), new Route(m.group(2)));
        return error(404, "no such path: /" + c.path);
    }

    private static int num(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Reply api(Call c, Shapes s, Route r) {
        boolean post = c.method.equals("POST");
        // start-up and home
        if (r.is("app/config/config/v/([^/]+)/devicetype/[^/]+/?")) return config(s, r.g(1));
        if (r.is("app/app/intro/?")) {
            JsonArray items = new JsonArray();
            for (int i = 0; i < store.intro.size(); i++) items.add(o("type", "intro", "id", i + 1, "attributes", s.fill(store.intro.get(i), null)));
            return ok(o("data", items));
        }
        if (r.is("app/app/about/?")) {
            return ok(o("data", o("type", "about", "id", 1, "attributes", o("about", s.fill(store.app.get("about"), store.latestVersion)))));
        }
        if (r.is("app/app/log/?")) return counted("log");
        if (r.is("movie/movie/list/tagid/([^/]*)(?:/(.*))?")) return list(c, s, r.g(1), r.g(2) == null ? "" : r.g(2));
        if (r.is("user/user/profile_account(?:/.*)?")) {
            JsonObject body = o("data", s.account());
            if (c.badToken) body.add("login", o("type", "login", "value", "Your session has ended. Please sign in again."));
            return ok(body);
        }
        if (r.is("user/user/menu/?")) return ok(o("data", o("menu", menu(s))));
        if (r.is("menu/menu/androidtv/?")) return ok(o("data", a(o("id", 1, "link_text", "Home", "link_type", "home", "link_key", "1", "default_focus", true))));
        if (r.is("category/category/list(?:/.*)?")) return ok(o("data", arr(store.categories().stream().map(s::tag).toList())));
        // a title
        if (r.is("movie/movie/one/uid/([^/]+)(?:/.*)?")) {
            Title t = store.title(r.g(1));
            return t == null ? error(404, "no title " + r.g(1)) : ok(s.movieOne(t));
        }
        if (r.is("review/review/moviedetail/uid/([^/]+)(?:/.*)?")) return review(s, r.g(1));
        if (r.is("movie/movie/recom/uid/([^/]+)/?")) return recommended(s, r.g(1));
        if (r.is("movie/movie/movieoffact/uid/([^/]+)/?")) return offact(s, r.g(1));
        if (r.is("movie/watch/watch/uid/([^/]+)/?")) return watchAlerts(s, r.g(1));
        if (r.is("movie/serial/allseason/uid/([^/]+)/?")) return seasons(s, r.g(1));
        if (r.is("movie/serial/allepisode/uid/([^/]+)/?")) return allEpisodes(s, r.g(1));
        if (r.is("movie/serial/episodes/uid/([^/]+)/season/(\\d+)/?")) return seasonEpisodes(s, r.g(1), num(r.g(2), 1));
        if (r.is("live/live/one/live_name/([^/]+)/?")) return live(s, r.g(1));
        // what the user changes
        if (r.is("comment/comment/list/uid/([^/]+)(?:/page/(\\d+))?/?")) return comments(s, r.g(1), num(r.g(2), 1));
        if (r.is("comment/comment/new/uid/([^/]+)/?") && post) return postComment(c, s, r.g(1));
        if (r.is("comment/comment/like/id/(\\d+)/type/(like|dislike)/?")) return likeComment(c, s, Long.parseLong(r.g(1)), r.g(2));
        if (r.is("movie/rate/add/rate/(\\d+)/uid/([^/]+)/?")) return rate(c, s, num(r.g(1), 0), r.g(2));
        if (r.is("movie/movie/wish/uid/([^/]+)/?")) return bookmark(c, r.g(1));
        if (r.is("movie/movie/visitpost/uid/([^/]+)/?")) return watchStats(c, s, r.g(1));
        if (r.is("survey/survey/answer/id/(\\d+)/answer/(\\d+)/uid/([^/]+)/?")) {
            store.count("survey_answer");
            return ok(o("answer", "Thank you!", "data", o("type", "success")));
        }
        // sign-in, sign-out
        if (r.is("user/[Aa]uthenticate/signin/?")) return jsonSignIn(s, store.userByLogin(first(c.param("username"), c.param("account"))), c.param("password"), true);
        if (r.is("user/[Aa]uthenticate/google_login/?")) return jsonSignIn(s, store.userByLogin(c.param("id_token")), null, false);
        if (r.is("user/[Aa]uthenticate/signout/?")) {
            if (c.jti != null) store.revokedTokens.add(c.jti);
            return ok(o("data", o("type", "success", "message", "Signed out")));
        }
        // lists, filter, explorer
        if (r.is("movie/movie/filter/tagid/([^/]*)(?:/(.*))?")) return filter(s, r.g(1), r.g(2) == null ? "" : r.g(2));
        if (r.is("etc/glance/list/page/(\\d+)/perpage/(\\d+)/?")) return explorer(s, num(r.g(1), 1), num(r.g(2), 5));
        // purchase
        if (r.is("accounting/payment/packagelist/?")) return packages(s);
        if (r.is("accounting/payment/pay_qrcode/?")) {
            JsonObject d = s.account();
            d.add("attributes", o("title", "Buy a plan", "login_type", "web", "extra", o("check_url", s.api + "accounting/payment/pay_qrcode")));
            return ok(o("data", d));
        }
        if (r.is("accounting/payment/result/pay_key/([^/]+)/?")) return payResult(c, r.g(1));
        if (r.is("notification/.*") || r.is("download/.*")) return counted(r.path.startsWith("download") ? "download_finish" : "notification_visit");
        return error(404, "no such API path: " + r.path);
    }

    private static String first(String a, String b) { return a != null ? a : b; }

    /** A title's downloads: one file per quality (media/{uid}/dl-{q}.aac), the header token, where a finished download is reported. */
    private Reply offact(Shapes s, String uid) {
        Title t = store.title(uid);
        if (t == null) return error(404, "no title " + uid);
        // As the title page's can_download: a signed-in user who may watch it.
        if (s.user == null || !s.watchType(t).equals("watch")) {
            return ok(o("data", a(o("type", "error", "errorMessage", s.user == null ? "Sign in to download this title." : "Buy a subscription to download this title."))));
        }
        JsonArray streams = new JsonArray();
        for (String q : List.of("360p", "720p")) {
            streams.add(o("profile", q, "size", media(uid + "/dl-" + q + ".aac").body.length, "src", s.media(uid, "dl-" + q + ".aac")));
        }
        return ok(o("data", a(o("type", "success", "offact", "offact-" + uid, "download_alert", s.api + "download/finish/uid/" + uid, "stream", streams))));
    }

    private Reply counted(String what) {
        store.count(what);
        return ok(o("data", o("type", "success")));
    }

    // ---- start-up ---------------------------------------------------------------------------

    private static boolean older(String v, String than) {
        String[] a = v.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? num(a[i].replaceAll("\\D", ""), 0) : 0, y = i < b.length ? num(b[i].replaceAll("\\D", ""), 0) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private Reply config(Shapes s, String version) {
        JsonObject cfg = s.fill(store.config, version).getAsJsonObject();
        JsonObject latest = cfg.remove("latest").getAsJsonObject();
        latest.addProperty("version", store.latestVersion);
        if (older(version, store.latestVersion)) cfg.add("update", latest);
        return ok(cfg);
    }

    private JsonObject menu(Shapes s) {
        JsonObject menu = store.app.getAsJsonObject("menu");
        JsonArray main = new JsonArray();
        if (s.user != null) main.addAll(s.fill(menu.get("signed_in_main_menu"), null).getAsJsonArray());
        main.addAll(s.fill(menu.get("main_menu"), null).getAsJsonArray());
        return o("main_menu", main, "profile_menu", s.user == null ? new JsonArray() : s.fill(menu.get("profile_menu"), null));
    }

    // ---- lists by tag -----------------------------------------------------------------------

    /**
     * {lang}/v1/movie/movie/list/tagid/{tagId}/{key/value...}: tag 1 is home (rows, paged by rows);
     * any other tag is one endless row of titles, paged by "page/N". Keys: other_data (filter
     * slugs joined by '-'), text (search text or crew name), fl/crew (crew page), page.
     */
    private Reply list(Call c, Shapes s, String tagId, String tail) {
        Map<String, String> kv = new LinkedHashMap<>();
        String[] seg = tail.split("/");
        for (int i = 0; i < seg.length; i += 2) if (!seg[i].isEmpty()) kv.put(seg[i], i + 1 < seg.length ? seg[i + 1] : "");
        int page = num(kv.remove("page"), 1);
        kv.remove("perpage");
        String other = kv.getOrDefault("other_data", ""), text = kv.getOrDefault("text", "");
        String base = kv.entrySet().stream().filter(e -> !e.getValue().isEmpty()).map(e -> e.getKey() + "/" + enc(e.getValue())).collect(Collectors.joining("/"));
        if (tagId.isEmpty()) tagId = "1";
        if (tagId.equals("1") && other.isEmpty() && text.isEmpty()) return home(s, page);
        if (tagId.equals("1000400")) {
            List<JsonObject> ch = new ArrayList<>();
            store.app.getAsJsonArray("channels").forEach(x -> ch.add(s.channel(x.getAsJsonObject())));
            return ok(s.list(List.of(s.row(16, "livetv", null, "Live TV", "livetvs", ch, "slider", null, null, null)),
                s.listUrl(tagId, base, 1), null, 1, "Live TV", false));
        }
        List<Title> items;
        String title;
        JsonObject crewRow = null;
        switch (tagId) {
            case "1000300":
                if ("crew".equals(kv.get("fl"))) {
                    items = store.titlesByCrew(text);
                    title = text;
                    if (page == 1) crewRow = s.row(18, "crew", null, text, "crews", List.of(s.crewItem(text)), "slider", null, null, null);
                } else {
                    items = store.search(text);
                    title = "Search: " + text;
                }
                break;
            case "1000303":
                items = new ArrayList<>(store.titles.values());
                items.sort(Comparator.comparingInt((Title t) -> -store.likes(t, "like")));
                items = items.subList(0, Math.min(items.size(), store.setting("listPageSize")));
                title = "Popular";
                break;
            case "HISTORY":
                items = c.user == null ? List.of() : store.historyTitles(c.user);
                title = "History";
                break;
            case "BOOKMARK":
                items = c.user == null ? List.of() : store.bookmarkTitles(c.user);
                title = "Bookmarks";
                break;
            case "1":
                items = new ArrayList<>(store.titles.values());
                title = "All titles";
                break;
            default:
                JsonObject tag = store.tags.get(tagId);
                items = tag == null ? List.of() : store.titlesWithTag(tagId);
                title = tag == null ? "" : tag.get("title").getAsString();
        }
        if (!other.isEmpty()) items = store.filter(items, List.of(other.split("-")));
        int size = store.setting("listPageSize"), from = Math.min(items.size(), (page - 1) * size), to = Math.min(items.size(), from + size);
        String self = s.listUrl(tagId, base, page), next = to < items.size() ? s.listUrl(tagId, base, page + 1) : null;
        List<JsonObject> rows = new ArrayList<>();
        if (crewRow != null) rows.add(crewRow);
        List<JsonObject> movies = items.subList(from, to).stream().map(t -> s.movieItem(t, "thumbnail")).collect(Collectors.toList());
        if (!movies.isEmpty()) {
            long rowId = tagId.matches("\\d{1,9}") ? Long.parseLong(tagId) : Math.abs(tagId.hashCode());
            rows.add(s.row(rowId, "movie", "thumbnail", title, "movies", movies, "infinity", null, null, Shapes.endlessLinks(self, next)));
        }
        boolean filterable = store.tags.containsKey(tagId) || tagId.equals("1");
        return ok(s.list(rows, self, next, page, title, filterable));
    }

    /** The home page: the rows of tags.json 'home', 'rowsPerPage' a page, plus "Continue watching" first for a user with history. */
    private Reply home(Shapes s, int page) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.tagsFile.getAsJsonArray("home")) {
            JsonObject def = e.getAsJsonObject();
            long id = def.get("id").getAsLong();
            String type = def.get("type").getAsString(), title = Store.str(def, "title"), theme = Store.str(def, "theme");
            switch (type) {
                case "headerslider":
                    all.add(s.row(id, "headerslider", null, title, "headersliders", titles(def).stream().map(s::headerSliderItem).toList(), "slider", null, null, null));
                    if (s.user != null && !s.user.history.isEmpty()) {
                        List<JsonObject> cont = store.historyTitles(s.user).stream().limit(store.setting("homeRowSize")).map(t -> s.movieItem(t, "thumbnail")).toList();
                        all.add(s.row(10, "movie", "thumbnail", "Continue watching", "movies", cont, "slider", "list", "HISTORY", null));
                    }
                    break;
                case "movie":
                    String tag = def.get("tag").getAsString();
                    JsonObject tagDef = store.tags.get(tag);
                    List<JsonObject> movies = store.titlesWithTag(tag).stream().limit(store.setting("homeRowSize")).map(t -> s.movieItem(t, theme)).toList();
                    all.add(s.row(id, "movie", theme, title != null ? title : tagDef.get("title").getAsString(), "movies", movies, "slider", "list", tag,
                        o("next", s.listUrl(tag, "", 1), "more_records", false)));
                    break;
                case "taglist":
                    List<JsonObject> tags = new ArrayList<>();
                    def.getAsJsonArray("tags").forEach(x -> tags.add(s.tag(store.tags.get(x.getAsString()))));
                    all.add(s.row(id, "taglist", null, title, "taglists", tags, "slider", null, null, null));
                    break;
                case "poster":
                    List<JsonObject> posters = new ArrayList<>();
                    for (Title t : titles(def)) posters.add(s.posterItem(t, (int) id * 100 + posters.size() + 1));
                    all.add(s.row(id, "poster", theme, title, "posters", posters, "slider", null, null, null));
                    break;
                case "livetv":
                    List<JsonObject> ch = new ArrayList<>();
                    store.app.getAsJsonArray("channels").forEach(x -> ch.add(s.channel(x.getAsJsonObject())));
                    all.add(s.row(id, "livetv", null, title, "livetvs", ch, "slider", null, null, null));
                    break;
                default:
                    throw new IllegalStateException("unknown home row type " + type);
            }
        }
        int per = store.setting("rowsPerPage"), from = Math.min(all.size(), (page - 1) * per), to = Math.min(all.size(), from + per);
        String next = to < all.size() ? s.listUrl("1", "", page + 1) : null;
        return ok(s.list(all.subList(from, to), s.listUrl("1", "", page), next, page, "", false));
    }

    private List<Title> titles(JsonObject def) {
        List<Title> out = new ArrayList<>();
        def.getAsJsonArray("titles").forEach(x -> out.add(store.title(x.getAsString())));
        return out;
    }

    // ---- a title's other parts --------------------------------------------------------------

    private Reply recommended(Shapes s, String uid) {
        Title t = store.title(uid);
        if (t == null) return error(404, "no title " + uid);
        Title base = t.isEpisode() ? t.series : t;
        List<Title> rec = store.titles.values().stream().filter(x -> x != base && x.list("tags").stream().anyMatch(base.list("tags")::contains))
            .limit(store.setting("homeRowSize")).toList();
        JsonObject row = s.row(19, "movie", "thumbnail", "Recommended", "movies", rec.stream().map(x -> s.movieItem(x, "thumbnail")).toList(), "slider", null, null, null);
        return ok(s.list(List.of(row), s.api + "movie/movie/recom/uid/" + uid, null, 1, "Recommended", false));
    }

    private Reply review(Shapes s, String uid) {
        Title t = store.title(uid);
        if (t == null) return error(404, "no title " + uid);
        JsonArray crew = new JsonArray(), actors = new JsonArray(), others = new JsonArray();
        t.get("cast").getAsJsonArray().forEach(x -> {
            String name = x.getAsJsonObject().get("name").getAsString(), role = x.getAsJsonObject().get("role").getAsString();
            String pic = s.img("avatar-" + name.replace(' ', '_') + "-m");
            crew.add(o("name", name, "role_name", role, "profile_image", pic, "link_key", s.crewUrl(name), "post_info", o("title", role)));
            JsonObject p = o("profile_image", pic, "name_fa", name, "name_en", name, "link_key", s.crewUrl(name));
            if (role.startsWith("Act")) actors.add(p);
            else others.add(o("post_info", o("title_fa", role, "title_en", role, "title_ar", role), "profile", a(p)));
        });
        JsonObject trailer = o("type", "video", "title", "Trailer", "file_link", s.media(t.uid, "trailer.m3u8"), "thumb", s.img("cover-" + t.uid + "-s"),
            "big_poster", s.img("cover-" + t.uid + "-b"), "small_poster", s.img("cover-" + t.uid + "-s"), "duration", "1:30");
        JsonArray album = a(trailer);
        for (int i = 1; i <= 3; i++) {
            album.add(o("type", "photo", "title", t.s("title") + " " + i, "img_src_l", s.img("cover-" + t.uid + "-still" + i + "-b"),
                "img_src_m", s.img("cover-" + t.uid + "-still" + i + "-m"), "file_link", s.img("cover-" + t.uid + "-still" + i + "-b")));
        }
        // crewData/albumData/aparatTrailer/reviewData: legacy MovieDetailResponse and Moshi MovieDetailDto; ActorCrewData/OtherCrewData: Moshi NetworkMovieCrew.
        return ok(o("data", o("crewData", crew, "albumData", album, "aparatTrailer", trailer, "reviewData", t.get("reviews"),
            "ActorCrewData", o("post_info", o("title_fa", "Cast", "title_en", "Cast", "title_ar", "Cast"), "profile", actors), "OtherCrewData", others)));
    }

    private Reply watchAlerts(Shapes s, String uid) {
        Title t = store.title(uid);
        if (t == null) return error(404, "no title " + uid);
        Title base = t.isEpisode() ? t.series : t;
        List<JsonObject> movies = store.titles.values().stream().filter(x -> x != base && x.list("tags").stream().anyMatch(base.list("tags")::contains))
            .limit(store.setting("homeRowSize")).map(x -> s.movieItem(x, "thumbnail")).toList();
        JsonArray seriesData = null;
        if (base.isSeries()) {
            seriesData = new JsonArray();
            for (JsonElement season : base.d.getAsJsonArray("seasons")) {
                JsonArray eps = new JsonArray();
                for (Title e : store.episodesOf(base, season.getAsJsonObject())) {
                    eps.add(o("uid", e.uid, "title", e.s("title"), "description", e.s("descr"), "image", s.img("thumb-" + e.uid + "-m"),
                        "thumbplay", s.img("thumb-" + e.uid + "-s"), "progress", s.percent(e, s.position(e))));
                }
                seriesData.add(o("title", season.getAsJsonObject().get("title"), "episode", eps));
            }
        }
        return ok(o("data", o("recom", o("rows", a(o("id", 19, "output_type", "movie", "title", "Recommended", "movies", arr(movies), "more_type", "slider"))),
            "seriesData", seriesData)));
    }

    private Reply seasons(Shapes s, String uid) {
        Title series = store.seriesOf(uid);
        if (series == null) return store.title(uid) == null ? error(404, "no title " + uid) : ok(o("data", o("type", "allseason", "id", uid, "attributes", o("cnt", 0, "data", new JsonArray()))));
        Title current = store.title(uid).isEpisode() ? store.title(uid) : s.continueEpisode(series);
        JsonArray list = new JsonArray();
        for (JsonElement e : series.d.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject();
            int no = season.get("number").getAsInt();
            list.add(o("cnt", store.episodesOf(series, season).size(), "serial_season_part", no, "title", season.get("title"),
                "episodes_link", s.episodesUrl(series.uid, no), "is_active", current != null && current.season == season));
        }
        return ok(o("data", o("type", "allseason", "id", series.uid, "attributes", o("cnt", list.size(), "data", list))));
    }

    /** Every season as a row of its episodes (legacy OtherEpisodesInfo list and Moshi ListResponse alike). */
    private Reply allEpisodes(Shapes s, String uid) {
        Title series = store.seriesOf(uid);
        if (series == null) return store.title(uid) == null ? error(404, "no title " + uid) : ok(o("data", new JsonArray()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : series.d.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject();
            List<JsonObject> eps = store.episodesOf(series, season).stream().map(x -> s.movieItem(x, "serialList")).toList();
            rows.add(s.row(Long.parseLong(season.get("id").getAsString()), "movie", "serialList", season.get("title").getAsString(), "movies", eps, "slider", null, null, null));
        }
        return ok(s.list(rows, s.api + "movie/serial/allepisode/uid/" + uid, null, 1, series.s("title"), false));
    }

    private Reply seasonEpisodes(Shapes s, String uid, int no) {
        Title series = store.seriesOf(uid);
        if (series == null) return error(404, "not a series: " + uid);
        for (JsonElement e : series.d.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject();
            if (season.get("number").getAsInt() != no) continue;
            List<JsonObject> eps = store.episodesOf(series, season).stream().map(x -> s.movieItem(x, "serialList")).toList();
            JsonObject row = s.row(Long.parseLong(season.get("id").getAsString()), "movie", "serialList", season.get("title").getAsString(), "movies", eps, "slider", null, null, null);
            return ok(s.list(List.of(row), s.episodesUrl(series.uid, no), null, 1, season.get("title").getAsString(), false));
        }
        return error(404, "no season " + no);
    }

    private Reply live(Shapes s, String id) {
        for (JsonElement e : store.app.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("id").getAsString().equals(id)) continue;
            return ok(o("data", o("title", c.get("title"), "title_en", c.get("title_en"), "thumb", s.img("cover-live-" + id + "-m"), "logo", s.img("logo-live-" + id),
                "watch_action", o("type", "watch", "src", s.media("live-" + id, "index.m3u8")),
                "visit_url", o("type", "success", "formAction", s.statsUrl("live-" + id), "frm_id", "frm-live-" + id, "visitCallPeriod", 60))));
        }
        return error(404, "no channel " + id);
    }

    private Reply castWatchAction(Call c, String uid) {
        Shapes s = new Shapes(store, root, "fa", c.user);
        Title t = store.title(uid);
        if (t == null) return error(404, "no title " + uid);
        JsonObject w = s.watchAction(t);
        return ok(o("movie", o("uid", t.uid, "movie_title", t.s("title"), "movie_title_en", t.s("title_en"), "movie_img_s", s.img("poster-" + uid + "-s"),
            "movie_img_m", s.img("poster-" + uid + "-m"), "movie_img_b", s.img("poster-" + uid + "-b"),
            "watch_action", o("type", w.get("type"), "movie_src", w.get("movie_src"), "txt", w.get("link_text"), "can_download", false, "subtitle", new JsonArray()))));
    }

    // ---- comments, likes, bookmarks, watch stats ------------------------------------------------

    private Reply comments(Shapes s, String uid, int page) {
        if (store.title(uid) == null) return error(404, "no title " + uid);
        List<JsonObject> all = store.commentsOf(uid);
        int size = store.commentPageSize, from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        String next = to < all.size() ? s.commentsUrl(uid, page + 1) : null;
        return ok(o("data", arr(all.subList(from, to).stream().map(s::comment).toList()),
            "links", o("self", s.commentsUrl(uid, page), "forward", next, "next", next, "more_records", next != null)));
    }

    private Reply postComment(Call c, Shapes s, String uid) {
        if (store.title(uid) == null) return error(404, "no title " + uid);
        if (c.user == null) return ok(o("data", o("type", "danger", "message", "Sign in to write a comment.")));
        String body = first(c.param("comment_body"), first(c.param("data[comment_body]"), c.param("body")));
        if (body == null || body.isBlank()) return ok(o("data", o("type", "danger", "message", "The comment is empty.")));
        String spoil = first(c.param("comment_spoil"), c.param("data[comment_spoil]"));
        JsonObject added = store.addComment(uid, c.user, body.trim(), "true".equalsIgnoreCase(spoil) || "yes".equalsIgnoreCase(spoil));
        JsonObject d = s.comment(added).getAsJsonObject("attributes");
        d.addProperty("message", "Your comment was posted.");
        d.addProperty("type", "successful");
        return ok(o("data", d));
    }

    private Reply likeComment(Call c, Shapes s, long id, String kind) {
        JsonObject cm = store.comment(id);
        if (cm == null) return error(404, "no comment " + id);
        if (c.user == null) return ok(o("data", o("message", "Sign in first.", "like_cnt", cm.get("likes"), "dislike_cnt", cm.get("dislikes"))));
        String now = store.reactToComment(c.user, cm, kind);
        return ok(o("data", o("like_status", now, "like_cnt", cm.get("likes"), "dislike_cnt", cm.get("dislikes"),
            "message", now == null ? "Removed." : "Saved.")));
    }

    /** rate 5 (or >= 3) = like, otherwise dislike; the same one again clears it. */
    private Reply rate(Call c, Shapes s, int value, String uid) {
        Title t = store.title(uid);
        if (t == null) return error(404, "no title " + uid);
        if (c.user == null) {
            return ok(o("data", o("type", "error", "value", "login", "message", "Sign in to rate this title.",
                "rate_cnt", store.likes(t, "like") + store.likes(t, "dislike"), "percent", String.valueOf(store.likePercent(t)))));
        }
        String now = store.react(c.user, uid, value >= 3 ? "like" : "dislike");
        return ok(o("data", o("type", "success", "user_rate_status", now, "rate_cnt", store.likes(t, "like") + store.likes(t, "dislike"),
            "percent", String.valueOf(store.likePercent(t)), "message", now == null ? "Your rating was removed." : "Thanks for rating.")));
    }

    private Reply bookmark(Call c, String uid) {
        if (store.title(uid) == null) return error(404, "no title " + uid);
        if (c.user == null) return Reply.json(401, o("data", o("message", "Sign in to bookmark.")));
        boolean added = c.user.bookmarks.remove(uid) ? false : c.user.bookmarks.add(uid);
        return ok(o("data", o("type", "success", "status", added ? "wish" : "not wish",
            "message", added ? "Added to your bookmarks." : "Removed from your bookmarks.")));
    }

    /** Form "frm-id" and "data[user_stat]" = [{"current_player_time": seconds, ...}]: counted, and kept as the user's position. */
    private Reply watchStats(Call c, Shapes s, String uid) {
        store.count("watch_stats");
        long pos = 0;
        String stat = c.param("data[user_stat]");
        if (stat != null && stat.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(stat).getAsJsonArray()) {
                JsonElement t = e.getAsJsonObject().get("current_player_time");
                if (t != null) pos = Math.max(pos, (long) Double.parseDouble(t.getAsString()));
            }
        }
        store.statPositions.put(uid, pos);
        if (c.user != null && store.title(uid) != null) store.watched(c.user, uid, pos);
        String frm = first(c.param("frm-id"), "frm-" + uid);
        return ok(o("visitpost", o("type", "success", "formAction", s.statsUrl(uid), "frm-id", frm, "visitCallPeriod", 30)));
    }

    // ---- sign-in ----------------------------------------------------------------------------

    /** Signs in a user found by login (or, for Google sign-in, by the id_token, which the stand-in takes as username or email). */
    private Reply jsonSignIn(Shapes s, User u, String password, boolean needPassword) {
        if (u == null || (needPassword && !u.password.equals(password))) {
            return Reply.json(401, o("data", o("type", "error", "attributes", o("status", 401,
                "errors", o("code", 401, "status", "error", "detail", "Wrong username or password.")))));
        }
        String jti = newTokenId();
        return ok(s.login(u, jwt(u, jti), ltoken(u, jti)));
    }

    /**
     * GET signin shows the form; POST signin (or GET with username and password) signs in and
     * redirects to forsitv://login?luser=..&ltoken=..&jwt=..&name=..&userid=.. — the link
     * LoginActivity catches (UserManager.createUserFromUri).
     */
    private Reply webSignIn(Call c) {
        String username = c.param("username"), password = c.param("password"), linkType = c.param("link_type");
        String error = "";
        if (username != null) {
            User u = store.userByLogin(username);
            if (u != null && u.password.equals(password)) {
                String jti = newTokenId();
                String uri = Shapes.loginUri(u, jwt(u, jti), ltoken(u, jti), linkType);
                Reply r = Reply.text(302, "text/html; charset=utf-8", "<html><body><a id=\"done\" href=\"" + uri + "\">Continue</a></body></html>");
                r.headers.put("Location", uri);
                return r;
            }
            error = "<p style=\"color:#c00\">Wrong username or password.</p>";
        }
        String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Sign in</title></head><body>"
            + "<h1>Sign in</h1>" + error + "<form method=\"post\" action=\"" + root + "signin\">"
            + "<input type=\"hidden\" name=\"link_type\" value=\"" + (linkType == null ? "" : linkType.replace("\"", "")) + "\">"
            + "<p><input name=\"username\" placeholder=\"Username, email or mobile\"></p>"
            + "<p><input name=\"password\" type=\"password\" placeholder=\"Password\"></p>"
            + "<p><button type=\"submit\">Sign in</button></p></form></body></html>";
        return Reply.text(200, "text/html; charset=utf-8", html);
    }

    // ---- filter, explorer, purchase ---------------------------------------------------------------

    /** A radio group's options after its "All" (slug "default", which the app sends no slug for), chosen while no other is. */
    private static JsonArray withAll(JsonArray items) {
        boolean none = true;
        for (var x : items) none &= !x.getAsJsonObject().get("selected").getAsBoolean();
        JsonArray all = a(o("tagID", 0, "title", "All", "slug", "default", "selected", none));
        all.addAll(items);
        return all;
    }

    private Reply filter(Shapes s, String tagId, String other) {
        List<String> chosen = List.of(other.replace("other_data/", "").split("-"));
        JsonArray parents = a(o("tagID", 1, "title", "All", "slug", "default", "selected", !store.tags.containsKey(tagId)));
        JsonArray genres = new JsonArray();
        for (JsonObject cat : store.categories()) {
            String id = cat.get("id").getAsString(), slug = cat.get("slug").getAsString();
            parents.add(o("tagID", Integer.parseInt(id), "title", cat.get("title"), "slug", "p_" + id, "selected", id.equals(tagId)));
            genres.add(o("tagID", Integer.parseInt(id), "title", cat.get("title"), "slug", slug, "selected", chosen.contains(slug)));
        }
        JsonArray countries = new JsonArray();
        store.countries.values().forEach(cn -> countries.add(o("tagID", 0, "title", cn.get("title"), "slug", "c_" + cn.get("code").getAsString(),
            "selected", chosen.contains("c_" + cn.get("code").getAsString()))));
        JsonArray years = new JsonArray();
        new TreeSet<>(store.titles.values().stream().map(t -> t.i("year")).toList()).descendingSet()
            .forEach(y -> years.add(o("tagID", 0, "title", String.valueOf(y), "slug", "y_" + y, "selected", chosen.contains("y_" + y))));
        JsonArray groups = a(o("slug", "parents", "title", "Category", "type", "radio", "items", parents),
            o("slug", "genre", "title", "Genre", "type", "radio", "items", withAll(genres)),
            o("slug", "country", "title", "Country", "type", "radio", "items", withAll(countries)),
            o("slug", "year", "title", "Year", "type", "radio", "items", withAll(years)));
        return ok(o("data", o("type", "filter", "attributes", groups)));
    }

    private Reply explorer(Shapes s, int page, int perPage) {
        // With glance switched off in the config, the feed has nothing to show.
        List<Title> all = store.config.getAsJsonObject("appConfig").get("glanceEnable").getAsBoolean()
            ? new ArrayList<>(store.titles.values()) : List.of();
        int from = Math.min(all.size(), (page - 1) * perPage), to = Math.min(all.size(), from + perPage);
        JsonArray glances = new JsonArray();
        for (Title t : all.subList(from, to)) {
            boolean marked = s.user != null && s.user.bookmarks.contains(t.uid);
            glances.add(o("id", t.uid, "glance_key", t.uid, "title", t.s("title"), "title_en", t.s("title_en"), "description", t.s("descr"),
                "age_range", t.s("age_range"), "logo", s.img("logo-" + t.uid), "badge", o("info", s.badge(t).get("info")),
                "pic", o("img_s", s.img("poster-" + t.uid + "-s"), "img_m", s.img("poster-" + t.uid + "-m"), "img_b", s.img("poster-" + t.uid + "-b")),
                "trailer", o("enable", true, "url", s.media(t.uid, "trailer.m3u8")), "is_bookmarked", marked,
                "actions", a(o("link_type", "movie", "link_key", t.uid, "link_text", "Watch", "action_type", "cta", "icon", s.img("icon-play")),
                    o("link_type", "bookmark", "link_key", s.wishUrl(t.uid), "link_text", marked ? "Bookmarked" : "Bookmark", "action_type", "unknown",
                        "icon", s.img("icon-bookmark")))));
        }
        String url = s.api + "etc/glance/list/page/%d/perpage/" + perPage;
        return ok(o("data", glances, "links", o("self", String.format(url, page), "first", String.format(url, 1),
                "prev", page > 1 ? String.format(url, page - 1) : null, "next", to < all.size() ? String.format(url, page + 1) : null,
                "more_records", to < all.size()),
            "reels_options", o("swipe_up", o("text", "Swipe up for the next title"))));
    }

    private Reply packages(Shapes s) {
        JsonArray out = new JsonArray();
        store.app.getAsJsonArray("packages").forEach(e -> {
            JsonObject p = e.getAsJsonObject();
            out.add(o("id", p.get("id"), "title", o("main", p.get("title")), "fee", o("main", p.get("fee"), "old", p.get("old"), "currency_symbol", p.get("currency")),
                "discount", o("text", p.get("discount")), "logo_name", "premium", "payment_link", root + "pages/terms?package=" + p.get("id").getAsString()));
        });
        return ok(out);
    }

    /** The purchase page the account's buy button links to (a browser has no token: the link names the user); its Pay link pays and redirects to the app. */
    private Reply payPage(Call c, String userId, String payKey) {
        c.user = store.users.get(userId);
        if (c.user == null) return Reply.text(404, "text/html; charset=utf-8", "<html><body><h1>Not found</h1></body></html>");
        if (c.param("confirm") == null) return Reply.text(200, "text/html; charset=utf-8",
            "<!DOCTYPE html><html><head><title>Buy a plan</title></head><body><a id=\"pay\" href=\"?confirm=1\">Pay</a></body></html>");
        payResult(c, payKey);
        String message = c.user.subscribed ? "Payment received. Enjoy!" : "Payment failed.";
        String uri = "forsitv://profile?toast=" + URLEncoder.encode(message, StandardCharsets.UTF_8).replace("+", "%20");
        Reply r = Reply.text(302, "text/html; charset=utf-8", "<html><body><a href=\"" + uri + "\">Continue</a></body></html>");
        r.headers.put("Location", uri);
        return r;
    }

    private Reply payResult(Call c, String payKey) {
        store.count("payment");
        if (c.user == null) return ok(o("payresult", o("type", "error", "value", "Sign in first.")));
        JsonObject pack = null;
        for (JsonElement e : store.app.getAsJsonArray("packages")) if (e.getAsJsonObject().get("id").getAsString().equals(payKey)) pack = e.getAsJsonObject();
        if (pack == null) return ok(o("payresult", o("type", "error", "value", "Unknown package " + payKey)));
        c.user.payments.add(o("title", pack.get("title"), "fee", pack.get("fee"), "currency", pack.get("currency"),
            "pay_date", Store.now(), "pay_date_fa", ""));
        c.user.subscribed = true;
        c.user.planTitle = pack.get("title").getAsString();
        c.user.planUntil = LocalDateTime.now().plusMonths(1).toLocalDate().toString();
        return ok(o("payresult", o("type", "success", "value", "Payment received. Enjoy!")));
    }

    /** paymentlist/devicetype/android (the app's interceptor drops luser/ltoken from the path): 2 payments a page, newest first. */
    private Reply paymentHistory(Call c, int page) {
        if (c.user == null) return ok(o("paymentlist", new JsonArray(), "login", o("type", "login", "value", "Sign in first.")));
        List<JsonObject> all = new ArrayList<>(c.user.payments);
        Collections.reverse(all);
        int size = 2, from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        String url = root + "api/paymentlist/devicetype/android/page/";
        return ok(o("paymentlist", arr(all.subList(from, to)),
            "ui", o("type", "success", "pagingForward", to < all.size() ? url + (page + 1) : null, "pagingBack", page > 1 ? url + (page - 1) : null)));
    }

    // ---- pages, images, media -------------------------------------------------------------

    private Reply page(Call c, String name) {
        JsonObject pages = store.app.getAsJsonObject("pages");
        JsonElement p = pages.get(name.replaceAll("[/?].*", ""));
        if (p == null) return Reply.text(404, "text/html; charset=utf-8", "<html><body><h1>Not found</h1></body></html>");
        JsonObject page = new Shapes(store, root, "fa", c.user).fill(p, store.latestVersion).getAsJsonObject();
        return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + page.get("title").getAsString() + "</title></head><body><h1>"
            + page.get("title").getAsString() + "</h1>" + page.get("body").getAsString() + "</body></html>");
    }

    /** A PNG of one colour per name; the size follows the name's first word and its -s/-m/-b ending. */
    private Reply image(String name) {
        byte[] png = images.computeIfAbsent(name, n -> {
            int w = n.endsWith("-s") ? 160 : n.endsWith("-b") ? 640 : 320;
            String kind = n.replaceAll("-.*", "");
            int h = switch (kind) {
                case "poster", "intro" -> w * 3 / 2;
                case "brick" -> w / 2;
                case "logo" -> w * 2 / 5;
                case "icon", "avatar" -> (w = 96);
                default -> w * 9 / 16;
            };
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((n.hashCode() & 0xffff) / 65535f, 0.5f, 0.6f));
            g.fillRect(0, 0, w, h);
            g.setColor(Color.getHSBColor((n.hashCode() & 0xffff) / 65535f, 0.4f, 0.85f));
            g.fillRect(w / 8, h / 8, w * 3 / 4, h * 3 / 4);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
        return Reply.bytes("image/png", png);
    }

    /**
     * media/{id}/index.m3u8 (master: two qualities and the title's subtitles), {q360,q720,trailer}.m3u8 (media
     * playlists of 6 s AAC segments, "live-*" ids have no end and slide), *-seg{n}.aac, sub-{lang}.m3u8 and .vtt.
     * The segments are silent AAC made here: ADTS frames of one empty mono channel element.
     */
    private Reply media(String path) {
        String id = path.replaceAll("/.*", ""), file = path.substring(path.indexOf('/') + 1);
        boolean live = id.startsWith("live-");
        Title t = store.title(id);
        if (file.equals("index.m3u8")) {
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
            List<String> subs = t == null ? List.of() : t.list("subtitles");
            for (String l : subs) {
                m.append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",LANGUAGE=\"").append(l).append("\",NAME=\"")
                    .append(l.equals("fa") ? "Persian" : "English").append("\",AUTOSELECT=YES,URI=\"sub-").append(l).append(".m3u8\"\n");
            }
            String group = subs.isEmpty() ? "" : ",SUBTITLES=\"subs\"";
            m.append("#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360,CODECS=\"mp4a.40.2\"").append(group).append("\nq360.m3u8\n");
            m.append("#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=1280x720,CODECS=\"mp4a.40.2\"").append(group).append("\nq720.m3u8\n");
            return Reply.text(200, "application/vnd.apple.mpegurl", m.toString());
        }
        if (file.endsWith(".m3u8")) {
            String name = file.replace(".m3u8", "");
            if (name.startsWith("sub-")) {
                long seconds = (t == null ? 10 : t.i("duration_min")) * 60L;
                return Reply.text(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds
                    + "\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:" + seconds + ".0,\n" + name + ".vtt\n#EXT-X-ENDLIST\n");
            }
            // VOD: the title's length in 6 s segments (4 minutes at most, a trailer 1); live: a window of 3 that moves on every 6 s.
            int count = live ? 3 : name.equals("trailer") ? 10 : (int) Math.min(40, t == null ? 10 : t.i("duration_min") * 10L);
            long first = live ? (System.currentTimeMillis() - started) / 6000 : 0;
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
            if (!live) m.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (long i = first; i < first + count; i++) m.append("#EXTINF:6.0,\n").append(name).append("-seg").append(i).append(".aac\n");
            if (!live) m.append("#EXT-X-ENDLIST\n");
            return Reply.text(200, "application/vnd.apple.mpegurl", m.toString());
        }
        if (file.endsWith(".vtt")) {
            return Reply.text(200, "text/vtt; charset=utf-8", "WEBVTT\n\n00:00:01.000 --> 00:00:05.000\nSubtitle of " + id + " (" + file + ")\n");
        }
        if (file.startsWith("dl-") && file.endsWith(".aac")) {
            // A downloadable file: the title's first minute (360p) or two (720p) of the segments in one piece.
            byte[] seg = media(id + "/seg.aac").body;
            int n = file.contains("720") ? 20 : 10;
            byte[] all = new byte[seg.length * n];
            for (int i = 0; i < n; i++) System.arraycopy(seg, 0, all, i * seg.length, seg.length);
            return Reply.bytes("audio/aac", all);
        }
        if (file.endsWith(".aac")) {
            int frames = 6 * 44100 / 1024 + 1, len = 7 + 4;
            byte[] aac = new byte[frames * len];
            for (int i = 0; i < aac.length; i += len) {
                byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x40 | (len >> 11)), (byte) (len >> 3), (byte) (((len & 7) << 5) | 0x1F), (byte) 0xFC, 0, 0, 0, 0x07};
                System.arraycopy(frame, 0, aac, i, len);
            }
            return Reply.bytes("audio/aac", aac);
        }
        return Reply.text(404, "text/plain", "no media " + path);
    }
}
