/*
 * Runs a bookmark toggle through the repository as a suspending use case, logging the URL and the
 * returned result before handing it back.
 */
package bookmark

import javax.inject.Inject
import usecase.SuspendUseCase
import timber.log.Timber

class ToggleBookmarkUseCase @Inject constructor(
    private val repository: BookmarkRepository
) : SuspendUseCase<ToggleBookmarkUseCase.Params, BookmarkToggle>() {
    override suspend fun doToggle(params: Params): BookmarkToggle {
        val toggle = repository.toggleBookmark(params.url)
        Timber.i("toggle url=%s result=[%s]", params.url, toggle)
        return toggle
    }

    /**
     * Wraps the URL so the use case takes one parameter object.
     */
    data class Params(val url: String)
}
