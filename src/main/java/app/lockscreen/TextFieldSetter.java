/*
 * Writes each string it receives into the held state. Every kind runs the same two steps, the
 * null check naming the parameter "it" followed by state.setValue, and then returns the unit
 * value.
 */
package app.lockscreen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldSetter implements Function1<String, Unit> {
    public final int kind;
    public final MutableState<String> state;

    public TextFieldSetter(MutableState<String> state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke(String it) {
        MutableState<String> state = this.state;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
        }
        return Unit.INSTANCE;
    }
}
