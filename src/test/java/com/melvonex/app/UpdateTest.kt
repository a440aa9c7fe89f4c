/*
 * Follows an update from home's Update button to the install intent, checking its package-archive
 * type, its content URI and the file saved under the external cache.
 */
package com.melvonex.app

import android.content.Intent
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    @Test
    fun aNewerVersionIsFetchedAndHandedToTheInstaller() {
        val server = BackendServer.start(0)
        try {
            val home = launchHomeOfferingAnUpdate(server)
            findText(home.window.decorView, "Update")!!.performClick()

            // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below
            // returns that same intent.
            assertTrue(runUntil { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
            val install = shadowOf(home).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("com.forsitv.provider", install.data!!.authority)
            assertEquals("/updates/files/app-update.apk", install.data!!.path)
            // The saved text must equal the body that BackendServer's files/ route builds from its
            // latest version.
            assertEquals("PK stand-in apk 4.12", java.io.File(home.externalCacheDir, "files/app-update.apk").readText())
        } finally {
            server.stop()
        }
    }
}
