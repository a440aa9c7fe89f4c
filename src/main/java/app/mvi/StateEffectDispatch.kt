package app.mvi

import kotlinx.coroutines.flow.Flow

/**
 * A convenience wrapper for (State, Effect, Dispatch) tuple.
 *
 * @param S Type of data represented in the UI
 * @param E Type of effect for single events
 * @param A Type of actions the UI can pass back to the StateHolder
 */
data class StateEffectDispatch<S: Any?, out E: Any?, in A: Any?>(

    /**
     * The state displayed by the UI.
     */
    val state: S,

    /**
     * Flow of one-off effects.
     */
    val effectFlow: Flow<E>,

    /**
     * Passes actions from the UI back to the state holder.
     */
    val dispatch: (A) -> Unit
)
