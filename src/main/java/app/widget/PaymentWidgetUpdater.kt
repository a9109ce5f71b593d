/*
 * Builds the payment widget's content from stored preferences and the day's payment data and
 * applies it to each placed widget. updateWidgets reads the locale, privacy mode, connection
 * status, today's summary and the latest payment once, formats every string, then applies
 * identical RemoteViews content to every id. requestUpdate does not draw; it broadcasts the
 * standard update action to the provider with all current ids.
 */
package app.widget

import app.keepalive.VoiceMessages

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews

import xyz.telrator.mobile.R
import xyz.telrator.mobile.service.AppRuntimeContainer
import xyz.telrator.mobile.ui.MainActivity
import xyz.telrator.mobile.widget.PaymentWidgetProvider

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PaymentWidgetUpdater {
    suspend fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val runtime = AppRuntimeContainer.get(context)
        val locale = runtime.prefs.locale
        val isChinese = VoiceMessages.isChinese(locale)
        val isPrivate = runtime.prefs.privacyModeEnabled

        val dayStart = runtime.dispatcher.todayStartEpochSec()
        val todaySummary = runtime.dao.getTodaySummarySnapshot(dayStart)
        val recent = runtime.dao.getRecentSnapshot(1).firstOrNull()

        // Only the exact text "connected" counts as online; any other value shows the reconnecting
        // label, and the status color follows the same flag.
        val isConnected = runtime.prefs.lastMqttStatusText == "connected"
        val connectionState = if (isConnected) {
            if (isChinese) "● 在线" else "● Conectado"
        } else {
            if (isChinese) "● 重连中" else "● Reconectando"
        }

        val amountMasked = "$ ••••"
        // In privacy mode both today's total and the last payment amount show the same fixed mask,
        // while the payment count stays visible.
        val todayAmount = if (isPrivate) amountMasked else VoiceMessages.formatMoney(todaySummary.totalAmount, locale)
        val todayCount = if (isChinese) "今日共 ${todaySummary.count} 笔收款" else "${todaySummary.count} cobros hoy"

        val lastPayment = recent?.let {
            // approvedTs is multiplied by 1000, so it is taken as seconds since the epoch, and it
            // is shown as hours and minutes in the device's default locale.
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it.approvedTs * 1000L))
            val amount = if (isPrivate) amountMasked else VoiceMessages.formatMoney(it.amount, locale)
            "$time · $amount · ${it.accountName}"
        } ?: if (isChinese) "等待新的收款到账..." else "Esperando cobros..."

        val intent = Intent(context, MainActivity::class.java)
        // A fixed request code with FLAG_UPDATE_CURRENT makes repeated calls reuse one
        // PendingIntent whose intent is updated, and FLAG_IMMUTABLE keeps others from altering it.
        val pendingIntent = PendingIntent.getActivity(
            context,
            301,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_payment).apply {
                setTextViewText(R.id.status_text, connectionState)
                setTextColor(R.id.status_text, Color.parseColor(if (isConnected) "#34D399" else "#FBBF24"))
                setTextViewText(R.id.today_amount, todayAmount)
                setTextViewText(R.id.today_count, todayCount)
                setTextViewText(R.id.last_payment, lastPayment)
                setOnClickPendingIntent(R.id.root, pendingIntent)
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    fun requestUpdate(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, PaymentWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // With no widgets placed, nothing is broadcast.
        if (appWidgetIds.isEmpty()) return
        val intent = Intent(context, PaymentWidgetProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        }
        context.sendBroadcast(intent)
    }
}
