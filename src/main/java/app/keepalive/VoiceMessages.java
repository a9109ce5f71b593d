/*
 * Builds the localized texts spoken or shown for payment events: payment announcements, a
 * reconnection summary, channel labels, spoken amounts, money strings and error messages. Every
 * builder passes its locale string to isChinese and chooses Chinese text on true and Spanish text
 * otherwise. The announcement and reconnection texts both take their number from formatAmount, so
 * its cents rule decides what is heard. buildAnnouncement also uses channelLabel for the Chinese
 * channel prefix. The class keeps no mutable state.
 */
package app.keepalive;


import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class VoiceMessages {
    /**
     * Fixed list of four voice identifiers, two with Spanish locale prefixes and two with Chinese
     * ones, built once when the class loads.
     */
    public static final List neuralVoices = CollectionsKt.listOf(new String[]{"es-AR-ElenaNeural", "es-ES-ElviraNeural", "zh-CN-XiaoxiaoNeural", "zh-CN-YunxiNeural"});

    /**
     * The branch order sets priority. eventType "payment_reversed" picks reversal text, and any
     * other value, including an unknown type, is read as a received payment. Inside each branch,
     * compact wins over the store suffix and the channel. eventType is not null-checked, so a null
     * value throws at equals.
     */
    public static String buildAnnouncement(String eventType, double amount, String category, String accountName, String locale, boolean includeStore, boolean includeChannel, boolean includeCents, boolean compact) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(locale, "locale");
        String amountText = formatAmount(amount, locale, includeCents);
        boolean chinese = isChinese(locale);
        String label = channelLabel(category, locale);
        // The store suffix is empty when includeStore is false, when compact is true, or when
        // StringsKt.isBlank(accountName) holds. Otherwise it starts with a Chinese separator or with " en ".
        String store = (includeStore && !StringsKt.isBlank(accountName) && !compact) ? chinese ? "，门店 " + accountName : " en " + accountName : "";
        if (eventType.equals("payment_reversed")) {
            if (compact) {
                return chinese ? "退款 " + amountText + " 比索" : "Pago devuelto de " + amountText + " pesos";
            }
            if (chinese) {
                return "注意，有一笔 " + amountText + " 比索的收款已退款或撤回" + store;
            }
            return "Atención, pago devuelto o revertido de " + amountText + " pesos" + store;
        }
        if (compact) {
            return chinese ? "收款 " + amountText + " 比索" : "Cobro recibido de " + amountText + " pesos";
        }
        if (chinese) {
            // The label comes straight from channelLabel and is joined to the payment word with no
            // space. When includeChannel is false, or the label is the generic payment word that
            // follows anyway, the label is still computed but left out.
            return "Mercado Pago " + (includeChannel && !label.equals("收款") ? label : "") + "收款 " + amountText + " 比索" + store;
        }
        if (!includeChannel) {
            return "Cobro recibido de " + amountText + " pesos" + store;
        }
        // Lowercasing with Locale.ROOT lets "QR" and "qr" match. Every other category, including
        // "online", is spoken as a transfer here, although channelLabel gives "online" its own
        // label.
        String lowerCase = category.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "qr":
                return "Cobro por QR de " + amountText + " pesos" + store;
            case "pos":
                return "Cobro por posnet de " + amountText + " pesos" + store;
            default:
                return "Transferencia recibida de " + amountText + " pesos" + store;
        }
    }

    /**
     * A negative count is clamped to 0, so -3 reads as 0 payments. The total is always formatted
     * with includeCents true, so a nonzero cents part is spoken.
     */
    public static String buildReconnectedMessage(int count, double totalAmount, String locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        int safe = count < 0 ? 0 : count;
        String amountText = formatAmount(totalAmount, locale, true);
        return isChinese(locale) ? "网络已恢复，已同步 " + safe + " 笔离线收款，共 " + amountText + " 比索" : "Conexión restaurada, se sincronizaron " + safe + " cobros sin conexión por un total de " + amountText + " pesos";
    }

    /**
     * Matching ignores case. An unknown or empty category gets the generic payment label, and a
     * null category fails the null check.
     */
    public static String channelLabel(String category, String locale) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(locale, "locale");
        boolean chinese = isChinese(locale);
        String lowerCase = category.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "online":
                return chinese ? "线上支付" : "Online";
            case "transfer":
                return chinese ? "转账" : "Transferencia";
            case "qr":
                return chinese ? "QR扫码" : "QR";
            case "pos":
                return chinese ? "POS刷卡" : "Posnet / Tarjeta";
            default:
                return chinese ? "收款" : "Pago";
        }
    }

    /**
     * The sign is dropped, so -12.05 and 12.05 read the same. Cents appear only when includeCents
     * is true and the cents part is nonzero. Otherwise only the whole part is returned, with no
     * separator.
     */
    public static String formatAmount(double amount, String locale, boolean includeCents) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        // The amount is scaled to hundredths before roundToLong is applied. Then % 100 and / 100
        // split the result: a totalCents of 1205 gives cents 5 and whole 12.
        long totalCents = MathKt.roundToLong(Math.abs(amount) * 100.0);
        long cents = totalCents % 100;
        long whole = totalCents / 100;
        if (!includeCents || cents == 0) {
            return String.valueOf(whole);
        }
        String centsDigits = String.valueOf(cents);
        Intrinsics.checkNotNullParameter(centsDigits, "<this>");
        CharSequence padded;
        // Cents of two digits are kept as they are. A single digit such as 5 is padded to "05", so
        // 1205 reads "12 con 05" and not "12 con 5".
        if (2 <= centsDigits.length()) {
            padded = centsDigits.subSequence(0, centsDigits.length());
        } else {
            // Left-pad the cents with zeros to two digits
            StringBuilder builder = new StringBuilder(2);
            int missing = 2 - centsDigits.length();
            for (int n = 1; n <= missing; n++) {
                builder.append('0');
            }
            builder.append(centsDigits);
            padded = builder;
        }
        String centsText = padded.toString();
        return isChinese(locale) ? whole + " 点 " + centsText : whole + " con " + centsText;
    }

    /**
     * The pattern always prints two decimals with thousands grouping, and Math.abs removes any
     * minus sign. For 1234.5 the number part is "1.234,50" in Spanish or "1,234.50" in Chinese,
     * and it is prefixed with "$ ".
     */
    public static String formatMoney(double amount, String locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        DecimalFormatSymbols decimalFormatSymbols;
        if (isChinese(locale)) {
            decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
            decimalFormatSymbols.setGroupingSeparator(',');
            decimalFormatSymbols.setDecimalSeparator('.');
        } else {
            // The separators are set explicitly, so the output does not depend on the JVM's locale
            // data.
            decimalFormatSymbols = new DecimalFormatSymbols(new Locale("es", "AR"));
            decimalFormatSymbols.setGroupingSeparator('.');
            decimalFormatSymbols.setDecimalSeparator(',');
        }
        return "$ " + new DecimalFormat("#,##0.00", decimalFormatSymbols).format(Math.abs(amount));
    }

    /**
     * A null locale gives false and is never lowercased. Lowercasing with Locale.ROOT lets "ZH-CN"
     * become "zh-cn" before the startsWith test against "zh".
     */
    public static boolean isChinese(String locale) {
        if (locale != null) {
            String lowerCase = locale.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (lowerCase.startsWith("zh")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A known errorCode always wins over errorMessage. An unknown or null code falls back to the
     * server's errorMessage, and then to a generic connection-failure text. The null check comes
     * before the switch because switching on a null String throws.
     */
    public static String errorMessage(String errorCode, String errorMessage, String locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        boolean chinese = isChinese(locale);
        if (errorCode != null) {
            switch (errorCode) {
                case "INVALID_CREDENTIALS":
                    return chinese ? "账号或密码错误" : "Usuario o contraseña incorrectos";
                case "ACCOUNT_DISABLED":
                    return chinese ? "账号已被停用" : "La cuenta está deshabilitada";
                case "SUBSCRIPTION_SUSPENDED":
                    return chinese ? "订阅已暂停" : "Suscripción suspendida";
                case "SUBSCRIPTION_CANCELED":
                    return chinese ? "订阅已取消" : "Suscripción cancelada";
                case "SUBSCRIPTION_EXPIRED":
                    return chinese ? "订阅已到期，请联系客服续费" : "Suscripción vencida, contactá a soporte para renovar";
                case "SUBSCRIPTION_NOT_FOUND":
                    return chinese ? "该账号尚未开通有效订阅" : "Cuenta sin suscripción activa";
                case "SESSION_REVOKED":
                    return chinese ? "登录状态已失效，请重新登录" : "La sesión expiró, volvé a iniciar sesión";
                case "ANDROID_NOT_INCLUDED":
                    return chinese ? "当前套餐未包含安卓手机端席位，请升级套餐或联系管理员开通" : "Tu plan no incluye PayTalk Mobile (Android). Solicitá una mejora de plan.";
                case "ANDROID_LIMIT_REACHED":
                    return chinese ? "安卓手机端在线数量已达上限，请先解绑旧手机或升级套餐" : "Límite de dispositivos Android alcanzado. Desvinculá un teléfono o mejorá tu plan.";
                case "DEVICE_REVOKED":
                    return chinese ? "当前手机已被后台解绑或停用" : "Este teléfono fue desvinculado o deshabilitado";
            }
        }
        if (errorMessage != null) {
            // When isBlank flags the message, it is cleared so that the generic text is used
            // instead.
            if (StringsKt.isBlank(errorMessage)) {
                errorMessage = null;
            }
            if (errorMessage != null) {
                return errorMessage;
            }
        }
        return chinese ? "连接服务器失败" : "Error de conexión con el servidor";
    }
}
