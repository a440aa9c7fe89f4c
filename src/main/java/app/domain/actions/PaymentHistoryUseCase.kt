/*
 * Loads payment history using the username and token from UserSession.userFlowable, sending an
 * empty string for either when it is null. loadMore fetches a further page by url. Both run on io
 * and deliver on the main thread.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.models.entities.PaymentHistoryList
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class PaymentHistoryUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<PaymentHistoryList?> {
        return UserSession.userFlowable.flatMap { userInfoResponse ->
            repository.getPaymentHistory(userInfoResponse.username
                    ?: "", userInfoResponse.token ?: "")!!
        }.subscribeOnIo().observeOnMain()
    }

    /**
     * loadMoreUrl is passed through unchanged. The !! throws when loadMore is called if the
     * repository returns null.
     */
    fun loadMore(loadMoreUrl: String): Single<PaymentHistoryList?> {
        return repository.getMorePaymentHistory(loadMoreUrl)!!.subscribeOnIo().observeOnMain()
    }
}
