/*
 * Holds one channel as Moshi parses it, with JSON keys mapped to renamed properties such as img to
 * coverImage, logo to channelLogo and title_en to enTitle.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a JSON object missing any of these keys still parses.
 */
@JsonClass(generateAdapter = true)
data class NetworkChannel(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "title_en") val enTitle: String?,
    @Json(name = "bio") val bio: String?,
    @Json(name = "img") val coverImage: String?,
    @Json(name = "desc") val description: String?,
    @Json(name = "movie_logo") val movieLogo: String?,
    @Json(name = "live_from_timestamp") val liveTimestamp: Long?,
    @Json(name = "url") val url: String?,
    @Json(name = "link_key") val linkKey: String?,
    @Json(name = "is_live") val isLive: Boolean?,
    @Json(name = "logo") val channelLogo: String?
)
