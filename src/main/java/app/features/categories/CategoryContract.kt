/*
 * Declares the category screen's contract: Refresh is the only event it accepts, and State holds
 * loading, an optional failure message and the categories.
 */
package app.features.categories

import app.core.state.StringResource
import app.mvi.MviViewModel
import app.category.model.Category
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

interface CategoryContract : MviViewModel<CategoryContract.Event, CategoryContract.Effect, CategoryContract.State> {

    sealed interface Event {
        data object Refresh : Event
    }

    /**
     * Defaults describe an idle screen with no failure and no categories.
     */
    data class State(
        val isLoading: Boolean = false,
        val readableFailure: StringResource? = null,
        val categories: ImmutableList<Category> = persistentListOf(),
    )

    sealed interface Effect
}
