/*
 * Moshi matches each JSON string to a constant through its @Json name. Because the mappers read
 * constants by ordinal, inserting or reordering entries changes what they map to; for example,
 * RATE_SHOW is ordinal 4 only while the four entries before it stay in place.
 */
package genre

import com.squareup.moshi.Json

/**
 * Wire form of a title's active features. Mappers read it by ordinal into app.model.ScreenAction,
 * so the order follows that enum; UNKNOWN stands for any value not listed.
 */
enum class RawGenre {
    @Json(name = "comment_show") COMMENT_SHOW,
    @Json(name = "skip_local_last_watch") SKIP_LOCAL_LAST_WATCH,
    @Json(name = "comment_send") COMMENT_SEND,
    @Json(name = "imdb_show") IMDB_SHOW,
    @Json(name = "rate_show") RATE_SHOW,
    @Json(name = "rate_send") RATE_SEND,
    @Json(name = "movie_logo") MOVIE_LOGO,
    @Json(name = "movie_title_main") MOVIE_TITLE_MAIN,
    @Json(name = "movie_title_sub") MOVIE_TITLE_SUB,
    UNKNOWN,
}
