/*
 * Robolectric and Compose tests of the protection tab, run against a CloudStub with user ana and
 * collector c1, with the runtime pointed at it. The first test fakes a Xiaomi device and two
 * cached TTS files. It then raises the protection score from 0 to 45 to 55 by granting
 * notifications, the battery exemption and the notification listener, checking the rechecks on
 * resume and on Revisar. It also runs the cache cleanup, the self-check upload and the forced
 * resync. The second test stops the stub before the self-check and expects no upload time to be
 * saved.
 */
package xyz.telrator.mobile.ui

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.api.ApiResult
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.cloud.CloudStub
import testing.freshRuntime
import xyz.telrator.mobile.service.KeepAliveNotificationListenerService
import xyz.telrator.mobile.service.PaymentMonitorService

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class ProtectionTabTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stub = CloudStub.start(0).apply { addAccount("ana", "secret1"); bindCollector("ana", "c1", "Kiosco") }
    private val runtime = freshRuntime().also { it.prefs.cloudBaseUrl = stub.baseUrl() }

    @After
    fun stop() = stub.stop()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Drains the started-activity queue: each nextStartedActivity call removes one intent, and the
     * sequence stops at the first null.
     */
    private fun startedActivities() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun tabScoresTheChecksRechecksOnResumeAndRunsItsButtons() {
        // Reflection overwrites Build.MANUFACTURER, so the tab shows its Xiaomi/Redmi hint.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        assertTrue(runBlocking { runtime.api.login("ana", "secret1") } is ApiResult.Success)
        val cache = File(app.cacheDir, "tts_cache").apply { mkdirs() }
        // Two 2 KB files, the count shown on the Limpiar (2) button, which must drop to 0.
        listOf("a.mp3", "b.mp3").forEach { File(cache, it).writeBytes(ByteArray(2048)) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Protección").performClick()
        compose.onNodeWithText("Puntaje de protección: 0 / 100").assertExists()
        compose.onNodeWithText("Xiaomi/Redmi: mantené presionado", substring = true).assertExists()
        // battery, notifications, fullscreen, exact alarm, listener and maker each open their screen
        startedActivities()
        // Clicks the first six Abrir buttons in screen order. The drained list is reversed below
        // so that it compares in click order.
        compose.onAllNodesWithText("Abrir").apply { for (i in 0 until 6) get(i).performClick() }
        assertEquals(
            listOf(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            ),
            startedActivities().map { it.action }.reversed(),
        )

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Pausing and resuming must trigger a recheck: granting notifications and the battery
        // exemption lifts the score from 0 to 45.
        controller.pause().resume()
        waitForText("Puntaje de protección: 45 / 100")
        compose.onNodeWithText("Desactivado · Tocar para refrescar estado").assertExists()
        val listener = ComponentName(app, KeepAliveNotificationListenerService::class.java).flattenToString()
        // Enabling the listener in secure settings is picked up on Revisar, adding 10 to reach 55.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener)
        compose.onNodeWithText("Revisar").performClick()
        waitForText("Puntaje de protección: 55 / 100")
        compose.onNodeWithText("Estado: Escudo activo (tocar para actualizar)").assertExists()

        compose.onNodeWithText("Limpiar (2)").performClick()
        waitForText("Limpiar (0)")
        assertEquals(0, cache.list()!!.size)

        compose.onNodeWithText("Ejecutar chequeo").performClick()
        // The self-check counts as done once the stub holds a status report and
        // lastDiagnosticUploadTs has been set.
        compose.waitUntil(10_000) { stub.lastStatusReport() != null && runtime.prefs.lastDiagnosticUploadTs > 0 }
        waitForText("Ejecutar chequeo")

        // Drains earlier service starts, so single() below sees only the one started by the
        // resync.
        generateSequence { shadowOf(app).nextStartedService }.toList()
        // Taken before the click, so exactly one more sync request is expected from Forzar resync.
        val syncs = stub.callCount("/api/subscription/sync")
        compose.onNodeWithText("Forzar resync").performClick()
        val services = mutableListOf<Intent>()
        compose.waitUntil(10_000) { shadowOf(app).nextStartedService?.let { services += it }; services.isNotEmpty() }
        assertEquals(syncs + 1, stub.callCount("/api/subscription/sync"))
        assertEquals(PaymentMonitorService.ACTION_RECONNECT, services.single().action)
    }

    @Test
    fun selfCheckWithTheCloudDownEndsWithoutAnUploadAndCanRunAgain() {
        assertTrue(runBlocking { runtime.api.login("ana", "secret1") } is ApiResult.Success)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Protección").performClick()
        // With the stub stopped, the self-check can't reach the cloud. It must still finish, shown
        // by the ... placeholder going away and the button coming back, and leave the upload time
        // at 0.
        stub.stop()
        compose.onNodeWithText("Ejecutar chequeo").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("...").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Ejecutar chequeo").assertExists()
        assertEquals(0L, runtime.prefs.lastDiagnosticUploadTs)
    }
}
