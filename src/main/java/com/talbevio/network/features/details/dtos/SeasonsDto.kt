/*
 * Top-level wrapper whose "data" key holds the optional season info object.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SeasonsDto(
    @Json(name = "data")
    public val seasonData: SeasonsInfoDto?,
)
