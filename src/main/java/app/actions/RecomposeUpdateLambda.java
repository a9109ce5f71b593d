/*
 * Holds the arguments of one of four composable calls and replays that call when invoked with a
 * composer, so the composable can run again with the same inputs. Each constructor fixes kind (0
 * to 3) and puts its arguments into the shared target, action, flag and callback fields, with a
 * layout that differs per kind. invoke casts the fields back using the same layout. The composable
 * receives the stored changed flags with bit 0 set, passed through M.d_2.W.
 */
package app.actions;

import app.mute.MuteSettingsPanel;
import app.panels.CashierPanels;
import app.settings.SettingsComponents;

import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

/**
 * Recomposition update lambda: calls one of several composables again with
 * the stored arguments and updated changed flags. {@code kind} selects the
 * composable.
 */
public final class RecomposeUpdateLambda implements u4.e_2 {
    /**
     * Set only by the constructors: 0 for the title one, 1 for the settings/onSetMute one, 2 for
     * the three-action one and 3 for the onClose one, which invoke serves in its default branch.
     */
    public final int kind;
    public final Object target;
    public final Object action;
    public final boolean flag;
    public final Object callback;
    public final int changedFlags;

    public RecomposeUpdateLambda(String title, boolean compact, u4.a_2 onEnter, U.a_2 content, int changedFlags) {
        kind = 0;
        this.target = title;
        this.flag = compact;
        this.callback = onEnter;
        this.action = content;
        this.changedFlags = changedFlags;
    }

    public RecomposeUpdateLambda(AppRuntimeContainer container, AppSettingsSnapshot settings, boolean compact, u4.a_2 onSetMute, int flags) {
        kind = 1;
        this.target = container;
        this.action = settings;
        this.flag = compact;
        this.callback = onSetMute;
        this.changedFlags = flags;
    }

    public RecomposeUpdateLambda(boolean show, u4.a_2 firstAction, u4.a_2 secondAction, u4.a_2 thirdAction, int flags) {
        kind = 2;
        this.flag = show;
        this.callback = firstAction;
        // For kind 2 the first action is stored in callback and the second in target, and
        // ButtonRow gets them back in that order.
        this.target = secondAction;
        this.action = thirdAction;
        this.changedFlags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        M.r_2 composer1 = (M.r_2) composer;
        ((Integer) changed).intValue();
        // Bit 0 is always forced on before the call. The composer's own changed argument is read
        // above and then discarded.
        final int flags = M.d_2.W(changedFlags | 1);

        switch (kind) {
            case 0:
                SettingsComponents.SectionCard((String) target, flag, (u4.a_2) callback, (U.a_2) action, composer1, flags);
                break;

            case 1:
                CashierPanels.VoicePanel((AppRuntimeContainer) target, (AppSettingsSnapshot) action, flag, (u4.a_2) callback, composer1, flags);
                break;

            case 2:
                CashierPanels.ButtonRow(flag, (u4.a_2) callback, (u4.a_2) target, (u4.a_2) action, composer1, flags);
                break;

            default:
                // Kind 3 stores settings in callback and onClose in action, the reverse of kind 1,
                // so these casts match only the fourth constructor.
                MuteSettingsPanel.show((AppRuntimeContainer) target, (AppSettingsSnapshot) callback, flag, (u4.c_2) action, composer1, flags);
                break;
        }

        return i4.m_2.a;
    }

    public RecomposeUpdateLambda(AppRuntimeContainer container, AppSettingsSnapshot settings, boolean show, u4.c_2 onClose, int flags) {
        kind = 3;
        this.target = container;
        this.callback = settings;
        this.flag = show;
        this.action = onClose;
        this.changedFlags = flags;
    }
}
