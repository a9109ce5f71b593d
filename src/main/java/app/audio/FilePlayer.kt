/*
 * Plays an audio file with MediaPlayer and reports whether it finished: the listeners complete a
 * deferred with true or false, the caller waits up to 14 seconds, then releases the player.
 */
package app.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File

/** TtsAnnouncer.playFile: play [file] with [usageHint]; true if playback reports completion within the timeout. */
internal suspend fun playFile(usageHint: AudioAttributes, file: File): Boolean {
    val completion = CompletableDeferred<Boolean>()
    var created: MediaPlayer? = null
    val player =
        runCatching {
            MediaPlayer().also { created = it }.apply {
                setAudioAttributes(usageHint)
                setDataSource(file.absolutePath)
                setOnCompletionListener { completion.complete(true) }
                setOnErrorListener { _, _, _ ->
                    completion.complete(false)
                    // Returning true marks the error handled, so completion is not also reported.
                    true
                }
                prepare()
                start()
            }
        }.getOrElse {
            // A failure anywhere in setup, including prepare or start, releases the player and
            // returns false without waiting.
            runCatching { created?.release() }
            return false
        }
    val ok = runCatching { withTimeoutOrNull(14000) { completion.awaitService() } }.getOrElse { null } ?: false
    runCatching { player.release() }
    return ok
}
