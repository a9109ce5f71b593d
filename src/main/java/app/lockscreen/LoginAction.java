/*
 * Handles a login request. It checks the username and password states, then sets loading and
 * clears the error before launching a SubmitPaymentJob in the held scope. The task receives the runtime,
 * the success callback and the same four states.
 */
package app.lockscreen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LoginAction implements Function0<Unit> {
    public final boolean chinese;
    public final CoroutineScope scope;
    public final MutableState<Boolean> loading;
    public final MutableState<String> username;
    public final MutableState<String> password;
    public final MutableState<String> error;
    public final AppRuntimeContainer runtime;
    public final Function0<Unit> onSuccess;

    public LoginAction(CoroutineScope coroutineScope, MutableState<Boolean> loading, MutableState<String> username, MutableState<String> password, MutableState<String> error, Function0<Unit> onSuccess, AppRuntimeContainer appRuntimeContainer, boolean chinese) {
        this.chinese = chinese;
        this.scope = coroutineScope;
        this.loading = loading;
        this.username = username;
        this.password = password;
        this.error = error;
        this.onSuccess = onSuccess;
        this.runtime = appRuntimeContainer;
    }

    /**
     * Does nothing while loading holds true, so repeated calls start at most one task until
     * loading is set back to false.
     */
    @Override
    public final Unit invoke() {
        // Ignore taps while a login is already running
        if (!this.loading.getValue()) {
            // If either field is blank, no task starts and error gets a prompt to
            // enter both fields.
            if (!StringsKt.isBlank(this.username.getValue()) && !StringsKt.isBlank(this.password.getValue())) {
                this.loading.setValue(Boolean.TRUE);
                this.error.setValue("");
                // loading is set before the launch, so a call that arrives while the task runs is
                // already turned away by the first check.
                SubmitPaymentJob task = new SubmitPaymentJob(this.runtime, this.onSuccess, this.username, this.password, this.loading, this.error);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> task.run(continuation));
            } else {
                this.error.setValue(this.chinese ? "请输入账号和密码" : "Ingresá tu usuario y contraseña");
            }
        }
        return Unit.INSTANCE;
    }
}
