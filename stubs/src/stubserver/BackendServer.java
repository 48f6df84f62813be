// Stand-in for the app's backend (not part of the app): a small HTTP server on this machine that does
// the work of the app's 53 API calls on its own in-memory state (State), plus the relay, /objects, the
// pay page, the captcha page, the agreement/policy pages and the app-update info. JDK HttpServer + Gson.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request as a handler sees it. */
    public static class Req {
        public String method, path, uid, token, base;
        public Map<String, String> query = new HashMap<>();
        public byte[] raw = new byte[0];

        JsonObject body() {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        String q(String k) {
            return query.getOrDefault(k, "");
        }

        int qi(String k, int def) {
            try {
                return Integer.parseInt(q(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Long ql(String k) {
            try {
                return q(k).isEmpty() ? null : Long.parseLong(q(k));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /** An answer that is not the JSON envelope (pages, objects, update info). */
    public record Raw(int status, String contentType, byte[] bytes) {
        static Raw html(String body) {
            return new Raw(200, "text/html; charset=utf-8",
                    ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                            + "</head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }

        static Raw json(Object o) {
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(boolean auth, Handler handler) {
    }

    private volatile State state;
    private final HttpServer server;
    private final ExecutorService pool;
    private final ScheduledExecutorService ticker;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(State state, int port) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stubserver-billing");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        routes();
        server.start();
        ticker.scheduleAtFixedRate(() -> {
            try {
                state.tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 5, 5, TimeUnit.SECONDS);
    }

    /** Starts the server on port (0 = any free port) with the seed data. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(new State(loadSeed()), port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in", e);
        }
    }

    static JsonObject loadSeed() throws IOException {
        try (InputStreamReader r = new InputStreamReader(seedFile("seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** A file of the seed data (stubs/resources, on the class path once built). */
    static InputStream seedFile(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/" + name);
        return in != null ? in : Files.newInputStream(Path.of("stubs/resources", name));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    /** Drops all state and starts again from the seed data (tests). */
    public void reset() {
        try {
            state = new State(loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        ticker.shutdownNow();
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl()
                + " (run the app with -Dtoxo.base.url=http://<this machine>:" + s.port() + "/)");
    }

    // ---------------------------------------------------------------- routes

    private void get(String path, boolean auth, Handler h) {
        routes.put("GET " + path, new Route(auth, h));
    }

    private void post(String path, boolean auth, Handler h) {
        routes.put("POST " + path, new Route(auth, h));
    }

    private void routes() {
        String api = "/api/v1/";
        // auth
        get(api + "auth/sms/preflight", false, r -> state.smsPreflight(r.q("action"), r.q("phone"), r.q("areaCode"), r.base));
        post(api + "auth/sms/send", false, r -> state.sendSms(r.body()));
        post(api + "auth/login", false, r -> state.login(r.body()));
        post(api + "auth/logout", true, r -> state.logout(r.uid, r.token));
        post(api + "user/phone/sms/send", true, r -> state.sendBindPhoneSms(r.uid, r.body()));
        post(api + "user/phone/bind", true, r -> state.bindPhone(r.uid, r.body(), false));
        post(api + "user/phone/bind-login", true, r -> state.bindPhone(r.uid, r.body(), true));
        post(api + "user/heartbeat", true, r -> state.heartbeat(r.uid));
        // system
        get(api + "system/info", false, r -> state.systemInfo(r.base));
        get(api + "system/s3-config", true, r -> state.s3Config());
        get(api + "system/countries", false, r -> state.countries(r.base));
        post(api + "system/feedback", true, r -> state.feedback(r.uid, r.body()));
        Handler update = r -> Raw.json(State.map("code", 0, "msg", "", "data", appVersion()));
        get(api + "pub/overseas/system/apk/info", false, update);
        post(api + "pub/overseas/system/apk/info", false, update);
        // users
        get(api + "user/info", true, r -> state.userInfo(r.uid, r.q("uid")));
        get(api + "user/account", true, r -> state.userInfo(r.uid, r.q("uid")));
        post(api + "user/sex", true, r -> state.setSex(r.uid, r.body()));
        post(api + "user/perfect", true, r -> state.perfect(r.uid, r.body(), false));
        post(api + "user/update", true, r -> state.perfect(r.uid, r.body(), true));
        get(api + "user/album", true, r -> state.albums(r.uid, r.q("uid")));
        post(api + "album/unlock", true, r -> {
            JsonObject b = r.body();
            String id = !r.q("albumId").isEmpty() ? r.q("albumId") : !State.str(b, "albumId").isEmpty()
                    ? State.str(b, "albumId") : State.str(b, "messageId");
            return state.unlock(r.uid, id);
        });
        // social
        post(api + "user/follow", true, r -> state.follow(r.uid, r.body(), true));
        post(api + "user/unfollow", true, r -> state.follow(r.uid, r.body(), false));
        get(api + "user/follow/status", true, r -> state.isFollow(r.uid, r.q("uid")));
        post(api + "user/report", true, r -> state.report(r.uid, r.body()));
        post(api + "user/blacklist", true, r -> state.block(r.uid, r.body()));
        // lists, live, matching
        get(api + "home/male/recommend", true, r -> state.maleRecommend(r.uid));
        get(api + "home/male/online", true, r -> state.maleOnline(r.uid, r.qi("page", 1), r.qi("limit", 20)));
        get(api + "home/female/recommend", true, r -> state.femaleRecommend(r.uid, r.qi("page", 1), r.qi("limit", 20)));
        get(api + "message/recommend", true, r -> state.messageRecommend(r.uid));
        post(api + "live/start", true, r -> state.live(r.uid, true));
        post(api + "live/stop", true, r -> state.live(r.uid, false));
        get(api + "match/female-button", true, r -> state.femaleQuickMatchButton(r.uid));
        get(api + "match/male", true, r -> state.quickMatch(r.uid, 1));
        get(api + "match/female", true, r -> state.quickMatch(r.uid, 2));
        // calls
        get(api + "call/check", true, r -> state.checkCall(r.uid, r.q("targetUid")));
        post(api + "call/build", true, r -> state.buildCall(r.uid, r.body()));
        get(api + "call/token", true, r -> state.callToken(r.uid, r.q("roomId")));
        get(api + "call/balance-enough", true, r -> state.balanceEnough(r.uid, r.q("roomId")));
        post(api + "call/state", true, r -> state.callState(r.uid, r.body()));
        post(api + "call/machine/start", true, r -> state.machineCall(r.uid, r.body(), false));
        post(api + "call/machine/report", true, r -> state.machineCall(r.uid, r.body(), true));
        // consumption, gifts
        post(api + "consume/check", true, r -> state.checkBefore(r.uid, r.body()));
        get(api + "gift/list", true, r -> state.gifts());
        post(api + "gift/give", true, r -> state.giveGift(r.uid, r.body()));
        // wallet, payment
        get(api + "recharge/vip", true, r -> state.vipProducts());
        get(api + "recharge/coins", true, r -> state.coinProducts());
        get(api + "pay/method", true, r -> state.payMethod);
        post(api + "pay/order", true, r -> state.order(r.uid, r.body(), r.base));
        post(api + "pay/google/verify", true, r -> state.voucher(r.uid, r.body()));
        get(api + "wallet/coins", true, r -> state.coinDetails(r.uid, r.qi("page", 1), r.qi("limit", 20)));
        get(api + "wallet/income", true, r -> state.incomeList(r.uid, r.qi("page", 1), r.qi("limit", 20), r.ql("startTime"), r.ql("endTime")));
        // agencies
        get(api + "agency/mine", true, r -> state.myAgency(r.uid));
        get(api + "agency/anchors", true, r -> state.anchors(r.uid, r.q("orgId"), r.qi("page", 1), r.qi("limit", 20)));
        get(api + "agency/anchor-income", true, r -> state.anchorIncome(r.uid, r.q("orgId"), r.qi("page", 1), r.qi("limit", 20),
                r.qi("billType", 1), r.q("billTimeStr")));
        // relay for the IM, signalling and RTC stand-ins
        post("/relay/send", true, r -> state.relaySend(r.uid, r.body()));
        get("/relay/poll", true, r -> state.relayPoll(r.uid, r.q("channel")));
        post("/relay/room", true, r -> state.relayRoom(r.uid, r.body()));
        // pages
        get("/pages/agreement", false, r -> Raw.html(state.seed.getAsJsonObject("pages").get("agreement").getAsString()));
        get("/pages/policy", false, r -> Raw.html(state.seed.getAsJsonObject("pages").get("policy").getAsString()));
        get("/pay/page", false, this::payPage);
        get("/pay/complete", false, this::payComplete);
        post("/pay/complete", false, this::payComplete);
        get("/captcha", false, this::captchaPage);
    }

    private Object appVersion() {
        JsonObject v = state.config.getAsJsonObject("appVersion").deepCopy();
        v.addProperty("hasUpdate", false);
        return v;
    }

    private Object payPage(Req r) {
        State.Order o = state.orders.get(r.q("orderId"));
        if (o == null) return Raw.html("<h2>Order not found</h2>");
        JsonObject p = state.orderProduct(o);
        String what = p.has("days") ? p.get("days").getAsInt() + " days VIP" : p.get("coinCount").getAsInt() + " coins";
        if (o.paid) return Raw.html("<h2>Order " + o.orderId + " is already paid</h2>");
        return Raw.html("<h2>Checkout</h2><p>Order " + o.orderId + ": " + what + "</p><p>Amount: $" + p.get("cost").getAsString()
                + "</p><form method=\"post\" action=\"/pay/complete?orderId=" + o.orderId + "\">"
                + "<button id=\"pay\" type=\"submit\">Pay now</button></form>");
    }

    private Object payComplete(Req r) {
        State.Order o = state.completeOrder(r.q("orderId"));
        return Raw.html("<h2 id=\"result\">Payment successful</h2><p>Order " + o.orderId + " has been credited.</p>");
    }

    private Object captchaPage(Req r) {
        String[] t = state.newCaptcha();
        String result = GSON.toJson(State.map("appid", "standin", "randstr", t[1], "ret", 0, "ticket", t[0],
                "errorCode", -1, "errorMessage", ""));
        return Raw.html("<h3>Verification</h3><p>Tap to confirm you are not a robot.</p>"
                + "<button id=\"verify\" onclick='window.Client.receive(JSON.stringify(" + result + "))'>I am not a robot</button>");
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
            try (InputStream in = ex.getRequestBody()) {
                r.raw = in.readAllBytes();
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (r.path.startsWith("/objects/")) {
                send(ex, objects(r));
                return;
            }
            Route route = routes.get(r.method + " " + r.path);
            if (route == null) {
                send(ex, new Raw(404, "text/plain", ("No such endpoint: " + r.method + " " + r.path).getBytes(StandardCharsets.UTF_8)));
                return;
            }
            r.token = ex.getRequestHeaders().getFirst("token");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if ((r.token == null || r.token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7);
            r.uid = state.uidForToken(r.token);
            Object answer;
            if (route.auth() && r.uid == null) {
                answer = envelope(-2, "Your login has expired, please log in again", null);
            } else {
                try {
                    Object data = route.handler().handle(r);
                    answer = data instanceof Raw ? data : envelope(0, "success", data);
                } catch (State.ApiError e) {
                    answer = envelope(e.code, e.getMessage(), e.data);
                }
            }
            send(ex, answer instanceof Raw raw ? raw : Raw.json(answer));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, Raw.json(envelope(500, "Server error: " + e, null)));
        }
    }

    private Raw objects(Req r) {
        String key = decode(r.path.substring("/objects/".length()));
        // A presigned GET (from the AWS stand-in) must be unexpired and signed with the S3 secret.
        if (!r.q("X-Amz-Signature").isEmpty()) {
            // Real S3 presigned URLs work differently: there X-Amz-Expires is a lifetime in
            // seconds counted from X-Amz-Date, and the signature is a SigV4 HMAC chain over a
            // canonical request. Here the value is an absolute epoch second compared with this
            // server's clock, and the signature is a plain HMAC-SHA256 of method, raw path and
            // that value, keyed by the configured secret. A missing or unparsable value becomes 0,
            // so the request always fails as expired.
            long expiry = r.ql("X-Amz-Expires") == null ? 0 : r.ql("X-Amz-Expires");
            if (expiry < state.now() / 1000 || !r.q("X-Amz-Signature").equals(sign("GET\n" + r.path + "\n" + expiry)))
                return new Raw(403, "text/plain", "Request has expired or the signature does not match".getBytes(StandardCharsets.UTF_8));
        }
        // S3 takes an object upload as a PUT to the key, and a browser-form POST goes to the
        // bucket. Here either method at the key path stores the raw request body as the object.
        if ("PUT".equals(r.method) || "POST".equals(r.method)) {
            state.putObject(key, r.raw);
            // A successful S3 PutObject answers with an empty body and an ETag header; this
            // answers with the app's JSON success envelope instead.
            return Raw.json(envelope(0, "success", null));
        }
        byte[] b = state.getObject(key);
        // S3 reports a missing key as a 404 with an XML NoSuchKey error body; this sends plain
        // text, and the expired or bad-signature 403 above is plain text too.
        if (b == null) return new Raw(404, "text/plain", "No such object".getBytes(StandardCharsets.UTF_8));
        // S3 returns the Content-Type stored with the object at upload; no type is stored here, so
        // it is guessed from the key's extension and falls back to application/octet-stream.
        String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg"
                : key.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        return new Raw(200, type, b);
    }

    private String sign(String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(State.str(state.config.getAsJsonObject("s3"), "accessKeySecret")
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder s = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        return State.map("code", code, "message", message, "data", data);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.contentType());
        ex.sendResponseHeaders(raw.status(), raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes());
        }
    }
}
