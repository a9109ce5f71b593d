/*
 * Steps a minute-of-day value by 30 minutes and hands the result to the callback, wrapping within
 * 0..1439: kind 0 steps back and any other kind steps forward.
 */
package app.settings.ui;

public final class TimeOffsetAction implements u4.a_2 {

    public final int kind;
    public final u4.c_2 $callback;
    public final int $minutes;

    public TimeOffsetAction(u4.c_2 callback, int minutes, int kind) {
        this.kind = kind;
        this.$callback = callback;
        this.$minutes = minutes;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            // Example: minutes 10 gives (10 + 1410) % 1440 = 1420, and minutes 0 gives 1410.
            case 0:
                // 1410 = one day minus 30 minutes, so this steps back while staying within the day
                this.$callback.f(Integer.valueOf((this.$minutes + 1410) % 1440));
                return i4.m_2.a;
            default:
                // Example: minutes 1430 gives 1460 % 1440 = 20, wrapping past midnight.
                this.$callback.f(Integer.valueOf((this.$minutes + 30) % 1440));
                return i4.m_2.a;
        }
    }
}
