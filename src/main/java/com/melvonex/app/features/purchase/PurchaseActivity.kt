/*
 * Runs an in-app purchase screen. On creation it shows a non-cancelable progress dialog, checks
 * the login state, and attaches itself to PurchasePresenter as its PurchaseView. It then either
 * replays a payment saved in PreferenceStore (recovery mode) or hands the launch URI's path
 * segments to the presenter. The presenter answers through the PurchaseView overrides, which
 * update the dialog, start or consume billing through BillingHandler, or show result and error
 * dialogs whose buttons call back into the presenter or finish the activity. Nearly every step
 * also dispatches a Log intent to PurchaseViewModel, and billing results come back through
 * onActivityResult.
 */
package com.melvonex.app.features.purchase

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.setup.PaymentPrefKeys
import app.setup.TypefaceDialogFactory
import app.prefs.PreferenceStore
import app.dialog2.LegacyDialog
import app.core.state.StringResource
import app.detail.presenter2.PurchasePresenter
import app.tracking3.AnalyticsTracker
import debug.DebugEligibility
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.commons.posDialog
import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.ui.activities.LocaleActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import views.PurchaseView

/**
 * Hilt generates Hilt_PurchaseActivity on top of LocaleActivity, and injection of the fields below
 * happens inside its onCreate, so they can be used only after super.onCreate.
 */
@AndroidEntryPoint(LocaleActivity::class)
class PurchaseActivity : Hilt_PurchaseActivity(), PurchaseView {

    @Inject
    lateinit var purchasePresenter: PurchasePresenter

    /**
     * dagger.Lazy defers building the instance until get() is first called.
     */
    @Inject
    lateinit var lazyPaymentApi: dagger.Lazy<AnalyticsTracker>

    @Inject
    lateinit var lazyPreferences: dagger.Lazy<DebugEligibility>

    /**
     * Set only on the consume path in consumePurchase that does not match the compared package;
     * once true, later consumePurchase calls skip the consume block and go straight to
     * startPendingPurchase.
     */
    private var billingLaunched = false

    @Inject
    lateinit var billingHandler: BillingHandler

    val viewModel: PurchaseViewModel by viewModels()

    /**
     * Read by consumePurchase, which returns early while this is false; the private setter means
     * only this class can change it.
     */
    var billingInitialized = false
        private set
    private var paymentResultPending = false

    // Expected billing public key; only compared against the key sent by the server for logging
    private val rsaPublicKey = "YOUR_BILLING_RSA_PUBLIC_KEY"

    /**
     * Fire-and-forget: the dispatch runs in a coroutine tied to the activity's lifecycleScope, so
     * callers never wait for logging.
     */
    private fun dispatchViewIntent(intent: PurchaseViewIntent) {
        lifecycleScope.launch {
            viewModel.dispatch(intent)
        }
    }

    /**
     * Built on first access, which is the show() in onCreate. The title is chosen from the
     * recovery flag only once, at build time, which is why hidePurchaseProgress sets it again.
     */
    private val progressDialogLazy: LegacyDialog by lazy {
        val dialog = TypefaceDialogFactory.createDialog(this)
            .setTitle(getString(if (isRecoveryMode()) R.string.payment_recovery else R.string.buy))
            .setMessage(R.string.please_wait_)
        dialog.setProgress(true, 0)
            .setCancelable(false)
            .build()
    }

    override fun showPurchaseStart() {
        progressDialogLazy.setMessage(getString(R.string.getting_payment_info))
    }

    /**
     * Goes through showMessageRes, so this also logs SendPaymentResultFailed and shows a dialog
     * whose button finishes the activity.
     */
    override fun showPurchaseProgress() {
        showMessageRes(R.string.server_error_retry)
    }

    /**
     * Re-reads the recovery flag so the title matches the current mode before showing the
     * sending-result message.
     */
    override fun hidePurchaseProgress() {
        progressDialogLazy.setTitleText(getString(if (isRecoveryMode()) R.string.payment_recovery else R.string.buy))
        progressDialogLazy.setMessage(R.string.sending_pay_result)
    }

    override fun showPurchaseSuccess() {
        finish()
    }

