/*
 * Immutable display data for a movie or episode thumbnail, with nested watched-progress and
 * coming-soon info, plus a create factory whose text fields are all built from the ids passed in.
 */
package app.detail

import app.content.RateInfo
import app.model.WatchAvailability

/**
 * Only thumbnailUrl, id and title have no defaults; the other text fields default to empty strings
 * and the nested info types to their empty forms.
 */
data class UiMovieThumbnail(
    val thumbnailUrl: String,
    val id: String,
    val title: String,
    val seasonTitle: String = "",

    val episodeTitle: String = "",
    val description: String = "",
    val duration: String = "",

    val watchType: WatchAvailability? = null,
    val publishDate: String = "",

    val rateCount: String = "",
    val rateAverage: String = "",
    val userWatchedInfo: UserWatchedInfo = UserWatchedInfo(),
    val comingSoonInfo: ComingSoonInfo = ComingSoonInfo(),
    val rateInfo: RateInfo = RateInfo.EMPTY,

    val linkKey: String = "",
    val showDownloadButton: Boolean = false,
    val hd: Boolean = false


) {
    data class UserWatchedInfo(val isWatch: Boolean = false, val text: String = "", val percent: Int = 0) ;

    data class ComingSoonInfo(val text: String = "", val textColor: String = "", val backgroundColor: String = "")


    companion object {
        fun create(id: String, seasonId: String, type: WatchAvailability = WatchAvailability.WATCH): UiMovieThumbnail {
            return UiMovieThumbnail(
                title = "$seasonId:episode:$id",
                id = "$seasonId:episode:$id",
                thumbnailUrl = "https://$id",
                description = "$seasonId:description:$id",
                duration = "$id:$id",
                showDownloadButton = false,
                watchType = type
            )
        }

    }

}
