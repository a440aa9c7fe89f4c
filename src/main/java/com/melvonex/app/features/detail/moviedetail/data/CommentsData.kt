/*
 * Holds a comment section's UI state: the viewer's avatar, the draft comment text, a sending flag
 * and an optional list of comments, each with its own counts, rating flags and toggling flags.
 * With @Stable and ImmutableList, Compose can treat instances as stable inputs, so changes are
 * made by copying with new values.
 */
package com.melvonex.app.features.detail.moviedetail.data

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A null comments list, the default, stays distinct from an empty list.
 */
@Stable
data class CommentsData(
    val userAvatar: String? = null,
    val comment: String = "",
    val sendingComment: Boolean = false,
    val comments: ImmutableList<Comment>? = null,
) {
    /**
     * Every field has a default, so a Comment can be built with no arguments; like, dislike and
     * their toggling flags are independent booleans.
     */
    @Keep
    data class Comment(
        val username: String? = null,
        val userAvatar: String? = null,
        val body: String? = null,
        val date: String? = null,
        val likeCount: Int? = null,
        val dislikeCount: Int? = null,
        val like: Boolean = false,
        val dislike: Boolean = false,
        val likeToggling: Boolean = false,
        val dislikeToggling: Boolean = false,
        val canRate: Boolean = false,
        val spoiler: Boolean = false,
        val tag: String? = null,
    )

    companion object {
        /**
         * Returns four comments copied from one base: the first is disliked and cannot be rated,
         * the other three are liked and rateable, and only the third is a spoiler.
         */
        fun testData(): CommentsData {
            // Shared by likeCount and dislikeCount, so each sample comment shows 120 for both.
            val count = 120
            val comment = Comment(
                username = "علی دایی",
                userAvatar = "url",
                body = "متن بدنه کامنت",
                date = "دو روز پیش",
                likeCount = count,
                dislikeCount = count,
                like = false,
                dislike = true,
                likeToggling = false,
                dislikeToggling = false,
                canRate = false,
                spoiler = false,
                tag = "دیدگاه مفید"

            )
            return CommentsData(
                userAvatar = "url",
                comments = persistentListOf(
                    comment,
                    comment.copy(
                        like = true,
                        dislike = false,
                        likeToggling = false,
                        dislikeToggling = false,
                        canRate = true,
                        spoiler = false
                    ),
                    comment.copy(
                        like = true,
                        dislike = false,
                        likeToggling = false,
                        dislikeToggling = false,
                        canRate = true,
                        spoiler = true
                    ),

                    comment.copy(
                        like = true,
                        dislike = false,
                        likeToggling = false,
                        dislikeToggling = false,
                        canRate = true,
                        spoiler = false
                    )
                )
            )

        }
    }

}
