/*
 * Plays each queued entry in order, discarding failures so later entries still play.
 */
package app.audio

/** Coroutine body: plays each queued item in turn; a failure does not stop the loop. */
private suspend fun TtsAnnouncer.retryingPlayback() {
    for (attempt in this.getQueue()) {
        runCatching { this.playSequence(attempt) }
    }
}
