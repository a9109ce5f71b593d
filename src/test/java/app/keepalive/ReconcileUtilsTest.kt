/*
 * Tests ReconcileUtils: shouldInclude decides whether one live payment is announced, and reconcile
 * plans how an offline backlog is spoken. cfg builds a VoicePolicyConfig with voice on, quiet
 * hours off unless asked (from minute 1320 to minute 420 of the day), summary_smart mode and an
 * individual limit of 3. live judges one payment at now = 10,000 s and minute 600.
 */
package app.keepalive

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.payment

class ReconcileUtilsTest {
    private fun cfg(
        voiceEnabled: Boolean = true,
        tempMuteUntil: Long = 0,
        quiet: Boolean = false,
        quietStart: Int = 1320,
        quietEnd: Int = 420,
        allowReversal: Boolean = false,
        reconcileVoice: Boolean = true,
        mode: String = "summary_smart",
        maxIndividual: Int = 3,
        delayGuard: Boolean = false,
        announceQr: Boolean = true,
        announcePos: Boolean = true,
        minAmount: Double = 0.0,
        muted: Set<String> = emptySet(),
    ) = VoicePolicyConfig(
        voiceEnabled, tempMuteUntil, quiet, quietStart, quietEnd, allowReversal, reconcileVoice, mode, maxIndividual,
        30, delayGuard, 5, announceQr, true, announcePos, true, true, minAmount, muted,
    )

    private val now = 10_000L
    private fun live(c: VoicePolicyConfig, approvedTs: Long = now, category: String = "qr", amount: Double = 100.0,
                     collector: String = "c1", reversal: Boolean = false, minute: Int = 600) =
        ReconcileUtils.shouldInclude(c, payment("p", amount, approvedTs, category, collectorId = collector), reversal, false, now, minute)

    @Test
    fun voiceSwitchTemporaryMuteAndMutedCollectorSilence() {
        assertTrue(live(cfg()))
        assertFalse(live(cfg(voiceEnabled = false)))
        assertFalse(live(cfg(tempMuteUntil = now + 60)))
        assertTrue(live(cfg(tempMuteUntil = now - 1)))
        // The payment's collector " c1 " matches the muted c1, so the comparison trims spaces.
        assertFalse(live(cfg(muted = setOf("c1")), collector = " c1 "))
    }

    @Test
    fun delayGuardDropsLatePushesUnlessReconcileVoiceIsOn() {
        // With the delay guard on, a push 400 s late is dropped and one 200 s late passes; turning
        // reconcile voice on lets the late one through.
        assertFalse(live(cfg(delayGuard = true, reconcileVoice = false), approvedTs = now - 400))
        assertTrue(live(cfg(delayGuard = true, reconcileVoice = false), approvedTs = now - 200))
        assertTrue(live(cfg(delayGuard = true, reconcileVoice = true), approvedTs = now - 400))
    }

    @Test
    fun quietHoursWrapPastMidnightAndLetAllowedReversalsThrough() {
        val c = cfg(quiet = true)
        // The window from 1320 to 420 wraps past midnight: minutes 1380 and 60 fall inside it, and
        // minute 600 falls outside.
        assertFalse(live(c, minute = 1380))
        assertFalse(live(c, minute = 60))
        assertTrue(live(c, minute = 600))
        // A reversal is silenced like any payment unless allowReversal is set.
        assertFalse(live(c, minute = 1380, reversal = true))
        assertTrue(live(cfg(quiet = true, allowReversal = true), minute = 1380, reversal = true))
        // Equal start and end give no quiet window at all.
        assertTrue(live(cfg(quiet = true, quietStart = 600, quietEnd = 600), minute = 600))
    }

    @Test
    fun categoriesAndMinimumAmount() {
        assertFalse(live(cfg(announceQr = false)))
        assertFalse(live(cfg(announcePos = false), category = "POS"))
        // The minimum is compared with the absolute amount: −499 falls short of 500, while −500
        // reaches it.
        assertFalse(live(cfg(minAmount = 500.0), amount = -499.0))
        assertTrue(live(cfg(minAmount = 500.0), amount = -500.0))
    }

    @Test
    fun reconcileChoosesSummaryOrIndividualPlan() {
        val backlog = (1..5).map { payment("p$it", amount = 10.0 * it, approvedTs = now - it) }
        // Five payments of 10 to 50 (150 in total) exceed the limit of 3, so smart mode speaks one
        // summary and nothing individually.
        val smart = ReconcileUtils.reconcile(cfg(), backlog, "es-AR", now, 600)
        assertEquals("Conexión restaurada, se sincronizaron 5 cobros sin conexión por un total de 150 pesos", smart.summaryText)
        assertTrue(smart.individualToSpeak.isEmpty())
        // Three payments fit within the limit, so they are spoken one by one with no summary.
        val few = ReconcileUtils.reconcile(cfg(), backlog.take(3), "es-AR", now, 600)
        assertNull(few.summaryText)
        assertEquals(3, few.individualToSpeak.size)
        val individual = ReconcileUtils.reconcile(cfg(mode = "individual", maxIndividual = 2), backlog, "es-AR", now, 600)
        // With a limit of 2, p4 and p5 are kept, not the first two in list order.
        assertEquals(listOf("p4", "p5"), individual.individualToSpeak.map { it.paymentId })
        val filtered = backlog + payment("old", approvedTs = now - 31 * 60) + payment("rev", eventType = "payment_reversed", approvedTs = now)
        // The payment 31 minutes old and the reversal are filtered out, leaving the five.
        assertEquals(5, ReconcileUtils.reconcile(cfg(mode = "individual", maxIndividual = 10), filtered, "es-AR", now, 600).individualToSpeak.size)
        assertNull(ReconcileUtils.reconcile(cfg(reconcileVoice = false), backlog, "es-AR", now, 600).summaryText)
    }
}
