/*
 * Immutable value holding an account's id, name, mercadopagoId and mqttTopic.
 */
package xyz.telrator.mobile.data

data class BoundAccount(
    val id: Int,
    val accountName: String,
    val mercadopagoId: String,
    val mqttTopic: String,
)