    /**
     * Clears the cached payment, logs completion, consumes the token when it is non-null, and
     * shows a dialog whose button finishes and opens the close intent.
     */
    override fun showPurchaseResult(
        msg: String,
        iapToken: String?
    ) {
        PurchasePresenter.clearPaymentCache()
        lifecycleScope.launch {
            viewModel.dispatch(PurchaseViewIntent.Log.PaymentResultCompleted(msg, iapToken))
        }
        iapToken?.let {
            billingHandler.consume(it)
        }
        posDialog(
            getString(if (isRecoveryMode()) R.string.payment_recovery else R.string.buy),
            msg,
            getString(R.string.continue_formal)
        ) { finishAndClose() }
    }

    /**
     * Logs the server failure, using an empty string when the throwable or its message is null.
     * The dialog cannot be cancelled, and its retry button resubmits the same five values to the
     * presenter.
     */
    override fun showPurchaseError(
        throwable: Throwable?,
        msg: StringResource,
        iapInfo: String,
        token: String,
        paymentResultUrl: String,
        myketOriginalJson: String?,
        myketSignature: String?
    ) {
        lifecycleScope.launch {
            viewModel.dispatch(
                PurchaseViewIntent.Log.SendPaymentResultFailedFromServer(
                    throwable?.localizedMessage.orEmpty(),
                    iapInfo,
                    token,
                    paymentResultUrl
                )
            )
        }
        TypefaceDialogFactory.createDialog(this)
            .setTitle(if (isRecoveryMode()) R.string.payment_recovery else R.string.buy)
            .setMessage(msg.resolve(this@PurchaseActivity))
            .setCancelable(false)
            .setPositiveText(R.string.try_again)
            .setPositiveCallback { _, _ ->
                purchasePresenter.submitPaymentResult(
                    iapInfo,
                    token,
                    paymentResultUrl,
                    myketOriginalJson,
                    myketSignature,
                )
            }
            .buildAndShow()
    }

    /**
     * Logs an invalid payment-info response and shows the invalid-package dialog, which finishes
     * the activity.
     */
    override fun showPurchaseRetry() {
        dispatchViewIntent(PurchaseViewIntent.Log.PaymentInfoLoadFailedInvalidResponse)
        showInvalidPackageDialog()
    }

    /**
     * The dialog shows throwable.toString(), and its retry button asks the presenter to load the
     * payment info again.
     */
    override fun showPurchaseException(throwable: Throwable) {
        lifecycleScope.launch {
            viewModel.dispatch(
                PurchaseViewIntent.Log.PaymentInfoLoadedFailed(
                    throwable = throwable
                )
            )
        }
        posDialog(
            getString(R.string.buy),
            throwable.toString(),
            getString(R.string.try_again)
        ) { this@PurchaseActivity.purchasePresenter.loadPaymentInfo() }
    }

    /**
     * Only dismisses the progress dialog; the activity stays open.
     */
    override fun finishPurchase() {
        progressDialogLazy.dismiss()
    }

    override fun restorePurchase() {

    }

    /**
     * Logs the message as a load failure; the OK button finishes the activity.
     */
    override fun showPurchaseMessage(message: String?) {
        lifecycleScope.launch {
            viewModel.dispatch(
                PurchaseViewIntent.Log.PaymentInfoLoadedFailed(
                    message = message
                )
            )
        }
        posDialog(
            getString(R.string.buy),
            message!!,
            getString(R.string.ok_informal)
        ) { this.finish() }
    }

    /**
     * Resolves the resource and routes it through showPurchaseInfo, so it shares that method's
     * logging and exit dialog.
     */
    fun showMessageRes(@StringRes msg: Int) {
        showPurchaseInfo(getString(msg))
    }

    override fun showPurchaseInfo(msg: String) {
        lifecycleScope.launch {
            viewModel.dispatch(
                PurchaseViewIntent.Log.SendPaymentResultFailed(
                    message = msg
                )
            )
        }
        val title = getString(if (isRecoveryMode()) R.string.payment_recovery else R.string.buy)
        posDialog(
            title,
            msg,
            getString(R.string.exit)
        ) { this.finish() }
    }

    /**
     * The second log line only reports whether the server key equals rsaPublicKey; that comparison
     * does not change the flow. If the handler is not ready, the unavailable dialog finishes the
     * activity before anything is initialized.
     */
    override fun startBilling(rsaKey: String, billingPackageName: String, billingAction: String) {
        Logger.d("initiateBillingProcessor() called with: rsaKey = [$rsaKey], billingPackageName = [$billingPackageName], billingAction = [$billingAction]")
        Logger.d("initiateBillingProcessor(), rsaEq:[%s], rsaKey:[%s]", rsaKey == rsaPublicKey, rsaKey)

        if (!billingHandler.isReady()) {
            showBillingUnavailableDialog(billingPackageName)
            return
        }

        if (billingPackageName == "com.farsitel.bazaar") {
            billingHandler.initialize(rsaKey, billingPackageName, billingAction)
        } else {
            billingHandler.initialize(rsaKey, billingPackageName, billingAction)
        }
        dispatchViewIntent(PurchaseViewIntent.Log.BillingServiceCreated(rsaKey))
    }

