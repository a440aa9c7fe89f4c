package com.melvonex.app

import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import backend.BackendServer
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    @Test
    fun aNewerVersionIsFetchedAndHandedToTheInstaller() {
        val server = BackendServer.start(0)
        try {
            server.setLatestVersion("4.12")
            // The downloader's service runs in its own process: the host binds it when the app asks, and the storage has room.
            val app = RuntimeEnvironment.getApplication()
            val service = Intent(app, FileDownloadService.SeparateProcessService::class.java)
            val binder = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, service).create().get().onBind(service)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, service.component!!.className), binder)

            ShadowStatFs.registerStats(app.externalCacheDir, 1_000_000, 500_000, 500_000)
            val home = launchHome(server)
            val update = { findView(home.window.decorView) { it is TextView && it.text.toString() == "Update" } }
            assertTrue(runUntil { update() != null })
            update()!!.performClick()

            assertTrue(runUntil { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
            val install = shadowOf(home).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("com.forsitv.provider", install.data!!.authority)
            assertEquals("/updates/files/app-update.apk", install.data!!.path)
            assertEquals("PK stand-in apk 4.12", java.io.File(app.externalCacheDir, "files/app-update.apk").readText())
        } finally {
            server.stop()
        }
    }
}
