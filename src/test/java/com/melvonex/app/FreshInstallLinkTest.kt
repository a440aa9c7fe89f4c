/*
 * Opens a title link straight into DetailBridgeActivity, with no splash or home, and checks that
 * it lands on VideoDetailsActivity with the title's description from the server.
 */
package com.melvonex.app

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.melvonex.app.config.AppSettings
import com.melvonex.app.ui.activities.DetailBridgeActivity
import com.melvonex.app.ui.activities.VideoDetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** In its own class (so its own JVM): the app keeps its settings in statics, and here home must never have read the config. */
@RunWith(RobolectricTestRunner::class)
class FreshInstallLinkTest {

    @Test
    fun aTitleLinkBeforeAnyConfigOpensTheTitleOnTheOldPage() {
        val server = BackendServer.start(0)
        try {
            AppSettings.debugEndpoint = server.apiBaseUrl()
            // The flag's value before any config load is the state this link must be handled in.
            assertTrue(AppSettings.showNewOneUi)
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("forsitv://movie?id=1003"))
            val page = follow(Robolectric.buildActivity(DetailBridgeActivity::class.java, link).setup().get())
            assertTrue(page is VideoDetailsActivity)
            assertTrue(runUntil { "The salt miners of the desert, filmed over one year." in texts(page.window.decorView) })
        } finally {
            server.stop()
        }
    }
}
