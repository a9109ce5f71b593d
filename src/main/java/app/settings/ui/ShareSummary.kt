/*
 * Builds a plain-text summary of today's payments and opens the system share chooser with it.
 * Counts and totals use only valid rows, while the listing shows raw rows.
 */
package app.settings.ui

import android.content.Context
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.keepalive.VoiceMessages
import xyz.telrator.mobile.service.AppRuntimeContainer

class ShareSummary(
    private val container: AppRuntimeContainer,
    private val zh: Boolean,
    private val locale: String,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rows = container.dao.getPaymentsSince(container.dispatcher.todayStartEpochSec())
        val title = if (zh) "今日对账汇总" else "Resumen de hoy"

        // A row counts only if it is not a reversal and its status is approved or paid. A reversal
        // of 50 therefore adds nothing to the total, yet it is still listed below.
        val validRows = rows.filter { it.eventType != "payment_reversed" && it.status in listOf("approved", "paid") }
        val totalReceived = validRows.sumOf { it.amount }

        val sdf = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())
        val summaryBody = buildString {
            append("=== TelraTor · $title ===\n")
            // The header language comes from the locale string, while the title and chooser text
            // come from zh, so the two can disagree.
            if (VoiceMessages.isChinese(locale)) {
                append("有效收款: ${validRows.size} 笔 · 总额: ${VoiceMessages.formatMoney(totalReceived, locale)}\n")
            } else {
                append("Cobros aprobados: ${validRows.size} · Total: ${VoiceMessages.formatMoney(totalReceived, locale)}\n")
            }
            append("------------------------\n")

            // The listing draws on all rows, not validRows, and stops after the first 50 in DAO
            // order. Reversals are marked with a minus sign.
            rows.take(50).forEach { row ->
                val sign = if (row.eventType == "payment_reversed") "-" else "+"
                val timeStr = sdf.format(Date(row.approvedTs * 1000))
                append("$timeStr | $sign${VoiceMessages.formatMoney(row.amount, locale)} | ${row.accountName} (${VoiceMessages.channelLabel(row.category, locale)})")
                append("\n")
            }
        }

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "TelraTor")
            putExtra(Intent.EXTRA_TEXT, summaryBody)
        }

        val shareIntent = Intent.createChooser(
            sendIntent,
            if (zh) "分享收款对账汇总" else "Compartir resumen de cobros",
        )
        // This flag lets startActivity work when the context is not an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }
}
