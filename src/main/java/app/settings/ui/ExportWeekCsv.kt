/*
 * Exports the payments of a rolling seven-day window to telrator_7dias.csv, with zh (the header and
 * chooser language) passed through to CsvExporter; the scope argument is never used.
 */
package app.settings.ui

import android.content.Context
import csv.CsvExporter
import kotlinx.coroutines.CoroutineScope
import xyz.telrator.mobile.service.AppRuntimeContainer

class ExportWeekCsv(
    private val container: AppRuntimeContainer,
    private val context: Context,
    private val zh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The window is the current epoch seconds minus 604,800, not a span aligned to midnight.
        val since = System.currentTimeMillis() / 1000 - 7 * 86_400
        val rows = container.dao.getPaymentsSince(since)
        CsvExporter.exportCsv(context, "telrator_7dias.csv", rows, zh)
    }
}
