/*
 * Bundles four zero-argument callbacks in one class, picking the behavior by kind and casting the
 * three untyped slots differently for each kind. Kind 0 writes a bound account's collector id to
 * the holder in arg3 and to the container's preferences. Kind 1 runs the callback in arg1, then
 * launches a ResyncJob in the scope in arg3. Kind 2 launches a SelfCheckJob in the scope in arg1,
 * but only while its flag is false. Any other kind clears a holder and opens an update's download URL.
 */
package app.protection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.keepalive.AndroidUpdateInfo;
import xyz.telrator.mobile.data.BoundAccount;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LaunchInScopeAction implements Function0<Unit> {

    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the second argument in arg3 and the container in arg2, the reverse of the other
     * constructor's order, so kinds 0 and 1 find the container in arg2.
     */
    public LaunchInScopeAction(Object arg1, Object arg2, AppRuntimeContainer appRuntimeContainer, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg3 = arg2;
        this.arg2 = appRuntimeContainer;
    }
    public LaunchInScopeAction(Object arg1, Object arg2, MutableState state, int kind) {
        this.kind = kind;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = state;
        }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                BoundAccount account = (BoundAccount)this.arg1;
                String mercadopagoId = account.getMercadopagoId();
                ((MutableState)this.arg3).setValue(mercadopagoId);
                ((AppRuntimeContainer)this.arg2).getPrefs().setSelectedCollectorId(account.getMercadopagoId());
                return Unit.INSTANCE;
            case 1:
                ((Function0)this.arg1).invoke();
                ResyncJob job = new ResyncJob((AppRuntimeContainer)this.arg2);
                BuildersKt.launch((CoroutineScope)this.arg3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
                return Unit.INSTANCE;
            case 2:
                MutableState state = (MutableState)this.arg3;
                // The flag is set to true before the job is launched, so calls made while it stays
                // true start no second job.
                if (!((Boolean)state.getValue()).booleanValue()) {
                    state.setValue(true);
                    SelfCheckJob checkJob = new SelfCheckJob((AppRuntimeContainer)this.arg2, state);
                    BuildersKt.launch((CoroutineScope)this.arg1, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> checkJob.run(continuation));
                }
                return Unit.INSTANCE;
            default:
                // The URL is read from the AndroidUpdateInfo in arg1 before the separate holder in arg3
                // is set to null, so clearing that holder does not affect the link being opened.
                String url = ((AndroidUpdateInfo)this.arg1).downloadUrl;
                ((MutableState)this.arg3).setValue(null);
                ((Context)this.arg2).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return Unit.INSTANCE;
        }
    }
}
