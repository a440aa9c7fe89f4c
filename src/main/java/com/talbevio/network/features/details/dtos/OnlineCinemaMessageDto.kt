/*
 * A message made of nullable text and a nullable icon. A key missing from the JSON leaves its
 * property null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineCinemaMessageDto(
    @Json(name = "text")
    val text: String?,
    @Json(name = "icon")
    val icon: String?
)
