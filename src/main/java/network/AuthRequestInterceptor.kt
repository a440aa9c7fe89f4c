/*
 * Rewrites requests before the auth layer sends them. It strips luser/ltoken path segments from
 * most URLs and adds settings, theme and tracking headers. When a feature flag is on, it also
 * sends the username and token as headers. On auth failure it may show a short toast, depending on
 * a debug flag.
 */
package network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.auth.AuthInteractor
import app.auth.AuthInterceptor
import com.melvonex.app.app.App
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.UserManager
import debug.DebugEligibility
import okhttp3.Request
import toast.ToastHelper

class AuthRequestInterceptor(
    authInteractor: AuthInteractor,
    private val debugEligibility: DebugEligibility,
    private val appContext: Context,
) :
    AuthInterceptor(authInteractor) {
    private fun showLogoutMessage() {
        val message = "Logout due to server header"
        ToastHelper.showToast(appContext, message, Toast.LENGTH_SHORT)
    }

    override fun prepareRequest(newRequest: Request.Builder, orgRequest: Request) {
        var url = orgRequest.url.toString()
        // URLs containing "avrvy" or "movielistbywatch" keep their path as is.
        if (!url.contains("avrvy") && !url.contains("movielistbywatch")) {
            // Collapse the luser/ltoken path segments into a single separator
            val regex = "(%2([Ff]))?/?luser(%2([Ff]))?/?[\\w]*(%2([Ff]))?/?ltoken(%2([Ff]))?/?[\\w]*(%2([Ff]))?/?"
            // Example: .../api/luser/bob/ltoken/abc123/list becomes .../api/list; for groupCall
            // URLs the separator is the encoded %2F instead of a slash.
            url = url.replace(regex.toRegex(), if (url.contains("groupCall")) "%2F" else "/")
        }
        newRequest.url(url)
            .header("req-get", App.instance.serializedSettings)
            .header("isDarkTheme", if (AppSettings.isDarkThemeEnabled) "1" else "0")
            .header("TRACKERABTEST", App.instance.savedInstanceId)
        val username: String? = UserManager.username
        val token: String? = UserManager.token
        // Each header is added on its own, and only when the flag is on and that value is
        // non-null.
        if (App.isFeatureEnabled) {
            username?.let {
                newRequest.header("luser", it)
            }
            token?.let {
                newRequest.header("ltoken", it)
            }
        }
    }

    override fun onAuthFailure() {
        try {
            val shouldLogoutOnOffAuth = debugEligibility.isEnabled
            if (shouldLogoutOnOffAuth) {
                // Toasts need a Looper thread, so the message is posted to the main looper; any
                // exception here is swallowed.
                Handler(Looper.getMainLooper()).post { showLogoutMessage() }
            }
        } catch (ignored: Exception) {
        }
    }
}
