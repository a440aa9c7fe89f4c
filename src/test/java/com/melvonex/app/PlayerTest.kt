/*
 * Drives the player screen end to end under Robolectric against a BackendServer on a free port,
 * one server per test and always stopped in finally. Each test opens the player from the home
 * activity through ActivityNavigator, builds the activity that start recorded, and waits with
 * runUntil for ExoPlayer or a view to reach a state. The private helpers read what the screen
 * shows: the ExoPlayer inside the StyledPlayerView, the Compose semantics tree of the survey
 * dialog, and the list and texts of the latest dialog. The assertions then check both the UI and
 * the requests the server recorded.
 */
package com.melvonex.app

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.device.ActivityNavigator
import app.vitrine.items.LiveTvListRow
import app.movies.ui.VitrineDataAdapter
import backend.BackendServer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.melvonex.app.features.player.PlayerActivity
import com.melvonex.app.models.entities.PlayerDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /**
     * The player view must exist, or the !! throws, but its player can still be null before the
     * activity attaches one, so callers use exo(...)?. while they wait.
     */
    private fun exo(activity: PlayerActivity) = activity.findViewById<StyledPlayerView>(R.id.player_view)!!.player

    /** Starts the activity [from] started last (the player), as Android does: on screen, with the window's focus. */
    private fun started(from: Activity): PlayerActivity =
        Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(from).nextStartedActivity).setup().windowFocusChanged(true).get()

    /** Plays a title as the program does for one: the player gets its uid and loads the rest from the stand-in. */
    private fun play(from: Activity, uid: String, hlsSrc: String? = null): PlayerActivity {
        // Under Robolectric this start is only recorded on [from], and started builds the activity
        // from that recorded intent, so these two calls must run in this order.
        ActivityNavigator().openPlayer(from, PlayerDataSource(movieUid = uid, hlsSrc = hlsSrc))
        return started(from)
    }

    /** The nodes a Compose view shows, depth first. */
    private fun nodes(view: View?): List<SemanticsNode> {
        // A ComposeView's first child is its Compose root. A null view, a non-Compose view or one
        // not yet composed gives an empty list, so a wait on nodes just sees nothing yet.
        val root = ((view as? ComposeView)?.getChildAt(0) as? ViewRootForTest) ?: return emptyList()
        // Visits the parent before its children. The unmerged tree keeps a button's Text child
        // apart from the clickable node, and the survey step relies on that.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Joins a node's text parts with ", ", which is joinToString's default separator, and gives
     * null when the node has no Text property.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /**
     * The fragment is looked up by its tag on every call because the survey appears later. This
     * gives null until the dialog fragment exists, and nodes turns that null into an empty list.
     */
    private fun survey(player: PlayerActivity) = (player.supportFragmentManager.findFragmentByTag("SurveyDialogTag") as? DialogFragment)?.view

    /** The choices the track dialog lists. */
    private fun choices(): List<String> = (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.listView?.adapter
        ?.let { a -> (0 until a.count).map { a.getItem(it).toString() } }.orEmpty()

    /**
     * Collects every text under the latest dialog's window, or an empty list when no dialog has
     * been shown yet.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty()

    @Test
    fun aTitlePlaysWithItsTracksSurveyAndWatchStats() {
        // Port 0 lets the system pick a free port, so tests never clash over a fixed one.
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            val player = play(home, "1001")
            assertTrue(runUntil { exo(player)?.playbackState == Player.STATE_READY })
            // Either quality's playlist counts, so the assertion holds whichever one the player
            // fetched.
            assertTrue(server.requests().any { it.contains("/media/1001/q360.m3u8") || it.contains("/media/1001/q720.m3u8") })

            // The choices come from the loaded tracks: the two qualities (audio-only here) and the subtitles.
            val controls = player.findViewById<android.view.ViewGroup>(R.id.controls_root)!!
            assertTrue(runUntil { "Audio" in texts(controls) && "Subtitle" in texts(controls) })
            findView(controls) { it is TextView && it.text == "Audio" }!!.performClick()
            // The audio dialog has three choices: Auto first, then one per quality.
            assertTrue(runUntil { choices().size == 3 && choices()[0] == "Auto" })
            // The dialog is dismissed before the next click so that choices() reads the subtitle
            // dialog as the latest one, not this one.
            ShadowDialog.getLatestDialog().dismiss()
            findView(controls) { it is TextView && it.text == "Subtitle" }!!.performClick()
            // The subtitle dialog has four choices: Auto and Off lead, followed by two subtitle
            // tracks.
            assertTrue(runUntil { choices().size == 4 && choices().take(2) == listOf("Auto", "Off") })
            ShadowDialog.getLatestDialog().dismiss()

            // The title's survey shows at its time, and the answer reaches the stand-in.
            exo(player)!!.seekTo(115_000)
            // After the seek to 115 000 ms, the question is awaited in the survey fragment's
            // Compose semantics rather than in ordinary views.
            assertTrue(runUntil { nodes(survey(player)).any { it.text() == "Did you enjoy the opening?" } })
            // The Yes button is the clickable node that has a direct child with the text Yes. In
            // the unmerged tree that text sits on the child, not on the clickable node itself.
            val yes = nodes(survey(player)).first { n -> SemanticsActions.OnClick in n.config && nodes(survey(player)).any { it.parent?.id == n.id && it.text() == "Yes" } }
            // Invokes the node's OnClick action directly, as a tap on the button would.
            yes.config[SemanticsActions.OnClick].action!!()
            assertTrue(runUntil { server.count("survey_answer") == 1 })

            // After the period the stand-in asked for, the watch stats arrive with the position.
            assertTrue(runUntil { server.count("watch_stats") >= 1 })
            // The position is compared in seconds: the seek went to 115 000 ms, so any report made
            // after it is at least 115.
            assertTrue(server.lastWatchPosition("1001") >= 115)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAgeAlertShowsOverTheTitleAndFadesOutAfterItsDuration() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            signIn(server)
            val player = play(home, "1004")
            val alert = player.findViewById<View>(R.id.player_activity_player_alert)!!
            // Visibility and text are awaited together, so the check passes only once the alert is
            // both shown and filled.
            assertTrue(runUntil { alert.visibility == View.VISIBLE && "For viewers aged 15 and over." in texts(alert) })
            // After the five seconds the stand-in gives, the alert fades to nothing and is hidden.
            assertTrue(runUntil { alert.visibility == View.GONE })
            // Hiding alone is not enough: alpha must also be exactly 0f, the end value of the
            // fade.
            assertEquals(0f, alert.alpha)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anEpisodeOffersTheNextOneAtItsEnd() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            signIn(server)
            val player = play(home, "2111")
            assertTrue(runUntil { exo(player)?.playbackState == Player.STATE_READY })
            // Seeks to 12 s before the end. Duration is only known once the player is READY, which
            // is why the wait above comes first.
            exo(player)!!.seekTo(exo(player)!!.duration - 12_000)
            val next = player.findViewById<View>(R.id.player_activity_next_episode)!!
            assertTrue(runUntil { next.visibility == View.VISIBLE })
            // The click goes to the container inside the next-episode view, the view that starts
            // the next player.
            next.findViewById<View>(R.id.view_next_episode_next_episode_container)!!.performClick()
            assertTrue(runUntil { shadowOf(player).peekNextStartedActivity() != null })
            // The next player gets a PlayerDataSource under EXTRA_PLAYER_DATA_SOURCE, and its uid,
            // 2112, must follow the current 2111.
            val source = shadowOf(player).nextStartedActivity.getParcelableExtra<PlayerDataSource>(PlayerActivity.EXTRA_PLAYER_DATA_SOURCE)!!
            assertEquals("2112", source.movieUid)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLiveChannelPlaysFromTheVitrineAndSwitchesChannel() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            val root = home.window.decorView
            assertTrue(runUntil { "New releases" in texts(root) })
            // The vitrine follows the user's scrolling once its first page has settled.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            val list = home.findViewById<RecyclerView>(R.id.fragment_base_rv)!!
            val rows = { (list.adapter as VitrineDataAdapter).mItems }
            // While no LiveTvListRow is loaded, each check scrolls down one list height.
            // false.also keeps the condition false after the scroll, so the wait goes on until the
            // row appears.
            assertTrue(runUntil { rows().any { it is LiveTvListRow } || false.also { list.scrollBy(0, list.height) } })
            // Brings the live row on screen so its channel items are bound and their texts can be
            // found.
            list.scrollToPosition(rows().indexOfFirst { it is LiveTvListRow })
            assertTrue(runUntil { "News 24" in texts(root) })
            clickItemWithText(root, "News 24")

            assertTrue(runUntil { shadowOf(home).peekNextStartedActivity() != null })
            // The channel tap starts the player just as play does, so the player is built from
            // home's recorded start.
            val player = started(home)
            assertTrue(runUntil { exo(player)?.playbackState == Player.STATE_READY })
            assertTrue(server.requests().any { it.contains("/media/live-news/") })

            // The in-player channel list switches to the other channel's stream.
            val channels = player.findViewById<RecyclerView>(R.id.playback_control_view_live_channels_rv)!!
            val view = player.findViewById<StyledPlayerView>(R.id.player_view)!!
            // The channel list sits in the player controls. When the controls are not fully
            // visible, a click on the player view shows them, and false.also keeps the wait going
            // until the channel is listed.
            assertTrue(runUntil { "Sport Live" in texts(channels) || false.also { if (!view.isControllerFullyVisible) view.performClick() } })
            clickItemWithText(channels, "Sport Live")
            assertTrue(runUntil { shadowOf(player).peekNextStartedActivity() != null })
            // Switching channel starts a new player activity from the current one, so it is the
            // new activity that is checked.
            val next = started(player)
            assertTrue(runUntil { exo(next)?.playbackState == Player.STATE_READY })
            assertTrue(server.requests().any { it.contains("/media/live-sport/") })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aMissingMediaShowsThePlayersError() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            // hlsSrc points the stream at a path the server has no file for, so loading fails and
            // the player shows its error dialog.
            play(home, "1001", hlsSrc = server.baseUrl() + "media/1001/missing.mp4")
            assertTrue(runUntil { "The video could not be played." in dialogTexts() })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPositionSavedBeforeIsOfferedOnTheNextPlay() {
        val server = BackendServer.start(0)
        try {
            val home = launchHome(server)
            signIn(server)
            val first = play(home, "1002")
            assertTrue(runUntil { exo(first)?.playbackState == Player.STATE_READY })
            // The seek to 100 000 ms is followed by a wait for a watch_stats report that carries
            // the position.
            exo(first)!!.seekTo(100_000)
            assertTrue(runUntil { server.count("watch_stats") >= 1 })
            // saved is in seconds: the last assertion multiplies it by 1000 to compare it with
            // ExoPlayer's milliseconds.
            val saved = server.lastWatchPosition("1002")
            // The first player is finished before the second play, so only one player is open at a
            // time.
            first.finish()

            val second = play(home, "1002")
            // The resume offer is a dialog whose text starts with "Continue from minute", and
            // tapping its Continue text should seek to the saved position.
            assertTrue(runUntil { dialogTexts().any { it.startsWith("Continue from minute") } })
            findView(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text == "Continue" }!!.performClick()
            assertTrue(runUntil { exo(second)?.playbackState == Player.STATE_READY })
            // For example, with saved = 100 the second player must be at 100 000 ms or later.
            assertTrue(exo(second)!!.currentPosition >= saved * 1000)
        } finally {
            server.stop()
        }
    }
}
