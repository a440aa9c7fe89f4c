/*
 * Describes a nested JSON payload for Moshi: a top-level data array whose entries each wrap an
 * attributes object of twelve flat fields. Every property is nullable, and the adapters in this
 * package start each one at null, so a missing key never fails a parse.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvonex.app.features.detail.UserRate.LikeStatus

/**
 * Moshi resolves CommentsDtoJsonAdapter by name for this type.
 */
@JsonClass(generateAdapter = true)
data class CommentsDto(
    @Json(name = "data")
    val data: List<CommentDataDto>?
) {
    /**
     * Its adapter is CommentsDto_CommentDataDtoJsonAdapter, since nested class names are joined
     * with underscores.
     */
    @JsonClass(generateAdapter = true)
    data class CommentDataDto(
        @Json(name = "attributes")
        val attributes: AttributesDto?
    ) {
        /**
         * Read and written by CommentsDto_CommentDataDto_AttributesDtoJsonAdapter.
         */
        @JsonClass(generateAdapter = true)
        data class AttributesDto(
            @Json(name = "username")
            val username: String?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "body")
            val body: String?,
            @Json(name = "profile_img")
            val profileImg: String?,
            @Json(name = "sdate")
            val date: String?,
            @Json(name = "like_status")
            val likeStatus: LikeStatus?,
            @Json(name = "like_count")
            val likeCount: Int?,
            @Json(name = "dislike_count")
            val dislikeCount: Int?,
            @Json(name = "like_link")
            val likeLink: String?,
            @Json(name = "dislike_link")
            val dislikeLink: String?,
            @Json(name = "top_comment")
            val topComment: Boolean?,
            @Json(name = "spoil")
            val spoil: String?
        )
    }
}
