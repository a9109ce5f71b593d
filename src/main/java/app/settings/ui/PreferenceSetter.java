/*
 * Writes one setting from a callback. f(value) casts the incoming value to the type its case index
 * expects, passes it to the matching setter on container.getPrefs(), and returns i4.m_2.a. The
 * index is fixed at construction, so each instance always targets one preference. A value of the
 * wrong type throws ClassCastException, and a null in an Integer, Boolean or Float case throws
 * NullPointerException on unboxing.
 */
package app.settings.ui;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class PreferenceSetter implements u4.c_2 {
    public final int caseIndex;
    public final AppRuntimeContainer container;

    public PreferenceSetter(AppRuntimeContainer container, int caseIndex) {
        this.caseIndex = caseIndex;
        this.container = container;
    }

    @Override
    public final Object f(Object value) {
        // Indices 0–28 each name one preference. Any other index, whether negative or above 28,
        // falls to the default and writes repeatCount; for example, caseIndex 29 or -1.
        switch (this.caseIndex) {
            case 0:
                // Cases 0, 7, 10, 17, 21, 22, 24 and the default expect a boxed Integer. Cases 15
                // and 28 expect a Float, cases 9, 20, 25, 26 and 27 a String, and the rest a
                // Boolean.
                this.container.getPrefs().setRetentionDays(((Integer) value).intValue());
                return i4.m_2.a;
            case 1:
                this.container.getPrefs().setAnnounceQr(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 2:
                this.container.getPrefs().setAnnounceTransfer(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 3:
                this.container.getPrefs().setAnnouncePos(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 4:
                this.container.getPrefs().setAnnounceOnline(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 5:
                this.container.getPrefs().setAnnounceReversal(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 6:
                this.container.getPrefs().setLockScreenPopupEnabled(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 7:
                this.container.getPrefs().setLockPopupTimeoutSec(((Integer) value).intValue());
                return i4.m_2.a;
            case 8:
                this.container.getPrefs().setPrivacyModeEnabled(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 9:
                // The String cases first pass the value and the name "it" to v4.j_2.e, then store
                // the same String unchanged.
                v4.j_2.e((String) value, "it");
                this.container.getPrefs().setStayAwakeMode((String) value);
                return i4.m_2.a;
            case 10:
                this.container.getPrefs().setBusinessDayCutoffHour(((Integer) value).intValue());
                return i4.m_2.a;
            case 11:
                this.container.getPrefs().setVoiceEnabled(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 12:
                this.container.getPrefs().setUseAlarmAudioStream(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 13:
                this.container.getPrefs().setBluetoothPreferMediaRoute(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 14:
                this.container.getPrefs().setAutoBoostVolume(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 15:
                // The float-to-int cast drops the fraction toward zero, so 42.9 is stored as 42
                // and -0.5 as 0.
                this.container.getPrefs().setMinVolumePercent((int) ((Float) value).floatValue());
                return i4.m_2.a;
            case 16:
                this.container.getPrefs().setBluetoothWakeChime(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 17:
                this.container.getPrefs().setBluetoothWakeDelayMs(((Integer) value).intValue());
                return i4.m_2.a;
            case 18:
                this.container.getPrefs().setAutoReconcileEnabled(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 19:
                this.container.getPrefs().setReconcileVoiceEnabled(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 20:
                v4.j_2.e((String) value, "it");
                this.container.getPrefs().setReconcileVoiceMode((String) value);
                return i4.m_2.a;
            case 21:
                this.container.getPrefs().setReconcileMaxIndividualCount(((Integer) value).intValue());
                return i4.m_2.a;
            case 22:
                this.container.getPrefs().setReconcileWindowMinutes(((Integer) value).intValue());
                return i4.m_2.a;
            case 23:
                this.container.getPrefs().setDelayedPushGuardEnabled(((Boolean) value).booleanValue());
                return i4.m_2.a;
            case 24:
                this.container.getPrefs().setDelayedPushThresholdMinutes(((Integer) value).intValue());
                return i4.m_2.a;
            case 25:
                v4.j_2.e((String) value, "it");
                this.container.getPrefs().setSpeechLocaleOverride((String) value);
                return i4.m_2.a;
            case 26:
                v4.j_2.e((String) value, "it");
                this.container.getPrefs().setTtsEngineMode((String) value);
                return i4.m_2.a;
            case 27:
                v4.j_2.e((String) value, "it");
                this.container.getPrefs().setCloudVoiceId((String) value);
                return i4.m_2.a;
            // Divides the Float by 5, passes the result to x4.a_2.N, and multiplies N's int result
            // by 5. For an input of 73.0, the value handed to N is 14.6.
            case 28:
                // Snap the slider value to a multiple of 5
                this.container.getPrefs().setSpeechRatePercent(x4.a_2.N(((Float) value).floatValue() / 5.0f) * 5);
                return i4.m_2.a;
            default:
                this.container.getPrefs().setRepeatCount(((Integer) value).intValue());
                return i4.m_2.a;
        }
    }
}
