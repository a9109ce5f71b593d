/*
 * Resets voice preferences from a no-argument action, with index choosing between a full unmute
 * and clearing only the temporary mute.
 */
package app.cashier;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class VoiceUnmuteAction implements u4.a_2 {
    public final int index;
    public final AppRuntimeContainer $container;

    public VoiceUnmuteAction(AppRuntimeContainer appRuntimeContainer, int i) {
        this.index = i;
        this.$container = appRuntimeContainer;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                // Turn voice back on and clear any temporary mute
                AppRuntimeContainer appRuntimeContainer = this.$container;
                appRuntimeContainer.getPrefs().setVoiceEnabled(true);
                appRuntimeContainer.getPrefs().setTempMuteUntilEpochSec(0L);
                return i4.m_2.a;
            default:
                // Any index other than 0 writes only the mute deadline and leaves the
                // voice-enabled preference as it was.
                this.$container.getPrefs().setTempMuteUntilEpochSec(0L);
                return i4.m_2.a;
        }
    }
}
