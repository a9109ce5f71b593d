/*
 * Robolectric and Compose tests for the lock-screen payment popup, each opening it with the same
 * extras through open(). The first checks the formatted amount, account and category, and that the
 * confirm button finishes the activity. The second checks the auto-close countdown set by
 * lockPopupTimeoutSec, using Compose's test clock instead of real time.
 */
package xyz.telrator.mobile.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.freshRuntime

@RunWith(RobolectricTestRunner::class)
class LockScreenPaymentActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val runtime = freshRuntime()

    private fun open(): LockScreenPaymentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LockScreenPaymentActivity::class.java)
            .putExtra("payment_id", "p1").putExtra("amount", 1500.0).putExtra("account_name", "Kiosco")
            .putExtra("category", "qr").putExtra("approved_ts", 1_700_000_000L).putExtra("is_reversal", false)
        return Robolectric.buildActivity(LockScreenPaymentActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsThePaymentAndClosesOnItsButton() {
        val activity = open()
        compose.onNodeWithText("+$ 1.500,00").assertExists()
        compose.onNodeWithText("Kiosco").assertExists()
        // Category qr is expected in upper case.
        compose.onNodeWithText("QR").assertExists()
        compose.onNodeWithText("Confirmar").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesAfterTheCountdownUnlessManual() {
        // The timeout is set before each open(), and the label reflects it.
        runtime.prefs.lockPopupTimeoutSec = 3
        val timed = open()
        compose.onNodeWithText("Cierra en 3s").assertExists()
        // This is 3.5 s on the test clock, past the 3 s timeout, so the activity must be
        // finishing.
        compose.mainClock.advanceTimeBy(3_500)
        compose.waitForIdle()
        assertTrue(timed.isFinishing)

        // Zero turns the countdown off: the label reads manual close, and a full minute does not
        // finish the activity.
        runtime.prefs.lockPopupTimeoutSec = 0
        val manual = open()
        compose.onNodeWithText("Cierre manual").assertExists()
        compose.mainClock.advanceTimeBy(60_000)
        assertFalse(manual.isFinishing)
    }
}
