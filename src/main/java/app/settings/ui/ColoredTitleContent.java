/*
 * Re-runs SettingsComponents.InfoCard with the brush, colors, texts and click handler captured at
 * construction. The stored changed mask gets its lowest bit set and goes through M.d_2.W, while
 * the defaults mask is forwarded as given. The changed argument supplied by the composer is
 * unboxed and discarded.
 */
package app.settings.ui;

import components.SettingsComponents;

public final class ColoredTitleContent implements u4.e_2 {

    public final l0.d_2 $brush;
    public final long $color;
    public final String $title;
    public final String $subtitle;
    public final String $label;
    public final long $accentColor;
    public final u4.a_2 $onClick;
    public final int $$changed;
    public final int $$default;

    public ColoredTitleContent(l0.d_2 brush, long color, String title, String subtitle, String label, long accentColor, u4.a_2 onClick, int changed, int defaults) {
        this.$brush = brush;
        this.$color = color;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$label = label;
        this.$accentColor = accentColor;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        SettingsComponents.InfoCard(this.$brush, this.$color, this.$title, this.$subtitle, this.$label, this.$accentColor, this.$onClick, (M.r_2) composerArg, M.d_2.W(this.$$changed | 1), this.$$default);
        return i4.m_2.a;
    }
}
