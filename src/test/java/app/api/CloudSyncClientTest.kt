/*
 * Drives CloudSyncClient against a local CloudStub over HTTP and checks both what the client
 * stores in SecurePrefs and what reached the stub. Before each test a stub starts on a free port
 * with one account bound to one collector, and the prefs are pointed at it; most tests log in
 * first through login(). The cases cover refused and accepted login, a one-time token refresh, a
 * revoked refresh, the TTS file cache, update checks, password change and the remaining session
 * calls.
 */
package app.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.keepalive.AndroidUpdateInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.CloudStub
import xyz.telrator.mobile.data.SecurePrefs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CloudSyncClientTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = SecurePrefs(context)
    private val client = CloudSyncClient(prefs, context.cacheDir)
    private lateinit var stub: CloudStub

    @Before
    fun start() {
        // Port 0 lets the system choose a free port; baseUrl reports the one chosen.
        stub = CloudStub.start(0)
        stub.addAccount("ana", "secret1")
        stub.bindCollector("ana", "c1", "Kiosco")
        prefs.cloudBaseUrl = stub.baseUrl()
    }

    @After
    fun stop() = stub.stop()

    private fun login() = runBlocking { assertTrue(client.login("ana", "secret1") is ApiResult.Success) }

    @Test
    fun loginStoresSessionOrShowsRefusal() = runBlocking {
        val refused = client.login("ana", "wrong") as ApiResult.Error
        assertEquals(ApiResult.Error(true, "INVALID_CREDENTIALS", "Usuario o contraseña incorrectos"), refused)
        assertFalse(prefs.isLoggedIn)
        // Surrounding spaces in the user name are trimmed, since the stored name has none.
        assertTrue(client.login(" ana ", "secret1") is ApiResult.Success)
        assertTrue(prefs.isLoggedIn)
        assertEquals("ana", prefs.accountUsername)
        assertEquals("Kiosco", prefs.accounts.single().accountName)
        val mqtt = prefs.mqttConfig!!
        // Login also stores the MQTT settings: the stub's MQTT user, the local host and the topic
        // built from collector c1.
        assertEquals(listOf(stub.mqtt().username, "127.0.0.1", "Pay_info_pc/c1"), listOf(mqtt.username, mqtt.host, mqtt.topics.single()))
    }

    @Test
    fun expiredTokenRefreshesOnceAndPaymentsParse() = runBlocking {
        login()
        stub.addPayment("ana", "p1", "c1", 150.0, 140.0, "ARS", "approved", "account_money", "x@y.z", 1_700_000_000L)
        stub.expireAccessTokens()
        val before = prefs.accessToken
        val rows = (client.fetchPaymentList(10) as ApiResult.Success).data
        // The first list call is rejected for the expired token, and the client refreshes once and
        // repeats it: one refresh call, two list calls and a new stored access token.
        assertEquals(1, stub.callCount("/api/subscription/refresh"))
        assertEquals(2, stub.callCount("/api/payment/list"))
        assertNotEquals(before, prefs.accessToken)
        val p = rows.single()
        assertEquals(listOf<Any>("p1", "c1", "Kiosco", 150.0, 140.0, 1_700_000_000L), listOf(p.paymentId, p.collectorId, p.accountName, p.amount, p.netAmount, p.approvedTs))
    }

    @Test
    fun terminalRefreshCodeClearsSession() = runBlocking {
        login()
        stub.expireAccessTokens()
        // A refresh token the stub does not know makes the refresh fail with a fatal
        // SESSION_REVOKED, which also clears the session.
        prefs.refreshToken = "revoked"
        val result = client.fetchPaymentList(10) as ApiResult.Error
        assertEquals(listOf<Any>(true, "SESSION_REVOKED"), listOf(result.fatal, result.code))
        assertFalse(prefs.isLoggedIn)
    }

    @Test
    fun ttsAudioIsCachedReusedAndPruned() = runBlocking {
        login()
        val first = client.synthesizeSpeech("Hola", "es-AR-Voice", "")!!
        assertTrue(first.length() >= 256)
        // An empty rate and +0% hit the same cache entry: the same file comes back and the stub is
        // asked only once.
        assertEquals(first, client.synthesizeSpeech("Hola", "es-AR-Voice", "+0%"))
        assertEquals(1, stub.callCount("/api/tts/synthesize"))
        val dir = File(context.cacheDir, "tts_cache")
        // Adds 125 stale 300-byte files with modification times from 0 to 124 s; with the first
        // clip that makes 126 files, and 127 once the new clip is written.
        repeat(125) { File(dir, "old$it.mp3").apply { writeBytes(ByteArray(300)); setLastModified(1_000L * it) } }
        val fresh = client.synthesizeSpeech("Chau", "es-AR-Voice", "")!!
        // Pruning leaves 100 files, so the 27 oldest go (old0 through old26), while both recent
        // clips stay.
        assertEquals(100, client.ttsCacheStats().first)
        assertTrue(fresh.exists() && first.exists() && !File(dir, "old26.mp3").exists())
    }

    @Test
    fun updateManifestParsedAndWrongShaRejected() = runBlocking {
        prefs.updateManifestUrl = stub.baseUrl() + CloudStub.MANIFEST_PATH
        // Cleared so the manifest can come only from its own URL.
        prefs.cloudBaseUrl = ""
        stub.setUpdate("9.0.0", 90, false)
        val info = (client.fetchUpdateManifest("1.1.0") as ApiResult.Success).data
        assertEquals(listOf<Any>("9.0.0", "app-9.0.0.apk", true), listOf(info.latestVersion, info.apkFileName, info.hasUpdate))
        assertEquals("SHA256_MISMATCH", (client.downloadApkUpdate(context, info) {} as ApiResult.Error).code)
        assertTrue(File(context.cacheDir, "updates").listFiles()!!.isEmpty())
        stub.setUpdate("9.0.1", 91, true)
        val good = (client.fetchUpdateManifest("1.1.0") as ApiResult.Success).data
        val progress = ArrayList<Int>()
        assertTrue(((client.downloadApkUpdate(context, good) { progress.add(it) }) as ApiResult.Success).data.isFile)
        // Progress is reported in percent and ends at 100.
        assertEquals(100, progress.last())
        // Without a setting naming this host, a plain-http link is refused.
        prefs.updateManifestUrl = ""
        // Same plain-http stub link and hash as the accepted download; only the cleared manifest
        // setting changes the outcome.
        val http = AndroidUpdateInfo("9.0.2", "a.apk", good.downloadUrl, true, good.sha256)
        assertEquals("INVALID_UPDATE_URL", (client.downloadApkUpdate(context, http) {} as ApiResult.Error).code)
    }

    @Test
    fun passwordChangeAcceptedOrRefused() = runBlocking {
        login()
        assertEquals("INVALID_CURRENT_PASSWORD", (client.changePassword("nope", "newpass1") as ApiResult.Error).code)
        // The server refuses a three-character new password as weak.
        assertEquals("WEAK_PASSWORD", (client.changePassword("secret1", "abc") as ApiResult.Error).code)
        assertTrue(client.changePassword("secret1", "newpass1") is ApiResult.Success)
        assertTrue(client.login("ana", "newpass1") is ApiResult.Success)
    }

    @Test
    fun sessionCallsReachTheServerAndLogoutClears() = runBlocking {
        login()
        val oldPassword = prefs.mqttConfig!!.password
        assertTrue(client.rotateMqttCredentials(force = true) is ApiResult.Success)
        assertEquals(stub.mqtt().password, prefs.mqttConfig!!.password)
        // Rotation stores the stub's new MQTT password, which differs from the one login stored.
        assertNotEquals(oldPassword, stub.mqtt().password)
        client.registerFcmToken("tok-1")
        assertEquals("tok-1", stub.pushToken("ana"))
        client.reportStatus(mqttConnected = true, registeredAccountsCount = 1, mqttSubscribersCount = 0, ttsEngine = "idle", lastPaymentAtSec = 0)
        val report = stub.lastStatusReport()
        // Numbers come back as Long from the stub's parsed report, and a last payment time of 0
        // arrives as null.
        assertEquals(listOf<Any?>(1L, 1L, 0L, "idle", null), listOf("mqtt_connected", "expected_accounts", "connected_accounts", "tts_engine", "last_payment_at").map { report[it] })
        assertTrue(client.checkHealth() is ApiResult.Success)
        client.logout()
        // Logout calls the server once and clears the local session.
        assertEquals(1, stub.callCount("/api/subscription/logout"))
        assertFalse(prefs.isLoggedIn)
    }
}
