/*
 * Robolectric tests of the title page's crew row, the crew member's page with its paged title list
 * and its error state, and the picture gallery with its full-screen viewer. Every test goes from
 * home through the vitrine to The Long Road's title page with openTheLongRoad. follow takes one
 * started activity at a time from the shadow's queue and builds it. Compose cards are found in the
 * semantics tree by their OnClick action. The ViewPager is driven by synthetic touch events
 * followed by drawn frames. Each test starts its own BackendServer and stops it in finally.
 */
package com.melvonex.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.melvonex.app.features.player.PlayerActivity
import com.melvonex.app.ui.activities.AlbumViewActivity
import com.melvonex.app.ui.activities.CrewBioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CrewGalleryTest {

    /** Starts the activity that [from] started, the one the manifest resolves its intent to. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(from: Activity): Activity {
        // Fails unless an activity start has been recorded; peek leaves the intent queued for the
        // next line.
        assertTrue(runUntil { shadowOf(from).peekNextStartedActivity() != null })
        // nextStartedActivity removes the intent from the queue, so a later follow on the same
        // activity only sees newer starts.
        val intent = shadowOf(from).nextStartedActivity
        // The class comes from the manifest, not from the intent's component, so implicit intents
        // are followed too, and the test fails if the manifest stops routing them.
        val name = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // setup() creates, starts and resumes the new activity with the same intent.
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    /** Home, a tap on the vitrine's "The Long Road", and its title page once its parts are in. */
    private fun openTheLongRoad(server: BackendServer): Activity {
        val home = launchHome(server)
        assertTrue(runUntil { "The Long Road" in texts(home.window.decorView) })
        // Advances the main looper by one second after the title appears, so posts delayed on the
        // home screen run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickItemWithText(home.window.decorView, "The Long Road")
        // Two hops: the tap starts one activity, and that activity starts the title page.
        return follow(follow(home))
    }

    /** The crew row's clickable cards, laid out first as the host's frame does. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun crewCards(page: Activity): List<SemanticsNode> {
        val view = page.findViewById<ComposeView>(R.id.crew_view)!!
        val root = view.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        // measureAndLayoutForTest runs pending Compose layout without drawing, so the semantics
        // tree reflects the latest data; it is internal Compose API, hence the opt-in.
        root.measureAndLayoutForTest()
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** A finger's drag across [v], from right to left or ([back]) from left to right, and the frames after it. */
    private fun swipe(v: View, back: Boolean = false) {
        val t = SystemClock.uptimeMillis()
        val y = v.height / 2f
        // The drag covers 70% of the width: forward from 0.8 to 0.1 of it, and back the reverse.
        // On a 1000 px wide view that is x = 800 to x = 100.
        val from = v.width * (if (back) 0.1f else 0.8f)
        val to = v.width * (if (back) 0.8f else 0.1f)
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0))
        // Ten moves, 10 ms apart, step linearly: move i is at from + (to - from) * i / 10, so the
        // fifth forward move on that view is at 800 - 350 = 450.
        for (i in 1..10) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0))
        // UP comes at 110 ms, 10 ms after the last move, at the drag's end point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0))
        // The pager scrolls on as the screen is drawn, frame by frame.
        val canvas = Canvas(Bitmap.createBitmap(v.rootView.width, v.rootView.height, Bitmap.Config.ARGB_8888))
        // Twenty rounds of 50 ms of looper time, one second in all, each followed by a draw of the
        // whole window.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            v.rootView.draw(canvas)
        }
    }

    /**
     * Joins the Text values of a card's direct children with the default ", " separator; text
     * nested deeper is not read.
     */
    private fun cardText(node: SemanticsNode): String =
        node.children.flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.joinToString { it.text }

    @Test
    fun aCrewMembersPageListsTheirTitlesAndPagesOn() {
        val server = BackendServer.start(0)
        try {
            val page = openTheLongRoad(server)
            // The stand-in's cast of The Long Road: Sara Karimi, Reza Amini, Lena Moreau.
            assertTrue(runUntil { crewCards(page).any { "Reza Amini" in cardText(it) } })
            // Invokes the card's OnClick action directly.
            crewCards(page).first { "Reza Amini" in cardText(it) }.config[SemanticsActions.OnClick].action!!()

            // In a small window (split screen) the first page of three overflows the list, so it scrolls.
            RuntimeEnvironment.setQualifiers("w320dp-h240dp")
            val crew = follow(page)
            assertTrue(crew is CrewBioActivity)
            val root = crew.window.decorView
            // Name, bio and the first page of their titles (three a page in the stand-in).
            assertTrue(runUntil { "Actor and director from Tehran." in texts(root) && "Night Shift" in texts(root) })
            // The surname must be one whole text entry of its own, not only part of the full name.
            assertTrue("Amini" in texts(root))
            // The fourth title must be missing before any scroll, which shows the first page holds
            // no more than three.
            assertFalse("The Lighthouse Keepers" in texts(root))

            // Scrolling down loads the next page: their fourth title.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val list = crew.findViewById<RecyclerView>(R.id.fragment_base_rv)!!
            assertTrue(runUntil {
                // Each check scrolls down by one list height, so repeated checks keep pushing the
                // list toward its end until the fourth title appears.
                list.scrollBy(0, list.height)
                "The Lighthouse Keepers" in texts(root)
            })
            // The request for page 2 of the crew member's titles must be in the server's log.
            assertTrue(server.requests().any { it.contains("/movie/movie/list/tagid/1000300/text/Reza Amini/fl/crew/page/2") })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCrewPageThatCannotLoadShowsTheErrorState() {
        val server = BackendServer.start(0)
        try {
            val page = openTheLongRoad(server)
            assertTrue(runUntil { crewCards(page).any { "Reza Amini" in cardText(it) } })
            // Stopping the server after the cards loaded but before the tap makes the crew page's
            // own request fail; finally still calls stop.
            server.stop()
            crewCards(page).first { "Reza Amini" in cardText(it) }.config[SemanticsActions.OnClick].action!!()

            val crew = follow(page)
            val error = crew.findViewById<View>(R.id.fragment_base_error_stub)!!
            assertTrue(runUntil { error.visibility == View.VISIBLE })
            // The retry text is read from the crew activity's resources, so the check follows the
            // current string.
            assertTrue(crew.getString(R.string.server_error_retry) in texts(error))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theGalleryOpensAtTheTappedPictureAndSwipesToTheNext() {
        val server = BackendServer.start(0)
        try {
            val page = openTheLongRoad(server)
            val gallery = page.findViewById<RecyclerView>(R.id.gallery_rv)!!
            // The trailer, then three stills.
            assertTrue(runUntil { gallery.adapter?.itemCount == 4 && gallery.findViewHolderForAdapterPosition(2) != null })
            // Position 2 is the second still, so the viewer must open at page 2.
            gallery.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

            val viewer = follow(page)
            assertTrue(viewer is AlbumViewActivity)
            val pager = viewer.findViewById<ViewPager>(R.id.activity_gallery_album_vp)!!
            assertEquals(2, pager.currentItem)

            // A swipe to the left shows the next picture.
            swipe(pager)
            // One forward swipe moves from page 2 to page 3, the last item.
            assertEquals(3, pager.currentItem)

            // Back to the first, the trailer: its play mark opens the player.
            repeat(3) { swipe(pager, back = true) }
            assertEquals(0, pager.currentItem)
            // The page shown is the one the pager marks as its primary (menu-visible) fragment.
            val shown = (viewer as AlbumViewActivity).supportFragmentManager.fragments.first { it.isMenuVisible }.requireView()
            shown.findViewById<View>(R.id.fragment_album_video_indicator)!!.performClick()
            // The player intent names PlayerActivity as its component, so the class name is
            // compared directly.
            assertEquals(PlayerActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component!!.className)

            // On the title page too, the gallery's video plays in the player.
            gallery.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // follow already emptied the page's start queue, so the next start is the one from
            // this click.
            assertEquals(PlayerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }
}
