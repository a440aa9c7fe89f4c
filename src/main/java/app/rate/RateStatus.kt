/*
 * Three states of a user's reaction, where NONE means none given.
 */
package app.rate

/** The user's own reaction to a title, as kept in [app.model.MovieRate]. */
enum class RateStatus {
    LIKE,
    DISLIKE,
    NONE,
}
