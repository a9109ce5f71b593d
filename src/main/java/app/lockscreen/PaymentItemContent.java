/*
 * Renders one item of a lazy list: the position picks a PaymentEntity from payments, and
 * FocusNavigation.paymentRow draws it with the shared currency.
 */
package app.lockscreen;

import app.focus.FocusNavigation;

import java.util.List;

import xyz.telrator.mobile.data.PaymentEntity;

public final class PaymentItemContent extends v4.k_2 implements u4.g_2 {
    public final List payments;
    public final String currency;

    public PaymentItemContent(String currency, List payments) {
        super(4);
        this.payments = payments;
        this.currency = currency;
    }

    @Override
    public final Object e(Object itemScope, Object index, Object composerObject, Object changedObject) {
        w.c_2 lazyItemScope = (w.c_2) itemScope;
        int position = ((Number) index).intValue();
        M.r_2 composer = (M.r_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        int dirty;
        // When bits 6 of changed are clear, the item scope is checked with composer.g and 4 or 2
        // is merged in; bits 0x30 are filled the same way from the position with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.g(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.e(position) ? 32 : 16) : dirty) & 0x93) == 146 && composer.y()) {
            composer.N();
        } else {
            // position must be below payments.size(), or List.get throws.
            PaymentEntity entity = (PaymentEntity) payments.get(position);
            composer.S(-163214178);
            FocusNavigation.paymentRow(entity, currency, composer, 0);
            composer.q(false);
        }
        return i4.m_2.a;
    }
}
