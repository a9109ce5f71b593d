/*
 * Robolectric tests that push payments straight into the runtime's dispatcher and check what it
 * drives: the stored row in the DAO, the spoken announcement and the posted notifications. The
 * dispatch helper calls handleIncomingPayment and blocks until it returns. Speech arrives later,
 * so it is checked only after idleUntil sees it. The first test follows one payment id through a
 * duplicate, a second payment and a reversal. The second changes voice preferences between
 * payments and expects only the one allowed payment to be spoken.
 */
package xyz.telrator.mobile.service

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.keepalive.ReconcileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.freshRuntime
import testing.idleUntil
import testing.payment
import testing.spokenTexts
import xyz.telrator.mobile.data.PaymentEntity
import xyz.telrator.mobile.ui.LockScreenPaymentActivity

@RunWith(RobolectricTestRunner::class)
class PaymentEventDispatcherTest {
    private val runtime = freshRuntime()
    private val nm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NotificationManager::class.java))
    /**
     * Epoch seconds, the unit passed as approvedTs below. Payments stamped now count toward
     * today's summary checked further down.
     */
    private val now = System.currentTimeMillis() / 1000L

    private fun dispatch(p: PaymentEntity) = runBlocking { runtime.dispatcher.handleIncomingPayment(p) }

    @Test
    fun paymentIsStoredOnceSpokenAndPostedWithItsPopupAndTodaysSummary() {
        dispatch(payment("p1", amount = 1500.0, approvedTs = now, accountName = "Kiosco"))
        // Same id with another amount. The assertion below expects the first row to stay, 1500 and
        // not 9, and the count to stay at 1.
        dispatch(payment("p1", amount = 9.0, approvedTs = now))
        runBlocking { assertEquals(listOf(1, 1500.0), listOf(runtime.dao.countAll(), runtime.dao.findById("p1")!!.amount)) }
        assertTrue(idleUntil { spokenTexts().isNotEmpty() })
        // There is a single announcement, so the repeated id is not spoken again, and the amount
        // is read without decimals.
        assertEquals(listOf("Cobro por QR de 1500 pesos en Kiosco"), spokenTexts())

        val popup = nm.getNotification(MonitorNotificationIds.LATEST_PAYMENT_ID)
        // Amounts use a dot for thousands and a comma for decimals, so 1500.0 shows as 1.500,00.
        assertEquals("Cobro recibido +$ 1.500,00", popup.extras.getString(Notification.EXTRA_TITLE))
        val opened = shadowOf(popup.fullScreenIntent).savedIntent
        assertEquals(LockScreenPaymentActivity::class.java.name, opened.component!!.className)
        assertEquals("Kiosco", opened.getStringExtra("account_name"))
        dispatch(payment("p2", amount = 200.0, approvedTs = now + 1, accountName = "Bar"))
        val summary = nm.getNotification(MonitorNotificationIds.ONGOING_ID).extras
        // The count and total cover both of today's payments, 1500 + 200 = 1700. The bracketed
        // suffix is expected to read Reconectando here, where no monitor service is started.
        assertEquals("Hoy 2 cobros · $ 1.700,00 (Reconectando)", summary.getString(Notification.EXTRA_TITLE))
        // The text names the latest payment, p2, not the larger one.
        assertEquals("$ 200,00 · Bar", summary.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Unlike the duplicate above, a repeat of p1 with a reversal event type does update the
        // stored row. It also replaces the popup with a refund title.
        dispatch(payment("p1", amount = 1500.0, approvedTs = now, status = "refunded", eventType = "payment_reversed"))
        runBlocking { assertEquals("payment_reversed", runtime.dao.findById("p1")!!.eventType) }
        assertTrue(nm.getNotification(MonitorNotificationIds.LATEST_PAYMENT_ID).extras.getString(Notification.EXTRA_TITLE)!!.startsWith("Pago devuelto: -"))
    }

    @Test
    fun voicePolicyKeepsItSilentWhenOffInQuietHoursOrBelowTheMinimum() {
        val prefs = runtime.prefs
        prefs.voiceEnabled = false
        dispatch(payment("off", approvedTs = now, accountName = "Off"))
        prefs.voiceEnabled = true
        val minute = ReconcileUtils.currentMinuteOfDay()
        prefs.quietHoursEnabled = true
        // Start and end sit 10 minutes either side of now, wrapped into 0..1439. At minute 5 the
        // window is 1435 to 15, across midnight; at minute 600 it is 590 to 610.
        prefs.quietStartMinute = (minute + 1430) % 1440
        prefs.quietEndMinute = (minute + 10) % 1440
        dispatch(payment("quiet", approvedTs = now, accountName = "Quiet"))
        prefs.quietHoursEnabled = false
        // With quiet hours off again, only the amount limit decides: 100 is under 500 and stays
        // silent, while 800 is spoken.
        prefs.minAnnounceAmount = 500.0
        dispatch(payment("small", amount = 100.0, approvedTs = now, accountName = "Small"))
        dispatch(payment("big", amount = 800.0, approvedTs = now, accountName = "Big"))
        // The queue is spoken in order, so the silent ones would have come first.
        assertTrue(idleUntil { spokenTexts().isNotEmpty() })
        assertEquals(listOf("Cobro por QR de 800 pesos en Big"), spokenTexts())
        // All four payments are stored; the voice settings only decide what is spoken.
        runBlocking { assertEquals(4, runtime.dao.countAll()) }
    }
}
