/*
 * Drives an in-app purchase screen: it gets payment details, hands them to the view to start or
 * consume a billing purchase, then reports the billing result to a server. Payment details come
 * either from a use case keyed by a purchase token or from URL-encoded JSON passed in callback
 * params. handlePurchase turns those details into a retry, a message or a billing request.
 * sendPaymentResult posts the outcome. On failure the payment is saved in preferences so it can be
 * resent later, and on success that saved copy is cleared. State kept between calls (token,
 * paymentInfo, pending-consumption flags) means the load step must finish before dispatch or send.
 */
package app.detail.presenter2

import app.analytics.AnalyticsFacade
import app.analytics2.AnalyticsEvent
import app.analytics2.ParamsBuilder
import app.core.state.ErrorCodeMapper
import app.domain.actions.PayResultUseCase
import app.domain.actions.PaymentInfoUseCase
import app.setup.PaymentPrefKeys
import app.tracking2.AdTraceTracker
import app.tracking3.AnalyticsTracker
import app.prefs.PreferenceStore
import com.melvonex.app.commons.PaymentInfo
import com.melvonex.app.commons.PaymentInfoResult
import com.melvonex.app.commons.SendPayResult
import com.melvonex.app.commons.ServerCodes
import com.google.gson.Gson
import dagger.Lazy
import domain.purchase.PurchaseRefreshTrigger
import java.net.URLDecoder
import javax.inject.Inject
import timber.log.Timber
import views.BaseView
import views.PurchaseView
import io.reactivex.disposables.Disposable

/**
 * Presenter for a PurchaseView; the view reference is held in a field and every view call is
 * null-safe, so callbacks arriving with no view attached do nothing on screen.
 */
