/*
 * Robolectric and Compose tests of the main screen and the cashier screen saver, run against a
 * CloudStub holding user ana with collector c1 named Kiosco. The runtime's cloud and update
 * manifest URLs point at the stub. Every test but the first logs in through the API with login()
 * before launching. The tests cover the login form and language switch, and the home tab's total,
 * refresh, test voice, stay-awake and voice controls. They also cover the screen saver's timed
 * shift and its two exits, and the update banner's download and skip.
 */
package xyz.telrator.mobile.ui

import android.view.WindowManager
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.api.ApiResult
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
import stubs.cloud.CloudStub
import testing.freshRuntime
import testing.idleUntil
import testing.spokenTexts
import xyz.telrator.mobile.service.PaymentMonitorService

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stub = CloudStub.start(0).apply { addAccount("ana", "secret1"); bindCollector("ana", "c1", "Kiosco") }
    private val runtime = freshRuntime().also {
        it.prefs.cloudBaseUrl = stub.baseUrl()
        it.prefs.updateManifestUrl = stub.baseUrl() + CloudStub.MANIFEST_PATH
    }

    @After
    fun stop() = stub.stop()

    private fun login() = assertTrue(runBlocking { runtime.api.login("ana", "secret1") } is ApiResult.Success)

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Polls the semantics tree for up to 10 s, for text that appears only after background work
     * such as calls to the stub.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun loginThroughTheScreenShowsTheFrameAndStartsTheMonitor() {
        launch()
        compose.onNodeWithText("Iniciar sesión y activar alertas").performClick()
        compose.onNodeWithText("Ingresá tu usuario y contraseña").assertExists()
        compose.onNodeWithText("Usuario de suscripción").performTextInput("ana")
        compose.onNodeWithText("Contraseña").performTextInput("wrong")
        compose.onNodeWithText("Iniciar sesión y activar alertas").performClick()
        waitForText("Usuario o contraseña incorrectos")
        // The toggle switches the UI to Chinese. The password field still holds wrong, so it is
        // cleared before the right one is typed, while the username stays ana.
        compose.onNodeWithText("Idioma: Español AR (tocar para 中文)").performClick()
        compose.onNodeWithText("登录密码").performTextClearance()
        compose.onNodeWithText("登录密码").performTextInput("secret1")
        compose.onNodeWithText("登录并开启监听").performClick()
        // Chinese labels of the logged-in screen, which show the language choice outlived the
        // login.
        waitForText("防杀体检")
        compose.onNodeWithText("设置").assertExists()
        assertEquals("zh-CN", runtime.prefs.locale)
        assertTrue(runtime.prefs.isLoggedIn)
        // A successful login also starts PaymentMonitorService.
        assertEquals(PaymentMonitorService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // Clearing the session through prefs rather than the UI must bring back the login button,
        // still in Chinese.
        runtime.prefs.clearSession()
        waitForText("登录并开启监听")
    }

    @Test
    fun homeTabShowsTodayRefreshesAndDrivesItsControls() {
        login()
        // Voice is off here, yet Probar voz below is still expected to speak.
        runtime.prefs.voiceEnabled = false
        val activity = launch()
        compose.onNodeWithText("Total de hoy (0 cobros)").assertExists()
        // This payment exists only on the stub, and the screen shows it after Actualizar, going
        // from 0 to 1 cobros.
        stub.addPayment("ana", "c1", 1500.0)
        compose.onNodeWithContentDescription("Actualizar").performClick()
        waitForText("Total de hoy (1 cobros)")
        compose.onNodeWithText("$ 1.500,00").assertExists()
        compose.onNodeWithText("+$ 1.500,00").assertExists()
        compose.onNodeWithText("Kiosco").assertExists()
        compose.onNodeWithText("Probar voz").performClick()
        assertTrue(idleUntil { spokenTexts().any { it.startsWith("Cobro") && it.endsWith("en Kiosco") } })

        val keepOn = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        // Each click moves the mode one step, charging, always, off, and the button then shows the
        // next label. Only always sets FLAG_KEEP_SCREEN_ON on the window.
        for ((label, mode) in listOf("Modo caja" to "charging", "Al cargar" to "always", "Fija ON" to "off")) {
            compose.onNodeWithText(label).performClick()
            compose.waitForIdle()
            assertEquals(mode, runtime.prefs.stayAwakeMode)
            assertEquals(mode == "always", keepOn())
        }

        // The banner shows because voiceEnabled was set false before launch, and Activar turns
        // voice on and removes it.
        compose.onNodeWithText("Voz desactivada (registro silencioso)").assertExists()
        compose.onNodeWithText("Activar").performClick()
        compose.waitForIdle()
        assertTrue(runtime.prefs.voiceEnabled)
        compose.onNodeWithText("Voz desactivada (registro silencioso)").assertDoesNotExist()

        compose.onNodeWithText("Ahorro").performClick()
        assertEquals(CashierScreenSaverActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun cashierScreenSaverShowsTodayClosesOnItsButtonAndOnUnplugWhenCharging() {
        login()
        stub.addPayment("ana", "c1", 800.0)
        // No monitor runs here, so the stub's payment is fetched and stored in the DAO by hand
        // before the saver opens.
        runBlocking { runtime.dao.insertAllIfAbsent((runtime.api.fetchPaymentList(10) as ApiResult.Success).data) }
        val saver = Robolectric.buildActivity(CashierScreenSaverActivity::class.java).setup().get()
        compose.onNodeWithText("Total de hoy (1 cobros)").assertExists()
        compose.onNodeWithText("$ 800,00").assertExists()
        compose.onNodeWithText("+$ 800,00").assertExists()
        val before = compose.onNodeWithText("$ 800,00").getUnclippedBoundsInRoot()
        // A minute on the test clock moves the total by 8 dp right and 6 dp down.
        compose.mainClock.advanceTimeBy(60_000)
        val after = compose.onNodeWithText("$ 800,00").getUnclippedBoundsInRoot()
        assertEquals(8f, (after.left - before.left).value, 0.01f)
        assertEquals(6f, (after.top - before.top).value, 0.01f)
        compose.onNodeWithText("Salir del modo ahorro caja").performClick()
        assertTrue(saver.isFinishing)

        // In charging mode the saver must close when power is disconnected. Idling the main looper
        // delivers the broadcast.
        runtime.prefs.stayAwakeMode = "charging"
        val charging = Robolectric.buildActivity(CashierScreenSaverActivity::class.java).setup().get()
        app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(charging.isFinishing)
    }

    @Test
    fun offeredUpdateDownloadsChecksItsShaAndStartsTheInstallerAndSkipHidesIt() {
        login()
        // Version 1.2.0 is published with its correct SHA-256, so the download is expected to go
        // through to the installer.
        stub.setUpdate("1.2.0", 120, true)
        launch()
        waitForText("Nueva versión v1.2.0 disponible")
        compose.onNodeWithText("Actualizar").performClick()
        var install: android.content.Intent? = null
        // Waits for the installer start, an ACTION_VIEW of the APK type, which comes only after
        // the download.
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.also { install = it } != null })
        assertEquals(android.content.Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertTrue(java.io.File(app.cacheDir, "updates/app-1.2.0.apk").isFile)
        compose.onNodeWithText("Omitir").performClick()
        compose.onNodeWithText("Nueva versión v1.2.0 disponible").assertDoesNotExist()
    }
}
