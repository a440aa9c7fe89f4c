/*
 * A single test that boots the app against a local BackendServer, follows its activity starts for
 * a fixed time, then reports the last activity reached. The endpoint setting must be written
 * before the launcher activity is built. Only the newest started activity is kept, so the report
 * shows whatever screen the app settled on.
 */
package com.melvonex.app

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.melvonex.app.config.AppSettings
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): the backend stand-in comes up on this machine, the app is created
 * from its manifest, and the launcher activity starts the way the launcher starts it. The main
 * looper then runs; each activity the app starts on its own is started in turn. At the end it
 * prints the texts the screen shows and writes a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val server = BackendServer.start(0)
        try {
            // Written before any activity exists, so the very first requests already go to this
            // server.
            AppSettings.debugEndpoint = server.apiBaseUrl()
            val app = RuntimeEnvironment.getApplication()
            // The launch intent comes from the manifest's launcher entry, and its component names
            // the class to build.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            // Twenty seconds of wall time bound the run. Each pass advances the looper's clock 200
            // ms and sleeps 50 ms, giving other threads time to answer.
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
                // Each recorded start is built and replaces the previous activity as the one
                // reported. Earlier activities stay created but are no longer looked at.
                val next = shadowOf(app).nextStartedActivity
                if (next != null) {
                    activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                }
                Thread.sleep(50)
            }
            report(activity)
        } finally {
            server.stop()
        }
    }

    private fun report(activity: Activity) {
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        visibleTexts(root).forEach { println("  text: $it") }
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view was never laid out
        // and has zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The path is relative to the process's working directory.
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    private fun visibleTexts(view: View): List<String> = when {
        // isShown checks every ancestor, so a hidden view, or any view under a hidden parent,
        // contributes nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
