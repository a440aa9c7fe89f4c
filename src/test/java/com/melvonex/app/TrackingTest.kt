/*
 * Robolectric tests of the app's tracking paths. One launches home against a local BackendServer
 * whose config enables a webengage section. It then checks Firebase events, a Google Analytics
 * screen hit, and the WorkManager event worker that the config's event queues. One parses a
 * TrackingInfo from JSON with Gson. One sends an install-referrer broadcast, runs the service it
 * starts and checks that AdTrace received the referrer. The server-backed tests stop their server
 * in a finally block.
 */
package com.melvonex.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.melvonex.app.features.tracking.InstallReferrerService
import com.melvonex.app.features.tracking.entities.TrackingInfo
import io.adtrace.sdk.AdTrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    @Test
    fun screenViewsAndEventsReachTheTrackersAndTheEventWorkerRuns() {
        val server = BackendServer.start(0)
        try {
            // Enables the SDK with app_version as the only configured event and no extra data;
            // this event later shows up as queued work.
            server.setConfig("webengage", mapOf("enableSDK" to true, "events" to listOf("app_version"), "data" to emptyMap<String, String>()))
            // The device: a charged battery and a validated network, what the event's work waits for.
            val app = RuntimeEnvironment.getApplication()
            // A sticky broadcast stays, so receivers registered later still read it: level 90 of
            // scale 100 is 90 percent.
            app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100))
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            // The active network gets both INTERNET and VALIDATED, so any check for a usable
            // connection passes.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
            val firebase = FirebaseAnalytics.getInstance(app)
            val before = firebase.loggedEvents.size
            // Skips events logged before this test, so only this launch's events are checked.
            val events = { firebase.loggedEvents.drop(before) }

            val home = launchHome(server)
            // The splash's app open and the vitrine's (home tag 1) screen view.
            assertTrue(runUntil { events().any { it.name == "app_screen_view" && it.params?.getString("screen_name") == "/tag/1" } })
            assertTrue(events().any { it.name == FirebaseAnalytics.Event.APP_OPEN })
            // A tab's screen goes to Google Analytics.
            home.findViewById<BottomNavigationView>(R.id.main_fragment_bn)!!.selectedItemId = R.id.bottom_bar_cat
            val ga = GoogleAnalytics.getInstance(app).newTracker(R.xml.global_tracker)
            // In Google Analytics hits, &cd is the screen name field.
            assertTrue(runUntil { ga.sentHits.any { it["&cd"] == "CATEGORY" } })

            // The config's app_version event is queued as work and the app's worker factory runs it:
            // EventWorker asks for the title an event is about, and this one names none.
            val work = { WorkManager.getInstance(app).getWorkInfosByTag("WebEngage_EventWorker").get() }
            // A FAILED state with this reason shows the worker actually executed rather than
            // staying enqueued behind its constraints.
            assertTrue(runUntil { work().any { it.state == WorkInfo.State.FAILED && it.outputData.getString("EventWorkerFailureReason") == "Movie uid was null" } })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPaymentsTrackingInfoKeepsItsPaymentInfo() {
        // The JSON key is payment_info while the assertion reads paymentInfo, so the model must
        // map that key for this to pass.
        val info = Gson().fromJson("""{"type":"payment","key":"buy","currency":"irr","fee":"1000","payment_info":{"package":"premium"}}""", TrackingInfo::class.java)
        assertEquals(mapOf("package" to "premium"), info.paymentInfo)
    }

    @Test
    fun anInstallReferrerReachesAdTrace() {
        val server = BackendServer.start(0)
        try {
            launchHome(server)
            val app = RuntimeEnvironment.getApplication()
            // setPackage restricts delivery to the app's own receivers.
            app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", "utm_source=stub&utm_campaign=spring"))
            assertTrue(runUntil { shadowOf(app).peekNextStartedService() != null })
            val start = shadowOf(app).nextStartedService
            // The referrer broadcast must have started InstallReferrerService and not some other
            // service.
            assertEquals(InstallReferrerService::class.java.name, start.component!!.className)
            // The service checks the config with the stand-in, then hands the referrer to AdTrace.
            Robolectric.buildService(InstallReferrerService::class.java, start).create().startCommand(0, 1)
            // The exact referrer string must reach AdTrace unchanged.
            assertTrue(runUntil { AdTrace.getReferrer() == "utm_source=stub&utm_campaign=spring" })
        } finally {
            server.stop()
        }
    }
}
