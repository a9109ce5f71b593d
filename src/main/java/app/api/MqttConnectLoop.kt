/*
 * Runs the connection in the given scope, reports an unexpected failure to the listener, and
 * always closes the socket afterwards.
 */
package app.api

import kotlinx.coroutines.CoroutineScope

class MqttConnectLoop(private val client: MqttConnection) : ScopedAction {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            client.connect(scope)
        } catch (e: Throwable) {
            if (!client.closed) client.connectionLostListener(e.message ?: "MQTT disconnected")
        } finally {
            client.closeSocket()
        }
    }
}
