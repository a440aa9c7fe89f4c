/*
 * Parcelable Circuit screen holding a title, seasons, episodes and the current episode id; the
 * nested Season and Episode rows are Parcelable too, so the whole value parcels together.
 */
package com.melvonex.screens

import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import com.melvonex.app.details.models.WatchType

@Parcelize
data class ShortsSeriesBottomDialog(
    val title: String,
    val seasons: List<Season>,
    val episodes: List<Episode>,
    val currentEpisodeId: String
) : Screen {

    companion object {
        // Dialog with no title, seasons or episodes.
        val EMPTY = ShortsSeriesBottomDialog(
            title = "",
            seasons = emptyList(),
            episodes = emptyList(),
            currentEpisodeId = ""
        )
    }

    @Parcelize
    data class Season(
        val season: Int,
        val title: String
    ) : Parcelable {
        companion object
    }

    /**
     * An Episode is tied to a Season only by a matching season Int, and nothing here checks that
     * match.
     */
    @Parcelize
    data class Episode(
        val uid: String,
        val watchType: WatchType,
        val season: Int,
        val episode: Int,
        val title: String?
    ) : Parcelable {
        companion object
    }
}
