/*
 * One typed record with optional type and id strings and an optional attributes object that holds
 * the season list.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SeasonsInfoDto(
    @Json(name = "type")
    public val type: String?,
    @Json(name = "id")
    public val id: String?,
    @Json(name = "attributes")
    public val attributes: SeasonsAttributeDto?,
)
