/*
 * Defines the MVI contract for a paged video viewer. Events come in from the UI. One-off Actions
 * go out: a page slide, a dismissal or a bookmark message. State holds playback, paging, error and
 * video data.
 */
package explorer2

import app.content.ClickAction
import app.mvi.MviViewModel
import app.core.state.StringResource
import glance.ui.GlanceUiModel

interface PagerContract : MviViewModel<PagerContract.Event, PagerContract.Action, PagerContract.State> {


    sealed class Event {
        /**
         * The index is private, so handlers outside the class cannot read it, but it still counts
         * in equality.
         */
        internal data class VideoEnded(
            private val index: Int
        ) : Event()

        internal object PausePressed : Event()
        internal object MutePressed : Event()
        object NextPressed : Event()
        object PreviousPressed : Event()
        internal data class VolumeChanged(val isMute: Boolean) : Event()
        internal data class PageChanged(val index: Int, private val size: Int) : Event()
        internal object RetryPressed : Event()
        internal object PlayPressed : Event()
        internal object ErrorDismissed : Event()
        /**
         * One of three public events; it carries the bookmark action together with the page it
         * came from.
         */
        data class ToggleBookmarkClicked(val bookmark: ClickAction.BookmarkToggle, val pageIndex: Int) : Event()
    }

    sealed class Action {
        internal data class SlideToIndex(val index: Int) : Action()

        internal object DismissAction : Action()

        internal data class BookmarkToggled(val message: String) : Action()
    }

    /**
     * The defaults describe the first screen: playing, not loading, page zero, unmuted, with no
     * videos and no error.
     */
    data class State internal constructor(
        val isLoading: Boolean = false,
        val isPlaying: Boolean = true,
        val currentPageIndex: Int = 0,
        val totalPagesSize: Int = 0,

        val isMute: Boolean = false,
        val errorMessage: StringResource? = null,
        val videos: List<GlanceUiModel> = emptyList()
    )
}
