/*
 * Holds a nullable enable flag and a nullable text string read from a dubbed JSON object.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DubbedDto(
    @Json(name = "enable")
    val enable: Boolean?,
    @Json(name = "text")
    val text: String?,
)
