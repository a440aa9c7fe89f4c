/*
 * Presents the season picker for one show. It collects the seasons flow into retained state and
 * triggers a refresh for the screen's show uid. It then emits UI state carrying the screen's
 * selected index, where any event pops the navigator.
 */
package com.melvonex.app.features.detail.series

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.melvonex.app.features.navigation.SeasonSelectionScreen
import com.slack.circuit.retained.collectAsRetainedState
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableList
import season.Season
import season.Seasons
import app.detail.SeasonsFlowUseCase

class SeasonSelectionPresenter @AssistedInject
constructor(
    @param:Assisted private val screen: SeasonSelectionScreen,
    @param:Assisted private val navigator: Navigator,
    private val getSeasonsUseCase: Lazy<SeasonsFlowUseCase>,
) :
    Presenter<SeasonSelectionUiState> {
    @Composable
    override fun present(): SeasonSelectionUiState {
        val seasonsState: State<Result<Seasons>?> =
            getSeasonsUseCase.get().flow().collectAsRetainedState(null)
        // The Unit key runs this refresh once while the presenter stays in composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            getSeasonsUseCase.get().refresh(SeasonsFlowUseCase.Params(
                screen.showUid()
            ))
        }
        // If the flow has not emitted yet (null) or emitted a failure, this falls back to an empty
        // Seasons list instead of surfacing an error.
        val seasons: Seasons = seasonsState.value?.getOrNull() ?: Seasons(emptyList<Season>().toImmutableList())
        return SeasonSelectionUiState(
            seasons = seasons,
            selectedSeasonIndex = screen.selectedSeasonIndex,
            eventSink = {
                navigator.pop()
            }
        )
    }

}
