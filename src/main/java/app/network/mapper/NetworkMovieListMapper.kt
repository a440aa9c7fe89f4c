/*
 * Turns lists of network movie records into catalog Episode objects. map drops null entries and
 * entries that are not SerialList. mapMovie reads the shared fields and the SerialList-only
 * fields, then buildSerialList assembles the Episode, using createImages and createMovie for
 * nested parts. Nested DTOs go through the injected mappers, and watch progress is parsed from the
 * raw lastWatch value with Moshi. Missing values become empty strings, zero, false or the models'
 * empty objects, never nulls.
 */
package app.network.mapper

import app.content.Badge2
import app.content.Badge2.Info
import app.content.CatalogItem.Episode
import app.content.ContentId
import app.content.CoverArt
import app.content.Detail
import app.content.Image
import app.content.MovieProgress
import app.content.RateInfo
import app.content.Serial
import app.content.ThumbImages
import app.content.Title
import app.content.UserWatchedInfo
import app.model.WatchAvailability
import app.mapper.ListMapper
import app.mapper.Mapper
import app.mapper.NullableInputMapper
import app.util3.DurationFormatter
import app.log.Logger
import app.util.convert.NumberConverter
import com.talbevio.network.features.details.dtos.CoversDto
import com.talbevio.network.features.details.dtos.RateInfoDto
import com.talbevio.network.features.details.dtos.UserWatchedInfoDto
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPic
import com.squareup.moshi.Moshi
import javax.inject.Inject

