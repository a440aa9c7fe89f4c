/*
 * Adds one grid cell per alternate version of a movie, drawing each as a thumbnail that passes the
 * tapped item back through onClicked.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.melvonex.app.features.detail.moviedetail.components.MovieThumbnailView
import kotlinx.collections.immutable.ImmutableList
import app.detail.UiMovieThumbnail

fun LazyGridScope.otherVersions(
    versions: ImmutableList<UiMovieThumbnail>,
    onClicked: (UiMovieThumbnail) -> Unit
) = items(versions) { item ->
    val key = item.title + "-" + item.id
    MovieThumbnailView(thumbnail = item, onClicked, Modifier.testTag(key))
}
