/*
 * Fetches payment info for paymentCode using the UserManager session's username and token. Set
 * paymentCode before execute, because the code and the credentials are read when execute builds
 * the request. A null value for any of them is sent as an empty string.
 */
package app.domain.actions

import com.melvonex.app.commons.PaymentInfoResult
import com.melvonex.app.features.auth.UserManager
import data.AppRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PaymentInfoUseCase @Inject constructor(private val repository: AppRepository) : PayResultSource {
    var paymentCode: String? = null
    override fun execute(): Single<PaymentInfoResult?> =
            repository.getPaymentInfo(user = UserManager.session.username ?: "", token = UserManager.session.token ?: "", payKey = paymentCode
                    ?: "")!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

}
