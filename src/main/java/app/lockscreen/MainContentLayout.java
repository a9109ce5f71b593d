/*
 * A three-argument callback that takes padding, a composer and a changed flag. It lays out a box
 * with a fixed background colour, inset by that padding, and fills it with one page chosen by
 * mode.g(): 0 the home page, 1 the records page, 2 the page built by h2.f.e. The container and
 * title go to every page. label is used only by the home page, and onClick, onAction and source
 * only by page 2. Any other index leaves the box empty.
 */
package app.lockscreen;

import M.j0_2;
import M.q0_2;

import app.focus.FocusNavigation;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class MainContentLayout implements u4.f {
    public final AppRuntimeContainer container;
    public final String title;
    public final String label;
    public final u4.c_2 onClick;
    public final u4.a_2 onAction;
    /**
     * Declared as E4.z_2 although the constructor takes a J4.c_2; it is cast back to J4.c_2 when
     * the page-2 action is built.
     */
    public final E4.z_2 source;
    /**
     * Read through g() on every call, so the page follows the current value.
     */
    public final j0_2 mode;

    public MainContentLayout(AppRuntimeContainer container, String title, String label, u4.c_2 onClick,
            u4.a_2 onAction, J4.c_2 source, j0_2 mode) {
        this.container = container;
        this.title = title;
        this.label = label;
        this.onClick = onClick;
        this.onAction = onAction;
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int dirty;
        v.K_2 padding = (v.K_2) obj;
        M.r_2 composer = (M.r_2) obj2;
        int changed = ((Number) obj3).intValue();
        v4.j_2.e(padding, "padding");
        // When neither bit 2 nor bit 4 of changed is set, composer.g(padding) decides which is
        // added: 4 if it returns true, otherwise 2. If either bit was already set, changed is kept
        // as is.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(padding) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The mask 19 checks bits 1, 2 and 16. For example, dirty 18 gives 18 and only calls
        // composer.N() when composer.y() is true, while dirty 20 (4 | 16) gives 16 and lays out
        // the box.
        if ((dirty & 19) == 18 && composer.y()) {
            composer.N();
        } else {
            Y.o_2 boxModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.b, f0.L_2.d(4294244347L), f0.L_2.a_3), padding);
            u0.H boxPolicy = v.n_2.e(Y.b_2.o, false);
            int compositeKey = composer.P;
            q0_2 localMap = composer.n();
            Y.o_2 materializedModifier = Y.a_2.d(composer, boxModifier);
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
            M.d_2.T(composer, boxPolicy, w0.i_2.e);
            M.d_2.T(composer, localMap, w0.i_2.d);
            w0.h setCompositeKey = w0.i_2.f;
            if (composer.O || !v4.j_2.a(composer.I(), compositeKey)) {
                b.b_2.q(compositeKey, composer, compositeKey, setCompositeKey);
            }
            M.d_2.T(composer, materializedModifier, w0.i_2.c);
            // Show the page for the selected tab
            int selected = this.mode.g();
            AppRuntimeContainer appRuntimeContainer = this.container;
            String str = this.title;
            // Every case, including default, calls composer.S once at its own level. This matches
            // the single composer.q(false) after the switch.
            switch (selected) {
                case 0:
                    composer.S(-479408359);
                    FocusNavigation.HomePage(appRuntimeContainer, str, this.label, composer, 0);
                    break;
                case 1:
                    composer.S(-479402765);
                    FocusNavigation.RecordsPage(appRuntimeContainer, str, composer, 0);
                    break;
                case 2:
                    composer.S(-479400007);
                    composer.S(-479394228);
                    boolean changedAction = composer.g(this.onAction);
                    E4.z_2 scope = this.source;
                    // The action is rebuilt when onAction, source or the container reports a
                    // change, or when composer.I() still returns M.m_2.a. Otherwise the stored
                    // LaunchInScopeAction is reused, so page 2 sees the same instance across
                    // calls.
                    boolean invalid = changedAction | composer.i(scope) | composer.i(appRuntimeContainer);
                    Object cached = composer.I();
                    if (invalid || cached == M.m_2.a) {
                        cached = new LaunchInScopeAction(this.onAction, (J4.c_2) scope, appRuntimeContainer, 1);
                        composer.b0(cached);
                    }
                    u4.a_2 action = (u4.a_2) cached;
                    // Matches the inner composer.S(-479394228); the outer S of case 2 is matched
                    // after the switch.
                    composer.q(false);
                    h2.f.e(appRuntimeContainer, str, this.onClick, action, composer, 0);
                    break;
                default:
                    composer.S(-1976119259);
                    break;
            }
            composer.q(false);
            // Matches the composer.V() that started the box.
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
