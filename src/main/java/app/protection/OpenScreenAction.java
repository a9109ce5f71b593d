/*
 * Runs one of three navigation actions from the captured context, chosen by kind. Kinds 0 and 3
 * open the app's system settings. Kinds 1 and 4 open the notification listener settings through
 * KeepAliveNotificationListenerService. Kind 2 and every other kind start
 * CashierScreenSaverActivity.
 */
package app.protection;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.keepalive.KeepAliveDiagnostics;
import xyz.telrator.mobile.service.KeepAliveNotificationListenerService;
import xyz.telrator.mobile.ui.CashierScreenSaverActivity;

public final class OpenScreenAction implements Function0<Unit> {

    public final Context context;

    public final int kind;

    public OpenScreenAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                KeepAliveDiagnostics.openAppSettings(this.context);
                return Unit.INSTANCE;
            case 1:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                KeepAliveNotificationListenerService.Companion.openSettings(context);
                return Unit.INSTANCE;
            case 2:
                context = this.context;
                // The intent carries no FLAG_ACTIVITY_NEW_TASK, so starting it needs the context
                // to be an Activity.
                context.startActivity(new Intent(context, CashierScreenSaverActivity.class));
                return Unit.INSTANCE;
            case 3:
                KeepAliveDiagnostics.openAppSettings(this.context);
                return Unit.INSTANCE;
            case 4:
                context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                KeepAliveNotificationListenerService.Companion.openSettings(context);
                return Unit.INSTANCE;
            default:
                context = this.context;
                context.startActivity(new Intent(context, CashierScreenSaverActivity.class));
                return Unit.INSTANCE;
        }
    }
}
