/*
 * Robolectric tests of the title page: opening it from the vitrine, Play for a signed-in user, for
 * a guest and for a user without a plan, reviews, likes, bookmarks with the My movies tabs, and
 * links routed through DetailBridgeActivity. Tests that sign in also sign out in finally, and
 * guest tests sign out first, so no test depends on another's sign-in. Each test starts its own
 * BackendServer and stops it in finally. Started activities are checked by class name from the
 * shadow's queue or by following them.
 */
package com.melvonex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import com.melvonex.app.features.auth.LoginActivity
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.ui.adapters.TabsPagerAdapter
import com.melvonex.app.features.player.PlayerActivity
import com.melvonex.app.features.profile.view.ProfileActivity
import com.melvonex.app.ui.activities.DetailBridgeActivity
import com.melvonex.app.ui.activities.VideoDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    @Test
    fun aVitrineTitleOpensItsPage() {
        val server = BackendServer.start(0)
        try {
            // Signs in against this server before the page opens, so the page is built for a
            // signed-in user.
            signIn(server)
            val page = openFromVitrine(server, "Paper Birds")
            assertTrue(page is VideoDetailsActivity)
            val root = page.window.decorView
            // The description comes with the title's details; the name is checked after it, once
            // the page has loaded.
            assertTrue(runUntil { "A retired teacher opens a small bookshop and changes her street." in texts(root) })
            assertTrue("Paper Birds" in texts(root))
            // The stand-in recommends the titles that share a tag with it.
            assertTrue(runUntil { "The Long Road" in texts(root) })

            // Play starts the player on the title.
            page.findViewById<android.view.View>(R.id.play_button)!!.performClick()
            // Waits for a start, then compares the intent's explicit component with
            // PlayerActivity, so Play must start the player directly.
            assertTrue(runUntil { shadowOf(page).peekNextStartedActivity() != null })
            assertEquals(PlayerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        } finally {
            signOut()
            server.stop()
        }
    }

    /** The title page of Paper Birds (not free), once its Play button shows [text]; then a tap on it. */
    private fun tapPlay(server: BackendServer, text: String): Activity {
        val page = openFromVitrine(server, "Paper Birds")
        // The Play button's label shows which state the page is in, so the tap only happens once
        // the expected label is shown.
        assertTrue(runUntil { text in texts(page.window.decorView) })
        page.findViewById<android.view.View>(R.id.play_button)!!.performClick()
        // The start is only peeked and left queued, for the caller to follow.
        assertTrue(runUntil { shadowOf(page).peekNextStartedActivity() != null })
        return page
    }

    @Test
    fun aGuestsPlayOnATitleThatIsNotFreeOpensLogin() {
        val server = BackendServer.start(0)
        try {
            signOut() // a guest, whatever an earlier test left
            // The label the guest sees is the precondition; the tap on Play must then lead to
            // LoginActivity.
            assertTrue(follow(tapPlay(server, "Sign in to watch")) is LoginActivity)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPlayWithoutAPlanOpensThePurchasePage() {
        val server = BackendServer.start(0)
        try {
            // Signs in as the test user that has no plan.
            signIn(server, "free", "free1234")
            val profile = follow(tapPlay(server, "Buy subscription"))
            assertTrue(profile is ProfileActivity)
            // The profile screen must go on to start an intent whose data URI has a thumb
            // parameter under the server's pay/ path.
            assertTrue(runUntil { shadowOf(profile).nextStartedActivity?.data?.getQueryParameter("thumb")?.startsWith(server.baseUrl() + "pay/") == true })
        } finally {
            signOut()
            server.stop()
        }
    }

    @Test
    fun aTitlesReviewsOpenOverItsPage() {
        val server = BackendServer.start(0)
        try {
            val page = openFromVitrine(server, "The Long Road")
            val reviews = page.findViewById<android.view.View>(R.id.reviews_title_tv)!!
            // The reviews title is clicked only once it is visible.
            assertTrue(runUntil { reviews.visibility == android.view.View.VISIBLE })
            reviews.performClick()
            // containsAll needs the heading, the reviewer's name and the review's title together,
            // so a partial load fails the check.
            assertTrue(runUntil { texts(page.window.decorView).containsAll(listOf("Reviews", "Nina Farahani", "A road worth taking")) })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLikeChangesTheCount() {
        val server = BackendServer.start(0)
        try {
            signIn(server)
            val page = openFromVitrine(server, "Paper Birds")
            val root = page.window.decorView
            // 80 likes and 20 dislikes in the stand-in's data.
            assertTrue(runUntil { "100" in texts(root) })
            page.findViewById<android.view.View>(R.id.like_button)!!.performClick()
            assertTrue(runUntil { "101" in texts(root) })
        } finally {
            signOut()
            server.stop()
        }
    }

    @Test
    fun myMoviesShowsTheWatchedAndTheBookmarkedTitles() {
        val server = BackendServer.start(0)
        try {
            signIn(server)
            val home = launchHome(server)
            val page = openFromVitrine(server, "Paper Birds", home)
            val bookmark = page.findViewById<android.view.View>(R.id.action_bookmark)!!
            // The bookmark must start unselected for this user; isSelected is its on state.
            assertTrue(runUntil { bookmark.visibility == android.view.View.VISIBLE && !bookmark.isSelected })
            bookmark.performClick()
            assertTrue(runUntil { bookmark.isSelected })
            // The user has also watched ten minutes of Salt and Stone: the player's watch statistics, as it sends them.
            val stats = java.net.URL(server.apiBaseUrl() + "fa/v1/movie/movie/visitpost/uid/1003?jwt=" + UserManager.jwtToken).openConnection() as java.net.HttpURLConnection
            stats.doOutput = true
            stats.outputStream.use { it.write("frm-id=frm-1003&data%5Buser_stat%5D=%5B%7B%22current_player_time%22%3A600%7D%5D".toByteArray()) }
            // check throws IllegalStateException on any reply other than 200, which fails the test
            // before the tabs are read.
            check(stats.responseCode == 200)

            // My movies: History holds the watched title, Bookmarks the bookmarked one and the demo user's own.
            home.findViewById<BottomNavigationView>(R.id.main_fragment_bn)!!.selectedItemId = R.id.bottom_bar_gallary
            // The My movies page counts as shown once its TabLayout can be found.
            assertTrue(runUntil { home.findViewById<android.view.View>(R.id.fragment_gallery_tl) != null })
            val pager = home.findViewById<ViewPager>(R.id.fragment_gallery_vp)!!
            // tab selects the tab and reads the texts of the fragment the adapter has registered
            // at that index; a page not created yet gives an empty list, so the check fails
            // instead of throwing.
            fun tab(index: Int): List<String> {
                home.findViewById<TabLayout>(R.id.fragment_gallery_tl)!!.getTabAt(index)!!.select()
                return (pager.adapter as TabsPagerAdapter).getRegisteredFragment(index)?.view?.let(::texts).orEmpty()
            }
            // Tab 1 must list the title watched through the statistics post.
            assertTrue(runUntil { "Salt and Stone" in tab(1) })
            // Tab 2 must list both the title bookmarked here and the one the demo user already
            // had.
            assertTrue(runUntil { tab(2).containsAll(listOf("Paper Birds", "The Lighthouse Keepers")) })
        } finally {
            signOut()
            server.stop()
        }
    }

    @Test
    fun aGuestsBookmarkTapOpensLogin() {
        val server = BackendServer.start(0)
        try {
            signOut() // a guest, whatever an earlier test left
            val page = openFromVitrine(server, "Paper Birds")
            val bookmark = page.findViewById<android.view.View>(R.id.action_bookmark)!!
            assertTrue(runUntil { bookmark.visibility == android.view.View.VISIBLE })
            bookmark.performClick()
            assertTrue(runUntil { shadowOf(page).peekNextStartedActivity() != null })
            assertTrue(follow(page) is LoginActivity)
            // No request with "/wish/" in its path may reach the server, so a guest's tap goes to
            // login without sending a request to the server.
            assertTrue(server.requests().none { it.contains("/wish/") })
        } finally {
            server.stop()
        }
    }

    /** Opens [link] the way Android does: the manifest picks the activity, which opens the page. */
    private fun openLink(link: String): Activity {
        // CATEGORY_BROWSABLE is added the way a browser adds it, so only activities that accept
        // browsable links resolve.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val name = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // Both link forms must resolve to DetailBridgeActivity, which then starts the page that
        // follow returns.
        assertEquals(DetailBridgeActivity::class.java.name, name)
        return follow(Robolectric.buildActivity(DetailBridgeActivity::class.java, intent).setup().get())
    }

    @Test
    fun linksOpenTheTitlePageAndAnUnknownTitleShowsTheErrorState() {
        val server = BackendServer.start(0)
        try {
            // This test never launches home, so it sets the endpoint itself.
            com.melvonex.app.config.AppSettings.debugEndpoint = server.apiBaseUrl()
            // The web link form for title 1003; the page must show that title's description.
            val web = openLink("https://www.streaming.example/movie/1003")
            assertTrue(runUntil { "The salt miners of the desert, filmed over one year." in texts(web.window.decorView) })

            // The app-scheme link form with an id the server does not know; the page must show its
            // error view with a retry label.
            val page = openLink("forsitv://movie?id=9999")
            assertTrue(runUntil { page.findViewById<android.view.View>(R.id.error_view)!!.visibility == android.view.View.VISIBLE })
            assertTrue("Try again" in texts(page.window.decorView))
        } finally {
            server.stop()
        }
    }
}
