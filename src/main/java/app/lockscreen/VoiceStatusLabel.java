/*
 * Draws a padded row with a voice-status line and a button that runs EnableVoiceAction in mode 0.
 * When voice is enabled, the text reports the minutes left of the temporary mute. When voice is
 * disabled, it says voice is off and only silent logging happens. The button label comes from
 * LocalizedLabelContent with index 6 and the same chinese flag.
 */
package app.lockscreen;

import J.T1_2;
import J.Y0_2;

import M.q0_2;

import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class VoiceStatusLabel implements u4.e_2 {
    public final AppSettingsSnapshot settings;
    public final boolean chinese;
    /**
     * Fixed when the callback is built, so the minute count changes only when a new
     * VoiceStatusLabel is created with a fresh time.
     */
    public final long nowEpochSec;
    public final AppRuntimeContainer container;

    public VoiceStatusLabel(AppSettingsSnapshot appSettingsSnapshot, boolean z, long j, AppRuntimeContainer appRuntimeContainer) {
        this.settings = appSettingsSnapshot;
        this.chinese = z;
        this.nowEpochSec = j;
        this.container = appRuntimeContainer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.r_2 composer = (M.r_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.N();
        } else {
            Y.l_2 modifier = Y.l_2.b;
            // The same 8 goes into the row's padding call and into A.e_2.a for the button shape.
            float spacing = 8;
            Y.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(modifier, 12, spacing);
            v.Q_2 rowPolicy = v.P_2.a(v.j_2.f, Y.b_2.y, composer, 54);
            int compositeKey = composer.P;
            q0_2 localMap = composer.n();
            Y.o_2 materializedModifier = Y.a_2.d(composer, paddedModifier);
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
            M.d_2.T(composer, rowPolicy, w0.i_2.e);
            M.d_2.T(composer, localMap, w0.i_2.d);
            w0.h setCompositeKey = w0.i_2.f;
            if (composer.O || !v4.j_2.a(composer.I(), compositeKey)) {
                b.b_2.q(compositeKey, composer, compositeKey, setCompositeKey);
            }
            M.d_2.T(composer, materializedModifier, w0.i_2.c);
            v.S_2 rowScope = v.S_2.a;
            AppSettingsSnapshot appSettingsSnapshot = this.settings;
            boolean z = this.chinese;
            String str;
            // In the enabled branch the text always describes a mute; the snapshot's mute time is
            // not checked before the minutes are shown.
            if (appSettingsSnapshot.getVoiceEnabled()) {
                // Remaining mute time in minutes, at least 1
                long j = Z1.u_2.o((appSettingsSnapshot.getTempMuteUntilEpochSec() - this.nowEpochSec) / 60L, 1L);
                str = z ? "临时静音中（约剩 " + j + " 分钟）" : "Silencio temporal (~" + j + " min)";
            } else {
                str = z ? "语音播报总开关已关闭（仅静默记账）" : "Voz desactivada (registro silencioso)";
            }
            T1_2.b(str, v.S_2.a(rowScope, modifier), f0.L_2.d(4287774734L), h2.f.u(12), null, K0.k_2.s, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            v.L_2 defaultPadding = J.w_2.a;
            J.v_2 colors = J.w_2.a(f0.L_2.d(4292441862L), composer);
            A.d_2 shape = A.e_2.a(spacing);
            composer.S(1802543864);
            AppRuntimeContainer appRuntimeContainer = this.container;
            boolean changedContainer = composer.i(appRuntimeContainer);
            Object cached = composer.I();
            // The EnableVoiceAction is created once and reused until the container reports a
            // change or nothing is stored yet.
            if (changedContainer || cached == M.m_2.a) {
                cached = new EnableVoiceAction(appRuntimeContainer, 0);
                composer.b0(cached);
            }
            u4.a_2 action = (u4.a_2) cached;
            // Matches composer.S(1802543864) above.
            composer.q(false);
            Y0_2.b(action, null, false, shape, colors, null, null, null, null,
                    U.f.b(1384167955, new LocalizedLabelContent(6, z), composer), composer, 805306368, 486);
            // Matches the composer.V() that started the row.
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
