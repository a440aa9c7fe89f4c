/*
 * Declares the JSON shape of a season: an optional title and an optional list of episodes. Each
 * episode carries nullable text fields, a uid and an Int progress.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWatchSeason(
    @Json(name = "title") val title: String?,
    @Json(name = "episode") val episodes: List<NetworkWatchEpisode>?,
) {
    @JsonClass(generateAdapter = true)
    data class NetworkWatchEpisode(
        @Json(name = "title") val title: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "image") val image: String?,
        @Json(name = "thumbplay") val thumbPlay: String?,
        @Json(name = "progress") val progress: Int?,
        @Json(name = "uid") val uid: String?,
    )
}
