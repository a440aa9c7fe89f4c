/*
 * An exception using msg as its message. Data-class equality also compares movieName and title.
 */
package com.melvonex.android.core.utils.exceptions

data class ComingSoonMovieNotAvailableException(
    val msg: String? = null,
    private val movieName: String? = null,
    private val title: String? = null
) : Exception(msg)
