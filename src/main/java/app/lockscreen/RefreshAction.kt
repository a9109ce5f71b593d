/*
 * The home tab's refresh button: marks the refresh as running and launches PaymentSyncJob, which
 * stores the cloud's recent payments and clears the mark when it ends.
 */
package app.lockscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.telrator.mobile.service.AppRuntimeContainer

class RefreshAction(
    private val scope: CoroutineScope,
    private val refreshState: MutableState<Boolean>,
    private val container: AppRuntimeContainer,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        if (refreshState.value) return
        refreshState.value = true
        scope.launch { PaymentSyncJob(container, refreshState).run() }
    }
}
