/*
 * Immutable state for the crew bio UI; its defaults describe an empty, idle, error-free screen,
 * and eventSink carries UI events back.
 */
package com.melvonex.app.features.detail

import com.slack.circuit.runtime.CircuitUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class CrewBioUiState(
    val crew: Crew? = null,
    val movies: ImmutableList<MovieItem> = persistentListOf(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val eventSink: (CrewBioEvent) -> Unit,
) : CircuitUiState
