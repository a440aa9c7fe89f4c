/*
 * Bookmark flag plus whether a toggle is under way, off unless given.
 */
package app.ui.model

data class UiBookmarkState(
    val isBookmarked: Boolean,
    val isToggling: Boolean = false
)
