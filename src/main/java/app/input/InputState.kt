/*
 * Holds an InputSource in Compose state. Reading value tracks the state, so composables recompose
 * after setValue.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

class InputState(initialValue: InputSource, private val scope: (InputSource) -> Unit) : Source {


    private val state = mutableStateOf(initialValue)

    fun setValue(newValue: Int) {

        state.value = InputSource(newValue)
    }

    override val value get() = state.value.value
}
