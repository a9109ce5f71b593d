/*
 * Resets voice preferences from a no-argument action, with index choosing between a full unmute
 * and clearing only the temporary mute.
 */
package app.cashier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class VoiceUnmuteAction implements Function0<Unit> {
    public final int index;
    public final AppRuntimeContainer container;

    public VoiceUnmuteAction(AppRuntimeContainer appRuntimeContainer, int index) {
        this.index = index;
        this.container = appRuntimeContainer;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                // Turn voice back on and clear any temporary mute
                AppRuntimeContainer appRuntimeContainer = this.container;
                appRuntimeContainer.getPrefs().setVoiceEnabled(true);
                appRuntimeContainer.getPrefs().setTempMuteUntilEpochSec(0L);
                return Unit.INSTANCE;
            default:
                // Any index other than 0 writes only the mute deadline and leaves the
                // voice-enabled preference as it was.
                this.container.getPrefs().setTempMuteUntilEpochSec(0L);
                return Unit.INSTANCE;
        }
    }
}
