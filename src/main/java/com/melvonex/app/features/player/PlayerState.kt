/*
 * Parcelable snapshot of playback used for restoring, with defaults meaning no window and an unset
 * position.
 */
package com.melvonex.app.features.player

import android.os.Parcelable
import com.google.android.exoplayer2.C
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerState(
    val window: Int = -1,
    val position: Long = C.TIME_UNSET,
    val whenReady: Boolean = true,
    val selectedSubtitleIndex: Int = 0
) : Parcelable
