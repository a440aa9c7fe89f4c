/*
 * Drives a movie detail screen: it loads one movie by uid through Rx use cases, fills the attached
 * view with it, and then loads recommendations, crew, reviews, comments and gallery in one
 * combined request. The view is held weakly and all view calls go through viewReference, so view
 * updates from results that arrive after detachView, or after the view is collected, are skipped.
 * setMovieInfo must run before onCreate. The loaded movie is kept in a lateinit field that the
 * rating, playback, subtitle and view-stats calls read, so those need a successful load first. A
 * login change seen on start or resume reloads the movie, and an invalid-credentials response
 * signs the user out.
 */
package app.detail.presenter

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import app.domain.actions.DownloadListUseCase
import app.domain.actions.ItemLookupUseCase
import app.domain.actions.PlanPurchaseUseCase
import app.domain.actions.PostCommentUseCase
import app.domain.actions.RepositoryHolderUseCase
import app.domain.actions.SendWatchStatsUseCase
import app.analytics.AnalyticsFacade
import app.boxing.ofInt
import app.boxing.ofString
import com.melvonex.android.core.utils.exceptions.InvalidCredentialsException
import com.melvonex.app.R
import com.melvonex.app.commons.SubtitleDownloadArg
import com.melvonex.app.commons.asHtml
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.features.detail.GetMovieCommentsUsecase
import com.melvonex.app.features.detail.GetMovieUsecase
import com.melvonex.app.features.detail.NewMovieResponseToNewMovieTransformer
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.features.detail.ZipMovieDetailUsecase
import com.melvonex.app.features.player.PlayArgs
import com.melvonex.app.features.player.PlayDevice
import com.melvonex.app.features.player.PlayType
import com.melvonex.app.models.entities.BadgeAllEpisodes
import com.melvonex.app.models.entities.BadgeBackStage
import com.melvonex.app.models.entities.BadgeDeafVersion
import com.melvonex.app.models.entities.BadgeSightlessVersion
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
import com.melvonex.app.models.entities.OldCommentResponse
import com.melvonex.app.models.entities.RatingResponse
import com.melvonex.app.models.entities.RecommendationVideoDetails
import com.melvonex.app.models.entities.ReviewsVideoDetail
import com.melvonex.app.models.entities.Subtitle
import com.melvonex.app.models.entities.TrailerVideoDetail
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import com.melvonex.app.app.App
import app.device.DeviceInfo
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import login.SignOutHandler
import qualifiers.LegacyLogin
import app.movie.detail.MovieDetailView
import presenter.Presenter
import app.offline.OfflineMovie
import org.json.JSONArray
import org.json.JSONObject
import app.pages.PageStateListener
import app.core.state.ErrorCodeMapper
import timber.log.Timber
import app.tracking.MovieEventParams
import app.ui.model.TopHeaderMetadata
import app.config2.AppUpdateUseCase
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter for the detail screen; each asynchronous action stores its subscription in its own
 * Disposable field, so starting the same action again replaces the stored handle.
 */
