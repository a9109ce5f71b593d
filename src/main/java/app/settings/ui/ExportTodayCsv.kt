/*
 * Exports the payments recorded since the start of today to telrator_hoy.csv through CsvExporter,
 * with zh (the header and chooser language) passed through; the scope argument is never used.
 */
package app.settings.ui

import android.content.Context
import csv.CsvExporter
import kotlinx.coroutines.CoroutineScope
import xyz.telrator.mobile.service.AppRuntimeContainer

class ExportTodayCsv(
    private val container: AppRuntimeContainer,
    private val context: Context,
    private val zh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rows = container.dao.getPaymentsSince(container.dispatcher.todayStartEpochSec())
        CsvExporter.exportCsv(context, "telrator_hoy.csv", rows, zh)
    }
}
