/*
 * Draws the submit button for the password form. invoke builds or reuses a PasswordChangeAction
 * from its captured holders, scope and container, and passes it to Y0_2.g with a
 * PromptButtonContent label at index 10.
 */
package app.settings.ui;

import J.Y0_2;
import M.e0_2;
import app.lockscreen.PromptButtonContent;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class PasswordChangeContent implements u4.e_2 {
    public final boolean chinese;
    public final E4.z_2 scope;
    public final e0_2 currentPassword;
    public final AppRuntimeContainer container;
    public final e0_2 newPassword;
    public final e0_2 submitting;
    public final e0_2 showDialog;
    public final e0_2 error;

    public PasswordChangeContent(J4.c_2 scope, e0_2 submitting, e0_2 currentPassword, e0_2 newPassword, e0_2 error, e0_2 showDialog, e0_2 message, AppRuntimeContainer container, boolean chinese) {
        this.chinese = chinese;
        this.scope = scope;
        this.container = container;
        this.submitting = submitting;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.error = error;
        this.showDialog = showDialog;
        this.message = message;
    }
    public final e0_2 message;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.r_2 composer = (M.r_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
            composer.N();
        } else {
            composer.S(-1128745834);
            // The single | instead of || makes h and both i calls run on every pass, even after an
            // earlier one reports a change. Any true result, or the empty marker from I(),
            // rebuilds the action.
            boolean changed = composer.h(this.chinese) | composer.i(this.scope) | composer.i(this.container);
            Object cached = composer.I();
            if (changed || cached == M.m_2.a) {
                // Arguments are passed by position, each field into the action's slot of the same
                // name. The scope cast always succeeds because the constructor accepts only a J4.c_2.
                cached = new PasswordChangeAction((J4.c_2) this.scope, this.submitting, this.currentPassword, this.newPassword, this.error, this.showDialog, this.message, this.container, this.chinese);
                composer.b0(cached);
            }
            u4.a_2 onClick = (u4.a_2) cached;
            composer.q(false);
            Y0_2.g(onClick, null, false, null, null, null, null, null, null, U.f.b(301573664, new PromptButtonContent(10, this.chinese), composer), composer, 805306368);
        }
        return i4.m_2.a;
    }
}
