/*
 * Exposes movie comments as Singles of a nullable CommentResponseWrapper: execute fetches by id
 * and loadMore by next-page URL, both through subscribeOnIo and observeOnMain.
 */
package com.melvonex.app.features.detail

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import usecase.UseCase
import javax.inject.Inject
import io.reactivex.Single

class GetMovieCommentsUsecase @Inject constructor(private val mRepository: AppRepository) :
    UseCase {

    override fun execute(vararg params: Any): Single<CommentResponseWrapper?> {
        // The first parameter must be a String; an empty array or any other type throws before a
        // Single is returned.
        return mRepository.getMovieComments(params[0] as String)
            .subscribeOnIo()
            .observeOnMain()

    }

    fun loadMore(loadMoreUrl: String): Single<CommentResponseWrapper?> {
        return mRepository.getMoreMovieCommentsResponse(loadMoreUrl)
            .subscribeOnIo()
            .observeOnMain()

    }

}
