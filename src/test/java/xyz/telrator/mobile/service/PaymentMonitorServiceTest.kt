/*
 * Robolectric tests that run the monitor service against a local broker and the CloudStub HTTP
 * server, both opened per test instance and closed in close(). logIn points the prefs at the stub,
 * logs in through the API and saves an MQTT config. That config's payment topic and control topic
 * are the ones the tests later publish on. The first test drives one service through a payment
 * message, a keepalive tick, a broker restart, a forced logout and destroy. The second checks that
 * a service started with reconcile enabled stores a payment the cloud lists but the database
 * lacks.
 */
package xyz.telrator.mobile.service

import android.app.AlarmManager
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudStub
import testing.Mosquitto
import testing.freshRuntime
import testing.idleUntil
import testing.payment
import testing.spokenTexts
import xyz.telrator.mobile.data.MqttSessionConfig

@RunWith(RobolectricTestRunner::class)
class PaymentMonitorServiceTest {
    private val broker = Mosquitto()
    private val cloud = CloudStub.start(0)
    private lateinit var container: AppRuntimeContainer

    @Before
    fun logIn() {
        container = freshRuntime()
        cloud.addAccount("kiosco", "secret1")
        // Login hands out these broker settings, and the saved config below uses the same host,
        // port and credentials.
        cloud.setMqtt("127.0.0.1", broker.port, broker.username, broker.password)
        container.prefs.cloudBaseUrl = cloud.baseUrl()
        runBlocking { container.api.login("kiosco", "secret1") }
        container.prefs.saveMqttConfig(
            MqttSessionConfig("127.0.0.1", broker.port, false, "", broker.username, broker.password, 0, listOf("Pay_info_pc/123"), "sys/dev"),
        )
    }

    @After
    fun close() {
        broker.close()
        cloud.stop()
    }

    private fun connected() = container.connectionState.value.mqttConnected

    @Test
    fun monitorReceivesPaymentsReconnectsObeysControlAndStops() {
        val service = Robolectric.buildService(PaymentMonitorService::class.java).create().startCommand(0, 1)
        assertTrue(idleUntil { connected() })
        // A payment for collector 123 on the subscribed topic; it must reach the DAO with its
        // amount unchanged.
        broker.publish("Pay_info_pc/123", """{"id":"p1","collector_id":"123","amount":150.5,"payment_category":"qr","status":"approved"}""")
        assertTrue(idleUntil { runBlocking { container.dao.findById("p1") } != null })
        assertEquals(150.5, runBlocking { container.dao.findById("p1") }!!.amount, 0.0)

        // A keepalive tick must leave the next scheduled alarm aimed at KeepAliveAlarmReceiver.
        service.withIntent(Intent(PaymentMonitorService.ACTION_KEEPALIVE_TICK)).startCommand(0, 2)
        val alarm = shadowOf(container.appContext.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        assertEquals(KeepAliveAlarmReceiver::class.java.name, shadowOf(alarm!!.operation).savedIntent.component?.className)

        broker.stop()
        // With the broker down, the state must both drop the connection and read reconnecting.
        assertTrue(idleUntil { !connected() && container.connectionState.value.statusText == "reconnecting" })
        broker.start()
        assertTrue(idleUntil { connected() })

        // This is the control topic saved in logIn, and a force_logout action on it must end the
        // session.
        broker.publish("sys/dev", """{"action":"force_logout"}""")
        assertTrue(idleUntil { !container.prefs.isLoggedIn })
        service.destroy()
        assertFalse(PaymentMonitorService.isRunning())
    }

    @Test
    fun reconnectStoresPaymentsTheCloudListsThatTheDatabaseLacks() {
        container.prefs.autoReconcileEnabled = true
        container.prefs.reconcileVoiceEnabled = true
        // An old local payment that the cloud does not list. It must survive, so the expected
        // count is 1 stored + 1 from the cloud = 2.
        runBlocking { container.dao.insertIfAbsent(payment("stored", approvedTs = 1)) }
        cloud.addPayment("kiosco", "123", 70.0)
        val service = Robolectric.buildService(PaymentMonitorService::class.java).create().startCommand(0, 1)
        assertTrue(idleUntil { runBlocking { container.dao.countAll() } == 2 })
        // With reconcileVoiceEnabled set above, the payment fetched from the cloud is expected to
        // be announced too.
        assertTrue(idleUntil { spokenTexts().any { "70" in it } })
        service.destroy()
    }
}
