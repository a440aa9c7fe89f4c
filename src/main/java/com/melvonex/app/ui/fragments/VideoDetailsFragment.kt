/*
 * Builds and drives the title page. onCreateView inflates the layout into root. onViewCreated then
 * wires the taps, starts collecting the view model's effects and builds the recommendation and
 * comment adapters, and only after that attaches the presenter. The presenter fills the page by
 * calling the MovieDetailView methods. Some of these also store state (movie, trailers) that later
 * tap handlers read. Taps go to the presenter, to the view model (bookmark), to ActivityNavigator,
 * or onto VideoDetailsActivity's back stack, and many interface methods here are left empty.
 */
package com.melvonex.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.state.StringResource
import app.detail.presenter.VideoDetailPresenter
import app.device.ActivityNavigator
import app.image2.loadInto
import app.ui.base.findChildPositionOrNull
import app.movie.detail.MovieDetailView
import app.offline.OfflineMovie
import app.setup.TypefaceDialogFactory
import app.ui.model.CrewData
import com.bumptech.glide.Glide
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.commons.SubtitleDownloadArg
import com.melvonex.app.details.models.WatchType
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.features.detail.MovieDetailContract.Effect
import com.melvonex.app.features.detail.MovieDetailContract.Event
import com.melvonex.app.features.detail.MovieDetailViewModel
import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.features.download.DownloadManager
import com.melvonex.app.features.download.QualityDialogFactory
import com.melvonex.app.features.detail.moviedetail.screen.MovieDetailCrewView
import com.melvonex.app.features.player.PlayArgs
import com.melvonex.app.features.player.PlayDevice
import com.melvonex.app.features.player.PlayType
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.models.entities.BadgeVideoDetail
import com.melvonex.app.models.entities.BaseDetailBadgeItem
import com.melvonex.app.models.entities.Comment
import com.melvonex.app.models.entities.CommentVideoDetail
import com.melvonex.app.models.entities.CrewVideoDetail
import com.melvonex.app.models.entities.GalleryVideoDetail
import com.melvonex.app.models.entities.HeaderVideoDetail
import com.melvonex.app.models.entities.InfoVideoDetail
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.NextEpisodeInfoVideoDetail
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.models.entities.RecommendationVideoDetails
import com.melvonex.app.models.entities.ReviewsVideoDetail
import com.melvonex.app.models.entities.TrailerVideoDetail
import com.melvonex.app.ui.activities.CrewBioActivity
import com.melvonex.app.ui.activities.VideoDetailsActivity
import com.melvonex.app.ui.adapters.CommentAdapter
import com.melvonex.app.ui.adapters.MovieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.melvonex.app.ui.adapters.AlbumGalleryAdapter
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme

/**
 * The title page of the old detail screen: the presenter loads the title by the uid of the
 * DetailArg in the arguments and pushes each part (header, rate, description, trailer,
 * recommendations) to this view. The bookmark toggles through [MovieDetailViewModel].
 */
@AndroidEntryPoint
class VideoDetailsFragment : HiltFragmentWithContext(), MovieDetailView {

    /**
     * Set by Hilt before onViewCreated uses it; it is attached in onViewCreated and detached in
     * onDestroyView.
     */
    @Inject
    lateinit var presenter: VideoDetailPresenter

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Scoped to this fragment. It receives the loaded movie through Event.OnMovieLoaded and
     * reports bookmark progress back as Effects.
     */
    private val viewModel: MovieDetailViewModel by viewModels()

    /**
     * Assigned in onCreateView; every view() lookup reads it, so no lookup may run before
     * onCreateView.
     */
    private lateinit var root: View
    /**
     * Set by showTrailer; until then playTrailer does nothing.
     */
    private var trailers: TrailerVideoDetail? = null
    /**
     * Holds the same adapter the recommendations list shows, so the presenter's pushes and the
     * click lambda can reach its items.
     */
    private var recommendations: MovieAdapter? = null
    /**
     * The last title passed to showMovieDetails. play, openBadge and openComments read it, and it
     * is null until the first load.
     */
    private var movie: NewMovie? = null
    /**
     * The comment list's adapter, kept so that comment rows can be resolved to Comment objects and
     * updated in place.
     */
    private var comments: CommentAdapter? = null

