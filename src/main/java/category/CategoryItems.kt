package category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.CategoryList
import app.ui.common.LoadingContent
import app.ui.emptyview.EmptyView
import app.ui.emptyview.EmptyViewParams
import model.Category

@Composable
internal fun CategoryItems(
    isLoading: Boolean,
    isRefreshing: Boolean,
    list: CategoryList,
    onCategoryClicked: (Category) -> Unit,
    onRefreshClicked: () -> Unit,
    emptyViewParams: EmptyViewParams,
    modifier: Modifier = Modifier,
) {
    LoadingContent(
        modifier = modifier,
        isLoading = isLoading,
        placeholder = {
            EmptyView(emptyViewParams)
        },
        isRefreshing = isRefreshing,
        onRefresh = onRefreshClicked
    ) {
        // Only the first category picks the layout: a grid when it has a square cover, otherwise a
        // column. An empty list gives a column.
        if(list.categories.firstOrNull()?.hasSquareCoverUrl() == true) {
            CategoryLazyVerticalGrid(list, onCategoryClicked)
        } else {
            CategoryLazyColumn(list, onCategoryClicked)
        }
    }
}
