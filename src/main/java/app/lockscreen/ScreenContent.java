/*
 * A two-argument callback that builds screen content by mode. Mode 0 shows the payment summary
 * with an action that finishes the screen saver. Mode 1 wraps a new mode-0 ScreenContent in o0_2.a
 * for the screen saver activity. Other modes wrap StayAwakeContent for MainActivity in the same
 * way. The activity field is cast per mode, so the caller must pass the type its mode expects.
 */
package app.lockscreen;

import J.o0_2;

import xyz.telrator.mobile.service.AppRuntimeContainer;
import xyz.telrator.mobile.ui.CashierScreenSaverActivity;
import xyz.telrator.mobile.ui.MainActivity;

public final class ScreenContent implements u4.e_2 {
    public final int mode;
    public final AppRuntimeContainer container;
    public final b.l_2 activity;

    public ScreenContent(AppRuntimeContainer appRuntimeContainer, b.l_2 activity, int i) {
        this.mode = i;
        this.container = appRuntimeContainer;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                M.r_2 composer = (M.r_2) obj;
                // Draws unless the low two flag bits equal 2 and composer.y() is true; in that
                // case only composer.N() runs.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
                    composer.S(1683734515);
                    CashierScreenSaverActivity screenSaver = (CashierScreenSaverActivity) this.activity;
                    boolean changedActivity = composer.i(screenSaver);
                    Object cached = composer.I();
                    // A mode-0 FinishActivityAction is created when the activity reports a change
                    // or nothing is stored, then saved with composer.b0 so later calls reuse it.
                    if (changedActivity || cached == M.m_2.a) {
                        cached = new FinishActivityAction(screenSaver, 0);
                        composer.b0(cached);
                    }
                    u4.a_2 onFinish = (u4.a_2) cached;
                    // Matches composer.S(1683734515) above.
                    composer.q(false);
                    PaymentSummaryKt.SummaryContent(this.container, onFinish, composer, 0);
                    break;
                } else {
                    composer.N();
                    break;
                }
            }
            case 1: {
                M.r_2 composer = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
                    // The inner ScreenContent is always mode 0, so this path always ends in the
                    // summary branch with the same container.
                    o0_2.a(null, null, null, U.f.b(-1202528973, new ScreenContent(this.container, (CashierScreenSaverActivity) this.activity, 0), composer), composer, 3072);
                    break;
                } else {
                    composer.N();
                    break;
                }
            }
            default: {
                M.r_2 composer = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
                    // The activity is cast to MainActivity here, so the last mode works only with
                    // that activity.
                    o0_2.a(null, null, null, U.f.b(841598419, new StayAwakeContent(this.container, (MainActivity) this.activity), composer), composer, 3072);
                    break;
                } else {
                    composer.N();
                    break;
                }
            }
        }
        return i4.m_2.a;
    }
}
