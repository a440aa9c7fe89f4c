/*
 * URL_SAFE writes - and _ in place of + and /, and NO_WRAP keeps the text on one line. For
 * example, 16 bytes give 24 characters, or 22 without padding.
 */
package app.device

import android.util.Base64

/** Encodes bytes as URL- and file-name-safe Base64 text (used for device ids and stored video header names). */
object ByteEncoder {

    @JvmStatic
    @JvmOverloads
    fun encode(bytes: ByteArray, padding: Boolean = true): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or if (padding) 0 else Base64.NO_PADDING
        return Base64.encodeToString(bytes, flags)
    }
}
