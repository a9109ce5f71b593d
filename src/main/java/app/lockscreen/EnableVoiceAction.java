/*
 * A zero-argument action that edits voice preferences through the container's prefs. Mode 0 turns
 * voice on and clears the temporary mute; any other mode only clears the mute. Both return
 * Unit.INSTANCE.
 */
package app.lockscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class EnableVoiceAction implements Function0<Unit> {
    public final int mode;
    public final AppRuntimeContainer container;

    public EnableVoiceAction(AppRuntimeContainer appRuntimeContainer, int mode) {
        this.mode = mode;
        this.container = appRuntimeContainer;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                AppRuntimeContainer appRuntimeContainer = this.container;
                appRuntimeContainer.getPrefs().setVoiceEnabled(true);
                // The mute time is reset together with enabling voice, so a mute set earlier does
                // not outlast turning voice back on.
                appRuntimeContainer.getPrefs().setTempMuteUntilEpochSec(0L);
                break;
            default:
                this.container.getPrefs().setTempMuteUntilEpochSec(0L);
                break;
        }
        return Unit.INSTANCE;
    }
}
