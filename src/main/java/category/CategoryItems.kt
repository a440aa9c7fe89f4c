/*
 * Displays categories inside LoadingContent, which shows EmptyView when shouldShowEmptyView is set
 * and calls onEmptyRetryClicked on refresh. Otherwise it lays the items out as a grid or as a
 * column.
 */
package category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.CategoryItems
import app.ui.common.LoadingContent
import app.ui.emptyview.EmptyView
import app.ui.emptyview.EmptyViewParams
import app.category.model.Category

@Composable
internal fun CategoryList(
    shouldShowEmptyView: Boolean,
    isLoading: Boolean,
    items: CategoryItems,
    onCategoryClicked: (Category) -> Unit,
    onEmptyRetryClicked: () -> Unit,
    emptyViewParams: EmptyViewParams,
    modifier: Modifier = Modifier,
) {
    LoadingContent(
        modifier = modifier,
        showEmpty = shouldShowEmptyView,
        emptyContent = {
            EmptyView(emptyViewParams)
        },
        isRefreshing = isLoading,
        onRefresh = onEmptyRetryClicked
    ) {
        // Only the first category decides the layout: if it has a square cover, every item goes in
        // the grid. An empty list gives null here, so it falls back to the column.
        if(items.categories.firstOrNull()?.hasSquareCoverUrl() == true) {
            CategoryLazyVerticalGrid(items, onCategoryClicked)
        } else {
            CategoryLazyColumn(items, onCategoryClicked)
        }
    }
}
