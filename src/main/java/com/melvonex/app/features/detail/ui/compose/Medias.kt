/*
 * Adds the media row to a lazy grid as one item and forwards each media click, with its index, to
 * eventSink as an OnMediaClicked event.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.melvonex.app.features.detail.moviedetail.screen.Medias
import detail.ScreenEvent
import kotlinx.collections.immutable.ImmutableList
import app.ui.model.ImageAndVideos

fun LazyGridScope.medias(
    data: ImmutableList<ImageAndVideos.Media>,
    eventSink: (ScreenEvent) -> Unit,
) {
    // maxLineSpan makes this item fill a whole grid row.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Medias(
            media = data,
            onClick = { media, index ->
                eventSink(ScreenEvent.OnMediaClicked(media, index))
            },
        )
    }
}
