package com.melvonex.app.features.player

import androidx.lifecycle.viewModelScope
import com.melvonex.app.models.entities.NewMovie
import com.talbevio.network.features.logging.LogLevel
import app.core.state.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import usecase.SyncLogUseCase

internal class PlayerViewModel(
    private val syncLogUseCase: SyncLogUseCase,
) : BaseNavigableViewModel() {

    private suspend fun fetchNextEpisodeMovie(params: String): NewMovie {
        return moviesRepository.getMiniInfo(params)
    }

    /**
     * When the user asked for the next episode, loading is shown, then cleared and playback
     * starts; otherwise the movie is only prefetched.
     */
    fun prepareNextEpisode(isUserRequestNextEpisode: Boolean) {
        viewModelScope.launch {
            try {
                if (isUserRequestNextEpisode) {
                    toggleNextEpisodeLoading(true)
                }
                val nextEpisodeMovie = withContext(Dispatchers.IO) {
                    // Throws if there is no next part or it has no uid; the catch below handles
                    // that like a failed fetch.
                    fetchNextEpisodeMovie(playerDataSource.nextSerialPart!!.uid!!)
                }
                Timber.d("prepareNextEpisode(), receivedNextEpisodeMovieAs:[%s]", nextEpisodeMovie)
                // Stored before playNextEpisode() so that call can read the fetched movie.
                this@PlayerViewModel.nextEpisodeMovie = nextEpisodeMovie
                if (isUserRequestNextEpisode) {
                    toggleNextEpisodeLoading(false)
                    playNextEpisode()
                }
            } catch (exception: Exception) {
                Timber.tag(tag).d(exception, "While prepareNextEpisode()")
                // Fall back to showing the next episode's detail page
                if (isUserRequestNextEpisode) {
                    // A null next part or uid throws here, inside the catch, and is not caught by
                    // it.
                    _showNextEpisodeDetail.value = Event(playerDataSource.nextSerialPart?.uid!!)
                }
            }
        }
    }

    /**
     * Fire-and-forget inside viewModelScope, so the log is dropped if the view model is cleared
     * first.
     */
    fun sendPreRollStuckLog() {
        viewModelScope.launch {
            launch {
                syncLogUseCase.log(
                    LogLevel.PLAYER,
                    "App player ad stuck",
                    emptyMap(),
                )
            }
        }
    }
}
