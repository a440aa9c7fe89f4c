/*
 * Hands out the repository's observable download list. The observeDownloads call is deferred into
 * fromCallable, so it runs on io on subscribe and the LiveData arrives on the main thread.
 */
package app.domain.actions

import androidx.lifecycle.LiveData
import app.download.SearchQueryItem
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class LiveDataUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<LiveData<List<SearchQueryItem>>> {
        return Single.fromCallable { repository.observeDownloads() }.subscribeOnIo().observeOnMain()
    }
}
