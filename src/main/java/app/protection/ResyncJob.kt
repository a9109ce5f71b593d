/*
 * The protection tab's "Forzar resync" job (LaunchInScopeAction kind 1): fetches fresh MQTT settings from the cloud
 * (forced credential rotation) and, while logged in, has the monitor service reconnect with them,
 * as a config_sync control message does.
 */
package app.protection

import android.content.Intent
import androidx.core.content.ContextCompat
import xyz.telrator.mobile.service.AppRuntimeContainer
import xyz.telrator.mobile.service.PaymentMonitorService

class ResyncJob(private val container: AppRuntimeContainer) {
    suspend fun run() {
        container.api.rotateMqttCredentials(force = true)
        if (!container.prefs.isLoggedIn) return
        val context = container.appContext
        ContextCompat.startForegroundService(
            context, Intent(context, PaymentMonitorService::class.java).setAction(PaymentMonitorService.ACTION_RECONNECT),
        )
    }
}
