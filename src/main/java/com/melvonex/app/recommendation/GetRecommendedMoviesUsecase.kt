/*
 * Adapts one repository call to the generic UseCase interface. The first vararg is cast to String,
 * so calling it with no params or a non-string throws. The request runs on the IO scheduler and
 * its result is delivered on the main thread.
 */
package com.melvonex.app.recommendation

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase
import com.melvonex.app.features.vitrine.models.VitrineResponse

/** The titles recommended after a title: params[0] is its uid. */
class GetRecommendedMoviesUsecase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<VitrineResponse?> =
        repository.getRecommendedMovies(params[0] as String).subscribeOnIo().observeOnMain()
}
