/*
 * Restarts payment monitoring after the device boots or the app package is replaced, but only when
 * the user is logged in. It first schedules the periodic watchdog, then tries to start the monitor
 * service directly. If that start throws, it asks the watchdog to run at once instead.
 */
package xyz.telrator.mobile.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class BootCompletedReceiver extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null intent or a null action is ignored. Any unlisted action falls to default and does
        // nothing.
        if (intent != null) {
            String action;
            if ((action = intent.getAction()) != null) {
                switch (action) {
                    case Intent.ACTION_LOCKED_BOOT_COMPLETED:
                    case Intent.ACTION_BOOT_COMPLETED:
                    case Intent.ACTION_MY_PACKAGE_REPLACED:
                    // This non-standard boot action string is handled exactly like the platform
                    // boot actions.
                    case "android.intent.action.QUICKBOOT_POWERON":
                        AppRuntimeContainer container = AppRuntimeContainer.Companion.get(context);
                        if (container.getPrefs().isLoggedIn()) {
                            // Enqueued before the start attempt, so periodic checks are scheduled
                            // whether or not the start below throws.
                            KeepAliveWatchdogWorker.Companion.enqueuePeriodic(context);
                            try {
                                PaymentMonitorService.Companion.start(context);
                            } catch (Throwable e) {
                                KeepAliveWatchdogWorker.Companion.enqueueImmediate(context);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    public BootCompletedReceiver() {
    }
}
