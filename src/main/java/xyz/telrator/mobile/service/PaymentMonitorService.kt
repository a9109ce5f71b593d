/*
 * Foreground service that keeps the MQTT connection to the payment broker. Its supervisor builds an
 * MqttConnection from the stored MQTT settings, runs it, and after a loss connects again with a
 * growing back-off. Each PUBLISH on an account topic is parsed and handed to the dispatcher; one on
 * the sys control topic is a control message. A keep-alive tick checks the link and arms the next
 * alarm; a reconnect action drops the link and connects again with the stored settings.
 */
package xyz.telrator.mobile.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.api.MqttConnection
import app.keepalive.VoiceMessages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import xyz.telrator.mobile.R
import xyz.telrator.mobile.data.MqttSessionConfig
import xyz.telrator.mobile.widget.PaymentWidgetProvider

/**
 * onCreate puts the service in the foreground before any start command is handled. onStartCommand
 * decides whether the supervisor loop must be started, and onDestroy tears it down. The connection
 * object calls back into onMqttConnected and onMqttConnectionLost.
 */
class PaymentMonitorService : Service() {
    companion object {
        const val ACTION_KEEPALIVE_TICK = "xyz.telrator.mobile.ACTION_KEEPALIVE_TICK"
        const val ACTION_RECONNECT = "xyz.telrator.mobile.ACTION_RECONNECT"
        /**
         * Five minutes (5 × 60 × 1000 = 300,000 ms) between the keep-alive alarms that
         * scheduleNextTick arms.
         */
        private const val TICK_INTERVAL_MS = 5 * 60 * 1000L
        /**
         * Upper bound for the doubling wait between attempts: from 1 s the waits run 1, 2, 4, 8
         * and 16 s, then 30 s for every later attempt, because 32 s is capped.
         */
        private const val MAX_BACKOFF_MS = 30_000L

        @Volatile private var running = false

        fun isRunning(): Boolean = running

        fun start(context: Context) {
            // startForegroundService obliges the service to call startForeground promptly, which
            // onCreate does.
            ContextCompat.startForegroundService(context, Intent(context, PaymentMonitorService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, PaymentMonitorService::class.java))
        }
    }

