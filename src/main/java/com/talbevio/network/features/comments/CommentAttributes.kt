/*
 * Holds one comment's fields as read from JSON. Every field is nullable, so a missing key leaves
 * null, and the @Json names map short wire keys such as sdate and commentid onto clearer property
 * names.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentAttributes(
    val username: String?,
    val name: String?,
    @Json(name = "userid")
    val userId: String?,
    @Json(name = "sdate")
    val date: String?,
    @Json(name = "profile_img")
    val profileImage: String?,
    val body: String?,
    @Json(name = "top_comment")
    val isTopComment: Boolean?,
    @Json(name = "commentid")
    val id: String?,
    @Json(name = "like")
    val likeStats: Stats?,
    @Json(name = "dislike")
    val dislikeStats: Stats?
)
