/*
 * Emits a row for the temporary-mute banner: a text with the remaining minutes and a button whose
 * click runs EnableVoiceAction on the container. The row node is created or reused, then given its
 * measure policy, locals and modifier before the children are added, and composer.q(true) ends it
 * after the button. The click handler is rebuilt whenever composer.i reports that the container
 * changed.
 */
package app.settings.ui;

import J.T1_2;
import J.Y0_2;
import M.q0_2;
import app.lockscreen.EnableVoiceAction;
import app.lockscreen.PromptButtonContent;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class SilenceBannerContent implements u4.e_2 {
    public final boolean silenced;
    public final long minutesLeft;
    public final AppRuntimeContainer container;

    public SilenceBannerContent(boolean silenced, long minutesLeft, AppRuntimeContainer container) {
        this.silenced = silenced;
        this.minutesLeft = minutesLeft;
        this.container = container;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        M.r_2 composer = (M.r_2) object;
        // Here the mask is 3: the body is skipped only when flags & 3 is 2 and composer.y() is
        // true, so flags 2 leaves the choice to composer.y(), while flags 3 always draws.
        if ((((Number) object2).intValue() & 3) != 2 || !composer.y()) {
            Y.l_2 modifierCompanion = Y.l_2.b;
            Y.o_2 rowModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 12);
            v.Q_2 measurePolicy = v.P_2.a(v.j_2.f, Y.b_2.y, composer, 54);
            int compoundKey = composer.P;
            q0_2 localMap = composer.n();
            Y.o_2 materializedModifier = Y.a_2.d(composer, rowModifier);
            w0.j_2.m.getClass();
            w0.n_2 nodeFactory = w0.i_2.b;
            if (!(composer.a instanceof M.e_2)) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            // composer.O chooses between creating a new node with nodeFactory and reusing the
            // existing one through composer.e0().
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, measurePolicy, w0.i_2.e);
            M.d_2.T(composer, localMap, w0.i_2.d);
            w0.h setCompoundKey = w0.i_2.f;
            // The compound key is written on insert, or when the stored slot no longer equals it.
            if (composer.O || !v4.j_2.a(composer.I(), compoundKey)) {
                b.b_2.q(compoundKey, composer, compoundKey, setCompoundKey);
            }
            M.d_2.T(composer, materializedModifier, w0.i_2.c);
            v.S_2 rowScope = v.S_2.a;
            // minutesLeft is shown as given, with no rounding or clamping, and silenced also
            // selects Chinese over Spanish text.
            String message = silenced ? "临时静音生效中（约剩 " + minutesLeft + " 分钟）" : "Silencio activo (~" + minutesLeft + " min)";
            T1_2.b(message, v.S_2.a(rowScope, modifierCompanion), f0.L_2.d(4287774734L), h2.f.u(12), null, K0.k_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            // Click handler remembered per container
            composer.S(-50775739);
            AppRuntimeContainer container = this.container;
            boolean changed = composer.i(container);
            Object action = composer.I();
            // The action is recreated when the container changed or the slot is empty, so a new
            // container never runs through an old handler.
            if (changed || action == M.m_2.a) {
                action = new EnableVoiceAction(container, 1);
                composer.b0(action);
            }
            u4.a_2 onClick = (u4.a_2) action;
            composer.q(false);
            v.L_2 buttonDefaults = J.w_2.a;
            // silenced is also passed into the button content, so the button and the message
            // switch together.
            Y0_2.b(onClick, null, false, null, J.w_2.a(f0.L_2.d(4292441862L), composer), null, null, null, null, U.f.b(-2045967494, new PromptButtonContent(28, silenced), composer), composer, 805306368, 494);
            // Closes the row node opened by composer.V(); it must come after all of the row's
            // children.
            composer.q(true);
            return i4.m_2.a;
        }
        composer.N();
        return i4.m_2.a;
    }
}
