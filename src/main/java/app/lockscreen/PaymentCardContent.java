/*
 * Emits the payment card body as one vertical group: a title chosen from the refund and Mercado
 * Pago flags, the amount or a masked placeholder, and a footer joining reference, channel and
 * formatted date. The group node is set up through the composer before the three texts, and
 * composer.q(true) is called after them, so every text is emitted between those calls. Money and
 * channel formatting are handed to VoiceMessages.
 */
package app.lockscreen;

import J.T1_2;

import M.q0_2;

import app.keepalive.VoiceMessages;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

// Contenido del Card del cobro: título, monto y pie con referencia, canal y fecha.
public final class PaymentCardContent implements u4.f {
    /**
     * isRefund drives the title text, the title color and the minus sign on the amount.
     */
    public final boolean isRefund;
    public final boolean isMercadoPago;
    public final boolean hideAmount;
    public final double amount;
    public final String currency;
    public final String reference;
    public final String description;
    public final SimpleDateFormat dateFormat;
    /**
     * Seconds since the epoch, multiplied by 1000 before the Date is built.
     */
    public final long timestampSeconds;

    public PaymentCardContent(boolean isRefund, boolean isMercadoPago, boolean hideAmount, double amount, String currency, String reference, String description, SimpleDateFormat dateFormat, long timestampSeconds) {
        this.isRefund = isRefund;
        this.isMercadoPago = isMercadoPago;
        this.hideAmount = hideAmount;
        this.amount = amount;
        this.currency = currency;
        this.reference = reference;
        this.description = description;
        this.dateFormat = dateFormat;
        this.timestampSeconds = timestampSeconds;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        v.u_2 cardScope = (v.u_2)scopeObject;
        M.r_2 composer = (M.r_2)composerObject;
        int intValue = ((Number)changedObject).intValue();
        v4.j_2.e(cardScope, "$this$Card");
        // When the changed bits masked with 17 equal exactly 16 and composer.y() is true, only N()
        // runs and none of the card texts are emitted.
        if ((intValue & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            v.j_2 arrangement = v.j_2.c;
            v.t_2 columnPolicy = v.r_2.a(arrangement, Y.b_2.A, composer, 48);
            int compoundKey = composer.P;
            q0_2 locals = composer.n();
            Y.o_2 modifier = Y.a_2.d(composer, androidx.compose.foundation.layout.b_2.h(Y.l_2.b, 22));
            w0.j_2.m.getClass();
            w0.n_2 nodeFactory = w0.i_2.b;
            // The composer's a field must be an M.e_2; otherwise M.d_2.H() is called and null is
            // thrown, so nothing after this point runs.
            if (!(composer.a instanceof M.e_2)) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            // composer.O selects between creating the node with nodeFactory and calling e0(); the
            // T calls that follow pass policy, locals and modifier with their w0.i_2 setters.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, columnPolicy, w0.i_2.e);
            M.d_2.T(composer, locals, w0.i_2.d);
            w0.h setCompoundKey = w0.i_2.f;
            // The compound key is applied again through b.b_2.q when O is true or when I() differs
            // from compoundKey.
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(compoundKey))) {
                b.b_2.q(compoundKey, composer, compoundKey, setCompoundKey);
            }
            M.d_2.T(composer, modifier, w0.i_2.c);
            // Título: rojo si es devolución, verde si es cobro
            String commercialName = "\u9000\u6b3e / \u64a4\u5355\u901a\u77e5";
            if (this.isRefund) {
                if (!this.isMercadoPago) {
                    commercialName = "PAGO DEVUELTO / REVERTIDO";
                }
            } else if (this.isMercadoPago) {
                commercialName = "Mercado Pago \u6536\u6b3e\u6210\u529f";
            } else {
                commercialName = "COBRO RECIBIDO";
            }
            T1_2.b(commercialName, null, f0.L_2.d(this.isRefund ? 4292617766L : 4278556265L), h2.f.u(14), null, K0.k_2.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            v.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(Y.l_2.b, 6));
            // Monto grande
            String format_val;
            // hideAmount masks the whole value, so neither sign nor currency formatting appears.
            if (this.hideAmount) {
                format_val = "$ \u2022\u2022\u2022\u2022";
            } else {
                boolean isReversal = this.isRefund;
                // The sign follows isRefund only; for example a refund of 50 yields "-" joined
                // with formatMoney(50, currency).
                String sign = isReversal ? "-" : "+";
                List voiceMessages = VoiceMessages.neuralVoices;
                String currencyCode = this.currency;
                double value = this.amount;
                format_val = B.FormatUtil.join(sign, VoiceMessages.formatMoney(value, currencyCode));
            }
            T1_2.b(format_val, null, f0.L_2.d(4279179050L), h2.f.u(40), null, K0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            v.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(Y.l_2.b, 6));
            // Pie en una línea: referencia · canal · fecha
            List voiceMessages2 = VoiceMessages.neuralVoices;
            String footerCurrency = this.currency;
            String channel = VoiceMessages.channelLabel(this.description, footerCurrency);
            // Seconds times 1000 gives the milliseconds Date expects; passing seconds unscaled
            // would place the date near the epoch.
            Date date = new Date(this.timestampSeconds * 1000L);
            String date_str = this.dateFormat.format(date);
            // The channel label here is built from description and currency, and the three parts
            // are joined with middle dots.
            String footer = this.reference + " \u00b7 " + channel + " \u00b7 " + date_str;
            T1_2.b(footer, null, f0.L_2.d(4282865001L), h2.f.u(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // composer.q(true) is the last call on the group that V() began, made after all three
            // texts.
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
