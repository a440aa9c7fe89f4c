/*
 * Vitrine view model that hands live-video behaviour to an injected LiveViewModel by delegation
 * and adds bookmark toggling and live clicks on its own scope. The bookmark use case is fetched
 * lazily on the first toggle, and both actions run as coroutines tied to the view model's
 * lifetime.
 */
package com.melvonex.app.features.vitrine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.LiveViewModel
import bookmark.BookmarkToggle
import bookmark.BookmarkToggler
import dagger.hilt.android.lifecycle.HiltViewModel
import device.DeviceLocale
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class VitrineViewModel @Inject constructor(
    private val liveVideoClickHandler: LiveViewModel,
    private val toggleBookmarkUseCase: dagger.Lazy<BookmarkToggler>,
) : ViewModel(), LiveViewModel by liveVideoClickHandler {

    fun toggleBookmark(movieId: String?) {
        movieId ?: return
        viewModelScope.launch {
            // Any exception from the toggle is logged and becomes a null response, so the
            // coroutine does not fail.
            val response = try {
                toggleBookmarkUseCase.get().toggle(movieId)
            } catch (e: Exception) {
                Timber.e("onToggleBookmarkClicked error= %s", e)
                null
            }
            // The status is read, but neither branch acts on it
            if (response?.status == BookmarkToggle.BookmarkStatus.BOOKMAKRED) {
            } else {
            }
            Timber.d("onToggleBookmarkClicked response= %s", response?.message)
        }
    }

    private var liveClickJob: Job? = null
    private fun cancelLiveClickJob() {
        liveClickJob?.cancel()
        liveClickJob = null
    }

    /**
     * A new click cancels the pending one, so only the latest live
     * id reaches the delegate.
     */
    fun onLiveVideoClicked(liveId: String) {
        cancelLiveClickJob()
        liveClickJob = viewModelScope.launch {
            val language = DeviceLocale.currentLanguage()
            // This two-argument call goes to the delegated LiveViewModel, not back into this
            // method.
            onLiveVideoClicked(liveId, language)
        }
    }
}
