package com.melvonex.app.features.webview

import com.melvonex.app.databinding.FragmentWebviewBinding
import network.NetworkChecker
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
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import app.logging.UrlLogger
import app.setup.TypefaceDialogFactory
import app.tracking3.AnalyticsTracker
import tracking.WebViewCallback
import extensions.hide
import extensions.show
import com.melvonex.app.R
import com.melvonex.app.app.App
import com.melvonex.app.commons.posDebugNotification
import com.melvonex.app.core.platform.SabaWebView
import com.melvonex.app.features.purchase.PurchaseManager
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
    private val viewBinding: FragmentWebviewBinding by viewBinding(FragmentWebviewBinding::bind)
    private var purchaseManager: PurchaseManager? = null

    /**
     * Retry reloads only while a connection is reported; otherwise the dialog stays open and a
     * toast is shown.
     */
    private fun onRetryClick(materialDialog: MaterialDialog, buttonType: DialogAction) {
        if (NetworkChecker.isConnected(App.instance)) {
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
     * Cancel closes the dialog and then leaves the screen.
     */
    private fun onCancelClick(materialDialog: MaterialDialog, buttonType: DialogAction) {
        materialDialog.dismiss()
        activity?.onBackPressed()
    }

    /**
     * Callbacks can arrive after the view is gone, so the progress bar is touched only while the
     * view exists and the fragment is attached.
     */
    override fun onPageLoadFinished(pageTitle: String) {
        Timber.a("onLoadFinished:[%s]", pageTitle)
        if (view != null && isAdded)
            viewBinding.fragmentWebviewPb.hide()
    }

    /**
     * The web view is hidden behind a dialog that cannot be dismissed by tapping outside or
     * pressing back, so the user must retry or cancel.
     */
    override fun onReceivedError(errorCode: Int, desc: CharSequence) {

        val activity = activity
        if (activity != null && !activity.isFinishing) {
            viewBinding.webView.visibility = View.GONE
            TypefaceDialogFactory.createDialog(requireActivity())
                .U(R.string.error)
                .w(R.string.please_check_internet_connection_status)
                .O(R.string.try_again).E(R.string.cancel)
                .v(false)
                .j(false)
                .M(this::onRetryClick)
                .K(this::onCancelClick)
                .T()
        }
    }

    override fun onTrackerResponseReceived(trackerJson: String) {
        Timber.tag("EventTracker")
            .j("WebViewFragment onTrackerResponseReceived[%s]", trackerJson)
        posDebugNotification("Server Events recieved", trackerJson)
        analytics.trackPurchaseEvent(trackerJson)
    }

    override fun onAnalyticsResponseReceived(analyticsJson: String?) {
        Timber.tag("EventTracker")
            .j("WebViewFragment onAnalyticsResponseReceived[%s]", analyticsJson)

        analytics.trackAnalyticsEvent(analyticsJson)
    }

    /**
     * With no server message the default success text is used; with no usable activity the message
     * falls back to a toast on the application context.
     */
    override fun showPaymentResult(serverMessage: String?) {
        val activity = activity
        val message =
            serverMessage ?: getString(R.string.payment_successful)
        if (activity != null && !activity.isFinishing) {
            TypefaceDialogFactory.createDialog(requireActivity())
                .x(message)
                .O(R.string.ok_informal)
                .v(false)
                .M(this::onPaymentOkClick)
                .T()
        } else
            Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns RESULT_OK to the caller, copying the extras of the launching intent so the caller
     * can tell which request finished.
     */
    private fun onPaymentOkClick(dialog: MaterialDialog, buttonType: DialogAction) {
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

    override fun onPageLoadStarted(url: String?) {
        Timber.a("onLoadStarted")
        webViewUrlLogger.log(url)
        if (view != null && isAdded)
            viewBinding.fragmentWebviewPb.show()
    }

    /**
     * Results are forwarded to purchaseManager only when it is set; it starts as null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.a(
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

    /**
     * Loading is stopped before the view is torn down so no page callbacks reach a destroyed
     * binding.
     */
    override fun onDestroyView() {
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

    /**
     * The page address comes from the "eul" argument, with the token appended as a "jwt" query
     * parameter only when one was passed.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "eul" argument passes null to Uri.parse, which does not return a usable
        // address.
        val data =
            Uri.parse(arguments?.getString("eul")).buildUpon()
        arguments?.getString("EXTRA_JWT")?.let { jwt ->
            data.appendQueryParameter("jwt", jwt)
        }
        val eulUrl: String = data.build().toString()

        // The listener is attached before loadUrl so the first page's start, finish and error
        // callbacks reach this fragment.
        viewBinding.webView.run {
            setLoaderListener  (this@WebViewFragment)
            loadUrl(eulUrl)
        }

        viewBinding.swipeRefresh.run {
            setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
            setOnRefreshListener { onRefreshReload(this) }
        }
    }

    /**
     * The swipe spinner is cleared at once; page progress is shown by the progress bar instead.
     */
    private fun onRefreshReload(layout: SwipeRefreshLayout) {
        layout.isRefreshing = false
        viewBinding.webView.reload()
    }

    override fun onCloseRequested() {
        activity?.finish()
    }

    companion object {
        /**
         * The token may be null, in which case no jwt parameter is added.
         */
        fun newInstance(url: String, token: String?) = WebViewFragment().apply {
            arguments = bundleOf("eul" to url, "EXTRA_JWT" to token)
        }
    }
}
