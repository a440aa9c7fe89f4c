/*
 * Circuit presenter for the categories screen. present() loads categories with produceState keyed
 * on a retained retry counter and turns taps into navigation. The factory creates it only for
 * CategoriesScreen and returns null for any other screen, leaving those to other factories.
 */
package com.melvonex.app.ui.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.setValue
import app.categories3.CategoryRepository
import app.category.model.Category
import app.features.categories.ui.CategoryUiEvent
import app.features.categories.ui.CategoryUiState
import app.profile.defaultProfileId
import com.melvonex.screens.CategoriesScreen
import com.melvonex.screens.CategoryDetailScreen
import com.slack.circuit.retained.rememberRetained
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

/**
 * Loads the categories grid; a tap goes to the category's [CategoryDetailScreen], which the host
 * fragment turns into a tag list. A failed load shows the empty view, whose button retries.
 */
class CategoriesPresenter(
    private val navigator: Navigator,
    private val categoryRepository: CategoryRepository,
) : Presenter<CategoryUiState> {

    @Composable
    override fun present(): CategoryUiState {
        // Retained rather than remembered, so a configuration change keeps the count instead of
        // resetting it to 0.
        var retries by rememberRetained { mutableIntStateOf(0) }
        // Runs again whenever retries changes; the first run uses 0.
        val categories by produceState<List<Category>?>(null, retries) {
            // Back to null first, so the state reports loading while a retry runs.
            value = null
            // The first load, with retries at 0, passes false, and every retry passes true. Any
            // failure becomes an empty list, which the screen shows as empty.
            value = runCatching { categoryRepository.fetchCategories(retries > 0, defaultProfileId()) }
                .getOrDefault(emptyList())
        }
        // Loading is exactly the null state; a failed load therefore gives false with an empty
        // list.
        return CategoryUiState(categories == null, categories.orEmpty()) { event ->
            when (event) {
                is CategoryUiEvent.Selected -> navigator.goTo(CategoryDetailScreen(event.categoryId, event.title))
                // Changing the key restarts produceState, which reloads.
                CategoryUiEvent.Retry -> retries++
            }
        }
    }
}

class CategoriesPresenterFactory @Inject constructor(
    private val categoryRepository: CategoryRepository,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
        if (screen is CategoriesScreen) CategoriesPresenter(navigator, categoryRepository) else null
}
