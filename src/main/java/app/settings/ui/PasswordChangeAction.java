/*
 * Validates a password-change request and starts it. b() does nothing while submitting reads true.
 * Otherwise it either sets submitting to true and hands a new PasswordChanger, holding the
 * container, the flag and the holders, to E4.C_2.s with the scope, or it writes a message into
 * error.
 */
package app.settings.ui;

import M.e0_2;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class PasswordChangeAction implements u4.a_2 {
    public final boolean allowed;
    public final E4.z_2 scope;
    public final e0_2 submitting;
    public final e0_2 error;
    public final e0_2 remoteReset;
    public final AppRuntimeContainer container;
    public final e0_2 saving;
    public final e0_2 noticeMessage;

    public PasswordChangeAction(J4.c_2 scope, e0_2 submitting, e0_2 noticeMessage, e0_2 saving, e0_2 error, e0_2 remoteReset, e0_2 noticeType, AppRuntimeContainer container, boolean allowed) {
        this.allowed = allowed;
        this.scope = scope;
        this.submitting = submitting;
        this.noticeMessage = noticeMessage;
        this.saving = saving;
        this.error = error;
        this.container = container;
        this.remoteReset = remoteReset;
        this.noticeType = noticeType;
    }
    public final e0_2 noticeType;

    @Override
    public final Object b() {
        if (!((Boolean) this.submitting.getValue()).booleanValue()) {
            // Both checks must pass: D4.f.g0 must return false for noticeMessage, and saving's
            // text must have at least 6 characters. A 5-character value such as 12345 takes the
            // error path.
            if (!D4.f.g0((String) this.noticeMessage.getValue()) && ((String) this.saving.getValue()).length() >= 6) {
                // submitting is set to true before the handoff, so repeated calls stop at the
                // outer check until something sets submitting back to false.
                this.submitting.setValue(Boolean.TRUE);
                E4.C_2.s(this.scope, null, null, new PasswordChanger(this.container, this.allowed, this.noticeMessage, this.saving, this.submitting, this.remoteReset, this.noticeType, this.error, null), 3);
            } else {
                // allowed selects which of the two message strings is written.
                this.error.setValue(this.allowed ? "\u8bf7\u8f93\u5165\u539f\u5bc6\u7801\u53ca\u81f3\u5c116\u4f4d\u65b0\u5bc6\u7801" : "Ingres\u00e1 la clave actual y una nueva de 6+ caracteres");
            }
        }
        return i4.m_2.a;
    }
}
