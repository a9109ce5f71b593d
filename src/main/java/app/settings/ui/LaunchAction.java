/*
 * Starts one of two tasks as a no-argument action. invoke() builds either a PaymentSyncer or a
 * ShareSummary from the container, the Chinese flag and the two loosely typed values, then
 * launches it in the scope.
 */
package app.settings.ui;

import android.content.Context;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LaunchAction implements Function0<Unit> {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final AppRuntimeContainer container;
    public final boolean chinese;
    public final Object first;

    public LaunchAction(CoroutineScope scope, AppRuntimeContainer container, boolean chinese, Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.container = container;
        this.chinese = chinese;
        this.first = first;
        this.second = second;
    }
    public final Object second;

    @Override
    public final Unit invoke() {
        // first and second are cast only here, so their types must match the case. Index 0 needs a
        // MutableIntState and a MutableState, and any other index needs a String and a Context. A mismatch throws
        // ClassCastException when invoke() runs, not at construction.
        switch (this.caseIndex) {
            case 0:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentSyncer(this.container, this.chinese, (MutableIntState) this.first, (MutableState<String>) this.second));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareSummary(this.container, this.chinese, (String) this.first, (Context) this.second));
                return Unit.INSTANCE;
        }
    }
}
