/*
 * The protection tab's self-check job (LaunchInScopeAction kind 2): checks that the cloud answers, then uploads
 * the device's status report (connection, accounts, topics, speech engine) for the administrator
 * and records when it did; the busy flag is cleared however it ends.
 */
package app.protection

import androidx.compose.runtime.MutableState
import app.api.ApiResult
import xyz.telrator.mobile.service.AppRuntimeContainer

class SelfCheckJob(private val container: AppRuntimeContainer, private val busy: MutableState<Boolean>) {
    suspend fun run() {
        try {
            val prefs = container.prefs
            if (container.api.checkHealth() !is ApiResult.Success) return
            val report = container.api.reportStatus(
                mqttConnected = container.connectionState.value.mqttConnected,
                registeredAccountsCount = prefs.accounts.size,
                mqttSubscribersCount = prefs.mqttConfig?.topics?.size ?: 0,
                ttsEngine = container.announcer.activeMode,
                lastPaymentAtSec = 0,
            )
            if (report is ApiResult.Success) prefs.lastDiagnosticUploadTs = System.currentTimeMillis() / 1000L
        } finally {
            busy.value = false
        }
    }
}
