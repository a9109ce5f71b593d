/*
 * Queues announcements and plays them one at a time, choosing between cloud-synthesized audio, the
 * on-device TextToSpeech engine and a short tone according to the engine mode stored in prefs.
 * speakText and speakPayment only build a SpeechRequest and trySend it to a bounded channel. The
 * loop started in init drains that channel and runs playSequence with a 22-second cap.
 * playSequence picks the audio stream from the Bluetooth state and prefs, may raise the volume,
 * takes transient audio focus and plays, then releases focus and restores the volume in its
 * finally block. activeMode records which path produced the last sound, and vibrate works apart
 * from the queue.
 */
package app.audio

import app.api.CloudSyncClient
import app.keepalive.VoiceMessages
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.util.Locale
import java.util.UUID
import xyz.telrator.mobile.data.SecurePrefs

/**
 * Anuncia pagos por voz. Modos de motor desde Ajustes:
 *  - cloud_first: sintetiza con voces neurales en la nube y usa Android TTS local si falla
 *  - chime_only: solo un tono corto, sin voz ni red
 *  - cualquier otro modo: solo Android TTS local
 */
class TtsAnnouncer(
    context: Context,
    private val prefs: SecurePrefs,
    private val cloudTts: CloudSyncClient
) {
    private val appContext = context.applicationContext
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * All playback work runs in this IO scope, and the SupervisorJob keeps a failing child from
     * cancelling the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile private var tts: TextToSpeech? = null
    @Volatile private var ttsReady = false
    // Cola FIFO acotada; trySend no bloquea al llamador
    private val channel = Channel<SpeechRequest>(capacity = 64)
    @Volatile
    var activeMode: String = "cloud+offline"
        private set

    init {
        try {
            // Engine setup is asynchronous, so ttsReady stays false until the callback reports
            // SUCCESS, and requests played before then skip on-device speech.
            tts = TextToSpeech(appContext) { status ->
                ttsReady = status == TextToSpeech.SUCCESS
                if (ttsReady) selectLanguage("es-AR")
            }
        } catch (_: Throwable) { ttsReady = false }
        scope.launch {
            // Requests are taken strictly in order and each finishes before the next starts, so
            // two announcements never overlap.
            for (req in channel) {
                try {
                    // Every Throwable is swallowed here so that one failed or slow request cannot
                    // end the loop for later ones.
                    withTimeoutOrNull(22_000) { playSequence(req) }
                } catch (_: Throwable) { }
            }
        }
    }

    /** Encola un texto arbitrario para anunciar. */
    fun speakText(chime: Boolean, text: String, locale: String) {
        if (text.isBlank()) return
        // Every locale that isChinese does not recognise is sent as es-AR.
        val normalizedLocale = if (VoiceMessages.isChinese(locale)) "zh-CN" else "es-AR"
        channel.trySend(SpeechRequest(text = text, locale = normalizedLocale, chime = chime, isPayment = false))
    }

    /** Encola un anuncio de pago de ejemplo con la configuración actual. */
    fun speakPayment(accountName: String) {
        val locale = prefs.effectiveSpeechLocale()
        // The amount 1250.50 and the method qr are fixed sample values, while the store, category,
        // cents and compact flags are read from prefs at the time of the call.
        val text = VoiceMessages.buildAnnouncement(
            "payment",
            1250.50,
            "qr",
            accountName,
            locale,
            prefs.announceStoreName,
            prefs.announceCategory,
            prefs.announceCents,
            prefs.compactSpeechMode
        )
        channel.trySend(SpeechRequest(text = text, locale = if (VoiceMessages.isChinese(locale)) "zh-CN" else "es-AR", chime = prefs.bluetoothWakeChime, isPayment = true))
    }

    private suspend fun playSequence(req: SpeechRequest) {
        val btActive = try { isBluetoothOutputConnected() } catch (_: Throwable) { false }
        // The alarm stream is chosen only when the pref is on and either no Bluetooth output is
        // present or media routing is not preferred; for example, alarm on, Bluetooth connected
        // and media preferred gives STREAM_MUSIC.
        val preferAlarm = prefs.useAlarmAudioStream && (!btActive || !prefs.bluetoothPreferMediaRoute)
        val streamType = if (preferAlarm) AudioManager.STREAM_ALARM else AudioManager.STREAM_MUSIC
        val attrUsage = if (preferAlarm) AudioAttributes.USAGE_ALARM else AudioAttributes.USAGE_MEDIA

        val attr = AudioAttributes.Builder()
            .setUsage(attrUsage)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        var previousVolume: Int? = null
        if (prefs.autoBoostVolume) try {
            val current = audioManager.getStreamVolume(streamType)
            val maxVolume = audioManager.getStreamMaxVolume(streamType).coerceAtLeast(1)
            // For example, a max of 15 at 60 percent gives 9.0, which becomes 9; the clamp makes 0
            // percent still yield 1 and anything over 100 yield the max.
            val target = ((maxVolume * prefs.minVolumePercent) / 100.0).toInt().coerceIn(1, maxVolume)
            if (current < target) {
                // previousVolume is set only when the volume was actually raised, so finally
                // restores only in that case.
                previousVolume = current
                try { audioManager.setStreamVolume(streamType, target, 0) } catch (_: Throwable) {}
            }
        } catch (_: Throwable) {}

        val mode = prefs.ttsEngineMode
        // The repeat count is clamped to 1 or 2, and the lead delay is clamped to 0 through 800
        // ms.
        val repeats = prefs.repeatCount.coerceIn(1, 2)
        val chimeLead = prefs.bluetoothWakeDelayMs.coerceIn(0, 800)
        val rate = prefs.speechRatePercent.coerceIn(-20, 30)
        // A rate of 10 becomes "+10%" and -5 becomes "-5%", the signed form passed to the cloud
        // synthesizer.
        val rateStr = if (rate >= 0) "+$rate%" else "$rate%"
        val configuredVoice = prefs.cloudVoiceId.trim()
        // Una voz configurada fuera de la lista conocida se reemplaza por la voz por defecto del idioma.
        val cloudVoice = if (configuredVoice in VoiceMessages.neuralVoices) configuredVoice
            else if (VoiceMessages.isChinese(req.locale)) "zh-CN-XiaoxiaoNeural" else "es-AR-ElenaNeural"

        // The variable is typed Any? so no AudioFocusRequest value exists below API 26;
        // releaseAudioFocus checks the type before casting.
        var audioFocusRequest: Any? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(attr)
                    .build()
                audioManager.requestAudioFocus(audioFocusRequest)
            } catch (_: Throwable) { audioFocusRequest = null }
        } else {
            @Suppress("DEPRECATION")
            try { audioManager.requestAudioFocus(null, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) } catch (_: Throwable) {}
        }

        try {
            // Tono previo a la voz; en chime_only es el único sonido.
            if (req.chime || mode == "chime_only") {
                withContext(Dispatchers.IO) { playTone(attr) }
                if (mode != "chime_only" && chimeLead > 0) delay(chimeLead.toLong())
            }
            if (mode == "chime_only") {
                activeMode = "chime_only"
            } else {
                // cloud_first sintetiza una sola vez, antes de las repeticiones.
                val preparedCloudTts: File? = if (mode == "cloud_first") cloudTts.synthesizeSpeech(req.text, cloudVoice, rateStr) else null
                // Each pass tries cloud audio, then device speech, then a tone. Only the first one
                // that works sets activeMode.
                repeat(repeats) {
                    if (it > 0) delay(400)
                    var remoteOk = false
                    // Cloud audio is synthesized once and replayed on every repeat, and playFile
                    // is called on the main dispatcher.
                    if (preparedCloudTts != null) remoteOk = withContext(Dispatchers.Main) { playFile(attr, preparedCloudTts) }
                    // return@repeat ends only this pass, so the second repeat still runs.
                    if (remoteOk) { activeMode = "cloud_tts"; return@repeat }
                    val ttsOk = speakOnDevice(req.text, req.locale, attr)
                    if (ttsOk) { activeMode = "android_offline_tts"; return@repeat }
                    // The fallback tone plays only on the first pass, and only when no lead chime
                    // has already played.
                    if (!req.chime && it == 0) withContext(Dispatchers.IO) { playTone(attr) }
                    activeMode = "chime_fallback"
                }
            }
        } finally {
            // Cleanup in this block runs both after normal playback and when an exception leaves
            // the try.
            releaseAudioFocus(audioFocusRequest)
            val restoreVolume = previousVolume
            if (restoreVolume != null) {
                try {
                    // The volume is restored only after a 180 ms pause, which also runs when the
                    // 22-second cap has cancelled the announcement.
                    withContext(NonCancellable) { delay(180) }
                    audioManager.setStreamVolume(streamType, restoreVolume, 0)
                } catch (_: Throwable) {}
            }
        }
    }

    private fun releaseAudioFocus(request: Any?) {
        try {
            // A non-null request exists only on API 26 and later; every other case uses the legacy
            // abandon call with a null listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request is AudioFocusRequest) {
                audioManager.abandonAudioFocusRequest(request)
            } else {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(null)
            }
        } catch (_: Throwable) {}
    }

    private fun isBluetoothOutputConnected(): Boolean {
        return try {
            // Outputs of type A2DP or SCO count as Bluetooth, and BLE speakers count too from API
            // 31.
            val byExtendedType = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { device ->
                device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && device.type == AudioDeviceInfo.TYPE_BLE_SPEAKER)
            }
            if (byExtendedType) return true
            false
        } catch (_: Throwable) { false }
    }

    private suspend fun speakOnDevice(text: String, locale: String, attr: AudioAttributes): Boolean {
        val engine = tts
        // Returning false at once lets playSequence fall through to the tone fallback.
        if (engine == null || !ttsReady) return false
        selectLanguage(locale)
        // The raw pref maps to a multiplier, so 10 gives 1.1, -20 gives 0.8 and 80 would give 1.8
        // but is clamped to 1.5.
        val offlineRate = (prefs.speechRatePercent / 100f + 1f).coerceIn(0.6f, 1.5f)
        try { engine.setSpeechRate(offlineRate) } catch (_: Throwable) {}
        val utteranceId = UUID.randomUUID().toString()
        val completion = CompletableDeferred<Boolean>()
        engine.setAudioAttributes(attr)
        // The listener is replaced for every call. Each callback checks the utterance id and the
        // completion state, so only the first terminal event for this utterance decides the
        // result.
        engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String?) {}
            override fun onDone(id: String?) { if (id == utteranceId && !completion.isCompleted) completion.complete(true) }
            @Deprecated("Deprecated in Java")
            override fun onError(id: String?) { if (id == utteranceId && !completion.isCompleted) completion.complete(false) }
            override fun onStop(id: String?, interrupted: Boolean) { if (id == utteranceId && !completion.isCompleted) completion.complete(false) }
        })
        // QUEUE_FLUSH drops anything still queued on the engine before this text is spoken.
        val result = engine.speak(text, TextToSpeech.QUEUE_FLUSH, null as android.os.Bundle?, utteranceId)
        if (result != TextToSpeech.SUCCESS) return false
        // If no completion callback arrives within 12 seconds, the result counts as failed.
        return withTimeoutOrNull(12_000) { completion.await() } ?: false
    }

    /**
     * Candidates are tried in order, and the first one reported at least LANG_AVAILABLE becomes
     * the language; if none is available, the engine keeps its current language.
     */
    private fun selectLanguage(locale: String) {
        val engine = tts ?: return
        val candidates = if (VoiceMessages.isChinese(locale)) {
            listOf(Locale.SIMPLIFIED_CHINESE, Locale.CHINA)
        } else {
            listOf(Locale("es", "AR"), Locale("es", "ES"), Locale("es"))
        }
        for (candidate in candidates) {
            val r = engine.isLanguageAvailable(candidate)
            if (r >= TextToSpeech.LANG_AVAILABLE) { engine.language = candidate; return }
        }
    }

    @Suppress("DEPRECATION")
    fun vibrate(strong: Boolean) {
        try {
            // Each pattern starts with zero delay and then alternates on and off durations in
            // milliseconds; the -1 passed below means it plays once without repeating.
            val pattern = if (strong) {
                longArrayOf(0L, 260L, 100L, 260L, 100L, 260L)
            } else {
                longArrayOf(0L, 180L, 80L, 180L)
            }
            // From API 31 the default vibrator comes from VibratorManager, and older releases use
            // the vibrator service directly.
            val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    vibrator.vibrate(pattern, -1)
                }
            }
        } catch (_: Throwable) {}
    }
}

/** One queued announcement: the text, its normalized locale, whether a chime leads it; isPayment marks a speakPayment sample. */
private data class SpeechRequest(val text: String, val locale: String, val chime: Boolean, val isPayment: Boolean)
