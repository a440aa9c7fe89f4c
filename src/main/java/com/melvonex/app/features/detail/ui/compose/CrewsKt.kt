/*
 * Adds the crew list to a lazy grid as one full-width item and turns each crew click into an
 * OnCrewClicked event sent through eventSink.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.model.CrewData
import detail.ScreenEvent
import com.melvonex.app.features.detail.moviedetail.screen.MovieDetailCrewView
import kotlinx.collections.immutable.ImmutableList

fun LazyGridScope.crews(
    crews: ImmutableList<CrewData?>,
    eventSink: (ScreenEvent) -> Unit,
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        // The click lambda is remembered with eventSink as its key, so it is rebuilt only when the
        // sink changes.
        MovieDetailCrewView(
            crews = crews,
            onCrewClick = remember(eventSink) {
                { name, link ->
                    eventSink(ScreenEvent.OnCrewClicked(name, link))
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
