/*
 * The presenter builds each state. Through onClick, the UI sends Selected with the tapped
 * category's id and title, or Retry.
 */
package app.features.categories.ui

import app.category.model.Category
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

/** What the categories grid shows; every user action comes back through [onClick]. */
data class CategoryUiState(
    val isLoading: Boolean,
    val categories: List<Category>,
    val onClick: (CategoryUiEvent) -> Unit,
) : CircuitUiState

sealed interface CategoryUiEvent : CircuitUiEvent {
    data class Selected(val categoryId: String, val title: String) : CategoryUiEvent
    /**
     * A data object, so every Retry is the same instance.
     */
    data object Retry : CategoryUiEvent
}
