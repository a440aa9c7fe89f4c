/*
 * Fetches the profile account from the repository after logging the calling thread. The request is
 * fetched on io and delivered on the main thread.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.models.entities.ProfileAccountResponse
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import logging.Logger
import usecase.UseCase

class SessionStatusUseCase @Inject constructor(private val repository: AppRepository) :
        UseCase {
    override fun execute(vararg params: Any): Single<ProfileAccountResponse?> {
        // This logs the thread that called execute, not the io thread, because the chain has not
        // been subscribed yet.
        Logger.log("execute(%s)", Thread.currentThread())
        return repository
                        .profileAccount
                .subscribeOnIo()
                .observeOnMain()
    }
}
