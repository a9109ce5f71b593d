/*
 * Tests what keeps the payment monitor running: the boot and alarm receivers, the notification
 * listener, the WorkManager watchdog, the Firebase push service and the home-screen widget. Each
 * test logs in against its own cloud stub. It reads Robolectric's record of started services
 * through startedServiceAction, which tells "no start" apart from "a start with no action".
 */
package xyz.telrator.mobile.service

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudStub
import testing.freshRuntime
import testing.idleUntil
import testing.payment
import xyz.telrator.mobile.R
import xyz.telrator.mobile.ui.MainActivity
import xyz.telrator.mobile.widget.PaymentWidgetProvider

@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val cloud = CloudStub.start(0)
    private lateinit var container: AppRuntimeContainer

    @Before
    fun setUp() {
        // Must come before any WorkManager.getInstance call, from the app or from the test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        container = freshRuntime()
        container.prefs.cloudBaseUrl = cloud.baseUrl()
        cloud.addAccount("kiosco", "secret1")
    }

    @After
    fun tearDown() = cloud.stop()

    private fun logIn() = assertTrue(runBlocking { container.api.login("kiosco", "secret1") } is app.api.ApiResult.Success)

    private fun startedServiceAction(): String? {
        // Returns "none" when nothing was started, so assertNull means a start of
        // PaymentMonitorService with no action, while a tick or reconnect start returns its
        // action.
        val intent = shadowOf(app).nextStartedService ?: return "none"
        assertEquals(PaymentMonitorService::class.java.name, intent.component?.className)
        return intent.action
    }

    @Test
    fun bootSchedulesTheWatchdogAndStartsTheMonitorOnlyWhenLoggedIn() {
        // Logged out, boot starts nothing; logged in, it starts the monitor with no action and
        // enqueues the watchdog as unfinished unique work.
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedService)
        logIn()
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(startedServiceAction())
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("telrator_keepalive_watchdog").get()
        assertFalse(work.single().state.isFinished)
    }

    @Test
    fun alarmTickReachesTheServiceAndTheListenerRevivesIt() {
        logIn()
        // The alarm tick reaches the service as ACTION_KEEPALIVE_TICK, and creating the
        // notification listener starts it with no action.
        KeepAliveAlarmReceiver().onReceive(app, Intent())
        assertEquals(PaymentMonitorService.ACTION_KEEPALIVE_TICK, startedServiceAction())
        Robolectric.buildService(KeepAliveNotificationListenerService::class.java).create()
        assertNull(startedServiceAction())
    }

    @Test
    fun watchdogCleansOldRowsAndReconcilesWhenTheServiceCannotStart() {
        logIn()
        val now = System.currentTimeMillis() / 1000
        // A row 200 days old, due for retention cleanup.
        runBlocking { container.dao.insertIfAbsent(payment("old", approvedTs = now - 200 * 86_400)) }
        cloud.addPayment("kiosco", "123", 55.0)
        container.prefs.autoReconcileEnabled = true
        // With a normal context, the run starts the monitor with no action.
        runBlocking { TestListenableWorkerBuilder<KeepAliveWatchdogWorker>(app).build().doWork() }
        assertNull(startedServiceAction())
        // Reset so the second run does not see a recent cleanup.
        container.prefs.lastRetentionCleanupEpochSec = 0
        // A context whose service starts fail, as on a device that forbids background starts.
        val refusing = object : ContextWrapper(app) {
            // Returning itself keeps the worker's application-context lookups on this wrapper, so
            // their service starts fail too.
            override fun getApplicationContext(): Context = this
            override fun startForegroundService(service: Intent?) = throw IllegalStateException("not allowed")
        }
        val result = runBlocking { TestListenableWorkerBuilder<KeepAliveWatchdogWorker>(refusing).build().doWork() }
        // Despite the refused start, the run succeeds. The old row is deleted, the stub's 55.0
        // payment is reconciled into the database, the recovery notification is posted, and the
        // status report says MQTT is not connected.
        assertEquals(ListenableWorker.Result.success(), result)
        assertNull(runBlocking { container.dao.findById("old") })
        assertEquals(listOf(55.0), runBlocking { container.dao.getRecentSnapshot(5) }.map { it.amount })
        assertNotNull(shadowOf(container.appContext.getSystemService(android.app.NotificationManager::class.java)).getNotification(MonitorNotificationIds.RECOVERY_ID))
        assertEquals(0L, cloud.lastStatusReport()!!["mqtt_connected"])
    }

    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(TelraTorFirebaseMessagingService::class.java).create().get()
        // The Bundle's string pairs become the message's data.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    @Test
    fun pushPaymentControlAndToken() {
        logIn()
        push("type" to "payment", "id" to "fcm1", "collector_id" to "123", "amount" to "80")
        assertEquals(80.0, runBlocking { container.dao.findById("fcm1") }!!.amount, 0.0)
        // Clears earlier starts so the next check sees only the start caused by the wake ping.
        shadowOf(app).clearStartedServices()
        push("type" to "wake_ping")
        assertNull(startedServiceAction())

        val oldPassword = container.prefs.mqttConfig!!.password
        // refresh_credentials must change the stored MQTT password and ask the service to
        // reconnect.
        push("type" to "control", "action" to "refresh_credentials")
        assertFalse(oldPassword == container.prefs.mqttConfig!!.password)
        assertEquals(PaymentMonitorService.ACTION_RECONNECT, startedServiceAction())

        // The token is trimmed before it is sent, so the stub holds tok-1.
        Robolectric.buildService(TelraTorFirebaseMessagingService::class.java).create().get().onNewToken(" tok-1 ")
        assertEquals("tok-1", cloud.pushToken("kiosco"))

        // force_logout clears the session and stops the monitor service.
        push("type" to "control", "action" to "force_logout")
        assertFalse(container.prefs.isLoggedIn)
        assertEquals(PaymentMonitorService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun widgetShowsTodayAndOpensTheApp() {
        logIn()
        // Stamped with the current time so it counts in the today summary the widget shows.
        runBlocking { container.dispatcher.handleIncomingPayment(payment("w1", amount = 1234.5, approvedTs = System.currentTimeMillis() / 1000)) }
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // Robolectric's createWidget calls onUpdate outside a broadcast, where goAsync has no result to
        // give; the app's own update request then goes through a real broadcast.
        runCatching { manager.createWidget(PaymentWidgetProvider::class.java, R.layout.widget_payment) }
        val id = AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, PaymentWidgetProvider::class.java)).single()
        PaymentWidgetProvider.requestUpdate(app)
        val view = manager.getViewFor(id)
        fun text(viewId: Int) = view.findViewById<TextView>(viewId)!!.text.toString()
        // The update is asynchronous, so this polls; one payment of 1234.5 reads as 1 cobros hoy
        // and $ 1.234,50.
        assertTrue(idleUntil { text(R.id.today_count) == "1 cobros hoy" })
        assertEquals("$ 1.234,50", text(R.id.today_amount))
        assertTrue(text(R.id.last_payment).endsWith("$ 1.234,50 · Kiosco"))
        container.prefs.privacyModeEnabled = true
        PaymentWidgetProvider.requestUpdate(app)
        // Privacy mode hides the amount behind bullets.
        assertTrue(idleUntil { text(R.id.today_amount) == "$ ••••" })
        view.findViewById<android.view.View>(R.id.root)!!.performClick()
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(app).nextStartedActivity.component)
    }
}
