/*
 * An exception with no message, whose readableMessage is always null.
 */
package com.melvonex.android.core.utils

class ReadableException : Exception() {
    val readableMessage: String? = null
}
