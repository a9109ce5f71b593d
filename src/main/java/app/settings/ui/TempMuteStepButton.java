/*
 * Supplies the label content for the two temporary-mute step buttons inside an OutlinedButton
 * scope. Variant 0 renders the text -30m and any other variant renders +30m, both at size 11. Both
 * variants are shared singletons, which TempMuteStepStyles wraps once at class load.
 */
package app.settings.ui;

import J.T1_2;

public final class TempMuteStepButton implements u4.f {
    public static final TempMuteStepButton minusVariant = new TempMuteStepButton(0);
    public static final TempMuteStepButton plusVariant = new TempMuteStepButton(1);
    /**
     * 0 selects the minus label; every other value falls to the default branch and shows the plus
     * label.
     */
    public final int variant;

    public TempMuteStepButton(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$OutlinedButton");
                // Skips re-emitting the text when the changed flags show no new input and the
                // composer permits skipping.
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    T1_2.b("-30m", null, 0L, h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return i4.m_2.a;
            }
            default: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    T1_2.b("+30m", null, 0L, h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return i4.m_2.a;
            }
        }
    }
}
