/*
 * One season entry with an optional count, part number, episode link and active flag; title is
 * non-null, so parsing fails when it is missing or null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SeasonsDataDto(
    @Json(name = "cnt")
    public val cnt: Int?,
    @Json(name = "serial_season_part")
    public val seasonPart: Int?,
    @Json(name = "title")
    public val title: String,
    @Json(name = "episodes_link")
    public val episodeLink: String?,
    @Json(name = "is_active")
    public val isActive: Boolean?,
)
