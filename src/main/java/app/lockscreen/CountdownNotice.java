/*
 * Builds the auto-close label and emits it through T1_2.b: a manual-close text when no seconds are
 * left, otherwise a countdown whose number comes from countdown.g(), in Chinese or Spanish
 * depending on chineseLocale.
 */
package app.lockscreen;

import J.T1_2;

import M.j0_2;

// Aviso de cierre automático: cuenta regresiva en segundos o cierre manual.
public final class CountdownNotice implements u4.e_2 {
    public final int secondsLeft;
    public final boolean chineseLocale;
    public final j0_2 countdown;

    public CountdownNotice(int secondsLeft, boolean chineseLocale, j0_2 countdown) {
        this.secondsLeft = secondsLeft;
        this.chineseLocale = chineseLocale;
        this.countdown = countdown;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        M.r_2 composer = (M.r_2)composerObject;
        // Only when the low two changed bits equal exactly 2 and composer.y() is true does it take
        // the N() path, and then no text is emitted at all.
        if ((((Number)changedObject).intValue() & 3) == 2 && composer.y()) {
            composer.N();
        } else {
            String string;
            // secondsLeft only picks the branch, while the number shown comes from countdown.g();
            // zero or a negative value such as -1 gives the manual-close text.
            if (this.secondsLeft <= 0) {
                string = this.chineseLocale ? "\u624b\u52a8\u5173\u95ed" : "Cierre manual";
            } else if (this.chineseLocale) {
                string = this.countdown.g() + "s \u540e\u81ea\u52a8\u5173\u95ed";
            } else {
                string = B.FormatUtil.joinNumber("Cierra en ", this.countdown.g(), "s");
            }
            T1_2.b(string, androidx.compose.foundation.layout.b_2.i(Y.l_2.b, 10, 4), f0.u_2.c, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
        }
        return i4.m_2.a;
    }
}
