/*
 * Converts the details response for one movie into the CatalogItem.MovieDetail model used by the
 * app. Data comes from three nullable sections of the response: general for descriptive and image
 * data, watchAction for playback, ads and viewing state, and actionData for bookmark and rating.
 * Nested structures go to the injected mappers, surveys go to the SurveysMapper object, and the
 * metadata block is built by a private extension helper called from map. Most missing values fall
 * back to empty strings, zero, false, empty lists or the target type's empty instance. The class
 * holds no state besides its mappers, so map can be called repeatedly.
 */
package app.network.mapper

import app.content.CatalogItem
import app.content.ClickAction
import app.content.ContentCard
import app.content.ContentId
import app.content.CoverArt
import app.content.Image
import app.content.MetaData
import app.content.OtherVersion
import app.content.Playback
import app.content.Serial
import app.content.ThumbImages
import app.content.Title
import app.content.MovieProgress
import app.mapper.ListMapper
import app.mapper.Mapper
import app.model.AccessibilityVersions
import app.model.Button2
import app.model.CanDownload
import app.model.CastSkip
import app.model.Dubbed
import app.model.Duration
import app.model.Hd
import app.model.Like
import app.model.MovieDuration
import app.model.MovieMessage
import app.model.MovieRate
import app.model.OnPlayerAlert
import app.model.OnlineCinemaMessage
import app.model.OverPlayerAlert
import app.model.Person
import app.model.PlaybackAdvertise
import app.model.ScreenAction
import app.model.SendView
import app.model.SubtitleInfo
import app.model.Wish
import app.model.WatchAvailability
import app.clickaction.NetworkClickAction
import com.talbevio.network.features.category.CategoryDto
import com.talbevio.network.features.details.dtos.CountryDto
import com.talbevio.network.features.details.dtos.DurationDto
import com.talbevio.network.features.details.dtos.MovieActionsDto
import com.talbevio.network.features.details.dtos.MovieOneResponse
import com.talbevio.network.features.details.dtos.OtherVersionsDto
import com.talbevio.network.features.details.dtos.OverPlayerAlertDto
import com.talbevio.network.features.details.dtos.PersonDto
import com.talbevio.network.features.details.dtos.SubtitleDto
import com.talbevio.network.features.vitrine.NetworkMovie
import javax.inject.Inject

/**
 * Silences the static-analysis warning for the ten mapper parameters. Each parameter converts a
 * single nested part of the response, which leaves map itself to field wiring and defaults.
 */
