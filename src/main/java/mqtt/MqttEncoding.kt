/*
 * MQTT 3.1.1 wire encodings used by MqttConnection: UTF-8 strings with their 2-byte length prefix
 * and the variable-length "remaining length" of a fixed header.
 */
package mqtt

object MqttEncoding {
    /** Big-endian 2-byte length followed by the UTF-8 bytes: "MQTT" gives 00 04 4D 51 54 54. */
    fun encodeString(value: String): ByteArray {
        val bytes = value.toByteArray(Charsets.UTF_8)
        return byteArrayOf(((bytes.size shr 8) and 0xFF).toByte(), (bytes.size and 0xFF).toByte()) + bytes
    }

    /** Seven bits per byte, least significant first, high bit set while more follow: 321 gives C1 02. */
    fun encodeLength(length: Int): ByteArray {
        require(length in 0..268_435_455) { "Remaining length out of range: $length" }
        val out = ArrayList<Byte>(4)
        var rest = length
        do {
            var digit = rest % 128
            rest /= 128
            if (rest > 0) digit = digit or 0x80
            out.add(digit.toByte())
        } while (rest > 0)
        return out.toByteArray()
    }
}
