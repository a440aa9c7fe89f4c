/*
 * Converts a movie-detail stream into the UI models for the detail screen. execute takes the flow
 * from GetNextMovieUseCase, maps each result through toUiMovie, wraps it in Result, and passes
 * each success to storeLikeStatus. Anything thrown along the way ends up in catch, which emits one
 * failure. refresh forwards the uid to the upstream use case before the base class refreshes.
 * toUiMovie builds shared pieces first (watch info, images, subtitles, description) and reuses
 * them in the player, header, info and top-level models.
 */
package app.detail

import app.base.BaseUseCase
import app.content.CatalogItem
import app.content.canPlay
import app.content.canSendComment
import app.content.canShowComments
import app.content.hasBackdrop
import app.content.isTopRated
import app.content.isWatchDisabled
import app.content.showAgeRange
import app.content.showLikePercent
import app.content.showOriginalTitle
import app.content.showSecondaryTitle
import app.freshness.ForceFresh
import app.like.LikeRepository
import app.model.Like
import app.movie.GetNextMovieUseCase
import app.ui.model.MovieInfo
import app.ui.model.TopHeaderMetadata
import app.ui.model.UiAccessibilityVersion
import app.ui.model.UiCommentOptions
import app.ui.model.UiCover
import app.ui.model.UiDescription
import app.ui.model.UiFileSizes
import app.ui.model.UiImage
import app.ui.model.UiImages
import app.ui.model.UiLike
import app.ui.model.UiLikePercent
import app.ui.model.UiMessage
import app.ui.model.UiMovie
import app.ui.model.UiOrigin
import app.ui.model.UiPlayback
import app.ui.model.UiPlayerInfo
import app.ui.model.UiRate
import app.ui.model.UiRateAction
import app.ui.model.UiShare
import app.ui.model.UiSubtitle
import app.ui.model.UiSurvey
import app.ui.model.UiSurveyAnswer
import app.ui.model.UiThumbnail
import app.ui.model.UiThumbnails
import app.ui.model.UiWatchAction
import app.ui.model.UiWatchInfo
import app.util.formatDuration
import com.melvonex.screens.DownloadInfo
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

