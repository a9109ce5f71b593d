/*
 * Adapts an index to an element: f reads items at that position and hands the element to
 * content.f, returning its result. All three mode values run identical code, so mode does not
 * change the outcome, and an index outside the list fails in List.get.
 */
package app.lockscreen;

import java.util.List;

// Pasa el elemento de la lista en la posición dada a la función envuelta.
public final class IndexedItemDelegate extends v4.k_2 implements u4.c_2 {
    public final int mode;
    public final u4.c_2 content;
    public final List items;

    public IndexedItemDelegate(u4.c_2 content, List items, int mode) {
        super(1);
        this.mode = mode;
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object f(Object indexObject) {
        switch (this.mode) {
            case 0:
                // indexObject must be a Number, and its int value is used as the position.
                int intValue = ((Number)indexObject).intValue();
                Object item = this.items.get(intValue);
                return this.content.f(item);
            case 1:
                int intValue2 = ((Number)indexObject).intValue();
                Object item2 = this.items.get(intValue2);
                return this.content.f(item2);
            default:
                int intValue3 = ((Number)indexObject).intValue();
                Object item3 = this.items.get(intValue3);
                return this.content.f(item3);
        }
    }
}
