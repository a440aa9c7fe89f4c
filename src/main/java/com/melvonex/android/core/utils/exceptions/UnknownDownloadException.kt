/*
 * An exception whose optional msg becomes its message. Data-class equality compares msg.
 */
package com.melvonex.android.core.utils.exceptions

data class UnknownDownloadException(
    private val msg: String? = null
) : Exception(msg)
