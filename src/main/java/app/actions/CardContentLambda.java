/*
 * Composable lambda for a card body: a column padded by 16 with children spaced 12 apart, holding
 * a bold title line when text is present and then the given content. The column node is emitted by
 * hand through the composer, using the same applier check, create-or-reuse and hash steps as the
 * row lambdas. It is closed with q(true) after the content has run.
 */
package app.actions;

import J.T1_2;

import M.q0_2;

import app.util.HashReinvoker;

/**
 * Card content: a padded column with an optional bold title followed by the
 * given content.
 */
public final class CardContentLambda implements u4.f {
    public final String text;
    public final u4.f content;

    public CardContentLambda(String text, U.a_2 content) {
        this.text = text;
        this.content = content;
    }

    @Override
    public Object invoke(Object scopeObj, Object composerObj, Object intArg) {
        M.r_2 composer = (M.r_2) composerObj;
        int i = ((Number) intArg).intValue();
        v4.j_2.e((v.u_2) scopeObj, "$this$Card");
        if ((i & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            Y.o_2 modifierPadding = androidx.compose.foundation.layout.b_2.h(Y.l_2.b, 16);
            v.b_2 arrangement = v.j_2.a;
            v.g_2 spacedBy = new v.g_2(12);
            int i2 = 6;
            v.t_2 measurePolicy = v.r_2.a(spacedBy, Y.b_2.z, composer, 6);
            int i3 = composer.P;
            q0_2 compositionLocalMapCurrentLocals = composer.n();
            Y.o_2 modifierMaterialize = Y.a_2.d(composer, modifierPadding);
            w0.j_2.m.getClass();
            w0.n_2 constructor = w0.i_2.b;
            // If the applier is not an M.e_2, the else branch calls M.d_2.H and throws.
            if (composer.a instanceof M.e_2) {
                composer.V();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.e0();
                }
                M.d_2.T(composer, measurePolicy, w0.i_2.e);
                M.d_2.T(composer, compositionLocalMapCurrentLocals, w0.i_2.d);
                w0.h block = w0.i_2.f;
                if (composer.O || !v4.j_2.a(composer.I(), i3)) {
                    HashReinvoker.reinvoke(i3, composer, i3, block);
                }
                M.d_2.T(composer, modifierMaterialize, w0.i_2.c);

                v.u_2 columnScope = v.u_2.a;
                composer.S(-297694363);
                String str = text;
                // Null text, or text for which D4.f.j0 returns true, gives no title line. The S/q
                // group around this check is still opened and closed.
                if (str != null && !D4.f.j0(str)) {
                    K0.k_2 weight = K0.k_2.t;
                    long fontSize = h2.f.u(14);
                    int i5 = 200064;
                    T1_2.b(str, null, f0.L_2.d(4279179050L), fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, i5, 0, 131026);
                }
                composer.q(false);
                // The content receives the column scope and changed flags 6.
                content.invoke(columnScope, composer, Integer.valueOf(i2));
                composer.q(true);
            } else {
                M.d_2.H();
                throw null;
            }
        }
        return i4.m_2.a;
    }
}
