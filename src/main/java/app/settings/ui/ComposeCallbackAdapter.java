/*
 * Re-invokes one of three settings composables with the arguments captured at construction. The
 * constructor used fixes kind: 0 for SettingsSection, 1 for UiHelpers.SettingsContent, and 2 for
 * SettingsPanels.EditableSettingsPanel. The incoming changed argument is unboxed and ignored; the
 * stored $$changed is sent on instead, with its lowest bit set and passed through M.d_2.W.
 */
package app.settings.ui;

import components.SettingsComponents;
import panels.SettingsPanels;
import app.ui.UiHelpers;
import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class ComposeCallbackAdapter implements u4.e_2 {

    public final int $$changed;
    /**
     * Decides which casts invoke applies to first, second and third, because these slots hold
     * different types for each kind.
     */
    public final int kind;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Object third;

    public ComposeCallbackAdapter(String title, boolean enabled, u4.a_2 onClick, U.a_2 content, int changed) {
        this.kind = 0;
        this.first = title;
        this.enabled = enabled;
        this.second = onClick;
        this.third = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts the slots exactly as its constructor filled them, so changing the slot
        // layout in one constructor must be mirrored here.
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                SettingsComponents.SettingsSection((String) this.first, this.enabled, (u4.a_2) this.second, (U.a_2) this.third, (M.r_2) composerArg, M.d_2.W(this.$$changed | 1));
                return i4.m_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                UiHelpers.SettingsContent((AppRuntimeContainer) this.first, (AppSettingsSnapshot) this.third, this.enabled, (u4.a_2) this.second, (M.r_2) composerArg, M.d_2.W(this.$$changed | 1));
                return i4.m_2.a;
            default:
                ((Integer) changedArg).intValue();
                SettingsPanels.EditableSettingsPanel((AppRuntimeContainer) this.first, (AppSettingsSnapshot) this.second, this.enabled, (u4.c_2) this.third, (M.r_2) composerArg, M.d_2.W(this.$$changed | 1));
                return i4.m_2.a;
        }
    }

    /**
     * Kind 1 puts the settings in third and the click callback in second, the reverse of kind 2.
     */
    public ComposeCallbackAdapter(AppRuntimeContainer runtime, AppSettingsSnapshot settings, boolean enabled, u4.a_2 onClick, int changed) {
        this.kind = 1;
        this.first = runtime;
        this.third = settings;
        this.enabled = enabled;
        this.second = onClick;
        this.$$changed = changed;
    }

    /**
     * Kind 2 puts the settings in second and the change callback in third, matching the casts in
     * the default case.
     */
    public ComposeCallbackAdapter(AppRuntimeContainer runtime, AppSettingsSnapshot settings, boolean enabled, u4.c_2 onChange, int changed) {
        this.kind = 2;
        this.first = runtime;
        this.second = settings;
        this.enabled = enabled;
        this.third = onChange;
        this.$$changed = changed;
    }
}
