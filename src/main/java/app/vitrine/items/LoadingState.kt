/*
 * The two states a trailing status row can show.
 */
package app.vitrine.items

/** What a StatusListRow stands for at the end of the vitrine: a page loading or a failed load. */
enum class LoadingState {
    LOADING,
    FAILED
}
