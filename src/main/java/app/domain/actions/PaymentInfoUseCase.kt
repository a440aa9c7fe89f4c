package app.domain.actions

import com.melvonex.app.features.auth.UserSession
import data.AppRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Set paymentCode before execute; a null code, manager name or user name is sent as an empty
 * string.
 */
class PaymentInfoUseCase @Inject constructor(private val repository: AppRepository) : PayResultSource {
    var paymentCode: String? = null
    override fun execute(): Single<PaymentInfo> =
            repository.getPaymentInfo(managerName = UserSession.currentUser?.managerName ?: "", userName = UserSession.currentUser?.userName ?: "", code = paymentCode
                    ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

}
