/*
 * Checks that an update whose download cannot reach the server ends in the retry message and never
 * starts an installer.
 */
package com.melvonex.app

import backend.BackendServer
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In its own class (so its own JVM): the downloader keeps a failed task in its singleton. */
@RunWith(RobolectricTestRunner::class)
class UpdateFailureTest {

    @Test
    fun aFailedDownloadSaysToTryAgain() {
        val server = BackendServer.start(0)
        // The finally stops the server as soon as home offers the update, so the download started
        // by the click below finds no server to answer it.
        val home = try { launchHomeOfferingAnUpdate(server) } finally { server.stop() }
        findText(home.window.decorView, "Update")!!.performClick()

        val retry = home.getString(R.string.server_error_retry)
        assertTrue(runUntil { findText(home.window.decorView, retry) != null })
        assertNull(shadowOf(home).peekNextStartedActivity())
    }
}
