/*
 * Presenter output: seasons to list, the preselected season index, and the event callback.
 */
package com.melvonex.app.features.detail.series

import com.slack.circuit.runtime.CircuitUiState
import season.Seasons

data class SeasonSelectionUiState(
    val seasons: Seasons,
    val selectedSeasonIndex: Int,
    val eventSink: (SeasonSelectionUiEvent) -> Unit,
) : CircuitUiState
