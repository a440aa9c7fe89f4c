package com.melvonex.app

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import backend.BackendServer
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.LoginActivity
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.ui.activities.HomeActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /** Home from the launcher, with the stand-in's config (and so its sign-in page) applied. */
    private fun startHome(server: BackendServer): HomeActivity {
        AppSettings.debugEndpoint = server.apiBaseUrl()
        val splash = launchSplash()
        assertTrue(runUntil { shadowOf(splash).peekNextStartedActivity() != null })
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        assertTrue(runUntil { AppSettings.loginUrl == server.baseUrl() + "signin?devicetype=android" })
        return home
    }

    /** Submits the sign-in page's form as the web view would; the answer's redirect, or null when it answers a page. */
    private fun submitSignIn(server: BackendServer, username: String, password: String): String? {
        val connection = URL(server.baseUrl() + "signin").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("username=$username&password=${URLEncoder.encode(password, "UTF-8")}".toByteArray()) }
        return connection.getHeaderField("Location").also { connection.inputStream.close() }
    }

    /** Opens the login screen as the app does and hands the page's answer to its web view client. */
    private fun signIn(server: BackendServer, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, IntentFactory.createLoginIntent()).setup().get()
        val webView = login.findViewById<WebView>(R.id.login_webview)
        assertTrue(runUntil { shadowOf(webView).lastLoadedUrl == AppSettings.loginUrl })
        val next = submitSignIn(server, "demo", password) ?: AppSettings.loginUrl!!
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(next)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        return login
    }

    @Test
    fun signInThroughTheLoginPageStoresTheUser() {
        startHome(server)
        val login = signIn(server, "demo1234")
        assertTrue(login.isFinishing)
        assertEquals("Demo User", UserManager.name)
        assertTrue(UserManager.isLoggedIn())
    }

    @Test
    fun aWrongPasswordAnswersThePageAgainAndLeavesTheUserSignedOut() {
        startHome(server)
        val login = signIn(server, "wrong")
        assertFalse(login.isFinishing)
        assertFalse(UserManager.isLoggedIn())
    }

    companion object {
        // One stand-in for the class: LoginActivity reads the sign-in page's address once, when it is first loaded.
        val server: BackendServer by lazy { BackendServer.start(0) }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
