/*
 * Checks that the explorer finishes itself when its glance list is empty, after glance is switched
 * off in the server's config, and that the first glance page was still requested.
 */
package com.melvonex.app

import backend.BackendServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In its own class (so its own JVM): run after the feed test in the same JVM, this feed did not close (what the first feed leaves behind was not pinned down); alone it does. */
@RunWith(RobolectricTestRunner::class)
class ExplorerEmptyTest {

    @Test
    fun anEmptyGlanceListClosesTheFeed() {
        val server = BackendServer.start(0)
        try {
            // Set before the explorer starts, so the app reads this config value on start.
            server.setConfig("appConfig.glanceEnable", false)
            val explorer = startExplorer(server)
            assertTrue(runUntil { explorer.isFinishing })
            assertTrue(server.requests().any { it.contains("etc/glance/list/page/1/perpage/15") })
        } finally {
            server.stop()
        }
    }
}
