/*
 * Fetches a list of MovieOffact for subtitleUrl. Set subtitleUrl before execute, because it is
 * read when execute builds the request. The work runs on io, and results arrive on the Android
 * main thread.
 */
package app.domain.actions

import com.melvonex.app.model.MovieOffact
import data.AppRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SubtitleFetcher @Inject constructor(private val repository: AppRepository) : PayResultSource {
    var subtitleUrl = ""
    override fun execute(): Single<ArrayList<MovieOffact?>?> =
        repository.getMovieOffact(subtitleUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
