/*
 * A two-argument callback that calls one of four functions again with stored arguments, chosen by
 * mode: the payment summary, a single payment item, the records page, or Z1.u_2.g. first and
 * second are cast per mode, so the pair given to the constructor must match the function its mode
 * calls.
 */
package app.lockscreen;

import xyz.telrator.mobile.data.PaymentEntity;
import xyz.telrator.mobile.service.AppRuntimeContainer;

import app.focus.FocusNavigation;

public final class ComposableWrapper implements u4.e_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * Each branch passes M.d_2.W(changed | 1) on, so bit 1 is always set before W. For example, a
     * stored 6 becomes 7.
     */
    public final int changed;

    public ComposableWrapper(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i = mode;
        M.r_2 restartComposer = (M.r_2) composer;
        ((Integer) obj).intValue();
        switch (i) {
            case 0:
                int flags = M.d_2.W(this.changed | 1);
                PaymentSummaryKt.SummaryContent((AppRuntimeContainer) this.first, (u4.a_2) this.second, restartComposer, flags);
                break;
            case 1:
                int flags2 = M.d_2.W(this.changed | 1);
                FocusNavigation.PaymentItem((PaymentEntity) this.first, (String) this.second, restartComposer, flags2);
                break;
            case 2:
                int flags3 = M.d_2.W(this.changed | 1);
                FocusNavigation.RecordsPage((AppRuntimeContainer) this.first, (String) this.second, restartComposer, flags3);
                break;
            default:
                int flags4 = M.d_2.W(this.changed | 1);
                Z1.u_2.g((String) this.first, (U.a_2) this.second, restartComposer, flags4);
                break;
        }
        return i4.m_2.a;
    }
}
