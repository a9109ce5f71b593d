/*
 * A two-argument callback whose drawing depends on mode. Mode 0 passes a StoreSelectorContent,
 * built from the held j0_2 state, into A0_2.a. Mode 1 shows one "all stores" caption. Any other
 * mode lays out a padded column with a small caption and the held string below it. The content
 * field is cast differently in each mode, so the object passed in must match its mode. Every
 * branch returns i4.m_2.a.
 */
package app.lockscreen;

import J.A0_2;
import J.T1_2;

import M.j0_2;
import M.q0_2;

import java.util.List;

public final class PreviewContent implements u4.e_2 {
    /**
     * Selects the branch in invoke; the two-argument constructor always sets it to 0.
     */
    public final int mode;
    public final boolean chinese;
    /**
     * Its type depends on mode: j0_2 for 0, a List for 1, a String for anything else. A mismatch
     * fails with ClassCastException when invoke runs.
     */
    public final Object content;

    public PreviewContent(int i, Object obj, boolean z) {
        this.mode = i;
        this.chinese = z;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                M.r_2 composer = (M.r_2) obj;
                // The second argument is an int flag. When its low two bits equal 2 and
                // composer.y() is true, the branch only calls composer.N() and draws nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Passes chinese through so the nested StoreSelectorContent uses the same
                    // language as this one.
                    A0_2.a(null, f0.u_2.c, 0L, 0.0f, null,
                            U.f.b(303177092, new StoreSelectorContent(1, (j0_2) this.content, chinese), composer),
                            composer, 196656);
                    break;
                }
            }
            case 1: {
                M.r_2 composer = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Only the Spanish text includes the count. For example, a list of 3 gives
                    // "Todas (3)" and an empty list gives "Todas (0)"; the Chinese text never
                    // shows a number.
                    String text = chinese ? "全部门店" : "Todas (" + ((List) this.content).size() + ")";
                    T1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                }
            }
            default: {
                M.r_2 composer = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Column holding the preview caption and the sample announcement
                    Y.l_2 modifier = Y.l_2.b;
                    Y.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(
                            androidx.compose.foundation.layout.c_2.a, 12);
                    v.t_2 columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.z, composer, 0);
                    int compositeKey = composer.P;
                    q0_2 localMap = composer.n();
                    Y.o_2 materializedModifier = Y.a_2.d(composer, paddedModifier);
                    w0.j_2.m.getClass();
                    w0.n_2 nodeFactory = w0.i_2.b;
                    // Unless composer.a is an M.e_2, the method calls M.d_2.H() and then throw
                    // null, so it never gets past this check.
                    if (!(composer.a instanceof M.e_2)) {
                        M.d_2.H();
                        throw null;
                    }
                    composer.V();
                    // composer.O decides between composer.m(nodeFactory) and composer.e0(); the
                    // M.d_2.T calls below run on both paths.
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.T(composer, columnPolicy, w0.i_2.e);
                    M.d_2.T(composer, localMap, w0.i_2.d);
                    w0.h setCompositeKey = w0.i_2.f;
                    // The composite key is written only on the O path or when composer.I() differs
                    // from compositeKey, so an unchanged key is not written again.
                    if (composer.O || !v4.j_2.a(composer.I(), compositeKey)) {
                        b.b_2.q(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    M.d_2.T(composer, materializedModifier, w0.i_2.c);
                    String str = chinese ? "当前播报示例:" : "Vista previa:";
                    T1_2.b(str, null, f0.L_2.d(4284773515L), h2.f.u(11), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3456, 0, 131058);
                    v.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 4));
                    T1_2.b((String) this.content, null, f0.L_2.d(4279179050L), h2.f.u(13), null, K0.k_2.s, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    // Pairs with composer.V() above; keep the two together when adding or removing
                    // children.
                    composer.q(true);
                    break;
                }
            }
        }
        return i4.m_2.a;
    }

    /**
     * Shortcut for mode 0, where content holds the j0_2 state.
     */
    public PreviewContent(j0_2 state, boolean z) {
        this.mode = 0;
        this.content = state;
        this.chinese = z;
    }
}
