/*
 * Decides which payments are spoken aloud under a VoicePolicyConfig, both for a single live
 * payment and for a backlog of unannounced ones. shouldInclude applies the mute, collector, delay,
 * quiet-hours, amount and category rules to one payment. reconcile filters a backlog through
 * shouldInclude and turns the payments that pass into a ReconcilePlan: either one summary sentence
 * or a list to announce one by one. The minute-of-day helpers supply and format the clock values
 * that the quiet-hours check uses.
 */
package app.keepalive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import xyz.telrator.mobile.data.PaymentEntity;

public final class ReconcileUtils {

    /**
     * The checks run in order, and the first one that fails decides the result. Reversals skip the
     * amount and category rules and return announceReversal.
     */
    public static boolean shouldInclude(
        VoicePolicyConfig cfg,
        PaymentEntity payment,
        boolean isReversal,
        boolean isReconcile,
        long nowSec,
        int nowMinuteOfDay
    ) {
        if (!cfg.voiceEnabled) return false;
        if (cfg.tempMuteUntilEpochSec > nowSec) return false;
        if (isCollectorExcluded(cfg, payment.getCollectorId())) return false;

        boolean reconcileVoice = cfg.reconcileVoiceEnabled;
        if (isReconcile && !reconcileVoice) return false;
        // Only live, non-reversal payments face the delay guard. With a 5-minute threshold (300
        // s), a payment approved 400 s ago is dropped unless reconcile voice is on.
        if (!isReconcile && !isReversal && cfg.delayedPushGuardEnabled) {
            long delaySec = nowSec - payment.getApprovedTs();
            long thresholdSec = cfg.delayedPushThresholdMinutes * 60L;
            if (delaySec > thresholdSec && !reconcileVoice) {
                return false;
            }
        }

        if (cfg.quietHoursEnabled) {
            // All three values are clamped into 0..1439 before they are compared.
            int now = Math.max(0, Math.min(nowMinuteOfDay, 1439));
            int start = Math.max(0, Math.min(cfg.quietStartMinute, 1439));
            int end = Math.max(0, Math.min(cfg.quietEndMinute, 1439));
            // 起止相同视为未设置；start > end 表示跨越午夜
            boolean inQuietHours = start != end
                    && (start < end ? start <= now && now < end : now >= start || now < end);
            // Example: a start of 1320 (22:00) and an end of 420 (07:00) wrap past midnight, so
            // now = 1380 is quiet and now = 600 is not. During quiet hours, only a reversal with
            // quietHoursAllowReversal set gets through.
            if (inQuietHours && (!isReversal || !cfg.quietHoursAllowReversal)) return false;
        }
        if (isReversal) return cfg.announceReversal;

        double minAmount = cfg.minAnnounceAmount;
        double abs = Math.abs(payment.getAmount());
        // A minimum of zero or less turns this filter off. Using the absolute value judges
        // negative amounts by their size.
        if (minAmount > 0 && abs < minAmount) return false;

        switch (payment.getCategory().toLowerCase(Locale.ROOT)) {
            case "qr":
                return cfg.announceQr;
            case "pos":
                return cfg.announcePos;
            case "online":
                return cfg.announceOnline;
            case "transfer":
            // Any category not listed falls through to the transfer switch.
            default:
                return cfg.announceTransfer;
        }
    }

    /**
     * Reconcile voice must be on for anything to pass here, so the delayed-push guard inside
     * shouldInclude never drops a backlog payment.
     */
    public static ReconcilePlan reconcile(
        VoicePolicyConfig cfg,
        List<PaymentEntity> unannounced,
        String languageTag,
        long nowSec,
        int nowMinuteOfDay
    ) {
        if (!cfg.voiceEnabled || !cfg.reconcileVoiceEnabled) return new ReconcilePlan(null, Collections.emptyList());
        if (cfg.tempMuteUntilEpochSec > nowSec) return new ReconcilePlan(null, Collections.emptyList());

        long lookbackSec = cfg.reconcileWindowMinutes * 60L;
        long minTs = nowSec - lookbackSec;
        List<PaymentEntity> eligible = new ArrayList<>();
        for (PaymentEntity p : unannounced) {
            // Drops reversal events, refunded, charged-back or cancelled payments, and anything
            // approved before nowSec minus the window. For example, a 30-minute window at nowSec
            // 10000 keeps payments with approvedTs of 8200 or later.
            if (!"payment_reversed".equals(p.getEventType()) &&
                    !Arrays.asList("refunded", "charged_back", "cancelled").contains(p.getStatus()) &&
                    p.getApprovedTs() >= minTs &&
                    shouldInclude(cfg, p, false, true, nowSec, nowMinuteOfDay)) {
                eligible.add(p);
            }
        }

        if (eligible.isEmpty()) return new ReconcilePlan(null, Collections.emptyList());

        String mode = cfg.reconcileVoiceMode;
        if ("summary_only".equals(mode)) {
            double totalAmount = 0.0;
            for (PaymentEntity p : eligible) {
                totalAmount += Math.abs(p.getAmount());
            }
            String summary = VoiceMessages.buildReconnectedMessage(eligible.size(), totalAmount, languageTag);
            return new ReconcilePlan(summary, Collections.emptyList());
        } else if ("individual".equals(mode)) {
            // The count is clamped to 1..10. With 7 eligible payments and a limit of 3, subList(4,
            // 7) keeps the last three in list order.
            int maxIndividual = Math.max(1, Math.min(cfg.reconcileMaxIndividualCount, 10));
            int size = eligible.size();
            // 只保留最近的 maxIndividual 条
            List<PaymentEntity> toSpeak = maxIndividual >= size
                    ? new ArrayList<>(eligible)
                    : new ArrayList<>(eligible.subList(size - maxIndividual, size));
            return new ReconcilePlan(null, toSpeak);
        } else {
            // Any other mode acts as automatic: more than three payments become one summary, and
            // three or fewer are spoken one by one.
            if (eligible.size() > 3) {
                double totalAmount = 0.0;
                for (PaymentEntity p : eligible) {
                    totalAmount += Math.abs(p.getAmount());
                }
                String summary = VoiceMessages.buildReconnectedMessage(eligible.size(), totalAmount, languageTag);
                return new ReconcilePlan(summary, Collections.emptyList());
            } else {
                return new ReconcilePlan(null, eligible);
            }
        }
    }

    public static boolean isCollectorExcluded(VoicePolicyConfig cfg, String collectorId) {
        String cid = StringsKt.trim(collectorId).toString();
        // The id is trimmed first, so padded ids still match, and a blank id is never excluded.
        return !StringsKt.isBlank(cid) && cfg.mutedCollectorIds.contains(cid);
    }

    /**
     * Gives hour * 60 + minute in the device's default time zone, a value in the range 0..1439.
     */
    public static int currentMinuteOfDay() {
        long nowMs = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(nowMs);
        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
    }

    /**
     * Clamps the value into 0..1439 and zero-pads it: 545 gives "09:05", 1500 gives "23:59", and a
     * negative value gives "00:00".
     */
    public static String formatMinutes(int minuteOfDay) {
        int v = Math.max(0, Math.min(minuteOfDay, 24 * 60 - 1));
        int h = v / 60;
        int m = v % 60;
        return String.format(Locale.US, "%02d:%02d", h, m);
    }
}
