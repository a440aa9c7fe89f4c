/*
 * Events the season selection UI sends through the state's eventSink.
 */
package com.melvonex.app.features.detail.series

import com.slack.circuit.runtime.CircuitUiEvent
import season.Season

sealed interface SeasonSelectionUiEvent : CircuitUiEvent {
    data class OnSeasonClicked(val season: Season) : SeasonSelectionUiEvent
}
