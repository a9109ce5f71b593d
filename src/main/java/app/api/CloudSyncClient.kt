/*
 * Wraps the app's calls to the cloud service. Each public call builds a request and a response
 * mapper and passes both to executeRequest, which runs them on the IO dispatcher and returns an
 * ApiResult. Session data from the server flows through applySyncResponse into SecurePrefs, which
 * holds the tokens, accounts, MQTT settings and subscription state that the rest of the app reads.
 * Speech audio is cached as MP3 files under cacheDir/tts_cache, keyed by a hash of voice, rate and
 * text. syncMutex serializes session refreshes, so only one runs at a time.
 */
package app.api

import android.content.Context
import android.os.Build
import app.keepalive.AndroidUpdateInfo
import app.keepalive.ApkUpdater
import app.keepalive.VoiceMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import xyz.telrator.mobile.data.BoundAccount
import xyz.telrator.mobile.data.MqttSessionConfig
import xyz.telrator.mobile.data.PaymentEntity
import xyz.telrator.mobile.data.SecurePrefs
import xyz.telrator.mobile.service.PaymentPayloadParser
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class CloudSyncClient(
    val prefs: SecurePrefs,
    val cacheDir: File,
) {
    companion object {
        /** Refresh error codes that end the session for good. */
        val TERMINAL_REFRESH_CODES = setOf(
            "SESSION_REVOKED", "DEVICE_REVOKED", "ACCOUNT_DISABLED", "SUBSCRIPTION_EXPIRED",
            "SUBSCRIPTION_SUSPENDED", "SUBSCRIPTION_CANCELED", "ANDROID_NOT_INCLUDED",
        )
    }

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
     * The cloud_base_url setting, when set, replaces the remote service (a local one for runs and
     * tests). trimEnd drops any trailing slash, so the paths callers append after it never produce
     * a double slash.
     */
    val baseUrl: String get() = prefs.cloudBaseUrl.ifBlank { "https://service.example" }.trimEnd('/')

    /**
     * Runs the request built by [buildRequest] from the access token on the IO dispatcher and maps
     * its status and body with [parseResponse]; a 401 refreshes the session and retries once.
     * useQuickClient selects the quick client.
     */
    suspend fun <T> executeRequest(
        useQuickClient: Boolean,
        buildRequest: (String) -> Request,
        parseResponse: (Int, ByteArray) -> ApiResult<T>,
    ): ApiResult<T> =
        withContext(Dispatchers.IO) { AuthenticatedCall(this@CloudSyncClient, useQuickClient, buildRequest, parseResponse).invoke(this) }

    /** POSTs [body] without a token and reads the reply with [parse]; a thrown failure is NETWORK_ERROR. */
    private fun <T> postUnauthenticated(path: String, body: JSONObject, parse: ResponseParser<T>): ApiResult<T> = try {
        val request = Request.Builder().url(baseUrl + path).post(body.toString().toRequestBody(jsonMediaType)).build()
        httpClient.newCall(request).execute().use { parse(it.code, it.body?.bytes() ?: ByteArray(0)) }
    } catch (e: Throwable) {
        ApiResult.Error(false, "NETWORK_ERROR", e.message ?: "Network error")
    }

    /**
     * Logs in and, on code 1, stores the account name and hands the session data to
     * applySyncResponse with rotation, which saves tokens, accounts and MQTT settings. A refusal is
     * a fatal Error with the localized message.
     */
    suspend fun login(account: String, password: String): ApiResult<Unit> = withContext(Dispatchers.IO) {
        val manufacturer = Build.MANUFACTURER.orEmpty().trim()
        val model = Build.MODEL.orEmpty().trim()
        val body = JSONObject()
            .put("account", account.trim())
            .put("password", password)
            .put("device_code", prefs.getOrCreateDeviceCode())
            // The model alone when it already starts with the maker's name, else both.
            .put("device_name", if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model".trim())
            .put("app_version", "1.1.0")
            .put("arch", Build.SUPPORTED_ABIS.firstOrNull()?.take(16) ?: "arm64-v8a")
            .put("os_version", describeOs())
            .put("client_type", "android")
        postUnauthenticated("/api/subscription/login", body, ResponseParser(this@CloudSyncClient, true, "LOGIN_FAILED") {
            prefs.accountUsername = account.trim()
            applySyncResponse(it, true)
        })
    }

    /** Changes the account password; the server refuses a wrong current or a weak new one. */
    suspend fun changePassword(current: String, new: String): ApiResult<Unit> {
        val body = JSONObject().put("currentPassword", current).put("newPassword", new)
        return executeRequest(false, EndpointRequestBuilder(this, body, "/api/subscription/password"), ResponseParser(this) { })
    }

    /** Round trip of GET /api/health in milliseconds, at least 1. */
    suspend fun checkHealth(): ApiResult<Long> = withContext(Dispatchers.IO) {
        val start = System.currentTimeMillis()
        try {
            httpClient.newCall(Request.Builder().url("$baseUrl/api/health").get().build()).execute().use {
                if (it.isSuccessful) ApiResult.Success((System.currentTimeMillis() - start).coerceAtLeast(1L))
                else ApiResult.Error(false, "HTTP_${it.code}", "HTTP ${it.code}")
            }
        } catch (e: Throwable) {
            ApiResult.Error(false, "NETWORK_ERROR", e.message ?: "Network error")
        }
    }

    suspend fun fetchPaymentList(limit: Int): ApiResult<List<PaymentEntity>> {
        val collectorId = prefs.selectedCollectorId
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
        return executeRequest(false, BearerRequestFactory(url, 1), ResponseParser(this) { data ->
            val items = data.optJSONArray("items") ?: JSONArray()
            (0 until items.length()).mapNotNull { i ->
                val item = items.optJSONObject(i) ?: return@mapNotNull null
                // A stored account's name wins over the one the item carries.
                accountsByMercadopagoId[item.optString("collector_id").trim()]?.let { item.put("account_name", it.accountName) }
                PaymentPayloadParser.INSTANCE.fromJson(item, "api")
            }
        })
    }

    fun ttsCacheStats(): Pair<Int, Long> {
        val dir = File(cacheDir, "tts_cache")
        // Only .mp3 files are counted and summed. A missing or unreadable directory makes
        // listFiles return null, which gives (0, 0).
        val files = dir.listFiles()?.filter { it.extension == "mp3" } ?: return Pair(0, 0L)
        return Pair(files.size, files.sumOf { it.length() })
    }

    suspend fun registerFcmToken(token: String): ApiResult<Unit> {
        val body = JSONObject()
        // The server receives the trimmed token, while the parser receives the token exactly as
        // passed in.
        body.put("fcm_token", token.trim())
        return executeRequest(false, EndpointRequestBuilder(this, body, "/api/subscription/fcm-token"), ResponseParser(this) { prefs.fcmToken = token })
    }

    /**
     * Reports the device state: mqttConnected, registered accounts as expected_accounts, MQTT
     * subscribers as connected_accounts, ttsEngine and lastPaymentAtSec as last_payment_at. The
     * reply's subscription and device scope are stored.
     */
    suspend fun reportStatus(
        mqttConnected: Boolean,
        registeredAccountsCount: Int,
        mqttSubscribersCount: Int,
        ttsEngine: String,
        lastPaymentAtSec: Long,
    ): ApiResult<Unit> {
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
            put("expected_accounts", registeredAccountsCount)
            put("connected_accounts", mqttSubscribersCount)
            put("client_time", System.currentTimeMillis())
            put("tts_engine", ttsEngine)
            // last_payment_at is sent only for a positive epoch, so a caller passes 0 to leave it
            // out.
            if (lastPaymentAtSec > 0L) put("last_payment_at", lastPaymentAtSec)
        }
        return executeRequest(false, EndpointRequestBuilder(this, body, "/api/subscription/status"), ResponseParser(this) { applySyncResponse(it, false) })
    }

    suspend fun logout() {
        // runCatching swallows a failing server call, so the local session is cleared even when
        // the request throws.
        runCatching { executeRequest(false, EndpointRequestBuilder(this, JSONObject(), "/api/subscription/logout"), ResponseParser(this) { }) }
        prefs.clearSession()
    }

    fun describeOs(): String =
        "Android ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})"

    suspend fun rotateMqttCredentials(force: Boolean): ApiResult<Unit> {
        // force adds a query flag to the request; without it, no query is appended.
        val query = if (force) "?force_mqtt_rotate=1" else ""
        return executeRequest(false, EndpointRequestBuilder(this, JSONObject(), "/api/subscription/sync$query"), ResponseParser(this) { applySyncResponse(it, true) })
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
        // The quick client runs the request, and TtsAudioCacheWriter, given the cache location,
        // produces the result.
        val result = executeRequest(
            true,
            BearerRequestFactory(url, 0),
            TtsAudioCacheWriter(cacheFileDir, cacheKey, cacheFile, this),
        )
        // Only a Success yields a file; every other result becomes null.
        return (result as? ApiResult.Success)?.data
    }

    /**
     * Refreshes the session on the IO dispatcher while holding [syncMutex]: POSTs the refresh
     * token and, on code 1, applies the new session without rotation. Without a refresh token no
     * request is made (SESSION_REVOKED, session kept).
     */
    suspend fun syncLocked(): ApiResult<Unit> =
        syncMutex.withLock {
            // The mutex is taken before switching dispatcher, so waiting callers suspend rather
            // than hold an IO thread.
            withContext(Dispatchers.IO) {
                val refreshToken = prefs.refreshToken
                if (refreshToken.isBlank()) return@withContext ApiResult.Error(true, "SESSION_REVOKED", "Missing refresh token")
                val body = JSONObject().put("refresh_token", refreshToken)
                val result = postUnauthenticated("/api/subscription/refresh", body, ResponseParser(this@CloudSyncClient, false, "REFRESH_FAILED") {
                    applySyncResponse(it, false)
                })
                // These errors end the session for good: the stored session is dropped and the
                // error is fatal. Any other failure keeps the session.
                if (result is ApiResult.Error && result.code in TERMINAL_REFRESH_CODES) {
                    prefs.clearSession()
                    result.copy(fatal = true)
                } else result
            }
        }

    /** Reads the update manifest (the update_manifest_url setting, else the remote one) for [appVersion]. */
    suspend fun fetchUpdateManifest(appVersion: String): ApiResult<AndroidUpdateInfo> = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(prefs.updateManifestUrl.ifBlank { "https://updates.exampleapp.example/android/latest.yml" })
            .header("User-Agent", "ExampleApp-Mobile/$appVersion")
            .header("Cache-Control", "no-cache")
            .get().build()
        try {
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use ApiResult.Error(false, "HTTP_${response.code}", "HTTP ${response.code}")
                ApkUpdater.parseManifest(response.body?.string().orEmpty(), appVersion)?.let { ApiResult.Success(it) }
                    ?: ApiResult.Error(false, "INVALID_MANIFEST", "Invalid update manifest")
            }
        } catch (e: Throwable) {
            ApiResult.Error(false, "NETWORK_ERROR", e.message ?: "Network error")
        }
    }

    /**
     * Downloads the APK [info] names into cacheDir/updates through a .part file, reporting 0..100
     * to [onProgress]. The link must be https, or point at the host a cloud_base_url or
     * update_manifest_url setting names; a file whose SHA-256 differs from the manifest's is
     * deleted and refused. An already downloaded, matching APK is returned at once.
     */
    suspend fun downloadApkUpdate(context: Context, info: AndroidUpdateInfo, onProgress: (Int) -> Unit): ApiResult<File> =
        withContext(Dispatchers.IO) {
            val fileName = info.apkFileName.trim()
            val url = info.downloadUrl.toHttpUrlOrNull()
            val configured = listOf(prefs.cloudBaseUrl, prefs.updateManifestUrl).mapNotNull { it.toHttpUrlOrNull() }
            val trusted = info.downloadUrl.startsWith("https://") || configured.any { url != null && it.host == url.host && it.port == url.port }
            if (!trusted || fileName.isBlank() || ".." in fileName || '/' in fileName || '\\' in fileName || !fileName.endsWith(".apk", true)) {
                return@withContext ApiResult.Error(false, "INVALID_UPDATE_URL", "Invalid APK download metadata")
            }
            val updatesDir = File(context.cacheDir, "updates").apply { mkdirs() }
            val partFile = File(updatesDir, "$fileName.part")
            val apkFile = File(updatesDir, fileName)
            if (apkFile.isFile && info.sha256.isNotBlank() && ApkUpdater.verifySha256(apkFile, info.sha256)) {
                onProgress(100)
                return@withContext ApiResult.Success(apkFile)
            }
            // The shared client's settings with longer timeouts for the download.
            val client = httpClient.newBuilder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).build()
            val request = Request.Builder().url(info.downloadUrl).header("User-Agent", "ExampleApp-Mobile/1.1.0").get().build()
            try {
                partFile.delete()
                val failure = client.newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful) return@use ApiResult.Error(false, "HTTP_${response.code}", "HTTP ${response.code}")
                    if (body == null) return@use ApiResult.Error(false, "EMPTY_BODY", "Empty APK response")
                    val total = body.contentLength()
                    onProgress(0)
                    body.byteStream().use { input ->
                        partFile.outputStream().use { output ->
                            val buffer = ByteArray(16384)
                            var done = 0L
                            var last = -1
                            while (true) {
                                val read = input.read(buffer)
                                if (read <= 0) break
                                output.write(buffer, 0, read)
                                done += read
                                val percent = if (total > 0) (done * 100 / total).toInt().coerceIn(0, 99) else last
                                if (percent != last) onProgress(percent).also { last = percent }
                            }
                        }
                    }
                    null
                }
                if (failure != null) return@withContext failure
                if (info.sha256.isNotBlank() && !ApkUpdater.verifySha256(partFile, info.sha256)) {
                    partFile.delete()
                    return@withContext ApiResult.Error(false, "SHA256_MISMATCH", "SHA-256 verification failed")
                }
                updatesDir.listFiles()?.filter { it != partFile && it.name.endsWith(".apk", true) }?.forEach { it.delete() }
                if (!partFile.renameTo(apkFile)) {
                    partFile.copyTo(apkFile, overwrite = true)
                    partFile.delete()
                }
                onProgress(100)
                ApiResult.Success(apkFile)
            } catch (e: Throwable) {
                partFile.delete()
                ApiResult.Error(false, "DOWNLOAD_ERROR", e.message ?: "Download failed")
            }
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
            val id = device.optInt("id", 0)
            // Only positive ids are stored, so a missing id, read as 0, keeps the previous device
            // id.
            if (id > 0) prefs.deviceId = id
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
                        accountName = item.optString("account_name").ifBlank { "Cuenta $mpId" },
                        mercadopagoId = mpId,
                        mqttTopic = topic,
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
                        useTls = mqtt.optBoolean("ssl", true),
                        serverName = mqtt.optString("servername").ifBlank { "mqtt.service.example" },
                        username = username,
                        password = password,
                        expiresAtEpochSec = mqtt.optLong("expires_at", 0L),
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
