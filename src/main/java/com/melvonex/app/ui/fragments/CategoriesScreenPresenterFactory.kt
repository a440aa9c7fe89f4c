/*
 * Circuit UI factory that renders CategoriesScreen with CategoryScreenUi. For any other screen it
 * returns null, so Circuit can ask its other factories.
 */
package com.melvonex.app.ui.fragments

import app.features.categories.ui.CategoryUiState
import com.melvonex.screens.CategoriesScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import javax.inject.Inject

class CategoriesScreenPresenterFactory @Inject constructor() : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            is CategoriesScreen -> ui<CategoryUiState> { state, modifier -> CategoryScreenUi(state, modifier) }
            else -> null
        }
    }
}
