/*
 * The home-screen widget's provider. Stand-in until the widget comes into the build: only
 * requestUpdate, which broadcasts the standard update action to this provider with its current
 * ids (none while no widget is placed).
 */
package xyz.telrator.mobile.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class PaymentWidgetProvider : AppWidgetProvider() {
    companion object {
        fun requestUpdate(context: Context) {
            val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, PaymentWidgetProvider::class.java))
            if (ids.isEmpty()) return
            context.sendBroadcast(Intent(context, PaymentWidgetProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            })
        }
    }
}
