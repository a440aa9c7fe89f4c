/*
 * Reads the Compose explorer feed through its semantics tree. nodes finds the ComposeView, forces
 * a measure and layout through its test root, and walks every unmerged node. texts collects the
 * nodes' Text values. The test waits for the first glance and then the next one, invokes the Watch
 * node's click action directly, and follows the bridge activity to the title page.
 */
package com.melvonex.app

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import backend.BackendServer
import com.melvonex.app.config.AppSettings
import com.melvonex.app.ui.activities.DetailBridgeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExplorerTest {

    /** The feed's semantics nodes, once what changed is laid out (the host does it when drawing). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Returns an empty list while the feed is not yet composed, so callers can keep polling.
        val view = findView(activity.window.decorView) { it is ComposeView } as? ComposeView ?: return emptyList()
        // The ComposeView's first child is the Compose host view, which exposes its test hooks
        // through ViewRootForTest.
        val root = view.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        // Applies pending measure and layout now, so the tree read below matches the latest
        // composition.
        root.measureAndLayoutForTest()
        // Pre-order: each node comes first, then the subtree of each of its children.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // The unmerged tree keeps every Text on its own node, so a button's label appears as a
        // child of the button.
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * A node with no Text contributes nothing; a single node can hold several strings.
     */
    private fun texts(nodes: List<SemanticsNode>): List<String> =
        nodes.flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    @Test
    fun startedByItsIntentTheFeedShowsTheFirstGlancePagesOnAndItsWatchActionOpensTheTitlePage() {
        val server = BackendServer.start(0)
        try {
            // AppSettings keeps its values in statics, so the flag is set before the explorer
            // reads it.
            AppSettings.showNewOneUi = false
            val explorer = startExplorer(server)

            // The stand-in's first glance: its description and its badges.
            assertTrue(runUntil { "Two brothers drive across the country to bring their father home." in texts(nodes(explorer)) })
            assertTrue(texts(nodes(explorer)).containsAll(listOf("The Long Road", "Exclusive", "Free")))
            assertTrue(server.requests().any { it.contains("etc/glance/list/page/1/perpage/15") })
            // When its preview ends, the feed slides on to the next glance.
            assertTrue(runUntil { "A retired teacher opens a small bookshop and changes her street." in texts(nodes(explorer)) })

            // Only the node's own text and its direct children's texts are searched for "Watch",
            // not deeper descendants.
            val watch = nodes(explorer).first { SemanticsActions.OnClick in it.config && "Watch" in texts(listOf(it) + it.children) }
            // The click lambda is nullable; !! fails the test if the node has none.
            watch.config[SemanticsActions.OnClick].action!!()
            val bridge = follow(explorer)
            assertTrue(bridge is DetailBridgeActivity)
            val page = follow(bridge)
            assertTrue(runUntil { "Paper Birds" in texts(page.window.decorView) })
        } finally {
            server.stop()
        }
    }
}
