/*
 * Turns a click into states pushed into one unbounded channel. It sends Loading, then a state
 * chosen from the fetched live data, or Cancelled or Failed when the fetch ends early. Collectors
 * of liveState read from that channel.
 */
package app.live

import app.core.state.ErrorCodeMapper
import app.core.state.StringResource
import app.di3.ClassRetainedQualifierI
import app.model.Live
import app.movie.LiveStreamUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LiveViewModelImpl @Inject constructor(
    private val getLiveUseCase: LiveStreamUseCase,
    @param:ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher
) : LiveViewModel {

    /**
     * Unlimited capacity means send never waits for room, so states queue until collected. With
     * several collectors, each state reaches only one of them.
     */
    private val liveChannel = Channel<LiveState>(Channel.UNLIMITED)

    override val liveState: Flow<LiveState>
        get() = liveChannel.receiveAsFlow()

    private suspend fun emitCancelled(liveId: String?) {
        if (liveId != null) liveChannel.send(LiveState.Cancelled(liveId))
    }

    private suspend fun fetchLiveInfo(liveId: String?, language: String?) {
        try {
            @Suppress("NAME_SHADOWING")
            val liveId = requireNotNull(liveId) { "liveId must not be null" }
            liveChannel.send(LiveState.Loading(liveId))

            // Runs the fetch on the injected dispatcher; a null language is passed as an empty
            // string.
            val live = withContext(ioDispatcher) {
                getLiveUseCase.fetchLive(
                    LiveStreamUseCase.Param(language.orEmpty(), liveId)
                )
            }
            liveChannel.send(toLiveState(live, liveId))
        } catch (ex: CancellationException) {
            // Unlike the failure path, a cancellation with a null id sends nothing, because
            // emitCancelled drops null ids.
            emitCancelled(liveId)
            Timber.i("Fetching live info was cancelled by user")
        } catch (ex: Exception) {
            liveChannel.send(LiveState.Failed(ErrorCodeMapper.INSTANCE.toMessage(ex), liveId.toString()))
        }
    }

    private fun hasMessage(watchAction: Live.WatchAction): Boolean {
        return watchAction.message.isNotEmpty()
    }

    private fun hasSource(watchAction: Live.WatchAction): Boolean {
        return watchAction.source.isNotEmpty()
    }

    private fun isWatchType(watchAction: Live.WatchAction): Boolean {
        return watchAction.type == Live.WatchAction.WatchType2.WATCH
    }

    private fun toLiveState(live: Live, liveId: String): LiveState {
        val watchAction = live.watchAction

        // Picks the state by priority. A WATCH action with a non-empty source gives ReadyToWatch;
        // otherwise a non-empty message gives NotReady; otherwise ServerError. For example, a
        // non-WATCH action with message "Ended" yields NotReady even if it has a source.
        return if (isWatchType(watchAction) && hasSource(watchAction)) {
            LiveState.ReadyToWatch(
                title = live.title,
                url = watchAction.source,
                liveId = liveId,
                viewStats = live.viewStats,
                ispMessage = live.ispMessage
            )
        } else if (hasMessage(watchAction)) {
            LiveState.NotReady(StringResource(watchAction.message), liveId)
        } else {
            Timber.w("While parsing live info, hasSource ${hasSource(watchAction)}, hasMessage ${hasMessage(watchAction)}")
            LiveState.ServerError(liveId)
        }
    }

    override suspend fun onLiveVideoClicked(liveId: String?, language: String?) {
        fetchLiveInfo(liveId, language)
    }

}
