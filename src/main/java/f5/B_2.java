/*
 * Bundles four zero-argument callbacks in one class, picking the behavior by kind and casting the
 * three untyped slots differently for each kind. Kind 0 writes a bound account's collector id to
 * the holder in arg3 and to the container's preferences. Kind 1 runs the callback in arg1, then
 * hands a new c0_2 job to E4.C_2.s. Kind 2 does the same with an l0_2 job, but only while its flag
 * is false. Any other kind clears a holder and opens an update's download URL.
 */
package f5;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.UpdateInfo;
import util.UpdateLinks;
import xyz.telrator.mobile.data.BoundAccount;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class B_2 implements Function0 {

    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the second argument in arg3 and the container in arg2, the reverse of the other
     * constructor's order, so kinds 0 and 1 find the container in arg2.
     */
    public B_2(Object arg1, Object arg2, AppRuntimeContainer appRuntimeContainer, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg3 = arg2;
        this.arg2 = appRuntimeContainer;
    }
    public B_2(Object arg1, Object arg2, M.e0_2 state, int kind) {
        this.kind = kind;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = state;
        }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object arg2;
        Object arg3;
        Object arg1;
        arg2 = this.arg2;
        arg3 = this.arg3;
        arg1 = this.arg1;
        switch (this.kind) {
            case 0:
                BoundAccount account = (BoundAccount)arg1;
                String mercadopagoId = account.getMercadopagoId();
                ((M.e0_2)arg3).setValue(mercadopagoId);
                ((AppRuntimeContainer)arg2).getPrefs().setSelectedCollectorId(account.getMercadopagoId());
                return unit;
            case 1:
                ((Function0)arg1).invoke();
                c0_2 job = new c0_2((AppRuntimeContainer)arg2, null);
                E4.C_2.s((E4.z_2)arg3, null, null, job, 3);
                return unit;
            case 2:
                M.e0_2 state = (M.e0_2)arg3;
                // The flag is set to true before the job is launched, so calls made while it stays
                // true start no second job.
                if (!((Boolean)state.getValue()).booleanValue()) {
                    state.setValue(true);
                    l0_2 toggleJob = new l0_2((AppRuntimeContainer)arg2, state, null);
                    E4.C_2.s((E4.z_2)arg1, null, null, toggleJob, 3);
                }
                return unit;
            default:
                // The URL is read from the UpdateInfo in arg1 before the separate holder in arg3
                // is set to null, so clearing that holder does not affect the link being opened.
                String url = ((UpdateInfo)arg1).downloadUrl;
                ((M.e0_2)arg3).setValue(null);
                D4.d_2 pattern = UpdateLinks.SHA256_PATTERN;
                UpdateLinks.openUrl((Context)arg2, url);
                return unit;
        }
    }
}
