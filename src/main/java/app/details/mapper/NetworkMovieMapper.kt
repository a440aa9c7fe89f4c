/*
 * Converts lists of network movie records into catalog items for display. map sends each entry to
 * mapMovie. mapMovie first works out the values every variant shares: the two-language title,
 * serial, series flag, badge, watch progress and subtitle. It then dispatches on the concrete
 * NetworkMovie subtype to one of four builders, and each builder picks a series or non-series card
 * type and fills missing strings with empty text. Injected mappers handle badges, links, serials,
 * watched info and rate info, while Moshi is used only to re-read the last-watch value as JSON.
 */
package app.details.mapper

import app.clickaction.NetworkClickAction
import app.content.Badge2
import app.content.CatalogItem
import app.content.ContentId
import app.content.CoverArt
import app.content.Country
import app.content.Detail
import app.content.FeatureCard
import app.content.Image
import app.content.MovieCard
import app.content.MovieCard2
import app.content.MovieDetailCard
import app.content.MovieProgress
import app.content.MovieSummaryCard
import app.content.RateInfo
import app.content.SeriesCard
import app.content.Serial
import app.content.Tag
import app.content.Tag2
import app.content.ThumbImages
import app.content.Title
import app.content.UserWatchedInfo
import app.model.WatchAvailability
import app.util3.DurationFormatter
import com.talbevio.network.features.details.dtos.RateInfoDto
import com.talbevio.network.features.details.dtos.UserWatchedInfoDto
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPic
import com.squareup.moshi.Moshi
import javax.inject.Inject
import mapping.DataMapper
import mapping.ListMapper
import mapping.Mapper
import numbers.NumberConverter
import logging.Logger

/**
 * Holds no mutable state, only injected collaborators. The private builders receive this instance
 * as the mapper parameter and reach the image helpers, buildMovieInfo and networkLinkMapper
 * through it.
 */
