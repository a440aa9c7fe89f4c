/*
 * Immutable UI state for one comment: author, body, date, vote state and counts, rating link keys
 * with in-progress toggle flags, and spoiler and useful markers.
 */
package app.detail

/**
 * Every field has a default, so UiComment() gives a comment with null text and counts and every
 * flag false.
 */
data class UiComment(
    val username: String? = null,
    val userAvatar: String? = null,
    val body: String? = null,
    val date: String? = null,
    val liked: Boolean = false,
    val disliked: Boolean = false,
    val likeCount: Int? = null,
    val dislikeCount: Int? = null,

    val likeLinkKey: String? = null,
    val dislikeLinkKey: String? = null,
    val likeToggling: Boolean = false,
    val dislikeToggling: Boolean = false,
    val canRate: Boolean = false,

    val isSpoiler: Boolean = false,
    val isUseful: Boolean = false,
) {
    companion object {
        /**
         * The sample has disliked true and liked false, with likeCount 5 and dislikeCount 1, and
         * canRate false.
         */
        fun createSample(): UiComment = UiComment(
            username = "علی دایی",
            userAvatar = "url",
            body = "متن بدنه کامنت" ,
            date = "دو روز پیش",
            liked = false,
            disliked = true,
            likeCount = 5,
            dislikeCount = 1,
            isSpoiler = true,
            isUseful = false,

            likeLinkKey = "url",
            dislikeLinkKey = "url",
            likeToggling = false,
            dislikeToggling = false,
            canRate = false
        )
    }
}
