/*
 * Runs a search for the String in params[0] once UserSession.userFlowable yields a user. The chain
 * is subscribed on io, and the SearchResponse is delivered on the main thread.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.features.search.SearchResponse
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class PaymentDetailUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<SearchResponse?> {
        return UserSession.userFlowable.flatMap { userInfoResponse ->
            repository.getSearchResult(params[0] as String)
        }.subscribeOnIo().observeOnMain()
    }
}