class NetworkMovieMapper @Inject constructor(
    private val moshi: Moshi,
    private val badgeMapper: DataMapper<NetworkMovie.Badge, Badge2>,
    private val networkLinkMapper: NetworkLinkMapper,
    private val networkSerialToSerialMapper: Mapper<NetworkMovie.Serial, Serial>,
    private val userWatchedInfoDtoMapper: Mapper<UserWatchedInfoDto, UserWatchedInfo>,
    private val rateInfoDtoMapper: Mapper<RateInfoDto, RateInfo>
) : ListMapper<NetworkMovie, CatalogItem> {

    /**
     * Artwork for Thumbplay entries. A null image set still produces images with an empty URL in
     * the default, large and thumbnail slots rather than Image.EMPTY. Only the wide slot falls
     * back to Image.EMPTY. A null logo gives a detail image with an empty URL.
     */
    private fun buildThumbplayImageSet(
        thumbnailImage: NetworkMovie.Thumbplay.ThumbPlayImages?,
        horizontalImage: String?, movieLogo: String?
    ) = CoverArt(
        defaultImage      = Image(thumbnailImage?.bigUrl ?: "", Image.AspectRatio.Unspecified),
        largeImage        = Image(thumbnailImage?.mediumUrl ?: "", Image.AspectRatio.Unspecified),
        thumbnailImage    = Image(thumbnailImage?.smallUrl ?: "", Image.AspectRatio.Unspecified),
        wideImage         = horizontalImage?.takeIf { it.isNotEmpty() }?.let {
            // The wide image is built only from a non-empty string. For example, horizontalImage
            // "" fails takeIf, becomes null, and ends as Image.EMPTY.
            Image(it, Image.AspectRatio.Unspecified)
        } ?: Image.EMPTY,
        detailImage = Image(movieLogo ?: "", Image.AspectRatio.Unspecified),
    )

    /**
     * Same layout as buildThumbplayImageSet but reads URLs from a NetworkPic. The Theater,
     * Thumbnail and SerialList paths use it, and a null pic gives images with empty URLs.
     */
    private fun buildPicImageSet(
        pic: NetworkPic?,
        horizontalImage: String?,
        movieLogo: String?
    ) = CoverArt(
            defaultImage = Image(pic?.bigUrl ?: "", Image.AspectRatio.Unspecified),
            largeImage = Image(pic?.mediumUrl ?: "", Image.AspectRatio.Unspecified),
            thumbnailImage = Image(pic?.smallUrl ?: "", Image.AspectRatio.Unspecified),
        wideImage = horizontalImage?.takeIf { it.isNotEmpty() }?.let {
            // The same non-empty check as the Thumbplay builder, so null and "" both give
            // Image.EMPTY.
            Image(it, Image.AspectRatio.Unspecified)
        } ?: Image.EMPTY,
        detailImage = Image(movieLogo ?: "", Image.AspectRatio.Unspecified),
    )

    /**
     * Returns the last-watch percent as an Int. Every failure path gives 0, so 0 covers both
     * "never watched" and "could not be read".
     */
    private fun parseLastWatchPosition(networkMovie: NetworkMovie?): Int {
        // A local function, so that an exception from adapter lookup, string cleanup or parsing
        // becomes null instead of escaping the mapper.
        fun tryParse(): Int? = try {
            // The adapter is looked up again on each call rather than cached in a field.
            val adapter = moshi.adapter(NetworkMovie.LastWatch::class.java)
            // Strips "[text=" and "]" from the string form of lastWatch before parsing it as JSON
            val repr = networkMovie?.lastWatch.toString()
                .replace("[text=", "")
                .replace("]", "")
            // When lastWatch is null, toString yields the text "null". That text either parses to
            // no object or throws, and both cases end at the default of 0.
            val obj = adapter.fromJson(repr)
            // The percent goes through toFloat and then NumberConverter.toInteger. A missing
            // percent gives null, and only a non-null result is logged.
            obj?.percent?.let { NumberConverter.toInteger(it.toFloat()) }.also { t ->
                if (t != null) Logger.instance.log("successfully parsed %s to %s", repr, t)
            }
        } catch (e: Exception) {
            // Any exception, including malformed JSON left after the string cleanup, is absorbed
            // here.
            null
        }

        // Null from a failed or empty parse becomes 0, so the result is never null.
        return tryParse() ?: 0
    }

    /**
     * Builds a CatalogItem.Episode for every SerialList entry, without branching on isSeries. The
     * duration text comes from DurationFormatter applied to the seconds that mapMovie passes in,
     * which default to 0 when absent.
     */
    private fun mapSerialList(
        mapper: NetworkMovieMapper,
        movie: NetworkMovie.SerialList,
        isSeries: Boolean,
        title: Title,
        badge: Badge2,
        progress: MovieProgress,
        serial: Serial,
        second: Long
    ) = CatalogItem.Episode(
        contentId = ContentId(movie.uid.orEmpty()),
        progress = progress,
        detail = mapper.buildMovieInfo(
            movie,
            title,
            mapper.buildPicImageSet(movie.pic, movie.movieCover?.horizontal, movie.movieLogo)
        ),
        images = ThumbImages(
            pic = CoverArt(
                defaultImage = movie.pic?.bigUrl?.let { Image(it) } ?: Image.EMPTY,
                largeImage = movie.pic?.mediumUrl?.let { Image(it) } ?: Image.EMPTY,
                thumbnailImage = movie.pic?.smallUrl?.let { Image(it) } ?: Image.EMPTY,
            ),
            picLarge = CoverArt(
                defaultImage = movie.thumbPlayImages?.bigUrl?.let { Image(it) } ?: Image.EMPTY,
                largeImage = movie.thumbPlayImages?.mediumUrl?.let { Image(it) } ?: Image.EMPTY,
                thumbnailImage = movie.thumbPlayImages?.smallUrl?.let { Image(it) } ?: Image.EMPTY,
            ),
        ),
        title = title,
        serial = serial,
        description = movie.description.orEmpty(),
        duration = DurationFormatter.formatDuration(second),
        watchAvailability = WatchAvailability.fromOrdinal(
            movie.watchAction?.type?.ordinal
        ),
        rateAverage = movie.rateAverage.orEmpty(),
        rateCount = movie.rateCount.orEmpty(),
        directors = movie.publishDate.orEmpty(),
        userWatchedInfo = movie.userWatchedInfo?.let {
            // Watched info is mapped only when the record carries it; otherwise it is
            // UserWatchedInfo.EMPTY.
            userWatchedInfoDtoMapper.map(it)
        } ?: UserWatchedInfo.EMPTY,
        rate = (movie.rateInfo?.let {
            // The mapped or empty RateInfo is copied with its like flags replaced from userRate.
            // For example, userRate LIKED gives isLiked true and isDisLiked false, whatever the
            // mapped value held. Any other value, including null, clears both flags.
            rateInfoDtoMapper.map(it)
        } ?: RateInfo.EMPTY).copy(
            isLiked = movie.userRate == NetworkMovie.SerialList.UserRate2.LIKED,
            isDisLiked = movie.userRate == NetworkMovie.SerialList.UserRate2.DISLIKED
        ),
        comingSoon = badge.info.firstOrNull {
            // Takes the first badge info of type COMING_SOON. If there is none, a
            // default-constructed Badge2.Info is used.
            it.type == Badge2.Info.BadgeType.COMING_SOON
        } ?: Badge2.Info(),
        subScreenLink = movie.watchAction?.linkKey.orEmpty(),
        isDownloadable = movie.watchAction?.canDownload?.downloadEnabled == true,
        isDownloadFreeForPremiumPlus = movie.hd == true
    )

    /**
     * Theater entries become MovieCard2 when isSeries is true, and MovieCard otherwise. Only
     * MovieCard2 carries the serial, and only MovieCard carries a duration text.
     */
    private fun mapTheater(
        mapper: NetworkMovieMapper,
        movie: NetworkMovie.Theater,
        isSeries: Boolean,
        title: Title,
        badge: Badge2,
        progress: MovieProgress,
        serial: Serial
    ) = if (isSeries) {
        // buildPicImageSet runs twice with identical inputs, once for images and once inside
        // detail, so both hold equal artwork.
        MovieCard2(
            contentId = ContentId(movie.uid ?: ""),
            title = title,
            images = mapper.buildPicImageSet(
                movie.pic, movie.movieCover?.horizontal, movie.movieLogo
            ),
            detail = mapper.buildMovieInfo(movie, title,
                mapper.buildPicImageSet(
                    movie.pic, movie.movieCover?.horizontal, movie.movieLogo
                ),),
            badge = badge,
            progress = progress,
            serial = serial,
            directors = movie.director ?: "",
            tags = (movie.tags ?: emptyList())
                .map {
                    // Each tag is turned into a link by wrapping its raw link and click type in a
                    // NetworkClickAction for networkLinkMapper. A null tag list yields no tags.
                    Tag2(
                        title = Title(
                            fa = it.title ?: "", en = it.titleEn ?: ""
                        ),
                        link = mapper.networkLinkMapper.mapLink(
                            NetworkClickAction(
                                link = it.link, clickActionType = it.clickActionType
                            )
                        )
                    )
                },
            country = Country(
                value = movie.countries?.firstOrNull()?.title ?: "",
                valueEn = movie.countries?.firstOrNull()?.titleEn ?: ""
            ),
            description = movie.description ?: "",
            caption = movie.caption ?: "",
            ageCategory = movie.ratingLabel ?: "",
            ratePoint = movie.imdbRate ?: "",
            language = movie.languageInfo?.name ?: "",
            productionYear = movie.productionYear ?: "",
            posterLogo = movie.movieLogo ?: ""
        )
    } else {
        // The non-series card adds duration text from movie.duration and has no serial field.
        MovieCard(
            contentId = ContentId(movie.uid ?: ""),
            title = title,
            images = mapper.buildPicImageSet(
                movie.pic, movie.movieCover?.horizontal, movie.movieLogo
            ),
            detail = mapper.buildMovieInfo(movie, title,
                mapper.buildPicImageSet(
                    movie.pic, movie.movieCover?.horizontal, movie.movieLogo
                ),),
            badge = badge,
            progress = progress,
            directors = movie.director ?: "",
            tags = (movie.tags ?: emptyList())
                .map {
                    // Same tag mapping as the series branch but builds Tag instead of Tag2.
                    Tag(
                        title = Title(
                            fa = it.title ?: "", en = it.titleEn ?: ""
                        ),
                        link = mapper.networkLinkMapper.mapLink(
                            NetworkClickAction(
                                link = it.link, clickActionType = it.clickActionType
                            )
                        ),
                    )
                },
            country = Country(
                value = movie.countries?.firstOrNull()?.title ?: "",
                valueEn = movie.countries?.firstOrNull()?.titleEn ?: ""
            ),
            description = movie.description ?: "",
            caption = movie.caption ?: "",
            ageCategory = movie.ratingLabel ?: "",
            ratePoint = movie.imdbRate ?: "",
            language = movie.languageInfo?.name ?: "",
            productionYear = movie.productionYear ?: "",
            posterLogo = movie.movieLogo ?: "",
            duration = movie.duration?.text ?: ""
        )
    }

    /**
     * Thumbnail entries become FeatureCard for series and MovieDetailCard otherwise. Both fill
     * detail and makeTitle/makeImages from the same title and pic-based artwork. Country values
     * come from the first listed country only.
     */
    private fun mapThumbnail(
        mapper: NetworkMovieMapper,
        movie: NetworkMovie.Thumbnail,
        isSeries: Boolean,
        title: Title,
        badge: Badge2,
        progress: MovieProgress,
        serial: Serial
    ) = if (isSeries)
        /**
         * The series card carries serial but no duration; the non-series card below carries
         * duration but no serial.
         */
        FeatureCard(
            contentId = ContentId(movie.uid ?: ""),
            progress = progress,
            detail = mapper.buildMovieInfo(movie, title, mapper.buildPicImageSet(
                movie.pic, movie.movieCover?.horizontal, movie.movieLogo
            )),
            directors = movie.director ?: "",
            description = movie.description ?: "",
            caption = movie.caption ?: "",
            tags = (movie.tags ?: emptyList()).map {
                // Tag links go through networkLinkMapper the same way as in mapTheater.
                Tag2(
                    title = Title(
                    fa = it.title ?: "", en = it.titleEn ?: ""),
                    link = mapper.networkLinkMapper.mapLink(NetworkClickAction(
                        link = it.link, clickActionType = it.clickActionType)),
                )
            },
            country = Country(
                value = movie.countries?.firstOrNull()?.title ?: "",
                valueEn = movie.countries?.firstOrNull()?.titleEn ?: ""),
            ageCategory = movie.ratingLabel ?: "",
            ratePoint = movie.imdbRate ?: "",
            language = movie.languageInfo?.name ?: "",
            productionYear = movie.productionYear ?: "",
            posterLogo = movie.movieLogo ?: "",

            makeTitle = title,
            makeImages = mapper.buildPicImageSet(
                movie.pic, movie.movieCover?.horizontal, movie.movieLogo
            ),
            badge = badge,
            serial = serial
        )
    else
        MovieDetailCard(
            contentId = ContentId(movie.uid ?: ""),
            progress = progress,
            detail = mapper.buildMovieInfo(movie, title, mapper.buildPicImageSet(
                movie.pic, movie.movieCover?.horizontal, movie.movieLogo
            )),
            directors = movie.director ?: "",
            description = movie.description ?: "",
            caption = movie.caption ?: "",
            tags = (movie.tags ?: emptyList()).map {
                // Mirrors the Tag2 mapping above with the non-series Tag type.
                Tag(
                    title = Title(
                    fa = it.title ?: "", en = it.titleEn ?: ""),
                    link = mapper.networkLinkMapper.mapLink(NetworkClickAction(
                        link = it.link, clickActionType = it.clickActionType)),
                )
            },
            country = Country(
                value = movie.countries?.firstOrNull()?.title ?: "",
                valueEn = movie.countries?.firstOrNull()?.titleEn ?: ""),
            ageCategory = movie.ratingLabel ?: "",
            ratePoint = movie.imdbRate ?: "",
            language = movie.languageInfo?.name ?: "",
            productionYear = movie.productionYear ?: "",
            posterLogo = movie.movieLogo ?: "",
            duration = movie.duration?.text ?: "",

            makeTitle = title,
            makeImages = mapper.buildPicImageSet(
                movie.pic, movie.movieCover?.horizontal, movie.movieLogo
            ),
            badge = badge
        )

    /**
     * Thumbplay entries take their artwork from thumbPlayImages through buildThumbplayImageSet
     * instead of pic. Their description is the subtitle that mapMovie already defaulted to "".
     */
    private fun mapThumbplay(
        mapper: NetworkMovieMapper,
        movie: NetworkMovie.Thumbplay,
        isSeries: Boolean,
        title: Title,
        badge: Badge2,
        progress: MovieProgress,
        serial: Serial,
        subtitle: String
    ) =
        if (isSeries) {
            // The series variant includes both serial and duration text.
            SeriesCard(
                contentId = ContentId(movie.uid ?: ""),
                progress = progress,
                detail = mapper.buildMovieInfo(movie, title,
                    mapper.buildThumbplayImageSet(
                        movie.thumbPlayImages, movie.movieCover?.horizontal, movie.movieLogo
                    )),
                description = subtitle,
                title = title,
                images = mapper.buildThumbplayImageSet(
                    movie.thumbPlayImages, movie.movieCover?.horizontal, movie.movieLogo
                ),
                productionYear = movie.productionYear ?: "",
                posterLogo = movie.movieLogo ?: "",
                duration = movie.duration?.text ?: "",
                country = Country(
                    value = movie.countries?.firstOrNull()?.title ?: "",
                    valueEn = movie.countries?.firstOrNull()?.titleEn ?: ""
                ),
                ageCategory = movie.ratingLabel ?: "",
                ratePoint = movie.imdbRate ?: "",
                language = movie.languageInfo?.name ?: "",
                caption = movie.caption ?: "",

                badge = badge,
                serial = serial
            )
        } else {
            // The non-series variant has the same fields minus serial.
            MovieSummaryCard(
                contentId = ContentId(movie.uid ?: ""),
                progress = progress,
                detail = mapper.buildMovieInfo(movie, title,
                    mapper.buildThumbplayImageSet(
                        movie.thumbPlayImages, movie.movieCover?.horizontal, movie.movieLogo
                    )),
                description = subtitle,
                title = title,
                images = mapper.buildThumbplayImageSet(
                    movie.thumbPlayImages, movie.movieCover?.horizontal, movie.movieLogo
                ),
                productionYear = movie.productionYear ?: "",
                posterLogo = movie.movieLogo ?: "",
                duration = movie.duration?.text ?: "",
                country = Country(
                    value = movie.countries?.firstOrNull()?.title ?: "",
                    valueEn = movie.countries?.firstOrNull()?.titleEn ?: ""
                ),
                ageCategory = movie.ratingLabel ?: "",
                ratePoint = movie.imdbRate ?: "",
                language = movie.languageInfo?.name ?: "",
                caption = movie.caption ?: "",

                badge = badge
            )
        }

    /**
     * Wraps the uid (or "" when null), title and chosen artwork into the Detail that every card
     * type embeds.
     */
    private fun buildMovieInfo(
        networkMovie: NetworkMovie, title: Title, images: CoverArt
    ) = Detail(
        contentId = networkMovie.uid.orEmpty(),
        title = title,
        images = images,
    )

    /**
     * The progress percent comes solely from parseLastWatchPosition, so it is 0 whenever lastWatch
     * is missing or cannot be parsed.
     */
    private fun buildWatchInfo(
        networkMovie: NetworkMovie?
    ) = MovieProgress(
        progressPercent = parseLastWatchPosition(networkMovie)
    )

    /**
     * Accepts a null entry. Shared values are still computed with empty defaults, and the when
     * below then returns EmptyItem, as it also does for any subtype not listed.
     */
    private fun mapMovie(
        mapper: NetworkMovieMapper, networkMovie: NetworkMovie?
    ): CatalogItem {
        // Missing Persian or English titles become "", so Title always gets two non-null strings.
        val title = Title(
            fa = networkMovie?.movieTitle ?: "",
            en = networkMovie?.movieTitleEn ?: ""
        )
        // The serial mapper runs only when a serial is present; otherwise Serial.EMPTY is used.
        val serial = networkMovie?.serial?.let {
            mapper.networkSerialToSerialMapper.map(it)
        } ?: Serial.EMPTY
        // True only when a serial exists and its flag is true; a null serial or a null flag both
        // give false.
        val isSeries = networkMovie?.serial?.isSeries == true
        // The badge mapper receives null when either the movie or its badge is null.
        val badge = mapper.badgeMapper.map(networkMovie?.badge)
        // Progress is parsed for every entry, including entries that end up as EmptyItem.
        val progress = buildWatchInfo(networkMovie)
        // Only the Thumbplay builder uses this value.
        val subtitle = networkMovie?.description ?: ""

        // Dispatch on the runtime subtype. SerialList additionally passes duration seconds,
        // defaulting to 0L.
        return when (networkMovie) {
            is NetworkMovie.Thumbplay -> mapThumbplay(
                mapper, networkMovie, isSeries, title, badge, progress, serial, subtitle
            )

            is NetworkMovie.Theater -> mapTheater(
                mapper, networkMovie, isSeries, title, badge, progress, serial
            )

            is NetworkMovie.Thumbnail -> mapThumbnail(
                mapper, networkMovie, isSeries, title, badge, progress, serial
            )

            is NetworkMovie.SerialList -> mapSerialList(
                mapper, networkMovie, isSeries, title,
                badge, progress, serial, networkMovie.duration?.second ?: 0L
            )

            else -> CatalogItem.EmptyItem
        }
    }

    /**
     * A null list gives an empty list. Otherwise the output keeps the input's length and order,
     * with an EmptyItem in place of each null or unhandled entry.
     */
    override fun map(from: List<NetworkMovie>?): List<CatalogItem> =
        from?.map { mapMovie(this, it) } ?: emptyList()
}
