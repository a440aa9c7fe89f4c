package views

import app.pages.PageStateListener

/**
 * Screen that shows seasons and their grouped episodes.
 */
interface SeasonsView : PageStateListener {
    fun showSeasons(seasonList: List<Season>)
    fun showSeasonedEpisodes(seasonedEpisodes: ArrayList<SeasonedEpisodeItem>)
}
