/*
 * Notification listener whose only job is to revive payment monitoring. When the system creates or
 * connects it, it starts the monitor service, but only if the user is logged in and the service is
 * not already running. Posted notifications are not read. The companion checks whether this
 * listener is enabled in the secure settings and opens the system screen where that access is
 * granted.
 */
package xyz.telrator.mobile.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KeepAliveNotificationListenerService extends NotificationListenerService {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    /**
     * The running check avoids a second start. Any start failure is handed to an immediate
     * watchdog run instead of being thrown out of a system callback.
     */
    private final void ensureMonitorServiceAlive() {
        AppRuntimeContainer container = AppRuntimeContainer.Companion.get(this);
        if (container.getPrefs().isLoggedIn()) {
            if (!PaymentMonitorService.Companion.isRunning()) {
                try {
                    PaymentMonitorService.Companion.start(this);
                } catch (Throwable e) {
                    KeepAliveWatchdogWorker.Companion.enqueueImmediate(this);
                }

            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.ensureMonitorServiceAlive();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // The service is checked on both create and connect, since either callback may be the
        // first to run after the system brings the listener up.
        this.ensureMonitorServiceAlive();
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns true only when some entry names this exact package and class. A missing setting
         * becomes an empty string and so matches nothing. Any exception is reported as disabled.
         */
        public final boolean isEnabled(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            boolean enabled;
            try {
                String raw = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
                if (raw == null) {
                    raw = "";
                }

                ComponentName expected = new ComponentName(context, KeepAliveNotificationListenerService.class);
                boolean found = false;
                // The setting holds a colon-separated list of flattened component names
                for (String entry : StringsKt.split(raw, new String[]{":"}, false, 0)) {
                    // Each entry is trimmed before it is parsed. An entry that cannot be parsed
                    // gives null and is skipped. A short form such as pkg/.Cls is expanded against
                    // the package, so it still compares equal.
                    ComponentName component = ComponentName.unflattenFromString(StringsKt.trim(entry).toString());
                    if (component != null
                            && Intrinsics.areEqual(component.getPackageName(), expected.getPackageName())
                            && Intrinsics.areEqual(component.getClassName(), expected.getClassName())) {
                        found = true;
                        break;
                    }
                }

                enabled = found;
            } catch (Throwable e) {
                enabled = false;
            }

            return enabled;
        }

        public final void openSettings(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            // Any failure to open the screen, such as no activity handling the action, is
            // swallowed, so callers never see an exception.
            try {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable e) {
            }

        }
    }
}
