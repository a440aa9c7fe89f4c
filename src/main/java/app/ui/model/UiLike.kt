/*
 * Holds the like and dislike URLs and the user's like status.
 */
package app.ui.model

import app.model.Like

data class UiLike(
    val likeUrl: String,
    val dislikeUrl: String,
    val status: Like.UserStats.Status,
) {
    companion object {
        /**
         * Blank URLs with UNKNOWN status.
         */
        val EMPTY = UiLike("", "", Like.UserStats.Status.UNKNOWN)
    }
}
