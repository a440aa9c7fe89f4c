/*
 * Checks what tapping a push notification opens. One BackendServer in the companion object serves
 * the whole class and is stopped after the last test. pushAndTap launches home, gives the push
 * data to AppFirebaseMessagingService as intent extras, and expects exactly one notification
 * titled from that data. It then sends the notification's content intent and returns the start
 * that was recorded. start resolves such an intent to its activity class and builds it.
 */
package com.melvonex.app

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.melvonex.app.features.notification.fcm.AppFirebaseMessagingService
import com.melvonex.app.ui.activities.DetailBridgeActivity
import com.melvonex.app.ui.activities.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    /** Delivers a push as the messaging service gets it, then taps the notification it posted; returns the activity the tap starts. */
    private fun pushAndTap(vararg data: Pair<String, String>): Intent {
        launchHome(server)
        // Each key and value becomes a string extra on the intent handed to the service.
        val message = Intent().apply { data.forEach { (k, v) -> putExtra(k, v) } }
        Robolectric.buildService(AppFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        val app = RuntimeEnvironment.getApplication()
        // single() fails the test unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's title extra must equal the push's title pair. With no title pair,
        // both sides are null.
        assertEquals(data.toMap()["title"], posted.extras.getString("android.title"))
        // Sends the notification's PendingIntent, then idles the main looper so the start it
        // causes is recorded before it is read.
        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        // The class to build comes from the package manager resolving the intent, which also works
        // when the intent names no explicit component.
        val name = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun aMoviePushOpensTheTitleAndReportsTheVisit() {
        // The push carries the URLs for reporting a view and a click of notification 7, and the
        // test expects a PUT request to each.
        val view = server.apiBaseUrl() + "fa/v1/notification/view/7"
        val click = server.apiBaseUrl() + "fa/v1/notification/click/7"
        val tap = pushAndTap("title" to "New on the service", "body" to "Paper Birds is here", "type" to "movie", "itemid" to "1002",
            "notification_view" to view, "notification_click" to click)
        val bridge = start(tap)
        assertTrue(bridge is DetailBridgeActivity)
        // The bridge activity goes on to the title page, so the start it recorded is built in
        // turn.
        val page = start(shadowOf(bridge).nextStartedActivity)
        assertTrue(runUntil { "Paper Birds" in texts(page.window.decorView) })
        assertTrue(runUntil { server.requests().containsAll(listOf("PUT /api/fa/v1/notification/view/7", "PUT /api/fa/v1/notification/click/7")) })
    }

    @Test
    fun aCategoryPushOpensTheCategorysList() {
        val tap = pushAndTap("title" to "Documentaries", "body" to "New documentaries", "type" to "cat", "itemid" to "203")
        val home = start(tap)
        assertTrue(home is HomeActivity)
        assertTrue(runUntil { "Blue Planet Diaries" in texts(home.window.decorView) })
    }

    companion object {
        private val server = BackendServer.start(0)

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }
}
