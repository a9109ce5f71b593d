/*
 * Decides whether a payment should be spoken under the voice policy, and plans what to say for
 * payments caught up during reconciliation. shouldReconcile applies a fixed chain of gates: voice
 * switch, temporary mute, muted collector, delay guard, quiet hours, category and minimum amount.
 * buildReconcilePlan runs each pending payment through that chain, then chooses between one spoken
 * summary and individual announcements. Times are epoch seconds plus a minute of the local day,
 * which currentMinuteOfDay supplies; nothing is stored between calls.
 */
package app.keepalive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import xyz.telrator.mobile.data.PaymentEntity;

public final class ReconcilePlanner {

    /**
     * Gates are checked in order, and the first failing one returns false. isReversal skips the
     * delay guard, the category and the minimum amount. It passes quiet hours only when
     * quietHoursAllowReversal is set, and the final answer then rests on announceReversal alone.
     */
    public static boolean shouldReconcile(VoicePolicyConfig cfg, PaymentEntity payment, boolean isReversal, boolean isReconciling, long currentTimeSec, int currentMinuteOfDay) {
        Intrinsics.checkNotNullParameter(cfg, "cfg");

        if (!cfg.voiceEnabled) return false;
        if (cfg.tempMuteUntilEpochSec > currentTimeSec) return false;
        if (isCollectorExcluded(cfg, payment.getCollectorId())) return false;

        boolean allowReconcileFlag = cfg.reconcileVoiceEnabled;
        if (isReconciling && !allowReconcileFlag) return false;
        // Delay guard for live, non-reversal payments. With a 5 minute threshold, a payment approved
        // 400 s ago exceeds 300 s and is dropped unless reconcileVoiceEnabled is on.
        if (!isReconciling && !isReversal) {
            if (cfg.delayedPushGuardEnabled
                    && currentTimeSec - payment.getApprovedTs() > cfg.delayedPushThresholdMinutes * 60L
                    && !allowReconcileFlag) {
                return false;
            }
        }

        if (cfg.quietHoursEnabled) {
            // Clamping keeps the current minute and both window bounds inside one day, 0..1439.
            int currentMin = RangesKt.coerceIn(currentMinuteOfDay, 0, 1439);
            int startMin = RangesKt.coerceIn(cfg.quietStartMinute, 0, 1439);
            int endMin = RangesKt.coerceIn(cfg.quietEndMinute, 0, 1439);

            boolean inQuietHours = false;
            // Equal start and end means there is no quiet window. If start is less than end, the
            // window is the half-open range [start, end). Otherwise it wraps past midnight: start
            // 1320 and end 420 silence 22:00 through 06:59, so minute 30 is quiet.
            if (startMin == endMin) {
                inQuietHours = false;
            } else if (startMin < endMin) {
                inQuietHours = startMin <= currentMin && currentMin < endMin;
            } else {
                inQuietHours = currentMin >= startMin || currentMin < endMin;
            }

            // 安静时段内只放行允许的冲正播报
            if (inQuietHours) {
                boolean allowDuringQuiet = isReversal && cfg.quietHoursAllowReversal;
                if (!allowDuringQuiet) {
                    return false;
                }
            }
        }

        if (isReversal) {
            return cfg.announceReversal;
        } else {
            // Lowercased with Locale.ROOT, so values such as POS or Qr match the same cases.
            String cat = payment.getCategory().toLowerCase(Locale.ROOT);

            // "transfer" and any other category use the transfer setting
            boolean announceCategory = cfg.announceTransfer;
            switch (cat) {
                case "pos":
                    announceCategory = cfg.announcePos;
                    break;
                case "qr":
                    announceCategory = cfg.announceQr;
                    break;
                case "online":
                    announceCategory = cfg.announceOnline;
                    break;
            }
            if (!announceCategory) return false;

            // A minimum of zero or less disables this check. The absolute amount is compared, so a
            // payment of -50 against a minimum of 100 is dropped.
            if (cfg.minAnnounceAmount > 0.0) {
                if (Math.abs(payment.getAmount()) < cfg.minAnnounceAmount) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Trims the id first. A blank id is never excluded; otherwise, membership of the trimmed id in
     * mutedCollectorIds decides.
     */
    public static boolean isCollectorExcluded(VoicePolicyConfig cfg, String collectorId) {
        Intrinsics.checkNotNullParameter(cfg, "cfg");
        Intrinsics.checkNotNullParameter(collectorId, "collectorId");

        String trimmed = StringsKt.trim(collectorId).toString();

        return !StringsKt.isBlank(trimmed) && cfg.mutedCollectorIds.contains(trimmed);
    }

    /**
     * Returns an empty plan when voice is off, reconcile voice is off, or a temporary mute is
     * active. Otherwise it keeps payments approved inside the window that are not reversal events,
     * have no refunded, charged_back or cancelled status, and pass shouldReconcile as a reconcile.
     * It then picks the output by reconcileVoiceMode.
     */
    public static ReconcilePlan buildReconcilePlan(
            VoicePolicyConfig cfg,
            List<PaymentEntity> pendingPayments,
            String locale,
            long currentTimeSec,
            int currentMinuteOfDay) {
        Intrinsics.checkNotNullParameter(cfg, "cfg");
        Intrinsics.checkNotNullParameter(locale, "locale");

        List individuals = EmptyList.INSTANCE;

        if (!cfg.voiceEnabled || !cfg.reconcileVoiceEnabled || cfg.tempMuteUntilEpochSec > currentTimeSec) {
            return new ReconcilePlan(null, individuals);
        }

        // The window is in seconds: with 30 minutes and currentTimeSec = 10000, only payments with
        // approvedTs >= 8200 are kept.
        long windowStart = currentTimeSec - cfg.reconcileWindowMinutes * 60L;
        ArrayList<PaymentEntity> eligible = new ArrayList<>();
        for (PaymentEntity p : pendingPayments) {
            if (!Intrinsics.areEqual(p.getEventType(), "payment_reversed") &&
                    !CollectionsKt.listOf("refunded", "charged_back", "cancelled").contains(p.getStatus()) &&
                    p.getApprovedTs() >= windowStart &&
                    shouldReconcile(cfg, p, false, true, currentTimeSec, currentMinuteOfDay)) {
                eligible.add(p);
            }
        }

        if (eligible.isEmpty()) {
            return new ReconcilePlan(null, individuals);
        }

        String mode = cfg.reconcileVoiceMode;
        // summary_only always produces one message with the count and the sum of absolute amounts,
        // even for a single payment.
        if (Intrinsics.areEqual(mode, "summary_only")) {
            int count = eligible.size();
            double total = 0.0;
            for (PaymentEntity p : eligible) {
                total += Math.abs(p.getAmount());
            }
            String summaryText = VoiceMessages.buildReconnectedMessage(count, total, locale);
            return new ReconcilePlan(summaryText, individuals);
        }

        if (Intrinsics.areEqual(mode, "individual")) {
            // The cap is clamped to 1..10, and the last n eligible entries are kept in input
            // order. With five eligible payments and a cap of 3, indexes 2 to 4 are spoken.
            int maxIndividual = RangesKt.coerceIn(cfg.reconcileMaxIndividualCount, 1, 10);
            int n = maxIndividual;
            if (n < 0) {
                throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
            }
            // keep only the n most recent payments
            if (n != 0) {
                int size = eligible.size();
                if (n >= size) {
                    individuals = CollectionsKt.toList(eligible);
                } else if (n == 1) {
                    individuals = CollectionsKt.listOf(CollectionsKt.last(eligible));
                } else {
                    ArrayList<PaymentEntity> lastItems = new ArrayList<>(n);
                    for (int i = size - n; i < size; i++) {
                        lastItems.add(eligible.get(i));
                    }
                    individuals = lastItems;
                }
            }
            return new ReconcilePlan(null, individuals);
        }

        // Other modes: summarize when more than three payments are pending
        if (eligible.size() > 3) {
            int count = eligible.size();
            double total = 0.0;
            for (PaymentEntity p : eligible) {
                total += Math.abs(p.getAmount());
            }
            String summaryText = VoiceMessages.buildReconnectedMessage(count, total, locale);
            return new ReconcilePlan(summaryText, individuals);
        }
        // Three or fewer payments are returned as-is for individual announcement, with no summary.
        return new ReconcilePlan(null, eligible);
    }

    /**
     * Clamps, then formats as HH:mm: 605 gives 10:05, and 2000 clamps to 1439, giving 23:59.
     * Locale.US fixes the digit format regardless of the device locale.
     */
    public static String formatMinuteOfDay(int minuteOfDay) {
        int clamped = RangesKt.coerceIn(minuteOfDay, 0, 1439);
        return String.format(Locale.US, "%02d:%02d", clamped / 60, clamped % 60);
    }

    /**
     * Minutes since local midnight in the default time zone, in 0..1439; for example, 14:30 gives
     * 870.
     */
    public static int currentMinuteOfDay() {
        long now = System.currentTimeMillis();
        TimeZone tz = TimeZone.getDefault();
        Intrinsics.checkNotNullParameter(tz, "timeZone");
        Calendar calendar = Calendar.getInstance(tz);
        calendar.setTimeInMillis(now);
        int hours = calendar.get(Calendar.HOUR_OF_DAY) * 60;
        return calendar.get(Calendar.MINUTE) + hours;
    }
}
