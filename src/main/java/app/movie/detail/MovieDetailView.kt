/*
 * Defines the contract a movie detail screen implements so that the code driving it can push each
 * piece of state onto the UI. It inherits PageStateListener and adds commands for loading, empty,
 * retry and error states, for content sections such as header, info, gallery, trailer, crew,
 * reviews, comments and recommendations, and for rating, bookmark, subtitle and playback actions.
 * Almost every member is a one-way command returning Unit. isLoggedIn is the only one that answers
 * a query, so callers read login state through the view. No call order is enforced here;
 * implementers must accept calls in any sequence.
 */
package app.movie.detail

import app.core.state.StringResource
import app.pages.PageStateListener
import com.melvonex.app.commons.SubtitleDownloadArg
import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.features.player.PlayArgs
import com.melvonex.app.features.player.PlayDevice
import com.melvonex.app.models.entities.BadgeVideoDetail
import com.melvonex.app.models.entities.Comment
import com.melvonex.app.models.entities.CommentVideoDetail
import com.melvonex.app.models.entities.CrewVideoDetail
import com.melvonex.app.models.entities.GalleryVideoDetail
import com.melvonex.app.models.entities.HeaderVideoDetail
import com.melvonex.app.models.entities.InfoVideoDetail
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.NextEpisodeInfoVideoDetail
import com.melvonex.app.models.entities.RecommendationVideoDetails
import com.melvonex.app.models.entities.ReviewsVideoDetail
import com.melvonex.app.models.entities.TrailerVideoDetail

interface MovieDetailView : PageStateListener {
    /**
     * Only movieTitle is required; callers showing a non-serial title may omit the rest, leaving
     * isSerial false and both serial fields null.
     */
    fun bindMovieTitle(
        movieTitle: String,
        movieTitleEn: String = "",
        isSerial: Boolean = false,
        serialSeasonName: String? = null,
        serialPart: String? = null,
    )

    fun showHeader(headerVideoDetail: HeaderVideoDetail)

    fun hideLoading()

    fun showInfo(infoVideoDetail: InfoVideoDetail)

    fun showEmptyView()

    fun showLoadingView()

    fun showBadge(badgeVideoDetail: BadgeVideoDetail)

    fun showLikeStatus(likeStatus: UserRate.LikeStatus)

    fun resetRating()

    fun showRetry()

    /**
     * The argument order differs from showRateDetails, so named arguments avoid swapping rateCount
     * and ratePercent.
     */
    fun showRate(
        ratePercent: String,
        userRateStatus: UserRate.LikeStatus,
        rateCount: Int,
    )

    fun showErrorMessage(msg: StringResource)

    fun showToastMessage(msg: StringResource)

    fun showRateDetails(
        userRateStatus: UserRate.LikeStatus,
        rateCount: Int,
        ratePercent: String,
        messageResource: StringResource,
    )

    fun hideActions()

    /**
     * showPhone defaults to true, so callers pass false only to leave the phone out of the device
     * choices.
     */
    fun showAvailableDevicesToPlay(showPhone: Boolean = true)

    fun showWatchProgress(
        isWatched: Boolean,
        watchPercent: Int,
    )

    fun updateCommentRow(
        commentRowPosition: Int,
        comment: Comment,
        commentPosition: Int,
    )

    /**
     * The parameter is nullable, so implementers must handle a null device.
     */
    fun showPlayDevice(playDevice: PlayDevice?)

    /**
     * A null argument is allowed, so implementers must handle the case with no next-episode data.
     */
    fun showNextEpisode(nextEpisodeInfoVideoDetail: NextEpisodeInfoVideoDetail?)

    fun hideSubtitleView()

    fun addComment(
        commentBody: String,
        userName: String,
        currentDayWithMonth: String,
    )

    fun showSnackbar(message: StringResource)

    fun hideCommentInput()

    /**
     * The argument may be null, and the implementer decides what a null request means.
     */
    fun startSubtitleDownload(subtitleDownloadArg: SubtitleDownloadArg?)

    fun updateVisitCount(visitCallPeriod: Int)

    fun hideDownloadButton()

    fun showSubtitleList()

    fun hideRecommendations()

    fun showToggleFailure(toggleFailMessage: StringResource)

    fun showLikeButton()

    fun showMessage(message: StringResource)

    fun hidePlayButton()

    fun showCover(
        coverUrl: String,
        hasCover: Boolean,
        movieThumbnail: String?,
    )

    fun showToggleSuccess(toggleMessage: String)

    fun showToggleMessage(toggleFailMessage: String)

    fun bindMovieThumb(smallThumbnail: String, bigThumbnail: String? = null)

    fun showRecommendations(recommendationVideoDetails: RecommendationVideoDetails)

    /**
     * This is the only member that returns a value, letting the caller branch on login state
     * before sending further commands.
     */
    fun isLoggedIn(): Boolean

    fun showGallery(galleryVideoDetail: GalleryVideoDetail)

    /**
     * isRefresh tells the implementer whether this batch belongs to a refresh rather than a first
     * load.
     */
    fun showComments(
        commentVideoDetail: CommentVideoDetail,
        isRefresh: Boolean,
    )

    fun showTrailer(trailerVideoDetail: TrailerVideoDetail)

    fun showMovieDetails(movie: NewMovie)

    /**
     * PlayArgs is nullable here, as with startSubtitleDownload.
     */
    fun startPlayer(playArgs: PlayArgs?)

    fun hideErrorView()

    fun hideSpinner()

    fun showWatchMessage(value: String)

    fun showBookmark(bookmark: NewMovie.Bookmark)

    fun updateLikeStatus(likeStatus: UserRate.LikeStatus)

    fun hideSubtitleDialog()

    fun showCrew(crewVideoDetail: CrewVideoDetail?)

    /**
     * The resume point is a Long count, and the device may be null.
     */
    fun resumePlayback(
        playDevice: PlayDevice?,
        lastWatchedPositionSec: Long,
    )

    fun showMovieInfo(
        movieDetail: String,
        isHd: Boolean,
        imdbRate: String,
        message: MovieResponse.General.MovieMessage?,
    )

    fun hideProgressBar()

    /**
     * The list is untyped and nullable, so implementers must check element types themselves.
     */
    fun showOfflineQualities(offlineQualities: List<*>?)

    fun showReviews(reviewsVideoDetail: ReviewsVideoDetail)
}
