/*
 * Composable helpers that bridge an MviViewModel and plain flows into Compose.
 */
package arch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.mvi.MviViewModel
import app.mvi.StateEffectDispatch
import kotlinx.coroutines.flow.Flow

/**
 * The view model's current state, its effects and its event entry, for destructuring in a screen.
 */
@Composable
fun <EVENT, EFFECT, STATE> use(viewModel: MviViewModel<EVENT, EFFECT, STATE>): StateEffectDispatch<STATE, EFFECT, EVENT> {
    // collectAsState keeps the caller subscribed while it stays composed and recomposes it on each
    // new state. The effect flow is passed on uncollected.
    val state by viewModel.state.collectAsState()
    return StateEffectDispatch(state, viewModel.effect, viewModel::event)
}

/**
 * Collects [flow] for as long as the caller stays in the composition.
 */
@Composable
fun <T> CollectInLaunchedEffect(flow: Flow<T>, collector: suspend (T) -> Unit) {
    // Keyed on flow, so a new flow instance cancels the old collection and starts again. A new
    // collector lambda alone does not restart it.
    LaunchedEffect(flow) {
        flow.collect { collector(it) }
    }
}
