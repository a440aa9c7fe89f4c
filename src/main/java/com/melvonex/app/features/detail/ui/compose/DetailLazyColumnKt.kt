/*
 * Renders the detail screen as a two-column lazy grid built from DetailUiState. It shows either an
 * error block or a header, then tabs with their content when any tabs exist, and finally a
 * LazyList item. User actions leave as ScreenEvents through the state's eventSink. The
 * BoxWithConstraintsScope receiver supplies maxWidth, which sizes the header poster.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import detail.DetailUiState
import detail.ScreenEvent
import detail.hasLoadFailure
import detail.hasNoContent
import detail.isEmptyState
import app.ui.model.isWatchable

@Composable
fun BoxWithConstraintsScope.DetailLazyColumn(
    state: DetailUiState,
    modifier: Modifier = Modifier,
) {
    val movieInfo = state.movieInfo
    val eventSink = state.eventSink
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxSize()
            .testTag("testTag_movieDetail_lazyColumn"),
        verticalArrangement = if (state.hasLoadFailure) {
            // On a load failure the error block is centred vertically; otherwise rows stack from
            // the top.
            Arrangement.Center
        } else {
            Arrangement.Top
        },
    ) {
        if (state.hasLoadFailure) {
            // The !! throws if loadFailure is null while hasLoadFailure holds. Retry sends
            // OnRefresh. The block takes the full height in the empty state and 78% of it
            // otherwise.
            error(
                loadFailure = state.loadFailure!!,
                onRetry = { state.eventSink(ScreenEvent.OnRefresh) },
                modifier = Modifier.fillMaxHeight(if(state.isEmptyState) 1f else 0.78f)
            )
        } else {
            // The poster is three quarters of the available width; for example, 400.dp wide gives
            // 300.dp tall.
            val headerPosterHeight = maxWidth * 0.75f
            header(
                posterHeight = headerPosterHeight,
                header = movieInfo.header,
                tags = state.tags,
                image = movieInfo.images.cover?.large?.url,
                eventSink = state.eventSink,
                isBookmarked = state.bookmark,
                userRate = state.like,
                hasNoContent = state.hasNoContent,
                isWatchable = state.movieInfo.isWatchable,
                watchText = state.movieInfo.watch?.onlineCinemaMessageText,
                watchIcon = state.movieInfo.watch?.onlineCinemaMessageIcon
            )
        }

        // Should show tabs anyway
        if (state.tabs.isNotEmpty()) {
            // This block sits outside the if/else, so tabs also appear after a load failure.
            // Picking a tab sends OnNewTabSelected with its index.
            tabs(
                tabs = state.tabs,
                selectedTabIndex = state.selectedTabIndex,
                onTabSelected = {
                    state.eventSink(ScreenEvent.OnNewTabSelected(it))
                },
            )
            tabContent(
                state = state,
                eventSink = eventSink
            )
        }
        // LazyList always comes last, as a full-width item after the error or header rows and any
        // tabs.
        item(span = { GridItemSpan(maxLineSpan) }) {
            LazyList()
        }
    }
}
