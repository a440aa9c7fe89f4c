/*
 * Builds the Circuit UI state for one episode screen. present() combines the like status from a
 * rater keyed by the screen uid with the screen fields and the debug flag into a UiEpisode. The
 * returned event sink allows like and dislike only when the user is logged in and sends the change
 * to the rater in a coroutine. It opens a DownloadScreen for downloads and, for episode clicks,
 * saves the show to the cache before navigating. The screen and navigator come through Factory2,
 * and the rest is injected.
 */
package detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.content.Title
import app.debug.DebugEligibility
import app.reaction.UserReaction
import cache2.CachedShow
import cache2.ShowSaver
import com.melvonex.screens.DownloadInfo
import com.melvonex.screens.DownloadScreen
import com.melvonex.screens.EpisodeScreen
import com.melvonex.screens.Message
import com.melvonex.screens.MessageEvent
import com.melvonex.screens.OnEpisodeClickedEventScreen
import com.slack.circuit.retained.collectAsRetainedState
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.internal.rememberStableCoroutineScope
import com.slack.circuit.runtime.presenter.Presenter
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errors.NotLoggedInException
import kotlinx.coroutines.launch
import login.LoginState
import login.ObserveLoggedInUserUseCase

class EpisodePresenter
    @AssistedInject
    constructor(
        // screen params
        @Assisted @JvmField
        private val screen: EpisodeScreen,
        // navigation
        @Assisted private val navigator: Navigator,
        // debug eligibility
        private val debugEligibility: DebugEligibility,
        movieRateFactory: MovieLikeControllerFactory,
        // login state (for gating rating)
        private val getLoginStateUseCase: ObserveLoggedInUserUseCase,
        // cache for saving the clicked episode's show
        private val showCache: Lazy<ShowSaver>,
    ) : Presenter<EpisodeUiState> {
        // Created once per presenter, so every composition of present() observes and updates the
        // same rater for this screen uid.
        private val rater = movieRateFactory.create(screenUid = screen.uid)

        // Assisted factory for Circuit
        @AssistedFactory
        interface Factory2 {
            fun create(
                screen: EpisodeScreen,
                navigator: Navigator,
            ): EpisodePresenter
        }

        @Composable
        override fun present(): EpisodeUiState {
            // Shows NEUTRAL until the rater's flow emits. Later emissions recompose present() and
            // reach both ui and ratingState.
            val rating: State<UserReaction> =
                rater.observeLikeStatus().collectAsRetainedState(
                    initial = UserReaction.NEUTRAL,
                )
            // Latest rating captured for event handler logic
            val ratingState = rememberUpdatedState(rating.value)
            // Coroutines launched from the event sink run in this scope. It stays the same
            // instance across recompositions, so it does not invalidate the remember keys below.
            val scope = rememberStableCoroutineScope()
            // Starts as null, which is not LoginState.LoggedIn. A like tapped before the first
            // login emission therefore gets the not-logged-in toast.
            val loginStateState =
                rememberUpdatedState(
                    getLoginStateUseCase()
                        .collectAsRetainedState(initial = null)
                        .value,
                )
            // Keyed on Unit, so this runs once when present() enters composition and is not
            // restarted by recomposition.
            LaunchedEffect(key1 = Unit) {
                getLoginStateUseCase(Any())
            }
            // Rebuilt on each recomposition. Its reaction comes from the collected flow, so it
            // changes when the rater emits, not when a click is handled.
            val ui =
                UiEpisode(
                    uid = screen.uid,
                    title = screen.title,
                    thumbnail = screen.thumbnailUrl ?: null,
                    reaction = rating.value,
                    url = screen.linkKey ?: null,
                    type = screen.watchType,
                    watch =
                        Thumbnail(
                            watched = screen.watch.isWatched,
                            text = screen.watch.text,
                            percent = screen.watch.percent,
                        ),
                    rateCount = screen.rateCount,
                    rateAverage = screen.rateAverage,
                    isDebug = debugEligibility.isDebug,
                    downloadable = screen.isShowDownloadButton,
                )
            // The keys are State holders whose identity never changes, so the lambda is built
            // once. It reads .value of ratingState and loginStateState at event time, which gives
            // the latest values instead of those from the first composition.
            val onEvent =
                remember(scope, ratingState, loginStateState) {
                    { event: EpisodeEvent ->
                        fun UserReaction.url(): String? =
                            when (this) {
                                UserReaction.LIKED -> screen.likeUrl
                                UserReaction.DISLIKED -> screen.dislikeUrl
                                // NEUTRAL has no endpoint. It is never a target here, because only
                                // like and dislike clicks reach url().
                                UserReaction.NEUTRAL -> null
                            }

                        // A local function, so the login gate can leave with a plain return
                        // instead of a labelled return from the lambda.
                        fun onEvent(event: EpisodeEvent) {
                            when (event) {
                                is EpisodeEvent.OnLikeClicked,
                                is EpisodeEvent.OnDislikeClicked,
                                -> {
                                    val current = ratingState.value
                                    // A like click maps to LIKED and a dislike click to DISLIKED.
                                    // The else branch cannot be reached, because the outer when
                                    // lets only these two events in.
                                    val target =
                                        when (event) {
                                            is EpisodeEvent.OnLikeClicked -> UserReaction.LIKED
                                            is EpisodeEvent.OnDislikeClicked -> UserReaction.DISLIKED
                                            else -> current
                                        }

                                    // login gate
                                    if (loginStateState.value !is LoginState.LoggedIn) {
                                        // Any value other than LoggedIn, including the initial
                                        // null, shows a NotLoggedInException toast and stops
                                        // before the rater is called.
                                        navigator.goTo(
                                            MessageEvent.Toast(Message.ThrowableMessage(NotLoggedInException())),
                                        )
                                        return
                                    }
                                    // For example, current NEUTRAL and a like click give target
                                    // LIKED, and likeUrl becomes screen.likeUrl.
                                    val likeUrl = target.url()
                                    // Both a null and an empty url skip the rater and show the
                                    // toast in the else branch.
                                    if (!likeUrl.isNullOrEmpty()) {
                                        scope.launch {
                                            // Both current and target are passed on. Repeating a
                                            // click on the current reaction passes equal values,
                                            // and updateLikeStatus decides what that means.
                                            rater.updateLikeStatus(
                                                current = current,
                                                target = target,
                                                likeUrl = likeUrl,
                                            )
                                        }
                                    } else {
                                        navigator.goTo(
                                            MessageEvent.Toast(Message.StringMessage("Like url is null")),
                                        )
                                    }
                                }

                                is EpisodeEvent.OnDownloadEpisodeClicked -> {
                                    // isSerial is fixed to true, the thumbnail url fills both
                                    // movieImgSmall and cover, and linkKey is passed as hlsUrl.
                                    val info =
                                        DownloadInfo(
                                            uid = screen.uid,
                                            movieTitle = screen.title,
                                            seasonTitle = screen.seasonTitle,
                                            serialPart = screen.episodeTitle,
                                            isSerial = true,
                                            isHd = screen.isHd,
                                            movieImgSmall = screen.thumbnailUrl,
                                            hlsUrl = screen.linkKey,
                                            cover = screen.thumbnailUrl,
                                        )
                                    navigator.goTo(DownloadScreen(info))
                                }

                                is EpisodeEvent.OnEpisodeClicked -> {
                                    // saveShow and goTo run in order in one coroutine, so
                                    // navigation waits for the save and does not happen if
                                    // saveShow throws. Lazy defers building the ShowSaver until
                                    // the first get().
                                    scope.launch {
                                        // Save the episode's show before navigating to it
                                        showCache.get().saveShow(
                                            CachedShow(
                                                uid = screen.uid,
                                                title = Title(screen.title),
                                            ),
                                        )
                                        navigator.goTo(
                                            OnEpisodeClickedEventScreen(
                                                seasonUid = screen.uid,
                                                seasonTitle = screen.title,
                                                thumbnailUrl = screen.thumbnailUrl,
                                                watchType = screen.watchType,
                                                linkKey = screen.linkKey,
                                            ),
                                        )
                                    }
                                }
                            }
                        }

                        onEvent(event = event)
                    }
                }
            // eventSink is the remembered lambda, so the UI receives the same function instance
            // across recompositions.
            return EpisodeUiState(
                episode = ui,
                eventSink = onEvent,
            )
        }
    }
