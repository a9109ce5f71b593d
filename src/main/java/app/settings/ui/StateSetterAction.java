/*
 * Wraps a fixed write into a shared value holder as a no-argument action. The constructor stores
 * the holder and a case index, and each call to invoke() writes the value chosen by that index, then
 * returns Unit. Indices 0–2 and 6 write false, 3–5 write true, 7 writes null, and 8–14 each
 * write one SettingsSection constant. The index never changes after construction, so one instance
 * always writes the same value.
 */
package app.settings.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0<Unit> {
    public final int caseIndex;
    public final MutableState state;

    public StateSetterAction(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // Any index not listed, including negatives and values above 14, falls to the default and
        // writes SettingsSection.DATA_ACCOUNT. For example, caseIndex 15 and caseIndex -1 both
        // write DATA_ACCOUNT.
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                // Case 7 is the only one that stores null; every other case stores a Boolean or a
                // SettingsSection.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(SettingsSection.VOICE_DND);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(SettingsSection.RECONCILE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(SettingsSection.TTS_TEMPLATE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(SettingsSection.AUDIO_BT);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(SettingsSection.FILTERS);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(SettingsSection.LOCKSCREEN_CASHIER);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(SettingsSection.DIAGNOSTICS_SHIELD);
                return Unit.INSTANCE;
            default:
                this.state.setValue(SettingsSection.DATA_ACCOUNT);
                return Unit.INSTANCE;
        }
    }
}