    /**
     * The !! makes a missing id throw at once instead of returning null.
     */
    private fun <T : View> view(id: Int): T = root.findViewById<T>(id)!!

    /**
     * Sets the text and hides the view when the value is null or empty. For example, an imdbRate
     * of "" makes the IMDb text GONE rather than an empty gap.
     */
    private fun text(id: Int, value: CharSequence?) {
        view<TextView>(id).apply {
            text = value
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Uses requireContext, so this throws if it is called while the fragment is not attached.
     */
    private fun message(msg: StringResource) = msg.resolve(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        root = inflater.inflate(R.layout.fragment_video_detail, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! means the fragment must be created with arguments from arg(); without the
        // ARG_DETAIL entry, opening the page throws.
        val detailArg = requireArguments().getParcelable<DetailArg>(ARG_DETAIL)!!
        view<View>(R.id.play_button).setOnClickListener { play() }
        view<View>(R.id.trailer_button).setOnClickListener { playTrailer() }
        view<View>(R.id.download_button).setOnClickListener { download() }
        view<View>(R.id.like_button).setOnClickListener { presenter.rateMovie(UserRate.LikeStatus.LIKE) }
        view<View>(R.id.dislike_button).setOnClickListener { presenter.rateMovie(UserRate.LikeStatus.DISLIKE) }
        view<View>(R.id.error_retry).setOnClickListener { presenter.onRefreshData() }
        view<View>(R.id.action_bookmark).setOnClickListener { viewModel.toggleBookmarkList() }
        // Collected in the view lifecycle's scope, so collection stops with the view and onEffect
        // never looks up views in a destroyed layout.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.effect.collect(::onEffect) }
        // The adapter must exist before presenter.onCreate below, because showRecommendations
        // silently skips a null adapter.
        view<RecyclerView>(R.id.recommendations_rv).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Resolves the tapped position against the adapter's items. A position out of range,
            // an item that is not a MovieThumbnail, or one with no uid opens nothing.
            adapter = MovieAdapter(Glide.with(this)) { _, position ->
                val item = recommendations?.mItems?.getOrNull(position) as? ListDataItem.MovieThumbnail
                item?.uid?.let { activityNavigator.openDetail(context, DetailArg(it, item.movie_title)) }
            }.also { recommendations = it }
        }
        view<View>(R.id.item_home_more_comments_container).setOnClickListener { openComments(null) }
        // Set up before the presenter starts, like the recommendations, since showComments and
        // updateCommentRow write through the comments field.
        view<RecyclerView>(R.id.item_home_comments_inner_rv).apply {
            layoutManager = LinearLayoutManager(context)
            // Maps a row view to its adapter position and then to its Comment. The result is null
            // when the row is not a child of this list.
            val comment = { row: View -> findChildPositionOrNull(row)?.let { comments?.mItems?.get(it) } }
            adapter = CommentAdapter(Glide.with(this), { row, likeStatus ->
                val position = findChildPositionOrNull(row)
                // The presenter receives the row position and the comment. Its result comes back
                // through updateCommentRow, using position 0 when the row position was not found.
                comment(row)?.let { c -> presenter.commentLikeToggle(position, c, 0, likeStatus) { updateCommentRow(0, it, position ?: 0) } }
            }, { row ->
                comment(row)?.let { it.spoil = Comment.isSpoil.NO; adapter?.notifyItemChanged(findChildPositionOrNull(row)!!) }
            }, { row -> comment(row)?.let { openComments(it) } }).also { comments = it }
        }
        // Attach, then setMovieInfo, then onCreate: the presenter needs the view attached and the
        // uid set before it starts loading and pushing parts.
        presenter.attachView(this)
        presenter.setMovieInfo(detailArg.uid, detailArg.movieName, null, detailArg.utmSource)
        presenter.onCreate()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen.
        presenter.onStart()
    }

    override fun onDestroyView() {
        // Detached before super so that the presenter stops calling into views that are about to
        // be destroyed.
        presenter.detachView()
        super.onDestroyView()
    }

    private fun onEffect(effect: Effect) {
        // The bookmark view is looked up on each effect, which is valid only while the view exists
        // (guaranteed by the collection scope).
        val bookmark = view<View>(R.id.action_bookmark)
        when (effect) {
            // Disabled while a toggle is running, so repeated taps cannot start a second toggle
            // before OnBookmarkFinished re-enables it.
            Effect.OnBookmarkStarted -> bookmark.isEnabled = false
            Effect.OnBookmarkFinished -> bookmark.isEnabled = true
            is Effect.OnBookmarkToggleSucceeded -> bookmark.isSelected = effect.isBookmarked
            // A guest's toggle fails for want of a sign-in: the login page opens.
            is Effect.OnBookmarkToggleFailed ->
                if (isLoggedIn()) showToggleFailure(effect.message) else startActivity(IntentFactory.createLoginIntent())
        }
    }

    /** Play does what the watch action says: a guest signs in, a user without a plan buys one, the others watch. */
    private fun play() {
        // Null until showMovieDetails has run; in that case neither special branch matches and the
        // tap plays.
        val action = movie?.watch_action
        when {
            // LOGIN is checked first, so a guest signs in even if the action also carries a
            // purchase link.
            action?.type == WatchType.LOGIN -> startActivity(IntentFactory.createLoginIntent())
            // Opens the profile's purchase page only for a PURCHASE link whose type is PAY or
            // SUBSCRIBE; any other combination plays.
            action?.linkType == LinkType.PURCHASE && (action.type == WatchType.PAY || action.type == WatchType.SUBSCRIBE) ->
                startActivity(IntentFactory.createUserProfileIntent(UserManager.username.orEmpty(), LinkType.PURCHASE))
            else -> {
                // Tracked before the presenter starts playback.
                viewModel.trackPlayback()
                presenter.playMovie(PlayDevice.Phone)
            }
        }
    }

    private fun playTrailer() {
        // Only the first trailer is played. With no trailer list, an empty list or no file link,
        // the tap does nothing.
        val trailer = trailers?.trailerList?.firstOrNull() ?: return
        val url = trailer.file_link ?: return
        activityNavigator.openPlayer(
            requireContext(),
            PlayerDataSource.trailer(trailer.title, listOfNotNull(trailer.thumb), url)
        )
    }

    /** Asks the download manager for the title's qualities; the wait dialog shows until they come. */
    private fun download() {
        // Guarded so that a tap before the title has loaded does not pass an absent movie to the
        // download manager.
        if (!presenter.hasMovie()) return
        // The dialog is built but not shown here; it is handed to DownloadManager together with
        // the activity.
        val wait = TypefaceDialogFactory.createDialog(requireActivity()).setMessage(R.string.please_wait_).setProgress(true, 0).build()
        // The page shows nothing more once the download has started.
        DownloadManager.startDownload(requireActivity(), wait, presenter.movie) { _, _ -> }
    }

    override fun bindMovieTitle(
        movieTitle: String,
        movieTitleEn: String,
        isSerial: Boolean,
        serialSeasonName: String?,
        serialPart: String?,
    ) {
        text(R.id.fragment_video_detail_moviename_tv, movieTitle)
        text(R.id.fragment_video_detail_moviename_en_tv, movieTitleEn)
    }

    override fun showMovieInfo(
        movieDetail: String,
        isHd: Boolean,
        imdbRate: String,
        message: MovieResponse.General.MovieMessage?,
    ) {
        text(R.id.fragment_video_detail_movie_info_tv, movieDetail)
        text(R.id.fragment_video_detail_imdb_tv, imdbRate)
        // The HD icon is hidden outright when the title is not HD.
        view<View>(R.id.fragment_video_detail_hd_iv).visibility = if (isHd) View.VISIBLE else View.GONE
    }

    override fun showInfo(infoVideoDetail: InfoVideoDetail) {
        text(R.id.description_title_tv, infoVideoDetail.descriptionTitle)
        text(R.id.description_tv, infoVideoDetail.desc)
    }

    override fun showHeader(headerVideoDetail: HeaderVideoDetail) {
        // The play button keeps the label from the layout unless the watch action has text.
        headerVideoDetail.watchAction?.txt?.let { view<TextView>(R.id.play_button).text = it }
    }

    override fun bindMovieThumb(smallThumbnail: String, bigThumbnail: String?) {
        // Prefers the big thumbnail and falls back to the small one.
        view<ImageView>(R.id.fragment_video_detail_thumb_iv).loadInto(bigThumbnail ?: smallThumbnail)
    }

    override fun showCover(coverUrl: String, hasCover: Boolean, movieThumbnail: String?) {
        // Chooses by hasCover rather than by coverUrl being empty; without a cover, the thumbnail
        // (possibly null) is loaded.
        view<ImageView>(R.id.fragment_video_detail_iv).loadInto(if (hasCover) coverUrl else movieThumbnail)
    }

    override fun showRate(ratePercent: String, userRateStatus: UserRate.LikeStatus, rateCount: Int) {
        view<View>(R.id.rate_container_layout).visibility = View.VISIBLE
        text(R.id.rate_percent_tv, ratePercent)
        // The count is shown as text, so a count of 0 shows "0" rather than hiding the view.
        text(R.id.rate_count_tv, rateCount.toString())
        showLikeStatus(userRateStatus)
    }

    override fun showRateDetails(
        userRateStatus: UserRate.LikeStatus,
        rateCount: Int,
        ratePercent: String,
        messageResource: StringResource,
    ) {
        // Called after a rating is sent: it redraws the rate block and then toasts the presenter's
        // message.
        showRate(ratePercent, userRateStatus, rateCount)
        showToastMessage(messageResource)
    }

    override fun showLikeStatus(likeStatus: UserRate.LikeStatus) {
        // Selecting one button clears the other. A status that is neither LIKE nor DISLIKE clears
        // both.
        view<View>(R.id.like_button).isSelected = likeStatus == UserRate.LikeStatus.LIKE
        view<View>(R.id.dislike_button).isSelected = likeStatus == UserRate.LikeStatus.DISLIKE
    }

    override fun updateLikeStatus(likeStatus: UserRate.LikeStatus) = showLikeStatus(likeStatus)


    override fun showTrailer(trailerVideoDetail: TrailerVideoDetail) {
        // Kept for playTrailer; the trailer button stays hidden until this runs.
        trailers = trailerVideoDetail
        view<View>(R.id.trailer_button).visibility = View.VISIBLE
    }

    override fun showRecommendations(recommendationVideoDetails: RecommendationVideoDetails) {
        text(R.id.recommendations_title_tv, getString(R.string.recommendations))
        // Replaces the list's contents rather than appending, so repeated pushes do not duplicate
        // titles.
        recommendations?.apply {
            clear()
            addAll(recommendationVideoDetails.recommendations)
        }
    }

    override fun showCrew(crewVideoDetail: CrewVideoDetail?) {
        // A null crew row gives an empty list. Null profile fields become empty strings, because
        // CrewData takes non-null values.
        val crews = crewVideoDetail?.mCrewItems.orEmpty().map { it.profile }.map {
            CrewData(it.name.orEmpty(), it.roleName.orEmpty(), it.postTitle.orEmpty(), it.profileImage.orEmpty(), it.moviesListLink.orEmpty())
        }.toImmutableList()
        view<ComposeView>(R.id.crew_view).setContent {
            // The lambda receives (name, link), but CrewBioActivity.start takes the link before
            // the name.
            AppTheme { MovieDetailCrewView(crews, { name, link -> CrewBioActivity.start(requireContext(), link, name) }) }
        }
    }

    /** A video opens the player; a picture opens the gallery viewer there, to swipe through the rest. */
    override fun showGallery(galleryVideoDetail: GalleryVideoDetail) {
        // The whole album list goes to the viewer so it can page from the tapped position.
        val albums = galleryVideoDetail.mGalleryItems
        view<RecyclerView>(R.id.gallery_rv).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new adapter is built on every call, so a second push replaces the gallery instead
            // of adding to it.
            adapter = AlbumGalleryAdapter(false, 0, 0, Glide.with(this)) { album, position ->
                if (album.isVideo() && !album.file_link.isNullOrEmpty()) {
                    activityNavigator.openPlayer(context, PlayerDataSource.trailer(album))
                } else {
                    // Any entry that is not a video, or is a video without a file link, opens the
                    // album viewer instead of the player.
                    activityNavigator.openAlbumViewer(context, albums, position, album.title)
                }
            }.apply { addAll(albums) }
        }
    }

    override fun startPlayer(playArgs: PlayArgs?) {
        // The when covers Online, Offline and null, so adding another PlayType case fails to
        // compile until it is handled here.
        val source = when (val playType = playArgs?.playType) {
            is PlayType.Online -> PlayerDataSource.streamMovie(playType.movie)
            is PlayType.Offline -> PlayerDataSource.galleryMovie(playType.offlineMovie)
            // Null arguments or a null play type open no player.
            null -> return
        }
        activityNavigator.openPlayer(requireContext(), source)
    }

    override fun showLoadingView() {
        view<View>(R.id.progress).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Also clears the host activity's loading state when the host is VideoDetailsActivity.
        view<View>(R.id.progress).visibility = View.GONE
        (activity as? VideoDetailsActivity)?.hideLoading()
    }

    override fun showErrorMessage(msg: StringResource) {
        // The error view replaces the content; hideErrorView swaps them back, and the retry button
        // asks the presenter to refresh.
        view<View>(R.id.content).visibility = View.GONE
        view<View>(R.id.error_view).visibility = View.VISIBLE
        text(R.id.error_text, message(msg))
    }

    override fun hideErrorView() {
        view<View>(R.id.error_view).visibility = View.GONE
        view<View>(R.id.content).visibility = View.VISIBLE
    }

    override fun showToastMessage(msg: StringResource) {
        Toast.makeText(requireContext(), message(msg), Toast.LENGTH_SHORT).show()
    }

    /**
     * Messages and snackbars from the presenter are both shown as short toasts on this page.
     */
    override fun showMessage(message: StringResource) = showToastMessage(message)

    override fun showSnackbar(message: StringResource) = showToastMessage(message)

    override fun showWatchMessage(value: String) = Toast.makeText(requireContext(), value, Toast.LENGTH_SHORT).show()

    /**
     * Read by onEffect to decide between a failure toast and the login page.
     */
    override fun isLoggedIn(): Boolean = UserManager.isLoggedIn()

    override fun showMovieDetails(movie: NewMovie) {
        // Stored before the event is sent, so the play, badge and comment taps see the new title.
        this.movie = movie
        // Forwards the title to the view model, which handles the bookmark toggle.
        viewModel.event(Event.OnMovieLoaded(movie))
    }

    override fun showBadge(badgeVideoDetail: BadgeVideoDetail) {
        view<LinearLayout>(R.id.badges_layout).apply {
            // Cleared first so that a second push does not add a second set of badge buttons.
            removeAllViews()
            badgeVideoDetail.badgeItems.forEach { badge ->
                addView(Button(context).apply {
                    setText(badge.itemTitle)
                    setOnClickListener { openBadge(badge) }
                })
            }
        }
    }

    /** The all-episodes badge opens the series' seasons over this page; the others open their title. */
    private fun openBadge(badge: BaseDetailBadgeItem) {
        // A badge without a uid, or a tap before the title has loaded, does nothing.
        val uid = badge.itemUid ?: return
        val movie = movie ?: return
        // The seasons page gets the series title ("" when null), the badge uid and the title's
        // thumbnail and cover data.
        if (badge.itemSubType == BaseDetailBadgeItem.ITEM_SUBTYPE_ALL_EPISODES) {
            (activity as? VideoDetailsActivity)?.addFragmentBackStack(
                SeasonsListFragment.newInstance(movie.movie_title.orEmpty(), uid, movie.movie_img_s, movie.cover, movie.hasCover())
            )
        } else {
            // Opens the other title with its uid alone; the new page loads the name itself.
            activityNavigator.openDetail(requireContext(), DetailArg(uid))
        }
    }

    override fun showComments(commentVideoDetail: CommentVideoDetail, isRefresh: Boolean) {
        // The container opens CommentsFragment, and it stays hidden until the first comment push.
        view<View>(R.id.item_home_more_comments_container).visibility = View.VISIBLE
        val list = commentVideoDetail.mCommentArrayList
        // With an empty list, only the empty text shows.
        view<View>(R.id.item_home_comments_empty_tv).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Clear and refill replace the adapter's contents on each push.
        comments?.clear()
        comments?.addAll(list)
    }

    override fun updateCommentRow(commentRowPosition: Int, comment: Comment, commentPosition: Int) {
        // Passes the comment twice to the adapter's update, along with the row position found by
        // the caller.
        comments?.update(comment, commentPosition, comment)
    }

    /** CommentsFragment's like or dislike of a comment that this page also lists. */
    fun onCommentUpdated(comment: Comment) {
        // Matched by author name and body, because the comment arrives from another fragment. The
        // first equal pair wins, and with no match or no adapter the position is -1.
        val position = comments?.mItems?.indexOfFirst { it.name == comment.name && it.body == comment.body } ?: -1
        // A comment that this page does not list is ignored.
        if (position >= 0) updateCommentRow(0, comment, position)
    }

    /** The title's comments over this page, scrolled to [selected] if given. */
    private fun openComments(selected: Comment?) {
        (activity as? VideoDetailsActivity)?.addFragmentBackStack(CommentsFragment.newInstance(movie?.uid, selected))
    }

    override fun showBookmark(bookmark: NewMovie.Bookmark) {
        // The bookmark button stays hidden until the presenter sends a bookmark state;
        // showBookmark reveals it and sets its selected state.
        view<View>(R.id.action_bookmark).apply {
            visibility = View.VISIBLE
            isSelected = bookmark.isBookmarked
        }
    }

    override fun showToggleFailure(toggleFailMessage: StringResource) = showToastMessage(toggleFailMessage)

    // Subtitles and casting are not on this page.
    override fun showEmptyView() {}
    /**
     * The interface methods with empty bodies leave this page unchanged when the presenter calls
     * them.
     */
    override fun resetRating() {}
    override fun showRetry() {}
    override fun hideActions() {}
    /**
     * The device choice is skipped: whatever showPhone says, playback starts on the phone.
     */
    override fun showAvailableDevicesToPlay(showPhone: Boolean) = presenter.playMovie(PlayDevice.Phone)
    override fun showWatchProgress(isWatched: Boolean, watchPercent: Int) {}
    override fun showPlayDevice(playDevice: PlayDevice?) {}
    override fun showNextEpisode(nextEpisodeInfoVideoDetail: NextEpisodeInfoVideoDetail?) {}
    override fun hideSubtitleView() {}
    override fun addComment(commentBody: String, userName: String, currentDayWithMonth: String) {}
    override fun hideCommentInput() {}
    override fun startSubtitleDownload(subtitleDownloadArg: SubtitleDownloadArg?) {}
    override fun updateVisitCount(visitCallPeriod: Int) {}
    override fun hideDownloadButton() {
        // Hidden rather than disabled, so the row closes up.
        view<View>(R.id.download_button).visibility = View.GONE
    }
    override fun showSubtitleList() {}
    override fun hideRecommendations() {}
    override fun showLikeButton() {}
    override fun hidePlayButton() {}
    override fun showToggleSuccess(toggleMessage: String) {}
    override fun showToggleMessage(toggleFailMessage: String) {}
    override fun hideSpinner() {}
    override fun hideSubtitleDialog() {}
    override fun resumePlayback(playDevice: PlayDevice?, lastWatchedPositionSec: Long) {}
    override fun hideProgressBar() {}

    /** The downloaded copies of the title, one a quality: the one picked plays offline. */
    override fun showOfflineQualities(offlineQualities: List<*>?) {
        // Entries that are not OfflineMovie are dropped. A null list gives an empty dialog.
        val copies = offlineQualities.orEmpty().filterIsInstance<OfflineMovie>()
        // The dialog lists copies in order, so the picked position indexes the same list that is
        // passed to playOffline.
        QualityDialogFactory.createQualityDialog(requireContext(), copies.map { it.fileName }, null) { _, position, _ ->
            presenter.playOffline(copies[position])
        }.show()
    }

    /** The reviews row shows that the title has reviews; a tap opens them over this page. */
    override fun showReviews(reviewsVideoDetail: ReviewsVideoDetail) {
        view<View>(R.id.reviews_title_tv).apply {
            visibility = View.VISIBLE
            // A new ReviewsFragment is pushed onto the host's back stack on each tap; a host other
            // than VideoDetailsActivity opens nothing.
            setOnClickListener { (activity as? VideoDetailsActivity)?.addFragmentBackStack(ReviewsFragment.newInstance(reviewsVideoDetail, 0)) }
        }
    }

    companion object {
        /**
         * Bundle key shared by arg() and onViewCreated.
         */
        private const val ARG_DETAIL = "arg_detail_arg"

        /**
         * The only builder of this fragment's arguments; onViewCreated throws without them.
         */
        fun arg(detailArg: DetailArg): Bundle = bundleOf(ARG_DETAIL to detailArg)
    }
}
