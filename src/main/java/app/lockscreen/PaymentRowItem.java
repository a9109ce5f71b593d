/*
 * Renders the row for one payment index inside the lazy list: a horizontal group holding a
 * vertical group with account name and date · channel, then the amount text, followed by a
 * divider. The nested groups are set up with the same composer sequence as the card, each followed
 * later by q(true), and q(false) comes after the divider. Payments and formatting settings come
 * from PaymentListContent, and the index selects the PaymentEntity.
 */
package app.lockscreen;

import J.T1_2;
import J.Y0_2;

import M.q0_2;

import app.keepalive.VoiceMessages;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import xyz.telrator.mobile.data.PaymentEntity;

// Fila del cobro: columna con nombre y fecha · canal, luego el monto y un divisor.
public final class PaymentRowItem extends v4.k_2 implements u4.g_2 {
    /**
     * The same list snapshot whose size defined the interval, so every index passed to e lies
     * within it.
     */
    public final List payments;
    public final boolean hideAmounts;
    public final String currency;
    public final SimpleDateFormat dateFormat;

    public PaymentRowItem(List payments, boolean hideAmounts, String currency, SimpleDateFormat dateFormat) {
        super(4);
        this.payments = payments;
        this.hideAmounts = hideAmounts;
        this.currency = currency;
        this.dateFormat = dateFormat;
    }

    @Override
    public final Object e(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        int dirty;
        w.c_2 itemScope = (w.c_2)scopeObject;
        int intValue = ((Number)indexObject).intValue();
        M.r_2 composer = (M.r_2)composerObject;
        int intValue2 = ((Number)changedObject).intValue();
        // When the bits under mask 6 of changed are clear, composer.g(itemScope) decides whether 4
        // or 2 is added to dirty; otherwise changed is kept as is.
        if ((intValue2 & 6) == 0) {
            dirty = (composer.g(itemScope) ? 4 : 2) | intValue2;
        } else {
            dirty = intValue2;
        }
        // Likewise, with bits under mask 48 clear, composer.e(index) adds 32 or 16; for example
        // changed 0 with both calls false gives dirty 2 | 16 = 18.
        if ((intValue2 & 48) == 0) {
            dirty |= composer.e(intValue) ? 32 : 16;
        }
        // dirty & 147 equal to 146 needs bits 2, 16 and 128 set and bit 1 clear; only then, with
        // composer.y() true, does it call N() instead of emitting the row.
        if ((dirty & 147) == 146 && composer.y()) {
            composer.N();
        } else {
            // The cast requires the list to hold PaymentEntity objects.
            PaymentEntity paymentEntity = (PaymentEntity)this.payments.get(intValue);
            composer.S(-171714036);
            Y.o_2 rowModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 6, 1);
            v.Q_2 rowPolicy = v.P_2.a(v.j_2.f, Y.b_2.y, composer, 54);
            int rowKey = composer.P;
            q0_2 rowLocals = composer.n();
            Y.o_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
            w0.j_2.m.getClass();
            w0.n_2 nodeFactory = w0.i_2.b;
            // Same guard as for the outer row: a composer.a that is not an M.e_2 leads to H() and
            // a thrown null.
            if (!(composer.a instanceof M.e_2)) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, rowPolicy, w0.i_2.e);
            M.d_2.T(composer, rowLocals, w0.i_2.d);
            w0.h setCompoundKey = w0.i_2.f;
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(rowKey))) {
                b.b_2.q(rowKey, composer, rowKey, setCompoundKey);
            }
            M.d_2.T(composer, rowMaterialized, w0.i_2.c);
            // Columna izquierda: nombre y, debajo, fecha · canal
            v.t_2 columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.z, composer, 0);
            int columnKey = composer.P;
            q0_2 columnLocals = composer.n();
            Y.o_2 columnModifier = Y.a_2.d(composer, Y.l_2.b);
            if (!(composer.a instanceof M.e_2)) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, columnPolicy, w0.i_2.e);
            M.d_2.T(composer, columnLocals, w0.i_2.d);
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(columnKey))) {
                b.b_2.q(columnKey, composer, columnKey, setCompoundKey);
            }
            M.d_2.T(composer, columnModifier, w0.i_2.c);
            T1_2.b(paymentEntity.getAccountName(), null, f0.u_2.c, h2.f.u(13), null, K0.k_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            // Fecha · canal en color secundario
            Date date = new Date(paymentEntity.getApprovedTs() * 1000L);
            String dateText = this.dateFormat.format(date);
            List voices = VoiceMessages.neuralVoices;
            // Unlike the card, the channel comes from the entity's category together with the
            // list-wide currency.
            String chan = VoiceMessages.channelLabel(paymentEntity.getCategory(), this.currency);
            String dateRow = dateText + " \u00b7 " + chan;
            T1_2.b(dateRow, null, f0.L_2.d(4287931320L), h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // This q(true) follows the name and date texts, so the amount text after it is emitted
            // outside the column.
            composer.q(true);
            // Monto: rojo si es una reversión, verde si no
            String amtText;
            if (this.hideAmounts) {
                amtText = "$ \u2022\u2022\u2022\u2022";
            } else {
                // Only an eventType equal to payment_reversed gets the minus sign; every other
                // value gets a plus.
                boolean isRed = v4.j_2.a(paymentEntity.getEventType(), "payment_reversed");
                String sign = isRed ? "-" : "+";
                String money = VoiceMessages.formatMoney(paymentEntity.getAmount(), this.currency);
                amtText = B.FormatUtil.join(sign, money);
            }
            // The color check repeats the comparison so the amount color still follows eventType
            // when amounts are hidden.
            long amtColor = f0.L_2.d(v4.j_2.a(paymentEntity.getEventType(), "payment_reversed") ? 4294472049L : 4281652121L);
            T1_2.b(amtText, null, amtColor, h2.f.u(15), null, K0.k_2.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.q(true);
            // The divider is built with f0.u_2.b(0.08f, f0.u_2.c) and emitted after the row's
            // q(true).
            Y0_2.d(null, 0.0f, f0.u_2.b(0.08f, f0.u_2.c), composer, 384);
            // q(false) is the final composer call for the item, following the S(-171714036) issued
            // before the row began.
            composer.q(false);
        }
        return i4.m_2.a;
    }
}
