/*
 * Resolves the package's launcher intent, checks that it names SplashActivity, starts it, and
 * checks that the logo is visible and the progress bar exists.
 */
package com.melvonex.app

import android.view.View
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherIntentStartsTheSplashScreenWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing listens on the discard port: the config load fails fast, on this machine.
        AppSettings.debugEndpoint = "http://127.0.0.1:9/api/"

        // The !! fails the test if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.splash_activity_talbevio_logo)!!.visibility)
        // Only the progress bar's presence is checked, not its visibility.
        assertNotNull(splash.findViewById<View>(R.id.intro_activity_pb))
    }
}
