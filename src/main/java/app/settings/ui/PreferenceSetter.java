/*
 * Writes one setting from a callback. invoke(value) casts the incoming value to the type its case index
 * expects, passes it to the matching setter on container.getPrefs(), and returns Unit. The
 * index is fixed at construction, so each instance always targets one preference. A value of the
 * wrong type throws ClassCastException, and a null in an Integer, Boolean or Float case throws
 * NullPointerException on unboxing.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class PreferenceSetter implements Function1<Object, Unit> {
    public final int caseIndex;
    public final AppRuntimeContainer container;

    public PreferenceSetter(AppRuntimeContainer container, int caseIndex) {
        this.caseIndex = caseIndex;
        this.container = container;
    }

    @Override
    public final Unit invoke(Object value) {
        // Indices 0–28 each name one preference. Any other index, whether negative or above 28,
        // falls to the default and writes repeatCount; for example, caseIndex 29 or -1.
        switch (this.caseIndex) {
            case 0:
                // Cases 0, 7, 10, 17, 21, 22, 24 and the default expect a boxed Integer. Cases 15
                // and 28 expect a Float, cases 9, 20, 25, 26 and 27 a String, and the rest a
                // Boolean.
                this.container.getPrefs().setRetentionDays(((Integer) value).intValue());
                return Unit.INSTANCE;
            case 1:
                this.container.getPrefs().setAnnounceQr(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 2:
                this.container.getPrefs().setAnnounceTransfer(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 3:
                this.container.getPrefs().setAnnouncePos(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 4:
                this.container.getPrefs().setAnnounceOnline(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 5:
                this.container.getPrefs().setAnnounceReversal(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 6:
                this.container.getPrefs().setLockScreenPopupEnabled(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 7:
                this.container.getPrefs().setLockPopupTimeoutSec(((Integer) value).intValue());
                return Unit.INSTANCE;
            case 8:
                this.container.getPrefs().setPrivacyModeEnabled(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 9:
                // The String cases first check the value is not null, then store
                // the same String unchanged.
                Intrinsics.checkNotNullParameter((String) value, "it");
                this.container.getPrefs().setStayAwakeMode((String) value);
                return Unit.INSTANCE;
            case 10:
                this.container.getPrefs().setBusinessDayCutoffHour(((Integer) value).intValue());
                return Unit.INSTANCE;
            case 11:
                this.container.getPrefs().setVoiceEnabled(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 12:
                this.container.getPrefs().setUseAlarmAudioStream(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 13:
                this.container.getPrefs().setBluetoothPreferMediaRoute(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 14:
                this.container.getPrefs().setAutoBoostVolume(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 15:
                // The float-to-int cast drops the fraction toward zero, so 42.9 is stored as 42
                // and -0.5 as 0.
                this.container.getPrefs().setMinVolumePercent((int) ((Float) value).floatValue());
                return Unit.INSTANCE;
            case 16:
                this.container.getPrefs().setBluetoothWakeChime(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 17:
                this.container.getPrefs().setBluetoothWakeDelayMs(((Integer) value).intValue());
                return Unit.INSTANCE;
            case 18:
                this.container.getPrefs().setAutoReconcileEnabled(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 19:
                this.container.getPrefs().setReconcileVoiceEnabled(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter((String) value, "it");
                this.container.getPrefs().setReconcileVoiceMode((String) value);
                return Unit.INSTANCE;
            case 21:
                this.container.getPrefs().setReconcileMaxIndividualCount(((Integer) value).intValue());
                return Unit.INSTANCE;
            case 22:
                this.container.getPrefs().setReconcileWindowMinutes(((Integer) value).intValue());
                return Unit.INSTANCE;
            case 23:
                this.container.getPrefs().setDelayedPushGuardEnabled(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 24:
                this.container.getPrefs().setDelayedPushThresholdMinutes(((Integer) value).intValue());
                return Unit.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter((String) value, "it");
                this.container.getPrefs().setSpeechLocaleOverride((String) value);
                return Unit.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter((String) value, "it");
                this.container.getPrefs().setTtsEngineMode((String) value);
                return Unit.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter((String) value, "it");
                this.container.getPrefs().setCloudVoiceId((String) value);
                return Unit.INSTANCE;
            // Divides the Float by 5, rounds it to the nearest int (Math.round), and multiplies that
            // by 5. For an input of 73.0, the value rounded is 14.6, so 75 is stored.
            case 28:
                // Snap the slider value to a multiple of 5
                this.container.getPrefs().setSpeechRatePercent(Math.round(((Float) value).floatValue() / 5.0f) * 5);
                return Unit.INSTANCE;
            default:
                this.container.getPrefs().setRepeatCount(((Integer) value).intValue());
                return Unit.INSTANCE;
        }
    }
}
