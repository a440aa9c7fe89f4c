/*
 * Runs the home vitrine against a local BackendServer: titles and the header slider opening their
 * pages, further pages loading as the list is scrolled, paging ending on the last page, and tag
 * lists opened from a tag row and from a row header. The assertions read both the UI and the
 * server's request log, through helpers that read the adapter's rows and count the requests made
 * for the home list.
 */
package com.melvonex.app

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.movies.ui.VitrineDataAdapter
import app.vitrine.items.LiveTvListRow
import app.vitrine.items.TagListRow
import backend.BackendServer
import com.melvonex.app.ui.fragments.TagListFragment
import com.melvonex.app.widget.HeaderView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VitrineTest {

    /**
     * The cast fails the test with a ClassCastException if the list holds any other adapter.
     */
    private fun rows(list: RecyclerView) = (list.adapter as VitrineDataAdapter).mItems

    /** Scrolls down a screen at a time, as a user does, until [done]. */
    private fun scrollUntil(list: RecyclerView, done: () -> Boolean) =
        runUntil { done() || false.also { list.scrollBy(0, list.height) } }

    /** The vitrine follows the user's scrolling once its first page has settled. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Counts logged requests for tag 1, the tag BackendServer answers with the home rows, whatever
     * page they ask for.
     */
    private fun homeRequests(server: BackendServer) = server.requests().count { it.contains("/movie/movie/list/tagid/1/") }

    @Test
    fun homePagesOnAndATagOpensItsList() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            val root = home.window.decorView
            assertTrue(runUntil { "New releases" in texts(root) })
            // Settling comes before any scrolling, since the vitrine follows scrolling only once
            // its first page has settled.
            settle()
            val list = home.findViewById<RecyclerView>(R.id.fragment_base_rv)!!

            // A title opens its page through the app's movie link.
            clickItemWithText(root, "Paper Birds")
            val movie = shadowOf(home).nextStartedActivity.data!!
            // Paper Birds, uid 1002, opens through a link whose host is movie and whose id
            // parameter names the title.
            assertEquals(listOf("movie", "1002"), listOf(movie.host, movie.getQueryParameter("id")))

            // The header slider's "More info" opens the slide's title.
            findText(root, "More info")!!.performClick()
            assertEquals("1001", shadowOf(home).nextStartedActivity.data!!.getQueryParameter("id"))

            // The end of the first page loads the second (tag row, live TV) from the link the stand-in gave.
            assertTrue(scrollUntil(list) { rows(list).any { it is TagListRow } && rows(list).any { it is LiveTvListRow } })
            // Seeing the new rows is not enough: the server's log must also hold the request for
            // page 2.
            assertTrue(server.requests().any { it.contains("/movie/movie/list/tagid/1/page/2") })

            // A tag of the tag row opens its list over home, with that tag's titles.
            val tagRow = rows(list).indexOfFirst { it is TagListRow }
            list.scrollToPosition(tagRow)
            // A RecyclerView binds only positions near the screen, so the test scrolls to the tag
            // row and waits until its holder is bound and shows Drama.
            assertTrue(runUntil { list.findViewHolderForAdapterPosition(tagRow)?.itemView?.let { "Drama" in texts(it) } == true })
            clickItemWithText(list.findViewHolderForAdapterPosition(tagRow)!!.itemView, "Drama")
            // A lambda rather than a value: the fragment is added after the click, so each call
            // looks it up again by its tag id argument, 201.
            val drama = { home.supportFragmentManager.fragments.firstOrNull { it is TagListFragment && it.arguments?.getString("arg_tag_id") == "201" } }
            assertTrue(runUntil { drama() != null })
            val tagList = drama()!!
            assertTrue(runUntil { tagList.view != null && "Night Shift" in texts(tagList.requireView()) })
            // The list holds only Drama's titles, so a home title such as Paper Birds must be
            // absent.
            assertFalse("Paper Birds" in texts(tagList.requireView()))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theLastPageStopsPaging() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            assertTrue(runUntil { "New releases" in texts(home.window.decorView) })
            settle()
            val list = home.findViewById<RecyclerView>(R.id.fragment_base_rv)!!
            assertTrue(scrollUntil(list) { server.requests().any { it.contains("/tagid/1/page/3") } })
            // Page 3 is the last: it gives no next link, so scrolling on asks for nothing more.
            val asked = homeRequests(server)
            // scrollUntil checks done before each scroll, so this scrolls 20 times: checks 1 to 20
            // raise scrolls to 1 to 20, none over 20, and each scrolls; check 21 raises it to 21
            // and stops.
            var scrolls = 0
            scrollUntil(list) { ++scrolls > 20 }
            // Twenty screens past page 3 must add no home request, as page 3 gives no next link.
            assertEquals(asked, homeRequests(server))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aRowsShowAllOpensTheRowsWholeList() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            val root = home.window.decorView
            assertTrue(runUntil { "New releases" in texts(root) })
            // The row header's "Show all" opens the row's tag (101) as a list of its own.
            var header = findText(root, "New releases")!!
            // Climbs from the row title's text view to the HeaderView that holds it, whose click
            // is the row's Show all.
            while (header !is HeaderView) header = header.parent as android.view.View
            header.performClick()
            val showAll = { home.supportFragmentManager.fragments.firstOrNull { it is TagListFragment && it.arguments?.getString("arg_tag_id") == "101" } }
            // On any check the fragment, or its view, may not exist yet, hence the null-safe chain
            // inside runUntil.
            assertTrue(runUntil { showAll()?.view?.let { "Salt and Stone" in texts(it) } == true })
        } finally {
            server.stop()
        }
    }
}
