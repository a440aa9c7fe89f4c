/*
 * Carries one episode's display data. The rate count and average are already strings, and
 * watchType is the only field that may be null.
 */
package detail

import app.model.WatchAvailability
import app.reaction.UserReaction

data class UiEpisode(
    val uid: String,
    val title: String,
    val thumbnail: String,
    val likeStatus: UserReaction,
    val playUrl: String,
    val watchType: WatchAvailability?,
    val watch: UiWatch,
    val rateCount: String,
    val rateAverage: String,
    val isDebug: Boolean,
    val showDownloadButton: Boolean,
)
