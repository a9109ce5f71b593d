/*
 * Holds every argument of one SummaryPanels.showSummary call and replays it when invoked, so the
 * same call can run again with identical values.
 */
package app.lockscreen;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LockScreenBody implements u4.e_2 {
    public final AppRuntimeContainer runtime;
    public final double amount;
    public final String heading;
    public final String subheading;
    public final long timestamp;
    public final boolean loading;
    public final int pendingCount;
    public final u4.a_2 onClick;
    public final int changed;

    public LockScreenBody(AppRuntimeContainer runtime, double amount, String heading, String subheading, long timestamp, boolean loading, int pendingCount, u4.a_2 onClick, int changed) {
        this.runtime = runtime;
        this.amount = amount;
        this.heading = heading;
        this.subheading = subheading;
        this.timestamp = timestamp;
        this.loading = loading;
        this.pendingCount = pendingCount;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        M.r_2 composer = (M.r_2) a;
        ((Integer) b).intValue();
        // Bit 1 is forced into the stored flags before M.d_2.W is applied; for example, changed 0
        // becomes W(1) and 6 becomes W(7).
        int updatedFlags = M.d_2.W(changed | 1);
        SummaryPanels.showSummary(this.runtime, amount, heading, subheading, timestamp, loading, pendingCount, onClick, composer, updatedFlags);
        return i4.m_2.a;
    }
}
