/*
 * Events for an episode screen: season picked by index, season or episode retry, and forwarded
 * navigation.
 */
package detail

import com.slack.circuit.foundation.NavEvent

sealed interface EpisodeEvent2 {
    data class OnSelectionSeasonChanged(val index: Int) : EpisodeEvent2
    data object SeasonRetry : EpisodeEvent2
    data object EpisodeRetry : EpisodeEvent2
    data class NestedNavEvent(val navEvent: NavEvent) : EpisodeEvent2
}
