/*
 * Tests the app's web pages in BrowseActivity: a forsitv webView link loading its page under its
 * title, the signed-in profile's link adding the JWT, the close link returning a result, the About
 * item's text, and a purchase on the server's pay page whose redirect back into the app refreshes
 * the profile. All tests share one BackendServer from the companion object, which is stopped after
 * the last test, so what one test does on it, such as a payment, stays for the tests after it.
 */
package com.melvonex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import backend.BackendServer
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.ui.activities.BrowseActivity
import com.melvonex.app.ui.activities.HomeActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /** The page that an app link opens, as Android resolves it through the manifest. */
    private fun browse(intent: Intent): BrowseActivity {
        // Resolving through the package manager first proves that the manifest routes this intent
        // to BrowseActivity; the activity is then built directly, which would succeed even if no
        // filter matched.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        assertEquals(BrowseActivity::class.java.name, target.activityInfo.name)
        return Robolectric.buildActivity(BrowseActivity::class.java, intent).setup().get()
    }

    /**
     * The last URL the page's WebView was asked to load, as Robolectric's shadow records it.
     */
    private fun loadedUrl(page: BrowseActivity): String? = shadowOf(page.findViewById<WebView>(R.id.fragment_webview_wb)).lastLoadedUrl

    @Test
    fun aWebViewLinkOpensItsPageWithItsTitleAndTheProfileLinksCarryTheToken() {
        launchHome(server)
        val faq = server.baseUrl() + "pages/faq"
        // thumb carries the page URL, encoded so that its own colon and slashes stay inside one
        // parameter, and text carries the toolbar title.
        val page = browse(Intent(Intent.ACTION_VIEW, Uri.parse("forsitv://webView?thumb=" + Uri.encode(faq) + "&text=Help")))
        assertEquals(faq, loadedUrl(page))
        assertEquals("Help", page.findViewById<TextView>(R.id.movie_info_toolbar_title)!!.text.toString())

        // A signed-in user's profile menu link opens the same page with the user's token.
        signIn(server)
        val home = launchHome(server)
        val profile = openProfile(home)
        tapRow(profile, "Help and FAQ")
        val withToken = browse(shadowOf(profile).nextStartedActivity)
        // The token is passed as a jwt query parameter, which BackendServer's authenticate also
        // accepts in place of an Authorization header.
        assertEquals(faq + "?jwt=" + UserManager.jwtToken, loadedUrl(withToken))

        // The close link hands its request back as the result.
        val close = browse(Intent(Intent.ACTION_VIEW, Uri.parse("forsitv://webView?thumb=CLOSE")))
        // thumb=CLOSE finishes the page at once, with RESULT_OK.
        assertTrue(close.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(close).resultCode)
    }

    @Test
    fun theAboutItemShowsTheStandInsText() {
        val profile = openProfile(launchHome(server))
        tapRow(profile, "About")
        assertTrue(runUntil { texts(profile.window.decorView).any { it.startsWith("Stand-in streaming service. Version") } })
    }

    @Test
    fun aPurchaseFromTheProfileRefreshesTheAccount() {
        // Signs in as the free account, which has no plan until the purchase below.
        signIn(server, "free", "free1234")
        val profile = openProfile(launchHome(server))
        assertTrue(runUntil { "You have no active plan." in texts(profile.window.decorView) })
        profile.findViewById<View>(R.id.profile_item_status_bt)!!.performClick()
        // The request intent is kept so that the page's result can be handed back to the profile
        // below.
        val forPurchase = shadowOf(profile).nextStartedActivityForResult
        val page = browse(Intent(forPurchase.intent))
        val purchaseUrl = loadedUrl(page)!!
        assertTrue(purchaseUrl.startsWith(server.baseUrl() + "pay/"))

        // The web view follows the page's Pay link; its answer redirects to the app, which shows the payment's result.
        val pay = URL("$purchaseUrl?confirm=1").openConnection() as HttpURLConnection
        pay.instanceFollowRedirects = false
        // Reading the header sends the request; on it the server's pay page records the payment
        // and marks the user subscribed.
        val redirect = pay.getHeaderField("Location").also { pay.inputStream.close() }
        val webView = page.findViewById<WebView>(R.id.fragment_webview_wb)
        // true means the app handles the forsitv link itself instead of letting the WebView load
        // it; the dialog this opens is confirmed next.
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        // The page was built on its own, so its result is passed to the profile together with the
        // request intent it answers.
        shadowOf(profile).receiveResult(forPurchase.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertTrue(runUntil { texts(profile.window.decorView).any { it.startsWith("Your Premium, 1 month plan is active") } })
    }

    companion object {
        /**
         * Port 0 lets the system pick a free port; tests build their URLs from baseUrl.
         */
        private val server = BackendServer.start(0)

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }
}
