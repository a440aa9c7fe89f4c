/*
 * Chooses between an empty state and swipe-to-refresh content: when showEmpty is true only
 * emptyContent is shown, with no refresh gesture.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun LoadingContent(
    modifier: Modifier = Modifier,
    showEmpty: Boolean,
    emptyContent: @Composable () -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (showEmpty) {
        emptyContent()
    } else {
        // The modifier is applied only in this branch, and emptyContent never receives it.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing),
            onRefresh = onRefresh,
            modifier = modifier,
            content = content,
        )
    }
}
