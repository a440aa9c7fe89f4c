/*
 * Holds one color step and its time as read from a JSON object; either field may be null.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountdownColorstepDto(
    @Json(name = "color")
    val color: String?,
    @Json(name = "time")
    val time: Int?
)
