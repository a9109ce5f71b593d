/*
 * On each alarm, if the user is logged in, sends a keep-alive tick action to the monitor service.
 * From API 26 on it starts the service through the foreground route, and on older versions as a
 * plain service. If the start throws, it requests an immediate watchdog run instead.
 */
package xyz.telrator.mobile.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class KeepAliveAlarmReceiver extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppRuntimeContainer container = AppRuntimeContainer.Companion.get(context);
        if (container.getPrefs().isLoggedIn()) {
            Intent svc = new Intent(context, PaymentMonitorService.class);
            svc.setAction("xyz.telrator.mobile.ACTION_KEEPALIVE_TICK");

            try {
                // Android 8 restricts starting plain services from the background, so the
                // foreground route is used from that level on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, svc);
                } else {
                    context.startService(svc);
                }
            } catch (Throwable e) {
                KeepAliveWatchdogWorker.Companion.enqueueImmediate(context);
            }

        }
    }

    public KeepAliveAlarmReceiver() {
    }
}
