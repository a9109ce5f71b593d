/*
 * A step of MqttConnection's work that runs inside the coroutine scope it is given.
 */
package app.api

import kotlinx.coroutines.CoroutineScope

interface ScopedAction {
    suspend fun invoke(scope: CoroutineScope)
}
