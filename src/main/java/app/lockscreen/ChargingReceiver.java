/*
 * A broadcast receiver bound to one CashierScreenSaverActivity that may finish it on each
 * broadcast. It never reads the intent's contents. The stay-awake mode is read from prefs on every
 * broadcast, so a mode change applies at the next one without re-registering.
 */
package app.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.focus.CashierUtils;

import kotlin.jvm.internal.Intrinsics;

import xyz.telrator.mobile.service.AppRuntimeContainer;
import xyz.telrator.mobile.ui.CashierScreenSaverActivity;

public final class ChargingReceiver extends BroadcastReceiver {
    public final CashierScreenSaverActivity activity;

    public ChargingReceiver(CashierScreenSaverActivity cashierScreenSaverActivity) {
        super();
        this.activity = cashierScreenSaverActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // In "charging" mode the screen saver closes once the device stops charging
        if (Intrinsics.areEqual(AppRuntimeContainer.Companion.get(this.activity).getPrefs().getStayAwakeMode(), "charging")) {
            // The charging check runs only after the mode check, so in "off" or "always" mode the
            // activity stays open whatever the power state.
            if (CashierUtils.isCharging(this.activity)) {
                return;
            }
            this.activity.finish();
        }
    }
}
