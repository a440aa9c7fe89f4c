/*
 * Holds a movie's overall like statistics next to the current user's own rating state, as two
 * nested value types joined under one outer type. Equality and hashing are defined field by field
 * at every level, so two instances built from the same values compare equal and hash alike. Status
 * text is mapped to an enum by exact string match. A shared empty instance supplies a default with
 * rating disabled and status UNKNOWN.
 */
package app.model

class Like(
    val movieStats: MovieStats,
    val userStats: UserStats
) {

    /**
     * Two likes are equal only when both nested parts are equal, which in turn uses the
     * field-by-field checks of MovieStats and UserStats.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Like) return false

        if (movieStats != other.movieStats) return false
        if (userStats != other.userStats) return false

        return true
    }

    /**
     * Hashes the same two parts that equals compares, so equal objects always get equal hashes;
     * the arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = movieStats.hashCode()
        result = 31 * result + userStats.hashCode()
        return result
    }

    override fun toString(): String {
        return "Like(movieStats=$movieStats, userStats=$userStats)"
    }

    class MovieStats(
        val enabled: Boolean,
        private val count: Int,
        private val average: Float,
        val percent: Float
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MovieStats) return false

            if (enabled != other.enabled) return false
            if (count != other.count) return false
            // Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f;
            // the hashCode below uses Float.hashCode, which makes the same distinctions, keeping
            // the two consistent.
            if (average.compareTo(other.average) != 0) return false
            if (percent.compareTo(other.percent) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = enabled.hashCode()
            result = 31 * result + count
            result = 31 * result + average.hashCode()
            result = 31 * result + percent.hashCode()
            return result
        }

        override fun toString(): String {
            return ("MovieStats(" +
                    "isEnabled=" + enabled +
                    ", count=" + count +
                    ", average=" + average +
                    ", percent=" + percent +
                    ")")
        }
    }

    class UserStats(
        private val rate: String,
        val status: Status,
        val likeUrl: String,
        val dislikeUrl: String
    ) {

        enum class Status {
            LIKED, DISLIKED, UNKNOWN;

            companion object {
                private const val LIKE = "LIKED"
                private const val LIKE_ALTERNATIVE = "LIKED_ALTERNATIVE"
                private const val DISLIKE = "DISLIKED"
                private const val DISLIKE_ALTERNATIVE = "DISLIKED_ALTERNATIVE"

                /**
                 * Matching is exact and case-sensitive, so only the four constants are recognised:
                 * "LIKED_ALTERNATIVE" gives LIKED, while null, "liked" or any other text gives
                 * UNKNOWN.
                 */
                fun fromValue(s: String?): Status {
                    if (s == null) {
                        return UNKNOWN
                    }

                    when (s) {

                        LIKE -> {
                            return LIKED
                        }

                        LIKE_ALTERNATIVE -> {
                            return LIKED
                        }

                        DISLIKE -> {
                            return DISLIKED
                        }

                        DISLIKE_ALTERNATIVE -> {
                            return DISLIKED
                        }

                        else -> return UNKNOWN
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserStats) return false

            if (rate != other.rate) return false
            if (status != other.status) return false
            if (likeUrl != other.likeUrl) return false
            if (dislikeUrl != other.dislikeUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rate.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + likeUrl.hashCode()
            result = 31 * result + dislikeUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserStats(rate=$rate, status=$status, likeUrl=$likeUrl, dislikeUrl=$dislikeUrl)"
        }
    }

    companion object {
        @JvmStatic
        val empty: Like = Like(
            MovieStats(false, 0, 0f, 0f),
            UserStats("", UserStats.Status.UNKNOWN, "", "")
        )
    }
}
