/*
 * Fetches up to 50 payments and stores those not already present in the local database.
 */
package app.lockscreen

import androidx.compose.runtime.MutableState
import app.api.ApiResult
import xyz.telrator.mobile.service.AppRuntimeContainer

class PaymentSyncJob(
    private val container: AppRuntimeContainer,
    private val refreshingState: MutableState<Boolean>
) {
    suspend fun run() {
    // Errors are ignored, and the flag below is cleared on either path.
    when (val result = container.api.fetchPaymentList(limit = 50)) {
        is ApiResult.Success -> container.dao.insertAllIfAbsent(result.data)
        is ApiResult.Error -> Unit
    }
    refreshingState.value = false
    }
}
