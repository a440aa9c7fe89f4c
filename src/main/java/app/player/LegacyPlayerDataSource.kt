/*
 * Holds what the player uses for one title, such as identity, stream addresses, seasons,
 * recommendations, skip markers, resume position, subtitles, ads, rating and alerts. Every field
 * has a default, so an instance can be built with no arguments and filled in through copy. The
 * nested types describe a season and a recommendation thumbnail.
 */
package app.player

import app.content.Serial
import app.content.ThumbImages
import app.model.CastSkip
import app.model.MovieRate
import app.model.OverPlayerAlert
import app.model.PlaybackAdvertise
import app.model.SendView
import app.model.SubtitleInfo
import com.melvonex.app.survey.Survey

/**
 * Defaults differ by field: non-null fields start as an empty string, empty list, false or an
 * EMPTY constant, while the rest start as null, so readers must handle both kinds.
 */
data class LegacyPlayerDataSource(
    val movieUid: String = "",
    val movieCovers: List<String> = emptyList(),
    val movieName: String? = null,
    val dashSrc: String? = null,
    val hlsSrc: String? = null,
    val seasons: List<Seasons>? = null,
    val recommendations: List<MovieThumbnail>? = null,
    val survey: List<Survey>? = null,
    val castSkip: CastSkip? = null,
    val nextEpisode: Serial.NextEpisode? = null,
    val lastWatchPositionInSecounds: Long? = null,
    val sendView: SendView = SendView.EMPTY,
    val subtitles: List<SubtitleInfo.Subtitle>? = null,
    val thumbImages: ThumbImages? = null,
    val isPlayingOtherEpisode: Boolean = false,
    val advertise: PlaybackAdvertise = PlaybackAdvertise.EMPTY,
    val movieRate: MovieRate? = null,
    val isSerial: Boolean = false,
    val hasCover: Boolean = false,
    val duration: Int? = null,
    val overPlayerAlert: OverPlayerAlert? = null,
    val serial: Serial? = null,
) {
    /**
     * episodes is typed List<*>, so any code reading an element must cast it itself.
     */
    data class Seasons(
        val title: String,
        val id: String,
        val episodes: List<*>,
    )

    /**
     * duration is a String here, unlike the Int? duration of the outer class.
     */
    data class MovieThumbnail(
        val thumbnailUrl: String,
        val id: String,
        val title: String,
        val duration: String,
    )
}
