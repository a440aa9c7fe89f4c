/*
 * Holds the immutable state of a series detail screen: loading flags for seasons and episodes, the
 * season and episode lists, any load failures, and a callback that receives EpisodeEvent2 values.
 * Every field except eventSink has a default, so a caller builds a state by passing the callback
 * and setting only what differs. Being a data class, later states come from copy. The companion
 * supplies a filled instance whose callback discards every event.
 */
package detail

import app.detail.UiMovieThumbnail
import app.detail.UiSeason
import app.model.WatchAvailability
import app.content.RateInfo
import app.ui.UiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A null seasons or episodes list means no list has been set, which is distinct from an empty
 * list. selectedTabIndex defaults to -1, while the sample below sets 0.
 */
data class SeriesUiState(
    val isLoadingSeasons: Boolean = false,
    val isLoadingEpisodes: Boolean = false,
    val isSeasonSelectionClickable: Boolean = true,
    val selectedTabIndex: Int = -1,
    val loadingSeasonTitle: String? = null,
    val seasons: ImmutableList<UiSeason>? = null,
    val episodes: ImmutableList<UiMovieThumbnail>? = null,
    val seasonsLoadFailure: Throwable? = null,
    val episodesLoadFailure: Throwable? = null,
    val loadSeasonsFailure: Throwable? = null,
    val loadEpisodesFailure: Throwable? = null,
    val eventSink: (EpisodeEvent2) -> Unit
) : UiState {
    companion object {

        // Sample state with one season and one episode
        val empty: SeriesUiState = SeriesUiState(
            isLoadingSeasons = false,
            isLoadingEpisodes = false,
            isSeasonSelectionClickable = true,
            selectedTabIndex = 0,
            loadingSeasonTitle = null,
            seasons = persistentListOf(
                UiSeason(
                    name = "title",
                    id = "id",
                    index =1,
                    svgIcon = "url",
                    episodeIds = persistentListOf()
                )
            ),
            episodes = persistentListOf(
                UiMovieThumbnail(
                    uid = "id",
                    title = "title",
                    url="Url",
                    watchType = WatchAvailability.WATCH,
                    rateInfo = RateInfo(
                        "LikeUrl",
                        "DislikeUrl",
                    ),
                    playUrl = "test-link",
                )
            ),
            seasonsLoadFailure = null,
            episodesLoadFailure = null,
            loadSeasonsFailure = null,
            loadEpisodesFailure = null,
            eventSink = { ignoreEvent(it) },
        )

        /**
         * Receives events from the sample's eventSink and drops them, so the sample can be used
         * wherever the callback is required without causing any effect.
         */
        private fun ignoreEvent(event: EpisodeEvent2) {
            // No-op
        }
    }

}
