/*
 * Checks the splash screen's two outcomes. In one test the endpoint points at a port nothing
 * listens on, so the splash shows Try again and starts nothing. A BackendServer then comes up on
 * that same port and the retry reaches HomeActivity. In the other test the server is up from the
 * start, and the splash starts HomeActivity, finishes itself and stores the app config.
 */
package com.melvonex.app

import backend.BackendServer
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.splash.SplashActivity
import com.melvonex.app.ui.activities.HomeActivity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * Gives the class name of the activity the splash asked to start, or null. peek leaves the
     * start recorded so it can be read more than once.
     */
    private fun startedActivity(splash: SplashActivity): String? =
        shadowOf(splash).peekNextStartedActivity()?.component?.className


    @Test
    fun failedLoadShowsRetryAndTryAgainReachesHomeOnceTheServerIsUp() {
        // Binds a free port and closes it at once, so the endpoint points at a port with no server
        // behind it.
        val port = ServerSocket(0).use { it.localPort }
        AppSettings.debugEndpoint = "http://127.0.0.1:$port/api/"
        val splash = launchSplash()
        val root = splash.window.decorView
        val tryAgain = splash.getString(R.string.try_again)

        // The Try again text is looked up by its string resource, so the check follows the app's
        // own wording.
        assertTrue(runUntil { findText(root, tryAgain) != null })
        assertEquals(null, startedActivity(splash))

        // The server starts on that same port, so the endpoint set above now answers without being
        // changed.
        val server = BackendServer.start(port)
        try {
            findText(root, tryAgain)!!.performClick()
            assertTrue(runUntil { startedActivity(splash) != null })
            assertEquals(HomeActivity::class.java.name, startedActivity(splash))
        } finally {
            server.stop()
        }
    }

    @Test
    fun splashLoadsTheConfigAndIntroFromTheBackendThenOpensHome() {
        val server = BackendServer.start(0)
        try {
            AppSettings.debugEndpoint = server.apiBaseUrl()
            val splash = launchSplash()

            assertTrue(runUntil { startedActivity(splash) != null })
            assertEquals(HomeActivity::class.java.name, startedActivity(splash))
            // The splash finishes itself once Home is started.
            assertTrue(splash.isFinishing)
            assertNotNull(AppSettings.appConfigApiResponse)
        } finally {
            server.stop()
        }
    }
}
