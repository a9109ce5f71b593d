/*
 * An action that calls finish() on the held activity, cast by mode: 0 to
 * CashierScreenSaverActivity, anything else to LockScreenPaymentActivity. The activity given must
 * match the mode, or the cast throws ClassCastException.
 */
package app.lockscreen;

import xyz.telrator.mobile.ui.CashierScreenSaverActivity;
import xyz.telrator.mobile.ui.LockScreenPaymentActivity;

public final class FinishActivityAction implements u4.a_2 {
    public final int mode;
    public final b.l_2 activity;

    public FinishActivityAction(b.l_2 activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        switch (mode) {
            case 0:
                ((CashierScreenSaverActivity) this.activity).finish();
                break;
            default:
                ((LockScreenPaymentActivity) this.activity).finish();
                break;
        }
        return i4.m_2.a;
    }
}
