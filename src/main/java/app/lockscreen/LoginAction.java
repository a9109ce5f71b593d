/*
 * Handles a login request. It checks the username and password states, then sets loading and
 * clears the error before launching a LoginTask in the held scope. The task receives the runtime,
 * the success callback and the same four states.
 */
package app.lockscreen;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LoginAction implements u4.a_2 {
    public final boolean chinese;
    public final E4.z_2 scope;
    public final M.e0_2 loading;
    public final M.e0_2 username;
    public final M.e0_2 password;
    public final M.e0_2 error;
    public final AppRuntimeContainer runtime;
    public final u4.a_2 onSuccess;

    public LoginAction(J4.c_2 coroutineScope, M.e0_2 loading, M.e0_2 username, M.e0_2 password, M.e0_2 error, u4.a_2 onSuccess, AppRuntimeContainer appRuntimeContainer, boolean chinese) {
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
    public final Object b() {
        // Ignore taps while a login is already running
        if (!((Boolean) this.loading.getValue()).booleanValue()) {
            // If D4.f.g0 returns true for either field, no task starts and error gets a prompt to
            // enter both fields.
            if (!D4.f.g0((String) this.username.getValue()) && !D4.f.g0((String) this.password.getValue())) {
                this.loading.setValue(Boolean.TRUE);
                this.error.setValue("");
                // loading is set before the launch, so a call that arrives while the task runs is
                // already turned away by the first check.
                E4.C_2.s(this.scope, null, null, new LoginTask(this.runtime, this.onSuccess, this.username, this.password, this.loading, this.error, null), 3);
            } else {
                this.error.setValue(this.chinese ? "请输入账号和密码" : "Ingresá tu usuario y contraseña");
            }
        }
        return i4.m_2.a;
    }
}
