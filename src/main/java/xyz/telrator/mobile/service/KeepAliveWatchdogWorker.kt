/*
 * Keeps the payment monitor running from WorkManager and does daily storage cleanup. The companion
 * helpers schedule the worker either once, as expedited work that falls back to normal work when
 * out of quota, or every 15 minutes. Each run first deletes stored payments older than the
 * retention window, at most once a day, and then starts PaymentMonitorService if it is not
 * running. If that start throws, the worker may reconcile recent payments itself, reports a
 * not-running status and shows a recovery notification.
 */
package xyz.telrator.mobile.service

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api.ApiResult
import app.keepalive.ReconcileUtils
import androidx.core.app.NotificationCompat
import xyz.telrator.mobile.R
import java.util.concurrent.TimeUnit

class KeepAliveWatchdogWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    companion object {
        private const val IMMEDIATE_WORK_NAME = "telrator_keepalive_immediate"
        private const val PERIODIC_WORK_NAME = "telrator_keepalive_watchdog"

        /**
         * REPLACE cancels any pending immediate run with the same name, so repeated triggers
         * collapse into one. Any exception from WorkManager is swallowed by runCatching.
         */
        fun enqueueImmediate(context: Context) {
            runCatching {
                val request = OneTimeWorkRequestBuilder<KeepAliveWatchdogWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build()
                WorkManager.getInstance(context.applicationContext)
                    .enqueueUniqueWork(
                        IMMEDIATE_WORK_NAME,
                        ExistingWorkPolicy.REPLACE,
                        request,
                    )
            }
        }

        fun enqueuePeriodic(context: Context) {
            runCatching {
                val request = PeriodicWorkRequestBuilder<KeepAliveWatchdogWorker>(15, TimeUnit.MINUTES)
                    .build()
                WorkManager.getInstance(context.applicationContext)
                    .enqueueUniquePeriodicWork(PERIODIC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
            }
        }

        /**
         * Catches up on recent payments the cloud lists that are not stored yet, announcing those
         * the reconcile plan picks and storing the rest silently. Also run by PaymentMonitorService
         * after each connect.
         */
        suspend fun reconcileMissedPayments(container: AppRuntimeContainer, nowEpochSec: Long) {
            // This is checked before fetching, so the decision reflects only history stored before
            // this run.
            val recentEmpty = container.dao.getRecentSnapshot(1).isEmpty()
            val response = container.api.fetchPaymentList(limit = 30)
            if (response !is ApiResult.Success) return
            // Only payments not yet stored remain, in the reverse of the order the API returned them.
            val candidates = response.data.reversed().filter { container.dao.findById(it.paymentId) == null }
            if (candidates.isEmpty()) return
            // With no stored history yet, store everything silently.
            if (recentEmpty) {
                container.dao.insertAllIfAbsent(candidates)
                return
            }
            // The plan chooses which payments to announce one by one and may supply a spoken summary
            // for the rest.
            val plan = ReconcileUtils.reconcile(
                container.prefs.toVoicePolicyConfig(),
                candidates,
                container.prefs.effectiveSpeechLocale(),
                nowEpochSec,
                ReconcileUtils.currentMinuteOfDay(),
            )
            val speakSet = plan.individualToSpeak.map { it.paymentId }.toSet()
            // Every candidate is either sent to the dispatcher tagged as reconcile or stored silently.
            candidates.forEach { candidate ->
                if (candidate.paymentId in speakSet) {
                    container.dispatcher.handleIncomingPayment(
                        candidate.copy(source = "reconcile"),
                        isBulkSync = true,
                    )
                } else {
                    container.dao.insertIfAbsent(candidate)
                }
            }
            plan.summaryText?.takeIf { it.isNotBlank() }?.let { container.dispatcher.speakReconcileSummary(it) }
            container.dispatcher.refreshSummaryNotification()
        }

        fun cancel(context: Context) {
            runCatching {
                val work = WorkManager.getInstance(context.applicationContext)
                work.cancelUniqueWork(PERIODIC_WORK_NAME)
                work.cancelUniqueWork(IMMEDIATE_WORK_NAME)
            }
        }
    }

    /** Expedited work runs as a foreground service before Android 12, which needs this notice. */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, "telrator_monitor_service")
            .setSmallIcon(R.drawable.ic_stat_telrator)
            .setContentTitle("TelraTor")
            .build()
        return ForegroundInfo(MonitorNotificationIds.RECOVERY_ID, notification)
    }

    override suspend fun doWork(): Result {
        val container = AppRuntimeContainer.get(applicationContext)
        // When nobody is logged in, the run ends with success, so WorkManager does not retry it.
        if (!container.prefs.isLoggedIn) return Result.success()
        val nowEpochSec = System.currentTimeMillis() / 1000L
        val lastCleanupEpochSec = container.prefs.lastRetentionCleanupEpochSec
        // Cleanup runs only after at least 86,400 seconds since the recorded cleanup; for example,
        // a last cleanup at 1,000 and a current time of 87,400 qualifies.
        if (nowEpochSec - lastCleanupEpochSec >= 24 * 60 * 60L) {
            val cleanupResult = runCatching {
                // Retention is clamped to 7..180 days, so a stored 365 becomes 180 and the cutoff
                // is now minus 15,552,000 seconds.
                val retentionDays = container.prefs.retentionDays.coerceIn(7, 180).toLong()
                val cutoffEpochSec = nowEpochSec - retentionDays * 24 * 60 * 60L
                container.dao.deleteOlderThan(cutoffEpochSec)
            }
            // The timestamp moves forward only after a successful delete, so a failed cleanup is
            // tried again on the next run.
            if (cleanupResult.isSuccess) {
                runCatching {
                    container.prefs.lastRetentionCleanupEpochSec = nowEpochSec
                }
            }
        }

        if (PaymentMonitorService.isRunning()) {
            return Result.success()
        }
        // A start that throws counts as failure, and the worker then does the service's work once
        // on its behalf.
        val started = runCatching { PaymentMonitorService.start(applicationContext) }.isSuccess
        if (!started) {
            if (container.prefs.autoReconcileEnabled) {
                reconcileMissedPayments(container, nowEpochSec)
            }
            container.api.reportStatus(
                mqttConnected = false,
                registeredAccountsCount = container.prefs.accounts.size,
                mqttSubscribersCount = 0,
                ttsEngine = container.announcer.activeMode,
                lastPaymentAtSec = 0,
            )
            container.dispatcher.showBackgroundRecoveryNotification()
        }
        return Result.success()
    }
}
