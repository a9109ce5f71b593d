/*
 * Fills a card with a column padded by 16 and spaced 12 apart, showing an optional bold title
 * above caller content. Layout nodes are emitted inline: the column node is created when the
 * composer is inserting and reused otherwise. Its measure policy, locals, key hash and modifier
 * are then written in that order, before the children. The title is skipped when text is null or
 * D4.f.g0 accepts it, and the content lambda always runs with the column scope.
 */
package app.settings.ui;

import J.T1_2;

import M.q0_2;

public final class OptionalTextCard implements u4.f {

    public final String $text;
    public final u4.f $content;

    public OptionalTextCard(String text, U.a_2 content) {
        this.$text = text;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.u_2 scope = (v.u_2) scopeArg;
        M.r_2 composer = (M.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        v4.j_2.e(scope, "$this$Card");
        if ((changed & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            Y.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(Y.l_2.b, 16);
            v.b_2 topArrangement = v.j_2.a;
            v.t_2 columnPolicy = v.r_2.a(new v.g_2(12), Y.b_2.z, composer, 6);
            int compositeKeyHash = composer.P;
            q0_2 localMap = composer.n();
            Y.o_2 materializedModifier = Y.a_2.d(composer, paddedModifier);
            w0.j_2.m.getClass();
            w0.n_2 nodeFactory = w0.i_2.b;
            // The composer's applier must be an M.e_2; otherwise M.d_2.H() runs and the throw ends
            // composition.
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
            // The key hash is written only on insert or when the stored value differs, which
            // avoids a redundant update on recomposition.
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(compositeKeyHash))) {
                b.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            M.d_2.T(composer, materializedModifier, w0.i_2.c);
            v.u_2 columnScope = v.u_2.a;
            // This group, closed by q(false), brackets the conditional title so that skipping it
            // does not shift later slots.
            composer.S(-297694363);
            String text = this.$text;
            if (text != null && !D4.f.g0(text)) {
                K0.k_2 fontWeight = K0.k_2.t;
                long fontSize = h2.f.u(14);
                T1_2.b(text, null, f0.L_2.d(4279179050L), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            }
            composer.q(false);
            this.$content.invoke(columnScope, composer, 6);
            // q(true) closes the column node opened by V(); it must come after the content has
            // run.
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
