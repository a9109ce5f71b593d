/*
 * Immutable snapshot of MQTT connection status, last error and heartbeat time.
 */
package xyz.telrator.mobile.service

data class RuntimeConnectionState(
    val mqttConnected: Boolean = false,
    val statusText: String = "idle",
    val lastError: String = "",
    val lastHeartbeatEpochSec: Long = 0L,
)
