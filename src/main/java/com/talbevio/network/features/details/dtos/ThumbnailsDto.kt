/*
 * Holds three optional movie image strings in small, medium and large sizes, keyed by movie_img in
 * JSON.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbnailsDto(
    @Json(name = "movie_img_s")
    val small: String?,

    @Json(name = "movie_img_m")
    val medium: String?,

    @Json(name = "movie_img_b")
    val large: String?,
)
