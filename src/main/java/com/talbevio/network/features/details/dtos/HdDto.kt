/*
 * Holds the HD section's enable flag and text, each null when absent.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HdDto(
    @Json(name = "enable")
    val enable: Boolean?,
    @Json(name = "text")
    val text: String?,
)
