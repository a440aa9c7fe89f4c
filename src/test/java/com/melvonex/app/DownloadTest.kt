/*
 * Robolectric tests that drive the download feature end to end against a local BackendServer: home
 * screen, title page, quality dialog, the FileDownloadService, then the My movies list and the
 * player. The helpers build on each other. tapDownload reaches the title page and taps download.
 * chooseDownload signs in, picks 720p and takes the service intent the app asked to start.
 * download runs that intent and waits for the server to count one download_finish. Before each
 * test, device() sets up storage. The part file named by fileId is where the served bytes end up.
 * Most tests stop their server in a finally block.
 */
package com.melvonex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.device.DownloadDiffCallback
import backend.BackendServer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.features.download.FileDownloader
import com.melvonex.app.features.download.service.FileDownloadService
import com.melvonex.app.features.player.PlayerActivity
import com.melvonex.app.ui.activities.DownloadCircuitActivity
import com.melvonex.app.ui.activities.HomeActivity
import com.melvonex.app.ui.adapters.DownloadFileAdapter
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    /**
     * A getter, so each read returns the application Robolectric built for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Matches the 720p choice the tests make and the 1002 in the media path the server serves.
     */
    private val fileId = "1002_720p.mp4"
    /**
     * Resolved again on every read; tests compare its length with the served body.
     */
    private val file: File get() = FileDownloader.getPartFile(fileId, null, false)

    /** The device: shared storage mounted, with room to spare. */
    @Before
    fun device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Arguments are total, free and available blocks: half of a million-block volume is free,
        // about 2 GB with ShadowStatFs's 4096-byte blocks.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
    }

    /** Android opening [intent]: the activity the package manager resolves it to. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // resolveActivity matches the manifest's intent filters, so implicit intents such as deep
        // links open whichever activity declares them; the !! fails the test when none does.
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // setup() creates, starts, resumes and shows the activity, so its views are laid out
        // before the caller looks at them.
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call consumes one
     * launch.
     */
    private fun follow(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    /**
     * Gives an empty list when no dialog has shown yet, so callers can poll it inside runUntil.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty()

    /** Home, then the title page of Paper Birds and a tap on its download button; returns home. */
    private fun tapDownload(server: BackendServer): HomeActivity {
        val home = launchHome(server)
        assertTrue(runUntil { "Paper Birds" in texts(home.window.decorView) })
        // Advances the main looper clock by a second, so work the home screen posted with a short
        // delay runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickItemWithText(home.window.decorView, "Paper Birds")
        // The tap starts one activity, which in turn starts the title page; the two follows walk
        // that chain.
        val page = follow(follow(home))
        // Waits for both the shown button and the title text, so the click comes after the page
        // has its data.
        assertTrue(runUntil { page.findViewById<View>(R.id.download_button)?.isShown == true && "Paper Birds" in texts(page.window.decorView) })
        page.findViewById<View>(R.id.download_button)!!.performClick()
        return home
    }

    /** Signed in, the download button and the 720p choice; returns home and the service intent. */
    private fun chooseDownload(server: BackendServer): Pair<HomeActivity, Intent> {
        signIn(server)
        val home = tapDownload(server)
        // The label carries more text after "720p (", so the full label is read back from the
        // dialog and clicked exactly.
        assertTrue(runUntil { dialog().any { it.startsWith("720p (") } })
        clickItemWithText(ShadowDialog.getLatestDialog().window!!.decorView, dialog().first { it.startsWith("720p (") })
        // Robolectric records started services instead of running them: peek waits without
        // consuming, and nextStartedService then hands the intent to the caller.
        assertTrue(runUntil { shadowOf(app).peekNextStartedService() != null })
        return home to shadowOf(app).nextStartedService
    }

    /** A 720p download run to its end, the finish reported; returns home and the service intent. */
    private fun download(server: BackendServer): Pair<HomeActivity, Intent> {
        val (home, start) = chooseDownload(server)
        run(start)
        // Exactly one finish report shows the single run completed and was reported once.
        assertTrue(runUntil { server.count("download_finish") == 1 })
        return home to start
    }

    /** Android starting the service for [intent]. */
    private fun run(intent: Intent) {
        // Create then startCommand(0, 1) mimics the system's first start of the service; without
        // this the queued service never runs here.
        Robolectric.buildService(FileDownloadService::class.java, intent).create().startCommand(0, 1)
    }

    /** The My movies tab, whose first page lists the downloads. */
    private fun downloads(home: HomeActivity): RecyclerView {
        home.findViewById<BottomNavigationView>(R.id.main_fragment_bn)!!.selectedItemId = R.id.bottom_bar_gallary
        // A lambda, so the list is looked up again on each poll while the tab's content is still
        // being built.
        val list = { findView(home.window.decorView) { it is RecyclerView && it.adapter is DownloadFileAdapter } as RecyclerView? }
        assertTrue(runUntil { list()?.isShown == true })
        return list()!!
    }

    @Test
    fun aTitleDownloadsFromItsPageIsListedAndPlaysOffline() {
        // Port 0 lets the system choose a free port; baseUrl carries the chosen one.
        val server = BackendServer.start(0)
        try {
            val (home, _) = download(server)
            val served = URL(server.baseUrl() + "media/1002/dl-720p.aac").readBytes()
            // Equal lengths mean the part file holds the whole served body.
            assertTrue(file.length() == served.size.toLong())

            val list = downloads(home)
            assertTrue(runUntil { "Ready to play" in texts(list) })

            // With the server gone, playback can only come from the local file.
            server.stop()
            clickItemWithText(list, "Ready to play")
            assertTrue(runUntil { shadowOf(home).peekNextStartedActivity() != null })
            // Gives the player window focus, as a device does once the activity is shown.
            val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(home).nextStartedActivity).setup().windowFocusChanged(true).get()
            assertTrue(runUntil { player.findViewById<StyledPlayerView>(R.id.player_view)!!.player?.playbackState == Player.STATE_READY })
        } finally {
            server.stop()
        }
    }

    @Test
    fun playOnADownloadedTitlesPageOffersItsCopyAndPlaysItOffline() {
        val server = BackendServer.start(0)
        try {
            val page = openFromVitrine(server, "Paper Birds", download(server).first)
            // Waits for the page's play label while the server is still up.
            assertTrue(runUntil { "Watch" in texts(page.window.decorView) })
            server.stop()
            page.findViewById<View>(R.id.play_button)!!.performClick()
            assertTrue(runUntil { dialog().any { "720p" in it } })
            clickItemWithText(ShadowDialog.getLatestDialog().window!!.decorView, dialog().first { "720p" in it })
            assertTrue(runUntil { shadowOf(page).peekNextStartedActivity() != null })
            val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(page).nextStartedActivity).setup().windowFocusChanged(true).get()
            assertTrue(runUntil { player.findViewById<StyledPlayerView>(R.id.player_view)!!.player?.playbackState == Player.STATE_READY })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aDownloadsSizeLabelShowsTheShareDoneOfItsSizeAsItGoes() {
        val server = BackendServer.start(0)
        try {
            val list = downloads(download(server).first)
            assertTrue(runUntil { list.childCount > 0 })
            // The updates the list gets while an 800 Mb file downloads: its status, then its progress twice.
            // The label keeps its quality word and shows the share done of the size.
            for (update in listOf(DownloadDiffCallback.KEY_STATUS to 7, DownloadDiffCallback.KEY_POSITION to 50, DownloadDiffCallback.KEY_POSITION to 60)) {
                // Each payload Bundle also carries 800 under KEY_LAST_MODIFIED, which appears as
                // the size in the label; idle() runs the rebind before the next payload.
                list.adapter!!.notifyItemChanged(0, bundleOf(update, DownloadDiffCallback.KEY_LAST_MODIFIED to 800L))
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The last position wins: 60 percent of 800 is 480, replacing the 400 left by the
            // update at 50.
            assertEquals("720p 480/800 Mb", list.findViewById<TextView>(R.id.download_item_file_size_tv)!!.text.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun theDownloadsLinkOpensTheDownloadsScreenWithTheFinishedTitle() {
        val server = BackendServer.start(0)
        try {
            download(server)
            // saba://downloads, as the download dialogs' "Downloads" button opens it
            val bridge = open(IntentFactory.createDownloadsIntent())
            // The resolved activity starts DownloadCircuitActivity and finishes itself, so the
            // next started activity is the real screen.
            val screen = follow(bridge)
            assertTrue(screen is DownloadCircuitActivity && bridge.isFinishing)
            val root = screen.window.decorView
            assertTrue(runUntil {
                // Draws the root on every poll so the screen goes through draw passes;
                // coerceAtLeast(1) is needed because createBitmap rejects a zero width or height
                // before layout.
                root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
                "Paper Birds" in texts(root).joinToString() && "Ready to play" in texts(root)
            })
            clickItemWithText(root, "Ready to play")
            // Only the target class is checked; the player itself is not built.
            assertTrue(runUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == PlayerActivity::class.java.name })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aSignedOutUserIsToldWhatTheServerSays() {
        val server = BackendServer.start(0)
        try {
            signOut() // a guest, whatever an earlier test left
            tapDownload(server)
            // The dialog must show the server's own message.
            assertTrue(runUntil { "Sign in to download this title." in dialog() })
            // No service was queued, so nothing started downloading.
            assertTrue(shadowOf(app).peekNextStartedService() == null)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aTransferThatFailsShowsSoInTheList() {
        val server = BackendServer.start(0)
        val (home, start) = chooseDownload(server)
        // Stopped after the service intent is captured but before the service runs, so the
        // transfer cannot reach the server.
        server.stop()
        run(start)
        val list = downloads(home)
        assertTrue(runUntil { "Failed" in texts(list) })
    }

    @Test
    fun aPartFileOfTheFullLengthIsTakenAsFinishedWithoutFetchingItAgain() {
        val server = BackendServer.start(0)
        try {
            val (_, start) = download(server)
            // A lambda that counts every logged request for the media path, including length
            // probes, each time it is called.
            val fetches = { server.requests().count { it.contains("media/1002/dl-720p.aac") } }
            val fetched = fetches()

            // Runs the same intent again with the full-length part file already on disk.
            run(start)
            assertTrue(runUntil { server.count("download_finish") == 2 })
            // Only the length probe asks for the file again; its body is not fetched a second time.
            assertEquals(fetched + 1, fetches())
        } finally {
            server.stop()
        }
    }
}
