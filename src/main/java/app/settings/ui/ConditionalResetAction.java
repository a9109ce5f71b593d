/*
 * Runs a one-way reset: when invoke() is called and the trigger holder reads false, the target is set
 * to false. When the trigger reads true nothing changes, and both case indices behave the same
 * way.
 */
package app.settings.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalResetAction implements Function0<Unit> {
    public final int caseIndex;
    public final MutableState<Boolean> trigger;
    public final MutableState<Boolean> target;

    public ConditionalResetAction(MutableState<Boolean> trigger, MutableState<Boolean> target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.trigger = trigger;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                // The trigger value is unboxed, so a null value throws instead of resetting.
                if (!this.trigger.getValue()) {
                    this.target.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (!this.trigger.getValue()) {
                    this.target.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
