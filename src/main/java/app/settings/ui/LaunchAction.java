/*
 * Starts one of two tasks as a no-argument action. b() builds either a PaymentSyncer or a
 * ShareSummary from the container, the enabled flag and the two loosely typed values, then hands
 * it to E4.C_2.s with the scope and the value 3.
 */
package app.settings.ui;

import M.e0_2;
import M.j0_2;
import android.content.Context;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LaunchAction implements u4.a_2 {
    public final int caseIndex;
    public final E4.z_2 scope;
    public final AppRuntimeContainer container;
    public final boolean enabled;
    public final Object first;

    public LaunchAction(J4.c_2 scope, AppRuntimeContainer container, boolean enabled, Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.container = container;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }
    public final Object second;

    @Override
    public final Object b() {
        // first and second are cast only here, so their types must match the case. Index 0 needs a
        // j0_2 and an e0_2, and any other index needs a String and a Context. A mismatch throws
        // ClassCastException when b() runs, not at construction.
        switch (this.caseIndex) {
            case 0:
                E4.C_2.s(this.scope, null, null, new PaymentSyncer(this.container, this.enabled, (j0_2) this.first, (e0_2) this.second, null), 3);
                return i4.m_2.a;
            default:
                E4.C_2.s(this.scope, null, null, new ShareSummary(this.container, this.enabled, (String) this.first, (Context) this.second, null), 3);
                return i4.m_2.a;
        }
    }
}
