/*
 * Shows season names as strings and the episodes grouped by season.
 */
package views

import app.pages.PageStateListener
import com.melvonex.app.features.detail.OtherEpisodesInfo

interface SeasonsView : PageStateListener {
    fun showSeasons(seasonList: List<String>)
    fun showSeasonedEpisodes(seasonedEpisodes: List<OtherEpisodesInfo>)
}
