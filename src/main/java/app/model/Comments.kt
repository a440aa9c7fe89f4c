/*
 * Holds a list of comments, each with author details, body, like counts and like and dislike
 * links, plus a reaction enum and blank defaults.
 */
package app.model

data class Comments(val items: List<Comment>) {

    data class Comment(
        val name: String,
        val body: String,
        val avatar: String,
        val date: String,
        val likeStatus: LikeStatus,
        val likeCount: Int,
        val dislikeCount: Int,
        val likeLink: String,
        val dislikeLink: String,
        val isSpoiler: Boolean,
        val isUseful: Boolean
    ) {
        companion object {
            /**
             * A blank comment: empty strings, zero counts, LikeStatus.NONE and both flags false.
             */
            val defaultInstance = Comment(
                name = "",
                body = "",
                avatar = "",
                date = "",
                likeStatus = LikeStatus.NONE,
                likeCount = 0,
                dislikeCount = 0,
                likeLink = "",
                dislikeLink = "",
                isSpoiler = false,
                isUseful = false
            )
        }
    }

    /**
     * NONE is the value the blank default comment carries.
     */
    enum class LikeStatus {
        LIKE, DISLIKE, NONE
    }

    companion object {
        /**
         * An empty list rather than null, so callers can iterate it without a null check.
         */
        val defaultInstance = Comments(items = emptyList())
    }
}
