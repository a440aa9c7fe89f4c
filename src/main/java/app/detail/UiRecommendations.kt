/*
 * Pairs a section title with a list of movie thumbnails that may contain nulls.
 */
package app.detail

import kotlinx.collections.immutable.ImmutableList

data class UiRecommendations(
    val title: String,
    val items: ImmutableList<UiMovieThumbnail?>
)
