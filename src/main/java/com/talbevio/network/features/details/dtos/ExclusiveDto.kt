/*
 * Holds the nullable is_active flag of an exclusive JSON object.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExclusiveDto(
    @Json(name = "is_active")
    val isActive: Boolean?,
)
