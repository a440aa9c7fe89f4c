/*
 * Holds everything shown about a movie or series as one immutable value, with defaults that leave
 * every optional section empty. The companion scores how many displayable fields carry content,
 * which hasEnoughInfo in the mapper compares against a threshold. It also builds a fully filled
 * sample instance.
 */
package app.ui.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * All defaults are false, empty or null, so a bare MovieInfo() scores zero in countFilledFields.
 */
data class MovieInfo(
    val isSeries: Boolean = false,
    val currentSeasonId: String = "",
    val broadcastTime: String? = null,
    val episodeSeasonCount: String? = null,
    val episodeSectionTitle: String = "",
    val message: UiMessage? = null,
    val genres: ImmutableList<String>? = null,
    val subtitles: ImmutableList<UiSubtitle>? = null,
    val subtitleEnabled: Boolean = false,
    val dubbed: Boolean = false,
    val ageRange: String? = null,
    val description: String? = null,
    val descriptionTitle: String? = null,
    val isHd: Boolean = false,
    val onlineCinemaMessage: UiOnlineCinemaMessage? = null,
    val accessibilityItems: ImmutableList<String>? = null
) {
    companion object {
        /**
         * Counts eight candidates. Strings and lists score only when non-null and non-empty,
         * message only when its text is non-empty, and dubbed and isHd only when true, because
         * takeIf turns false into null and listOfNotNull drops it. isSeries, description,
         * onlineCinemaMessage, accessibilityItems and the remaining fields never count. For
         * createSample() all eight are set, giving 8.
         */
        fun countFilledFields(movieInfo: MovieInfo): Int =
            listOfNotNull(
                movieInfo.broadcastTime?.takeIf { it.isNotEmpty() },
                movieInfo.episodeSeasonCount?.takeIf { it.isNotEmpty() },
                movieInfo.genres?.takeIf { it.isNotEmpty() },
                movieInfo.subtitles?.takeIf { it.isNotEmpty() },
                movieInfo.ageRange?.takeIf { it.isNotEmpty() },
                movieInfo.message?.text?.takeIf { it.isNotEmpty() },
                movieInfo.dubbed.takeIf { it },
                movieInfo.isHd.takeIf { it }
            ).size


        /**
         * Fills every counted field, with three subtitles and two genres; accessibilityItems stays
         * null and subtitleEnabled stays false.
         */
        fun createSample(): MovieInfo {
            val message = UiMessage(
                text = "The global broadcast of this series has been stopped",
                icon = ""
            )
            val onlineCinemaMessage = UiOnlineCinemaMessage(
                text = "Buy a ticket and have 8 hours to watch this movie",
                icon = "url"
            )
            val genres = persistentListOf("family", "social")
            val subtitles = persistentListOf(
                UiSubtitle(title = "English", language = "en", url = "url", isDefault = true),
                UiSubtitle(title = "Farsi", language = "fa", url = "url", isDefault = false),
                UiSubtitle(title = "Arabic", language = "ar", url = "url", isDefault = false)
            )

            return MovieInfo(
                isSeries = true,
                currentSeasonId = "1",
                broadcastTime = "Mondays, at 16:00",
                episodeSeasonCount = "1 season and 7 episodes",
                episodeSectionTitle = "Parts",
                message = message,
                genres = genres,
                subtitles = subtitles,
                subtitleEnabled = false,
                dubbed = true,
                ageRange = "15",
                description = "lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                descriptionTitle = "Description",
                isHd = true,
                onlineCinemaMessage = onlineCinemaMessage,
                accessibilityItems = null
            )
        }
    }
}
