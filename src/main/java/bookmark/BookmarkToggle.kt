/*
 * Holds a toggle's message and status; isBookmarked is true only for BOOKMAKRED, and EMPTY carries
 * NOT_BOOKMARKED.
 */
package bookmark

data class BookmarkToggle(
    val message: String,
    val status: BookmarkStatus
) {
    val isBookmarked: Boolean
        get() = status == BookmarkStatus.BOOKMAKRED

    enum class BookmarkStatus {
        BOOKMAKRED,
        NOT_BOOKMARKED
    }

    companion object {
        val EMPTY = BookmarkToggle("", BookmarkStatus.NOT_BOOKMARKED)
    }
}
