/*
 * Screen model contract: observable state, one-off effects, and an event input.
 */
package app.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MviViewModel<EVENT, EFFECT, STATE> {
    val state: StateFlow<STATE>
    val effect: Flow<EFFECT>

    fun event(event: EVENT)
}
