package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects this flow inside a [LaunchedEffect] keyed on the flow.
 *
 * @param function A suspending lambda that handles each value emitted by the flow.
 */
@Composable
fun <T> Flow<T>.collectInLaunchedEffect(
    function: suspend (value: T) -> Unit,
) {
    // Keying on the flow restarts collection when a different flow instance is passed.
    val t = this
    LaunchedEffect(key1 = t) {
        // collectLatest cancels a still-running handler when a newer value arrives.
        t.collectLatest(function)
    }
}
