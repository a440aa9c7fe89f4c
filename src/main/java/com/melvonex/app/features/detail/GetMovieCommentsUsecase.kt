package com.melvonex.app.features.detail

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import domain.UseCase
import javax.inject.Inject
import wa.J_2

class GetMovieCommentsUsecase @Inject constructor(private val mRepository: AppRepository) :
    UseCase<CommentResponseWrapper> {

    override fun execute(vararg params: Any?): J_2<CommentResponseWrapper> {
        // Unlike the crew bio case, this cast throws when params is empty or the first param is
        // not a String.
        return mRepository.getMovieCommentsResponse(params[0] as String)
            .subscribeOnIo()
            .observeOnMain()

    }

    /**
     * Fetches the next page from the server-provided URL as-is.
     */
    fun loadMore(loadMoreUrl: String): J_2<CommentResponseWrapper> {
        return mRepository.getMoreMovieCommentsResponse(loadMoreUrl)
            .subscribeOnIo()
            .observeOnMain()

    }

}
