/*
 * Holds a response with a type, messages and a nullable list of streams, each with a profile, byte
 * size and source. Size lookups take a profile string, scan the stream list and return the first
 * matching stream's size, either raw or formatted. downloadExceeded reports an error state purely
 * from type.
 */
package com.melvonex.app.model

import app.device.FormatUtils
import android.content.Context
import android.text.TextUtils
import java.io.Serializable

data class MovieOffact(
    var type: String?,

    var errorMessage: String?,

    val offact: String?,

    val msg: String?,

    val download_alert: String?,

    val stream: ArrayList<Stream>?,

) {
    /**
     * True only when type equals "error" exactly.
     */
    fun downloadExceeded(): Boolean {
        return !TextUtils.isEmpty(type) && type == "error"
    }

    fun getHumanReadableProfileSize(context: Context, profile: String): String {
        // Throws if stream is null; an unmatched profile yields an empty string.
        for (s in stream!!) {
            if (s.profile == profile) {
                return s.getHumanReadableSize(context)
            }
        }
        return ""
    }

    fun getProfileSize(profile: String): Long {
        // Returns 0 for an unmatched profile, the same as a matching zero-byte stream.
        for (s in stream!!) {
            if (s.profile == profile) {
                return s.size
            }
        }
        return 0
    }

    inner class Stream : Serializable {

        /**
         * The private setters mean only code inside Stream can assign these fields.
         */
        var profile: String? = null
            private set

        var size: Long = 0
            private set
        var src: String? = null
            private set

        fun getHumanReadableSize(context: Context): String {
            return FormatUtils.formatFileSize(context, size)
        }
    }
}
