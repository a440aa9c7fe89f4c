/*
 * Holds an optional count and an optional list of season entries, read from the "cnt" and "data"
 * keys.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SeasonsAttributeDto(
    @Json(name = "cnt")
    public val cnt: Int?,
    @Json(name = "data")
    public val data: List<SeasonsDataDto>?,
)