class VideoDetailPresenter @Inject constructor(
    private val mGetMovieRateUsecase: PlanPurchaseUseCase,
    private val getSendWatchStatusUsecase: SendWatchStatsUseCase,
    private val castWatchActionUsecase: RepositoryHolderUseCase,
    private val getSendCommentUsecase: PostCommentUseCase,
    private val getToggleCommentLikeUsecase: ItemLookupUseCase,
    private val getOfflineMovieUsecase: DownloadListUseCase,
    private val getMovieUseCase: GetMovieUsecase,
    private val getMoviesCommentResponse: GetMovieCommentsUsecase,
    private val zipMovieDetailUsecase: ZipMovieDetailUsecase,
    private val getAppUpdateUsecase: AppUpdateUseCase,
    private val appEventsHandler: Lazy<AnalyticsFacade>,
    @LegacyLogin private val legacyLoginManager: Lazy<SignOutHandler>
) : Presenter {
    /**
     * Must be set through setMovieInfo before onCreate, because loadMovieData reads it and an
     * uninitialized lateinit throws on access.
     */
    lateinit var uid: String
    private var movieName: String? = null
    private var movieSlug: String? = null
    private var movieExtra: String? = null
    /**
     * Set only when a load succeeds; use hasMovie to check for it, since reading it before that
     * throws.
     */
    lateinit var movie: NewMovie
    /**
     * View-stats timer state: 0 means not armed, a positive value is the armed threshold, and -1
     * means a stats request is in flight and further ticks are ignored.
     */
    private var visitPeriodMs: Int = 0
    /**
     * Playback position at which the current view-stats period was armed; checkVisitPeriod
     * measures elapsed time from here.
     */
    private var lastVisitPosition = 0

    private var loadDisposable: Disposable? = null
    private var detailDisposable: Disposable? = null
    private var subtitleDisposable: Disposable? = null
    private var offlineDisposable: Disposable? = null
    private var likeDisposable: Disposable? = null
    private var rateDisposable: Disposable? = null
    private var watchDisposable: Disposable? = null
    private var viewStatsDisposable: Disposable? = null
    private var sendCommentDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null
    private var commentLikeDisposable: Disposable? = null
    private var castDisposable: Disposable? = null
    private var playDisposable: Disposable? = null

    /**
     * Weak so the presenter never keeps a finished screen alive; every view call must tolerate
     * get() returning null.
     */
    private var viewReference: WeakReference<MovieDetailView>? = null

    private val detailState = MutableStateFlow(TopHeaderMetadata())
    private val detailStateFlow: StateFlow<TopHeaderMetadata> = detailState.asStateFlow()

    /**
     * Login state captured at construction and compared on each start or resume to detect a
     * sign-in or sign-out made elsewhere.
     */
    private var wasLoggedIn = UserManager.isLoggedIn()

    override fun attachView(view: PageStateListener) {
        // The cast requires the attached listener to be a MovieDetailView; any other
        // PageStateListener throws a ClassCastException here.
        viewReference = WeakReference(view as MovieDetailView)
    }

    override fun detachView() {
        // Clears the view first, then disposes the like, rate, watch, view-stats, update, load,
        // detail, subtitle, offline, cast and play subscriptions so their callbacks stop.
        viewReference?.clear()
        likeDisposable?.dispose()
        rateDisposable?.dispose()
        watchDisposable?.dispose()
        viewStatsDisposable?.dispose()
        updateDisposable?.dispose()
        loadDisposable?.dispose()
        detailDisposable?.dispose()
        subtitleDisposable?.dispose()
        offlineDisposable?.dispose()
        castDisposable?.dispose()
        playDisposable?.dispose()
    }

    override fun onCreate() {
        // The first load passes forceLoad false, so the success path skips the showLikeButton call
        // that refreshes make.
        loadMovieData(false)
    }

    override fun onDataLoad(isLogin: Boolean) {
    }

    override fun onPause() {
    }

    override fun onRefreshData() {
        loadMovieData(true)
    }

    override fun onStart() {
        Timber.i("VIDEODETAILSPRESENTER[onStart]")
        checkLoginStateChanged()
    }

    override fun onStop() {
    }

    private fun checkLoginStateChanged() {
        Timber.d(
            "checkIfReloadedNeeded(), isLoggedIn:[%s], UserManager.isUserLoggedIn():[%s]", wasLoggedIn,
            UserManager.isLoggedIn()
        )
        // Reloads only on a real transition; for example, logged out at construction and logged in
        // now gives false != true, so wasLoggedIn becomes true and the movie is fetched again with
        // the user's data.
        if (wasLoggedIn != UserManager.isLoggedIn()) {
            wasLoggedIn = UserManager.isLoggedIn()
            reloadMovie()
        }
    }

    fun checkLoginOnResume() {
        checkLoginStateChanged()
    }

    fun reloadMovie() {
        // Passes showProgress as well as forceLoad, so the view is updated both before the request
        // and on success.
        loadMovieData(true, true)
    }

    /**
     * Loads the movie; called on create, on refresh and again when the login state changes.
     */
    private fun loadMovieData(forceLoad: Boolean, showProgress: Boolean = false) {
        Timber.i("VIDEODETAILSS PRESENTER[%s]", forceLoad)
        // An empty uid has nothing to fetch, so loading is hidden and no request is made.
        if (uid.isEmpty()) {
            viewReference?.get()?.hideLoading()
            return
        }

        if (showProgress) {
            viewReference?.get()?.showLikeButton()
        }
        // Builds a chain without starting it; nothing runs until the subscribe below, when
        // doOnSubscribe resets the error view.
        val o = getMovieUseCase.execute(GetMovieUsecase.Params(uid))
            .compose(NewMovieResponseToNewMovieTransformer())
            .doOnSubscribe {
                viewReference?.get()?.hideErrorView()
                viewReference?.get()?.showRetry()
            }
            .doFinally { viewReference?.get()?.hideLoading() }
            .flatMap<NewMovie> { response ->
                when {
                    // A movie in the response wins even when a login block is also present.
                    response.movie != null -> Single.just(response.movie!!)

                    // Only an invalid-credentials login with a value becomes
                    // InvalidCredentialsException, carrying that value as its message; any other
                    // response without a movie fails with IllegalArgumentException.
                    response.login?.isInvalidCredentials() == true && response.login?.hasValue() == true -> Single.error(
                        InvalidCredentialsException(response.login?.value)
                    )

                    else -> Single.error(IllegalArgumentException())
                }
            }.flatMap<NewMovie> { movieItem: NewMovie ->
                movieItem.movieBadgesArray = buildList<BaseDetailBadgeItem> {
                    val deafUid = movieItem.badgeMovies?.deaf?.uid
                    if (deafUid?.isNotEmpty() == true) {
                        add(BadgeDeafVersion(deafUid))
                    }
                    val sightlessUid = movieItem.badgeMovies?.sightless?.uid
                    if (sightlessUid?.isNotEmpty() == true) {
                        add(BadgeSightlessVersion(sightlessUid))
                    }
                    val backstageUid = movieItem.badgeMovies?.backstage?.uid
                    if (backstageUid?.isNotEmpty() == true) {
                        add(BadgeBackStage(backstageUid))
                    }
                    if (movieItem.is_serial) {
                        add(BadgeAllEpisodes(movieItem.uid))
                    }
                }
                val movie: Single<NewMovie> = when {
                    // A movie without a non-empty uid is rejected here, so later requests keyed on
                    // the movie uid always have one.
                    movieItem.uid?.isNotEmpty() == true -> Single.just(movieItem)
                    else -> Single.error(IllegalArgumentException())
                }
                movie
            }

        // Success fills the view and then starts loadCombinedDetail; errors go to the handler
        // below.
        subtitleDisposable = o.subscribe({ movieItem ->
            if (forceLoad) {
                Timber.i("VIDEODETAILSS PRESENTER subscribe[%s]", forceLoad)
                viewReference?.get()?.showLikeButton()
            }
            // Stored before any view call, so the later reads of movie in this block see this same
            // item.
            movie = movieItem
            viewReference?.get()?.showMovieDetails(movieItem)
            movieItem.visit_url?.run {
                // Only movies with a visit_url report a visit period to the view.
                viewReference?.get()?.updateVisitCount(visitCallPeriod)
            }
            viewReference?.get()?.run {
                hideActions()
                bindMovieTitle(
                    movieItem.movie_title ?: "",
                    movieItem.movie_title_en?.asHtml()?.toString() ?: "",
                    isSerial = movieItem.is_serial,
                    serialSeasonName = movieItem.serialInfo?.seasonTitle,
                    serialPart = movieItem.serialInfo?.serialPart
                )
                showMovieInfo(movieItem.movieDetail.orEmpty(), movieItem.isHd, movieItem.imdb_rate, movieItem.message)
                showBookmark(movieItem.bookmark)
                bindMovieThumb(movieItem.movie_img_s, movieItem.movie_img_b)
                showCover(movieItem.cover, movieItem.hasCover(), movieItem.pic?.big ?: "")
                // Rating is shown only when rateEnabled is exactly true; null counts as disabled.
                if (true == movieItem.rateEnabled) {
                    showRate(movieItem.ratePercent ?: "", movieItem.userRateStatus ?: UserRate.LikeStatus.NONE, movieItem.rate_cnt)
                }
                showHeader(
                    HeaderVideoDetail(
                        movieItem.price_old?.toString(), movieItem.price_txt,
                        movieItem.watchActionIcon, movieItem.watch_action
                    )
                )
                showInfo(InfoVideoDetail(movieItem.description ?: "", movieItem.descriptionTitle ?: ""))

                Timber.d(
                    "castSamsungEnable:[%s], castChromeEnable:[%s]", movieItem.castSamsungEnable,
                    movieItem.castChromeEnable
                )
                if (movieItem.castSamsungEnable == true) {
                    hideSpinner()
                }
                movieItem.user_watched_info?.run {
                    showWatchProgress(is_watch ?: false, percent ?: 0)
                }
                // The next-episode card needs a uid for the next part; the title and thumbnail may
                // still be null.
                if (movieItem.nextSerialPart?.uid != null) {
                    showNextEpisode(
                        NextEpisodeInfoVideoDetail(
                            movie.nextSerialPart?.title,
                            movie.nextSerialPart?.uid,
                            movie.nextSerialPart?.thumbnails?.medium
                        )
                    )
                }
                if (movieItem.movieBadgesArray?.isNotEmpty() == true) {
                    showBadge(BadgeVideoDetail(movieItem.movieBadgesArray!!))
                }
                // Logs the content view through the analytics facade, which is built lazily on the
                // first call.
                appEventsHandler.get()
                    .logContentView(movie.uid, MovieEventParams().withMovie(movie).params)
                hideLoading()
            }

            // Started only after the movie is stored, because the crew section reads
            // movie.isPersian.
            loadCombinedDetail()
        }, { throwable ->
            Timber.e(throwable, "while loadData()")
            // An invalid-credentials error ends the session; its message, when present, is shown,
            // else the view handles it as a login issue.
            if (throwable is InvalidCredentialsException) {
                signOutUser()
                if (throwable.message?.isNotEmpty() == true) {
                    viewReference?.get()?.showWatchMessage(throwable.message!!)
                } else {
                    viewReference?.get()?.onLoginIssue()
                }
            } else {
                // Any other error, including the IllegalArgumentException raised for a response
                // without a usable movie, is shown as a mapped error message.
                viewReference?.get()?.showErrorMessage(ErrorCodeMapper.INSTANCE.toMessage(throwable))
            }
        })
    }

    private fun signOutUser() {
        // Signs out through the legacy login handler first, then clears the stored session.
        legacyLoginManager.get().signOut()
        UserSession.clearSession()
    }

    fun downloadSubtitles() {
        // Starts one download for each subtitle when the movie reports that it has subtitles;
        // needs a loaded movie.
        if (movie.hasSubtitle()) {
            movie.subtitles?.let { subtitles ->
                for (subtitle in subtitles) {
                    downloadSubtitle(subtitle)
                }
            }
        }
    }

    fun downloadSubtitle(subtitle: Subtitle) {
        val movieItem = movie

        // The view performs the download; the presenter only builds the argument from the current
        // movie and one subtitle.
        viewReference?.get()?.startSubtitleDownload(SubtitleDownloadArg.fromMovie(movieItem, subtitle))
    }

    fun setMovieInfo(
        uid: String,
        movieName: String?,
        movieSlug: String?,
        movieExtra: String?
    ) {
        this.uid = uid
        this.movieName = movieName
        this.movieSlug = movieSlug
        this.movieExtra = movieExtra
        // Records the uid as a Crashlytics custom key so crash reports show which detail page was
        // open; the name is recorded only when non-null.
        FirebaseCrashlytics.getInstance().setCustomKey("detail_uid", uid)
        if (movieName != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("detail_name", movieName)
        }
    }

    fun hasMovie(): Boolean {
        // isInitialized is what guards against the lateinit exception; callers use this before
        // touching movie.
        return this::movie.isInitialized && movie != null
    }

    fun rateMovie(likeStatus: UserRate.LikeStatus) {
        // Logged-out users cannot rate; the view is told to hide its progress bar and no request
        // is sent.
        if(!UserManager.isLoggedIn()){
            viewReference?.get()?.hideProgressBar()
            return
        }
        // Choosing the current status again sends nothing and only tells the view to show that
        // status.
        if (likeStatus == movie.userRateStatus) {
            viewReference?.get()?.updateLikeStatus(likeStatus)
            return
        }
        // The new status is shown as soon as the request is subscribed, before the server answers.
        likeDisposable = mGetMovieRateUsecase.execute(uid, UserRate.getRateValue(likeStatus))
            .doOnSubscribe { viewReference?.get()?.showLikeStatus(likeStatus) }
            .subscribe({
                // The count, status and percent are copied into movie only when the response
                // carries a user rate status; otherwise a generic try-again toast is shown.
                if (it?.data != null && it.data?.userRateStatus != null) {
                    it.data?.let { rateMeta ->
                        movie.run {
                            rate_cnt = rateMeta.rateCount
                            userRateStatus = rateMeta.userRateStatus
                            ratePercent = rateMeta.percent
                            viewReference?.get()?.showRateDetails(
                                rateMeta.userRateStatus!!, rateMeta.rateCount,
                                rateMeta.percent, (rateMeta.message ?: "").ofString()
                            )
                        }
                    }
                } else {
                    viewReference?.get()?.showToastMessage(ofInt(R.string.error_happened_try_again))
                }
            }
            ) { t: Throwable ->
                viewReference?.get()?.showToastMessage(ErrorCodeMapper.INSTANCE.toMessage(t))
            }
    }

    fun updateMovieRate(rate: RatingResponse.Rate) {
        // Takes rating data that came from another source; it is ignored until a movie has loaded.
        if (hasMovie()) {
            movie.run {
                ratePercent = rate.percent
                userRateStatus = rate.userRateStatus
                rate_cnt = rate.rateCount
            }
        }
    }

    fun sendComment(commentBody: String, isSpoiler: Boolean) {
        // A body of only whitespace is not sent; the view's hideRecommendations is called instead.
        if (commentBody.trim().isEmpty()) {
            viewReference?.get()?.hideRecommendations()
            return
        }
        // The comment is added to the view before the request starts, with the current username
        // and the device id, each empty when missing.
        viewReference?.get()?.addComment(commentBody, UserManager.username.orEmpty(), App.instance.deviceId ?: "")
        sendCommentDisposable = getSendCommentUsecase.execute(uid, commentBody, isSpoiler)
            .subscribe({ sendCommentResponse ->
                viewReference?.get()?.hideCommentInput()
                // A blank or missing message shows nothing; otherwise SUCCEEDED shows it as a
                // snackbar, FAILED as an error, and any other type is ignored.
                sendCommentResponse?.data?.message?.takeUnless { it.isBlank() }?.let { message ->
                    when (sendCommentResponse.data?.type) {
                        Comment.Type.SUCCEEDED -> viewReference?.get()?.showSnackbar(message.ofString())
                        Comment.Type.FAILED -> viewReference?.get()?.showErrorMessage(message.ofString())
                        else -> {}
                    }
                }
            }
            ) { t: Throwable ->
                Timber.e(t, "while getSendCommentUsecase.execute")
                // The input is closed on failure as well as on success.
                viewReference?.get()?.hideCommentInput()
                viewReference?.get()?.showErrorMessage(ErrorCodeMapper.INSTANCE.toMessage(t))
            }
    }

    fun getMovieName(): String? {
        return movieName
    }

    /**
     * Called with the playback position; only movies with a visit_url are tracked, and a movie
     * must be loaded.
     */
    fun checkVisitPeriod(secInVodTime: Int) {
        movie.visit_url?.let { visitUrl ->
            // -1 means a view-stats request is already on its way
            if (visitPeriodMs == 0) {
                // Arms the timer: a visitCallPeriod of 30 gives 30000, and the current position
                // becomes the starting point.
                visitPeriodMs = visitUrl.visitCallPeriod * 1000
                lastVisitPosition = secInVodTime
            } else if (visitPeriodMs == -1) {
                return
            }
            // With a threshold of 30000 armed at position 100, a stats request goes out once the
            // position passes 30100; -1 blocks further sends until the request finishes.
            if (secInVodTime - lastVisitPosition > visitPeriodMs) {
                visitPeriodMs = -1
                sendViewStats(secInVodTime.toLong())
            }
        }
    }

    fun sendViewStats(secInVodTime: Long) {
        // Reports the position to the visit form and re-arms the timer when the request ends.
        movie.visit_url?.let { visitUrl ->
            val params = buildViewStatsParams(secInVodTime, secInVodTime, 3, visitUrl.frmId.toString())

            // formAction must be non-null here, or the !! throws before any request is made.
            getSendWatchStatusUsecase.execute(visitUrl.formAction!!, params)
                .subscribe({ t ->
                    movie.visit_url = t?.visitpost
                    // Resetting to 0 makes the next checkVisitPeriod re-arm from the position it
                    // receives.
                    visitPeriodMs = 0
                    // The value is read as milliseconds; for example 90000 is stored as 90
                    // seconds.
                    movie.watch_action?.lastWatchedPositionSec =
                        TimeUnit.MILLISECONDS.toSeconds(secInVodTime)
                }) { t: Throwable ->
                    Timber.e(t, "onCastWatchPeriodFinished")
                    // On failure the timer is re-armed too, so a later period triggers another
                    // attempt.
                    visitPeriodMs = 0
                }
        }
    }

    /**
     * Builds the form fields for a stats post: the frm-id and one JSON array holding a single
     * stats object.
     */
    fun buildViewStatsParams(
        playerTimeSec: Long,
        playingBufferTimeMs: Long?,
        isPlaying: Int?,
        frmId: String
    ): Map<String, String> {
        val data = JSONArray().put(
            JSONObject()
                .put("current_player_time", ((playerTimeSec + 3) / 1000).toString())
                .put(
                    "player_type", "android"
                )
                .put("current_state", isPlaying.toString())
                .put("playing_buffer_time", playingBufferTimeMs.toString())

        )
        return mapOf(
            "frm-id" to frmId,
            "data[user_stat]" to data.toString()
        )
    }

    fun playOnline(externalPlayDevice: PlayDevice, offset: Long) {
        // Plays the current movie online on the given device; the view starts the player.
        val args = PlayArgs(PlayType.Online(movie), externalPlayDevice)
        viewReference?.get()?.startPlayer(args)
    }

    fun playOffline(offlineMovie: OfflineMovie) {
        // Offline copies are always played on the phone.
        viewReference?.get()?.startPlayer(PlayArgs(PlayType.Offline(offlineMovie), PlayDevice.Phone))
    }

    fun playMovie(device: PlayDevice?) {
        // With no device chosen, a logged-in user is asked to pick one; a logged-out user falls
        // through to the offline check below.
        if (isDeviceMissing(device) && viewReference?.get()?.isLoggedIn() == true) {
            viewReference?.get()?.showAvailableDevicesToPlay()
            return
        }
        // An external device skips the offline lookup: a movie watched before resumes from its
        // last watched position, otherwise it plays online.
        if (!isDeviceMissing(device) && device != PlayDevice.Phone) {
            if (true == movie.isWatchedBefore) {
                viewReference?.get()?.resumePlayback(
                    device!!, movie.watch_action?.lastWatchedPositionSec!!
                )
            } else {
                playOnline(device!!, 0L)
            }
            return
        }
        // Phone playback, or no device with a logged-out user: downloaded copies are looked up by
        // uid and title on the IO scheduler and handled on the main thread.
        playDisposable = getOfflineMovieUsecase.execute(uid, movie.movie_title ?: "")
            .subscribeOnIo()
            .observeOnMain()
            .doOnSubscribe { viewReference?.get()?.onLoadStarted() }
            .doOnSuccess { viewReference?.get()?.onLoadFinished() }
            .doOnError {
                // Loading finishes on error too, before the fallback below starts online playback.
                viewReference?.get()?.onLoadFinished()
            }
            .subscribe({ t: List<OfflineMovie> ->
                if (hasOfflineMovies(t)) {
                    // Any downloaded copy lets the user choose a quality; an empty list plays
                    // online.
                    viewReference?.get()?.showOfflineQualities(t)
                } else {
                    viewReference?.get()?.startPlayer(PlayArgs(PlayType.Online(movie), device ?: PlayDevice.Phone))
                }
            }
            ) { t: Throwable ->
                Timber.e(t, "while getOfflineMovieUsecase(), playing online instead")
                // A failed lookup does not block playback; the movie plays online on the given
                // device, or on the phone when none was given.
                viewReference?.get()?.startPlayer(PlayArgs(PlayType.Online(movie), device ?: PlayDevice.Phone))
            }
    }

    private fun isDeviceMissing(device: PlayDevice?): Boolean {
        return device == null
    }

    private fun hasOfflineMovies(offlineMovies: List<OfflineMovie>): Boolean {
        return offlineMovies.isNotEmpty()
    }

    companion object {
        fun hasSubtitles(movie: NewMovie?): Boolean {
            // True only when the subtitle list exists and has at least one item; a null movie
            // gives false.
            return movie?.subtitles?.isNotEmpty() == true
        }
    }

    fun onProgressTick(secInVodTime: Int) {

    }

    fun resetState() {

    }

    fun clearState() {

    }

    fun commentLikeToggle(
        position: Int?,
        comment: Comment,
        row: Int,
        likeStatus: UserRate.LikeStatus,
        commentToggleHandler: (Comment) -> Unit
    ) {
        // While a like or dislike for this comment is still sending, a new toggle only shows a
        // please-wait message.
        if (comment.isSendingLikeThumb || comment.isSendingDislikeThumb) {
            viewReference?.get()?.showMessage(ofInt(R.string.please_wait_))
            return
        }
        position?.let {
            // With a position, the row is redrawn from a copy flagged as sending; the comment
            // object passed in is not changed here.
            viewReference?.get()?.updateCommentRow(
                it,
                if (likeStatus == UserRate.LikeStatus.LIKE) {
                    comment.copy(
                        isSendingLikeThumb = true
                    )
                } else {
                    comment.copy(
                        isSendingDislikeThumb = true
                    )
                },
                row
            )
        }
        // The like link is used for LIKE and the dislike link for any other status.
        sendCommentLike(
            comment,
            if (likeStatus == UserRate.LikeStatus.LIKE) {
                comment.likeLink
            } else {
                comment.dislikeLink
            },
            commentToggleHandler
        )
    }

    private fun sendCommentLike(
        comment: Comment,
        url: String?,
        commentToggleHandler: (Comment) -> Unit
    ) {
        // The url must be non-null, or the !! throws before the request is made.
        commentLikeDisposable = getToggleCommentLikeUsecase.execute(url!!)
            .subscribe({ response ->
                val likedComment = response?.likedComment
                // Counts and status are copied from the response and the sending flags cleared; a
                // message, when present, is shown as a toggle success.
                if (response?.likedComment != null) {
                    if (likedComment != null) {
                        comment.likeStatus = likedComment.like_status
                        comment.likeCount = likedComment.like_cnt
                        comment.dislikeCount = likedComment.dislike_cnt
                        comment.isSendingLikeThumb = false
                        comment.isSendingDislikeThumb = false
                        if (response.likedComment?.message.isNullOrEmpty()) {
                            viewReference?.get()?.hidePlayButton()
                        } else {
                            viewReference?.get()?.showToggleSuccess(response.likedComment?.message.orEmpty())
                        }
                    } else {
                        comment.isSendingLikeThumb = false
                        comment.isSendingDislikeThumb = false
                        if (response.likedComment?.message.isNullOrEmpty()) {
                            viewReference?.get()?.hideSubtitleView()
                        } else {
                            viewReference?.get()?.showToggleMessage(response.likedComment?.message.orEmpty())
                        }
                    }
                }
                // The handler gets the comment after every success, so the list can redraw it;
                // with no likedComment in the response it arrives unchanged.
                commentToggleHandler.invoke(comment)
            }
            ) { t: Throwable ->
                comment.isSendingLikeThumb = false
                comment.isSendingDislikeThumb = false
                commentToggleHandler.invoke(comment)
                viewReference?.get()?.showToggleFailure(ErrorCodeMapper.INSTANCE.toMessage(t))
            }
    }

    private fun loadCombinedDetail() {
        // One request brings recommendations, trailer, crew, reviews, comments and album for the
        // uid.
        detailDisposable = zipMovieDetailUsecase.execute(uid)
            .doOnSubscribe {
                // The view shows its loading view on subscribe, and doFinally hides it whatever
                // the outcome.
                viewReference?.get()?.showLoadingView()
            }
            .doFinally {
                viewReference?.get()?.hideLoading()
            }
            .subscribe({ response ->
                response.recomResponse?.data?.takeIf { it.isNotEmpty() }?.run {
                    (firstOrNull { it.data.firstOrNull() is ListDataItem.MovieThumbnail }?.data as? List<ListDataItem.MovieThumbnail>)
                        ?.run {
                            viewReference?.get()?.showRecommendations(RecommendationVideoDetails(this))
                        }
                }

                val movieDetailData = response.movieDetailData
                movieDetailData?.run {
                    trailer?.run {
                        viewReference?.get()?.showTrailer(TrailerVideoDetail(this))
                    }
                    crew?.run {
                        viewReference?.get()?.showCrew(CrewVideoDetail(this, movie.isPersian))
                    }
                    review?.run {
                        viewReference?.get()?.showReviews(ReviewsVideoDetail(this))
                    }
                }

                // Comments pass hasScore as false, and the gallery is shown after them.
                showComments(response.commentResponse, false)

                movieDetailData?.album?.run {
                    viewReference?.get()?.showGallery(GalleryVideoDetail(this))
                }
            }
            ) { t: Throwable ->
                Timber.e(t, "while loadMovieDetailData()")
            }
    }

    fun checkAppUpdate(device: PlayDevice?) {
        updateDisposable = getAppUpdateUsecase.execute("4.11")
            .subscribe({ checkUpdateResponse ->
                val appConfig = checkUpdateResponse?.appConfig
                // The afcn value from the app config is stored and the user agent refreshed before
                // the device choice is shown.
                AppSettings.afcn = appConfig?.afcn
                DeviceInfo.getInstance().refreshUserAgent()
                viewReference?.get()?.showPlayDevice(device)
            }
            ) { t: Throwable? -> viewReference?.get()?.showPlayDevice(device) }
    }

    private fun showComments(
        oldCommentResponse: OldCommentResponse?,
        hasScore: Boolean
    ) {
        Timber.d("loadMovieComments().subscribe[%s] called", oldCommentResponse)
        // With no comment list, the view resets its rating instead of showing comments.
        if (oldCommentResponse?.commentlist == null) {
            viewReference?.get()?.resetRating()
            return
        }
        // Shows top comments, or a short list when no comment is marked top; see
        // filterTopComments.
        val commentEntity = CommentVideoDetail(
            oldCommentResponse.commentlist.filterTopComments()
        )
        viewReference?.get()?.showComments(commentEntity, hasScore)
    }

    /**
     * Returns the top comments; without any, the first two comments of a list of three or more,
     * else the list itself.
     */
    private fun List<Comment>.filterTopComments(): ArrayList<Comment> {
        // For example, five comments with none marked top give the first two, while two comments
        // with none marked top give the list itself.
        var comments: List<Comment> = this
        val topComments = this.filter { it.isTopComment() }
        if (topComments.isEmpty()) {
            if (size >= 3) {
                comments = this.subList(0, 2).toMutableList()
            }
        } else {
            comments = topComments
        }
        return comments as ArrayList<Comment>
    }
}
