/*
 * Removes the favorite identified by params[0] through the repository. The request is fetched on
 * io, and the NoContentResponse is delivered on the main thread.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class RemoveFavoriteUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<NoContentResponse> {
        return repository.removeFavorite(params[0] as String).subscribeOnIo().observeOnMain()
    }
}
