/*
 * Like and dislike URLs with four state flags, each false unless given.
 */
package app.content

data class RateInfo(
    val likeUrl: String,
    val disLikeUrl: String,
    val isLiked: Boolean = false,
    val isDisLiked: Boolean = false,
    val isLikeToggle: Boolean = false,
    val isDisLikeToggle: Boolean = false
) {
    companion object {
        /**
         * Repeats the defaults, so it equals any RateInfo built with blank URLs and no flags set.
         */
        val EMPTY = RateInfo(
            likeUrl = "",
            disLikeUrl = "",
            isLiked = false,
            isDisLiked = false,
            isLikeToggle = false,
            isDisLikeToggle = false
        )
    }
}
