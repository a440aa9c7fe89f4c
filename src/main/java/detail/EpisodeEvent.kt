/*
 * User actions on an episode row that EpisodePresenter's event sink handles: like, dislike,
 * download and open.
 */
package detail

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface EpisodeEvent : CircuitUiEvent {
    data object OnLikeClicked : EpisodeEvent

    data object OnDislikeClicked : EpisodeEvent

    data object OnDownloadEpisodeClicked : EpisodeEvent

    data object OnEpisodeClicked : EpisodeEvent
}
