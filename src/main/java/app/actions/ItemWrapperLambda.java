/*
 * Wraps a two-argument composable as a three-argument lazy list item lambda. The item scope is
 * only handed to v4.j_2.e.
 */
package app.actions;

/**
 * Lazy list item that shows the given composable content.
 */
public final class ItemWrapperLambda implements u4.f {
    public final u4.e_2 content;

    public ItemWrapperLambda(U.a_2 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        M.r_2 composer = (M.r_2) composerObj;
        int i = ((Number) changedObj).intValue();
        v4.j_2.e((w.c_2) scopeObj, "$this$item");
        if ((i & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            // The content gets 0 as its changed flags, so it works out its own changes.
            content.invoke(composer, 0);
        }
        return i4.m_2.a;
    }
}
