/*
 * Loads explore items page by page and drives a slide pager over them. The current page number
 * lives in SavedStateHandle. The init collector watches that key, and each new value runs
 * fetchExploreList, which appends the mapped items to the list in the state. Pager events change
 * one MutableStateFlow of PagerContract.State. One-off actions (slide targets, bookmark messages,
 * the empty-list dismissal) go through a channel exposed as effect. When PageChanged reaches the
 * last item, the saved page number goes up, and the collector turns that change into the next
 * fetch.
 */
package explorer2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ClickAction
import app.core.state.ErrorMapper
import app.di3.DefaultDispatcher
import app.di3.IoDispatcher
import app.explorer.ExplorerInteractor
import bookmark.BookmarkToggle
import bookmark.BookmarkToggler
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import glance.ui.GlanceUiModel
import glance.ui.toGlanceUiModels
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import logging.Logger

@HiltViewModel
class ExplorerViewModel @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val getExplorerUseCase: ExplorerInteractor,
    private val toggleBookmarkUseCase: Lazy<BookmarkToggler>,
    private val savedStateHandle: SavedStateHandle,
    private val errorFormatter: ErrorMapper
) : ViewModel(), PagerContract {

    private val stateFlow = MutableStateFlow(PagerContract.State(isLoading = true))
    /**
     * With capacity Integer.MAX_VALUE, trySend never fails for lack of room and send never
     * suspends. Actions wait in the buffer until a collector of effect reads them, and
     * receiveAsFlow hands each action to only one collector.
     */
    private val eventChannel = Channel<PagerContract.Action>(Integer.MAX_VALUE)
    override val state = stateFlow.asStateFlow()
    override val effect = eventChannel.receiveAsFlow()

    init {
        // getStateFlow first emits the stored page, or 1 if none is stored, and then every later
        // value written under the key. Because a StateFlow drops a value equal to the current one,
        // only a changed page number starts a new fetch.
        viewModelScope.launch {
            savedStateHandle.getStateFlow(
                key = KEY_PAGINATION_CURRENT_PAGE,
                initialValue = 1
            ).collect { pageNo ->
                fetchExploreList(pageNo)
            }
        }
    }

    /**
     * VideoEnded and NextPressed both move one slide forward through goToSlide. ErrorDismissed and
     * PausePressed both only clear isPlaying.
     */
    override fun event(event: PagerContract.Event) {
        Logger.d("event:" + event)
        when (event) {
            is PagerContract.Event.VolumeChanged ->{
                stateFlow.update { tempCurrent ->
                    tempCurrent.copy(isMute = event.isMute)
                }
            }
            is PagerContract.Event.ToggleBookmarkClicked -> toggleBookmark(event.bookmark, event.pageIndex)

            PagerContract.Event.MutePressed -> {  toggleMute() }
            is PagerContract.Event.PageChanged -> {
                setCurrentPage(event.index)
            }
            is PagerContract.Event.VideoEnded -> goToNextSlide()
            PagerContract.Event.ErrorDismissed -> stateFlow.update { tempCurrent ->
                tempCurrent.copy(isPlaying = false)
            }
            PagerContract.Event.RetryPressed ->  restoreCurrentPage()
            PagerContract.Event.NextPressed -> goToNextPage()
            PagerContract.Event.PreviousPressed -> goToPreviousPage()
            PagerContract.Event.PausePressed -> stateFlow.update { tempCurrent ->
                tempCurrent.copy(isPlaying = false)
            }
            PagerContract.Event.PlayPressed -> stateFlow.update { tempCurrent ->
                tempCurrent.copy(isPlaying = true)
            }
        }
    }

    private fun setCurrentPage(index: Int) {
        stateFlow.update { tempCurrent ->
            tempCurrent.copy(currentPageIndex = index)
        }
        incrementPageIfNeeded(index)
    }

    private fun restoreCurrentPage() {
        // The fetch is called directly here because writing the same page number again would not
        // re-emit through the flow collected in init.
        val page = savedStateHandle.get<Int>(KEY_PAGINATION_CURRENT_PAGE)
        fetchExploreList(pageNo = page ?: 1)
    }

    private fun toggleBookmark(bookmark: ClickAction.BookmarkToggle, pageIndex: Int) {
        viewModelScope.launch {
            // The item is marked busy before the call, and both exits clear the flag: the catch
            // does it here, and updateBookmarkState sets isTogglingBookmark to false.
            updateItemFlag(pageIndex = pageIndex, isToggling = true)
            val response = try {
                toggleBookmarkUseCase
                    .get()
                    .toggle(url = bookmark.toggleUrl)
            } catch (_: Exception) {
                // On failure the stored bookmark state is kept and only the busy flag is cleared.
                updateItemFlag(pageIndex = pageIndex, isToggling = false)
                return@launch
            }

            // A null response, or any status other than BOOKMAKRED, is stored as not bookmarked.
            val status = response?.status == BookmarkToggle.BookmarkStatus.BOOKMAKRED
            updateBookmarkState(pageIndex = pageIndex, isBookmarked = status)
            val message = response?.message
            // Only a non-empty message from the server produces a BookmarkToggled action.
            if (!message.isNullOrEmpty()){
                eventChannel.send(PagerContract.Action.BookmarkToggled(message = message))
            }
        }
    }

    private fun goToNextSlide() {
        val index = state.value.currentPageIndex + 1
        goToSlide(index = index)
    }

    private fun emitEmptyListEvent(list: List<GlanceUiModel>) {
        if (list.isEmpty()) {
            eventChannel.trySend(PagerContract.Action.DismissAction)
        }
    }

    private fun goToSlide(index: Int) {
        val pageIndex = state.value.currentPageIndex
        val pageSize = state.value.totalPagesSize
        Logger.d("triggerSlideToNext: call with current page $pageIndex/$pageSize")
        // out-of-range targets wrap back to the first slide
        val newIndex = if (index < 0 || index >= pageSize) {
            0
        } else {
            index
        }
        eventChannel.trySend(PagerContract.Action.SlideToIndex(newIndex))
    }

    private fun updateBookmarkState(pageIndex: Int, isBookmarked: Boolean) {
        // An index outside the current list is ignored. The item is replaced in a copy of the
        // list, so the new state holds a new list instead of a changed old one.
        val existItem = state.value.videos.getOrNull(pageIndex) ?: return
        val tempList = state.value.videos.toMutableList()

        val latestItem =
            existItem.copy(isBookmarked = isBookmarked, isTogglingBookmark = false)

        tempList[pageIndex] = latestItem

        stateFlow.update { tempCurrent ->
            tempCurrent.copy(videos = tempList)
        }
    }

    private fun updateItemFlag( pageIndex: Int, isToggling: Boolean) {
        // Changes only isTogglingBookmark and keeps the item's bookmark value as it is.
        val existItem = state.value.videos.getOrNull(pageIndex) ?: return
        val tempList = state.value.videos.toMutableList()

        val latestItem =
            existItem.copy(
                isTogglingBookmark = isToggling,
            )

        tempList[pageIndex] = latestItem

        stateFlow.update { tempCurrent ->
            tempCurrent.copy(videos = tempList)
        }
    }

    private fun savePaginationCompleted(sizeValue: Int) {
        // An empty page marks pagination as completed, and from then on incrementPageIfNeeded no
        // longer raises the page number.
        savedStateHandle[KEY_IS_PAGINATION_COMPLETED] = sizeValue == 0
    }

    private fun fetchExploreList(pageNo: Int) {
        // isLoading is set before the coroutine starts, so incrementPageIfNeeded sees a fetch in
        // progress and does not ask for another page meanwhile.
        stateFlow.update { tempCurrent ->
            tempCurrent.copy(
                isLoading = true, errorMessage = null
            )
        }
        viewModelScope.launch {
            try {
                val response = withContext(ioDispatcher) {
                    getExplorerUseCase.fetchItems(
                        page = pageNo,
                        size = PAGE_SIZE
                    )
                }
                // The mapping runs on the default dispatcher, and the network call above runs on
                // the IO dispatcher.
                val mappedList = withContext(defaultDispatcher){response.glances.toGlanceUiModels()}
                // New items go after those already shown, so totalPagesSize counts items, not
                // fetched pages. Two full pages give 30.
                val totalList = state.value.videos + mappedList
                savePaginationCompleted(sizeValue = mappedList.size)
                // DismissAction is sent only when the whole list is still empty, not whenever one
                // page comes back empty.
                emitEmptyListEvent(totalList)
                stateFlow.update { tempCurrent ->
                    tempCurrent.copy(
                        isLoading = false,
                        videos = totalList,
                        totalPagesSize = totalList.size,
                    )
                }
            } catch (e: Exception) {
                Logger.e(e, "while fetching explore list")
                // On failure the items already loaded stay in place. Only the loading flag and an
                // error message from errorFormatter change.
                stateFlow.update { tempCurrent ->
                    tempCurrent.copy(
                        isLoading = false, errorMessage = errorFormatter.toStringResource(e)
                    )
                }
            }
        }
    }


    private fun incrementPageIfNeeded(newIndex: Int) {
        val pageNo = savedStateHandle.get<Int>(KEY_PAGINATION_CURRENT_PAGE) ?: 1
        val isPaginationCompleted = savedStateHandle.get<Boolean>(KEY_IS_PAGINATION_COMPLETED) ?: false
        val lastIndex = state.value.totalPagesSize - 1

        Logger.d("loadMoreMovies() newIndex[%s] - lastIndex[%s]", newIndex, lastIndex)

        // Example: with 15 items loaded, no fetch running and pagination not completed,
        // PageChanged to index 14 raises the saved page from 1 to 2. The collector in init then
        // fetches page 2.
        if (newIndex == lastIndex && isPaginationCompleted.not() && state.value.isLoading.not()) {
            val nextPage = pageNo + 1
            savedStateHandle[KEY_PAGINATION_CURRENT_PAGE] = nextPage
        }
    }

    /**
     * Flips the mute flag; MutePressed calls it.
     */
    private fun toggleMute() {
        val isMute = stateFlow.value.isMute
        stateFlow.update {
            it.copy(isMute = isMute.not())
        }
    }

    private fun goToNextPage() {
        val index = state.value.currentPageIndex + 1
        goToSlide(index = index)
    }

    private fun goToPreviousPage() {
        val index = state.value.currentPageIndex - 1
        goToSlide(index = index)
    }

    companion object {
        /**
         * The number of items asked for in each fetch. Page numbers start at 1.
         */
        const val PAGE_SIZE = 15
        private const val KEY_PAGINATION_CURRENT_PAGE = "key_pagination_current_page"
        private const val KEY_IS_PAGINATION_COMPLETED = "key_is_pagination_completed"
    }
}
