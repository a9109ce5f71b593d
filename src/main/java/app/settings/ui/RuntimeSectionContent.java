/*
 * Re-invokes UiHelpers.ConnectionSettingsContent with the captured runtime and mode flag and no
 * settings snapshot. It sends on the stored changed mask, with its lowest bit set and passed
 * through M.d_2.W, instead of the argument it receives.
 */
package app.settings.ui;

import app.ui.UiHelpers;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class RuntimeSectionContent implements u4.e_2 {

    public final AppRuntimeContainer $runtime;
    public final boolean $mode;
    public final int $$changed;

    public RuntimeSectionContent(AppRuntimeContainer runtime, boolean mode, int changed) {
        this.$runtime = runtime;
        this.$mode = mode;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        UiHelpers.ConnectionSettingsContent(this.$runtime, this.$mode, (M.r_2) composerArg, M.d_2.W(this.$$changed | 1));
        return i4.m_2.a;
    }
}
