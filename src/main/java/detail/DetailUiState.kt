/*
 * Models the whole state of a movie detail screen as one immutable value. Loaded sections such as
 * detail, comments, recommendations and seasons stay null until filled, and a new state is made by
 * copying with changed fields. The UI reads these fields and sends user actions back through
 * eventSink as DetailUiEvent values. Tabs are a list of TabType plus selectedTabIndex into that
 * list, and isDetailLoaded is derived from the trailer's kind. The companion holds the tab enum
 * and a fully populated sample instance.
 */
package detail

import app.detail.UiComment
import app.detail.UiComments
import app.detail.UiMovieDetail
import app.detail.UiMovieThumbnail
import app.detail.UiRecommendations
import app.detail.UiSeason
import app.detail.UiSeasons
import app.player.OfflineGalleryMovie
import app.ui.common.UiMessage
import app.ui.model.CrewData
import app.ui.model.ImageAndVideos
import app.ui.model.InfoItem
import app.ui.model.MovieInfo
import app.ui.model.TopHeaderMetadata
import app.ui.model.UiBookmarkState
import app.ui.model.UiImages
import app.ui.model.UiLikeState
import app.ui.model.UiMovie
import app.ui.model.UiOfflineData
import app.ui.model.Watch2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import reaction.UserReaction
import state.UiState

/**
 * Each caller must supply the fields without defaults: uid, movieInfo, bookmark, like, tabs, tags
 * and eventSink. Every other field starts empty, false, zero or null. selectedTabIndex is a plain
 * index that must stay within tabs, because selectedTab() reads tabs[selectedTabIndex] directly.
 * With the default index of 0 and an empty tabs list, that read throws IndexOutOfBoundsException.
 */
data class DetailUiState(
    val uid: String,
    val refreshing: Boolean = false,
    val message: UiMessage? = null,
    val movieInfo: UiMovie,
    val bookmark: UiBookmarkState,
    val like: UiLikeState,
    val recommended: UiRecommendations? = null,
    val detail: UiMovieDetail? = null,
    val comments: UiComments? = null,
    val selectedSeasonIndex: Int = 0,
    val selectedTabIndex: Int = 0,
    val loadFailure: Throwable? = null,
    val profileImage: String? = null,
    val commentBody: String = "",
    val isCommentSending: Boolean = false,
    val isLoggedIn: Boolean = false,
    val hideActions: Boolean = false,
    val offlineData: UiOfflineData? = null,
    val seasons: UiSeasons? = null,
    val tabs: ImmutableList<TabType>,
    val movieInfoItems: ImmutableList<InfoItem> = persistentListOf(),
    val tags: ImmutableList<InfoItem>,
    val eventSink: (DetailUiEvent) -> Unit,
    val isSeasonUiV2Enabled: Boolean = true,
    val offlineMovieQualities: ShowOfflineQualities? = null,
) : UiState {

    companion object {

        /**
         * Declared inside the companion, so other code names it DetailUiState.Companion.TabType.
         * The order of a state's tabs list, not the enum order, decides which tab selectedTabIndex
         * points at.
         */
        enum class TabType { SERIES_EPISODES, INFO, SUGGESTION, OTHER_VERSION, COMMENT }

        /**
         * Builds a state with fixed placeholder text and one item in each list, for code that
         * needs a complete instance without loading any data.
         */
        fun sample(): DetailUiState {
            // The trailer is the first sample media cast to ImageAndVideos.Media, so that cast
            // requires the first entry to be a Media. The eventSink here ignores every event.
            return DetailUiState(
                uid = "uid",
                movieInfo = UiMovie(
                    uid = "uid",
                    images = UiImages.sample(),
                    watch = Watch2.sample(),
                    header = TopHeaderMetadata.factory.sample(),
                    info = MovieInfo.sample()
                ),
                bookmark = UiBookmarkState(false),
                like = UiLikeState(
                    userReaction = UserReaction.DISLIKED
                ),
                recommended = UiRecommendations(
                    title = "recommendations",
                    list = persistentListOf(
                        UiMovieThumbnail(
                            url = "url",
                            uid = "1",
                            title = "title"
                        )
                    )
                ),
                detail = UiMovieDetail(
                    crewData = CrewData.sample(),
                    medias = ImageAndVideos.sample(),
                    trailer = ImageAndVideos.sample().first() as ImageAndVideos.Media
                ),
                comments = UiComments(
                    persistentListOf(
                        UiComment()
                    )
                ),
                seasons = UiSeasons(
                    persistentListOf(
                        UiSeason(
                            title = "S1",
                            uid = "1",
                            seasonIndex = 1,
                            posterUrl = "url",
                            episodes = persistentListOf(
                                UiMovieThumbnail(
                                    url = "url",
                                    uid = "1",
                                    title = "E1",
                                    description = "Description"
                                )
                            )
                        )
                    )
                ),
                tabs = persistentListOf(
                    TabType.INFO,
                    TabType.SERIES_EPISODES,
                    TabType.SUGGESTION,
                    TabType.OTHER_VERSION
                ),
                tags = persistentListOf(
                    InfoItem.SeasonsEpisodesCount("2Seasons 3Episodes"), InfoItem.Duration(190),
                    InfoItem.AgeRange("15"), InfoItem.Dubbed, InfoItem.Subtitle2,
                    InfoItem.Rate(95), InfoItem.ImdbRate("7/10"),
                    InfoItem.CountryAndProducedYear("Iran", "1398"), InfoItem.Genre("Drama"),
                    InfoItem.Hd
                 ),
                eventSink = { },
                offlineMovieQualities = ShowOfflineQualities(
                    persistentListOf(
                        OfflineGalleryMovie(
                            fileId = "fileId",
                            fileName = "fileName",
                            nextEpisodeUid = "nextEpisodeUid",
                        )
                    )
                ),
            )
        }
    }

    /**
     * Computed on each read rather than stored. It is true only when detail is present and its
     * trailer is a Media.Video, so a null detail or any other trailer kind gives false.
     */
    val isDetailLoaded: Boolean get() = detail?.trailer is ImageAndVideos.Media.Video
}
