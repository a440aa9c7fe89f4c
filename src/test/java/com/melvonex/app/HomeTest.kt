package com.melvonex.app

import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvonex.app.features.auth.UserManager
import org.junit.Assert.assertEquals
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
            assertEquals(listOf(R.id.bottom_bar_vitrin, R.id.bottom_bar_cat, R.id.bottom_bar_gallary), (0 until tabs.size()).map { tabs.getItem(it).itemId })
            // The toolbar's profile icon is the account's picture.
            assertTrue(runUntil { UserManager.profileImage == server.baseUrl() + "img/avatar-guest-m.png" })
        } finally {
            server.stop()
        }
    }
}
