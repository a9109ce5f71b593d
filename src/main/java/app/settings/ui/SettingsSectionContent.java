/*
 * Re-invokes one of five settings composables, picked by kind, with the runtime, settings snapshot
 * and mode flag captured at construction. Kind 0 runs the display content, 1 the announce content,
 * 2 the primary panel, 3 the secondary panel, and any other value the additional panel. The
 * changed flags are computed once before the switch, from the stored mask with its lowest bit set
 * and passed through M.d_2.W. The composer's own changed argument is unboxed and ignored.
 */
package app.settings.ui;

import panels.SettingsPanels;
import app.ui.UiHelpers;
import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class SettingsSectionContent implements u4.e_2 {

    public final int kind;
    public final AppRuntimeContainer $runtime;
    public final AppSettingsSnapshot $settings;
    public final boolean $mode;
    public final int $$changed;

    public SettingsSectionContent(AppRuntimeContainer runtime, AppSettingsSnapshot settings, boolean mode, int changed, int kind) {
        this.kind = kind;
        this.$runtime = runtime;
        this.$settings = settings;
        this.$mode = mode;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        M.r_2 composer = (M.r_2) composerArg;
        ((Integer) changedArg).intValue();
        // Shared by every branch, so a new kind only needs a case that calls its composable with
        // updatedChanged.
        int updatedChanged = M.d_2.W(this.$$changed | 1);
        switch (kind) {
            case 0:
                UiHelpers.DisplaySettingsContent(this.$runtime, this.$settings, this.$mode, composer, updatedChanged);
                return i4.m_2.a;
            case 1:
                UiHelpers.AnnounceSettingsContent(this.$runtime, this.$settings, this.$mode, composer, updatedChanged);
                return i4.m_2.a;
            case 2:
                SettingsPanels.PrimarySettingsPanel(this.$runtime, this.$settings, this.$mode, composer, updatedChanged);
                return i4.m_2.a;
            case 3:
                SettingsPanels.SecondarySettingsPanel(this.$runtime, this.$settings, this.$mode, composer, updatedChanged);
                return i4.m_2.a;
            default:
                SettingsPanels.AdditionalSettingsPanel(this.$runtime, this.$settings, this.$mode, composer, updatedChanged);
                return i4.m_2.a;
        }
    }
}
