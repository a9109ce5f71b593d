/*
 * Runs a widget-update broadcast's work as a suspend block. When the user is logged in and the
 * monitor service is not running, it first enqueues the keep-alive watchdog, then redraws the
 * widgets. finish is always called on the pending result, so the broadcast completes even if
 * either step throws.
 */
package app.widget

import kotlinx.coroutines.CoroutineScope

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context

import xyz.telrator.mobile.service.AppRuntimeContainer
import xyz.telrator.mobile.service.KeepAliveWatchdogWorker
import xyz.telrator.mobile.service.PaymentMonitorService

class PaymentWidgetRefreshTask(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetIds: IntArray,
    private val pendingResult: BroadcastReceiver.PendingResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val prefs = AppRuntimeContainer.get(context).prefs
            if (prefs.isLoggedIn && !PaymentMonitorService.isRunning()) {
                KeepAliveWatchdogWorker.enqueueImmediate(context)
            }
            PaymentWidgetUpdater.updateWidgets(context, appWidgetManager, appWidgetIds)
        } finally {
            pendingResult.finish()
        }
    }
}
