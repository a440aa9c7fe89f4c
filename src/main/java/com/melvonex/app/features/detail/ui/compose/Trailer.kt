/*
 * Adds the trailer preview as one lazy grid item that spans the full grid width.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope

fun LazyGridScope.trailer(
    imageUrl: String,
    onClick: () -> Unit
) {
    item(
        span = { GridItemSpan(maxLineSpan) }
    ) {
        // The fully qualified name selects the movie-detail Trailer composable rather than this
        // extension function.
        com.melvonex.app.features.detail.moviedetail.screen.Trailer(
            imageUrl = imageUrl,
            onClick = onClick,
        )
    }
}
