/*
 * Carries an optional watched flag, a text string and an integer percent, all mapped to JSON keys.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserWatchedInfoDto(
    @Json(name = "is_watch")
    val isWatch: Boolean?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "percent")
    val percent: Int?
)