@Suppress("LongParameterList")
class MovieOneResponseMapper @Inject constructor(
    networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
    networkSerialToSerialMapper: Mapper<NetworkMovie.Serial, Serial>,
    categoryDtoToTagListMapper: ListMapper<CategoryDto, ContentCard>,
    personDtoToPersonListMapper: ListMapper<PersonDto, Person>,
    countryDtoToTitleListMapper: ListMapper<CountryDto, Title>,
    subtitleDtoToSubtitleMapper: Mapper<SubtitleDto, SubtitleInfo>,
    otherVersionsDtoToOtherVersionsMapper: Mapper<OtherVersionsDto, List<OtherVersion>>,
    likeDtoToMovieRateMapper: Mapper<MovieActionsDto.LikeDto, MovieRate>,
    durationDtoToMovieDurationMapper: Mapper<DurationDto, MovieDuration>,
    overPlayerAlertDtoToOverPlayerAlert: Mapper<OverPlayerAlertDto, OverPlayerAlert>,
) : Mapper<MovieOneResponse, CatalogItem.MovieDetail> {

    /**
     * The constructor parameters are not properties, so these fields keep them under shorter names
     * for map and buildMetaData. linkMapper is used twice: once for the watch action's click
     * target and once for the link inside the general message.
     */
    private val linkMapper = networkLinkMapper
    private val serialMapper = networkSerialToSerialMapper
    /**
     * Receives general.categories as is, even when it is null, so what tagsList holds for missing
     * categories depends on this ListMapper's own null handling.
     */
    private val tagListMapper = categoryDtoToTagListMapper
    /**
     * Maps the whole director list, but buildMetaData keeps only the first resulting person's
     * name. An empty result gives an empty director string.
     */
    private val personListMapper = personDtoToPersonListMapper
    private val countryTitleMapper = countryDtoToTitleListMapper
    private val subtitleMapper = subtitleDtoToSubtitleMapper
    private val otherVersionsMapper = otherVersionsDtoToOtherVersionsMapper
    /**
     * actionData.like feeds two outputs. This mapper produces movieRate, while map also reads the
     * same DTO field by field into the Like model.
     */
    private val likeRateMapper = likeDtoToMovieRateMapper
    /**
     * general.duration is used twice. This mapper produces the top-level duration field, and
     * buildMetaData copies the DTO's text and value directly into MetaData.
     */
    private val durationMapper = durationDtoToMovieDurationMapper
    /**
     * Takes watchAction.onPlayAlert, the same DTO that map also copies field by field into
     * onPlayerAlert, so both alert models come from one source.
     */
    private val playerAlertMapper = overPlayerAlertDtoToOverPlayerAlert

    /**
     * Builds the detail model in one constructor call. Most values are read with safe calls and an
     * elvis default. Nested objects are passed to a mapper only when their source is not null, and
     * otherwise fall back to that type's empty value.
     */
    override fun map(input: MovieOneResponse): CatalogItem.MovieDetail {
        // with(input) brings general, watchAction and actionData into scope, and lets
        // buildMetaData be called as an extension on the same response. If general is null, uid
        // becomes an empty string, contentId becomes ContentId.empty and every image becomes
        // Image.empty.
        return with(input) {
            // The main click action combines watchAction's key, type and text with
            // general.coverUrl as its link. Thumbnails map large to horizontal, medium to vertical
            // and small to cover, both in coverArt and in the 2x3 thumb set, and the 16x9 set
            // reads thumbPlay the same way. activeFeatures, adType and watchAvailability convert
            // enums by ordinal, so they rely on the network and app enums listing their values in
            // the same order. The last two pass a null ordinal when the source is missing, leaving
            // the fallback to fromOrdinal.
            CatalogItem.MovieDetail(
                uid = general?.uid ?: "",
                title =app.content.Title(general?.title ?: "" , general?.enTitle ?: "" ) ,
                contentId =general?.uid?.let(::ContentId)?:ContentId.empty  ,
                clickAction = linkMapper.map(
                    NetworkClickAction(
                        key = watchAction?.linkKey,
                        type = watchAction?.linkType,
                        text = watchAction?.text,
                        link = general?.coverUrl,
                    ),
                ),

                metaData = buildMetaData(),
                coverArt = CoverArt(
                    horizontal = general?.thumbnails?.large?.let(::Image) ?: Image.empty,
                    vertical =general?.thumbnails?.medium?.let(::Image) ?: Image.empty,
                    cover = general?.thumbnails?.small?.let(::Image)?: Image.empty,
                    dashboardImage = general?.coverUrl?.let(::Image) ?: Image.empty,
                ),
                coverHorizontal = general?.coverData?.horizontal ?: "",
                coverVertical = general?.coverData?.vertical ?: "",
                movieLogo = general?.movieLogo ?: "",
                thumbImages = ThumbImages(
                    cover2x3 = CoverArt(
                        horizontal = general?.thumbnails?.large?.let(::Image) ?: Image.empty,
                        vertical =general?.thumbnails?.medium?.let(::Image) ?: Image.empty,
                        cover = general?.thumbnails?.small?.let(::Image) ?: Image.empty,
                    ),
                    cover16x9 = CoverArt(
                        horizontal = general?.thumbPlay?.large?.let(::Image) ?: Image.empty,
                        vertical = general?.thumbPlay?.medium?.let(::Image) ?: Image.empty,
                        cover = general?.thumbPlay?.small?.let(::Image) ?: Image.empty,
                    )
                ),
                episodeSeasonCount = general?.episodeSeasonCount ?: "",
                activeFeatures = general?.activeFeatures
                    ?.map { screenAction ->
                        ScreenAction.fromOrdinal(screenAction.ordinal)
                    } ?: emptyList(),
                serial = general?.serial?.let { serialMapper.map(it) } ?: Serial.empty,
                relTypeText = general?.relData?.relTypeText ?: "",
                subtitleInfo = general?.subtitlesList?.let { subtitleMapper.map(it) } ?: SubtitleInfo.empty,
                accessibilityVersions = AccessibilityVersions(
                    sightlessSoundTrackUid = general?.badgeMovies?.sightless?.movieUid ?: "",
                    hearingImpairedUid = general?.badgeMovies?.hearingImpaired?.movieUid ?: "",
                    backstageUid = general?.badgeMovies?.backstage?.movieUid ?: "",
                    isOnlineRelease = general?.badgeMovies?.onlineRelease ?: false,
                    isComingSoon = general?.badgeMovies?.comingSoon ?: false
                ),
                movieMessage = MovieMessage(
                    text = general?.message?.text ?: "",
                    icon = general?.message?.icon ?: "",
                    clickAction = linkMapper.map(
                        NetworkClickAction(
                            key = general?.message?.link?.key,
                            type = general?.message?.link?.type,
                            text = general?.message?.link?.text,
                        ),
                    ),
                ),
                onlineCinemaMessage = OnlineCinemaMessage(
                    text = general?.onlineCinemaMessage?.text ?: "",
                    icon = general?.onlineCinemaMessage?.icon ?: "",
                ),
                wish = Wish(
                    isBookmarked = actionData?.wish?.isBookmarked ?: false,
                    link = actionData?.wish?.bookmarkLink ?: "",
                ),
                like = Like(
                    movieLike = Like.MovieStats(
                        isEnabled = actionData?.like?.movieLikeStats?.enable ?: false,
                        count = actionData?.like?.movieLikeStats?.count ?: 0,
                        average = actionData?.like?.movieLikeStats?.average ?: 0F,
                        percent = actionData?.like?.movieLikeStats?.percent ?: 0F,
                    ),
                    user = Like.UserStats(
                        rate = actionData?.like?.user?.rate ?: "",
                        status = Like.UserStats.Status.fromValue(
                            actionData?.like?.user?.rateStatus?.name,
                        ),
                        likeUrl = actionData?.like?.user?.likeUrl ?: "",
                        dislikeUrl = actionData?.like?.user?.dislikeUrl ?: "",
                    ),
                ),
                playback = Playback(
                    dashUrl = watchAction?.dashUrl ?: "",
                    hlsUrl = watchAction?.hlsUrl ?: "",
                ),
                onPlayerAlert = OnPlayerAlert(
                    text = watchAction?.onPlayAlert?.text ?: "",
                    logo = watchAction?.onPlayAlert?.logo ?: "",
                    displayDurationSec = watchAction?.onPlayAlert?.displayDurationSec ?: 0L,
                ),
                button = Button2(
                    logo = watchAction?.button?.icon ?: "",
                    text = watchAction?.button?.text ?: "",
                    linkKey = watchAction?.text ?: "",
                    backgroundColor = watchAction?.button?.backgroundColor ?: "",
                    textColor =  watchAction?.button?.textColor ?: "",
                    hrefKey =   watchAction?.linkKey ?: ""
                ),
                advertisement = PlaybackAdvertise(
                    adWaterMarks = watchAction?.adWatermarks ?: emptyList(),
                    adType = PlaybackAdvertise.AdType.fromOrdinal(watchAction?.playbackAd?.type?.ordinal),
                    link = watchAction?.playbackAd?.link ?: "",
                    waitTimeSec = watchAction?.playbackAd?.waitSeconds ?: 0,
                    countdownSec = watchAction?.playbackAd?.time ?: 0,
                ),
                sendView = SendView(
                    type = watchAction?.sendView?.type ?: "",
                    formAction = watchAction?.sendView?.formAction ?: "",
                    callPeriodSeconds = watchAction?.sendView?.callPeriodSeconds ?: 0,
                    formId = watchAction?.sendView?.formId ?: "",
                ),
                watchAvailability = WatchAvailability.fromOrdinal(watchAction?.type?.ordinal),
                lastPlayerPosition = MovieProgress(
                    percent = watchAction?.lastWatchPosition?.percentWatched ?: 0,
                    text = watchAction?.lastWatchPosition?.text ?: "",
                    valueSeconds = watchAction?.lastWatchPosition?.positionSec ?: 0,
                ),
                otherVersions = watchAction?.otherVersions?.let { otherVersionsMapper.map(it) } ?: emptyList(),
                surveys = watchAction?.surveys?.let { SurveysMapper.map(it) } ?: emptyList(),
                movieRate = actionData?.like
                    ?.let { likeRateMapper.map(it) } ?: MovieRate.empty,
                hasCover = general?.hasCover ?: false,
                overPlayAlert = watchAction?.onPlayAlert
                    ?.let { playerAlertMapper.map(it) } ?: OverPlayerAlert.empty,
                duration = general?.duration
                    ?.let { durationMapper.map(it) } ?: MovieDuration.empty,
            )
        }
    }
    /**
     * Extension on MovieOneResponse so it can read general and watchAction directly. It is called
     * only from inside map's with block and assembles the descriptive and player-control metadata.
     */
    private fun MovieOneResponse.buildMetaData(): MetaData {
        // Flags use == true, so a missing or null enable counts as false. producedYear and the
        // duration value default to 0, and castSkip times default to 0L, so an absent marker and a
        // marker at zero seconds map to the same value. For example, a response whose hd block has
        // enable null and text "HD" yields Hd(isHd = false, text = "HD").
        return MetaData(
            movieInfo = general?.movieDetail ?: "",
            ageRange = general?.ageRange ?: "",
            producedYear = general?.producedYear ?: 0,
            director = personListMapper.map(general?.director).firstOrNull()?.name ?: "",
            tagsList = tagListMapper.map(general?.categories),
            countriesList = countryTitleMapper.map(general?.countries),
            duration = Duration(
                text = general?.duration?.text ?: "",
                value = general?.duration?.value ?: 0,
            ),
            hd = Hd(
                isHd = general?.hd?.enable == true,
                text = general?.hd?.text ?: "",
            ),
            dubbed = Dubbed(
                isDubbed = general?.dubbed?.enable == true,
                text = general?.dubbed?.text ?: "",
            ),
            description = general?.description ?: "",
            imdbRate = general?.imdbRate ?: "",
            descriptionTitle = general?.descriptionTitle ?: "",
            canDownload = CanDownload(
                isAbleDownload = watchAction?.canDownload?.downloadEnabled == true,
                text = watchAction?.canDownload?.text ?: "",
            ),
            castSkip = CastSkip(
                introStart = watchAction?.castSkip?.introStartSeconds ?: 0L,
                introEnd = watchAction?.castSkip?.introEndSeconds ?: 0L,
                creditStart = watchAction?.castSkip?.endCreditsStartSeconds ?: 0L,
            ),
            isExclusive = general?.exclusive?.isActive ?: false ,

            )
    }
}
