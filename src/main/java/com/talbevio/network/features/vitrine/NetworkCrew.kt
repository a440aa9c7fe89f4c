package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One person of a crew row. */
@JsonClass(generateAdapter = true)
data class NetworkCrew(
    @Json(name = "name")
    val title: String?,
    @Json(name = "profile_image")
    val imageUrl: String?,
    @Json(name = "bio")
    val description: String?,
)
