/*
 * Robolectric tests of the categories screen against BackendServer. One test selects the
 * categories tab in the bottom navigation and taps a Compose tile; the other resolves a category
 * link intent to HomeActivity. Tiles are found in the semantics tree, where every node with an
 * OnClick action is collected depth-first, so an index follows tree order. Each test starts its
 * own server and stops it in finally, so a failed assertion still stops it.
 */
package com.melvonex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import backend.BackendServer
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.config.AppSettings
import com.melvonex.app.ui.activities.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvonex.app.ui.fragments.NewCategoryListFragment
import com.melvonex.app.ui.fragments.TagListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    /**
     * The clickable nodes of the categories page. Compose lays out what
     * changed when the screen is drawn, which is the host's part: the page is drawn first.
     */
    private fun tiles(fragment: NewCategoryListFragment): List<SemanticsNode> {
        val view = fragment.view as? ComposeView ?: return emptyList()
        // Both bitmap sides are kept at least 1 because Bitmap.createBitmap rejects a zero width
        // or height, which an unmeasured view has.
        view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        // The ComposeView's first child is the owner that implements ViewRootForTest; until it
        // exists the page counts as having no tiles, so the size check fails.
        val root = view.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap(::walk)
        // The unmerged tree is walked, so clickable nodes inside merged parents are still listed
        // one by one.
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun categoriesTabShowsTheBackendCategoriesAndATapOpensItsTitles() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            // Setting selectedItemId goes through the same item-selected path as a tap on the
            // categories item.
            home.findViewById<BottomNavigationView>(R.id.main_fragment_bn)!!.selectedItemId = R.id.bottom_bar_cat
            // A lambda rather than a value, so each check looks the fragment up again after
            // fragment transactions.
            val categories = { home.supportFragmentManager.fragments.filterIsInstance<NewCategoryListFragment>().first() }

            // The stand-in's categories, as square tiles: Drama, Comedy, Documentary.
            assertTrue(runUntil { tiles(categories()).size == 3 })
            // The request log shows that the tiles came from the category list request for the
            // android device type.
            assertTrue(server.requests().any { it.contains("/category/category/list/devicetype/android") })
            // Index 1 is the second tile in walk order; its OnClick action is invoked directly,
            // with no touch event.
            tiles(categories())[1].config[SemanticsActions.OnClick].action!!()

            // The opened list is found by its arg_tag_id argument, "202", the id the test expects
            // behind the second tile.
            val comedy = { home.supportFragmentManager.fragments.firstOrNull { it is TagListFragment && it.arguments?.getString("arg_tag_id") == "202" } }
            assertTrue(runUntil { comedy()?.view?.let { "Kitchen Rules" in texts(it) } == true })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCategoryLinkOpensThatCategorysList() {
        val server = BackendServer.start(0)
        try {
            // This test builds HomeActivity itself, so it points AppSettings.debugEndpoint at the
            // server before the activity loads anything.
            AppSettings.debugEndpoint = server.apiBaseUrl()
            val app = RuntimeEnvironment.getApplication()
            val link = IntentFactory.createCategoryVideosIntent("203", "Documentary")
            // Resolving through the package manager checks that the manifest routes the link to
            // HomeActivity.
            val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
            assertEquals(HomeActivity::class.java.name, target)
            // setup() takes the activity through create, start and resume, with the link as its
            // intent.
            val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
            val list = { home.supportFragmentManager.fragments.firstOrNull { it is TagListFragment && it.arguments?.getString("arg_tag_id") == "203" } }
            assertTrue(runUntil { list()?.view?.let { "Blue Planet Diaries" in texts(it) } == true })
        } finally {
            server.stop()
        }
    }
}
