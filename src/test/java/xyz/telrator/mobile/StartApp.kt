/*
 * Sets up the cloud stub and a broker, boots the app with its URLs pointed at them, and launches
 * MainActivity. With the login property set, it fills the login form and waits for the session. It
 * then runs the monitor service by hand, waits for MQTT, publishes one payment and waits until its
 * amount is on screen. Either way it then prints every text in the semantics tree and saves a
 * screenshot of the window.
 */
package xyz.telrator.mobile

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.cloud.CloudStub
import testing.Mosquitto
import testing.freshRuntime
import xyz.telrator.mobile.service.PaymentMonitorService
import xyz.telrator.mobile.ui.MainActivity
import java.io.File

/**
 * The start command (README): the cloud stub with its demo account and mosquitto, the app booted
 * under Robolectric with its URLs pointed at them, MainActivity launched (and, with -Dlogin=true,
 * logged in through the screen); prints the texts on screen and writes a PNG (-Dscreenshot=...).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp")
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Started outside the broker's use block and stopped only after the broker has closed.
        val stub = CloudStub.start(0)
        Mosquitto().use { broker ->
            stub.setMqtt("127.0.0.1", broker.port, broker.username, broker.password)
            stub.addAccount("demo", "demo123")
            stub.bindCollector("demo", "1234567890", "Demo account")
            stub.addPayment("demo", "1234567890", 1500.0)
            stub.setUpdate("1.2.0", 120, true)
            val runtime = freshRuntime()
            runtime.prefs.cloudBaseUrl = stub.baseUrl()
            runtime.prefs.updateManifestUrl = stub.baseUrl() + CloudStub.MANIFEST_PATH
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var monitor: ServiceController<PaymentMonitorService>? = null
            compose.waitForIdle()
            // A null property, or any value other than true in any letter case, gives false, so
            // the default run stops at the login screen.
            if (System.getProperty("login").toBoolean()) {
                compose.onNodeWithText("Usuario de suscripción").performTextInput("demo")
                compose.onNodeWithText("Contraseña").performTextInput("demo123")
                compose.onNodeWithText("Iniciar sesión y activar alertas").performClick()
                compose.waitUntil(15_000) { runtime.prefs.isLoggedIn }
                // Robolectric only records the service start: run the recorded intent.
                val app = ApplicationProvider.getApplicationContext<Application>()
                // The service gets flags 0 and start id 1, and it is destroyed at the end, before
                // the broker closes.
                monitor = Robolectric.buildService(PaymentMonitorService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
                compose.waitUntil(15_000) { runtime.connectionState.value.mqttConnected }
                // Amount 2500 for the bound collector; the wait below expects it shown as +$
                // 2.500,00, with dot thousands and comma decimals.
                broker.publish("Pay_info_pc/1234567890", """{"id":"p-demo","collector_id":"1234567890","amount":2500,"payment_category":"qr","status":"approved"}""")
                compose.waitUntil(15_000) { "+$ 2.500,00" in texts() }
            }
            println("---- screen ----\n" + texts().joinToString("\n") + "\n----------------")
            val png = File(System.getProperty("screenshot") ?: "target/screen.png").absoluteFile
            val root = activity.window.decorView.rootView
            // Draws the window's root view into a bitmap; the NATIVE graphics mode is what gives
            // it real pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $png")
            monitor?.destroy()
        }
        stub.stop()
    }

    /**
     * Matches every node in the unmerged tree, so each Text inside a merged row appears
     * separately; nodes without Text add nothing.
     */
    private fun texts() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
