/*
 * Renders the category screen from a CategoryContract.State snapshot inside a Scaffold. A failure
 * message with a retry button takes precedence; otherwise the category list shows with its loading
 * and empty views. User actions reach the screen's logic only as Refresh events through dispatch,
 * while category taps go straight to the caller's onCategoryClicked.
 */
package app.features.categories

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.state.StringResource
import app.ui.common.CategoryItems
import app.ui.emptyview.EmptyViewParams
import app.ui.error.ErrorView
import category.CategoryList
import com.melvonex.app.R
import app.category.model.Category
import timber.log.Timber

@Composable
fun CategoryView(
    modifier: Modifier,
    onCategoryClicked: (Category) -> Unit,
    dispatch: (CategoryContract.Event) -> Unit,
    state: CategoryContract.State,
) {
    // Scaffold passes its inner padding as it, and whichever branch renders applies it.
    Scaffold(modifier = modifier.fillMaxWidth()) {
        CategoryContent(state, dispatch, onCategoryClicked, it)
    }
}

@Composable
private fun CategoryContent(
    state: CategoryContract.State,
    dispatch: (CategoryContract.Event) -> Unit,
    onCategoryClicked: (Category) -> Unit,
    paddingValues: PaddingValues,
) {
    // Logs every state passed in, so it runs on each recomposition of this content.
    Timber.d("state:[%s]", state)
    // A non-null failure wins even when categories are present or loading is still true.
    if (state.readableFailure != null) {
        ErrorView(
            messageResource = state.readableFailure,
            buttonText = R.string.retry,
            onButtonClicked = { onRetryClicked(dispatch) },
            modifier = Modifier.padding(paddingValues),
        )
    } else {
        // The empty view shows only when loading has finished with nothing to show: isLoading
        // false with zero categories gives true, and isLoading true with zero categories gives
        // false.
        CategoryList(
            shouldShowEmptyView = !state.isLoading && state.categories.isEmpty(),
            isLoading = state.isLoading,
            items = CategoryItems(state.categories),
            onCategoryClicked = onCategoryClicked,
            onEmptyRetryClicked = { onTryAgainClicked(dispatch) },
            emptyViewParams = EmptyViewParams(
                iconResId = R.drawable.ic_nothing,
                messageResource = StringResource(R.string.no_notification),
                buttonTextResId = R.string.try_again,
                onButtonClicked = { onEmptyRetryClicked(dispatch) },
            ),
            modifier = Modifier.padding(paddingValues),
        )
    }
}

/**
 * All three retry handlers send the same Refresh event and differ only in which button is wired to
 * them.
 */
private fun onEmptyRetryClicked(dispatch: (CategoryContract.Event) -> Unit) {
    dispatch(CategoryContract.Event.Refresh)
}

private fun onTryAgainClicked(dispatch: (CategoryContract.Event) -> Unit) {
    dispatch(CategoryContract.Event.Refresh)
}

private fun onRetryClicked(dispatch: (CategoryContract.Event) -> Unit) {
    dispatch(CategoryContract.Event.Refresh)
}
