/*
 * Describes one track choice for ExoPlayer's DefaultTrackSelector: a format within a group of a
 * renderer, automatic selection, or a disabled renderer.
 */
package com.melvonex.app.features.player

import androidx.annotation.Keep
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

@Keep
data class PlaybackTrack(
    val format: Format? = null,
    val trackGroups: TrackGroupArray? = null,
    val trackIndex: Int = 0,
    val groupIndex: Int = 0,
    val rendererIndex: Int = 0,
    val selectionOverride: DefaultTrackSelector.SelectionOverride? = null,
    val isDisabled: Boolean = false
) {
    /**
     * Auto selection is stored in trackIndex rather than as its own flag, so equality and copy
     * carry it; for example, autoSelect().copy(trackIndex = 0) is no longer auto.
     */
    val isAutoSelect: Boolean
        get() = trackIndex == AUTO_SELECT_TRACK_INDEX

    companion object {
        private const val AUTO_SELECT_TRACK_INDEX = Int.Companion.MAX_VALUE

        fun autoSelect(): PlaybackTrack = PlaybackTrack(trackIndex = AUTO_SELECT_TRACK_INDEX)

        /**
         * Sets only rendererIndex and isDisabled. The other fields keep their defaults, so
         * trackIndex is 0 and isAutoSelect is false.
         */
        fun disabled(rendererIndex: Int): PlaybackTrack = PlaybackTrack(
            rendererIndex = rendererIndex,
            isDisabled = true
        )
    }
}
