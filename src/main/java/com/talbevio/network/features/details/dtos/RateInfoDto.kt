/*
 * Two nullable URL strings read from "like_url" and "dislike_url"; the second is exposed as
 * disLikeUrl.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateInfoDto(
    @Json(name = "like_url") val likeUrl: String?,
    @Json(name = "dislike_url") val disLikeUrl: String?,
)
