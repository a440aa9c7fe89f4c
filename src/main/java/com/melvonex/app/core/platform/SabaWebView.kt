/*
 * Provides a WebView that loads pages with JavaScript, DOM storage, a device user agent and no
 * cache, and reports back through one nullable LoaderListener. Setup runs once from init. It
 * registers two JavaScript bridges, whose messages reach onTrackerJson and onAnalyticsJson, and
 * installs SabaWebViewClient. That client decides per navigation whether the page closes, whether
 * an external deep link opens, or whether the WebView loads the URL itself. Both the client and
 * the bridges look up loaderListener on every event, so a listener assigned after construction
 * still receives callbacks. A child-lock URL also sets the shared UserManager.kidsLockChanged
 * flag.
 */
package com.melvonex.app.core.platform

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.device.DeviceInfo
import com.melvonex.app.commons.safeUrlOpen
import com.melvonex.app.features.auth.UserManager
import androidx.annotation.Keep
import logging.Logger

/**
 * WebView that forwards tracker and analytics JavaScript events
 * and page loading events to a [LoaderListener].
 */
@Keep
class SabaWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * While this is null, every page, error and bridge event is dropped without notice.
     */
    var loaderListener: LoaderListener? = null

    interface LoaderListener {
        fun onPageTitleReceived(pageTitle: String)

        fun onError(errorCode: Int, desc: CharSequence)

        fun onTrackerJson(trackerJson: String)

        fun onAnalyticsJson(analyticsJson: String)

        fun onServerMessage(serverMessage: String?)

        fun onUrlStarted(url: String?)

        fun onFinish()
    }

    /**
     * The client gets the listener and the URL opener as functions, so it always uses the view's
     * current loaderListener and never keeps a copy of it.
     */
    private class SabaWebViewClient(
        private val getLoadListener: () -> LoaderListener?,
        private val startImplicitViewIntent: (String) -> Unit,
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            Logger.d("onPageFinished:[%s]", url)
            super.onPageFinished(view, url)
            // A page with no title produces no onPageTitleReceived call.
            view?.title?.also { title ->
                getLoadListener()?.onPageTitleReceived(title)
            }
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            Logger.d("onPageStarted:[%s], getLoadListener():[%s]", url, getLoadListener())
            getLoadListener()?.onUrlStarted(url)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?,
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            Logger.d(
                "onReceivedError(), errorCode:[%s], description:[%s], failingUrl:[%s]",
                errorCode,
                description,
                false,
            )

            // A null description is passed on as an empty string, because onError takes a non-null
            // CharSequence.
            getLoadListener()?.onError(errorCode, description ?: "")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?,
        ): Boolean {
            Logger.d("shouldOverrideUrlLoading(), url:[%s]", url)

            // A null URL returns false, so the WebView handles the navigation itself.
            if (url == null) {
                return false
            }
            return when {
                isCloseUrl(url) -> {
                    getLoadListener()?.onFinish()
                    true
                }
                // NoHttp url may be 'Deep Link'
                isNotHttpUrl(url) -> {
                    handleDeepLink(url)
                    maybeFinishWebView(url)
                    true
                }
                else -> {
                    handleChildLock(url)
                    false
                }
            }
        }

        /**
         * This is an exact string match, so the close URL with any query string added falls
         * through to the deep-link branch.
         */
        private fun isCloseUrl(url: String) = (url == "filimo://close").also {
            Logger.d("isCloseWebView($it) called with: url = [$url]")
        }

        private fun isNotHttpUrl(url: String) = !url.startsWith("http")

        private fun handleDeepLink(url: String) {
            Logger.d("handleDeepLink() called with: url = [$url]")
            try {
                // Profile links are handled specially only when a listener is set. Otherwise they
                // go to the implicit intent. Exceptions are logged and swallowed, so the
                // navigation is still reported as handled.
                if (isForsitvProfileUrl(url) && getLoadListener() != null) {
                    handleProfileOrToast(url)
                } else {
                    startImplicitViewIntent(url)
                }
            } catch (e: Exception) {
                Logger.e(e, "While shouldOverrideUrlLoading")
            }
        }

        /**
         * Finishes the WebView and opens the URL when it comes from the profile,
         * otherwise passes its toast message to the listener.
         */
        private fun handleProfileOrToast(url: String) {
            val uri = Uri.parse(url)
            // With from=profile, onFinish runs before the URL opens. Otherwise the toast value is
            // forwarded even when it is null, and adjustKey is only logged.
            if (uri.getQueryParameter("from") == "profile") {
                getLoadListener()?.onFinish()
                startImplicitViewIntent(url)
            } else {
                val toast = uri.getQueryParameter("toast")
                val adjustKey = uri.getQueryParameter("adjustKey")
                Logger.w("toast:[%s], adjustKey:[%s]", toast, adjustKey)
                getLoadListener()?.onServerMessage(toast)
            }
        }

        private fun isForsitvProfileUrl(url: String): Boolean = url.startsWith("forsitv://profile")

        /**
         * Finishes the WebView when the URL has finish_page=yes.
         */
        private fun maybeFinishWebView(url: String) {
            val uri = Uri.parse(url)
            val finishPage =
                try {
                    // getQueryParameter throws for opaque URIs such as "mailto:a@b", and that case
                    // counts as no finish request. This runs after handleDeepLink, so a profile
                    // URL with from=profile and finish_page=yes calls onFinish twice.
                    uri.getQueryParameter("finish_page") == "yes"
                } catch (e: Exception) {
                    false
                }
            Logger.d("maybeFinishWebView($finishPage) called with: url = [$url]")
            if (finishPage) {
                getLoadListener()?.onFinish()
            }
        }

        /**
         * Marks the kids lock as changed on a successful child lock URL,
         * or finishes the WebView on a finish page URL.
         */
        private fun handleChildLock(url: String) {
            Logger.d("handleChildLock() called with: url = [$url]")
            // The child-lock check wins. A URL that matches it and also contains finish_page only
            // sets the flag and does not finish.
            if (isKidsAccountChangedForFamilyByParent(url)) {
                UserManager.kidsLockChanged = true
            } else if (isFinishFromServer(url)) {
                getLoadListener()?.onFinish()
            }
        }

        private fun isKidsAccountChangedForFamilyByParent(url: String): Boolean = url.contains("child_lock") && url.contains("appsuccess=true")

        private fun isFinishFromServer(url: String): Boolean = url.contains("finish_page")
    }

    class PermissionWebChromeClient : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?,
        ) {
        }
    }

    /**
     * Pages call this as Android.eventToast(message). WebView calls JavaScript interface methods
     * on a background thread, so the forwarded listener callback does not run on the main thread.
     * A null message is only logged.
     */
    class EventJsInterface(private val onMessageReceived: (String) -> Unit) {
        @JavascriptInterface
        fun eventToast(message: String?) {
            Logger.tag("EventTracker").i("JavaScriptInterface[%s]", message)

            if (message != null) {
                onMessageReceived(message)
            }
        }
    }

    /**
     * Pages call this as Android_Analytics.analyticsEvent(message). It follows the same threading
     * and null rules as EventJsInterface.
     */
    class AnalyticsJsInterface(private val onMessageReceived: (String) -> Unit) {
        @JavascriptInterface
        fun analyticsEvent(message: String?) {
            Logger.tag("EventTracker").i("AnalyticsJavaScriptInterface[%s]", message)

            if (message != null) {
                onMessageReceived(message)
            }
        }
    }

    /**
     * This is called only from init. In the layout editor preview it returns early, so no bridges
     * or clients are installed there.
     */
    private fun initWebView() {
        // Skip setup inside the layout editor preview
        if (isInEditMode) {
            return
        }

        // Light grey background
        setBackgroundColor(0xFFE5E5E5.toInt())

        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // This replaces the WebView's default user agent completely instead of adding to it.
            userAgentString = DeviceInfo.getInstance().userAgent
            // LOAD_NO_CACHE makes every page load come from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // The second argument is the global JavaScript object name pages use to reach each bridge.
        addJavascriptInterface(
            EventJsInterface(::forwardTrackerJson),
            "Android",
        )
        addJavascriptInterface(
            AnalyticsJsInterface(::forwardAnalyticsJson),
            "Android_Analytics",
        )
        webChromeClient = PermissionWebChromeClient()
        // The method references are bound to this view, so the client reads this instance's
        // loaderListener.
        webViewClient =
            SabaWebViewClient(::provideLoaderListener, ::openSafeUrl)
    }

    private fun forwardTrackerJson(message: String) {
        loaderListener?.onTrackerJson(message)
    }

    private fun forwardAnalyticsJson(message: String) {
        loaderListener?.onAnalyticsJson(message)
    }

    private fun provideLoaderListener(): LoaderListener? {
        return loaderListener
    }

    /**
     * Deep links that are not consumed by the profile branch are opened through the context's
     * safeUrlOpen extension.
     */
    private fun openSafeUrl(url: String) {
        context.safeUrlOpen(url)
    }

    /**
     * loaderListener is declared above this block, so it is already null when setup runs.
     */
    init {
        initWebView()
    }

    companion object
}
