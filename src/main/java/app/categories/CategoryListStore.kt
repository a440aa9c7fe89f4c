/*
 * Declares a store that streams category list states, with loading flag, items or mapped error,
 * and accepts refresh requests.
 */
package app.categories

import app.core.state.StringResource
import kotlinx.coroutines.flow.Flow

interface CategoryListStore {

    val state: Flow<State>

    fun refresh()

    data class State(
        val isLoading: Boolean,
        val categories: List<Any> = emptyList(),
        val exception: StringResource? = null,
    ) {
        companion object
    }
}
