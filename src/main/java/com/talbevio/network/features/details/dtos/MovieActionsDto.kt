/*
 * Holds a movie's rating and wish-list state as read from JSON, with the companion adapter classes
 * converting each nested level. The top object has an optional rate block and an optional wish
 * block. The rate block holds movie-wide statistics and the viewer's own rating. The wish block
 * holds a link and a flag. Every property is nullable, so any key may be absent or null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieActionsDto(
    @Json(name = "rate") val rate: LikeDto?,
    @Json(name = "wish")
    val wish: BookmarkDto?
) {
    @JsonClass(generateAdapter = true)
    data class LikeDto(
        @Json(name = "movie") val movieLikeStats: MovieLikeStat?,
        @Json(name = "user") val user: UserLike?
    ) {
        @JsonClass(generateAdapter = true)
        data class MovieLikeStat(
            @Json(name = "count") val count: Int?,
            @Json(name = "average") val average: Float?,
            @Json(name = "percent") val percent: Float?,
            @Json(name = "enable") val enable: Boolean?
        )

        @JsonClass(generateAdapter = true)
        data class UserLike(
            @Json(name = "rate") val rate: String?,
            @Json(name = "rate_status") val rateStatus: RateStatus?,
            @Json(name = "like_url") val likeUrl: String?,
            @Json(name = "dislike_url") val dislikeUrl: String?
        )

        enum class RateStatus {
            @Json(name = "like")
            LIKED,
            @Json(name = "LIKE")
            LIKED_ALTERNATIVE,
            @Json(name = "dislike")
            DISLIKED,
            @Json(name = "DISLIKE")
            DISLIKED_ALTERNATIVE,
            UNKNOWN
        }
    }

    @JsonClass(generateAdapter = true)
    data class BookmarkDto(
        @Json(name = "link") val bookmarkLink: String?,
        @Json(name = "enable") val isBookmarked: Boolean?
    )
}