    /**
     * SupervisorJob keeps one failed child, such as a supervisor loop or the work launched on a
     * loss, from cancelling the others; the whole scope is cancelled in onDestroy.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var container: AppRuntimeContainer
    private var supervisorJob: Job? = null
    @Volatile private var connection: MqttConnection? = null
    /**
     * Wait before the next attempt after a link ends; reset to 1 s by each new supervisor and by
     * each successful connect, and doubled by the loop otherwise.
     */
    @Volatile private var backoffMs = 1_000L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running = true
        container = AppRuntimeContainer.get(this)
        val locale = container.prefs.locale
        val notification = NotificationCompat.Builder(this, "telrator_monitor_service")
            .setSmallIcon(R.drawable.ic_stat_telrator)
            .setContentTitle(if (VoiceMessages.isChinese(locale)) "收款播报运行中" else "Monitor de cobros activo")
            .setOngoing(true)
            .build()
        // The data-sync foreground type is passed from Android 10 (Q) on; earlier versions take no
        // type, so 0 is passed.
        ServiceCompat.startForeground(
            this,
            MonitorNotificationIds.ONGOING_ID,
            notification,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0,
        )
    }

    /**
     * A reconnect action always rebuilds the link. A tick, or any other start (including the null
     * intent of a sticky restart), starts the supervisor only when none is active.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_RECONNECT -> startMqttSupervisor()
            ACTION_KEEPALIVE_TICK -> {
                // The supervisor connects again by itself after a loss; the tick restarts it only
                // once it has ended.
                if (supervisorJob?.isActive != true) startMqttSupervisor()
                // setAndAllowWhileIdle arms a single alarm, so each tick must arm the next one;
                // the chain continues only while ticks arrive.
                scheduleNextTick()
            }
            else -> if (supervisorJob?.isActive != true) startMqttSupervisor()
        }
        // After the system kills the service it recreates it with a null intent, which falls into
        // the else branch above.
        return START_STICKY
    }

    override fun onDestroy() {
        running = false
        // The loop is cancelled before the link is dropped, so the returning join finds the loop
        // inactive and does not attempt another connection.
        supervisorJob?.cancel()
        connection?.disconnect()
        serviceScope.cancel()
        container.updateConnection(false, "stopped")
        super.onDestroy()
    }

    private fun startMqttSupervisor() {
        // The previous loop is cancelled and its link dropped before the new loop is launched;
        // cancel does not wait for the old coroutine to finish.
        supervisorJob?.cancel()
        connection?.disconnect()
        backoffMs = 1_000L
        supervisorJob = serviceScope.launch {
            while (isActive) {
                // Settings are re-read on every pass, so credentials rotated in between are used
                // by the next attempt.
                val cfg = container.prefs.mqttConfig
                // Without settings or a login the loop ends for good with status no_config; only a
                // later start, tick or reconnect launches it again.
                if (cfg == null || !container.prefs.isLoggedIn) {
                    container.updateConnection(false, "no_config")
                    return@launch
                }
                // The holder is handed to the loss listener before the client exists and is filled
                // just below, so the listener can reach this pass's client.
                val session = Ref.ObjectRef<MqttConnection>()
                // The trailing lambda sends every received message to onMqttMessage, together with
                // the settings this client was built from.
                val client = MqttConnection(
                    host = cfg.host,
                    port = cfg.port,
                    useTls = cfg.useTls,
                    serverName = cfg.serverName,
                    clientId = container.prefs.getOrCreateDeviceCode(),
                    username = cfg.username,
                    password = cfg.password,
                    subscriptions = cfg.topics + cfg.sysCtrlTopic,
                    connectionListener = MqttSupervisorLauncher(this@PaymentMonitorService, this),
                    connectionLostListener = MqttMessageHandler(this@PaymentMonitorService, session),
                ) { topic, text -> onMqttMessage(cfg, topic, text) }
                session.element = client
                // Becomes the current link, which onMqttConnectionLost compares against.
                connection = client
                container.updateConnection(false, "connecting")
                // Suspends until this client's run ends, whether the link was lost or disconnect
                // was called.
                client.start(this).join()
                // A cancelled supervisor leaves at once instead of waiting out the back-off.
                if (!isActive) break
                delay(backoffMs)
                backoffMs = (backoffMs * 2).coerceAtMost(MAX_BACKOFF_MS)
            }
        }
    }

    /** Called by the connection once CONNACK passed and the topics were subscribed. */
    fun onMqttConnected(scope: CoroutineScope) {
        // A link that got through restarts the back-off at 1 s for its next loss.
        backoffMs = 1_000L
        container.updateConnection(true, "connected")
        scope.launch {
            container.dispatcher.refreshSummaryNotification()
            PaymentWidgetProvider.requestUpdate(this@PaymentMonitorService)
            if (container.prefs.autoReconcileEnabled) {
                // Reconciliation of missed payments runs only when the user enabled it, and is
                // given the current time in epoch seconds.
                KeepAliveWatchdogWorker.reconcileMissedPayments(container, System.currentTimeMillis() / 1000L)
            }
            // The subscriber count is the number of account topics only; the control topic, though
            // subscribed, is not counted.
            container.api.reportStatus(
                mqttConnected = true,
                registeredAccountsCount = container.prefs.accounts.size,
                mqttSubscribersCount = container.prefs.mqttConfig?.topics?.size ?: 0,
                ttsEngine = "mqtt_connected",
                lastPaymentAtSec = System.currentTimeMillis() / 1000L,
            )
        }
    }

    /** Called by the connection when it ends without disconnect having been asked for. */
    fun onMqttConnectionLost(client: MqttConnection?, error: String) {
        // A loss reported by a client that is no longer current, because a restart replaced it, is
        // ignored; a null client is treated as the current one.
        if (client != null && client !== connection) return
        // Only the status changes here; the loop itself waits and reconnects once the client's run
        // returns.
        container.updateConnection(false, "reconnecting", error)
        serviceScope.launch { PaymentWidgetProvider.requestUpdate(this@PaymentMonitorService) }
    }

    private suspend fun onMqttMessage(cfg: MqttSessionConfig, topic: String, text: String) {
        // Payloads that are not a JSON object are dropped without notice.
        val json = runCatching { JSONObject(text) }.getOrNull() ?: return
        // The blank check keeps a missing control topic from matching anything; control messages
        // never reach the payment path.
        if (cfg.sysCtrlTopic.isNotBlank() && topic == cfg.sysCtrlTopic) {
            onControlMessage(json)
            return
        }
        // JSON the parser cannot turn into a payment is dropped; a live message is dispatched as a
        // single payment, not as a bulk sync.
        val payment = PaymentPayloadParser.INSTANCE.fromJson(json, "mqtt") ?: return
        container.dispatcher.handleIncomingPayment(payment, isBulkSync = false)
    }

    /** The same control actions the push service handles. */
    private suspend fun onControlMessage(json: JSONObject) {
        // Matching ignores case; a missing action reads as an empty string and, like any unknown
        // action, does nothing.
        when (json.optString("action").lowercase()) {
            "force_logout" -> {
                container.prefs.clearSession()
                KeepAliveWatchdogWorker.cancel(this)
                // Stopping the service runs onDestroy, which cancels the supervisor and drops the
                // link.
                stop(this)
            }
            "config_sync", "refresh_credentials" -> {
                container.api.rotateMqttCredentials(force = true)
                // The supervisor is rebuilt only if the session survived the rotation, and it then
                // connects with the freshly stored credentials.
                if (container.prefs.isLoggedIn) startMqttSupervisor()
            }
        }
    }

    private fun scheduleNextTick() {
        val alarm = getSystemService(AlarmManager::class.java) ?: return
        val intent = Intent(this, KeepAliveAlarmReceiver::class.java)
        // A fixed request code with the same intent yields the same PendingIntent, so each call
        // replaces the pending alarm instead of adding another.
        val pending = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Elapsed real time keeps counting during deep sleep, and the WAKEUP type wakes the
        // device. Allow-while-idle lets the alarm fire during Doze, possibly later than asked.
        alarm.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TICK_INTERVAL_MS, pending)
    }
}
