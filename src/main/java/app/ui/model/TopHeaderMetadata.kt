/*
 * Holds the data a top header needs to show a title: names, ratings, duration, a watch action,
 * status flags, broadcast details and a free list of metadata strings. Every field is nullable or
 * has a default, so an empty instance is valid and readers must check nulls or flags before
 * showing a part. The companion builds one filled sample.
 */
package app.ui.model

import app.content.Image
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * As a data class, two headers with equal field values compare equal; metadata is an
 * ImmutableList, so a header's list cannot be changed through it.
 */
data class TopHeaderMetadata(
    val logo: Image? = null,
    val movieTitle: String? = null,
    val movieTitleEn: String? = null,
    val rate: Int? = null,
    val director: String? = null,
    val duration: Int? = null,
    val durationText: String? = null,
    val imdbRate: String? = null,
    val isExclusive: Boolean = false,
    val watchAction: UiWatchAction? = null,
    val isRateEnable: Boolean = false,
    val isOnlineCinema: Boolean = false,
    val onlineCinemaText: String? = null,
    val isComingSoon: Boolean = false,
    val broadcastTime: String? = null,
    val country: String? = null,
    val producedYear: String? = null,
    val metadata: ImmutableList<String> = persistentListOf(),
) {
    companion object {
        // Sample header filled with placeholder values.
        fun create(): TopHeaderMetadata {
            // The sample passes hasRate (95), hasImdbRate ("7/10") and hasDuration (190), but
            // leaves durationText null.
            return TopHeaderMetadata(
                logo = Image("url"),
                movieTitle = "Movie season 1 episode 2",
                movieTitleEn = "Red Square S1 E07",
                rate = 95,
                director = "John Sample",
                duration = 190,
                imdbRate = "7/10",
                isExclusive = true,
                watchAction = UiWatchAction("Play", textColor = "#FFFFFF", backgroundColor = "#CCCCCC"),
                isRateEnable = true,
                isOnlineCinema = true,
                onlineCinemaText = "Online Cinema",
                isComingSoon = true,
                broadcastTime = "Mondays, at 16:00",
                country = "Iran",
                producedYear = "1368",
                metadata = persistentListOf("Older 15 years", "58 Min", "Iran")
            )
        }
    }
}
