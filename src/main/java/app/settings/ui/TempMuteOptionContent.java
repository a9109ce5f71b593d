/*
 * Re-invokes SettingsComponents.OptionRow with the captured title, subtitle, enabled and selected
 * flags and the selection callback. Only the changed mask is adjusted, by setting its lowest bit
 * and passing it through M.d_2.W. The defaults mask goes through untouched, and the changed
 * argument the composer passes in is read and discarded.
 */
package app.settings.ui;

import components.SettingsComponents;

public final class TempMuteOptionContent implements u4.e_2 {

    public final String $title;
    public final String $subtitle;
    public final boolean $enabled;
    public final boolean $selected;
    public final u4.c_2 $onSelect;
    public final int $$changed;
    public final int $$default;

    public TempMuteOptionContent(String title, String subtitle, boolean enabled, boolean selected, u4.c_2 onSelect, int changed, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$onSelect = onSelect;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        SettingsComponents.OptionRow(this.$title, this.$subtitle, this.$enabled, this.$selected, this.$onSelect, (M.r_2) composerArg, M.d_2.W(this.$$changed | 1), this.$$default);
        return i4.m_2.a;
    }
}
