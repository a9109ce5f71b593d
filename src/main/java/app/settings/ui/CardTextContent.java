/*
 * Draws one of two small pieces used by SettingsInfoCard. Kind 0 lays out a filling column holding
 * an icon of size 20 tinted with color. Any other kind draws content as text of size 10 in color,
 * padded 7 and 2. Because content is an untyped Object, kind decides its cast: kind 0 expects an
 * l0.d_2 icon and other kinds a String, and a mismatch fails with a ClassCastException during
 * composition.
 */
package app.settings.ui;

import J.T1_2;
import J.m0_2;

import M.q0_2;

import androidx.compose.foundation.layout.FillElement;

public final class CardTextContent implements u4.e_2 {

    /**
     * 0 selects the icon layout; every other value selects the text layout.
     */
    public final int kind;
    public final Object content;
    public final long color;

    public CardTextContent(int kind, long color, Object content) {
        this.kind = kind;
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i4.m_2 unit = i4.m_2.a;
        Object content = this.content;
        Y.l_2 baseModifier = Y.l_2.b;
        switch (this.kind) {
            case 0: {
                M.r_2 composer = (M.r_2) composerArg;
                // Two-argument lambdas carry their skip bits in the low two flags: a value of 2
                // means unchanged, and the composer may then skip the body.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    FillElement fillModifier = androidx.compose.foundation.layout.c_2.b;
                    // The column is created, filled and closed within this branch, so the final
                    // q(true) must match the V() that opened its node.
                    v.t_2 columnPolicy = v.r_2.a(v.j_2.e, Y.b_2.A, composer, 54);
                    int compositeKeyHash = composer.P;
                    q0_2 localMap = composer.n();
                    Y.o_2 materializedModifier = Y.a_2.d(composer, fillModifier);
                    w0.j_2.m.getClass();
                    w0.n_2 nodeFactory = w0.i_2.b;
                    if (!(composer.a instanceof M.e_2)) {
                        M.d_2.H();
                        throw null;
                    }
                    composer.V();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.T(composer, columnPolicy, w0.i_2.e);
                    M.d_2.T(composer, localMap, w0.i_2.d);
                    w0.h setCompositeKeyHash = w0.i_2.f;
                    if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(compositeKeyHash))) {
                        b.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    M.d_2.T(composer, materializedModifier, w0.i_2.c);
                    Y.o_2 iconModifier = androidx.compose.foundation.layout.c_2.g(baseModifier, 20);
                    m0_2.a((l0.d_2) content, null, iconModifier, this.color, composer, 432, 0);
                    composer.q(true);
                }
                return unit;
            }
            default: {
                M.r_2 composer = (M.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    // Size 10 text with the 7 and 2 padding forms the value badge that
                    // SettingsInfoCard places on its pill-shaped background.
                    long fontSize = h2.f.u(10);
                    K0.k_2 fontWeight = K0.k_2.s;
                    Y.o_2 textModifier = androidx.compose.foundation.layout.b_2.i(baseModifier, 7, 2);
                    T1_2.b((String) content, textModifier, this.color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
                }
                return unit;
            }
        }
    }
}
