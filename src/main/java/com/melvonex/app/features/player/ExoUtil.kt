/*
 * Owns the ExoPlayer lifecycle for a playback screen. The activity supplies its context, view,
 * listener and PlayMediaInfo; onReadyToPlay then builds a fresh player, seeks to the saved or
 * continue position and starts a one-second ticker. Each tick reports watch time and drives
 * surveys, intro skip and the next-episode prompt through PlayerStateListener, which also receives
 * player callbacks. release, run on onStop too, records the position in savedState so the next
 * onReadyToPlay or saveState resumes there. Track menus read the DefaultTrackSelector's mapped
 * info and write selection overrides back to it.
 */
package com.melvonex.app.features.player

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.melvonex.app.R
import com.melvonex.app.commons.PlayerGesturesTouchListener
import com.melvonex.app.features.player.compose.SurveyUiModel
import dagger.Lazy
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

/**
 * Drives one ExoPlayer for PlayerActivity: builds it from a PlayMediaInfo, reports its states,
 * errors and watch time to the PlayerStateListener, offers the loaded tracks per renderer and
 * lets the user pick one. Released on stop and rebuilt on the next onReadyToPlay.
 */
class ExoUtil @Inject constructor(
    private val trackNameProvider: Provider<TrackNameProvider>,
    private val imaSdkSetting: ImaSdkSettings,
    private val dataSourceFactory: Lazy<DataSource.Factory>,
) : DefaultLifecycleObserver, Player.Listener, PlayerScreenLockHandler {
    private var activity: Activity? = null
    private var listener: PlayerStateListener? = null
    private var playerView: StyledPlayerView? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var playMediaInfo: PlayMediaInfo? = null
    /**
     * Set from saved instance state, overwritten by release and cleared by the next onReadyToPlay
     * after it seeks.
     */
    private var savedState: PlayerState? = null
    /**
     * Counts only ticks while the player is ready and set to play. It is never reset, so it keeps
     * growing across rebuilds of the player.
     */
    private var totalWatchTimeInSec = 0L
    /**
     * A survey shows at most once per instance, even after seeking back past its position.
     */
    private val shownSurveys = mutableSetOf<SurveyUiModel>()
    private val ticker = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself every 1000 ms until removed; onReadyToPlay removes it before posting, so
     * only one loop is pending.
     */
    private val tick = object : Runnable {
        override fun run() {
            onTick()
            ticker.postDelayed(this, 1000)
        }
    }

    /**
     * Null between release and the next onReadyToPlay.
     */
    var player: ExoPlayer? = null
        private set
    var movieName: String? = null
    var movieUid: String? = null
    var isGalleryPlay = false
    var isLiveTvPlayback = false
    var isControllerVisible = false
        private set
    val isPlayingAd: Boolean
        get() = player?.isPlayingAd == true

    fun setContext(activity: Activity) {
        this.activity = activity
    }

    /**
     * Only reads the saved state here; the player is built later in onReadyToPlay.
     */
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        this.activity = activity
        savedState = savedInstanceState?.getParcelable(KEY_PLAYER_STATE)
    }

    /**
     * A live player's index, position and play flag are saved. After release, the state release
     * stored is saved instead, so a stopped activity still keeps its place.
     */
    fun saveState(outState: Bundle) {
        outState.putParcelable(KEY_PLAYER_STATE, player?.let {
            PlayerState(it.currentMediaItemIndex, it.currentPosition, it.playWhenReady)
        } ?: savedState)
    }

    fun setPlayerView(playerView: StyledPlayerView) {
        this.playerView = playerView
        playerView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
            isControllerVisible = visibility == View.VISIBLE
            listener?.onControllerVisibilityChange(visibility)
        })
    }

    fun setListener(listener: PlayerStateListener) {
        this.listener = listener
    }

    /** The controller's lock button hides the controls and shows the unlock button instead. */
    override fun setupLockAction() {
        // With useController false the view does not show its controller, so the controls stay
        // hidden until the unlock button turns it back on.
        val view = playerView ?: return
        view.findViewById<View>(R.id.exo_lock)?.setOnClickListener {
            view.hideController()
            view.useController = false
            activity?.findViewById<View>(R.id.player_action_bar_unlock_screen)?.visibility = View.VISIBLE
        }
    }

    override fun setupUnlockAction() {
        activity?.findViewById<View>(R.id.player_action_bar_unlock_screen)?.setOnClickListener {
            it.visibility = View.GONE
            playerView?.useController = true
            playerView?.showController()
        }
    }

    fun setPlayMediaInfo(playMediaInfo: PlayMediaInfo) {
        this.playMediaInfo = playMediaInfo
    }

    /** Builds the player on the media info's URL (and its offline subtitles) and starts playing. */
    fun onReadyToPlay() {
        // Does nothing without media info, a play URL or an activity. Otherwise the previous
        // player is released first, which stores its position in savedState for the seek below.
        val info = playMediaInfo ?: return
        val url = info.getPlayUrl() ?: return
        val context = activity ?: return
        release()
        // A new selector per player, so track choices made on an earlier player are not carried
        // over.
        val selector = DefaultTrackSelector(context)
        trackSelector = selector
        val exoPlayer = ExoPlayer.Builder(context)
            .setTrackSelector(selector)
            // A downloaded file is read through its stored header (EncryptedVideoFiles).
            .setMediaSourceFactory(DefaultMediaSourceFactory(
                if (info.isGalleryPlay) HeaderDecryptionDataSourceFactory(dataSourceFactory.get(), info.uid.orEmpty()) else dataSourceFactory.get()
            ))
            .build()
        player = exoPlayer
        exoPlayer.addListener(this)
        playerView?.player = exoPlayer
        // A leading slash marks a local path, opened as a file URI; anything else is parsed as a
        // URL.
        val uri = if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url)
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setSubtitleConfigurations(info.offlineSubtitles.map {
                // Offline subtitles are side-loaded as WebVTT files, tagged with language and
                // labelled with languageFa.
                MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(File(it.path)))
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .setLanguage(it.language)
                    .setLabel(it.languageFa)
                    .build()
            })
            .build()
        exoPlayer.setMediaItem(mediaItem)
        val state = savedState
        val continueFromInSec = info.continueFromInSec ?: 0
        // A saved position wins over the continue point. For example, continueFromInSec 90 seeks
        // to 90000 ms only when nothing was saved; zero or null starts at the beginning.
        when {
            state != null && state.position != C.TIME_UNSET -> exoPlayer.seekTo(state.position)
            continueFromInSec > 0 -> exoPlayer.seekTo(continueFromInSec * 1000)
        }
        // Cleared so a later rebuild seeks only to a position that release saves anew.
        savedState = null
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        // Only the first watermark is announced here, at index 0.
        info.watermarksList?.firstOrNull()?.let { listener?.onWatermarkIndexChanged(it, 0) }
        ticker.removeCallbacks(tick)
        ticker.postDelayed(tick, 1000)
    }

    /** Once a second while playing: watch time, surveys due, intro skip and the next-episode cast. */
    private fun onTick() {
        val exoPlayer = player ?: return
        // Paused or buffering ticks report nothing and skip surveys and prompts.
        if (!exoPlayer.playWhenReady || exoPlayer.playbackState != Player.STATE_READY) return
        totalWatchTimeInSec++
        val positionInSec = exoPlayer.currentPosition / 1000
        // Null while the duration is unknown (C.TIME_UNSET); the next-episode prompt then stays
        // off.
        val durationInSec = exoPlayer.duration.takeIf { it != C.TIME_UNSET }?.div(1000)
        listener?.onWatchTimeUpdated(totalWatchTimeInSec, positionInSec, durationInSec)
        val info = playMediaInfo ?: return
        // At most one survey per tick: the first valid, unshown survey whose position in
        // milliseconds has been reached.
        info.surveyUiModels
            ?.firstOrNull { it.isValid && it !in shownSurveys && exoPlayer.currentPosition >= it.showPositionInMillis }
            ?.let {
                shownSurveys.add(it)
                listener?.showSurveyDialog(it)
            }
        info.castSkip?.takeIf { it.hasIntroSkip() }?.let {
            // Visible for positions in [start, end) seconds; an intro from 30 to 90 shows the
            // button from 30 through 89. Both ends are asserted non-null once hasIntroSkip passes.
            listener?.toggleIntroSkipVisibility(positionInSec in it.introStartInSeconds!! until it.introEndInSeconds!!)
        }
        if (info.nextSerialPart != null && durationInSec != null && !isLiveTvPlayback) {
            // Without a cast start, the prompt begins 15 seconds before the end. For example, a
            // 2400 s duration gives 2385, and at 2390 the prompt shows with 10 seconds left.
            val castStart = info.castSkip?.castStartInSeconds ?: (durationInSec - NEXT_EPISODE_CAST_SECONDS)
            val isInCastPeriod = positionInSec >= castStart
            listener?.toggleNextEpisodeVisibility(isInCastPeriod, durationInSec - positionInSec, isInCastPeriod)
        }
    }

    fun preparePlayerGestures() {
        val view = playerView ?: return
        val context = activity ?: return
        // The lambdas read the current player each time, so gestures keep working after a rebuild.
        // isLiveTvPlayback is read once here, so it must be set before this call.
        view.setOnTouchListener(
            PlayerGesturesTouchListener(
                context,
                context.window,
                { player?.currentPosition },
                { player?.duration },
                { player?.seekTo(it) },
                { view.showController() },
                isPositionSwipeEnabled = !isLiveTvPlayback
            )
        )
    }

    fun pause() {
        player?.pause()
    }

    fun resume() {
        player?.play()
    }

    fun retry() {
        listener?.onRetry()
        // prepare recovers an existing player after an error; with no player, a new one is built.
        player?.prepare() ?: onReadyToPlay()
        player?.play()
    }

    fun seekToBeginning() {
        // Rebuilds the player first if it was released, then restarts from zero.
        if (player == null) onReadyToPlay()
        player?.seekTo(0)
        player?.play()
    }

    fun skipIntro() {
        // Seconds are converted to milliseconds; without a cast skip nothing happens.
        playMediaInfo?.castSkip?.introEndInSeconds?.let { player?.seekTo(it * 1000) }
    }

    fun skipAd() {
        listener?.onAdPlayFinished()
    }

    /**
     * The ticker stops even when there is no player. The position and duration are read before the
     * player is released; the duration can be C.TIME_UNSET if it was never known.
     */
    fun release() {
        ticker.removeCallbacks(tick)
        val exoPlayer = player ?: return
        savedState = PlayerState(exoPlayer.currentMediaItemIndex, exoPlayer.currentPosition, exoPlayer.playWhenReady)
        listener?.onPlayerReleased(exoPlayer.currentPosition, exoPlayer.duration)
        exoPlayer.removeListener(this)
        exoPlayer.release()
        // Detaching the view drops its reference to the released player.
        playerView?.player = null
        player = null
    }

    override fun onStop(owner: LifecycleOwner) {
        release()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // playWhenReady is passed with the state so the listener can tell READY and playing from
        // READY and paused.
        listener?.onPlayerStateChanged(playbackState, player?.playWhenReady == true)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Errors that are not ExoPlaybackException reach the listener as null.
        listener?.onPlayerError(error as? ExoPlaybackException)
    }

    override fun onRenderedFirstFrame() {
        listener?.onFirstFrameRendered()
    }

    /** One button per renderer that has tracks: video (quality), audio and text (subtitle). */
    override fun onTracksChanged(tracks: Tracks) {
        // Nothing is added until the selector has mapped tracks. Renderers without track groups,
        // and types other than video, audio and text, get no button. The renderer index goes with
        // each button so getTracks and showTracksDialog can find that renderer again.
        val mapped = trackSelector?.currentMappedTrackInfo ?: return
        listener?.updateExoDebugButtonVisibilities()
        for (rendererIndex in 0 until mapped.rendererCount) {
            if (mapped.getTrackGroups(rendererIndex).length == 0) continue
            val label = when (mapped.getRendererType(rendererIndex)) {
                C.TRACK_TYPE_VIDEO -> R.string.quality
                C.TRACK_TYPE_AUDIO -> R.string.audio
                C.TRACK_TYPE_TEXT -> R.string.subtitle
                else -> continue
            }
            listener?.addExoDebugButton(activity?.getString(label), rendererIndex)
        }
    }

    /** The renderer's loaded tracks, sorted, after "auto" (and "off" for subtitles). */
    fun getTracks(rendererIndex: Int): List<PlaybackTrack> {
        val mapped = trackSelector?.currentMappedTrackInfo ?: return emptyList()
        val groups = mapped.getTrackGroups(rendererIndex)
        // Every track of every group is listed with an override pinning that group and track, then
        // ordered by ExoUtilSortTracksListComparator.
        val tracks = (0 until groups.length).flatMap { groupIndex ->
            (0 until groups[groupIndex].length).map { trackIndex ->
                PlaybackTrack(
                    groups[groupIndex].getFormat(trackIndex), groups, trackIndex, groupIndex, rendererIndex,
                    DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                )
            }
        }.sortedWith(ExoUtilSortTracksListComparator())
        val off = if (mapped.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) listOf(PlaybackTrack.disabled(rendererIndex)) else emptyList()
        // Index 0 is always auto, and for a text renderer index 1 is off.
        return listOf(PlaybackTrack.autoSelect()) + off + tracks
    }

    fun showTracksDialog(activity: Activity, title: CharSequence, rendererIndex: Int) {
        val selector = trackSelector ?: return
        val tracks = getTracks(rendererIndex)
        // Names are built from the same list as the tracks, so the dialog's which index maps
        // straight back to tracks[which].
        val names = tracks.map {
            when {
                it.isAutoSelect -> activity.getString(R.string.auto)
                it.isDisabled -> activity.getString(R.string.off)
                else -> trackNameProvider.get().getTrackName(it.format!!)
            }
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(names.toTypedArray()) { dialog, which ->
                val track = tracks[which]
                // This renderer's overrides are cleared first, so auto leaves the choice to the
                // selector. Off disables the renderer, and any real track re-enables it and pins
                // that group and track.
                selector.setParameters(selector.buildUponParameters().apply {
                    clearSelectionOverrides(rendererIndex)
                    setRendererDisabled(rendererIndex, track.isDisabled)
                    if (track.selectionOverride != null) {
                        setSelectionOverride(rendererIndex, track.trackGroups!!, track.selectionOverride)
                    }
                })
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        private const val KEY_PLAYER_STATE = "key_player_state"
        /**
         * Lead time in seconds before the end, used by onTick when no cast start is known.
         */
        private const val NEXT_EPISODE_CAST_SECONDS = 15L
    }
}
