/*
 * An exception whose equality, hash code and string form depend only on its message, so two
 * instances with the same message compare equal.
 */
package com.melvonex.oldandroidcore.commons

import androidx.annotation.Keep

@Keep
class ServerException(private var msg: String) : Exception(msg) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerException) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        return msg.hashCode()
    }

    override fun toString(): String {
        return "ServerException(msg=$msg)"
    }
}
