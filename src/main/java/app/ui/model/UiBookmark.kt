/*
 * Pairs a bookmark URL with the bookmark state it starts with.
 */
package app.ui.model

data class UiBookmark(
    val url: String,
    val initiallyBookmarked: Boolean
)
