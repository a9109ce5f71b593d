/*
 * Registers one lazy-list interval covering every payment currently held in paymentsState. The
 * interval combines an IndexedItemDelegate over itemMapper, an F.J_2 over the same list and a
 * U.a_2 wrapper around PaymentRowItem, which renders the row for each index.
 */
package app.lockscreen;

import M.Y0_2;

import java.text.SimpleDateFormat;
import java.util.List;

// Contenido del LazyColumn: una fila por cobro.
public final class PaymentListContent implements u4.c_2 {
    public final Y0_2 paymentsState;
    public final boolean hideAmounts;
    public final String currency;
    public final SimpleDateFormat dateFormat;

    public PaymentListContent(M.e0_2 paymentsState, String currency, SimpleDateFormat dateFormat, boolean hideAmounts) {
        this.paymentsState = paymentsState;
        this.hideAmounts = hideAmounts;
        this.currency = currency;
        this.dateFormat = dateFormat;
    }

    @Override
    public final Object f(Object scopeObject) {
        w.g_2 listScope = (w.g_2)scopeObject;
        v4.j_2.e(listScope, "$this$LazyColumn");
        // The list is read once; size and all three helpers share this snapshot, so rows index the
        // same list the count came from.
        List list = (List)this.paymentsState.getValue();
        E4.t_2 itemMapper = new E4.t_2(2);
        int size = list.size();
        IndexedItemDelegate indexedItemDelegate = new IndexedItemDelegate(itemMapper, list, 0);
        F.J_2 listLookup = new F.J_2(4, list);
        U.a_2 rowContent = new U.a_2(-632812321, new PaymentRowItem(list, this.hideAmounts, this.currency, this.dateFormat), true);
        w.f interval = new w.f(indexedItemDelegate, listLookup, rowContent);
        listScope.a.a(size, interval);
        return i4.m_2.a;
    }
}
