/*
 * Declares one suspending operation that flips a URL's bookmark state and returns the result.
 */
package bookmark

interface BookmarkRepository {
    suspend fun toggleBookmark(url: String): BookmarkToggle
}
