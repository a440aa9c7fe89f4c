/*
 * Lists screen actions, with UNKNOWN as the fallback for unmapped ordinals.
 */
package app.model

enum class ScreenAction {
    COMMENT_SHOW,
    SKIP_LOCAL_LAST_WATCH,
    COMMENT_SEND,
    IMDB_SHOW,
    RATE_SHOW,
    RATE_SEND,
    MOVIE_LOGO,
    MOVIE_TITLE_MAIN,
    MOVIE_TITLE_SUB,
    UNKNOWN;

    companion object {
        /**
         * Null or out-of-range ordinals give UNKNOWN; for example, 3 gives IMDB_SHOW and 42 gives
         * UNKNOWN.
         */
        fun fromOrdinal(ordinal: Int?) = ordinal?.let { entries.getOrNull(it) } ?: UNKNOWN
    }
}
