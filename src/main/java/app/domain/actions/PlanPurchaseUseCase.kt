/*
 * Sends a rating, with params[0] as a String and params[1] as an Int, once
 * UserSession.userFlowable yields a user. The io and main schedulers are applied only to the inner
 * request, not to the user source.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.features.auth.UserSession
import data.AppRepository
import com.melvonex.app.models.entities.RatingResponse
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class PlanPurchaseUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<RatingResponse?> {
        return UserSession.userFlowable.flatMap { s ->
            repository.rateMovie(params[0] as String, params[1] as Int).subscribeOnIo().observeOnMain()
        }
    }
}
