/*
 * Callbacks through which the player reports playback, error, ad, watermark, survey and
 * UI-visibility events to its host. The implementer decides how each event updates the screen.
 */
package com.melvonex.app.features.player

import com.melvonex.app.features.player.compose.SurveyUiModel
import com.google.android.exoplayer2.ExoPlaybackException

interface PlayerStateListener {
    /**
     * These values are in seconds, and the duration may be null.
     */
    fun onWatchTimeUpdated(
        totalWatchTimeInSec: Long,
        currentPlayingPositionInSec: Long,
        durationInSec: Long?,
    )

    fun onPlayerError(error: ExoPlaybackException?)

    fun addExoDebugButton(label: String?, rendererIndex: Int)

    /**
     * Unlike onWatchTimeUpdated, these values are in milliseconds.
     */
    fun onPlayerReleased(seekPositionInMillis: Long, durationInMillis: Long)

    fun updateExoDebugButtonVisibilities()

    fun showAdSkipButton(skipImage: String)

    fun onWatermarkIndexChanged(watermarkUrl: String, watermarkIndex: Int)

    fun showSurveyDialog(surveyUiModel: SurveyUiModel)

    fun onRetry()

    fun onControllerVisibilityChange(controllerVisibility: Int)

    fun renewPlayerLink()

    fun onFirstFrameRendered()

    fun updateWatermarkMargins(isControllerVisible: Boolean)

    fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean)

    fun onAdPlayFinished()

    fun onPreRollStuck()

    /**
     * The remaining time is given in seconds.
     */
    fun toggleNextEpisodeVisibility(
        isCastStarted: Boolean,
        remainingTimeToEndInSec: Long,
        isInNextEpisodeCastPeriod: Boolean
    )

    fun toggleIntroSkipVisibility(isVisible: Boolean)
}
