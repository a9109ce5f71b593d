/*
 * Stores every argument of a ToggleRow call and replays the call when invoked with a composer. The
 * changed flags are the stored ones with bit 0 set, passed through M.d_2.W. mask is passed on as
 * stored, and the composer's own changed argument is ignored.
 */
package app.actions;

import app.settings.SettingsComponents;

/**
 * Recomposition update lambda for {@code SettingsComponents.ToggleRow}.
 */
public final class ToggleSwitchLambda implements u4.e_2 {
    public final String label;
    public final String description;
    public final boolean checked;
    public final boolean enabled;
    public final u4.c_2 onChange;
    public final int changedFlags;
    /**
     * Passed through as ToggleRow's last argument. AnnouncementSettingsContent, for example, uses
     * 10 or 2.
     */
    public final int mask;

    public ToggleSwitchLambda(String label, String description, boolean checked, boolean enabled, u4.c_2 onChange, int changedFlags, int mask) {
        this.label = label;
        this.description = description;
        this.checked = checked;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        M.r_2 composer = (M.r_2) composerObj;
        ((Integer) changedObj).intValue();
        SettingsComponents.ToggleRow(label, description, checked, enabled, onChange, composer, M.d_2.W(changedFlags | 1), mask);
        return i4.m_2.a;
    }
}
