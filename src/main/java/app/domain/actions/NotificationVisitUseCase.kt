/*
 * Sends a notification visit for the String in params[0]. map {} drops the repository's reply, so
 * callers get Unit on success, delivered on the main thread.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class NotificationVisitUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<Unit> {
        return repository.putNotificationVisitCall(params[0] as String).map {}.subscribeOnIo()
                .observeOnMain()
    }
}
