/*
 * View contract for an in-app purchase flow. It starts billing with package and action details,
 * shows progress, results, info and errors, offers retry, consumes or restores purchases, and
 * finishes the flow.
 */
package views

import app.core.state.StringResource

interface PurchaseView : BaseView {
    fun showPurchaseStart()
    fun startBilling(rsaKey: String, billingPackageName: String, billingAction: String)
    fun showPurchaseException(throwable: Throwable)
    fun showPurchaseProgress()
    fun showPurchaseSuccess()
    /**
     * Besides the message, the error carries the purchase token, the result URL and a raw purchase
     * JSON and signature that may be null.
     */
    fun showPurchaseError(exception: Throwable?, msg: StringResource, iapInfo: String, token: String, paymentResultUrl: String, myketOriginalJson: String?, myketSignature: String?)
    fun showPurchaseRetry()
    fun hidePurchaseProgress()
    fun showPurchaseResult(msg: String, productId: String?)
    fun showPurchaseInfo(msg: String)
    fun consumePurchase(productId: String?, isSubscribe: Boolean, pendingConsumption: Boolean, pendingSku: String, billingPackageName: String)
    fun restorePurchase()
    fun showPurchaseMessage(message: String?)
    fun finishPurchase()
}
