/*
 * Tests tag lists and their filter on a home activity reached through the splash. @Before starts
 * the server, points AppSettings at it and waits for home's first row. showList pushes a
 * TagListFragment onto home's back stack and waits for its view. One test runs FilterActivity for
 * a result, picks a country and hands the result back to home. The other starts a list that
 * already carries a filter matching nothing.
 */
package com.melvonex.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.filter.FilterActivity
import com.melvonex.app.ui.activities.HomeActivity
import com.melvonex.app.ui.fragments.TagListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Texts of every TextView in the tree, in tree order.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** Starts the app and opens the Drama tag list (tag 201) over home, as a tag tap does. */
    @Before
    fun openDramaList() {
        server = BackendServer.start(0)
        // Set before the splash starts, so its config and list calls go to this server.
        AppSettings.debugEndpoint = server.apiBaseUrl()
        val splash = launchSplash()
        assertTrue(runUntil { shadowOf(splash).peekNextStartedActivity() != null })
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        assertTrue(runUntil { "New releases" in texts(home.window.decorView) })
    }

    /**
     * Runs after every test, because each test starts its own server.
     */
    @After
    fun stop() = server.stop()

    private fun showList(list: TagListFragment): View {
        home.addFragmentBackStack(list)
        // Waits until home reports the list as its current fragment and the list's view has been
        // created.
        assertTrue(runUntil { home.homeFragment === list && list.view != null })
        return list.requireView()
    }

    @Test
    fun countryFilterNarrowsTheTagListToItsTitles() {
        val drama = showList(TagListFragment.newInstance("201", "Drama"))
        assertTrue(runUntil { "Night Shift" in texts(drama) })
        val filterButton = home.findViewById<View>(R.id.home_toolbar_filter_iv)!!
        assertEquals(View.VISIBLE, filterButton.visibility)
        filterButton.performClick()

        // The filter is opened for a result. The recorded request is kept so the same intent can
        // carry the result back at 365.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val filter = Robolectric.buildActivity(FilterActivity::class.java, request).setup().get()
        val groups = filter.findViewById<RecyclerView>(R.id.fragment_base_rv)!!
        assertTrue(runUntil { "Genre" in texts(groups) })
        // RecyclerView only binds rows near the visible area, so the list is scrolled to the third
        // group before its rows are searched.
        groups.scrollToPosition(2)
        assertTrue(runUntil { "Iran" in texts(groups) })
        (views(groups).filterIsInstance<TextView>().first { it.text == "Iran" }.parent as View).performClick()
        filter.findViewById<View>(R.id.filter_list_fragment_apply_bt)!!.performClick()
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        // Hands the filter's result to home, as the system would after the filter finishes.
        shadowOf(home).receiveResult(request, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // Home shows a TagListFragment whose arg_filter_data argument must equal the value the
        // chosen filter produces.
        assertTrue(runUntil { (home.homeFragment as? TagListFragment)?.arguments?.getString("arg_filter_data") == "p_201-c_ir" })
        val filtered = home.homeFragment!!.requireView()
        assertTrue(runUntil { "The Long Road" in texts(filtered) && "The Lighthouse Keepers" in texts(filtered) })
        // A title shown before the filter must now be gone.
        assertFalse("Night Shift" in texts(filtered))
        assertTrue(server.requests().any { it.contains("/movie/movie/filter/tagid/201/") })
    }

    @Test
    fun aFilterMatchingNothingShowsTheEmptyState() {
        // The extra arguments carry a ready filter, and the request path below shows c_fr as
        // other_data.
        val list = showList(TagListFragment.newInstance("201", "Drama", "c_fr", "201"))
        assertTrue(runUntil { list.findViewById<View>(R.id.fragment_base_empty_stub)!!.visibility == View.VISIBLE })
        assertTrue(server.requests().any { it.contains("/movie/movie/list/tagid/201/other_data/c_fr") })
    }
}
