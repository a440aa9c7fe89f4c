/*
 * Drives a video player screen. It resolves what to play from the launching intent, either a
 * downloaded file or a parcelled data source, and refetches the title when it has no play URL. It
 * then walks a fixed gate sequence (continue-watching prompt, video ad, starting box, pre-play
 * alert) before emitting a start event. While playback runs, progress callbacks feed the periodic
 * view-stats posts and one-time watch-percentage analytics, and end-of-play callbacks choose
 * between end dialogs and the next-episode flow, which can fetch the episode online or play a
 * stored download. The screen receives one-shot LiveData events, plus the contract's state and
 * effect flows for the survey dialog. init must run first, because most members read the lateinit
 * data source.
 */
package com.melvonex.app.features.player

import android.annotation.SuppressLint
import android.content.Intent
import android.util.SparseBooleanArray
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.offline.OfflineMovie
import com.melvonex.app.models.entities.RatingResponse
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsFacade
import app.logging.LogRepository
import app.analytics2.AnalyticsEvent.WatchEvent
import app.analytics2.ParamsBuilder
import com.melvonex.app.app.App
import com.melvonex.app.core.exceptions.UpdatePlayException
import app.core.state.Event
import com.melvonex.app.details.models.OldMovieResponse
import app.di3.IoDispatcher
import app.domain.actions.DownloadItemUseCase
import app.domain.actions.PagedSearchUseCase
import app.domain.actions.PlanPurchaseUseCase
import app.domain.actions.SendWatchStatsUseCase
import app.download.DownloadItem
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.detail.BoxInfo
import com.melvonex.app.features.detail.GetMovieUsecase
import com.melvonex.app.features.detail.NewMovieResponseToNewMovieTransformer
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.features.download.SubtitleLoader
import com.melvonex.app.features.player.compose.PlayerContract
import app.debug.survey.SurveyPresenter
import device.DeviceLocale
import app.reaction.domain.LikeRepository
import app.live.LiveViewModel
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.network.ConnectivityChecker
import com.melvonex.app.commons.SendViewStatsResponse
import com.melvonex.app.recommendation.GetRecommendedMoviesUsecase
import com.talbevio.network.features.logging.LogLevel
import app.tracking.MovieEventParams
import app.tracking3.AnalyticsTracker
import app.usecase.LoadItemUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date

