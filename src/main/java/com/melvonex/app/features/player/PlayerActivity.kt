/*
 * Runs full-screen video playback for one movie, episode, gallery item or live channel, and reacts
 * to what the player and the view model report. onCreate takes an ExoUtil from the injected
 * factory, attaches it to the player view with this activity as its listener, and registers
 * observers on PlayerViewModel. The intent's PlayerDataSource reaches playerViewModel.init from
 * onStart or onResume; the view model then emits events such as bindMovieInfo and startPlaying,
 * and their handlers drive exoUtil. ExoUtil calls back here with buffering state, errors, first
 * frame, watch time and next-episode timing, and most of these go back into the view model. The
 * view model's isEndRateDialogShowing flag decides whether a restart starts playback again or only
 * restores the end-of-movie screen.
 */
package com.melvonex.app.features.player

import app.analytics.AnalyticsFacade
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewPropertyAnimator
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.annotation.Keep
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.app.App
import com.melvonex.app.commons.children
import com.melvonex.app.commons.setTextAndShow
import com.melvonex.app.commons.toInvisible
import com.melvonex.app.core.exceptions.UpdatePlayException
import com.melvonex.app.core.platform.PlayerActivity2
import app.binding.PlayerControlsBinding
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.features.detail.FreeWatchMinutesDialog
import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.features.player.compose.SurveyUiModel
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.models.entities.RatingResponse
import com.melvonex.app.models.entities.SendViewStats
import app.movies.ui.MovieThumbnailAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.ui.decor.CustomTypefaceSpan
import app.ui.decor.MovieDividerDecoration
import app.device.ActivityNavigator
import core.LinkNavigator
import app.device.FormatUtils
import app.device.LanguageManager
import app.device.ViewUtils
import app.dialog2.LegacyDialog
import app.ui.base.dpToPx
import app.ui.base.getItemForView
import app.ui.base.hide as gone
import app.ui.base.runIfNougatOrAbove as isNougatOrAbove
import app.ui.base.runIfBelowMarshmallow
import app.ui.base.runIfNougatOrAbove
import app.ui.base.setDebouncedClick
import app.ui.base.setTint
import app.ui.base.show as visible
import app.setup.FontLoader
import app.image2.loadInto
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as FadeTransitionOptions
import app.isp.IspMessage
import kotlinx.coroutines.launch
import app.live.LiveState
import app.model.Live
import app.livetv.LiveTvDialogController
import logging.Logger
import app.setup.CoverImageLoader
import app.setup.TypefaceDialogFactory
import app.core.state.EventObserver
import app.core.state.StringResource
import app.survey2.SurveyDialog
import javax.inject.Inject
import kotlin.math.min
import app.dialog2.Gravity as DialogGravity

/**
 * Implements PlayerStateListener so that exoUtil can report playback events to it, and
 * View.OnClickListener so that the debug track buttons built in addExoDebugButton can all share
 * one click handler, onClick.
 */
@Keep
@Suppress("TooManyFunctions")
@AndroidEntryPoint(PlayerActivity2::class)
class PlayerActivity : Hilt_PlayerActivity(), PlayerStateListener, View.OnClickListener {
    /**
     * Shows the live TV error dialog from showMobileDialog; onDestroy dismisses it.
     */
    @Inject
    lateinit var liveDialog: LiveTvDialogController

    /**
     * Read only once, in onCreate, to get the ExoUtil instance that this activity keeps for its
     * whole life.
     */
    @Inject
    lateinit var exoUtilFactory: Lazy<ExoUtilFactory>

    /**
     * Used only in onResume, to log a WATCH screen view for the movie in the intent.
     */
    @Inject
    lateinit var appEventsHandler: AnalyticsFacade

    /**
     * Opens detail screens for the next episode, the next serial part or a recommended movie; the
     * activity finishes right after each of these calls.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Kept so that onStop can dismiss the continue-watching dialog if it is still added to the
     * fragment manager.
     */
    private var continueWatchingDialog: ContinueWatchingDialog? = null
    /**
     * The fade-out of the cover that is running now. It is cancelled before a new one starts and
     * in onDestroy, so that its end action cannot swap views on a screen that is going away.
     */
    private var hideMovieCoverAnimation: ViewPropertyAnimator? = null
    /**
     * The fade-in started when a cover image finishes loading. hideMovieCover cancels it first, so
     * that a late fade-in cannot bring the cover back over video that is already playing.
     */
    var coverAlphaInAnimator: ViewPropertyAnimator? = null
    /**
     * Created on first use by getNextEpisodeLoadingDialog and reused after that; onDestroy sets it
     * back to null.
     */
    private var nextEpisodeLoadingDialog: LegacyDialog? = null
    /**
     * Becomes true once the cover fade-out has started. After that, showMovieCover ignores cover
     * images that arrive late.
     */
    private var isFirstFrameRendered = false
    /**
     * Assigned in onCreate before any observer or UI callback can use it. onSaveInstanceState
     * checks isInitialized because it may run before that assignment.
     */
    internal lateinit var exoUtil: ExoUtil
    /**
     * Holds the Handler that fades out the pre-play alert later. onPlayerReleased removes its
     * pending callbacks and clears it.
     */
    private var playerAlertHandler: Handler? = null

    /**
     * The last playback-error dialog that was shown; onPause dismisses it.
     */
    private var connectionErrorDialog: LegacyDialog? = null

    /**
     * Binds to the view with id new_player_root_layout, so it can be read only after
     * setContentView in onCreate.
     */
    internal val viewBinding by viewBinding(
        PlayerControlsBinding::bind,
        R.id.new_player_root_layout
    )
    internal val playerViewModel by viewModels<PlayerViewModel>()

    /**
     * Adapter for the live channel strip. It stays null until bindRecommendedLiveTvChannels runs
     * and again after onDestroy, and while it is null toggleLiveLoading does nothing.
     */
    private var liveListAdapter: PlayerLiveTvChannelsListAdapter? = null

    /**
     * Built on first access and then reused. "Play again" seeks exoUtil back to the start, and
     * onPlayerStateChanged dismisses this dialog once the state is no longer ENDED. The negative
     * button finishes the activity.
     */
    private val playerEndedDialog: LegacyDialog by lazy {
        TypefaceDialogFactory
            .createDialog(this)
            .setMessage(R.string.movie_playback_ended)
            .setCancelable(true)
            .setTitleGravity(DialogGravity.START)
            .setPositiveText(R.string.play_again)
            .setNegativeText(R.string.exit_from_play)
            .setPositiveCallback { _, _ ->
                exoUtil.seekToBeginning()
            }
            .setNegativeCallback { _, _ ->
                finish()
            }.build()
    }

    /**
     * Shows an indeterminate progress that the user cannot cancel, so the next-episode switch
     * cannot be interrupted from the dialog.
     */
    private fun createNextEpisodeLoadingDialog() = TypefaceDialogFactory
        .createDialog(this)
        .setMessage(R.string.please_wait_)
        .setProgress(true, 0)
        .setCancelable(false)
        .build()

    /**
     * Returns the cached dialog, creating and storing it on the first call.
     */
    private fun getNextEpisodeLoadingDialog(): LegacyDialog? =
        nextEpisodeLoadingDialog ?: createNextEpisodeLoadingDialog().also {
            nextEpisodeLoadingDialog = it
        }