class PurchasePresenter @Inject
constructor(
    private val mGetPaymentInfoUsecase: PaymentInfoUseCase,
    private val mGetSendSendResultUsecase: PayResultUseCase,
    private val notifyPurchaseSucceedUseCase: PurchaseRefreshTrigger,
    private val gson: Gson,
    private val adtraceTracker: Lazy<AdTraceTracker>,
    private val analytics: AnalyticsTracker,
    private val appEventsHandler: AnalyticsFacade
) : BasePurchasePresenter {
    private var view: PurchaseView? = null
    private var iapInfo: String? = null
    // Set from the callback params and used as the payment code when loading payment info.
    private var purchaseToken: String? = null
    // Filled either by the use case result or by parsed JSON; dispatch, send and success display
    // all read it.
    private var paymentInfo: PaymentInfo? = null
    // Set to true only in handlePurchase, for a non-subscription purchase with pending
    // consumption; nothing shown resets it.
    private var pendingConsumption = false
    private var purchaseDisposable: Disposable? = null
    private var paymentInfoDisposable: Disposable? = null
    private var pendingSku = ""

    // The cast fails at runtime for any BaseView that is not a PurchaseView.
    override fun attachView(view: BaseView) {
        this.view = view as PurchaseView?
    }

    // Cancels both in-flight requests; the view reference itself is not cleared.
    override fun detachView() {
        purchaseDisposable?.dispose()
        paymentInfoDisposable?.dispose()
    }

    // Params where element 1 is "v3" go to the JSON path; otherwise element 0 is the iap info and
    // element 1 the token, so ["info", "tok"] stores both and loads payment info.
    fun handleCallbackParams(params: List<String>?) {
        when (params?.getOrNull(1) ?: view?.showPurchaseSuccess()) {
            "v3" -> handleV3Params(params)
            else -> {
                iapInfo = params?.get(0)
                purchaseToken = params?.get(1)
                loadPaymentInfo()
            }
        }
    }

    // Puts the current token on the use case before subscribing; the disposable is kept so
    // detachView can cancel the request.
    fun loadPaymentInfo() {
        view?.showPurchaseStart()
        mGetPaymentInfoUsecase.paymentCode = this.purchaseToken

        paymentInfoDisposable = mGetPaymentInfoUsecase
            .execute()
            .subscribe(
                { info -> onPaymentInfoLoaded(info) },
                { throwable -> onPaymentInfoError(throwable) }
            )
    }

    private fun onPaymentInfoLoaded(info: PaymentInfoResult?) {
        view?.finishPurchase()
        // A null result leaves paymentInfo null, which handlePurchase turns into a retry prompt.
        paymentInfo = info?.paymentinfo
        handlePurchase()
    }

    private fun onPaymentInfoError(throwable: Throwable?) {
        Timber.e(throwable, "while getPaymentInfo()")
        view?.finishPurchase()
        view?.showPurchaseException(throwable!!)
    }

    // Needs paymentInfo and its isSubscribe set. It passes the pending flags that handlePurchase
    // recorded, and uses a fixed package name when none was given.
    fun dispatchPaymentToView() {
        val isSubscribe = paymentInfo?.isSubscribe!!

        view?.consumePurchase(
            productId = paymentInfo?.product_id,
            isSubscribe = isSubscribe,
            pendingConsumption = pendingConsumption,
            pendingSku = pendingSku,
            billingPackageName = paymentInfo?.billingPackageName ?: "com.farsitel.bazaar"
        )
    }

    // Three outcomes: no info means retry, an error type shows the server's value text, and
    // anything else goes to the view for billing.
    private fun handlePurchase() {
        Timber.d("handlePurchase(), paymentInfo:[%s]", paymentInfo)
        if (paymentInfo == null) {
            view?.showPurchaseRetry()
        } else if (hasErrorType()) {
            view?.showPurchaseMessage(paymentInfo!!.value)
        } else {
            // Subscriptions never take the pending-consumption path, even when a consumption entry
            // is present.
            if (paymentInfo!!.hasPendingConsumption() && !paymentInfo!!.isSubscribe) {
                pendingSku = paymentInfo!!.consumption!!.sku
                pendingConsumption = true
            }
            dispatchPaymentToView()
        }
    }

    // True only for a non-blank type matching ServerCodes.ERROR with letter case ignored.
    private fun hasErrorType() = paymentInfo!!.type != null
            && !paymentInfo!!.type.isNullOrBlank()
            && paymentInfo!!.type?.equals(ServerCodes.ERROR, ignoreCase = true) == true

    // Element 2 holds URL-encoded JSON for a PaymentInfo. When it is absent the purchase is shown
    // as successful and nothing is parsed.
    private fun handleV3Params(params: List<String>?) {
        val data = params?.getOrNull(2)
        if (data == null) {
            view?.showPurchaseSuccess()
            return
        }
        // A decode or parse error is only logged, so the view is left as it was.
        try {
            val jsonData = URLDecoder.decode(data)
            paymentInfo = gson.fromJson(jsonData, PaymentInfo::class.java)

            Timber.d("paymentInfo=[%s]", paymentInfo)

            val billingPackageName =
                (paymentInfo?.billingPackageName ?: "com.farsitel.bazaar").also { billingPackageName ->
                    if (billingPackageName == "com.farsitel.bazaar") {

                    }
                }

            // Falls back to a fixed bind action when the JSON gives none.
            val billingAction = paymentInfo?.billingAction
                ?: "ir.cafebazaar.pardakht.InAppBillingService.BIND"

            // Billing starts before handlePurchase, so the view gets both the start call and the
            // dispatch or message.
            view?.startBilling("", billingPackageName, billingAction)
            handlePurchase()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun submitPaymentResult(
        iapInfo: String,
        iapToken: String,
        paymentResultUrl: String,
        originalJson: String?,
        signature: String?
    ) {

        sendPaymentResult(
            iapInfo,
            iapToken,
            paymentResultUrl,
            originalJson,
            signature
        )
    }


    // The url argument wins over paymentInfo's payment_result_url, and one of the two must be
    // non-null. Example: token "t", info "i", no product and null JSON or signature give a map
    // with only devicetype, purchase_token and iap_info.
    fun sendPaymentResult(
        iapInfo: String,
        token: String,
        paymentResultUrl: String?,
        originalJson: String?,
        signature: String?
    ) {
        view?.hidePurchaseProgress()
        val finalPaymentResultUrl =
            paymentResultUrl ?: paymentInfo?.payment_result_url!!

        mGetSendSendResultUsecase.setToken(finalPaymentResultUrl)
        val params = mutableMapOf(
            "devicetype" to "android",
            "data[purchase_token]" to token,
            "data[iap_info]" to iapInfo
        ).apply {
            if (paymentInfo?.product_id != null) {
                put("data[sku]", paymentInfo?.product_id!!)
            }
            originalJson?.also { put("data[original_json]", it) }
            signature?.also { put("data[signature]", it) }
        }
        mGetSendSendResultUsecase.setParams(params.toMap())

        // On error every input is passed on, so the failure path can store the complete payment.
        purchaseDisposable = mGetSendSendResultUsecase
            .execute()
            .subscribe(
                { result -> onSendPayResult(iapInfo, result!!) },
                { throwable ->
                    onSendPayError(
                        iapInfo,
                        token,
                        finalPaymentResultUrl,
                        originalJson,
                        signature,
                        throwable
                    )
                }
            )
    }

    private fun onSendPayResult(iapInfo: String, result: SendPayResult) {
        handleSendPayResult(result, iapInfo)
    }

    private fun onSendPayError(
        iapInfo: String,
        token: String,
        paymentResultUrl: String,
        originalJson: String?,
        signature: String?,
        throwable: Throwable?
    ) {
        onSendPaymentFailed(
            throwable,
            iapInfo,
            token,
            paymentResultUrl,
            originalJson,
            signature
        )
    }

    // The payment is stored before the error is shown, so the saved copy exists whatever the view
    // does next. The view also gets every value that sendPaymentResult needs.
    fun onSendPaymentFailed(
        throwable: Throwable?,
        iapInfo: String,
        token: String,
        paymentResultUrl: String,
        originalJson: String?,
        signature: String?
    ) {
        Timber.e(throwable, "sendPaymentResult()")
        view?.restorePurchase()
        storePendingPayment2(
            iapInfo,
            token,
            paymentResultUrl,
            originalJson,
            signature
        )
        view?.showPurchaseError(
            throwable,
            ErrorCodeMapper.INSTANCE.toMessage(throwable),
            iapInfo,
            token,
            paymentResultUrl,
            originalJson,
            signature
        )
    }

    // A non-success result with text shows that text, and one without text shows progress. Only a
    // success refreshes purchases and clears the saved payment.
    private fun handleSendPayResult(result: SendPayResult, iapInfo: String) {
        view?.restorePurchase()
        if (result.payresult.type != "success") {
            if (result.payresult.value.isNotEmpty()) {
                view?.showPurchaseInfo(result.payresult.value)
            } else {
                view?.showPurchaseProgress()
            }
        } else {
            view?.showPurchaseResult(result.payresult.value, paymentInfo?.product_id)
            notifyPurchaseSucceedUseCase.refresh()
            // Tracking errors are caught here, so a failing tracker can never stop
            // clearPaymentCache from running.
            try {
                trackPurchase(result)
            } catch (error: Exception) {
                Timber.tag("EventTracker").e(error, "While sending payment track info")
            }

            clearPaymentCache()
        }
    }

    // Each of the three optional fields goes to its own tracker only when present, and a missing
    // one does not affect the others.
    private fun trackPurchase(result: SendPayResult) {
        result.adtraceKey?.let { adTraceKey ->
            Timber.tag("EventTracker")
                .i("PurchasePresenter adtraceKey[%s]", adTraceKey)
            // The tracker is created through Lazy only when a key arrives.
            adtraceTracker.get().track(adTraceKey)
        }

        result.userGeneralData?.let { userData ->
            Timber.tag("EventTracker")
                .i("PurchasePresenter userGeneralData[%s]", userData)
            appEventsHandler.logPurchase(userData)
        }

        result.webengage?.let { data ->
            Timber.tag("EventTracker").i("PurchasePresenter webengage[%s]", data)
            analytics.trackWebEngageEvent(
                ParamsBuilder(AnalyticsEvent.SubscriptionCompletedEvent(data))
                    .getParams()
            )
        }
    }

    // These helpers touch only preferences and no presenter state, so they can be called without
    // an instance.
    companion object {
        // Drops the stored pending payment after the server accepted it.
        fun clearPaymentCache() {
            // Sets the pending flag to false and removes the five stored values, undoing
            // storePendingPayment2.
            PreferenceStore.putBoolean(PaymentPrefKeys.pendingPaymentKey(), false)
            PreferenceStore.remove(PaymentPrefKeys.iapInfoKey())
            PreferenceStore.remove(PaymentPrefKeys.iapTokenKey())
            PreferenceStore.remove(PaymentPrefKeys.resultUrlKey())
            PreferenceStore.remove(PaymentPrefKeys.originalJsonKey())
            PreferenceStore.remove(PaymentPrefKeys.signatureKey())
        }

        // Keeps a payment whose result could not be sent, so it can be sent again later.
        fun storePendingPayment2(
            iapInfo: String,
            iapToken: String,
            resultUrl: String,
            originalJson: String?,
            signature: String?
        ) {
            // Null JSON or signature are saved as empty strings, because putString is given
            // non-null values here.
            Timber.e("storePendingPayment(), resultUrl:[%s]", resultUrl)
            PreferenceStore.putBoolean(PaymentPrefKeys.pendingPaymentKey(), true)
            PreferenceStore.putString(PaymentPrefKeys.iapInfoKey(), iapInfo)
            PreferenceStore.putString(PaymentPrefKeys.iapTokenKey(), iapToken)
            PreferenceStore.putString(PaymentPrefKeys.resultUrlKey(), resultUrl)
            PreferenceStore.putString(PaymentPrefKeys.originalJsonKey(), originalJson ?: "")
            PreferenceStore.putString(PaymentPrefKeys.signatureKey(), signature ?: "")
        }
    }
}
