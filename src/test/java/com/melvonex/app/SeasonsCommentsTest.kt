/*
 * Covers a series' season and episode lists and a title's comments. Each test starts its own
 * BackendServer and reaches the title page through openFromVitrine. The comment tests then open
 * the comments page with openComments and post through send, which fills the input and taps
 * submit. Sign-in state carries over between tests, so tests that depend on it set it at the start
 * and sign out in finally.
 */
package com.melvonex.app

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.melvonex.app.features.auth.LoginActivity
import com.melvonex.app.ui.activities.DetailBridgeActivity
import com.melvonex.app.ui.activities.VideoDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SeasonsCommentsTest {

    @Test
    fun aSeriesSecondSeasonListsItsEpisodes() {
        val server = BackendServer.start(0)
        try {
            val page = openFromVitrine(server, "The Lighthouse Keepers")
            val root = page.window.decorView
            assertTrue(runUntil { "All episodes" in texts(root) })
            // Only a Button with this text matches, not other views that show the same words.
            findView(root) { it is android.widget.Button && it.text == "All episodes" }!!.performClick()
            // The first season shows first; the picker lists both.
            val episodes = { texts(page.findViewById<View>(R.id.fragment_base_rv)!!) }
            // The null check comes first so that episodes() is never called before the list
            // exists, where its !! would throw.
            assertTrue(runUntil { page.findViewById<View>(R.id.fragment_base_rv) != null && "The Storm" in episodes() })
            // Tapping the episodes title opens the season picker.
            page.findViewById<View>(R.id.fragment_seasons_episodes_title_tv)!!.performClick()
            val picker = page.findViewById<View>(R.id.fragment_seasons_episodes_rv)!!
            assertTrue(runUntil { "Season 2" in texts(picker) })
            findView(picker) { it is android.widget.TextView && it.text == "Season 2" }!!.performClick()
            assertTrue(runUntil { "Return" in episodes() && "Fog" in episodes() })
            // Picking a season replaces the list, so the first season's episode is gone.
            assertFalse("The Storm" in episodes())

            // A tap on an episode opens its page.
            clickItemWithText(page.findViewById<View>(R.id.fragment_base_rv)!!, "Fog")
            // An episode tap goes through DetailBridgeActivity before the episode's page, so two
            // starts are followed one after the other.
            val bridge = follow(page)
            assertTrue(bridge is DetailBridgeActivity)
            val episodePage = follow(bridge)
            assertTrue(episodePage is VideoDetailsActivity)
            assertTrue(runUntil { "No ship has passed for a week." in texts(episodePage.window.decorView) })
        } finally {
            server.stop()
        }
    }

    /** The title page of [title], then a tap on its comments header: the comments page over it. */
    private fun openComments(server: BackendServer, title: String): Activity {
        val page = openFromVitrine(server, title)
        // Waits until the comments header is visible before tapping it. The page is returned only
        // once the comment input exists.
        assertTrue(runUntil { page.findViewById<View>(R.id.item_home_more_comments_container)!!.visibility == View.VISIBLE })
        page.findViewById<View>(R.id.item_home_more_comments_container)!!.performClick()
        assertTrue(runUntil { page.findViewById<View>(R.id.layout_send_comment_et) != null })
        return page
    }

    private fun send(page: Activity, text: String) {
        page.findViewById<EditText>(R.id.layout_send_comment_et)!!.setText(text)
        // The text is set before submit is tapped, so the submit sees it.
        page.findViewById<View>(R.id.layout_send_comment_submit_iv)!!.performClick()
    }

    @Test
    fun aSignedInUsersCommentShowsInTheListAndAGuestIsSentToLogin() {
        val server = BackendServer.start(0)
        try {
            signOut() // a guest, whatever an earlier test left
            val page = openComments(server, "The Long Road")
            val list = { texts(page.findViewById<View>(R.id.fragment_base_rv)!!) }
            assertTrue(runUntil { "The father dies at the end, what a scene." in list() })

            // A guest is asked to sign in, and the sign-in page opens.
            send(page, "Worth the long road.")
            // The guest prompt is read at once, without runUntil, since it must already be the
            // latest dialog after the tap.
            val prompt = ShadowDialog.getLatestDialog()
            assertTrue("Sign in to write a comment." in texts(prompt.window!!.decorView))
            findView(prompt.window!!.decorView) { it is android.widget.TextView && it.text == "Sign in or sign up" }!!.performClick()
            // The recorded start is resolved through the package manager so its class name can be
            // compared with LoginActivity.
            val login = shadowOf(page).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(login, 0)!!.activityInfo.name)

            // Signed in, the comment is posted; pulling the list down shows it.
            signIn(server)
            // The same text is sent again, now that the user is signed in.
            send(page, "Worth the long road.")
            assertTrue(runUntil { "Your comment was posted." in texts(page.window.decorView) })
            // The pull-down is simulated: SwipeRefreshLayout's private mListener is read by
            // reflection on the next line and its onRefresh is called directly, as a finished
            // gesture would do.
            val swipe = page.findViewById<SwipeRefreshLayout>(R.id.fragment_base_swipe)!!
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            assertTrue(runUntil { "Worth the long road." in list() })
        } finally {
            // Signs out even when the test fails, so the next test starts as a guest.
            signOut()
            server.stop()
        }
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        val server = BackendServer.start(0)
        try {
            signIn(server)
            val page = openComments(server, "The Long Road")
            // Only spaces, so the input counts as blank: a warning is expected and no request.
            send(page, "   ")
            assertTrue(runUntil { "Write something first." in texts(page.window.decorView) })
            // Checked once the warning has appeared: no request to comment/comment/new may have
            // been recorded.
            assertFalse(server.requests().any { "comment/comment/new" in it })
        } finally {
            signOut()
            server.stop()
        }
    }

    @Test
    fun aTitleWithoutCommentsShowsTheEmptyState() {
        val server = BackendServer.start(0)
        try {
            val page = openFromVitrine(server, "Paper Birds")
            val empty = page.findViewById<TextView>(R.id.item_home_comments_empty_tv)!!
            assertTrue(runUntil { empty.visibility == View.VISIBLE })
            // The empty view must be visible and show exactly this text.
            assertEquals("Nothing to show here yet", empty.text.toString())
        } finally {
            server.stop()
        }
    }
}
