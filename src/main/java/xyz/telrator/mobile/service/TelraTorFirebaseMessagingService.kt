/*
 * Handles Firebase data pushes and token refreshes. Messages are routed by their lowercased "type"
 * key. Wake pings revive the payment monitor service. Control messages either log out or rotate
 * MQTT credentials and then ask the service to reconnect. Any other type is parsed as a payment,
 * passed to the shared dispatcher, and then followed by a service revive. Suspending calls run
 * under runBlocking, so each handler finishes its network or dispatch work before it returns.
 * Whenever starting the service throws, the keep-alive watchdog worker is enqueued at once
 * instead.
 */
package xyz.telrator.mobile.service

import android.content.Intent
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

class TelraTorFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Messages with an empty data map are ignored entirely.
        if (data.isEmpty()) return

        val container = AppRuntimeContainer.get(this)
        // A missing type becomes an empty string, which falls to the else branch and is tried as a
        // payment.
        val type = data["type"].orEmpty().lowercase()

        when (type) {
            "wake_ping" -> {
                reviveMonitorServiceIfNeeded(container)
            }

            "control" -> {
                when (data["action"].orEmpty().lowercase()) {
                    "force_logout" -> {
                        // Clears the session before cancelling the watchdog and stopping the
                        // service. Any unrecognised action does nothing.
                        container.prefs.clearSession()
                        KeepAliveWatchdogWorker.cancel(this)
                        PaymentMonitorService.stop(this)
                    }
                    "config_sync", "refresh_credentials" -> {
                        runBlocking {
                            // Rotation completes before the reconnect intent is sent, because
                            // runBlocking waits for it.
                            container.api.rotateMqttCredentials(force = true)
                        }
                        if (container.prefs.isLoggedIn) {
                            try {
                                startServiceCompat("xyz.telrator.mobile.ACTION_RECONNECT")
                            } catch (_: Throwable) {
                                KeepAliveWatchdogWorker.enqueueImmediate(this)
                            }
                        }
                    }
                }
            }

            else -> {
                // If the parser returns null, the method returns early, so the payment is not
                // dispatched and the service is not revived.
                val payment = PaymentPayloadParser.INSTANCE.fromMap(data, "fcm") ?: return
                runBlocking {
                    container.dispatcher.handleIncomingPayment(payment, false)
                }
                reviveMonitorServiceIfNeeded(container)
            }
        }
    }

    override fun onNewToken(token: String) {
        val clean = token.trim()
        if (clean.isBlank()) return

        val container = AppRuntimeContainer.get(this)
        // The token is always stored locally but is registered with the server only while logged
        // in.
        container.prefs.fcmToken = clean

        if (container.prefs.isLoggedIn) {
            runBlocking {
                container.api.registerFcmToken(clean)
            }
        }
    }

    private fun reviveMonitorServiceIfNeeded(container: AppRuntimeContainer) {
        if (!container.prefs.isLoggedIn) return
        // Does nothing when logged out or when the service already reports running.
        if (PaymentMonitorService.isRunning()) return

        try {
            PaymentMonitorService.start(this)
        } catch (_: Throwable) {
            KeepAliveWatchdogWorker.enqueueImmediate(this)
        }
    }

    private fun startServiceCompat(action: String) {
        val intent = Intent(this, PaymentMonitorService::class.java).apply {
            this.action = action
        }
        // startForegroundService exists from API 26 (O) onward; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }
}
