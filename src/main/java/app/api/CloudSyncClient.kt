/*
 * Wraps the app's calls to the cloud service. Each public call builds a request and a response
 * mapper and passes both to executeRequest, which runs them on the IO dispatcher and returns an
 * ApiResult. Session data from the server flows through applySyncResponse into SecurePrefs, which
 * holds the tokens, accounts, MQTT settings and subscription state that the rest of the app reads.
 * Speech audio is cached as MP3 files under cacheDir/tts_cache, keyed by a hash of voice, rate and
 * text. syncMutex serializes session refreshes, so only one runs at a time.
 */
package app.api

import android.os.Build
import app.keepalive.VoiceMessages
import app.parsing.AccountMapParser
import app.requests.SessionRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import xyz.telrator.mobile.data.BoundAccount
import xyz.telrator.mobile.data.MqttSessionConfig
import xyz.telrator.mobile.data.SecurePrefs
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class CloudSyncClient(
    val prefs: SecurePrefs,
    val cacheDir: File,
) {
    /**
     * syncLocked takes this lock, so overlapping callers run their refreshes one after another
     * instead of together.
     */
    val syncMutex = Mutex()
    val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * Default client for most calls. It retries connection failures, with connect, read and write
     * limits of 8, 15 and 10 seconds.
     */
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()
    /** Client with short connect and read timeouts. */
    val quickHttpClient = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(4, TimeUnit.SECONDS)
        .build()

    /**
     * trimEnd drops any trailing slash, so the paths callers append after it never produce a
     * double slash.
     */
    val baseUrl: String get() = "https://service.example".trimEnd('/')

    /** Runs the request built by [buildRequest] on the IO dispatcher and maps it with [parseResponse]. */
    suspend fun executeRequest(
        binaryResponse: Boolean,
        buildRequest: (Request.Builder) -> Unit,
        parseResponse: (Response, String?) -> ApiResult,
    ): ApiResult =
        withContext(Dispatchers.IO, RequestTask(this, binaryResponse, buildRequest, parseResponse))

    suspend fun fetchPayments(limit: Int): ApiResult {
        val collectorId = ""
        val urlBuilder = "$baseUrl/api/payment/list".toHttpUrl().newBuilder()
        urlBuilder.addQueryParameter("page", "1")
        // The limit is clamped to 1..100, so 0 becomes 1 and 500 becomes 100, and only the first
        // page is requested.
        urlBuilder.addQueryParameter("limit", limit.coerceIn(1, 100).toString())
        if (collectorId.isNotBlank()) {
            urlBuilder.addQueryParameter("collector_id", collectorId)
        }
        val url = urlBuilder.build()
        // Stored accounts are keyed by their payment-account id and passed to the parser with the
        // response. If two accounts share an id, associateBy keeps the last one.
        val accountsByMercadopagoId = prefs.getAccounts().associateBy { it.mercadopagoId }
        return executeRequest(false, GetRequestBuilder(url, 1), AccountMapParser(1, accountsByMercadopagoId))
    }

    fun getTtsCacheSize(): Pair<Int, Long> {
        val dir = File(cacheDir, "tts_cache")
        // Only .mp3 files are counted and summed. A missing or unreadable directory makes
        // listFiles return null, which gives (0, 0).
        val files = dir.listFiles()?.filter { it.extension == "mp3" } ?: return Pair(0, 0L)
        return Pair(files.size, files.sumOf { it.length() })
    }

    suspend fun registerFcmToken(token: String): ApiResult {
        val body = JSONObject()
        // The server receives the trimmed token, while the parser receives the token exactly as
        // passed in.
        body.put("fcm_token", token.trim())
        return executeRequest(false, EndpointRequestBuilder(this, body, 3), FcmTokenResponseParser(this, token))
    }

    suspend fun reportStatus(
        mqttConnected: Boolean,
        expectedAccounts: Int,
        connectedAccounts: Int,
        ttsEngine: String,
        lastPaymentAtEpoch: Long,
    ): ApiResult {
        val body = JSONObject().apply {
            put("app_version", "1.1.0")
            // Reports the first supported ABI, cut to 16 characters, and falls back to arm64-v8a
            // when the list is empty.
            put("arch", Build.SUPPORTED_ABIS.firstOrNull()?.take(16) ?: "arm64-v8a")
            put("os_version", describeOs())
            // Flags are sent as 1 or 0 rather than as JSON booleans.
            put("mqtt_connected", if (mqttConnected) 1 else 0)
            put("fallback_active", 0)
            put("fallback_mode", "off")
            put("expected_accounts", expectedAccounts)
            put("connected_accounts", connectedAccounts)
            put("client_time", System.currentTimeMillis())
            put("tts_engine", ttsEngine)
            // last_payment_at is sent only for a positive epoch, so a caller passes 0 to leave it
            // out.
            if (lastPaymentAtEpoch > 0L) put("last_payment_at", lastPaymentAtEpoch)
        }
        return executeRequest(false, EndpointRequestBuilder(this, body, 0), SessionResponseHandler(this, 2))
    }

    suspend fun logout() {
        // runCatching swallows a failing server call, so the local session is cleared even when
        // the request throws.
        runCatching { executeRequest(false, ClientRequestBuilder(0, this), E4.s_2(8)) }
        prefs.clearSession()
    }

    fun describeOs(): String =
        "Android ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})"

    suspend fun rotateMqttCredentials(force: Boolean): ApiResult {
        // force adds a query flag to the request; without it, no query is appended.
        val query = if (force) "?force_mqtt_rotate=1" else ""
        return executeRequest(false, SessionRequestBuilder(this, 2, query), SessionResponseHandler(this, 3))
    }

    /**
     * MP3 from /api/tts/synthesize, cached under tts_cache.
     *
     * Returns null when cloud TTS is disabled or the request does not succeed.
     */
    suspend fun synthesizeSpeech(text: String, voice: String, rate: String): File? {
        if (!prefs.cloudTtsEnabled) {
            return null
        }
        val cacheFileDir = File(cacheDir, "tts_cache").apply { mkdirs() }
        // A blank rate becomes +0% before hashing, so a blank rate and an explicit +0% share one
        // cache entry.
        val safeRate = rate.ifBlank { "+0%" }
        // The key is the SHA-1 of voice|rate|text as 40 lowercase hex characters, so changing any
        // one of the three fields selects a different file.
        val cacheKey = MessageDigest.getInstance("SHA-1")
            .let { digest -> digest.digest("$voice|$safeRate|$text".toByteArray()).joinToString("") { "%02x".format(it) } }
        val cacheFile = File(cacheFileDir, "$cacheKey.mp3")
        // Files under 256 bytes are treated as incomplete and fetched again. A cache hit refreshes
        // its modification time, so recently used entries carry the newest dates.
        if (cacheFile.exists() && cacheFile.length() >= 256) {
            cacheFile.setLastModified(System.currentTimeMillis())
            return cacheFile
        }
        val urlBuilder = "$baseUrl/api/tts/synthesize".toHttpUrl().newBuilder()
        urlBuilder.addQueryParameter("text", text)
        urlBuilder.addQueryParameter("voice", voice)
        urlBuilder.addQueryParameter("rate", safeRate)
        urlBuilder.addQueryParameter("volume", "+0%")
        val url = urlBuilder.build()
        // The binary-response flag and the cache location are handed to TtsAudioCacheWriter, which
        // produces the result.
        val result = executeRequest(
            true,
            GetRequestBuilder(url, 0),
            TtsAudioCacheWriter(cacheFileDir, cacheKey, cacheFile, this),
        )
        // Only a Success yields a file; every other result becomes null.
        return (result as? ApiResult.Success)?.data as File?
    }

    /** Refreshes the session on the IO dispatcher while holding [syncMutex]. */
    suspend fun syncLocked(): ApiResult =
        syncMutex.withLock {
            // The mutex is taken before switching dispatcher, so waiting callers suspend rather
            // than hold an IO thread.
            withContext(Dispatchers.IO, RefreshSessionCoroutine(this))
        }

    @Throws(JSONException::class)
    fun applySyncResponse(json: JSONObject, rotateMqtt: Boolean) {
        // Each token is replaced only when it is present and non-blank, so a partial response
        // keeps the stored tokens.
        if (json.has("access_token")) {
            val at = json.optString("access_token")
            if (at.isNotBlank()) prefs.accessToken = at
        }
        if (json.has("refresh_token")) {
            val rt = json.optString("refresh_token")
            if (rt.isNotBlank()) prefs.refreshToken = rt
        }

        json.optJSONObject("user")?.let { user ->
            prefs.userDisplayName = user.optString("display_name").ifBlank { prefs.accountUsername }
            // A locale the user pinned is left alone. Otherwise a locale VoiceMessages.isChinese
            // accepts maps to zh-CN, and anything else, including a missing locale, maps to es-AR.
            if (!prefs.localeUserPinned) {
                prefs.locale = if (VoiceMessages.isChinese(user.optString("locale", "es-AR"))) "zh-CN" else "es-AR"
            }
        }
        json.optJSONObject("device")?.let { device ->
            val t = device.optInt("id", 0)
            // Only positive ids are stored, so a missing id, read as 0, keeps the previous device
            // id.
            if (t > 0) prefs.deviceId = t
        }
        json.optJSONObject("subscription")?.let { sub ->
            prefs.subscriptionStatus = sub.optString("status")
            prefs.expireTimeSec = sub.optLong("expire_time", 0L)
            val appCap = sub.optInt("android_limit", -1)
            val used = sub.optInt("used_android_devices", -1)
            // The seat summary is written only when both counts are present. For example, 2 used
            // of a limit of 3 gives 2/3.
            if (appCap >= 0 && used >= 0) prefs.androidSeatSummary = "$used/$appCap"
            sub.optJSONObject("features")?.let { f ->
                prefs.cloudTtsEnabled = f.optBoolean("cloud_tts_enabled", true)
            }
        }

        val mqtt = json.optJSONObject("mqtt")
        val accountsArr = json.optJSONArray("accounts") ?: JSONArray()
        val accounts = ArrayList<BoundAccount>()
        val topicsFromAccounts = ArrayList<String>()
        for (i in 0 until accountsArr.length()) {
            val item = accountsArr.optJSONObject(i) ?: continue
            val mpId = item.optString("mercadopago_id").trim()
            // An account without mqtt_topic gets Pay_info_pc/<id>. Entries with a blank id are
            // skipped entirely.
            val topic = item.optString("mqtt_topic").ifBlank { "Pay_info_pc/$mpId" }
            if (mpId.isNotBlank()) {
                accounts.add(
                    BoundAccount(
                        id = item.optInt("id"),
                        displayName = item.optString("account_name").ifBlank { "Cuenta $mpId" },
                        mercadopagoId = mpId,
                        topic = topic,
                    ),
                )
                // Topics are deduplicated in first-seen order, so two accounts sharing a topic add
                // it once.
                if (!topicsFromAccounts.contains(topic)) topicsFromAccounts.add(topic)
            }
        }
        // The account list is replaced only when the response carries accounts or rotation was
        // requested. With rotation and no array, the saved list becomes empty.
        if (json.has("accounts") || rotateMqtt) {
            prefs.saveAccounts(accounts)
        }

        if (mqtt != null) {
            val topicsArr = mqtt.optJSONArray("topics")
            // A non-empty server topic list wins, with blank entries dropped. Otherwise the topics
            // gathered from accounts are used.
            val topics = if (topicsArr != null && topicsArr.length() > 0) {
                (0 until topicsArr.length()).map { idx -> topicsArr.optString(idx) }
                    .filter { it.isNotBlank() }
            } else {
                topicsFromAccounts
            }
            val username = mqtt.optString("username").trim()
            val password = mqtt.optString("password").trim()
            // The config is saved only when both username and password are present; otherwise the
            // previous MQTT config stays. Port defaults to 8883 with SSL on.
            if (username.isNotBlank() && password.isNotBlank()) {
                prefs.saveMqttConfig(
                    MqttSessionConfig(
                        host = mqtt.optString("host").ifBlank { "mqtt.service.example" },
                        port = mqtt.optInt("port", 8883),
                        ssl = mqtt.optBoolean("ssl", true),
                        servername = mqtt.optString("servername").ifBlank { "mqtt.service.example" },
                        username = username,
                        password = password,
                        tokenExpiresEpoch = mqtt.optLong("expires_at", 0L),
                        topics = topics,
                        sysCtrlTopic = mqtt.optString("sys_ctrl_topic").trim(),
                    ),
                )
            }
        }
        json.optJSONObject("device_scope")?.let { scope ->
            val mode = scope.optString("mode", "all").trim()
            val ids = scope.optJSONArray("account_ids")
            val count = ids?.length() ?: 0
            // Only mode selected produces selected:<count>, so three ids give selected:3. Any
            // other mode gives all.
            prefs.deviceScopeSummary = if (mode == "selected") "selected:$count" else "all"
        }
        // Recorded in whole seconds and written last, so it is set only when every earlier step
        // finished without throwing.
        prefs.lastServerSyncEpochSec = System.currentTimeMillis() / 1000L
    }
}
