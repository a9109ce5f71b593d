/*
 * Runs a mosquitto broker for tests. The constructor writes a password file and a config, then
 * starts the broker and waits until its port accepts connections. stop and start can cycle the
 * broker on the same port, publish sends one message through the command-line client, and close
 * stops the broker and deletes the temporary directory.
 */
package testing

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files

/** Debian's mosquitto on a free loopback port with one password-file user, for tests and the start command. */
class Mosquitto(val username: String = "broker-user", val password: String = "broker-pass") : AutoCloseable {
    /**
     * A free port from the system, released at once so mosquitto can bind it.
     */
    val port: Int = ServerSocket(0).use { it.localPort }
    private val dir: File = Files.createTempDirectory("mosquitto").toFile()
    private var process: Process? = null

    init {
        val passwd = File(dir, "passwd")
        run("mosquitto_passwd", "-b", "-c", passwd.path, username, password)
        // Run as root, mosquitto drops to its own user, which must still read the password file.
        dir.setReadable(true, false)
        dir.setExecutable(true, false)
        passwd.setReadable(true, false)
        // Loopback only, password required and no persistence, so each start begins empty.
        File(dir, "mosquitto.conf").writeText(
            "listener $port 127.0.0.1\nallow_anonymous false\npassword_file ${passwd.path}\npersistence false\n",
        )
        start()
    }

    /**
     * Polls a TCP connect every 50 ms for up to 10 s; on timeout it throws with the broker's log.
     */
    fun start() {
        process = ProcessBuilder("mosquitto", "-c", File(dir, "mosquitto.conf").path).redirectErrorStream(true)
            .redirectOutput(File(dir, "log")).start()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return
            Thread.sleep(50)
        }
        error("mosquitto did not start: " + File(dir, "log").readText())
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }

    fun publish(topic: String, payload: String, qos: Int = 1) =
        run("mosquitto_pub", "-h", "127.0.0.1", "-p", "$port", "-u", username, "-P", password, "-q", "$qos", "-t", topic, "-m", payload)

    private fun run(vararg command: String) {
        val p = ProcessBuilder(*command).redirectErrorStream(true).start()
        // Output is read to the end before waitFor, so a full pipe cannot block the child process.
        val out = p.inputStream.readBytes().decodeToString()
        check(p.waitFor() == 0) { "${command[0]} failed: $out" }
    }

    override fun close() {
        stop()
        dir.deleteRecursively()
    }
}
