/*
 * Fetches a movie through the repository, turning the optional source into a UTM path segment; the
 * request subscribes on the IO scheduler and delivers results on the main thread.
 */
package com.melvonex.app.features.detail

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import javax.inject.Inject
import data.AppRepository

class GetMovieUsecase @Inject constructor(
    private val mRepository: AppRepository
) {

    private fun generateUTM(source: String?): String {
        // A null or empty source gives an empty string, while "promo" gives "utm_source/promo".
        if (source.isNullOrEmpty())
            return ""
        return "utm_source/$source"
    }

    fun execute(params: Params) = mRepository.getNewMovie(
        params.movieUid,
        generateUTM(params.utmSource),
        params.isFromNext,
        params.prevUid
    ).subscribeOnIo()
        .observeOnMain()


    data class Params(
        val movieUid: String,
        val utmSource: String? = null,
        val isFromNext: Boolean? = null,
        val prevUid: String? = null
    )
}
