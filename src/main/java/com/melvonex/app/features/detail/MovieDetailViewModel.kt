/*
 * Holds the detail screen's movie in a state flow and sends one-off effects through an unbounded
 * channel. The movie arrives only through event(OnMovieLoaded), and toggleBookmarkList and
 * trackPlayback both read it from state and return silently while it is null. Bookmark toggling
 * sends a started effect, calls the lazily created toggler on viewModelScope, then reports success
 * or failure, with a finished effect in both paths. Playback tracking parses the tracker string
 * from the saved navigation argument on the default dispatcher and sends a playback event.
 * onCleared stops the cast presenter's observation.
 */
package com.melvonex.app.features.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsFacade
import app.cast.CastSettingsViewModel
import app.core.state.ErrorCodeMapper
import app.di3.DefaultDispatcher
import app.tracking.MovieEventParams
import logging.Logger
import app.tracking.EventsTracker
import app.tracking.events.PlaybackEvent
import bookmark.BookmarkToggle
import bookmark.BookmarkToggler
import com.melvonex.app.features.detail.MovieDetailContract.Effect
import com.melvonex.app.features.detail.MovieDetailContract.Effect.OnBookmarkFinished
import com.melvonex.app.features.detail.MovieDetailContract.Effect.OnBookmarkStarted
import com.melvonex.app.features.detail.MovieDetailContract.Effect.OnBookmarkToggleFailed
import com.melvonex.app.features.detail.MovieDetailContract.Effect.OnBookmarkToggleSucceeded
import com.melvonex.app.features.detail.MovieDetailContract.Event
import com.melvonex.app.features.detail.MovieDetailContract.State
import com.melvonex.app.models.entities.NewMovie
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MovieDetailViewModel @Inject constructor(
    val castPresenter: CastSettingsViewModel,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val toggleBookmarkUseCase: Lazy<BookmarkToggler>,
    private val appEventsHandler: Lazy<AnalyticsFacade>,
    private val eventsTracker: Lazy<EventsTracker>,
    private val savedState: SavedStateHandle,
) : ViewModel(),
    MovieDetailContract {
    /**
     * UNLIMITED capacity means trySend never fails for lack of room, so effects sent before anyone
     * collects are buffered, and receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    private val _mutableState = MutableStateFlow(State())
    override val state: StateFlow<State> = _mutableState.asStateFlow()
    /**
     * Read from SavedStateHandle on every access under "arg_detail_arg"; the !! throws if the
     * argument is absent, which makes trackPlayback's coroutine fail.
     */
    private val detailArg: DetailArg
        get() = savedState.get<DetailArg>("arg_detail_arg")!!

    // Parses a "{key=value, ...}" string into a map; malformed input yields an empty map.
    private fun parseTrackers(string: String?): Map<String, String> {
        if (string == null) return emptyMap()
        try {
            // substringAfter returns the whole string when there is no '{', so "a=1" parses like
            // "{a=1}". Example: "{a=1, b=2}" becomes "a=1, b=2", splits into "a=1" and " b=2", and
            // yields {a=1, b=2}. A piece without '=' (including the empty string) makes index 1
            // throw, so the whole map is discarded. A duplicate key keeps its last value, and
            // "a=b=c" keeps only "b".
            val params = string.substringAfter('{').substringBeforeLast('}')
            return params.split(",").associate {
                val keyValuePair = it.split("=")
                // Trimming drops every character up to and including space, so control characters
                // go as well as whitespace.
                keyValuePair[0].trim { char -> char <= ' ' } to keyValuePair[1].trim { char -> char <= ' ' }
            }
        } catch (e: Exception) {
            Logger.e(e, "While converting string to map")
        }
        return emptyMap()
    }

    /**
     * update applies the copy atomically, so a concurrent state change is not overwritten.
     */
    private fun setMovie(movie: NewMovie) = _mutableState.update { it.copy(movie = movie) }

    override fun onCleared() {
        super.onCleared()
        castPresenter.stopObserving()
    }

    fun toggleBookmarkList() {
        val movie = state.value.movie ?: return
        // With toggling disabled, no effect is sent at all, not even started or finished.
        if (!movie.bookmark.isBookmarkTogglingEnabled) {
            return
        }
        // Sent synchronously before the coroutine starts, so the started effect always precedes
        // the result effects.
        effectChannel.trySend(OnBookmarkStarted)
        viewModelScope.launch {
            try {
                val result = toggleBookmarkUseCase.get()
                    .toggle(movie.bookmark.bookmarkToggleUrl)
                // Any status other than this constant counts as not bookmarked.
                val bookmarked = result.status == BookmarkToggle.BookmarkStatus.BOOKMAKRED
                // The wishlist analytics event is logged only when the movie has a uid and the
                // toggle ended bookmarked; un-bookmarking logs nothing.
                movie.uid?.also {
                    if (bookmarked) {
                        appEventsHandler.get()
                            .logAddToWishlist(
                                it,
                                MovieEventParams().withMovie(movie).params,
                            )
                    }
                }
                // Mutates the bookmark object held inside the current state's movie rather than
                // going through _mutableState, so the state flow emits no new value; the succeeded
                // effect carries the outcome.
                movie.bookmark.updateIsBookmarked(bookmarked)
                // The enabled flag is read after updateIsBookmarked, so it reflects whatever that
                // call left.
                effectChannel.trySend(
                    OnBookmarkToggleSucceeded(
                        bookmarked,
                        movie.bookmark.isBookmarkTogglingEnabled,
                    ),
                )
                effectChannel.trySend(OnBookmarkFinished)
            } catch (e: Exception) {
                // On failure, finished is sent before the failure message, the reverse of the
                // success order.
                effectChannel.trySend(OnBookmarkFinished)
                effectChannel.trySend(
                    OnBookmarkToggleFailed(ErrorCodeMapper.INSTANCE.toMessage(e)),
                )
            }
        }
    }

    fun trackPlayback() {
        val movie = state.value.movie ?: return
        viewModelScope.launch {
            val trackers = withContext(defaultDispatcher) {
                // Both parsing and parameter building run off the main thread; the uid sent below
                // comes from the navigation argument, not from the movie in state.
                parseTrackers(detailArg.tracker)
            }

            val movieInfo = withContext(defaultDispatcher) {
                MovieEventParams().withMovie(
                    movie,
                ).params
            }
            eventsTracker.get().track(event = PlaybackEvent(detailArg.uid, trackers, movieInfo))
        }
    }

    override fun event(event: Event) {
        // OnMovieLoaded is the only event; it replaces the movie that the other methods read.
        when (event) {
            is Event.OnMovieLoaded -> setMovie(movie = event.movie)
        }
    }
}
