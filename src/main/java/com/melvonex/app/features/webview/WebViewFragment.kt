/*
 * Shows a server page in SabaWebView and reacts to its loader callbacks. newInstance puts the page
 * address and an optional token into the arguments, and onViewCreated later reads them back, adds
 * the token to the address and loads the page. Page starts and titles show and hide the progress
 * view. A load error hides the page and opens a blocking retry/cancel dialog. Tracker and
 * analytics JSON from the page goes to AnalyticsTracker. A server message opens a dialog whose OK
 * returns RESULT_OK to the host activity.
 */
package com.melvonex.app.features.webview

import app.binding.WebViewFragmentBinding
import network.NetworkUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog2.ButtonType
import app.dialog2.LegacyDialog
import app.logging.UrlLogger
import app.setup.TypefaceDialogFactory
import app.tracking3.AnalyticsTracker
import tracking.WebViewCallback
import app.ui.base.hide
import app.ui.base.show
import com.melvonex.app.R
import com.melvonex.app.app.App
import com.melvonex.app.commons.posDebugNotification
import com.melvonex.app.core.platform.SabaWebView
import com.melvonex.app.features.purchase.PermissionResultListener
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class WebViewFragment : HiltWebviewFragment(), SabaWebView.LoaderListener, WebViewCallback {


    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var webViewUrlLogger: UrlLogger
    private val viewBinding: WebViewFragmentBinding by viewBinding(WebViewFragmentBinding::bind)
    private var purchaseManager: PermissionResultListener? = null

    /**
     * Only retries while a network is up: it clears the page, shows the view again (onError hid
     * it), reloads and closes the dialog; offline, it only shows a toast and the dialog stays
     * open.
     */
    private fun onRetryClick(materialDialog: LegacyDialog, buttonType: ButtonType) {
        if (NetworkUtils.isNetworkAvailable(App.instance)) {
            viewBinding.webView.run {
                clearView()
                visibility = View.VISIBLE
                reload()
            }
            materialDialog.dismiss()
        } else
            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT)
                .show()
    }

    /**
     * Closing the dialog also backs out of the screen, because the failed page is hidden.
     */
    private fun onCancelClick(materialDialog: LegacyDialog, buttonType: ButtonType) {
        materialDialog.dismiss()
        activity?.onBackPressed()
    }

    override fun onPageTitleReceived(pageTitle: String) {
        Timber.d("onLoadFinished:[%s]", pageTitle)
        // The callback can arrive when the fragment has no view, and the binding is only usable
        // while a view exists.
        if (view != null && isAdded)
            viewBinding.progress.hide()
    }

    override fun onError(errorCode: Int, desc: CharSequence) {

        val activity = activity
        // The dialog is only built while the host activity is alive. It cannot be cancelled, so
        // the user must pick retry or cancel.
        if (activity != null && !activity.isFinishing) {
            viewBinding.webView.visibility = View.GONE
            TypefaceDialogFactory.createDialog(requireActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.please_check_internet_connection_status)
                .setPositiveText(R.string.try_again).setNegativeText(R.string.cancel)
                .setCancelable(false)
                .setPositiveCallback(this::onRetryClick)
                .setNegativeCallback(this::onCancelClick)
                .buildAndShow()
        }
    }

    /**
     * Tracker JSON is logged, posted as a debug notification and then sent as a purchase event.
     */
    override fun onTrackerJson(trackerJson: String) {
        Timber.tag("EventTracker")
            .i("WebViewFragment onTrackerResponseReceived[%s]", trackerJson)
        posDebugNotification("Server Events recieved", trackerJson)
        analytics.trackPurchaseEvent(trackerJson)
    }

    override fun onAnalyticsJson(analyticsJson: String) {
        Timber.tag("EventTracker")
            .i("WebViewFragment onAnalyticsResponseReceived[%s]", analyticsJson)

        analytics.trackAnalyticsEvent(analyticsJson)
    }

    override fun onServerMessage(serverMessage: String?) {
        val activity = activity
        // Without a server message the default payment-success text is used, taken from the
        // application context when the fragment is detached.
        val message =
            serverMessage ?: (activity ?: App.instance).getString(R.string.payment_successful)
        // With no live activity a dialog cannot be shown, so the message appears as a toast
        // instead.
        if (activity != null && !activity.isFinishing) {
            TypefaceDialogFactory.createDialog(requireActivity())
                .setMessage(message)
                .setPositiveText(R.string.ok_informal)
                .setCancelable(false)
                .setPositiveCallback(this::onPaymentOkClick)
                .buildAndShow()
        } else
            Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns RESULT_OK to the caller with a copy of the extras from the activity's own launch
     * intent, or with an empty intent if it has none, and then goes back.
     */
    private fun onPaymentOkClick(dialog: LegacyDialog, buttonType: ButtonType) {
        val activity: Activity? = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        activity.setResult(
            Activity.RESULT_OK, if (activity.intent == null)
                Intent()
            else
                Intent().putExtras(activity.intent)
        )
        activity.onBackPressed()
    }

    override fun onUrlStarted(url: String?) {
        Timber.d("onLoadStarted")
        // Every URL that starts loading is passed to the URL logger.
        url?.let(webViewUrlLogger::log)
        if (view != null && isAdded)
            viewBinding.progress.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d(
            "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = ["
                    + resultCode + "], data = [" + data + "]"
        )
        purchaseManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onDestroyView() {
        // The page load is stopped before super runs, while the binding still points at the view.
        viewBinding.webView.stopLoading()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        purchaseManager?.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the address from the "eul" argument and appends the token as a "jwt" query
        // parameter when one was passed, so "a/b?id=5" with token "abc" becomes
        // "a/b?id=5&jwt=abc".
        val data =
            Uri.parse(arguments?.getString("eul")).buildUpon()
        arguments?.getString("EXTRA_JWT")?.let { jwt ->
            data.appendQueryParameter("jwt", jwt)
        }
        val eulUrl: String = data.build().toString()

        viewBinding.webView.run {
            // The listener is set before loading, so the first page's start and error callbacks
            // reach this fragment.
            loaderListener = this@WebViewFragment
            loadUrl(eulUrl)
        }

        viewBinding.swipeRefresh.run {
            setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
            setOnRefreshListener { onRefreshReload(this) }
        }
    }

    private fun onRefreshReload(layout: SwipeRefreshLayout) {
        // The swipe spinner is cleared at once, because loading progress is shown by the separate
        // progress view.
        layout.isRefreshing = false
        viewBinding.webView.reload()
    }

    /**
     * The page can close the whole host activity through this callback.
     */
    override fun onFinish() {
        activity?.finish()
    }

    companion object {
        /**
         * The token may be null. It is then stored as null, and onViewCreated adds no jwt
         * parameter.
         */
        fun newInstance(url: String, token: String?) = WebViewFragment().apply {
            arguments = bundleOf("eul" to url, "EXTRA_JWT" to token)
        }
    }
}