internal class NetworkMovieListMapper @Inject constructor(
    private val moshi: Moshi,
    private val badgeMapper: NullableInputMapper<NetworkMovie.Badge, Badge2>,
    private val networkSerialToSerialMapper: Mapper<NetworkMovie.Serial, Serial>,
    private val userWatchedInfoDtoMapper: Mapper<UserWatchedInfoDto, UserWatchedInfo>,
    private val rateInfoDtoMapper: Mapper<RateInfoDto, RateInfo>
) : ListMapper<NetworkMovie, Episode> {

    override fun map(list: List<NetworkMovie?>?): List<Episode> {
        // A null list gives an empty list, and any entry for which mapMovie returns null is left
        // out, so the result can be shorter than the input.
        return list?.mapNotNull(::mapMovie) ?: emptyList()
    }

    /**
     * Title, serial, badge and watch progress are computed for every input before the type check,
     * but only a NetworkMovie.SerialList yields an Episode.
     */
    private fun mapMovie(input: NetworkMovie?): Episode? {
        val title = Title(
            fa = input?.movieTitle ?: "",
            en = input?.movieTitleEn ?: ""
        )
        val serial: Serial = input?.serial?.let(networkSerialToSerialMapper::map) ?: Serial.empty
        // True only when the serial block exists and its flag is explicitly true; a null flag
        // counts as false.
        val isSeries: Boolean = input?.serial?.isSeries == true
        val badge: Badge2 = badgeMapper.map(input?.badge)
        val downloadState: MovieProgress = createDownloadState(input)
        if (input is NetworkMovie.SerialList) {
            // Fallbacks here let buildSerialList take only non-null values: zero duration, not
            // downloadable, and empty date and rate strings.
            val duration = input.duration?.second ?: 0L
            val downloadable = input.watchAction?.canDownload?.downloadEnabled ?: false
            val isSubtitleEnabled = input.hd ?: false
            val creationTime = input.publishDate ?: ""
            val peoplesRateCount = input.rateCount ?: ""
            val peoplesRateAverage = input.rateAverage ?: ""
            val userWatchedInfo = input.userWatchedInfo
                ?.let { userWatchedInfoDtoMapper.map(it) }
                ?: UserWatchedInfo.empty
            return buildSerialList(
                input,
                isSeries,
                title,
                badge,
                downloadState,
                serial,
                duration,
                creationTime,
                peoplesRateCount,
                peoplesRateAverage,
                downloadable,
                isSubtitleEnabled,
                userWatchedInfo
            )
        }
        // A null input or any other NetworkMovie subtype ends here and is dropped by map.
        return null
    }

    private fun buildSerialList(
        input: NetworkMovie.SerialList,
        isSeries: Boolean,
        title: Title,
        badge: Badge2,
        downloadState: MovieProgress,
        serial: Serial,
        duration: Long,
        creationTime: String,
        peoplesRateCount: String,
        peoplesRateAverage: String,
        downloadable: Boolean,
        isSubtitleEnabled: Boolean,
        userWatchedInfo: UserWatchedInfo
    ): Episode {
        // The pic sizes feed both the Detail images and the 2x3 thumbnail, while the horizontal
        // cover string becomes the Detail cover image.
        val coverProp: NetworkPic? = input.pic
        val covers: CoversDto? = input.movieCover
        val image = createImages(coverProp, covers?.horizontal)
        // rateInfo starts from the mapped DTO or RateInfo.empty, and its like flags are then
        // overwritten from userRate. Both flags are false when userRate is neither LIKED nor
        // DISLIKED. contentId and the Detail uid both come from uid.
        return Episode(
            contentId = ContentId(input.uid ?: ""),
            title = title,
            detail = createMovie(input, title, image),
            thumbImages = ThumbImages(
                thumb2x3 = CoverArt(
                    bigImage = coverProp?.bigUrl?.let { Image(it) } ?: Image.empty,
                    defaultImage = coverProp?.mediumUrl?.let { Image(it) } ?: Image.empty,
                    smallImage = coverProp?.smallUrl?.let { Image(it) } ?: Image.empty
                ),
                thumb16x9 = CoverArt(
                    bigImage = input.thumbPlayImages?.bigUrl?.let { Image(it) } ?: Image.empty,
                    defaultImage = input.thumbPlayImages?.mediumUrl?.let { Image(it) } ?: Image.empty,
                    smallImage = input.thumbPlayImages?.smallUrl?.let { Image(it) } ?: Image.empty
                )
            ),
            movieProgress = downloadState,
            serial = serial,
            description = input.description ?: "",
            duration = DurationFormatter.formatDuration(duration),
            watchType = WatchAvailability.fromOrdinal(input.watchAction?.type?.ordinal),
            creationTime = creationTime,
            peoplesRateCount = peoplesRateCount,
            peoplesRateAverage = peoplesRateAverage,
            isSubtitleEnabled = isSubtitleEnabled,
            userWatchedInfo = userWatchedInfo,
            badge = badge.run {
                // Only the first COMING_SOON badge info is kept. With none, a default Info is
                // used, so other badge types never reach the Episode.
                info.firstOrNull { it.type == Info.BadgeType.COMING_SOON } ?: Info()
            },
            rateInfo = (input.rateInfo?.let { rateInfoDto ->
                rateInfoDtoMapper.map(rateInfoDto)
            } ?: RateInfo.empty).copy(
                isLiked = input.userRate == NetworkMovie.SerialList.UserRate2.LIKED,
                isDisLiked = input.userRate == NetworkMovie.SerialList.UserRate2.DISLIKED
            ),
            linkKey = input.watchAction?.linkKey ?: "",
            canDownload = downloadable
        )
    }

    /**
     * Maps NetworkMovie to [Detail].
     * @return [Detail].
     */
    private fun createMovie(movie: NetworkMovie, title: Title, images: CoverArt): Detail {
        return Detail(
            uid = movie.uid ?: "",
            title = title,
            images = images
        )
    }

    /**
     * Maps NetworkPic to CoverArt.
     * @return CoverArt.
     */
    private fun createImages(coverProp: NetworkPic?, coverVertical: String?): CoverArt {
        // The three pic sizes always produce an Image, even from an empty URL. The cover becomes
        // Image.empty when its string is null or empty.
        return CoverArt(
            bigImage = Image(coverProp?.bigUrl ?: "", Image.AspectRatio.Unspecified),
            defaultImage = Image(coverProp?.mediumUrl ?: "", Image.AspectRatio.Unspecified),
            smallImage = Image(coverProp?.smallUrl ?: "", Image.AspectRatio.Unspecified),
            coverImage = coverVertical?.takeIf(String::isNotEmpty)?.let {
                Image(it, Image.AspectRatio.Unspecified)
            } ?: Image.empty
        )
    }

    private fun parseWatchProgress(movie: NetworkMovie?): Int {
        // Every failure path gives 0. A thrown exception is caught, and a null parse result or a
        // missing percent falls through to the default.
        return try {
            val lastWatchAdapter = moshi.adapter(NetworkMovie.LastWatch::class.java)
            // Every "[text=" and "]" is removed from the raw value's string form; for example
            // [text={"percent":40}] becomes {"percent":40}. A null lastWatch turns into the string
            // null.
            val lastWatchJson = movie?.lastWatch.toString()
                .replace("[text=", "")
                .replace("]", "")
            val lastWatch = lastWatchAdapter.fromJson(lastWatchJson)
            // The percent goes to Float and then to Int through NumberConverter, and a success is
            // logged with the cleaned JSON.
            val percent: Int? = lastWatch?.percent
                ?.let { NumberConverter.toInt(it.toFloat()) }
                ?.also {
                    Logger.d(
                        "successfully parsed %s to %s",
                        lastWatchJson,
                        it
                    )
                }
            percent.takeIf { it != null } ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * The MovieProgress carries only the watch percentage taken from parseWatchProgress.
     */
    private fun createDownloadState(input: NetworkMovie?): MovieProgress {
        return MovieProgress(
            watchProgress = parseWatchProgress(input)
        )
    }

}
