/*
 * Stores the arguments of a ChoiceGroup call and, when invoked with a composer, calls ChoiceGroup
 * again with them. It passes the stored changed flags with bit 0 set, through M.d_2.W. The changed
 * value that the composer passes in is read and ignored.
 */
package app.actions;

import java.util.List;

import app.settings.SettingsComponents;

/**
 * Recomposition update lambda for {@code SettingsComponents.ChoiceGroup}.
 */
public final class ChoiceGroupLambda implements u4.e_2 {
    public final List options;
    public final Object selected;
    public final u4.c_2 onSelect;
    public final int changedFlags;

    public ChoiceGroupLambda(List options, Object selected, u4.c_2 onSelect, int changedFlags) {
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        M.r_2 composer = (M.r_2) composerObj;
        ((Integer) changedObj).intValue();
        SettingsComponents.ChoiceGroup(options, selected, onSelect, composer, M.d_2.W(changedFlags | 1));
        return i4.m_2.a;
    }
}
