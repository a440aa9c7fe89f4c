/*
 * Holds everything the player needs for one playback: identity, stream sources, subtitles, ads,
 * serial navigation, rating and surveys. Companion factories build it from streamed movie
 * responses, legacy data sources, downloaded gallery files, trailers and live TV. Each factory
 * sets the flags that pick the playback kind. The computed properties and has-checks read those
 * flags and the source strings to choose between dash, hls or a local extractor path. The object
 * is passed between components as a Parcelable, where writeToParcel and CREATOR.createFromParcel
 * share one fixed field order that must change in step. Many fields are var and are updated in
 * place after creation, such as new play links or the user's like status.
 */
package com.melvonex.app.models.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.content.Serial
import app.model.CastSkip
import app.model.MovieRate
import app.model.OverPlayerAlert
import app.model.PlaybackAdvertise
import app.model.SendView
import app.model.SubtitleInfo
import app.offline.OfflineMovie
import app.player.LegacyPlayerDataSource
import app.rate.RateStatus
import com.melvonex.app.survey.Survey
import com.melvonex.app.details.models.Album
import com.melvonex.app.features.detail.Box
import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.features.detail.toSurveys
import com.melvonex.app.features.download.SubtitleLoader
import com.melvonex.app.features.offlineGallery.DownloadedGalleryMovieNotFoundException
import com.melvonex.app.features.player.PlayAlert
import com.melvonex.app.features.player.compose.AnswerUiModel
import com.melvonex.app.features.player.compose.SurveyUiModel
import com.melvonex.app.features.player.compose.toUiModels
import com.melvonex.app.features.vitrine.models.ThumbnailPic
import com.melvonex.screens.OfflinePlaybackScreen
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.parcelableCreator

/**
 * Keep stops code shrinking from removing or renaming this class. The constructor defaults
 * describe an empty source: no streams, no subtitles, not serial, and rating enabled. Factories
 * fill in only the fields their playback kind uses.
 */
