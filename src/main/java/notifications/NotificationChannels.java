/*
 * Builds the app's three notification channels for TelraTorApplication: the monitor service's
 * ongoing status, payment alerts, and reversal alerts. The ids are the ones PaymentEventDispatcher
 * and PaymentMonitorService post to.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.provider.Settings;

public final class NotificationChannels {
    public static final String MONITOR_CHANNEL_ID = "telrator_monitor_service";
    public static final String PAYMENT_ALERTS_CHANNEL_ID = "telrator_payment_alerts_v2";
    public static final String REVERSAL_ALERTS_CHANNEL_ID = "telrator_reversal_alerts_v2";

    private NotificationChannels() {
    }

    // The channels share no state, so there is nothing to set up before each one is built.
    public static void prepareChannel() {
    }

    public static NotificationChannel createConnectionChannel() {
        return new NotificationChannel(MONITOR_CHANNEL_ID, "Monitoreo de cobros", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setConnectionDescription(NotificationChannel channel) {
        channel.setDescription("Estado de la conexión que recibe los cobros en tiempo real");
    }

    // Every channel shows its content on the lock screen, where the cashier reads it.
    public static void applyCommonSettings(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    // The ongoing status stays quiet: no sound, vibration or badge.
    public static void configureConnectionChannel(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }

    public static NotificationChannel createAlertsChannel() {
        return new NotificationChannel(PAYMENT_ALERTS_CHANNEL_ID, "Cobros recibidos", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setAlertsDescription(NotificationChannel channel) {
        channel.setDescription("Aviso de cada cobro aprobado");
    }

    public static void applyAlertSettings(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.enableLights(true);
        channel.setShowBadge(true);
    }

    public static void setAudioAttributes(NotificationChannel channel, AudioAttributes attributes) {
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes);
    }

    public static NotificationChannel createReversalsChannel() {
        return new NotificationChannel(REVERSAL_ALERTS_CHANNEL_ID, "Cobros devueltos", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setReversalsDescription(NotificationChannel channel) {
        channel.setDescription("Aviso de cada cobro devuelto o revertido");
    }

    // Reversals vibrate longer than payments, so the two can be told apart without looking.
    public static void configureReversalsChannel(NotificationChannel channel) {
        channel.setVibrationPattern(new long[]{0L, 400L, 150L, 400L, 150L, 400L});
    }
}
