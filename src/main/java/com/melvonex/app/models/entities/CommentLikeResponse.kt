/*
 * Holds the updated like status and counts read from the JSON key "data"; likedComment is null
 * when that key is absent.
 */
package com.melvonex.app.models.entities

import com.melvonex.app.features.detail.UserRate
import com.google.gson.annotations.SerializedName

data class CommentLikeResponse(
    @SerializedName(value = "data") val likedComment: LikedComment?
) {
    data class LikedComment(
        val like_status: UserRate.LikeStatus?,
        val like_cnt: Int,
        val dislike_cnt: Int,
        val message: String?
    )
}
