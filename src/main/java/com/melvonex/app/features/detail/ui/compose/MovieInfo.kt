/*
 * Adds the movie info box to a lazy grid as one full-width item, passing the show-more flag,
 * series flag and info items straight through to MovieInfoBox.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.melvonex.app.features.detail.moviedetail.screen.MovieInfoBox
import kotlinx.collections.immutable.ImmutableList
import app.ui.model.InfoItemKind
import app.ui.model.UiAccessibilityVersion

/**
 * onAccessibilityClicked defaults to a no-op, so callers that don't handle accessibility taps can
 * leave it out.
 */
fun LazyGridScope.movieInfo(
    visibleShowMoreButton: Boolean,
    isSeries: Boolean,
    movieInfoItems: ImmutableList<InfoItemKind>,
    onAccessibilityClicked: (UiAccessibilityVersion) -> Unit = {},
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        MovieInfoBox(
            visibleShowMoreButton = visibleShowMoreButton,
            isSeries = isSeries,
            movieInfoItems = movieInfoItems,
            onAccessibilityClicked = onAccessibilityClicked,
        )
    }
}
