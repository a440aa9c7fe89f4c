/*
 * Shows the seasons area of a series detail screen as exactly one of three views, chosen from
 * flags on SeriesState. A loading spinner comes first, then an error view with a retry action,
 * then the season list. User actions are turned into SeriesEvent values and passed to the state's
 * eventSink.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.features.detail.moviedetail.components.AnimatedCircularProgressIndicator
import com.melvonex.app.features.detail.moviedetail.screen.MovieDetailSeasons
import detail.SeriesEvent
import detail.SeriesState

@Composable
private fun SeasonsLoadingView(modifier: Modifier = Modifier) {
    // The box fills the width and centres the 50dp spinner, with 32dp padding around it.
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(32.dp), contentAlignment = Alignment.Center) {
        AnimatedCircularProgressIndicator(
            show = true,
            modifier = Modifier
                .size(50.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun SeasonsView(
    state: SeriesState,
    modifier: Modifier = Modifier,
) {
    // Loading wins over failure, and failure wins over seasons. If none of them holds, nothing is
    // drawn, and the caller's modifier only reaches the season list.
    if (state.isLoadingSeasons) {
        SeasonsLoadingView()
    } else if (state.seasonsLoadFailure != null) {
        SeasonsErrorView(state.seasonsLoadFailure!!,
            onRefreshClicked = { state.eventSink(SeriesEvent.SeasonRetry) })
    } else if (state.seasons != null) {
        // Choosing a season sends its id as SeasonSelectionChanged.
        MovieDetailSeasons(state,
            selectSeason = { id -> state.eventSink(SeriesEvent.SeasonSelectionChanged(id)) },
            modifier = modifier)
    }
}

@Preview
@Composable
private fun SeasonsViewPreview() {
    // The preview draws whichever branch SeriesState.EMPTY selects.
    SeasonsView(SeriesState.EMPTY)
}
