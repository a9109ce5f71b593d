/*
 * Re-invokes SettingsComponents.TimeStepper with the captured label text, minute value and
 * callback. The incoming changed argument is unboxed and dropped; the stored mask is used instead,
 * with its lowest bit set and passed through M.d_2.W.
 */
package app.settings.ui;

import components.SettingsComponents;

public final class TempMuteLabelContent implements u4.e_2 {

    public final String $text;
    public final int $minutes;
    public final u4.c_2 $callback;
    public final int $$changed;

    public TempMuteLabelContent(String text, int minutes, u4.c_2 callback, int changed) {
        this.$text = text;
        this.$minutes = minutes;
        this.$callback = callback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        SettingsComponents.TimeStepper(this.$text, this.$minutes, this.$callback, (M.r_2) composerArg, M.d_2.W(this.$$changed | 1));
        return i4.m_2.a;
    }
}
