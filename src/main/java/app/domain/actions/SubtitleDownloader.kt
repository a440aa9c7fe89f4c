/*
 * Downloads the subtitle at subtitleUrl, which must be set before execute, and returns the raw
 * Retrofit response. It subscribes on io and adds no observeOn, so results arrive off the main
 * thread.
 */
package app.domain.actions

import data.AppRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class SubtitleDownloader @Inject constructor(private val repository: AppRepository) : PayResultSource {
    var subtitleUrl = ""
    override fun execute(): Single<Response<ResponseBody?>?> =
        repository.downloadSubtitle(subtitleUrl)!!
            .subscribeOn(Schedulers.io())
}
