/*
 * Writes one fixed value into a single captured holder each time it runs, with the kind choosing
 * the value. Kinds 0 to 4 and 9 write false. Kinds 5 to 7 and 10 write true. Kinds 8 and 11 write
 * null. Kinds 12 to 18 each write one SettingsSection constant, and every remaining kind writes
 * DATA_ACCOUNT.
 */
package app.protection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.settings.ui.SettingsSection;

public final class FixedValueAction implements Function0<Unit> {

    public final MutableState<Object> state;

    public final int kind;

    public FixedValueAction(MutableState<Object> state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Several kinds write the same value, so the holder cannot tell, for example, kind
                // 0 from kind 4 or kind 9.
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 8:
                // Writes null rather than false, leaving the holder with no value instead of a
                // Boolean.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                // From kind 12 on, the holder receives a SettingsSection. Kind 12 gives VOICE_DND,
                // 13 gives RECONCILE, 14 gives TTS_TEMPLATE, and so on up to 18, which gives
                // DIAGNOSTICS_SHIELD.
                this.state.setValue(SettingsSection.VOICE_DND);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(SettingsSection.RECONCILE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(SettingsSection.TTS_TEMPLATE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(SettingsSection.AUDIO_BT);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(SettingsSection.FILTERS);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(SettingsSection.LOCKSCREEN_CASHIER);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(SettingsSection.DIAGNOSTICS_SHIELD);
                return Unit.INSTANCE;
            default:
                // Any kind not listed above falls through to DATA_ACCOUNT, including 19 and any
                // negative value.
                this.state.setValue(SettingsSection.DATA_ACCOUNT);
                return Unit.INSTANCE;
        }
    }
}
