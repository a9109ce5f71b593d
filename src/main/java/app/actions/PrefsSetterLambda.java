/*
 * Single-argument callback that writes one preference on the container's prefs. kind selects which
 * one; 0 to 9 each have a branch, and any other kind writes the quiet-hours reversal flag.
 * getPrefs is called on every invocation rather than kept, so each write goes to whatever prefs
 * the container returns at that moment. Each branch casts the argument to the Boolean, Long or
 * Integer its setter takes and returns Unit. An argument of another type throws
 * ClassCastException.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xyz.telrator.mobile.service.AppRuntimeContainer;

/**
 * Setters that each write one preference of the container's prefs, chosen
 * by {@code kind}. The prefs are read from the container at call time.
 */
public final class PrefsSetterLambda implements Function1<Object, Unit> {
    public final AppRuntimeContainer container;
    /**
     * Fixed at construction. AnnouncementSettingsContent uses kinds 0 to 3 and
     * MuteTimerSettingsContent uses kind 6.
     */
    public final int kind;

    public PrefsSetterLambda(AppRuntimeContainer container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0: {
                boolean v = (Boolean) value;
                container.getPrefs().setCompactSpeechMode(v);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean v = (Boolean) value;
                container.getPrefs().setAnnounceStoreName(v);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean v = (Boolean) value;
                container.getPrefs().setAnnounceCategory(v);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean v = (Boolean) value;
                container.getPrefs().setAnnounceCents(v);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean v = (Boolean) value;
                container.getPrefs().setVoiceEnabled(v);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean v = (Boolean) value;
                container.getPrefs().setVibrateOnPayment(v);
                return Unit.INSTANCE;
            }
            case 6: {
                // 0 clears the mute, a positive value mutes for that many seconds,
                // a negative value mutes until the next 08:00
                long preset = (Long) value;
                long epochSec = 0;
                if (preset != 0) {
                    if (preset > 0) {
                        // The preset is a number of seconds added to the current epoch second.
                        // Example: preset 1800 at epoch second 1,000,000 stores 1,001,800.
                        epochSec = System.currentTimeMillis() / 1000 + preset;
                    } else {
                        // Next 08:00, today or tomorrow
                        java.util.Calendar cal = java.util.Calendar.getInstance();
                        // At hour 8 or later the target moves to the next day. Example: 07:59
                        // gives 08:00 today, and 08:30 gives 08:00 tomorrow.
                        if (cal.get(java.util.Calendar.HOUR_OF_DAY) >= 8) cal.add(java.util.Calendar.DAY_OF_YEAR, 1);
                        cal.set(java.util.Calendar.HOUR_OF_DAY, 8);
                        cal.set(java.util.Calendar.MINUTE, 0);
                        cal.set(java.util.Calendar.SECOND, 0);
                        // Milliseconds are still the current ones here, but the division below
                        // drops them, so the stored second is exactly 08:00:00 local time.
                        epochSec = cal.getTimeInMillis() / 1000;
                    }
                }
                container.getPrefs().setTempMuteUntilEpochSec(epochSec);
                return Unit.INSTANCE;
            }
            case 7: {
                boolean v = (Boolean) value;
                container.getPrefs().setQuietHoursEnabled(v);
                return Unit.INSTANCE;
            }
            case 8: {
                // Taken as a minute count. Its range is not checked here.
                int m = (Integer) value;
                container.getPrefs().setQuietStartMinute(m);
                return Unit.INSTANCE;
            }
            case 9: {
                int m = (Integer) value;
                container.getPrefs().setQuietEndMinute(m);
                return Unit.INSTANCE;
            }
            default: {
                boolean v = (Boolean) value;
                container.getPrefs().setQuietHoursAllowReversal(v);
                return Unit.INSTANCE;
            }
        }
    }
}
