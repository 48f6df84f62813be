// Stand-in for the app's backend (not part of the app): the in-memory state of stubserver.BackendServer
// and the rules of each call. Every public method that serves a call runs under the state's lock.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class State {

    /** A business error: answered as HTTP 200 with this code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;
        public final Object data;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    public static final int OFFLINE = 1, BUSY = 5, ONLINE = 10, ON_CALL = 15;

    public static class User {
        public String id, code, phone = "", areaCode = "", googleId = "", facebookId = "";
        public String nickname, avatar = "", birthday = "", orgId = "";
        public Integer sex;
        public int country, balance, couponCount, rtStatus = OFFLINE, orgIdentity, userIdentity;
        public int price, vipPrice, albumPrice = 20, freeMessages, freeUnlocks;
        public long vipExpireTime, lastSeen, lastMachineCall;
        public boolean live;
        public String token, rongyunToken, jigouToken;
        public final List<Album> album = new ArrayList<>();
    }

    public static class Album {
        public String id, uid, url;
    }

    /** A coin ledger row (CoinsDetailsBean). type 1 = credit, 2 = debit. */
    public static class Entry {
        public String id, uid, businessId = "", businessTypeMsg, remark = "";
        public long accountingTime;
        public int businessType, total, originalTotal, discountTotal, type;
    }

    public static class Call {
        public String roomId, caller, callee, payer, payee, endReason = "";
        public String state = "RINGING"; // RINGING, ACTIVE, ENDED
        public int price, charged, minutes, ready4Call;
        public long createdAt, acceptedAt, endedAt;
        public boolean couponUsed, warned;
    }

    public static class Order {
        public String orderId, uid, productId;
        public boolean paid;
        public long createdAt;
    }

    public static class MachineCall {
        public String callId, uid, hostId;
        public int status; // 0 pushed, 1 shown, 4 rejected, 5 accepted, 6 timeout
    }

    public static class Agency {
        public String orgId, orgName, orgCode, orgInviteCode, ownerUid, paymentInfo;
    }

    public static class RelayItem {
        public String from, channel;
        public JsonElement payload;
        public long time;
    }

    public final JsonObject seed;
    public final JsonObject config;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, Agency> agencies = new LinkedHashMap<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final Set<String> follows = new HashSet<>();   // "a>b": a follows b
    public final Set<String> blacklist = new HashSet<>(); // "a>b": a blocked b
    public final Set<String> unlocks = new HashSet<>();   // "uid>albumOrMessageId"
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    /** The last code sent to "areaCode:phone" (the text message), and when. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Long> smsCodeTimes = new HashMap<>();
    public final Map<String, List<Long>> smsSends = new HashMap<>();
    public final Map<String, String> captchaTickets = new HashMap<>();
    public final Map<String, Call> calls = new LinkedHashMap<>();
    public final Map<String, String> lastMatch = new HashMap<>();
    public final Map<String, MachineCall> machineCalls = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Google purchase tokens already credited, with the uid credited. */
    public final Map<String, String> vouchers = new HashMap<>();
    public final Map<String, Deque<RelayItem>> queues = new HashMap<>();
    public final Map<String, Set<String>> rooms = new HashMap<>();
    /** Chat messages that went through the relay: messageId -> {from, to}. */
    public final Map<String, String[]> imMessages = new HashMap<>();
    public final Map<String, byte[]> objects = new HashMap<>();
    public int payMethod;
    public long clockOffset;

    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    public State(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config");
        this.payMethod = config.get("payMethod").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("agencies")) {
            JsonObject o = e.getAsJsonObject();
            Agency a = new Agency();
            a.orgId = str(o, "orgId");
            a.orgName = str(o, "orgName");
            a.orgCode = str(o, "orgCode");
            a.orgInviteCode = str(o, "orgInviteCode");
            a.ownerUid = str(o, "ownerUid");
            a.paymentInfo = str(o, "paymentInfo");
            agencies.put(a.orgId, a);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "id"));
            u.code = str(o, "code");
            u.sex = o.get("sex").getAsInt();
            u.nickname = str(o, "nickname");
            u.areaCode = str(o, "areaCode");
            u.phone = str(o, "phone");
            u.country = integer(o, "country", 0);
            u.birthday = str(o, "birthday");
            u.avatar = str(o, "avatar");
            u.balance = integer(o, "balance", 0);
            u.couponCount = integer(o, "couponCount", 0);
            u.price = integer(o, "price", 0);
            u.vipPrice = integer(o, "vipPrice", 0);
            u.albumPrice = integer(o, "albumPrice", 20);
            u.userIdentity = integer(o, "userIdentity", 0);
            u.orgId = str(o, "orgId");
            u.orgIdentity = integer(o, "orgIdentity", u.orgId.isEmpty() ? 0 : 2);
            u.live = o.has("live") && o.get("live").getAsBoolean();
            boolean online = u.live || (o.has("online") && o.get("online").getAsBoolean());
            u.rtStatus = online ? ONLINE : OFFLINE;
            if (o.has("vipDays")) grantVip(u, o.get("vipDays").getAsInt(), 0, 0);
            if (o.has("album")) for (JsonElement url : o.getAsJsonArray("album")) addAlbum(u, url.getAsString());
        }
    }

    // ---------------------------------------------------------------- helpers

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock on (tests), then runs the per-minute charges. */
    public synchronized void advanceClock(long ms) {
        clockOffset += ms;
        tick();
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int integer(JsonObject o, String k, int def) {
        try {
            return o != null && o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isEmpty() ? o.get(k).getAsInt() : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    User newUser(String id) {
        User u = new User();
        u.id = id;
        u.code = String.valueOf(600000 + Integer.parseInt(id) % 100000);
        u.rongyunToken = "im-" + newToken();
        u.jigouToken = "zim-" + newToken();
        tokens.put(u.rongyunToken, id);
        tokens.put(u.jigouToken, id);
        users.put(id, u);
        return u;
    }

    User createUser() {
        int max = users.keySet().stream().mapToInt(Integer::parseInt).max().orElse(10000);
        User u = newUser(String.valueOf(max + 1));
        u.nickname = null;
        u.sex = null;
        u.rtStatus = ONLINE;
        return u;
    }

    void addAlbum(User u, String url) {
        Album a = new Album();
        a.id = "al" + nextId();
        a.uid = u.id;
        a.url = url;
        u.album.add(a);
    }

    void grantVip(User u, int days, int freeMessages, int freeUnlocks) {
        u.vipExpireTime = Math.max(now(), u.vipExpireTime) + days * 86_400_000L;
        u.freeMessages = freeMessages;
        u.freeUnlocks = freeUnlocks;
    }

    boolean isVip(User u) {
        return u.vipExpireTime > now();
    }

    /** Issues a fresh API token for the user (the previous one stops working). */
    String startSession(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = newToken();
        tokens.put(u.token, u.id);
        if (u.lastSeen == 0) notice(u.id, "officialUser", "Welcome! Find someone you like on Home, say hello or start a video call.");
        u.lastSeen = now();
        if (u.rtStatus == OFFLINE && !(u.sex != null && u.sex == 2)) u.rtStatus = ONLINE;
        return u.token;
    }

    /** The user a token belongs to (any of the user's three tokens), or null. */
    public synchronized String uidForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public User user(String id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(404, "User does not exist");
        return u;
    }

    boolean blocked(String a, String b) {
        return blacklist.contains(a + ">" + b) || blacklist.contains(b + ">" + a);
    }

    JsonObject country(int areaCode) {
        for (JsonElement e : seed.getAsJsonArray("countries"))
            if (e.getAsJsonObject().get("areaCode").getAsInt() == areaCode) return e.getAsJsonObject();
        return null;
    }

    long weekStart(long t) {
        LocalDate d = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate()
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    long monthStart(long t) {
        LocalDate d = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate().withDayOfMonth(1);
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static boolean isIncome(Entry e) {
        return e.businessType >= 12 && e.businessType <= 15;
    }

    int income(String uid, long from, long to) {
        int sum = 0;
        for (Entry e : ledger)
            if (e.uid.equals(uid) && isIncome(e) && e.accountingTime >= from && e.accountingTime < to) sum += e.total;
        return sum;
    }

    static final String[] BUSINESS = {"", "Recharge", "VIP", "VIP", "VIP expire coins", "Reward", "Punishment", "",
            "Chat", "Video call", "Photo", "Gift", "Chat income", "Video call income", "Photo income", "Gift income"};

    Entry book(User u, int businessType, int total, boolean credit, String businessId) {
        Entry e = new Entry();
        e.id = "e" + nextId();
        e.uid = u.id;
        e.accountingTime = now();
        e.businessType = businessType;
        e.businessTypeMsg = BUSINESS[businessType];
        e.total = total;
        e.originalTotal = total;
        e.type = credit ? 1 : 2;
        e.businessId = businessId == null ? "" : businessId;
        u.balance += credit ? total : -total;
        ledger.add(e);
        return e;
    }

    /** Moves coins from payer to payee (spend type on the payer, income type = spend + 4 on the payee). */
    void charge(User payer, User payee, int amount, int spendType, String businessId) {
        if (payer.balance < amount) throw new ApiError(402, "Lack of balance");
        book(payer, spendType, amount, false, businessId);
        if (payee != null) book(payee, spendType + 4, amount, true, businessId);
    }

    static <T> Map<String, Object> page(List<T> all, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 20;
        int from = Math.min((page - 1) * limit, all.size());
        int to = Math.min(from + limit, all.size());
        return map("page", page, "limit", limit, "total", all.size(),
                "totalPage", (all.size() + limit - 1) / limit, "list", new ArrayList<>(all.subList(from, to)));
    }

    /** UserInfoBean as the viewer sees it (unset sex/nickname are sent as explicit nulls). */
    Map<String, Object> userView(User u, String viewer) {
        boolean self = u.id.equals(viewer);
        JsonObject c = country(u.country);
        Agency a = agencies.get(u.orgId);
        Call call = activeCall(u.id);
        long week = weekStart(now());
        return map("id", u.id, "code", u.code, "nickname", u.nickname, "sex", u.sex,
                "avatar", u.avatar, "birthday", u.birthday, "phone", self ? u.phone : "",
                "balance", self ? u.balance : 0, "couponCount", self ? u.couponCount : 0,
                "country", u.country, "countryName", c == null ? "" : str(c, "name"),
                "countryIcon", c == null ? "" : str(c, "icon"),
                "fansCount", (int) follows.stream().filter(f -> f.endsWith(">" + u.id)).count(),
                "followCount", (int) follows.stream().filter(f -> f.startsWith(u.id + ">")).count(),
                "isMyFollow", follows.contains(viewer + ">" + u.id), "isMyFans", follows.contains(u.id + ">" + viewer),
                "isBlacklist", blacklist.contains(viewer + ">" + u.id),
                "isVip", isVip(u) ? 1 : 0, "vipExpireTime", isVip(u) ? u.vipExpireTime : 0L,
                "orgId", u.orgId, "orgInviteCode", a == null ? "" : a.orgInviteCode, "orgIdentity", u.orgIdentity,
                "rtStatus", u.rtStatus, "status", 1, "userIdentity", u.userIdentity,
                "price", u.price, "vipPrice", u.vipPrice, "commonVideoCallPrice", u.price, "vipVideoCallPrice", u.vipPrice,
                "weeklyPayment", self ? income(u.id, week, Long.MAX_VALUE) : 0,
                "roomId", call == null ? "" : call.roomId);
    }

    Map<String, Object> loginBean(User u) {
        return map("token", u.token, "rongyunToken", u.rongyunToken, "jigouToken", u.jigouToken, "user", userView(u, u.id));
    }

    /** Users the viewer may see in a list: not the viewer, not a system account, not blocked either way. */
    List<User> visible(String viewer, Predicate<User> filter) {
        return users.values().stream()
                .filter(u -> !u.id.equals(viewer) && u.sex != null && u.nickname != null && !blocked(viewer, u.id))
                .filter(filter).collect(Collectors.toList());
    }

    static int statusRank(int rt) {
        return rt == ONLINE ? 0 : rt == BUSY ? 1 : rt == ON_CALL ? 2 : 3;
    }

    // ---------------------------------------------------------------- relay (IM, signalling, RTC)

    public synchronized void enqueue(String to, String channel, String from, JsonElement payload) {
        RelayItem i = new RelayItem();
        i.from = from;
        i.channel = channel;
        i.payload = payload;
        i.time = now();
        queues.computeIfAbsent(to + "/" + channel, k -> new ArrayDeque<>()).add(i);
    }

    /** The server's own IM message to a user (objectName "TX:..."), as the IM stub receives it. */
    public synchronized void pushIm(String to, String objectName, Object content, String targetId) {
        JsonObject p = new JsonObject();
        p.addProperty("objectName", objectName);
        p.add("content", BackendServer.GSON.toJsonTree(content));
        p.addProperty("targetId", targetId);
        p.addProperty("messageId", "m" + nextId());
        enqueue(to, "im", "0", p);
    }

    /** A text from the system or official account (seed "systemUser" / "officialUser"), filed under its id. */
    void notice(String to, String account, String text) {
        pushIm(to, "RC:TxtMsg", map("content", text), str(seed.getAsJsonObject(account), "id"));
    }

    public synchronized Object relaySend(String uid, JsonObject body) {
        String channel = str(body, "channel"), to = str(body, "to");
        if (channel.isEmpty() || to.isEmpty()) throw new ApiError(400, "channel and to are required");
        JsonElement payload = body.has("payload") ? body.get("payload") : new JsonObject();
        if ("rtc".equals(channel)) {
            for (String m : rooms.getOrDefault(to, Set.of())) if (!m.equals(uid)) enqueue(m, channel, uid, payload);
            return null;
        }
        if (!users.containsKey(to)) throw new ApiError(404, "User does not exist");
        if ("im".equals(channel) && payload.isJsonObject()) {
            JsonObject p = payload.getAsJsonObject();
            if (blocked(uid, to)) throw new ApiError(403, "You can't send messages to this user");
            if (!p.has("messageId") || str(p, "messageId").isEmpty()) p.addProperty("messageId", "m" + nextId());
            imMessages.put(str(p, "messageId"), new String[]{uid, to});
            // a chat picture reaches the receiver blurred until paid for (unlock by its messageId)
            if ("RC:ImgMsg".equals(str(p, "objectName")))
                p.add("expansion", BackendServer.GSON.toJsonTree(map("messageMask", "true", "messageId", str(p, "messageId"))));
        }
        enqueue(to, channel, uid, payload);
        return null;
    }

    public synchronized List<RelayItem> relayPoll(String uid, String channel) {
        Deque<RelayItem> q = queues.remove(uid + "/" + channel);
        return q == null ? new ArrayList<>() : new ArrayList<>(q);
    }

    public synchronized Object relayRoom(String uid, JsonObject body) {
        String roomId = str(body, "roomId");
        boolean join = body.has("join") && body.get("join").getAsBoolean();
        Set<String> members = rooms.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
        if (join) members.add(uid);
        else {
            members.remove(uid);
            Call c = calls.get(roomId);
            if (c != null && !"ENDED".equals(c.state)) endCall(c, "HANGUP");
        }
        return new ArrayList<>(members);
    }

    // ---------------------------------------------------------------- auth / session

    public synchronized Object smsPreflight(String action, String phone, String areaCode, String base) {
        if (phone.isEmpty()) throw new ApiError(400, "Please enter the phone number");
        if (recentSends(areaCode + ":" + phone) >= config.get("smsRateLimit").getAsInt())
            return map("type", 1, "url", base + "captcha?phone=" + phone);
        return map("type", 0, "url", "");
    }

    int recentSends(String key) {
        long since = now() - 600_000;
        List<Long> l = smsSends.getOrDefault(key, new ArrayList<>());
        l.removeIf(t -> t < since);
        return l.size();
    }

    /** A captcha ticket for the captcha page; sendSms accepts it once. */
    public synchronized String[] newCaptcha() {
        String ticket = "t" + newToken(), randstr = newToken().substring(0, 8);
        captchaTickets.put(ticket, randstr);
        return new String[]{ticket, randstr};
    }

    String sendCode(String areaCode, String phone, String ticket, String randomStr) {
        if (phone.isEmpty()) throw new ApiError(400, "Please enter the phone number");
        String key = areaCode + ":" + phone;
        if (recentSends(key) >= config.get("smsRateLimit").getAsInt()) {
            if (ticket.isEmpty() || !randomStr.equals(captchaTickets.remove(ticket)))
                throw new ApiError(429, "Please complete the verification first");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key, code);
        smsCodeTimes.put(key, now());
        smsSends.computeIfAbsent(key, k -> new ArrayList<>()).add(now());
        System.out.println("[sms] to +" + areaCode + " " + phone + ": your verification code is " + code);
        return code;
    }

    void checkCode(String areaCode, String phone, String code) {
        String key = areaCode + ":" + phone;
        String sent = smsCodes.get(key);
        if (sent == null || now() - smsCodeTimes.get(key) > 600_000 || !sent.equals(code))
            throw new ApiError(401, "The verification code is wrong or expired");
        smsCodes.remove(key);
    }

    public synchronized Object sendSms(JsonObject b) {
        sendCode(str(b, "areaCode"), str(b, "phone"), str(b, "ticket"), str(b, "randomStr"));
        return true;
    }

    public synchronized Object sendBindPhoneSms(String uid, JsonObject b) {
        String phone = str(b, "phone"), areaCode = str(b, "areaCode");
        for (User u : users.values())
            if (!u.id.equals(uid) && phone.equals(u.phone) && areaCode.equals(u.areaCode))
                throw new ApiError(409, "This phone number is already bound to another account");
        sendCode(areaCode, phone, str(b, "ticket"), str(b, "randomStr"));
        return true;
    }

    public synchronized Object login(JsonObject b) {
        int type = integer(b, "type", 0);
        User u = null;
        if (type == 1) {
            String phone = str(b, "phone"), areaCode = str(b, "areaCode");
            checkCode(areaCode, phone, str(b, "smsCode"));
            for (User x : users.values()) if (phone.equals(x.phone) && areaCode.equals(x.areaCode)) u = x;
            if (u == null) {
                u = createUser();
                u.phone = phone;
                u.areaCode = areaCode;
            }
        } else if (type == 2 || type == 3) {
            String key = type == 2 ? "googleId" : "facebookId";
            String id = str(b, key);
            if (id.isEmpty()) throw new ApiError(400, "Sign-in failed, please try again");
            for (User x : users.values()) if (id.equals(type == 2 ? x.googleId : x.facebookId)) u = x;
            if (u == null) {
                u = createUser();
                if (type == 2) u.googleId = id;
                else u.facebookId = id;
            }
        } else {
            throw new ApiError(400, "Unsupported login type");
        }
        startSession(u);
        return loginBean(u);
    }

    public synchronized Object bindPhone(String uid, JsonObject b, boolean login) {
        if (!uid.equals(str(b, "uid"))) throw new ApiError(403, "You can only bind your own account");
        String phone = str(b, "phone"), areaCode = str(b, "areaCode");
        for (User u : users.values())
            if (!u.id.equals(uid) && phone.equals(u.phone) && areaCode.equals(u.areaCode))
                throw new ApiError(409, "This phone number is already bound to another account");
        checkCode(areaCode, phone, str(b, "smsCode"));
        User u = user(uid);
        u.phone = phone;
        u.areaCode = areaCode;
        return login ? loginBean(u) : (Object) true;
    }

    public synchronized Object logout(String uid, String token) {
        User u = user(uid);
        if (token.equals(u.token)) {
            tokens.remove(u.token);
            u.token = null;
        }
        u.live = false;
        if (u.rtStatus != ON_CALL) u.rtStatus = OFFLINE;
        return true;
    }

    public synchronized Object heartbeat(String uid) {
        User u = user(uid);
        u.lastSeen = now();
        if (u.rtStatus == OFFLINE && (u.sex == null || u.sex != 2)) u.rtStatus = ONLINE;
        maybeMachineCall(u);
        return true;
    }

    /** A fake incoming call from a live host, pushed to an online non-VIP man now and then. */
    void maybeMachineCall(User u) {
        if (u.sex == null || u.sex != 1 || isVip(u) || u.rtStatus != ONLINE) return;
        long interval = config.get("machineCallIntervalMinutes").getAsLong() * 60_000;
        if (u.lastMachineCall != 0 && now() - u.lastMachineCall < interval) return;
        List<User> hosts = visible(u.id, h -> h.sex == 2 && h.live && h.rtStatus == ONLINE);
        if (hosts.isEmpty()) return;
        User h = hosts.get(random.nextInt(hosts.size()));
        MachineCall m = new MachineCall();
        m.callId = "mc" + nextId();
        m.uid = u.id;
        m.hostId = h.id;
        machineCalls.put(m.callId, m);
        u.lastMachineCall = now();
        pushIm(u.id, "TX:MachineCall", map("price", h.price, "country", h.country, "id", h.id, "callId", m.callId,
                "avatar", h.avatar, "nickname", h.nickname), h.id);
    }

    // ---------------------------------------------------------------- system

    public synchronized Object systemInfo(String base) {
        return map("systemUser", seed.get("systemUser"), "officialUser", seed.get("officialUser"),
                "protocols", map("user", base + "pages/agreement", "policy", base + "pages/policy"));
    }

    public synchronized Object s3Config() {
        JsonObject s3 = config.getAsJsonObject("s3");
        if (s3 == null) throw new ApiError(503, "Storage is not configured");
        return map("region", str(s3, "region"), "bucket", str(s3, "bucket"), "accessKeyId", str(s3, "accessKeyId"),
                "accessKeySecret", str(s3, "accessKeySecret"), "sessionToken", "", "userRoleId", "", "userArn", "");
    }

    public synchronized Object countries(String base) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            l.add(map("id", str(c, "id"), "code", str(c, "code"), "msg", "", "name", str(c, "name"), "icon", str(c, "icon"),
                    "areaCode", c.get("areaCode").getAsInt(), "preSignedIconUrl", base + "objects/" + str(c, "icon")));
        }
        return l;
    }

    public synchronized Object feedback(String uid, JsonObject b) {
        if (str(b, "content").isEmpty()) throw new ApiError(400, "Please describe the problem");
        b.addProperty("uid", uid);
        b.addProperty("time", now());
        feedback.add(b);
        return true;
    }

    // ---------------------------------------------------------------- users / profile

    public synchronized Object userInfo(String viewer, String uid) {
        return userView(user(uid.isEmpty() ? viewer : uid), viewer);
    }

    public synchronized Object setSex(String uid, JsonObject b) {
        User u = user(uid);
        int sex = integer(b, "sex", 0);
        if (sex != 1 && sex != 2) throw new ApiError(400, "Please choose your gender");
        if (u.sex != null && u.sex != 0) throw new ApiError(409, "Gender cannot be changed");
        u.sex = sex;
        if (sex == 2) {
            u.price = 60;
            u.vipPrice = 50;
            u.rtStatus = OFFLINE;
        }
        return true;
    }

    public synchronized Object perfect(String uid, JsonObject b, boolean update) {
        User u = user(uid);
        String nickname = str(b, "nickname");
        if (nickname.isEmpty()) throw new ApiError(400, "Please enter a nickname");
        String invite = str(b, "inviteCode");
        Agency agency = null;
        if (!invite.isEmpty() && u.orgId.isEmpty()) {
            for (Agency a : agencies.values()) if (a.orgInviteCode.equalsIgnoreCase(invite)) agency = a;
            if (agency == null) throw new ApiError(400, "The invite code is invalid");
        }
        u.nickname = nickname;
        if (b.has("birthday")) u.birthday = str(b, "birthday");
        if (b.has("avatar") && !str(b, "avatar").isEmpty()) u.avatar = str(b, "avatar");
        if (b.has("country")) u.country = integer(b, "country", u.country);
        if (agency != null) {
            u.orgId = agency.orgId;
            u.orgIdentity = 2;
        }
        if (b.has("album") && b.get("album").isJsonArray()) {
            Map<String, Album> old = new HashMap<>();
            for (Album a : u.album) old.put(a.id, a);
            u.album.clear();
            for (JsonElement e : b.getAsJsonArray("album")) {
                JsonObject img = e.getAsJsonObject();
                Album kept = old.get(str(img, "id"));
                if (kept != null) u.album.add(kept);
                else if (!str(img, "url").isEmpty()) addAlbum(u, str(img, "url"));
            }
        }
        return true;
    }

    public synchronized Object albums(String viewer, String uid) {
        User owner = user(uid.isEmpty() ? viewer : uid);
        List<Object> l = new ArrayList<>();
        for (Album a : owner.album)
            l.add(map("type", 0, "id", a.id, "uid", a.uid, "url", a.url,
                    "isUnlock", owner.id.equals(viewer) || unlocks.contains(viewer + ">" + a.id),
                    "commonUnlockPrice", String.valueOf(owner.albumPrice)));
        return l;
    }

    /** Unlocks an album image or a paid chat picture (by its message id), charging the viewer. */
    public synchronized Object unlock(String uid, String id) {
        User viewer = user(uid);
        User owner = null;
        int price = 0, spend = 10;
        for (User u : users.values())
            for (Album a : u.album)
                if (a.id.equals(id)) {
                    owner = u;
                    price = u.albumPrice;
                }
        if (owner == null && imMessages.containsKey(id)) {
            String[] m = imMessages.get(id);
            if (!m[1].equals(uid)) throw new ApiError(403, "This picture is not for you");
            owner = user(m[0]);
            price = config.get("chatPicturePrice").getAsInt();
        }
        if (owner == null) throw new ApiError(404, "The picture does not exist");
        if (owner.id.equals(uid) || unlocks.contains(uid + ">" + id)) return true;
        if (isVip(viewer) && viewer.freeUnlocks != 0) {
            if (viewer.freeUnlocks > 0) viewer.freeUnlocks--;
        } else {
            charge(viewer, owner, price, spend, id);
        }
        unlocks.add(uid + ">" + id);
        return true;
    }

    // ---------------------------------------------------------------- social

    public synchronized Object follow(String uid, JsonObject b, boolean on) {
        String target = str(b, "followUid");
        user(target);
        if (target.equals(uid)) throw new ApiError(400, "You can't follow yourself");
        if (on) follows.add(uid + ">" + target);
        else follows.remove(uid + ">" + target);
        return true;
    }

    public synchronized Object isFollow(String uid, String target) {
        return map("isMyFollow", follows.contains(uid + ">" + target), "isMyFans", follows.contains(target + ">" + uid));
    }

    public synchronized Object report(String uid, JsonObject b) {
        user(str(b, "reportedUid"));
        if (str(b, "content").isEmpty()) throw new ApiError(400, "Please choose a reason");
        b.addProperty("uid", uid);
        b.addProperty("time", now());
        reports.add(b);
        return true;
    }

    public synchronized Object block(String uid, JsonObject b) {
        String target = str(b, "targetUid");
        user(target);
        blacklist.add(uid + ">" + target);
        follows.remove(uid + ">" + target);
        return true;
    }

    // ---------------------------------------------------------------- lists, live, matching

    public synchronized Object maleRecommend(String uid) {
        List<User> l = visible(uid, u -> u.sex == 2);
        l.sort(Comparator.comparingInt(u -> statusRank(u.rtStatus)));
        return l.stream().limit(20).map(u -> userView(u, uid)).collect(Collectors.toList());
    }

    public synchronized Object maleOnline(String uid, int page, int limit) {
        List<User> l = visible(uid, u -> u.sex == 2 && u.rtStatus != OFFLINE);
        l.sort(Comparator.comparingInt(u -> statusRank(u.rtStatus)));
        return page(l.stream().map(u -> userView(u, uid)).collect(Collectors.toList()), page, limit);
    }

    public synchronized Object femaleRecommend(String uid, int page, int limit) {
        List<User> l = visible(uid, u -> u.sex == 1);
        l.sort(Comparator.comparingInt((User u) -> isVip(u) ? 0 : 1).thenComparingInt(u -> statusRank(u.rtStatus)));
        return page(l.stream().map(u -> userView(u, uid)).collect(Collectors.toList()), page, limit);
    }

    public synchronized Object messageRecommend(String uid) {
        List<User> l = visible(uid, u -> u.sex == 1);
        l.sort(Comparator.comparingInt(u -> statusRank(u.rtStatus)));
        return l.stream().limit(10).map(u -> map("id", u.id, "avatar", u.avatar, "isVip", isVip(u) ? "1" : "0",
                "nickname", u.nickname, "country", u.country)).collect(Collectors.toList());
    }

    public synchronized Object live(String uid, boolean on) {
        User u = user(uid);
        if (u.sex == null || u.sex != 2) throw new ApiError(403, "Only hosts can go live");
        u.live = on;
        if (u.rtStatus != ON_CALL) u.rtStatus = on ? ONLINE : OFFLINE;
        return true;
    }

    public synchronized Object femaleQuickMatchButton(String uid) {
        User u = user(uid);
        return u.sex != null && u.sex == 2 && config.get("femaleQuickMatch").getAsBoolean();
    }

    /** A free user of the other sex the caller may call (rotating, so repeated asks meet others). */
    public synchronized Object quickMatch(String uid, int wantSex) {
        User me = user(uid);
        List<User> l = visible(uid, u -> u.sex == wantSex && u.rtStatus == ONLINE && (wantSex == 1 || u.live));
        l.removeIf(u -> callProblem(me, u) != null);
        if (l.isEmpty()) throw new ApiError(404, "There's no match");
        String last = lastMatch.get(uid);
        User pick = l.get(0);
        for (int i = 0; i < l.size(); i++)
            if (l.get(i).id.equals(last)) pick = l.get((i + 1) % l.size());
        lastMatch.put(uid, pick.id);
        return userView(pick, uid);
    }

    // ---------------------------------------------------------------- calls

    Call activeCall(String uid) {
        for (Call c : calls.values())
            if ("ACTIVE".equals(c.state) && (c.caller.equals(uid) || c.callee.equals(uid))) return c;
        return null;
    }

    /** Why the caller cannot call the target, or null. */
    String callProblem(User me, User target) {
        if (me.id.equals(target.id)) return "You can't call yourself";
        if (me.sex == null || target.sex == null || me.sex.equals(target.sex)) return "Calls are between a user and a host";
        if (blocked(me.id, target.id)) return "You can't call this user";
        if (target.rtStatus == ON_CALL || activeCall(target.id) != null) return target.sex == 2 ? "She is busy" : "He is busy";
        if (target.rtStatus == OFFLINE) return "The user is offline";
        if (activeCall(me.id) != null) return "You are already in a call";
        User payer = me.sex == 1 ? me : target, payee = me.sex == 1 ? target : me;
        if (payer.couponCount <= 0 && payer.balance < price(payer, payee))
            return payer == me ? "Coins are not enough, please recharge" : "He does not have enough coins";
        return null;
    }

    int price(User payer, User payee) {
        return isVip(payer) && payee.vipPrice > 0 ? payee.vipPrice : payee.price;
    }

    public synchronized Object checkCall(String uid, String target) {
        String problem = callProblem(user(uid), user(target));
        if (problem != null) throw new ApiError(403, problem, false);
        return true;
    }

    public synchronized Object buildCall(String uid, JsonObject b) {
        String target = str(b, "targetUid");
        if (target.isEmpty()) target = lastMatch.getOrDefault(uid, "");
        if (target.isEmpty()) throw new ApiError(400, "Please choose whom to call");
        User me = user(uid), other = user(target);
        String problem = callProblem(me, other);
        if (problem != null) throw new ApiError(403, problem);
        Call c = new Call();
        c.roomId = "room" + nextId();
        c.caller = uid;
        c.callee = target;
        c.payer = me.sex == 1 ? uid : target;
        c.payee = me.sex == 1 ? target : uid;
        c.price = price(user(c.payer), user(c.payee));
        c.ready4Call = integer(b, "ready4Call", 0);
        c.createdAt = now();
        calls.put(c.roomId, c);
        return map("roomId", c.roomId);
    }

    Call member(String uid, String roomId) {
        Call c = calls.get(roomId);
        if (c == null || !(c.caller.equals(uid) || c.callee.equals(uid))) return null;
        return c;
    }

    public synchronized Object callToken(String uid, String roomId) {
        Call c = member(uid, roomId);
        if (c == null || "ENDED".equals(c.state)) throw new ApiError(404, "The call has ended", map("token", ""));
        // The room token also signs the RTC stand-in's relay calls in as this user.
        String t = "rtc-" + roomId + "-" + uid + "-" + newToken();
        tokens.put(t, uid);
        return map("token", t);
    }

    public synchronized Object balanceEnough(String uid, String roomId) {
        Call c = member(uid, roomId);
        if (c == null) throw new ApiError(404, "The call does not exist");
        User payer = user(c.payer);
        return payer.couponCount > 0 || payer.balance >= c.price;
    }

    /** type: 1 timeout, 2 reject, 3 cancel, 4 accept, 5 network error. */
    public synchronized Object callState(String uid, JsonObject b) {
        Call c = member(uid, str(b, "roomId"));
        if (c == null) throw new ApiError(404, "The call does not exist");
        int type = integer(b, "type", 0);
        if ("ENDED".equals(c.state)) return true;
        if (type == 4) {
            if ("ACTIVE".equals(c.state)) return true;
            User payer = user(c.payer);
            if (payer.couponCount <= 0 && payer.balance < c.price) {
                endCall(c, "NO_BALANCE");
                throw new ApiError(402, "Coins are not enough, please recharge");
            }
            c.state = "ACTIVE";
            c.acceptedAt = now();
            user(c.caller).rtStatus = ON_CALL;
            user(c.callee).rtStatus = ON_CALL;
            chargeMinute(c);
        } else if (type >= 1 && type <= 5) {
            endCall(c, new String[]{"", "TIMEOUT", "REJECT", "CANCEL", "", "NETWORK_ERROR"}[type]);
        } else {
            throw new ApiError(400, "Unknown call state");
        }
        return true;
    }

    void chargeMinute(Call c) {
        User payer = user(c.payer), payee = user(c.payee);
        if (!c.couponUsed && payer.couponCount > 0) {
            payer.couponCount--;
            c.couponUsed = true;
        } else {
            charge(payer, payee, c.price, 9, c.roomId);
            c.charged += c.price;
        }
        c.minutes++;
        if (payer.balance < c.price && !(payer.couponCount > 0 && !c.couponUsed) && !c.warned) {
            c.warned = true;
            JsonObject cmd = new JsonObject();
            cmd.addProperty("type", "NOTICE_REMAIN_NOT_ENOUGH");
            cmd.addProperty("message", "Your coins are running out, please recharge");
            cmd.addProperty("sec", Math.max(0, (int) ((c.acceptedAt + c.minutes * 60_000L - now()) / 1000)));
            enqueue(c.payer, "rtc", "0", cmd);
        }
    }

    /** Charges every started minute of the active calls; ends a call its payer can no longer pay. */
    public synchronized void tick() {
        for (Call c : new ArrayList<>(calls.values())) {
            if (!"ACTIVE".equals(c.state)) continue;
            long due = (now() - c.acceptedAt) / 60_000 + 1;
            while ("ACTIVE".equals(c.state) && c.minutes < due) {
                if (user(c.payer).balance < c.price) endCall(c, "NO_BALANCE");
                else chargeMinute(c);
            }
        }
    }

    void endCall(Call c, String reason) {
        boolean wasActive = "ACTIVE".equals(c.state);
        c.state = "ENDED";
        c.endReason = reason;
        c.endedAt = now();
        for (String id : new String[]{c.caller, c.callee}) {
            User u = user(id);
            if (activeCall(id) == null && u.rtStatus == ON_CALL) u.rtStatus = ONLINE;
        }
        long duration = wasActive ? (c.endedAt - c.acceptedAt) / 1000 : 0;
        Map<String, Object> record = map("roomId", c.roomId, "duration", duration, "cost", c.charged, "reason", reason,
                "callerId", c.caller, "calleeId", c.callee, "type", wasActive ? 1 : 0,
                "message", wasActive ? String.format("Video call %02d:%02d", duration / 60, duration % 60) : "Video call not connected");
        pushIm(c.caller, "TX:VideoCallRecordSender", record, c.callee);
        pushIm(c.callee, "TX:VideoCallRecordReceiver", record, c.caller);
        // A call the server ends (the payer's coins ran out) closes its room: everyone in it is kicked out.
        if ("NO_BALANCE".equals(reason)) {
            JsonObject kick = new JsonObject();
            kick.addProperty("kind", "kickout");
            for (String m : rooms.getOrDefault(c.roomId, Set.of())) enqueue(m, "rtc", "0", kick);
            rooms.remove(c.roomId);
        }
    }

    public synchronized Object machineCall(String uid, JsonObject b, boolean report) {
        MachineCall m = machineCalls.get(str(b, "callId"));
        if (m == null || !m.uid.equals(uid)) throw new ApiError(404, "The call does not exist");
        int status = integer(b, "status", 0);
        if (report && status != 4 && status != 5 && status != 6) throw new ApiError(400, "Unknown call state");
        m.status = report ? status : 1;
        return true;
    }

    // ---------------------------------------------------------------- consumption, gifts

    JsonObject gift(String id) {
        for (JsonElement e : seed.getAsJsonArray("gifts"))
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new ApiError(404, "The gift does not exist");
    }

    /** CHAT and CHAT_TO_PIC are charged here (men pay, VIP quota first); GIFT only checks the balance. */
    public synchronized Object checkBefore(String uid, JsonObject b) {
        User u = user(uid);
        String type = str(b, "type");
        boolean can;
        if ("GIFT".equals(type)) {
            can = u.balance >= gift(str(b, "giftId")).get("coinCount").getAsInt() * Math.max(1, integer(b, "total", 1));
        } else if ("CHAT".equals(type) || "CHAT_TO_PIC".equals(type)) {
            int price = config.get("CHAT".equals(type) ? "chatPrice" : "chatPicturePrice").getAsInt();
            if (u.sex == null || u.sex != 1) can = true;
            else if (isVip(u) && u.freeMessages != 0) {
                if (u.freeMessages > 0) u.freeMessages--;
                can = true;
            } else if (u.balance >= price) {
                book(u, "CHAT".equals(type) ? 8 : 10, price, false, "");
                can = true;
            } else can = false;
        } else {
            throw new ApiError(400, "Unknown consumption type");
        }
        b.addProperty("isCanConsume", can);
        return b;
    }

    public synchronized Object gifts() {
        return seed.getAsJsonArray("gifts");
    }

    public synchronized Object giveGift(String uid, JsonObject b) {
        User sender = user(uid), receiver = user(str(b, "targetUid"));
        if (receiver.id.equals(uid)) throw new ApiError(400, "You can't send a gift to yourself");
        JsonObject g = gift(str(b, "giftId"));
        int total = Math.max(1, integer(b, "total", 1));
        int cost = g.get("coinCount").getAsInt() * total;
        charge(sender, receiver, cost, 11, str(g, "id"));
        pushIm(receiver.id, "TX:GiftMsg", map("type", 0, "total", total, "cost", cost, "duration", 3,
                "text", sender.nickname + " sent you " + total + " " + str(g, "giftName"),
                "sender", map("id", sender.id, "name", sender.nickname, "avatar", sender.avatar),
                "receiver", map("id", receiver.id, "name", receiver.nickname, "avatar", receiver.avatar),
                "gift", map("diamondCount", g.get("coinCount").getAsInt(), "giftAe", str(g, "giftAe"),
                        "giftImg", str(g, "giftImg"), "giftName", str(g, "giftName"), "id", str(g, "id"))), sender.id);
        return true;
    }

    // ---------------------------------------------------------------- wallet, payment

    JsonObject product(String productId) {
        for (String list : new String[]{"coinProducts", "vipProducts"})
            for (JsonElement e : seed.getAsJsonArray(list))
                if (str(e.getAsJsonObject(), "productId").equals(productId)) return e.getAsJsonObject();
        return null;
    }

    /** Credits a bought product: coins, or VIP days with its bonus coins. */
    void credit(User u, JsonObject p, String businessId) {
        if (p.has("days")) {
            grantVip(u, p.get("days").getAsInt(), integer(p, "freeMessageCount", 0), integer(p, "freeUnlockAlbum", 0));
            Entry e = book(u, 2, integer(p, "bonus", 0), true, businessId);
            e.remark = p.get("days").getAsInt() + " days VIP";
            notice(u.id, "systemUser", "Your " + e.remark + " is active and " + e.total + " bonus coins were added.");
        } else {
            book(u, 1, p.get("coinCount").getAsInt(), true, businessId);
            notice(u.id, "systemUser", "Your recharge of " + p.get("coinCount").getAsInt() + " coins has arrived.");
        }
    }

    public synchronized Object vipProducts() {
        return seed.getAsJsonArray("vipProducts");
    }

    public synchronized Object coinProducts() {
        return seed.getAsJsonArray("coinProducts");
    }

    public synchronized Object order(String uid, JsonObject b, String base) {
        JsonObject p = product(str(b, "businessId"));
        if (p == null) throw new ApiError(404, "The product does not exist");
        Order o = new Order();
        o.orderId = "o" + nextId();
        o.uid = uid;
        o.productId = str(p, "productId");
        o.createdAt = now();
        orders.put(o.orderId, o);
        return map("url", base + "pay/page?orderId=" + o.orderId, "orderId", o.orderId);
    }

    public synchronized JsonObject orderProduct(Order o) {
        return product(o.productId);
    }

    /** The pay page's confirmation: credits the order once. */
    public synchronized Order completeOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new ApiError(404, "The order does not exist");
        if (!o.paid) {
            o.paid = true;
            credit(user(o.uid), product(o.productId), o.orderId);
        }
        return o;
    }

    public synchronized Object voucher(String uid, JsonObject b) {
        String token = str(b, "PURCHASE_TOKEN");
        if (token.isEmpty()) throw new ApiError(400, "The purchase token is missing");
        if (vouchers.containsKey(token)) return map("isSuccess", true);
        if (integer(b, "RESPONSE_CODE", 0) != 1) throw new ApiError(402, "The purchase is not completed");
        JsonObject data;
        try {
            data = JsonParser.parseString(str(b, "INAPP_PURCHASE_DATA")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "The purchase data is invalid");
        }
        if (!str(data, "purchaseToken").isEmpty() && !token.equals(str(data, "purchaseToken")))
            throw new ApiError(400, "The purchase data is invalid");
        String productId = str(data, "productId");
        if (productId.isEmpty() && data.has("productIds") && data.getAsJsonArray("productIds").size() > 0)
            productId = data.getAsJsonArray("productIds").get(0).getAsString();
        JsonObject p = product(productId);
        if (p == null) throw new ApiError(404, "The product does not exist");
        credit(user(uid), p, str(b, "ORDER_ID"));
        vouchers.put(token, uid);
        return map("isSuccess", true);
    }

    List<Map<String, Object>> entries(Predicate<Entry> filter) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Entry e = ledger.get(i);
            if (filter.test(e))
                l.add(map("id", e.id, "uid", e.uid, "accountingTime", e.accountingTime, "businessId", e.businessId,
                        "businessType", e.businessType, "businessTypeMsg", e.businessTypeMsg, "total", e.total,
                        "originalTotal", e.originalTotal, "discountTotal", e.discountTotal, "type", e.type, "remark", e.remark));
        }
        return l;
    }

    public synchronized Object coinDetails(String uid, int page, int limit) {
        return page(entries(e -> e.uid.equals(uid)), page, limit);
    }

    public synchronized Object incomeList(String uid, int page, int limit, Long start, Long end) {
        return page(entries(e -> e.uid.equals(uid) && isIncome(e) && (start == null || e.accountingTime >= start)
                && (end == null || e.accountingTime <= end)), page, limit);
    }

    // ---------------------------------------------------------------- agencies

    List<User> members(Agency a) {
        return users.values().stream().filter(u -> a.orgId.equals(u.orgId) && !u.id.equals(a.ownerUid)).collect(Collectors.toList());
    }

    public synchronized Object myAgency(String uid) {
        User u = user(uid);
        Agency a = agencies.get(u.orgId);
        if (a == null) throw new ApiError(404, "You are not in an agency");
        int week = 0, month = 0, all = 0;
        for (User m : members(a)) {
            week += income(m.id, weekStart(now()), Long.MAX_VALUE);
            month += income(m.id, monthStart(now()), Long.MAX_VALUE);
            all += income(m.id, 0, Long.MAX_VALUE);
        }
        return map("orgId", a.orgId, "orgName", a.orgName, "orgCode", a.orgCode, "orgInviteCode", a.orgInviteCode,
                "paymentInfo", a.paymentInfo, "anchorCount", members(a).size(), "weeklyIncome", week, "monthIncome", month,
                "walletBalance", all * config.get("agencySharePercent").getAsInt() / 100);
    }

    Agency ownAgency(String uid, String orgId) {
        Agency a = agencies.get(orgId);
        if (a == null || !a.ownerUid.equals(uid)) throw new ApiError(403, "Only the agency owner can see its members");
        return a;
    }

    public synchronized Object anchors(String uid, String orgId, int page, int limit) {
        Agency a = ownAgency(uid, orgId);
        return page(members(a).stream().map(m -> map("uid", m.id, "code", m.code, "avatar", m.avatar, "nickname", m.nickname,
                "totalIncome", income(m.id, 0, Long.MAX_VALUE))).collect(Collectors.toList()), page, limit);
    }

    /** billType 1: the day billTimeStr (yyyy-MM-dd); 2: the week starting that day. */
    public synchronized Object anchorIncome(String uid, String orgId, int page, int limit, int billType, String billTimeStr) {
        Agency a = ownAgency(uid, orgId);
        long from;
        try {
            from = LocalDate.parse(billTimeStr, DateTimeFormatter.ISO_LOCAL_DATE).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new ApiError(400, "The date is invalid");
        }
        long to = from + (billType == 2 ? 7 : 1) * 86_400_000L;
        return page(members(a).stream().map(m -> map("uid", m.id, "code", m.code, "avatar", m.avatar, "nickname", m.nickname,
                "totalIncome", income(m.id, from, to))).collect(Collectors.toList()), page, limit);
    }

    // ---------------------------------------------------------------- objects (S3 stand-in)

    public synchronized void putObject(String key, byte[] bytes) {
        objects.put(key, bytes);
    }

    /** An uploaded object, else the seed's file of that key (stubs/resources/objects), else null. */
    public synchronized byte[] getObject(String key) {
        if (objects.containsKey(key)) return objects.get(key);
        try (InputStream in = BackendServer.seedFile("objects/" + key)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The last verification code sent to a phone (what a test reads instead of the text message). */
    public synchronized String lastSmsCode(String areaCode, String phone) {
        return smsCodes.get(areaCode + ":" + phone);
    }
}
