/*
 * Turns detail-screen UI models into player state and routes the user by watch availability. Each
 * of the two suspending entry points reads an availability value from its item. For watchable
 * items, the private mappers build a LegacyPlayerDataSource, which is pushed into playerRepository
 * before routing to PlaybackScreen. Login, pay and other cases route elsewhere or post a snackbar
 * message. The mappers convert seasons, recommendations, subtitles, surveys and cast-skip times
 * into player types: a thumbnail yields a sparse loading state, and a full show yields a complete
 * one.
 */
package detail2

import app.content.Title
import app.detail.UiMovieThumbnail
import app.detail.UiRecommendations
import app.detail.UiSections
import app.model.CastSkip
import app.model.SubtitleInfo.Subtitle2
import app.model.WatchAvailability
import app.player.LegacyPlayerDataSource
import app.player.LegacyPlayerDataSource.MovieThumbnail
import app.player.LegacyPlayerDataSource.Seasons
import app.ui.common.UiMessage
import app.ui.common.UiMessageQueue
import app.ui.model.UiCastSkip
import app.ui.model.UiShow
import app.ui.model.UiSubtitle
import app.ui.model.UiSurvey
import com.melvonex.android.core.utils.exceptions.ComingSoonMovieNotAvailableException
import com.melvonex.screens.DetailScreen
import com.melvonex.screens.DirectPayScreen
import com.melvonex.screens.LegacyLoginScreen
import com.melvonex.screens.PlaybackScreen
import detail.DetailViewPresenter
import kotlinx.collections.immutable.ImmutableList
import reaction.UserReaction
import survey.SurveyAnswer
import survey.SurveyGroup

/**
 * Routes from a movie thumbnail. A null watch type is played like WATCH, and LOGIN opens the
 * movie's detail screen rather than a login screen.
 */
suspend fun DetailViewPresenter.navigateToAction(
    movie: UiMovieThumbnail,
    seasons: UiSections?,
    detailRelatedItemsSubsection: UiRecommendations?,
    snackbarMessageQueue: UiMessageQueue,
) {
    val watchAvailability = movie.watchType
    when (watchAvailability) {
        WatchAvailability.WATCH, null -> {
            playerRepository
                .get()
                .update(
                    movie.buildLoadingState(
                        seasons,
                        detailRelatedItemsSubsection,
                    ),
                )
            // The player state is written first, so it is already in place when PlaybackScreen is
            // reached.
            router.navigate(PlaybackScreen)
        }
        WatchAvailability.LOGIN -> {
            router.navigate(DetailScreen(movie.id, movie.title))
        }
        WatchAvailability.PAY -> {
            val linkKey = movie.linkKey
            // An empty link key does nothing here, with no navigation and no message.
            if (linkKey.isNotEmpty()) {
                router.navigate(DirectPayScreen(linkKey))
            }
        }
        WatchAvailability.COMING_SOON -> {
            // Coming-soon titles stay on the current screen and show the message built from
            // ComingSoonMovieNotAvailableException.
            snackbarMessageQueue.addMessage(
                UiMessage.fromThrowable(ComingSoonMovieNotAvailableException(null, null, null)),
            )
        }
    }
}

/**
 * Routes from a full show using playback.watch.availability. Unlike navigateToAction, LOGIN goes
 * to LegacyLoginScreen, and any unmatched availability shows the watch message text.
 */
suspend fun DetailViewPresenter.navigateToDetail(
    show: UiShow,
    detailRelatedItemsSubsection: UiRecommendations?,
    snackbarMessageQueue: UiMessageQueue,
    shouldSkipLastWatch: Boolean,
    seasons: UiSections?,
    currentUserReaction: UserReaction,
) {
    val playback = show.playback
    when (playback.watch.availability) {
        WatchAvailability.WATCH -> {
            // shouldSkipLastWatch and currentUserReaction are used only as arguments to the player
            // state built here.
            playerRepository
                .get()
                .update(
                    show.buildDetailState(
                        seasons,
                        detailRelatedItemsSubsection,
                        shouldSkipLastWatch,
                        currentUserReaction,
                    ),
                )
            router.navigate(PlaybackScreen)
        }
        WatchAvailability.LOGIN -> {
            router.navigate(LegacyLoginScreen)
        }
        WatchAvailability.PAY -> {
            val linkKey = playback.watch.linkKey
            // A null or empty link key drops the tap without navigating.
            if (linkKey != null && linkKey.isNotEmpty()) {
                router.navigate(DirectPayScreen(linkKey))
            }
        }
        else -> {
            // Covers every other availability, COMING_SOON included, by posting the watch message
            // text as a snackbar.
            snackbarMessageQueue.addMessage(UiMessage.fromText(message = playback.watch.message.text))
        }
    }
}

/**
 * Shared by recommendations and season episodes, so both reach the player as MovieThumbnail
 * entries.
 */
private fun UiMovieThumbnail.toMovieItem(): MovieThumbnail =
    MovieThumbnail(
        image = thumbnailUrl,
        uid = id,
        name = title,
        duration = duration,
    )

/**
 * Maps each UI subtitle to a Subtitle2, wrapping its title in Title and copying the url, default
 * flag and language unchanged.
 */
