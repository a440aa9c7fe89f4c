/*
 * Places the detail screen's tab row into a lazy grid, passing the selected index and click
 * callback straight through to TabRow.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import detail.DetailUiState
import kotlinx.collections.immutable.ImmutableList
import unnamed.TabRow

fun LazyGridScope.tabs(
    tabs: ImmutableList<out DetailUiState.Companion.TabType>,
    selectedTabIndex: Int,
    onTabClicked: (Int) -> Unit,
) {
    // Spanning maxLineSpan makes the row fill every column of the grid.
    item(span = { GridItemSpan(maxLineSpan) }) {
        TabRow(selectedTabIndex = selectedTabIndex, tabs = tabs, onTabClicked = onTabClicked)
    }
}
