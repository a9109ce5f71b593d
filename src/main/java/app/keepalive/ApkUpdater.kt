/*
 * Reads the Android update manifest (latest.yml) and checks a downloaded APK against its SHA-256.
 */
package app.keepalive

import java.io.File
import java.security.MessageDigest

object ApkUpdater {
    /**
     * Parses the flat `key: value` lines of latest.yml (version, apkFileName, downloadUrl,
     * sha256; quotes dropped). Returns null without a version or a download URL; hasUpdate is true
     * when version is newer than [appVersion].
     */
    @JvmStatic
    fun parseManifest(yaml: String, appVersion: String): AndroidUpdateInfo? {
        val fields = yaml.lines().filter { ':' in it && !it.startsWith(" ") && !it.startsWith("#") }
            .associate { it.substringBefore(':').trim() to it.substringAfter(':').trim().removeSurrounding("'").removeSurrounding("\"") }
        val version = fields["version"].orEmpty()
        val url = fields["downloadUrl"].orEmpty()
        if (version.isBlank() || url.isBlank()) return null
        val fileName = fields["apkFileName"].orEmpty().ifBlank { url.substringAfterLast('/') }
        return AndroidUpdateInfo(version, fileName, url, compareVersions(version, appVersion) > 0, fields["sha256"].orEmpty())
    }

    /** Compares dotted versions number by number, so 1.10.0 is newer than 1.9.3. */
    @JvmStatic
    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.', '-').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /** True when the SHA-256 of [file] equals [expectedHex], ignoring case and blanks around it. */
    @JvmStatic
    fun verifySha256(file: File, expectedHex: String): Boolean {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(16384)
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }.equals(expectedHex.trim(), ignoreCase = true)
    }
}
