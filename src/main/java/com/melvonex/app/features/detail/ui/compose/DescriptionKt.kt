/*
 * Adds the description as one grid item spanning the whole row, passing the text and the series
 * flag to Description.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.melvonex.app.features.detail.moviedetail.screen.Description

fun LazyGridScope.description(
    description: String,
    isSeries: Boolean,
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        Description(
            description = description,
            isSeries = isSeries,
        )
    }
}
