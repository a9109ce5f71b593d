/*
 * Immutable result of reconcile planning: either one summary message to speak, or a list of
 * payments to announce one by one.
 */
package app.keepalive;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import xyz.telrator.mobile.data.PaymentEntity;

public final class ReconcilePlan {
    public final List<PaymentEntity> individualToSpeak;
    /**
     * Non-null only for a summary. As buildReconcilePlan builds plans, a summary always comes with
     * an empty individual list.
     */
    public final String summaryText;

    public ReconcilePlan(String summaryText, List<PaymentEntity> individualToSpeak) {
        this.individualToSpeak = individualToSpeak;
        this.summaryText = summaryText;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReconcilePlan)) {
            return false;
        }
        ReconcilePlan reconcilePlan = (ReconcilePlan) obj;
        if (!Intrinsics.areEqual(this.individualToSpeak, reconcilePlan.individualToSpeak)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summaryText, reconcilePlan.summaryText)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.individualToSpeak.hashCode() * 31;
        String str = this.summaryText;
        // A null summary hashes as 0, consistent with equals treating two null summaries as equal.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "ReconcilePlan(individualToSpeak=" + this.individualToSpeak + ", summaryText=" + this.summaryText + ")";
    }
}
