/*
 * Wraps the repository's crew bio calls as Singles of VitrineResponse, casting the results and
 * passing them through subscribeOnIo and observeOnMain; execute loads the first page by its
 * parameter and loadMore follows a next-page URL.
 */
package com.melvonex.app.features.detail

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.features.vitrine.models.VitrineResponse
import data.AppRepository
import usecase.UseCase
import javax.inject.Inject
import io.reactivex.Single

class GetCrewBioUsecase @Inject constructor(val repository: AppRepository) :
    UseCase {

    @Suppress("UNCHECKED_CAST")
    override fun execute(vararg params: Any): Single<VitrineResponse> {
        // Only the first parameter is used, converted with toString, so an empty params array
        // sends the string "null".
        return (repository.getCrewBioResponse(params.getOrNull(0).toString()) as Single<VitrineResponse>)
            .subscribeOnIo()
            .observeOnMain()
    }

    @Suppress("UNCHECKED_CAST")
    fun loadMore(loadMoreUrl: String): Single<VitrineResponse> {
        return (repository.getMoreCrewBioResponse(loadMoreUrl) as Single<VitrineResponse>)
            .subscribeOnIo()
            .observeOnMain()
    }
}
