/*
 * Fills a lazy column with two single items first, followed by one item per element of the
 * captured list. The count state and muted flag feed the first item, and the muted flag feeds the
 * second. Each list row is built by s_2 from the list, the context, the muted flag and the flag
 * holder.
 */
package app.protection;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordsListContent implements Function1 {

    public final List items;
    public final int selectedIndex;
    public final boolean muted;
    public final M.j0_2 countState;
    public final Context context;
    public final M.e0_2 flagState;

    public RecordsListContent(List items, int selectedIndex, boolean muted, M.j0_2 countState, Context context, M.e0_2 flagState) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.muted = muted;
        this.countState = countState;
        this.context = context;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object arg) {
        w.g_2 lazyListScope = (w.g_2)arg;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        M.j0_2 countState = this.countState;
        int selectedIndex = this.selectedIndex;
        boolean muted = this.muted;
        // selectedIndex goes into ScoreItemContent's score slot, so it becomes the number shown against 100 and
        // the progress fraction; kind 1 makes ScoreItemContent build the item itself.
        ScoreItemContent items2 = new ScoreItemContent(selectedIndex, muted, countState, 1);
        w.g_2.a(lazyListScope, new U.a_2(items2, true, 721423656));
        g_2 items = new g_2(4, muted);
        w.g_2.a(lazyListScope, new U.a_2(items, true, -208771887));
        E4.t_2 keyProvider = new E4.t_2(5);
        List items3 = this.items;
        int size = items3.size();
        // The key factory pairs E4.t_2(5) with the same list, so keys and content types are
        // derived per index of items3.
        r_2 keyFactory = new r_2(keyProvider, items3, 1);
        F.J_2 contentType = new F.J_2(5, items3);
        Context context = this.context;
        M.e0_2 flagState = this.flagState;
        s_2 collectorItem = new s_2(items3, context, muted, flagState);
        U.a_2 itemContent = new U.a_2(collectorItem, true, -632812321);
        w.f itemsRange = new w.f(keyFactory, contentType, itemContent);
        // size was read before the builders were made, so the item count is fixed at this call
        // even if the list changes afterwards.
        lazyListScope.a.a(size, itemsRange);
        return Unit.INSTANCE;
    }
}
