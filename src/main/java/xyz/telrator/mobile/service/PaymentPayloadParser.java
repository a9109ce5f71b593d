/*
 * Turns incoming payment payloads into PaymentEntity objects, replacing every missing or blank
 * field with a default. fromMap first turns a string map into typed JSON, parsing numeric and
 * timestamp fields. It then delegates to fromJson, which applies all field fallbacks and
 * normalizes the timestamp. A payload with no usable id yields null. Every new entity starts with
 * its last flag false, which is its announced value.
 */
package xyz.telrator.mobile.service;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import xyz.telrator.mobile.data.PaymentEntity;

public final class PaymentPayloadParser {
    public static final int $stable = 0;
    public static final PaymentPayloadParser INSTANCE = new PaymentPayloadParser();

    /**
     * Returns null when neither id nor payment_id holds non-blank text after trimming.
     */
    public final PaymentEntity fromJson(JSONObject json, String source) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(source, "source");
        String id = json.optString("id");
        String rawId = StringsKt.isBlank(id) ? json.optString("payment_id") : id;
        Intrinsics.checkNotNullExpressionValue(rawId, "ifBlank(...)");
        String paymentId = StringsKt.trim(rawId).toString();
        if (StringsKt.isBlank(paymentId)) {
            return null;
        } else {
            String rawCollectorId = json.optString("collector_id");
            Intrinsics.checkNotNullExpressionValue(rawCollectorId, "optString(...)");
            String collectorId = StringsKt.trim(rawCollectorId).toString();
            String event = json.optString("type", "payment");
            if (StringsKt.isBlank(event)) {
                event = "payment";
            }

            String status = json.optString("status", "approved");
            if (StringsKt.isBlank(status)) {
                status = "approved";
            }

            // amount falls back to gross_amount and then to 0, and gross and net then default to
            // that amount. For example, {"gross_amount": 120} gives 120.0 for amount, gross and
            // net.
            double amount = json.optDouble("amount", json.optDouble("gross_amount", 0.0));
            double gross = json.optDouble("gross_amount", amount);
            double net = json.optDouble("net_amount", amount);
            String category = json.optString("payment_category", "transfer");
            if (StringsKt.isBlank(category)) {
                category = "transfer";
            }

            // The method id is tried first, then payment_method, then the literal account_money.
            String method = json.optString("payment_method_id");
            if (StringsKt.isBlank(method)) {
                method = json.optString("payment_method");
            }

            if (StringsKt.isBlank(method)) {
                method = "account_money";
            }

            String account = json.optString("account_name");
            // With no account name, a label is built from "Cuenta " and the collector id. If the
            // collector id is blank too, a fixed label is used.
            if (StringsKt.isBlank(account)) {
                if (!StringsKt.isBlank(collectorId)) {
                    account = "Cuenta " + collectorId;
                } else {
                    account = "Mercado Pago";
                }
            }

            long ts = json.optLong("approved_ts", System.currentTimeMillis() / 1000L);
            // Millisecond timestamps are reduced to seconds; missing ones fall back to now
            if (ts > 100000000000L) {
                ts /= 1000L;
            } else if (ts <= 0L) {
                ts = System.currentTimeMillis() / 1000L;
            }

            Intrinsics.checkNotNull(account);
            // ARS is used when currency_id is absent or blank.
            String currency = json.optString("currency_id", "ARS");
            if (StringsKt.isBlank(currency)) {
                currency = "ARS";
            }

            String payerEmail = json.optString("payer_email");
            Intrinsics.checkNotNullExpressionValue(payerEmail, "optString(...)");
            return new PaymentEntity(paymentId, collectorId, account, amount, gross, net, currency, status, event, category, method, payerEmail, ts, source, false);
        }
    }

    private PaymentPayloadParser() {
    }

    /**
     * Map values are all strings, so known numeric keys are converted before fromJson sees them.
     * An unparseable approved_ts becomes the current time in seconds, and an unparseable amount
     * becomes 0.0. Because that 0.0 is present, it is kept: for example, amount "x" with
     * gross_amount "50" gives amount 0.0 and gross 50.0.
     */
    public final PaymentEntity fromMap(final Map<String, String> map, final String source) {
        try {
            Intrinsics.checkNotNullParameter(map, "map");
            Intrinsics.checkNotNullParameter(source, "source");
            JSONObject json = new JSONObject();

            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                switch (key) {
                    case "approved_ts":
                        Long seconds = StringsKt.toLongOrNull(value);
                        json.put(key, seconds != null ? seconds.longValue() : System.currentTimeMillis() / 1000L);
                        break;
                    case "amount":
                    case "net_amount":
                    case "gross_amount":
                    case "fee_amount":
                    case "refunded_amount":
                        Double number = StringsKt.toDoubleOrNull(value);
                        json.put(key, number != null ? number.doubleValue() : 0.0);
                        break;
                    default:
                        json.put(key, value);
                }
            }

            return this.fromJson(json, source);
        } catch (Throwable thrown) {
            // Any failure reaches the caller as the original exception object, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception be thrown as it is. The declared return
        // type exists only so that callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
