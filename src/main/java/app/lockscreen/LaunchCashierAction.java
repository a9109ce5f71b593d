/*
 * An action that starts CashierScreenSaverActivity from the held context with an explicit intent.
 * Both modes run the same code, so mode does not change the result; it returns Unit.INSTANCE.
 */
package app.lockscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;

import xyz.telrator.mobile.ui.CashierScreenSaverActivity;

public final class LaunchCashierAction implements Function0<Unit> {
    public final int mode;
    public final Context context;

    /**
     * Any int is accepted, since every value other than 0 takes the default branch, which does the
     * same thing.
     */
    public LaunchCashierAction(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                this.context.startActivity(new Intent(this.context, CashierScreenSaverActivity.class));
                break;
            default:
                this.context.startActivity(new Intent(this.context, CashierScreenSaverActivity.class));
                break;
        }
        return Unit.INSTANCE;
    }
}
