/*
 * The password form's submit job (PasswordChangeAction): sends the current and the new password
 * through the client's changePassword, then clears the submitting flag. On success the fields are
 * emptied, the dialog closes and the section's message says so; a refusal shows the cloud's
 * message under the fields.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import app.api.ApiResult
import kotlinx.coroutines.CoroutineScope
import xyz.telrator.mobile.service.AppRuntimeContainer

class PasswordChanger(
    private val container: AppRuntimeContainer,
    private val zh: Boolean,
    private val currentState: MutableState<String>,
    private val newState: MutableState<String>,
    private val submittingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val errorState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        errorState.value = ""
        val result = container.api.changePassword(currentState.value, newState.value)
        submittingState.value = false
        when (result) {
            is ApiResult.Success -> {
                currentState.value = ""
                newState.value = ""
                dialogState.value = false
                messageState.value = if (zh) "登录密码已修改" else "Contraseña actualizada"
            }
            is ApiResult.Error -> errorState.value = result.message
        }
    }
}