    /**
     * Logs the request, with iapToken recorded as productId and isMyket as hasPendingConsume, and
     * marks a result as pending. It returns at once while billingInitialized is false. Example:
     * isMyket=true, pendingSku="x", and a package other than the compared one. The first call sets
     * billingLaunched, consumes the token and returns. A second call skips the block and starts
     * the purchase. With the compared package, it consumes the token together with pendingSku and
     * then continues to startPendingPurchase in the same call.
     */
    override fun consumePurchase(
        iapToken: String?,
        isSubscribe: Boolean,
        isMyket: Boolean,
        pendingSku: String,
        billingPackageName: String
    ) {
        lifecycleScope.launch {
            viewModel.dispatch(
                PurchaseViewIntent.Log.PurchaseFlowStarted(
                    productId = iapToken,
                    isSubscribe = isSubscribe,
                    mIsBillingInitialized = billingInitialized,
                    hasPendingConsume = isMyket,
                    pendingSku = pendingSku
                )
            )
        }
        paymentResultPending = true
        if (!billingInitialized) {
            Logger.d("mIsBillingInitialized is false, returning and waiting...")
            return
        }
        val billingStoreName = getBillingStoreName(billingPackageName)
        progressDialogLazy.setMessage(getString(R.string.sending_info_to_bazaar, billingStoreName))
        if (!billingLaunched && isMyket && pendingSku.isNotEmpty()) {
            if (billingPackageName == "com.farsitel.bazaar") {
                billingHandler.consume(iapToken, pendingSku)
            } else {
                billingLaunched = true
                billingHandler.consume(iapToken)
            }
            if (billingLaunched) {
                return
            }
        }
        startPendingPurchase(isSubscribe, iapToken, billingPackageName)
    }

    /**
     * Each stored value defaults to "". A payment is resubmitted only when both iapInfo and
     * iapToken are non-empty. Example: a stored token with empty info clears the cache and
     * finishes the activity.
     */
    private fun recoverPendingPurchase() {
        val iapInfoKey = PaymentPrefKeys.iapInfoKey()
        val iapTokenKey = PaymentPrefKeys.iapTokenKey()
        val resultUrlKey = PaymentPrefKeys.resultUrlKey()
        val myketOriginalJsonKey = PaymentPrefKeys.originalJsonKey()
        val myketSignatureKey = PaymentPrefKeys.signatureKey()
        val iapInfo = PreferenceStore.getString(iapInfoKey, "")
        val iapToken = PreferenceStore.getString(iapTokenKey, "")
        val resultUrl = PreferenceStore.getString(resultUrlKey, "")
        val myketOriginalJson = PreferenceStore.getString(myketOriginalJsonKey, "")
        val myketSignature = PreferenceStore.getString(myketSignatureKey, "")
        Logger.w("gonna recover: iapToken:[%s], resultUrl:[%s]", iapToken, resultUrl)
        dispatchViewIntent(
            PurchaseViewIntent.Log.PurchaseRecoveryStarted(
                iapInfo = iapInfo,
                iapToken = iapToken,
                resultUrl = resultUrl
            )
        )
        if (iapInfo.isNotEmpty() && iapToken.isNotEmpty()) {
            purchasePresenter.submitPaymentResult(
                iapInfo,
                iapToken,
                resultUrl,
                myketOriginalJson,
                myketSignature,
            )
        } else {
            PurchasePresenter.clearPaymentCache()
            finish()
        }
    }

