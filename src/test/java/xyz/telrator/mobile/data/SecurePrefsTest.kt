/*
 * Checks the clamping and value rules of SecurePrefs on write and on read. It also checks that
 * clearSession drops the login keys while leaving settings such as locale.
 */
package xyz.telrator.mobile.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurePrefsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = SecurePrefs(context)

    @Test
    fun rangesAndAllowedValuesApplyOnWriteAndRead() {
        prefs.setSpeechRatePercent(99)
        prefs.setQuietStartMinute(-5)
        prefs.setLockPopupTimeoutSec(600)
        prefs.setReconcileVoiceMode("loud")
        prefs.setTtsEngineMode("offline_only")
        prefs.setMinAnnounceAmount(-3.5)
        prefs.setMutedCollectorIds(setOf(" c1 ", "  "))
        // Each out-of-range write is normalized. Rate 99 goes to the top of 30, minute -5 to 0 and
        // timeout 600 to 60. Unknown mode loud becomes summary_smart, -3.5 becomes 0.0, and ids
        // are trimmed with blanks dropped.
        assertEquals(30, prefs.speechRatePercent)
        assertEquals(0, prefs.quietStartMinute)
        assertEquals(60, prefs.lockPopupTimeoutSec)
        assertEquals("summary_smart", prefs.reconcileVoiceMode)
        assertEquals("offline_only", prefs.ttsEngineMode)
        assertEquals(0.0, prefs.minAnnounceAmount, 0.0)
        assertEquals(setOf("c1"), prefs.mutedCollectorIds)
        // Values that reach the file by another path are normalized on read too.
        context.getSharedPreferences("telrator_prefs_fallback", 0).edit()
            .putInt("repeat_count", 7).putString("tts_engine_mode", "robot").putString("stay_awake_mode", "").putBoolean("stay_awake_cashier", true)
            .commit()
        // Raw values read back normalized: repeat 7 as 2, unknown engine robot as cloud_first, and
        // an empty stay-awake mode with stay_awake_cashier true as always.
        assertEquals(2, prefs.repeatCount)
        assertEquals("cloud_first", prefs.ttsEngineMode)
        assertEquals("always", prefs.stayAwakeMode)
        // Seven setter calls above, one each; the raw commit to the file does not move the
        // counter.
        assertEquals(7, prefs.changeCounter.value)
    }

    @Test
    fun clearSessionRemovesOnlyLoginKeys() {
        prefs.accessToken = "a"
        prefs.refreshToken = "r"
        prefs.saveAccounts(listOf(BoundAccount(1, "Kiosco", "c1", "t/1")))
        prefs.saveMqttConfig(MqttSessionConfig("127.0.0.1", 1883, false, "", "u", "p", 0, listOf("t/1"), "sys/1"))
        prefs.locale = "zh-CN"
        assertTrue(prefs.isLoggedIn)
        assertEquals("t/1", prefs.accounts.single().mqttTopic)
        prefs.clearSession()
        assertFalse(prefs.isLoggedIn)
        assertTrue(prefs.accounts.isEmpty())
        assertEquals(null, prefs.mqttConfig)
        assertEquals("zh-CN", prefs.locale)
    }
}
