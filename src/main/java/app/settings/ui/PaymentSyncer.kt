/*
 * The data section's cloud sync (LaunchAction kind 0): fetches the cloud's latest 100 payments,
 * stores the ones not yet on this phone, resets the page state to 0 like ClearHistoryJob and says
 * how many were added, or why the sync failed.
 */
package app.settings.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.ApiResult
import kotlinx.coroutines.CoroutineScope
import xyz.telrator.mobile.service.AppRuntimeContainer

class PaymentSyncer(
    private val container: AppRuntimeContainer,
    private val zh: Boolean,
    private val pageState: MutableIntState,
    private val messageState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        messageState.value = when (val result = container.api.fetchPaymentList(limit = 100)) {
            is ApiResult.Success -> {
                // insertAllIfAbsent gives -1 for each row already stored.
                val added = container.dao.insertAllIfAbsent(result.data).count { it != -1L }
                pageState.intValue = 0
                if (zh) "云端同步完成，新增 $added 笔" else "Sincronizado: $added cobros nuevos"
            }
            is ApiResult.Error -> (if (zh) "云端同步失败：" else "No se pudo sincronizar: ") + result.message
        }
    }
}
