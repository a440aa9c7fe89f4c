/*
 * Sends a pay result through the repository using the token and params stored by earlier setter
 * calls, doing the work on the io scheduler and delivering the result on the main thread.
 */
package app.domain.actions

import com.melvonex.app.commons.SendPayResult
import data.AppRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import javax.inject.Inject

class PayResultUseCase @Inject constructor(
    private val mRepository: AppRepository,
) : PayResultSource {
    /**
     * Token and params must be set before execute() is called.
     */
    private var token: String = ""
    private var params: Map<String, String>? = null

    override fun execute(): Single<SendPayResult?> {
        // Throws if params is still null; otherwise its entries are copied into a new HashMap.
        return mRepository
            .sendPayResult(token, HashMap<String?, String?>(params!!))!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setParams(params: Map<String, String>?) {
        this.params = params
    }

    fun setToken(token: String) {
        this.token = token
    }
}
