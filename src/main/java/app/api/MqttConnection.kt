/*
 * Speaks MQTT 3.1.1 over a plain or TLS socket: connect opens the socket, sends CONNECT, checks
 * CONNACK, subscribes to the configured topics, then blocks reading packets and passes each
 * PUBLISH's topic and UTF-8 text to messageHandler. A background coroutine sends a PINGREQ every
 * 45 seconds while the read loop runs. All normal writes go through send, whose mutex keeps the
 * ping coroutine and the read loop from interleaving bytes. disconnect sets closed, cancels the
 * ping job and closes the socket, so the read blocked in connect fails.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mqtt.MqttEncoding
import xyz.telrator.mobile.service.MqttMessageHandler
import xyz.telrator.mobile.service.MqttSupervisorLauncher

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class MqttConnection(
    private val host: String,
    private val port: Int,
    private val useTls: Boolean,
    private val serverName: String,
    private val clientId: String,
    private val username: String,
    private val password: String,
    private val subscriptions: List<String>,
    private val connectionListener: MqttSupervisorLauncher,
    internal val connectionLostListener: MqttMessageHandler,
    private val messageHandler: suspend (String, String) -> Unit
) {
    /**
     * Written by connect and cleared by closeSocket, possibly on different threads, hence
     * volatile.
     */
    @Volatile
    private var socket: Socket? = null
    @Volatile
    private var socketOut: OutputStream? = null
    private var pingJob: Job? = null
    private var heartbeatJob: Job? = null
    /**
     * Set only by disconnect; both loops check it before each iteration.
     */
    @Volatile
    internal var closed = false
    /**
     * Serialises PUBACKs from the read loop and PINGREQs from the ping coroutine so two packets
     * never mix on the wire.
     */
    private val writeMutex = Mutex()

    @Volatile
    internal var pingSentAt: Long = 0L

    /**
     * Returns only when scope is cancelled or closed is seen between packets; otherwise it leaves
     * by exception (timeout, EOF, rejected CONNACK, closed socket). The socket calls block, so run
     * it off the main thread.
     */
    suspend fun connect(scope: CoroutineScope) {
        val s = Socket()
        s.keepAlive = true
        // Reads fail after 105 s with no incoming byte; pings every 45 s normally draw a PINGRESP
        // well inside that window.
        s.soTimeout = 105_000
        s.connect(InetSocketAddress(host, port), 10_000)

        val active: Socket = if (useTls) {
            val f = SSLSocketFactory.getDefault() as SSLSocketFactory
            // autoClose true means closing the SSL socket also closes the TCP socket s.
            val sslSocket = f.createSocket(s, (serverName.ifBlank { host }), port, true) as SSLSocket
            val params = sslSocket.sslParameters
            val sn = serverName.ifBlank { host }
            val looksLikeHostname = sn.any { it.isLetter() }
            // SNI takes host names only; the certificate is checked against an IP address too.
            if (looksLikeHostname) {
                params.serverNames = kotlin.collections.listOf(SNIHostName(sn))
            }
            params.endpointIdentificationAlgorithm = "HTTPS"
            sslSocket.sslParameters = params
            sslSocket.soTimeout = 105_000
            sslSocket.startHandshake()
            sslSocket
        } else {
            s
        }
        socket = active
        socketOut = active.getOutputStream()

        val input = DataInputStream(BufferedInputStream(active.getInputStream()))

        // Clean session, plus the username (0x80) and password (0x40) flags when set
        var connectFlags = if (username.isNotEmpty()) 0x82 else 0x02
        if (password.isNotEmpty()) connectFlags = connectFlags or 0x40
        val variableHeader = ByteArrayOutputStream().apply {
            write(MqttEncoding.encodeString("MQTT"))
            // Protocol level 4 identifies MQTT 3.1.1.
            write(0x04)
            write(connectFlags)
            write(0x00)
            write(0x2D) // keep-alive: 45 s
        }.toByteArray()

        val payload = ByteArrayOutputStream().apply {
            write(MqttEncoding.encodeString(clientId))
            if (username.isNotEmpty()) write(MqttEncoding.encodeString(username))
            if (password.isNotEmpty()) write(MqttEncoding.encodeString(password))
        }.toByteArray()

        val connectBytes = ByteArrayOutputStream().apply {
            write(0x10)
            write(MqttEncoding.encodeLength(variableHeader.size + payload.size))
            write(variableHeader)
            write(payload)
        }.toByteArray()
        send(connectBytes)

        // Byte 0 of the CONNACK body is the session-present flag and byte 1 the return code; any
        // nonzero code means refused.
        val (byte1, payloadBytes) = MqttConnection.readPacket(input)
        val packetType = (byte1 shr 4) and 0xF
        if (packetType != 2 || payloadBytes.size < 2) throw IllegalStateException("Invalid CONNACK")
        val returnCode = payloadBytes[1].toInt() and 0xFF
        if (returnCode != 0) throw IllegalStateException("MQTT auth rejected (code=$returnCode)")

        // Blank and duplicate topics are dropped; if none remain, no SUBSCRIBE is sent.
        val filtered = subscriptions.filter { it.isNotBlank() }.distinct()
        if (filtered.isNotEmpty()) {
            val subs = filtered.map { it to 1 }
            // Fixed packet identifier 1; the SUBACK is not awaited and the read loop skips it like
            // every non-PUBLISH packet.
            val packetId = ByteArrayOutputStream().apply {
                write(0x00)
                write(0x01)
            }.toByteArray()
            val subPayload = ByteArrayOutputStream().apply {
                subs.forEach { (topic, qos) ->
                    write(MqttEncoding.encodeString(topic))
                    write(qos.coerceIn(0, 1))
                }
            }.toByteArray()
            val subscriptionBytes = ByteArrayOutputStream().apply {
                // SUBSCRIBE with the reserved flag bits 0010 the protocol requires.
                write(0x82)
                write(MqttEncoding.encodeLength(packetId.size + subPayload.size))
                write(packetId)
                write(subPayload)
            }.toByteArray()
            send(subscriptionBytes)
        }

        // Fires once CONNACK succeeded and SUBSCRIBE was written, before any SUBACK or message
        // arrives.
        connectionListener()

        // Keep-alive pings run alongside the read loop below
        pingJob = scope.launch(Dispatchers.IO) {
            while (isActive && !closed) {
                delay(45_000)
                // sendPing swallows the write error, so a dead socket just ends this loop.
                if (!sendPing()) break
            }
        }

        while (scope.isActive && !closed) {
            val packet = MqttConnection.readPacket(input)
            val h = packet.first
            val pl = packet.second

            pingSentAt = 0L

            val type = (h shr 4) and 0xF
            // Only PUBLISH (type 3) is handled; SUBACK, PINGRESP and others are ignored.
            if (type != 3) continue

            // QoS sits in bits 1–2 of the first header byte, e.g. 0x32 gives QoS 1.
            val qos = (h shr 1) and 0x03
            var offset = 0
            if (pl.size < 2) continue
            // Big-endian length: bytes 00 05 give 5. Packets whose lengths overrun the body are
            // skipped without an ack.
            val topicLen = ((pl[offset].toInt() and 0xFF) shl 8) or (pl[offset + 1].toInt() and 0xFF)
            offset += 2
            if (offset + topicLen > pl.size) continue
            val topic = String(pl, offset, topicLen, Charsets.UTF_8)
            offset += topicLen
            // Only QoS 1 and 2 publishes carry a packet identifier after the topic.
            val packetId = if (qos > 0) {
                if (offset + 2 > pl.size) continue
                val id = ((pl[offset].toInt() and 0xFF) shl 8) or (pl[offset + 1].toInt() and 0xFF)
                offset += 2
                id
            } else null
            val msg = if (offset <= pl.size) String(pl, offset, pl.size - offset, Charsets.UTF_8) else ""

            // QoS 1 deliveries are acknowledged before the handler runs, e.g. id 0x1234 sends 40
            // 02 12 34; QoS 2 gets no reply here.
            if (qos == 1 && packetId != null) {
                val puback = byteArrayOf(0x40, 0x02, ((packetId shr 8) and 0xFF).toByte(), (packetId and 0xFF).toByte())
                send(puback)
            }

            // The handler runs inline, so a slow handler delays reading the next packet.
            messageHandler(topic, msg)
        }
    }

    /**
     * Runs the connection and its heartbeat in scope; the returned job ends when the connection
     * does, after the listener has heard of an unexpected loss.
     */
    fun start(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        heartbeatJob = launch { MqttHeartbeatLoop(this@MqttConnection).invoke(this) }
        MqttConnectLoop(this@MqttConnection).invoke(this)
        pingJob?.cancel()
        heartbeatJob?.cancel()
    }

    fun disconnect() {
        closed = true
        pingJob?.cancel()
        heartbeatJob?.cancel()
        runCatching {
            // DISCONNECT is written directly without the mutex, and any error is ignored.
            socketOut?.write(byteArrayOf(0xE0.toByte(), 0x00))
            socketOut?.flush()
        }
        closeSocket()
    }

    /**
     * Turns any send failure into false so the ping loop stops instead of failing its coroutine.
     */
    private suspend fun sendPing(): Boolean {
        return try {
            send(byteArrayOf(0xC0.toByte(), 0x00))
            true
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Clearing socketOut makes any later send throw "Socket closed".
     */
    internal fun closeSocket() {
        runCatching { socket?.close() }
        socket = null
        socketOut = null
    }

    internal suspend fun send(bytes: ByteArray) {
        writeMutex.withLock {
            val out = socketOut ?: throw IllegalStateException("Socket closed")
            out.write(bytes)
            out.flush()
        }
    }

    companion object {
        /**
         * Returns the first header byte and a body of exactly the remaining length that follows
         * it.
         */
        private fun readPacket(input: DataInputStream): Pair<Int, ByteArray> {
            val byte1 = input.readUnsignedByte()
            var multiplier = 1
            var length = 0
            while (true) {
                val digit = input.readUnsignedByte()
                // Seven bits per byte, least significant first: C1 02 gives 65 + 2*128 = 321.
                length += (digit and 0x7F) * multiplier
                if ((digit and 0x80) == 0) break
                multiplier *= 128
                // Allows at most four length bytes; a fourth byte with its continuation bit set
                // throws.
                if (multiplier > 128 * 128 * 128) {
                    throw IllegalStateException("Malformed remaining length")
                }
            }
            val payload = ByteArray(length)
            if (length > 0) {
                try {
                    input.readFully(payload)
                } catch (_: EOFException) {
                    // Distinguishes a cut-off packet from an end of stream between packets, which
                    // surfaces as the plain EOFException from readUnsignedByte.
                    throw EOFException("MQTT stream closed mid-packet")
                }
            }
            return byte1 to payload
        }
    }
}
