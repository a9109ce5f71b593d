/*
 * Adapts two screen calls to a two-argument function of composer and int, so they can be invoked
 * again with the same captured values. Both constructors capture the container, collector id and
 * name, and a content callback. Kind 0 passes an UpdateInfo to ScreenContent, and kind 1 passes a
 * Function0 to ScreenContentPreview, with the single info field holding either one.
 */
package app.protection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screens.ScreenContentKt;
import util.UpdateInfo;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class ScreenContentLambda implements Function2 {

    public final AppRuntimeContainer container;
    public final String collectorId;
    public final String collectorName;
    /**
     * Typed Object because kind 0 stores an UpdateInfo here and kind 1 a Function0; invoke casts
     * it back according to kind.
     */
    public final Object info;
    public final Function1 content;
    public final int flags;

    public final int kind;

    public ScreenContentLambda(AppRuntimeContainer container, String collectorId, String collectorName, UpdateInfo info, Function1 content, int flags) {
        this.kind = 0;
        this.container = container;
        this.collectorId = collectorId;
        this.collectorName = collectorName;
        this.info = info;
        this.content = content;
        this.flags = flags;
    }
    /**
     * Takes content before info, the reverse of the other constructor, and this parameter order is
     * what selects kind 1 at a call site.
     */
    public ScreenContentLambda(AppRuntimeContainer container, String collectorId, String collectorName, Function1 content, Function0 info, int flags) {
        this.kind = 1;
            this.container = container;
            this.collectorId = collectorId;
            this.collectorName = collectorName;
            this.content = content;
            this.info = info;
            this.flags = flags;
        }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                M.r_2 composer = (M.r_2)arg1;
                int flags = ((Integer)arg2).intValue();
                // Only the captured flags, with bit 0 forced on, reach the screen through M.d_2.W;
                // the int passed to invoke is read but not forwarded.
                int changed = M.d_2.W((this.flags | 1));
                UpdateInfo info = (UpdateInfo)this.info;
                Function1 content = this.content;
                ScreenContentKt.ScreenContent(this.container, this.collectorId, this.collectorName, info, content, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (M.r_2)arg1;
                flags = ((Integer)arg2).intValue();
                changed = M.d_2.W((this.flags | 1));
                ScreenContentKt.ScreenContentPreview(this.container, this.collectorId, this.collectorName, this.content, (Function0)this.info, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
