/*
 * Draws the body of the password form. It prepares a node whose arrangement is built from
 * v.g_2(8), then lays out two text fields bound to the noticeMessage and remoteReset holders, and
 * shows the error holder's text when there is any. Each field gets a TextFieldSetter change
 * handler built once per cache slot, and a UiLabels label built with the allowed flag.
 */
package app.settings.ui;

import J.L0_2;
import J.T1_2;
import M.Y0_2;
import M.e0_2;
import M.q0_2;
import app.lockscreen.TextFieldSetter;
import app.lockscreen.UiLabels;

public final class PasswordFieldsContent implements u4.e_2 {
    public final e0_2 noticeMessage;
    public final boolean allowed;
    public final e0_2 remoteReset;
    public final e0_2 error;

    public PasswordFieldsContent(e0_2 noticeMessage, boolean allowed, e0_2 remoteReset, e0_2 error) {
        this.noticeMessage = noticeMessage;
        this.allowed = allowed;
        this.remoteReset = remoteReset;
        this.error = error;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.r_2 composer = (M.r_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
            composer.N();
            return i4.m_2.a;
        }
        v.b_2 fillMaxWidth = v.j_2.a;
        v.g_2 arrangement = new v.g_2(8);
        Y.l_2 modifier = Y.l_2.b;
        v.t_2 measurePolicy = v.r_2.a(arrangement, Y.b_2.z, composer, 6);
        int compoundKey = composer.P;
        q0_2 localMap = composer.n();
        Y.o_2 materializedModifier = Y.a_2.d(composer, modifier);
        w0.j_2.m.getClass();
        w0.n_2 nodeFactory = w0.i_2.b;
        // If composer.a is not an M.e_2, M.d_2.H() is called and throw null raises a
        // NullPointerException, so layout never continues on that path.
        if (!(composer.a instanceof M.e_2)) {
            M.d_2.H();
            throw null;
        }
        composer.V();
        // composer.O chooses between m(nodeFactory) and e0(). The same flag also forces the
        // compound-key call below, whatever I() holds.
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.e0();
        }
        M.d_2.T(composer, measurePolicy, w0.i_2.e);
        M.d_2.T(composer, localMap, w0.i_2.d);
        w0.h setCompositeKey = w0.i_2.f;
        // b.b_2.q runs when O is true or when v4.j_2.a(I(), compoundKey) returns false.
        if (composer.O || !v4.j_2.a(composer.I(), compoundKey)) {
            b.b_2.q(compoundKey, composer, compoundKey, setCompositeKey);
        }
        M.d_2.T(composer, materializedModifier, w0.i_2.c);
        // Two input fields followed by the error message, if any.
        e0_2 noticeMessage = this.noticeMessage;
        String value = (String) noticeMessage.getValue();
        composer.S(-1651418353);
        Object cached = composer.I();
        M.Y_2 empty = M.m_2.a;
        if (cached == empty) {
            // Built with the noticeMessage holder and index 2, only when I() returns the empty
            // marker. The second field repeats this pattern with remoteReset and index 3.
            cached = new TextFieldSetter(noticeMessage, 2);
            composer.b0(cached);
        }
        u4.c_2 onValueChange = (u4.c_2) cached;
        composer.q(false);
        boolean allowed = this.allowed;
        L0_2.a(value, onValueChange, null, false, false, null, U.f.b(204636984, new UiLabels(10, allowed), composer), null, null,
                null, null, null, null, false, new L0.u_2(), null, null, true, 0, 0, null, null, null, composer, 1572912,
                12582912, 0, 8241084);
        e0_2 remoteReset = this.remoteReset;
        String secondValue = (String) remoteReset.getValue();
        composer.S(-1651406705);
        Object cachedSecond = composer.I();
        if (cachedSecond == empty) {
            cachedSecond = new TextFieldSetter(remoteReset, 3);
            composer.b0(cachedSecond);
        }
        u4.c_2 onSecondValueChange = (u4.c_2) cachedSecond;
        composer.q(false);
        U.a_2 secondLabel = U.f.b(2075509359, new UiLabels(11, allowed), composer);
        // Each field gets a new L0.u_2 instance on every pass, unlike the cached change handlers.
        L0.u_2 transformation = new L0.u_2();
        L0_2.a(secondValue, onSecondValueChange, null, false, false, null, secondLabel, null, null, null, null, null, null, false, transformation, null, null,
                true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8241084);
        composer.S(-1651397623);
        Y0_2 error = this.error;
        // The error line is drawn only when D4.f.g0 returns false for the error text. The text is
        // then read again and drawn at size h2.f.u(12) in a fixed color.
        if (!D4.f.g0((String) error.getValue())) {
            String message = (String) error.getValue();
            long fontSize = h2.f.u(12);
            T1_2.b(message, null, f0.L_2.d(4292617766L), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
        }
        // This q(false) matches S(-1651397623) and sits outside the if, so the group is closed
        // whether or not the error line was drawn.
        composer.q(false);
        composer.q(true);
        return i4.m_2.a;
    }
}