    /**
     * The visibility constant it receives is applied as it is to the scrim, the controls and the
     * toolbar. The watermark margin, however, follows exoUtil.isControllerVisible and not this
     * argument.
     */
    override fun onControllerVisibilityChange(controllerVisibility: Int) {
        updateWatermarkMargins(isControllerVisible = exoUtil.isControllerVisible)
        with(viewBinding) {
            topScrim.visibility = controllerVisibility
            controlsRoot.visibility = controllerVisibility
            newPlayerToolbar.visibility = controllerVisibility
        }

        setPlayerAlertMargin(controllerVisibility)
    }

    override fun updateWatermarkMargins(isControllerVisible: Boolean) {
        // Margin used when the controller is hidden: 8 dp converted to pixels for this screen
        // density.
        val defaultMarginBottom = dpToPx(8f, this).toInt()
        if (isControllerVisible) {
            // Lifts the watermark above the controller by the controller's height, for example 120
            // px gives a bottom margin of 120. If the controller parent is missing or has not been
            // laid out yet (height 0), the margin stays as it was.
            viewBinding.playerView.findViewById<RelativeLayout>(R.id.exo_controller_parent)?.let {
                it.height.takeIf { it > 0 }?.let { controllerHeight ->
                    viewBinding.playerActionbarWatermarkIv.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                        bottomMargin = controllerHeight
                    }
                }
            }
        } else {
            viewBinding.playerActionbarWatermarkIv.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                bottomMargin = defaultMarginBottom
            }
        }
    }

    /**
     * Moves the alert below the toolbar while controls show. Only GONE gives 0, so INVISIBLE also
     * uses the toolbar's height.
     */
    private fun setPlayerAlertMargin(controllerVisibility: Int) {
        with(viewBinding.playerAlertView) {
            playerAlertViewRoot.updateLayoutParams<MarginLayoutParams> {
                topMargin = if (controllerVisibility == View.GONE) {
                    0
                } else {
                    viewBinding.newPlayerToolbar.height
                }
                Logger.tag("player_alert").i("updateLayoutParams topMargin[%s]", topMargin)
            }
        }
    }

    override fun onFirstFrameRendered() {
        Logger.log("onFirstFrameRendered")
        hideMovieCover()
    }

    /**
     * Does nothing unless the activity is at least RESUMED; in that case the cover stays and
     * isFirstFrameRendered stays false.
     */
    private fun hideMovieCover() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        // Stops any cover fade-in that is still running, so the two animations do not fight over
        // the alpha.
        coverAlphaInAnimator?.cancel()
        // Any exception is logged, and isFirstFrameRendered is then left false because the line
        // that sets it is skipped.
        try {
            clearHideCoverAnimation()
            animateHidingMovieCover()
            isFirstFrameRendered = true
        } catch (exception: Exception) {
            Logger.logException(exception)
        }
    }

    private fun clearHideCoverAnimation() {
        hideMovieCoverAnimation?.cancel()
        hideMovieCoverAnimation = null
    }

    /**
     * Fades the cover to alpha 0 over HIDE_COVER_ANIMATION_DURATION. The animator is kept so that
     * clearHideCoverAnimation can cancel it.
     */
    private fun animateHidingMovieCover() {
        hideMovieCoverAnimation = viewBinding.newPlayerCoverIv.animate()
            ?.alpha(COVER_GONE_ALPHA)
            ?.withEndAction { hideMovieCoverEndAction() }
            ?.setDuration(HIDE_COVER_ANIMATION_DURATION)
    }

    /**
     * Runs only when the fade finishes: the cover is removed from layout and the player view is
     * made visible in its place.
     */
    private fun hideMovieCoverEndAction() {
        viewBinding.apply {
            newPlayerCoverIv.gone()
            playerView.visible()
        }
    }

    /**
     * Each call counts the next-episode progress down by one, and the panel appears with a
     * countdown capped at 15. In the second when, the first branch whose condition holds is the
     * only one that runs, so the end-rate dialog and a gallery item with no next episode both take
     * priority over the countdown.
     */
    @SuppressLint("NewApi")
    override fun toggleNextEpisodeVisibility(
        isCastStarted: Boolean,
        remainingTimeToEndInSec: Long,
        isInNextEpisodeCastPeriod: Boolean
    ) {
        Logger.log(
            "toggleNextEpisodeVisibility(%s), " +
                "isCastStarted:[%s], " +
                "remainingTimeToEndInSec:[%s], " +
                "isInNextEpisodeCastPeriod:[%s], " +
                "shouldUpdateNextEpisode:[%s]",
            viewBinding.nextEpisodeView.nextVideoLayoutRoot.isVisible,
            isCastStarted,
            remainingTimeToEndInSec,
            isInNextEpisodeCastPeriod,
            playerViewModel.shouldUpdateNextEpisode()
        )

        // The controller layout must contain exo_play_next_episode, because the !! throws when it
        // is missing.
        val nextEpisodeBtnView = viewBinding.playerView.findViewById<ImageButton>(
            R.id.exo_play_next_episode
        )!!
        // The button's visibility depends only on whether a next episode exists locally or online,
        // and is set before any of the branches below.
        if (playerViewModel.isNextEpisodeInDbOrAvailableOnline()) {
            nextEpisodeBtnView.visible()
        } else {
            nextEpisodeBtnView.gone()
        }

        when {
            // The view model's cast-hide flag is cleared on every call where next-episode casting
            // has not started.
            !isCastStarted -> playerViewModel.clearCastHideFlag()
        }

        when {
            // When dialog that showing video ended is shown.
            playerViewModel.isEndRateDialogShowing -> {
                hideNextEpisode()
            }

            // When next episode is not available
            playerViewModel.isGalleryPlay && !playerViewModel.isNextEpisodeInDbOrAvailableOnline() -> {
                hideNextEpisode()
            }

            // When next episode cast is started and user doesn't close next episode cast
            playerViewModel.shouldUpdateNextEpisode() && isCastStarted -> {

                // For example, a progress of 5 becomes 4. On the call that first shows the panel,
                // this decremented value is replaced by the fresh countdown set further down.
                val newProgress = viewBinding.nextEpisodeView.progressBar.progress - 1

                Logger.log("newProgress:[%s]", newProgress)

                // Reaching 0 hands control to the view model to switch episodes and hides the
                // panel. The early return skips the progress update and the branches below.
                if (newProgress == 0) { // timers up! switch to next movie.
                    playerViewModel.onNextEpisodeTimersUp()
                    hideNextEpisode(animate = true)
                    return
                }

                viewBinding.nextEpisodeView.progressBar.apply {
                    // setProgress(int, boolean) with animation exists only from API 24, so older
                    // devices set the plain progress property.
                    if (isNougatOrAbove()) {
                        setProgress(newProgress, true)
                    } else {
                        progress = newProgress
                    }
                }

                when {
                    // First display of the panel. The countdown is min(remaining seconds, 15):
                    // with 40 s left, max and progress become 15; with 8 s left, both become 8.
                    // The next episode is prepared before the panel slides in from the start edge.
                    isCastStarted && !viewBinding.nextEpisodeView.nextVideoLayoutRoot.isVisible -> {
                        Logger.log("first next episode visible")
                        // Show next episode button.
                        val maxTime = 15L
                        val remainingTime = min(remainingTimeToEndInSec, maxTime).toInt()
                        viewBinding.nextEpisodeView.progressBar.apply {
                            max = remainingTime
                            progress = remainingTime
                        }
                        playerViewModel.prepareNextEpisode()
                        TransitionManager.beginDelayedTransition(
                            viewBinding.contentLayout,
                            Slide(Gravity.START)
                        )
                        viewBinding.nextEpisodeView.nextVideoLayoutRoot.visible()
                    }

                    // Hide the next episode button.
                    !isCastStarted && !viewBinding.nextEpisodeView.nextVideoLayoutRoot.isGone -> {
                        hideNextEpisode()
                    }
                }
            }

            // When next episode button is shown and next episode cast mode has finished.
            viewBinding.nextEpisodeView.nextVideoLayoutRoot.isVisible &&
                !playerViewModel.isNexEpisodeMinimized ||

                // When it's time to start next episode cast
                // and user has already closed next episode cast before
                isInNextEpisodeCastPeriod && playerViewModel.isNexEpisodeMinimized -> {
                // Because && binds tighter than ||, this hides a visible panel that was not
                // minimized when the branches above did not match. It also hides the panel when
                // the casting period starts after the user has already minimized it.
                hideNextEpisode()
            }
        }
    }

    /**
     * Returns a fixed 0.8 to the base class as the relative title size.
     */
    override fun getTitleRelativeSize(): Float = 0.8f

    /**
     * Removes every child of controlsRoot except the source-type text view, including any buttons
     * added by addExoDebugButton.
     */
    override fun updateExoDebugButtonVisibilities() {
        viewBinding.controlsRoot.children()
            // Debug buttons have no id's, non-debug views have id's, so we remove all but tv showing video source
            .filter {
                it.id != R.id.player_source_type_tv
            }
            .forEach {
                viewBinding.controlsRoot.removeView(it)
            }
    }

    /**
     * The spinner is visible only while buffering. Any state other than ENDED, such as after "play
     * again", dismisses the offline ended dialog, and ENDED lets the view model choose which
     * end-of-playback event to emit.
     */
    override fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {
        viewBinding.newPlayerLoadingIndicatorPb.isVisible = playbackState == Player.STATE_BUFFERING
        if (playbackState != Player.STATE_ENDED) {
            playerEndedDialog.dismiss()
        }

        if (playbackState == Player.STATE_ENDED) {
            playerViewModel.onPlayEnded()
        }
    }

    /**
     * Hides the buffering spinner first, so it does not stay on screen under the error dialog.
     */
    override fun onPlayerError(error: ExoPlaybackException?) {
        viewBinding.newPlayerLoadingIndicatorPb.gone()
        showNetworkIssueDialog(error)
    }

    /**
     * Logs the screen view with empty strings when the intent has no data source. Playback is
     * initialized here only inside runIfBelowMarshmallow; the other case is handled in onStart. If
     * the end-rate dialog is already showing, only the dialog state is restored.
     */
    override fun onResume() {
        val dataSource = intent?.getParcelableExtra<PlayerDataSource>(EXTRA_PLAYER_DATA_SOURCE)
        appEventsHandler.logScreenView(
            AnalyticsFacade.ScreenType.WATCH,
            dataSource?.movieName ?: "",
            PlayerActivity::class.java.name,
            dataSource?.movieUid ?: ""
        )
        if (!playerViewModel.isEndRateDialogShowing) {
            runIfBelowMarshmallow {
                initPlayerParams(intent)
            }
        } else {
            prepareDialogState()
        }
        super.onResume()
    }

    /**
     * Initializes playback inside runIfNougatOrAbove unless the end-rate dialog is showing, in
     * which case prepareDialogState keeps the end screen and releases the player again.
     */
    override fun onStart() {
        if (!playerViewModel.isEndRateDialogShowing) {
            runIfNougatOrAbove {
                initPlayerParams(intent)
            }
        } else {
            prepareDialogState()
        }
        super.onStart()
    }

    private fun initPlayerParams(intent: Intent) {
        playerViewModel.init(intent)
    }

    /**
     * Effects are collected only while the activity is at least STARTED, and collection restarts
     * on every start. The LiveData observers are tied to this activity's lifecycle, and the
     * live-state flow collected at the end follows the same STARTED rule.
     */
    private fun registerObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePlayerEffects()
            }
        }
        playerViewModel.releasePlayer.observe(
            this,
            EventObserver {
                exoUtil.release()
            }
        )
        playerViewModel.pausePlayer.observe(
            this,
            EventObserver {
                exoUtil.pause()
            }
        )
        // Turns off the transition animation, closes the player and opens the detail page for the
        // next episode's URL.
        playerViewModel.showNextEpisodeDetail.observe(
            this,
            EventObserver { movieUrl ->
                overridePendingTransition(0, 0)
                finish()
                activityNavigator.openDetail(
                    this,
                    DetailArg.from(movieUrl)
                )
            }
        )
        // Releases the current player before starting a new PlayerActivity for the next streamed
        // episode, then finishes this one.
        playerViewModel.playNextEpisode.observe(this, EventObserver { movie ->
            exoUtil.release()
            startActivity(
                createIntent(
                    this,
                    PlayerDataSource.streamMovie(movie)
                )
            )
            finish()
        })
        // Same switch as for streams, but the new activity is started with a gallery data source.
        playerViewModel.playNextEpisodeFromGallery.observe(this, EventObserver { movie ->
            exoUtil.release()
            startActivity(
                createIntent(
                    this,
                    PlayerDataSource.galleryMovie(movie)
                )
            )
            finish()
        })
        playerViewModel.showPlayerEndRateDialog.observe(
            this,
            EventObserver {
                showMovieEndedDialog()
            }
        )
        playerViewModel.showPlayerEndedDialog.observe(
            this,
            EventObserver {
                showOfflineMovieEndedDialog()
            }
        )
        playerViewModel.showRecommendedMovies.observe(
            this,
            EventObserver {
                showRecommendedMovies(it)
            }
        )
        // The server's answer to a like or dislike. It hides the replay control, enables the
        // thumbs again, shows the new counts, and returns the rate data to the caller with
        // RESULT_OK under "result_like_toggle".
        playerViewModel.userLikeToggle.observe(
            this,
            EventObserver { responseData ->
                viewBinding.toolbarBinding.playerToolbarViewReplayContainer.gone()
                toggleUserLikeAvailability(canToggleLike = true)
                setEndRateDialogValues(
                    responseData.data?.rateCount,
                    responseData.data?.percent,
                    responseData.data?.userRateStatus
                )
                setResult(Activity.RESULT_OK, Intent().also {
                    it.putExtra("result_like_toggle", responseData.data)
                })
            }
        )
        playerViewModel.showRecommendedMovies.observe(
            this,
            EventObserver {
                showRecommendedMovies(it)
            }
        )
        playerViewModel.showNextSerialPart.observe(
            this,
            EventObserver {
                showNextSerialPart(it)
            }
        )

        // The loading dialog is created on first access. It is shown only if it is not already
        // showing; otherwise the else-if dismisses it whenever it is showing.
        playerViewModel.showNextEpisodeLoading.observe(this, EventObserver { showLoading ->
            if (showLoading && getNextEpisodeLoadingDialog()?.isShowing != true) {
                getNextEpisodeLoadingDialog()?.show()
            } else if (getNextEpisodeLoadingDialog()?.isShowing == true) {
                getNextEpisodeLoadingDialog()?.dismiss()
            }
        })

        playerViewModel.finishActivity.observe(this, EventObserver {
            finish()
        })

        // StartingBoxDismissListener receives this activity, so it can act on the player once the
        // free-minutes box closes.
        playerViewModel.showStartingBox.observe(this, EventObserver { startingBox ->
            FreeWatchMinutesDialog.show(
                supportFragmentManager,
                startingBox,
                StartingBoxDismissListener(this)
            )
        })

        // The media info is set first, then the movie name, uid and gallery flag; onReadyToPlay is
        // called last, once all of them are in place.
        playerViewModel.startPlaying.observe(this, EventObserver { playMediaInfo ->
            exoUtil.apply {
                setPlayMediaInfo(playMediaInfo)
                movieName = playMediaInfo.movieName
                movieUid = playMediaInfo.uid
                isGalleryPlay = playMediaInfo.isGalleryPlay
                onReadyToPlay()
            }
        })

        // The duration is in seconds and defaults to 3, so postDelayed gets milliseconds; for
        // example, 5 becomes 5000 ms. Handler() binds to the looper of the thread that runs this
        // observer.
        playerViewModel.showPrePlayAlert.observe(this, EventObserver { playAlert ->
            val alertShowDuration = playAlert.duration ?: SHOW_ALERT_DURATION_IN_SEC

            viewBinding.playerAlertView.playerAlertViewRoot.visible()
            playerAlertHandler = Handler().also {
                // fade the alert out once its duration has passed
                it.postDelayed(alertShowDuration * 1000) {
                    PrePlayAlertFadeRunnable(this).run()
                }
            }
            viewBinding.playerAlertView.apply {
                alertIconImage.apply {
                    loadInto(playAlert.logo)
                    // The icon is visible only when the logo string is non-null and not blank.
                    isVisible = playAlert.logo?.isNotBlank() ?: false
                }
                textViewWatchAlertTitle.setTextAndShow(playAlert.text)
                textViewWatchAlertDescription.setTextAndShow(playAlert.description)
            }
        })

        // The cover is shown only when the covers list exists. The next episode is bound only when
        // its uid is non-empty and not the literal text "null". For live playback, exoUtil is
        // flagged and the seek controls are hidden before the gestures are prepared.
        playerViewModel.bindMovieInfo.observe(this, EventObserver { playerDataSource ->
            playerDataSource.movieCovers?.let { movieCovers ->
                showMovieCover(
                    movieCovers,
                    playerDataSource.hasCover
                )
            }
            initEndRateDialog(playerDataSource.rate)

            playerDataSource.nextSerialPart
                ?.takeIf { it.uid?.isNotEmpty() == true && it.uid != "null" }
                ?.let { bindNextEpisodeInfo(nextEpisode = it) }

            playerDataSource.movieName?.let { name ->
                bindMovieName(
                    movieName = name,
                    serialInfo = playerDataSource.serialInfo,
                    isSerial = playerDataSource.isSerial
                )
            }

            if (playerDataSource.isLivePlay) {
                exoUtil.isLiveTvPlayback = true
                prepareControlViewForLive()
            }
            exoUtil.preparePlayerGestures()
        })

        // The dialog reference is kept so that onStop can dismiss it.
        playerViewModel.continueWatching.observe(this, EventObserver { fromSecond ->
            continueWatchingDialog = ContinueWatchingDialog.show(
                supportFragmentManager,
                fromSecond,
                ContinueWatchingPointListener(this)
            )
        })

        playerViewModel.playerError.observe(this, EventObserver { exception ->
            showNetworkIssueDialog(exception = exception)
        })

        playerViewModel.preloadSkipImage.observe(this, EventObserver { imageUrl ->
            // preload the skip image so it shows up faster later.
            Glide
                .with(this)
                .load(imageUrl)
                .preload()
        })
        // The list of channels arrives here, and picking a channel later comes back through the
        // liveState flow.
        playerViewModel.showLiveTvChannels.observe(this, EventObserver {
            bindRecommendedLiveTvChannels(it)
        })
        lifecycleScope.launch {
            playerViewModel.liveState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect(LiveStateCollector(this@PlayerActivity))
        }
    }

    /**
     * Every state updates the loading marker of the channel with liveId, and the marker is on only
     * for Loading. Cancelled and Loading change nothing else; each error state shows a message
     * dialog.
     */
    internal fun bindLiveState(liveState: LiveState) {
        toggleLiveLoading(
            isLoading = (liveState is LiveState.Loading),
            liveId = liveState.liveId
        )

        when (liveState) {
            is LiveState.Cancelled,
            is LiveState.Loading -> {
                // ignore
            }

            is LiveState.ReadyToWatch -> {
                // A channel that is ready to watch ends the current session before the live stream
                // is set up.
                showLive(
                    title = liveState.title,
                    liveUrl = liveState.url,
                    viewStats = liveState.viewStats,
                    ispMessage = liveState.ispMessage
                )
            }

            is LiveState.ServerError -> {
                showMobileDialog(
                    StringResource(
                        R.string.error_happened_while_fetching_data_try_again
                    )
                )
            }

            is LiveState.Failed -> {
                showMobileDialog(liveState.message)
            }

            is LiveState.NotReady -> {
                showMobileDialog(liveState.message)
            }
        }
    }

    /**
     * Shows the channel container and sets up a horizontal list (a grid with one span is a single
     * row). Each call builds a new adapter filled with the given channels, and the controls are
     * then forced visible so the strip can be seen. Clicking a channel sends its linkKey to the
     * view model.
     */
    private fun bindRecommendedLiveTvChannels(liveTvChannels: List<ListDataItem.LiveTv>) {
        viewBinding.playerView.findViewById<View>(
            R.id.playback_control_view_live_channels_container
        )!!.visible()
        val animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_from_start)
        val liveChannelsList = viewBinding.playerView
            .findViewById<RecyclerView>(R.id.playback_control_view_live_channels_rv)!!.apply {
                setHasFixedSize(true)
                layoutAnimation = animation
                layoutManager = GridLayoutManager(this@PlayerActivity, 1, RecyclerView.HORIZONTAL, false)
                addItemDecoration(MovieDividerDecoration(this@PlayerActivity, 0, drawLastItemDivider = true))
            }
        val glide = Glide.with(this)
        val adapter = PlayerLiveTvChannelsListAdapter(glide) { liveChannel ->
            playerViewModel.onLiveVideoClicked(liveChannel.linkKey)
        }.apply {
            clear()
            addAll(liveTvChannels)
        }
        liveListAdapter = adapter
        liveChannelsList.adapter = adapter
        onControllerVisibilityChange(View.VISIBLE)
    }

    /**
     * toInvisible keeps the layout space of the rewind, fast-forward, progress, position and
     * duration views while hiding them for live playback.
     */
    private fun prepareControlViewForLive() {
        viewBinding.playerView.apply {
            findViewById<View>(R.id.exo_thirty_sec_rewind)!!.toInvisible()
            findViewById<View>(R.id.exo_thirty_sec_fast_forward)!!.toInvisible()
            findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_progress)!!.toInvisible()
            findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_position)!!.toInvisible()
            findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_duration)!!.toInvisible()
        }
    }

    /**
     * The regular font variant depends on whether the saved language is anything other than "en".
     * The negative button only closes the dialog.
     */
    private fun showMobileDialog(message: StringResource) =
        liveDialog.show { builder ->
            builder
                .setCancelable(true)
                .setTypefaces(
                    FontLoader.loadTypefaceFromAssets(this, LanguageManager.getBoldFontPath(this)),
                    FontLoader.loadTypefaceFromAssets(this, LanguageManager.getRegularFontPath(this, LanguageManager.getSavedLanguage(this) != "en"))
                )
                .setNegativeCallback { _, _ ->
                    liveDialog.dismiss()
                }
                .setMessage(message.resolve(this))
        }

    /**
     * Tells the view model the ad is over and hides the skip-ad button, so that showAdSkipButton
     * can set it up again for the next ad.
     */
    override fun onAdPlayFinished() {
        playerViewModel.onAdPlayFinished()
        viewBinding.playerActionbarSkipAdIb.gone()
    }

    private fun showLive(
        title: String,
        liveUrl: String,
        viewStats: Live.ViewStats,
        ispMessage: IspMessage
    ) {
        closeCurrentSession()
        openLiveStream(liveUrl, title, viewStats, ispMessage)
    }

    /**
     * Marks the channel row for liveId as loading or not; nothing happens while the adapter is
     * null.
     */
    private fun toggleLiveLoading(isLoading: Boolean, liveId: String) {
        liveListAdapter?.updateLiveAdapterItem(isLoading, liveId)
    }

    /**
     * Builds a live-link intent through LinkNavigator. The view stats are mapped field by field
     * (url becomes formAction, visitCallPeriodInSec becomes visitCallPeriod), and the ISP message
     * is converted into a play alert.
     */
    private fun openLiveStream(
        liveUrl: String,
        title: String,
        viewStats: Live.ViewStats,
        ispMessage: IspMessage
    ) {
        LinkNavigator.createIntentWithHostUri(
            this@PlayerActivity,
            liveUrl,
            LinkType.LIVE,
            title = title,
            sendViewStats =
            SendViewStats(
                type = viewStats.type,
                formAction = viewStats.url,
                frmId = viewStats.frmId,
                visitCallPeriod = viewStats.visitCallPeriodInSec
            ),
            playAlert = ispMessage.toPlayAlert()
        )
    }

    /**
     * Shows the initial rating and wires both thumbs. A tap hides the tapped thumb, disables both,
     * shows that thumb's spinner and sends the vote; the userLikeToggle observer undoes all of
     * this when the answer arrives.
     */
    private fun initEndRateDialog(rate: RatingResponse.Rate?) {
        Logger.i("initEndRateDialog(), rate=%s", rate)
        setEndRateDialogValues(rate?.rateCount, rate?.percent, rate?.userRateStatus)
        viewBinding.likeVideoView.likeVideoViewDownThumbIv.setOnClickListener {
            viewBinding.likeVideoView.apply {
                likeVideoViewDownThumbIv.toInvisible()
                toggleUserLikeAvailability(canToggleLike = false)
                likeVideoViewUpThumbDownLoading.visible()
            }
            playerViewModel.onUserLikeToggle(UserRate.LikeStatus.DISLIKE)
        }
        viewBinding.likeVideoView.likeVideoViewUpThumbIv.setOnClickListener {
            viewBinding.likeVideoView.apply {
                likeVideoViewUpThumbIv.toInvisible()
                toggleUserLikeAvailability(canToggleLike = false)
                likeVideoViewUpThumbUpLoading.visible()
            }
            playerViewModel.onUserLikeToggle(UserRate.LikeStatus.LIKE)
        }
    }

    private fun toggleUserLikeAvailability(canToggleLike: Boolean) {
        viewBinding.likeVideoView.apply {
            likeVideoViewDownThumbIv.isEnabled = canToggleLike
            likeVideoViewUpThumbIv.isEnabled = canToggleLike
        }
    }

    /**
     * Both texts are formatted from string resources with the given values, and every call clears
     * the spinners and shows both thumbs. LIKE and DISLIKE tint the percentage and mark the chosen
     * thumb at alpha 1 and the other at 0.6. Any other status, including null, tints white and
     * resets the icons but leaves the alphas and the percentage visibility as they were.
     */
    private fun setEndRateDialogValues(
        rateCount: Int?,
        ratePercentage: String?,
        userLikeStatus: UserRate.LikeStatus?
    ) {
        viewBinding.likeVideoView.apply {
            likeVideoViewTotalPercentTv.text = getString(R.string.users_like_percentage, ratePercentage)
            totalCountText.text = getString(R.string.rate_from_total_token, rateCount)

            likeVideoViewUpThumbDownLoading.gone()
            likeVideoViewUpThumbUpLoading.gone()

            likeVideoViewDownThumbIv.visible()
            likeVideoViewUpThumbIv.visible()

            when (userLikeStatus) {
                UserRate.LikeStatus.LIKE -> {
                    likeVideoViewTotalPercentTv.run {
                        visible()
                        setTint(
                            ContextCompat.getColor(
                                this@PlayerActivity,
                                R.color.like_view_total_percent_color_like
                            )
                        )
                    }
                    likeVideoViewUpThumbIv.also {
                        it.setImageResource(R.drawable.player_thumb_up_active)
                        it.alpha = ENABLED_THUMB_ALPHA
                    }
                    likeVideoViewDownThumbIv.also {
                        it.setImageResource(R.drawable.player_thumb_down)
                        it.alpha = DISABLED_THUMB_ALPHA
                    }
                }
                UserRate.LikeStatus.DISLIKE -> {
                    likeVideoViewTotalPercentTv.run {
                        visible()
                        setTint(
                            ContextCompat.getColor(
                                this@PlayerActivity,
                                R.color.like_view_total_percent_color_dislike
                            )
                        )
                    }

                    likeVideoViewDownThumbIv.also {
                        it.alpha = ENABLED_THUMB_ALPHA
                        it.setImageResource(R.drawable.player_thumb_down_active)
                    }

                    likeVideoViewUpThumbIv.also {
                        it.setImageResource(R.drawable.player_thumb_up)
                        it.alpha = DISABLED_THUMB_ALPHA
                    }
                }
                else -> {
                    likeVideoViewTotalPercentTv.setTint(Color.WHITE)
                    likeVideoViewDownThumbIv.setImageResource(R.drawable.player_thumb_down)
                    likeVideoViewUpThumbIv.setImageResource(R.drawable.player_thumb_up)
                }
            }
        }
    }

    /**
     * Tapping the panel forwards to the player's next-episode button. The countdown starts at 15
     * of 15. The close button cancels and minimizes the panel the first time, and once minimized
     * it plays the next episode instead. The player's button disables itself on the first tap, so
     * repeated taps send only one request.
     */
    private fun bindNextEpisodeInfo(nextEpisode: NewMovie.NextSerialPart) {
        viewBinding.nextEpisodeView.viewNextEpisodeNextEpisodeContainer.setOnClickListener {
            viewBinding.playerView.findViewById<View>(R.id.exo_play_next_episode)?.performClick()
        }

        with(viewBinding.nextEpisodeView) {
            progressBar.apply {
                max = 15
                progress = 15
            }
            viewNextEpisodeCloseBt.setDebouncedClick {
                if (playerViewModel.isNexEpisodeMinimized) {
                    playerViewModel.onNextEpisodeClicked()
                    hideNextEpisode(animate = true)
                } else {
                    playerViewModel.onNextEpisodeCancelClicked()
                    minimizeNextEpisode(animate = true)
                }
            }
        }
        viewBinding.playerView.findViewById<View>(R.id.exo_play_next_episode)?.let { nextEpisodeButton ->
            nextEpisodeButton.setDebouncedClick {
                nextEpisodeButton.isEnabled = false
                playerViewModel.onNextEpisodeClicked()
            }
        }
    }

    /**
     * For a non-serial item, or when serialInfo is null, the plain name is used. Otherwise the
     * text becomes "title season <serial_part> part"; with a title of "A", the bold span covers
     * 0..1 and the regular span runs from 2 to the end. A null title gives the text "null" and a
     * bold span of length 0. The built text is turned into a string before Html.fromHtml parses
     * it.
     */
    private fun bindMovieName(
        movieName: String,
        serialInfo: MovieResponse.General.Serial?,
        isSerial: Boolean
    ) {
        viewBinding.toolbarBinding.titleText.text = Html.fromHtml(
            SpannableStringBuilder(movieName).let { spanStr ->
                if (!isSerial || serialInfo == null) return@let spanStr
                spanStr.clear()
                val newMovieName = "${serialInfo.movieTitle} " +
                    "${serialInfo.seasonTitle} " +
                    "${getString(R.string.serial_part)} " + serialInfo.serialPart
                val typeface = Typeface.createFromAsset(
                    assets,
                    LanguageManager.getBoldFontPath(this)
                )

                spanStr.append(newMovieName)
                spanStr.setSpan(
                    CustomTypefaceSpan(typeface),
                    0,
                    serialInfo.movieTitle?.length ?: 0,
                    0
                )
                val typeface2 = Typeface.createFromAsset(
                    assets,
                    LanguageManager.getRegularFontPath(this, LanguageManager.getSavedLanguage(this) != "en")
                )

                spanStr.setSpan(
                    CustomTypefaceSpan(typeface2),
                    1 + (serialInfo.movieTitle?.length ?: 0),
                    newMovieName.length,
                    0
                )
                spanStr
            }.toString()
        )
    }

    /**
     * Pauses playback and hides the next-episode panel. A custom ending box, which must be
     * non-null whenever hasCustomEndDialogBox is true, takes the place of the rate screen. When
     * that box is dismissed, the view model is told, and a CLOSE link releases the player and
     * finishes.
     */
    @Suppress("ReturnCount")
    private fun showMovieEndedDialog() {
        hideNextEpisode()
        exoUtil.pause()

        if (playerViewModel.hasCustomEndDialogBox()) {
            val endingBox = playerViewModel.endingBox!!
            FreeWatchMinutesDialog.show(
                supportFragmentManager,
                endingBox
            ) {
                playerViewModel.onStartingBoxDismissed()
                if (it == LinkType.CLOSE) closeCurrentSession()
            }
            return
        }

        showEndRateDialog()
    }

    /**
     * Dismissing before showing keeps a single shown instance when the ended event arrives more
     * than once.
     */
    private fun showOfflineMovieEndedDialog() {
        playerEndedDialog.dismiss()
        playerEndedDialog.show()
    }

    /**
     * Releases the player before finish, so playback stops before the activity is torn down.
     */
    private fun closeCurrentSession() {
        exoUtil.release()
        finish()
    }

    /**
     * Passes false so the player is kept, and the replay control can seek back to the start
     * without starting a new session.
     */
    private fun showEndRateDialog() {
        with(viewBinding) {
            likeVideoView.root.visible()
            toolbarBinding.playerToolbarViewReplayContainer.visible()
        }
        prepareDialogState(false)
    }

    /**
     * Marks the end dialog as showing in the view model and turns off the controller. It shows the
     * toolbar with the "go to video page" title and hides the next-episode panel and the alert. It
     * releases the player unless told not to, which is also what onStart and onResume rely on when
     * returning to the end screen.
     */
    private fun prepareDialogState(shouldReleasePlayer: Boolean = true) {
        playerViewModel.onEndRateDialogShow()
        viewBinding.playerView.useController = false
        viewBinding.newPlayerToolbar.visible()
        viewBinding.toolbarBinding.titleText.text = getString(R.string.go_to_video_page)
        hideNextEpisode()
        viewBinding.playerAlertView.playerAlertViewRoot.gone()
        if (shouldReleasePlayer) {
            exoUtil.release()
        }
    }

    /**
     * Undoes the end screens: all three panels and the replay control are hidden, the toolbar
     * becomes transparent again and the controller is turned back on.
     */
    private fun dismissEndRateDialog() {
        with(viewBinding) {
            likeVideoView.root.gone()
            recommendedVideoView.root.gone()
            goNextSerialPart.root.gone()
            toolbarBinding.playerToolbarViewReplayContainer.gone()
            newPlayerToolbar.setBackgroundColor(Color.TRANSPARENT)
            playerView.useController = true
        }
    }

    /**
     * Releases the player and shows the next-part panel in place of the rating. The small
     * thumbnail loads as a preview while the medium one loads, both center-cropped and
     * cross-faded. The cover is brought back at full opacity behind the panel, and the action
     * opens the part's detail page only when its uid is non-null.
     */
    private fun showNextSerialPart(nextSerialPart: NewMovie.NextSerialPart) {
        viewBinding.toolbarBinding.playerToolbarViewReplayContainer.gone()
        prepareDialogState()
        with(viewBinding) {
            likeVideoView.root.gone()
            goNextSerialPart.root.visible()
            nextSerialPart.title?.let {
                goNextSerialPart.titleText.text =
                    FormatUtils.getTitle(it)
                goNextSerialPart.episodeText.text =
                    FormatUtils.getSubtitle(it)
            }
            with(Glide.with(this@PlayerActivity)) {
                val centerCropOptions = RequestOptions().centerCrop()
                this
                    .load(nextSerialPart.thumbnails?.medium)
                    .thumbnail(
                        load(nextSerialPart.thumbnails?.small)
                            .apply(centerCropOptions)
                    ).apply(
                        centerCropOptions
                    )
                    .transition(FadeTransitionOptions().crossFade())
                    .into(viewBinding.goNextSerialPart.thumbImage)
            }
            newPlayerCoverIv.apply {
                visible()
                alpha = 1f
            }
            goNextSerialPart.actionText.setOnClickListener {
                nextSerialPart.uid?.let {
                    activityNavigator.openDetail(
                        this@PlayerActivity,
                        DetailArg.from(nextSerialPart)
                    )
                    finish()
                }
            }
        }
    }

    /**
     * Releases the player and shows the recommended list over the colored toolbar. The movies are
     * added to the MovieThumbnailAdapter that initRecommendedMoviesList installed.
     */
    private fun showRecommendedMovies(recommendedMovies: List<ListDataItem.MovieThumbnail>) {
        prepareDialogState()

        with(viewBinding) {
            likeVideoView.root.gone()
            toolbarBinding.playerToolbarViewReplayContainer.gone()
            recommendedVideoView.root.visible()
            newPlayerToolbar.setBackgroundColor(
                ContextCompat.getColor(this@PlayerActivity, R.color.movie_ended_rate_background)
            )
            (recommendedVideoView.recyclerView.adapter as MovieThumbnailAdapter)
                .addAll(recommendedMovies as ArrayList<ListDataItem.MovieThumbnail>)
        }
    }

    /**
     * The dialog appears only if the window has focus and the activity is RESUMED; otherwise the
     * error is not shown at all. A non-empty UpdatePlayException message replaces the generic
     * text. Retry goes back to exoUtil, quit goes through onBackPressed, and any exception thrown
     * while building the dialog is sent to Crashlytics.
     */
    private fun showNetworkIssueDialog(exception: Exception? = null) {
        try {
            if (hasWindowFocus() && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                connectionErrorDialog =
                    TypefaceDialogFactory
                        .createDialog(this)
                        .setMessage(
                            (exception as? UpdatePlayException)?.message?.takeIf { it.isNotEmpty() }
                                ?: getString(R.string.playing_error)
                        )
                        .setCancelable(App.instance.isDebugEligible)
                        .setPositiveText(R.string.retry)
                        .setCancelable(false)
                        .setPositiveCallback { _, _ ->
                            exoUtil.retry()
                        }
                        .setNegativeText(R.string.quit_from_player)
                        .setNegativeCallback { _, _ ->
                            onBackPressed()
                        }
                        .buildAndShow()
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * The top scrim is a black gradient from the top edge with alpha 200 of 255. Skip-intro hides
     * itself once used. The debug container appears only on debug-eligible builds and hides when
     * tapped. Replay closes the end screens and seeks to the start.
     */
    private fun initUi() {
        setSupportActionBar(viewBinding.newPlayerToolbar)
        initRecommendedMoviesList()
        viewBinding.topScrim.background =
            ViewUtils.createGradientDrawable(
                Color.argb(200, 0, 0, 0),
                8,
                Gravity.TOP
            )
        viewBinding.toolbarBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        viewBinding.playerActivitySkipIntroBtn.setOnClickListener {
            exoUtil.skipIntro()
            it.gone()
        }

        if (App.instance.isDebugEligible) {
            viewBinding.newPlayerDebugContainer.apply {
                visible()
                setOnClickListener {
                    viewBinding.newPlayerDebugContainer.gone()
                }
            }
        }

        viewBinding.toolbarBinding.playerToolbarViewReplayContainer.setOnClickListener {
            dismissEndRateDialog()
            exoUtil.seekToBeginning()
        }
    }

    /**
     * Installs the MovieThumbnailAdapter that showRecommendedMovies later fills. A tap looks up
     * the item for the view, and only items with a uid open their detail page and close the
     * player.
     */
    private fun initRecommendedMoviesList() {
        val animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_from_start)
        viewBinding.recommendedVideoView.recyclerView.apply {
            setHasFixedSize(true)
            layoutAnimation = animation
            layoutManager = GridLayoutManager(this@PlayerActivity, 1, RecyclerView.HORIZONTAL, false)
            addItemDecoration(MovieDividerDecoration(this@PlayerActivity, 0, drawLastItemDivider = true))
            adapter =
                MovieThumbnailAdapter(Glide.with(this@PlayerActivity)) { v, _ ->
                    (this.getItemForView(v) as ListDataItem.MovieThumbnail?)?.let {
                        if (it.uid != null) {
                            activityNavigator.openDetail(
                                this@PlayerActivity,
                                DetailArg.from(it)
                            )
                            finish()
                        }
                    }
                }
        }
    }

    /**
     * Works only when the panel is visible; with animate set, it slides out toward the bottom of
     * contentLayout.
     */
    private fun hideNextEpisode(animate: Boolean = false) {
        Logger.log(
            "hideNextEpisode(%s), animate:[%s]",
            viewBinding.nextEpisodeView.nextVideoLayoutRoot.isVisible,
            animate
        )
        with(viewBinding.nextEpisodeView) {
            if (nextVideoLayoutRoot.isVisible) {
                if (animate) {
                    TransitionManager.beginDelayedTransition(viewBinding.contentLayout, Slide(Gravity.BOTTOM))
                }
                nextVideoLayoutRoot.gone()
            }
        }
    }

    /**
     * Hides the panel's content, swaps the close icon for the next-episode icon and records the
     * minimized state. The close button in bindNextEpisodeInfo then starts the next episode
     * instead of cancelling.
     */
    private fun minimizeNextEpisode(animate: Boolean = false) {
        Logger.log(
            "minimizeNextEpisode(%s), animate:[%s]",
            viewBinding.nextEpisodeView.nextVideoLayoutRoot.isVisible,
            animate
        )

        with(viewBinding.nextEpisodeView) {
            if (nextVideoLayoutRoot.isVisible) {
                if (animate) {
                    TransitionManager.beginDelayedTransition(
                        viewNextEpisodeNextEpisodeContainer,
                        Slide(Gravity.RIGHT)
                    )
                }
                viewNextEpisodeNextEpisodeContainer.gone()
                viewNextEpisodeCloseBt.setImageResource(R.drawable.ic_next_episode)
                playerViewModel.onNextEpisodeMinimized()
            }
        }
    }

    /**
     * Dismissals run after super.onStop and allow state loss, so they do not throw once state may
     * already be saved. The free-minutes box is found by its tag and dismissed only if it is a
     * DialogFragment.
     */
    override fun onStop() {
        super.onStop()
        continueWatchingDialog?.let { dialog ->
            if (dialog.isAdded) {
                continueWatchingDialog?.dismissAllowingStateLoss()
            }
        }

        supportFragmentManager.findFragmentByTag("[FreeWatchMinutesDialog]").also { dialog ->
            if (dialog != null) {
                (dialog as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Pauses the player before super.onPause and dismisses any error dialog, so it is not left
     * over the paused screen.
     */
    override fun onPause() {
        exoUtil.pause()
        super.onPause()
        connectionErrorDialog?.dismiss()
        Logger.log("onPause(), isFinishing:[%s]", isFinishing)
    }

    /**
     * ExoUtil reports that the play link has expired, and the view model fetches a new one.
     */
    override fun renewPlayerLink() {
        playerViewModel.onPlayLinkExpired()
    }

    /**
     * Pauses and forces portrait orientation before the default back handling finishes or pops the
     * screen.
     */
    override fun onBackPressed() {
        exoUtil.pause()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onBackPressed()
    }

    /**
     * The order matters: the layout must be set before viewBinding is read. ExoUtil gets its
     * context and becomes a lifecycle observer before its own onCreate restores saved state, and
     * it is given the view and the listener before the observers that call it are registered.
     * initUi runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_player_layout)
        Logger.log("onCreate(), savedInstanceState:[%s]", savedInstanceState)
        exoUtil = exoUtilFactory.get().exoUtil
        exoUtil.setContext(this)
        lifecycle.addObserver(exoUtil)
        exoUtil.onCreate(this, savedInstanceState)
        exoUtil.setPlayerView(viewBinding.playerView)
        exoUtil.setListener(this)
        exoUtil.setupLockAction()
        exoUtil.setupUnlockAction()
        registerObservers()
        initUi()
    }

    /**
     * Lets exoUtil write its state only once it has been assigned in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // exoUtil may not be initialized yet
        if (::exoUtil.isInitialized) {
            exoUtil.saveState(outState)
        }
    }

    /**
     * Cancels the cover fade and closes the live dialog before super.onDestroy. ExoUtil is removed
     * as a lifecycle observer afterwards, and the cached loading dialog is dropped.
     */
    override fun onDestroy() {
        Logger.log("onDestroy()")
        clearHideCoverAnimation()
        liveDialog.dismiss()
        liveListAdapter = null
        super.onDestroy()
        lifecycle.removeObserver(exoUtil)
        nextEpisodeLoadingDialog = null
    }

    /**
     * The custom target sets the image and fades the cover in over 300 ms only while no frame has
     * been rendered. The fade-in animator is stored so that hideMovieCover can cancel it.
     */
    private fun showMovieCover(covers: List<String>, hasCover: Boolean) {
        with(Glide.with(this)) {
            CoverImageLoader.loadCovers(
                this,
                covers,
                hasCover,
                object : DrawableImageViewTarget(viewBinding.newPlayerCoverIv) {
                    override fun setResource(resource: Drawable?) {
                        if (isFirstFrameRendered.not()) {
                            viewBinding.newPlayerCoverIv.setImageDrawable(resource)
                            coverAlphaInAnimator =
                                viewBinding.newPlayerCoverIv.animate()
                                    ?.alpha(1f)
                                    ?.setDuration(HIDE_COVER_ANIMATION_DURATION)
                        }
                    }
                }
            )
        }
    }

    /**
     * Once the watermark loads, the margins are computed again because the controller may have
     * changed meanwhile. Both listener methods return false, so Glide still puts the image into
     * the view or handles the failure itself.
     */
    override fun onWatermarkIndexChanged(watermarkUrl: String, watermarkIndex: Int) {
        Logger.log("waterMarks[%s]=[%s]", watermarkIndex, watermarkUrl)

        Glide.with(this)
            .load(watermarkUrl)
            .apply(
                RequestOptions()
                    .centerInside()
            )
            .transition(FadeTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    updateWatermarkMargins(isControllerVisible = exoUtil.isControllerVisible)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .into(viewBinding.playerActionbarWatermarkIv)
    }

    /**
     * Forwards the watch counters unchanged, adding whether exoUtil is playing an ad right now.
     */
    override fun onWatchTimeUpdated(
        totalWatchTimeInSec: Long,
        currentPlayingPositionInSec: Long,
        durationInSec: Long?
    ) {
        playerViewModel.onProgressChanged(
            totalWatchTimeSoFarInSec = totalWatchTimeInSec,
            currentPlayingPositionInSec = currentPlayingPositionInSec,
            durationInSec = durationInSec,
            isAd = exoUtil.isPlayingAd
        )
    }

    override fun onPreRollStuck() {
        playerViewModel.onPreRollStuck()
    }

    /**
     * Shows the spinner as soon as a retry begins, before any buffering state arrives.
     */
    override fun onRetry() {
        viewBinding.newPlayerLoadingIndicatorPb.visible()
    }

    /**
     * Pauses playback before the survey appears, so the video does not run behind the dialog.
     */
    override fun showSurveyDialog(surveyUiModel: SurveyUiModel) {
        Logger.log("showSurveyDialog(), surveyUiModel:[%s]", surveyUiModel)
        exoUtil.pause()
        SurveyDialog.show(
            supportFragmentManager,
            surveyUiModel
        )
    }

    override fun toggleIntroSkipVisibility(isVisible: Boolean) {
        viewBinding.playerActivitySkipIntroBtn.isVisible = isVisible
    }

    /**
     * Returns early while the button is already visible, so the listener and the image are set
     * once per ad. onAdPlayFinished hides the button and so allows the next setup.
     */
    override fun showAdSkipButton(skipImage: String) {
        if (viewBinding.playerActionbarSkipAdIb.isVisible) return
        viewBinding.playerActionbarSkipAdIb.setOnClickListener {
            exoUtil.skipAd()
        }
        Glide.with(this)
            .load(skipImage)
            .apply(RequestOptions.fitCenterTransform())
            .into(viewBinding.playerActionbarSkipAdIb)
        viewBinding.playerActionbarSkipAdIb.visible()
    }

    /**
     * The player view handles a key first, and the activity's default handling runs only when the
     * player does not consume it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        viewBinding.playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)

    /**
     * Stores the renderer index in the button's tag for onClick and inserts the button just before
     * the last child of controlsRoot.
     */
    override fun addExoDebugButton(label: String?, rendererIndex: Int) {
        val debugButton = Button(this)
        debugButton.text = label
        debugButton.tag = rendererIndex
        debugButton.setOnClickListener(this)
        viewBinding.controlsRoot.addView(debugButton, viewBinding.controlsRoot.childCount - 1)
    }

    /**
     * Only Button views react. The label and the renderer index from the tag select which track
     * dialog to open.
     */
    override fun onClick(view: View?) {
        (view as? Button)?.let { button ->
            exoUtil.showTracksDialog(this, button.text, button.tag as Int)
        }
    }

    /**
     * Passes the final position and duration to the view model and drops any pending alert fade,
     * since the player it belongs to is gone.
     */
    override fun onPlayerReleased(seekPositionInMillis: Long, durationInMillis: Long) {
        playerViewModel.onPlayerReleased(
            seekPositionInMillis = seekPositionInMillis,
            durationInMillis = durationInMillis
        )
        playerAlertHandler?.removeCallbacksAndMessages(null)
        playerAlertHandler = null
    }

    /**
     * Any result for REQUEST_CODE_NEXT_EPISODE, whatever its resultCode, closes the player.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.log(
            "onActivityResult(), requestCode:[%s], resultCode:[%s]",
            requestCode,
            resultCode
        )
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_NEXT_EPISODE -> {
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_MOVIE_RATE = "extra_movie_rate"
        const val EXTRA_LAST_WATCH_POSITION = "extra_last_watch_position"
        /**
         * Key under which createIntent stores the PlayerDataSource. onResume reads it back for
         * analytics, and the view model receives the whole intent.
         */
        const val EXTRA_PLAYER_DATA_SOURCE = "extra_player_data_source"
        /**
         * Used by both the cover fade-out and the cover fade-in, in milliseconds.
         */
        private const val HIDE_COVER_ANIMATION_DURATION = 300L
        private const val REQUEST_CODE_NEXT_EPISODE = 11
        private const val COVER_GONE_ALPHA = 0f
        private const val ENABLED_THUMB_ALPHA = 1f
        private const val DISABLED_THUMB_ALPHA = 0.6f
        /**
         * Used when a pre-play alert carries no duration of its own.
         */
        private const val SHOW_ALERT_DURATION_IN_SEC = 3L

        /**
         * The only place in this class that puts the data source extra; it is used here to start
         * the next episode's activity.
         */
        fun createIntent(context: Context, playerDataSource: PlayerDataSource) =
            Intent(context, PlayerActivity::class.java)
                .putExtra(
                    EXTRA_PLAYER_DATA_SOURCE,
                    playerDataSource
                )
    }
}
