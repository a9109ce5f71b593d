/*
 * Checks that starting the Application registers exactly three notification channels: the monitor
 * channel at low importance, and the payment and reversal alert channels at high importance.
 */
package xyz.telrator.mobile

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartRegistersTheThreeChannels() {
        val app = ApplicationProvider.getApplicationContext<TelraTorApplication>()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val channels = manager.notificationChannels.associateBy { it.id }
        assertEquals(setOf("telrator_monitor_service", "telrator_payment_alerts_v2", "telrator_reversal_alerts_v2"), channels.keys)
        assertEquals(NotificationManager.IMPORTANCE_LOW, channels.getValue("telrator_monitor_service").importance)
        val alerts = channels.getValue("telrator_payment_alerts_v2")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, alerts.importance)
        // Android's pattern format: wait 0 ms, vibrate 180 ms, pause 90 ms, vibrate 180 ms.
        assertTrue(alerts.vibrationPattern.contentEquals(longArrayOf(0L, 180L, 90L, 180L)))
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channels.getValue("telrator_reversal_alerts_v2").importance)
    }
}
