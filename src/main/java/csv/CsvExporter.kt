/*
 * Writes payment rows as a CSV file (UTF-8 with a byte-order mark, so spreadsheets read the
 * Chinese and Spanish text) under the cache's exports/ folder, then opens the share chooser on it
 * through the app's FileProvider (authority <package>.updates). The flag the export jobs pass is
 * the language of the header row and of the chooser title.
 */
package csv

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.keepalive.VoiceMessages
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import xyz.telrator.mobile.data.PaymentEntity

object CsvExporter {
    fun exportCsv(context: Context, fileName: String, rows: List<PaymentEntity>, chinese: Boolean) {
        val locale = if (chinese) "zh-CN" else "es-AR"
        val header = if (chinese) "时间,门店,金额,币种,渠道,状态,类型,付款方式,单号"
        else "Fecha,Cuenta,Monto,Moneda,Canal,Estado,Tipo,Medio,ID"
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val text = buildString {
            append('\uFEFF').append(header).append("\r\n")
            for (row in rows) {
                val fields = listOf(
                    time.format(Date(row.approvedTs * 1000)), row.accountName, String.format(Locale.US, "%.2f", row.amount),
                    row.currencyId, VoiceMessages.channelLabel(row.category, locale), row.status, row.eventType,
                    row.paymentMethod, row.paymentId,
                )
                append(fields.joinToString(",", transform = ::quote)).append("\r\n")
            }
        }
        val file = File(context.cacheDir, "exports").apply { mkdirs() }.resolve(fileName)
        file.writeText(text)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".updates", file)
        val send = Intent(Intent.ACTION_SEND).setType("text/csv")
            .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_SUBJECT, fileName)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(send, if (chinese) "导出 CSV" else "Exportar CSV")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION),
        )
    }

    /** A field holding a comma, quote or line break is quoted, its quotes doubled. */
    private fun quote(field: String): String =
        if (field.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + field.replace("\"", "\"\"") + "\"" else field
}
