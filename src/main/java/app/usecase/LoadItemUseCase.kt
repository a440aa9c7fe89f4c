/*
 * Fetches a DownloadItem by uid from the repository, subscribing on IO and observing on main.
 */
package app.usecase

import app.download.DownloadItem
import data.AppRepository
import io.reactivex.Single
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import javax.inject.Inject

class LoadItemUseCase @Inject constructor(
    private val repository: AppRepository
) {

    fun execute(vararg params: Any): Single<DownloadItem?>? {
        // Reads only params[0]; an empty call throws, and a non-String argument throws
        // ClassCastException.
        val url = params[0] as String
        return repository.getMovieByUid(url)?.subscribeOnIo()?.observeOnMain()
    }

}
