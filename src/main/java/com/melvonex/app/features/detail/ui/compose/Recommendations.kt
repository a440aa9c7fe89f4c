/*
 * Adds the recommended movies to a lazy grid as clickable thumbnails, handing the tapped one to
 * onClicked.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.melvonex.app.features.detail.moviedetail.components.MovieThumbnailView
import app.detail.UiMovieThumbnail
import app.detail.UiRecommendations

fun LazyGridScope.recommendations(
    recommendations: UiRecommendations,
    onClicked: (UiMovieThumbnail) -> Unit
) = items(recommendations.items.filterNotNull()) {
    MovieThumbnailView(thumbnail = it, onClicked = onClicked)
}
