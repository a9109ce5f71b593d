/*
 * Adapts a two-argument content lambda to the three-argument item form; the item scope is checked
 * for null and otherwise unused.
 */
package app.settings.ui;

public final class ItemContentWrapper implements u4.f {

    public final u4.e_2 $content;

    public ItemContentWrapper(U.a_2 content) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        w.c_2 scope = (w.c_2) scopeArg;
        M.r_2 composer = (M.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        v4.j_2.e(scope, "$this$item");
        if ((changed & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            // The wrapped content receives 0 as its changed flags, so no parameter is reported to
            // it as unchanged.
            Integer zero = 0;
            this.$content.invoke(composer, zero);
        }
        return i4.m_2.a;
    }
}
