package com.melvonex.app

import android.app.Activity
import android.os.Looper
import backend.BackendServer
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    /** Starts the activity that [from] started, the one the manifest resolves its intent to. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        val name = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    /** The vitrine, settled, then a tap on [title]; returns the title page that opens. */
    private fun openFromVitrine(server: BackendServer, title: String): Activity {
        val home = launchHome(server)
        assertTrue(runUntil { title in texts(home.window.decorView) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickItemWithText(home.window.decorView, title)
        val bridge = follow(home)
        assertTrue(bridge is DetailBridgeActivity)
        return follow(bridge)
    }

    @Test
    fun aVitrineTitleOpensItsPage() {
        val server = BackendServer.start(0)
        try {
            val page = openFromVitrine(server, "Paper Birds")
            assertTrue(page is VideoDetailsActivity)
            val root = page.window.decorView
            assertTrue(runUntil { "A retired teacher opens a small bookshop and changes her street." in texts(root) })
            assertTrue("Paper Birds" in texts(root))
            // The stand-in recommends the titles that share a tag with it.
            assertTrue(runUntil { "The Long Road" in texts(root) })
        } finally {
            server.stop()
        }
    }
}
