/*
 * Writes one preference on the container's prefs, chosen by index, from the single value passed to
 * invoke. Indices 0 to 5 and 7, plus any index outside 0 to 9, take a Boolean; 8 and 9 take an Integer;
 * 6 takes a Long mute duration that becomes an end time in epoch seconds. invoke always returns Unit,
 * so callers use it only for the write.
 */
package app.settings.ui;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class PrefsWriter implements Function1<Object, Unit> {
    public final int index;
    public final AppRuntimeContainer container;

    public PrefsWriter(AppRuntimeContainer container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override
    public final Unit invoke(Object obj) {
        // This stays 0 when the duration is 0, so a zero input writes 0 and clears the mute.
        long endEpochSec = 0L;
        // If the boxed value has the wrong type, the cast throws ClassCastException before
        // anything is written.
        switch (index) {
            case 0: {
                container.getPrefs().setCompactSpeechMode(((Boolean) obj).booleanValue());
                break;
            }
            case 1: {
                container.getPrefs().setAnnounceStoreName(((Boolean) obj).booleanValue());
                break;
            }
            case 2: {
                container.getPrefs().setAnnounceCategory(((Boolean) obj).booleanValue());
                break;
            }
            case 3: {
                container.getPrefs().setAnnounceCents(((Boolean) obj).booleanValue());
                break;
            }
            case 4: {
                container.getPrefs().setVoiceEnabled(((Boolean) obj).booleanValue());
                break;
            }
            case 5: {
                container.getPrefs().setVibrateOnPayment(((Boolean) obj).booleanValue());
                break;
            }
            case 6: {
                // 0 clears the mute, a positive value mutes for that many seconds,
                // a negative value mutes until the next 08:00
                long duration = ((Long) obj).longValue();
                if (duration != 0L) {
                    if (duration > 0L) {
                        // The duration is added to the current time in whole seconds; for example,
                        // a current time of 1,000,000 s plus 600 gives 1,000,600.
                        endEpochSec = (System.currentTimeMillis() / 1000L) + duration;
                    } else {
                        Calendar cal = Calendar.getInstance();
                        // At 09:30 the hour is 9, so the date moves to tomorrow, while at 07:10
                        // it stays today.
                        if (cal.get(Calendar.HOUR_OF_DAY) >= 8) {
                            cal.add(Calendar.DAY_OF_YEAR, 1);
                        }
                        // Milliseconds keep their current value but drop out in the division by
                        // 1000.
                        cal.set(Calendar.HOUR_OF_DAY, 8);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);
                        endEpochSec = cal.getTimeInMillis() / 1000L;
                    }
                }
                container.getPrefs().setTempMuteUntilEpochSec(endEpochSec);
                break;
            }
            case 7: {
                container.getPrefs().setQuietHoursEnabled(((Boolean) obj).booleanValue());
                break;
            }
            case 8: {
                container.getPrefs().setQuietStartMinute(((Integer) obj).intValue());
                break;
            }
            case 9: {
                container.getPrefs().setQuietEndMinute(((Integer) obj).intValue());
                break;
            }
            // Every index not matched above, including negatives, lands here.
            default: {
                container.getPrefs().setQuietHoursAllowReversal(((Boolean) obj).booleanValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
