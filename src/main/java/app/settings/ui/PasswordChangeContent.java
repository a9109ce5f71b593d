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
    public final boolean allowed;
    public final E4.z_2 scope;
    public final e0_2 saving;
    public final AppRuntimeContainer container;
    public final e0_2 noticeType;
    public final e0_2 noticeMessage;
    public final e0_2 remoteReset;
    public final e0_2 error;

    public PasswordChangeContent(J4.c_2 scope, e0_2 noticeMessage, e0_2 saving, e0_2 noticeType, e0_2 error, e0_2 remoteReset, e0_2 noticeTypeAlias, AppRuntimeContainer container, boolean allowed) {
        this.allowed = allowed;
        this.scope = scope;
        this.container = container;
        this.noticeMessage = noticeMessage;
        this.saving = saving;
        this.noticeType = noticeType;
        this.error = error;
        this.remoteReset = remoteReset;
        this.noticeType_alias = noticeTypeAlias;
    }
    public final e0_2 noticeType_alias;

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
            boolean changed = composer.h(this.allowed) | composer.i(this.scope) | composer.i(this.container);
            Object cached = composer.I();
            if (changed || cached == M.m_2.a) {
                // Arguments are passed by position. This class's noticeMessage fills the action's
                // submitting slot, saving fills noticeMessage, noticeType fills saving, and
                // noticeType_alias fills noticeType. The scope cast always succeeds because the
                // constructor accepts only a J4.c_2.
                cached = new PasswordChangeAction((J4.c_2) this.scope, this.noticeMessage, this.saving, this.noticeType, this.error, this.remoteReset, this.noticeType_alias, this.container, this.allowed);
                composer.b0(cached);
            }
            u4.a_2 onClick = (u4.a_2) cached;
            composer.q(false);
            Y0_2.g(onClick, null, false, null, null, null, null, null, null, U.f.b(301573664, new PromptButtonContent(10, this.allowed), composer), composer, 805306368);
        }
        return i4.m_2.a;
    }
}
