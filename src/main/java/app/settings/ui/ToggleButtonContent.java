/*
 * Draws one button whose click handler writes false into the shared state holder. invoke picks a
 * branch by case index, builds or reuses a StateSetterAction as the handler, and passes it to
 * Y0_2.g along with a PromptButtonContent label. Case 0 pairs setter index 2 with label index 9,
 * and every other index pairs setter index 6 with label 20.
 */
package app.settings.ui;

import J.Y0_2;
import M.e0_2;
import app.lockscreen.PromptButtonContent;

public final class ToggleButtonContent implements u4.e_2 {
    public final int caseIndex;
    public final e0_2 state;
    public final boolean chinese;

    public ToggleButtonContent(int caseIndex, e0_2 state, boolean chinese) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.chinese = chinese;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                M.r_2 composer = (M.r_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // When the low two bits of the changed flags equal 2 and composer.y() returns
                // true, the branch calls N() and draws nothing. For example, flags 6 (binary 110)
                // give 2.
                if ((intValue & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    composer.S(-1128798594);
                    // A new StateSetterAction is built and handed to b0 only when I() returns the
                    // M.m_2.a marker. Otherwise, whatever I() returns is cast to u4.a_2 and used
                    // as the handler.
                    Object cached = composer.I();
                    if (cached == M.m_2.a) {
                        cached = new StateSetterAction(this.state, 2);
                        composer.b0(cached);
                    }
                    u4.a_2 onClick = (u4.a_2) cached;
                    composer.q(false);
                    Y0_2.g(onClick, null, false, null, null, null, null, null, null, U.f.b(2094593795, new PromptButtonContent(9, this.chinese), composer), composer, 805306374);
                }
                return i4.m_2.a;
            default:
                M.r_2 composer2 = (M.r_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.y()) {
                    composer2.N();
                } else {
                    composer2.S(-1128822979);
                    Object cached2 = composer2.I();
                    if (cached2 == M.m_2.a) {
                        cached2 = new StateSetterAction(this.state, 6);
                        composer2.b0(cached2);
                    }
                    u4.a_2 onClick2 = (u4.a_2) cached2;
                    composer2.q(false);
                    Y0_2.g(onClick2, null, false, null, null, null, null, null, null, U.f.b(1008204058, new PromptButtonContent(20, this.chinese), composer2), composer2, 805306374);
                }
                return i4.m_2.a;
        }
    }
}
