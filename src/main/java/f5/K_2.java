/*
 * Drives one counter. Kind 0 adds one to the value read with g, and kinds 1, 2 and any other kind
 * set it through h to 0, 1 and 2.
 */
package f5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class K_2 implements Function0 {

    public final M.j0_2 counter;

    public final int kind;

    public K_2(M.j0_2 counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                M.j0_2 state = this.counter;
                // For example, a value of 3 becomes 4.
                state.h(state.g() + 1);
                return Unit.INSTANCE;
            case 1:
                this.counter.h(0);
                return Unit.INSTANCE;
            case 2:
                this.counter.h(1);
                return Unit.INSTANCE;
            default:
                this.counter.h(2);
                return Unit.INSTANCE;
        }
    }
}