/**
 * LiveViewModel behaviour is delegated to the injected liveVideoClickHandler. onLiveVideoClicked
 * below calls the delegated two-argument version inside a cancellable job.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val getMovieUsecase: GetMovieUsecase,
    private val getMovieByUidFromDb: LoadItemUseCase,
    private val sendWatchTimeUsecase: SendWatchStatsUseCase,
    private val updateDownloadItemSeekPosUsecase: PagedSearchUseCase,
    private val playOfflineMovieUsecase: DownloadItemUseCase,
    private val getMovieRateUsecase: PlanPurchaseUseCase,
    private val getRecommendedMoviesUsecase: GetRecommendedMoviesUsecase,
    private val getLiveChannelsUsecase: GetLiveChannelsUsecase,
    private val surveyPresenter: SurveyPresenter,
    private val analytics: AnalyticsTracker,
    private val appEventHandler: AnalyticsFacade,
    liveVideoClickHandler: LiveViewModel,
    private val syncLogUseCase: LogRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val movieLikeRepository: Lazy<LikeRepository>
) : ViewModel(), LiveViewModel by liveVideoClickHandler, PlayerContract {
    companion object {
        /**
         * init compares this with the host of the intent's data URI to choose the downloaded-file
         * path.
         */
        private const val OFFLINE_GALLERY = "modernPlay"
        /**
         * Sent through the log repository when the screen reports a stuck pre-roll ad.
         */
        private const val AD_STUCK_LOG_MESSAGE = "App player ad stuck"
        /**
         * Fallback log tag, used by the tag getter when the data source has no movie name.
         */
        private const val TAG = "PlayerViewModel"

        // Keys of notifiedWatchPercentageArray
        private const val _25_PERCENT = 0
        private const val _50_PERCENT = 1
        private const val _75_PERCENT = 2
        private const val _90_PERCENT = 4
    }

    /**
     * init sets this, either from the downloaded file or from the intent extra, and may replace it
     * with a rebuilt stream source. onPlayLinkExpired updates its links in place. Reading it
     * before init has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var playerDataSource: PlayerDataSource
    /**
     * Latest cumulative watch time reported by onProgressChanged. The summary watch event logged
     * on clear reads it.
     */
    private var totalWatchTimeSoFarInSec: Long = 0
    /**
     * Total watch time at which the next view-stats post fires. It grows by visitCallPeriod on
     * each startPlay call and after each successful post, and shouldNotifyServer compares it for
     * exact equality. Example: with a period of 30 the threshold is 30; at a total of 30 a post
     * goes out, and on success the threshold becomes 60.
     */
    private var watchTimeToNotifyServerInSec: Long = 0
    /**
     * Null until the first progress callback. The summary watch event is skipped while this is
     * null or zero.
     */
    private var movieDurationInSec: Long? = null
    /**
     * Once true, prepareMoviePlayback no longer offers the continue-watching prompt.
     */
    private var isContinueWatchingHandled = false
    /**
     * Start offset handed to the player. 0 means from the beginning, which is what replay sets.
     */
    private var continueWatchingPosInSec: Long = 0
    /**
     * Set by onAdPlayFinished, so the next pass through prepareMoviePlayback starts without the
     * ad.
     */
    private var isVideoAdsHandled = false
    /**
     * Until this is set, startPlay shows the starting box instead of playing.
     */
    private var isStartingBoxHandled = false
    /**
     * Keys are the _XX_PERCENT constants. A true entry means that range's watch event was already
     * logged by this view model.
     */
    private var notifiedWatchPercentageArray = SparseBooleanArray(3)
    /**
     * Set on dismissal, so a later startPlay (after replay or a link refresh) does not show the
     * alert again.
     */
    private var isPrePlayAlertSeen = false

    /**
     * startPlay clears this and onEndRateDialogShow sets it. onPlayEnded emits the rate dialog
     * only while it is false.
     */
    var isEndRateDialogShowing = false

    /**
     * Holds the running live-click coroutine, so a new click can cancel the previous one.
     */
    private var liveClickJob: Job? = null

    /**
     * Next episode fetched from the network by prepareNextEpisode. Non-null means it can be played
     * at once.
     */
    private var nextEpisodeMovie: NewMovie? = null
    /**
     * Downloaded copy of the next episode, loaded by getNextEpisodeFromDb and checked first during
     * downloaded-file playback.
     */
    private var nextEpisodeMovieInDb: DownloadItem? = null
    private val isNextEpisodePrepared: Boolean
        get() = nextEpisodeMovie != null
    private val isNextEpisodeAvailableInDb: Boolean
        get() = nextEpisodeMovieInDb != null
    /**
     * Set by onNextEpisodeMinimized and read through isNexEpisodeMinimized. Nothing in this class
     * clears it.
     */
    private var isNextEpisodeMinimized: Boolean = false
    /**
     * Set when the next-episode countdown ends or is cancelled. shouldUpdateNextEpisode returns
     * false while it is set, and clearCastHideFlag resets it.
     */
    private var isNextEpisodeTimersUp: Boolean = false
    /**
     * True while prepareNextEpisode's fetch is in flight. A click during that time only shows the
     * loading indicator instead of starting a second fetch.
     */
    private var isNextEpisodeLoading = false

    /**
     * The unbounded buffer means send never suspends waiting for a collector, and effects sent
     * before the screen collects are kept. receiveAsFlow hands each effect to a single collector.
     */
    private val effectChannel: Channel<PlayerContract.Effect> = Channel(capacity = Int.MAX_VALUE)
    override val effect: Flow<PlayerContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Contract state, starting with the empty survey model.
     */
    private val _mutableState = MutableStateFlow(PlayerContract.State())
    override val state: StateFlow<PlayerContract.State> = _mutableState.asStateFlow()

    /**
     * Called before each new live click, so at most one live-click job runs at a time.
     */
    private fun cancelLiveClickJob() {
        liveClickJob?.cancel()
        liveClickJob = null
    }

    /**
     * Null when the data source has no box or the box has no end part. hasCustomEndDialogBox tests
     * the same value.
     */
    val endingBox: BoxInfo?
        get() = playerDataSource.box?.boxEnd

    /**
     * Posted when init or the offline loader finds nothing to play.
     */
    private val _finishActivity = MutableLiveData<Event<Any>>()

    private val _pausePlayer = MutableLiveData<Event<Any>>()

    private val _releasePlayer = MutableLiveData<Event<Any>>()

    /**
     * Carries the media info built by startPlay, including the resume offset and any ad info.
     */
    private val _startPlaying = MutableLiveData<Event<PlayMediaInfo>>()

    private val _showPrePlayAlert = MutableLiveData<Event<PlayAlert>>()

    /**
     * Emitted at the end of downloaded-file or trailer playback.
     */
    private val _showPlayerEndedDialog = MutableLiveData<Event<Any>>()

    /**
     * Emitted at the end of any other playback, unless the rate dialog is already flagged as
     * showing.
     */
    private val _showPlayerEndRateDialog = MutableLiveData<Event<Any>>()

    private val _showStartingBox = MutableLiveData<Event<BoxInfo>>()

    private val _bindMovieInfo = MutableLiveData<Event<PlayerDataSource>>()

    /**
     * Carries the stored seek position so the screen can offer to resume. The choice comes back
     * through onContinueWatchingPointSelected.
     */
    private val _continueWatching = MutableLiveData<Event<Long>>()
    private val _playerError = MutableLiveData<Event<Exception>>()

    private val _preloadSkipImage = MutableLiveData<Event<String>>()
    private val _showNextEpisodeLoading = MutableLiveData<Event<Boolean>>()
    private val _playNextEpisode = MutableLiveData<Event<NewMovie>>()
    private val _playNextEpisodeFromGallery = MutableLiveData<Event<OfflineMovie>>()
    /**
     * Carries the next episode's uid when a user-requested fetch returns no movie, so the screen
     * can open that episode's detail page.
     */
    private val _showNextEpisodeDetail = MutableLiveData<Event<String>>()
    private val _bindMovieNameAfterReplay = MutableLiveData<Event<Any>>()
    private val _userLikeToggle = MutableLiveData<Event<RatingResponse>>()
    /**
     * Filled from the data source's recommendations, or from a fresh fetch after a like toggle
     * when it has none.
     */
    private val _showRecommendedMovies = MutableLiveData<Event<List<ListDataItem.MovieThumbnail>>>()
    private val _showLiveTvChannels = MutableLiveData<Event<List<ListDataItem.LiveTv>>>()
    private val _showNextSerialPart = MutableLiveData<Event<NewMovie.NextSerialPart>>()

    /**
     * An answer click submits the survey and resumes playback. Closing the dialog only resumes.
     */
    override fun event(event: PlayerContract.Event) {
        when (event) {
            is PlayerContract.Event.OnSurveyAnswerClicked -> onSubmitSurvey(event.answer.submitUrl)
            PlayerContract.Event.OnSurveyDialogCloseClicked -> resumePlayback()
        }
    }

    /**
     * Runs the use case on the IO dispatcher, maps it through the transformer and blocks that
     * thread on the Rx single. Any exception is logged, posted as a player error, and turned into
     * a null result.
     */
    private suspend fun getMovie(uid: String): OldMovieResponse? {
        try {
            val resp = withContext(Dispatchers.IO) {
                    getMovieUsecase.execute(GetMovieUsecase.Params(uid))
                        .compose(NewMovieResponseToNewMovieTransformer()).blockingGet()

            }
            return resp
        } catch (exception: Exception) {
            Timber.tag(tag).e(exception, "While onPlayLinkExpired()")
            _playerError.value = Event(exception)
        }
        return null
    }

    /**
     * Loads the stored download of the next episode in the background. A missing uid, or the
     * literal string "null", is skipped. The result, which may be null, is assigned only when the
     * coroutine finishes, so a click before then sees no stored copy.
     */
    private fun getNextEpisodeFromDb() {
        val nextUid = playerDataSource.nextSerialPart?.uid
        if (nextUid != null && nextUid != "null") {
            viewModelScope.launch {
                nextEpisodeMovieInDb = withContext(Dispatchers.IO) {
                    getMovieByUidFromDb.execute(nextUid)?.blockingGet()
                }
            }
        }
    }

    /**
     * Adds the movie name when it is known, so log lines for different titles can be told apart.
     */
    private val tag: String
        get() {
            val name = playerDataSource.movieName
            return if (name != null) {
                "PlayerViewModel[$name]"
            } else TAG
        }

    fun hasCustomEndDialogBox(): Boolean {
        return playerDataSource.box?.boxEnd != null
    }

    /**
     * Restarts from 0 through the normal gate sequence, then rebinds the title info.
     * Continue-watching is marked handled, so no resume prompt appears, and the ad and box flags
     * keep their earlier values.
     */
    fun onReplayMovieClicked() {
        onContinueWatchingPointSelected(0)
        _bindMovieInfo.value = Event(playerDataSource)
    }

    val isGalleryPlay: Boolean
        get() = playerDataSource.isGalleryPlay

    /**
     * init calls this inside the IO dispatcher, which is why it uses postValue. It resolves the
     * movie and subtitle paths for the file id, finishes the screen if the movie file is gone, and
     * otherwise builds a gallery data source with the last saved position.
     */
    @WorkerThread
    private fun prepareOfflineGalleryPlay(fileId: String, fileName: String?): PlayerDataSource? {
        val subtitle = SubtitleLoader.loadSubtitles(fileId)
        val moviePath = subtitle.first
        val subtitlePath = subtitle.second

        if (!moviePath.exists()) {
            _finishActivity.postValue(Event(Any()))
            return null
        }
        // The preference key is the file id plus a fixed suffix. A missing key gives 0, so
        // playback starts at the beginning.
        val lastPos = App.instance.prefs.getLong(fileId + "_lp", 0)
        return PlayerDataSource.galleryMovie(
            fileId,
            fileName,
            moviePath.absolutePath,
            subtitlePath,
            lastPos
        )
    }

    /**
     * Raises the threshold instead of resetting it, so the next post fires one period after the
     * previous threshold.
     */
    private fun increaseWatchTimeToNotify(visitCallPeriodInSec: Int) {
        Timber.tag(tag).d(
            "increaseWatchTimeToNotify(), watchTimeToNotifyServerInSec:[%s + %s]",
            watchTimeToNotifyServerInSec,
            visitCallPeriodInSec
        )
        watchTimeToNotifyServerInSec += visitCallPeriodInSec.toLong()
    }

    /**
     * An alert is valid when either the text or the description has non-blank content. For
     * example, a blank text with description "x" is valid.
     */
    private fun isValidPlayAlert(alert: PlayAlert): Boolean {
        return !(alert.text.isNullOrBlank() && alert.description.isNullOrBlank())
    }

    /**
     * Last step of the gate sequence. It clears the end-rate flag, raises the view-stats threshold
     * by one period, and builds the media info with the chosen resume offset. Ad info is attached
     * only when an ad was requested and its link is non-empty. If a starting box exists and has
     * not been dismissed, only the box is shown and playback waits for onStartingBoxDismissed.
     * Otherwise a valid, unseen pre-play alert is shown and the start event is emitted.
     */
    private fun startPlay(hasIMA: Boolean = false) {
        Timber.tag(tag).d(
            "startPlay(), hasIMA:[%s], continueWatchingPosInSec:[%s], box:[%s]",
            hasIMA,
            continueWatchingPosInSec,
            playerDataSource.box
        )

        isEndRateDialogShowing = false

        playerDataSource.sendViewStats?.let {
            increaseWatchTimeToNotify(it.visitCallPeriod)
        }

        val playMediaInfo = PlayMediaInfo.from(playerDataSource)
        playMediaInfo.continueFromInSec = continueWatchingPosInSec

        // An ad requested by the caller is still dropped when its link is null or empty.
        if (hasIMA && playerDataSource.playerAdvertise?.link?.isNotEmpty() == true) {
            playMediaInfo.hasIMA = true
            playMediaInfo.playAdInfo = PlayAdInfo(
                playerDataSource.playerAdvertise?.link!!,
                playerDataSource.playerAdvertise?.time,
                playerDataSource.playerAdvertise?.waitSeconds
            )
        }

        if (playerDataSource.box?.boxStart != null && !isStartingBoxHandled) {
            _showStartingBox.value = Event(playerDataSource.box?.boxStart!!)
        } else {
            var playAlert: PlayAlert? = playerDataSource.playAlert
            if (playAlert != null) {
                // The alert is suppressed when it is invalid or has already been dismissed once.
                if (!isValidPlayAlert(playAlert) || isPrePlayAlertSeen) {
                    playAlert = null
                }
                playAlert?.let {
                    _showPrePlayAlert.value = Event(it)
                }
            }
            viewModelScope.launch {
                _startPlaying.value = Event(playMediaInfo)
            }
        }
    }

    val continueWatching: LiveData<Event<Long>>
        get() = _continueWatching

    val bindMovieInfo: LiveData<Event<PlayerDataSource>>
        get() = _bindMovieInfo

    /**
     * Records the chosen resume point (0 to start over) and re-runs the gate sequence, which now
     * skips the prompt.
     */
    fun onContinueWatchingPointSelected(continueWatchingPosInSec: Long) {
        isContinueWatchingHandled = true
        this.continueWatchingPosInSec = continueWatchingPosInSec
        prepareMoviePlayback()
    }

    /**
     * Called on each progress tick from the player. It stores the duration and total watch time,
     * and posts view stats when the total hits the threshold. For non-ad content with a known
     * positive duration, it maps the watched share to a range and logs each range once. Example:
     * 600 s of 1000 s gives 60, the _50_PERCENT range. Reaching 760 s gives 76, which logs
     * _75_PERCENT and also increments the user's watched-video count.
     */
    fun onProgressChanged(
        totalWatchTimeSoFarInSec: Long,
        currentPlayingPositionInSec: Long,
        durationInSec: Long?,
        isAd: Boolean
    ) {
        movieDurationInSec = durationInSec
        this.totalWatchTimeSoFarInSec = totalWatchTimeSoFarInSec
        Timber.d(
            "onProgressChanged(), [%s:%s|%s/%s]",
            totalWatchTimeSoFarInSec,
            watchTimeToNotifyServerInSec,
            currentPlayingPositionInSec,
            movieDurationInSec
        )
        // A post is triggered only by a tick whose total equals the threshold exactly.
        if (shouldNotifyServer(totalWatchTimeSoFarInSec)) {
            postWatchTime(currentPlayingPositionInSec)
        }

        // Ads and unknown or zero durations are excluded from percentage tracking. The zero check
        // also prevents a division by zero below.
        if (durationInSec == null || durationInSec <= 0 || isAd) {
            return
        }
        val movieUid = playerDataSource.uid ?: return

        // Each watch percentage range is logged once
        val watchPercentage = totalWatchTimeSoFarInSec * 100 / durationInSec
        Timber.d("watchPercentage:[%s]", watchPercentage)
        // Integer division: 249 * 100 / 1000 is 24, which falls in no range, so nothing under 25
        // percent is logged. A total above the duration, such as after a replay, can exceed 100
        // and also maps to -1.
        val percentageIndexToSetTrue = when (watchPercentage) {
            in 25..50 -> _25_PERCENT
            in 51..75 -> _50_PERCENT
            in 76..90 -> _75_PERCENT
            in 91..100 -> _90_PERCENT
            else -> -1
        }
        if (percentageIndexToSetTrue >= 0 && !notifiedWatchPercentageArray.get(
                percentageIndexToSetTrue,
                false
            )
        ) {
            notifiedWatchPercentageArray.put(percentageIndexToSetTrue, true)

            // Entering the 75 percent range is what counts as a watched video for the user
            // counter.
            if (percentageIndexToSetTrue == _75_PERCENT) {
                UserManager.watchedVideoCount++
                Timber.tag("watchCounter").i(
                    "user watched[%s]", UserManager.watchedVideoCount
                )
            }

            // movieDurationInSec was just set from durationInSec, and the early return proved that
            // value non-null.
            logWatchParam(
                WatchEvent(
                    movieUid,
                    Date(),
                    totalWatchTimeSoFarInSec,
                    movieDurationInSec!!,
                    if (isGalleryPlay) "download" else "stream",
                    WatchEvent.WatchExecuteType.WATCH_IN_PROGRESS
                )
            )
        }
    }

    /**
     * Only downloaded-file playback saves its seek position, keyed by the movie uid. The Rx result
     * is subscribed here but not kept.
     */
    @SuppressLint("CheckResult")
    fun onPlayerReleased(seekPositionInMillis: Long, durationInMillis: Long) {
        Timber.d(
            "onPlayerReleased(%s,%s), isGallery:[%s]",
            seekPositionInMillis,
            durationInMillis,
            playerDataSource.isGalleryPlay
        )
        if (!playerDataSource.isGalleryPlay) return

        updateDownloadItemSeekPosUsecase.execute(
            seekPositionInMillis,
            durationInMillis,
            playerDataSource.movieUid
        )
            ?.subscribe({ Timber.d("onCompleted()") }, { Timber.e(it) })
    }

    private fun shouldNotifyServer(totalWatchTimeInSec: Long): Boolean {
        return watchTimeToNotifyServerInSec == totalWatchTimeInSec
    }

    /**
     * Posts the current position to the view-stats target named by the data source. It is skipped
     * when there is no stats config or the form action is empty. On a successful reply, the
     * reply's config replaces the old one and the threshold rises by the reply's period, so the
     * reply sets the next interval. On an exception or an unsuccessful reply, the threshold is not
     * raised.
     */
    private fun postWatchTime(currentPlayingPositionInSec: Long) {
        Timber.d("postWatchTime(), currentPlayingPositionInSec:[%s]", currentPlayingPositionInSec)
        viewModelScope.launch {
            val sendViewStats =
                playerDataSource.sendViewStats ?: return@launch
            if (sendViewStats.formAction.isNullOrEmpty()) {
                return@launch
            }
            try {
                val viewStatParams =
                    sendViewStats.createViewStatParams(
                        currentPlayingPositionInSec
                    )
                Timber.tag(tag).d("viewStatParams:[%s]", viewStatParams)
                val resp = withContext(Dispatchers.IO) {
                    SendViewStatsResponse.send(sendWatchTimeUsecase, sendViewStats, viewStatParams)
                }
                Timber.tag(tag).d("sendViewStatsResponse:[%s]", resp)
                if (resp != null && resp.visitpost?.isSuccess == true) {
                    playerDataSource.sendViewStats = resp.visitpost
                    increaseWatchTimeToNotify(resp.visitpost!!.visitCallPeriod)
                }
            } catch (exception: Exception) {
                Timber.tag(tag).e(exception, "While postWatchTime()")
            }

        }
    }


    val playNextEpisode: LiveData<Event<NewMovie>>
        get() = _playNextEpisode

    val playNextEpisodeFromGallery: LiveData<Event<OfflineMovie>>
        get() = _playNextEpisodeFromGallery

    /**
     * Gates run in a fixed order. The continue-watching prompt comes first for a title watched
     * before, then the video ad, then startPlay, which checks the starting box. Each gate's
     * handler sets its flag and calls back here, so the next gate is tried.
     */
    private fun prepareMoviePlayback() {
        if (!isContinueWatchingHandled && playerDataSource.isWatchedBefore) {
            _continueWatching.value = Event(playerDataSource.seekPositionInSec)
        } else if (playerDataSource.hasVideoAd() && !isVideoAdsHandled) {
            startPlay(true)
        } else {
            startPlay()
        }
    }

    fun onAdPlayFinished() {
        isVideoAdsHandled = true
        prepareMoviePlayback()
    }

    /**
     * Downloaded-file or trailer playback gets the plain ended dialog. Other playback gets the
     * rate dialog unless it is already showing.
     */
    fun onPlayEnded() {
        if (isGalleryPlay or playerDataSource.isTrailerPlay) {
            _showPlayerEndedDialog.value = Event(Any())
        } else if (!isEndRateDialogShowing) {
            _showPlayerEndRateDialog.value = Event(Any())
        }
    }

    val showNextEpisodeDetail: LiveData<Event<String>>
        get() = _showNextEpisodeDetail

    private fun toggleNextEpisodeLoading(isShow: Boolean) {
        _showNextEpisodeLoading.value = Event(isShow)
    }

    val playerError: LiveData<Event<Exception>>
        get() = _playerError

    /**
     * A stored copy counts regardless of connectivity. Otherwise it needs a real next uid (not
     * empty and not the literal "null") and a network connection.
     */
    fun isNextEpisodeInDbOrAvailableOnline(): Boolean {
        if (isNextEpisodeAvailableInDb) {
            return true
        }
        val nextEpisodeUid = playerDataSource.nextSerialPart?.uid
        return !nextEpisodeUid.isNullOrEmpty() &&
                playerDataSource.nextSerialPart?.uid != "null" &&
                ConnectivityChecker.isConnected()
    }

    /**
     * Sends one watch event to both analytics sinks. The second sink also receives movie
     * parameters built from the current data source.
     */
    private fun logWatchParam(watchEvent: WatchEvent) {
        analytics.trackWebEngageEvent(
            ParamsBuilder(
                watchEvent
            ).getParams()
        )
        appEventHandler.logWatch(
            watchEvent.watchType,
            watchEvent.executeType.title,
            watchEvent.movieDurationInSec,
            watchEvent.watchedTimeInSec,
            watchEvent.uid,
            MovieEventParams().withPlayerSource(playerDataSource).params
        )
    }

    /**
     * Logs a summary watch event with no execute type, after init and again on clear. It is
     * skipped when the uid is missing or the duration or watch time is unknown or zero. At init no
     * progress has arrived yet, so nothing is logged then.
     */
    private fun logWebEngage() {
        val uId = playerDataSource.uid ?: return
        Timber.d(
            "logWebEngage(%s), totalWatchDuration:[%s], movieDurationInSec:[%s]",
            uId,
            totalWatchTimeSoFarInSec,
            movieDurationInSec
        )
        if (movieDurationInSec != null && movieDurationInSec != 0L && totalWatchTimeSoFarInSec != 0L) {
            logWatchParam(
                WatchEvent(
                    uId,
                    Date(),
                    totalWatchTimeSoFarInSec,
                    movieDurationInSec!!,
                    if (playerDataSource.isGalleryPlay) "download" else "stream"
                )
            )
        }
    }

    /**
     * @param isUserRequestNextEpisode is set true when user clicks on next episode card
     */
    fun prepareNextEpisode(isUserRequestNextEpisode: Boolean = false) {
        Timber.tag(tag).d(
            "prepareNextEpisode(), isUserRequestNextEpisode:[%s], nextEpisodeMovie.isLoaded:[%s]",
            isUserRequestNextEpisode,
            this@PlayerViewModel.nextEpisodeMovie != null
        )

        // The uid is read inside the coroutine. With no next part, nothing happens and the loading
        // flag is never set.
        viewModelScope.launch {
            val nextEpisodeUid = playerDataSource.nextSerialPart?.uid ?: return@launch
            isNextEpisodeLoading = true
            if (isUserRequestNextEpisode) {
                toggleNextEpisodeLoading(true)
            }
            // The flag and the indicator are both cleared whether or not the fetch returned a
            // movie.
            val response = getMovie(nextEpisodeUid)
            isNextEpisodeLoading = false
            toggleNextEpisodeLoading(false)
            // A failed or empty fetch leaves nextEpisodeMovie null, so a later click fetches
            // again; a user who asked for it is shown the next episode's detail page instead.
            val movie = response?.movie
            if (movie == null) {
                if (isUserRequestNextEpisode) _showNextEpisodeDetail.value = Event(nextEpisodeUid)
                return@launch
            }
            // Without a user request the movie is only prefetched.
            nextEpisodeMovie = movie
            if (isUserRequestNextEpisode) {
                playNextEpisode()
            }
        }
    }

    /**
     * Runs on the injected IO dispatcher. A failing log call is caught and only written to the
     * local log.
     */
    private fun sendPreRollStuckLog() {
        viewModelScope.launch {
            try {
                withContext(ioDispatcher) {
                    syncLogUseCase.log(LogLevel.ERROR, AD_STUCK_LOG_MESSAGE, emptyMap())
                }
            } catch (e: Exception) {
                Timber.e("While logging pre roll stuck ${e.message}")
            }
        }
    }

    val showNextEpisodeLoading: LiveData<Event<Boolean>>
        get() = _showNextEpisodeLoading

    /**
     * Does nothing if the next episode has not been fetched yet.
     */
    private fun playNextEpisode() {
        Timber.tag(tag).d("playNextEpisode():[%s]", nextEpisodeMovie?.movie_title)
        nextEpisodeMovie?.let {
            _playNextEpisode.value = Event(it)
        }
    }

    /**
     * Plays the next episode from the downloaded file, if it is stored on the device.
     */
    private fun playNextEpisodeFromGallery() {
        // Converts the stored item into an offline movie on the IO dispatcher. If that throws,
        // nothing is emitted.
        viewModelScope.launch {
            try {
                nextEpisodeMovieInDb ?: return@launch
                val dataSource = withContext(Dispatchers.IO) {
                    playOfflineMovieUsecase.execute(nextEpisodeMovieInDb!!).blockingGet()
                }
                _playNextEpisodeFromGallery.value = Event(dataSource)
            } catch (exception: Exception) {
            }
        }

    }

    val preloadSkipImage: LiveData<Event<String>>
        get() = _preloadSkipImage

    /**
     * Resets the countdown flag, so shouldUpdateNextEpisode returns true again.
     */
    fun clearCastHideFlag() {
        isNextEpisodeTimersUp = false
    }

    fun onNextEpisodeMinimized() {
        isNextEpisodeMinimized = true
    }

    val isNexEpisodeMinimized: Boolean
        get() = isNextEpisodeMinimized

    fun shouldUpdateNextEpisode(): Boolean {
        return !isNextEpisodeTimersUp
    }

    /**
     * The end of the countdown acts as a click on the next episode.
     */
    fun onNextEpisodeTimersUp() {
        Timber.d("onNextEpisodeTimersUp")
        isNextEpisodeTimersUp = true
        onNextEpisodeClicked()
    }

    fun onNextEpisodeCancelClicked() {
        isNextEpisodeTimersUp = true
    }

    /**
     * Releases the player first, then picks a source. Downloaded playback prefers the stored copy;
     * when connected it falls back to the fetched episode or to a user-requested fetch, and when
     * offline it does nothing. Streaming plays a fetched episode, shows the loader while a fetch
     * is running, or starts a user-requested fetch.
     */
    fun onNextEpisodeClicked() {
        _releasePlayer.value = Event(Any())
        if (isGalleryPlay) {
            if (isNextEpisodeAvailableInDb) {
                playNextEpisodeFromGallery()
            } else if (ConnectivityChecker.isConnected()) {
                if (nextEpisodeMovie != null) {
                    playNextEpisode()
                } else {
                    prepareNextEpisode(true)
                }
            }
        } else {
            if (isNextEpisodePrepared) {
                playNextEpisode()
            } else if (isNextEpisodeLoading) {
                toggleNextEpisodeLoading(true)
            } else
                prepareNextEpisode(true)
        }
    }

    val pausePlayer: LiveData<Event<Any>>
        get() = _pausePlayer

    val finishActivity: LiveData<Event<Any>>
        get() = _finishActivity

    val startPlaying: LiveData<Event<PlayMediaInfo>>
        get() = _startPlaying

    val releasePlayer: LiveData<Event<Any>>
        get() = _releasePlayer

    val showPrePlayAlert: LiveData<Event<PlayAlert>>
        get() = _showPrePlayAlert

    fun onPrePlayAlertDismissed() {
        isPrePlayAlertSeen = true
    }

    val showPlayerEndedDialog: LiveData<Event<Any>>
        get() = _showPlayerEndedDialog

    val showPlayerEndRateDialog: LiveData<Event<Any>>
        get() = _showPlayerEndRateDialog

    val showStartingBox: LiveData<Event<BoxInfo>>
        get() = _showStartingBox

    /**
     * Lets startPlay pass the box check, then re-runs the gate sequence.
     */
    fun onStartingBoxDismissed() {
        isStartingBoxHandled = true
        prepareMoviePlayback()
    }

    val bindMovieNameAfterReplay: LiveData<Event<Any>>
        get() = _bindMovieNameAfterReplay

    val userLikeToggle: LiveData<Event<RatingResponse>>
        get() = _userLikeToggle

    /**
     * Sends the rating on the IO dispatcher. The server's resulting status is mirrored into the
     * like repository: LIKE adds a like, DISLIKE adds a dislike, and anything else removes the
     * reaction. With data present, it updates the data source, emits the response, and offers
     * follow-up content: recommendations for a normal movie, or the next part for a serial. Every
     * path without an exception ends by releasing the player. A null response throws at the !! and
     * is posted as a player error.
     */
    fun onUserLikeToggle(likeStatus: UserRate.LikeStatus) {
        viewModelScope.launch {
            try {
                val movieUid = playerDataSource.movieUid
                val response = withContext(Dispatchers.IO) {
                    getMovieRateUsecase.execute(movieUid, UserRate.getRateValue(likeStatus)).blockingGet()!!
                }
                when (response.data?.userRateStatus) {
                    UserRate.LikeStatus.LIKE -> movieLikeRepository.get().addLike(movieUid)
                    UserRate.LikeStatus.DISLIKE -> movieLikeRepository.get().addDislike(movieUid)
                    else -> movieLikeRepository.get().removeReaction(movieUid)
                }
                if (response.data != null) {
                    val userRateStatus = response.data?.userRateStatus ?: UserRate.LikeStatus.NONE
                    playerDataSource.updateMovieRate(userRateStatus)
                    _userLikeToggle.value = Event(response)

                    if (playerDataSource.isNormalMovie) {
                        val recommendedMovies = playerDataSource.recommendedMovies
                        if (recommendedMovies != null && recommendedMovies.isNotEmpty()) {
                            launch {
                                playerDataSource.recommendedMovies?.let {
                                    _showRecommendedMovies.value = Event(it)
                                }
                            }
                        } else {
                            // Suspends this coroutine for one second, so the player release at the
                            // end is also delayed.
                            delay(1000)
                            loadRecommendedMovies()
                        }
                    } else if (playerDataSource.isSerial) {
                        if (playerDataSource.nextSerialPart != null) {
                            launch {
                                playerDataSource.nextSerialPart?.let {
                                    _showNextSerialPart.value = Event(it)
                                }
                            }
                        }
                    }
                }

                _releasePlayer.value = Event(Any())
            } catch (exception: Exception) {
                Timber.tag(tag).e(exception, "While onPlayLinkExpired()")
                _playerError.value = Event(exception)
            }
        }
    }

    /**
     * Only the latest click's delegated handler keeps running. It receives the device's current
     * language.
     */
    fun onLiveVideoClicked(liveId: String?) {
        cancelLiveClickJob()
        liveClickJob = viewModelScope.launch {
            onLiveVideoClicked(liveId, DeviceLocale.currentLanguage())
        }
    }

    fun onEndRateDialogShow() {
        isEndRateDialogShowing = true
    }

    val showRecommendedMovies: LiveData<Event<List<ListDataItem.MovieThumbnail>>>
        get() = _showRecommendedMovies

    /**
     * Fetches recommendation rows for the current title. It emits the thumbnails of the first row
     * whose first item is a movie thumbnail; an empty or thumbnail-free result emits nothing.
     * Errors are posted as player errors.
     */
    private fun loadRecommendedMovies() {
        viewModelScope.launch {
            try {
                val vitrine = withContext(Dispatchers.IO) { getRecommendedMoviesUsecase.execute(playerDataSource.movieUid).blockingGet() }
                val movies = vitrine?.data ?: return@launch
                if (movies.isNotEmpty()) {
                    movies.firstOrNull { it.data.firstOrNull() is ListDataItem.MovieThumbnail }?.data?.let {
                        _showRecommendedMovies.value = Event(it.filterIsInstance<ListDataItem.MovieThumbnail>())
                    }
                }
            } catch (exception: Exception) {
                Timber.tag(tag).e(exception, "While loadRecommendedMovies()")
                _playerError.value = Event(exception)
            }
        }
    }

    /**
     * The submission runs in its own coroutine, so playback resumes without waiting for it.
     */
    private fun onSubmitSurvey(url: String) {
        Timber.d("onSubmitSurvey(), url=[%s]", url)
        viewModelScope.launch {
            surveyPresenter.submitSurvey2(url)
        }
        resumePlayback()
    }

    private fun resumePlayback() {
        viewModelScope.launch {
            effectChannel.send(PlayerContract.Effect.ResumePlayback)
        }
    }

    val showLiveTvChannels: LiveData<Event<List<ListDataItem.LiveTv>>>
        get() = _showLiveTvChannels

    /**
     * Emits the channels of the first wrapper whose live list has a first element. Errors are only
     * logged, not posted as player errors.
     */
    private fun loadLiveChannelsInfo() {
        viewModelScope.launch {
            try {
                val liveChannelResponse =
                    withContext(Dispatchers.IO) { getLiveChannelsUsecase.execute().blockingGet() }
                if (liveChannelResponse != null && !liveChannelResponse.liveChannelsWrapper.isNullOrEmpty()) {
                    val channelsWrapper = liveChannelResponse.liveChannelsWrapper.firstOrNull {
                        it.liveTvs?.data?.firstOrNull() != null
                    }
                    channelsWrapper?.liveTvs?.data?.let {
                        if (it.isNotEmpty()) {
                            _showLiveTvChannels.value = Event(it)
                        }
                    }
                }
            } catch (exception: Exception) {
                Timber.tag(tag).e(exception, "While loadLiveChannelsInfo()")
            }
        }
    }

    /**
     * Runs on the main dispatcher. The data source is resolved only when still unset. A data URI
     * whose host is OFFLINE_GALLERY loads a downloaded file by its file_id parameter; anything
     * else reads the parcelled extra. A missing file id, file or extra finishes the screen. The
     * remaining steps run on every call: live titles load their channels, and a source without a
     * dash, HLS or extractor URL is refetched and rebuilt. Then the info is bound, the summary
     * event logged, the gate sequence started and the stored next episode looked up.
     */
    fun init(intent: Intent?) {
        viewModelScope.launch(Dispatchers.Main) {
            if (!::playerDataSource.isInitialized) {
                if (OFFLINE_GALLERY == intent?.data?.host) {
                    val fileId = intent.data?.getQueryParameter("file_id")
                    val movieName = intent.data?.getQueryParameter("movieName")

                    if (!fileId.isNullOrEmpty()) {
                        val dataSource = withContext(Dispatchers.IO) {
                            prepareOfflineGalleryPlay(fileId, movieName)
                        }
                        if (dataSource != null) {
                            playerDataSource = dataSource
                        } else {
                            _finishActivity.value = Event(Any())
                            return@launch
                        }
                    } else {
                        // Records the bad parameters as a non-fatal crash report before finishing
                        // the screen.
                        FirebaseCrashlytics.getInstance().recordException(
                            IllegalArgumentException(
                                "modernPlayer with params:[$fileId,$movieName,${intent.data?.toString()}]"
                            )
                        )
                        _finishActivity.value = Event(Any())
                        return@launch
                    }

                } else {
                    val dataSource =
                        intent?.getParcelableExtra<PlayerDataSource>("extra_player_data_source")
                    if (dataSource != null) {
                        playerDataSource = dataSource
                    } else {
                        _finishActivity.value = Event(Any())
                        return@launch
                    }
                }
            }
            Timber.tag(tag).d("galleryMovie:[%s]", playerDataSource.isGalleryPlay)


            if (playerDataSource.isLivePlay) {
                loadLiveChannelsInfo()
            }

            if (getPlayUrl() == null) {
                //fetch info for this movie (again)
                val movie =
                    getMovie(uid = playerDataSource.movieUid) ?: return@launch
                // A reply without a movie is reported with the login value it carries. Playback
                // then still proceeds with the old data source.
                if (movie.movie == null) {
                    _playerError.value = Event(UpdatePlayException(movie.login?.value))
                } else {
                    // Carries the old source's recommendations over, since the rebuilt source
                    // comes only from the fetched movie.
                    playerDataSource = PlayerDataSource.streamMovie(
                        movie.movie, playerDataSource.recommendedMovies
                    )
                }
            }
            _bindMovieInfo.value = Event(playerDataSource)

            logWebEngage()
            prepareMoviePlayback()
            getNextEpisodeFromDb()
        }
    }

    /**
     * Refetches the title, swaps in fresh play links and calls startPlay directly, so the
     * continue-watching and ad gates are not repeated. The resume offset is the last one chosen,
     * not the current position.
     */
    fun onPlayLinkExpired() {
        viewModelScope.launch {
            val movie =
                getMovie(uid = playerDataSource.movieUid) ?: return@launch

            if (movie.movie?.watch_action != null) {
                playerDataSource.updatePlayLinks(movie.movie.watch_action)
                startPlay()
            } else {
                _playerError.value = Event(UpdatePlayException(movie.login?.value))
            }
        }
    }

    fun onPreRollStuck() {
        sendPreRollStuckLog()
    }

    /**
     * Returns early if init never assigned a data source. Otherwise the summary watch event is
     * logged with the last reported totals.
     */
    override fun onCleared() {
        super.onCleared()
        if (!::playerDataSource.isInitialized) return
        Timber.tag(tag).d("onCleared()")
        logWebEngage()
    }

    /**
     * Tries dash, then HLS, then the extractor source. Null means the data source has no playable
     * URL.
     */
    private fun getPlayUrl(): String? {
        return playerDataSource.run { dashSrc ?: hlsSrc ?: extractorSrc }
    }

    val showNextSerialPart: LiveData<Event<NewMovie.NextSerialPart>>
        get() = _showNextSerialPart
}
