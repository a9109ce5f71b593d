/*
 * Draws one lazy-list row that summarises voice, silence and quiet-hour settings, as a
 * three-argument composable callback. On each drawing pass it makes sure a shared vector icon
 * exists. It then derives the title, supporting text, value text and value colour from the
 * settings snapshot, silentMode and chinese. These go, together with a click action wrapping the
 * state field, to SettingsRows.settingsEntry. The icon lives in the static field Y1.C_2.b_3, so
 * every instance reuses the first one built.
 */
package app.settings.ui;

import M.ComposerImpl;
import M.X0_2;
import M.e0_2;

import app.components.SettingsRows;
import app.time.MinuteFormat;

import i4.Unit;

import u4.Function0;
import u4.Function3;

import v4.Intrinsics;

import w.LazyItemScope;

import xyz.telrator.mobile.data.AppSettingsSnapshot;

public final class NotificationsSection implements Function3 {
    public final boolean chinese;
    public final AppSettingsSnapshot settings;
    public final boolean silentMode;
    /**
     * state is handed only to the StateSetterAction, and this class never reads it directly.
     */
    public final e0_2 state;

    public NotificationsSection(boolean chinese, AppSettingsSnapshot settings, boolean silentMode, e0_2 state) {
        this.chinese = chinese;
        this.settings = settings;
        this.silentMode = silentMode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope items = (LazyItemScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(items, "$this$item");
        // This is the same skip rule as the other list items: a mask of 16 with composer.y() true
        // skips everything, icon creation included.
        if ((intValue & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            // Build the NotificationsActive icon once and cache it.
            l0.d_2 icon = Y1.C_2.b_3;
            if (icon == null) {
                l0.c_2 iconBuilder = new l0.c_2("Filled.NotificationsActive", false);
                int fillType = l0.z_2.a;
                f0.T_2 fill = new f0.T_2(f0.u_2.b);
                // Four subpaths, each closed by path.c(), are added to the builder with a solid
                // fill of f0.u_2.b, and all coordinates are fixed constants.
                X0_2 path = new X0_2(2);
                path.i(7.58F, 4.08F);
                path.g(6.15F, 2.65F);
                path.d(3.75F, 4.48F, 2.17F, 7.3F, 2.03F, 10.5F);
                path.f(2.0F);
                path.e(0.15F, -2.65F, 1.51F, -4.97F, 3.55F, -6.42F);
                path.c();
                path.i(19.97F, 10.5F);
                path.f(2.0F);
                path.e(-0.15F, -3.2F, -1.73F, -6.02F, -4.12F, -7.85F);
                path.h(-1.42F, 1.43F);
                path.e(2.02F, 1.45F, 3.39F, 3.77F, 3.54F, 6.42F);
                path.c();
                path.i(18.0F, 11.0F);
                path.e(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                path.g(13.5F, 4.0F);
                path.e(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                path.j(-1.5F, 0.67F, -1.5F, 1.5F);
                path.m(0.68F);
                path.d(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                path.m(5.0F);
                path.h(-2.0F, 2.0F);
                path.m(1.0F);
                path.f(16.0F);
                path.m(-1.0F);
                path.h(-2.0F, -2.0F);
                path.m(-5.0F);
                path.c();
                path.i(12.0F, 22.0F);
                path.e(0.14F, 0.0F, 0.27F, -0.01F, 0.4F, -0.04F);
                path.e(0.65F, -0.14F, 1.18F, -0.58F, 1.44F, -1.18F);
                path.e(0.1F, -0.24F, 0.15F, -0.5F, 0.15F, -0.78F);
                path.f(-4.0F);
                path.e(0.01F, 1.1F, 0.9F, 2.0F, 2.01F, 2.0F);
                path.c();
                l0.c_2.a(iconBuilder, path.o, fill);
                // The built icon is stored back into Y1.C_2.b_3, so only a pass that finds the
                // field null runs the path code.
                icon = iconBuilder.b();
                Y1.C_2.b_3 = icon;
            }
            long iconColor = f0.L_2.d(4278355143L);
            boolean chinese = this.chinese;
            String title = chinese ? "\u8bed\u97f3\u901a\u77e5\u603b\u63a7\u4e0e\u514d\u6253\u6270" : "Voz, silencio y horarios";
            AppSettingsSnapshot settings = this.settings;
            String supportingText;
            // With quiet hours on, the text shows the formatted start and end minutes joined by a
            // hyphen, and only the Chinese text adds the vibrate-on-payment state. For example,
            // chinese false gives "Silencio " + start + "-" + end.
            if (settings.getQuietHoursEnabled()) {
                String formatMinutes = MinuteFormat.format(settings.getQuietStartMinute());
                String formatMinutes2 = MinuteFormat.format(settings.getQuietEndMinute());
                supportingText = chinese ? "\u5b9a\u65f6\u514d\u6253\u6270 " + formatMinutes + "-" + formatMinutes2
                        + " \u00b7 \u5230\u8d26\u9707\u52a8" + (settings.getVibrateOnPayment() ? "\u5f00" : "\u5173")
                        : "Silencio " + formatMinutes + "-" + formatMinutes2;
            } else {
                supportingText = chinese
                        ? "\u4e34\u65f6\u9759\u97f3\u3001\u591c\u95f4\u5b9a\u65f6\u514d\u6253\u6270\u3001\u9707\u52a8\u63d0\u9192"
                        : "Silencio r\u00e1pido, horario no molestar y vibraci\u00f3n";
            }
            boolean voiceEnabled = settings.getVoiceEnabled();
            boolean silentMode = this.silentMode;
            // Voice counts as active only when it is enabled and silentMode is false. Value text
            // and colour use the same test, so a disabled voice shows "Mudo" or its Chinese text
            // in the second colour even when silentMode is false.
            String valueText = voiceEnabled && !silentMode ? chinese ? "\u5f00\u542f" : "Activo" : chinese ? "\u9759\u97f3" : "Mudo";
            long valueColor = f0.L_2.d(settings.getVoiceEnabled() && !silentMode ? 4278556265L : 4292441862L);
            composer.S(-397785319);
            Object onClickSlot = composer.I();
            // The StateSetterAction with code 8 is created only when composer.I() returns the
            // sentinel. No change check on state is made, unlike the callbacks in
            // VoiceSettingsContent.
            if (onClickSlot == M.m_2.a) {
                onClickSlot = new StateSetterAction(state, 8);
                composer.b0(onClickSlot);
            }
            Function0 onClick = (Function0) onClickSlot;
            composer.q(false);
            // All six display values and the click action are computed before this single call,
            // which draws the whole row.
            SettingsRows.settingsEntry(icon, iconColor, title, supportingText, valueText, valueColor, onClick, composer,
                    1572912, 0);
        }
        return Unit.a;
    }
}
