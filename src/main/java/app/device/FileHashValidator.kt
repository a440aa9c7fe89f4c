/*
 * The hashes are compared as numbers, so letter case and leading zeros in the hex text do not
 * matter. Non-hex text throws NumberFormatException.
 */
package app.device

import java.io.File
import java.math.BigInteger

/** Checks a downloaded file against the MD5 hash (hex) the server sent for it. */
object FileHashValidator {

    fun isValid(expectedHash: String, path: String): Boolean {
        val digest = FileHasher.computeHash(File(path), ByteArray(8192))
        return BigInteger(1, digest) == BigInteger(expectedHash.trim(), 16)
    }
}