    /**
     * The progress dialog is shown before the login check, so a logged-out user sees the login
     * dialog over it, and the presenter is never attached in that case. The pending-payment flag
     * decides between recovery and handling a fresh URI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchViewIntent(PurchaseViewIntent.Log.ActivityCreated(intent.data))
        progressDialogLazy.show()
        if (!UserSession.isLoggedIn()) {
            showLoginRequiredDialog()
            return
        }
        purchasePresenter.attachView(this)
        window.decorView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        if (isRecoveryMode()) {
            recoverPendingPurchase()
        } else {
            if (intent == null || intent.data == null) {
                finish()
            }
            handleIntentData()
        }
    }

    /**
     * Releases billing and detaches the presenter before super.onDestroy, so no callback reaches
     * the view after teardown starts.
     */
    override fun onDestroy() {
        dispatchViewIntent(PurchaseViewIntent.Log.ActivityDestroyed)
        billingHandler.release()
        purchasePresenter.detachView()
        super.onDestroy()
    }

    /**
     * BillingHandler gets the result first. Only a result it does not handle goes to super and
     * closes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val handled = billingHandler.handleActivityResult(requestCode, resultCode, data)
        dispatchViewIntent(
            PurchaseViewIntent.Log.OnActivityResult(
                billingHasHandledActivityResult = handled,
                requestCode = requestCode,
                resultCode = resultCode,
                data = data?.data
            )
        )
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data)
            finish()
        }
    }

    /**
     * Recovery mode is just a stored boolean under the pending-payment key, read fresh on each
     * call.
     */
    private fun isRecoveryMode(): Boolean {
        return PreferenceStore.getBoolean(PaymentPrefKeys.pendingPaymentKey(), false)
    }

    /**
     * The dialog is dismissed whenever the activity leaves the foreground, and nothing here shows
     * it again on restart.
     */
    override fun onStop() {
        if (progressDialogLazy.isShowing) {
            progressDialogLazy.dismiss()
        }
        super.onStop()
    }

    /**
     * Needs at least two path segments. Example: /a/b passes [a, b] to the presenter, while /a or
     * a missing URI shows the invalid-package dialog.
     */
    private fun handleIntentData() {
        val path = intent.data?.pathSegments
        if (path != null && path.size > 1) {
            purchasePresenter.handleCallbackParams(path)
        } else {
            showInvalidPackageDialog()
        }
    }

    private fun showLoginRequiredDialog() {
        posDialog(
            getString(R.string.buy),
            getString(R.string.please_login_to_purchase),
            getString(R.string.ok_informal)
        ) { finish() }
    }

    private fun showInvalidPackageDialog() {
        posDialog(
            getString(R.string.buy),
            getString(R.string.invalid_package_info),
            getString(R.string.ok_informal)
        ) { finish() }
    }

    /**
     * Logs that the service is unavailable and names the store in the message; OK finishes the
     * activity.
     */
    private fun showBillingUnavailableDialog(billingPackageName: String) {
        dispatchViewIntent(PurchaseViewIntent.Log.BillingServiceNotAvailable)
        val billingStoreName = getBillingStoreName(billingPackageName)
        posDialog(
            getString(R.string.error),
            getString(R.string.iab_install_bazaar, billingStoreName),
            getString(R.string.ok_informal)
        ) { finish() }
    }

    /**
     * Every branch ends in launchPurchaseFlow(productId); the path for non-subscriptions with the
     * other package reaches it through requestPurchase.
     */
    private fun startPendingPurchase(isSubscribe: Boolean, productId: String?, billingPackageName: String) {
        Logger.d(
            "startPendingPurchase(), isSubscribe=[%s], billingPackageName=[%s], productId:[%s]",
            isSubscribe,
            billingPackageName,
            productId
        )
        if (isSubscribe) {
            if (billingPackageName == "com.farsitel.bazaar") {
                billingHandler.launchPurchaseFlow(productId)
            } else {
                billingHandler.launchPurchaseFlow(productId)
            }
        } else {
            if (billingPackageName == "com.farsitel.bazaar") {
                billingHandler.launchPurchaseFlow(productId)
            } else {
                requestPurchase(productId)
            }
        }
    }

    private fun requestPurchase(productId: String?) {
        billingHandler.launchPurchaseFlow(productId)
    }

    /**
     * Only the exact compared package string selects the first store name; any other value,
     * including an empty one, gets the second.
     */
    private fun getBillingStoreName(billingPackageName: String): String {
        return if (billingPackageName == "com.farsitel.bazaar") {
            getString(R.string.cafe_bazaar)
        } else {
            getString(R.string.myket)
        }
    }

    /**
     * Finishes first and then starts the web-view intent with the "CLOSE" argument, so the closing
     * page opens after this screen is gone.
     */
    private fun finishAndClose() {
        finish()
        startActivity(IntentFactory.createWebViewIntent("CLOSE", ""))
    }
}
