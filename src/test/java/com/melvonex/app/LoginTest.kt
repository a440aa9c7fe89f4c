package com.melvonex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import android.webkit.WebResourceRequest
import android.webkit.WebView
import backend.BackendServer
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.LoginActivity
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.profile.view.ProfileActivity
import com.melvonex.app.features.vitrine.models.LinkType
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /** Home from the launcher, with the stand-in's config (and so its sign-in page) applied. */
    private fun startHome(server: BackendServer): HomeActivity {
        val home = launchHome(server)
        assertTrue(runUntil { AppSettings.loginUrl == server.baseUrl() + "signin?devicetype=android" })
        return home
    }

    /** Submits the sign-in page's form as the web view would; the answer's redirect, or null when it answers a page. */
    private fun submitSignIn(server: BackendServer, username: String, password: String, linkType: String = ""): String? {
        val connection = URL(server.baseUrl() + "signin").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("username=$username&password=${URLEncoder.encode(password, "UTF-8")}&link_type=$linkType".toByteArray()) }
        return connection.getHeaderField("Location").also { connection.inputStream.close() }
    }

    /** Opens the login screen as the app does and hands the page's answer to its web view client. */
    private fun signIn(server: BackendServer, password: String, intent: Intent = IntentFactory.createLoginIntent(), username: String = "demo", linkType: String = ""): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val webView = login.findViewById<WebView>(R.id.login_webview)
        assertTrue(runUntil { shadowOf(webView).lastLoadedUrl == AppSettings.loginUrl })
        val next = submitSignIn(server, username, password, linkType) ?: AppSettings.loginUrl!!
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

    /** A tap on the home toolbar's picture: the profile page it opens. */
    @Test
    fun fromHomeSignInSeeTheAccountThenSignOutFromProfileSettings() {
        signOut() // a guest, whatever an earlier test left
        val home = startHome(server)
        // A guest's profile offers sign-in; it opens the login page, and once signed in the profile closes.
        val guest = openProfile(home)
        assertTrue(runUntil { guest.findViewById<View>(R.id.profile_login_item_login_tv) != null })
        guest.findViewById<View>(R.id.profile_login_item_login_tv)!!.performClick()
        val forLogin = shadowOf(guest).nextStartedActivityForResult
        assertTrue(signIn(server, "demo1234", Intent(forLogin.intent)).isFinishing)
        shadowOf(guest).receiveResult(forLogin.intent, Activity.RESULT_OK, null)
        assertTrue(guest.isFinishing)
        assertEquals("Demo User", UserManager.name)

        // The profile now shows the account from the stand-in, and its settings sign out.
        val profile = openProfile(home)
        assertTrue(runUntil { "Your Premium plan is active until 2030-12-31." in texts(profile.window.decorView) })
        tapRow(profile, "Profile settings")
        tapRow(profile, "Sign out")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(runUntil { profile.isFinishing })
        assertFalse(UserManager.isLoggedIn())
        assertTrue(server.requests().any { it.contains("/user/Authenticate/signout") })
        val again = openProfile(home)
        assertTrue(runUntil { again.findViewById<View>(R.id.profile_login_item_login_tv) != null })
    }

    @Test
    fun aCallWithAnEndedTokenSignsTheUserOut() {
        val home = startHome(server)
        assertTrue(signIn(server, "demo1234").isFinishing)
        val end = URL(server.apiBaseUrl() + "fa/v1/user/Authenticate/signout").openConnection() as HttpURLConnection
        end.setRequestProperty("Authorization", "Bearer " + UserManager.jwtToken)
        end.inputStream.close()
        // The profile's account call carries the ended token: the app treats the user as signed out.
        val profile = openProfile(home)
        assertTrue(runUntil { !UserManager.isLoggedIn() })
        assertTrue(runUntil { profile.findViewById<View>(R.id.profile_login_item_login_tv) != null })
    }

    @Test
    fun aLoginForAPurchaseEndsOnTheProfileWhichOpensThePurchasePage() {
        signOut()
        startHome(server)
        val login = signIn(server, "free1234", username = "free", linkType = "purchase")
        assertTrue(login.isFinishing)
        // The login's user stream may also start a plain profile: the one for the purchase carries its link type.
        // Robolectric keeps one queue of started activities for the whole app, so it is read to its end.
        val started = generateSequence { shadowOf(login).nextStartedActivity }.toList()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started.first { it.hasExtra("extra_link_type") }).setup().get()
        var page: Intent? = null
        assertTrue(runUntil { generateSequence { shadowOf(profile).nextStartedActivity }.firstOrNull { it.data?.host == "webView" }.also { page = it } != null })
        assertTrue(page!!.data!!.getQueryParameter("thumb")!!.startsWith(server.baseUrl() + "pay/"))
    }

    @Test
    fun aProfileLinkThatReachesAnOpenProfileOpensTheSectionItNames() {
        signOut()
        val home = startHome(server)
        com.melvonex.app.signIn(server, "free", "free1234")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(home, ProfileActivity::class.java)).setup()
        // The signed-in link arrives at the open profile and names the purchase.
        profile.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("forsitv://profile?luser=free&ltoken=${UserManager.token}&jwt=${UserManager.jwtToken}"))
            .putExtra("extra_link_type", LinkType.PURCHASE))
        var page: Intent? = null
        assertTrue(runUntil { generateSequence { shadowOf(profile.get()).nextStartedActivity }.firstOrNull { it.data?.host == "webView" }.also { page = it } != null })
        assertTrue(page!!.data!!.getQueryParameter("thumb")!!.startsWith(server.baseUrl() + "pay/"))
    }

    @Test
    fun aWrongPasswordAnswersThePageAgainAndLeavesTheUserSignedOut() {
        signOut()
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
