/*
 * Sends the entered username and password to the account call on the IO dispatcher. It then clears the
 * loading flag and either invokes the success callback or stores the returned message in the error
 * state.
 */
package app.lockscreen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.telrator.mobile.service.AppRuntimeContainer
import app.api.ApiResult
import androidx.compose.runtime.MutableState

class SubmitPaymentJob(
    private val container: AppRuntimeContainer,
    private val onSuccess: () -> Unit,
    private val usernameState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String>
) {
    suspend fun run() {
    // The network call runs off the caller's thread, and both values are read once, when the call
    // starts.
    val apiLogin = withContext(Dispatchers.IO) {
        container.api.login(usernameState.value, passwordState.value)
    }

    when (apiLogin) {
        is ApiResult.Success -> {
            loadingState.value = false
            onSuccess()
        }

        is ApiResult.Error -> {
            loadingState.value = false
            errorState.value = apiLogin.message
        }
    }
    }
}
