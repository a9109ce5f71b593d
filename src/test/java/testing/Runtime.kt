package testing

import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import xyz.telrator.mobile.data.PaymentDatabase
import xyz.telrator.mobile.service.AppRuntimeContainer

/**
 * The app's container for this test's Application: the process-wide singletons (container and
 * database, and FileProvider's cached roots, which hold a test's own data dir) are dropped first,
 * since Robolectric keeps static fields between tests. The speech engine is reported ready with
 * Spanish and Chinese available, cloud speech is off, and the cloud URLs point at a closed
 * loopback port.
 */
fun freshRuntime(): AppRuntimeContainer {
    for (c in listOf(AppRuntimeContainer::class.java, PaymentDatabase::class.java)) {
        c.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    listOf(Locale("es", "AR"), Locale.SIMPLIFIED_CHINESE).forEach(ShadowTextToSpeech::addLanguageAvailability)
    val runtime = AppRuntimeContainer.get(ApplicationProvider.getApplicationContext())
    runtime.prefs.ttsEngineMode = "offline_only"
    // Nothing leaves this machine; a test that needs the cloud points these at its stub.
    runtime.prefs.cloudBaseUrl = "http://127.0.0.1:9"
    runtime.prefs.updateManifestUrl = "http://127.0.0.1:9/android/latest.yml"
    shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
    return runtime
}

/** Runs the main looper until [done] holds (the announcer plays on its own threads), at most 10 s. */
fun idleUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

fun spokenTexts(): List<String> = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList
