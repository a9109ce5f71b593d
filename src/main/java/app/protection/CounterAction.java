/*
 * Drives one counter. Kind 0 adds one to the value read with getIntValue, and kinds 1, 2 and any
 * other kind set it through setIntValue to 0, 1 and 2.
 */
package app.protection;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterAction implements Function0<Unit> {

    public final MutableIntState counter;

    public final int kind;

    public CounterAction(MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                MutableIntState state = this.counter;
                // For example, a value of 3 becomes 4.
                state.setIntValue(state.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                this.counter.setIntValue(0);
                return Unit.INSTANCE;
            case 2:
                this.counter.setIntValue(1);
                return Unit.INSTANCE;
            default:
                this.counter.setIntValue(2);
                return Unit.INSTANCE;
        }
    }
}
