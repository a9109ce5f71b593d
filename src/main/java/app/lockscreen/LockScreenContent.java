/*
 * Builds the lock-screen payment summary for a LockScreenPaymentActivity at two levels chosen by
 * mode. Any mode other than 0 wraps a new mode-0 instance that shares runtime and activity, and
 * passes it to o0_2.a. Mode 0 reads the activity's current payment values and hands them, with
 * runtime and a finish action, to SummaryPanels.showSummary.
 */
package app.lockscreen;

import J.o0_2;

import xyz.telrator.mobile.service.AppRuntimeContainer;
import xyz.telrator.mobile.ui.LockScreenPaymentActivity;

public final class LockScreenContent implements u4.e_2 {

    /**
     * 0 renders the summary; every other value renders the wrapper around it.
     */
    public final int mode;
    public final AppRuntimeContainer runtime;
    public final LockScreenPaymentActivity activity;

    public LockScreenContent(AppRuntimeContainer runtime, LockScreenPaymentActivity activity, int mode) {
        this.mode = mode;
        this.runtime = runtime;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                M.r_2 composer = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    LockScreenPaymentActivity activity = this.activity;
                    // Each value is read from the activity's holders on this call, so a
                    // recomposition shows their current contents.
                    double amount = ((Number) activity.amount.getValue()).doubleValue();
                    String accountName = (String) activity.accountName.getValue();
                    String category = (String) activity.category.getValue();
                    long approvedTimestamp = ((Number) activity.approvedTimestamp.getValue()).longValue();
                    boolean isReversal = (Boolean) activity.isReversal.getValue();
                    int counter = activity.counter.g();
                    composer.S(-881323840);
                    boolean activityChanged = composer.g(activity);
                    Object finishAction = composer.I();
                    // FinishActivityAction is rebuilt only when composer.g reports a different
                    // activity or composer.I() returns the M.m_2.a sentinel.
                    if (activityChanged || finishAction == M.m_2.a) {
                        finishAction = new FinishActivityAction(activity, 1);
                        composer.b0(finishAction);
                    }
                    u4.a_2 onFinish = (u4.a_2) finishAction;
                    composer.q(false);
                    // The arguments are positional: accountName, category, approvedTimestamp,
                    // isReversal and counter fill the same slots that LockScreenBody fills with
                    // heading, subheading, timestamp, loading and pendingCount.
                    SummaryPanels.showSummary(runtime, amount, accountName, category, approvedTimestamp, isReversal, counter, onFinish, composer, 0);
                }
                return i4.m_2.a;
            }
            default: {
                M.r_2 composer = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    // A fresh mode-0 LockScreenContent is created on every run of this branch and
                    // passed through U.f.b with a fixed key.
                    o0_2.a(null, null, null, U.f.b(2099709665, new LockScreenContent(runtime, this.activity, 0), composer), composer, 3072);
                }
                return i4.m_2.a;
            }
        }
    }
}
