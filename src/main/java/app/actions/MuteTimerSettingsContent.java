/*
 * Composable lambda for the temporary mute card. While muted it shows a banner with the minutes
 * left, and below that a choice group of mute durations. The minutes left come from the stored
 * mute end and the nowEpochSec given at construction, so the figure changes only when a new
 * instance with a later time is composed. Picking a choice passes its duration to
 * PrefsSetterLambda kind 6, which turns it into an end time.
 */
package app.actions;

import J.L1_2;

import java.util.List;

import app.settings.SettingsComponents;

import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

/**
 * Content of the temporary mute settings group: a status banner while muted
 * and the choice of mute durations.
 */
public final class MuteTimerSettingsContent implements u4.f {
    public final boolean compact;
    public final AppSettingsSnapshot settings;
    public final boolean muted;
    public final long nowEpochSec;
    public final AppRuntimeContainer container;

    public MuteTimerSettingsContent(boolean muted, AppSettingsSnapshot settings, long nowEpochSec, boolean compact, AppRuntimeContainer container) {
        this.muted = muted;
        this.settings = settings;
        this.nowEpochSec = nowEpochSec;
        this.compact = compact;
        this.container = container;
    }

    @Override
    public Object invoke(Object rowScope, Object composerObj, Object intArg) {
        M.r_2 composer = (M.r_2) composerObj;

        int i = ((Number) intArg).intValue();
        v4.j_2.e((v.u_2) rowScope, "$this$SettingsGroupCard");
        if ((i & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            composer.S(1622746668);
            if (muted) {
                // Integer division rounds down to whole minutes before remainingMinutes is called
                // with 1. Example: end 1,000,900 and now 1,000,000 give 900 / 60 = 15.
                final long minutes = SettingsComponents.remainingMinutes((settings.getTempMuteUntilEpochSec() - nowEpochSec) / 60, 1L);
                long color = f0.L_2.d(4294898631L);
                L1_2.a(null, A.e_2.a(10), color, 0L, 0.0f, 0.0f, null,
                    U.f.b(1981906766, new MuteStatusContent(compact, minutes, container), composer), composer, 12583296, 121);
            }
            // Closes the group opened with S before the if, whether or not the banner was emitted.
            composer.q(false);
            // Duration in seconds paired with its label; -1 means until the next 08:00
            List choices = j4.m_2.T(new i4.g_2[]{
                new i4.g_2(0L, compact ? "关闭" : "Off"),
                new i4.g_2(1800L, compact ? "30 分钟" : "30 min"),
                new i4.g_2(3600L, compact ? "1 小时" : "1 hora"),
                new i4.g_2(7200L, compact ? "2 小时" : "2 horas"),
                new i4.g_2(-1L, compact ? "到明日 08:00" : "Hasta 08:00")});
            // While muted the selected value is -99, which none of the listed durations carries.
            // When not muted it is 0, which matches Off.
            Object selected = muted ? -99L : 0L;
            composer.S(1622804087);
            boolean changed = composer.i(container);
            Object obj = composer.I();
            if (changed || obj == M.m_2.a) {
                // The setter is cached per container. Its Long argument is one of the durations
                // listed above.
                obj = new PrefsSetterLambda(container, 6);
                composer.b0(obj);
            }
            u4.c_2 onSelect = (u4.c_2) obj;
            composer.q(false);
            SettingsComponents.ChoiceGroup(choices, selected, onSelect, composer, 0);
        }
        return i4.m_2.a;
    }
}
