/*
 * Saves a seek position through the repository. params[0] and params[1] must be boxed Long values
 * and params[2] a String, in that order. The Int? result is delivered on the main thread.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class PagedSearchUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<Int?> {
        return repository
                    .saveSeekPosition(
                            params[0] as Long,
                            params[1] as Long,
                            params[2] as String)!!
            .subscribeOnIo().observeOnMain()
    }
}
