/*
 * Streams the file through the caller's buffer into an MD5 digest, so memory use stays at one
 * buffer whatever the file size.
 */
package app.device

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Computes the MD5 digest of a downloaded file, reading it through the caller's buffer. */
object FileHasher {

    @Throws(NoSuchAlgorithmException::class, IOException::class)
    fun computeHash(file: File, buffer: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance("MD5")
        // use closes the stream even when a read throws.
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read > 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        return digest.digest()
    }
}
