/*
 * Builds the detail screen state for a single movie or show and turns user events into navigation,
 * playback, bookmark, rating, comment and download actions. On first composition it asks for login
 * and purchase state, and once a login state arrives it starts the use-case loads. From then on,
 * the results are read back from each use case's flow inside present() and shaped into a
 * DetailState. That state holds derived chips, tabs and selected indices, plus a single event
 * handler. Errors and notices go through one MessageManager, and dialog, refresh and comment text
 * are kept as composition state. The private suspend extensions at the end act on a
 * DetailViewModelV2's message queue, dialog state and loading flags.
 */
package detail

import action.navigateToAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.model.isSuccessful
import app.movie.PostCommentUseCase.PostCommentParams
import app.ui.common.UiMessage
import app.ui.model.UiMovie
import app.ui.model.UiShow
import bookmark.BookmarkMovieUseCase
import bookmark.ToggleBookmarkUseCase.ToggleParams
import cache.ShowCache
import com.melvonex.android.core.utils.exceptions.PreventedDownloadException
import com.melvonex.android.core.utils.exceptions.UnknownDownloadException
import com.melvonex.screens.AlbumScreen
import com.melvonex.screens.CrewScreen
import com.melvonex.screens.DetailScreen
import com.melvonex.screens.DownloadScreen
import com.melvonex.screens.FinishActivityScreen
import com.melvonex.screens.LegacyLoginScreen
import com.melvonex.screens.LegacyTrailerScreen
import com.melvonex.screens.MessageEvent
import com.melvonex.screens.MovieDetailsUiScreen
import com.melvonex.screens.OfflinePlaybackScreen
import com.melvonex.screens.OldDetailScreen
import com.melvonex.screens.OnEpisodeClickedEventScreen
import com.melvonex.screens.PlayerScreen
import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.retained.collectAsRetainedState
import com.slack.circuit.retained.rememberRetained
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.internal.rememberStableCoroutineScope
import com.slack.circuit.runtime.presenter.Presenter
import comment.SendCommentUseCase
import dagger.Lazy
import data.CachePolicy
import domain.Episode
import domain.GetCommentsUseCase
import domain.GetMovieDetailUseCase
import domain.GetMovieUseCase
import domain.GetRecommendationsUseCase
import domain.GetSeasonsUseCase
import error.CommentNotAllowedException
import error.LoginRequiredException
import errors.ErrorHandler
import exceptions.GenericException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import login.GetLoginStateUseCase
import login.LoginState
import mapper.toAlbumImages
import message.Message
import message.MessageManager
import model.BookmarkState
import model.Movie
import model.MovieChip
import model.MovieMedia
import model.RateUiState
import model.ReferrerInfo
import model.hasDuration
import model.hasImdbRate
import model.hasYear
import model.toCrew
import offline.OfflinePlaybackRepository
import playback.playEpisode
import playback.playMovie
import player.PlayerRepository
import profile.GetProfileImageUseCase
import profile.GetUsernameUseCase
import purchase.GetPurchaseSucceedUseCase
import rate.LikeState
import timber.log.Timber
import usecase.runSuspend

