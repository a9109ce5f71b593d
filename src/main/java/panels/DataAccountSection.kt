/*
 * The settings tab's DATA_ACCOUNT section: cloud sync and share (LaunchAction), clear history
 * (confirm, then ClearHistoryJob), today's and the 7-day CSV (ExportTodayCsv, ExportWeekCsv),
 * change password (its dialog: PasswordFieldsContent, PasswordChangeContent, ToggleButtonContent)
 * and logout (confirm, then ReconnectJob); the jobs' messages show under the buttons. Shown
 * inside SettingsSection by SettingsTab.
 */
package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lockscreen.PromptButtonContent
import app.lockscreen.ReconnectJob
import app.lockscreen.UiLabels
import app.settings.ui.ClearHistoryJob
import app.settings.ui.ConditionalResetAction
import app.settings.ui.ExportTodayCsv
import app.settings.ui.ExportWeekCsv
import app.settings.ui.LaunchAction
import app.settings.ui.PasswordChangeContent
import app.settings.ui.PasswordFieldsContent
import app.settings.ui.StateSetterAction
import app.settings.ui.ToggleButtonContent
import kotlinx.coroutines.launch
import xyz.telrator.mobile.service.AppRuntimeContainer

/**
 * All the section's state lives in the remembered values below; the buttons, dialogs and launched
 * jobs read and write them, and the jobs run in this composable's coroutine scope.
 */
@Composable
fun DataAccountSection(container: AppRuntimeContainer, chinese: Boolean) {
    val context = LocalContext.current
    // rememberCoroutineScope is cancelled when this section leaves composition, and any sync,
    // export, clear or logout job still running is cancelled with it.
    val scope = rememberCoroutineScope()
    // Shared with the sync action and ClearHistoryJob, which both receive this same state object.
    val page = remember { mutableIntStateOf(0) }
    // One message line for the whole section: the sync and clear jobs receive it, and so does the
    // password dialog's content.
    val message = remember { mutableStateOf("") }
    // Three flags, one per dialog: each dialog is composed only while its flag is true.
    val showClear = remember { mutableStateOf(false) }
    val showPasswordDialog = remember { mutableStateOf(false) }
    val showLogout = remember { mutableStateOf(false) }
    // The password fields, error and submitting flag sit at section level rather than inside the
    // dialog, so their values outlive a closed dialog unless something clears them.
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val passwordError = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(10.dp)
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
            // Remembered with container and chinese as keys, so a language switch builds an action
            // with the new language.
            val onSync = remember(container, chinese) { LaunchAction(scope, container, chinese, page, message, 0) }
            OutlinedButton(onSync, Modifier.weight(1f), shape = shape) { PromptButtonContent(chinese, 12) }
            OutlinedButton(remember { StateSetterAction(showClear, 3) }, Modifier.weight(1f), shape = shape) { PromptButtonContent(chinese, 13) }
        }
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
            // Each tap launches a fresh export job object as the coroutine block; the two exports
            // can run at the same time.
            Button({ scope.launch(block = ExportTodayCsv(container, context, chinese)) }, Modifier.weight(1f), shape = shape) { PromptButtonContent(chinese, 14) }
            Button({ scope.launch(block = ExportWeekCsv(container, context, chinese)) }, Modifier.weight(1f), shape = shape) { PromptButtonContent(chinese, 15) }
        }
        // container.prefs.locale is read when the action is created; with container and chinese as
        // the only keys, the action is rebuilt only when one of those changes.
        val onShare = remember(container, chinese) { LaunchAction(scope, container, chinese, container.prefs.locale, context, 1) }
        OutlinedButton(onShare, Modifier.fillMaxWidth(), shape = shape) { PromptButtonContent(chinese, 16) }
        OutlinedButton(remember { StateSetterAction(showPasswordDialog, 4) }, Modifier.fillMaxWidth(), shape = shape) { PromptButtonContent(chinese, 17) }
        Button(
            remember { StateSetterAction(showLogout, 5) }, Modifier.fillMaxWidth(), shape = shape,
            colors = ButtonDefaults.buttonColors(Color(0xFFDC2626)),
        ) { PromptButtonContent(chinese, 18) }
        // The message shows only while non-empty; nothing in this section clears it after a job
        // writes it.
        if (message.value.isNotEmpty()) Text(message.value, color = Color(0xFF0369A1), fontSize = 12.sp)
    }
    if (showClear.value) {
        AlertDialog(
            remember { StateSetterAction(showClear, 6) },
            {
                TextButton({
                    // The dialog closes before the job starts, so it is gone while the clear runs
                    // in the section scope.
                    showClear.value = false
                    scope.launch(block = ClearHistoryJob(container, chinese, page, message))
                }) { PromptButtonContent(chinese, 19) }
            },
            dismissButton = { ToggleButtonContent(1, showClear, chinese) },
            title = { UiLabels(12, chinese) },
            text = { UiLabels(13, chinese) },
        )
    }
    // Opening this dialog leaves the section-level fields as they were.
    if (showPasswordDialog.value) {
        AlertDialog(
            // Not while the change is being sent.
            remember { ConditionalResetAction(submitting, showPasswordDialog, 0) },
            { PasswordChangeContent(scope, submitting, current, new, passwordError, showPasswordDialog, message, container, chinese) },
            dismissButton = { ToggleButtonContent(0, showPasswordDialog, chinese) },
            title = { UiLabels(9, chinese) },
            text = { PasswordFieldsContent(current, chinese, new, passwordError) },
        )
    }
    // Logout confirmation, composed only while showLogout is true.
    if (showLogout.value) {
        AlertDialog(
            remember { StateSetterAction(showLogout, 0) },
            {
                TextButton({
                    // As with clearing, the dialog closes first; ReconnectJob then runs in the
                    // section scope, so it is cancelled if the section leaves composition first.
                    showLogout.value = false
                    scope.launch { ReconnectJob(container).run() }
                }) { PromptButtonContent(chinese, 21) }
            },
            dismissButton = { TextButton(remember { StateSetterAction(showLogout, 1) }) { PromptButtonContent(chinese, 11) } },
            title = { UiLabels(7, chinese) },
            text = { UiLabels(8, chinese) },
        )
    }
}
