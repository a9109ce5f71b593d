/*
 * Steps a minute-of-day value by 30 minutes and hands the result to the callback, wrapping within
 * 0..1439: kind 0 steps back and any other kind steps forward.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimeOffsetAction implements Function0<Unit> {

    public final int kind;
    public final Function1<? super Integer, Unit> callback;
    public final int minutes;

    public TimeOffsetAction(Function1<? super Integer, Unit> callback, int minutes, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.minutes = minutes;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            // Example: minutes 10 gives (10 + 1410) % 1440 = 1420, and minutes 0 gives 1410.
            case 0:
                // 1410 = one day minus 30 minutes, so this steps back while staying within the day
                this.callback.invoke(Integer.valueOf((this.minutes + 1410) % 1440));
                return Unit.INSTANCE;
            default:
                // Example: minutes 1430 gives 1460 % 1440 = 20, wrapping past midnight.
                this.callback.invoke(Integer.valueOf((this.minutes + 30) % 1440));
                return Unit.INSTANCE;
        }
    }
}
