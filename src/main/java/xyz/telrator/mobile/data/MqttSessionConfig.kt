/*
 * Immutable MQTT session settings: broker host and port, TLS flag, credentials, an expiry in epoch
 * seconds, a topic list and sysCtrlTopic.
 */
package xyz.telrator.mobile.data

data class MqttSessionConfig(
    val host: String,
    val port: Int,
    val useTls: Boolean,
    val serverName: String,
    val username: String,
    val password: String,
    val expiresAtEpochSec: Long,
    val topics: List<String>,
    val sysCtrlTopic: String,
)
