/*
 * Sends an MQTT ping every 15 seconds while the connection is open, with pingSentAt as the
 * timestamp of the pending ping. It closes the socket when that timestamp is still set a full
 * interval later.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class MqttHeartbeatLoop(private val client: MqttConnection) : ScopedAction {
    override suspend fun invoke(scope: CoroutineScope) {
        client.pingSentAt = 0
        while (scope.isActive && !client.closed) {
            delay(15000L)
            if (client.closed) break
            val now = System.currentTimeMillis()
            // More than 15 seconds since the pending PINGREQ was sent: close the connection
            if (client.pingSentAt > 0 && now - client.pingSentAt > 15000L) {
                client.closeSocket()
                break
            }

            if (client.pingSentAt == 0L) {
                // Mark the exact moment the PINGREQ is fired so 'now - pingSentAt' measures elapsed time since ping
                client.pingSentAt = now
                try {
                    client.send(byteArrayOf(0xC0.toByte(), 0x00))
                } catch (e: Throwable) {
                    // A failed send closes the socket and ends the loop.
                    client.closeSocket()
                    break
                }
            }
        }
    }
}