@Keep
data class PlayerDataSource(
    val movieUid: String = "",
    var movieCovers: List<String>? = null,
    var movieName: String? = null,
    var seekPositionInSec: Long = 0,
    var dashSrc: String? = null,
    var hlsSrc: String? = null,
    var extractorSrc: String? = null,
    var subtitleList: List<Subtitle> = emptyList(),
    var isSerial: Boolean = false,
    var sendViewStats: SendViewStats? = null,
    var advertiseWatermarks: ArrayList<String> = arrayListOf(),
    var playerAdvertise: PlayerAdvertise? = null,
    var isGalleryPlay: Boolean = false,
    var isTrailerPlay: Boolean = false,
    var isLivePlay: Boolean = false,
    var hasCover: Boolean = false,
    var duration: Int? = null,
    var nextSerialPart: NewMovie.NextSerialPart? = null,
    var castSkip: NewMovie.CastSkip? = null,
    var box: Box? = null,
    var playAlert: PlayAlert? = null,
    var rate: RatingResponse.Rate? = null,
    var recommendedMovies: List<ListDataItem.MovieThumbnail>? = null,
    var serialInfo: MovieResponse.General.Serial? = null,
    var isRateEnabled: Boolean? = true,
    var surveyUiModels: List<SurveyUiModel>? = null
) : Parcelable {

    // Gallery uids carry a suffix after '_'
    val uid: String?
        get() = if (isGalleryPlay)
            /**
             * split always returns at least one element, so index 0 is the part before the first
             * underscore. For example, "abc_2" gives "abc", while a uid with no underscore comes
             * back whole.
             */
            movieUid.split("_").getOrElse(0) { null }
        else
            movieUid

    /**
     * Null and empty strings both count as missing, so a factory that sets an empty source behaves
     * as if no source was set.
     */
    fun hasDash(): Boolean = !dashSrc.isNullOrEmpty()

    fun hasExtractor(): Boolean = !extractorSrc.isNullOrEmpty()

    fun hasHls(): Boolean = !hlsSrc.isNullOrEmpty()

    /**
     * Reports a video ad only when an ad exists, its link is non-empty, its type is video, and the
     * playback has no local extractor source. Gallery, trailer and live sources built below all
     * set extractorSrc, so they report false here once that path is non-empty.
     */
    fun hasVideoAd(): Boolean {
        val advertise = playerAdvertise ?: return false
        if (advertise.link.isNullOrEmpty()) return false
        // The first two checks already returned false for a missing ad, so this safe call only
        // reads the video flag.
        return playerAdvertise?.isVideo == true && !hasExtractor()
    }

    /**
     * True only when none of the serial, trailer or gallery flags is set. Gallery factories also
     * set the trailer flag, so gallery playback is never a normal movie.
     */
    val isNormalMovie: Boolean
        get() = !isSerial && !isTrailerPlay && !isGalleryPlay

    /**
     * The saved position must pass one minute to count. For example, 60 seconds gives false and 61
     * seconds gives true.
     */
    val isWatchedBefore: Boolean
        get() = seekPositionInSec > 60

    /**
     * Does nothing when no rate object is attached. Otherwise it changes that object in place, so
     * any holder of the same rate instance sees the new status.
     */
    fun updateMovieRate(userRateStatus: UserRate.LikeStatus) {
        rate?.userRateStatus = userRateStatus
    }

    /**
     * Replaces the dash and hls sources and the subtitle list from a fresh watch action.
     * extractorSrc is left untouched, so hasExtractor and hasVideoAd keep their earlier result for
     * it.
     */
    fun updatePlayLinks(watchAction: OldWatchAction) {
        dashSrc = watchAction.movie_src_dash
        hlsSrc = watchAction.movie_src
        subtitleList = watchAction.subtitle
    }

    /**
     * Zero because none of the written fields carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a fixed sequence that createFromParcel reads back in the same order. Booleans become
     * 1 or 0. Each nullable field starts with a 0 (absent) or 1 (present) flag followed by its
     * payload. Each list starts with its size and then its items. Adding, removing or reordering a
     * step here without the same change in CREATOR shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(movieUid)
        dest.writeStringList(movieCovers)
        dest.writeString(movieName)
        dest.writeLong(seekPositionInSec)
        dest.writeString(dashSrc)
        dest.writeString(hlsSrc)
        dest.writeString(extractorSrc)
        // The count goes first so the reader knows how many Subtitle records follow.
        dest.writeInt(subtitleList.size)
        for (subtitle in subtitleList) {
            subtitle.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSerial) 1 else 0)
        // The presence flag lets the reader tell a missing value from a written one. Only 1 is
        // followed by the object's own fields.
        if (sendViewStats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sendViewStats?.writeToParcel(dest, flags)
        }
        // Always non-null, so it is written without a flag. The reader relies on this when it
        // asserts the list is non-null.
        dest.writeStringList(advertiseWatermarks)
        if (playerAdvertise == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            playerAdvertise?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isGalleryPlay) 1 else 0)
        dest.writeInt(if (isTrailerPlay) 1 else 0)
        dest.writeInt(if (isLivePlay) 1 else 0)
        dest.writeInt(if (hasCover) 1 else 0)

        // An absent duration writes only 0. A duration of 95 writes 1 and then 95, taking two
        // ints.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }

        if (nextSerialPart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nextSerialPart?.writeToParcel(dest, flags)
        }
        if (castSkip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            castSkip?.writeToParcel(dest, flags)
        }
        if (box == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            box?.writeToParcel(dest, flags)
        }
        if (playAlert == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            playAlert?.writeToParcel(dest, flags)
        }
        if (rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rate?.writeToParcel(dest, flags)
        }
        if (recommendedMovies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Copying the property into a local gives one stable reference for both the size and
            // the loop.
            val recommendedMovies = recommendedMovies
            dest.writeInt(recommendedMovies!!.size)
            for (movieThumbnailsPicUpdate in recommendedMovies) {
                movieThumbnailsPicUpdate.writeToParcel(dest, flags)
            }
        }
        if (serialInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serialInfo?.writeToParcel(dest, flags)
        }
        // Keeps three states. Null writes 0. True writes 1 and then 1. False writes 1 and then 0.
        if (isRateEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRateEnabled == true) 1 else 0)
        }
        if (surveyUiModels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val surveyUiModels = surveyUiModels
            dest.writeInt(surveyUiModels!!.size)
            for (surveyUiModel in surveyUiModels) {
                surveyUiModel.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Holds the Parcelable creator and every factory that builds a PlayerDataSource for a given
     * playback kind.
     */
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * contract looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerDataSource> {
            // Reads fields in exactly the order writeToParcel wrote them. movieUid is asserted
            // non-null because the writer always writes a non-null string. Each nullable object is
            // read only when its leading flag is non-zero.
            override fun createFromParcel(parcel: Parcel) =
                PlayerDataSource(
                    movieUid = parcel.readString()!!,
                    movieCovers = parcel.createStringArrayList(),
                    movieName = parcel.readString(),
                    seekPositionInSec = parcel.readLong(),
                    dashSrc = parcel.readString(),
                    hlsSrc = parcel.readString(),
                    extractorSrc = parcel.readString(),
                    subtitleList = buildList {
                        // The size must be read before the items. With a size of 0, no Subtitle is
                        // read and the list stays empty.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcelableCreator<Subtitle>().createFromParcel(parcel))
                        }
                    },
                    isSerial = parcel.readInt() != 0,
                    sendViewStats = if (parcel.readInt() == 0) null else parcelableCreator<SendViewStats>().createFromParcel(parcel),
                    advertiseWatermarks = parcel.createStringArrayList()!!,
                    playerAdvertise = if (parcel.readInt() == 0) null else parcelableCreator<PlayerAdvertise>().createFromParcel(parcel),
                    isGalleryPlay = parcel.readInt() != 0,
                    isTrailerPlay = parcel.readInt() != 0,
                    isLivePlay = parcel.readInt() != 0,
                    hasCover = parcel.readInt() != 0,
                    duration = parcel.run {
                        // The first readInt is the presence flag. Only when it is non-zero does a
                        // second readInt supply the duration.
                        if (readInt() == 0) null else readInt()
                    },
                    nextSerialPart = if (parcel.readInt() == 0) null else NewMovie.NextSerialPart.CREATOR.createFromParcel(
                        parcel
                    ),
                    castSkip = if (parcel.readInt() == 0) null else NewMovie.CastSkip.CREATOR.createFromParcel(
                        parcel
                    ),
                    box = if (parcel.readInt() == 0) null else parcelableCreator<Box>().createFromParcel(parcel),
                    playAlert = if (parcel.readInt() == 0) null else parcelableCreator<PlayAlert>().createFromParcel(
                        parcel
                    ),
                    rate = if (parcel.readInt() == 0) null else parcelableCreator<RatingResponse.Rate>().createFromParcel(parcel),
                    recommendedMovies = if (parcel.readInt() == 0) null else buildList {
                        // Reached only after a non-zero presence flag, so a written empty list
                        // comes back as an empty list rather than null.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcelableCreator<ListDataItem.MovieThumbnail>().createFromParcel(parcel))
                        }
                    },
                    serialInfo = if (parcel.readInt() == 0) null else parcelableCreator<MovieResponse.General.Serial>().createFromParcel(
                        parcel
                    ),
                    isRateEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    surveyUiModels = if (parcel.readInt() == 0) null else buildList {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcelableCreator<SurveyUiModel>().createFromParcel(parcel))
                        }
                    },
                )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<PlayerDataSource?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Maps a legacy source field by field. A missing watch position becomes 0. The extractor
         * path, box and the gallery, trailer and live flags keep their defaults. Rate, play alert
         * and serial info are always non-null objects, even when the legacy values are missing.
         * isRateEnabled becomes null when the legacy rate is missing.
         */
        fun fromLegacyPlayerDataSource(data: LegacyPlayerDataSource) =
            PlayerDataSource(
                movieUid = data.movieUid,
                movieCovers = data.movieCovers,
                movieName = data.movieName,
                seekPositionInSec = data.lastWatchPositionInSecounds ?: 0,
                dashSrc = data.dashSrc,
                hlsSrc = data.hlsSrc,
                subtitleList = subtitlesFromLegacy(data.subtitles),
                isSerial = data.isSerial,
                sendViewStats = sendViewStatesFromLegacy(data.sendView),
                advertiseWatermarks = advertiseWaterMarkStatesFromLegacy(data.advertise.adWaterMarks),
                playerAdvertise = playerAdvertiseFromLegacy(data.advertise),
                hasCover = data.hasCover,
                duration = data.duration,
                nextSerialPart = nextSerialPartFromLegacy(data.nextEpisode),
                castSkip = castSkipFromLegacy(data.castSkip),
                playAlert = playerAlertFromLegacy(data.overPlayerAlert),
                rate = rateFromLegacy(data.movieRate),
                recommendedMovies = movieThumbnailFromLegacy(data.recommendations),
                serialInfo = serialFromLegacy(data.serial),
                isRateEnabled = data.movieRate?.rateEnabled,
                surveyUiModels = surveysFromLegacy(data.survey)
            )

        /**
         * A null survey list stays null, so the parcel writes the absent flag for it.
         */
        private fun surveysFromLegacy(surveys: List<Survey>?) = surveys?.toUiModels()

        /**
         * Always builds an object, even for a null legacy serial. In that case every mapped value
         * is null and the last argument is an empty string.
         */
        private fun serialFromLegacy(serial: Serial?) =
            MovieResponse.General.Serial(
                serial?.isSeries,
                serial?.seasonId,
                serial?.episodeNumber,
                serial?.seasonTitle,
                serial?.episodeTitle,
                ""
            )

        /**
         * Maps the legacy like status one to one, with null treated as NONE. A missing count
         * becomes 0. The percent is turned into text with toString, for example 87 becomes "87",
         * and a missing percent becomes an empty string.
         */
        private fun rateFromLegacy(rate: MovieRate?): RatingResponse.Rate {
            return RatingResponse.Rate(
                userRateStatus = when (rate?.userRateStatus) {
                    RateStatus.LIKE -> UserRate.LikeStatus.LIKE
                    RateStatus.DISLIKE -> UserRate.LikeStatus.DISLIKE
                    RateStatus.NONE -> UserRate.LikeStatus.NONE
                    null -> UserRate.LikeStatus.NONE
                },
                rateCount = rate?.rateCount ?: 0,
                percent = rate?.ratePercent?.toString() ?: ""
            )
        }

        /**
         * Always returns an alert. Its text, duration and logo may all be null when the legacy
         * alert is missing, and its description is always empty.
         */
        private fun playerAlertFromLegacy(playAlert: OverPlayerAlert?) =
            PlayAlert(
                text = playAlert?.text,
                duration = playAlert?.displayDurationSec,
                logo = playAlert?.logo,
                description = ""
            )

        /**
         * Flattens a streamed movie into the private overload. Play sources, the saved position,
         * box, play alert and surveys come from the watch action. A missing watch action yields
         * null sources and position 0. The rate is always built from the movie's status, count and
         * percent text.
         */
        fun streamMovie(movieItem: NewMovie, recommendedMovies: List<ListDataItem.MovieThumbnail>? = null) =
            streamMovie(
                movieUid = movieItem.uid.orEmpty(),
                movieName = movieItem.movie_title.orEmpty(),
                serialInfo = movieItem.serialInfo,
                movieCovers = movieItem.getCoverUrls(),
                seekPosition = movieItem.watch_action?.lastWatchedPositionSec ?: 0,
                hlsSrc = movieItem.watch_action?.movie_src,
                dashSrc = movieItem.watch_action?.movie_src_dash,
                subtitles = movieItem.subtitles,
                isSerial = movieItem.is_serial,
                sendViewStats = movieItem.visit_url,
                advertiseWatermarks = movieItem.advertise_watermark,
                playerAdvertise = movieItem.playerAdvertise,
                hasCover = movieItem.hasCover(),
                duration = movieItem.durationInMin,
                nextSerialPart = movieItem.nextSerialPart,
                castSkip = movieItem.castSkip,
                box = movieItem.watch_action?.box,
                playAlert = movieItem.watch_action?.playAlert,
                rate = RatingResponse.Rate(movieItem.userRateStatus, movieItem.rate_cnt, movieItem.ratePercent.orEmpty(), ""),
                recommendedMovies = recommendedMovies,
                isRateEnabled = movieItem.rateEnabled,
                surveyUiModels = movieItem.watch_action?.surveys?.toSurveys()?.toUiModels()
            )

        /**
         * Uses the downloaded file's absolute path as the extractor source and sets both the
         * gallery and trailer flags. The position in milliseconds is converted to seconds by
         * truncation, so 90500 ms becomes 90 s.
         */
        fun galleryMovie(offlineMovie: OfflineMovie) =
            PlayerDataSource(
                movieUid = offlineMovie.fileId,
                movieName = offlineMovie.fileName,
                extractorSrc = offlineMovie.playFile.absolutePath,
                castSkip = offlineMovie.castSkip,
                nextSerialPart = offlineMovie.nextSerialPart,
                subtitleList = offlineMovie.subtitles,
                seekPositionInSec = TimeUnit.MILLISECONDS.toSeconds(offlineMovie.seekPositionInMillis),
                isGalleryPlay = true,
                isTrailerPlay = true
            )

        /**
         * Loads the downloaded file and its subtitles by file id and refuses to build a source
         * when that file is gone.
         */
        @Throws(DownloadedGalleryMovieNotFoundException::class)
        fun galleryMovieFromOfflinePlaybackScreen(offlineMovie: OfflinePlaybackScreen): PlayerDataSource {
            // Destructures the loader result into the media file and its subtitle list.
            val (file, subtitles) = SubtitleLoader.loadSubtitles(offlineMovie.fileId)

            if (!file.exists()) {
                throw DownloadedGalleryMovieNotFoundException()
            }

            // A missing seek position is treated as 0 ms. The next part and cast-skip objects are
            // always created here. The next part carries only the next episode uid, and cast skip
            // copies the three offsets from the screen.
            return PlayerDataSource(
                movieUid = offlineMovie.fileId,
                seekPositionInSec = TimeUnit.MILLISECONDS.toSeconds(offlineMovie.seekPositionInMillis ?: 0),
                movieName = offlineMovie.fileName,
                extractorSrc = file.absolutePath,
                subtitleList = subtitles,
                isGalleryPlay = true,
                isTrailerPlay = true,
                nextSerialPart = NewMovie.NextSerialPart(
                    title = null,
                    id = null,
                    titleEn = null,
                    uid = offlineMovie.nextEpisodeUid,
                    thumbnails = null
                ),
                castSkip = NewMovie.CastSkip(
                    introStartInSeconds = offlineMovie.introStart,
                    introEndInSeconds = offlineMovie.introEnd,
                    castStartInSeconds = offlineMovie.castStart
                )
            )
        }

        /**
         * Uses the album title as both uid and name. The big thumbnail, converted to text, comes
         * first and the small one second. Each is added only when non-empty, so the cover list may
         * be empty.
         */
        fun trailer(album: Album): PlayerDataSource {
            return PlayerDataSource(
                movieUid = album.title,
                movieName = album.title,
                movieCovers = buildList {
                    album.getBigThumb()?.takeIf { it.isNotEmpty() }?.let { add(it.toString()) }
                    album.getSmallThumb()?.takeIf { it.isNotEmpty() }?.let { add(it) }
                },
                extractorSrc = album.file_link,
                isTrailerPlay = true
            )
        }

        /**
         * Leaves movieUid empty and sets only the extractor URL as a source, so hasDash and hasHls
         * are false for live playback.
         */
        fun liveTv(title: String?, coverUrls: List<String>?, url: String, stats: SendViewStats?, playerAlert: PlayAlert?) =
            PlayerDataSource(
                movieName = title,
                movieCovers = coverUrls,
                extractorSrc = url,
                sendViewStats = stats,
                isLivePlay = true,
                playAlert = playerAlert
            )

        /**
         * Builds the same flag set as the other gallery factory, marked as both gallery and
         * trailer, from values the caller has already resolved. The position is taken as seconds
         * without conversion.
         */
        fun galleryMovie(
            movieUid: String,
            movieName: String?,
            extractorSrc: String,
            subtitles: List<Subtitle>,
            seekPosition: Long
        ) =
            PlayerDataSource(
                movieUid = movieUid,
                movieName = movieName
            ).apply {
                isTrailerPlay = true
                this.extractorSrc = extractorSrc
                subtitleList = subtitles
                seekPositionInSec = seekPosition
                isGalleryPlay = true
            }

        /**
         * Adds at most one cover, the medium thumbplay image, and only when it is non-empty. The
         * uid stays an empty string.
         */
        fun trailer(posterTrailer: ListDataItem.MovieThumbPlay) =
            PlayerDataSource(
                movieName = posterTrailer.movie_title.orEmpty(),
                movieCovers = buildList {
                    posterTrailer.thumbplay?.thumbplay_img_m?.takeIf { it.isNotEmpty() }?.let { add(it) }
                },
                extractorSrc = posterTrailer.thumbplay?.thumbplay_video,
                isTrailerPlay = true
            )

        /**
         * Builds a trailer from values the caller has already resolved. The URL becomes the
         * extractor source.
         */
        fun trailer(
            title: String?,
            coverUrls: List<String>?,
            url: String,
        ) =
            PlayerDataSource(
                movieName = title,
                movieCovers = coverUrls,
                extractorSrc = url,
                isTrailerPlay = true
            )

        /**
         * Sets the always-present fields through the constructor, then applies the rest.
         */
        private fun streamMovie(
            movieUid: String,
            movieName: String?,
            serialInfo: MovieResponse.General.Serial?,
            movieCovers: List<String>?,
            seekPosition: Long,
            hlsSrc: String?,
            dashSrc: String?,
            subtitles: List<Subtitle>?,
            isSerial: Boolean,
            sendViewStats: SendViewStats?,
            advertiseWatermarks: ArrayList<String>?,
            playerAdvertise: PlayerAdvertise?,
            hasCover: Boolean,
            duration: Int?,
            nextSerialPart: NewMovie.NextSerialPart?,
            castSkip: NewMovie.CastSkip?,
            box: Box?,
            playAlert: PlayAlert?,
            rate: RatingResponse.Rate?,
            recommendedMovies: List<ListDataItem.MovieThumbnail>?,
            isRateEnabled: Boolean?,
            surveyUiModels: List<SurveyUiModel>?
        ) = PlayerDataSource(
            movieUid = movieUid,
            movieName = movieName,
            movieCovers = movieCovers,
            seekPositionInSec = seekPosition,
            dashSrc = dashSrc,
            hlsSrc = hlsSrc,
            surveyUiModels = surveyUiModels
        ).apply {
            // A null argument keeps the constructor default of true instead of clearing it.
            isRateEnabled?.let {
                this.isRateEnabled = it
            }
            this.isSerial = isSerial
            // Nullable inputs in this block overwrite a field only when non-null. Null serial
            // info, play alert, next part, cast skip, subtitles, stats or ad leave the defaults in
            // place.
            serialInfo?.let {
                this.serialInfo = it
            }
            this.hasCover = hasCover
            playAlert?.let {
                this.playAlert = playAlert
            }
            nextSerialPart?.let {
                this.nextSerialPart = it
            }
            castSkip?.let {
                this.castSkip = it
            }
            subtitles?.let {
                this.subtitleList = it
            }
            sendViewStats?.let {
                this.sendViewStats = it
            }
            // Appends to the fresh empty list created by the constructor, so the source holds its
            // own ArrayList rather than the caller's.
            advertiseWatermarks?.let {
                this.advertiseWatermarks.addAll(it)
            }
            // Unlike the guarded fields above, these four are assigned even when null.
            this.rate = rate
            this.recommendedMovies = recommendedMovies
            playerAdvertise?.let {
                this.playerAdvertise = playerAdvertise
            }
            this.duration = duration
            this.box = box
        }

        /**
         * An UNKNOWN ad type maps to a null type.
         */
        private fun playerAdvertiseFromLegacy(playbackAdvertise: PlaybackAdvertise) =
            PlayerAdvertise(
                type = when (playbackAdvertise.type) {
                    // Video and image map to their own types.
                    PlaybackAdvertise.AdType.VIDEO -> PlayerAdvertise.Type.VIDEO
                    PlaybackAdvertise.AdType.IMAGE -> PlayerAdvertise.Type.IMAGE
                    PlaybackAdvertise.AdType.UNKNOWN -> null
                },
                link = playbackAdvertise.url,
                waitSeconds = playbackAdvertise.waitInSeconds,
                time = playbackAdvertise.time
            )

        /**
         * Copies the legacy list into a new ArrayList because the field is declared as ArrayList.
         */
        private fun advertiseWaterMarkStatesFromLegacy(list: List<String>) =
            ArrayList<String>().apply {
                addAll(list)
            }

        /**
         * Renames the legacy fields: formId becomes frmId and callPeriodSeconds becomes
         * visitCallPeriod. Type and form action carry over as they are.
         */
        private fun sendViewStatesFromLegacy(sendView: SendView) =
            SendViewStats(
                type = sendView.type,
                formAction = sendView.formAction,
                frmId = sendView.formId,
                visitCallPeriod = sendView.callPeriodSeconds
            )

        /**
         * Each legacy track keeps its language code, its display title and its url. A null input
         * yields an empty list.
         */
        private fun subtitlesFromLegacy(subtitles: List<SubtitleInfo.Subtitle>?) =
            subtitles?.map {
                // Each track becomes one Subtitle. The language code goes into lng, the display
                // title into lng_fa and the url into src_vtt.
                Subtitle(
                    lng = it.language,
                    lng_fa = it.title.display,
                    src_vtt = it.url
                )
            }.orEmpty()

        /**
         * A null input stays null, so recommendedMovies is written as absent. Each item keeps its
         * id and title, and its thumbnail URL becomes the medium picture. Every other field is
         * null.
         */
        private fun movieThumbnailFromLegacy(items: List<LegacyPlayerDataSource.MovieThumbnail>?) =
            items?.map {
                ListDataItem.MovieThumbnail(
                    it.id,
                    it.title,
                    null,
                    null,
                    ThumbnailPic(
                        small = null,
                        medium = it.thumbnailUrl,
                        big = null
                    ),
                    null,
                    null
                )
            }

        /**
         * A missing episode or an empty uid means there is no next part.
         */
        private fun nextSerialPartFromLegacy(nextEpisode: Serial.NextEpisode?): NewMovie.NextSerialPart? {
            if (nextEpisode == null) return null
            if (nextEpisode.uid.isEmpty()) return null

            return NewMovie.NextSerialPart(
                title = nextEpisode.episodeTitle,
                id = null,
                titleEn = null,
                uid = nextEpisode.uid,
                thumbnails = with(nextEpisode.thumbnails) {
                    // The legacy small, default and big images fill the small, medium and big
                    // slots in that order.
                    ThumbnailPic(
                        small = smallImage.url,
                        medium = defaultImage.url,
                        big = bigImage.url
                    )
                }
            )
        }

        /**
         * A null legacy cast skip gives null. Otherwise the intro start, intro end and cast start
         * offsets are copied into the new type.
         */
        private fun castSkipFromLegacy(castSkip: CastSkip?) =
            castSkip?.let {
                NewMovie.CastSkip(
                    introStartInSeconds = it.introStart,
                    introEndInSeconds = it.introEnd,
                    castStartInSeconds = it.castStart
                )
            }
    }
}
