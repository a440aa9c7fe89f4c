/*
 * Bridges WebView navigation and error callbacks of a login page to a LoginWebListener. Page start
 * and finish switch the listener's loading flag. URL overrides are offered to the listener by
 * exactly one of the two shouldOverrideUrlLoading overloads, depending on the API check.
 * Main-frame errors stop the page, record the failed URL, blank the view and reset the listener.
 * The two onReceivedError overloads split by the Marshmallow check in the same way.
 */
package com.melvonex.app.features.auth

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.ui.base.isMarshmallowOrAbove
import app.ui.base.runIfNougatOrAbove
import timber.log.Timber

class LoginWebViewClient : WebViewClient() {
    /**
     * Every callback uses a null-safe call, so a client without a listener only logs and applies
     * the default WebView behaviour.
     */
    var listener: LoginWebListener? = null

    /**
     * Clears the loading flag and the progress indicator before the listener's own reset, so both
     * are off even if that reset does nothing.
     */
    private fun resetState() {
        listener?.setLoading(false)
        listener?.setProgressVisible(false)
        listener?.resetState()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.tag("Login:").i("onPageFinished(), url:[%s]", url)
        listener?.setLoading(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.tag("Login:").i("onPageStarted(), url:[%s]", url)
        listener?.setLoading(true)
        listener?.log(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Timber.tag("Login:").e("shouldOverrideUrlLoading_d(), url:[%s]", url)
        // The listener decides only when runIfNougatOrAbove() is false; a null listener or a null
        // answer falls back to super.
        return if (!runIfNougatOrAbove()) {
            listener?.shouldOverrideUri(Uri.parse(url)) ?: super.shouldOverrideUrlLoading(view, url)
        } else super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.tag("Login:")
            .e("shouldOverrideUrlLoading(), url:[%s]", request?.url)
        // This mirrors the string overload: the listener is consulted only when
        // runIfNougatOrAbove() is true, so the two overloads never both delegate.
        return if (runIfNougatOrAbove()) {
            listener?.shouldOverrideUri(request?.url) ?: super.shouldOverrideUrlLoading(view, request)
        } else super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // This legacy overload acts only below Marshmallow; on newer levels the WebResourceRequest
        // overload handles errors instead.
        if (!isMarshmallowOrAbove()) {
            Timber.tag("Login:")
                .e("onReceivedError(%s), request:[%s], error:[%s]", view?.url, errorCode, description)
            // The failed URL is read from view.url before about:blank is loaded, which would
            // otherwise replace it; exceptions are swallowed so resetState below always runs.
            try {
                view?.stopLoading()
                listener?.setFailedUrl(view?.url)
                view?.loadUrl("about:blank")
                view?.clearView()
            } catch (e: Exception) {
            }
            resetState()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        req: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures are handled; errors for subresources such as images or scripts
        // leave the page as it is.
        if (isMarshmallowOrAbove() && req.isForMainFrame) {
            // The error text combines the page URL, the numeric code and the description, e.g.
            // "url:[x], errorCode:[-2], errorDescription:[y]".
            listener?.showError("url:[" + view.url + "], errorCode:[" + error.errorCode + "], errorDescription:[" + error.description + "]")
            Timber.tag("Login:").e(
                "onReceivedError(%s), request:[%s], error:[%s]",
                view.url,
                error.errorCode,
                error.description
            )
            try {
                view.stopLoading()
                listener?.setFailedUrl(view.url)
                view.loadUrl("about:blank")
                view.clearView()
            } catch (e: Exception) {
            }
            resetState()
        }
    }

    interface LoginWebListener {
        /**
         * Returning null means no opinion, and the client then uses the WebView's default
         * decision; true or false is returned as given.
         */
        fun shouldOverrideUri(reqUrl: Uri?): Boolean?
        fun setLoading(isLoading: Boolean)
        fun setProgressVisible(isVisible: Boolean)
        fun resetState()
        fun showError(message: String)
        fun setFailedUrl(url: String?)
        fun log(url: String?)
    }
}
