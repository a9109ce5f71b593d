/*
 * Deletes every stored record through the DAO. It then resets the page state to 0 and sets a
 * confirmation message in Chinese or Spanish.
 */
package app.settings.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import xyz.telrator.mobile.service.AppRuntimeContainer

class ClearHistoryJob(
    private val container: AppRuntimeContainer,
    private val zh: Boolean,
    private val pageState: MutableIntState,
    private val messageState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.dao.clearAll()
        // The page is reset after clearing so the view does not point past the now-empty history.
        pageState.intValue = 0
        messageState.value = if (zh) "本机记录已清空" else "Historial limpiado"
    }
}