private fun ImmutableList<UiSubtitle>.toEpisodes(): List<Subtitle2> =
    map { subtitle ->
        Subtitle2(
            title = Title(subtitle.title),
            url = subtitle.url,
            isDefault = subtitle.isDefault,
            language = subtitle.language,
        )
    }

/**
 * Copies the intro start, intro end and end-credits start, keeping the seconds values as they are.
 */
private fun UiCastSkip.toInfo(): CastSkip =
    CastSkip(
        introStartTime = introStartSeconds,
        introEndTime = introEndSeconds,
        creditStartTime = endCreditsStartSeconds,
    )

/**
 * Builds the full player state for a watchable show. Null seasons, recommendations or subtitles
 * stay null rather than becoming empty lists.
 */
private fun UiShow.buildDetailState(
    seasons: UiSections?,
    relatedItems: UiRecommendations?,
    shouldSkipLastWatch: Boolean,
    currentUserReaction: UserReaction,
): LegacyPlayerDataSource {
    val seasonList = seasons?.toSections()
    val recommendations = relatedItems?.toRelatedItems()
    // An empty DASH URL becomes null, while the HLS URL is passed through as is.
    val dashSrc = playback.dashUrl.takeIf { it.isNotEmpty() }
    val hlsSrc = playback.hlsUrl

    // Build cover URLs list
    val movieCovers =
        buildList {
            // Covers are gathered in order: cover images, then 16x9 thumbnails, then 2x3
            // thumbnails, and a missing group adds nothing. For example, one cover plus two 16x9
            // images and no 2x3 set give a three-item list.
            val cover = images.cover
            if (cover != null) {
                addAll(cover.toList() ?: emptyList())
            }
            val thumb = images.thumbnails
            if (thumb != null) {
                addAll(thumb.thumb16x9?.asList() ?: emptyList())
                addAll(thumb.thumb2x3?.asList() ?: emptyList())
            }
        }

    // Map subtitles from metadata
    val subtitles = metadata.subtitles?.toEpisodes()

    // The resume position is dropped when the show's skipLastWatch flag is set, so playback then
    // starts with no last-watch position.
    val lastWatch =
        if (!skipLastWatch) {
            playback.watch.lastWatchPositionInSeconds
        } else {
            null
        }

    // isSerial is true only when serial exists and reports isSeries, so a null serial gives false.
    return LegacyPlayerDataSource(
        movieUid = id,
        movieCovers = movieCovers,
        movieName = title,
        dashSrc = dashSrc,
        hlsSrc = hlsSrc,
        seasons = seasonList,
        recommendations = recommendations,
        survey = surveys.toGroups(),
        castSkip = metadata.castSkip.toInfo(),
        nextEpisode = nextEpisode,
        lastWatchPositionInSecounds = lastWatch,
        sendView = sendView,
        subtitles = subtitles,
        thumbImages = thumbImages,
        advertise = advertise,
        movieRate =
            when (currentUserReaction) {
                // The rate object is adjusted to match the user's current reaction, and a null
                // movieRate stays null in every case.
                UserReaction.LIKED -> movieRate?.like()
                UserReaction.DISLIKED -> movieRate?.dislike()
                UserReaction.NEUTRAL -> movieRate?.clear()
            },
        hasCover = hasCover,
        isSerial = serial?.isSeries == true,
        movieDuration = movieDuration?.durationValue,
        overPlayerAlert = overPlayerAlert,
        serial = serial,
    )
}

/**
 * Builds a sparse state from a thumbnail alone: the single thumbnail URL as cover, no stream
 * sources, and isPlayingOtherEpisode and hasCover set to true.
 */
private fun UiMovieThumbnail.buildLoadingState(
    seasons: UiSections?,
    relatedItems: UiRecommendations?,
): LegacyPlayerDataSource {
    val seasonList = seasons?.toSections()
    val recommendations = relatedItems?.toRelatedItems()
    return LegacyPlayerDataSource(
        movieUid = id,
        movieCovers = listOf(thumbnailUrl),
        movieName = title,
        seasons = seasonList,
        recommendations = recommendations,
        isPlayingOtherEpisode = true,
        hasCover = true,
    )
}

private fun UiRecommendations.toRelatedItems(): List<MovieThumbnail> = items.map { item -> item.toMovieItem() }

/**
 * Each section becomes a season keyed by its id, with its episodes mapped through toMovieItem.
 */
private fun UiSections.toSections(): List<Seasons> =
    items.map {
        Seasons(
            seasonTitle = it.title,
            key = it.id,
            movies = it.episodes.map { it.toMovieItem() },
        )
    }

/**
 * Maps each UI survey to a SurveyGroup, carrying over its show position, skip flag and answer
 * duration. Each answer's title becomes its type.
 */
private fun ImmutableList<UiSurvey>.toGroups(): List<SurveyGroup> =
    map { survey ->
        SurveyGroup(
            answers =
                survey.answers.map { answer ->
                    SurveyAnswer(
                        type = answer.title,
                        submitMessage = answer.submitMessage,
                        submitUrl = answer.submitUrl,
                    )
                },
            question = survey.question,
            showPositionInMillis = survey.showPositionInMillis,
            canSkip = survey.canSkip,
            answerDurationSeconds = survey.answerDurationSeconds,
        )
    }
