/*
 * Holds an immutable snapshot of voice announcement settings: the main switch, a mute-until time,
 * a quiet-hours window with its reversal option, reconciliation voice options, a delayed push
 * guard, per-channel switches, a minimum amount and a set of muted collector ids. Only the
 * constructor assigns the fields and every field is final, so changing a setting means building a
 * new instance. equals, hashCode and toString each cover all nineteen fields, so two instances
 * with the same settings compare equal and hash alike.
 */
package app.keepalive;




import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class VoicePolicyConfig {
    public final boolean announceOnline;
    public final boolean announcePos;
    public final boolean announceQr;
    public final boolean announceReversal;
    public final boolean announceTransfer;
    public final boolean delayedPushGuardEnabled;
    public final int delayedPushThresholdMinutes;
    /**
     * Compared in equals with Double.compare and not ==, so this field follows the boxed-double
     * rules of equality.
     */
    public final double minAnnounceAmount;
    /**
     * The constructor stores the set reference as given. A final field does not freeze the set's
     * contents, and equals and hashCode both read it. The set must therefore not change while the
     * config is held in a hash-based collection.
     */
    public final Set mutedCollectorIds;
    public final int quietEndMinute;
    public final boolean quietHoursAllowReversal;
    public final boolean quietHoursEnabled;
    public final int quietStartMinute;
    public final int reconcileMaxIndividualCount;
    public final String reconcileVoiceMode;
    public final boolean reconcileVoiceEnabled;
    public final int reconcileWindowMinutes;
    public final long tempMuteUntilEpochSec;
    public final boolean voiceEnabled;

    /**
     * Parameters come in a different order from the field declarations, so positional callers must
     * follow this list. Only reconcileVoiceMode and mutedCollectorIds are checked for null. The
     * ints and the long are stored with no range check, so a quietStartMinute above quietEndMinute
     * is accepted as given.
     */
    public VoicePolicyConfig(boolean voiceEnabled, long tempMuteUntilEpochSec, boolean quietHoursEnabled, int quietStartMinute, int quietEndMinute, boolean quietHoursAllowReversal, boolean reconcileVoiceEnabled, String reconcileVoiceMode, int reconcileMaxIndividualCount, int reconcileWindowMinutes, boolean delayedPushGuardEnabled, int delayedPushThresholdMinutes, boolean announceQr, boolean announceTransfer, boolean announcePos, boolean announceOnline, boolean announceReversal, double minAnnounceAmount, Set mutedCollectorIds) {
        Intrinsics.checkNotNullParameter(reconcileVoiceMode, "reconcileVoiceMode");
        Intrinsics.checkNotNullParameter(mutedCollectorIds, "mutedCollectorIds");
        this.voiceEnabled = voiceEnabled;
        this.tempMuteUntilEpochSec = tempMuteUntilEpochSec;
        this.quietHoursEnabled = quietHoursEnabled;
        this.quietStartMinute = quietStartMinute;
        this.quietEndMinute = quietEndMinute;
        this.quietHoursAllowReversal = quietHoursAllowReversal;
        this.reconcileVoiceEnabled = reconcileVoiceEnabled;
        this.reconcileVoiceMode = reconcileVoiceMode;
        this.reconcileMaxIndividualCount = reconcileMaxIndividualCount;
        this.reconcileWindowMinutes = reconcileWindowMinutes;
        this.delayedPushGuardEnabled = delayedPushGuardEnabled;
        this.delayedPushThresholdMinutes = delayedPushThresholdMinutes;
        this.announceQr = announceQr;
        this.announceTransfer = announceTransfer;
        this.announcePos = announcePos;
        this.announceOnline = announceOnline;
        this.announceReversal = announceReversal;
        this.minAnnounceAmount = minAnnounceAmount;
        this.mutedCollectorIds = mutedCollectorIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoicePolicyConfig)) {
            return false;
        }
        VoicePolicyConfig voicePolicyConfig = (VoicePolicyConfig) other;
        // The fields are compared in constructor order. With Double.compare, NaN equals NaN while
        // 0.0 and -0.0 differ, which matches Double.hashCode in hashCode. The string and the set
        // are compared through Intrinsics.areEqual.
        return this.voiceEnabled == voicePolicyConfig.voiceEnabled && this.tempMuteUntilEpochSec == voicePolicyConfig.tempMuteUntilEpochSec && this.quietHoursEnabled == voicePolicyConfig.quietHoursEnabled && this.quietStartMinute == voicePolicyConfig.quietStartMinute && this.quietEndMinute == voicePolicyConfig.quietEndMinute && this.quietHoursAllowReversal == voicePolicyConfig.quietHoursAllowReversal && this.reconcileVoiceEnabled == voicePolicyConfig.reconcileVoiceEnabled && Intrinsics.areEqual(this.reconcileVoiceMode, voicePolicyConfig.reconcileVoiceMode) && this.reconcileMaxIndividualCount == voicePolicyConfig.reconcileMaxIndividualCount && this.reconcileWindowMinutes == voicePolicyConfig.reconcileWindowMinutes && this.delayedPushGuardEnabled == voicePolicyConfig.delayedPushGuardEnabled && this.delayedPushThresholdMinutes == voicePolicyConfig.delayedPushThresholdMinutes && this.announceQr == voicePolicyConfig.announceQr && this.announceTransfer == voicePolicyConfig.announceTransfer && this.announcePos == voicePolicyConfig.announcePos && this.announceOnline == voicePolicyConfig.announceOnline && this.announceReversal == voicePolicyConfig.announceReversal && Double.compare(this.minAnnounceAmount, voicePolicyConfig.minAnnounceAmount) == 0 && Intrinsics.areEqual(this.mutedCollectorIds, voicePolicyConfig.mutedCollectorIds);
    }

    @Override
    public final int hashCode() {
        // Each field in constructor order is folded in as result * 31 + its hash; a field added to
        // equals must be folded in here too, or equal configs could hash differently.
        int result = Boolean.hashCode(this.voiceEnabled);
        result = result * 31 + Long.hashCode(this.tempMuteUntilEpochSec);
        result = result * 31 + Boolean.hashCode(this.quietHoursEnabled);
        result = result * 31 + this.quietStartMinute;
        result = result * 31 + this.quietEndMinute;
        result = result * 31 + Boolean.hashCode(this.quietHoursAllowReversal);
        result = result * 31 + Boolean.hashCode(this.reconcileVoiceEnabled);
        result = result * 31 + this.reconcileVoiceMode.hashCode();
        result = result * 31 + this.reconcileMaxIndividualCount;
        result = result * 31 + this.reconcileWindowMinutes;
        result = result * 31 + Boolean.hashCode(this.delayedPushGuardEnabled);
        result = result * 31 + this.delayedPushThresholdMinutes;
        result = result * 31 + Boolean.hashCode(this.announceQr);
        result = result * 31 + Boolean.hashCode(this.announceTransfer);
        result = result * 31 + Boolean.hashCode(this.announcePos);
        result = result * 31 + Boolean.hashCode(this.announceOnline);
        result = result * 31 + Boolean.hashCode(this.announceReversal);
        result = result * 31 + Double.hashCode(this.minAnnounceAmount);
        return result * 31 + this.mutedCollectorIds.hashCode();
    }

    @Override
    public final String toString() {
        // The fields are copied into locals and appended in constructor order. The result has the
        // form "VoicePolicyConfig(voiceEnabled=true, tempMuteUntilEpochSec=0, ...)". The set is
        // printed through its own toString and the double through StringBuilder.append(double).
        boolean voiceEnabled = this.voiceEnabled;
        long tempMuteUntilEpochSec = this.tempMuteUntilEpochSec;
        boolean quietHoursEnabled = this.quietHoursEnabled;
        int quietStartMinute = this.quietStartMinute;
        int quietEndMinute = this.quietEndMinute;
        boolean quietHoursAllowReversal = this.quietHoursAllowReversal;
        boolean reconcileVoiceEnabled = this.reconcileVoiceEnabled;
        String reconcileVoiceMode = this.reconcileVoiceMode;
        int reconcileMaxIndividualCount = this.reconcileMaxIndividualCount;
        int reconcileWindowMinutes = this.reconcileWindowMinutes;
        boolean delayedPushGuardEnabled = this.delayedPushGuardEnabled;
        int delayedPushThresholdMinutes = this.delayedPushThresholdMinutes;
        boolean announceQr = this.announceQr;
        boolean announceTransfer = this.announceTransfer;
        boolean announcePos = this.announcePos;
        boolean announceOnline = this.announceOnline;
        boolean announceReversal = this.announceReversal;
        double minAnnounceAmount = this.minAnnounceAmount;
        Set mutedCollectorIds = this.mutedCollectorIds;
        StringBuilder sb = new StringBuilder("VoicePolicyConfig(voiceEnabled=");
        sb.append(voiceEnabled);
        sb.append(", tempMuteUntilEpochSec=");
        sb.append(tempMuteUntilEpochSec);
        sb.append(", quietHoursEnabled=");
        sb.append(quietHoursEnabled);
        sb.append(", quietStartMinute=");
        sb.append(quietStartMinute);
        sb.append(", quietEndMinute=");
        sb.append(quietEndMinute);
        sb.append(", quietHoursAllowReversal=");
        sb.append(quietHoursAllowReversal);
        sb.append(", reconcileVoiceEnabled=");
        sb.append(reconcileVoiceEnabled);
        sb.append(", reconcileVoiceMode=");
        sb.append(reconcileVoiceMode);
        sb.append(", reconcileMaxIndividualCount=");
        sb.append(reconcileMaxIndividualCount);
        sb.append(", reconcileWindowMinutes=");
        sb.append(reconcileWindowMinutes);
        sb.append(", delayedPushGuardEnabled=");
        sb.append(delayedPushGuardEnabled);
        sb.append(", delayedPushThresholdMinutes=");
        sb.append(delayedPushThresholdMinutes);
        sb.append(", announceQr=");
        sb.append(announceQr);
        sb.append(", announceTransfer=");
        sb.append(announceTransfer);
        sb.append(", announcePos=");
        sb.append(announcePos);
        sb.append(", announceOnline=");
        sb.append(announceOnline);
        sb.append(", announceReversal=");
        sb.append(announceReversal);
        sb.append(", minAnnounceAmount=");
        sb.append(minAnnounceAmount);
        sb.append(", mutedCollectorIds=");
        sb.append(mutedCollectorIds);
        sb.append(")");
        return sb.toString();
    }
}
