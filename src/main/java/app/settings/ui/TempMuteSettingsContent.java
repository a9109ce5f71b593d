/*
 * Draws the body of a temporary-mute settings card. When a mute is active it first shows a rounded
 * banner holding TempMuteBannerContent with the remaining minutes; it then always shows an
 * OptionSelector of five durations. The remaining time comes from the settings snapshot and the
 * nowEpochSec captured at construction, so it only changes when a new instance is composed. The
 * selection callback is a PrefsWriter kept in the composer's remembered slot and is rebuilt only
 * when the runtime changes.
 */
package app.settings.ui;

import J.L1_2;

import java.util.List;

import components.SettingsComponents;
import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class TempMuteSettingsContent implements u4.f {

    public final boolean $tempMuteActive;
    public final AppSettingsSnapshot $settings;
    public final long $nowEpochSec;
    public final boolean $chinese;
    public final AppRuntimeContainer $runtime;

    public TempMuteSettingsContent(boolean tempMuteActive, AppSettingsSnapshot settings, long nowEpochSec, boolean chinese, AppRuntimeContainer runtime) {
        this.$tempMuteActive = tempMuteActive;
        this.$settings = settings;
        this.$nowEpochSec = nowEpochSec;
        this.$chinese = chinese;
        this.$runtime = runtime;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.u_2 scope = (v.u_2) scopeArg;
        M.r_2 composer = (M.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        v4.j_2.e(scope, "$this$SettingsGroupCard");
        // This is the usual Compose skip: when the changed flags report nothing new and the
        // composer allows skipping, the whole body is skipped.
        if ((changed & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            // The group opened here and closed by q(false) wraps the optional banner, so the slot
            // structure stays the same whether or not the banner is emitted.
            composer.S(1622746668);
            if (this.$tempMuteActive) {
                // Integer division truncates before atLeast with 1L is applied: 119 seconds left
                // gives 1, and 45 seconds gives 0.
                long remainingMinutes = SettingsComponents.atLeast((this.$settings.getTempMuteUntilEpochSec() - this.$nowEpochSec) / 60, 1L);
                long bannerColor = f0.L_2.d(4294898631L);
                AppRuntimeContainer runtime = this.$runtime;
                boolean chinese = this.$chinese;
                L1_2.a(null, A.e_2.a(10), bannerColor, 0L, 0.0f, 0.0f, null, U.f.b(1981906766, new TempMuteBannerContent(chinese, remainingMinutes, runtime), composer), composer, 12583296, 121);
            }
            composer.q(false);
            // Keys are seconds (1800 for the 30-minute entry), with 0 for Off and -1 for the
            // until-08:00 choice.
            List options = j4.m_2.R(new i4.g_2[]{new i4.g_2(0L, this.$chinese ? "关闭" : "Off"), new i4.g_2(1800L, this.$chinese ? "30 分钟" : "30 min"), new i4.g_2(3600L, this.$chinese ? "1 小时" : "1 hora"), new i4.g_2(7200L, this.$chinese ? "2 小时" : "2 horas"), new i4.g_2(-1L, this.$chinese ? "到明日 08:00" : "Hasta 08:00")});
            // -99 matches none of the option keys, so an active mute marks no entry as selected,
            // while an inactive one matches Off (0).
            Long selected = this.$tempMuteActive ? -99L : 0L;
            composer.S(1622804087);
            // The writer is remembered: a new PrefsWriter is built only when runtime differs from
            // the last composition or the slot still holds M.m_2.a; otherwise the stored instance
            // is reused.
            boolean runtimeChanged = composer.i(this.$runtime);
            Object onSelect = composer.I();
            if (runtimeChanged || onSelect == M.m_2.a) {
                onSelect = new PrefsWriter(this.$runtime, 6);
                composer.b0(onSelect);
            }
            composer.q(false);
            SettingsComponents.OptionSelector(options, selected, (u4.c_2) onSelect, composer, 0);
        }
        return i4.m_2.a;
    }
}
