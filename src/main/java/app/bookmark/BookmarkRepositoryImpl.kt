/*
 * Toggles an episode's bookmark by calling the network bookmark API on the injected IO dispatcher,
 * then converting the network result into a domain BookmarkToggle with the injected mapper. Ids
 * starting with "signin" are rejected before any network call.
 */
package app.bookmark

import app.di3.ClassRetainedQualifierI
import app.core.state.signin.SignInToBookmarkException
import bookmark.BookmarkRepository
import bookmark.BookmarkToggle
import com.talbevio.network.features.bookmark.BookmarkApi
import com.talbevio.network.features.bookmark.model.NetworkBookmarkToggle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import transform2.DataMapper

class BookmarkRepositoryImpl @Inject constructor(
    @ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher,
    private val bookmarkApi: BookmarkApi,
    private val bookmarkToggleDataMapper: DataMapper<NetworkBookmarkToggle, BookmarkToggle>
) : BookmarkRepository {

    override suspend fun toggleBookmark(episodeId: String): BookmarkToggle = withContext(ioDispatcher) {
        // For example, "signin42" throws SignInToBookmarkException inside withContext and never
        // reaches bookmarkApi.
        if (episodeId.startsWith("signin")) {
            throw SignInToBookmarkException()
        }
        bookmarkApi.toggleBookmark(episodeId)
            .let(bookmarkToggleDataMapper::apply)
    }
}
