/*
 * Wraps a row call as a two-argument function of composer and int, so it can be invoked again with
 * the same captured container, label, content and action. Kind 0 calls
 * ScreenContentKt.CollectorRow. Kind 1 and every other kind call h2.f.ActionRow with identical
 * arguments.
 */
package app.protection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screens.ScreenContentKt;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class RowContentLambda implements Function2 {

    public final AppRuntimeContainer container;
    public final String label;
    public final Function1 content;
    public final Function0 action;
    public final int flags;

    public final int kind;

    public RowContentLambda(AppRuntimeContainer container, String label, Function1 content, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.container = container;
        this.label = label;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                M.r_2 composer = (M.r_2)arg1;
                int flags = ((Integer)arg2).intValue();
                // Only the captured flags, with bit 0 forced on through M.d_2.W, reach the row;
                // the int given to invoke is read but not passed on.
                int changed = M.d_2.W((this.flags | 1));
                ScreenContentKt.CollectorRow(this.container, this.label, this.content, this.action, composer, changed);
                return Unit.INSTANCE;
            // Kind 1 and the default branch run the same call, so every kind other than 0 behaves
            // the same way.
            case 1:
                composer = (M.r_2)arg1;
                flags = ((Integer)arg2).intValue();
                changed = M.d_2.W((this.flags | 1));
                h2.f.ActionRow(this.container, this.label, this.content, this.action, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (M.r_2)arg1;
                flags = ((Integer)arg2).intValue();
                changed = M.d_2.W((this.flags | 1));
                h2.f.ActionRow(this.container, this.label, this.content, this.action, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
