package app.domain.actions

import repository.AppRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import javax.inject.Inject

class PayResultUseCase @Inject constructor(
    private val mRepository: AppRepository,
) : PayResultSource {
    /**
     * Token and params must be set before send() is called.
     */
    private var token: String = ""
    private var params: Map<String, String>? = null

    override fun send(): Single<*> {
        return mRepository
            .sendPayResult(token, params!!)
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
