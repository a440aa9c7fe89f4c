/*
 * Parcelable AndroidScreen holding an episode id and its index as plain values.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortsEpisodeSelected(
    val episodeId: String,
    val episodeIndex: Int
) : AndroidScreen
