/*
 * Advances a shared counter once a minute, cycling 0 to 3 and back to 0, until cancelled.
 */
package app.lockscreen

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class CounterRotateJob(
    private val counter: MutableIntState
) {
    suspend fun run() {
    while (true) {
        delay(60_000)
        counter.intValue = (counter.intValue + 1) % 4
    }
    }
}
