/*
 * Runs the announcer of a fresh runtime under Robolectric and checks each engine mode through
 * activeMode, the text-to-speech shadow, the stream volume or a local CloudStub. The modes are
 * on-device speech with its repeats and language, the temporary volume boost and its restore,
 * cloud audio fetched once and cached, and chime only.
 */
package app.audio

import android.media.AudioManager
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.cloud.CloudStub
import testing.freshRuntime
import testing.idleUntil
import testing.spokenTexts

@RunWith(RobolectricTestRunner::class)
class TtsAnnouncerTest {
    private val runtime = freshRuntime()
    private val announcer = runtime.announcer

    @Test
    fun onDeviceEngineSpeaksInTheChosenLanguageWithTheChosenRepeats() {
        runtime.prefs.repeatCount = 2
        announcer.speakText(false, "收款 5 比索", "zh-CN")
        // A repeat count of 2 speaks the same text twice.
        assertTrue(idleUntil { spokenTexts().size == 2 })
        assertEquals(listOf("收款 5 比索", "收款 5 比索"), spokenTexts())
        // zh-CN selects Locale.SIMPLIFIED_CHINESE on the engine.
        assertEquals(Locale.SIMPLIFIED_CHINESE, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).currentLanguage)
        assertEquals("android_offline_tts", announcer.activeMode)
    }

    @Test
    fun boostedVolumeComesBackWhenTheCapCutsAnAnnouncement() {
        val audio = runtime.appContext.getSystemService(AudioManager::class.java)!!
        // Starting from volume 1 makes both the boost and its restore visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        runtime.prefs.repeatCount = 2
        announcer.speakText(false, "Hola", "es-AR")
        // The main looper stays still, so the engine never reports done: two 12 s waits pass the cap.
        val end = System.currentTimeMillis() + 23_000
        while (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 1 && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 1)
        // After sleeping out the rest of the 23 s window, the volume is expected back at 1.
        Thread.sleep((end - System.currentTimeMillis()).coerceAtLeast(0))
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun cloudFirstFetchesAndCachesTheStubsAudio() {
        val stub = CloudStub.start(0)
        try {
            stub.addAccount("ana", "secret1")
            runtime.prefs.cloudBaseUrl = stub.baseUrl()
            runBlocking { runtime.api.login("ana", "secret1") }
            runtime.prefs.ttsEngineMode = "cloud_first"
            // Every clip reports a length of 500 ms and each poll idles the main looper for 600
            // ms, so playback can complete.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
            announcer.speakText(false, "Hola", "es-AR")
            assertTrue(idleUntil {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
                announcer.activeMode == "cloud_tts"
            })
            assertEquals(1, stub.callCount("/api/tts/synthesize"))
            assertEquals(1, File(runtime.appContext.cacheDir, "tts_cache").listFiles()!!.size)
            // The cloud audio was used, so nothing went through text-to-speech.
            assertEquals(emptyList<String>(), spokenTexts())
        } finally {
            stub.stop()
        }
    }

    @Test
    fun chimeOnlyPlaysTheTone() {
        runtime.prefs.ttsEngineMode = "chime_only"
        announcer.speakText(false, "Hola", "es-AR")
        assertTrue(idleUntil { announcer.activeMode == "chime_only" })
        assertEquals(emptyList<String>(), spokenTexts())
    }
}
