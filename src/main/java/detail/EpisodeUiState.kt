/*
 * Circuit state holding one episode and the callback that receives its events.
 */
package detail

import com.slack.circuit.runtime.CircuitUiState

data class EpisodeUiState(val episode: UiEpisode, val eventSink: (EpisodeEvent) -> Unit) :
    CircuitUiState
