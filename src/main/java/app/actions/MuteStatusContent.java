/*
 * Composable lambda for the inside of the mute banner: a row padded by 12 that holds a line
 * showing the minutes left and a button. The text and the button label switch between Chinese and
 * Spanish by compact. The button runs a ContainerAction of kind 1, which is cached in a composer
 * slot and rebuilt only when the container changes. The row node is emitted by hand through the
 * composer, following the same steps as the other content lambdas here.
 */
package app.actions;

import J.T1_2;
import J.Y0_2;

import M.q0_2;

import app.cashier.ContainerAction;
import app.util.HashReinvoker;

import xyz.telrator.mobile.service.AppRuntimeContainer;

/**
 * Mute status banner: a row with the remaining mute minutes and a button.
 */
public final class MuteStatusContent implements u4.e_2 {
    public final boolean compact;
    /**
     * Computed by MuteTimerSettingsContent and shown as-is in the text.
     */
    public final long minutes;
    public final AppRuntimeContainer container;

    public MuteStatusContent(boolean compact, long minutes, AppRuntimeContainer container) {
        this.compact = compact;
        this.minutes = minutes;
        this.container = container;
    }

    @Override
    public Object invoke(Object composerObj, Object intArg) {
        M.r_2 composer = (M.r_2) composerObj;

        int i = ((Number) intArg).intValue();
        // This lambda takes no scope argument, so its skip test uses mask 3 and value 2. The body
        // is skipped only when nothing changed and the composer allows it.
        if ((i & 3) == 2 && composer.y()) {
            composer.N();
        } else {
            Y.l_2 modifier = Y.l_2.b;
            Y.o_2 padded = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 12);
            v.Q_2 measurePolicy = v.P_2.a(v.j_2.f, Y.b_2.y, composer, 54);
            int hash = composer.P;
            q0_2 locals = composer.n();
            Y.o_2 materialized = Y.a_2.d(composer, padded);
            w0.j_2.m.getClass();
            w0.n_2 factory = w0.i_2.b;
            // Without an M.e_2 applier, M.d_2.H is called and the method ends in a throw.
            if (!(composer.a instanceof M.e_2)) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, measurePolicy, w0.i_2.e);
            M.d_2.T(composer, locals, w0.i_2.d);
            w0.h setHash = w0.i_2.f;
            if (composer.O || !v4.j_2.a(composer.I(), hash)) {
                HashReinvoker.reinvoke(hash, composer, hash, setHash);
            }
            M.d_2.T(composer, materialized, w0.i_2.c);
            v.S_2 rowScope = v.S_2.a;

            // Example: minutes 5 with compact false gives "Silencio activo (~5 min)".
            String text = compact ? "临时静音生效中（约剩 " + minutes + " 分钟）" : "Silencio activo (~" + minutes + " min)";
            long color = f0.L_2.d(4287774734L);
            long fontSize = h2.f.u(12);
            K0.k_2 weight = K0.k_2.s;
            // The text uses a row-scope modifier from v.S_2.a, a fixed colour, size 12 sp and
            // weight K0.k_2.s.
            T1_2.b(
                text,
                v.S_2.a(rowScope, modifier),
                color,
                fontSize,
                null,
                weight,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 200064, 0, 131024);

            composer.S(-50775739);
            boolean changed = composer.i(container);
            Object slot = composer.I();
            // The action is rebuilt only when the container changes or the slot is still empty.
            if (changed || slot == M.m_2.a) {
                slot = new ContainerAction(container, 1);
                composer.b0(slot);
            }
            u4.a_2 onClick = (u4.a_2) slot;
            composer.q(false);
            v.L_2 buttonDefaults = J.x_2.a;
            Y0_2.b(onClick, null, false, null, J.x_2.a(f0.L_2.d(4292441862L), composer), null, null, null, null,
                U.f.b(-2045967494, new ButtonLabelContent(5, compact), composer), composer, 805306368, 494);
            // Closes the row node opened with V() above.
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
