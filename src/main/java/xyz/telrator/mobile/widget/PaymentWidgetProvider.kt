/*
 * Home-screen widget: each update broadcast is handed to PaymentWidgetRefreshTask, which redraws the
 * status, today's figures and the last payment off the main thread while the broadcast stays open.
 */
package xyz.telrator.mobile.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.widget.PaymentWidgetRefreshTask
import app.widget.PaymentWidgetUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentWidgetProvider : AppWidgetProvider() {
    companion object {
        fun requestUpdate(context: Context) = PaymentWidgetUpdater.requestUpdate(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch(block = PaymentWidgetRefreshTask(context.applicationContext, appWidgetManager, appWidgetIds, pendingResult))
    }
}
