/*
 * Synthesizes a two-note chime into a 16-bit mono PCM buffer, loads it into a static AudioTrack,
 * plays it, waits for it to finish, then stops and releases the track.
 */
package app.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.delay
import kotlin.math.PI
import kotlin.math.sin

/** TtsAnnouncer.playTone: two-part soft chime (C6 -> E6). */
internal suspend fun playTone(usage: AudioAttributes) {
    val rate = 22050.0
    // At 22050 Hz the segments are 3087 and 4851 samples, 7938 in total, about 360 ms.
    val seg1 = (0.14 * rate).toInt()
    val seg2 = (0.22 * rate).toInt()
    val total = seg1 + seg2
    val pcm = ShortArray(total)
    for (i in 0 until total) {
        val inSeg2 = i >= seg1
        val freq = if (inSeg2) 1318.5 else 1046.5
        val local = if (inSeg2) (i - seg1).toDouble() else i.toDouble()
        val segLen = if (inSeg2) seg2 else seg1
        // The envelope decays linearly from 1 at segment start to 0 at its end, while fade ramps
        // up over the first 220.5 samples so each note starts without a jump.
        val env = (1.0 - local / segLen).coerceIn(0.0, 1.0)
        val fade = (local / (0.01 * rate)).coerceIn(0.0, 1.0)
        val s = sin(2 * PI * freq * local / rate) * 0.35 * env * fade
        pcm[i] = (s * Short.MAX_VALUE).toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
    }
    // Static mode takes the whole clip at once, sized at two bytes per sample, so 15876 bytes.
    val track =
        AudioTrack.Builder()
            .setAudioAttributes(usage)
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(rate.toInt())
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build(),
            )
            .setTransferMode(AudioTrack.MODE_STATIC)
            .setBufferSizeInBytes(total * 2)
            .build()
    runCatching {
        track.write(pcm, 0, total)
        track.play()
        // Waiting 380 ms outlasts the 360 ms clip before stopping.
        delay(380)
    }
    // This is a separate block, so the track is stopped and released even when writing or playing
    // threw.
    runCatching {
        track.stop()
        track.release()
    }
}