class GetUiMovieUseCase @Inject constructor(
    private val getMoviesUseCase: GetNextMovieUseCase,
    private val likeRepository: LikeRepository
) : BaseUseCase<GetUiMovieUseCase.Params,UiMovie>() {
    /**
     * Of these fields, the shown code reads only uid, which refresh forwards upstream.
     */
    data class Params(val uid: String, val refresher: ForceFresh?)

    /**
     * mapToUiMovie calls getOrThrow, so an upstream failure becomes an exception and skips onEach.
     * Because catch sits below onEach, errors thrown by storeLikeStatus are also caught. After
     * catch emits its failure, the flow completes.
     */
    override fun execute(params: Params): Flow<Result<UiMovie>> =
        getMoviesUseCase.build()
            .map { it.mapToUiMovie() }
            .map { Result.success(it) }
            .onEach(::storeLikeStatus)
            .catch {
                // The error is logged and then turned into a value, so collectors get a failed
                // Result rather than an exception.
                Timber.e(it, "Error in GetUiMovieUseCase")
                emit(Result.failure(it))
            }

    override fun refresh(params: Params) {
        // The upstream use case receives the uid in its own params type, and the base class then
        // runs its refresh with the original params.
        getMoviesUseCase.refresh(GetNextMovieUseCase.NextMovieParams(params.uid))
        super.refresh(params)
    }

    // Keeps the like repository in sync with the like status of the loaded movie
    private suspend fun storeLikeStatus(result: Result<UiMovie>) {
        // Failures throw before onEach, so in this pipeline the function only sees successes. The
        // guard still returns on a failed result.
        val movie = result.getOrNull() ?: return
        // A missing like object or status makes no repository call. An UNKNOWN status calls
        // unlike, so the stored state always follows the server's latest status.
        movie.like?.status?.let { status ->
            when (status) {
                Like.UserStats.Status.LIKED -> likeRepository.like(movie.uid)
                Like.UserStats.Status.DISLIKED -> likeRepository.dislike(movie.uid)
                Like.UserStats.Status.UNKNOWN -> likeRepository.unlike(movie.uid)
            }
        }
    }

    private fun Result<CatalogItem.MovieDetail>.mapToUiMovie(): UiMovie =
        getOrThrow().toUiMovie()

    /**
     * The order of steps matters because later models reuse earlier ones. images feeds playerInfo
     * and the header background, subtitles feeds description and movieInfo, description goes into
     * playerInfo, and watchInfo goes into both playerInfo and UiMovie.
     */
    private fun CatalogItem.MovieDetail.toUiMovie(): UiMovie {
        val watchInfo = UiWatchInfo(
            watchType,
            UiWatchAction(button.text, button.iconUrl, isWatchDisabled(), button.backgroundColor, button.textColor),
            details.badge.isVisible,
            shareInfo.title,
            shareInfo.url,
            details.badge.text,
            playback.dashUrl,
            playback.hlsUrl,
            duration.minutes,
            duration.seconds,
            duration.text,
            otherVersions.map {
                UiMovieVersion(thumbImages.thumb2x3.medium.url, it.uid, it.title)
            }.toImmutableList(),
            button.actionUrl
        )
        // All three cover sizes point at the same URL. The backdrop is null unless hasBackdrop()
        // holds.
        val images = UiImages(
            UiCover(UiImage(coverArt), UiImage(coverArt), UiImage(coverArt)),
            UiCover(UiImage(horizontalCover), UiImage(horizontalCover), UiImage(horizontalCover)),
            UiThumbnails(
                UiThumbnail(
                    UiImage(thumbImages.thumb2x3.small.url),
                    UiImage(thumbImages.thumb2x3.medium.url),
                    UiImage(thumbImages.thumb2x3.large.url)
                ),
                UiThumbnail(
                    UiImage(thumbImages.thumb16x9.small.url),
                    UiImage(thumbImages.thumb16x9.medium.url),
                    UiImage(thumbImages.thumb16x9.large.url)
                )
            ),
            if (hasBackdrop()) UiImage(backdrop) else null
        )
        val surveys = survey.map { item ->
            UiSurvey(
                item.question,
                item.showPosition,
                item.answerDuration,
                item.canSkip,
                item.answers.map { UiSurveyAnswer(it.id, it.title, it.value) }.toPersistentList()
            )
        }.toPersistentList()
        // This list is built once and shared by description and movieInfo. DownloadInfo builds its
        // own list below, with the language code placed before the title.
        val subtitles = subtitleInfo.subtitles.map {
            UiSubtitle(it.language.title, it.languageCode, it.url, it.isDefault)
        }.toPersistentList()
        val accessibilityVersions = otherVersions.map {
            UiAccessibilityVersion(it.uid, it.title, it.linkKey, it.icon)
        }.toImmutableList()
        // Hidden values become defaults here: an empty age range and a like percent of 0. The top
        // header uses null for the same hidden cases.
        val description = UiDescription(
            releaseDate = details.releaseDate,
            rating = details.rating.value,
            ratingText = details.rating.text,
            ageRange = details.ageRange.takeIf { showAgeRange() } ?: "",
            isExclusive = details.isExclusive,
            origin = UiOrigin(details.country, details.language),
            likePercent = UiLikePercent(
                like.summary.percent.toInt().takeIf { showLikePercent() } ?: 0,
                isTopRated()
            ),
            fileSizes = UiFileSizes(details.sizes.sd, details.sizes.hd, details.sizes.fullHd),
            subtitles = subtitles
        )
        val playerInfo = UiPlayerInfo(
            uid,
            title,
            description,
            UiPlayback(watchInfo, playback.hlsUrl, playback.dashUrl, ""),
            images,
            UiRate(movieRate.count, movieRate.enabled, false),
            UiLike(like.userStats.likeUrl, like.userStats.dislikeUrl, like.userStats.status),
            UiCommentOptions(canShowComments(), canSendComment()),
            surveys,
            access.state,
            sendView,
            overPlayerAlert,
            thumbImages,
            canPlay(),
            introSkip,
            creditsSkip,
            recapSkip,
            isSeries,
            access
        )
        val downloadInfo = DownloadInfo(
            uid,
            metaData.country.name,
            title.text,
            metaData.director,
            metaData.readableDuration,
            metaData.hasDubbing,
            details.download.isAvailable,
            thumbImages.thumb2x3.small.url,
            details.sizes.sd,
            details.sizes.hd,
            details.sizes.fullHd,
            playback.hlsUrl,
            coverArt,
            subtitleInfo.subtitles.map {
                DownloadInfo.Subtitle(it.languageCode, it.language.title, it.url, it.isDefault)
            }
        )
        // The caption, subtitle, like percent and age range are null when their show checks fail.
        // The director is the first entry, or null if there is none. The metadata string is split
        // by parseMetadata, so "Drama - 2020 - 120 min" becomes ["Drama", "2020", "120 min"].
        val topHeader = TopHeaderMetadata(
            images.background,
            if (showOriginalTitle()) title.caption else null,
            if (showSecondaryTitle()) title.subtitle else null,
            like.summary.percent.toInt().takeIf { showLikePercent() },
            details.releaseDate,
            details.rating.value,
            details.rating.text,
            details.ageRange.takeIf { showAgeRange() },
            details.isExclusive,
            UiWatchAction(button.text, button.iconUrl, isWatchDisabled(), button.backgroundColor, button.textColor),
            isTopRated(),
            audio.isDubbed,
            hasSubtitle = audio.hasSubtitle,
            description = metaData.description,
            director = details.directors.firstOrNull()?.text,
            productionYear = details.productionYear.toString(),
            metadata = parseMetadata(details.metadata)
        )
        // Genres are reduced to their title texts only. The subtitle list is the same instance
        // used in description.
        val movieInfo = MovieInfo(
            metaData.hasDubbing,
            metaData.imdbRate,
            metaData.description,
            shortDescription,
            metaData.ageRating,
            UiMessage(message.text, message.icon),
            details.genres.map { it.title.text }.toImmutableList(),
            subtitles,
            subtitleInfo.isEnabled,
            details.quality.is4k,
            formatDuration(details.duration),
            details.language,
            details.country,
            details.download.isAvailable,
            UiShare(shareInfo.title, shareInfo.url),
            accessibilityVersions
        )
        // The UiLike here repeats the one built for playerInfo. Its status is what storeLikeStatus
        // reads after this mapping.
        return UiMovie(
            uid,
            playback.hlsUrl,
            playback.dashUrl,
            images,
            watchInfo,
            UiRateAction(movieRate.count, movieRate.enabled),
            UiLike(like.userStats.likeUrl, like.userStats.dislikeUrl, like.userStats.status),
            topHeader,
            movieInfo,
            canSendComment(),
            canShowComments(),
            playerInfo,
            downloadInfo
        )
    }
}
