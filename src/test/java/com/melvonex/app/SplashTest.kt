package com.melvonex.app

import android.os.Looper
import backend.BackendServer
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.splash.SplashActivity
import com.melvonex.app.ui.activities.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private fun launchSplash(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /** Runs the main looper (and lets the network threads work) until [done] or 20 s. */
    private fun runUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return true
    }

    private fun startedActivity(splash: SplashActivity): String? =
        shadowOf(splash).peekNextStartedActivity()?.component?.className

    @Test
    fun splashLoadsTheConfigAndIntroFromTheBackendThenOpensHome() {
        val server = BackendServer.start(0)
        try {
            AppSettings.debugEndpoint = server.apiBaseUrl()
            val splash = launchSplash()

            assertTrue(runUntil { startedActivity(splash) != null })
            assertEquals(HomeActivity::class.java.name, startedActivity(splash))
            assertTrue(splash.isFinishing)
            assertNotNull(AppSettings.appConfigApiResponse)
        } finally {
            server.stop()
        }
    }
}
