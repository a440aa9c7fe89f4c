/*
 * Gson fills data from the JSON key data, which may be null.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep

@Keep
data class MovieDetailResponseWrapper(
    val data: MovieDetailResponse?,
)
