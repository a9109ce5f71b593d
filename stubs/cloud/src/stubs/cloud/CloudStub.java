// Stand-in for the app's cloud service, which can't be had here: a loopback HTTP server that
// implements the endpoints the app's client calls (app/api/CloudSyncClient.kt and the decompiled
// login, refresh, health, TTS and update helpers) with real state: accounts, sessions with random
// access and refresh tokens, bound payment accounts, MQTT settings, payments, status reports, push
// tokens, password changes, speech synthesis and an update manifest with a downloadable APK.
// JDK only. In-process: CloudStub.start(0). Standalone:
//   java stubs/cloud/src/stubs/cloud/CloudStub.java <port> [mqttHost mqttPort]
package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CloudStub {
    /** Path of the update manifest (the client fetches .../android/latest.yml on its update host). */
    public static final String MANIFEST_PATH = "/android/latest.yml";
    private static final long ACCESS_TTL_MS = 60 * 60 * 1000L;
    private static final long MQTT_TTL_SEC = 24 * 60 * 60L;
    private static final long SUBSCRIPTION_DAYS = 30;
    private static final int ANDROID_LIMIT = 3;
    private static final Set<String> AUTHENTICATED_PATHS = Set.of(
            "/api/subscription/logout", "/api/subscription/status", "/api/subscription/fcm-token",
            "/api/subscription/sync", "/api/subscription/password", "/api/payment/list",
            "/api/tts/synthesize");

    /** MQTT settings handed to the app at login. */
    public record MqttSettings(String host, int port, String username, String password) {}

    private static final class User {
        final String name;
        String password;
        final long expireTimeSec = Instant.now().getEpochSecond() + SUBSCRIPTION_DAYS * 86400;
        final List<Bound> accounts = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();
        final Map<String, Integer> deviceIds = new HashMap<>();
        String pushToken;

        User(String name, String password) {
            this.name = name;
            this.password = password;
        }
    }

    private record Bound(int id, String collectorId, String name) {
        String topic() {
            return "Pay_info_pc/" + collectorId;
        }
    }

    private record Payment(String id, String collectorId, double amount, double netAmount, String currencyId,
                           String status, String methodId, String payerEmail, long approvedTs) {}

    private static final class Session {
        final User user;
        final String deviceCode;
        final String deviceName;
        final int deviceId;
        String access;
        String refresh;
        long accessExpiresAt;

        Session(User user, String deviceCode, String deviceName, int deviceId) {
            this.user = user;
            this.deviceCode = deviceCode;
            this.deviceName = deviceName;
            this.deviceId = deviceId;
        }
    }

    private record Update(String versionName, int versionCode, String fileName, byte[] apk, String publishedSha256,
                          String releaseDate) {}

    private record Reply(int status, String contentType, byte[] body) {}

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private int nextAccountId = 1;
    private int nextDeviceId = 1;
    private String mqttHost = "127.0.0.1";
    private int mqttPort = 1883;
    private String mqttUser = "device-" + token(4);
    private String mqttPassword = token(18);
    private long mqttExpiresAt = nowSec() + MQTT_TTL_SEC;
    private Update update;
    private Map<String, Object> lastStatus;

    private CloudStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    // ---- API for tests -------------------------------------------------------------------------

    /** Starts the stub on the loopback interface; port 0 picks a free port. */
    public static CloudStub start(int port) throws IOException {
        return new CloudStub(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized void addAccount(String username, String password) {
        users.put(username, new User(username, password));
    }

    /** Binds a payment account (collector) to a user; returns its account id. Idempotent per collector. */
    public synchronized int bindCollector(String username, String collectorId, String accountName) {
        User u = user(username);
        for (Bound b : u.accounts) {
            if (b.collectorId.equals(collectorId)) {
                return b.id;
            }
        }
        Bound b = new Bound(nextAccountId++, collectorId, accountName);
        u.accounts.add(b);
        return b.id;
    }

    /** Adds a payment received by one of the user's collectors (bound on first use). */
    public synchronized void addPayment(String username, String paymentId, String collectorId, double amount,
                                        double netAmount, String currencyId, String status, String paymentMethodId,
                                        String payerEmail, long approvedTsSec) {
        bindCollector(username, collectorId, "Account " + collectorId);
        user(username).payments.add(new Payment(paymentId, collectorId, amount, netAmount, currencyId, status,
                paymentMethodId, payerEmail, approvedTsSec));
    }

    /** Adds an approved ARS account-money payment received now; returns its generated id. */
    public synchronized String addPayment(String username, String collectorId, double amount) {
        String id = String.valueOf(100_000_000_000L + random.nextInt(1_000_000_000));
        addPayment(username, id, collectorId, amount, amount, "ARS", "approved", "account_money", "", nowSec());
        return id;
    }

    /** Makes every current access token stale: the next authenticated call gets HTTP 401. */
    public synchronized void expireAccessTokens() {
        byAccess.values().forEach(s -> s.accessExpiresAt = 0);
    }

    /** Sets the broker handed out at login; null username/password keep the generated ones. */
    public synchronized void setMqtt(String host, int port, String username, String password) {
        mqttHost = host;
        mqttPort = port;
        if (username != null) mqttUser = username;
        if (password != null) mqttPassword = password;
    }

    /** The MQTT settings currently handed out (changes after a forced credential rotation). */
    public synchronized MqttSettings mqtt() {
        return new MqttSettings(mqttHost, mqttPort, mqttUser, mqttPassword);
    }

    /** Offers an update: builds a new APK; with correctSha256 false the manifest carries a wrong hash. */
    public synchronized void setUpdate(String versionName, int versionCode, boolean correctSha256) {
        byte[] apk = buildApk(versionName, versionCode);
        String sha = sha256Hex(apk);
        String published = correctSha256 ? sha : sha256Hex(("not-" + sha).getBytes(StandardCharsets.UTF_8));
        update = new Update(versionName, versionCode, "app-" + versionName + ".apk", apk, published,
                Instant.now().toString());
    }

    /** The last status report body as sent, or null. */
    public synchronized Map<String, Object> lastStatusReport() {
        return lastStatus;
    }

    /** The push (FCM) token last registered by the user, or null. */
    public synchronized String pushToken(String username) {
        return user(username).pushToken;
    }

    /** Number of requests received for a path (query excluded), whatever their outcome. */
    public int callCount(String path) {
        AtomicInteger n = calls.get(path);
        return n == null ? 0 : n.get();
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        calls.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readNBytes(1 << 20);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            if (path.equals("/api/tts/synthesize")) {
                Session s;
                synchronized (this) {
                    s = authenticate(bearer);
                }
                reply = s == null ? unauthorized() : method.equals("GET") ? tts(query) : notFound();
            } else {
                synchronized (this) {
                    reply = route(method, path, query, body, bearer);
                }
            }
        } catch (IllegalArgumentException e) {
            reply = fail(400, "BAD_REQUEST", e.getMessage());
        } catch (RuntimeException e) {
            reply = fail(500, "INTERNAL_ERROR", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Map<String, String> q, byte[] body, String bearer) {
        Session s = null;
        if (AUTHENTICATED_PATHS.contains(path) && (s = authenticate(bearer)) == null) return unauthorized();
        switch (method + " " + path) {
            case "GET /api/health":
                return ok(obj("status", "ok", "server_time", nowSec()));
            case "POST /api/subscription/login":
                return login(json(body));
            case "POST /api/subscription/refresh":
                return refresh(json(body));
            case "POST /api/subscription/logout", "GET /api/subscription/logout":
                dropSession(s);
                return ok(obj("logged_out", true));
            case "POST /api/subscription/status":
                lastStatus = json(body);
                return ok(obj("received_at", nowSec(), "subscription", subscription(s.user),
                        "device_scope", deviceScope(s.user)));
            case "POST /api/subscription/fcm-token": {
                String token = str(json(body), "fcm_token").trim();
                if (token.isEmpty()) return fail(400, "INVALID_FCM_TOKEN", "fcm_token is required");
                s.user.pushToken = token;
                return ok(obj("fcm_token", token));
            }
            case "POST /api/subscription/sync", "GET /api/subscription/sync":
                if ("1".equals(q.get("force_mqtt_rotate")) || nowSec() >= mqttExpiresAt) rotateMqtt();
                return ok(sessionData(s, false));
            case "POST /api/subscription/password":
                return changePassword(s.user, json(body));
            case "GET /api/payment/list":
                return payments(s.user, q);
            case "GET " + MANIFEST_PATH:
                return manifest();
            default:
                if (method.equals("GET") && update != null && path.equals("/android/" + update.fileName)) {
                    return new Reply(200, "application/vnd.android.package-archive", update.apk);
                }
                return notFound();
        }
    }

    // ---- Session endpoints ---------------------------------------------------------------------

    private Reply login(Map<String, Object> body) {
        String account = str(body, "account").trim();
        String password = str(body, "password");
        String deviceCode = str(body, "device_code").trim();
        User u = users.get(account);
        if (u == null || !u.password.equals(password)) {
            return fail(403, "INVALID_CREDENTIALS", "Wrong username or password");
        }
        if (deviceCode.isEmpty()) return fail(400, "BAD_REQUEST", "device_code is required");
        Set<String> live = liveDevices(u);
        if (!live.contains(deviceCode) && live.size() >= ANDROID_LIMIT) {
            return fail(403, "ANDROID_LIMIT_REACHED", "Android device limit reached (" + ANDROID_LIMIT + ")");
        }
        // A new login from the same device replaces that device's earlier session.
        new ArrayList<>(byRefresh.values()).stream()
                .filter(old -> old.user == u && old.deviceCode.equals(deviceCode))
                .forEach(this::dropSession);
        int deviceId = u.deviceIds.computeIfAbsent(deviceCode, k -> nextDeviceId++);
        Session s = new Session(u, deviceCode, str(body, "device_name").trim(), deviceId);
        issueTokens(s);
        return ok(sessionData(s, true));
    }

    private Reply refresh(Map<String, Object> body) {
        Session s = byRefresh.get(str(body, "refresh_token"));
        if (s == null) return fail(403, "SESSION_REVOKED", "Refresh token is invalid or was revoked");
        issueTokens(s);
        return ok(sessionData(s, true));
    }

    private Reply changePassword(User u, Map<String, Object> body) {
        if (!u.password.equals(str(body, "currentPassword"))) {
            return fail(403, "INVALID_CURRENT_PASSWORD", "Current password is incorrect");
        }
        String next = str(body, "newPassword");
        if (next.length() < 6) return fail(400, "WEAK_PASSWORD", "New password must have at least 6 characters");
        u.password = next;
        return ok(obj("changed", true));
    }

    private Session authenticate(String accessToken) {
        Session s = byAccess.get(accessToken);
        return s == null || System.currentTimeMillis() >= s.accessExpiresAt ? null : s;
    }

    private void issueTokens(Session s) {
        dropSession(s);
        s.access = token(24);
        s.refresh = token(32);
        s.accessExpiresAt = System.currentTimeMillis() + ACCESS_TTL_MS;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
    }

    private void dropSession(Session s) {
        if (s.access != null) byAccess.remove(s.access);
        if (s.refresh != null) byRefresh.remove(s.refresh);
    }

    private Set<String> liveDevices(User u) {
        Set<String> codes = new LinkedHashSet<>();
        byRefresh.values().stream().filter(s -> s.user == u).forEach(s -> codes.add(s.deviceCode));
        return codes;
    }

    private void rotateMqtt() {
        mqttPassword = token(18);
        mqttExpiresAt = nowSec() + MQTT_TTL_SEC;
    }

    /** The "data" object of login/refresh/sync replies, in the shape applySyncResponse reads. */
    private Map<String, Object> sessionData(Session s, boolean withTokens) {
        Map<String, Object> d = new LinkedHashMap<>();
        if (withTokens) {
            d.put("access_token", s.access);
            d.put("refresh_token", s.refresh);
            d.put("expires_in", ACCESS_TTL_MS / 1000);
        }
        d.put("user", obj("username", s.user.name, "display_name", s.user.name, "locale", "es-AR"));
        d.put("device", obj("id", s.deviceId, "device_code", s.deviceCode, "device_name", s.deviceName));
        d.put("subscription", subscription(s.user));
        List<Object> accounts = new ArrayList<>();
        List<Object> topics = new ArrayList<>();
        for (Bound b : s.user.accounts) {
            accounts.add(obj("id", b.id, "account_name", b.name, "mercadopago_id", b.collectorId,
                    "mqtt_topic", b.topic()));
            if (!topics.contains(b.topic())) topics.add(b.topic());
        }
        d.put("accounts", accounts);
        d.put("mqtt", obj("host", mqttHost, "port", mqttPort, "ssl", false, "servername", mqttHost,
                "username", mqttUser, "password", mqttPassword, "expires_at", mqttExpiresAt,
                "topics", topics, "sys_ctrl_topic", "sys_ctrl/device/" + s.deviceId));
        d.put("device_scope", deviceScope(s.user));
        return d;
    }

    private Map<String, Object> subscription(User u) {
        return obj("status", nowSec() < u.expireTimeSec ? "active" : "expired", "expire_time", u.expireTimeSec,
                "android_limit", ANDROID_LIMIT, "used_android_devices", liveDevices(u).size(),
                "features", obj("cloud_tts_enabled", true));
    }

    private Map<String, Object> deviceScope(User u) {
        List<Object> ids = new ArrayList<>();
        u.accounts.forEach(b -> ids.add(b.id));
        return obj("mode", "all", "account_ids", ids);
    }

    // ---- Payments ------------------------------------------------------------------------------

    private Reply payments(User u, Map<String, String> q) {
        int page = Math.max(1, intParam(q, "page", 1));
        int limit = Math.min(100, Math.max(1, intParam(q, "limit", 20)));
        String collector = q.getOrDefault("collector_id", "").trim();
        long since = Long.parseLong(q.getOrDefault("since", "0"));
        List<Payment> matching = u.payments.stream()
                .filter(p -> collector.isEmpty() || p.collectorId.equals(collector))
                .filter(p -> p.approvedTs >= since)
                .sorted(Comparator.comparingLong(Payment::approvedTs).reversed().thenComparing(Payment::id))
                .toList();
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(matching.size(), page * limit); i++) {
            Payment p = matching.get(i);
            String accountName = u.accounts.stream().filter(b -> b.collectorId.equals(p.collectorId))
                    .map(Bound::name).findFirst().orElse("");
            items.add(obj("id", p.id, "collector_id", p.collectorId, "account_name", accountName,
                    "type", "payment", "status", p.status, "amount", p.amount, "gross_amount", p.amount,
                    "net_amount", p.netAmount, "currency_id", p.currencyId, "payment_method_id", p.methodId,
                    "payer_email", p.payerEmail, "approved_ts", p.approvedTs));
        }
        return ok(obj("items", items, "page", page, "limit", limit, "total", matching.size()));
    }

    // ---- Text to speech ------------------------------------------------------------------------

    private Reply tts(Map<String, String> q) {
        String text = q.getOrDefault("text", "").trim();
        if (text.isEmpty()) return fail(400, "BAD_REQUEST", "text is required");
        if (text.length() > 1000) return fail(400, "TEXT_TOO_LONG", "text is longer than 1000 characters");
        int speed = clamp(Math.round(175 * (100 + percent(q.get("rate"))) / 100f), 80, 450);
        int amplitude = clamp(100 + percent(q.get("volume")), 0, 200);
        byte[] wav = espeak(text, espeakVoice(q.getOrDefault("voice", "")), speed, amplitude);
        if (wav == null || wav.length < 256) wav = toneWav(text);
        return new Reply(200, "audio/wav", wav);
    }

    private static byte[] espeak(String text, String voice, int speed, int amplitude) {
        Path tmp = null;
        try {
            tmp = Files.createTempFile("cloudstub-tts", ".wav");
            Process p = new ProcessBuilder("espeak-ng", "-w", tmp.toString(), "-v", voice,
                    "-s", String.valueOf(speed), "-a", String.valueOf(amplitude), "--stdin")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            try (OutputStream in = p.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            if (!p.waitFor(20, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                return null;
            }
            return p.exitValue() == 0 ? Files.readAllBytes(tmp) : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            if (tmp != null) tmp.toFile().delete();
        }
    }

    /** Maps a cloud voice name such as es-AR-SomeVoice or zh-CN-SomeVoice to an espeak-ng voice. */
    private static String espeakVoice(String voice) {
        String v = voice.toLowerCase(Locale.ROOT);
        if (v.startsWith("zh")) return "cmn";
        if (v.startsWith("es-es")) return "es";
        return v.matches("[a-z]{2}(-.*)?") && !v.startsWith("es") ? v.substring(0, 2) : "es-419";
    }

    /** 16-bit mono 16 kHz sine-tone WAV, 60 ms per character of text (at least 0.3 s). */
    private static byte[] toneWav(String text) {
        int rate = 16000;
        int samples = rate * Math.max(300, 60 * text.length()) / 1000;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 12000));
        }
        return wav.array();
    }

    // ---- Updates -------------------------------------------------------------------------------

    private Reply manifest() {
        if (update == null) return notFound();
        String yaml = "version: " + update.versionName + "\n"
                + "versionCode: " + update.versionCode + "\n"
                + "apkFileName: " + update.fileName + "\n"
                + "downloadUrl: " + baseUrl() + "/android/" + update.fileName + "\n"
                + "sha256: " + update.publishedSha256 + "\n"
                + "size: " + update.apk.length + "\n"
                + "releaseDate: '" + update.releaseDate + "'\n";
        return new Reply(200, "text/yaml; charset=utf-8", yaml.getBytes(StandardCharsets.UTF_8));
    }

    /** A small zip laid out like an APK, with version metadata and 4 KB of random payload. */
    private byte[] buildApk(String versionName, int versionCode) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\nCreated-By: CloudStub\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/version.properties"));
            zip.write(("versionName=" + versionName + "\nversionCode=" + versionCode + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/payload.bin"));
            byte[] payload = new byte[4096];
            random.nextBytes(payload);
            zip.write(payload);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // ---- Helpers -------------------------------------------------------------------------------

    private User user(String username) {
        User u = users.get(username);
        if (u == null) throw new IllegalArgumentException("no such account: " + username);
        return u;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static long nowSec() {
        return Instant.now().getEpochSecond();
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    /** "+10%" gives 10, "-20%" gives -20, anything else 0. */
    private static int percent(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim().replace("%", "").replace("+", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intParam(Map<String, String> q, String key, int dflt) {
        String v = q.get(key);
        return v == null || v.isBlank() ? dflt : Integer.parseInt(v.trim());
    }

    private static String sha256Hex(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(byte[] body) {
        Object v = Json.parse(new String(body, StandardCharsets.UTF_8));
        if (!(v instanceof Map)) throw new IllegalArgumentException("expected a JSON object body");
        return (Map<String, Object>) v;
    }

    private static Reply ok(Object data) {
        return jsonReply(200, obj("code", 1, "msg", "ok", "data", data));
    }

    private static Reply fail(int status, String errorCode, String msg) {
        return jsonReply(status, obj("code", 0, "error_code", errorCode, "msg", msg));
    }

    private static Reply unauthorized() {
        return fail(401, "UNAUTHORIZED", "Access token is missing, unknown or expired");
    }

    private static Reply notFound() {
        return fail(404, "NOT_FOUND", "No such resource");
    }

    private static Reply jsonReply(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8",
                Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    /** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            if (p.skipWs() != text.length()) throw p.error("trailing characters");
            return v;
        }

        static String write(Object v) {
            if (v == null || v instanceof Double d && (d.isNaN() || d.isInfinite())) return "null";
            if (v instanceof Map<?, ?> m) {
                StringJoiner j = new StringJoiner(",", "{", "}");
                m.forEach((k, val) -> j.add(write(String.valueOf(k)) + ":" + write(val)));
                return j.toString();
            }
            if (v instanceof Collection<?> c) {
                StringJoiner j = new StringJoiner(",", "[", "]");
                c.forEach(val -> j.add(write(val)));
                return j.toString();
            }
            if (!(v instanceof String str)) return v.toString(); // Boolean, Integer, Long, Double
            StringBuilder sb = new StringBuilder("\"");
            for (char c : str.toCharArray()) {
                int k = "\"\\\n\r\t".indexOf(c);
                if (k >= 0) {
                    sb.append('\\').append("\"\\nrt".charAt(k));
                } else {
                    sb.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                }
            }
            return sb.append('"').toString();
        }

        private Object value() {
            if (skipWs() >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (!take('}')) {
                    do {
                        skipWs();
                        if (i >= s.length() || s.charAt(i) != '"') throw error("expected key");
                        String k = string();
                        expect(':');
                        m.put(k, value());
                    } while (take(','));
                    expect('}');
                }
                return m;
            }
            if (c == '[') {
                List<Object> a = new ArrayList<>();
                i++;
                if (!take(']')) {
                    do {
                        a.add(value());
                    } while (take(','));
                    expect(']');
                }
                return a;
            }
            if (c == '"') return string();
            for (String lit : new String[] {"true", "false", "null"}) {
                if (s.startsWith(lit, i)) {
                    i += lit.length();
                    return lit.equals("null") ? null : Boolean.valueOf(lit);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            try {
                return n.matches("-?\\d{1,18}") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
            } catch (NumberFormatException e) {
                throw error("bad value");
            }
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            i++;
            while (i < s.length()) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') {
                    sb.append(c);
                } else if (i < s.length() && s.charAt(i) == 'u') {
                    if (i + 5 > s.length()) throw error("bad escape");
                    sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 5;
                } else if (i < s.length()) {
                    int k = "nrtbf".indexOf(s.charAt(i));
                    sb.append(k >= 0 ? "\n\r\t\b\f".charAt(k) : s.charAt(i)); // else \" \\ \/
                    i++;
                }
            }
            throw error("unterminated string");
        }

        private int skipWs() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            return i;
        }

        private boolean take(char c) {
            if (skipWs() < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!take(c)) throw error("expected '" + c + "'");
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("invalid JSON at " + i + ": " + what);
        }
    }

    // ---- Standalone ----------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        if (args.length != 1 && args.length != 3) {
            System.err.println("usage: java CloudStub.java <port> [mqttHost mqttPort]");
            System.exit(2);
        }
        CloudStub stub = start(Integer.parseInt(args[0]));
        if (args.length == 3) stub.setMqtt(args[1], Integer.parseInt(args[2]), null, null);
        stub.addAccount("demo", "demo123");
        stub.bindCollector("demo", "1234567890", "Demo account");
        stub.addPayment("demo", "1234567890", 1500.0);
        stub.setUpdate("1.2.0", 120, true);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println(stub.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
