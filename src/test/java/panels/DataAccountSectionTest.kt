/*
 * Drives MainActivity under Robolectric with a Compose rule, against a local CloudStub holding one
 * account bound to one collector and a fresh runtime pointed at it. Each test logs in through the
 * API, sets the locale and opens the section from the settings tab. It then clicks the section's
 * buttons and checks the texts on screen, the local DAO row count, the chooser intents started for
 * shares and the stub's call counts.
 */
package panels

import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.api.ApiResult
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import xyz.telrator.mobile.ui.MainActivity

/** The settings tab's data and account section, driven through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DataAccountSectionTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Started when the test instance is built and stopped in stop after each test.
     */
    private val stub = CloudStub.start(0).apply { addAccount("ana", "secret1"); bindCollector("ana", "c1", "Kiosco") }
    private val runtime = freshRuntime().also { it.prefs.cloudBaseUrl = stub.baseUrl() }

    @After
    fun stop() = stub.stop()

    /** Logs in (the login stores the cloud's locale), then opens the section in [locale]. */
    private fun openSection(locale: String) {
        assertTrue(runBlocking { runtime.api.login("ana", "secret1") } is ApiResult.Success)
        runtime.prefs.locale = locale
        // The activity is built only after the login and locale are stored, so it opens on the
        // main frame in that language.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val chinese = locale == "zh-CN"
        compose.onNodeWithText(if (chinese) "设置" else "Ajustes").performClick()
        val row = if (chinese) "数据与账号" else "Datos y cuenta"
        // The settings list scrolls by index, so the row is brought into view before it is
        // clicked.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
    }

    /** A button of the section's (scrolling) page, scrolled into view and clicked. */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The chooser the next click starts, and the intent it offers. */
    private fun chosen(): Intent {
        var chooser: Intent? = null
        // Polls until the app records a started activity, and keeps the one seen.
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.also { chooser = it } != null })
        // Each share goes through a chooser, and the intent it offers sits in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * Drops the header row and takes the last column of each line as the payment id.
     */
    private fun csvIds(name: String) =
        File(app.cacheDir, "exports/$name").readLines().drop(1).map { it.substringAfterLast(',') }.toSet()

    @Test
    fun syncExportsShareAndClearHistory() {
        val now = System.currentTimeMillis() / 1000
        // Three approved payments: one made now, one 3 days ago and one 10 days ago.
        for ((id, age) in listOf("today" to 0L, "3days" to 3 * 86_400L, "10days" to 10 * 86_400L)) {
            stub.addPayment("ana", id, "c1", 1500.0, 1500.0, "ARS", "approved", "account_money", "", now - age)
        }
        // Listed and exported, but left out of the summary's count and total.
        stub.addPayment("ana", "rejected", "c1", 900.0, 900.0, "ARS", "rejected", "account_money", "", now)
        openSection("es-AR")
        click("Sincronizar nube")
        // All four are new, the rejected one included, and each lands in the local database.
        waitForText("Sincronizado: 4 cobros nuevos")
        assertEquals(4, runBlocking { runtime.dao.countAll() })

        click("CSV Hoy")
        assertEquals("text/csv", chosen().type)
        // Today's export holds only the two payments made today.
        assertEquals(setOf("today", "rejected"), csvIds("telrator_hoy.csv"))
        click("CSV 7 días")
        chosen()
        // The 7-day export adds the 3-day-old payment, and the 10-day-old one stays out.
        assertEquals(setOf("today", "rejected", "3days"), csvIds("telrator_7dias.csv"))

        click("Compartir resumen por WhatsApp")
        val text = chosen().getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the approved 1,500 counts toward today's total, while the rejected 900 still
        // appears in the text.
        assertTrue(text, text.contains("Resumen de hoy") && text.contains("Cobros aprobados: 1 · Total: $ 1.500,00") && text.contains("+$ 900,00"))

        click("Limpiar historial")
        compose.onNodeWithText("Solo borra el historial local; la nube permanece intacta.").assertExists()
        // Opening the dialog deletes nothing; only the confirm clears the rows.
        assertEquals(4, runBlocking { runtime.dao.countAll() })
        compose.onNodeWithText("Confirmar").performClick()
        waitForText("Historial limpiado")
        assertEquals(0, runBlocking { runtime.dao.countAll() })
    }

    @Test
    fun changePasswordChecksItsFieldsThenLogoutAsksAndShowsTheLogin() {
        openSection("zh-CN")
        click("修改登录密码")
        val newField = compose.onNodeWithText("新密码（至少 6 位）")
        newField.performTextInput("abcdef")
        compose.onNodeWithText("确认修改").performClick()
        // With the current password left empty, the form is refused with this message.
        compose.onNodeWithText("请输入原密码及至少6位新密码").assertExists()
        compose.onNodeWithText("当前密码").performTextInput("secret1")
        newField.performTextReplacement("12345")
        compose.onNodeWithText("确认修改").performClick()
        compose.waitForIdle()
        // A five-character new password is refused on the device, so the server is never called.
        assertEquals(0, stub.callCount("/api/subscription/password"))
        newField.performTextReplacement("abcdef")
        compose.onNodeWithText("确认修改").performClick()
        waitForText("登录密码已修改")
        // A successful change closes the password form.
        compose.onNodeWithText("确认修改").assertDoesNotExist()

        click("退出当前订阅账号")
        compose.onNodeWithText("确认退出登录？").assertExists()
        // The first click only asks; the session stays until the logout is confirmed.
        assertTrue(runtime.prefs.isLoggedIn)
        compose.onNodeWithText("退出登录").performClick()
        // Logout ends on the login screen.
        waitForText("登录并开启监听")
        assertFalse(runtime.prefs.isLoggedIn)
        // The cloud took the new password.
        assertTrue(runBlocking { runtime.api.login("ana", "abcdef") } is ApiResult.Success)
    }
}
