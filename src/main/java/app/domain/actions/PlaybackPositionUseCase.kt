/*
 * Records a search for the text in params[0], run lazily on the io scheduler. If the stored
 * history for that text has a query, it saves that query with the next page number. Otherwise it
 * inserts a new history entry, first deleting the oldest one when ten or more exist. The Maybe
 * completes empty when no history or no count is returned.
 */
package app.domain.actions

import app.download.SearchQueryItem
import data.AppRepository
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import source.PlaybackSource

class PlaybackPositionUseCase @Inject constructor(private val repository: AppRepository) : PlaybackSource {
    override fun execute(vararg params: Any): Maybe<Any> {
        return Maybe.fromCallable<Any> {
            repository.getSearchHistory(params[0] as String)?.let { searchPageInfoResponse ->
                val searchDate = Date()
                val query = searchPageInfoResponse.query
                if (query != null) {
                    // page + 1 saves the following page, so page 2 is stored as 3.
                    repository
                            .saveSearchQuery(query, searchPageInfoResponse.page + 1, searchDate)
                            ?.map { state -> state.toLong() }
                } else {
                    val searchCount = repository
                            .searchHistoryCount

                    searchCount?.let {
                        // For example, with a count of 10 the oldest entry is deleted before the
                        // insert. With a count of 9 the insert happens directly.
                        if (it >= 10) repository.deleteOldestSearchHistory()
                        return@fromCallable repository.insertSearchHistory(
                                SearchQueryItem(params[0] as String, searchDate
                                ))
                    }
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    companion object
}
