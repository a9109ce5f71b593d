/*
 * On Android 8.0 and later, builds three notification channels at application start through
 * NotificationChannels helpers and registers them with the system NotificationManager. Each
 * channel follows the same order of calls: prepare, create, describe, apply common settings, then
 * apply its own settings. All three are registered together only after every one is fully
 * configured.
 */
package xyz.telrator.mobile;

import notifications.NotificationChannels;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.os.Build;

import androidx.work.Configuration;

public final class TelraTorApplication extends Application implements Configuration.Provider {
    // No manifest merging brings WorkManager's own initializer, so the app hands it its configuration.
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Below API 26 nothing is built or registered, so the helpers are never reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Returning here skips building all three channels.
            if (notificationManager == null) {
                return;
            }

            NotificationChannels.prepareChannel();
            NotificationChannel connection = NotificationChannels.createConnectionChannel();
            NotificationChannels.setConnectionDescription(connection);
            NotificationChannels.applyCommonSettings(connection);
            NotificationChannels.configureConnectionChannel(connection);

            NotificationChannels.prepareChannel();
            NotificationChannel alerts = NotificationChannels.createAlertsChannel();
            NotificationChannels.setAlertsDescription(alerts);
            NotificationChannels.applyCommonSettings(alerts);
            NotificationChannels.applyAlertSettings(alerts);
            // Starts at once, vibrates 180 ms, pauses 90 ms, vibrates 180 ms: 450 ms in total.
            alerts.setVibrationPattern(new long[]{0L, 180L, 90L, 180L});
            NotificationChannels.setAudioAttributes(
                alerts,
                new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            );

            NotificationChannels.prepareChannel();
            NotificationChannel reversals = NotificationChannels.createReversalsChannel();
            NotificationChannels.setReversalsDescription(reversals);
            NotificationChannels.applyCommonSettings(reversals);
            NotificationChannels.applyAlertSettings(reversals);
            NotificationChannels.configureReversalsChannel(reversals);

            // Registration comes last so that each channel carries its finished settings when the
            // system records it.
            notificationManager.createNotificationChannel(connection);
            notificationManager.createNotificationChannel(alerts);
            notificationManager.createNotificationChannel(reversals);
        }
    }
}
