/*
 * Adapts a CategoryUiState to CategoryView by turning view callbacks into CategoryUiEvent values
 * for the state's onClick handler. It also copies the state's loading flag and categories into a
 * CategoryContract.State.
 */
package com.melvonex.app.ui.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.features.categories.CategoryContract
import app.features.categories.CategoryView
import app.features.categories.ui.CategoryUiEvent
import app.features.categories.ui.CategoryUiState
import kotlinx.collections.immutable.toImmutableList

@Composable
fun CategoryScreenUi(
    categoryState: CategoryUiState,
    modifier: Modifier = Modifier,
) {
    val handler = categoryState.onClick
    CategoryView(
        modifier = modifier,
        onCategoryClicked = { handler(CategoryUiEvent.Selected(it.categoryId, it.title.display)) },
        dispatch = {
            when (it) {
                // A refresh request from the view is reported as Retry.
                CategoryContract.Event.Refresh -> handler(CategoryUiEvent.Retry)
            }
        },
        state =
            CategoryContract.State(
                categoryState.isLoading,
                null,
                categoryState.categories.toImmutableList(),
            ),
    )
}
