/*
 * The data section's dialog parts, written from the decompiled lambdas of the same names: the
 * password form's fields (PasswordFieldsContent), its submit button (PasswordChangeContent, which
 * runs PasswordChangeAction) and the cancel buttons of the password and clear-records dialogs
 * (ToggleButtonContent, which run StateSetterAction).
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lockscreen.PromptButtonContent
import app.lockscreen.TextFieldSetter
import app.lockscreen.UiLabels
import kotlinx.coroutines.CoroutineScope
import xyz.telrator.mobile.service.AppRuntimeContainer

/** The current and the new password (TextFieldSetter kinds 2 and 3), then the error, if any. */
@Composable
fun PasswordFieldsContent(current: MutableState<String>, chinese: Boolean, new: MutableState<String>, error: MutableState<String>) {
    Column(Modifier, Arrangement.spacedBy(8.dp)) {
        val onCurrent = remember(current) { TextFieldSetter(current, 2) }
        OutlinedTextField(current.value, onCurrent, label = { UiLabels(10, chinese) }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
        val onNew = remember(new) { TextFieldSetter(new, 3) }
        OutlinedTextField(new.value, onNew, label = { UiLabels(11, chinese) }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
        if (error.value.isNotBlank()) Text(error.value, color = Color(0xFFDC2626), fontSize = 12.sp)
    }
}

/** The password dialog's "Guardar" button: PasswordChangeAction checks the fields and submits. */
@Composable
fun PasswordChangeContent(
    scope: CoroutineScope, submitting: MutableState<Boolean>, current: MutableState<String>, new: MutableState<String>,
    error: MutableState<String>, dialog: MutableState<Boolean>, message: MutableState<String>, container: AppRuntimeContainer, chinese: Boolean,
) {
    val onClick = remember(chinese, scope, container) {
        PasswordChangeAction(scope, submitting, current, new, error, dialog, message, container, chinese)
    }
    TextButton(onClick) { PromptButtonContent(chinese, 10) }
}

/** A dialog's cancel button: case 0 (password) writes false through StateSetterAction 2, else 6. */
@Composable
fun ToggleButtonContent(caseIndex: Int, state: MutableState<Boolean>, chinese: Boolean) {
    val onClick = remember(state) { StateSetterAction(state, if (caseIndex == 0) 2 else 6) }
    TextButton(onClick) { PromptButtonContent(chinese, if (caseIndex == 0) 9 else 20) }
}
