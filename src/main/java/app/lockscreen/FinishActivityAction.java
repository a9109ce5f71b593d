/*
 * An action that calls finish() on the held activity by mode: 0 (built for
 * CashierScreenSaverActivity) finishes it as it is, anything else casts it to
 * LockScreenPaymentActivity, so there the activity given must be one, or the cast throws
 * ClassCastException.
 */
package app.lockscreen;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xyz.telrator.mobile.ui.LockScreenPaymentActivity;

public final class FinishActivityAction implements Function0<Unit> {
    public final int mode;
    public final ComponentActivity activity;

    public FinishActivityAction(ComponentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                ((LockScreenPaymentActivity) this.activity).finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
