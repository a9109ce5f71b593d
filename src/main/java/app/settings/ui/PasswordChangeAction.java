/*
 * Validates a password-change request and starts it. invoke() does nothing while submitting reads
 * true. Otherwise it either sets submitting to true and hands a new PasswordChanger, holding the
 * container, the Chinese flag and the holders, to launch in the scope, or it writes a message into
 * error.
 */
package app.settings.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class PasswordChangeAction implements Function0<Unit> {
    public final boolean chinese;
    public final CoroutineScope scope;
    public final MutableState<Boolean> submitting;
    public final MutableState<String> error;
    public final MutableState<Boolean> showDialog;
    public final AppRuntimeContainer container;
    public final MutableState<String> newPassword;
    public final MutableState<String> currentPassword;

    public PasswordChangeAction(CoroutineScope scope, MutableState<Boolean> submitting, MutableState<String> currentPassword, MutableState<String> newPassword, MutableState<String> error, MutableState<Boolean> showDialog, MutableState<String> message, AppRuntimeContainer container, boolean chinese) {
        this.chinese = chinese;
        this.scope = scope;
        this.submitting = submitting;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.error = error;
        this.container = container;
        this.showDialog = showDialog;
        this.message = message;
    }
    public final MutableState<String> message;

    @Override
    public final Unit invoke() {
        if (!this.submitting.getValue()) {
            // Both checks must pass: isBlank must return false for currentPassword, and newPassword's
            // text must have at least 6 characters. A 5-character value such as 12345 takes the
            // error path.
            if (!StringsKt.isBlank(this.currentPassword.getValue()) && this.newPassword.getValue().length() >= 6) {
                // submitting is set to true before the handoff, so repeated calls stop at the
                // outer check until something sets submitting back to false.
                this.submitting.setValue(Boolean.TRUE);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasswordChanger(this.container, this.chinese, this.currentPassword, this.newPassword, this.submitting, this.showDialog, this.message, this.error));
            } else {
                // chinese selects which of the two message strings is written.
                this.error.setValue(this.chinese ? "\u8bf7\u8f93\u5165\u539f\u5bc6\u7801\u53ca\u81f3\u5c116\u4f4d\u65b0\u5bc6\u7801" : "Ingres\u00e1 la clave actual y una nueva de 6+ caracteres");
            }
        }
        return Unit.INSTANCE;
    }
}
