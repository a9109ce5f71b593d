/*
 * Counts a shared value down once per second from count to zero, then invokes the finished
 * callback.
 */
package app.lockscreen

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class CountdownJob(
    private val count: Int,
    private val onFinished: () -> Unit,
    private val counter: MutableIntState
) {
    suspend fun run() {
    // A count of zero or less returns at once without calling onFinished.
    if (count <= 0) return

    counter.intValue = count
    while (counter.intValue > 0) {
        delay(1_000)
        counter.intValue--
    }
    onFinished()
    }
}
