/*
 * An injectable wrapper that passes a URL straight to the repository's bookmark toggle.
 */
package bookmark

import javax.inject.Inject

class BookmarkToggler @Inject constructor(
    private val repository: BookmarkRepository
) {
    suspend fun toggle(url: String) = repository.toggleBookmark(url)
}
