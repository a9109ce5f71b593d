package panels

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import app.api.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.cloud.CloudStub
import testing.freshRuntime
import xyz.telrator.mobile.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val stub = CloudStub.start(0).apply { addAccount("ana", "secret1"); bindCollector("ana", "c1", "Kiosco") }
    private val runtime = freshRuntime().also { it.prefs.cloudBaseUrl = stub.baseUrl() }

    @After
    fun stop() = stub.stop()

    private fun openSettings() {
        assertTrue(runBlocking { runtime.api.account("ana", "secret1") } is ApiResult.Success)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Ajustes").performClick()
    }

    /** Opens a section from the (lazy) list. */
    private fun open(row: String) {
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
    }

    /** A control on a section page, scrolled into view. */
    private fun control(text: String) = compose.onNodeWithText(text).performScrollTo()

    private fun back() = compose.onNodeWithContentDescription("Volver").performClick()

    @Test
    fun aRowOpensItsSectionAndTheBackArrowReturnsToTheList() {
        openSettings()
        open("Datos y cuenta")
        compose.onNodeWithText("Anuncios por voz").assertDoesNotExist()
        compose.onNodeWithText("Datos y cuenta").assertExists()
        back()
        compose.onNodeWithText("Voz, silencio y horarios").assertExists()
    }
}
