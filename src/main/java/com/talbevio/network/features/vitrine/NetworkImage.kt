package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A poster image: its URL and its aspect ratio as sent, e.g. "16:9". */
@JsonClass(generateAdapter = true)
data class NetworkImage(
    @Json(name = "url")
    val url: String?,
    @Json(name = "ratio")
    val aspectRatio: String?,
)
