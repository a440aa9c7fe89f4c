/*
 * Nullable alert fields; the JSON key "duration" is bound to displayDurationSec, and the others to
 * same-named properties.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverPlayerAlertDto(
    @Json(name = "text") val text: String?,
    @Json(name = "duration") val displayDurationSec: Long?,
    @Json(name = "logo") val logo: String?,
)
