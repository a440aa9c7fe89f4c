/*
 * Holds three nullable values read from last_second, text and percent; positionSec alone is a var
 * and can change after parsing.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContinueWatchDto(
    @Json(name = "last_second")
    var positionSec: Long?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "percent")
    val percentWatched: Int?
)