public class DetailViewPresenter(
  private val screen: MovieDetailsUiScreen,
  private val navigator: Navigator,
  private val getMovieUseCase: GetMovieUseCase,
  private val getRecommendations: GetRecommendationsUseCase,
  private val getSeasonsUseCase: GetSeasonsUseCase,
  private val getMovieDetailUseCase: GetMovieDetailUseCase,
  private val getCommentsUseCase: GetCommentsUseCase,
  private val bookmarkMovie: BookmarkMovieUseCase,
  private val sendComment: SendCommentUseCase,
  private val playerRepository: Lazy<PlayerRepository>,
  private val getLoginStateUseCase: GetLoginStateUseCase,
  private val getUsernameUseCase: GetUsernameUseCase,
  private val getProfileImageUseCase: GetProfileImageUseCase,
  private val getPurchaseSucceedUseCase: GetPurchaseSucceedUseCase,
  private val showCache: Lazy<ShowCache>,
  private val offlinePlaybackRepository: Lazy<OfflinePlaybackRepository>,
  movieRateFactory: MovieRateFactory,
) : Presenter<DetailState> {
  /**
   * Created once per presenter from the screen uid. It supplies the like-state flow collected in
   * present() and the rate call used by the Like and Dislike events.
   */
  private val movieRate: MovieRate = movieRateFactory.create(screen.uid)

  /**
   * Return the constructor-injected navigator and lazy player repository unchanged.
   */
  public fun getNavigator(): Navigator = navigator

  public fun getPlayerRepository(): Lazy<PlayerRepository> = playerRepository

  /**
   * Calling get() on the dagger Lazy creates the repository on first use and returns that same
   * instance on later calls.
   */
  private suspend fun getOfflineQualities(
    showId: String,
    episodeId: String,
  ) = offlinePlaybackRepository.get().getOfflineQualities(showId, episodeId)

  private fun getMovieId(): String = screen.uid

  /**
   * Starts the loads but returns nothing. Each result is read in present() through the matching
   * use case's flow. It runs when login or purchase state changes and on every Refresh event.
   */
  private fun triggerDataLoad() {
    Timber.d("triggerDataLoad()")
    getMovieUseCase(GetMovieUseCase.Params(getMovieId(), CachePolicy.default()))
    getCommentsUseCase(GetCommentsUseCase.Params(getMovieId(), CachePolicy.default()))
    getRecommendations(GetRecommendationsUseCase.Params(getMovieId(), CachePolicy.default()))
    getMovieDetailUseCase(GetMovieDetailUseCase.Params(getMovieId(), CachePolicy.default()))
    getUsernameUseCase(Unit)
    getProfileImageUseCase(Unit)
    // With the seasons V2 UI enabled, seasons are not fetched here. The episodes tab then depends
    // only on movie.info.isSeries.
    if (!screen.isSeasonsUiV2Enabled) {
      getSeasonsUseCase(GetSeasonsUseCase.Params(getMovieId(), CachePolicy.default()))
    }
  }

  @Composable
  override fun present(): DetailState {
    // Every coroutine launched by the event handler and helper functions below runs in this scope.
    val scope = rememberStableCoroutineScope()
    // Uses plain remember rather than rememberRetained, so a recreated composition gets a new
    // manager and an empty message stream.
    val messageManager = remember { MessageManager() }
    val message by messageManager.messages.collectAsState(initial = null)
    // Wrapped in rememberUpdatedState so that isLoggedIn(), and the handlers that call it, read
    // the newest login value when they run.
    val loginState by rememberUpdatedState(
      getLoginStateUseCase.flow.collectAsRetainedState(initial = null).value,
    )
    val username by getUsernameUseCase.flow.collectAsRetainedState(initial = null)
    val profileImage by getProfileImageUseCase.flow.collectAsRetainedState(initial = null)
    // Holds the comment input. SendComment clears it only after a successful send.
    var commentText by remember { mutableStateOf("") }
    val comments by getCommentsUseCase.flow.collectAsState(initial = null)
    val isCommentSending by sendComment.inProgress.collectAsRetainedState(initial = false)
    var isRefreshing by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<Throwable?>(null) }
    val movieResult by getMovieUseCase.flow.collectAsState(initial = null)
    // Any new movie emission, success or failure, ends the refresh indicator started by the
    // Refresh event.
    LaunchedEffect(movieResult) {
      isRefreshing = false
    }
    val recommendations by getRecommendations.flow.collectAsRetainedState(initial = null)
    val movieDetail by getMovieDetailUseCase.flow.collectAsState(initial = null)

    // Falls back to a bare Movie with only the uid until the first result arrives or when loading
    // fails. Everything derived below must therefore cope with null info, meta, bookmark and
    // availability.
    val movie = movieResult?.getOrNull() ?: Movie(screen.uid)
    // Suspend functions and handlers read currentMovie so that they see the latest movie rather
    // than the one captured when they were created.
    val currentMovie by rememberUpdatedState(movie)
    val crew = remember(movie.info) { movie.info?.toCrew() ?: persistentListOf() }
    val movieData = movie.data
    // While a refresh is running the previous error is kept cleared
    if (!isRefreshing) {
      // During a refresh, Refresh sets error to null and this block is skipped. The cleared error
      // stays until the next movieResult resets isRefreshing, after which that result's exception,
      // if any, is shown.
      error = movieResult?.exceptionOrNull()
    }
    val isSeries = movie.info?.isSeries == true
    val seasons by getSeasonsUseCase.flow.collectAsState(initial = null)

    // Finds the position of the season whose id equals movie.info.seasonId, falling back to 0. For
    // example, seasons [a, b, c] with seasonId b gives 1. An unknown id gives -1 from
    // indexOfFirst, takeIf turns that into null, and the result is 0. It is recomputed when movie
    // or seasons change.
    val selectedSeasonIndex by rememberRetained(movie, seasons) {
      val index = movie.info?.seasonId?.let { seasonId ->
        seasons?.getOrNull()?.seasons
          ?.indexOfFirst { it.id == seasonId }
          ?.takeIf { it >= 0 }
      }
      mutableIntStateOf(index ?: 0)
    }

    // Retained across recompositions. dismissDialog() resets it to null.
    var dialog by rememberRetained { mutableStateOf<DetailDialog?>(null) }

    // Chips are added in a fixed priority order and cut to the first five. For example, if age
    // range, IMDb, country, dubbed, subtitle and year are all present, the year chip is dropped
    // and no genre chip appears. The list is rebuilt only when movie changes.
    val chips by rememberRetained(movie) {
      mutableStateOf(
        buildList {
          if (!movie.info?.ageRange.isNullOrEmpty()) {
            add(MovieChip.AgeRange(movie.info?.ageRange!!))
          }
          if (movie.meta?.hasImdbRate() == true) {
            add(MovieChip.Imdb(movie.meta.imdbRate!!))
          }
          if (!movie.info?.country.isNullOrEmpty()) {
            add(MovieChip.Country(movie.info?.country!!))
          }
          if (movie.info?.isDubbed == true) {
            add(MovieChip.Dubbed)
          }
          if (movie.info?.hasSubtitle == true) {
            add(MovieChip.Subtitle)
          }
          if (movie.meta?.hasYear() == true) {
            add(MovieChip.Year(movie.meta.year!!))
          }
          if (movie.meta?.hasDuration() == true) {
            add(MovieChip.Duration(movie.meta.duration!!))
          }
          // Added when either score or votes is non-empty, so the chip may carry one of them as
          // null.
          if (!movie.meta?.score.isNullOrEmpty() || !movie.meta?.votes.isNullOrEmpty()) {
            add(MovieChip.Score(movie.meta?.score, movie.meta?.votes))
          }
          movie.info?.genres?.let { genres ->
            for (index in genres.indices) {
              add(MovieChip.Genre(genres[index]))
            }
          }
          if (movie.info?.isHighQuality == true) {
            add(MovieChip.HighQuality)
          }
        }.take(5).toImmutableList(),
      )
    }

    // Reports whether the INFO tab has content: non-empty detail infos or a non-empty description.
    // It uses rememberSaveable, so the Boolean is also written to saved state.
    val hasInfo by rememberSaveable(movieDetail, movie) {
      val hasDetails = !movieDetail?.getOrNull()?.infos.isNullOrEmpty()
      val hasDescription = !movie.info?.description.isNullOrEmpty()
      mutableStateOf(hasDetails || hasDescription)
    }

    // Tab order is INFO, SERIES_EPISODES, SUGGESTION, OTHER_VERSION. Each tab appears only when
    // its data is non-empty. Without V2 the episodes tab needs loaded seasons, and with V2 it
    // needs isSeries.
    val tabs by remember(hasInfo, seasons, recommendations, movie) {
      mutableStateOf(
        buildList {
          if (hasInfo) {
            add(DetailState.Tabs.Tab.INFO)
          }
          if (!screen.isSeasonsUiV2Enabled) {
            if (seasons?.getOrNull()?.seasons?.takeIf { it.isNotEmpty() } != null) {
              add(DetailState.Tabs.Tab.SERIES_EPISODES)
            }
          } else {
            if (movie.info?.isSeries == true) {
              add(DetailState.Tabs.Tab.SERIES_EPISODES)
            }
          }
          if (recommendations?.getOrNull()?.items?.takeIf { it.isNotEmpty() } != null) {
            add(DetailState.Tabs.Tab.SUGGESTION)
          }
          if (movie.availability?.otherVersions?.takeIf { it.isNotEmpty() } != null) {
            add(DetailState.Tabs.Tab.OTHER_VERSION)
          }
        }.toImmutableList(),
      )
    }

    // Resets whenever the tab list changes: 0 when there are zero or one tabs, otherwise 1. For
    // example, [INFO, SUGGESTION] selects SUGGESTION, [SUGGESTION] selects it at 0, and
    // [SERIES_EPISODES, SUGGESTION] also opens on SUGGESTION. TabSelected overrides it until tabs
    // change again.
    var selectedTabIndex by rememberRetained(tabs) {
      mutableIntStateOf(if (tabs.size <= 1) 0 else 1)
    }
    Timber.d("selectedTabIndex=%s", selectedTabIndex)

    // Seeded from the server bookmark flag and re-seeded whenever movie.bookmark changes. A
    // successful ToggleBookmark overwrites it locally in between.
    var isBookmarked by rememberRetained(movie.bookmark) {
      mutableStateOf(movie.bookmark?.isBookmarked == true)
    }
    val isBookmarkInProgress by bookmarkMovie.inProgress.collectAsRetainedState(initial = false)
    val likeState by movieRate.likeState.collectAsRetainedState(initial = LikeState.NEUTRAL)
    // Gives rateMovie and startMovie the newest like state rather than the one captured when the
    // event lambda was built.
    val currentLikeState by rememberUpdatedState(likeState)
    val purchaseSucceed by getPurchaseSucceedUseCase.flow.collectAsState(initial = null)

    // Two keyed-on-Unit effects that run once on first composition. They start the purchase and
    // login state requests whose flows are collected above.
    LaunchedEffect(Unit) {
      getPurchaseSucceedUseCase(Unit)
    }
    LaunchedEffect(Unit) {
      getLoginStateUseCase(Any())
    }
    // Loading waits for a non-null login state, since the collected login value starts as null.
    // The effect runs again on every change of loginState or purchaseSucceed, so a new login or
    // purchase triggers a fresh load of movie, comments and the rest.
    LaunchedEffect(loginState, purchaseSucceed) {
      if (loginState != null) {
        triggerDataLoad()
      }
    }

    fun isLoggedIn(): Boolean = loginState is LoginState.LoggedIn

    fun dismissDialog() {
      dialog = null
    }

    // Errors are emitted from a launched coroutine because emitMessage is called from coroutines
    // everywhere in this file, while this function is called from plain event code.
    fun showError(throwable: Throwable) {
      scope.launch {
        messageManager.emitMessage(Message.error(throwable))
      }
    }

    // NEUTRAL has no URL. A movie without rate links also gives null for LIKED or DISLIKED.
    fun rateUrl(state: LikeState): String? = when (state) {
      LikeState.LIKED -> movie.rateLinks?.likeUrl
      LikeState.DISLIKED -> movie.rateLinks?.dislikeUrl
      LikeState.NEUTRAL -> null
    }

    // Checks run in order: login first, then the URL. Only when both pass does movieRate.rate
    // receive both the previous and the new state, so it can apply the transition.
    fun rateMovie(newState: LikeState, currentState: LikeState) {
      if (!isLoggedIn()) {
        showError(LoginRequiredException())
        return
      }
      val url = rateUrl(newState)
      if (url == null) {
        scope.launch {
          messageManager.emitMessage(Message.text("Like url is null"))
        }
        return
      }
      scope.launch {
        movieRate.rate(currentState, newState, url)
      }
    }

    // Plays from currentMovie.data together with the currently loaded recommendations, seasons and
    // like state. Any of these results that has not loaded is passed as null.
    suspend fun startMovie() {
      playMovie(
        currentMovie.data,
        recommendations?.getOrNull(),
        messageManager,
        isSeries,
        seasons?.getOrNull(),
        currentLikeState,
      )
    }

    // A null episode means "play the movie itself", so it is routed to startMovie().
    suspend fun startPlayback(episode: Episode?) {
      if (episode == null) {
        startMovie()
        return
      }
      playEpisode(episode, seasons?.getOrNull(), recommendations?.getOrNull(), messageManager)
    }

    Timber.d("message=%s", message)

    // Arguments are positional, so their order must match the DetailState constructor exactly. The
    // event lambda and the last two values follow the list fields.
    return DetailState(
      getMovieId(),
      isRefreshing,
      message,
      movie,
      BookmarkState(isBookmarked, isBookmarkInProgress),
      RateUiState(likeState),
      recommendations?.getOrNull(),
      movieDetail?.getOrNull(),
      comments?.getOrNull(),
      selectedSeasonIndex,
      selectedTabIndex,
      error,
      profileImage,
      commentText,
      isCommentSending,
      isLoggedIn(),
      screen.isAutoPlay,
      ReferrerInfo(screen.referrer, screen.referrerId, screen.referrerPosition),
      seasons?.getOrNull(),
      tabs,
      crew,
      chips,
      onEvent@{ event ->
        when (event) {
          // Playback is a suspend call, so it is launched in the presenter scope.
          DetailEvent.Play -> scope.launch {
            startMovie()
          }

          DetailEvent.Dialog.Dismiss -> dismissDialog()

          is DetailEvent.Dialog.EpisodeSelected -> scope.launch {
            dismissDialog()
            startPlayback(event.episode)
          }

          is DetailEvent.Dialog.PlayOffline -> {
            val download = event.download
            navigator.goTo(
              OfflinePlaybackScreen(
                download.uid,
                download.title,
                download.filePath,
                download.position,
                download.series?.showId,
                download.series?.seasonId,
                download.series?.episodeId,
              ),
            )
            dismissDialog()
          }

          DetailEvent.Login -> navigator.goTo(LegacyLoginScreen)

          DetailEvent.Close -> navigator.goTo(FinishActivityScreen(-1))

          DetailEvent.OpenLegacyDetail -> navigator.goTo(OldDetailScreen(getMovieId()))

          // These events are accepted but trigger no action.
          DetailEvent.ScreenViewed, DetailEvent.ContentShown -> Unit

          is DetailEvent.CrewClicked -> navigator.goTo(CrewScreen(event.id, event.name, event.role))

          is DetailEvent.ChildNavigation -> {
            // Only GoTo child events are handled. Any other NavEvent, and any child screen type
            // not matched below, is ignored.
            val childScreen = (event.navEvent as? NavEvent.GoTo)?.screen ?: return@onEvent
            when (childScreen) {
              is OnEpisodeClickedEventScreen -> {
                val episodeScreen =
                  (event.navEvent as NavEvent.GoTo).screen as OnEpisodeClickedEventScreen
                // Builds the episode from the child screen's own fields, so it does not depend on
                // the current movie's data.
                val episode = Episode(
                  episodeScreen.showId,
                  episodeScreen.uid,
                  episodeScreen.title,
                  thumbnail = episodeScreen.thumbnail,
                  seasonId = episodeScreen.seasonId,
                )
                scope.launch {
                  dismissDialog()
                  playEpisode(episode, seasons?.getOrNull(), recommendations?.getOrNull(), messageManager)
                }
              }

              is LegacyLoginScreen -> navigator.goTo(LegacyLoginScreen)

              is MessageEvent -> {
                // Both Dialog and Toast requests end up as the same text message in
                // MessageManager.
                val messageEvent = (event.navEvent as NavEvent.GoTo).screen as MessageEvent
                when (messageEvent) {
                  is MessageEvent.Dialog -> scope.launch {
                    messageManager.emitMessage(Message.text(messageEvent.message))
                  }

                  is MessageEvent.Toast -> scope.launch {
                    messageManager.emitMessage(Message.text(messageEvent.message))
                  }
                }
              }

              is DownloadScreen -> {
                // A download request from a child screen goes through only for a logged-in user.
                // It is then forwarded to the navigator as the same screen object.
                if (!isLoggedIn()) {
                  scope.launch {
                    showError(LoginRequiredException())
                  }
                  return@onEvent
                }
                navigator.goTo((event.navEvent as NavEvent.GoTo).screen)
              }
            }
          }

          is DetailEvent.EpisodeClicked -> {
            // The show id comes from the movie's parent serial and the thumbnail from the movie
            // poster. Only the episode uid, title and season id come from the event.
            val episode = Episode(
              movie.data.general.serial.parent.uid,
              event.episode.uid,
              event.episode.title,
              thumbnail = movie.data.pics.poster.thumbnail,
              seasonId = event.episode.seasonId,
            )
            scope.launch {
              playEpisode(episode, seasons?.getOrNull(), recommendations?.getOrNull(), messageManager)
            }
          }

          is DetailEvent.CommentChanged -> commentText = event.text

          is DetailEvent.RelatedMovieClicked -> navigator.goTo(DetailScreen(event.uid))

          is DetailEvent.OtherVersionClicked -> scope.launch {
            navigator.goTo(DetailScreen(event.uid))
          }

          is DetailEvent.TabSelected -> selectedTabIndex = event.index

          is DetailEvent.ShowMessage -> scope.launch {
            messageManager.emitMessage(event.message)
          }

          is DetailEvent.MediaClicked -> {
            val media = event.media
            // Any non-video media opens the album at event.index. If the detail images have not
            // loaded, the click is dropped without a message.
            if (media !is MovieMedia.Item.Video) {
              val images = movieDetail?.getOrNull()?.images ?: return@onEvent
              navigator.goTo(AlbumScreen(media.title, images.toAlbumImages(), event.index))
            } else {
              navigator.goTo(PlayerScreen(media.title, media.videoUrl, media.thumbnail))
            }
          }

          // The Boolean returned on success becomes the local bookmark flag. A failure leaves the
          // flag as it was and shows the error.
          DetailEvent.ToggleBookmark -> scope.launch {
            bookmarkMovie(movieData)
              .onSuccess { isBookmarked = it }
              .onFailure { messageManager.emitMessage(Message.error(it)) }
          }

          // Checks run in order: a logged-in user with a username, then non-blank text. The
          // trimmed text is sent, so "  hi " is sent as "hi" and "   " is rejected. The input is
          // cleared only on success.
          DetailEvent.SendComment -> {
            if (!isLoggedIn() || username.isNullOrEmpty()) {
              showError(CommentNotAllowedException())
              return@onEvent
            }
            if (commentText.trim().isEmpty()) {
              scope.launch {
                messageManager.emitMessage(Message.error(CommentNotAllowedException()))
              }
              return@onEvent
            }
            scope.launch {
              sendComment(getMovieId(), username.orEmpty(), commentText.trim())
                .onSuccess { commentText = "" }
                .onFailure { messageManager.emitMessage(Message.error(it)) }
            }
          }

          DetailEvent.Like -> rateMovie(LikeState.LIKED, currentLikeState)

          DetailEvent.Dislike -> rateMovie(LikeState.DISLIKED, currentLikeState)

          // Order of checks: login, then availability.isDownloadable, then the reason for refusal.
          // A blank prevention message counts as absent and falls through to the restriction
          // message. With neither message, an UnknownDownloadException is shown.
          DetailEvent.Download -> {
            if (!isLoggedIn()) {
              scope.launch {
                showError(LoginRequiredException())
              }
            } else {
              val availability = currentMovie.availability
              if (availability != null && availability.isDownloadable) {
                navigator.goTo(DownloadScreen(currentMovie.downloadInfo!!))
              } else {
                // Prefer the availability message, then the restriction message
                val reason = movie.availability?.preventionMessage?.takeUnless { it.isBlank() }
                  ?: movie.meta?.restriction?.message
                val exception = if (reason != null) {
                  PreventedDownloadException(reason)
                } else {
                  UnknownDownloadException()
                }
                scope.launch {
                  showError(exception)
                }
              }
            }
          }

          // Only a video trailer from the loaded details opens the trailer screen. Otherwise the
          // event does nothing.
          DetailEvent.PlayTrailer -> {
            val trailer = movieDetail?.getOrNull()?.trailer
            if (trailer !is MovieMedia.Item.Video) return@onEvent
            navigator.goTo(LegacyTrailerScreen(getMovieId(), trailer.videoUrl, trailer.title))
          }

          DetailEvent.Refresh -> {
            // A second Refresh is ignored while one is running. The flags are set in a launched
            // coroutine, but triggerDataLoad runs straight away. isRefreshing goes back to false
            // through the movieResult effect above.
            if (isRefreshing) return@onEvent
            scope.launch {
              isRefreshing = true
              error = null
            }
            triggerDataLoad()
          }
        }
      },
      screen.isSeasonsUiV2Enabled,
      dialog,
    )
  }

  /**
   * Removes the queued message whose id the ClearMessage event carries.
   */
  private suspend fun DetailViewModelV2.positionEffect(
    screen: ScreenEvent.ClearMessage
  ) {
    messageQueue.removeById(screen.id)
  }

  /**
   * Toggles the bookmark using the show's current bookmark value. A non-empty result message is
   * queued, and the bookmark flag takes the result's value. A failure queues the error instead.
   */
  private suspend fun DetailViewModelV2.submitCommentEffect(
    movie: UiShow
  ) {
    getBookmarkMovie().runSuspend(ToggleParams(movie.bookmark.value))
      .onSuccess { result ->
        if (result.message.isNotEmpty()) {
          messageQueue.addMessage(UiMessage.fromText(result.message))
        }
        isBookmarked.setBooleanState(result.isBookmarked)
      }.onFailure {
        messageQueue.addMessage(UiMessage.fromThrowable(it))
      }
  }

  /**
   * Queues a fixed hint message and changes no other state.
   */
  private suspend fun DetailViewModelV2.insertCommentHintEffect(
  ) {

    messageQueue.addMessage(UiMessage.fromText("Insert the comment"))
  }

  /**
   * Posts commentId together with rate's string state and the comment snapshot. A successful
   * result clears rate's string and queues the server message. An unsuccessful result queues "Try
   * again", and a failure is logged and queued.
   */
  private suspend fun DetailViewModelV2.sendCommentEffect(
  ) {
    getSendComment().runSuspend(
        PostCommentParams(commentId,
          rate.stringState,
          comment.stringSnapshot()!!)
      ).onSuccess {
        if (it.isSuccessful()) {
          rate.setStringState("")
          messageQueue.addMessage(UiMessage.fromText(it.message))
        } else {
          messageQueue.addMessage(UiMessage.fromText("Try again"))
        }
      }.onFailure {
        Logger.e(it, "While Sending Comment")
        messageQueue.addMessage(UiMessage.fromThrowable(it))
      }
  }

  /**
   * Routes a GenericException through the shared handleError with this model's message queue.
   */
  private suspend fun DetailViewModelV2.clearDialogEffect(
    errorHandler: ErrorHandler
  ) {
    handleError(errorHandler, messageQueue, GenericException())
  }

  /**
   * Passes the event's own exception to handleError with this model's message queue.
   */
  private suspend fun DetailViewModelV2.showErrorEffect(
    screenEvent: ScreenEvent.ShowError,
    errorHandler: ErrorHandler
  ) {
    handleError(errorHandler, messageQueue, screenEvent.exception)
  }

  /**
   * Sets loading on and clears the error state, then suspends the caller for 4000 ms before
   * turning loading off.
   */
  private suspend fun DetailViewModelV2.flashLoadingEffect() {
    isLoading.setBooleanState(true)
    isError.setErrorState(null)
    delay(4000L)
    isLoading.setBooleanState(false)
  }

  /**
   * Looks up offline qualities by movie uid and show title. If any exist, a dialog listing them
   * opens. Otherwise it falls back to fetchRateFor().
   */
  private suspend fun DetailViewModelV2.loadCommentsEffect(
    movie: UiMovie
  ) {
    val item =
      getOfflineQualitiesFor(movie.uid, movie.show.title.text)
    if (item.isNotEmpty()) {
      dialogState.setDialogValue(
        ShowOfflineQualities(
          item.toImmutableList()))
    } else {
      fetchRateFor()
    }
  }

  /**
   * Handles the rate for the clicked episode first, and only then clears the dialog.
   */
  private suspend fun DetailViewModelV2.loadRatingEffect(
    screenEvent: ScreenEvent.SheetEvent.OnOnlinePlayClicked
  ) {
    handleRateFor(screenEvent.episode)
    dialogState.clearDialogState()
  }

  /**
   * If the episode has offline qualities, they are shown in a dialog together with the episode,
   * and navigation is skipped. Otherwise navigateToAction receives the season and series results,
   * either of which may be null when not loaded.
   */
  private suspend fun DetailViewModelV2.loadEpisodeCommentsEffect(
    nextEvent: OnEpisodeClickedEventScreen
  ) {
    val item = getOfflineQualitiesFor(nextEvent.id, nextEvent.title)
    if (item.isNotEmpty()) {
      dialogState.setDialogValue(
        ShowOfflineQualities(
          item.toImmutableList(), nextEvent.episode)
      )
      return
    }
    navigateToAction(
      nextEvent.episode,
      seasonState?.getOrNull(),
      seriesState?.getOrNull(),
      messageQueue,
    )
  }
}
