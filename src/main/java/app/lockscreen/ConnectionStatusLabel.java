/*
 * Draws a short connection-status text. getMqttConnected is read from the held state on every
 * call, so the text follows the current value. Mode 0 and the other modes give the same Spanish
 * text. They differ only in the Chinese online text, where other modes add "MQTTS", and in the
 * extra K0.k_2.t argument the other modes pass.
 */
package app.lockscreen;

import J.T1_2;

import M.Y0_2;

import xyz.telrator.mobile.service.RuntimeConnectionState;

public final class ConnectionStatusLabel implements u4.e_2 {
    public final int mode;
    public final boolean chinese;
    /**
     * Declared as Y0_2 although the constructor takes M.e0_2; the value returned by getValue()
     * must be a RuntimeConnectionState or the cast throws.
     */
    public final Y0_2 connectionState;

    public ConnectionStatusLabel(int i, M.e0_2 state, boolean z) {
        this.mode = i;
        this.chinese = z;
        this.connectionState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This default is overwritten when connected or when chinese is true, so only the Spanish
        // disconnected case keeps "Reconectando".
        String str = "Reconectando";
        switch (mode) {
            case 0: {
                M.r_2 composer = (M.r_2) obj;
                // Uses nested ifs instead of a single condition; the result is the same, with only
                // composer.N() running when both tests hold.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.y()) {
                        composer.N();
                        return i4.m_2.a;
                    }
                }
                boolean mqttConnected = ((RuntimeConnectionState) this.connectionState.getValue()).getMqttConnected();
                boolean z = this.chinese;
                if (mqttConnected) {
                    str = z ? "实时在线" : "En línea";
                } else if (z) {
                    str = "重连中";
                }
                // Uses the same padding call (10, 4), colour and size 11 as the other mode.
                T1_2.b(str, androidx.compose.foundation.layout.b_2.i(Y.l_2.b, 10, 4), f0.u_2.c, h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                return i4.m_2.a;
            }
            default: {
                M.r_2 composer2 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.y()) {
                    if (((RuntimeConnectionState) this.connectionState.getValue()).getMqttConnected()) {
                        str = this.chinese ? "在线 MQTTS" : "En línea";
                    } else if (this.chinese) {
                        str = "重连中";
                    }
                    T1_2.b(str, androidx.compose.foundation.layout.b_2.i(Y.l_2.b, 10, 4), f0.u_2.c, h2.f.u(11), null, K0.k_2.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200112, 0, 131024);
                    return i4.m_2.a;
                }
                composer2.N();
                return i4.m_2.a;
            }
        }
    }
}
