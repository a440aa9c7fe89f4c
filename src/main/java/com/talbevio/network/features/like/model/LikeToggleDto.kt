/*
 * Holds a rating response: a like or dislike status and a message, both nullable, with Moshi
 * mapping the lowercase JSON names onto them.
 */
package com.talbevio.network.features.like.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeToggleDto(
    @Json(name = "user_rate_status")
    val status: UserRateStatus?,
    @Json(name = "message")
    val message: String?
) {
    enum class UserRateStatus {
        @Json(name = "like")
        LIKE,
        @Json(name = "dislike")
        DISLIKE
    }
}
