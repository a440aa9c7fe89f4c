/*
 * Goes from the launcher to home as a guest and checks what home takes from the server: the first
 * row and its list request, the tab order, and the profile image URL. It then checks what start-up
 * set up: the app font on row texts and the crash screen configuration.
 */
package com.melvonex.app

import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvonex.app.features.auth.UserManager
import android.widget.TextView
import app.device.LanguageManager
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import io.github.inflationx.calligraphy3.TypefaceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun launcherReachesHomeWithTabsRowsAndProfileIconFromTheBackend() {
        val server = BackendServer.start(0)
        try {
            signOut() // a guest, whatever an earlier test left
            val home = launchHome(server)
            val root = home.window.decorView

            // The first tab's rows come from the home list; the second row is the stand-in's tag 101.
            assertTrue(runUntil { "New releases" in texts(root) })
            assertTrue(server.requests().any { it.contains("/movie/movie/list/tagid/1/") })
            val tabs = home.findViewById<BottomNavigationView>(R.id.main_fragment_bn)!!.menu
            // The menu's item ids must appear in exactly this order.
            assertEquals(listOf(R.id.bottom_bar_vitrin, R.id.bottom_bar_cat, R.id.bottom_bar_gallary), (0 until tabs.size()).map { tabs.getItem(it).itemId })
            // The toolbar's profile icon is the account's picture.
            assertTrue(runUntil { UserManager.profileImage == server.baseUrl() + "img/avatar-guest-m.png" })
            // The start-up installed Calligraphy, so the rows' texts are in the app's font, and the crash screen, off for this user.
            val font = TypefaceUtils.load(home.assets, LanguageManager.getFontPath(home))
            assertNotNull(font)
            // TypefaceUtils.load caches typefaces by path, so getting the identical object back
            // shows the row's text view was given that font.
            assertSame(font, (findText(root, "New releases") as TextView).typeface)
            assertFalse(CustomActivityOnCrash.getConfig().isEnabled)
        } finally {
            server.stop()
        }
    }
}
